/*
 * Shows the user's assigned steward and lets them message or phone that person. loadData fetches
 * the steward only when checkCheckIn passes, then fills the name and phone views and keeps the
 * entity in steward. The message and phone buttons both read that field, so until a steward with
 * the needed value has loaded they only show a toast. The message path asks the presenter for a
 * token after a login check. Failures reported through showError are moved onto the main thread.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.MyStewardEntity;
import com.evlenor.bigplus.presenter.others.RongYunTokenPresenter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigplus.contract.view.ErrorView;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.widget.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的管家
 */
public class MyHousekeeperActivity extends BaseActivity implements ErrorView {

    /**
     * Null until loadSteward succeeds; both click paths check it before use.
     */
    private MyStewardEntity steward;
    private RongYunTokenPresenter presenter;
    @BindView(R.id.recomm_head)
    CircleImageView recommHead;
    @BindView(R.id.housekeeper_name)
    TextView housekeeperName;
    @BindView(R.id.housekeeper_phone)
    TextView housekeeperPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_housekeeper;
    }

    @Override
    protected void initViews() {
        // Created here so that it exists before any click reaches onViewClicked.
        presenter = new RongYunTokenPresenter(this);
    }


    /**
     * Handles both buttons: the binding routes each click here and the view id picks the branch.
     */
    @OnClick({R.id.im, R.id.call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im:
                SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.MY_HOUSEKEEPER_PAGE.getPageName(), "IM", "IM");
                // Both a loaded steward and a non-empty username are required; otherwise only a
                // toast appears.
                if (steward == null || TextUtils.isEmpty(steward.username)){
                    showToast("请等待分配管家");
                    return;
                }

                // Continues only when ensureLoginForResult returns true, and then requests the
                // token from the presenter.
                if (ensureLoginForResult()) {
                    hideLoading();

                    presenter.fetchToken();
                }
                break;
            case R.id.call:
                //打电话
                SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.MY_HOUSEKEEPER_PAGE.getPageName(), "电话", "电话");
                if (steward == null || TextUtils.isEmpty(steward.mobiletel)) {
                    showToast("暂无电话");
                } else {
                    // The number is confirmed in a dialog before anything else happens.
                    new AlertDialog.Builder(context)
                            .setTitle("提示")
                            .setMessage("确定拨打电话：" + steward.mobiletel + " 吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    // ACTION_DIAL opens the dialer with the number filled in; it
                                    // does not place the call. steward is read when the button is
                                    // tapped, not when the dialog was built.
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + steward.mobiletel));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(final DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    }).create().show();
                }

                break;
        }
    }

    @Override
    protected void loadData() {
        // When checkCheckIn fails, nothing is requested and the name and phone views keep their
        // layout defaults.
        if (checkCheckIn()) loadSteward();
    }

    @Override
    protected void initData() {

    }

    private void loadSteward() {
        loadingLayout.showLoadingLayout();
        Map<String, String> map = new HashMap<>();
        // The only request parameter is the customer id from the app-wide user data, which must be
        // set before this runs.
        map.put("customerId", AppApplication.userData.getCustomerId());
        HttpClient.request(ApiUrls.getHost() + ApiUrls.mySteward, this, map, new HttpCallback<BaseResponse<MyStewardEntity>>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                // Errors are handed to handleApiError; the loading layout is not switched here.
                handleApiError(errorCode, errorMsg);
            }
            @Override
            public void onSuccess(BaseResponse<MyStewardEntity> response, Call call, Response response_) {
                loadingLayout.showNetLayout();
                // Replaces steward with the response entity and shows its truename and mobiletel.
                steward = response.data;
                housekeeperName.setText(steward.truename);
                housekeeperPhone.setText(steward.mobiletel);
            }
        });
    }

    @Override
    public void showError(final String message) {
        // Posting through a view runs the UI work on the main thread, so showError may be called
        // from any thread.
        housekeeperName.post(new Runnable() {
            @Override
            public void run() {
                showEmpty();
                showToast(message);
            }
        });

    }
}
