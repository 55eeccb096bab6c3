package com.evlenor.bigplus.view;

import com.evlenor.bigplus.entity.service.OnLineRepairEntity;

import java.util.List;

/**
 * 在线报修列表
 */
public interface RepairView {

    /**
     * Paging is signalled through hasMore and isRefresh.
     */
    void showRepairs(List<OnLineRepairEntity> list, boolean hasMore, boolean isRefresh);

    void onFail(String code, String msg);


    void onRepairFail(String code, String msg);

    void showEmpty();

    void onSubmitFail(String code, String msg);

    void onCancelSuccess();

    /**
     * Called once a remark has been submitted.
     */
    void onRemarkSubmitted();


}
