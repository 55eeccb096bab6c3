/*
 * Runs the broker-authentication form: it prefills the logged-in user's mobile and, if the user is
 * already authenticated, also their name and ID number. It then validates the form and submits it.
 * initData builds a tappable terms link from a string resource and sets up the fields from the
 * global AppApplication.userData. Tapping submit runs submitAuth. That method posts the form and
 * then, in order, re-fetches the user profile. On that second success, the activity replaces the
 * global user, persists it, broadcasts a refresh and finishes with RESULT_OK. A failure at either
 * request hides the loading state and hands the error code to handleApiCode.
 */
package com.evlenor.bigplus.ui.activity.agent;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.event.mine.MineRefreshEvent;
import com.evlenor.bigplus.ui.activity.others.WebViewActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 经纪人认证
 */
public class AgentAuthActivity extends BaseActivity {
    @BindView(R.id.agent_auth_banner)
    ImageView agentAuthBanner;
    @BindView(R.id.agent_auth_name)
    EditText agentAuthName;
    @BindView(R.id.agent_auth_idcard)
    EditText agentAuthIdcard;
    @BindView(R.id.agent_auth_mobile)
    EditText agentAuthMobile;
    @BindView(R.id.agent_auth_invite_number)
    EditText agentAuthInviteNumber;
    @BindView(R.id.agent_auth_accept)
    CheckBox agentAuthAccept;
    @BindView(R.id.agent_auth_rule)
    TextView agentAuthRule;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_auth;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {
        // The resource string must be at least two characters long, or setSpan throws. For a
        // 10-character string, the link and colour spans both cover indices 2 to 10, which are the
        // last eight characters.
        String text = getString(R.string.agent_auth_accept_yes);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // the terms link starts after the first two characters
        final int startIndex = 2;
        int spanColor = getResources().getColor(R.color.color_4A90E2);
        // Both spans use SPAN_EXCLUSIVE_EXCLUSIVE over the same range, so the text stays blue
        // exactly where it is tappable.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("extra_title", "经纪人服务条款");
                intent.putExtra("extra_url", ApiUrls.getHost() + ApiUrls.rulesForBroker);
                startActivity(intent);
            }
        }, startIndex, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(spanColor), startIndex, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, and
        // the terms link would not respond.
        agentAuthRule.setMovementMethod(LinkMovementMethod.getInstance());
        agentAuthRule.setText(builder);

        agentAuthAccept.setChecked(true);
        // The mobile number is shown locked because submitAuth sends AppApplication.userData's
        // mobile, not whatever text this field holds.
        agentAuthMobile.setText(AppApplication.userData.getMobile());
        agentAuthMobile.setEnabled(false);

        // The locked fields still feed submitAuth. For an already-authenticated user, the request
        // re-sends the stored name and ID number.
        if (!TextUtils.isEmpty(AppApplication.userData.authType)) {   //已认证，不可修改姓名及身份证号码
            agentAuthName.setText(AppApplication.userData.getCustomerName());
            agentAuthName.setEnabled(false);
            agentAuthIdcard.setText(AppApplication.userData.getIdCard());
            agentAuthIdcard.setEnabled(false);
        }
    }

    @Override
    protected void onRightClick() {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("extra_title", "经纪人说明");
        intent.putExtra("extra_url", ApiUrls.getHost() + ApiUrls.brokerRule);
        startActivity(intent);
    }

    @OnClick({R.id.agent_auth_rule, R.id.agent_auth_submit})
    public void onViewClicked(View view) {
        // Only submit has a case here. A tap on agent_auth_rule falls through with no action, and
        // its link opens through the ClickableSpan instead.
        switch (view.getId()) {
            case R.id.agent_auth_submit:
                submitAuth();
                break;
        }
    }

    /**
     * Checks run in a fixed order: agreement, then name, then ID number. The first failing check
     * shows a toast and returns before showLoading, so a rejected form never leaves a loading
     * state behind.
     */
    private void submitAuth() {
        if (!agentAuthAccept.isChecked()) {
            ToastUtils.showShort("未同意经纪人服务协议");
            return;
        }

        String name = agentAuthName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入姓名");
            return;
        }

        String idCard = agentAuthIdcard.getText().toString().trim();
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showShort("请输入身份证");
            return;
        }

        // The inviter mobile is optional and is sent even when empty, as an empty string after
        // trim.
        String inviterMobile = agentAuthInviteNumber.getText().toString().trim();

        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", AppApplication.userData.getMobile());
        params.put("name", name);
        params.put("idCard", idCard);
        params.put("inviterMobile", inviterMobile);
        params.put("fromEmp", "0");
        // Uses the activity-level context field as the request's context, as the nested profile
        // request below does.
        HttpClient.request(ApiUrls.getHost() + ApiUrls.brokerAuth, this, params, new HttpCallback<BaseResponse<Object>>() {

            @Override
            public void onSuccess(BaseResponse<Object> response, Call call, Response response2) {
                // The profile fetch starts only after authentication succeeds, and the loading
                // state stays up until it finishes, so the spinner spans both requests.
                HashMap<String, Object> params2 = new HashMap<>();
                HttpClient.request(ApiUrls.getHost() + ApiUrls.getUserInfo, context, params2, new HttpCallback<BaseResponse<UserDataEntity>>() {

                    @Override
                    public void onSuccess(BaseResponse<UserDataEntity> response, Call call, Response response2) {
                        showEmpty();
                        // This replaces the global user and copies its id into userId. It marks
                        // the user authenticated, persists the user to preferences and posts
                        // MineRefreshEvent so other screens refresh. RESULT_OK then tells the
                        // caller that authentication succeeded.
                        AppApplication.userData = response.data;
                        AppApplication.userData.setUserId(AppApplication.userData.getId());
                        AppApplication.userData.setIsAuthentication("1");
                        SpUtils.putObject(SpUtils.loginUserDataKey, AppApplication.userData);
                        RxBus.getInstance().post(new MineRefreshEvent());

                        ToastUtils.showShort("经纪人认证成功");
                        Intent intent = new Intent();
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(String code, String message) {
                        // Unlike the outer error handler, this one also calls the superclass
                        // onError before hiding the loading state.
                        super.onError(code, message);
                        showEmpty();
                        handleApiCode(code, message, false);
                    }
                });
            }

            @Override
            public void onError(String code, String message) {
                // An authentication failure stops here. The profile is not fetched, and the
                // activity stays open so the user can correct the form.
                showEmpty();
                handleApiCode(code, message, false);
            }
        });
    }

}
