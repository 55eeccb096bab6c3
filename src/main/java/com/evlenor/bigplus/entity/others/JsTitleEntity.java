/*
 * Wraps a single title string and has no other fields or behaviour.
 */
package com.evlenor.bigplus.entity.others;

public class JsTitleEntity {

    /**
     * title : 到底健康受到了无辜的袖口卡到世界的腹
     */

    public String title;
}
