/*
 * Read-only invitation record with a visitor code, the full house name, and start and end dates
 * kept as Strings.
 */
package com.evlenor.bigplus.entity.mine;

import java.io.Serializable;

public class InviteEntity implements Serializable {
    private String visitorCode;
    private String houseFullName;
    private String startDate;
    private String endDate;

    public String getVisitorCode() {
        return visitorCode;
    }

    public String getHouseFullName() {
        return houseFullName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
