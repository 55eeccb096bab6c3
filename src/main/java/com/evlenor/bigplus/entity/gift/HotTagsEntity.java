package com.evlenor.bigplus.entity.gift;

import java.io.Serializable;

public class HotTagsEntity implements Serializable {
    private String tagName;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
