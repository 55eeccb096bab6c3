package com.evlenor.bigplus.ui.fragment.mine;

import com.evlenor.bigplus.R;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.event.login.LoginEvent;
import com.evlenor.bigplus.ui.activity.house.MySubscribeActivity;
import com.evlenor.bigplus.ui.activity.mine.IntegralMallActivity;
import com.evlenor.bigplus.ui.activity.mine.LoginActivity;
import com.evlenor.bigplus.ui.activity.mine.MyAttentionActivity;
import com.evlenor.bigplus.ui.activity.mine.MyCouponActivity;
import com.evlenor.bigplus.ui.activity.mine.MyIntegralActivity;
import com.evlenor.bigplus.ui.activity.mine.MyMessageActivity;
import com.evlenor.bigplus.ui.activity.mine.MyStoredCardActivity;
import com.evlenor.bigplus.ui.activity.mine.SettingActivity;
import com.evlenor.bigplus.ui.activity.mine.UserInfoEditActivity;
import com.evlenor.bigplus.ui.base.BaseFragment;
import com.evlenor.bigplus.ui.order.OrderActivity;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigplus.weiget.MessageDialog2;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.CircleImageView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Personal-centre screen. AppApplication.userData decides which panel is shown: the login prompt
 * when it is null, the profile panel once user info has loaded.
 */
@Deprecated
public class MineFragment extends BaseFragment {


    private Disposable loginSubscription;

    UserDataEntity userData;


    @BindView(R.id.fragment_mine_head_nologin_layout)
    protected LinearLayout nologinLinearlay;
    @BindView(R.id.fragment_mine_head_login_layout)
    protected LinearLayout loginLinearlay;

    @BindView(R.id.icon)
    protected CircleImageView titleiconIv;
    @BindView(R.id.name)
    protected TextView titleiconName;
    @BindView(R.id.number)
    protected TextView titleiconMobile;

    @BindView(R.id.fragment_mine_edituserinfo_relay)
    protected RelativeLayout editUserInfoRelay;
    @BindView(R.id.view_unread)
    TextView view_unread;
    @BindView(R.id.mine_gender)
    ImageView mGender;
    @BindView(R.id.tv_complete_tip)
    TextView mCompleteView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void loadData() {
        // With a user present, the profile panel stays hidden until loadUserData succeeds and
        // swaps the two panels.
        if (AppApplication.userData != null) {
            //获取个人信息
            loadUserData();
            // Uses the fragment's tag as the request tag, the same tag loadUserData passes.
            loadUnreadCount(tag);
        } else {
            // Logged out: show the login prompt and hide the profile panel. The unread badge is
            // left as it is here; onResume hides it.
            nologinLinearlay.setVisibility(View.VISIBLE);
            loginLinearlay.setVisibility(View.GONE);
       }
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        super.initListeners();
        rxbusListener();
    }

    /**
     * rxbus监听
     */
    private void rxbusListener() {
        // Every LoginEvent re-runs loadData, so logging in or out refreshes the screen. The
        // subscription is kept so onDestroy can dispose it.
        loginSubscription = RxBus.getInstance().toObservable(LoginEvent.class).subscribe(new Consumer<LoginEvent>() {
            @Override
            public void accept(LoginEvent event) throws Exception {
                loadData();
            }
        });
    }

