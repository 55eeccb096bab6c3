/*
 * Lets the signed-in user view and edit a profile: avatar, alias, gender, birthday, emotional
 * status and a poke value, plus entry points to the real-name, interest, work and education
 * screens. loadData fills the views from AppApplication.userData, and later UserDataEntity events
 * on RxBus refresh only the completion markers. An avatar pick is handed to the picture upload
 * presenter, whose callback stores the uploaded address in imageUrl. submitUserInfo sends the form
 * together with work and education fields taken from userData, and on success asks a login
 * presenter to check account status; that callback decides how the screen closes. The
 * "complete_info" intent extra switches to a reduced completion mode that blocks back navigation.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.view.mine.MineStatusView;
import com.evlenor.bigplus.contract.view.PictureUploadView;
import com.evlenor.bigplus.contract.view.TaskView;
import com.evlenor.bigplus.entity.mine.InfoCompleteEntity;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.event2.SwitchTabEvent;
import com.evlenor.bigplus.event2.EventFlag;
import com.evlenor.bigplus.event.mine.MineRefreshEvent;
import com.evlenor.bigplus.presenter.mine.LoginPresenter;
import com.evlenor.bigplus.presenter.PictureUploadPresenter;
import com.evlenor.bigplus.presenter.others.FinishTaskPresenter;
import com.evlenor.bigplus.presenter.others.FlexValuesPresenter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.FlexValueUtils;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.CircleImageView;
import com.evlenor.bigpluslib.widget.TitleView;
import com.evlenor.bigpluslib.widget.dialog.ChoiceListDialog;
import com.evlenor.bigpluslib.widget.dialog.ChoiceTimeDialog;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.evlenor.bigpluslib.widget.dialog.PictureChoiceDialog;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Receives callbacks from the presenters it creates: picture upload results, flex-value loading
 * through onTaskDone, and account status from the login check started after a save.
 */
public class UserInfoEditActivity extends BaseActivity implements PictureUploadView, TaskView,MineStatusView{
    /**
     * Passed as the Activity argument to the interest, work and education start helpers, where a
     * bare this would mean the anonymous listener inside a callback.
     */
    Activity selfActivity = this;
    /**
     * Shared by the phone-change and update confirmations; each call replaces it, so a cancel
     * dismisses the dialog that was shown most recently.
     */
    CommonDialog confirmDialog;
    @BindView(R.id.userInfo_img_iv)
    CircleImageView userinfoImgIv;
    @BindView(R.id.alias_edit)
    protected EditText aliasEdit;
    @BindView(R.id.true_info_lay)
    protected LinearLayout trueinfolay;
    @BindView(R.id.true_name_auth_txt)
    TextView trueNameAuthTxt;

    @BindView(R.id.interest_lay)
    protected LinearLayout interestlay;
    @BindView(R.id.interest_auth_txt)
    TextView interestAuthTxt;
    @BindView(R.id.work_lay)
    protected LinearLayout worklay;
    @BindView(R.id.work_auth_txt)
    TextView workAuthTxt;
    @BindView(R.id.edu_lay)
    protected LinearLayout edulay;
    @BindView(R.id.edu_auth_txt)
    TextView eduAuthTxt;
    @BindView(R.id.layout_address)
    protected LinearLayout layoutAddress;
    @BindView(R.id.auth_arrow)
    View mArrow;
    @BindView(R.id.layout_modify)
    LinearLayout mModifyLayout;
    @BindView(R.id.layout_phone)
    LinearLayout mPhoneLayout;
    @BindView(R.id.pedometer_title_view)
    TitleView mTitleView;
    @BindView(R.id.mobile_txt)
    TextView mobileTxt;
    @BindView(R.id.layout_psd)
    LinearLayout mPsdLayout;
    @BindView(R.id.psd_visible_view)
    ImageView mPsdVisibleView;
    @BindView(R.id.new_psd_view)
    EditText mNewPsdView;
    @BindView(R.id.layout_tip)
    FrameLayout mTipLayout;
    @BindView(R.id.btn_layout)
    LinearLayout mBtnLayout;
    @BindView(R.id.interval_view)
    View mIntervalView;
    @BindView(R.id.interval_view2)
    View mIntervalView2;
    @BindView(R.id.interval_view3)
    View mIntervalView3;
    @BindView(R.id.interval_view4)
    View mIntervalView4;
    @BindView(R.id.interval_view5)
    View mIntervalView5;
    @BindView(R.id.gender_view)
    TextView mGenderView;

