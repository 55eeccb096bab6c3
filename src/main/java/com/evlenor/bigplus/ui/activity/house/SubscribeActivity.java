/*
 * Collects a rental viewing booking and posts it to the reservation endpoint. The booking holds a
 * name, a phone number, an optional SMS code, a visit date, a guide gender, a remark and three
 * coded preferences. The base class hooks set things up: initData reads the house from the intent
 * and defaults the date to today, setListeners wires the remark counter and keyboard listener, and
 * loadData prefills a logged-in user's name and phone and hides the code row. Clicks go through
 * onViewClicked to the date and option pickers, the gender toggle, code sending or
 * submitSubscribe. The option lists are read lazily from the local FlexValuesDao by a parent code
 * and cached in fields. The picked entities' codes are what gets submitted.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.cache.FlexValuesDao;
import com.evlenor.bigplus.entity.house.HouseDetailEntity;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.EmojiLengthFilter;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.SmsCodeTimer;
import com.evlenor.bigpluslib.widget.dialog.ChoiceListDialog;
import com.evlenor.bigpluslib.widget.dialog.ChoiceTimeDialog;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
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
 * 租房预约
 */
public class SubscribeActivity extends BaseActivity {
    //姓名
    @BindView(R.id.subscribe_name)
    EditText subscribeName;
    //电话
    @BindView(R.id.subscribe_phone)
    EditText subscribePhone;
    /**
     * Row holding the SMS code input. loadData hides it for logged-in users, and submitSubscribe
     * requires a code only while this row is visible.
     */
    @BindView(R.id.auth_number_code_rl)
    RelativeLayout authNumberCodeRl;
    //验证码
    @BindView(R.id.auth_number_code)
    EditText authNumberCode;
    /**
     * Passed to the SmsCodeTimer in initData, which drives this button during the countdown.
     */
    @BindView(R.id.auth_send_code)
    Button authSendCode;
    //预约日期
    @BindView(R.id.subscribe_date)
    TextView subscribeDate;
    //预约带看
    @BindView(R.id.reserve_step_type_man_img)
    ImageView reserverStepTypeManImg;//默认男
    @BindView(R.id.reserve_step_type_woman_img)
    ImageView reserverStepTypeWomanImg;
    @BindView(R.id.reserve_step_type_man_tv)
    TextView reserverStepTypeManTv;
    @BindView(R.id.reserve_step_type_woman_tv)
    TextView reserverStepTypeWomanTv;
    //预约备注
    @BindView(R.id.subscribe_remark)
    EditText subscribeRemark;
    @BindView(R.id.subscribe_remark_num)
    TextView subscribeRemarkNum;
    //意向租金
    @BindView(R.id.subscribe_intentional_rent)
    TextView subscribeIntentionalRent;
    //预计入住时间
    @BindView(R.id.subscribe_checkin_date)
    TextView subscribeCheckinDate;
    //预计入住租期
    @BindView(R.id.subscribe_stayin_lease)
    TextView subscribeStayinLease;

    @BindView(R.id.subscribe_tips)
    TextView mTvTips;

    /**
     * 0 means the man option and 1 the woman option. Only setReserverGender writes it, and
     * submitSubscribe sends it as "gender".
     */
    private int gender = 0;//预约人的性别;
    /**
     * Used only by the truncation in afterTextChanged. The EmojiLengthFilter and the over-limit
     * counter text use a literal 200 instead of this field.
     */
    private int maxRemarkLength = 200;
    /**
     * Filled from the "house" extra in initData. start() is the launcher that puts it there.
     */
    private HouseDetailEntity houseDetail;
    private SmsCodeTimer countDownTimer;
    /**
     * Visit date formatted with the R.string.yyyy_mm_dd pattern. It defaults to today in initData,
     * is replaced by the date dialog, and is sent as strReservationDate.
     */
    private String reserveDate;
    /**
     * Last counter text built by the remark watcher. When the text is over the limit, the watcher
     * writes the fixed "200" version instead of the current length.
     */
    private String remarkCountText;
    /**
     * Guards the truncate-and-toast branch of the remark watcher against running again while its
     * own setText re-enters the watcher.
     */
    private boolean remarkOverLimit = false;

