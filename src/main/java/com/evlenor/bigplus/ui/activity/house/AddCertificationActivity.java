/*
 * Shows a lease's house summary and its tenant list, and submits the contract's basic info with
 * those tenants. The contract and house detail arrive as intent extras. If either is missing, the
 * activity closes at once. Adding or editing a tenant opens AddRenterActivity with request code
 * 1000, and onActivityResult puts the returned tenant back into the shared list by its position.
 * Submission needs at least one signer and posts the contract and tenants. On success an account
 * status check runs, and either of its callbacks broadcasts close events, opens the success screen
 * and finishes.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.house.TenantAdapter;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.house.HouseDetailEntity;
import com.evlenor.bigplus.entity.house.LeaseContractEntity;
import com.evlenor.bigplus.entity.house.TenantEntity;
import com.evlenor.bigplus.entity.service.TenantInfo;
import com.evlenor.bigplus.event.token.AddLeaseCloseEvent;
import com.evlenor.bigplus.presenter.mine.LoginPresenter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.EventManager;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigplus.view.mine.MineStatusView;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The activity is also the tenant adapter's click listener and the LoginPresenter's view. Only
 * onStatusChecked and onLoginStepFail do anything among the view callbacks.
 */
public class AddCertificationActivity extends BaseActivity implements EventManager.ItemActionListener<TenantEntity>, MineStatusView {

