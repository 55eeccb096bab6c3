/*
 * Read-only discount record with an id, a type code, a text summary, start and end dates and a
 * list of activity items.
 */
package com.evlenor.bigplus.entity.gift;

import java.io.Serializable;
import java.util.List;

public class GiftDetailDiscountEntity implements Serializable {
    private String id;
    private String typeCode;
    private String itemStr;
    /**
     * The dates are kept as raw Strings and never parsed here, so checks on format and ordering
     * belong to callers.
     */
    private String startDate;
    private String endDate;
    private List<ActivityItemEntity> activityItemList;

    public String getId() {
        return id;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getItemStr() {
        return itemStr;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public List<ActivityItemEntity> getActivityItemList() {
        return activityItemList;
    }
}
