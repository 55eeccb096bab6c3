/*
 * Serializable address record with a recipient name and mobile, street detail, the province, city,
 * county and region id/name pairs, and the project id, name and alias. Most fields are public and
 * also have getters and setters, so a value can be written either way. Only id has no setter.
 */
package com.evlenor.bigplus.entity.mine;

import java.io.Serializable;

public class MyAddressEntity implements Serializable {
    /**
     * id is private with only a getter, so it cannot be changed through this class.
     */
    private String id;
    /**
     * A public field and its accessors share one storage slot. A direct write and a setter call
     * are therefore equivalent, and the later one wins.
     */
    public String name;
    public String mobile;
    public String addressDetail;
    public String provinceId;
    public String provinceName;
    public String cityId;
    public String cityName;
    public String countyId;
    public String countyName;
    /**
     * regionId and regionName are private, so they can only be reached through their accessors.
     */
    private String regionId;
    private String regionName;
    /**
     * These field names and String types match the address and project fields of
     * GiftDetailaAddOrderEntity.
     */
    public String projectId;
    public String projectName;
    public String projectAlias;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Setters store the argument without trimming or checking, so null and empty strings are kept
     * as given.
     */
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
