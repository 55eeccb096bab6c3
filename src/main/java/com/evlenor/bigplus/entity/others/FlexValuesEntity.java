/*
 * Stores one filter option as a row of the ORMLite table tb_flex_value; isChecked carries no
 * DatabaseField annotation, so it is held only in memory.
 */
package com.evlenor.bigplus.entity.others;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Description:筛选页面的实体
 */
@DatabaseTable(tableName = "tb_flex_value")
public class FlexValuesEntity implements Serializable {
    @DatabaseField(columnName = "s_id", generatedId = true)
    public int s_id;
    @DatabaseField(columnName = "code")
    public String code;
    @DatabaseField(columnName = "name")
    public String name;
    @DatabaseField(columnName = "id")
    public String id;
    @DatabaseField(columnName = "desc")
    public String desc;
    @DatabaseField(columnName = "superCode")
    public String superCode;
    public boolean isChecked=false;

    /**
     * ORMLite builds rows through a no-argument constructor, and declaring the two-argument
     * constructor would otherwise remove the implicit default.
     */
    public FlexValuesEntity(){}

    public FlexValuesEntity( String code,String name){
        this.code=code;
        this.name=name;
    }
}
