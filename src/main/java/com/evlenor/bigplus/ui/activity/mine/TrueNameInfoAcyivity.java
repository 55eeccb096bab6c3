/*
 * Screen where a signed-in user confirms their real name and identity-card number and picks an
 * enrolment year and an education level. initData fills the inputs from the app-wide user data,
 * and loadData asks the flex-values presenter for the education list. onTaskDone later maps the
 * user's stored education code to a display name. Pressing submit validates both inputs and posts
 * them with the mobile number and user id. On success it stores the new card number in the shared
 * user data, saves it to preferences, broadcasts it on RxBus and closes the screen.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.contract.view.TaskView;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.presenter.others.FlexValuesPresenter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.PhoneUtils;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.dialog.ChoiceListDialog;
import com.evlenor.bigpluslib.widget.dialog.ChoiceTimeDialog;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class TrueNameInfoAcyivity extends BaseActivity implements TaskView {

    @BindView(R.id.cardnum_edit)
    EditText cardnumEdit;
    @BindView(R.id.truename_edit)
    EditText truenameEdit;
    @BindView(R.id.eduTimeLayout)
    LinearLayout mEduTimeLayout;
    @BindView(R.id.eduTimeTv)
    TextView mEduTimeTv;
    @BindView(R.id.mEduLayout)
    LinearLayout mEduLayout;
    @BindView(R.id.mEduTv)
    TextView mEduTv;
    @BindView(R.id.mSchoolTv)
    TextView mSchoolTv;

    /**
     * Created in initViews; loadData, onClick and onTaskDone all use it, so initViews has to run
     * before any of them.
     */
    private FlexValuesPresenter educationPresenter;
    Activity activity = this;
    String customerName;
    /**
     * Same object as AppApplication.userData, assigned in initData; onTaskDone reads its education
     * code, so initData must have run by then.
     */
    UserDataEntity userData;
    /**
     * Starts as the stored card number and is replaced only after a submitted number passes
     * validation.
     */
    private String idCard;
    String mobile;
    String userId;


    @Override
    protected int getLayoutId() {
        // Keeps the keyboard closed when the screen opens, even though an edit field can take
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return R.layout.activity_commitinfo_layout;
    }

    @Override
    protected void loadData() {
        // This code string selects which value list the presenter loads; onClick and onTaskDone
        // use the same string, so all three must match.
        educationPresenter.loadFlexValues(TAG, "1009555");
    }

    @Override
    protected void initData() {
        userData = AppApplication.userData;
        customerName = userData.getCustomerName();
        if (!StringUtils2.isEmpty(customerName)) {
            truenameEdit.setText(customerName);
            // Moves the cursor to the end of the prefilled text so typing appends to it.
            truenameEdit.setSelection(customerName.length());
        }
        idCard = userData.getIdCard();
        if (!StringUtils2.isEmpty(idCard)) {
            cardnumEdit.setText(idCard);
            cardnumEdit.setSelection(idCard.length());
        }

        String schoolName = userData.getSchoolName();
        if (!TextUtils.isEmpty(schoolName)) {
            mSchoolTv.setText(schoolName);
        }
        String enrolDate = userData.getEnrolDate();
        if (!TextUtils.isEmpty(enrolDate)) {
            mEduTimeTv.setText(enrolDate);
        }
    }

    @Override
    protected void initViews() {
        educationPresenter = new FlexValuesPresenter(this);
    }


    /**
     * 提交实名信息接口
     */
    public void submitTrueName() {

        mobile = AppApplication.userData.getMobile();
        userId = AppApplication.userData.getId();
        Log.e("用户昵称", "用户昵称==》" + customerName);
        Log.e("mobile", "mobile==》" + mobile);
        Log.e("id", "id==》" + userId);
        customerName = truenameEdit.getText().toString().trim();
        // Both inputs are trimmed; an empty name, or a card number rejected by
        // PhoneUtils.isIdCard, shows a toast and returns before any request is sent.
        if (StringUtils2.isEmpty(customerName)) {
            ToastUtils.showShort("请输入真实姓名！");
            return;
        }
        String idCard = cardnumEdit.getText().toString().trim();
        if (!PhoneUtils.isIdCard(idCard)) {
            ToastUtils.showShort("身份证有误，请输入正确的身份证！");
            return;
        }
        // Copied to the field after validation because the success callback reads the field, not
        // this local.
        this.idCard = idCard;

        hideLoading();

        Map<String, Object> params = new HashMap<>();
        params.put("alias", customerName);
        params.put("idCard", idCard);
        params.put("mobile", mobile);
        // authCode is always sent as an empty string, and gotoPage carries this class's name.
        params.put("authCode", "");
        params.put("gotoPage", "TrueNameInfoAcyivity");
        params.put("id", userId);


        HttpClient.post(ApiUrls.getHost() + ApiUrls.validateUser, TAG, params, new HttpCallback<BaseResponse<Object>>() {
            @Override
            public void onError(String code, String msg) {
                showEmpty();
                handleApiError(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<Object> response, Call call, Response response2) {
                showEmpty();

                Log.e("实名信息提交返回", "====》" + response.data);


                // The card number is written into the shared user object in place, then persisted
                // under the login key and posted on RxBus before this screen finishes.
                UserDataEntity userData = AppApplication.userData;
                userData.setIdCard(TrueNameInfoAcyivity.this.idCard);
                SpUtils.putObject(SpUtils.loginUserDataKey, userData);
                ToastUtils.showShort("实名信息提交成功");
                RxBus.getInstance().post(userData);
                activity.finish();

            }
        });

    }


    @OnClick({R.id.eduTimeLayout, R.id.submit, R.id.mEduLayout})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:

                submitTrueName();
                break;

            case R.id.eduTimeLayout:
                final ChoiceTimeDialog timeDialog = new ChoiceTimeDialog(this);
                // Year mode with a selectable range from time zero of the Java epoch up to the
                // current moment.
                timeDialog.setMinDate(new Date(0));
                timeDialog.setMaxDate(new Date());
                timeDialog.setType(ChoiceTimeDialog.TYPE.YEAR)
                        .setOnDateSelectListener(new ChoiceTimeDialog.OnDateSelectListener() {
                            @Override
                            public void onDateSelected(Date date) {
                                timeDialog.resetPickers();
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);

                                // The picked date is formatted with the birthdayformat string
                                // resource before being shown.
                                String format = DateUtils.format(date, getString(R.string.birthdayformat));
                                mEduTimeTv.setText(format);
                            }
                        })
                        .showWithDate(new Date());
                break;
            case R.id.mEduLayout:
                final List<String> items = educationPresenter.getNames("1009555");
                // An empty list means the values are not available; a placeholder is appended, a
                // load-failed toast is shown, and no dialog opens.
                if (items.size() == 0) {
                    items.add(getString(R.string.error_load));
                    ToastUtils.showShort(R.string.load_failed_tips);
                    return;
                }
                final ChoiceListDialog listDialog = new ChoiceListDialog(this);
                listDialog.setOnItemSelectListener(new ChoiceListDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        listDialog.resetPicker();
                        // The position indexes the same list passed to showItems, so the chosen
                        // name goes into the education text view.
                        mEduTv.setText(items.get(position));
                    }
                });

                listDialog.showItems(items);
                break;
        }
    }


    @Override
    public void onTaskDone() {
        // Runs once the presenter finishes loading; it turns the user's stored education code into
        // its name in that list, and leaves the text unchanged when no name is found.
        String educationName = educationPresenter.getNameByCode("1009555", userData.getEducation());
        if (!TextUtils.isEmpty(educationName)) {
            mEduTv.setText(educationName);
        }
    }

    @Override
    public void onTaskFail(String code, String msg) {

    }
}
