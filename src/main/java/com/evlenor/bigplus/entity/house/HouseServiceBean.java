/*
 * Pairs a service name with its picture; the constructor is the only one, so both values are given
 * at creation.
 */
package com.evlenor.bigplus.entity.house;

public class HouseServiceBean {
    public String name;
    public String pic;

    public HouseServiceBean(String name, String pic) {
        this.name = name;
        this.pic = pic;
    }
}
