/*
 * Holds one evaluation as three separate scores, a remark, an average and a creation time, each
 * behind a plain getter and setter.
 */
package com.evlenor.bigplus.entity.service;

public class RepairOrderDetailsEvaluationEntity {

    private long id;
    private double attitudeScore;
    private double technologyScore;
    private double rspSpeedScore;
    private String remark;
    /**
     * Stored on its own, not derived: after setting scores of 4, 5 and 3, getAverageScore still
     * returns 0.0 until setAverageScore is called, so whoever fills the scores must also set this
     * value.
     */
    private double averageScore;
    /**
     * A long with no unit or conversion applied here; 0 when unset.
     */
    private long creationDate;

    public double getAttitudeScore() {
        return attitudeScore;
    }

    public double getAverageScore() {
        return averageScore;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public long getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public double getRspSpeedScore() {
        return rspSpeedScore;
    }

    public double getTechnologyScore() {
        return technologyScore;
    }

    public void setAttitudeScore(double attitudeScore) {
        this.attitudeScore = attitudeScore;
    }

    public void setAverageScore(double averageScore) {
        this.averageScore = averageScore;
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRspSpeedScore(double rspSpeedScore) {
        this.rspSpeedScore = rspSpeedScore;
    }

    public void setTechnologyScore(double technologyScore) {
        this.technologyScore = technologyScore;
    }
}
