/*
 * Serializable holder for one project and the province, city, county and region it lies in, each
 * kept as a String id with a matching String name. Every field has a plain getter and setter with
 * no checks, so nulls and empty strings pass through unchanged.
 */
package com.evlenor.bigplus.entity.gift;

import java.io.Serializable;

public class AreaProjectEntity implements Serializable {
    /**
     * projectId, name, alias and short name together describe one project, and nothing here keeps
     * them consistent with each other.
     */
    private String projectId;
    private String projectName;
    private String projectAlias;
    private String projectShortName;
    /**
     * The four location levels are stored as independent id/name pairs. Setting an id does not
     * update its name, so callers must set both.
     */
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String countyId;
    private String countyName;
    private String regionId;
    private String regionName;

    public String getProjectId() {
        return projectId;
    }

    /**
     * Each setter assigns its argument directly and replaces any earlier value, including with
     * null.
     */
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

    public String getProjectShortName() {
        return projectShortName;
    }

    public void setProjectShortName(String projectShortName) {
        this.projectShortName = projectShortName;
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
}
