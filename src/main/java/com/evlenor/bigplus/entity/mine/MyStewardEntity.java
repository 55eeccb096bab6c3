/*
 * A contact record with user id, names, mobile number and email, all strings.
 */
package com.evlenor.bigplus.entity.mine;

public class MyStewardEntity {
    public String userid;
    public String username;
    public String truename;
    public String mobiletel;
    public String email;
}
