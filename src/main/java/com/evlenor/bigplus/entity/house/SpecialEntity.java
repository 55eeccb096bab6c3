/*
 * Pairs a tag name with its numeric tag id.
 */
package com.evlenor.bigplus.entity.house;

import java.io.Serializable;

public class SpecialEntity implements Serializable {

    public String tagName; //标签名
    public int tagId; //标签id
}
