/*
 * Paged EvaluationListEntity batches with hasMore and isRefresh flags, or an error with code and
 * message.
 */
package com.evlenor.bigplus.view.mine;

import com.evlenor.bigplus.entity.mine.EvaluationListEntity;

import java.util.List;

public interface EvaluationListView {
    void showEvaluations(List<EvaluationListEntity> list, boolean hasMore, boolean isRefresh);

    void onEvaluationError(String code, String msg);
}
