/*
 * ORMLite-mapped row of the table tb_hot_tags, holding one tag name.
 */
package com.evlenor.bigplus.entity.gift;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "tb_hot_tags")
public class HotTagsEntity implements Serializable {
    /**
     * generatedId lets the database assign s_id on insert, and no accessor exposes it.
     */
    @DatabaseField(columnName = "s_id", generatedId = true)
    private int s_id;
    @DatabaseField(columnName = "tagName")
    private String tagName;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
