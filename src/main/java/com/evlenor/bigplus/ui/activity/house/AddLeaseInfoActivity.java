/*
 * Collects the lease terms for one house and hands them to the next step. initData reads the house
 * detail, image and query result from the launching intent and fills the header. It then applies
 * the rent-type rules and seeds one shared LeaseContractEntity with defaults: today as start date,
 * a three-month end date, the first cached pay-month option and today's day as bill day. Click
 * handlers open pickers that write into that same entity and its text views, and paid modes arrive
 * asynchronously through the presenter's showPaidModes callback. submitLeaseInfo checks three
 * required fields and launches AddIndustryInfoActivity with request code 1000, whose OK result may
 * replace the entity; an AddLeaseCloseEvent on RxBus finishes this activity.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.dao.cache.FlexValuesDao;
import com.evlenor.bigplus.entity.house.HouseDetailEntity;
import com.evlenor.bigplus.entity.house.LeaseContractEntity;
import com.evlenor.bigplus.entity.house.PaidModeEntity;
import com.evlenor.bigplus.entity.house.QueryLeaseBean;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.event.token.AddLeaseCloseEvent;
import com.evlenor.bigplus.presenter.house.PaidModePresenter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigplus.request.PaidModeView;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.widget.dialog.ChoiceListDialog;
import com.evlenor.bigpluslib.widget.dialog.ChoiceTimeDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 填写租约
 */

