/*
 * Door-access screen. On load, if checkCheckIn returns true, it asks the server whether the user
 * has a face record and shows either the empty layout or the entrance layout. When a record exists
 * it also fetches the stored face picture path, and that fetch runs again on every onResume. The
 * register button uses the path to choose between showing the existing photo and starting face
 * capture, so facePicturePath is the state shared by the network callbacks and the click handler.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.utils.StringUtils2;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class EntranceGuardActivity extends BaseActivity {

    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.ll_entrance)
    LinearLayout ll_entrance;

    @BindView(R.id.empty_retry)
    TextView empty_retry;

    /**
     * Stays null until queryMyFace returns a non-null String. While it is null or empty, the
     * register button opens face capture instead.
     */
    private String facePicturePath;

    @Override
    protected void initData() {

    }

    /**
     * 获取到、用户录入的人脸图片
     */
    private void loadFacePicture() {
        Map<String, Object> params = new HashMap<>();
        // The request carries no parameters.
        HttpClient.request(ApiUrls.getHost() + "/crm/wxAccess/control/queryMyFace", TAG, params, new HttpCallback<BaseResponse<Object>>() {
            @Override
            public void onFailure(String code, String message) {
                handleApiError(code, message);
            }

            @Override
            public void onResult(BaseResponse<Object> result, Call call, Response response) {
                Object data = result.data;
                if (data == null) {
                } else {
                    try {
                        // Data that is not a String makes the cast throw. The exception is caught,
                        // and the previous path is kept.
                        facePicturePath = (String) data;
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    /**
     * 判断用户是否已经录入人脸图片
     * <p>
     * 如果录入了人脸图片就显示录入后的界面，如果没录入就显示空界面
     */
    private void checkEntranceExists() {
        hideLoading();
        Map<String, Object> params = new HashMap<>();
        HttpClient.request(ApiUrls.getHost() + "/crm/wxAccess/control/checkIsExsit", TAG, params, new HttpCallback<BaseResponse<Object>>() {
            @Override
            public void onFailure(String code, String message) {
                showEmpty();
                handleApiError(code, message);
            }

            @Override
            public void onResult(BaseResponse<Object> result, Call call, Response response) {
                showEmpty();
                Object data = result.data;
                // Null data leaves both layouts at their current visibility.
                if (data == null) {
                } else {
                    // This cast is not guarded, so the server must return a Boolean here.
                    boolean checkID = (Boolean) data;
                    if (checkID) {
                        ll_empty.setVisibility(View.GONE);
                        ll_entrance.setVisibility(View.VISIBLE);
                        loadFacePicture();
                    } else {
                        ll_empty.setVisibility(View.VISIBLE);
                        ll_entrance.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {
        // The existence check runs only when checkCheckIn returns true. The retry button calls
        // this same method.
        if (checkCheckIn()) {
            checkEntranceExists();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entrance_guard;
    }

    @OnClick({R.id.btn_invite_visitors, R.id.btn_register, R.id.empty_retry})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_invite_visitors://邀请访客
                startActivity(new Intent(context, InviteVisitorsListActivity.class));
                break;
            case R.id.btn_register: //录入人脸
                // An existing path opens the result screen in "exist" mode. Otherwise the user
                // goes to face capture.
                if (!StringUtils2.isEmpty(facePicturePath)) {
                    Intent intent = new Intent(context, TakePhotoResultsActivity.class);
                    intent.putExtra("picturePath", facePicturePath);
                    intent.putExtra("type", "exist");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(context, EntranceGuardFaceActivity.class));
                }
                break;

            case R.id.empty_retry:
                //重试
                loadData();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the path on every resume, separate from the existence check, so a picture
        // stored while away can be picked up on return.
        loadFacePicture();
    }
}
