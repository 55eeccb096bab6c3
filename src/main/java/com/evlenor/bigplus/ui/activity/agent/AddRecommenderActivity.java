/*
 * Collects a recommendation (one customer plus the project, house, lease type, rent range, date
 * and remark they want) and posts it to one of two endpoints. The screen opens either with a
 * preset customer or with a fixed house detail. A fixed house locks every intent field except the
 * date. Otherwise the project, house and customer come back from picker screens through
 * onActivityResult, and lease type and rent come from one shared list dialog. submitRecommendation
 * reads the current field state and view texts, including the dialog-written labels, and converts
 * them back into request values.
 */
package com.evlenor.bigplus.ui.activity.agent;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.cache.CityDao;
import com.evlenor.bigplus.dao.cache.FlexValuesDao;
import com.evlenor.bigplus.entity.agent.ChoiceHouseEntity;
import com.evlenor.bigplus.entity.agent.ChoiceProjectEntity;
import com.evlenor.bigplus.entity.agent.RcommendationCustomersEntity;
import com.evlenor.bigplus.entity.house.HouseDetailEntity;
import com.evlenor.bigplus.entity.others.CityEntity;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.event.agent.RecommenderRefreshEvent;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.EmojiLengthFilter;
import com.evlenor.bigplus.utils.FlexValueUtils;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.widget.dialog.ChoiceListDialog;
import com.evlenor.bigpluslib.widget.dialog.ChoiceTimeDialog;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Keeps its selection state in fields that the click handlers, activity results and the submit
 * step all share, so a change made in one place is seen by the others.
 */
public class AddRecommenderActivity extends BaseActivity {

    @BindView(R.id.add_old_content)
    LinearLayout addOldContent;
    @BindView(R.id.add_old_delete_rl)
    RelativeLayout addOldDeleteRl;
    @BindView(R.id.add_old_name)
    TextView addOldName;
    @BindView(R.id.add_old_gender)
    TextView addOldGender;
    @BindView(R.id.add_old_phone)
    TextView addOldPhone;
    @BindView(R.id.add_new_name)
    EditText addNewName;
    @BindView(R.id.add_new_man_img)
    ImageView addNewManImg;
    @BindView(R.id.add_new_man_tv)
    TextView addNewManTv;
    @BindView(R.id.add_new_woman_img)
    ImageView addNewWomanImg;
    @BindView(R.id.add_new_woman_tv)
    TextView addNewWomanTv;
    @BindView(R.id.add_new_phone)
    EditText addNewPhone;
    @BindView(R.id.add_new_content)
    LinearLayout addNewContent;
    @BindView(R.id.intent_project)
    TextView intentProject;
    @BindView(R.id.intent_property)
    TextView intentProperty;
    @BindView(R.id.intent_type)
    TextView intentType;
    @BindView(R.id.intent_rent)
    TextView intentRent;
    @BindView(R.id.intent_remark)
    EditText intentRemark;
    @BindView(R.id.intent_remark_num)
    TextView intentRemarkNum;
    @BindView(R.id.intent_time)
    TextView intentTime;

    private String gender = "0";//0:男，1：女

    /**
     * Taken from the "type" extra, with "1" as the default. It picks the submit endpoint and is
     * passed on to the project picker.
     */
    private String type;
    /**
     * The project chosen in the picker. It must be set before the house or rent pickers open, and
     * it supplies the city code that the rent tiers are looked up by.
     */
    private ChoiceProjectEntity projectEntity;
    /**
     * The existing customer that was picked, or null when the new-customer inputs are used
     * instead.
     */
    private RcommendationCustomersEntity customerEntity;
    /**
     * Lease-type code/name pairs read from the local cache. Codes are turned into display names
     * for intentType, and names are turned back into codes on submit.
     */
    private List<FlexValuesEntity> leaseTypeOptions;
    private CityDao cityDao;
    /**
     * One list dialog serves both the lease-type and rent pickers. Each show call replaces its
     * select listener, so a selected position always indexes the list that was just shown.
     */
    private ChoiceListDialog optionDialog;
    /**
     * Shared by both dialogs and cleared before each fill, so its content is only valid for the
     * dialog shown last.
     */
    private List<String> rentOptions;//选择弹框的选项数据
    /**
     * The specific house chosen for the project. When set, it fixes the lease type and rent and
     * blocks their pickers.
     */
    private ChoiceHouseEntity houseEntity;
    /**
     * Set only when the screen was opened from a house. While non-null, the project, house, type
     * and rent tiles ignore clicks, and submit takes every house value from it.
     */
    private HouseDetailEntity houseDetail;

