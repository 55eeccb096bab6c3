/*
 * Plain mutable holder for one spec option; the adapter reads only remark, highlighted and
 * selected.
 */
package com.evlenor.bigplus.ui.activity.gift;

public class GiftSpecItem {
    public String text;
    public String valueId;
    public String remark;
    public boolean highlighted;
    public boolean selected;
    public String key;
    public String attributeId;
}
