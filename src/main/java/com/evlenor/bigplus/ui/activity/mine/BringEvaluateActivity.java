/*
 * Shows an evaluation screen for one staff member, then posts the user's ratings and comment to
 * the assess endpoint. initViews reads two serializable extras: BringEvaluateEntity fills the
 * header and overall stars, and MyMessageEntity supplies the JSON params for submission.
 * setListeners caps the comment length and keeps a character counter in sync. onViewClicked routes
 * the submit button to submitEvaluation, which sets RESULT_OK and finishes after a successful
 * post, and routes the phone view to a confirm-then-call dialog.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.BringEvaluateEntity;
import com.evlenor.bigplus.entity.mine.MyMessageEntity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.EmojiLengthFilter;
import com.evlenor.bigplus.utils.PhoneUtils;
import com.evlenor.bigplus.weiget.StarView;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class BringEvaluateActivity extends BaseActivity {

    @BindView(R.id.ll_bring)
    LinearLayout mLlBring;
    @BindView(R.id.img_profile)
    ImageView mImgProfile;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.star_complex)
    StarView mStarComplex;
    @BindView(R.id.btn_evaluate)
    Button mBtnEvaluate;
    @BindView(R.id.star_service)
    StarView mStarService;
    @BindView(R.id.star_lore)
    StarView mStarLore;
    @BindView(R.id.star_outside)
    StarView mStarOutside;
    @BindView(R.id.et_evaluate)
    EditText mEtEvaluate;
    @BindView(R.id.tv_evaluate_num)
    TextView mTvEvaluateNum;

    /**
     * Both entities are set only in initViews. The activity finishes there if either extra is
     * missing, so the submit and phone handlers run only after both were read.
     */
    private BringEvaluateEntity bringEntity;
    private MyMessageEntity messageEntity;
    /**
     * The same limit drives both the EmojiLengthFilter and the watcher's own truncation, so
     * changing it changes both.
     */
    private int maxLength = 300;

    private String evaluateCountText;
    /**
     * Marks that an over-limit edit has already been truncated and hinted. It is cleared whenever
     * the text is back at or under maxLength.
     */
    private boolean limitWarned = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_bring_evaluate;
    }

    @Override
    protected void loadData() {
    }

    /**
     * The record id and memberId come from the message's params JSON. If parsing fails or either
     * key is absent, the method returns without a request or any feedback. The three star values
     * are read at click time, so whatever the StarViews show then is what gets sent.
     */
    private void submitEvaluation() {
        Long id = null;
        Long memberId = null;
        try {
            // getLong throws when the key is missing or not numeric. The catch leaves the value
            // null, and the null check below stops the submission.
            JSONObject jsonObject = new JSONObject(messageEntity.getParams());
            id = jsonObject.getLong("id");
            memberId = jsonObject.getLong("memberId");
        } catch (Exception e) {
        }

        if (id == null || memberId == null) {
            return;
        }

        String content = mEtEvaluate.getText().toString();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        params.put("memberId", String.valueOf(memberId));
        params.put("attitudeScore", String.valueOf(mStarService.getStar()));
        params.put("professionScore", String.valueOf(mStarLore.getStar()));
        params.put("appearanceScore", String.valueOf(mStarOutside.getStar()));
        params.put("evaluation", content);
        // The evaluation time is the device clock in epoch milliseconds, sent as a decimal string.
        params.put("evaluationTime", String.valueOf(System.currentTimeMillis()));

        showLoading();
        HttpClient.post(ApiUrls.getHost() + ApiUrls.assess, TAG
                , params, new HttpCallback<BaseResponse<Void>>() {
                    @Override
                    public void onError(String code, String msg) {
                        // When context is null the callback returns before hideLoading, so no UI
                        // is touched.
                        if (context == null) {
                            return;
                        }

                        hideLoading();
                        handleApiError(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Void> response, Call call, Response response2) {
                        if (context == null) {
                            return;
                        }

                        showToast("您已评论成功");
                        hideLoading();
                        // RESULT_OK tells the caller that an evaluation was accepted before this
                        // screen closes.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        bringEntity = (BringEvaluateEntity) intent.getSerializableExtra("BringEvaluateEntity");
        messageEntity = (MyMessageEntity) intent.getSerializableExtra("MyMessageEntity");
        if (bringEntity == null || messageEntity == null) {
            finish();
            return;
        }

        mTvType.setText("带看员工");
        if (bringEntity.name != null) {
            mTvName.setText(bringEntity.name);
        }

        // guideCount passes through String.valueOf, so a count of 12 is shown as that number
        // inside the template.
        mTvNum.setText(String.format(Locale.getDefault(), "已带看%s人", String.valueOf(bringEntity.guideCount)));

        // An empty or null score sets a minimum of 0 and shows 0 stars. Otherwise the score must
        // parse as a decimal, because BigDecimal throws on anything else. It is rounded half-up to
        // whole stars: "3.5" gives 4 and "3.49" gives 3, with a minimum of 1.
        if (TextUtils.isEmpty(bringEntity.score)) {
            mStarComplex.setMinStar(0);
            mStarComplex.setStar(0);
        } else {
            mStarComplex.setMinStar(1);
            BigDecimal bigDecimal = new BigDecimal(bringEntity.score);
            int stars = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            mStarComplex.setStar(stars);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {
        super.setListeners();

        // The counter starts at 0 through the same format resource the watcher uses.
        mTvEvaluateNum.setText(String.format(getResources().getString(R.string.order_dist_remark_count),"0"));
        // setFilters replaces any filters from the layout with this single length filter.
        mEtEvaluate.setFilters(new InputFilter[]{new EmojiLengthFilter(maxLength)});
        mEtEvaluate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is counted in UTF-16 chars, so characters outside the BMP count as two.
                int currentLength = s.toString().length();
                // Truncating through setText runs this watcher again synchronously with exactly
                // maxLength chars. That nested call takes the else branch and resets limitWarned,
                // and the outer call then finishes setting the counter text.
                if (currentLength > maxLength) {
                    if (!limitWarned) {
                        limitWarned = true;
                        mEtEvaluate.setText(s.toString().substring(0, maxLength));
                        // The "300" literal equals the current maxLength value; it does not follow
                        // maxLength if that changes.
                        evaluateCountText = String.format(getResources().getString(R.string.order_dist_remark_count), "300");
                        showStatus(R.string.order_dist_remark_hint);
                    }
                } else {
                    evaluateCountText = String.format(getResources().getString(R.string.order_dist_remark_count), "" + currentLength);
                    limitWarned = false;
                }
                // If the text is over the limit while limitWarned is already set,
                // evaluateCountText keeps its previous value and the counter does not change.
                mTvEvaluateNum.setText(evaluateCountText);
            }
        });
    }

    /**
     * The ViewBinding class wires both views to this method through debounced click listeners.
     */
    @OnClick({R.id.btn_evaluate, R.id.phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_evaluate:
                submitEvaluation();
                break;
            case R.id.phone:
                // No dialog appears when the number is null or empty.
                if (bringEntity == null || TextUtils.isEmpty(bringEntity.mobileNum)) {
                    return;
                }
                new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setMessage("确定拨打电话：" + bringEntity.mobileNum + " 吗？")
                        .setPositiveButton("确定", (dialog, which) -> PhoneUtils.callPhone(this, bringEntity.mobileNum))
                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                        .create()
                        .show();
                break;
            default:
                break;
        }
    }
}
