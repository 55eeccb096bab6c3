/*
 * Result page after an unbind attempt. A "type" of true shows the success panel with the card
 * number and bank name from "bankcard_info"; otherwise the failure panel is shown. Either close
 * icon finishes the screen.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.mine.BankcardEntity;
import com.evlenor.bigplus.ui.base.BaseActivity;

public class BankcardUnBindActivity extends BaseActivity {

    @BindView(R.id.ll_yes)
    View viewYes;

    @BindView(R.id.ll_no)
    View viewNo;

    @BindView(R.id.tv_card_num)
    TextView tvCardNum;

    @BindView(R.id.tv_card_name)
    TextView tvCardName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bankcard_unbind;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra defaults to false and shows the failure panel. Only one panel is made
        // visible here; the other keeps its layout visibility.
        boolean success = intent.getBooleanExtra("type", false);
        if (success) {
            viewYes.setVisibility(View.VISIBLE);
            BankcardEntity entity = (BankcardEntity) intent.getSerializableExtra("bankcard_info");
            if (entity != null) {
                // Here bankNo is shown as passed in, and an entity missing from the extra leaves
                // both texts as laid out.
                tvCardNum.setText(entity.bankNo);
                tvCardName.setText(entity.bankName);
            }
        } else {
            viewNo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initViews() {

    }

    @OnClick({R.id.iv_close_1, R.id.iv_close_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_1:
            // Both close icons share one branch and simply finish the screen.
            case R.id.iv_close_2:
                finish();
                break;
        }
    }
}
