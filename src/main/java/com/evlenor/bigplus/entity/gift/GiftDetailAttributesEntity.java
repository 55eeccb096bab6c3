/*
 * Pairs an attribute id with an attribute value id, both private strings behind plain getters and
 * setters that store whatever is passed, null included.
 */
package com.evlenor.bigplus.entity.gift;

import java.io.Serializable;

public class GiftDetailAttributesEntity implements Serializable {

    private String attributeId;
    private String attributeValId;

    public String getAttributeId() {
        return attributeId;
    }

    public String getAttributeValId() {
        return attributeValId;
    }

    public void setAttributeId(String attributeId) {
        this.attributeId = attributeId;
    }

    public void setAttributeValId(String attributeValId) {
        this.attributeValId = attributeValId;
    }
}
