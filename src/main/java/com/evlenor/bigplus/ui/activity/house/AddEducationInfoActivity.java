/*
 * Collects the user's education details (level, school, major, enrolment and graduation dates)
 * into a lease contract received through the Intent, then passes that contract and the house
 * detail on to AddCertificationActivity. initData reads both extras and closes the screen if the
 * contract, the house detail or the app's cached user data is null. It loads education options
 * from the local flex-values table and fills each field from the contract, or else from the user
 * profile, copying any profile value back into the contract. The pickers write straight into the
 * shared leaseContract, and startDate links the two date pickers. A bus subscription made in
 * initEvents closes the screen on AddLeaseCloseEvent and is disposed in onDestroy.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.dao.cache.FlexValuesDao;
import com.evlenor.bigplus.event.token.AddLeaseCloseEvent;
import com.evlenor.bigplus.entity.house.HouseDetailEntity;
import com.evlenor.bigplus.entity.house.LeaseContractEntity;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.EmojiLengthFilter;
import com.evlenor.bigplus.utils.FlexValueUtils;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.widget.dialog.ChoiceListDialog;
import com.evlenor.bigpluslib.widget.dialog.ChoiceTimeDialog;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AddEducationInfoActivity extends BaseActivity {

    /**
     * Contract read from the Intent; the education picker and both date pickers write into it as
     * the user chooses, and submit sends it on to the next screen.
     */
    private LeaseContractEntity leaseContract;
    private HouseDetailEntity houseDetail;
    private UserDataEntity userData;
    /**
     * Options for the education picker; if the query returns null or an empty list, tapping the
     * education row does nothing.
     */
    private List<FlexValuesEntity> educationOptions;

    private Disposable subscription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_education_info;
    }

    @Override
    protected void initViews() {

    }

    /**
     * Education is the only required field. School and major are read from the text boxes only at
     * this point, so they can be empty strings. The next screen is started with request code 1000.
     */
    private void submitEducationInfo() {
        if (leaseContract.education == null){
            showToast("请选择学历");
        }else {
            leaseContract.schoolName = etSchoolName.getText().toString();
            leaseContract.majorName = etMajorName.getText().toString();

            AddCertificationActivity.launch(this,1000,leaseContract,houseDetail);
        }
    }

    /**
     * The extra keys used here must match those read back in initData, or that method finds null
     * and finishes at once.
     */
    public static void start(Activity activity, int requestCode, LeaseContractEntity contractEntity,HouseDetailEntity houseDetailEntity) {
        Intent intent = new Intent(activity, AddEducationInfoActivity.class);
        intent.putExtra("LeaseContractEntity",contractEntity);
        intent.putExtra("house_detail",houseDetailEntity);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void loadData() {

    }

    /**
     * Builds a list of display names and maps the chosen position back to an entity by matching
     * its name, so with duplicate names the first match wins. For example, with names ["A", "B"],
     * position 1 selects the entity named "B". The label's current text is passed as the
     * preselected item.
     */
    private void showEducationPicker() {
        if (educationOptions == null || educationOptions.isEmpty()) {
            return;
        }

        ChoiceListDialog dialog = new ChoiceListDialog(this);

        List<String> items = new ArrayList<>();
        for (FlexValuesEntity entity : educationOptions) {
            items.add(entity.name);
        }

        dialog.setOnItemSelectListener(new ChoiceListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                dialog.resetPicker();
                for (FlexValuesEntity entity : educationOptions) {
                    if (entity.name.equals(items.get(position))) {
                        leaseContract.education = entity;
                        break;
                    }
                }
                tvEducation.setText(leaseContract.education.name);
            }
        });
        dialog.showItemsWithSelected(items, tvEducation.getText().toString());
    }

    /**
     * The date fields default to the current time. startDate is both the opening date of the start
     * picker and the minimum of the end picker.
     */
    private Calendar calendar = Calendar.getInstance();
    private Date startDate = new Date();
    private Date endDate = new Date();

    /**
     * Refuses to open until an enrolment label is shown. The range runs from startDate to
     * DateUtils.getEndDateLimit(now). The picker opens at endDate, which starts as the current
     * time and changes only when a date is picked here.
     */
    private void showEndDatePicker() {
        if (TextUtils.isEmpty(tvStartTime.getText().toString().trim())){
            ToastUtils.showShort("请先选择入学日期");
            return;
        }
        ChoiceTimeDialog dialog = new ChoiceTimeDialog(this);
        dialog.setMinDate(startDate);
        dialog.setMaxDate(DateUtils.getEndDateLimit(new Date()));
        dialog.setType(ChoiceTimeDialog.TYPE.YEAR_MONTH_DAY).setOnDateSelectListener(new ChoiceTimeDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                dialog.resetPickers();
                endDate = date;
                calendar.setTime(date);
                // Stored with the timeText pattern, the same pattern initData uses to parse the
                // enrolment date back into startDate.
                leaseContract.eduEndTime = DateUtils.formatDate(date,getString(R.string.timeText));
                tvEndTime.setText(leaseContract.eduEndTime);
            }
        }).showWithDate(endDate);
    }

    private void showStartDatePicker() {
        ChoiceTimeDialog dialog = new ChoiceTimeDialog(this);
        // The epoch is the lower bound, so the start picker's range is capped only above, by
        // DateUtils.getStartDateLimit(now).
        dialog.setMinDate(new Date(0L));
        dialog.setMaxDate(DateUtils.getStartDateLimit(new Date()));
        dialog.setType(ChoiceTimeDialog.TYPE.YEAR_MONTH_DAY).setOnDateSelectListener(new ChoiceTimeDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                dialog.resetPickers();
                startDate = date;
                calendar.setTime(date);
                leaseContract.eduStartTime = DateUtils.formatDate(date,getString(R.string.timeText));
                tvStartTime.setText(leaseContract.eduStartTime);
            }
        }).showWithDate(startDate);
    }

    @BindView(R.id.et_school_name)
    EditText etSchoolName;

    @BindView(R.id.et_major_name)
    EditText etMajorName;

    @BindView(R.id.tv_education)
    TextView tvEducation;

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;

    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    /**
     * Each of the four bound click targets is sent to its picker or to submit.
     */
    @OnClick({R.id.select_edu, R.id.select_start_time, R.id.select_end_time, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_edu:
                showEducationPicker();
                break;
            case R.id.select_start_time:
                showStartDatePicker();
                break;
            case R.id.select_end_time:
                showEndDatePicker();
                break;
            case R.id.btn_submit:
                submitEducationInfo();
                break;
        }
    }

    @Override
    protected void initData() {
        // Keys match those written by start().
        leaseContract = (LeaseContractEntity) getIntent().getSerializableExtra("LeaseContractEntity");
        houseDetail = (HouseDetailEntity) getIntent().getSerializableExtra("house_detail");
        userData = AppApplication.userData;
        // Without all three objects none of the fields below can be filled, so the screen closes
        // before any view is touched.
        if (leaseContract == null || houseDetail == null || userData == null){
            super.finish();
            return;
        }

        // Education options come from the locally cached flex values
        educationOptions = new FlexValuesDao(getDatabaseHelper()).queryBySuperCode("1009555");

        etSchoolName.setFilters(new InputFilter[]{new EmojiLengthFilter(20)});
        etMajorName.setFilters(new InputFilter[]{new EmojiLengthFilter(20)});
        // For each field, a value already in the contract wins and the profile is the fallback.
        // The profile stores education as a code, which codeToName turns into the label shown
        // against the loaded options.
        if (leaseContract.education!=null){
            tvEducation.setText(leaseContract.education.name);
        }else {
            if (!TextUtils.isEmpty(userData.getEducation())){
                String eduName = FlexValueUtils.codeToName(userData.getEducation(), educationOptions);
                tvEducation.setText(eduName);
                leaseContract.education = new FlexValuesEntity(userData.getEducation(),eduName);
            }
        }

        // Only null counts as unset here, so an empty string already in the contract still wins
        // over the profile value.
        if (leaseContract.schoolName!=null){
            etSchoolName.setText(leaseContract.schoolName);
        }else {
            if (!TextUtils.isEmpty(userData.getSchoolName())){
                etSchoolName.setText(userData.getSchoolName());
                leaseContract.schoolName = userData.getSchoolName();
            }
        }

        if (leaseContract.majorName!=null){
            etMajorName.setText(leaseContract.majorName);
        }else {
            if (!TextUtils.isEmpty(userData.specialty)){
                etMajorName.setText(userData.specialty);
                leaseContract.majorName = userData.specialty;
            }
        }

        if (leaseContract.eduStartTime!=null){
            tvStartTime.setText(leaseContract.eduStartTime);
        }else {
            if (!TextUtils.isEmpty(userData.getEnrolDate())){
                tvStartTime.setText(userData.getEnrolDate());
                leaseContract.eduStartTime = userData.getEnrolDate();
            }
        }

        // Parses the enrolment text so the end picker's minimum matches it. If parsing fails,
        // startDate stays at the current time.
        if (leaseContract.eduStartTime!=null){
            try {
                startDate = new SimpleDateFormat(getString(R.string.timeText), Locale.getDefault()).parse(leaseContract.eduStartTime);
            } catch (ParseException ignored) {
            }
        }

        // The graduation text is shown but not parsed, so endDate keeps its default of the current
        // time.
        if (leaseContract.eduEndTime!=null){
            tvEndTime.setText(leaseContract.eduEndTime);
        }else {
            if (!TextUtils.isEmpty(userData.graduationDate)){
                tvEndTime.setText(userData.graduationDate);
                leaseContract.eduEndTime = userData.graduationDate;
            }
        }

    }

    @Override
    protected void initEvents() {
        super.initEvents();
        // An AddLeaseCloseEvent on the bus closes this screen through the base class finish.
        subscription = RxBus.getInstance().toObservable(AddLeaseCloseEvent.class).subscribe(new Consumer<AddLeaseCloseEvent>() {
            @Override
            public void accept(AddLeaseCloseEvent event) throws Exception {
                AddEducationInfoActivity.super.finish();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops AddLeaseCloseEvent delivery once the activity is gone.
        subscription.dispose();
    }
}
