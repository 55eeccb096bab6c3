/*
 * Plain record for one recommended customer: contact text, creation date, status string and a
 * mutable boolean choice flag.
 */
package com.evlenor.bigplus.entity.agent;

import java.io.Serializable;
import java.util.Date;

public class RcommendationCustomersEntity implements Serializable {

    public String id;
    public String customerName;
    public String gender;
    public String mobileNum;
    public Date creationDate;
    public String status;
    public boolean choice;
}
