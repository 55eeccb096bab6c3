/*
 * Collects a rental-reservation request and hands it to LeaseReservationPresenter, which reads
 * every field back through the getters here and answers through showCounties, showRentRanges,
 * onSubmitSuccess or showSubmitError. County and rent range come from dialogs built from presenter
 * lists. The lease type comes from dictionary "11011", loaded by FlexValuesPresenter, which
 * reports back through onTaskDone. loadData relies on dictPresenter already existing from
 * initData. It either locks the phone row to the logged-in mobile or shows the verification block.
 * The send-code label runs a 60-second countdown that onFinish and onDestroy share through the
 * countDownTimer field.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.request.LeaseReservationView;
import com.evlenor.bigplus.contract.view.TaskView;
import com.evlenor.bigplus.presenter.house.LeaseReservationPresenter;
import com.evlenor.bigplus.presenter.others.FlexValuesPresenter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.KeyboardResizeHelper;
import com.evlenor.bigpluslib.widget.FormRowRadioView;
import com.evlenor.bigpluslib.widget.FormRowView;
import com.evlenor.bigpluslib.widget.dialog.ChoiceListDialog;
import com.evlenor.bigpluslib.widget.dialog.ChoiceTimeDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Lease-reservation form. The presenter reads each field through the LeaseReservationView getters
 * below, and onTaskDone fills the type row once the "11011" dictionary is loaded.
 */
public class HelpFindHouseActivity extends BaseActivity implements LeaseReservationView, TaskView {
    @BindView(R.id.county_form_row)
    FormRowView countyFormRow;
    @BindView(R.id.price_formRow)
    FormRowView priceformRow;
    @BindView(R.id.type_formRow)
    FormRowRadioView typeFormRow;
    @BindView(R.id.name_formRow)
    FormRowView nameFormRow;
    @BindView(R.id.phone_formRow)
    FormRowView phoneFormRow;
    @BindView(R.id.company_formRow)
    FormRowView companyFormRow;
    @BindView(R.id.data_formRow)
    FormRowView dataFormRow;
    @BindView(R.id.ensure_tv)
    TextView ensureTv;
    @BindView(R.id.beiZhu_edt)
    EditText beiZhuEdt;
    @BindView(R.id.verification_edt)
    EditText verificationEdt;
    @BindView(R.id.verification_tip_tv)
    TextView verificationTipTv;
    @BindView(R.id.beizhu_num_tv)
    TextView beizhuNumTv;
    @BindView(R.id.verification_rl)
    RelativeLayout verificationRl;

    //数据操作层
    private LeaseReservationPresenter findHousePresenter;
    /**
     * Built with this activity as its TaskView, so dictionary loads end in onTaskDone or
     * onTaskFail. getLeaseType also uses it later to turn the chosen label back into a code.
     */
    private FlexValuesPresenter dictPresenter;
    /**
     * Both dialogs stay null until the presenter delivers a non-empty list, and are then kept and
     * re-shown for the life of the activity.
     */
    private ChoiceListDialog countyDialog;
    private ChoiceListDialog priceDialog;

