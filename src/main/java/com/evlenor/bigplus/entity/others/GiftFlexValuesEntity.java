/*
 * Has the same shape as the general filter option without desc, but is persisted to its own
 * ORMLite table, tb_gift_flex_value, so gift options stay separate.
 */
package com.evlenor.bigplus.entity.others;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 礼品筛选页面的实体
 */

@DatabaseTable(tableName = "tb_gift_flex_value")

public class GiftFlexValuesEntity implements Serializable {
    /**
     * ORMLite assigns this key on insert, so leave it at 0 when creating a new row.
     */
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
     * Not persisted, so selection resets on every load.
     */
    public boolean isChecked=false;
}
