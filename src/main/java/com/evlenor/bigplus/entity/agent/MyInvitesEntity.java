/*
 * Plain record for one invited person: profile text, an authorisation time, commission as text and
 * an int count of recommendations.
 */
package com.evlenor.bigplus.entity.agent;

import java.io.Serializable;
import java.util.Date;

public class MyInvitesEntity implements Serializable {

    public String id;
    public String image;
    public String name;
    public String mobile;
    public String gender;
    public Date brokerAuthTime;
    public String commission;
    public int recommendedCount;
}
