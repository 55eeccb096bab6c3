/*
 * Serializable order request that gathers the chosen store goods, quantity, service times,
 * delivery and activity ids, recipient, address, amounts, stay dates and a contact. Private fields
 * go through getters and setters that assign without checks. Amounts, dates and contact details
 * are public fields with no accessors. Every value, counts and money included, is a String, so
 * numeric format is left to whoever fills and reads it.
 */
package com.evlenor.bigplus.entity.gift;

import java.io.Serializable;

public class GiftDetailaAddOrderEntity implements Serializable {
    private String storeGoodsId;
    /**
     * count and deliveryCount are Strings. A value such as "2" is stored as given and never parsed
     * or range-checked here.
     */
    private String count;
    private String detail;
    /**
     * doorTimeStart and doorTimeEnd are independent Strings, and nothing enforces that the start
     * comes before the end.
     */
    private String doorTimeStart;
    private String doorTimeEnd;
    private String deliveryCount;
    /**
     * homeProjectId is a separate field from projectId further down, so setting one leaves the
     * other untouched.
     */
    private String homeProjectId;
    private String activityId;
    /**
     * name and mobile belong to the address block and are separate from contactName and
     * contactMobile below.
     */
    private String name;
    private String mobile;
    private String addressDetail;
    /**
     * The province, city, county, region and project fields mirror the id/name pairs of
     * AreaProjectEntity, with the same names and String types.
     */
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String countyId;
    private String countyName;
    private String regionId;
    private String regionName;
    private String projectId;
    private String projectName;
    private String projectAlias;
    /**
     * The five amount fields are independent public Strings with no accessors and no checks
     * between them. Any relation among them must be kept by the code that sets them.
     */
    public String totalAmount;
    public String saleAmount;
    public String saleActivityAmount;
    public String saleCardAmount;
    public String payAmount;
    /**
     * checkInDate and checkOutDate are raw Strings, and their order is not checked.
     */
    public String checkInDate;
    public String checkOutDate;
    public String contactName;
    public String contactMobile;

    public String getStoreGoodsId() {
        return storeGoodsId;
    }

    /**
     * Each setter stores its argument as it is, so passing null clears the field.
     */
    public void setStoreGoodsId(String storeGoodsId) {
        this.storeGoodsId = storeGoodsId;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDoorTimeStart() {
        return doorTimeStart;
    }

    public void setDoorTimeStart(String doorTimeStart) {
        this.doorTimeStart = doorTimeStart;
    }

    public String getDoorTimeEnd() {
        return doorTimeEnd;
    }

    public void setDoorTimeEnd(String doorTimeEnd) {
        this.doorTimeEnd = doorTimeEnd;
    }

    public String getDeliveryCount() {
        return deliveryCount;
    }

    public void setDeliveryCount(String deliveryCount) {
        this.deliveryCount = deliveryCount;
    }

    public String getHomeProjectId() {
        return homeProjectId;
    }

    public void setHomeProjectId(String homeProjectId) {
        this.homeProjectId = homeProjectId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyId() {
        return countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectAlias() {
        return projectAlias;
    }

    public void setProjectAlias(String projectAlias) {
        this.projectAlias = projectAlias;
    }
}
