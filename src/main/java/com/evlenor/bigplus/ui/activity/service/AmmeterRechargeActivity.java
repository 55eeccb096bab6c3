/*
 * Lets the user enter either an electricity amount or a fee for a meter, keeps the other field in
 * step through the unit price, and submits the recharge. loadData fetches the unit price, and
 * until that succeeds unitPrice stays null, so the watchers can only clear the other field, never
 * convert. Only the focused field's watcher is attached, so the setText a watcher does on the
 * other field does not fire a second watcher, and the two fields cannot feed back into each other.
 * The rechargePower and feeAmount fields are shared by both watchers and by the submit path.
 * Submitting posts the recharge, then passes the returned bill id to a second request whose result
 * opens OtherPaymentActivity and closes this screen.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.service.AmmeterPaymentEntity;
import com.evlenor.bigplus.entity.service.AmmeterRechargeEntity;
import com.evlenor.bigplus.entity.service.AmmeterUnitpriceEntity;
import com.evlenor.bigplus.entity.service.ConfirmCollectionEntity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 充值电量与电费界面
 */
public class AmmeterRechargeActivity extends BaseActivity {
    /**
     * The entity travels as a Serializable extra under the key "ammenter_bean", and initData reads
     * it back with the same spelling.
     */
    public static void start(Context context, AmmeterRechargeEntity ammeterRechargeEntity) {
        Intent intent = new Intent(context, AmmeterRechargeActivity.class);
        intent.putExtra("ammenter_bean", ammeterRechargeEntity);
        context.startActivity(intent);
    }

    @BindView(R.id.ammeter_credit)
    EditText ammeterCredit;
    @BindView(R.id.ammeter_feeamount)
    EditText ammeterFeeamount;
    @BindView(R.id.ammeter_unitprice)
    TextView ammeterUnitprice;


    private AmmeterRechargeEntity rechargeEntity; // 电表参数
    /**
     * Stays null until the price request succeeds; both watchers skip conversion while it is null.
     */
    private BigDecimal unitPrice;       // 电量单价
    /**
     * Both amounts start at zero so onViewClicked can test them before any input; each watcher
     * resets both to zero when its field is emptied.
     */
    private BigDecimal feeAmount = BigDecimal.ZERO;     // 充值电费
    private BigDecimal rechargePower = BigDecimal.ZERO; // 充值电量

    @Override
    protected void initData() {
        rechargeEntity = (AmmeterRechargeEntity) getIntent().getSerializableExtra("ammenter_bean");
        // Each watcher is created once, so the same instance that was added can later be removed
        // by removeTextChangedListener when focus moves.
        creditWatcher = new CreditTextWatcher();
        feeWatcher = new FeeTextWatcher();
    }

    /**
     * Used by both onTextChanged methods to cut input to at most this many digits after the
     * decimal point.
     */
    private int decimalPlaces = 2; // 最大小数位数
    private CreditTextWatcher creditWatcher;
    private FeeTextWatcher feeWatcher;


    @Override
    protected void setListeners() {
        super.setListeners();
        // Focus decides which field drives the other; losing focus does nothing, and the watcher
        // stays attached until the other field gains focus.
        ammeterCredit.setOnFocusChangeListener((v, hasFocus) -> onCreditFocusChanged(v, hasFocus));
        ammeterFeeamount.setOnFocusChangeListener((v, hasFocus) -> onFeeFocusChanged(v, hasFocus));
    }


