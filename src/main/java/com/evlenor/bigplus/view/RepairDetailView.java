/*
 * Delivers one RepairOrderDetailsEntity, or a failure code and message.
 */
package com.evlenor.bigplus.view;

import com.evlenor.bigplus.entity.service.RepairOrderDetailsEntity;

/**
 * 在线报修详情
 */
public interface RepairDetailView {

    void onFail(String code, String msg);

    void showRepairDetail(RepairOrderDetailsEntity entity);
}
