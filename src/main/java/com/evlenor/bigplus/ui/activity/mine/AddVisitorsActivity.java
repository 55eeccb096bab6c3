/*
 * Lets the user invite a visitor by collecting a name, gender, mobile number, property and visit
 * window, then posting an invitation and opening the QR code screen with the result. initData
 * reads an optional InviteVisitorsEntity extra to prefill the form. loadData fetches the active
 * contracts and fills houseNames and contracts in the same order for the property picker. Picker
 * callbacks write the chosen values into the text views and into visitTime, goTime and entrustId.
 * inviteVisitor then checks the text views in a fixed order and builds the request from them. A
 * visit time must be picked before a leaving time, because the leaving-time window is derived from
 * visitTime.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.ContractEntity;
import com.evlenor.bigplus.entity.mine.InviteEntity;
import com.evlenor.bigplus.entity.mine.InviteVisitorsEntity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.PhoneUtils;
import com.evlenor.bigpluslib.widget.ClearEditText;
import com.evlenor.bigpluslib.widget.dialog.ChoiceListDialog;
import com.evlenor.bigpluslib.widget.dialog.ChoiceTimeDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.logger.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 邀请访客页面
 */
public class AddVisitorsActivity extends BaseActivity implements View.OnClickListener
{

    @BindView(R.id.bt_sure)
    Button bt_sure;
    @BindView(R.id.et_name)
    EditText et_name;//姓名
    @BindView(R.id.tv_sex)
    TextView tv_sex;//性别
    @BindView(R.id.cet_phonenumber)
    ClearEditText cet_phonenumber;//手机号码
    @BindView(R.id.tv_house_num)
    TextView tv_house_num;//物业房号
    @BindView(R.id.tv_visitor_time)
    TextView tv_visitor_time;//来访时间
    @BindView(R.id.tv_go_time)
    TextView tv_go_time;//离开时间

