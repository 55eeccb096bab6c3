/*
 * Holds a list of SpecialTopicEntity items alongside a total record count.
 */
package com.evlenor.bigplus.entity.house;

import java.util.List;

public class SpecialTopicListEntity {
    /**
     * 总记录数
     */
    public int totalCount;

    public List<SpecialTopicEntity> list;
}
