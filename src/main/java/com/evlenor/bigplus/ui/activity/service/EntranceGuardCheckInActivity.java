/*
 * Screen where the user enters card number, phone, education and school and submits them as a
 * check-in through CheckInPresenter. initViews creates the two presenters. loadData fills the
 * phone field from the logged-in user's data, locks it, and asks FlexValuesPresenter to load the
 * value list for code "1009555". submitCheckIn uses that same code to turn the education name
 * shown in mTVEducation back into a code. The presenters answer through CheckInView and TaskView,
 * and every callback first checks a bound view for null and returns if it is, so results that
 * arrive after the views are unbound are ignored.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.view.CheckInView;
import com.evlenor.bigplus.contract.view.TaskView;
import com.evlenor.bigplus.entity.service.CheckInEntity;
import com.evlenor.bigplus.presenter.CheckInPresenter;
import com.evlenor.bigplus.presenter.others.FlexValuesPresenter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.widget.ClearEditText;

import java.util.Date;

/**
 * 门禁签到
 */

public class EntranceGuardCheckInActivity extends BaseActivity implements CheckInView, TaskView {

    @BindView(R.id.bt_sure)
    protected Button mBTSure;

    @BindView(R.id.et_real_name)
    protected ClearEditText mCETRealName;
    @BindView(R.id.et_card_number)
    protected ClearEditText mCETCardNumber;
    @BindView(R.id.et_phone_number)
    protected ClearEditText mCETPhoneNumber;
    @BindView(R.id.et_school_name)
    protected ClearEditText mCETSchoolName;

    @BindView(R.id.tv_education)
    protected TextView mTVEducation;
    @BindView(R.id.tv_entrance_year)
    protected TextView mTVEntranceYear;
    private CheckInPresenter checkInPresenter;


    private FlexValuesPresenter flexValuesPresenter;

    private CheckInEntity checkInInfo;

    private Date checkInDate;


    @Override
    public void onTaskFail(String errorCode, String message) {
        if (mCETPhoneNumber == null) {
            return;
        }

        showEmpty();
        handleApiError(errorCode, message);
    }

    @Override
    public void onTaskDone() {
        if (mCETPhoneNumber == null) {
            return;
        }

        showEmpty();
    }

    @Override
    protected void initViews() {
        checkInPresenter = new CheckInPresenter(this);
        flexValuesPresenter = new FlexValuesPresenter(this);

    }

    @Override
    protected void loadData() {
        // The phone number comes from the logged-in user and is made read-only, so the check-in
        // sends that number rather than one the user typed.
        mCETPhoneNumber.setText(String.valueOf(AppApplication.userData.getMobile()));
        mCETPhoneNumber.setEnabled(false);

        hideLoading();

        // Loads the list behind the education field; getCodeByName in submitCheckIn depends on it
        // being loaded under the same code.
        flexValuesPresenter.loadFlexValues(BaseActivity.TAG, "1009555");
    }

    @Override
    public void showCheckIn(CheckInEntity checkIn) {
        if (mCETPhoneNumber == null) {
            return;
        }

        checkInInfo = checkIn;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entrance_guard_check_in;
    }

    @OnClick({R.id.bt_sure})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_sure:
                submitCheckIn();
                break;

            default:
                break;
        }
    }

    /**
     * The button that submitCheckIn disabled is enabled again and its label reset, so the user can
     * retry after a failure.
     */
    @Override
    public void onCheckInFail(String errorCode, String message) {
        if (mBTSure == null) {
            return;
        }

        showEmpty();
        handleApiError(errorCode, message);

        mBTSure.setEnabled(true);
        mBTSure.setText(getResources().getString(R.string.check_in));
    }

    /**
     * Disabling the submit button until a failure callback re-enables it blocks a second
     * submission while one is pending.
     */
    private void submitCheckIn() {
        hideLoading();

        mBTSure.setEnabled(false);

        String cardNumber = mCETCardNumber.getText().toString();
        String telephoneNumber = mCETPhoneNumber.getText().toString();
        String educationName = mTVEducation.getText().toString();

        // Maps the displayed education name back to its code, using the list loaded in loadData.
        String education = flexValuesPresenter.getCodeByName("1009555", educationName);
        String schoolName = mCETSchoolName.getText().toString();

        checkInPresenter.checkIn(BaseActivity.TAG, cardNumber, telephoneNumber, education, checkInDate, schoolName);
    }


}
