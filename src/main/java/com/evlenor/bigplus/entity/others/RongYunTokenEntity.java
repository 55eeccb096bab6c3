/*
 * Carries a user's token, user id, app key, type, tag and display data; serviceId is the only int,
 * and every other field is a string.
 */
package com.evlenor.bigplus.entity.others;

import java.io.Serializable;

public class RongYunTokenEntity implements Serializable {
    public String id;
    public String portraitUri;
    public String rongYunToken;
    public String name;
    public String rongYunUserId;
    public String tag;
    public String appKey;
    public String type;
    public int serviceId;
    public String logo;
}
