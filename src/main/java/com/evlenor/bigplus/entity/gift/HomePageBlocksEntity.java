/*
 * Holds one block record as fourteen private string fields, each with a plain getter and setter
 * that pass values through unchanged. The field name bnBId also appears in the banner record. No
 * other field name is common to both.
 */
package com.evlenor.bigplus.entity.gift;

import java.io.Serializable;

/**
 * 区块模块list
 */
public class HomePageBlocksEntity implements Serializable {


    /**
     * bkArrayRule : 1
     * bkItemNum :
     * bkJumpType : 1
     * bkLastUpdateDate :
     * bkLastUpdatedBy :
     * bkModeId : d7be9608b6b7d925404a1892a3fd71b5
     * bkModeName : 模块1
     * bkModelUrl : String
     * bkPictureUrl :
     * bkStoreId :
     * bkSubtitle : 微软雅黑
     * bkTitle : string
     * bkWeightValue : 0
     * bnBId : dca5761d733e0d1f6008b21376135bb4
     */

    private String bkArrayRule;
    /**
     * bkItemNum is text and the sample leaves it empty, so turning it into a count needs parsing
     * plus a fallback for blank or null values.
     */
    private String bkItemNum;
    private String bkJumpType;
    /**
     * The last-update date is text rather than a Date, so it must be parsed before any time
     * comparison.
     */
    private String bkLastUpdateDate;
    private String bkLastUpdatedBy;
    private String bkModeId;
    /**
     * bkModeName and bkModelUrl are separate fields whose names differ by one letter, so match
     * each getter and setter to the intended one.
     */
    private String bkModeName;
    private String bkModelUrl;
    private String bkPictureUrl;
    private String bkStoreId;
    private String bkSubtitle;
    private String bkTitle;
    /**
     * bkWeightValue is a string like the banner weight, so ordering blocks by it needs numeric
     * parsing; as text, 10 sorts before 9.
     */
    private String bkWeightValue;
    private String bnBId;

    public String getBkArrayRule() {
        return bkArrayRule;
    }

    public String getBkItemNum() {
        return bkItemNum;
    }

    public String getBkJumpType() {
        return bkJumpType;
    }

    public String getBkLastUpdateDate() {
        return bkLastUpdateDate;
    }

    public String getBkLastUpdatedBy() {
        return bkLastUpdatedBy;
    }

    public String getBkModeId() {
        return bkModeId;
    }

    public String getBkModeName() {
        return bkModeName;
    }

    public String getBkModelUrl() {
        return bkModelUrl;
    }

    public String getBkPictureUrl() {
        return bkPictureUrl;
    }

    public String getBkStoreId() {
        return bkStoreId;
    }

    public String getBkSubtitle() {
        return bkSubtitle;
    }

    public String getBkTitle() {
        return bkTitle;
    }

    public String getBkWeightValue() {
        return bkWeightValue;
    }

    public String getBnBId() {
        return bnBId;
    }

    /**
     * Setters accept null without complaint, so a getter may return null even for fields the
     * sample always fills.
     */
    public void setBkArrayRule(String bkArrayRule) {
        this.bkArrayRule = bkArrayRule;
    }

    public void setBkItemNum(String bkItemNum) {
        this.bkItemNum = bkItemNum;
    }

    public void setBkJumpType(String bkJumpType) {
        this.bkJumpType = bkJumpType;
    }

    public void setBkLastUpdateDate(String bkLastUpdateDate) {
        this.bkLastUpdateDate = bkLastUpdateDate;
    }

    public void setBkLastUpdatedBy(String bkLastUpdatedBy) {
        this.bkLastUpdatedBy = bkLastUpdatedBy;
    }

    public void setBkModeId(String bkModeId) {
        this.bkModeId = bkModeId;
    }

    public void setBkModeName(String bkModeName) {
        this.bkModeName = bkModeName;
    }

    public void setBkModelUrl(String bkModelUrl) {
        this.bkModelUrl = bkModelUrl;
    }

    public void setBkPictureUrl(String bkPictureUrl) {
        this.bkPictureUrl = bkPictureUrl;
    }

    public void setBkStoreId(String bkStoreId) {
        this.bkStoreId = bkStoreId;
    }

    public void setBkSubtitle(String bkSubtitle) {
        this.bkSubtitle = bkSubtitle;
    }

    public void setBkTitle(String bkTitle) {
        this.bkTitle = bkTitle;
    }

    public void setBkWeightValue(String bkWeightValue) {
        this.bkWeightValue = bkWeightValue;
    }

    public void setBnBId(String bnBId) {
        this.bnBId = bnBId;
    }
}
