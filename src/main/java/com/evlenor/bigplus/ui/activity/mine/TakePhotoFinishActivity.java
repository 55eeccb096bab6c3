/*
 * Shows a captured face photo and, when the user saves it, uploads it in two steps. First,
 * PictureUploadPresenter uploads the file and reports back through onPicturesUploaded or
 * onPictureUploadFail. Then uploadMyFace posts the uploaded address to the face endpoint. Every
 * outcome except a network error on that second request opens TakePhotoResultsActivity with a type
 * of fail, updateSuccess or updateFail and finishes this screen. The uploading flag is set on save
 * and cleared only by that network error, so it blocks a second upload while one is running.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.contract.view.PictureUploadView;
import com.evlenor.bigplus.entity.mine.MyFaceEntity;
import com.evlenor.bigplus.entity.service.UpdatePictureEntity;
import com.evlenor.bigplus.presenter.PictureUploadPresenter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.blankj.utilcode.util.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class TakePhotoFinishActivity extends BaseActivity implements View.OnClickListener,PictureUploadView{

    @BindView(R.id.ri_heard)
    protected RoundedImageView riHeard;

    @BindView(R.id.iv_back)
    protected ImageView ivBack;

    @BindView(R.id.iv_save)
    protected ImageView ivSave;

    @BindView(R.id.loading)
    protected ProgressBar loading;


    private PictureUploadPresenter uploadPresenter;

    /**
     * picturePath is the local file from the intent. aliyunAddress is filled only by
     * onPicturesUploaded, and it is what the results screen receives.
     */
    private String picturePath,aliyunAddress;

    private boolean uploading;

    /**
     * Opens the results screen with type "fail". aliyunAddress is still null unless onPicturesUploaded
     * already ran.
     */
    @Override
    public void onPictureUploadFail(String code, String msg) {
        ToastUtils.showShort(R.string.maxpointpop);
        Intent intent = new Intent(context, TakePhotoResultsActivity.class);
        intent.putExtra("picturePath", aliyunAddress);
        intent.putExtra("type", "fail");
        startActivity(intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_takephone_finish;
    }

    @Override
    protected void initViews() {
        // The presenter is given this activity as its PictureUploadView, which is how the two
        // upload callbacks below reach it.
        uploadPresenter = new PictureUploadPresenter(this);
    }

    @Override
    protected void initData() {
        picturePath = getIntent().getStringExtra("picturePath");
        // A missing or empty path shows the default head image instead.
        if (!StringUtils2.isEmpty(picturePath)){
            ImageLoader2.loadFile(this,new File(picturePath),riHeard,0,0);
        }else {
            riHeard.setImageResource(R.mipmap.default_heard);
        }
        ivBack.setOnClickListener(this);
        ivSave.setOnClickListener(this);
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.iv_back, R.id.iv_save})
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                // A fresh camera screen is started and this one is finished, so going back
                // discards the current photo rather than returning to an earlier camera screen.
                startActivity(new Intent(context,TakePhotoActivity.class));
                finish();
                break;
            // The list is cleared first so only this photo is uploaded. onPicturesUploaded then reads it at
            // index 0.
            case R.id.iv_save:
                // 上传人头像 然后保存更新数据
                if (uploading) break;
                // Together with the check just above, this makes later taps on save do nothing
                // until an error on the face request clears the flag.
                uploading = true;
                uploadPresenter.clearPictures();
                uploadPresenter.addPicture(picturePath);
                Log.e("takePictureSuccess","上传成功==》"+picturePath);
                loading.setVisibility(View.VISIBLE);
                // The activity's TAG goes to the presenter. The spinner shown above stays visible
                // until the face request answers.
                uploadPresenter.uploadAll(TAG);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void onPicturesUploaded() {
        UpdatePictureEntity updatePictureEntity = uploadPresenter.getPictures().get(0);
        // Kept in the field so both the face request and each results intent can send it.
        aliyunAddress = updatePictureEntity.getAliyunAddress();
        Log.e("上传阿里成功","aliAdress==>"+aliyunAddress);
        uploadMyFace();
    }

    private void uploadMyFace() {

        Map<String, Object> params = new HashMap<>();


        // The request body carries one key, url, which holds the uploaded address.
        params.put("url",aliyunAddress);

        HttpClient.post(ApiUrls.getHost() + "/crm/wxAccess/control/uploadMyFace", TAG,
                params,
                new HttpCallback<BaseResponse<MyFaceEntity>>() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        // Hides the spinner and clears uploading, so the user can tap save again
                        // once the error is handled.
                        loading.setVisibility(View.GONE);
                        uploading = false;
                        handleApiError(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<MyFaceEntity> data, Call call,
                                  okhttp3.Response response) {
                        loading.setVisibility(View.GONE);
                        // The code inside data.data decides the outcome: exactly 0001 opens the
                        // success screen, and any other code opens the failure screen with the
                        // server's message.
                        if ("0001".equals(data.data.getCode())){
                            Intent intent = new Intent(context, TakePhotoResultsActivity.class);
                            intent.putExtra("picturePath", aliyunAddress);
                            intent.putExtra("type", "updateSuccess");
                            startActivity(intent);
                            finish();
                        }else {
                            Intent intent = new Intent(context, TakePhotoResultsActivity.class);
                            intent.putExtra("picturePath", aliyunAddress);
                            intent.putExtra("type", "updateFail");
                            intent.putExtra("message",data.data.getErrorMsg());
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }

}
