/*
 * A serializable pair: whether to show a star rating, and the score text.
 */
package com.evlenor.bigplus.entity.mine;

import java.io.Serializable;

public class InfoCompleteEntity implements Serializable {
    public boolean showScore;//是否展示星级
    public String score;//当前评分
}
