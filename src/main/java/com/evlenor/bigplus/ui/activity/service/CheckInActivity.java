/*
 * Submits a student check-in. loadData shows the logged-in user's mobile number as read-only and
 * loads education types under dictionary key 1009555. Pickers fill the education name and entrance
 * year, and submit maps the name back to a code before sending it to CheckInPresenter with the
 * card, phone, school and entranceDate. On success, showCheckIn stores the result and asks
 * LoginPresenter for an account check, whose results reach the inner CheckInCallback. When the
 * check passes, the screen may show a countdown based on the returned score before finishing, and
 * it dispatches any pending logic code after a short delay.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.contract.view.TaskView;
import com.evlenor.bigplus.entity.service.CheckInEntity;
import com.evlenor.bigplus.presenter.CheckInPresenter;
import com.evlenor.bigplus.presenter.mine.LoginPresenter;
import com.evlenor.bigplus.presenter.others.FlexValuesPresenter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.LogicCodeBlock;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigplus.view.CheckInView;
import com.evlenor.bigplus.view.mine.MineStatusView;
import com.evlenor.bigplus.weiget.CountdownDialog;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.widget.ClearEditText;
import com.evlenor.bigpluslib.widget.dialog.ChoiceListDialog;
import com.evlenor.bigpluslib.widget.dialog.ChoiceTimeDialog;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CheckInActivity extends BaseActivity implements CheckInView, TaskView {
    @BindView(R.id.et_check_in_card_number)
    protected ClearEditText mCETCardNumber;
    @BindView(R.id.et_check_in_phone_number)
    protected ClearEditText mCETPhoneNumber;
    @BindView(R.id.et_check_in_real_name)
    protected ClearEditText mCETRealName;
    @BindView(R.id.et_check_in_school_name)
    protected ClearEditText mCETSchoolName;
    @BindView(R.id.tv_check_in_entrance_year)
    protected TextView mTVEntranceYear;
    @BindView(R.id.tv_check_in_education)
    protected TextView mTVEducation;
    @BindView(R.id.bt_sure)
    protected Button mBTSure;

    /**
     * Read from the launching intent; when true, finishWithResult sets RESULT_OK before finishing.
     */
    private boolean startForResult = false;

    private CheckInPresenter checkInPresenter;
    /**
     * Used only for its account-status check, and it reports to CheckInCallback rather than to
     * this activity.
     */
    private LoginPresenter checkInLoader;
    private FlexValuesPresenter dictPresenter; //查询入学类型参数

    /**
     * Null until a year is picked, and passed to checkIn as is.
     */
    private Date entranceDate;//入学日期
    private CheckInEntity checkInEntity;

    /**
     * -1 means nothing is pending; any other value is dispatched through LogicCodeBlock after a
     * successful account check.
     */
    private int logicCode = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_in;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        logicCode = intent.getIntExtra("extra_logic_code", -1);
        if (intent.hasExtra("extra_start_login_forresult")) {
            startForResult = intent.getBooleanExtra("extra_start_login_forresult", false);
        }
    }

    @Override
    protected void initViews() {
        checkInPresenter = new CheckInPresenter(this);
        checkInLoader = new LoginPresenter(new CheckInCallback());
        dictPresenter = new FlexValuesPresenter(this);
    }

    @Override
    protected void loadData() {
        mCETPhoneNumber.setText(String.valueOf(AppApplication.userData.getMobile()));
        mCETPhoneNumber.setEnabled(false);

        showLoading();
        //加载入学类型数据
        dictPresenter.loadFlexValues(TAG, "1009555");
    }

    private void submitCheckIn() {
        showLoading();
        // The button stays disabled until onCheckInFail re-enables it; on success the screen
        // finishes instead.
        mBTSure.setEnabled(false);

        String cardNumber = mCETCardNumber.getText().toString();
        String phoneNumber = mCETPhoneNumber.getText().toString();
        // The shown name is mapped to its code under the same key used to load the list.
        String education = dictPresenter.getCodeByName("1009555",mTVEducation.getText().toString());
        String schoolName = mCETSchoolName.getText().toString();
        checkInPresenter.checkIn(TAG, cardNumber, phoneNumber, education, entranceDate, schoolName);
    }

    @Override
    public void showCheckIn(CheckInEntity checkInEntity) {
        if (mCETPhoneNumber == null) {
            return;
        }
        // Stored so showScoreOrFinish can read the score once the account check that starts next
        // succeeds.
        this.checkInEntity = checkInEntity;
        checkInLoader.checkAccountStatus(TAG);
    }

    @Override
    public void onTaskDone() {
        if (mCETPhoneNumber == null) {
            return;
        }

        dismissLoading();
    }

    @Override
    public void onCheckInFail(String errorCode, String message) {
        // Checks mBTSure because it is used below and unbind nulls every bound view.
        if (mBTSure == null) {
            return;
        }
        dismissLoading();
        handleApiError(errorCode, message);
        mBTSure.setEnabled(true);
        // Restores the button label so the user can submit again.
        mBTSure.setText(getResources().getString(R.string.hint_student_auth));
    }

    @Override
    public void onTaskFail(String errorCode, String message) {
        if (mCETPhoneNumber == null) {
            return;
        }
        dismissLoading();
        handleApiError(errorCode, message);
    }

    @OnClick({R.id.ll_check_in_education, R.id.ll_check_in_entrance_year, R.id.bt_sure})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_check_in_education://入学类型
                showEducationPicker();
                break;

            case R.id.ll_check_in_entrance_year://入学时间
                showEntranceYearPicker();
                break;

            case R.id.bt_sure:
                submitCheckIn();
                break;

            default:
                break;
        }
    }


    private void showEducationPicker() {
        final List<String> educationNames = dictPresenter.getNames( "1009555");

        // With no loaded types, the hint text becomes the only item and a toast explains; the
        // dialog still opens.
        if(educationNames.size()==0) {
            educationNames.add(getString(R.string.hint_check_in_education));
            ToastUtils.showShort(R.string.toast_checkIn_education);
        }

        final ChoiceListDialog dialog = new ChoiceListDialog(this);
        dialog.setOnItemSelectListener(new ChoiceListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                dialog.resetPicker();
                mTVEducation.setText(String.valueOf(educationNames.get(position)));
            }
        });
        dialog.showItems(educationNames);
    }

    /**
     * 选择入学年份
     */
    private void showEntranceYearPicker() {
        final ChoiceTimeDialog dialog = new ChoiceTimeDialog(this);
        // The year range runs from the epoch year up to the current year, and the dialog opens on
        // the current year.
        dialog.setType(ChoiceTimeDialog.TYPE.YEAR)
                .setMinDate(new Date(0))
                .setMaxDate(new Date())
                .setOnDateSelectListener(new ChoiceTimeDialog.OnDateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        dialog.resetPickers();
                        entranceDate = date;
                        // Shows the picked year followed by a suffix taken from a string resource.
                        mTVEntranceYear.setText(String.valueOf(DateUtils.formatDate(date, "yyyy") + getResources().getString(R.string.hint_check_in_entrance_year)));
                    }
                })
                .showWithDate(new Date());
    }

    private void showScoreOrFinish() {
        // The countdown appears only when the entity asks for it and the score is not "0"; the
        // score is parsed with NumberUtils.parseLongOr using 0 as the fallback, and the screen
        // finishes when the countdown ends.
        if (checkInEntity != null && checkInEntity.isShowScore() && !"0".equals(checkInEntity.getScore())) {
            CountdownDialog.create(context)
                    .showCountdown(NumberUtils.parseLongOr(checkInEntity.getScore(), 0L))
                    .setCountdownDismissListener(new CountdownDialog.CountdownDismissListener() {
                        @Override
                        public void onCountdownFinished() {
                            finishWithResult();
                        }
                    });
        } else {
            finishWithResult();
        }
    }

    private void finishWithResult() {
        if (startForResult) {
            Intent data = new Intent();
            setResult(Activity.RESULT_OK, data);
        }

        finish();
    }

    /**
     * Receives LoginPresenter's results for this activity; showLoading is empty because submit
     * already showed loading, and hideLoading forwards to the activity.
     */
    private class CheckInCallback implements MineStatusView {

        @Override
        public void onLoginStepFail(String errorCode, String message) {
            if (mBTSure == null) {
                return;
            }
            dismissLoading();
            // A failed account check is reported like a failed check-in, so the button is
            // re-enabled and relabelled.
            onCheckInFail(errorCode, message);
        }

        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {
            CheckInActivity.this.hideLoading();
        }

        @Override
        public void onAccountChecked() {
            if (mBTSure == null) {
                return;
            }
            dismissLoading();
            ToastUtils.showShort(R.string.toast_check_in_success);
            showScoreOrFinish();

            // 延迟后分发登录前的待处理逻辑
            if (logicCode != -1) {
                // The 500 ms timer starts after showScoreOrFinish, which may already have finished
                // the screen, and the dispatch runs on the main thread.
                Observable.timer(500L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(l -> {
                            LogicCodeBlock.getInstance().dispatch(logicCode);
                        });
            }
        }

        @Override
        public void onSmsCodeFail(String message) {

        }
    }
}