    /**
     * 请求未读消息数
     *
     * @param requestTag 请求标记
     */
    public void loadUnreadCount(String requestTag) {
        HashMap<String, Object> param = new HashMap<>();
        HttpClient.request(ApiUrls.getHost() + ApiUrls.noReadCount, requestTag, param, new HttpCallback<BaseResponse<Integer>>() {
            @Override
            public void onError(String code, String msg) {
                handleErrorCode(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<Integer> resp, Call call, Response response) {
                // The response can arrive after unbind has nulled the views, so stop here instead
                // of touching them.
                if (view_unread == null) {
                    return;
                }
                Integer data = resp.data;
                Log.e("未读消息数", "未读消息数===》" + data);
                // Only a positive count shows the badge. Zero hides it.
                if (data > 0) {
                    view_unread.setVisibility(View.VISIBLE);
                    view_unread.setText(String.valueOf(data));
                } else {
                    view_unread.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 请求用户信息
     */
    public void loadUserData() {
        HashMap<String, Object> param = new HashMap<>();
        HttpClient.request(ApiUrls.getHost() + ApiUrls.getUserInfo, tag, param, new HttpCallback<BaseResponse<UserDataEntity>>() {
            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<UserDataEntity> resp, Call call, Response response) {
                if (nologinLinearlay == null) {
                    return;
                }
                UserDataEntity data = resp.data;
                // Replaces the app-wide user object with the server copy. userId is then filled
                // from id, so both carry the same value.
                AppApplication.userData = data;
                AppApplication.userData.setUserId(data.getId());
                // An empty alias is replaced before saving, so the stored copy and the screen both
                // show the placeholder.
                if (StringUtils2.isEmpty(AppApplication.userData.getAlias())){
                    AppApplication.userData.setAlias("poker");
                }
                // Saved under the login key before any view is updated.
                SpUtils.putObject(SpUtils.loginUserDataKey, AppApplication.userData);
                // updateUserView reads this field, so it must be assigned first.
                userData = AppApplication.userData;

                nologinLinearlay.setVisibility(View.GONE);
                loginLinearlay.setVisibility(View.VISIBLE);
                updateUserView();
            }
        });
    }

    /**
     * 更新用户界面
     */
    public void updateUserView() {
        // Requires userData to be non-null. An empty image falls back to a local drawable.
        if (StringUtils2.isEmpty(userData.getImage())) {
            titleiconIv.setImageResource(R.drawable.lib_user_profile_head_default);
        } else {
            ImageLoader2.load(getContext(), NavigationUtils.toImageUrl(userData.getImage()), titleiconIv);
        }
        titleiconName.setText(userData.getAlias());
        titleiconMobile.setText(userData.getMobile());
        String gender = userData.getGender();
        // Gender is matched against two string resources. Any other value, including null, leaves
        // the icon unchanged.
        if (TextUtils.equals(gender, getString(R.string.user_edit_female))) {
            mGender.setImageResource(R.drawable.icon_gender_male);
        } else if (TextUtils.equals(gender, getString(R.string.user_edit_male))) {
            mGender.setImageResource(R.drawable.icon_gender_female);
        }
        // Only dataFinish == 1 hides the complete-your-profile hint.
        if (userData.getDataFinish() == 1){
            mCompleteView.setVisibility(View.GONE);
        }else {
            mCompleteView.setVisibility(View.VISIBLE);
        }
        // One-shot reward dialog. It shows only while "info_complete" is true, and the flag is
        // then cleared unconditionally, so it appears once per time it is set. The score text
        // falls back to "500" when none is stored.
        if (SpUtils.getBoolean("info_complete", false)){
            MessageDialog2.create(mContext).showMessage(getText(R.string.user_complete_info).toString()
                    ,"恭喜获得"+SpUtils.getString("info_complete_score","500")+"积分奖励，攒够积分可在积分商城兑换礼物~",false);
        }
        //是否完善个人信息；完善给奖励
        SpUtils.putBoolean("info_complete",false);


    }

    /**
     * button click事件
     * @param v
     */
    @OnClick({R.id.button_login, R.id.fragment_mine_messagerelay, R.id.fragment_mine_integral_mall, R.id.fragment_mine_attentionrelay, R.id.fragment_mine_settinglay, R.id.fragment_mine_edituserinfo_relay, R.id.fragment_mine_myintegral, R.id.fragment_mine_mycoupon,
            R.id.fragment_mine_mystored_card, R.id.fragment_mine_order, R.id.fragment_reserve})
    protected void onClick(View v) {
        // Each id here must also appear in the @OnClick list above, or its branch is never
        // reached.
        switch (v.getId()) {
            case R.id.fragment_mine_edituserinfo_relay:
                startActivity(new Intent(mContext, UserInfoEditActivity.class));
                break;
            case R.id.button_login:
                startActivity(new Intent(mContext, LoginActivity.class));
                break;
            case R.id.fragment_mine_messagerelay:
                startActivity(new Intent(mContext, MyMessageActivity.class));
                break;
            case R.id.fragment_mine_integral_mall:
                startActivity(new Intent(mContext, IntegralMallActivity.class));
                break;
            case R.id.fragment_mine_attentionrelay:
                startActivity(new Intent(mContext, MyAttentionActivity.class));
                break;
            case R.id.fragment_mine_settinglay:
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.fragment_mine_myintegral:
                startActivity(new Intent(mContext, MyIntegralActivity.class));
                break;
            case R.id.fragment_mine_mycoupon:
                startActivity(new Intent(mContext, MyCouponActivity.class));
                break;
            case R.id.fragment_mine_mystored_card:
                //我的储值卡
                startActivity(new Intent(mContext, MyStoredCardActivity.class));
                break;
            case R.id.fragment_mine_order:
                //我的订单
                startActivity(new Intent(mContext, OrderActivity.class));
                break;
            case R.id.fragment_reserve:
                //我的预约
                startActivity(new Intent(mContext, MySubscribeActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Disposed before the fragment is torn down, so later login events no longer call
        // loadData.
        loginSubscription.dispose();
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge on every resume. When logged out the badge is hidden here, which
        // loadData does not do.
        if (AppApplication.userData != null){
            loadUnreadCount(tag);
        }else {
            view_unread.setVisibility(View.GONE);
        }
    }
}
