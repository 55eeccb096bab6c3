/*
 * Shows an event sign-up form whose rows the server can hide, fills in the name and phone of the
 * logged-in user, and submits what the user entered. loadData starts the form-config request and
 * the dictionary load together. The config callback hides rows and shows the content, and the
 * dictionary supplies picker names and maps each chosen name back to a code. Picking a photo
 * previews the local file and starts an upload, and only the upload callback sets photoAddress.
 * submitRegistration reads each visible row, and on success returns result code 101 and finishes.
 */
package com.evlenor.bigplus.ui.activity.show;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.contract.view.PictureUploadView;
import com.evlenor.bigplus.contract.view.TaskView;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.entity.show.RegistBillEntity;
import com.evlenor.bigplus.entity.show.RegistConfigEntity;
import com.evlenor.bigplus.presenter.PictureUploadPresenter;
import com.evlenor.bigplus.presenter.others.FlexValuesPresenter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.CircleImageView;
import com.evlenor.bigpluslib.widget.SmsCodeTimer;
import com.evlenor.bigpluslib.widget.dialog.ChoiceListDialog;
import com.evlenor.bigpluslib.widget.dialog.PictureChoiceDialog;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 活动报名页面
 */
public class RegistFormActivity extends BaseActivity implements PictureUploadView, TaskView {
    /**
     * Each row below is hidden in loadRegistConfig when the form config marks its field as not
     * displayed, and submitRegistration leaves out any field whose row is GONE.
     */
    @BindView(R.id.regist_photo_rl)
    RelativeLayout registPhotoRl;
    @BindView(R.id.regist_name_rl)
    RelativeLayout registNameRl;
    @BindView(R.id.regist_tel_rl)
    RelativeLayout registTelRl;
    @BindView(R.id.regist_code_rl)
    RelativeLayout registCodeRl;
    @BindView(R.id.regist_cards_rl)
    RelativeLayout registCardsRl;
    @BindView(R.id.regist_card_rl)
    RelativeLayout registCardRl;
    @BindView(R.id.regist_part_rl)
    RelativeLayout registPartRl;
    @BindView(R.id.regist_age_rl)
    RelativeLayout registAgeRl;
    @BindView(R.id.regist_sex_rl)
    RelativeLayout registSexRl;

    /**
     * Widgets inside those rows; registCardsTv, registPartTv and registSexTv show names chosen in
     * pickers rather than typed text.
     */
    @BindView(R.id.regist_photo_civ)
    CircleImageView registPhotoCiv;
    @BindView(R.id.regist_name_et)
    EditText registNameEt;
    @BindView(R.id.regist_tel_et)
    EditText registTelEt;
    @BindView(R.id.regist_code_et)
    EditText registCodeEt;
    @BindView(R.id.regist_send_code)
    Button registSendCode;
    @BindView(R.id.regist_cards_tv)
    TextView registCardsTv;
    @BindView(R.id.regist_card_tv)
    EditText registCardTv;
    @BindView(R.id.regist_part_tv)
    TextView registPartTv;
    @BindView(R.id.regist_age_et)
    EditText registAgeEt;
    @BindView(R.id.regist_sex_tv)
    TextView registSexTv;

    /**
     * Created in initViews with this activity as its view; its picture list is where
     * onPicturesUploaded reads the uploaded address from.
     */
    private PictureUploadPresenter photoUploadPresenter;
    /**
     * Holds the dictionary entries loaded in loadData; the pickers read names from it, and
     * submitRegistration looks up the code for each chosen name.
     */
    private FlexValuesPresenter dictPresenter;

    /**
     * Set from the config response in loadRegistConfig and read only by the loop there.
     */
    private List<RegistConfigEntity> registConfigs;
    /**
     * Counts down 60 seconds in 1-second ticks on the send-code button; started only after a code
     * was sent and cancelled in onDestroy.
     */
    private SmsCodeTimer smsCodeTimer;

