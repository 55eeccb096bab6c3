/*
 * Plain data record for a room entry: public text fields plus a mutable boolean choice flag that
 * defaults to false.
 */
package com.evlenor.bigplus.entity.agent;

import java.io.Serializable;

public class ChoiceHouseEntity implements Serializable {

    public String roomId;
    public String leaseType;
    public String houseAddress;
    public boolean choice;
    public String rentAmountDemand;
    public String houseEntrustId;
}
