/*
 * Shows one installment order, picked by the id in the launching intent, and offers the actions
 * its status allows. Details arrive from the presenter through showInstallmentDetail, which keeps
 * the partner, merchant and stage codes and the H5 link for the payment screen, fills the text
 * views and sets the buttons from the status. The bill button either opens the H5 payment page or
 * asks whether to void the order. The cancel button requests cancel info, which leads to the
 * contact dialog that ContactCallback handles. A bus event reloads the details while the activity
 * lives.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.service.CancleInstallmentEntity;
import com.evlenor.bigplus.entity.service.InstallmentDetailsEntity;
import com.evlenor.bigplus.event.service.InstallmentRefreshEvent;
import com.evlenor.bigplus.presenter.CancelInstallmentModel;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.view.InstallmentCancelView;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.utils.StatusMapper;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.Date;

public class InstallmentDetailsActivity extends BaseActivity implements InstallmentCancelView {

    @BindView(R.id.tv_contract_property)
    protected TextView mTVContractProperty;

    @BindView(R.id.tv_apply_date)
    protected TextView tvApplyDate;

    @BindView(R.id.tv_number)
    protected TextView tvNumber;

    @BindView(R.id.tv_apply_state)
    protected TextView tvApplyState;

    @BindView(R.id.tv_installment_money)
    protected TextView tvInstallmentMoney;

    @BindView(R.id.tv_every_pay)
    protected TextView tvEveryPay;

    @BindView(R.id.tv_every_rate)
    protected TextView tvEveryRate;

    @BindView(R.id.tv_dposit)
    protected TextView tvDposit;

    @BindView(R.id.tv_service_tip)
    protected TextView tvServiceTip;

    @BindView(R.id.bt_bill)
    protected TextView btBill;

    @BindView(R.id.bt_cancel)
    protected TextView btCancel;

    private String partnerCode;

    private String merchantsCode;

    private String stageCode;

    private String h5Link;

    private CommonDialog voidDialog;
    private CancelInstallmentModel presenter;

    private Disposable subscription;

    /**
     * Stays 0 when the extra is missing, and in that case the activity finishes instead of
     * loading.
     */
    private long installmentId;

    /**
     * Package-private so ContactCallback can dismiss it; it is assigned before the dialog is
     * shown.
     */
    CommonDialog contactDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.sevice_activity_installment_details;
    }

    @Override
    protected void initData() {

        final Intent intent = getIntent();

        // The id is required, so the code checks that the extra exists rather than relying on the
        // 0 default of getLongExtra.
        if (intent.hasExtra("extra_installment_id")) {
            installmentId = intent.getLongExtra("extra_installment_id", 0L);
        } else {
            ToastUtils.showLong("账单id传递数据为空");
            finish();
        }

    }

    private void applyCancel() {
        // The presenter must already exist; initViews creates it.
        presenter.loadCancelInstallment(TAG, installmentId);
    }

    @Override
    public void onCancelFail(String code, String message) {
        handleApiError(code, message);
        // Both cancel outcomes open the same result screen, and the boolean "type" extra separates
        // failure (false) from success (true).
        Intent intent = new Intent(context, InvalidFailSuccActivity.class);
        intent.putExtra("type", false);
        startActivity(intent);
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        // Each InstallmentRefreshEvent posted on the bus reloads the details. The subscription is
        // disposed in onDestroy, so reloads stop once the activity is gone.
        subscription = RxBus.getInstance().toObservable(InstallmentRefreshEvent.class).subscribe(new Consumer<InstallmentRefreshEvent>() {
            @Override
            public void accept(InstallmentRefreshEvent event) throws Exception {
                loadData();
            }
        });
    }

    @Override
    protected void initViews() {
        presenter = new CancelInstallmentModel(this);
    }

    @Override
    public void showCancelResult(CancleInstallmentEntity data) {
        showContactDialog(data);
    }


    private void showContactDialog(CancleInstallmentEntity data) {

        if (data == null) return;

        // Names the manager and the first loan contact; ContactCallback later offers to dial that
        // same contact.
        String content = "请联系管家 " + data.getManagerPersonName() + " " + data.getLoanContact1() + "进行分期终止处理~";

        contactDialog = new CommonDialog(context);
        contactDialog.showWithoutSubTitle("温馨提示", content, "取消", "确定", false, new ContactCallback(this, data));
    }

    @Override
    public void showInstallmentDetail(InstallmentDetailsEntity data) {
        // These four values are kept only to fill the extras of the payment intent in onClick.
        partnerCode = data.getPartnerCode();
        merchantsCode = data.getMerchantsCode();
        stageCode = data.getStageCode();
        h5Link = data.getH5link();
        this.showDetails(data);
    }

    private void showDetails(InstallmentDetailsEntity data) {

        if (data == null) return;

        mTVContractProperty.setText(String.valueOf(data.getHouseFullName()));
        String applyDate = DateUtils.formatDate(new Date(data.getApplyDate()), "yyyy/MM/dd HH:mm:ss");
        tvApplyDate.setText(String.valueOf(applyDate));
        tvNumber.setText(data.getStageCode());
        tvInstallmentMoney.setText(String.valueOf(data.getLoanAmount() + getString(R.string.string_yuan)));


        // Missing values count as zero, so a null period drives both per-period figures to 0.00
        // below. Otherwise the strings must parse as numbers.
        final String loanAmountText = data.getLoanAmount() == null ? "0.00" : data.getLoanAmount();
        final String periodText = data.getPeriod() == null ? "0.00" : data.getPeriod();
        final String loanInterestText = data.getLoanInterest() == null ? "0.00" : data.getLoanInterest();
        float installmentAmount = Float.parseFloat(loanAmountText);//分期总额 ，单位：元
        float period = Float.parseFloat(periodText);    //分期期数
        float serviceFee = Float.parseFloat(loanInterestText);    //分期利息
        //四舍五入到分
        int myPay = period == 0 ? 0 : Math.round(((installmentAmount + serviceFee) / period) * 100);
        // Both figures are rounded to whole cents as ints. For amount 3000, interest 120 and 12
        // periods: pay = round(3120/12*100) = 26000 and rate = round(10*100) = 1000, shown as
        // 260.00 and 10.00. For amount 1000 over 3 periods: round(33333.33) = 33333, shown as
        // 333.33.
        int myRate = period == 0 ? 0 : Math.round((serviceFee / period) * 100);
        DecimalFormat df = new DecimalFormat("##0.00");
        // Dividing the cent counts by 100 turns them back into yuan for the two-decimal format.
        String mainPay = df.format((float) myPay / 100);
        String rate = df.format((float) myRate / 100);
        tvEveryPay.setText(mainPay + getString(R.string.string_yuan));
        tvEveryRate.setText(String.valueOf(rate + getString(R.string.string_yuan)));

        //分期时间
        String startDate = DateUtils.formatDate(new Date(data.getLoanStartDate()), "yyyy/MM/dd");//分期开始时间
        String endDate = DateUtils.formatDate(new Date(data.getLoanEndDate()), "yyyy/MM/dd"); //分期结束时间
        tvDposit.setText(startDate + "至" + endDate + "(共" + data.getPeriod() + "个期)");
        // The numeric status is turned into text because StatusMapper takes a string.
        String loanStatusText = StatusMapper.getLoanStatusText("" + data.getStatus());
        tvApplyState.setText(loanStatusText);
        tvServiceTip.setText(String.valueOf(data.getServiceAmount() + getString(R.string.string_yuan)));

        updateButtons(data.getStatus());
    }

    /**
     * Maps a loan status code to button state. The bill button's label is what onClick reads
     * later: status 1 gets the apply label (void flow), and 5, 7 and 8 get the pay label (H5
     * payment). Status 4 shows only the themed cancel button, and 5 shows both buttons. btCancel
     * is only ever made visible here, never hidden, so otherwise it keeps the visibility the
     * layout or an earlier call gave it.
     */
    public void updateButtons(int loanStatus) {
        switch (loanStatus) {
            case 1:
                btBill.setVisibility(View.VISIBLE);
                btBill.setText(getString(R.string.string_go_apply_apply));
                break;
            case 2:
            case 3:
            case 6:
                btBill.setVisibility(View.GONE);
                break;
            case 4:
                btBill.setVisibility(View.GONE);
                btCancel.setVisibility(View.VISIBLE);
                btCancel.setTextColor(getResources().getColor(R.color.color_theme));
                btCancel.setBackgroundResource(R.drawable.base_radius4_stroke_theme_bg);
                break;
            case 5:
                btBill.setVisibility(View.VISIBLE);
                btBill.setText(getString(R.string.string_go_to_pay));
                btCancel.setVisibility(View.VISIBLE);
                break;
            case 7:
            case 8:
                btBill.setVisibility(View.VISIBLE);
                btBill.setText(getString(R.string.string_go_to_pay));
                break;
            default:
                btBill.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onDetailFail(String code, String message) {
        handleApiError(code, message);
    }

    @OnClick({R.id.bt_bill, R.id.bt_cancel})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_bill:
                // The action depends on the label that updateButtons set; a label that matches
                // neither string does nothing.
                final String btBillText = ((TextView) view).getText().toString().trim();
                if (getString(R.string.string_go_to_pay).equals(btBillText)) {
                    // Uses extra_type 2 plus the codes and link saved in showInstallmentDetail;
                    // these are still null if details have not arrived.
                    Intent intent = new Intent(context, H5ApplyLoanActivity.class);
                    intent.putExtra("extra_type", 2);
                    intent.putExtra("extra_partnerCode", partnerCode);
                    intent.putExtra("extra_platformNo", merchantsCode);
                    intent.putExtra("extra_requestNo", stageCode);
                    intent.putExtra("extra_H5_url", h5Link);
                    startActivity(intent);
                } else if (getString(R.string.string_go_apply_apply).equals(btBillText)) {
                    showVoidDialog();
                }
                break;
            case R.id.bt_cancel:
                applyCancel();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscription.dispose();

    }

    @Override
    public void onRefundFail(String code, String message) {
        handleApiError(code, message);

    }

    @Override
    protected void loadData() {
        // Also runs again for each InstallmentRefreshEvent.
        presenter.loadInstallmentDetails(TAG, installmentId);
    }

    @Override
    public void onCancelSuccess() {
        Intent intent = new Intent(context, InvalidFailSuccActivity.class);
        intent.putExtra("type", true);
        startActivity(intent);
    }


    private void showVoidDialog() {
        // Kept in a field so the anonymous listener can dismiss it. Confirming dismisses first,
        // then sends the cancel request for installmentId; cancelling only dismisses.
        voidDialog = new CommonDialog(context);
        voidDialog.showWithoutSubTitle("温馨提示", "请确认是否作废分期单", "取消", "确定", false, new CommonDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                voidDialog.dismiss();
                presenter.cancelInstallmentRequest(TAG, installmentId);
            }

            @Override
            public void cancel() {
                voidDialog.dismiss();
            }
        });
    }



}
