/*
 * Shows one bound card, passed in as "bankcard_info", and lets the user unbind it from
 * onRightClick through a confirmation dialog. The unbind request sends the card number. Success
 * and failure both open BankcardUnBindActivity, with "type" set to true or false, and then close
 * this screen. Only after success is a BankcardChangedEvent posted, with a short delay, so the
 * card list reloads.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.BankcardEntity;
import com.evlenor.bigplus.event.mine.BankcardChangedEvent;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.widget.dialog.TwoChoiceDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

public class BankcardDetailActivity extends BaseActivity {

    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_type)
    TextView tvBankType;
    @BindView(R.id.tv_bank_num)
    TextView tvBankNum;

    private BankcardEntity bankcardEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bankcard_detail;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {
        // Without the extra there is nothing to show or unbind, so the screen closes at once.
        bankcardEntity = (BankcardEntity) getIntent().getSerializableExtra("bankcard_info");
        if (bankcardEntity != null) {
            tvBankName.setText(bankcardEntity.bankName);
            // The type label comes from certType through NavigationUtils, and bankNo is passed
            // through NavigationUtils.lastFour rather than shown whole.
            tvBankType.setText(NavigationUtils.cardTypeName(bankcardEntity.certType));
            tvBankNum.setText(NavigationUtils.lastFour(bankcardEntity.bankNo));
        } else {
            finish();
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onRightClick() {
        showUnbindDialog();
    }

    private void showUnbindDialog() {
        // Only the first choice gets a listener, and it is the one that starts requestUnbind; its
        // text is set after display.
        TwoChoiceDialog dialog = TwoChoiceDialog.create(context).setFirstListener(new TwoChoiceDialog.OnFirstChoiceListener() {
            @Override
            public void onSelected() {
                requestUnbind();
            }
        });
        dialog.display();
        dialog.setFirstText("我要解绑");
    }

    private void requestUnbind() {
        if (bankcardEntity != null) {
            showLoading();
            // Only cardNo is sent; the request is tagged with this activity's TAG.
            HashMap params = new HashMap<>();
            params.put("cardNo", bankcardEntity.bankNo);

            HttpClient.request(ApiUrls.getHost() + ApiUrls.unbindBankCard, TAG, params, new HttpCallback<BaseResponse<Void>>() {
                @Override
                public void onError(String errorCode, String error) {
                    // showEmpty ends the loading state started in requestUnbind. The failure
                    // result page opens and no change event is posted, so the card list keeps its
                    // current data.
                    showEmpty();
                    Intent intent = new Intent(BankcardDetailActivity.this, BankcardUnBindActivity.class);
                    intent.putExtra("type", false);
                    intent.putExtra("bankcard_info", bankcardEntity);
                    startActivity(intent);
                    finish();
                }

                @Override
                @SuppressLint("CheckResult")
                public void onSuccess(BaseResponse<Void> response, Call call, Response httpResponse) {
                    // Ends the loading state before posting the delayed event and moving to the
                    // success result page.
                    showEmpty();

                    // Tell the card list to reload shortly after the unbind succeeded
                    io.reactivex.Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                      .subscribe(tick -> RxBus.getInstance().post(new BankcardChangedEvent()));

                    Intent intent = new Intent(BankcardDetailActivity.this, BankcardUnBindActivity.class);
                    intent.putExtra("type", true);
                    intent.putExtra("bankcard_info", bankcardEntity);
                    startActivity(intent);

                    // Closing here means that leaving the result page does not return to the
                    // details of a card that is already unbound.
                    finish();
                }
            });
        }
    }
}
