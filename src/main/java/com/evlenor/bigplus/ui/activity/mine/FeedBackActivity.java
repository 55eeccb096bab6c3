/*
 * Collects free-text feedback and posts it to the server. initData runs the base-class login
 * check, and setListeners adds a watcher that copies the edit text into feedbackContent and shows
 * its length out of 250. The commit button reaches submitFeedback through onClick. submitFeedback
 * rereads the text, rejects empty input, and posts the content, a fixed source value and the
 * current user's mobile number. On success the screen shows a toast and closes; on error it hands
 * the code and message to handleApiError and stays open.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {

    /**
     * Bound to feedback_edit by the binding class; both the text watcher and submitFeedback read
     * from it.
     */
    @BindView(R.id.feedback_edit)
    EditText feedbackEdit;

    @BindView(R.id.feedback_last_text)
    TextView feedbackLastText;

    /**
     * Holds the latest text taken from the EditText. It starts empty, and both the watcher and
     * submitFeedback overwrite it.
     */
    String feedbackContent = "";

    /**
     * 加载意见反馈页面
     */
    private void loadFeedbackPage() {

        // Page loading does nothing beyond the base-class ensureLogin call.
        ensureLogin();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        loadFeedbackPage();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setListeners() {
        super.setListeners();
        // 输入文字时更新字数
        feedbackEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the character count against 250; for example, typing 12
                // characters shows "12/250". Nothing here stops input past 250.
                feedbackContent = feedbackEdit.getText().toString();
                int lastCount = feedbackContent.length();
                feedbackLastText.setText(String.valueOf(lastCount + "/250"));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 提交意见反馈信息
     */
    public void submitFeedback() {

        // Rereads the field at submit time, so the result does not depend on the watcher having
        // fired.
        feedbackContent = feedbackEdit.getText().toString();

        // Only a zero-length string is rejected; text that is only whitespace passes, because it
        // is not trimmed.
        if (feedbackContent.length() < 1) {
            ToastUtils.showShort("请输入反馈内容");
            return;
        }

        // The mobile number comes from the app-wide user data, not from this screen.
        String mobile = AppApplication.userData.getMobile();
        String url = ApiUrls.getHost() + ApiUrls.feedbackAdd;
        // The three map entries (content, source, mobile) make up the whole request body.
        HashMap map = new HashMap<>();
        map.put("content", feedbackContent);
        map.put("source", "01");
        map.put("mobile", mobile);
        //请求数据
        HttpClient.post(url, TAG, map, new HttpCallback<BaseResponse<Object>>() {

            @Override
            public void onError(String errorCode, String msg) {
                // On failure the activity stays open with the text still in place, so the user can
                // submit again.
                handleApiError(errorCode, msg);
            }

            @Override
            public void onSuccess(BaseResponse<Object> response, Call call, Response rawResponse) {
                Log.e("反馈意见提交成功提交返回", "====》" + String.valueOf(response.data));
                ToastUtils.showShort("反馈提交成功");
                // The activity closes only after the server confirms, so a failed post never loses
                // the typed text.
                finish();
            }
        });

    }

    @OnClick({R.id.feedback_commit})
    protected void onClick(View v) {
        // Only feedback_commit is bound to this handler, so the default branch is reached only if
        // another id is added to the annotation.
        switch (v.getId()) {
            case R.id.feedback_commit:
                submitFeedback();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // Keeps the soft keyboard hidden when the screen opens, so it appears only once the user
        // taps the EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return R.layout.ac_feedback;
    }
}
