/*
 * Holds one banner record as thirteen private string fields, with a plain getter and setter for
 * each. Every accessor stores or returns the value unchanged, with no checks, defaults or
 * conversion. Field names are spelled exactly as the keys in the sample listing above.
 */
package com.evlenor.bigplus.entity.gift;

import java.io.Serializable;

/**
 * banners
 */
public class HomePageBannersEntity implements Serializable {


    /**
     * bnBId : dca5761d733e0d1f6008b21376135bb4
     * bnLastUpdatedBy :
     * bnLastUpdateDate :
     * bnPictureUrl :
     * bnWeightValue : 0
     * bnRelationId :
     * bnGoodsType :
     * bnJumpType : 1
     * bnTitle : string
     * gdUrl :
     * bnIsPreferential : 0
     * bnGoodsStoreId :
     * bnStoreName :
     */

    private String bnBId;
    private String bnLastUpdatedBy;
    /**
     * The last-update date is kept as text rather than a Date, so any time arithmetic needs
     * parsing first.
     */
    private String bnLastUpdateDate;
    private String bnPictureUrl;
    /**
     * bnWeightValue is a string even though the sample shows 0, so ordering banners by weight
     * needs numeric parsing. Compared as text, 10 sorts before 9.
     */
    private String bnWeightValue;
    private String bnRelationId;
    private String bnGoodsType;
    /**
     * bnJumpType and bnIsPreferential are also strings; the sample shows 1 and 0, but nothing here
     * restricts them to those values.
     */
    private String bnJumpType;
    private String bnTitle;
    /**
     * gdUrl does not share the bn prefix, but it is stored and accessed like the other fields.
     */
    private String gdUrl;
    private String bnIsPreferential;
    private String bnGoodsStoreId;
    private String bnStoreName;

    public String getBnBId() {
        return bnBId;
    }

    public String getBnLastUpdatedBy() {
        return bnLastUpdatedBy;
    }

    public String getBnLastUpdateDate() {
        return bnLastUpdateDate;
    }

    public String getBnPictureUrl() {
        return bnPictureUrl;
    }

    public String getBnWeightValue() {
        return bnWeightValue;
    }

    public String getBnRelationId() {
        return bnRelationId;
    }

    public String getBnGoodsType() {
        return bnGoodsType;
    }

    public String getBnJumpType() {
        return bnJumpType;
    }

    public String getBnTitle() {
        return bnTitle;
    }

    public String getGdUrl() {
        return gdUrl;
    }

    public String getBnIsPreferential() {
        return bnIsPreferential;
    }

    public String getBnGoodsStoreId() {
        return bnGoodsStoreId;
    }

    public String getBnStoreName() {
        return bnStoreName;
    }

    /**
     * Setters accept null, and a later getter then returns null, so readers of these values must
     * handle it.
     */
    public void setBnBId(String bnBId) {
        this.bnBId = bnBId;
    }

    public void setBnLastUpdatedBy(String bnLastUpdatedBy) {
        this.bnLastUpdatedBy = bnLastUpdatedBy;
    }

    public void setBnLastUpdateDate(String bnLastUpdateDate) {
        this.bnLastUpdateDate = bnLastUpdateDate;
    }

    public void setBnPictureUrl(String bnPictureUrl) {
        this.bnPictureUrl = bnPictureUrl;
    }

    public void setBnWeightValue(String bnWeightValue) {
        this.bnWeightValue = bnWeightValue;
    }

    public void setBnRelationId(String bnRelationId) {
        this.bnRelationId = bnRelationId;
    }

    public void setBnGoodsType(String bnGoodsType) {
        this.bnGoodsType = bnGoodsType;
    }

    public void setBnJumpType(String bnJumpType) {
        this.bnJumpType = bnJumpType;
    }

    public void setBnTitle(String bnTitle) {
        this.bnTitle = bnTitle;
    }

    public void setGdUrl(String gdUrl) {
        this.gdUrl = gdUrl;
    }

    public void setBnIsPreferential(String bnIsPreferential) {
        this.bnIsPreferential = bnIsPreferential;
    }

    public void setBnGoodsStoreId(String bnGoodsStoreId) {
        this.bnGoodsStoreId = bnGoodsStoreId;
    }

    public void setBnStoreName(String bnStoreName) {
        this.bnStoreName = bnStoreName;
    }
}
