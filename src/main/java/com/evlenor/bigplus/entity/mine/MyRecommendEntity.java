/*
 * Read-only recommendation record for a customer, with contact details, a project, a sub channel,
 * reservation and effective times, an image and a status.
 */
package com.evlenor.bigplus.entity.mine;

import java.io.Serializable;

public class MyRecommendEntity implements Serializable {
    private long customerId;
    private String customerName;
    private String gender;
    private String mobileNum;
    /**
     * projectId is a long here but a String in the other address and project records, so moving a
     * value between them needs an explicit parse or format.
     */
    private long projectId;
    private String projectName;
    private String subChannel;
    /**
     * Both times are longs that read as 0 when unset.
     */
    private long reservationTime;
    private long effectiveTime;
    private String image;
    private String status;

    public long getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getGender() {
        return gender;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public long getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getSubChannel() {
        return subChannel;
    }

    public long getReservationTime() {
        return reservationTime;
    }

    public long getEffectiveTime() {
        return effectiveTime;
    }

    public String getImage() {
        return image;
    }

    public String getStatus() {
        return status;
    }
}
