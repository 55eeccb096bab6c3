/*
 * Serializable user profile covering identity, contact, account ids, personal details, identity
 * document, role flags, education, work and third-party login ids. Private fields are reached
 * through accessors, mostly getters with a few setters. The authentication, work and login fields
 * are public with no accessors, apart from a setter for isAuthentication.
 */
package com.evlenor.bigplus.entity.mine;

import java.io.Serializable;

public class UserDataEntity implements Serializable {
    private String id;
    private String userId;
    /**
     * token can be set but has no getter, so once set it is only reachable by reflection or
     * serialization.
     */
    private String token;
    private String mobile;
    private String alias;
    private String name;
    private String image;
    private String gender;
    private String birthday;
    private String emotion;
    private String pkDna;
    private String email;
    private String customerId;
    private String customerName;
    /**
     * idType has only a getter, while idCard also has a setter. Changing idCard leaves idType as
     * it was.
     */
    private String idType;
    private String idCard;
    /**
     * isAuthentication is public and also has a setter, so both kinds of write reach the same
     * field.
     */
    public String isAuthentication;
    public String authType;
    public String type;
    /**
     * isHpEmp, isBroker and dataFinish are ints read through getters only, and they default to 0
     * when unset.
     */
    private int isHpEmp;
    private int isBroker;
    private int dataFinish;
    private String education;
    private String schoolName;
    private String enrolDate;
    public String specialty;
    public String graduationDate;
    /**
     * educationFinish, interesetFinish and industryFinish are public int flags with no accessors,
     * and they are also 0 when unset.
     */
    public int educationFinish;
    public int interesetFinish;
    public String industry;
    public String vocation;
    public String company;
    public String workAddress;
    /**
     * The work location ids are Strings kept alongside workAddress and workDetailAddress, and
     * nothing keeps them in step.
     */
    public String workCityId;
    public String workCountyId;
    public String workRegionId;
    public String workDetailAddress;
    public int industryFinish;
    /**
     * The three login ids are independent public Strings, and any of them may be null.
     */
    public String wxAppUnionID;
    public String weiboAppUserID;
    public String qqAppUserID;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEmotion() {
        return emotion;
    }

    public String getPkDna() {
        return pkDna;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getIdType() {
        return idType;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIsAuthentication(String isAuthentication) {
        this.isAuthentication = isAuthentication;
    }

    public int getIsHpEmp() {
        return isHpEmp;
    }

    public int getIsBroker() {
        return isBroker;
    }

    public int getDataFinish() {
        return dataFinish;
    }

    public String getEducation() {
        return education;
    }

    /**
     * The education setters store values as given. enrolDate is a String and is neither parsed nor
     * checked.
     */
    public void setEducation(String education) {
        this.education = education;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getEnrolDate() {
        return enrolDate;
    }

    public void setEnrolDate(String enrolDate) {
        this.enrolDate = enrolDate;
    }
}
