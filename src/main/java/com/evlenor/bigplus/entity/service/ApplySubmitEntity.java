/*
 * Holds five private strings behind getters and setters: work and industry each as a Str value and
 * a Code value, plus managerCode. Each Str and Code pair is set by separate calls, so nothing
 * keeps the two in step.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;

public class ApplySubmitEntity implements Serializable{
    private String workStr;
    private String workCode;
    private String industryCode;
    private String managerCode;
    private String industryStr;

    public String getIndustryCode() {
        return industryCode;
    }

    public String getIndustryStr() {
        return industryStr;
    }

    public String getManagerCode() {
        return managerCode;
    }

    public String getWorkCode() {
        return workCode;
    }

    public String getWorkStr() {
        return workStr;
    }

    /**
     * Each setter stores the argument as given with no checks, so passing null clears the value.
     */
    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    public void setIndustryStr(String industryStr) {
        this.industryStr = industryStr;
    }

    public void setManagerCode(String managerCode) {
        this.managerCode = managerCode;
    }

    public void setWorkCode(String workCode) {
        this.workCode = workCode;
    }

    public void setWorkStr(String workStr) {
        this.workStr = workStr;
    }
}
