/*
 * Runs the withdrawal screen: it shows the chosen bank card and the balance and fee loaded by
 * WithdrawPresenter, cleans up the typed amount on every edit, and on submit checks the amount
 * locally before chaining UserApi calls. The chain asks whether the contract is signed, then
 * fetches the cloud phone number, then starts the withdrawal. A failed step shows a dialog and
 * ends the chain without an item. A finished chain stores the returned WithdrawEntity and opens
 * VerifyCodeDialog, whose code callbacks go to the presenter, while the WithdrawView callbacks
 * open WithdrawDetailActivity or report errors.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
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

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.api.UserApi;
import com.evlenor.bigplus.entity.mine.BalanceAndFeeEntity;
import com.evlenor.bigplus.entity.mine.BankcardEntity;
import com.evlenor.bigplus.entity.mine.CloundMobileEntity;
import com.evlenor.bigplus.entity.mine.WithdrawEntity;
import com.evlenor.bigplus.event.BalanceChangeEvent;
import com.evlenor.bigplus.event.WithdrawCloseEvent;
import com.evlenor.bigplus.presenter.mine.WithdrawPresenter;
import com.evlenor.bigplus.view.mine.WithdrawView;
import com.evlenor.bigplus.ui.activity.others.WebViewActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.EventManager;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigplus.utils.PhoneUtils;
import com.evlenor.bigplus.weiget.VerifyCodeDialog;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.ObservableSource;

import java.math.BigDecimal;

public class WithdrawActivity extends BaseActivity implements WithdrawView {

    @BindView(R.id.tv_bankName)
    TextView tvBankName;
    @BindView(R.id.tv_bankInfo)
    TextView tvBankInfo;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.ll_sum)
    LinearLayout llSum;
    @BindView(R.id.et_sum)
    EditText etSum;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.img_total)
    ImageView imgTotal;
    /**
     * Card shown in the header and sent with the withdrawal; set from the "bankcard_info" extra or
     * a BankcardActivity result. While null, submit stops at its first check.
     */
    private BankcardEntity bankcard;
    /**
     * Last result of showBalance; while null, submit skips the fee and balance checks and the
     * select-all toggle does nothing.
     */
    private BalanceAndFeeEntity balanceAndFee;
    /**
     * True while the whole balance is selected; flipped on each tap of tv_withdraw.
     */
    private boolean allBalanceSelected;
    private Disposable subscription;
    /**
     * Request code for the BankcardActivity picker, matched in onActivityResult.
     */
    private final int requestCode = 100;
    /**
     * Amount that passed submitWithdraw's checks, later given to the verify dialog and the
     * presenter.
     */
    private BigDecimal withdrawSum;
    /**
     * Filled from the withdraw response in handleWithdrawInfo and sent with the verification code
     * to confirmWithdraw.
     */
    private WithdrawEntity withdrawEntity;
    private CommonDialog signDialog;
    private WithdrawPresenter presenter;
    /**
     * Phone number from the cloud-mobile response, shown in the verify dialog; stays empty until
     * that call returns a non-empty one.
     */
    private String cloudMobile = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initViews() {
        presenter = new WithdrawPresenter();
        // Attached here and detached in onDestroy.
        presenter.attachView(this);
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        // The consumer finishes this screen on every WithdrawCloseEvent. WithdrawDetailActivity posts one
        // from either confirm button. The handle is disposed in onDestroy.
        subscription = RxBus.getInstance().toObservable(WithdrawCloseEvent.class)
                .subscribe(new Consumer<WithdrawCloseEvent>() {
                    @Override
                    public void accept(WithdrawCloseEvent event) throws Exception {
                        finish();
                    }
                });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        bankcard = (BankcardEntity) intent.getSerializableExtra("bankcard_info");
        showBankcard();
        // Only the amount of a passed WithdrawEntity is used, to pre-fill the input.
        WithdrawEntity withdrawEntity = (WithdrawEntity) intent.getSerializableExtra("withdraw");
        if (withdrawEntity != null) {
            etSum.setText(withdrawEntity.amount);
        }
        // Puts the cursor after any pre-filled text.
        etSum.setSelection(etSum.getText().length());
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        etSum.addTextChangedListener(new TextWatcher() {
            // Re-entry guard: the setText call below fires afterTextChanged again, and this flag
            // turns that nested call into a no-op.
            private boolean isEditing = false;
            private EditText editText = etSum;
            // True when the text just before the edit was exactly "0"; set in beforeTextChanged.
            private boolean wasZero = false;

            @Override
            public void afterTextChanged(Editable s) {
                if (!isEditing) {
                    isEditing = true;
                    String data = s.toString();
                    int lastSelection = editText.getSelectionEnd();

                    //.开头
                    if (data.startsWith(".")) {
                        // A leading dot gets a zero, and the cursor moves right one place so it
                        // stays after the same character: ".5" becomes "0.5".
                        data = "0" + data;
                        lastSelection++;
                    }

                    //小数点后超过两位
                    if (data.contains(".") && data.length() - data.indexOf(".") > 3) {
                        // Keeps at most two decimals: in "12.345" the dot is at index 2, 6 minus 2
                        // is 4, which is more than 3, so the text is cut to "12.34".
                        data = data.substring(0, data.indexOf(".") + 3);
                    }

                    // 0开头但下一位不是.
                    while (wasZero && data.length() > 1 && data.startsWith("0") && !data.startsWith("0.")) {
                        // Only runs when the old text was "0": typing 5 after it gives "05", which
                        // becomes "5" with the cursor moved left. If the text was "5" and 0 is
                        // typed in front, "05" is kept, and submit rejects it later.
                        data = data.substring(1);
                        lastSelection--;
                    }

                    editText.setText(data);
                    // Trimming can push the saved cursor below zero or past the new length, so it
                    // is clamped to both ends.
                    lastSelection = Math.max(0, lastSelection);
                    int length = editText.getText().length();
                    editText.setSelection(Math.min(lastSelection, length));
                    isEditing = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                wasZero = "0".equals(s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    @Override
    protected void loadData() {
        // The result arrives in showBalance.
        presenter.loadBalance();
    }

    @Override
    public void showBalance(BalanceAndFeeEntity balanceAndFeeEntity) {
        this.balanceAndFee = balanceAndFeeEntity;
        // Both labels are filled from the same entity, which is kept for the submit checks and the
        // verify dialog.
        tvTotal.setText(getString(R.string.string_rmb_s, String.valueOf(balanceAndFeeEntity.balance)));
        tvReceive.setText(getString(R.string.wallet_withdraw_receive, String.valueOf(balanceAndFee.fee)));
    }

    @Override
    public void showWithdrawDetail(WithdrawEntity withdrawEntity) {
        this.withdrawEntity = withdrawEntity;
    }

    @Override
    public void onMessage(String url) {
        // Opens the given URL in WebViewActivity under a fixed title.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("extra_title", "通联会员电子签约");
        intent.putExtra("extra_url", url);
        context.startActivity(intent);
    }

    @Override
    public void onQueryFail(String code, String msg) {
        handleApiError(code, msg);
    }

    @Override
    public void showWithdrawResult(BankcardEntity bankcard, WithdrawEntity withdrawEntity) {
        //已经执行提现接口，发送通知
        RxBus.getInstance().post(new BalanceChangeEvent(true, null));
        // A type of true makes the detail screen show the success view with card and amounts; this
        // screen then finishes at once.
        Intent intent = new Intent(this, WithdrawDetailActivity.class);
        intent.putExtra("type", true);
        intent.putExtra("bankcard_info", bankcard);
        intent.putExtra("withdraw", withdrawEntity);
        startActivity(intent);
        finish();
    }

    @Override
    public void onSubmitFail(String code, String msg) {
        handleApiError(code, msg);
    }

    @Override
    public void showWithdrawConfirm(BankcardEntity bankcard, WithdrawEntity withdrawEntity, String code, String msg) {
        // For code "0009" the detail screen opens with type false, its view without card data, and
        // this screen stays open until a confirm button there posts WithdrawCloseEvent. Any other
        // code goes to handleApiError.
        if ("0009".equals(code)) {
            Intent intent = new Intent(this, WithdrawDetailActivity.class);
            intent.putExtra("type", false);
            intent.putExtra("bankcard_info", bankcard);
            intent.putExtra("withdraw", withdrawEntity);
            startActivity(intent);
        } else {
            handleApiError(code, msg);
        }
    }

    @Override
    public void onWithdrawFail(String code, String msg) {
        handleApiError(code, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker started with requestCode and ending with RESULT_OK replaces the card; a
        // cancelled pick keeps the current one.
        if (RESULT_OK == resultCode && this.requestCode == requestCode) {
            bankcard = (BankcardEntity) data.getSerializableExtra("bankcard_info");
            showBankcard();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // Relies on initEvents having set subscription before the screen is destroyed.
        if (!subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    @OnClick({R.id.ll_select_bank, R.id.tv_withdraw, R.id.btn_submit, R.id.ll_sum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sum:
                // A tap anywhere on the sum row shows the keyboard and focuses the amount input.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null)
                    inputMethodManager.showSoftInput(etSum, InputMethodManager.SHOW_IMPLICIT);
                etSum.requestFocus();
                break;
            case R.id.ll_select_bank:
                // Opens BankcardActivity with type 1; the picked card comes back in
                // onActivityResult.
                Intent intent = new Intent(this, BankcardActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, requestCode);
                break;
            case R.id.btn_submit:
                submitWithdraw();
                break;
            case R.id.tv_withdraw:
                // Toggles select-all. With a balance of 120.50, the first tap writes "120.50",
                // marks the radio icon and disables the input and row; the next tap writes "0" and
                // enables them. A balance of zero or less writes "0" even when selected.
                if (null != balanceAndFee && null != balanceAndFee.balance) {
                    allBalanceSelected = !allBalanceSelected;
                    etSum.setText(String.valueOf(allBalanceSelected && balanceAndFee.balance.compareTo(BigDecimal.ZERO) == 1 ? balanceAndFee.balance : "0"));
                    etSum.setSelection(etSum.getText().length());
                    imgTotal.setImageResource(allBalanceSelected ? R.drawable.lib_list_icon_radio_selected : R.drawable.lib_list_icon_radio_default);
                    etSum.setEnabled(!allBalanceSelected);
                    llSum.setEnabled(!allBalanceSelected);
                }
                break;
        }
    }

    private void showBankcard() {
        // A null card leaves the labels unchanged.
        if (null != bankcard) {
            tvBankName.setText(bankcard.bankName);
            tvBankInfo.setText(getString(R.string.wallet_tail_num_type, NavigationUtils.lastFour(bankcard.bankNo), NavigationUtils.cardTypeName(bankcard.certType)));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // For a down touch inside the sum row, hideKeyboardOnTouch is false only while the event
        // is dispatched, then set back to true; any other touch is dispatched normally.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (PhoneUtils.isTouchInside(event, llSum)) {
                hideKeyboardOnTouch = false;
                boolean dispatchTouchEvent = super.dispatchTouchEvent(event);
                hideKeyboardOnTouch = true;
                return dispatchTouchEvent;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private void submitWithdraw() {
        // Checks run in order and the first failure shows a toast and returns: card chosen, amount
        // present, no trailing dot, no extra leading zero, more than the fee, above zero, within
        // the balance.
        String amount = etSum.getText().toString().trim();
        if (null == bankcard) {
            ToastUtils.showShort("请选择提现银行");
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.showShort("请输入提现金额");
            return;
        }
        if (amount.length() > 0 && amount.charAt(amount.length() - 1) == '.') {
            ToastUtils.showShort("小数点不能在最后一位");
            return;
        }
        if (amount.length() > 1 && amount.startsWith("0") && !amount.startsWith("0.")) {
            ToastUtils.showShort("金额前面不能有多余的0");
            return;
        }
        BigDecimal amountBigDecimal = new BigDecimal(amount);
        // The amount must be strictly greater than the fee: a fee of 2.00 and an amount of "2"
        // compare equal, because compareTo ignores scale, so the amount is rejected.
        if (null != balanceAndFee && null != balanceAndFee.fee && balanceAndFee.fee.compareTo(amountBigDecimal) != -1) {
            ToastUtils.showShort("提现金额必须大于手续费");
            return;
        }
        if (amountBigDecimal.compareTo(BigDecimal.ZERO) != 1) {
            ToastUtils.showShort("提现金额必须大于0");
            return;
        }
        // An amount equal to the balance passes; only a larger one is rejected.
        if (null != balanceAndFee && null != balanceAndFee.balance && balanceAndFee.balance.compareTo(amountBigDecimal) == -1) {
            ToastUtils.showShort("不能超过可提现金额");
            return;
        }
        withdrawSum = amountBigDecimal;
        // Each step receives the previous response. An empty source from either flatMap ends the
        // chain without calling handleWithdrawInfo, and its subscription is registered through
        // addDisposable.
        UserApi.INSTANCE.checkStatus()
                .flatMap((BaseResponse response) -> checkContractSigned(response))
                .flatMap((BaseResponse response) -> requestWithdrawCode(amountBigDecimal, response))
                .doOnSubscribe(this::hideLoading)
                .doFinally(this::showEmpty)
                .subscribe(this::handleWithdrawInfo, this::handleThrowable, () -> {
                }, this::addDisposable);
    }

    private ObservableSource<? extends BaseResponse> checkContractSigned(BaseResponse response) throws Exception {
        // The response data is cast to Boolean. When it is false, the contract dialog is shown and
        // an empty source is returned, so no later step runs.
        if ((Boolean) response.data) {
            return UserApi.INSTANCE.getCloudMobile();
        }

        showSignContractDialog();
        return io.reactivex.Observable.empty();
    }

    private void hideLoading(Disposable disposable) throws Exception {
        hideLoading();
    }

    private ObservableSource<? extends BaseResponse> requestWithdrawCode(BigDecimal amountBigDecimal, BaseResponse response) throws Exception {
        // A non-empty cloud phone is saved for the verify dialog, and the withdraw call gets the
        // amount as a plain decimal string and the card number. Otherwise the set-phone dialog is
        // shown and the chain ends.
        if(ObjectUtils.isNotEmpty(((CloundMobileEntity) response.data).cloundMobile)){
            cloudMobile = ((CloundMobileEntity) response.data).cloundMobile;
            return UserApi.INSTANCE.withdraw(amountBigDecimal.toString(), bankcard.bankNo);
        }else{
            showSetCloudPhoneDialog();
            return io.reactivex.Observable.empty();
        }
    }

    private void handleWithdrawInfo(BaseResponse response) throws Exception {
        // The response data is cast to WithdrawEntity, which submitCode later sends back to the
        // presenter.
        withdrawEntity = (WithdrawEntity) response.data;
        showWithdrawDialog(cloudMobile);
    }

    @SuppressLint("CheckResult")
    private void showSetCloudPhoneDialog() {
        signDialog = new CommonDialog(context);
        // Confirm opens WalletSetCloudPhoneActivity, and both buttons close the dialog; the
        // withdrawal must then be submitted again.
        signDialog.showWithoutSubTitle("温馨提示", "请先设置提现手机号码后再提现", "取消", "去设置", false, new CommonDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(context, WalletSetCloudPhoneActivity.class);
                startActivity(intent);
                signDialog.dismiss();
            }

            @Override
            public void cancel() {
                signDialog.dismiss();
            }
        });
    }

    private void showSignContractDialog() {
        signDialog = new CommonDialog(context);
        // Confirm asks the presenter for loadWithdrawNotice before closing the dialog; cancel only
        // closes it.
        signDialog.showWithoutSubTitle("温馨提示", "提现之前，请先完成个人会员电子协议签约", "取消", "立即前往", false, new CommonDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                presenter.loadWithdrawNotice();
                signDialog.dismiss();
            }

            @Override
            public void cancel() {
                signDialog.dismiss();
            }
        });
    }

    private void showWithdrawDialog(String phone) {
        VerifyCodeDialog verifyCodeDialog = new VerifyCodeDialog(context);
        // Cancel opens ModifyWithdrawPhoneActivity, requestCode goes to presenter.applyWithdraw
        // with the checked amount, and submitCode goes to presenter.confirmWithdraw with the
        // entity stored by handleWithdrawInfo.
        verifyCodeDialog.showVerify(balanceAndFee, withdrawSum, phone, new VerifyCodeDialog.CodeVerifyListener() {
            @Override
            public void cancel() {
                Intent intent = new Intent(context, ModifyWithdrawPhoneActivity.class);
                startActivity(intent);
            }

            @Override
            public void requestCode(EventManager.ResultCallback callback) {
                presenter.applyWithdraw(bankcard, withdrawSum, callback);
            }

            @Override
            public void submitCode(String verifyCode, EventManager.ResultCallback callback) {
                presenter.confirmWithdraw(bankcard, withdrawEntity, verifyCode, callback);
            }
        });
    }
}
