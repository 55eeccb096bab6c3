package com.evlenor.bigplus.view;

import com.evlenor.bigplus.entity.service.ComplaintProposalEntity;

import java.util.List;

/**
 * 投诉建议列表
 */
public interface ComplaintListView {

    void onReplySuccess();

    /**
     * Paging is signalled through hasMore and isRefresh rather than a page number.
     */
    void showComplaints(List<ComplaintProposalEntity> list, boolean hasMore, boolean isRefresh);

    /**
     * List loading failures have their own callback, apart from onFail.
     */
    void onLoadFail(String code, String msg);

    void onFail(String code, String msg);
}
