/*
 * Keeps one filter option as a row of the ORMLite table tb_house_flex_value, relying on the
 * implicit no-argument constructor that ORMLite needs.
 */
package com.evlenor.bigplus.entity.others;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 房屋代管筛选页面的实体
 */

@DatabaseTable(tableName = "tb_house_flex_value")

public class HouseFlexValuesEntity implements Serializable {
    @DatabaseField(columnName = "s_id", generatedId = true)
    public int s_id;
    @DatabaseField(columnName = "code")
    public String code;
    @DatabaseField(columnName = "name")
    public String name;
    @DatabaseField(columnName = "id")
    public String id;
    @DatabaseField(columnName = "superCode")
    public String superCode;
    /**
     * Not annotated, so ORMLite never stores it, and every loaded row starts as false.
     */
    public boolean isChecked=false;
}
