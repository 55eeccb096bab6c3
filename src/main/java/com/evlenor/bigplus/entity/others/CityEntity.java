/*
 * Maps one supported city to a row of the ORMLite table tb_support_city, with each persisted field
 * bound to a column of the same name. ORMLite uses the implicit no-argument constructor to build
 * rows when reading.
 */
package com.evlenor.bigplus.entity.others;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "tb_support_city")
public class CityEntity implements Serializable {
    /**
     * ORMLite fills this key on insert; it is private and has no accessor.
     */
    @DatabaseField(columnName = "s_id", generatedId = true)
    private int s_id;
    @DatabaseField(columnName = "cityid")
    public long cityid;
    @DatabaseField(columnName = "cityname")
    public String cityname;
    @DatabaseField(columnName = "citysimplespell")
    public String citysimplespell;
    @DatabaseField(columnName = "sortLetters")
    public String sortLetters;

    @DatabaseField(columnName = "rentAmountRange")
    public String rentAmountRange;
    @DatabaseField(columnName = "wxStatus")
    public String wxStatus;

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    @DatabaseField(columnName = "gbcode")
    public String gbcode;
}