public class AddLeaseInfoActivity extends BaseActivity implements PaidModeView {
    @BindView(R.id.img_house)
    ImageView imgHouse;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_property_name)
    TextView tvPropertyName;
    @BindView(R.id.tv_rent_type)
    TextView tvRentType;
    @BindView(R.id.img_rent_type)
    ImageView imgRentType;
    @BindView(R.id.ll_rent_type)
    LinearLayout llRentType;
    @BindView(R.id.tv_room_num)
    TextView tvRoomNum;
    @BindView(R.id.tv_room_num_key)
    TextView tvRoomNumKey;
    @BindView(R.id.ll_room_num)
    LinearLayout llRoomNum;
    @BindView(R.id.view_room_num)
    View viewRoomNum;
    @BindView(R.id.tv_rent_begin)
    TextView tvRentBegin;
    @BindView(R.id.btn_time1)
    Button btnTime1;
    @BindView(R.id.btn_time2)
    Button btnTime2;
    @BindView(R.id.btn_time3)
    Button btnTime3;
    @BindView(R.id.btn_time4)
    Button btnTime4;
    @BindView(R.id.tv_rent_end)
    TextView tvRentEnd;
    @BindView(R.id.tv_pay_month)
    TextView tvPayMonth;
    @BindView(R.id.tv_pay_date)
    TextView tvPayDate;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Required input: initData finishes the activity when it is missing, so every later method
     * dereferences it without a null check.
     */
    private HouseDetailEntity houseDetail;
    private String houseImg;
    /**
     * Its resultType, combined with the house's leaseType, decides in initData which rent type may
     * be signed; it is read there without a null check.
     */
    private QueryLeaseBean queryLease;

    /**
     * Scratch calendar shared by isSameDay, the two date pickers and setEndDateByMonths; each of
     * them sets its time before reading it, so no value is meant to carry over between calls.
     */
    private Calendar calendar = Calendar.getInstance();
    // 租约信息
    private LeaseContractEntity leaseContract = new LeaseContractEntity();

    /**
     * Created and attached in initViews and detached in onDestroy; loadPaidModes answers through
     * showPaidModes or showPaidModeFailure.
     */
    private PaidModePresenter leasePresenter;
    // 付款月选项
    private List<FlexValuesEntity> flexValues;

    /**
     * 两个date是否是同一天
     */
    private boolean isSameDay(long date1, long date2) {
        // Compares calendar year, month and day-of-month in the default time zone, so 09:00 and
        // 23:30 on the same date match, while 23:59 and 00:01 on the next day do not. This
        // overwrites the shared calendar.
        calendar.setTimeInMillis(date1);
        int year1 = calendar.get(Calendar.YEAR);
        int month1 = calendar.get(Calendar.MONTH);
        int day1 = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.setTimeInMillis(date2);
        int year2 = calendar.get(Calendar.YEAR);
        int month2 = calendar.get(Calendar.MONTH);
        int day2 = calendar.get(Calendar.DAY_OF_MONTH);
        return year1 == year2
               && month1 == month2
               && day1 == day2;
    }

    /**
     * 选择开始时间
     */
    private void showStartDatePicker() {
        final ChoiceTimeDialog dialog = new ChoiceTimeDialog(this);
        // The start date cannot be earlier than now.
        dialog.setMinDate(new Date());
        // The latest allowed start is the last day of the month after next: for 15 May, adding 3
        // months gives 15 Aug, setting day 1 gives 1 Aug, and subtracting a day gives 31 Jul.
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, 3);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        dialog.setMaxDate(calendar.getTime());
        dialog.setType(ChoiceTimeDialog.TYPE.YEAR_MONTH_DAY)
                .setOnDateSelectListener(new ChoiceTimeDialog.OnDateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        dialog.resetPickers();
                        tvRentBegin.setText(DateUtils.formatDate(date, getString(R.string.fmt_date_month)));
                        // The quick term buttons are cleared only when the day really changes, so
                        // picking the same day again keeps the chosen term highlighted. The end
                        // date is not recalculated here.
                        if (!isSameDay(leaseContract.startDate, date.getTime())) {
                            // 起租时间变化，清空快捷按钮
                            resetTimeButtons(null);
                        }
                        leaseContract.startDate = date.getTime();
                    }
                })
                .showWithDate(new Date(leaseContract.startDate));
    }
    
    /**
     * 选择账单日
     */
    private void showBillDatePicker() {
        final ChoiceListDialog dialogDate = new ChoiceListDialog(this);
        final List<String> days = new ArrayList<>();
        // Offers the labels "1" to "30"; the loop stops before 31.
        for (int index = 1; index < 31; index++) {
            days.add(String.valueOf(index));
        }
        dialogDate.setOnItemSelectListener(new ChoiceListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                dialogDate.resetPicker();
                // The label at a position is position + 1, so position 4 stores bill day 5.
                leaseContract.billDate = Integer.parseInt(days.get(position));
                tvPayDate.setText(String.valueOf(leaseContract.billDate));
            }
        });
        // The current text preselects the matching entry.
        dialogDate.showItemsWithSelected(days, tvPayDate.getText().toString());
    }

    /**
     * 选择结束时间
     */
    private void showEndDatePicker() {
        final ChoiceTimeDialog dialog = new ChoiceTimeDialog(this);
        // The earliest end is start + 3 months − 1 day, for example 10 Mar → 10 Jun → 9 Jun, which
        // matches the shortest quick term. No maximum is set.
        calendar.setTimeInMillis(leaseContract.startDate);
        calendar.add(Calendar.MONTH, 3);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        dialog.setMinDate(calendar.getTime());
        dialog.setType(ChoiceTimeDialog.TYPE.YEAR_MONTH_DAY)
                .setOnDateSelectListener(new ChoiceTimeDialog.OnDateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        dialog.resetPickers();
                        tvRentEnd.setText(DateUtils.formatDate(date, getString(R.string.fmt_date_month)));
                        // As with the start date, only a real change of day clears the quick term
                        // buttons.
                        if (!isSameDay(leaseContract.endDate, date.getTime())) {
                            // 手动选择了租期，没有选择快捷时间，清空快捷按钮
                            resetTimeButtons(null);
                        }
                        leaseContract.endDate = date.getTime();
                    }
                })
                .showWithDate(new Date(leaseContract.endDate));
    }

    /**
     * 选择付款月
     */
    private void showPayMonthPicker() {
        // Does nothing when initData found no cached pay-month options.
        if (null != flexValues && !flexValues.isEmpty()) {
            final ChoiceListDialog dialog = new ChoiceListDialog(this);
            final List<String> names = new ArrayList<>();
            for (FlexValuesEntity values : flexValues) {
                names.add(values.name);
            }
            dialog.setOnItemSelectListener(new ChoiceListDialog.OnItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    dialog.resetPicker();
                    // Maps the chosen label back to its entity by name. If two options share a
                    // name, the first one in the list wins.
                    for (FlexValuesEntity values : flexValues) {
                        if (values.name.equals(names.get(position))) {
                            leaseContract.payMonth = values;
                            break;
                        }
                    }
                    tvPayMonth.setText(leaseContract.payMonth.name);
                }
            });
            dialog.showItemsWithSelected(names, tvPayMonth.getText().toString());
        }
    }

    /**
     * Presenter callback after loadPaidModes. It lists each mode's chargeName and maps the chosen
     * label back to the first mode with that name.
     */
    @Override
    public void showPaidModes(final List<PaidModeEntity> paidModes) {
        final ChoiceListDialog dialog = new ChoiceListDialog(this);
        final List<String> names = new ArrayList<>();
        for (final PaidModeEntity paidMode : paidModes) {
            names.add(paidMode.chargeName);
        }
        dialog.setOnItemSelectListener(new ChoiceListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                dialog.resetPicker();
                for (final PaidModeEntity paidMode : paidModes) {
                    if (paidMode.chargeName.equals(names.get(position))) {
                        leaseContract.chargePaidId = paidMode;
                        break;
                    }
                }
                tvPayType.setText(leaseContract.chargePaidId.chargeName);
            }
        });
        // Preselects the entry whose name matches the currently shown payment type.
        dialog.showItemsWithSelected(names, tvPayType.getText().toString());
    }

    @Override
    public void showPaidModeFailure(String errCode, String errMsg) {
        // Failure callback of loadPaidModes, passed on to the base activity's API error handling.
        handleApiError(errCode, errMsg);
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1000 is the one submitLeaseInfo passes to the next step. An OK result
        // carrying a "LeaseContractEntity" extra replaces the local entity, so changes made in
        // that step are kept when the user comes back. The text views are not refreshed here.
        if (RESULT_OK == resultCode
            && 1000 == requestCode) {
            if (null != data) {
                LeaseContractEntity leaseTemp = (LeaseContractEntity) data
                        .getSerializableExtra("LeaseContractEntity");
                if (null != leaseTemp) {
                    leaseContract = leaseTemp;
                }
            }
        }
    }

    /**
     * 启用所有租期按钮，禁用当前选中按钮
     */
    private void resetTimeButtons(Button btn) {
        // A disabled button marks the selected quick term. Passing null enables all four, which
        // means no quick term is selected.
        btnTime1.setEnabled(true);
        btnTime2.setEnabled(true);
        btnTime3.setEnabled(true);
        btnTime4.setEnabled(true);
        if (null != btn) {
            btn.setEnabled(false);
        }
    }

    /**
     * 按起租时间和租期月数设置结束时间
     */
    private void setEndDateByMonths(int months) {
        // 起租时间
        calendar.setTimeInMillis(leaseContract.startDate);
        // 加上租期数量
        calendar.add(Calendar.MONTH, months);
        // Subtracting a day makes the term end the day before the same date: start 15 Jan with 3
        // months → 15 Apr → 14 Apr. Calendar clamps month ends, so 31 Jan + 3 months → 30 Apr → 29
        // Apr.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        tvRentEnd.setText(DateUtils.formatDate(calendar.getTime(), getString(R.string.fmt_date_month)));
        // The stored end keeps the time of day of startDate.
        leaseContract.endDate = calendar.getTimeInMillis();
    }

    /**
     * 根据租赁属性，显示不同信息
     */
    private void applyRentTypeState(int imgRentTypeState,
                                    int llRoomNumState,
                                    int textRentTypeValue,
                                    boolean enabledRentType,
                                    int rentType) {
        // llRoomNumState controls both the room row and its divider.
        imgRentType.setVisibility(imgRentTypeState);
        llRoomNum.setVisibility(llRoomNumState);
        viewRoomNum.setVisibility(llRoomNumState);
        tvRentType.setText(textRentTypeValue);
        llRentType.setEnabled(enabledRentType);
        // 0 means no rent type has been chosen yet, and submitLeaseInfo rejects it; 1 and 2 are
        // the fixed types.
        leaseContract.rentType = rentType;
    }

    @Override
    protected void initData() {
        houseDetail = (HouseDetailEntity) getIntent()
                .getSerializableExtra("house_detail");
        houseImg = getIntent().getStringExtra("house_img");
        queryLease = (QueryLeaseBean) getIntent()
                .getSerializableExtra("query_lease");

        // 房源
        if (null == houseDetail) {
            // Returns before anything dereferences houseDetail.
            finish();
            return;
        }

        // The converted URL is both displayed and stored on the contract for later steps.
        houseImg = NavigationUtils.toImageUrl(houseImg);
        leaseContract.houseImg = houseImg;
        Glide.with(this)
                .load(houseImg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .placeholder(R.drawable.ic_empty_img_house)
                .bitmapTransform(new CenterCrop(this))
                .into(imgHouse);
        tvLocation.setText(houseDetail.house.houseAddress);
        // The initial price uses rentAmountDemand; showRentTypePicker may switch it to
        // houseRentAmount.
        tvMoney.setText(getString(R.string.fmt_rent_type_day, NumberUtils.stripTrailingZeros(houseDetail.house.rentAmountDemand)));
        if (!TextUtils.isEmpty(houseDetail.house.area)) {
            tvSize.setText(String.format("%s㎡", NumberUtils.stripTrailingZeros(houseDetail.house.area)));
        }
        tvPropertyName.setText(houseDetail.house.houseAddress);
        if (!TextUtils.isEmpty(houseDetail.house.roomName)) {
            tvRoomNum.setText(houseDetail.house.roomName);
        } else {
            // Fallback label shown when the house has no room name.
            tvRoomNum.setText("更新中");
        }

        // 根据租赁属性，显示不同信息
        //租赁属性：1：整租，2：合租
        if ("1".equals(houseDetail.house.leaseType)
            && "2".equals(queryLease.resultType)) {
            // 只可整租签约
            applyRentTypeState(
                    View.GONE,
                    View.GONE,
                    R.string.rent_type_entire,
                    false,
                    1);
        } else if ("2".equals(houseDetail.house.leaseType)
                   && "1".equals(queryLease.resultType)) {
            // 只可合租签约
            applyRentTypeState(
                    View.GONE,
                    View.VISIBLE,
                    R.string.rent_type_share,
                    false,
                    2);
        } else if ("3".equals(houseDetail.house.leaseType)
                   && "2".equals(queryLease.resultType)) {
            // 整租/合租皆可
            applyRentTypeState(
                    View.VISIBLE,
                    View.GONE,
                    R.string.direct_select,
                    true,
                    0);
        } else if ("3".equals(houseDetail.house.leaseType)
                   && "1".equals(queryLease.resultType)) {
            // 只可合租签约
            applyRentTypeState(
                    View.GONE,
                    View.VISIBLE,
                    R.string.rent_type_share,
                    false,
                    2);
        } else {
            // Every other combination, including resultType values outside "1" and "2", leaves
            // rentType at 0 with the rent-type row disabled and the room row hidden.
            applyRentTypeState(
                    View.GONE,
                    View.GONE,
                    R.string.direct_select,
                    false,
                    0);
        }

        // One Date feeds both the start date and the bill day, so both come from the same instant.
        Date dateDefault = new Date();
        // 默认起租时间为当前
        tvRentBegin.setText(DateUtils.formatDate(dateDefault, getString(R.string.fmt_date_month)));
        // startDate must be stored before setEndDateByMonths reads it. The default three months
        // matches btnTime1, but no button is marked as selected.
        leaseContract.startDate = dateDefault.getTime();
        // 默认租期3个月
        setEndDateByMonths(3);
        // 默认付款月取第一项
        flexValues = new FlexValuesDao(getDatabaseHelper())
                .queryBySuperCode("80020");
        // With no cached options, payMonth stays null and submitLeaseInfo shows the pay-month
        // prompt.
        if (null != flexValues && !flexValues.isEmpty()) {
            leaseContract.payMonth = flexValues.get(0);
            tvPayMonth.setText(leaseContract.payMonth.name);
        }
        // 默认账单日为当前日期
        leaseContract.billDate = dateDefault.getDate();
        // The shown text is what showBillDatePicker later uses to preselect its entry.
        tvPayDate.setText(String.valueOf(leaseContract.billDate));
    }

    /**
     * The view binding attaches a debounced listener to every id listed here, and each one calls
     * this method.
     */
    @OnClick({
            R.id.ll_rent_type,
            R.id.btn_time1,
            R.id.btn_time2,
            R.id.btn_time3,
            R.id.btn_time4,
            R.id.project,
            R.id.payMonth,
            R.id.billDate,
            R.id.startDate,
            R.id.endDate,
            R.id.btn_next})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_rent_type:
                showRentTypePicker();
                break;
            case R.id.btn_time1:
                // Each quick term disables its own button and sets the end date from the current
                // start: 3, 6, 12 or 24 months.
                resetTimeButtons(btnTime1);
                setEndDateByMonths(3);
                break;
            case R.id.btn_time2:
                resetTimeButtons(btnTime2);
                setEndDateByMonths(6);
                break;
            case R.id.btn_time3:
                resetTimeButtons(btnTime3);
                setEndDateByMonths(12);
                break;
            case R.id.btn_time4:
                resetTimeButtons(btnTime4);
                setEndDateByMonths(24);
                break;
            case R.id.payMonth:
                showPayMonthPicker();
                break;
            case R.id.billDate:
                showBillDatePicker();
                break;
            case R.id.project:
                //付款项目
                leasePresenter.loadPaidModes(houseDetail.house.projectId);
                break;
            case R.id.startDate:
                showStartDatePicker();
                break;
            case R.id.endDate:
                showEndDatePicker();
                break;
            case R.id.btn_next:
                submitLeaseInfo();
                break;
        }
    }

    /**
     * 承租类型
     */
    private void showRentTypePicker() {
        final ChoiceListDialog dialog = new ChoiceListDialog(this);
        final List<String> options = new ArrayList<>();
        // The chosen label is compared with this string to get rentType 1 (whole) or 2 (shared).
        final String rentTypeEntire = getString(R.string.rent_type_entire);
        options.add(getString(R.string.rent_type_entire));
        options.add(getString(R.string.rent_type_share));
        dialog.setOnItemSelectListener(new ChoiceListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                dialog.resetPicker();
                tvRentType.setText(options.get(position));
                leaseContract.rentType =
                        options.get(position).equals(rentTypeEntire) ?
                                1 : 2;
                // The room row and its divider are shown only for a shared rental.
                llRoomNum.setVisibility(leaseContract.rentType == 1 ? View.GONE : View.VISIBLE);
                viewRoomNum.setVisibility(leaseContract.rentType == 1 ? View.GONE : View.VISIBLE);

                // 根据承租类型显示租金
                if (leaseContract.rentType == 1
                    && !TextUtils.isEmpty(houseDetail.house.houseRentAmount)) {
                    //整租取整套租金
                    tvMoney.setText(getString(R.string.fmt_rent_type_day, NumberUtils.stripTrailingZeros(houseDetail.house
                            .houseRentAmount)));
                } else {
                    //合租取房间租价格
                    tvMoney.setText(getString(R.string.fmt_rent_type_day,
                            NumberUtils.stripTrailingZeros(houseDetail.house.rentAmountDemand)));
                }
            }
        });
        dialog.showItemsWithSelected(options, tvRentType.getText().toString());
    }

    /**
     * 填写完成，提交租赁信息
     */
    private void submitLeaseInfo() {
        // Checks rent type, pay month and payment mode in that order, and shows a prompt for the
        // first one missing.
        if (0 == leaseContract.rentType) {
            showToast("请选择承租类型");
        } else if (null == leaseContract.payMonth) {
            showToast("请选择付款月");
        } else if (null == leaseContract.chargePaidId) {
            showToast("请选择押付模式");
        } else {
            // Request code 1000 ties the result back to onActivityResult.
            AddIndustryInfoActivity.start(this, 1000, leaseContract, houseDetail);
        }
    }

    /**
     * These extra keys must match the ones initData reads.
     */
    public static void start(Context context,
                             HouseDetailEntity houseDetail,
                             String houseImg,
                             QueryLeaseBean queryLease) {
        Intent intent = new Intent(context, AddLeaseInfoActivity.class);
        intent.putExtra("house_detail", houseDetail);
        intent.putExtra("house_img", houseImg);
        intent.putExtra("query_lease", queryLease);
        context.startActivity(intent);
    }

    @Override
    protected void loadData() {
        ensureLogin();
    }

    /**
     * Created in initEvents and disposed in onDestroy.
     */
    private Disposable subscription;

    @Override
    protected void initEvents() {
        // The base event setup runs before this screen subscribes to the close event.
        super.initEvents();
        // 订阅消息
        subscription = RxBus.getInstance()
                .toObservable(AddLeaseCloseEvent.class)
                .subscribe(new Consumer<AddLeaseCloseEvent>() {
                    @Override
                    public void accept(AddLeaseCloseEvent event) throws Exception {
                        finish();
                    }
                });
    }

    @Override
    protected void initViews() {
        // The presenter is attached here, so it exists before any click can call loadPaidModes.
        leasePresenter = new PaidModePresenter();
        leasePresenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_lease_info;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter view and the RxBus subscription set up in initViews and
        // initEvents.
        leasePresenter.detachView();
        subscription.dispose();
    }
}
