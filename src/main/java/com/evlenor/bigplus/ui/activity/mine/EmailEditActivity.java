/*
 * Edits the signed-in user's email. initData fills the field from AppApplication.userData. The
 * confirm button checks the trimmed text with PhoneUtils.isEmail before sending it to
 * updateCustDetailInfo. Only after the server accepts it is the new address written into the
 * shared userData object and saved under SpUtils.loginUserDataKey, after which the screen closes.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.utils.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class EmailEditActivity extends BaseActivity {

    @BindView(R.id.email_edit)
    EditText emailEdit;
    /**
     * Points at AppApplication.userData, which initData reads and therefore must be non-null when
     * the screen opens.
     */
    UserDataEntity user;

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        user = AppApplication.userData;
        String email = user.getEmail();
        if (!StringUtils2.isEmpty(email)){
            emailEdit.setText(email);
            // Places the cursor after the prefilled address.
            emailEdit.setSelection(email.length());
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        // Keeps the soft keyboard hidden when the screen first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return R.layout.activity_emailedit;
    }


    @OnClick(R.id.confirm)
    public void onViewClicked() {
        final String email = emailEdit.getText().toString().trim();
        // An address that fails the check stops here with a toast, and no request is sent.
        if (!PhoneUtils.isEmail(email)) {
            ToastUtils.showShort("邮箱有误，请输入正确的邮箱！");
            return;
        }
        hideLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.updateCustDetailInfo, TAG, params, new HttpCallback<BaseResponse<Object>>() {
            @Override
            public void onFailure(String code, String message) {
                showEmpty();
                handleApiError(code, message);
            }

            @Override
            public void onResult(BaseResponse<Object> result, Call call, Response response) {
                showEmpty();
                // The address captured when the button was pressed is written to the global user
                // object and then saved. A failed request leaves both unchanged.
                UserDataEntity userDataEntity = AppApplication.userData;
                userDataEntity.setEmail(email);
                SpUtils.putObject(SpUtils.loginUserDataKey, userDataEntity);
                ToastUtils.showShort("邮箱修改成功");
                finish();
            }
        });
    }
}
