/*
 * Holds one golden-position record as ten private string fields with pass-through getters and
 * setters and no validation or defaults. Field names follow the sample keys above.
 */
package com.evlenor.bigplus.entity.gift;

import java.io.Serializable;

/**
 * 金刚位list
 */

public class HomePageGoldensEntity implements Serializable {


    /**
     * gdLastUpdatedBy :
     * gdLastUpdateDate :
     * gdPictureUrl : string
     * gdStoreName :
     * gdTitle : string
     * gdId : string
     * gdJumpType :
     * gdSubtitle : string
     * gdRelationId : string
     * gdWeightValue : 0
     */

    private String gdLastUpdatedBy;
    /**
     * The last-update date is text rather than a Date, so it must be parsed before any time
     * comparison.
     */
    private String gdLastUpdateDate;
    private String gdPictureUrl;
    private String gdStoreName;
    private String gdTitle;
    private String gdId;
    /**
     * gdJumpType is a string that the sample leaves empty, so code branching on it should handle
     * blank and null values.
     */
    private String gdJumpType;
    private String gdSubtitle;
    /**
     * gdRelationId is a plain string; nothing here ties it to another record or checks that it
     * exists.
     */
    private String gdRelationId;
    /**
     * The weight is a string, so ordering by it needs numeric parsing; as text, 10 sorts before 9.
     */
    private String gdWeightValue;

    public String getGdLastUpdatedBy() {
        return gdLastUpdatedBy;
    }

    public String getGdLastUpdateDate() {
        return gdLastUpdateDate;
    }

    public String getGdPictureUrl() {
        return gdPictureUrl;
    }

    public String getGdStoreName() {
        return gdStoreName;
    }

    public String getGdTitle() {
        return gdTitle;
    }

    public String getGdId() {
        return gdId;
    }

    public String getGdJumpType() {
        return gdJumpType;
    }

    public String getGdSubtitle() {
        return gdSubtitle;
    }

    public String getGdRelationId() {
        return gdRelationId;
    }

    public String getGdWeightValue() {
        return gdWeightValue;
    }

    /**
     * Setters store null as readily as any other value.
     */
    public void setGdLastUpdatedBy(String gdLastUpdatedBy) {
        this.gdLastUpdatedBy = gdLastUpdatedBy;
    }

    public void setGdLastUpdateDate(String gdLastUpdateDate) {
        this.gdLastUpdateDate = gdLastUpdateDate;
    }

    public void setGdPictureUrl(String gdPictureUrl) {
        this.gdPictureUrl = gdPictureUrl;
    }

    public void setGdStoreName(String gdStoreName) {
        this.gdStoreName = gdStoreName;
    }

    public void setGdTitle(String gdTitle) {
        this.gdTitle = gdTitle;
    }

    public void setGdId(String gdId) {
        this.gdId = gdId;
    }

    public void setGdJumpType(String gdJumpType) {
        this.gdJumpType = gdJumpType;
    }

    public void setGdSubtitle(String gdSubtitle) {
        this.gdSubtitle = gdSubtitle;
    }

    public void setGdRelationId(String gdRelationId) {
        this.gdRelationId = gdRelationId;
    }

    public void setGdWeightValue(String gdWeightValue) {
        this.gdWeightValue = gdWeightValue;
    }
}
