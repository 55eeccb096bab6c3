/*
 * Read-only attribute group with an id, a name and its list of value entries. There are no
 * setters, so the fields stay null unless filled by reflection or serialization.
 */
package com.evlenor.bigplus.entity.gift;

import java.io.Serializable;
import java.util.List;

public class GiftDetailAttrListEntity implements Serializable {
    private String id;
    private String attrName;
    private List<GiftDetailValueEntity> valueList;

    public String getId() {
        return id;
    }

    public String getAttrName() {
        return attrName;
    }

    public List<GiftDetailValueEntity> getValueList() {
        return valueList;
    }
}
