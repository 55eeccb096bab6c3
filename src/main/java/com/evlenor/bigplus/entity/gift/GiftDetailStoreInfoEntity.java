/*
 * Read-only store record with a name, supplier, logo, slogan, address, coordinates and a
 * self-support flag, all exposed through getters.
 */
package com.evlenor.bigplus.entity.gift;

import java.io.Serializable;

public class GiftDetailStoreInfoEntity implements Serializable {
    private String id;
    private String name;
    private String supplierName;
    private String logo;
    private String slogan;
    private String address;
    /**
     * longitude and latitude are primitive doubles, so a missing value reads as 0.0 and cannot be
     * told apart from a real zero. selfSupport likewise defaults to 0.
     */
    private double longitude;
    private double latitude;
    private int selfSupport;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getLogo() {
        return logo;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getAddress() {
        return address;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public int getSelfSupport() {
        return selfSupport;
    }
}