    @BindView(R.id.gender_view_desc)
    TextView mGenderViewDesc;
    @BindView(R.id.birth_view)
    TextView mBirthView;
    @BindView(R.id.birth_view_desc)
    TextView mBirthViewDesc;
    @BindView(R.id.emotion_view)
    TextView mEmotionView;
    @BindView(R.id.emotion_view_desc)
    TextView mEmotionViewDesc;

    @BindView(R.id.bottom_line_view)
    View mBottomLineView;

    @BindView(R.id.true_name_txt)
    TextView trueNameTxt;
    /**
     * Filled on every submit from the trimmed alias field and sent as "alias".
     */
    String aliasText;
    @BindView(R.id.work_txt)
    TextView workTxt;
    @BindView(R.id.edu_txt)
    TextView eduTxt;
    @BindView(R.id.interest_txt)
    TextView interestTxt;
    /**
     * Stays null until an avatar upload succeeds; submitUserInfo sends it as "image" either way.
     */
    String imageUrl;

    /**
     * True while the new-password field is masked; only togglePasswordVisibility changes it, so
     * the field and the icon stay in step.
     */
    private boolean passwordHidden = true;

    /**
     * Read from the "complete_info" extra inside fillUserData, so it is false until loadData has
     * run with a logged-in user.
     */
    private boolean isCompleteInfo;


    /**
     * The entity last given to fillUserData; submitUserInfo reads its work and education fields
     * directly, so it must be set before saving.
     */
    private UserDataEntity userData;
    /**
     * Kept so onDestroy can dispose the RxBus subscription made in initEvents.
     */
    private Disposable userDataSubscription;

    public String ossBaseUrl = "https://assets.oss.example";


    @BindView(R.id.poke_view)
    TextView mPokeView;

    /**
     * Previous gender pick; it starts null, so the first gender selection always counts as a
     * change and clears the poke value.
     */
    private String lastGender;

    /**
     * Set by onTaskDone from flex values; while null or empty, the poke chooser falls back to the
     * string-array resources.
     */
    private List<String> pokeOptionsA;
    private List<String> pokeOptionsB;
    private PictureUploadPresenter picturePresenter;
    private FlexValuesPresenter configPresenter;
    private List<FlexValuesEntity> flexValues;
    /**
     * 用户资料填写完成状态 <br />
     * 0、未完成 1、已完成，用于是否打开弹框
     */
    private String dataFinishState = "0";
    /**
     * Held as a field so the close, confirm and cancel listeners can dismiss the same dialog they
     * belong to.
     */
    private CommonDialog integralDialog;

    /**
     * Copied from intent extras in fillUserData; finishWithCompletion uses them to choose the
     * event it posts.
     */
    private boolean fromDraw;
    private boolean fromAssistance;
    private boolean fromJoin;

