/*
 * Delivers one ComplaintOrderDetialsEntity on success, otherwise a code-and-message failure.
 */
package com.evlenor.bigplus.view;

import com.evlenor.bigplus.entity.service.ComplaintOrderDetialsEntity;

/**
 * 投诉建议详情
 */
public interface ComplaintDetailView {
    void onFail(String code, String msg);

    void showComplaintDetail(ComplaintOrderDetialsEntity entity);
}