    private int selectedIndex = 1;
    /**
     * Display names for the property picker, one per contract in response order; the code shown
     * only appends to it.
     */
    private List<String> houseNames = new ArrayList<>();
    /**
     * Replaced by the contract list response; the property picker searches it by house name to
     * find the matching entrust id.
     */
    private List<ContractEntity> contracts = new ArrayList<>();
    /**
     * Optional prefill taken from the launching intent; null when the extra is absent.
     */
    private InviteVisitorsEntity inviteVisitor;
    /**
     * Sent as entrustId; it comes from the prefill entity and is overwritten by any property
     * picked from the contract list.
     */
    private String entrustId;
    private ContractEntity selectedContract;
    /**
     * Only assigned from the prefill entity, so it stays null when the activity is opened without
     * one.
     */
    private String customerId;
    /**
     * Both times start at construction time so the pickers have an initial date to show; visitTime
     * also anchors the leaving-time window.
     */
    private Date visitTime = new Date();
    private Date goTime = new Date();//离开时间

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_add_visitors;
    }

    @Override
    protected void initViews()
    {

    }

    /**
     * 处理信息
     */
    @Override
    protected void initData()
    {
        inviteVisitor = (InviteVisitorsEntity) getIntent().getSerializableExtra("InviteVisitorsEntity");
        // These listeners send every tap to onClick; the view binding also registers listeners on
        // the same views, and because a View keeps one click listener, whichever is set last is
        // the one used.
        bt_sure.setOnClickListener(this);
        tv_sex.setOnClickListener(this);
        tv_house_num.setOnClickListener(this);
        tv_visitor_time.setOnClickListener(this);
        tv_go_time.setOnClickListener(this);
        if (inviteVisitor != null)
        {
            customerId = inviteVisitor.getCustomerId();
            entrustId = inviteVisitor.getEntrustId();
            et_name.setText(inviteVisitor.getVisitor());
            // Places the cursor after the prefilled name; getVisitor must return non-null here for
            // length() to succeed.
            et_name.setSelection(inviteVisitor.getVisitor().length());
            // Gender code "1" shows as female (女); any other value, including null, shows as male
            // (男), mirroring the mapping used on submit.
            tv_sex.setText("1".equals(inviteVisitor.getGender()) ? "女" : "男");
            cet_phonenumber.setText(inviteVisitor.getMobile());
            // Only the label is prefilled; selectedContract stays unset until the user picks a
            // property.
            tv_house_num.setText(inviteVisitor.getHouseFullName());
        }
    }

    @Override
    protected void loadData()
    {
        // Starts the asynchronous contract fetch; until it returns, the property picker has no
        // items.
        loadActiveContracts();
    }

    /**
     * 查询所有可操作的合同
     */
    private void loadActiveContracts()
    {
        // The endpoint is called with an empty parameter map.
        Map<String, String> param = new HashMap<>();
        HttpClient.request(ApiUrls.getHost() + "/crm/wxcontract/contract/getActiveContractList",
                TAG,
                param,
                new HttpCallback<ListResponse<ContractEntity>>() {
                    @Override
                    public void onRequestSuccess(ListResponse<ContractEntity> response, Call call, Response response1) {
                        Logger.i("onSuccess");
                        // Only code "0001" is handled as success here; any other code is forwarded
                        // to onRequestError with an empty message.
                        if(TextUtils.equals(response.code, "0001")) {
                            // The response list replaces contracts, and the loop below adds one
                            // name per contract, so index i in houseNames matches index i in
                            // contracts.
                            contracts = response.data;
                            if(null != contracts && contracts.size() > 0) {
                                for (int i = 0; i < contracts.size(); i++) {
                                    houseNames.add(contracts.get(i).getHouseFullName());
                                }
                            }
                        } else {
                            onRequestError(response.code,"");
                        }
                    }

                    @Override
                    public void onRequestError(String code, String msg) {
                        // Delegates to the base callback's default error handling.
                        super.onRequestError(code, msg);
                    }
                });
    }

    @OnClick({R.id.bt_sure, R.id.tv_sex, R.id.tv_house_num, R.id.tv_visitor_time,R.id.tv_go_time})
    @Override
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.bt_sure:
                inviteVisitor();
                break;
            case R.id.tv_sex:
                // Options come from the visitors_sex array resource, and the chosen label is shown
                // unchanged; on submit it is compared with 男, so the array's male entry must equal
                // that text.
                final String[] sexLabels = getResources().getStringArray(R.array.visitors_sex);
                final List<String> items = new ArrayList<>(Arrays.asList(sexLabels));
                final ChoiceListDialog dialog = new ChoiceListDialog(this);
                dialog.setOnItemSelectListener(new ChoiceListDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int i)
                    {
                        dialog.resetPicker();
                        String selectedSex = items.get(i);
                        tv_sex.setText(selectedSex);
                    }
                });
                dialog.showItems(items);
                break;
            case R.id.tv_house_num:
                final ChoiceListDialog houseDialog = new ChoiceListDialog(this);
                houseDialog.setOnItemSelectListener(new ChoiceListDialog.OnItemSelectListener(){
                    @Override
                    public void onItemSelected(int i) {
                        houseDialog.resetPicker();
                        // An empty houseNames, when contracts have not loaded or none came back,
                        // makes the selection do nothing.
                        if (houseNames.size() > 0) {
                            String selectedHouse = houseNames.get(i);
                            tv_house_num.setText(selectedHouse);
                            if (contracts.size() > 0) {
                                // Matches by house name rather than by index, so when two
                                // contracts share a name the first one wins; for example, with [A
                                // with entrust 5, A with entrust 9], picking A gives entrustId
                                // "5".
                                for(ContractEntity ce : contracts) {
                                    if (ce.getHouseFullName().equals(selectedHouse)) {
                                        selectedContract = ce;
                                        entrustId = String.valueOf(ce.getEntrustId());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                });
                houseDialog.showItems(houseNames);
                break;

            case R.id.tv_visitor_time:
                final ChoiceTimeDialog dateDialog = new ChoiceTimeDialog(this);
                Date startDate = new Date(System.currentTimeMillis());
                // 72*3600*1000 = 259,200,000 ms, which is 72 hours and still fits in an int, so
                // the visit can be chosen from now up to three days ahead.
                Date endDate = new Date(System.currentTimeMillis() + 72*3600*1000);
                dateDialog.setMinDate(startDate);
                dateDialog.setMaxDate(endDate);
                dateDialog.setType(ChoiceTimeDialog.TYPE.DEFAULT)
                        .setOnDateSelectListener(new ChoiceTimeDialog.OnDateSelectListener() {
                            @Override
                            public void onDateSelected(Date date) {
                                visitTime = date;
                                dateDialog.resetPickers();
                                tv_visitor_time.setText(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
                                // Clearing the leaving-time label forces the user to pick it again
                                // inside the new visit time's window; goTime keeps its old value
                                // until then.
                                tv_go_time.setText("");
                            }
                        })
                        .showWithDate(visitTime);
                break;

            case R.id.tv_go_time:
                // The leaving-time window is derived from visitTime, so without a chosen visit
                // time it has nothing to anchor to.
                if (tv_visitor_time.getText().toString().trim().isEmpty()) {
                    ToastUtils.showLong("请先选择来访时间");
                    // The early return skips the tracking call at the end of onClick, so the click
                    // is tracked here instead.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                final ChoiceTimeDialog goDateDialog = new ChoiceTimeDialog(this);
                final Date minDate = visitTime;
                // Leaving time ranges from the visit time to 72 hours after it; for example, a
                // visit at 2 p.m. allows leaving up to 2 p.m. three days later.
                Date maxDate = new Date(visitTime.getTime()+72*3600*1000);
                goDateDialog.setMinDate(minDate);
                goDateDialog.setMaxDate(maxDate);
                goDateDialog.setType(ChoiceTimeDialog.TYPE.DEFAULT)
                        .setOnDateSelectListener(new ChoiceTimeDialog.OnDateSelectListener() {
                            @Override
                            public void onDateSelected(final Date date) {
                                goTime = date;
                                goDateDialog.resetPickers();
                                tv_go_time.setText(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
                            }
                        })
                        .showWithDate(goTime);
                break;

            default:
        }
        // Every branch except the early return in the leaving-time case reaches this single
        // tracking call.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 校验输入并提交访客邀请
     * /crm/wxAccess/control/saveInvite
     */
    private void inviteVisitor()
    {
        // The form is read from the labels rather than from visitTime and goTime, so the submitted
        // times are what the labels show, at minute precision.
        String visitorName = et_name.getText().toString().trim();
        String visitorSex = tv_sex.getText().toString().trim();
        String visitorPhone = cet_phonenumber.getText().toString().trim();
        String houseCode = tv_house_num.getText().toString().trim();//物业
        String startDate = tv_visitor_time.getText().toString().trim();//来访时间
        String endDate = tv_go_time.getText().toString().trim();//离开时间

        if (TextUtils.isEmpty(visitorName))
        {
            ToastUtils.showShort("请输入姓名");
            return;
        }
        // A one-character name such as "A" is rejected; two or more characters pass.
        if (visitorName.length() < 2)
        {
            ToastUtils.showShort("请输入真实的姓名！");
            return;
        }
        if (TextUtils.isEmpty(visitorSex))
        {
            ToastUtils.showShort("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(visitorPhone))
        {
            ToastUtils.showShort("请输入手机号码");
            return;
        }
        // The format check is delegated to PhoneUtils; a non-empty but malformed number stops
        // here.
        if (!PhoneUtils.isMobileNumber(visitorPhone))
        {
            ToastUtils.showShort(R.string.phone_error);
            return;
        }
        if (TextUtils.isEmpty(houseCode))
        {
            ToastUtils.showShort("请选择物业房号");
            return;
        }
        if (TextUtils.isEmpty(startDate))
        {
            ToastUtils.showShort("请选择来访时间");
            return;
        }
        if (TextUtils.isEmpty(endDate))
        {
            ToastUtils.showShort("请选择离开时间");
            return;
        }

        // Compares now with goTime formatted to seconds; a negative difference is treated as the
        // leaving time having already passed, for example when the form sat open past the chosen
        // time.
        long interval = DateUtils.getTimeDiff(DateUtils.getNowTime(), DateUtils.formatDate(goTime, "yyyy-MM-dd HH:mm:ss"));
        if (interval < 0) {
            ToastUtils.showLong("离开时间不能早于当前时间");
            return;
        }

        // The loading state is cleared by showEmpty in both callbacks.
        showLoading();
        //请求网络
        Map<String, String> param = new HashMap<>();
        // customerId and entrustId may be null when neither a prefill entity nor a property
        // selection supplied them.
        param.put("customerId",customerId);
        param.put("entrustId",entrustId);
        param.put("houseFullName",houseCode);
        param.put("visitor",visitorName);
        param.put("mobile",visitorPhone);
        // Gender is encoded as "0" for 男 and "1" for any other label, the reverse of the display
        // mapping in initData.
        param.put("gender",visitorSex.equals("男")?"0":"1");
        // Converts the minute-precision label back into epoch milliseconds for the server.
        param.put("startDate",DateUtils.toTimeMillis(startDate,"yyyy-MM-dd HH:mm"));
        param.put("endDate",DateUtils.toTimeMillis(endDate,"yyyy-MM-dd HH:mm"));
        HttpClient.request(ApiUrls.getHost() + "/crm/wxAccess/control/saveInvite",
            this.TAG,
            param,
            new HttpCallback<BaseResponse<InviteEntity>>() {
                @Override
                public void onRequestError(String code, String msg)
                {
                    showEmpty();
                    handleApiError(code, msg);
                }

                @Override
                public void onRequestSuccess(BaseResponse<InviteEntity> response, Call call, Response response1)
                {
                    showEmpty();
                    // With null data the loader is cleared, but the user stays on the form with no
                    // message.
                    if (response.data != null) {
                        String visitorCode = response.data.getVisitorCode();
                        // The QR screen reads these four extras by the same keys; startDate and
                        // endDate are passed as the server returned them and are parsed there as
                        // longs.
                        Intent visitorQrCodeIntent = new Intent(context, AddVisitorsQrCodeActivity.class);
                        visitorQrCodeIntent.putExtra("visitorCode", visitorCode);
                        visitorQrCodeIntent.putExtra("houseFullName", response.data.getHouseFullName());
                        visitorQrCodeIntent.putExtra("startDate", response.data.getStartDate());
                        visitorQrCodeIntent.putExtra("endDate", response.data.getEndDate());
                        startActivity(visitorQrCodeIntent);
                        // Finishing removes the form from the back stack, so pressing back on the
                        // QR screen does not return to it.
                        finish();
                    }
                }
            });
    }
}
