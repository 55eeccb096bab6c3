/*
 * Holds a show-score flag and a score string, both read-only.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;

public class CheckInEntity implements Serializable {
    private boolean isShowScore;
    private String score;

    public boolean isShowScore() {
        return isShowScore;
    }

    public String getScore() {
        return score;
    }
}
