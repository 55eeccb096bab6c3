/*
 * Describes one house promotion: its shelf, theme, date window, city and department, status,
 * creator, share texts and image, pop-up and per-platform images, type and link.
 */
package com.evlenor.bigplus.entity.house;

import java.io.Serializable;
import java.util.Date;

public class HouseActInfoEntity implements Serializable {

    public String id;
    public String shelfId;
    public String theme;
    public String introduce;
    public Date startDate;
    public Date endDate;
    public String cityId;
    public String cityCode;
    public String cityName;
    public long deptId;
    public String deptName;
    public String status;
    public long createdBy;
    public String createdByName;
    public String shareTitle;
    public String shareSummary;
    public String shareImageUrl;
    /**
     * popFlag is a primitive boolean, so it reads false when it is not set.
     */
    public boolean popFlag;
    public String shelfName;
    public String popImageUrl;
    public String appImageUrl;
    public String siteImageUrl;
    public String activityTypeId;
    public String activityTypeName;
    public String activityUrl;

    /**
     * currentDate is a separate Date from the window bounds; comparing it with startDate and
     * endDate places a moment before, inside or after the window.
     */
    public Date currentDate;


}
