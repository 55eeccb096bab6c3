/*
 * Maps one row of the local tb_activity_list table through ORMLite annotations. It holds a
 * promotion's theme, link target, splash image, display count, show flag and upload time. s_id is
 * the generated primary key, while id carries the activity's own identifier and is not marked
 * unique.
 */
package com.evlenor.bigplus.entity.house;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * ORMLite builds rows through the public fields and the implicit no-argument constructor, and
 * Serializable lets instances be passed whole.
 */
@DatabaseTable(tableName = "tb_activity_list")
public class ActivityEntity implements Serializable {
    /**
     * id
     */
    @DatabaseField(columnName = "s_id",generatedId = true)
    public int s_id;
    /**
     * 活动id
     */
    @DatabaseField(columnName = "id")
    public long id;

    /**
     * 活动主题
     */
    @DatabaseField(columnName = "theme")
    public String theme;

    /**
     * 跳转地址
     */
    @DatabaseField(columnName = "activityUrl")
    public String activityUrl;

    /**
     * APP开屏图片
     */
    @DatabaseField(columnName = "appPopImageUrl")
    public String appPopImageUrl;

    /**
     * 图片显示次数
     */
    @DatabaseField(columnName = "showCount")
    public int showCount;

    /**
     * 是否显示
     */
    @DatabaseField(columnName = "showFlag")
    public String showFlag;

    /**
     * 上传时间
     */
    @DatabaseField(columnName = "creationDate")
    public long creationDate;
}
