/*
 * Holds version data read through getters only. With no setters or constructor arguments, its
 * private fields can be filled only by reflection or Java deserialization.
 */
package com.evlenor.bigplus.entity.mine;

import java.io.Serializable;

public class VersionInfoEntity implements Serializable {
    private int version;
    private String versionName;
    private String describe;
    private int isForecdUpdate;
    private String updateUrl;

    public int getVersion() {
        return version;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDescribe() {
        return describe;
    }

    public int getIsForecdUpdate() {
        return isForecdUpdate;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }
}
