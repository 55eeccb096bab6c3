/*
 * Holds two float values behind plain getters and setters; both read 0 until set.
 */
package com.evlenor.bigplus.entity.gift;

import java.io.Serializable;

public class ActivityItemEntity implements Serializable {
    /**
     * A float cannot hold amounts such as 0.1 exactly.
     */
    private float cutNum;
    private float enoughNum;

    public float getCutNum() {
        return cutNum;
    }

    public float getEnoughNum() {
        return enoughNum;
    }

    public void setCutNum(float cutNum) {
        this.cutNum = cutNum;
    }

    public void setEnoughNum(float enoughNum) {
        this.enoughNum = enoughNum;
    }
}
