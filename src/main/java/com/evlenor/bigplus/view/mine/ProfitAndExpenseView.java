/*
 * Extends CommonView with a ProfitAndExpenseEntity list, an isLoadMore flag and an int total
 * instead of hasMore and isRefresh, or a coded failure.
 */
package com.evlenor.bigplus.view.mine;

import com.evlenor.bigplus.entity.mine.ProfitAndExpenseEntity;
import com.evlenor.bigplus.base.mvp.CommonView;

import java.util.List;

public interface ProfitAndExpenseView extends CommonView {
    void showProfitAndExpense(List<ProfitAndExpenseEntity> list, boolean isLoadMore, int total);

    void onProfitError(String code, String msg);
}
