/*
 * Read-only result carrying a token, an action, an activity url and title, and a register message.
 */
package com.evlenor.bigplus.entity.mine;

import java.io.Serializable;

public class TokenDataEntity implements Serializable {
    private String token;
    /**
     * action is a String, and this class gives its values no meaning.
     */
    private String action;
    private String activityUrl;
    private String activityTitle;
    private String registerMsg;

    public String getToken() {
        return token;
    }

    public String getAction() {
        return action;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getRegisterMsg() {
        return registerMsg;
    }
}
