/*
 * Represents a city as a LinkageView item, built from its id and shown by cityname.
 */
package com.evlenor.bigplus.entity.house;

import com.evlenor.bigplus.weiget.LinkageView;

import java.io.Serializable;

public class LeaseCityEntity implements Serializable, LinkageView.LinkageAdapter.LinkageItem {

    public long cityid;
    public String cityname;

    public LeaseCityEntity(long cityid) {
        this.cityid = cityid;
        // The name starts empty so getText returns text rather than null until it is filled.
        this.cityname = "";
    }

    @Override
    public String getText() {
        return cityname;
    }
}
