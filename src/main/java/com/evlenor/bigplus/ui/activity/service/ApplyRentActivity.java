/*
 * Lets the user apply to end a rental contract. initData takes the contract from the launching
 * intent and finishes if it is absent. initViews creates the cancel and dictionary presenters, and
 * loadData fills the read-only contract fields before loading the reason list under dictionary key
 * 1001005. Date and reason pickers change surrenderDate and the shown reason text. Submit maps the
 * shown reason name back to its code through the same key and sends it to the cancel presenter
 * with the date and the free text. Results return through the ServiceRetryView and TaskView
 * callbacks, which hide the loading view.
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
import com.evlenor.bigplus.presenter.ContractCancelPresenter;
import com.evlenor.bigplus.presenter.others.FlexValuesPresenter;
import com.evlenor.bigplus.contract.view.TaskView;
import com.evlenor.bigplus.view.ServiceRetryView;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.utils.AppActivityManager;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.widget.dialog.ChoiceListDialog;
import com.evlenor.bigpluslib.widget.dialog.ChoiceTimeDialog;
import com.blankj.utilcode.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * <p>描述：退租</p>
 */
public class ApplyRentActivity extends BaseActivity implements ServiceRetryView, TaskView {
    @BindView(R.id.tv_contract_number)
    protected TextView mTVContractNumber;
    @BindView(R.id.tv_property_name)
    protected TextView mTVPropertyName;
    @BindView(R.id.tv_lease_term)
    protected TextView tvLeaseTerm;
    @BindView(R.id.tv_surrender_date)
    protected TextView mTVSurrenderDate;
    @BindView(R.id.tv_rent_reason)
    protected TextView mTVRentReason;
    @BindView(R.id.et_rent_reason)
    protected TextView mETOtherReason;
    @BindView(R.id.tv_input_text_size)
    protected TextView mTVInputTextSize;

    /**
     * Set only in initData; bindContractInfo, the date picker and submitRentApply all read it.
     */
    private ContractDetailsEntity contractDetails;


    /**
     * Starts as the current moment, so the screen shows and submits today unless the user picks
     * another date; the picker replaces it.
     */
    private Date surrenderDate = new Date();//退租日期