    /**
     * Option lists stay null until their picker is first opened. They are then queried once by
     * parent code and reused.
     */
    private List<FlexValuesEntity> intentionalRentOptions;
    private List<FlexValuesEntity> checkinDateOptions;
    private List<FlexValuesEntity> stayinLeaseOptions;

    /**
     * Entries the user picked. They stay null until chosen, and submitSubscribe refuses to send
     * while any of the three is null. Their code fields are what is submitted.
     */
    private FlexValuesEntity selectedIntentionalRent;
    private FlexValuesEntity selectedCheckinDate;
    private FlexValuesEntity selectedStayinLease;

    /**
     * 设置预约人性别
     *
     * @param isMan
     */
    private void setReserverGender(boolean isMan) {
        // Each branch sets all four views, highlighting one side and greying the other. The result
        // therefore does not depend on the previous selection.
        if (isMan) {
            gender = 0;
            reserverStepTypeManTv.setTextColor(ContextCompat.getColor(this, R.color.color_FF6035));
            reserverStepTypeManImg.setBackgroundResource(R.drawable.ic_subscribe_select);
            reserverStepTypeWomanTv.setTextColor(ContextCompat.getColor(this, R.color.color_30313E));
            reserverStepTypeWomanImg.setBackgroundResource(R.drawable.ic_subscribe_unselect);
        } else {
            gender = 1;
            reserverStepTypeWomanTv.setTextColor(ContextCompat.getColor(this, R.color.color_FF6035));
            reserverStepTypeWomanImg.setBackgroundResource(R.drawable.ic_subscribe_select);
            reserverStepTypeManTv.setTextColor(ContextCompat.getColor(this, R.color.color_30313E));
            reserverStepTypeManImg.setBackgroundResource(R.drawable.ic_subscribe_unselect);
        }
    }

