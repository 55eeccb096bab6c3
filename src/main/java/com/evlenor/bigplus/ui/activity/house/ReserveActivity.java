/*
 * Runs a multi-panel reservation flow for one house listing that arrives as an intent extra. The
 * step counter and the step buttons in onClick decide which of four panels is visible and color a
 * three-item progress indicator. Listing data fills the city, building, room and lease-type
 * controls. The user's name, gender, phone, credential and date are then sent in one of two ways:
 * the presenter path (validateFourthStep, whose result comes back through the ReserveView
 * callbacks) or the RxJava chain in submitReservation. Click handlers and presenter callbacks
 * write the shared fields (step, gender, leaseType, roomName, selectedDate, reserveEntity), and
 * request builders read them later. Credential names can only be picked or mapped to codes after
 * dictPresenter has loaded category "1000013".
 */
package com.evlenor.bigplus.ui.activity.house;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.house.HouseRoomAdapter2;
import com.evlenor.bigplus.api.HouseApi;
import com.evlenor.bigplus.api.UserApi;
import com.evlenor.bigplus.request.ReserveView;
import com.evlenor.bigplus.contract.view.TaskView;
import com.evlenor.bigplus.entity.house.HouseDetailEntity;
import com.evlenor.bigplus.entity.house.HouseRoomEntity;
import com.evlenor.bigplus.entity.house.ReserveEntity;
import com.evlenor.bigplus.entity.house.ReserveInfoEntity;
import com.evlenor.bigplus.entity.house.ReserveHouseRoomEntity;
import com.evlenor.bigplus.entity.house.ReserveNote;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.presenter.house.ReservePresenter2;
import com.evlenor.bigplus.presenter.others.FlexValuesPresenter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.PhoneUtils;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.widget.dialog.ChoiceListDialog;
import com.evlenor.bigpluslib.widget.dialog.ChoiceTimeDialog;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Implements TaskView and ReserveView so that dictPresenter and reservePresenter can report back
 * to this screen. Only the ReserveView callbacks change the UI here.
 */
public class ReserveActivity extends BaseActivity implements TaskView, ReserveView {

