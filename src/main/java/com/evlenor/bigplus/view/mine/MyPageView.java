/*
 * Extends CommonView for a summary page: a MyFragment.Count tally, a BalanceAndFeeEntity, a
 * BankcardEntity list, and a failure with code and message.
 */
package com.evlenor.bigplus.view.mine;

import com.evlenor.bigplus.entity.mine.BalanceAndFeeEntity;
import com.evlenor.bigplus.entity.mine.BankcardEntity;
import com.evlenor.bigplus.ui.fragment.mine.MyFragment;
import com.evlenor.bigplus.base.mvp.CommonView;

import java.util.List;

public interface MyPageView extends CommonView {
    void showMyCount(MyFragment.Count count);

    void showBalanceAndFee(BalanceAndFeeEntity entity);

    void showBankcards(List<BankcardEntity> list);

    void onFail(String code, String msg);
}