    private Date reservationDate;//推荐时间
    /**
     * The watcher below truncates to this length. An EmojiLengthFilter of the same 300 is also
     * installed.
     */
    private int maxRemarkLength = 300; //备注输入限制300字
    private String remarkCountText;//输入框内的字数
    /**
     * Stops the truncating setText from showing the exceed message twice, because setText
     * re-enters afterTextChanged.
     */
    private boolean remarkOverLimit = false;//输入文字是否达到限制

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_recommender;
    }

    @Override
    protected void initData() {
        // Both start methods put an extra, so getExtras() is non-null for them. Neither puts
        // "type", so launches through them get "1".
        Intent intent = getIntent();
        type = intent.getExtras().getString("type", "1");
        // A preset customer is shown in the read-only block, and its delete control is hidden so
        // it cannot be cleared.
        if (intent.hasExtra("custumer_entity")) {
            titleView.setmCenterDesc("添加门店");
            setTitle("添加门店");
            customerEntity = (RcommendationCustomersEntity) intent.getSerializableExtra("custumer_entity");
            updateCustomerSection();
            addOldDeleteRl.setVisibility(View.GONE);
        }
        FlexValuesDao flexValuesDao = new FlexValuesDao(getDatabaseHelper());
        // Must run before fillHouseInfo, which needs these options to turn the house lease-type
        // code into a label.
        leaseTypeOptions = flexValuesDao.queryBySuperCode("1008662");
        if (intent.hasExtra("house_detail")) {
            houseDetail = (HouseDetailEntity) intent.getSerializableExtra("house_detail");
            fillHouseInfo();
        }
        cityDao = new CityDao(getDatabaseHelper());
        optionDialog = new ChoiceListDialog(this);
        rentOptions = new ArrayList<>();
        // The date defaults to now, so a submit without opening the date picker still sends a
        // time.
        reservationDate = new Date();
        intentTime.setText(DateUtils.formatDate(reservationDate, getString(R.string.date_format_four)));
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        // Starts the counter at 0, because the watcher only updates it after the first edit.
        intentRemarkNum.setText(String.format(getResources().getString(R.string.house_detail_remark_num_text), "0"));
        intentRemark.setFilters(new InputFilter[]{new EmojiLengthFilter(300)});
        intentRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: pasting to 305 characters gives 305 > 300. The flag is set and the text
                // is cut to 300, which re-enters here with 300. That pass takes the else branch,
                // sets the count text to 300 and clears the flag. The outer pass then shows the
                // exceed message once.
                int newCount = s.toString().length();
                if (newCount > maxRemarkLength) {
                    if (!remarkOverLimit) {
                        remarkOverLimit = true;
                        intentRemark.setText(s.toString().substring(0, maxRemarkLength));
                        remarkCountText = String.format(getResources().getString(R.string.house_detail_remark_num_text), maxRemarkLength + "");
                        showStatus(R.string.remark_num_exceed);
                    }
                } else {
                    remarkCountText = String.format(getResources().getString(R.string.house_detail_remark_num_text), newCount + "");
                    remarkOverLimit = false;
                }
                intentRemarkNum.setText(remarkCountText);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * Opens the form with this customer already chosen. CLEAR_TOP reuses an existing instance of
     * this screen in the task if one exists.
     */
    public static void startWithCustomer(Context context, RcommendationCustomersEntity entity) {
        Intent intent = new Intent(context, AddRecommenderActivity.class);
        intent.putExtra("custumer_entity", entity);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Opens the form bound to one house, whose values then fill and lock the intent fields.
     */
    public static void startWithHouse(Context context, HouseDetailEntity entity) {
        Intent intent = new Intent(context, AddRecommenderActivity.class);
        intent.putExtra("house_detail", entity);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers leave every field unchanged.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case 101:

                    customerEntity = (RcommendationCustomersEntity) data.getSerializableExtra("custumer_entity");
                    updateCustomerSection();
                    break;
                case 102:
                    //选择意向门店
                    projectEntity = (ChoiceProjectEntity) data.getSerializableExtra("choice_project");
                    // A house belongs to a project, so a new project drops the chosen house and
                    // resets type and rent to their grey defaults.
                    intentProject.setText(projectEntity.projectName);
                    houseEntity = null;
                    intentProperty.setText("");
                    // Code "0" is used as the default lease type, shown in grey like the other
                    // unset values.
                    intentType.setText(FlexValueUtils.codeToDesc("0", leaseTypeOptions));
                    intentType.setTextColor(getResources().getColor(R.color._888888));
                    fillDefaultRent();
                    break;
                case 103:
                    //选择具体房源
                    houseEntity = (ChoiceHouseEntity) data.getSerializableExtra("choice_house");
                    // A null house from the picker resets type and rent to the defaults, as a
                    // project change does.
                    if (houseEntity != null) {
                        intentProperty.setText(houseEntity.houseAddress);
                        String desc = FlexValueUtils.codeToDesc(houseEntity.leaseType, leaseTypeOptions);
                        intentType.setText(desc);
                        intentType.setTextColor(getResources().getColor(R.color._333333));
                        // Rent is shown as one figure with trailing zeros stripped, because a
                        // specific house has a single rent rather than a range.
                        intentRent.setText(NumberUtils.stripTrailingZeros(houseEntity.rentAmountDemand) + "元");
                        intentRent.setTextColor(getResources().getColor(R.color._333333));
                    } else {
                        intentProperty.setText("");
                        intentType.setText(FlexValueUtils.codeToDesc("0", leaseTypeOptions));
                        intentType.setTextColor(getResources().getColor(R.color._888888));
                        fillDefaultRent();
                        intentRent.setTextColor(getResources().getColor(R.color._888888));
                    }
                    break;
            }
    }

    /**
     * Updates the gender field that is sent for a new customer, and restyles both options so only
     * one looks selected.
     */
    private void setGenderSelected(boolean isMan) {
        if (isMan) {
            gender = "0";
            addNewManTv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            addNewManImg.setBackgroundResource(R.drawable.choice_pre);
            addNewWomanTv.setTextColor(ContextCompat.getColor(this, R.color._333333));
            addNewWomanImg.setBackgroundResource(R.drawable.choice_nor);
        } else {
            gender = "1";
            addNewWomanTv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            addNewWomanImg.setBackgroundResource(R.drawable.choice_pre);
            addNewManTv.setTextColor(ContextCompat.getColor(this, R.color._333333));
            addNewManImg.setBackgroundResource(R.drawable.choice_nor);
        }
    }

    @OnClick({R.id.add_old_delete, R.id.add_new_man_ll, R.id.add_new_woman_ll,
            R.id.add_new_ll, R.id.intent_project_ll, R.id.intent_property_ll, R.id.intent_type_ll,
            R.id.intent_rent_ll, R.id.intent_time_ll, R.id.recommen_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_old_delete:
                customerEntity = null;
                updateCustomerSection();
                break;
            case R.id.add_new_ll:
                ChoiceCustomerActivity.startForResult(this, customerEntity);
                break;
            case R.id.add_new_man_ll:
                setGenderSelected(true);
                break;
            case R.id.add_new_woman_ll:
                setGenderSelected(false);
                break;
            case R.id.intent_project_ll:
                // Each intent tile returns early when a house detail is fixed, because those
                // values came from the house.
                if (houseDetail != null) return;
                ChoiceProjectActivity.startForResult(this, projectEntity, type);
                break;
            case R.id.intent_property_ll:
                if (houseDetail != null) return;
                // The house picker is scoped to a project, so a project is required first.
                if (projectEntity != null)
                    ChoiceHouseActivity.startForResult(this, projectEntity, houseEntity);
                else
                    ToastUtils.showShort("请先选择意向门店");
                break;
            case R.id.intent_type_ll:
                if (houseDetail != null) return;
                // Once a specific house is chosen, its lease type stands and the picker stays
                // closed.
                if (houseEntity == null)
                    showLeaseTypeDialog();
                break;
            case R.id.intent_rent_ll:
                if (houseDetail != null) return;
                // Rent is likewise fixed by a chosen house. Without one, the rent tiers come from
                // the project's city, so a project is required.
                if (houseEntity != null) return;
                if (projectEntity != null)
                    showRentRangeDialog();
                else
                    ToastUtils.showShort("请先选择意向门店");
                break;
            case R.id.intent_time_ll:
                ChoiceTimeDialog dialog = new ChoiceTimeDialog(this);
                // The range runs from today to the limit given by DateUtils, and the picker opens
                // on the currently stored date.
                dialog.setType(ChoiceTimeDialog.TYPE.YEAR_MONTH_DAY)
                        .setMinDate(new Date())
                        .setMaxDate(DateUtils.getMaxSelectableDate())
                        .setOnDateSelectListener(new ChoiceTimeDialog.OnDateSelectListener() {
                            @Override
                            public void onDateSelected(Date date) {
                                dialog.resetPickers();
                                Calendar mCurrentDate = Calendar.getInstance();
                                mCurrentDate.setTime(date);
                                // Stored as a Date and sent as epoch milliseconds on submit.
                                reservationDate = date;
                                String desc = DateUtils.formatDate(date, getString(R.string.date_format_four));
                                intentTime.setText(desc);
                            }
                        }).showWithDate(reservationDate);
                break;
            case R.id.recommen_add:
                submitRecommendation();
                break;
        }
    }

    //设置客户信息视图内容

    /**
     * 设置 自己添加或已选择提交的客服信息
     */
    private void updateCustomerSection() {
        // Switching to an existing customer clears the typed name and phone and resets gender to
        // "0", so returning to the inputs starts blank.
        if (customerEntity != null) {
            addNewContent.setVisibility(View.GONE);
            setGenderSelected(true);
            addNewName.setText("");
            addNewPhone.setText("");

            addOldContent.setVisibility(View.VISIBLE);
            addOldName.setText(customerEntity.customerName);
            // Only "1" shows the female label. Any other value, including null, shows male.
            addOldGender.setText("1".equals(customerEntity.gender) ? "女" : "男");
            addOldPhone.setText(customerEntity.mobileNum);
        } else {
            addNewContent.setVisibility(View.VISIBLE);
            addOldContent.setVisibility(View.GONE);
        }
    }

    //展示“拟租赁事项”选择弹框
    private void showLeaseTypeDialog() {
        // With no cached options the tile does nothing.
        if (leaseTypeOptions == null || leaseTypeOptions.size() == 0) return;
        rentOptions.clear();
        for (FlexValuesEntity entity : leaseTypeOptions) {
            rentOptions.add(entity.name);
        }
        optionDialog.setOnItemSelectListener(new ChoiceListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // The tile holds the option name, and submit turns it back into a code with
                // nameToCode.
                intentType.setText(rentOptions.get(position));
                optionDialog.resetPicker();
            }
        });
        optionDialog.showItemsWithSelected(rentOptions, intentType.getText().toString());
    }

    //展示"期望租金"选择图层
    private void showRentRangeDialog() {
        // The city's rentAmountRange is a comma-separated list of tiers. Example
        // "0-2000,2000-4000,4000" becomes "2000元以下", "2000-4000元" and "4000元以上".
        CityEntity cityEntity = cityDao.queryByCode(projectEntity.cityCode);
        if (cityEntity != null && !TextUtils.isEmpty(cityEntity.rentAmountRange)) {
            String range = cityEntity.rentAmountRange;
            String[] array = range.split(",");
            rentOptions.clear();
            final int size = array.length;
            for (int i = 0; i < array.length; i++) {
                String item = array[i];
                // With a single tier, this first branch wins, so that tier is labelled as an upper
                // bound.
                if (i == 0) {
                    rentOptions.add(item.replaceAll("0-", "") + "元以下");
                } else if (i == size - 1) {
                    rentOptions.add(item + "元以上");
                } else {
                    rentOptions.add(item + "元");
                }
            }
            optionDialog.setOnItemSelectListener(new ChoiceListDialog.OnItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    // The tier label written here is what submit parses back into minRent and
                    // maxRent.
                    intentRent.setText(rentOptions.get(position));
                    optionDialog.resetPicker();
                }
            });
            optionDialog.showItemsWithSelected(rentOptions, intentRent.getText().toString());
        } else {
            ToastUtils.showShort("未找到这个门店的城市租金价格");
        }
    }

    //提交“添加数据”数据
    public void submitRecommendation() {
        String customerName, mobileNum, gender;
        // An existing customer skips all input checks and is sent as stored. Its gender is turned
        // into a string by concatenation.
        if (customerEntity != null) {
            customerName = customerEntity.customerName;
            mobileNum = customerEntity.mobileNum;
            gender = customerEntity.gender + "";
        } else {
            customerName = addNewName.getText().toString();
            if (TextUtils.isEmpty(customerName.trim())) {
                ToastUtils.showShort("请填写客户姓名");
                return;
            }
            mobileNum = addNewPhone.getText().toString();
            if (TextUtils.isEmpty(mobileNum.trim())) {
                ToastUtils.showShort("请填写正确11位手机号");
                return;
            }
            // Only the length is checked, so any 11 characters pass.
            if (mobileNum.length() != 11) {
                ToastUtils.showShort("请填写正确11位手机号");
                return;
            }
            gender = this.gender;
        }

        // The displayed label is read here and later mapped back to a code. It is ignored when a
        // house detail is fixed.
        String houseType = intentType.getText().toString();

        String remarks = intentRemark.getText().toString();
        // One of the two sources for project data must exist, because the branches below read from
        // one of them unconditionally.
        if (projectEntity == null && houseDetail == null) {
            ToastUtils.showShort("请选择意向门店");
            return;
        }

        //提交数据
        HashMap<String, Object> params = new HashMap<>();
        //公共信息
        if (customerEntity != null) {
            // customerId is sent only for an existing customer. A new customer is sent by name,
            // phone and gender alone.
            params.put("customerId", customerEntity.id);
        }
        params.put("customerName", customerName);
        params.put("mobileNum", mobileNum);
        params.put("gender", gender);

        //房源信息如果是由房源选择进来的
        if (houseDetail != null) {
            params.put("projectName", houseDetail.house.projectName);
            params.put("projectId", houseDetail.house.projectId);
            params.put("projectType", houseDetail.house.projectType);
            params.put("houseFullName", houseDetail.house.houseAddress);
            params.put("houseEntrustId", houseDetail.house.houseEntrustId);
            params.put("roomId", houseDetail.house.roomId);
            // A house lease type of "3" is sent as "0", matching how fillHouseInfo displays it.
            if ("3".equals(houseDetail.house.leaseType)) {
                params.put("leaseType", "0");
            } else {
                params.put("leaseType", houseDetail.house.leaseType);
            }
            // The house's single rent is sent as both bounds.
            params.put("minRent", NumberUtils.stripTrailingZeros(houseDetail.house.rentAmountDemand));
            params.put("maxRent", NumberUtils.stripTrailingZeros(houseDetail.house.rentAmountDemand));

        } else {//如果是通过门店录入进来的
            //意向门店信息
            params.put("projectId", projectEntity.id);
            params.put("projectName", projectEntity.projectName);
            params.put("projectType", projectEntity.projectType);
            //房源信息
            if (houseEntity != null) {
                params.put("houseFullName", houseEntity.houseAddress);
                params.put("houseEntrustId", houseEntity.houseEntrustId);
                params.put("roomId", houseEntity.roomId);
            }
            //期望信息
            params.put("leaseType", FlexValueUtils.nameToCode(houseType, leaseTypeOptions));
            if (houseEntity != null) {//如果有房源信息，应该取房源的租金
                params.put("minRent", NumberUtils.stripTrailingZeros(houseEntity.rentAmountDemand));
                params.put("maxRent", NumberUtils.stripTrailingZeros(houseEntity.rentAmountDemand));
            } else {
                String rentRange = intentRent.getText().toString();
                // Parses the tier label back into bounds. "2000-4000元" gives min "2000" and max
                // "4000". "2000元以下" sets only maxRent "2000". "4000元以上" sets only minRent "4000".
                if (rentRange.contains("-")) {
                    String[] split = rentRange.split("-");
                    params.put("minRent", split[0]);
                    String maxRent = split[1].replaceAll("元", "");
                    params.put("maxRent", maxRent);
                } else {
                    if (rentRange.contains("元以下")) {
                        params.put("maxRent", rentRange.replaceAll("元以下", ""));
                    } else {
                        params.put("minRent", rentRange.replaceAll("元以上", ""));
                    }
                }
            }
        }
        //其他经纪人信息
        params.put("reservationDate", reservationDate.getTime());
        params.put("remark", remarks);
        // The signed-in user from the application is recorded as the recommender.
        params.put("recommenderId", AppApplication.userData.getId());
        params.put("reservationChannel", "73");
        params.put("sourcesChannel", "03");
        params.put("fromEmp", "0");
        hideLoading();
        // A type of "1" posts to oldBeltNew and any other value posts to recommendationAdd. The
        // same parameter map goes to both.
        HttpClient.post(ApiUrls.getHost() + (type.equals("1") ? ApiUrls.oldBeltNew : ApiUrls.recommendationAdd), this, params, new HttpCallback<BaseResponse<Void>>() {
            @Override
            public void onError(String code, String msg) {
                showEmpty();
                handleApiCode(code, msg, false);
            }

            @Override
            public void onSuccess(BaseResponse<Void> response, Call call, Response response1) {
                ToastUtils.showShort("推荐成功");
                // The refresh event lets RxBus subscribers reload before this screen closes.
                RxBus.getInstance().post(new RecommenderRefreshEvent());
                showEmpty();
                finish();
            }
        });
    }

    //如果是从房源进来的直接展示房源信息
    private void fillHouseInfo() {
        // Fills the intent fields from the fixed house in dark text, unlike the grey defaults. The
        // click handlers keep these fields unchanged afterwards.
        intentProject.setText(houseDetail.house.projectName);
        intentProperty.setText(houseDetail.house.houseAddress);
        if ("3".equals(houseDetail.house.leaseType)) {
            intentType.setText(FlexValueUtils.codeToDesc("0", leaseTypeOptions));
        } else {
            intentType.setText(FlexValueUtils.codeToDesc(houseDetail.house.leaseType, leaseTypeOptions));
        }

        // The house rent is shown as one figure, and submit sends the same value as both bounds.
        intentRent.setText(NumberUtils.stripTrailingZeros(houseDetail.house.rentAmountDemand) + "元");

        intentProject.setTextColor(getResources().getColor(R.color._333333));
        intentProperty.setTextColor(getResources().getColor(R.color._333333));
        intentType.setTextColor(getResources().getColor(R.color._333333));
        intentRent.setTextColor(getResources().getColor(R.color._333333));
    }

    //默认展示城市租金区间的第一档（以下）
    private void fillDefaultRent() {
        // Needs projectEntity to be set, because its cityCode selects the tiers. Example:
        // "0-2000,2000-4000" shows "2000元以下".
        CityEntity cityEntity = cityDao.queryByCode(projectEntity.cityCode);
        if (cityEntity != null && !TextUtils.isEmpty(cityEntity.rentAmountRange)) {
            String range = cityEntity.rentAmountRange;
            String[] array = range.split(",");
            String item = array[0].replaceAll("0-", "") + "元以下";
            intentRent.setText(item);
        } else {
            // When the city or its tiers are missing, the rent text is left as it was and a
            // message is shown.
            ToastUtils.showShort("未找到这个门店的城市租金价格");
        }
    }
}