    /**
     * 修改绑定的手机号
     */
    private void showChangePhoneDialog() {
        // Request code 111 here must match the check in onActivityResult, which refreshes the
        // shown mobile number.
        confirmDialog = new CommonDialog(context);
        confirmDialog.showWithoutSubTitle("确定修改已绑定的手机号码吗？", "", "取消", "确定", true, new CommonDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
              Intent intent=new Intent(context, AuthNumberActivity.class);
              startActivityForResult(intent,111);
            }

            @Override
            public void cancel() {
                confirmDialog.dismiss();
            }
        });
    }

    /**
     * Posts a tab switch to index 0, then an EventFlag whose key is REGISTER only when none of the
     * three source flags is set and H5_REGISTER otherwise; its second argument is false only when
     * opened from a draw. Example: fromJoin true gives H5_REGISTER with true.
     */
    private void finishWithCompletion() {
        RxBus.getInstance().post(new SwitchTabEvent(0));
        boolean isSendOrRegister = !(fromDraw || fromAssistance || fromJoin);
        RxBus.getInstance().post(new EventFlag(
                isSendOrRegister ? FinishTaskPresenter.EVENT_KEY.REGISTER : FinishTaskPresenter.EVENT_KEY.H5_REGISTER,
                !fromDraw));
        finish();
    }

    //密码显示和隐藏切换
    private void togglePasswordVisibility(boolean visible) {
        // Passing true shows plain text and marks the field as not hidden; passing false masks it
        // again.
        passwordHidden = !visible;
        mNewPsdView.setTransformationMethod(visible
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        mPsdVisibleView.setImageResource(
                visible ? R.drawable.psd_visible_icon : R.drawable.psd_invisible_icon);
    }

    /**
     * With fromCache true, the editable fields are left alone so the user's unsaved input survives
     * a bus refresh, while the four completion markers are recomputed on every call. A null entity
     * skips all field work, but the intent flags and the mode-specific layout are still applied.
     */
    private void fillUserData(UserDataEntity entity, boolean fromCache) {
        userData = entity;
        if (entity != null) {
            if (!fromCache) {
                if (!StringUtils2.isEmpty(userData.getImage())) {
                    // The stored value is passed through NavigationUtils.toImageUrl before
                    // loading; an empty value shows the default profile drawable instead.
                    ImageLoader2.loadImage(context, NavigationUtils.toImageUrl(userData.getImage()), userinfoImgIv);
                } else {
                    userinfoImgIv.setImageResource(R.drawable.ic_member_profile);
                }
                if (!StringUtils2.isEmpty(userData.getAlias())) {
                    aliasEdit.setText(userData.getAlias());
                }

                if (!StringUtils2.isEmpty(userData.getMobile())) {
                    mobileTxt.setText(userData.getMobile());
                }


                if (!TextUtils.isEmpty(userData.getBirthday())) {
                    mBirthView.setText(userData.getBirthday());
                }
                if (!TextUtils.isEmpty(userData.getGender())) {
                    mGenderView.setText(userData.getGender());
                }
                if (!TextUtils.isEmpty(userData.getEmotion())) {
                    mEmotionView.setText(userData.getEmotion());
                }

                if (!TextUtils.isEmpty(userData.getPkDna())) {
                    mPokeView.setText(userData.getPkDna());
                }
            }

            mPhoneLayout.setEnabled(true);
            mArrow.setVisibility(View.VISIBLE);

            // Real name counts as complete when a customer name exists; the other three sections
            // count as complete only when their flag equals 1, and any other value shows the
            // prompt text.
            if (!StringUtils2.isEmpty(userData.getCustomerName())) {
                trueNameTxt.setText("已完善");
                trueNameAuthTxt.setVisibility(View.GONE);
            } else {
                trueNameTxt.setText("");
                trueNameAuthTxt.setVisibility(View.VISIBLE);
            }

            if (userData.industryFinish == 1) {
                workTxt.setText("已完善");
                workAuthTxt.setVisibility(View.GONE);
            } else {
                workTxt.setText("");
                workAuthTxt.setVisibility(View.VISIBLE);
            }

            if (userData.educationFinish == 1) {
                eduTxt.setText("已完善");
                eduAuthTxt.setVisibility(View.GONE);
            } else {
                eduTxt.setText("");
                eduAuthTxt.setVisibility(View.VISIBLE);
            }

            if (userData.interesetFinish == 1) {
                interestTxt.setText("已完善");
                interestAuthTxt.setVisibility(View.GONE);
            } else {
                interestTxt.setText("");
                interestAuthTxt.setVisibility(View.VISIBLE);
            }
        }

        // The extras are read again on every call, including refreshes from the bus, so the mode
        // layout below is reapplied each time.
        Intent intent = getIntent();
        isCompleteInfo = intent.getBooleanExtra("complete_info", false);
        fromDraw = intent.getBooleanExtra("extra_from_draw", false);
        fromAssistance = intent.getBooleanExtra("extra_from_assistance", false);
        fromJoin = intent.getBooleanExtra("extra_from_join", false);

        if (isCompleteInfo) {
            //完善信息模式：隐藏标题栏左右按钮，除个人信息外其他项都隐藏
            trueinfolay.setVisibility(View.GONE);
            interestlay.setVisibility(View.GONE);
            worklay.setVisibility(View.GONE);
            edulay.setVisibility(View.GONE);
            layoutAddress.setVisibility(View.GONE);
            mModifyLayout.setVisibility(View.GONE);
            mPhoneLayout.setVisibility(View.GONE);
            mBottomLineView.setVisibility(View.GONE);
            mIntervalView.setVisibility(View.GONE);
            mIntervalView2.setVisibility(View.GONE);
            mIntervalView3.setVisibility(View.GONE);
            mIntervalView4.setVisibility(View.GONE);
            mIntervalView5.setVisibility(View.GONE);

            mTitleView.setmCenterDesc(getString(R.string.title_complete_info));
            mTitleView.setRightViewVisiable(View.INVISIBLE);
            mTitleView.setLeftViewVisiable(View.INVISIBLE);

            // One drawable instance is shared by all three description labels and placed on their
            // left side with 20 px padding.
            Drawable drawableGender = context.getResources().getDrawable(R.drawable.icon_comma);
            drawableGender.setBounds(0, 0, drawableGender.getMinimumWidth(), drawableGender.getMinimumHeight());
            mGenderViewDesc.setCompoundDrawablePadding(20);
            mGenderViewDesc.setCompoundDrawablesWithIntrinsicBounds(drawableGender, null, null, null);

            mBirthViewDesc.setCompoundDrawablePadding(20);
            mBirthViewDesc.setCompoundDrawablesWithIntrinsicBounds(drawableGender, null, null, null);
            mEmotionViewDesc.setCompoundDrawablePadding(20);
            mEmotionViewDesc.setCompoundDrawablesWithIntrinsicBounds(drawableGender, null, null, null);

            // Passes the current visibility rather than flipping it, so the existing mask state
            // and icon are reapplied; on first load passwordHidden is true, which gives false, so
            // the field stays masked.
            togglePasswordVisibility(!passwordHidden);
        } else {
            // Outside completion mode, the password entry, tip and bottom buttons are hidden, so
            // saving goes through the title bar's right button and onRightClick.
            mPsdLayout.setVisibility(View.GONE);
            mTipLayout.setVisibility(View.GONE);
            mBtnLayout.setVisibility(View.GONE);

            // Clears any left drawables, so an earlier pass through the completion branch leaves
            // no icons behind.
            mGenderViewDesc.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mBirthViewDesc.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mEmotionViewDesc.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }


    /**
     * Both sources clear the presenter's list before adding, so uploadAll sends only the new pick
     * and onPicturesUploaded can read index 0 as the avatar.
     */
    private void showPictureSourceChooser() {
        PictureChoiceDialog.create(context)
                .setOnPictureSourceListener(new PictureChoiceDialog.OnPictureSourceListener() {
                    @Override
                    public void onCameraClick() {
                        // A millisecond timestamp is prefixed to "head.png", so each capture gets
                        // its own file name.
                        takePhotoWithPermission(true, System.currentTimeMillis() + "head.png", new ImageCallback() {
                            @Override
                            public void onResult(String path) {
                                // The list is cleared first so it holds exactly one picture.
                                // onPicturesUploaded reads index 0 as the new avatar address.
                                picturePresenter.clearPictures();
                                picturePresenter.addPicture(path);
                                Log.e("takePictureSuccess", "上传成功==》" + path);//本地图片路径
                                hideLoading();
                                picturePresenter.uploadAll(TAG);
                            }
                        });
                    }

                    @Override
                    public void onAlbumClick() {
                        // Asks for at most one image, so the selected list normally holds the
                        // single picture that addPictures replaces the old one with.
                        pickSingleImage(1, true, new GalleryCallback() {
                            @Override
                            public void onSelected(List<String> images) {
                                picturePresenter.clearPictures();
                                picturePresenter.addPictures(images);
                                Log.e("success", "上传成功==》" + images.get(0));
                                hideLoading();
                                picturePresenter.uploadAll(TAG);
                            }
                        });
                    }
                })
                .showDialog();
    }


    @Override
    public void onPictureUploadFail(String errorCode, String errorMsg) {
        showEmpty();
        ToastUtils.showShort(R.string.error_empty_perfect_info);
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        // Every UserDataEntity posted on the bus goes through fillUserData with fromCache true,
        // which updates only the completion markers and the mode layout.
        userDataSubscription = RxBus.getInstance().toObservable(UserDataEntity.class)
                .subscribe(new Consumer<UserDataEntity>() {
                    @Override
                    public void accept(UserDataEntity event) throws Exception {
                        fillUserData(event, true);
                    }
                });
    }

    @Override
    protected void initViews() {
        picturePresenter = new PictureUploadPresenter(this);
        configPresenter = new FlexValuesPresenter(this);
        // Requests both flex-value codes in one comma-joined string; the result arrives in
        // onTaskDone, where each code fills one of the poke option lists.
        configPresenter.loadFlexValues(TAG, "1009556,1009557");
    }

    @Override
    protected void onLeftClick() {
        // In completion mode the left title button finishes with the completion events instead of
        // the normal back handling.
        if (isCompleteInfo) {
            finishWithCompletion();
        } else {
            super.onLeftClick();
        }
    }

    @Override
    protected void onRightClick() {
        // Builds a fresh confirmation each time; only the confirm button submits, and cancel just
        // dismisses it.
        confirmDialog = new CommonDialog(context);
        confirmDialog.showWithoutSubTitle("更新用户资料", "您确定更新用户资料吗？", "取消", "确定", true, new CommonDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                submitUserInfo();
            }

            @Override
            public void cancel() {
                confirmDialog.dismiss();
            }
        });
    }

    @Override
    public void onAccountStatusChecked() {
        if (isCompleteInfo) {
            finishWithCompletion();
            return;
        }
        if (AppApplication.userData.getDataFinish() == 1) {
            if (flexValues == null || flexValues.size() == 0) {
                finish();
                return;
            }
            if ("0".equals(dataFinishState)) {
                showIntegralMallDialog();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Required fields are checked only in completion mode, in the order gender, birthday, emotion;
     * the first empty one shows a toast and nothing is sent.
     */
    public void submitUserInfo() {
        aliasText = aliasEdit.getText().toString().trim();
        if (isCompleteInfo) {
            if (TextUtils.isEmpty(mGenderView.getText().toString())) {
                showToast("请选择性别");
                return;
            }

            if (TextUtils.isEmpty(mBirthView.getText().toString())) {
                showToast("请选择生日");
                return;
            }
            if (TextUtils.isEmpty(mEmotionView.getText().toString())) {
                showToast("请选择情感状态");
                return;
            }
        }

        // Values are read from the text views, so unset items are sent as empty strings, and the
        // password is sent as an empty string when the field was left untouched.
        HashMap values = new HashMap<>();
        values.put("alias", aliasText);
        values.put("image", imageUrl);
        values.put("gender", mGenderView.getText().toString());
        values.put("birthday", mBirthView.getText().toString());
        values.put("emotion", mEmotionView.getText().toString());
        values.put("pkDna", mPokeView.getText().toString());
        values.put("password", mNewPsdView.getText().toString());
        // Work fields go as one group, and only when both industry and vocation are non-empty;
        // company and address values are copied as they stand, even if empty.
        if (!StringUtils2.isEmpty(userData.industry) && !StringUtils2.isEmpty(userData.vocation)) {
            values.put("industry", userData.industry);
            values.put("vocation", userData.vocation);
            values.put("company", userData.company);
            values.put("workCityId", userData.workCityId);
            values.put("workCountyId", userData.workCountyId);
            values.put("workRegionId", userData.workRegionId);
            values.put("workAddress", userData.workAddress);
            values.put("workDetailAddress", userData.workDetailAddress);


        }
        // The education group is sent only when an education value exists.
        if (!StringUtils2.isEmpty(userData.getEducation())) {
            values.put("education", userData.getEducation());
            values.put("schoolName", userData.getSchoolName());
            values.put("specialty", userData.specialty);
            values.put("enrolDate", userData.getEnrolDate());
            values.put("graduationDate", userData.graduationDate);

        }

        hideLoading();
        // On success the server's showScore and score are saved to preferences, a MineRefreshEvent
        // is posted, and a login presenter checks account status, which leads to
        // onAccountStatusChecked. On error the server code and message are handled by
        // handleApiError.
        HttpClient.request(ApiUrls.getHost() + ApiUrls.updateUserInfo, TAG, values, new HttpCallback<BaseResponse<InfoCompleteEntity>>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                showEmpty();
                handleApiError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<InfoCompleteEntity> body, Call call, Response response) {
                SensorDataHelper.INSTANCE.trackCompleteProfile(true);
                InfoCompleteEntity infoCompleteEntity = body.data;
                SpUtils.putBoolean("info_complete", infoCompleteEntity.showScore);
                SpUtils.putString("info_complete_score", infoCompleteEntity.score);
                body.data.toString();
                ToastUtils.showShort("用户资料已更新");
                RxBus.getInstance().post(new MineRefreshEvent());
                showEmpty();
                LoginPresenter loginPresenter = new LoginPresenter(UserInfoEditActivity.this);
                loginPresenter.checkAccountStatus(TAG);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result OK for request 111 refreshes the number, and it is read from
        // AppApplication.userData, not from the returned intent.
        if(requestCode==111&&resultCode==RESULT_OK){
            if(!StringUtils2.isEmpty(AppApplication.userData.getMobile())){
                mobileTxt.setText(AppApplication.userData.getMobile());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // In completion mode the system back key does nothing; the screen leaves only through the
        // back button or the save path.
        if (isCompleteInfo) return;
        super.onBackPressed();
    }

    @OnClick({R.id.true_info_lay, R.id.interest_lay, R.id.work_lay, R.id.edu_lay,
            R.id.userInfo_img_lay, R.id.layout_phone, R.id.layout_modify, R.id.btn_save,
            R.id.btn_back, R.id.layout_birth, R.id.layout_gender, R.id.layout_address,
            R.id.layout_emotion, R.id.psd_visible_view, R.id.layout_poke,R.id.layout_email})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_phone:
                showChangePhoneDialog();
                break;
            case R.id.layout_poke:
                // These locals shadow the fields of the same names; the this-qualified reads below
                // refer to the flex-value fields.
                List<String> pokeOptionsA;
                List<String> pokeOptionsB;

                String[] pokeAr = getResources().getStringArray(R.array.array_poke_a);
                String[] pokeBr = getResources().getStringArray(R.array.array_poke_b);

                pokeOptionsA = new ArrayList<>();
                pokeOptionsB = new ArrayList<>();
                // The first local list takes the field pokeOptionsB when it has entries, else
                // array_poke_a; the second takes the field pokeOptionsA when it has entries, else
                // array_poke_b.
                if (this.pokeOptionsB != null && !this.pokeOptionsB.isEmpty()) {
                    pokeOptionsA.addAll(this.pokeOptionsB);
                } else {
                    pokeOptionsA.addAll(Arrays.asList(pokeAr));
                }
                if (this.pokeOptionsA != null && !this.pokeOptionsA.isEmpty()) {
                    pokeOptionsB.addAll(this.pokeOptionsA);
                } else {
                    pokeOptionsB.addAll(Arrays.asList(pokeBr));
                }
                List<String> options = new ArrayList<>();
                // With no gender chosen, both lists are offered in order; the gender_boy string
                // offers only the first list, and any other gender offers only the second.
                CharSequence gender = mGenderView.getText();
                if (TextUtils.isEmpty(gender)) {
                    options.addAll(pokeOptionsA);
                    options.addAll(pokeOptionsB);
                } else if (TextUtils.equals(gender, getString(R.string.gender_boy))) {
                    options.addAll(pokeOptionsA);
                } else {
                    options.addAll(pokeOptionsB);
                }

                final ChoiceListDialog dialogPoke = new ChoiceListDialog(this);
                dialogPoke.setOnItemSelectListener(new ChoiceListDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        dialogPoke.resetPicker();
                        mPokeView.setText(options.get(position));
                    }
                });
                dialogPoke.showItems(options);

                break;
            case R.id.layout_gender:
                //性别
                String[] genderArray = getResources().getStringArray(R.array.array_gender);
                List<String> genders = new ArrayList<>(Arrays.asList(genderArray));

                final ChoiceListDialog dialog = new ChoiceListDialog(this);
                dialog.setOnItemSelectListener(new ChoiceListDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        dialog.resetPicker();
                        String selectedGender = genders.get(position);
                        mGenderView.setText(selectedGender);
                        // A different gender clears the poke value, since the offered options
                        // depend on the gender.
                        if (!TextUtils.equals(lastGender, selectedGender)) {
                            mPokeView.setText("");
                        }
                        lastGender = selectedGender;
                    }
                });
                dialog.showItems(genders);
                break;
            case R.id.layout_email://修改邮箱
                startActivity(new Intent(context,EmailEditActivity.class));
                break;
            case R.id.layout_emotion:
                //情感状态
                String[] emotionArray = getResources().getStringArray(R.array.array_emotion);
                List<String> emotions = new ArrayList<>(Arrays.asList(emotionArray));

                final ChoiceListDialog emotionDialog = new ChoiceListDialog(this);
                emotionDialog.setOnItemSelectListener(new ChoiceListDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        emotionDialog.resetPicker();
                        mEmotionView.setText(emotions.get(position));
                    }
                });
                emotionDialog.showItems(emotions);
                break;
            case R.id.layout_address:
                AddressActivity.start(UserInfoEditActivity.this, "", "", "");
                break;
            case R.id.layout_birth:
                // The stored text is the date formatted with time_format_day, a space, then
                // DateUtils.describeDay for the same day; the picker opens on today's date.
                ChoiceTimeDialog birthdayDialog = new ChoiceTimeDialog(this);
                birthdayDialog.setType(ChoiceTimeDialog.TYPE.YEAR_MONTH_DAY)
                        .setOnDateSelectListener(new ChoiceTimeDialog.OnDateSelectListener() {
                            @Override
                            public void onDateSelected(Date date) {
                                birthdayDialog.resetPickers();
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);

                                String birth = DateUtils.formatDate(date, getString(R.string.time_format_day))
                                        + " " + DateUtils.describeDay(calendar);
                                mBirthView.setText(birth);
                            }
                        }).showWithDate(new Date());
                break;
            case R.id.btn_back:
                finishWithCompletion();
                break;
            case R.id.btn_save:
                submitUserInfo();
                break;
            case R.id.layout_modify:
                // Passes the number currently displayed, which onActivityResult may have refreshed
                // after a rebind.
                RetrievePasswordActivity.start(this, mobileTxt.getText().toString());
                break;
            case R.id.userInfo_img_lay:
                showPictureSourceChooser();
                break;
            case R.id.true_info_lay:
                startActivity(new Intent(context, TrueNameInfoAcyivity.class));
                break;
            case R.id.interest_lay:
                InterestAuthActivity.start(selfActivity, userData);
                break;
            case R.id.work_lay:
                WorkAuthActivity.start(selfActivity, userData);
                break;
            case R.id.edu_lay:
                EduAuthActivity.start(selfActivity, userData);
                break;
            case R.id.psd_visible_view:
                // Passing the current hidden flag flips the state: a masked field becomes visible,
                // and a visible one becomes masked.
                togglePasswordVisibility(passwordHidden);
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        // Runs before the layout is returned, so the keyboard stays hidden when the screen first
        // opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return R.layout.activity_userinfo_edit;
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void loadData() {
        // Only a logged-in user is loaded; dataFinishState is captured before any save so
        // onAccountStatusChecked can tell whether completion changed during this visit.
        if (ensureLogin()) {
            dataFinishState = String.valueOf(AppApplication.userData.getDataFinish());
            fillUserData(AppApplication.userData, false);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts a refresh so other screens reload the profile, then disposes the bus subscription;
        // the subscription must have been created in initEvents.
        RxBus.getInstance().post(new MineRefreshEvent());
        userDataSubscription.dispose();
    }

    @Override
    public void onPicturesUploaded() {
        showEmpty();
        // Index 0 is the only picture because each pick clears the list before adding; the image
        // is reloaded so the new avatar replaces the old one.
        imageUrl = picturePresenter.getPictures().get(0).getAliyunAddress();
        Log.e("上传阿里成功", "aliAdress==>" + imageUrl);
        ImageLoader2.reloadImage(context, NavigationUtils.toImageUrl(imageUrl), userinfoImgIv);
    }

    @Override
    public void onTaskDone() {
        // Each code's names become one poke option list; the poke click handler reads these fields
        // the next time it opens.
        pokeOptionsA = configPresenter.getNames("1009556");
        pokeOptionsB = configPresenter.getNames("1009557");
    }

    @Override
    public void onSmsCodeFail(String message) {

    }

    @Override
    public void onTaskFail(String errorCode, String errorMsg) {

    }

    @Override
    public void onLoginStepFail(String errorCode, String errorMsg) {

    }
    /**
     * The message is looked up by the code "endMyDlg" in flexValues, and the cancel text is empty.
     * Confirm opens the integral mall before finishing, while cancel and the close icon only
     * dismiss and finish, so every path ends the activity.
     */
    private void showIntegralMallDialog() {
        String desc = FlexValueUtils.codeToDesc("endMyDlg", flexValues);
        integralDialog = new CommonDialog(context);
        integralDialog.showWithoutSubTitle(desc, "", "", "前往积分商城瞅瞅", false, new CommonDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                startActivity(new Intent(context, IntegralMallActivity.class));
                integralDialog.dismiss();
                finish();
            }

            @Override
            public void cancel() {
                integralDialog.dismiss();
                finish();
            }
        });
        integralDialog.setCloseVisible(true);
        integralDialog.setCloseListener(new CommonDialog.OnCloseListener() {
            @Override
            public void close() {
                integralDialog.dismiss();
                finish();
            }
        });
    }
}
