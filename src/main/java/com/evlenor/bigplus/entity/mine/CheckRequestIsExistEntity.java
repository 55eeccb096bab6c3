/*
 * Read-only pair of an id and a change type. Unlike its neighbours, it is not Serializable.
 */
package com.evlenor.bigplus.entity.mine;

public class CheckRequestIsExistEntity {
    private long id;
    private String changeType;

    public long getId() {
        return id;
    }

    public String getChangeType() {
        return changeType;
    }
}