    @BindView(R.id.foot_stop_tip_fl1)
    FrameLayout footStopTipFl1;
    @BindView(R.id.foot_stop_tip_fl2)
    FrameLayout footStopTipFl2;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.reserve_bg_step_img)
    ImageView reserveBgStepImg;
    @BindView(R.id.reserve_bg_step_ll)
    LinearLayout reserveBgStepLl;
    @BindView(R.id.reserve_step_first_rl)
    RelativeLayout reserveStepFirstRl;
    @BindView(R.id.reserve_step_second_rl)
    LinearLayout reserveStepSecondRl;
    @BindView(R.id.reserve_step_third_rl)
    LinearLayout reserveStepThirdRl;
    @BindView(R.id.reserve_step_fourth_rl)
    LinearLayout reserveStepFourthRl;
    @BindView(R.id.reserver_step_center)
    TextView reserverStepCenter;
    @BindView(R.id.reserver_step_right)
    TextView reserverStepRight;

    @BindView(R.id.room_xRecyclerview)
    XRecyclerView roomXRecyclerview;
    @BindView(R.id.reserver_step_city_tv)
    TextView reserverStepCityTv;
    @BindView(R.id.reserver_step_build_tv)
    TextView reserverStepBuildTv;
    @BindView(R.id.reserver_step_data_tv)
    TextView reserverStepDataTv;
    @BindView(R.id.reserver_step_room_tv)
    TextView reserverStepRoomTv;
    @BindView(R.id.reserver_step_type_zheng_img)
    ImageView reserverStepTypeZhengImg;
    @BindView(R.id.reserver_step_type_zheng_tv)
    TextView reserverStepTypeZhengTv;
    @BindView(R.id.reserver_step_type_he_img)
    ImageView reserverStepTypeHeImg;
    @BindView(R.id.reserver_step_type_he_tv)
    TextView reserverStepTypeHeTv;
    @BindView(R.id.reserver_step_name_et)
    TextView reserverStepNameEt;
    @BindView(R.id.reserver_step_type_man_img)
    ImageView reserverStepTypeManImg;
    @BindView(R.id.reserver_step_type_man_tv)
    TextView reserverStepTypeManTv;
    @BindView(R.id.reserver_step_type_woman_img)
    ImageView reserverStepTypeWomanImg;
    @BindView(R.id.reserver_step_type_woman_tv)
    TextView reserverStepTypeWomanTv;
    @BindView(R.id.reserver_step_pn_et)
    EditText reserverStepPnEt;
    @BindView(R.id.reserver_step_credentials_tv)
    TextView reserverStepCredentialsTypeTv;
    @BindView(R.id.reserver_step_credentials_et)
    EditText reserverStepCredentialsEt;
    @BindView(R.id.reserver_step_fourth_house_tv)
    TextView reserverStepFourthHouseTv;
    @BindView(R.id.reserver_step_fourth_type_tv)
    TextView reserverStepFourthTypeTv;
    @BindView(R.id.reserver_step_fourth_room_tv)
    TextView reserverStepFourthRoomTv;
    @BindView(R.id.reserver_step_fourth_unit_price_tv)
    TextView reserverStepFourthUnitPriceTv;
    @BindView(R.id.zhifu_amount_tv)
    TextView zhifuAmountTv;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.xuzhi_content_tv)
    TextView xuzhiContentTv;

    @BindView(R.id.reserve_verification_edit)
    EditText reserveVerificationEdit;
    @BindView(R.id.reserve_verification_text)
    TextView reserveVerificationText;
    @BindView(R.id.reserve_reserve_btn_back)
    Button reserveReserveBtnBack;
    @BindView(R.id.reserve_reserve_btn_look)
    Button reserveReserveBtnLook;
    @BindView(R.id.reserve_reserve_stepRl)
    RelativeLayout reserveReserveStepRl;
    @BindView(R.id.reserve_reserve_submit_success_sv)
    ScrollView reserveReserveSubmitSuccessSv;
    /**
     * Replaced on each successful SMS send. It is kept so that onFinish and onDestroy can cancel
     * it.
     */
    private CountDownTimer countDownTimer;//倒计时

    @BindView(R.id.mTvNoteTitle)
    TextView mTvNoteTitle;
    @BindView(R.id.mTvSegmentTitle)
    TextView mTvSegmentTitle;

    /**
     * Number of progress-indicator children that updateStepIndicator reads. It is also the step at
     * which the right button submits instead of advancing.
     */
    private static final int TOTAL_STEPS = 3;
    /**
     * 1-based index of the visible panel. It reaches 4 only through validateFourthStep, and the
     * presenter failure callbacks decrement it again.
     */
    private int step = 1;
    /**
     * selectGender sets "0" for male and "1" for female. The value is sent unchanged in both
     * submit paths.
     */
    private String gender = "0";
    /**
     * "1" for entire, "2" for shared, matching selectLeaseType's flag. It decides whether roomId
     * is sent and how the room is labelled on the result panel.
     */
    private String leaseType = "1";
    /**
     * Set only by the date picker. createReserveOrder formats it into the order request, so the
     * date text and this field must stay in sync.
     */
    private Date selectedDate;
    private HouseRoomAdapter2 roomAdapter;
    private HouseDetailEntity houseDetail;
    private ReservePresenter2 reservePresenter;
    private FlexValuesPresenter dictPresenter;
    private String roomId;
    /**
     * Copy of the listing's houseRentAmount. addRoomEntity uses it for entire leases only when it
     * is non-empty.
     */
    private String rentAmount;
    /**
     * Set only by the fixed-lease branches of bindHouseDetail. It stays null when the lease type
     * is loaded from the server, and createReserveOrder then sends the bare address.
     */
    private String roomName;
    private ReserveEntity reserveEntity;

    /**
     * Stores the listing under the key "house", which loadData reads back with
     * getSerializableExtra. The entity must therefore be Serializable.
     */
    public static void start(Context context, HouseDetailEntity houseDetail) {
        Intent intent = new Intent(context, ReserveActivity.class);
        intent.putExtra("house", houseDetail);
        context.startActivity(intent);
    }

    /**
     * Checks the same fields as validateFourthStep, except the SMS code, and stops at the first
     * failure with a toast. It then chains three requests: verify customer, prepay, create order.
     * Each request starts only after the previous one emits.
     */
    @SuppressLint("CheckResult")
    private void submitReservation() {
        if (TextUtils.isEmpty(reserverStepNameEt.getText().toString().trim())) {
            ToastUtils.showShort(R.string.password_empty);
            return;
        }
        if (TextUtils.isEmpty(reserverStepCredentialsEt.getText().toString().trim())) {
            ToastUtils.showShort(R.string.input_card_num_hint);
            return;
        }
        // The ID-number format is enforced only when the selected credential label contains this
        // fixed text. Other credential types just need to be non-empty.
        if (reserverStepCredentialsTypeTv.getText().toString().contains("\u8eab\u4efd\u8bc1") && !PhoneUtils.isIdCard(reserverStepCredentialsEt.getText().toString().trim())) {
            ToastUtils.showShort(R.string.input_card_num_number);
            return;
        }


        // The phone must be exactly 11 characters after trimming. A 10-character entry is rejected
        // here even if it is otherwise valid.
        if (TextUtils.isEmpty(reserverStepPnEt.getText().toString().trim()) || reserverStepPnEt.getText().toString().trim().length() != 11) {
            ToastUtils.showShort(R.string.phone_number_faile);
            return;
        }


        if (TextUtils.isEmpty(reserverStepDataTv.getText().toString().trim())) {
            ToastUtils.showShort(R.string.no_select_time);
            return;
        }


        // The parsed date must be no more than 24 hours before now. Example at 10:00: today's
        // midnight is 10 hours back and passes, while yesterday's midnight is 34 hours back and is
        // rejected.
        if (DateUtils.toMillis(DateUtils.parseDate(reserverStepDataTv.getText().toString().trim(),getString(R.string.yyyy_mm_dd))) < System.currentTimeMillis() - 24 * 60 * 60 * 1000) {
            ToastUtils.showShort(R.string.please_october_to_the_date);
            return;
        }

        // Maps the displayed credential name back to its dictionary code. This needs category
        // "1000013" to be loaded, like the dialog that set the label.
        String idType = dictPresenter.getCodeByName("1000013", reserverStepCredentialsTypeTv.getText().toString());
        // requestPrepay ignores the verify response, and createReserveOrder reads the prepay
        // response. The error and completion handlers do nothing, so only doFinally's showEmpty
        // runs on failure.
        HouseApi.INSTANCE.verifyCustomer(
                        reserverStepNameEt.getText().toString().trim(),
                        reserverStepPnEt.getText().toString().trim(),
                        idType,
                        gender,
                        reserverStepCredentialsEt.getText().toString().trim()
                )
                .flatMap(this::requestPrepay)
                .flatMap(verifyResp -> createReserveOrder(idType, verifyResp))
                .doOnSubscribe(this::showLoadingOnPay)
                .doFinally(this::showEmpty)
                .subscribe(this::onSubmitSuccess, throwable -> {
                }, () -> {
                }, this::addDisposable);
    }


    /**
     * Only targets 1 to 4 map to a panel. Any other value, such as 0 from the left button on step
     * 1, returns false, and callers then leave step unchanged.
     */
    private boolean goToStep(int targetStep) {

        switch (targetStep) {

            case 1:
                return showFirstStep();

            case 2:
                return showSecondStep();

            case 3:
                return showThirdStep();

            case 4:
                return validateFourthStep();
        }

        return false;
    }


    private boolean showFirstStep() {

        reserveBgStepImg.setBackgroundResource(R.drawable.bg_reserve_step1);
        reserverStepCenter.setText(getText(R.string.selected_room));

        footStopTipFl1.setVisibility(View.VISIBLE);
        footStopTipFl2.setVisibility(View.GONE);

        reserveStepFirstRl.setVisibility(View.VISIBLE);
        reserveStepSecondRl.setVisibility(View.GONE);
        reserveStepThirdRl.setVisibility(View.GONE);
        reserveStepFourthRl.setVisibility(View.GONE);

        updateStepIndicator(1);

        return true;
    }

    private boolean showSecondStep() {

        // Resets the scroll position so a new panel opens at its top rather than at the previous
        // panel's offset.
        scrollView.scrollTo(0, 0);

        reserveBgStepImg.setBackgroundResource(R.drawable.bg_reserve_step2);
        reserverStepCenter.setText(getText(R.string.rental_information));

        footStopTipFl1.setVisibility(View.VISIBLE);
        footStopTipFl2.setVisibility(View.GONE);

        reserveStepFirstRl.setVisibility(View.GONE);
        reserveStepSecondRl.setVisibility(View.VISIBLE);
        reserveStepThirdRl.setVisibility(View.GONE);
        reserveStepFourthRl.setVisibility(View.GONE);

        updateStepIndicator(2);

        return true;
    }

    private boolean showThirdStep() {

        scrollView.scrollTo(0, 0);

        // Prefills the phone from the logged-in user each time this panel is shown, replacing
        // whatever was typed.
        UserDataEntity userData = AppApplication.userData;
        if (userData != null) {
            reserverStepPnEt.setText(userData.getMobile());
        }

        reserveBgStepImg.setBackgroundResource(R.drawable.bg_reserve_step3);
        // Relabels the right button, which submits via submitReservation once step equals
        // TOTAL_STEPS.
        reserverStepRight.setText(getText(R.string.confirm_cube_book));

        footStopTipFl1.setVisibility(View.GONE);
        footStopTipFl2.setVisibility(View.VISIBLE);

        reserveStepFirstRl.setVisibility(View.GONE);
        reserveStepSecondRl.setVisibility(View.GONE);
        reserveStepThirdRl.setVisibility(View.VISIBLE);
        reserveStepFourthRl.setVisibility(View.GONE);

        tvHint.setVisibility(View.GONE);

        updateStepIndicator(3);

        return true;
    }


    /**
     * Reached from the center button on step 3. It repeats the submit checks and also requires the
     * SMS code. It returns true as soon as the request is handed to the presenter, so step becomes
     * 4 before any response arrives.
     */
    private boolean validateFourthStep() {

        if (TextUtils.isEmpty(reserverStepNameEt.getText().toString().trim())) {
            ToastUtils.showShort(R.string.password_empty);
            return false;
        }

        if (TextUtils.isEmpty(reserverStepCredentialsEt.getText().toString().trim())) {
            ToastUtils.showShort(R.string.input_card_num_hint);
            return false;
        }

        if (reserverStepCredentialsTypeTv.getText().toString().contains("\u8eab\u4efd\u8bc1") && !PhoneUtils.isIdCard(reserverStepCredentialsEt.getText().toString().trim())) {
            ToastUtils.showShort(R.string.input_card_num_number);
            return false;
        }

        if (TextUtils.isEmpty(reserverStepPnEt.getText().toString().trim()) || reserverStepPnEt.getText().toString().trim().length() != 11) {
            ToastUtils.showShort(R.string.phone_number_faile);
            return false;
        }

        if (TextUtils.isEmpty(reserverStepDataTv.getText().toString().trim())) {
            ToastUtils.showShort(R.string.no_select_time);
            return false;
        }

        if (DateUtils.toMillis(DateUtils.parseDate(reserverStepDataTv.getText().toString().trim(), getString(R.string.yyyy_mm_dd))) < System.currentTimeMillis() - 24 * 60 * 60 * 1000) {
            ToastUtils.showShort(R.string.please_october_to_the_date);
            return false;
        }

        if (ObjectUtils.isEmpty(reserveVerificationEdit.getText().toString().trim())) {
            ToastUtils.showShort(R.string.please_input_verification_code);
            return false;
        }

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("loginName", reserverStepNameEt.getText().toString().trim());
        hashMap.put("mobile", reserverStepPnEt.getText().toString().trim());
        hashMap.put("authCode", reserveVerificationEdit.getText().toString().trim());
        // idType uses the same name-to-code mapping as submitReservation. An unloaded dictionary
        // affects both paths alike.
        hashMap.put("idType", dictPresenter.getCodeByName("1000013", reserverStepCredentialsTypeTv.getText().toString()));
        hashMap.put("gender", gender);
        hashMap.put("idCard", reserverStepCredentialsEt.getText().toString().trim());
        // The outcome comes back through showReserveSuccess or the failure callbacks, which roll
        // step back.
        reservePresenter.submitReserve(hashMap);

        return true;
    }


    /**
     * Colors the first progressSteps children with the accent color and the rest with the normal
     * color. Example: 2 colors children 0 and 1 and leaves child 2 normal, while 4 colors all
     * three, since the loop stops at TOTAL_STEPS. Every child must be a TextView for the cast.
     */
    private void updateStepIndicator(int progressSteps) {

        for (int i = 0; i < TOTAL_STEPS; i++) {
            if (i < progressSteps) {
                ((TextView) reserveBgStepLl.getChildAt(i)).setTextColor(ContextCompat.getColor(this, R.color.house_accent));
            } else {
                ((TextView) reserveBgStepLl.getChildAt(i)).setTextColor(ContextCompat.getColor(this, R.color.control_normal));
            }
        }
    }


    /**
     * Toggles the pair of text/image controls so exactly one gender appears pressed, and records
     * the code sent in requests.
     */
    private void selectGender(boolean isMale) {
        if (isMale) {
            gender = "0";
            reserverStepTypeManTv.setTextColor(ContextCompat.getColor(this, R.color.house_primary));
            reserverStepTypeManImg.setBackgroundResource(R.drawable.select_reserve_select_press);
            reserverStepTypeWomanTv.setTextColor(ContextCompat.getColor(this, R.color.hint_text_color));
            reserverStepTypeWomanImg.setBackgroundResource(R.drawable.select_reserve_select);
        } else {
            gender = "1";
            reserverStepTypeWomanTv.setTextColor(ContextCompat.getColor(this, R.color.house_primary));
            reserverStepTypeWomanImg.setBackgroundResource(R.drawable.select_reserve_select_press);
            reserverStepTypeManTv.setTextColor(ContextCompat.getColor(this, R.color.hint_text_color));
            reserverStepTypeManImg.setBackgroundResource(R.drawable.select_reserve_select);
        }
    }


    /**
     * Rebuilds the room list as a single entry. An entire lease shows the house name with an empty
     * room name, and a shared lease appends the listing's roomName.
     */
    private void selectLeaseType(boolean entire) {
        HouseRoomEntity roomEntity = new HouseRoomEntity();
        if (entire) {
            leaseType = "1";
            reserverStepTypeZhengTv.setTextColor(ContextCompat.getColor(this, R.color.house_primary));
            reserverStepTypeZhengImg.setBackgroundResource(R.drawable.select_reserve_select_press);
            reserverStepTypeHeTv.setTextColor(ContextCompat.getColor(this, R.color.hint_text_color));
            reserverStepTypeHeImg.setBackgroundResource(R.drawable.select_reserve_select);
            reserverStepRoomTv.setText(houseDetail.house.houseName);
            roomEntity.roomName = "";
        } else {
            leaseType = "2";
            reserverStepTypeHeTv.setTextColor(ContextCompat.getColor(this, R.color.house_primary));
            reserverStepTypeHeImg.setBackgroundResource(R.drawable.select_reserve_select_press);
            reserverStepTypeZhengTv.setTextColor(ContextCompat.getColor(this, R.color.hint_text_color));
            reserverStepTypeZhengImg.setBackgroundResource(R.drawable.select_reserve_select);

            reserverStepRoomTv.setText(houseDetail.house.houseName + " " + houseDetail.house.roomName);
            roomEntity.roomName = houseDetail.house.roomName;
        }


        addRoomEntity(roomEntity, entire);
    }

    /**
     * Picks the rent shown in the single room row. Example: entire with rentAmount "3000" shows
     * "3000", while entire with an empty rentAmount, or any shared lease, falls back to
     * rentAmountDemand.
     */
    private void addRoomEntity(HouseRoomEntity roomEntity, boolean isEntire) {
        if (isEntire && !TextUtils.isEmpty(rentAmount)) {
            roomEntity.standardRentAmount = rentAmount;
        } else {
            roomEntity.standardRentAmount = houseDetail.house.rentAmountDemand;
        }

        List<HouseRoomEntity> rooms = new ArrayList<>();
        rooms.add(roomEntity);

        // Replaces the adapter's data with the one-item list and redraws.
        roomAdapter.updateData(rooms);
        roomAdapter.notifyDataSetChanged();
    }


    /**
     * Offers the credential names from dictionary category "1000013". It returns without a dialog
     * while that list is null or empty, for example before loadFlexValues has delivered.
     */
    private void showCredentialTypeDialog() {
        ChoiceListDialog dialog = new ChoiceListDialog(this);
        List<String> list = dictPresenter.getNames("1000013");
        if (list == null || list.size() == 0) return;
        dialog.setOnItemSelectListener(position -> {
            // Only the display name is stored. The code is derived from it later with
            // getCodeByName.
            reserverStepCredentialsTypeTv.setText(list.get(position));
            dialog.resetPicker();
        });
        dialog.showItems(list);
    }


    /**
     * Opens a year/month/day picker at today. A pick updates both the visible text, which
     * validation parses, and selectedDate, which the order request formats.
     */
    private void showDatePicker() {
        ChoiceTimeDialog dialog = new ChoiceTimeDialog(this);
        dialog.setType(ChoiceTimeDialog.TYPE.YEAR_MONTH_DAY)
                .setOnDateSelectListener(date -> {
                    dialog.resetPickers();
                    Calendar c = Calendar.getInstance();
                    c.setTime(date);

                    this.selectedDate = date;
                    String strDate = DateUtils.formatDate(date, getString(R.string.yyyy_mm_dd));
                    reserverStepDataTv.setText(strDate);
                    reserverStepDataTv.setTextColor(ContextCompat.getColor(ReserveActivity.this, R.color.text_color));
                }).showWithDate(new Date());
    }


    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        hideLoading();
    }

    /**
     * 发送验证码成功
     */
    private void onVerificationSent(BaseResponse sendResp) throws Exception {
        ToastUtils.showShort(R.string.input_verification_hint);
        // The lockout starts only after a successful send, so a failed request leaves the button
        // clickable.
        startCountDown();
    }

    /**
     * Requires a non-empty phone that passes PhoneUtils.isMobile, then requests an SMS code. The
     * subscription is registered with addDisposable.
     */
    @SuppressLint("CheckResult")
    private void sendVerificationCode() {
        String cellPhone = reserverStepPnEt.getText().toString().trim();
        if (TextUtils.isEmpty(cellPhone)) {
            ToastUtils.showShort(R.string.input_cellPhone);
            return;
        }
        if (!PhoneUtils.isMobile(cellPhone)) {
            ToastUtils.showShort(R.string.phone_number_faile);
            return;
        }

        UserApi.INSTANCE.sendSmsCode(cellPhone)
                .doOnSubscribe(this::showLoadingOnSubscribe)
                .doFinally(this::showEmpty)
                .subscribe(this::onVerificationSent, throwable -> {
                }, () -> {
                }, this::addDisposable);
    }

    /**
     * Sends the current leaseType as isFlatShare, so the reservation details reflect the lease
     * choice made before submitting.
     */
    private void requestReserveInfo() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("projectId", houseDetail.house.projectId);
        hashMap.put("houseEntrustId", houseDetail.house.houseEntrustId);
        hashMap.put("isFlatShare",leaseType);

        reservePresenter.loadReserve(hashMap);
    }

    private void cancelCountDown() {
        // The timer exists only after the first successful send, hence the null check.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 倒计时
     */
    private void startCountDown() {
        // Disables the send control for the countdown so the user cannot request another code
        // meanwhile.
        reserveVerificationText.setEnabled(false);
        reserveVerificationText.setTextColor(getResources().getColor(R.color.control_normal));
        // Runs 60 seconds with 1-second ticks.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // Integer division drops the milliseconds. For example, 45500 ms left shows "45
                // s".
                reserveVerificationText.setText(String.valueOf(l / 1000 + " s"));
            }

            @Override
            public void onFinish() {
                // Restores the send control's enabled state, color and original label once the
                // minute has passed.
                cancelCountDown();
                reserveVerificationText.setEnabled(true);
                reserveVerificationText.setTextColor(getResources().getColor(R.color.house_primary));
                reserveVerificationText.setText(R.string.verification_code);
            }
        };
        countDownTimer.start();
    }

    private void showLoadingOnPay(Disposable disposable) throws Exception {
        hideLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.reserve_activity_v2;
    }

    @Override
    protected void initData() {
        // The room list holds one row built locally, so pull-to-refresh and load-more are turned
        // off.
        roomXRecyclerview.setPullRefreshEnabled(false);
        roomXRecyclerview.setLoadingMoreEnabled(false);
        roomXRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        // Created here because loadData's dictionary requests and both submit paths depend on it.
        dictPresenter = new FlexValuesPresenter(this);
    }

    @Override
    protected void initViews() {
        // Attached so its results reach this activity's ReserveView methods. onDestroy detaches
        // it.
        reservePresenter = new ReservePresenter2();
        reservePresenter.attachView(this);

    }


    @Override
    protected void loadData() {

        // Returns before reading the intent or loading anything when no user is logged in.
        if (!ensureLogin()) return;

        Intent intent = getIntent();
        if (intent.hasExtra("house")) {
            houseDetail = (HouseDetailEntity) intent.getSerializableExtra("house");
        }

        // Category "1000013" feeds the credential picker and the name-to-code lookups.
        dictPresenter.loadFlexValues(TAG, "1000013");//取证件类型
        dictPresenter.loadFlexValues(TAG, "11011");

        loadReserveNote();

        bindHouseDetail(houseDetail);
    }

    @SuppressLint("CheckResult")
    private void loadReserveNote() {
        // Errors from the note request are ignored, and its disposable is not registered with
        // addDisposable.
        HouseApi.INSTANCE.fetchReserveNote(houseDetail.house.projectId)
                .subscribe(this::showReserveNote, throwable -> {
                }, () -> {
                }, disposable -> {
                });
    }

    private void showReserveNote(BaseResponse response) throws Exception {

        // Treats response.data as a ReserveNote and copies its title, segment title and content
        // into the notes area.
        String noteTitle = ((ReserveNote) response.data).getNoteTitle();
        String noteContent = ((ReserveNote) response.data).getNoteContent();
        String segmentTitle = ((ReserveNote) response.data).getSegmentTitle();
        mTvNoteTitle.setText(noteTitle);
        mTvSegmentTitle.setText(segmentTitle);
        xuzhiContentTv.setText(noteContent);

    }

    /**
     * Creates the adapter with the listing address and shows the city and building. It then either
     * fixes the lease type from the listing or asks the server for it.
     */
    private void bindHouseDetail(HouseDetailEntity houseDetail) {

        roomAdapter = new HouseRoomAdapter2(this, 1, houseDetail.house.houseAddress);
        roomXRecyclerview.setAdapter(roomAdapter);

        roomId = houseDetail.house.roomId;

        reserverStepCityTv.setText(reservePresenter.getCityName(houseDetail.house.cityCode));

        reserverStepBuildTv.setText(houseDetail.house.buildName);

        rentAmount = houseDetail.house.houseRentAmount;

        // Normalized because Java string concatenation would otherwise print "null" after the
        // house name in the labels built below.
        if (houseDetail.house.roomName == null) {
            houseDetail.house.roomName = "";
        }

        reserverStepRoomTv.setText(houseDetail.house.houseName + " " + houseDetail.house.roomName);

        // A listing with lease type "1" allows only entire rental. The shared-lease controls are
        // hidden and the entire-lease label is disabled, so the choice cannot change.
        if ("1".equals(houseDetail.house.leaseType)) {
            reserverStepTypeHeTv.setVisibility(View.GONE);
            reserverStepTypeHeImg.setVisibility(View.GONE);
            reserverStepTypeZhengImg.setVisibility(View.GONE);
            reserverStepTypeZhengTv.setEnabled(false);
            reserverStepRoomTv.setText(houseDetail.house.houseName);
            leaseType = "1";
            HouseRoomEntity roomEntity = new HouseRoomEntity();
            roomEntity.roomName = "";
            roomName = "";
            addRoomEntity(roomEntity, true);
        } else if ("2".equals(houseDetail.house.leaseType)) {
            reserverStepTypeZhengTv.setVisibility(View.GONE);
            reserverStepTypeZhengImg.setVisibility(View.GONE);
            reserverStepTypeHeImg.setVisibility(View.GONE);
            reserverStepTypeHeTv.setEnabled(false);
            leaseType = "2";
            HouseRoomEntity roomEntity = new HouseRoomEntity();
            roomEntity.roomName = houseDetail.house.roomName;
            roomName = houseDetail.house.roomName;
            addRoomEntity(roomEntity, false);
        } else {
            // With no fixed lease type, the server is asked for room data. showRoomInfo then
            // defaults the choice to shared.
            reservePresenter.loadRoomReserve(houseDetail.house.houseEntrustId, houseDetail.house.roomId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so its ticks do not update views of a destroyed activity, and
        // detaches the presenter so callbacks stop.
        cancelCountDown();
        reservePresenter.detachView();
    }


    @OnClick({
            R.id.reserver_step_left,
            R.id.reserver_step_center,
            R.id.reserver_step_right,
            R.id.reserver_step_type_he_tv,
            R.id.reserver_step_type_he_img,
            R.id.reserver_step_type_zheng_tv,
            R.id.reserver_step_type_zheng_img,
            R.id.reserver_step_type_man_tv,
            R.id.reserver_step_type_man_img,
            R.id.reserver_step_type_woman_img,
            R.id.reserver_step_type_woman_tv,
            R.id.reserver_step_credentials_ll,
            R.id.reserver_step_data_ll,
            R.id.reserve_verification_text,
            R.id.reserve_reserve_btn_back,
            R.id.reserve_reserve_btn_look
    })
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.reserver_step_left:
                // Moves back one panel. On step 1 the target 0 fails, so step stays at 1.
                if (goToStep(step - 1)) {
                    --step;
                }
                break;

            case R.id.reserver_step_center:
                // Moves forward one panel. From step 3 this runs validateFourthStep, which sends
                // the presenter request.
                if (goToStep(step + 1)) {
                    ++step;
                }
                break;

            case R.id.reserver_step_right:
                // On the last indicator step the right button submits instead of advancing.
                if (step == TOTAL_STEPS) {
                    submitReservation();
                } else if (goToStep(step + 1)) {
                    ++step;
                }
                break;

            case R.id.reserver_step_data_ll:
                showDatePicker();
                break;

            case R.id.reserver_step_credentials_ll:
                showCredentialTypeDialog();
                break;

            case R.id.reserver_step_type_woman_img:
            case R.id.reserver_step_type_woman_tv:
                selectGender(false);
                break;

            case R.id.reserver_step_type_man_img:
            case R.id.reserver_step_type_man_tv:
                selectGender(true);
                break;

            case R.id.reserver_step_type_he_img:
            case R.id.reserver_step_type_he_tv:
                // Ignored for entire-only listings, so the shared option cannot be chosen even if
                // its hidden control receives a click.
                if (!"1".equals(houseDetail.house.leaseType)) {
                    selectLeaseType(false);
                }
                break;

            case R.id.reserver_step_type_zheng_img:
            case R.id.reserver_step_type_zheng_tv:
                // Ignored for shared-only listings, mirroring the guard above.
                if (!"2".equals(houseDetail.house.leaseType)) {
                    selectLeaseType(true);
                }
                break;

            case R.id.reserve_verification_text:
                sendVerificationCode();
                break;

            case R.id.reserve_reserve_btn_back:
                finish();
                break;

            case R.id.reserve_reserve_btn_look:
                // Opens the reservations list and closes this screen so Back does not return to
                // the finished flow.
                Intent intent = new Intent(context, MyReserveActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void showReserveHouseError(String errorCode, String errorMessage) {
        // Reports the error, steps back from the panel that validateFourthStep advanced to, and
        // shows the details panel again.
        handleApiError(errorCode, errorMessage);
        step--;
        showThirdStep();
    }

    @Override
    public void showReserveResult(ReserveEntity mEntity) {
        // Stored so later code can reuse the server's reservation amount.
        reserveEntity = mEntity;
        zhifuAmountTv.setText(getString(R.string.balance) + mEntity.reservationAmount);

        if ("1".equals(leaseType)) {
            reserverStepFourthHouseTv.setText(houseDetail.house.houseAddress);
        } else {
            reserverStepFourthHouseTv.setText(houseDetail.house.houseAddress + "-" + houseDetail.house.roomName);
        }
        // Chooses one of two fixed labels from leaseType.
        reserverStepFourthTypeTv.setText(leaseType.equals("1") ? "\u6574\u79df" : "\u5408\u79df");

        if ("1".equals(leaseType)) {
            // Entire leases show the listing's houseNum, while a shared lease always counts one
            // room.
            reserverStepFourthRoomTv.setText(houseDetail.house.houseNum + "");
        } else {
            reserverStepFourthRoomTv.setText("1");
        }
        reserverStepFourthUnitPriceTv.setText(getString(R.string.balance) + mEntity.unitPrice);

        reserveBgStepImg.setBackgroundResource(R.drawable.bg_reserve_step5);
        reserverStepRight.setText(getText(R.string.finish));

        footStopTipFl1.setVisibility(View.GONE);
        footStopTipFl2.setVisibility(View.VISIBLE);

        reserveStepFirstRl.setVisibility(View.GONE);
        reserveStepSecondRl.setVisibility(View.GONE);
        reserveStepThirdRl.setVisibility(View.GONE);
        reserveStepFourthRl.setVisibility(View.VISIBLE);

        tvHint.setVisibility(View.VISIBLE);

        // Four exceeds TOTAL_STEPS, so all three indicator items are colored.
        updateStepIndicator(4);
    }

    @Override
    public void showReserveFailureMessage(String errorCode, String message) {
        // Undoes the step increment made when validateFourthStep returned true. The visible panel
        // is not changed here.
        step--;
        handleApiError(errorCode, message);
    }

    @Override
    public void showReserveSuccess() {
        // Once the reserve request succeeds, the reservation details for the current lease type
        // are fetched.
        requestReserveInfo();
    }

    @Override
    public void showRoomInfo(ReserveHouseRoomEntity result) {
        // The returned room data is not read. A successful load simply sets the lease choice to
        // shared.
        selectLeaseType(false);
    }

    //提交
    private Observable<BaseResponse<ReserveInfoEntity>> createReserveOrder(String idType, BaseResponse verifyResp) throws Exception {
        // The response passed in is the prepay reply from requestPrepay, despite the parameter
        // name. Its data is cast to ReserveEntity, and its reservationAmount goes into the order.
        reserveEntity = (ReserveEntity) verifyResp.data;
        // roomId is sent only for shared leases, otherwise null. The address has roomName appended
        // only when it is non-empty, so a null roomName sends the bare houseAddress.
        return HouseApi.INSTANCE.submitReserveInfo(
                        houseDetail.house.projectId,
                        houseDetail.house.buildName,
                        houseDetail.house.houseEntrustId,
                        "2".equals(leaseType) ? roomId : null,
                        leaseType,
                        TextUtils.isEmpty(roomName) ? houseDetail.house.houseAddress : houseDetail.house.houseAddress + " " + roomName,
                        reserverStepNameEt.getText().toString().trim(),
                        reserverStepPnEt.getText().toString().trim(),
                        idType,
                        gender,
                        reserverStepCredentialsEt.getText().toString().trim(),
                        reserveEntity.reservationAmount + "",
                        DateUtils.toTimeString(DateUtils.currentTime(getString(R.string.yyyy_mm_dd_hh_mm_ss))),
                        houseDetail.house.projectType,
                        DateUtils.formatDate(selectedDate, getString(R.string.yyyy_mm_dd_hh_mm_ss)));
    }

    private Observable<BaseResponse<ReserveEntity>> requestPrepay(BaseResponse verifyResp) throws Exception {
        // The incoming verify response is not used. The call runs only because flatMap waits for
        // verification to emit.
        return HouseApi.INSTANCE.submitReserve(
                houseDetail.house.projectId,
                houseDetail.house.houseEntrustId,
                leaseType);
    }

    private void onSubmitSuccess(BaseResponse respData) throws Exception {
        // Replaces the whole step container with the success panel, whose back and view buttons
        // are handled in onClick.
        reserveReserveStepRl.setVisibility(View.GONE);
        reserveReserveSubmitSuccessSv.setVisibility(View.VISIBLE);
        // Broadcasts a refresh event on RxBus so subscribers to
        // HouseDetailActivity.HouseRefreshEvent can reload the listing.
        RxBus.getInstance().post(new HouseDetailActivity.HouseRefreshEvent());
    }

    @Override
    public void onTaskFail(String errorCode, String errorMsg) {

    }

    @Override
    public void onTaskDone() {

    }

    @Override
    public void showSaveFailure(String errorCode, String message) {

    }
}
