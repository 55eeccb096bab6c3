/*
 * Represents a region inside a county as a LinkageView item; getText returns regionname.
 */
package com.evlenor.bigplus.entity.house;

import com.evlenor.bigplus.weiget.LinkageView;

import java.io.Serializable;

public class LeaseSmallAreaEntity implements Serializable, LinkageView.LinkageAdapter.LinkageItem {

    public long regionid;
    public long countyid;
    public String regionname;
    public String regioncoce;

    public LeaseSmallAreaEntity(long regionid) {
        this.regionid = regionid;
        // The name starts empty so the item shows blank text instead of null until it is filled.
        this.regionname = "";
    }

    @Override
    public String getText() {
        return regionname;
    }
}