    @BindView(R.id.img_house)
    ImageView imgHouse;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.rv_renter)
    RecyclerView rvTenant;
    @BindView(R.id.btn_next)
    Button btnNext;

    private TenantAdapter tenantAdapter;

    private LeaseContractEntity leaseContract;

    private HouseDetailEntity houseDetail;

    /**
     * This holds the contract's own tenant list, not a copy made here, and all additions,
     * replacements and removals below act on it.
     */
    private ArrayList<TenantEntity> tenants;

    /**
     * The extra keys must match those read in initData, or the activity will close on start.
     */
    public static void launch(Activity context, int requestCode, LeaseContractEntity contract, HouseDetailEntity entity) {
        Intent intent = new Intent(context, AddCertificationActivity.class);
        intent.putExtra("LeaseContractEntity", contract);
        intent.putExtra("house_detail", entity);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification_add;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

        leaseContract = (LeaseContractEntity) getIntent().getSerializableExtra("LeaseContractEntity");
        houseDetail = (HouseDetailEntity) getIntent().getSerializableExtra("house_detail");
        // Every later method reads leaseContract and houseDetail, so it leaves before any view
        // setup when either is missing.
        if (leaseContract == null || houseDetail == null) {
            finish();
            return;
        }


        tenants = leaseContract.tenantCustomerList;
        Glide.with(this).load(leaseContract.houseImg).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().placeholder(R.drawable.lib_pic_app_details_default).bitmapTransform(new CenterCrop(this)).into(imgHouse);
        tvLocation.setText(houseDetail.house.houseAddress);

        // The house's own rent is shown only when rentType is 1 and houseRentAmount is non-empty.
        // Otherwise rentAmountDemand is shown. For example, rentType 2 shows the demand amount
        // even when a house rent is set.
        if (leaseContract.rentType == 1 && !TextUtils.isEmpty(houseDetail.house.houseRentAmount)) {
            tvMoney.setText(getString(R.string.string_rmb_s, NumberUtils.stripTrailingZeros(houseDetail.house.houseRentAmount)));
        } else {
            tvMoney.setText(getString(R.string.string_rmb_s, NumberUtils.stripTrailingZeros(houseDetail.house.rentAmountDemand)));
        }
        // 面积
        if (!TextUtils.isEmpty(houseDetail.house.area)) {
            // The area is shown only when present, as the number with trailing zeros stripped and
            // the square-metre sign appended.
            tvSize.setText(String.format("%s㎡", NumberUtils.stripTrailingZeros(houseDetail.house.area)));
        }

        // The activity is passed as the click listener, so taps on a tenant row come back to
        // onTenantClick.
        tenantAdapter = new TenantAdapter(context, 0, this);
        tenantAdapter.updateData(tenants);
        rvTenant.setLayoutManager(new LinearLayoutManager(context));
        rvTenant.setAdapter(tenantAdapter);
        rvTenant.setNestedScrollingEnabled(false);
        rvTenant.setHasFixedSize(true);
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.add_renter, R.id.btn_next})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.add_renter) {
            // 已有签约人时，新租客不作为签约人
            TenantEntity tenant = new TenantEntity();
            tenant.sign = true;
            // Example: with tenants [A signer, B], the new tenant gets sign false. With an empty
            // list it stays true, so the first tenant added becomes the signer.
            for (TenantEntity t : tenants) {
                if (t.sign) {
                    tenant.sign = false;
                    break;
                }
            }

            // Adding and editing share request code 1000. The returned tenant's position tells the
            // two apart.
            AddRenterActivity.startForResult(this, 1000, leaseContract, houseDetail, tenant);


        } else if (viewId == R.id.btn_next) {
            submitCertification();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && 1000 == requestCode && data != null) {
            TenantEntity tenant = (TenantEntity) data.getSerializableExtra("tenant");
            if (tenant != null) {
                // position 为 -1 表示新增租客，否则替换原有租客
                if (tenant.position == -1) {
                    tenants.add(tenant);
                    tenantAdapter.notifyDataSetChanged();
                } else if (tenant.position < tenants.size()) {
                    tenants.remove(tenant.position);
                    tenants.add(tenant.position, tenant);
                    tenantAdapter.notifyDataSetChanged();
                }
            }
        } else if (Activity.RESULT_FIRST_USER == resultCode && 1000 == requestCode && data != null) {
            TenantEntity tenant = (TenantEntity) data.getSerializableExtra("tenant");
            if (tenant != null && tenant.position < tenants.size() && tenant.position >= 0) {
                tenants.remove(tenant.position);
                tenantAdapter.notifyDataSetChanged();
            }
        }
    }

    private void submitCertification() {
        // hasSigner is overwritten on each pass but the loop stops at the first signer, so it ends
        // true only if some tenant signs. An empty list gives false.
        boolean hasSigner = false;
        for (TenantEntity tenant : tenants) {
            hasSigner = tenant.sign;
            if (hasSigner) {
                break;
            }
        }

        if (!hasSigner) {
            showToast("必须有一个签约人");
            return;
        }

        // The request carries house and contract fields plus the tenants. payMonth and
        // chargePaidId are sent as their code and id.
        HashMap<String, Object> param = new HashMap<>();
        param.put("projectId", houseDetail.house.projectId);// 项目id
        param.put("houseId", houseDetail.house.houseId);
        param.put("entrustId", houseDetail.house.houseEntrustId);// 委托id
        param.put("roomId", houseDetail.house.roomId);
        param.put("houseFullName", houseDetail.house.houseAddress);
        param.put("endDate", leaseContract.endDate);// 结束时间
        param.put("payMonth", leaseContract.payMonth.code);
        param.put("billDate", leaseContract.billDate);
        param.put("rentType", leaseContract.rentType);
        param.put("startDate", leaseContract.startDate);// 开始时间
        param.put("chargePaidId", leaseContract.chargePaidId.id);
        // tenantType is always sent as "0" from this screen.
        param.put("tenantType", "0");
        param.put("company", leaseContract.company);
        // userId is added only when the app's user data exists and has a non-empty id.
        if (AppApplication.userData != null && !TextUtils.isEmpty(AppApplication.userData.getId())) {
            param.put("userId", AppApplication.userData.getId());
        }
        ArrayList<Long> customerIds = new ArrayList<>();
        ArrayList<TenantInfo> tenantInfos = new ArrayList<>();

        // 签约人放在列表首位
        for (TenantEntity tenant : tenants) {
            // Each signer is inserted at index 0, so with several signers the last one found ends
            // up first. Example: [A, B signer, C] gives customerIds [B, A, C]. Signers carry
            // reason codes and an empty relationship, and a missing reasonDetail becomes "".
            // Non-signers carry only their relationship code.
            if (tenant.sign) {
                customerIds.add(0, tenant.customerId);
                tenantInfos.add(0, new TenantInfo(tenant.customerId, "", tenant.reason.typeCode, tenant.reasonDetail != null ? tenant.reasonDetail.typeCode : ""));
            } else {
                customerIds.add(tenant.customerId);
                tenantInfos.add(new TenantInfo(tenant.customerId, tenant.relationship.code, "", ""));
            }
        }

        param.put("customerIds", customerIds);
        param.put("tenantInfo", tenantInfos);

        hideLoading();

        final Button nextButton = btnNext;
        // The button stays disabled until either callback runs, which blocks a second submission
        // while the request is pending.
        nextButton.setEnabled(false);
        HttpClient.post(ApiUrls.getHost() + ApiUrls.saveContractBasicInfo, this, param, new HttpCallback<BaseResponse<Void>>() {
            @Override
            public void onSuccess(BaseResponse<Void> response, Call call, Response response1) {
                showEmpty();
                nextButton.setEnabled(true);
                LoginPresenter loginPresenter = new LoginPresenter(AddCertificationActivity.this);
                // Success does not leave the screen here. The account status check ends in
                // onStatusChecked or onLoginStepFail, and both of those finish.
                loginPresenter.checkAccountStatus(BaseActivity.TAG);
            }

            @Override
            public void onFailure(String code, String message) {
                showEmpty();
                nextButton.setEnabled(true);
                // Failures stay on this screen so the user can retry after the error is handled.
                handleApiError(code, message);
            }
        });
    }

    @Override
    public void onSmsCodeFail(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onStatusChecked() {
        // Posts the close event and a house refresh event before opening the success screen.
        RxBus.getInstance().post(new AddLeaseCloseEvent());
        RxBus.getInstance().post(new HouseDetailActivity.HouseRefreshEvent());
        AddLeaseSucceedActivity.start(this);
        finish();
    }

    /**
     * A failed status check still counts as a saved lease: it closes and opens the success screen
     * like success, but posts no house refresh event.
     */
    @Override
    public void onLoginStepFail(String code, String message) {
        RxBus.getInstance().post(new AddLeaseCloseEvent());
        AddLeaseSucceedActivity.start(this);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onLeftClick() {
        // The discard prompt appears only when there are tenants. Confirming finishes the activity
        // and cancelling keeps it open.
        if (!tenants.isEmpty()) {
            new CommonDialog(context).showWithoutSubTitle("您好，填写的信息将不会保存，请确定是否返回？", "", "取消", "确定", true, new CommonDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    finish();
                }

                @Override
                public void cancel() {
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public void onTenantClick(TenantEntity tenant, int position) {
        // The tapped index is written onto the stored tenant itself, so the edited tenant returned
        // in onActivityResult can replace it at the same place.
        TenantEntity item = tenants.get(position);
        item.position = position;
        AddRenterActivity.startForResult(this, 1000, leaseContract, houseDetail, item);
    }

}
