/*
 * Shows the outcome of a face upload, chosen by the type extra. With updateSuccess, the photo
 * appears in the success panel. With updateFail, it appears in the failure panel along with the
 * message extra. Any other value, including fail or no value at all, shows the success panel under
 * a different title, with a delete button in place of the confirm button and text. The retake
 * buttons ask for camera and storage permission and reopen TakePhotoActivity, while delete asks
 * for confirmation and then posts a request that removes the stored face. The screen finishes
 * after a granted retake, after confirm, and after a successful delete.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class TakePhotoResultsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ri_heard)
    protected RoundedImageView ri_heard;
    @BindView(R.id.ri_heard2)
    protected RoundedImageView ri_heard2;

    @BindView(R.id.ry_success)
    protected RelativeLayout rySuccess;
    @BindView(R.id.ry_takePhone_fail)
    protected RelativeLayout ry_takePhone_fail;

    @BindView(R.id.tv_success)
    protected TextView tv_success;
    @BindView(R.id.tv_fail)
    protected TextView tv_fail;

    @BindView(R.id.bt_again_takePhone)
    protected Button bt_again_takePhone;
    @BindView(R.id.bt_sure)
    protected Button bt_sure;
    @BindView(R.id.bt_sure2)
    protected Button bt_sure2;
    @BindView(R.id.bt_delect)
    protected Button bt_delect;


    /**
     * All three are read from the intent in initData. picturePath is loaded as a URL through
     * NavigationUtils.toImageUrl, not as a local file.
     */
    private String picturePath, message, resultType;
    /**
     * Created on the first delete tap and reused for later ones.
     */
    private CommonDialog confirmDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_takephone_results;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        picturePath = getIntent().getStringExtra("picturePath");
        resultType = getIntent().getStringExtra("type");
        message = getIntent().getStringExtra("message");
        if ("updateSuccess".equals(resultType)) {
            titleView.setmCenterDesc("人脸信息录入");
            rySuccess.setVisibility(View.VISIBLE);
            ry_takePhone_fail.setVisibility(View.GONE);
            if (!StringUtils2.isEmpty(picturePath)) {
                // Loading is skipped for an empty path, which leaves whatever image the layout
                // sets.
                ImageLoader2.loadUrl(context, NavigationUtils.toImageUrl(picturePath), ri_heard);
            }
        } else if ("updateFail".equals(resultType)) {
            titleView.setmCenterDesc("人脸信息录入");
            rySuccess.setVisibility(View.GONE);
            ry_takePhone_fail.setVisibility(View.VISIBLE);
            // Shows the server message that TakePhotoFinishActivity passed along for updateFail.
            tv_fail.setText(message);
            if (!StringUtils2.isEmpty(picturePath)) {
                ImageLoader2.loadUrl(context, NavigationUtils.toImageUrl(picturePath), ri_heard2);
            }
        } else {
            // This branch is also taken for the fail type and for a missing type, so a failed
            // upload lands on this view.
            if (!StringUtils2.isEmpty(picturePath)) {
                ImageLoader2.loadUrl(context, NavigationUtils.toImageUrl(picturePath), ri_heard);
            }
            titleView.setmCenterDesc("我的人脸信息");
            rySuccess.setVisibility(View.VISIBLE);
            ry_takePhone_fail.setVisibility(View.GONE);
            // Swaps the confirm button and success text for the delete button, so this view leads
            // to removing the stored face instead of confirming a new one.
            bt_sure.setVisibility(View.GONE);
            tv_success.setVisibility(View.GONE);
            bt_delect.setVisibility(View.VISIBLE);
        }
        // Listeners go on all four buttons whatever the mode; the hidden ones simply cannot be
        // tapped.
        bt_again_takePhone.setOnClickListener(this);
        bt_sure.setOnClickListener(this);
        bt_sure2.setOnClickListener(this);
        bt_delect.setOnClickListener(this);
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.bt_again_takePhone, R.id.bt_sure, R.id.bt_sure2})
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_again_takePhone:
            case R.id.bt_sure2:
                // Both retake buttons share this path through the inherited requestPermissions,
                // and only onGranted leaves the screen.
                requestPermissions(new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        startActivity(new Intent(context, TakePhotoActivity.class));
                        finish();
                    }

                    @Override
                    public void onDenied() {
                        // On denial only a toast shows, and the screen stays open.
                        ToastUtils.showLong(R.string.request_permission);
                    }
                }, Manifest.permission_group.CAMERA, Manifest.permission_group.STORAGE);
                break;
            case R.id.bt_sure:
                finish();
                break;
            case R.id.bt_delect:
                if (confirmDialog == null) {
                    confirmDialog = CommonDialog.create(context);
                }
                // Cancel does nothing, so the stored face is deleted only after the user confirms.
                confirmDialog.showWithoutSubTitle(context.getResources().getString(R.string.person_delete),
                        "", context.getResources().getString(R.string.content_back),
                        context.getResources().getString(R.string.sure),
                        false, new CommonDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                deleteMyFace();
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void deleteMyFace() {
        hideLoading();
        // The request sends no parameters.
        Map<String, Object> params = new HashMap<>();
        HttpClient.post(ApiUrls.getHost() + "/crm/wxAccess/control/deleteMyFace", TAG,
                params,
                new HttpCallback<BaseResponse<Object>>() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        // On error the screen stays open and the error goes to the shared handler;
                        // only success finishes it.
                        showEmpty();
                        handleApiError(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Object> data, Call call,
                                  okhttp3.Response response) {
                        showEmpty();
                        finish();
                    }
                });
    }
}