    /**
     * Driven by the soft-input listener. A height of 0 is treated as the keyboard being closed, so
     * the tips show only while no keyboard is up.
     */
    private void setTipsVisibility(int keyBoardHeight) {
        if (keyBoardHeight == 0) {
            mTvTips.setVisibility(View.VISIBLE);
        } else {
            mTvTips.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscribe;
    }

    @Override
    protected void initViews() {

    }

    /**
     * HouseDetailEntity travels as a Serializable extra under "house", matching the
     * getSerializableExtra read in initData.
     */
    public static void start(Context mContext, HouseDetailEntity houseDetail) {
        Intent intent = new Intent(mContext, SubscribeActivity.class);
        intent.putExtra("house", houseDetail);
        mContext.startActivity(intent);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("house")) {
            houseDetail = (HouseDetailEntity) intent.getSerializableExtra("house");
        }
        // Countdown of 60 000 ms ticking every 1 000 ms, bound to the send-code button.
        // sendAuthCode starts it only after a successful send.
        countDownTimer = new SmsCodeTimer(60 * 1000, 1000, authSendCode);
        // Today's date is the default, so the date check in submitSubscribe passes even if the
        // dialog is never opened.
        reserveDate = DateUtils.formatDate(new Date(), getString(R.string.yyyy_mm_dd));
        subscribeDate.setText(reserveDate);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        //设置预约备注最大字符数
        subscribeRemarkNum.setText(String.format(getResources().getString(R.string.remaining_length), "0"));
        // Replaces any existing input filters on the remark field with a single 200-limit
        // EmojiLengthFilter.
        subscribeRemark.setFilters(new InputFilter[]{new EmojiLengthFilter(200)});
        subscribeRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts UTF-16 chars via String.length, which is not necessarily the way
                // EmojiLengthFilter counts.
                int len = s.toString().length();
                // Example: with 205 chars, remarkOverLimit is set and the text is cut to the first
                // 200. That setText re-enters this watcher with a length of 200, which takes the
                // else branch and clears the flag again. The outer call then writes the "200"
                // counter and shows the toast.
                if (len > maxRemarkLength) {//如果输入的文字大于N，则取N个字符
                    if (!remarkOverLimit) {//只有一次弹框
                        remarkOverLimit = true;
                        subscribeRemark.setText(s.toString().substring(0, maxRemarkLength));
                        remarkCountText = String.format(getResources().getString(R.string.remaining_length), "200");
                        showStatus(R.string.word_number_over_limit);
                    }
                } else {//显示剩余字符数
                    remarkCountText = String.format(getResources().getString(R.string.remaining_length), len + "");
                    remarkOverLimit = false;
                }
                subscribeRemarkNum.setText(remarkCountText);
            }
        });
        // The height reported by KeyboardUtils decides whether the tips line is shown.
        KeyboardUtils.registerSoftInputChangedListener(this, height -> {
            setTipsVisibility(height);
        });
    }

    @OnClick({R.id.auth_send_code, R.id.subscribe_date_layout, R.id.reserve_step_type_man_img, R.id.reserve_step_type_man_tv,
            R.id.reserve_step_type_woman_img, R.id.reserve_step_type_woman_tv, R.id.subscribe_intentional_rent_layout, R.id.subscribe_checkin_date_layout,
            R.id.subscribe_stayin_lease_layout, R.id.submit})
    public void onViewClicked(View view) {
        // Every id bound in the annotation has its own branch. The two image-and-text pairs share
        // a branch so that either view toggles the gender.
        switch (view.getId()) {
            case R.id.subscribe_date_layout://预约日期
                ChoiceTimeDialog dialog = new ChoiceTimeDialog(this);
                // The minimum date is now, so past days cannot be chosen. The dialog opens
                // positioned at today.
                dialog.setType(ChoiceTimeDialog.TYPE.YEAR_MONTH_DAY).setMinDate(new Date())
                        .setOnDateSelectListener(new ChoiceTimeDialog.OnDateSelectListener() {
                            @Override
                            public void onDateSelected(Date date) {
                                // Resets the dialog's pickers before the selection is stored, then
                                // updates reserveDate and the shown text together so both stay in
                                // step.
                                dialog.resetPickers();
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                reserveDate = DateUtils.formatDate(date, getString(R.string.yyyy_mm_dd));
                                subscribeDate.setText(reserveDate);
                                // Switches the date text to the color_333333 colour once the user
                                // has picked a date.
                                subscribeDate.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                            }
                        }).showWithDate(new Date());
                break;
            case R.id.subscribe_intentional_rent_layout://意向租金
                showIntentionalRentPicker();
                break;
            case R.id.subscribe_checkin_date_layout://预计入住时间
                showCheckinDatePicker();
                break;
            case R.id.subscribe_stayin_lease_layout://预计入住租期
                showStayinLeasePicker();
                break;
            case R.id.reserve_step_type_man_img://预约带看 男
            case R.id.reserve_step_type_man_tv://预约带看 男
                setReserverGender(true);
                break;
            case R.id.reserve_step_type_woman_img://预约带看 女
            case R.id.reserve_step_type_woman_tv://预约带看 女
                setReserverGender(false);
                break;
            case R.id.auth_send_code://获取验证码
                // The tracking event fires before the phone number is validated, so it is recorded
                // even for numbers that sendAuthCode rejects.
                SensorDataHelper.INSTANCE.trackGetVerifyCode("预约");
                sendAuthCode(subscribePhone.getText().toString().trim());
                break;
            case R.id.submit:
                submitSubscribe();
                break;
        }
    }

    /**
     * 获取验证码
     */
    public void sendAuthCode(String tel) {
        // Only a non-empty string of exactly 11 characters is sent; the characters are not checked
        // for digits. For example, a 10-character entry gets the toast and no request is made.
        if (!StringUtils2.isEmpty(tel) && tel.length() == 11) {
            Map<String, Object> map = new HashMap<>();
            map.put("mobile", tel);
            hideLoading();
            // Posts {"mobile": tel} to the send-code endpoint. Each callback calls showEmpty
            // before toasting.
            HttpClient.request(ApiUrls.getHost() + ApiUrls.sendCode, this, map, new HttpCallback<BaseResponse<Void>>() {
                @Override
                public void onError(String code, String msg) {
                    super.onError(code, msg);
                    showEmpty();
                    showToast("发送验证码失败，请稍后重试！");
                }

                @Override
                public void onSuccess(BaseResponse<Void> data, Call call, Response response) {
                    showToast("发送验证码成功，请注意查看手机短信！");
                    showEmpty();
                    // Starting the timer only here means a failed send leaves the countdown idle.
                    countDownTimer.start();
                }
            });
        } else {
            showToast("请输入正确手机号！");
        }
    }

    private void submitSubscribe() {
        // Checks run in this order and stop at the first failure, which shows a toast and sends
        // nothing: name, 11-character phone, code (only while the row is visible), date, then the
        // three picked options.
        if (TextUtils.isEmpty(subscribeName.getText().toString().trim())) {
            ToastUtils.showShort(R.string.please_enter_customer_name);
        } else if (TextUtils.isEmpty(subscribePhone.getText().toString().trim()) ||
                subscribePhone.getText().toString().trim().length() != 11) {
            ToastUtils.showShort(R.string.please_enter_correct_phone);
        } else if (authNumberCodeRl.getVisibility() == View.VISIBLE &&
                TextUtils.isEmpty(authNumberCode.getText().toString().trim())) {
            ToastUtils.showShort(R.string.notice_auth_code_null);
        } else if (TextUtils.isEmpty(subscribeDate.getText().toString().trim())) {
            ToastUtils.showShort(R.string.notice_reserve_date_null);
        } else if (selectedIntentionalRent == null) {
            ToastUtils.showShort("请选择意向租金");
        } else if (selectedCheckinDate == null) {
            ToastUtils.showShort("请选择预计入住时间");
        } else if (selectedStayinLease == null) {
            ToastUtils.showShort("请选择预计入住租期");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("gender", gender);
            // Entrusted houses send houseEntrustId, roomId and houseNum, and use rentAmountDemand
            // as both rentMax and rentMin. Other listings send buildId and buildName, with rentMin
            // and rentMax taken from minPrice and maxPrice.
            if (ObjectUtils.isNotEmpty(houseDetail.house.houseEntrustId)) {
                map.put("houseEntrustId", houseDetail.house.houseEntrustId);
                map.put("houseFullName", houseDetail.house.houseAddress);
                map.put("houseNum", houseDetail.house.houseNum);
                map.put("projectId", houseDetail.house.projectId);
                map.put("rentMax", houseDetail.house.rentAmountDemand);
                map.put("rentMin", houseDetail.house.rentAmountDemand);
                map.put("roomId", houseDetail.house.roomId);
            } else {
                map.put("houseFullName", houseDetail.house.buildName);
                map.put("buildId", houseDetail.house.buildId);
                map.put("projectId", houseDetail.house.projectId);
                map.put("rentMax", houseDetail.house.maxPrice);
                map.put("rentMin", houseDetail.house.minPrice);
            }
            map.put("name", subscribeName.getText().toString().trim());
            map.put("remark", subscribeRemark.getText().toString().trim());
            map.put("saveType", "01");
            map.put("strReservationDate", reserveDate);
            map.put("tel", subscribePhone.getText().toString().trim());
            // Sent even when loadData has hidden the code row; in that case it is whatever the
            // field holds, possibly empty.
            map.put("authCode", authNumberCode.getText().toString().trim());
            map.put("sourcesChannel", "03");

            map.put("intentionalRent", selectedIntentionalRent.code);
            map.put("checkInDate", selectedCheckinDate.code);
            map.put("stayInLease", selectedStayinLease.code);

            hideLoading();
            HttpClient.request(ApiUrls.getHost() + ApiUrls.saveReservationNew, this, map, new HttpCallback<BaseResponse<Object>>() {
                @Override
                public void onError(String code, String msg) {
                    showEmpty();
                    // Errors are handed to the base class's handleApiCode and the screen stays
                    // open, so the user can resubmit.
                    handleApiCode(code, msg, false);
                }

                @Override
                public void onSuccess(BaseResponse<Object> data, Call call, Response response) {
                    showEmpty();
                    showToast("预约成功");
                    // The screen closes only after the server accepts the booking.
                    finish();
                }
            });
        }
    }

    @Override
    protected void loadData() {
        // Runs only when ensureLogin() is true and cached user data exists. The phone is then
        // locked against editing and the code row is hidden, which also turns off the code check
        // in submitSubscribe.
        if (ensureLogin() && AppApplication.userData != null) {
            if (!TextUtils.isEmpty(AppApplication.userData.getCustomerName())) {
                subscribeName.setText(AppApplication.userData.getCustomerName());
            }
            subscribePhone.setText(AppApplication.userData.getMobile());
            subscribePhone.setFocusable(false);
            subscribePhone.setFocusableInTouchMode(false);
            authNumberCodeRl.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the clicked row back to an entity by comparing names, and the first match wins if names
     * repeat. A match is expected because names was built from this same list in the same order.
     */
    private void onIntentionalRentSelected(ChoiceListDialog dialog, List names, int position) {
        dialog.resetPicker();
        for (FlexValuesEntity entity : intentionalRentOptions) {
            if (entity.name.equals(names.get(position))) {
                selectedIntentionalRent = entity;
                break;
            }
        }
        subscribeIntentionalRent.setText(selectedIntentionalRent.name);
    }

    /**
     * Same name-based lookup as for intentional rent, against checkinDateOptions.
     */
    private void onCheckinDateSelected(ChoiceListDialog dialog, List names, int position) {
        dialog.resetPicker();
        for (FlexValuesEntity entity : checkinDateOptions) {
            if (entity.name.equals(names.get(position))) {
                selectedCheckinDate = entity;
                break;
            }
        }
        subscribeCheckinDate.setText(selectedCheckinDate.name);
    }

    /**
     * Same name-based lookup as for intentional rent, against stayinLeaseOptions.
     */
    private void onStayinLeaseSelected(ChoiceListDialog dialog, List names, int position) {
        dialog.resetPicker();
        for (FlexValuesEntity entity : stayinLeaseOptions) {
            if (entity.name.equals(names.get(position))) {
                selectedStayinLease = entity;
                break;
            }
        }
        subscribeStayinLease.setText(selectedStayinLease.name);
    }

    /**
     * Queries only while the field is null. An empty list is cached and never re-queried, and in
     * that case no dialog opens; a null result is queried again on the next click.
     */
    private void showIntentionalRentPicker() {
        if (intentionalRentOptions == null) {
            intentionalRentOptions = new FlexValuesDao(getDatabaseHelper()).queryBySuperCode("1100026");
        }
        if (intentionalRentOptions != null && !intentionalRentOptions.isEmpty()) {
            ChoiceListDialog dialog = new ChoiceListDialog(this);
            final List<String> names = new ArrayList<>();
            for (FlexValuesEntity item : intentionalRentOptions) {
                names.add(item.name);
            }
            dialog.setOnItemSelectListener(position -> {
                onIntentionalRentSelected(dialog, names, position);
            });
            // The current label is passed as the selected item, so the dialog can open on the
            // earlier choice.
            dialog.showItemsWithSelected(names, subscribeIntentionalRent.getText().toString());
        }
    }

    /**
     * Same lazy load-and-show pattern as the rent picker, using its own parent code and text view.
     */
    private void showCheckinDatePicker() {
        if (checkinDateOptions == null) {
            checkinDateOptions = new FlexValuesDao(getDatabaseHelper()).queryBySuperCode("1100027");
        }
        if (checkinDateOptions != null && !checkinDateOptions.isEmpty()) {
            ChoiceListDialog dialog = new ChoiceListDialog(this);
            final List<String> names = new ArrayList<>();
            for (FlexValuesEntity item : checkinDateOptions) {
                names.add(item.name);
            }
            dialog.setOnItemSelectListener(position -> {
                onCheckinDateSelected(dialog, names, position);
            });
            dialog.showItemsWithSelected(names, subscribeCheckinDate.getText().toString());
        }
    }

    /**
     * Same lazy load-and-show pattern as the rent picker, using its own parent code and text view.
     */
    private void showStayinLeasePicker() {
        if (stayinLeaseOptions == null) {
            stayinLeaseOptions = new FlexValuesDao(getDatabaseHelper()).queryBySuperCode("1100028");
        }
        if (stayinLeaseOptions != null && !stayinLeaseOptions.isEmpty()) {
            ChoiceListDialog dialog = new ChoiceListDialog(this);
            final List<String> names = new ArrayList<>();
            for (FlexValuesEntity item : stayinLeaseOptions) {
                names.add(item.name);
            }
            dialog.setOnItemSelectListener(position -> {
                onStayinLeaseSelected(dialog, names, position);
            });
            dialog.showItemsWithSelected(names, subscribeStayinLease.getText().toString());
        }
    }
}
