/*
 * Shows the installment terms for one bill and submits an application for them. The bill id
 * arrives as an intent extra. loadData asks the InstallmentModel presenter for the installment
 * terms and the base info, and the presenter answers through the view callbacks. Those callbacks
 * fill the amount labels and decide whether the industry and job rows are shown. Choices made in
 * the two list dialogs accumulate in applySubmit. Tapping submit checks that each visible row has
 * a choice and sends the company name through updateManager. The final application is sent only
 * from the confirmation dialog's confirm button.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.dao.cache.FlexValuesDao;
import com.evlenor.bigplus.event.service.InstallmentRefreshEvent;
import com.evlenor.bigplus.entity.house.LeaseContractEntity;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.entity.service.ApplySubmitEntity;
import com.evlenor.bigplus.entity.service.BaseInfoEntity;
import com.evlenor.bigplus.entity.service.InstallmentApplyEntity;
import com.evlenor.bigplus.entity.service.InstallmentSubmitBackEntity;
import com.evlenor.bigplus.presenter.InstallmentModel;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.view.InstallmentApplyView;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.widget.dialog.ChoiceListDialog;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.blankj.utilcode.util.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请分期
 */

public class InstallmentApplyActivity extends BaseActivity implements InstallmentApplyView {


    //标题
    @BindView(R.id.tv_title_center)
    protected TextView mTVTitleCenter;
    @BindView(R.id.tv_right)
    protected TextView mTVTitleRight;

