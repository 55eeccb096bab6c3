/*
 * One attribute value with its description. attributeId is a public field without a getter, and
 * the other fields are read-only through getters.
 */
package com.evlenor.bigplus.entity.gift;

import java.io.Serializable;

public class GiftDetailValueEntity implements Serializable {
    private String id;
    public String attributeId;
    private String attributeValue;
    private String attributeDesc;

    public String getId() {
        return id;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public String getAttributeDesc() {
        return attributeDesc;
    }
}
