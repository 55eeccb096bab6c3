/*
 * Lets the user withdraw commission. Each time the screen resumes it fetches the withdrawable
 * balance, shows it, and keeps it in commissionInfo, which the amount field, the "all" toggle and
 * submission all read. A TextWatcher cleans up typed amounts and keeps the toggle in step with the
 * text, while a click on the toggle fills or clears the field. Submitting checks the amount
 * locally, then posts it with the user's id, name and mobile. A failed request with code "0000"
 * opens the failure screen instead of the success screen.
 */
package com.evlenor.bigplus.ui.activity.agent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.agent.CommissionInfoEntity;
import com.evlenor.bigplus.event.BalanceChangeEvent;
import com.evlenor.bigplus.ui.activity.others.WebViewActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.PhoneUtils;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.utils.RxBus;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 提取佣金页面
 */
public class ExtractCommissionActivity extends BaseActivity {


    //提取金额
    @BindView(R.id.et_get_amount)
    EditText etGetAmount;
    //可转出金额
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    //全部转出选择点击切换
    @BindView(R.id.iv_total_select)
    ImageView ivTotalSelect;

    //选中转出金额
    @BindView(R.id.ll_get_amount)
    LinearLayout llGetAmount;

    /**
     * Set only by a successful balance fetch and null until then, so until it loads the toggle
     * does nothing and the over-balance check in submitExtract is skipped.
     */
    private CommissionInfoEntity commissionInfo;
    //全部转出选中状态
    private boolean isAllSelected;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extract_commission;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        etGetAmount.setHint("0");
        // Puts the cursor after any text already present so typing appends.
        etGetAmount.setSelection(etGetAmount.getText().length());
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        etGetAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //小数点后最多保留两位
                if (s.toString().contains(".")) {
                    // Counts the digits after the first dot. For "12.345" that is 6 - 1 - 2 = 3,
                    // more than 2, so the text is cut to "12.34". Calling setText here runs this
                    // watcher again, and that second pass sees a valid string and changes nothing.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2 + 1);
                        etGetAmount.setText(s);
                        etGetAmount.setSelection(s.length());
                    }
                }
                //不能单独输入小数点 ，需要加默认的0
                if (s.toString().trim().equals(".")) {
                    // A lone "." becomes "0." with the cursor placed after the dot.
                    s = "0" + s;
                    etGetAmount.setText(s);
                    etGetAmount.setSelection(2);
                }
                //以0开头时，后面只能跟小数点
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // A leading zero may only be followed by a dot: "05" is reset to "0", while
                    // "0.5" passes.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etGetAmount.setText(s.subSequence(0, 1));
                        etGetAmount.setSelection(1);
                    }
                }
            }

            //文字改变之后，如果和可转出佣金一样，将全选选择
            @Override
            public void afterTextChanged(Editable s) {
                // Nothing is compared until the balance has loaded.
                if (commissionInfo != null && commissionInfo.balance != null) {
                    try {
                        // compareTo compares by value and ignores scale, so a balance of 100
                        // matches typed "100.00". Only when the match result differs from
                        // isAllSelected does the flag flip, the icon change and the field's
                        // enabled state follow. Text such as "" makes new BigDecimal throw, and
                        // the flag is left as it was.
                        int comparison = commissionInfo.balance.compareTo(new BigDecimal(s.toString()));
                        if ((comparison == 0) != isAllSelected) {
                            isAllSelected = !isAllSelected;
                            ivTotalSelect.setImageResource(isAllSelected ? R.mipmap.coupon_element_selected : R.mipmap.coupon_element_normal);
                            etGetAmount.setEnabled(!isAllSelected);
                        }
                    } catch (NumberFormatException e) {
                        //输入不是有效数字时忽略
                    }

                }
            }
        });

    }

    @Override
    protected void onRightClick() {
        // Opens the withdrawal rules page in WebViewActivity, with the page title and a URL built
        // from the API host.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("extra_title", "佣金提取规则");
        intent.putExtra("extra_url", ApiUrls.getHost() + ApiUrls.brokerTakeRule);
        startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // For a press inside the amount row, hideKeyboardOnTouch is false only while the base
        // class dispatches this event and is set back to true right after. The row's own click
        // handler then shows the keyboard. Every other touch gets the default handling.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (PhoneUtils.isTouchInView(ev, llGetAmount)) {
                hideKeyboardOnTouch = false;
                boolean handled = super.dispatchTouchEvent(ev);
                hideKeyboardOnTouch = true;
                return handled;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching again on every resume keeps the shown balance current after the user returns
        // from another screen.
        loadCommissionInfo();
    }


    /**
     * 获取转出情况
     */
    private void loadCommissionInfo() {
        // Requests the balance for the logged-in user's id. Both callbacks call showEmpty before
        // handling the result.
        hideLoading();
        Map<String, String> map = new HashMap<>();
        map.put("id", AppApplication.userData.getId());
        HttpClient.request(ApiUrls.getHost() + ApiUrls.myCommissionAmount, this, map, new HttpCallback<BaseResponse<CommissionInfoEntity>>() {

            @Override
            public void onError(String code, String message) {
                showEmpty();
                handleApiCode(code, message, false);
            }

            @Override
            public void onSuccess(BaseResponse<CommissionInfoEntity> response, Call call, Response response2) {
                showEmpty();
                // Replaces any earlier info, and the label shows the balance's BigDecimal text
                // after a yuan sign.
                commissionInfo = response.data;
                tvTotalAmount.setText("¥" + commissionInfo.balance);
            }
        });

    }

    @OnClick({R.id.rl_total, R.id.tv_submit, R.id.ll_get_amount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_total:
                // The toggle is ignored until the balance has loaded.
                if (commissionInfo == null) {
                    return;
                }
                // The flag flips before setText, so when the watcher sees text equal to the
                // balance it finds the flag already true and does not flip it back. Clearing gives
                // "", which the watcher ignores.
                isAllSelected = !isAllSelected;
                ivTotalSelect.setImageResource(isAllSelected ? R.mipmap.coupon_element_selected : R.mipmap.coupon_element_normal);
                if (isAllSelected) {
                    etGetAmount.setText(String.valueOf(commissionInfo.balance));
                    etGetAmount.setEnabled(false);
                } else {
                    etGetAmount.setText("");
                    etGetAmount.setHint("0");
                    etGetAmount.setEnabled(true);
                }
                // Keeps the cursor at the end of whatever text was just set.
                etGetAmount.setSelection(etGetAmount.getText().length());
                break;
            case R.id.tv_submit:
                submitExtract();
                break;
            case R.id.ll_get_amount:
                // Tapping the row asks for the soft keyboard and moves focus to the amount field.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(etGetAmount, InputMethodManager.SHOW_IMPLICIT);
                }
                etGetAmount.requestFocus();
                break;
            default:
                break;
        }
    }

    /**
     * 提取佣金
     */
    private void submitExtract() {
        // Checks run in order and the first failure shows a toast and stops: empty text, then a
        // trailing dot (for "12." lastIndexOf is 2 and length - 1 is 2), then a value not above
        // zero, then a value over the loaded balance.
        String amountText = etGetAmount.getText().toString().trim();
        if (TextUtils.isEmpty(amountText)) {
            ToastUtils.showShort("请输入转出金额");
            return;
        }
        if (amountText.lastIndexOf(".") == amountText.length() - 1) {
            ToastUtils.showShort("小数点不能在最后一位");
            return;
        }
        BigDecimal bigDecimal = new BigDecimal(amountText);
        // BigDecimal.compareTo returns -1, 0 or 1, so sign != 1 means the amount is zero or negative.
        int sign = bigDecimal.compareTo(BigDecimal.ZERO);
        if (sign != 1) {
            ToastUtils.showShort("转出金额必须大于0！");
            return;
        }
        // This limit check runs only once the balance has loaded.
        if (commissionInfo != null && commissionInfo.balance.compareTo(bigDecimal) == -1) {
            ToastUtils.showShort("不能超过可转出金额");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Sends the amount as BigDecimal's string form, with the member id, customer name and
        // mobile taken from AppApplication.userData.
        map.put("amount", bigDecimal.toString());
        map.put("memberId", AppApplication.userData.getId());
        map.put("name", AppApplication.userData.getCustomerName());
        map.put("mobile", AppApplication.userData.getMobile());

        hideLoading();
        HttpClient.request(ApiUrls.getHost() + ApiUrls.extractCommission, this, map, new HttpCallback<BaseResponse<Void>>() {

            @Override
            public void onError(String code, String message) {
                showEmpty();
                // An error with code "0000" passes its message as "info" to CommissionFailActivity
                // and closes this screen. Any other code goes to handleApiCode.
                if (code.equals("0000")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("info", message);
                    ActivityUtils.startActivity(bundle, CommissionFailActivity.class);
                    finish();
                } else {

                    handleApiCode(code, message, false);
                }
            }

            @Override
            public void onSuccess(BaseResponse<Void> response, Call call, Response response2) {
                showEmpty();
                // On success this screen closes, BalanceChangeEvent(true, null) is posted on RxBus, and
                // the success screen opens.
                finish();
                RxBus.getInstance().post(new BalanceChangeEvent(true, null));
                startActivity(new Intent(context, CommissionSuccessActivity.class));
            }
        });

    }


}
