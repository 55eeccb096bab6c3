/*
 * Shows the outcome of a withdrawal opened from WithdrawActivity. initData reads the card, the
 * WithdrawEntity and the boolean "type" extra. When "type" is true, viewYes shows the card type,
 * bank name, last four digits, amount and fee; when it is false, only viewNo is shown. The confirm
 * buttons post WithdrawCloseEvent and finish, while the close icon only finishes.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.mine.BankcardEntity;
import com.evlenor.bigplus.entity.mine.WithdrawEntity;
import com.evlenor.bigplus.event.WithdrawCloseEvent;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigpluslib.utils.RxBus;

public class WithdrawDetailActivity extends BaseActivity {

    @BindView(R.id.view_yes)
    View viewYes;
    @BindView(R.id.view_no)
    View viewNo;
    @BindView(R.id.tv_cardType)
    TextView tvCardType;
    @BindView(R.id.tv_cardInfo)
    TextView tvCardInfo;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    private BankcardEntity bankcard;
    private WithdrawEntity withdrawEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_detail;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        bankcard = (BankcardEntity) intent.getSerializableExtra("bankcard_info");
        withdrawEntity = (WithdrawEntity) intent.getSerializableExtra("withdraw");
        // A missing "type" extra counts as false and shows viewNo.
        if (intent.getBooleanExtra("type", false)) {
            viewYes.setVisibility(View.VISIBLE);
            // A null card or entity leaves its labels unset while viewYes is still shown.
            if (null != bankcard) {
                tvCardType.setText(NavigationUtils.cardTypeName(bankcard.certType));
                tvCardInfo.setText(getString(R.string.wallet_tail_num, bankcard.bankName, NavigationUtils.lastFour(bankcard.bankNo)));
            }
            if (null != withdrawEntity) {
                tvSum.setText(getString(R.string.string_rmb_s, withdrawEntity.amount));
                tvFee.setText(getString(R.string.string_rmb_s, withdrawEntity.fee));
            }
        } else {
            viewNo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.btn_YesConfirm, R.id.btn_NoConfirm, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // This does not post the event, so WithdrawActivity stays open if it is still
                // running.
                finish();
                break;
            case R.id.btn_YesConfirm:
            case R.id.btn_NoConfirm:
                // Both confirm buttons post WithdrawCloseEvent, which closes WithdrawActivity too.
                RxBus.getInstance().post(new WithdrawCloseEvent());
                finish();
                break;
        }
    }
}