    /**
     * The credit field becomes the source, so the fee watcher is detached before CreditTextWatcher
     * writes into the fee field.
     */
    private void onCreditFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            ammeterCredit.addTextChangedListener(creditWatcher);
            ammeterFeeamount.removeTextChangedListener(feeWatcher);

        }
    }

    private void onFeeFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            ammeterFeeamount.addTextChangedListener(feeWatcher);
            ammeterCredit.removeTextChangedListener(creditWatcher);

        }
    }

    @Override
    protected void initViews() {
    }

    @OnClick(R.id.ammeter_recharge_payment)
    public void onViewClicked() {
        // Checks run in order: zero power, then zero fee, then the upper limit. compareTo returns
        // 1 only when strictly greater, so 9999.99 itself passes and 10000 is refused.
        if (rechargePower.doubleValue() == 0) {
            showStatus(R.string.hint0029);
        } else if (feeAmount.doubleValue() == 0) {
            showToast("电费不能为0");
        } else if (rechargePower.compareTo(new BigDecimal("9999.99")) == 1) {
            showToast("您好，最高充值电量为9999.99哦~");
        } else {
            submitRecharge();
        }
    }

    private class FeeTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Normalises typed text in three steps: a leading zero followed by anything but a dot
         * collapses to "0" (e.g. "05" becomes "0"), extra decimals are cut (e.g. "1.234" becomes
         * "1.23"), and a leading dot gets a zero in front (".5" becomes "0.5"). Each setText fires
         * this watcher again with the corrected text, which then passes the checks.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    ammeterFeeamount.setText(s.subSequence(0, 1));
                    ammeterFeeamount.setSelection(1);
                    return;
                }
            }
            if (s.toString().contains(".")) {
                // Length minus one minus the dot index counts the digits after the dot: for
                // "1.234" that is 5 - 1 - 1 = 3, which exceeds 2.
                if (s.length() - 1 - s.toString().indexOf(".") > decimalPlaces) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + decimalPlaces + 1);
                    ammeterFeeamount.setText(s);
                    ammeterFeeamount.setSelection(s.length());
                }
            }
            if (s.toString().trim().startsWith(".")) {
                s = "0" + s;
                ammeterFeeamount.setText(s);
                ammeterFeeamount.setSelection(2);
            }
        }

        /**
         * Turns the fee into electricity: the fee is cut to two places, then divided by the unit
         * price, rounding down to two places. With price 1.50 and fee "10", power is 6.66 and the
         * credit field shows it. The credit field is only rewritten when the derived power differs
         * from the stored one.
         */
        @Override
        public void afterTextChanged(Editable s) {
            String feeAmount = s.toString();
            if (feeAmount.equals("")) {
                rechargePower = BigDecimal.ZERO;
                AmmeterRechargeActivity.this.feeAmount = BigDecimal.ZERO;
                ammeterCredit.setText("");
            } else if (unitPrice != null) {
                AmmeterRechargeActivity.this.feeAmount = new BigDecimal(feeAmount).setScale(2, RoundingMode.DOWN);
                BigDecimal deduction = AmmeterRechargeActivity.this.feeAmount.divide(unitPrice, 2, RoundingMode.DOWN);
                if (deduction.compareTo(rechargePower) != 0) {
                    rechargePower = deduction;
                    String a = NumberUtils.stripTrailingZeros(rechargePower.toString());
                    ammeterCredit.setText(a);
                    System.out.println("电量=" + a);
                    ammeterCredit.setSelection(ammeterCredit.getText().length());
                }
            }
        }
    }

    private class CreditTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Same normalisation as FeeTextWatcher.onTextChanged, applied to the credit field.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    ammeterCredit.setText(s.subSequence(0, 1));
                    ammeterCredit.setSelection(1);
                    return;
                }
            }
            if (s.toString().contains(".")) {
                if (s.length() - 1 - s.toString().indexOf(".") > decimalPlaces) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + decimalPlaces + 1);
                    ammeterCredit.setText(s);
                    ammeterCredit.setSelection(s.length());
                }
            }
            if (s.toString().trim().startsWith(".")) {
                s = "0" + s;
                ammeterCredit.setText(s);
                ammeterCredit.setSelection(2);
            }
        }

        /**
         * Turns electricity into a fee: price times power, rounded up to two places. With price
         * 1.50 and power 6.67 the product 10.005 becomes 10.01. The fee field is only rewritten
         * when the cost differs from the stored fee, and an empty credit field clears both amounts
         * and the fee field.
         */
        @Override
        public void afterTextChanged(Editable s) {
            String credit = s.toString();
            if (credit.equals("")) {
                feeAmount = BigDecimal.ZERO;
                rechargePower = BigDecimal.ZERO;
                ammeterFeeamount.setText("");
            } else if (unitPrice != null) {
                rechargePower = new BigDecimal(credit);
                BigDecimal cost = unitPrice.multiply(rechargePower).setScale(2, BigDecimal.ROUND_UP);
                if (cost.compareTo(feeAmount) != 0) {
                    feeAmount = cost;
                    // The shown text goes through NumberUtils.stripTrailingZeros, while feeAmount
                    // keeps the scaled BigDecimal.
                    String a = NumberUtils.stripTrailingZeros(feeAmount.toString());
                    ammeterFeeamount.setText(a);
                    System.out.println("电费=" + a);
                    ammeterFeeamount.setSelection(ammeterFeeamount.getText().length());
                }
            }
        }
    }

    @Override
    protected void loadData() {
        hideLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectId", rechargeEntity.projectId);
        if (!TextUtils.isEmpty(rechargeEntity.buildId)) {
            params.put("buildId", rechargeEntity.buildId);
        }
        HttpClient.request(ApiUrls.getHost() + ApiUrls.queryCurrentMeterPrice, this, params, new HttpCallback<BaseResponse<AmmeterUnitpriceEntity>>() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                showEmpty();
                showToast("电量价格获取失败！");
                finish();
            }

            @Override
            public void onSuccess(BaseResponse<AmmeterUnitpriceEntity> response, Call request, Response result) {
                showEmpty();
                AmmeterUnitpriceEntity entity = response.data;
                if (entity.unitPrice == null || entity.unitPrice.compareTo(BigDecimal.ZERO) == 0) {
                    showToast("电量价格获取失败！");
                    finish();
                } else {
                    unitPrice = entity.unitPrice;
                    ammeterUnitprice.setText(getString(R.string.x_d, unitPrice.toString()));
                }
            }
        });
    }

    /**
     * Sends both amounts as doubles and the price as the BigDecimal itself. On error the exception
     * message is shown and the screen stays open; on success the returned billId goes straight to
     * confirmCollection.
     */
    private void submitRecharge() {
        hideLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("uuid", rechargeEntity.uuid);
        params.put("id", rechargeEntity.id);
        params.put("contractId", rechargeEntity.contractId);
        params.put("rechargePower", rechargePower.doubleValue());
        params.put("feeAmount", feeAmount.doubleValue());
        params.put("unitPrice", unitPrice);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.saveElectRecharge, this, params, new HttpCallback<BaseResponse<AmmeterPaymentEntity>>() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                showEmpty();
                showToast(e.getMessage());
            }

            @Override
            public void onSuccess(BaseResponse<AmmeterPaymentEntity> response, Call request, Response result) {
                confirmCollection(response.data.billId);
            }
        });

    }

    /**
     * Looks up the receipt for the bill id under the key "ids". A null result is replaced by an
     * empty entity so OtherPaymentActivity always receives a non-null extra, together with pay
     * type 2 and the recharge power as text. On failure the code and message go to handleApiCode
     * with false.
     */
    private void confirmCollection(String collectionId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ids", String.valueOf(collectionId));
        HttpClient.request(ApiUrls.getHost() + ApiUrls.getReceiptVo, this, params, new HttpCallback<BaseResponse<ConfirmCollectionEntity>>() {
            @Override
            public void onSuccess(BaseResponse<ConfirmCollectionEntity> response, Call request, Response result) {
                showEmpty();
                if (response.data == null) {
                    response.data = new ConfirmCollectionEntity();
                }
                Intent intent = new Intent(context, OtherPaymentActivity.class);
                intent.putExtra("collection_entity", response.data);
                intent.putExtra("pay_type", 2);
                intent.putExtra("recharge_power", rechargePower.toString());
                startActivity(intent);
                finish();
            }

            @Override
            public void onFail(String code, String msg) {
                showEmpty();
                AmmeterRechargeActivity.this.handleApiCode(code, msg, false);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ammeter_recharge;
    }
}