    /**
     * Overwritten on each submit or send-code tap. photoAddress is set only in onPicturesUploaded, after an
     * upload.
     */
    private String mobile;
    private String photoAddress;
    private String fullName;
    private String authCode;
    private String idCard;
    private String socialRole;
    private String age;
    private String gender;
    /**
     * Event id from the launching intent, sent with both the config request and the submission.
     */
    private String activityId;
    private String idType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist_form;
    }

    @Override
    protected void initData() {
        activityId = getIntent().getStringExtra("activityId");
        smsCodeTimer = new SmsCodeTimer(60 * 1000, 1000, registSendCode);

        // Prefills only when the application holds a user and the value is non-empty, so an empty
        // profile value leaves the field untouched.
        UserDataEntity userData = AppApplication.userData;
        if (userData != null) {
            String userMobile = userData.getMobile();
            String userName = AppApplication.userData.getCustomerName();
            if (!TextUtils.isEmpty(userMobile)) {
                registTelEt.setText(userMobile);
            }
            if (!TextUtils.isEmpty(userName)) {
                registNameEt.setText(userName);
            }
        }
    }

    @Override
    protected void initViews() {
        // Both presenters take this activity as their view; loadData, the pickers and
        // submitRegistration all use them and need them to exist first.
        photoUploadPresenter = new PictureUploadPresenter(this);
        dictPresenter = new FlexValuesPresenter(this);
    }

    /**
     * Builds the request at tap time. A field is sent only if its row is visible and its value is
     * non-empty. The code is the one required field: when its row is visible and it is empty, a
     * toast is shown and no request is made.
     */
    public void submitRegistration() {
        HashMap<String, Object> params = new HashMap<>();

        params.put("activityId", activityId);

        // photoAddress comes from onPicturesUploaded, so a photo that was picked but has not finished
        // uploading is not sent.
        if (!TextUtils.isEmpty(photoAddress) && registPhotoRl.getVisibility() != View.GONE) {
            params.put("aliyunAddress", photoAddress);
        }
        fullName = registNameEt.getText().toString().trim();

        if (!TextUtils.isEmpty(fullName) && registNameRl.getVisibility() != View.GONE) {
            params.put("fullName", fullName);
        }

        mobile = registTelEt.getText().toString().trim();
        if (!TextUtils.isEmpty(mobile) && registTelRl.getVisibility() != View.GONE) {
            params.put("mobileNum", mobile);
        }

        authCode = registCodeEt.getText().toString().trim();
        if (registCodeRl.getVisibility() != View.GONE) {
            if (TextUtils.isEmpty(authCode)) {
                ToastUtils.showShort("验证码不能为空");
                return;
            }
            params.put("authCode", authCode);
        }

        // The row shows a dictionary name, and the code sent is looked up from it; the field is
        // left out when the lookup gives an empty value.
        idType = dictPresenter.getCodeByName("1000013", registCardsTv.getText().toString());
        if (!TextUtils.isEmpty(idType) && registCardsRl.getVisibility() != View.GONE) {
            params.put("idType", idType);
        }

        idCard = registCardTv.getText().toString().trim();
        if (!TextUtils.isEmpty(idCard) && registCardRl.getVisibility() != View.GONE) {
            params.put("idCard", idCard);
        }

        socialRole = dictPresenter.getCodeByName("1008891", registPartTv.getText().toString());
        if (!TextUtils.isEmpty(socialRole) && registPartRl.getVisibility() != View.GONE) {
            params.put("socialRole", socialRole);
        }

        age = registAgeEt.getText().toString().trim();
        if (!TextUtils.isEmpty(age) && registAgeRl.getVisibility() != View.GONE) {
            params.put("age", age);
        }

        // Sent as a number: the first picker entry gives 0 and any other non-empty text gives 1,
        // so picking the second entry sends 1.
        gender = registSexTv.getText().toString().trim();
        if (!TextUtils.isEmpty(gender) && registSexRl.getVisibility() != View.GONE) {
            params.put("gender", "男".equals(gender) ? 0 : 1);
        }

        // On error the server message is shown and the form stays open for another try; on success
        // setResult(101) reports the sign-up to the caller before the activity closes.
        HttpClient.request(ApiUrls.getHost() + ApiUrls.addActivityApply,
                this, params, new HttpCallback<BaseResponse<RegistBillEntity>>() {
                    @Override
                    public void onError(String code, String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(
                            BaseResponse<RegistBillEntity> response,
                            Call call, Response response1
                    ) {
                        showToast("报名成功");
                        setResult(101);
                        finish();
                    }
                });
    }

    /**
     * Fetches the per-event field config and matches each entry by its field name to one row. A
     * row is hidden only when display is false, entries with other names are ignored, and rows
     * with no entry stay visible. Rows are never shown again here, so a second call can only hide
     * more.
     */
    public void loadRegistConfig() {
        HashMap<String, Object> params = new HashMap<>();

        params.put("activityId", activityId);

        HttpClient.request(ApiUrls.getHost() + ApiUrls.getFormConfig,
                this, params, new HttpCallback<BaseResponse<List<RegistConfigEntity>>>() {
                    @Override
                    public void onError(String code, String msg) {
                        handleApiError(code, msg);
                    }

                    @Override
                    public void onSuccess(
                            BaseResponse<List<RegistConfigEntity>> response,
                            Call call, Response response1
                    ) {
                        registConfigs = response.data;
                        for (RegistConfigEntity e : registConfigs) {
                            switch (e.name) {
                                case "近照":
                                    if (!e.display) {
                                        registPhotoRl.setVisibility(View.GONE);
                                    }
                                    break;
                                case "姓名":
                                    if (!e.display) {
                                        registNameRl.setVisibility(View.GONE);
                                    }
                                    break;
                                case "手机号码":
                                    if (!e.display) {
                                        registTelRl.setVisibility(View.GONE);
                                    }
                                    break;
                                case "手机验证码":
                                    if (!e.display) {
                                        registCodeRl.setVisibility(View.GONE);
                                    }
                                    break;
                                case "证件类型":
                                    if (!e.display) {
                                        registCardsRl.setVisibility(View.GONE);
                                    }
                                    break;
                                case "证件号码":
                                    if (!e.display) {
                                        registCardRl.setVisibility(View.GONE);
                                    }
                                    break;
                                case "社会角色":
                                    if (!e.display) {
                                        registPartRl.setVisibility(View.GONE);
                                    }
                                    break;
                                case "年龄":
                                    if (!e.display) {
                                        registAgeRl.setVisibility(View.GONE);
                                    }
                                    break;
                                case "性别":
                                    if (!e.display) {
                                        registSexRl.setVisibility(View.GONE);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }

                        // The loading view started in loadData is replaced by the form only on
                        // success; on error handleApiError gets the code and message.
                        loadingLayout.showContent();
                    }
                });
    }

    /**
     * 发送验证码
     *
     * @param mobile 手机号
     */
    public void sendAuthCode(String mobile) {
        // Only an 11-character number is sent: a 10-digit entry shows the toast and makes no
        // request. No other format check is made here.
        if (StringUtils2.isEmpty(mobile) || mobile.length() != 11) {
            showToast("请输入正确手机号！");
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);

        HttpClient.request(ApiUrls.getHost() + ApiUrls.sendCode, this, params,
                new HttpCallback<BaseResponse<Void>>() {
                    @Override
                    public void onError(String code, String msg) {
                        super.onError(code, msg);
                        showToast("发送验证码失败，请稍后重试！");
                    }

                    @Override
                    public void onSuccess(BaseResponse<Void> response, Call call, Response response1) {
                        showToast("发送验证码成功，请注意查看手机短信！");
                        // The countdown on the button starts only after the server accepted the
                        // request, so a failed send leaves the button as it was.
                        smsCodeTimer.start();
                    }
                });
    }

    /**
     * Lists the social role names from the dictionary; if they are null or empty no dialog is
     * shown. The chosen name is written into the row, and submitRegistration converts it to a
     * code.
     */
    private void showSocialRolePicker() {
        ChoiceListDialog dialog = new ChoiceListDialog(this);
        List<String> items = dictPresenter.getNames("1008891");
        if (items == null || items.size() == 0) {
            return;
        }

        dialog.setOnItemSelectListener(new ChoiceListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(int index) {
                registPartTv.setText(items.get(index));
                dialog.resetPicker();
            }
        });
        dialog.showItems(items);
    }

    /**
     * Works like the social role picker, using the ID type names.
     */
    private void showIdTypePicker() {
        ChoiceListDialog dialog = new ChoiceListDialog(this);
        List<String> items = dictPresenter.getNames("1000013");
        if (items == null || items.size() == 0) {
            return;
        }

        dialog.setOnItemSelectListener(new ChoiceListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(int index) {
                registCardsTv.setText(items.get(index));
                dialog.resetPicker();
            }
        });
        dialog.showItems(items);
    }

    /**
     * Fixed at two entries, and their order decides the gender number sent by submitRegistration,
     * where the first entry gives 0.
     */
    private void showGenderPicker() {
        ChoiceListDialog dialog = new ChoiceListDialog(this);
        final List<String> genders = new ArrayList<>();
        genders.add("男");
        genders.add("女");
        if (genders.size() == 0) {
            return;
        }

        dialog.setOnItemSelectListener(new ChoiceListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(int index) {
                registSexTv.setText(genders.get(index));
                dialog.resetPicker();
            }
        });
        dialog.showItems(genders);
    }

    /**
     * Both sources show a preview and start an upload at once; photoAddress changes only in
     * onPicturesUploaded, so a photo whose upload has not finished is not submitted.
     */
    private void showPhotoSourcePicker() {
        PictureChoiceDialog
                .create(context)
                .setOnPictureSourceListener(new PictureChoiceDialog.OnPictureSourceListener() {
                    @Override
                    public void onCameraClick() {
                        // Prefixing the current time in milliseconds gives each camera file its
                        // own name.
                        takePhoto(System.currentTimeMillis() + "head.png", new ImageCallback() {
                            @Override
                            public void onResult(String path) {
                                // The local path is previewed at once. photoAddress changes only
                                // when onPicturesUploaded runs.
                                photoUploadPresenter.addPicture(path);
                                ImageLoader2.loadImage(context, path, registPhotoCiv);

                                photoUploadPresenter.uploadAll(TAG);
                            }
                        });
                    }

                    @Override
                    public void onAlbumClick() {
                        // The presenter's list is cleared before the selection is added, so the
                        // selection becomes its first entry, which onPicturesUploaded reads;
                        // images.get(0) expects a non-empty selection.
                        pickImages(photoUploadPresenter.getPicturePaths(), 1, new GalleryCallback() {
                            @Override
                            public void onSelected(List<String> images) {
                                photoUploadPresenter.clearPictures();
                                photoUploadPresenter.addPictures(images);

                                ImageLoader2.loadImage(
                                        context, images.get(0), registPhotoCiv
                                );
                                photoUploadPresenter.uploadAll(TAG);
                            }
                        });
                    }
                })
                .showDialog();
    }

    /**
     * One handler for all six tappable views; each case opens a picker or starts a request.
     */
    @OnClick({
            R.id.regist_photo_rl, R.id.regist_cards_rl, R.id.regist_part_rl, R.id.regist_sex_rl,
            R.id.regist_send_code, R.id.regist_submit
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regist_photo_rl: // 上传头像
                showPhotoSourcePicker();
                break;
            case R.id.regist_cards_rl: // 选择证件类型
                showIdTypePicker();
                break;
            case R.id.regist_part_rl: // 选择社会角色
                showSocialRolePicker();
                break;
            case R.id.regist_sex_rl: // 选择性别
                showGenderPicker();
                break;
            case R.id.regist_send_code: // 获取验证码
                // The number is read from the field at tap time, so an edited number is used
                // without submitting first.
                mobile = registTelEt.getText().toString().trim();
                sendAuthCode(mobile);
                break;
            case R.id.regist_submit: // 注册
                submitRegistration();
                break;
        }
    }

    @Override
    public void onPicturesUploaded() {
        // Takes the address of the presenter's first picture and reloads the preview from its
        // remote URL in place of the local file.
        photoAddress = photoUploadPresenter.getPictures().get(0).getAliyunAddress();
        ImageLoader2.loadImage(context, NavigationUtils.toImageUrl(photoAddress), registPhotoCiv);
    }

    @Override
    protected void loadData() {
        // The two requests are not ordered against each other: the config reveals the form, while
        // picker names and name-to-code lookups rely on the dictionary having loaded.
        loadingLayout.showLoading();

        loadRegistConfig();

        dictPresenter.loadFlexValues(TAG, "1008891,1000013"); // 加载字典
    }

    @Override
    public void onPictureUploadFail(String msgCode, String errorMsg) {
        // Only the preview is reset; photoAddress keeps any address from an earlier successful
        // upload, and submit can still send it.
        registPhotoCiv.setImageResource(R.drawable.default_header);
    }

    /**
     * Nothing is done when a task finishes or fails; the pickers read the dictionary only when
     * they are opened.
     */
    @Override
    public void onTaskDone() {

    }

    @Override
    public void onTaskFail(String msgCode, String errorMsg) {

    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before initData created the timer.
        if (smsCodeTimer != null) {
            smsCodeTimer.cancel();
        }
        super.onDestroy();
    }
}
