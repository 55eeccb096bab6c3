/*
 * Binds a bank card on the app's own server and reads a card number from a photo through a cloud
 * OCR service. requestSerial posts the holder's details to bindBankCard and reports the bound
 * result. recognizeBankcard decodes the image file in two passes, first for its size and then
 * downsampled toward 500 by 500 in RGB_565. It then recompresses the image as JPEG, Base64-encodes
 * it into a JSON body and posts it with an APPCODE authorization header. The view receives either
 * a card number or a recognition failure.
 */
package com.evlenor.bigplus.presenter.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.BankcardDataValueEntity;
import com.evlenor.bigplus.entity.mine.BankcardIdentifyResponseEntity;
import com.evlenor.bigplus.entity.mine.BankcardSerialEntity;
import com.evlenor.bigplus.presenter.base.BasePresenter;
import com.evlenor.bigplus.view.mine.BankcardSerialView;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.json.JsonUtils;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The OCR call bypasses HttpClient and goes through OkGo directly, tagged with this presenter.
 */
public class BankcardOcrPresenter extends BasePresenter<BankcardSerialView> {

    //阿里云OCR接口链接
    private final String ocrUrl = "https://yhk.market.alicloudapi.com/rest/160601/ocr/ocr_bank_card.json";
    //授权后获取的APPCODE
    private final String appCode = "YOUR_APPCODE";
    //body部分字符串，前面部分写死
    private final String ocrBodyTemplate = "{\"inputs\":[{\"image\":{\"dataType\":50,\"dataValue\":\"%s\"}}]}";

    /**
     * Both ratios use integer division before becoming floats, and the smaller one is rounded half
     * up and never drops below 1. For example, 1920 by 1080 toward 500 by 500 gives 3 and 2, so
     * the ratio is 2, and 2.5 truncates to a sample size of 2. An image smaller than the target
     * gives 0 and is raised to 1.
     */
    private int calculateSampleSize(int originalWidth, int originalHeight, int targetWidth, int targetHeight) {
        float widthRatio = originalWidth / targetWidth;
        float heightRatio = originalHeight / targetHeight;
        float ratio = widthRatio > heightRatio ? heightRatio : widthRatio;
        int sampleSize = (int) (ratio + 0.5f);
        return sampleSize > 1 ? sampleSize : 1;
    }

    /**
     * The four arguments are sent as they are under the keys the bindBankCard endpoint reads, and
     * no client-side validation is done.
     */
    public void requestSerial(String userName, String userIdCard, String bankNo, String bankMobile) {
        if (view == null){
            return;
        }
        view.hideLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userName", userName);
        map.put("userIdCard", userIdCard);
        map.put("bankNo", bankNo);
        map.put("bankMobile", bankMobile);

        HttpClient.request(ApiUrls.getHost() + ApiUrls.bindBankCard, this, map, new HttpCallback<BaseResponse<BankcardSerialEntity>>() {
            @Override
            public void onResponseError(String errorCode, String message) {
                if (view != null) {
                    view.showEmpty();
                    view.onFail(errorCode, message);
                }
            }

            @Override
            public void onSuccess(BaseResponse<BankcardSerialEntity> response, Call call, Response e1) {
                if (view != null) {
                    view.showEmpty();
                    // The bound card data is forwarded unchanged, after showEmpty, as in the
                    // failure path.
                    view.onBankcardBound(response.data);
                }
            }
        });
    }

    /**
     * imgFileName is a path on local storage. Any exception thrown while decoding, compressing or
     * building the request is caught by the outer catch and reported as a recognition failure.
     */
    public void recognizeBankcard(final String imgFileName) {
        try {
            if (view == null) return;
            view.hideLoading();
            //读取TF卡上的图片为Base64编码
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decode image size
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this call returns no bitmap and only fills outWidth and
            // outHeight, so the full-size image is never loaded into memory.
            BitmapFactory.decodeFile(imgFileName ,options);
            int srcWidth = options.outWidth;
            int srcHeight = options.outHeight;
            // Decode with inSampleSize
            options.inJustDecodeBounds = false;
            // RGB_565 uses two bytes per pixel instead of four, which halves the memory of the
            // decoded bitmap.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inSampleSize = calculateSampleSize(srcWidth, srcHeight, 500, 500);
            // decodeFile returns null if the file cannot be decoded, in which case the compress
            // call below throws and the outer catch reports failure.
            Bitmap bitmap = BitmapFactory.decodeFile(imgFileName ,options);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 100 keeps as much detail as JPEG allows for recognition, at the cost of a
            // larger Base64 body.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] bytes = baos.toByteArray();

            // NO_WRAP leaves out line breaks, so the Base64 text can sit inside a JSON string
            // value without escaping.
            String img = Base64.encodeToString(bytes, Base64.NO_WRAP);
            // The Base64 text fills the single %s slot in the template as the image's dataValue.
            String body = String.format(ocrBodyTemplate, img);
            com.lzy.okgo.OkGo.post(ocrUrl)
                    .tag(this).headers("Content-Type", "application/json; charset=UTF-8")
                    .headers("Authorization", "APPCODE " + appCode)
                    .upJson(body)
                    .execute(new com.lzy.okgo.callback.StringCallback() {
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            if (view != null) {
                                view.showEmpty();
                                view.onRecognitionFail();
                            }
                        }

                        @Override
                        public void onSuccess(String response, Call call, Response response1) {
                            if (view != null) {
                                view.showEmpty();
                                try {
                                    // The reply holds a second JSON document as a string in
                                    // outputs[0].outputValue.dataValue, so it is parsed twice. An
                                    // empty outputs array or a missing field throws and ends in
                                    // onRecognitionFail.
                                    BankcardIdentifyResponseEntity entity = JsonUtils.fromJson(response, BankcardIdentifyResponseEntity.class);
                                    BankcardDataValueEntity valueEntity = JsonUtils.fromJson(entity.outputs[0].outputValue.dataValue, BankcardDataValueEntity.class);
                                    String serial = valueEntity.card_num;
                                    // A missing card_num ends with onRecognitionFail. Only a recognized
                                    // number reaches onCardNumberRecognized.
                                    if (serial == null) {
                                        view.onRecognitionFail();
                                    } else {
                                        view.onCardNumberRecognized(serial);
                                    }
                                } catch (Exception exception) {
                                    view.onRecognitionFail();
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            // This path also runs when the decoded bitmap is null, ending the same way as a failed
            // OCR reply.
            view.showEmpty();
            view.onRecognitionFail();
        }
    }
}