    /**
     * These amount and plan labels are written only by showInstallmentDetail.
     */
    @BindView(R.id.everyPay)
    TextView everyPay;
    @BindView(R.id.tvPro)
    TextView tvPro;
    @BindView(R.id.tvWaitPay)
    TextView tvWaitPay;
    @BindView(R.id.tvCanInstallment)
    TextView tvCanInstallment;
    @BindView(R.id.tvDic)
    TextView tvDic;
    @BindView(R.id.tvEveryMoneyPay)
    TextView tvEveryMoneyPay;
    @BindView(R.id.tvAllPro)
    TextView tvAllPro;
    @BindView(R.id.tvInstructions)
    TextView tvInstructions;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.ll_work_industry)
    LinearLayout ll_work_industry;
    @BindView(R.id.ll_industry)
    LinearLayout ll_industry;
    @BindView(R.id.ll_job)
    LinearLayout ll_job;

    /**
     * The company name is read twice, once in checkAndCommit and again in submitApply.
     */
    @BindView(R.id.et_companyName)
    EditText et_companyName;
    @BindView(R.id.tvServiceTip)
    TextView tvServiceTip;
    @BindView(R.id.tvIndustry)
    TextView tvIndustry;
    @BindView(R.id.tvJob)
    TextView tvJob;

    /**
     * view1 is shown and hidden together with ll_industry, and view2 together with ll_job, in
     * showBaseInfo.
     */
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.view_2)
    View view2;

    /**
     * Both dialogs are rebuilt every time they are shown. The fields exist so that a dialog's own
     * callbacks can dismiss that instance.
     */
    private CommonDialog failDialog;
    private CommonDialog confirmDialog;

    private InstallmentModel presenter;


    /**
     * This is the base-info result. When it is 1, no industry or job choice is required and
     * checkAndCommit skips validation. It stays 0 until showBaseInfo runs.
     */
    private int result;
    /**
     * This list tells which extra choices are required: two entries mean both, a single "001"
     * means job only, and a single "002" means industry only. showBaseInfo and checkAndCommit read
     * it the same way, so change them together.
     */
    private List<BaseInfoEntity.ValideResultCodeListBean> validResultCodes;
    /**
     * Industry options are cached after the first non-null database read, while vocationList is
     * read again on every picker open.
     */
    private List<FlexValuesEntity> industryList;
    private List<FlexValuesEntity> vocationList;
    /**
     * These hold the codes of the current choices and are copied into applySubmit whenever a
     * choice changes.
     */
    private String workCode;
    private String industryCode;
    /**
     * Set only when the installment detail has at least one repayment plan entry. It is passed to
     * the introduce page and shown in the confirmation text.
     */
    private String serviceAmountRatio; //服务费比例
    /**
     * Holds the chosen industry and vocation entities so the picker callbacks can read their name
     * and code.
     */
    private LeaseContractEntity leaseContract = new LeaseContractEntity();
    /**
     * The request body is built up across both pickers and submitApply. The same instance is
     * reused for every submission, so earlier choices carry over.
     */
    private ApplySubmitEntity applySubmit = new ApplySubmitEntity();
    /**
     * Zero until initData reads the extra. Every presenter request is keyed by this value.
     */
    private long billId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_installment_apply;
    }


    @Override
    protected void loadData() {
        // Both requests use presenter and billId, so this relies on initViews and initData having
        // run first.
        presenter.loadInstallmentApply(TAG, billId);
        presenter.loadBaseInfo(TAG, billId);
    }


    @Override
    protected void initData() {
        mTVTitleCenter.setText(getString(R.string.str_installment));
        mTVTitleRight.setText(getString(R.string.str_record_installment));
        Intent intent = getIntent();
        // Without the extra, a toast is shown and the activity finishes, because every request
        // needs a bill id.
        if (intent.hasExtra("extra_bill_id")) {
            billId = intent.getLongExtra("extra_bill_id", 0);
        } else {
            ToastUtils.showLong("账单id传递数据为空");
            finish();
        }
    }

    @Override
    protected void setListeners() {
        super.setListeners();

    }

    @Override
    protected void initViews() {
        // Created here because loadData and every submit path call presenter, which is null before
        // this line runs.
        presenter = new InstallmentModel(this);
    }


    /**
     * 弹出分期确认
     */
    @Override
    public void onApplySuccess() {
        // This callback only opens the confirmation dialog; the application itself is not sent
        // until the user confirms.
        confirmInstallment();
    }

    /**
     * 分期账单接口
     */
    @Override
    public void showApplyResult(InstallmentApplyEntity installmentApplyEntity) {
        showInstallmentDetail(installmentApplyEntity);
    }

    /**
     * 基本信息接口
     */
    @Override
    public void showBaseInfo(BaseInfoEntity baseInfoEntity) {
        // Visibility rules: result 1 hides both rows and both dividers. Otherwise two codes show
        // everything, a single "001" shows only the job row with view2, and a single "002" shows
        // only the industry row with view1. A null list, any other size or any other single code
        // leaves visibility as the layout set it.
        result = baseInfoEntity.getResult();
        validResultCodes = baseInfoEntity.getValideResultCodeList();
        if (result == 1) {
            ll_industry.setVisibility(View.GONE);
            ll_job.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        } else {
            if (validResultCodes != null) {

                if (validResultCodes.size() == 2) {
                    ll_industry.setVisibility(View.VISIBLE);
                    ll_job.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.VISIBLE);
                } else if (validResultCodes.size() == 1) {

                    if ("001".equals(validResultCodes.get(0).getCode())) {
                        ll_industry.setVisibility(View.GONE);
                        ll_job.setVisibility(View.VISIBLE);
                        view1.setVisibility(View.GONE);
                        view2.setVisibility(View.VISIBLE);
                    } else if ("002".equals(validResultCodes.get(0).getCode())) {
                        ll_industry.setVisibility(View.VISIBLE);
                        ll_job.setVisibility(View.GONE);
                        view1.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.GONE);
                    }
                }
            }
        }

    }

    /**
     * 申请分期接口
     */
    @Override
    public void showSubmitResult(InstallmentSubmitBackEntity installmentResponse) {
        // The refresh event is posted only for a non-null response, but the web page is opened in
        // both cases with the response as extra_bill_info.
        if (installmentResponse != null) {
            RxBus.getInstance().post(new InstallmentRefreshEvent());
        }
        Intent intent = new Intent(context, H5ApplyLoanActivity.class);
        intent.putExtra("extra_type", 1);
        intent.putExtra("extra_bill_info", installmentResponse);
        startActivity(intent);
        tv_submit.setClickable(true);
        tv_submit.setEnabled(true);
        showEmpty();

    }

    @OnClick({R.id.tv_submit, R.id.iv_back, R.id.tv_right, R.id.ll_job, R.id.ll_industry})
    protected void onClick(View view) {
        // One handler serves all five click targets, and they are told apart by view id.
        int i = view.getId();
        if (i == R.id.tv_submit) {
            checkAndCommit();

        } else if (i == R.id.iv_back) {
            finish();

        } else if (i == R.id.tv_right) {
            Intent intent = new Intent(context, InstallmentIntroduceActivity.class);
            // serviceAmountRatio is still null here if the installment detail has not arrived or
            // had no repayment plan.
            intent.putExtra(InstallmentIntroduceActivity.serviceTipKey, serviceAmountRatio);
            startActivity(intent);

        } else if (i == R.id.ll_job) {
            showVocationPicker();

        } else if (i == R.id.ll_industry) {
            showIndustryPicker();
        }
    }

    private void checkAndCommit() {

        String industryStr = tvIndustry.getText().toString().trim();
        String jobStr = tvJob.getText().toString().trim();

        // Validation follows showBaseInfo: a choice is required exactly when its row was made
        // visible. For example, with a single "002" entry and an empty tvIndustry, the industry
        // toast shows and nothing is sent. With a null list, nothing is checked.
        if (result != 1) {
            if (validResultCodes != null) {
                if (validResultCodes.size() == 2) {
                    if (industryStr.isEmpty()) {
                        ToastUtils.showShort("请选择行业");
                        return;
                    }
                    if (jobStr.isEmpty()) {
                        ToastUtils.showShort("请选择职业");
                        return;
                    }

                } else if (validResultCodes.size() == 1) {
                    if ("001".equals(validResultCodes.get(0).getCode())) {
                        if (jobStr.isEmpty()) {
                            ToastUtils.showShort("请选择职业");
                            return;
                        }

                    } else if ("002".equals(validResultCodes.get(0).getCode())) {
                        if (industryStr.isEmpty()) {
                            ToastUtils.showShort("请选择行业");
                            return;
                        }
                    }

                }
            }

        }

        // Only the company name goes to updateManager; the chosen codes wait in applySubmit for
        // submitApply.
        String companyName = et_companyName.getText().toString().trim();
        presenter.updateManager(TAG, billId, companyName);

    }

    /**
     * 选择行业
     */
    private void showIndustryPicker() {
        // Loaded lazily: a non-null result is cached, so an empty list also sticks and the picker
        // never opens. A null result is retried on the next open.
        if (industryList == null) {
            industryList = new FlexValuesDao(
                    getDatabaseHelper()).queryBySuperCode("1008657");
        }

        if (industryList == null || industryList.isEmpty()) {
            return;
        }
        final ChoiceListDialog picker = new ChoiceListDialog(this);
        final List<String> names = new ArrayList<>();
        // The dialog shows names only, and the callback maps the chosen index back to an entity by
        // name. If two entries share a name, the first one wins.
        for (FlexValuesEntity flexValuesEntity : industryList) {
            names.add(flexValuesEntity.name);
        }
        picker.setOnItemSelectListener(new ChoiceListDialog.OnItemSelectListener() {

            @Override
            public void onItemSelected(int index) {

                picker.resetPicker();
                for (FlexValuesEntity flexValuesEntity : industryList) {
                    if (flexValuesEntity.name.equals(names.get(index))) {
                        leaseContract.industry = flexValuesEntity;
                        break;
                    }
                }

                tvIndustry.setText(leaseContract.industry.name);
                industryCode = leaseContract.industry.code;
                applySubmit.setIndustryCode(industryCode);
            }
        });
        // The current label is passed so the dialog can preselect the earlier choice.
        picker.showItemsWithSelected(names, tvIndustry.getText().toString());

    }

    /**
     * 选择职业
     */
    private void showVocationPicker() {
        // Unlike the industry picker, vocation options are read from the database on every open.
        vocationList = new ArrayList<>();
        vocationList = new FlexValuesDao(
                getDatabaseHelper()).queryBySuperCode("1008671");

        if (vocationList == null || vocationList.isEmpty()) {
            return;
        }
        final ChoiceListDialog picker = new ChoiceListDialog(this);
        final List<String> names = new ArrayList<>();
        for (FlexValuesEntity flexValuesEntity : vocationList) {
            names.add(flexValuesEntity.name);
        }
        picker.setOnItemSelectListener(new ChoiceListDialog.OnItemSelectListener() {


            @Override
            public void onItemSelected(int index) {
                picker.resetPicker();

                // This works the same as the industry callback: match by name, store the entity on
                // leaseContract, show its name and record its code in applySubmit.
                for (FlexValuesEntity flexValuesEntity : vocationList) {
                    if (flexValuesEntity.name.equals(names.get(index))) {
                        leaseContract.vocation = flexValuesEntity;
                        break;
                    }
                }
                tvJob.setText(leaseContract.vocation.name);
                workCode = leaseContract.vocation.code;
                applySubmit.setWorkCode(workCode);
            }
        });
        picker.showItemsWithSelected(names, tvJob.getText().toString());


    }

    /**
     * 显示分期账单信息
     */
    private void showInstallmentDetail(InstallmentApplyEntity installmentBill) {
        // A null bill leaves every label unchanged.
        if (installmentBill == null) {
            return;
        }
        tvPro.setText(getString(R.string.start_price) + " " + installmentBill.getPeriod() + getString(R.string.moth_pay));
        // A null amount counts as "0.00". The string is parsed as a float and reformatted with two
        // decimals, so "1234.5" becomes "1234.50". A non-numeric string makes parseFloat throw
        // NumberFormatException.
        String receiptAmount = installmentBill.getReceiptAmount() == null ? "0.00" : installmentBill.getReceiptAmount();
        float receiptAmountF = Float.parseFloat(receiptAmount);
        DecimalFormat fnum = new DecimalFormat("##0.00");
        String receiptAmountText = fnum.format(receiptAmountF);
        tvWaitPay.setText(receiptAmountText + getString(R.string.str_money));

        String loanAmount = installmentBill.getLoanAmount() == null ? "0.00" : installmentBill.getLoanAmount();
        float loanAmountF = Float.parseFloat(loanAmount);
        DecimalFormat fnum1 = new DecimalFormat("##0.00");
        String loanAmountText = fnum1.format(loanAmountF);
        tvCanInstallment.setText(loanAmountText + getString(R.string.str_money));

        // The summary line combines the formatted loan amount with the period count.
        tvDic.setText(getString(R.string.allMoney) + loanAmountText + getString(R.string.str_money) + "," + installmentBill.getPeriod() + "期分期还款结果");
        tvAllPro.setText(installmentBill.getPeriod());

        List<InstallmentApplyEntity.RepRepaymentPlanListBean> repRepaymentPlanList = installmentBill.getRepRepaymentPlanList();
        // Monthly figures come only from the first plan entry, and monthly pay is corpus plus
        // interest. For example, corpus "100" and interest "5.25" give "105.25" with interest
        // "5.25". With no entries, the monthly labels and serviceAmountRatio keep their earlier
        // values.
        if (repRepaymentPlanList != null && repRepaymentPlanList.size() != 0) {
            InstallmentApplyEntity.RepRepaymentPlanListBean repRepaymentPlanListBean = repRepaymentPlanList.get(0);
            String corpus = repRepaymentPlanListBean.getCorpus() == null ? "0.00" : repRepaymentPlanListBean.getCorpus();
            String interest = repRepaymentPlanListBean.getInterest() == null ? "0.00" : repRepaymentPlanListBean.getInterest();
            float corpusF = Float.parseFloat(corpus);
            float interestF = Float.parseFloat(interest);

            DecimalFormat fnum2 = new DecimalFormat("##0.00");
            String monthlyPay = fnum2.format(corpusF + interestF);
            String monthlyInterest = fnum2.format(interestF);
            everyPay.setText(String.valueOf("\u00a5" + monthlyPay));
            tvEveryMoneyPay.setText(monthlyPay + "");
            tvInstructions.setText("1.每月还款金额:" + monthlyPay + "元(含分期利息" + monthlyInterest + "元/月)");
            tvServiceTip.setText("3.分期放款成功,需额外缴纳分期总金额" + installmentBill.getServiceAmountRatio() + "%增值服务费");
            serviceAmountRatio = installmentBill.getServiceAmountRatio();
        }
    }

    /**
     * 分期提示
     */
    private void confirmInstallment() {
        // Confirm hides the loading indicator, dismisses the dialog and then submits. Cancel only
        // dismisses, so nothing is sent.
        confirmDialog = new CommonDialog(context);
        confirmDialog.showWithoutSubTitle("温馨提示", "请确认是否使用分期,分期放款成功需额外缴纳分期总金额" + serviceAmountRatio + "%增值服务费", "取消", "确定", false, new CommonDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                hideLoading();
                confirmDialog.dismiss();
                submitApply();

            }

            @Override
            public void cancel() {
                confirmDialog.dismiss();
            }
        });
    }

    /**
     * 分期申请接口
     */
    private void submitApply() {
        // The company name is read again at this point, so edits made after checkAndCommit still
        // reach the request.
        String companyName = et_companyName.getText().toString().trim();
        applySubmit.setManagerCode(companyName);
        presenter.submitInstallmentApply(TAG, billId, applySubmit);
    }

    /**
     * The three per-request failures all go to handleApiError. onFail instead shows the fail
     * dialog, makes the submit button clickable again and calls showEmpty.
     */
    @Override
    public void onSubmitFail(String code, String msg) {
        handleApiError(code, msg);
    }

    @Override
    public void onApplyFail(String code, String msg) {
        handleApiError(code, msg);
    }

    @Override
    public void onBaseInfoFail(String code, String msg) {
        handleApiError(code, msg);
    }

    @Override
    public void onFail(String errorCode, String errorDetail) {
        showApplyFailDialog(errorDetail);
        tv_submit.setClickable(true);
        tv_submit.setEnabled(true);
        showEmpty();

    }

    /**
     * 不满足分期条件提示
     *
     * @param msg 提示
     */
    private void showApplyFailDialog(String msg) {
        // Confirm dismisses the dialog and opens ApplyLoanFailActivity, while cancel only
        // dismisses it.
        failDialog = new CommonDialog(context);

        failDialog.showWithoutSubTitle("温馨提示", msg, "", "好哒", false, new CommonDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                failDialog.dismiss();
                Intent intent = new Intent(context, ApplyLoanFailActivity.class);
                startActivity(intent);
            }

            @Override
            public void cancel() {
                failDialog.dismiss();
            }
        });

    }


}
