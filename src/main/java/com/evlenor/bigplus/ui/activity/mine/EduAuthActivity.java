/*
 * Lets the user fill in an education record (level, school, major, enrolment and graduation dates)
 * on a UserDataEntity passed through the intent extra "user_info", then sends it to the
 * updateUserInfo endpoint. start puts the entity into the intent. initData reads it back, loads
 * the education options from the local flex-values table and fills the views. Each picker writes
 * its choice into the shared userInfo object as well as onto the screen, so userInfo is the one
 * state the submit step reads. Submission goes through a confirmation dialog. On success the
 * screen closes and posts a refresh event plus the updated entity on RxBus.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.cache.FlexValuesDao;
import com.evlenor.bigplus.entity.mine.InfoCompleteEntity;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.event.mine.MineRefreshEvent;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.EmojiLengthFilter;
import com.evlenor.bigplus.utils.FlexValueUtils;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.widget.dialog.ChoiceListDialog;
import com.evlenor.bigpluslib.widget.dialog.ChoiceTimeDialog;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Screen for adding or updating the user's education record. It edits the UserDataEntity passed in
 * by start, then submits it to updateUserInfo.
 */
public class EduAuthActivity extends BaseActivity {
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.et_school_name)
    EditText etSchoolName;
    @BindView(R.id.et_major_name)
    EditText etMajorName;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.btn_sure)
    Button btnSure;

    /**
     * Kept as a field so the dialog's cancel callback can reach the instance and dismiss it.
     */
    private CommonDialog confirmDialog;
    /**
     * Pairs each display name with its code. It is used both to show the stored code as a name and
     * to fill the picker. When it is null or empty, the education row does nothing on click.
     */
    private List<FlexValuesEntity> educationOptions;

    //入学时间选择
    private Calendar enrolCalendar = Calendar.getInstance();
    /**
     * Starts as the moment the screen opened and is not parsed from the stored enrolment date.
     * Until the user picks an enrolment date in this session, the graduation picker's lower bound
     * and the enrolment picker's initial date are that opening time.
     */
    private Date enrolDate = new Date();

    //毕业时间选择
    private Date graduationDate = new Date();

    //个人信息
    private UserDataEntity userInfo;


    /**
     * The extra key "user_info" must match the key initData reads back with getSerializableExtra.
     */
    public static void start(Activity ac, UserDataEntity userDataEntity) {
        Intent intent = new Intent(ac, EduAuthActivity.class);
        intent.putExtra("user_info", userDataEntity);
        ac.startActivity(intent);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        // Without an entity there is nothing to edit, so the screen closes and returns before
        // touching any view.
        userInfo = (UserDataEntity) getIntent().getSerializableExtra("user_info");
        if (userInfo == null) {
            finish();
            return;
        }
        // The null check means the table is queried only on the first initData call for this
        // instance.
        if (educationOptions == null) {
            educationOptions = new FlexValuesDao(getDatabaseHelper()).queryBySuperCode("1009555");
        }
        // Both text fields get an EmojiLengthFilter with a limit of 20. Setting the filter array
        // replaces any filters the layout declared.
        etSchoolName.setFilters(new InputFilter[]{new EmojiLengthFilter(20)});
        etMajorName.setFilters(new InputFilter[]{new EmojiLengthFilter(20)});
        // The stored education code is shown through its option name. Whether a code is already
        // present also decides the button label: one label for updating an existing record,
        // another for a first entry.
        if (!TextUtils.isEmpty(userInfo.getEducation())) {
            tvEducation.setText(FlexValueUtils.codeToName(userInfo.getEducation(), educationOptions));
            btnSure.setText("更新");
        } else {
            btnSure.setText("确定");
        }
        if (!TextUtils.isEmpty(userInfo.getSchoolName())) {
            etSchoolName.setText(userInfo.getSchoolName());
        }
        // The specialty and graduationDate fields are read and written directly, while the other
        // values go through getters and setters.
        if (!TextUtils.isEmpty(userInfo.specialty)) {
            etMajorName.setText(userInfo.specialty);
        }

        if (!TextUtils.isEmpty(userInfo.getEnrolDate())) {
            tvStartTime.setText(userInfo.getEnrolDate());
        }

        if (!TextUtils.isEmpty(userInfo.graduationDate)) {
            tvEndTime.setText(userInfo.graduationDate);
        }

    }

    @Override
    protected void loadData() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edu_auth;
    }


    /**
     * A single handler serves all four click targets and dispatches on the view id.
     */
    @OnClick({R.id.ll_education, R.id.ll_start_time, R.id.ll_end_time, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_education:
                showEducationPicker();
                break;
            case R.id.ll_start_time: //入学日期
                showEnrolDatePicker();
                break;
            case R.id.ll_end_time: //毕业日期
                showGraduationDatePicker();
                break;
            case R.id.btn_sure:
                confirmSubmit();
                break;
            default:
        }
    }

    /**
     * 选择学历
     */
    private void showEducationPicker() {
        ChoiceListDialog choiceListDialog = null;
        // With no options loaded the method does nothing. No dialog is created and no message is
        // shown.
        if (educationOptions != null && !educationOptions.isEmpty()) {
            choiceListDialog = new ChoiceListDialog(this);
            final List<String> names = new ArrayList<>();
            for (FlexValuesEntity vEntity : educationOptions) {
                names.add(vEntity.name);
            }
            // A final copy is needed so the anonymous listener can call resetPicker on the same
            // dialog.
            final ChoiceListDialog picker = choiceListDialog;
            choiceListDialog.setOnItemSelectListener(new ChoiceListDialog.OnItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    picker.resetPicker();
                    // The selected name is matched back to its entry to recover the code, and the
                    // first entry with that name wins. For example, picking position 2 takes
                    // names[2], finds the option with that name, stores its code in userInfo and
                    // shows its name.
                    for (FlexValuesEntity entity : educationOptions) {
                        if (entity.name.equals(names.get(position))) {
                            userInfo.setEducation(entity.code);
                            tvEducation.setText(entity.name);
                            break;
                        }
                    }
                }
            });

            // The current label on screen preselects the matching item, so reopening the picker
            // starts at the earlier choice.
            choiceListDialog.showItemsWithSelected(names, tvEducation.getText().toString());
        }
    }

    /**
     * 入学日期
     */
    private void showEnrolDatePicker() {
        final ChoiceTimeDialog dialog = new ChoiceTimeDialog(this);
        // Enrolment can range from the epoch (new Date(0)) up to the bound
        // DateUtils.getMaxStartDate computes from the current time.
        dialog.setMinDate(new Date(0));
        dialog.setMaxDate(DateUtils.getMaxStartDate(new Date()));
        dialog.setType(ChoiceTimeDialog.TYPE.YEAR_MONTH_DAY).setOnDateSelectListener(new ChoiceTimeDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                dialog.resetPickers();
                // The chosen date is kept raw in enrolDate, which later becomes the graduation
                // picker's minimum. It is also formatted with R.string.timestamp_new1 into
                // userInfo, so the screen shows exactly the string that will be submitted.
                enrolDate = date;
                enrolCalendar.setTime(date);
                userInfo.setEnrolDate(DateUtils.format(date, getString(R.string.timestamp_new1)));
                tvStartTime.setText(userInfo.getEnrolDate());
            }
        }).showWithDate(enrolDate);
    }

    /**
     * 毕业日期
     */
    private void showGraduationDatePicker() {
        // Graduation cannot be picked until the start-time label has text. That text can come from
        // the stored record or from a pick made in this session.
        if (TextUtils.isEmpty(tvStartTime.getText().toString().trim())) {
            ToastUtils.showShort("请先选择入学日期");
            return;
        }

        final ChoiceTimeDialog dialog = new ChoiceTimeDialog(this);
        //获得入学时间
        dialog.setMinDate(enrolDate);
        // The upper bound comes from DateUtils.getMaxEndDate applied to the current time. The
        // lower bound on the line above is the enrolment date.
        dialog.setMaxDate(DateUtils.getMaxEndDate(new Date()));
        dialog.setType(ChoiceTimeDialog.TYPE.YEAR_MONTH_DAY).setOnDateSelectListener(new ChoiceTimeDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                dialog.resetPickers();
                graduationDate = date;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // The same formatted string is stored for submission and shown on screen.
                userInfo.graduationDate = DateUtils.format(date, getString(R.string.timestamp_new1));
                tvEndTime.setText(userInfo.graduationDate);
            }
        }).showWithDate(graduationDate);
    }

    /**
     * 确认并提交
     */
    private void confirmSubmit() {
        // Education is the only required value. School and major are copied from the text fields
        // only at this point, so typed text reaches userInfo only when the button is pressed, and
        // either date may still be empty.
        if (TextUtils.isEmpty(userInfo.getEducation())) {
            showToast("请选择学历");
        } else {
            userInfo.setSchoolName(etSchoolName.getText().toString());
            userInfo.specialty = etMajorName.getText().toString();
            confirmDialog = new CommonDialog(context);
            confirmDialog.showWithoutSubTitle("确定提交信息？", "", "取消", "确定",
                    true, new CommonDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The confirm path does not dismiss the dialog here, unlike the cancel
                            // path below.
                            submitEduInfo();
                        }

                        @Override
                        public void cancel() {
                            confirmDialog.dismiss();
                        }
                    });
        }
    }

    /**
     * 提交学历信息
     */
    public void submitEduInfo() {
        // The five values are sent as they stand in userInfo. A date the user never picked is sent
        // as whatever the record held, which may be null.
        Map<String, Object> params = new HashMap<>();
        params.put("education", userInfo.getEducation());
        params.put("schoolName", userInfo.getSchoolName());
        params.put("specialty", userInfo.specialty);
        params.put("enrolDate", userInfo.getEnrolDate());
        params.put("graduationDate", userInfo.graduationDate);

        hideLoading();
        HttpClient.request(ApiUrls.getHost() + ApiUrls.updateUserInfo, TAG, params, new HttpCallback<BaseResponse<InfoCompleteEntity>>() {
            @Override
            public void onFailure(String code, String message) {
                showEmpty();
                handleApiError(code, message);
            }

            @Override
            public void onResult(BaseResponse<InfoCompleteEntity> result, Call call, Response response) {
                // The screen finishes first. The entity is marked complete (educationFinish = 1)
                // before it is posted, so subscribers receiving it see the updated flag.
                showEmpty();
                finish();
                userInfo.educationFinish = 1;
                RxBus.getInstance().post(new MineRefreshEvent());
                RxBus.getInstance().post(userInfo);
            }
        });
    }

}