    private ContractCancelPresenter rentApplyPresenter;
    private FlexValuesPresenter dictPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_rent;
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        // Both checks are needed because hasExtra alone is true for an extra stored as null.
        if (intent.hasExtra("extra_contract_details") && intent
                .getSerializableExtra("extra_contract_details") != null) {
            contractDetails = (ContractDetailsEntity) intent
                    .getSerializableExtra("extra_contract_details");
        } else {
            ToastUtils.showLong(R.string.toast_data_exception);
            finish();
        }


    }

    @Override
    protected void setListeners() {
        super.setListeners();

        mETOtherReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts characters on every edit and shows them against 50, so typing 12
                // characters shows 12/50.
                int len = mETOtherReason.getText().toString().length();
                mTVInputTextSize.setText(len + "/50");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    @Override
    protected void initViews() {
        rentApplyPresenter = new ContractCancelPresenter(this);
        dictPresenter = new FlexValuesPresenter(this);
    }

    @Override
    protected void loadData() {
        // Contract fields are bound before the request, so they show even if the reason list fails
        // to load; the reason bound here is the contract's own, which onTaskDone replaces with the
        // first dictionary entry when the list is non-empty.
        bindContractInfo();
        showLoading();
        dictPresenter .loadFlexValues(TAG, "1001005");
    }

    @Override
    public void onRetry() {
        // Treated as success of the cancel request. Besides closing, it also closes
        // ContractDetailsActivity and posts ContractRefreshEvent so listeners can refresh.
        if (mTVRentReason == null) {
            // The binding's unbind sets the bound views to null, so a result arriving after that
            // returns here without touching any view.
            return;
        }

        hideLoading();
        ToastUtils.showLong(R.string.toast_rent_apply_success);
        AppActivityManager.getInstance().finishActivity(ContractDetailsActivity.class);
        RxBus.getInstance().post(new ContractRefreshEvent());
        finish();
    }

    @Override
    public void onTaskFail(String errorCode, String message) {
        // Both failure callbacks behave alike: hide loading and pass the code and message to
        // handleApiError.
        if (mTVRentReason == null) {
            return;
        }

        hideLoading();
        handleApiError(errorCode, message);
    }

    @Override
    public void onFail(String errorCode, String message) {
        if (mTVRentReason == null) {
            return;
        }

        hideLoading();
        handleApiError(errorCode, message);
    }

    @Override
    public void onTaskDone() {
        if (mTVRentReason == null) {
            return;
        }
        hideLoading();

        // Reads the names that loadFlexValues fetched for key 1001005; only the first entry is
        // used, as the default.
        List<String> reasonList = dictPresenter .getNames( "1001005");

        if (reasonList.size() > 0) { //作用：首次给默认值
            mTVRentReason.setText(String.valueOf(reasonList.get(0)));
        }
    }

    @OnClick({R.id.ll_surrender_date, R.id.ll_rent_reason, R.id.bt_sure})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_surrender_date://退租日期
                showSurrenderDatePicker();
                break;

            case R.id.ll_rent_reason://退租原因按钮
                showRentReasonPicker();
                break;

            case R.id.bt_sure:
                submitRentApply();
                break;

            default:

                break;
        }
    }


    /**
     * 退租日期选择器
     */
    private void showSurrenderDatePicker() {

        // When the contract's end time in epoch millis has already passed, no dialog opens and
        // only the toast is shown.
        if (System.currentTimeMillis() > contractDetails.getEndDate()) {
            ToastUtils.showLong(R.string.hint_exception_rent_apply);
            return;
        }

        ChoiceTimeDialog dialog = new ChoiceTimeDialog(this);

        // The minimum date is now, and the dialog opens on the current surrenderDate, so reopening
        // it starts from the last choice.
        dialog.setType(ChoiceTimeDialog.TYPE.YEAR_MONTH_DAY)
                .setOnDateSelectListener(new ChoiceTimeDialog.OnDateSelectListener() {

                    @Override
                    public void onDateSelected(Date date) {
                        surrenderDate = date;

                        // Uses the same yyyy/MM/dd pattern as bindContractInfo, so the date text
                        // looks the same before and after a pick.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
                        mTVSurrenderDate.setText(format.format(surrenderDate));
                        dialog.resetPickers(); // 重置刷新选择器
                    }
                })
                .setMinDate(new Date())
                .showWithDate(surrenderDate);
    }

    /**
     * 退租原因选择器
     */
    private void showRentReasonPicker() {

        ChoiceListDialog dialog = new ChoiceListDialog(this);
        final List<String> reasonList = dictPresenter .getNames( "1001005");

        // A null or empty list, for example when the dictionary request failed, means the picker
        // never opens.
        if (reasonList == null || reasonList.size() == 0) {
            return;
        }

        dialog.setOnItemSelectListener(new ChoiceListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // position indexes reasonList, the same list passed to showItems below.
                mTVRentReason.setText(reasonList.get(position));
                dialog.resetPicker();
            }
        });
        dialog.showItems(reasonList);
    }

    /**
     * 绑定合同详情初始数据
     */
    private void bindContractInfo() {
        mTVContractNumber.setText(String.valueOf(contractDetails.getRentContractCode()));
        // Rent type "1" shows only the house name; any other type appends the room names after a
        // space.
        if ("1".equals(contractDetails.getRentType())){
            mTVPropertyName.setText(String.valueOf(contractDetails.getHouseFullName()));
        }else{
            mTVPropertyName.setText(String.valueOf(contractDetails.getHouseFullName() + " " + contractDetails.getRoomNames()));
        }
        // Start and end epoch millis are each formatted as yyyy/MM/dd and joined with '-'.
        String leaseTerm = DateUtils.formatDate(new Date(contractDetails.getStartDate()), "yyyy/MM/dd")
                + "-"
                + DateUtils.formatDate(new Date(contractDetails.getEndDate()), "yyyy/MM/dd");
        tvLeaseTerm.setText(String.valueOf(leaseTerm));

        mTVSurrenderDate.setText(DateUtils.formatDate(surrenderDate, "yyyy/MM/dd"));
        mTVRentReason.setText(String.valueOf(contractDetails.getReason()));
    }

    /**
     * 提交退租信息
     */
    private void submitRentApply() {

        // The shown name is turned back into a code under the key used to load the list; how an
        // unknown name maps is decided by the presenter.
        String reasonCode = dictPresenter.getCodeByName("1001005" ,mTVRentReason.getText().toString());
        showLoading();
        // The loading shown just above is hidden by whichever result callback runs.
        rentApplyPresenter.cancelContract(
               TAG,
               contractDetails.getId(),
               contractDetails.getRentContractCode(),
                this.surrenderDate,
                reasonCode,
                mETOtherReason.getText().toString());

    }
}
