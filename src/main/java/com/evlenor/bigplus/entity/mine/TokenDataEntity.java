package com.evlenor.bigplus.entity.mine;

import java.io.Serializable;

public class TokenDataEntity implements Serializable {
    private String token;
    private String action;
    private String activityUrl;

    public String getToken() {
        return token;
    }

    public String getAction() {
        return action;
    }

    public String getActivityUrl() {
        return activityUrl;
    }
}
