/*
 * Contract of a lease reservation screen: on top of CommonView, it returns its form fields as
 * strings and takes the submit outcome and the county and rent-range option lists.
 */
package com.evlenor.bigplus.request;

import com.evlenor.bigplus.base.mvp.CommonView;

import java.util.List;

public interface LeaseReservationView extends CommonView {
    /**
     * These getters return the view's current form values as strings.
     */
    String getLeaseType();

    String getCompanyAddress();

    String getMobile();

    String getVerificationCode();

    String getCustomerName();

    String getRemark();

    void onSubmitSuccess();

    void showCounties(List<String> counties);

    void showRentRanges(List<String> rentRanges);

    void showSubmitError(String code, String message);
}
