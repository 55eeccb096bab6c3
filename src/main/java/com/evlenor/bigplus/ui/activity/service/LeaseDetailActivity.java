/*
 * Shows one lease change record. initData reads the record id and changeType from the intent,
 * loads status and reason options from the local cache, and sets the title and the two row labels
 * for changeType 01 or 02. loadData then requests the record by user and id. showDetail fills in
 * the values and turns status and reason codes into names through the cached options. initData
 * must run before a reply is shown, because showDetail relies on changeType and both option lists.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.cache.FlexValuesDao;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.entity.service.LeaseDetailEntity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.FlexValueUtils;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.utils.DateUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class LeaseDetailActivity extends BaseActivity {

    /**
     * Only 01 and 02 change the labels and values. Any other value leaves both rows as the layout
     * set them.
     */
    private String changeType;
    private List<FlexValuesEntity> statusOptions;
    private List<FlexValuesEntity> reasonOptions;
    /**
     * Defaults to 0 when the intent carries no id, and that 0 is still sent in the request.
     */
    private long recordId;

    @BindView(R.id.lease_contract_code)
    TextView leaseContractCode;
    @BindView(R.id.lease_house_name)
    TextView leaseHouseName;
    @BindView(R.id.lease_term)
    TextView leaseTerm;
    @BindView(R.id.lease_key_one)
    TextView leaseKeyOne;
    @BindView(R.id.lease_value_one)
    TextView leaseValueOne;
    @BindView(R.id.lease_key_two)
    TextView leaseKeyTwo;
    @BindView(R.id.lease_value_two)
    TextView leaseValueTwo;
    @BindView(R.id.lease_desc)
    TextView leaseDesc;
    @BindView(R.id.lease_status)
    TextView leaseStatus;
    @BindView(R.id.lease_remind_tv)
    TextView leaseRemindTv;

    private void showDetail(LeaseDetailEntity data) {
        leaseContractCode.setText(data.contractCode);
        leaseHouseName.setText(data.houseFullName);
        // The term is shown as start-end, with both dates formatted as yyyy/MM/dd.
        leaseTerm.setText(DateUtils.formatDate(data.startDate, "yyyy/MM/dd") + "-" + DateUtils.formatDate(data.endDate, "yyyy/MM/dd"));

        // For 01 the value rows show the cancel date and the reason name. For 02 they show the
        // apply date and the new term range.
        if ("01".equals(changeType)) {
            leaseValueOne.setText(DateUtils.formatDate(data.cancelDate, "yyyy/MM/dd"));
            leaseValueTwo.setText(FlexValueUtils.codeToName(data.reason, reasonOptions));
        } else if ("02".equals(changeType)) {
            leaseValueOne.setText(DateUtils.formatDate(data.applyDate, "yyyy/MM/dd"));
            leaseValueTwo.setText(DateUtils.formatDate(data.newStartDate, "yyyy/MM/dd") + "-" + DateUtils.formatDate(data.newEndDate, "yyyy/MM/dd"));
        }
        // An empty or null description is shown as the fixed text 无备注 rather than a blank row.
        if (!TextUtils.isEmpty(data.fdescribe)) {
            leaseDesc.setText(data.fdescribe);
        } else {
            leaseDesc.setText("无备注");
        }
        // Status codes are looked up in the same option set that LeaseChangeActivity passes to its
        // adapter.
        leaseStatus.setText(FlexValueUtils.codeToName(data.status, statusOptions));
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        FlexValuesDao flexValuesDao = new FlexValuesDao(getDatabaseHelper());
        statusOptions = flexValuesDao.queryBySuperCode("1001002");
        reasonOptions = flexValuesDao.queryBySuperCode("1001005");
        recordId = getIntent().getLongExtra("id", 0l);

        changeType = getIntent().getStringExtra("changeType");
        if ("01".equals(changeType)) {
            titleView.setmCenterDesc(getResources().getString(R.string.lease_record_change));
            setTitle(R.string.lease_record_change);

            leaseKeyOne.setText(getResources().getString(R.string.lease_detail_cancelday));
            leaseKeyTwo.setText(getResources().getString(R.string.lease_detail_cancelreason));

            // The reminder row is made visible only for 01. Otherwise it keeps the layout's
            // visibility.
            leaseRemindTv.setVisibility(View.VISIBLE);
        } else if ("02".equals(changeType)) {
            titleView.setmCenterDesc(getResources().getString(R.string.lease_record_renew));
            setTitle(R.string.lease_record_renew);

            leaseKeyOne.setText(getResources().getString(R.string.lease_applyday));
            leaseKeyTwo.setText(getResources().getString(R.string.lease_newtime));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lease_change_detail;
    }

    @Override
    protected void loadData() {
        // The loading layout covers the page until success. On failure this code does not hide it
        // and only calls handleApiError.
        loadingLayout.showLoading();
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("userId", AppApplication.userData.getId());
        parameter.put("id", recordId);

        HttpClient.request(ApiUrls.getHost() + ApiUrls.leaseDetail,
                this, parameter,
                new HttpCallback<BaseResponse<LeaseDetailEntity>>() {
                    @Override
                    public void onFailure(String code, String message) {
                        // A null loadingLayout makes the callback return without touching any
                        // view.
                        if (loadingLayout == null)
                            return;

                        handleApiError(code, message);
                    }

                    @Override
                    public void onSuccess(
                            BaseResponse<LeaseDetailEntity> responseObjectTData, Call call, Response response) {
                        if (loadingLayout == null)
                            return;

                        loadingLayout.hideLoading();
                        // data goes to showDetail without a null check, so showDetail expects the
                        // reply to carry a record.
                        LeaseDetailEntity data = responseObjectTData.data;

                        showDetail(data);
                    }
                });
    }
}
