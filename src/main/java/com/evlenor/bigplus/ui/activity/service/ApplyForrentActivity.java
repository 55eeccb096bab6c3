/*
 * Renewal request form for one contract: initData takes the contract details from the intent,
 * fillContractInfo shows contract code, property name, current lease period, today's date and a
 * renewal start one day after the contract end, and the user picks an end date in a dialog.
 * Submitting hands the data to ContractRenewPresenter, which reports back through onSubmitSuccess
 * or onFail from ServiceBaseView. leaseStartDate is set only by fillContractInfo, and both the
 * picker and the submit read it.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.event.service.ContractRefreshEvent;
import com.evlenor.bigplus.entity.service.ContractDetailsEntity;
import com.evlenor.bigplus.presenter.ContractRenewPresenter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.view.ServiceBaseView;
import com.evlenor.bigpluslib.utils.AppActivityManager;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.widget.dialog.ChoiceTimeDialog;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Date;

/**
 * @desc：申请续租界面
 */
public class ApplyForrentActivity extends BaseActivity implements ServiceBaseView {
    @BindView(R.id.mTv_contract_number)
    protected TextView mTVContractNumber;                       //合同编号
    @BindView(R.id.mTv_property_name)
    protected TextView mTVPropertyName;                         //房源名称
    @BindView(R.id.mTv_lease_term)
    protected TextView mTVLeaseTerm;                            //租约期限
    @BindView(R.id.mTv_apply_date)
    protected TextView mTVApplyDate;                            //租约申请日期
    @BindView(R.id.mTv_lease_start)
    protected TextView mTVLeaseStart;                           //续租开始时间
    @BindView(R.id.mTv_lease_finish)
    protected TextView mTVLeaseFinish;                          //续租结束时间
    @BindView(R.id.mET_remarks)
    protected TextView mETRemarks;                              //备注
    @BindView(R.id.mTv_input_text_size)
    protected TextView mTVInputTextSize;                        //备注：输入文字字数

    private ContractRenewPresenter presenter;
    private ContractDetailsEntity contractDetails;               //合约详情实体类
    private Date leaseStartDate;                                 //续租开始时间
    private Date leaseFinishDate;                                //续租结束时间

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("extra_contract_details")
                && intent.getSerializableExtra("extra_contract_details") != null) {
            contractDetails = (ContractDetailsEntity) intent.getSerializableExtra("extra_contract_details");
        } else {
            ToastUtils.showLong(R.string.error_data);
            finish();
        }
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        // Shows the remark length as "n/50", counted from the field's whole text on every change.
        mETRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int edittextTextSize = mETRemarks.getText().toString().length();
                mTVInputTextSize.setText(String.valueOf(edittextTextSize + "/50"));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initViews() {
        presenter = new ContractRenewPresenter(this);
    }


    @OnClick({R.id.ll_lease_finish, R.id.mTv_submit})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_lease_finish:
                showFinishDatePicker();
                break;
            case R.id.mTv_submit:
                submitApply();
                break;
            default:
                break;
        }
    }

    @Override
    protected void loadData() {
        fillContractInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_for_renew;
    }

    /**
     * 显示续租申请表单信息.
     */
    private void fillContractInfo() {
        if (contractDetails == null) {
            return;
        }
        mTVContractNumber.setText(String.valueOf(contractDetails.getRentContractCode()));//合同编号
        // Rent type "1" shows only the house name; any other value appends the room names after a
        // space.
        if ("1".equals(contractDetails.getRentType())){
            mTVPropertyName.setText(String.valueOf(contractDetails.getHouseFullName()));//房源名称
        }else {
            mTVPropertyName.setText(String.valueOf(contractDetails.getHouseFullName() + " " + contractDetails.getRoomNames()));//房源名称
        }
        // Start and end dates are treated as epoch milliseconds via new Date(long).
        String leaseString = DateUtils.formatDate(new Date(contractDetails.getStartDate()), "yyyy/MM/dd") + "-"
                + DateUtils.formatDate(new Date(contractDetails.getEndDate()), "yyyy/MM/dd");
        mTVLeaseTerm.setText(String.valueOf(leaseString));                  //租约期限
        mTVApplyDate.setText(DateUtils.formatDate(new Date(), "yyyy/MM/dd"));//租约申请日期
        // 24 * 60 * 60 * 1000L is one day in milliseconds (86,400,000), so renewal starts one day
        // after the contract end, at the same time of day.
        leaseStartDate = new Date(contractDetails.getEndDate() + 24 * 60 * 60 * 1000L);
        mTVLeaseStart.setText(DateUtils.formatDate(leaseStartDate, "yyyy/MM/dd"));         //续租开始时间
    }

    /**
     * 修改结束时间.
     */
    private void showFinishDatePicker() {
        ChoiceTimeDialog dialog = new ChoiceTimeDialog(this);
        Date minDate = new Date(leaseStartDate.getTime() + 24 * 60 * 60 * 1000L);
        dialog.setType(ChoiceTimeDialog.TYPE.YEAR_MONTH_DAY)
                .setMinDate(minDate)
                .setOnDateSelectListener(new ChoiceTimeDialog.OnDateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        leaseFinishDate = date;
                        mTVLeaseFinish.setText(DateUtils.formatDate(leaseFinishDate, "yyyy/MM/dd"));
                        dialog.resetPickers();
                    }
                })
                .showWithDate(minDate);
    }

    /**
     * 发送合约续租申请表单信息
     */
    private void submitApply() {
        hideLoading();
        presenter.renewContract(TAG, contractDetails.getId(),
                contractDetails.getRentContractCode(),
                mETRemarks.getText().toString(),
                leaseStartDate, leaseFinishDate);
    }

    @Override
    public void onSubmitSuccess() {
        if (mTVApplyDate == null){
            return;
        }
        showEmpty();
        ToastUtils.showLong(R.string.toast0034);

        // Closes the contract details screen and posts ContractRefreshEvent so the contract list reloads, then
        // finishes this screen.
        AppActivityManager.getInstance().finishActivity(ContractDetailsActivity.class);
        //通知合约列表刷新数据
        RxBus.getDefault().post(new ContractRefreshEvent());
        finish();
    }

    @Override
    public void onFail(String code, String msg) {
        if (mTVApplyDate == null){
            return;
        }
        showEmpty();
        handleApiError(code, msg);
    }
}
