/*
 * Represents a county as a LinkageView item, shown by its countyname.
 */
package com.evlenor.bigplus.entity.house;

import com.evlenor.bigplus.weiget.LinkageView;

import java.io.Serializable;

public class LeaseAreaEntity implements Serializable, LinkageView.LinkageAdapter.LinkageItem {

    public long countyid;
    public long gbcode;
    /**
     * countyname starts as an empty string, so getText returns text rather than null until it is
     * reassigned.
     */
    public String countyname = "";
    public String countysimplespell;

    public LeaseAreaEntity(long countyid) {
        this.countyid = countyid;
    }

    @Override
    public String getText() {
        return countyname;
    }
}