    @Override
    protected void initData() {
        dictPresenter = new FlexValuesPresenter(this);
        KeyboardResizeHelper.assistActivity(this);
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        beiZhuEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter is rebuilt from the whole current text on each edit, so 12
                // characters show "12/250". This watcher only displays the count and never
                // shortens the text.
                beizhuNumTv.setText(editable.toString().length()+"/250");
            }
        });
    }

    @Override
    protected void initViews() {
        findHousePresenter = new LeaseReservationPresenter();
        // Attaching this view lets the presenter pull form values through the getters and push
        // lists and results back.
        findHousePresenter.attachView(this);
    }

    /**
     * Starts the form with no extras; all input is gathered on screen.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, HelpFindHouseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_find_house;
    }

    @Override
    protected void loadData() {
        // The load is tagged with TAG, and its result arrives asynchronously in onTaskDone.
        dictPresenter.loadFlexValues(TAG, "11011");
        // With a logged-in user, the phone row holds the account mobile and cannot be edited, so
        // getMobile returns that number and no code is needed. Without one, the phone is typed by
        // hand and the verification row must be visible.
        if (null != AppApplication.userData){
            verificationRl.setVisibility(View.GONE);
            phoneFormRow.setRightText(AppApplication.userData.getMobile());
            phoneFormRow.disableInput();
        }else {
            verificationRl.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.county_form_row, R.id.price_formRow, R.id.data_formRow, R.id.ensure_tv,R.id.verification_tip_tv})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.county_form_row:
                // The first tap only asks for the counties. showCounties builds and shows the dialog
                // when the list arrives, and later taps reuse that dialog.
                if (countyDialog == null) {
                    findHousePresenter.loadCounties();
                } else {
                    countyDialog.show();
                }
                break;
            case R.id.price_formRow:
                if (priceDialog == null) {
                    findHousePresenter.loadCityPrices();
                } else {
                    priceDialog.show();
                }
                break;
            case R.id.data_formRow:
                // Each tap builds a fresh picker, so no picker state carries over between taps.
                showDatePicker();
                break;

            case R.id.ensure_tv://提交预约
                // The presenter reads all fields at this moment through the getters. The outcome
                // comes back in onSubmitSuccess or showSubmitError.
                findHousePresenter.submitReservation();
                break;
            case R.id.verification_tip_tv:
                // The countdown starts only when the presenter reports that it sent a request. If
                // it refuses, the label stays tappable so the user can retry.
                if (findHousePresenter.sendVerificationCode()){
                    startVerificationCountDown();
                }
                break;
        }
        // Runs after the switch, so every bound id is tracked whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showDatePicker() {
        final ChoiceTimeDialog timePickerView = new ChoiceTimeDialog(this);
        timePickerView.setType(ChoiceTimeDialog.TYPE.YEAR_MONTH_DAY).setOnDateSelectListener(new ChoiceTimeDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                timePickerView.resetPickers();
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                // The row shows the date in the yyyy_mm_dd format, while the presenter receives
                // the fuller yyyy_mm_dd_hhmmss format. The picker opens on today through
                // showWithDate(new Date()).
                String showDateStr = DateUtils.formatDate(date, getString(R.string.yyyy_mm_dd));
                dataFormRow.setRightText(showDateStr);
                findHousePresenter.setOccupancyDate(DateUtils.formatDate(date, getString(R.string.yyyy_mm_dd_hhmmss)));
            }
        }).showWithDate(new Date());
    }

    @Override
    public void onSubmitSuccess() {
        ToastUtils.showShort("申请成功");
        // finish closes the form right after the toast, so a successful submit cannot be sent
        // twice from this screen.
        finish();
    }

    @Override
    public void onTaskDone() {
        // 字典类型
        List<String> typeNames = dictPresenter.getNames("11011");
        // Names are shown in dictionary order. Selecting index 0 means getLeaseType always has a
        // label to map, even if the user never touches the row.
        typeFormRow.setText(typeNames);
        typeFormRow.setRightSelectIndex(0);
    }

    private CountDownTimer countDownTimer;

    /**
     * Disabling and greying the label during the countdown keeps a second code request from being
     * sent before 60 seconds pass.
     */
    private void startVerificationCountDown(){
        verificationTipTv.setEnabled(false);
        verificationTipTv.setTextColor(getResources().getColor(R.color.color_cccccc));
        // Total 60000 ms with a tick every 1000 ms. Integer division shows whole seconds, so a
        // tick at 59400 ms prints "59 s".
        countDownTimer = new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long l) {
                verificationTipTv.setText(String.valueOf(l/1000+" s"));
            }

            @Override
            public void onFinish() {
                // Restores the enabled state, primary colour and original label so another code
                // can be requested.
                cancelCountDown();
                verificationTipTv.setEnabled(true);
                verificationTipTv.setTextColor(getResources().getColor(R.color.colorPrimary));
                verificationTipTv.setText(R.string.send_verification_code);
            }
        }.start();
    }

    private void cancelCountDown(){
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so later ticks do not write to views of a destroyed activity.
        cancelCountDown();
    }

    @Override
    public String getMobile() {
        return phoneFormRow.getRightText();
    }

    @Override
    public void showCounties(List<String> list) {
        // The listener captures this first list, so while the dialog exists, later county lists
        // from the presenter are ignored.
        if (list.size() != 0 && countyDialog == null) {
            countyDialog = new ChoiceListDialog(this);
            countyDialog.setOnItemSelectListener(new ChoiceListDialog.OnItemSelectListener() {
                @Override
                public void onItemSelected(int index) {
                    // The chosen label is shown in the row and passed to the presenter unchanged.
                    countyFormRow.setRightText(list.get(index));
                    findHousePresenter.selectCounty(list.get(index));
                }
            });
            countyDialog.showItems(list);
        }
    }

    @Override
    public String getCustomerName() {
        return nameFormRow.getRightText();
    }

    @Override
    public String getLeaseType() {
        // typeFormRow holds display names, so the selected name is mapped back to its code in
        // dictionary "11011" before submission.
        return dictPresenter.getCodeByName("11011", typeFormRow.getSelect());
    }

    @Override
    public String getRemark() {
        return beiZhuEdt.getText().toString().trim();
    }

    @Override
    public String getVerificationCode() {
        return verificationEdt.getText().toString().trim();
    }

    @Override
    public void showSubmitError(String code, String message) {
        // Error codes and messages are handled by the base activity's shared handleApiError.
        handleApiError(code, message);
    }

    @Override
    public void showRentRanges(List<String> list) {
        // Same rule as showCounties. An empty list keeps the next tap reloading, and the first
        // non-empty list is kept for good.
        if (list.size() != 0 && priceDialog == null) {
            priceDialog = new ChoiceListDialog(this);
            priceDialog.setOnItemSelectListener(new ChoiceListDialog.OnItemSelectListener() {
                @Override
                public void onItemSelected(int index) {
                    priceformRow.setRightText(list.get(index));
                    // The row keeps the full label, but the presenter gets it with every "元"
                    // removed, so "2000-3000元" becomes "2000-3000".
                    findHousePresenter.setRentRange(list.get(index).replace("元",""));
                }
            });
            priceDialog.showItems(list);
        }
    }

    @Override
    public void onTaskFail(String tag, String errMsg) {

    }

    @Override
    public String getCompanyAddress() {
        return companyFormRow.getRightText();
    }
}
