/*
 * Read-only registration record with a theme, address, image url, activity status, apply
 * year-month and activity url, all Strings.
 */
package com.evlenor.bigplus.entity.mine;

import java.io.Serializable;

public class MyRegisterEntity implements Serializable {
    private String theme;
    private String address;
    private String imgUrl;
    private String activityStatus;
    /**
     * applyYearMonth is free text and is never parsed into a date here.
     */
    private String applyYearMonth;
    private String activityUrl;

    public String getTheme() {
        return theme;
    }

    public String getAddress() {
        return address;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public String getApplyYearMonth() {
        return applyYearMonth;
    }

    public String getActivityUrl() {
        return activityUrl;
    }
}
