/*
 * Shows one service evaluation and lets the user submit it: an overall rating picked from three
 * circles, a star score for each service item, and free text. initData reads the list entry from
 * the intent and asks FlexValuesPresenter for the item names of its type. onTaskDone then calls
 * loadDetail, whose callback fills detailList and calls showEvaluation, which rebuilds the star
 * rows. The "isEvaluate" extra, kept in evaluateFlag, switches each of these steps between
 * read-only ("no") and editable. Star listeners write into the shared detailList and circle clicks
 * set attitudeScore; submitEvaluation sends both and then shows the success panel.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.contract.view.TaskView;
import com.evlenor.bigplus.entity.mine.EvaluationEntity;
import com.evlenor.bigplus.entity.mine.EvaluationListEntity;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.event.refresh.EvaluationListRefreshEvent;
import com.evlenor.bigplus.presenter.others.FlexValuesPresenter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.utils.StatusMapper;
import com.evlenor.bigpluslib.widget.StarBar;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class EvaluationActivity extends BaseActivity implements View.OnClickListener, TaskView, View.OnTouchListener {

    /**
     * Passed as the context to HttpClient.request in loadDetail and submitEvaluation.
     */
    Activity activity = this;

    @BindView(R.id.ll_evaluation_view)
    LinearLayout ll_evaluation_view;
    @BindView(R.id.tv_describe)
    TextView tv_describe;
    @BindView(R.id.comments_edit)
    EditText comments_edit;
    @BindView(R.id.comments_lasttext)
    TextView comments_lasttext;
    @BindView(R.id.comments_submit)
    Button comments_submit;
    @BindView(R.id.ll_success)
    LinearLayout ll_success;
    @BindView(R.id.ll_evaluation)
    LinearLayout ll_evaluation;
    @BindView(R.id.comments_back)
    Button comments_back;

    /**
     * Last text read by the counter watcher; submitEvaluation reads the EditText directly instead.
     */
    String content;

    private EvaluationListEntity listEntity;
    /**
     * Sent as "id" by loadDetail unless fromPage is "fromOut", in which case type and objectId
     * identify the record instead.
     */
    private int evaluationId;
    /**
     * Record returned by loadDetail; it stays null until that call succeeds, and showEvaluation
     * and submitEvaluation do nothing while it is null.
     */
    private EvaluationEntity evaluation;
    private int objectId;
    /**
     * Type code from the list entry in String form; it keys the presenter lookups, the titles and
     * the request parameters.
     */
    private String type;
    /**
     * Per-item scores shared by loadDetail, which fills the list, the star listeners in
     * refreshDetailViews, which overwrite scores by index, and submitEvaluation, which sends the
     * list.
     */
    List<EvaluationEntity.DetailListBean> detailList = new ArrayList<>();
    private FlexValuesPresenter presenter;
    /**
     * Code and name pairs for the type, taken in onTaskDone and used as the detail rows when the
     * server returns none.
     */
    private List<FlexValuesEntity> flexValues = new ArrayList<>();
    private String fromPage;
    /**
     * "no" makes the screen read-only; any other value, including null when the extra is absent,
     * leaves it editable.
     */
    private String evaluateFlag;
    @BindView(R.id.rb_good)
    RadioButton rb_good;
    @BindView(R.id.rb_middle)
    RadioButton rb_middle;
    @BindView(R.id.rb_bad)
    RadioButton rb_bad;
    @BindView(R.id.ll_one)
    LinearLayout ll_one;
    @BindView(R.id.ll_two)
    LinearLayout ll_two;
    @BindView(R.id.ll_three)
    LinearLayout ll_three;
    /**
     * Overall rating: 1, 2 or 3 from the three circles, 0 while unset; submitEvaluation refuses 0.
     */
    private int attitudeScore;
    boolean hasUnscoredItem;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation;
    }

    private boolean canScrollText(EditText editText) { //这个方法的作用是，判断EditText内容能否还能继续下拉或者上滑。
        //获取竖直滑动的距离
        int offset = editText.getScrollY();
        //EditText在垂直方向还有多少像素是不能被全部显示的
        //es:你的字符占有一行高35像素为行高，有一共有两行等于70像素，但是由于EditText只有30个像素高，所以还剩下40个像素。
        int range = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        //range为0说明根本不能竖直滚动
        if (range == 0) return false;
        // Example: text 70 px tall in a box with 30 px of content height gives range 40, and at
        // offset 0 the check 0 < 39 is true, so the text can still scroll. Text shorter than the
        // box gives a negative range, and at offset 0 the result is false.
        return offset > 0 || offset < range - 1;
    }

    private void showEvaluation() {
        // Nothing is drawn until loadDetail has stored a record.
        if (evaluation != null) {
            if ("no".equals(evaluateFlag)) {//不可评价状态
                comments_submit.setVisibility(View.GONE);
                // All three focus flags are cleared so touch can neither edit the text nor place a
                // cursor in it.
                comments_edit.setFocusable(false);
                comments_edit.setCursorVisible(false);
                comments_edit.setFocusableInTouchMode(false);

                rb_good.setEnabled(false);
                rb_middle.setEnabled(false);
                rb_bad.setEnabled(false);
                comments_edit.setText(TextUtils.isEmpty(evaluation.getContent())?"暂未收到您给出的建议":evaluation.getContent());
                comments_edit.setTextColor(getResources().getColor(R.color.grey387));

                // Only the circle for the stored rating is highlighted; a score outside 1 to 3
                // highlights none in read-only mode.
                if (evaluation.getAttitudeScore() == 1) {
                    ll_one.setBackgroundResource(R.drawable.eva_round);
                } else if (evaluation.getAttitudeScore() == 2) {
                    ll_two.setBackgroundResource(R.drawable.eva_round);
                } else if (evaluation.getAttitudeScore() == 3) {
                    ll_three.setBackgroundResource(R.drawable.eva_round);
                }
            } else {
                if (evaluation.getAttitudeScore() == 1) {
                    ll_one.setBackgroundResource(R.drawable.eva_round);
                } else if (evaluation.getAttitudeScore() == 2) {
                    ll_two.setBackgroundResource(R.drawable.eva_round);
                } else if (evaluation.getAttitudeScore() == 3) {
                    ll_three.setBackgroundResource(R.drawable.eva_round);
                } else {
                    ll_one.setBackgroundResource(R.drawable.eva_round);
                }

                comments_edit.setText(evaluation.getContent());
                // Example: a stored score of 0 becomes 1, so an untouched editable screen still
                // passes the zero check in submitEvaluation.
                attitudeScore = evaluation.getAttitudeScore() != 0 ? evaluation.getAttitudeScore() : 1;
            }
            refreshDetailViews();
        }
    }

    private void refreshDetailViews() {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        ll_evaluation_view.removeAllViews();
        for (int i = 0; i < detailList.size(); i++) {
            EvaluationEntity.DetailListBean item = detailList.get(i);

            View view = View.inflate(this, R.layout.layout_evaluation2_item, null);
            TextView tv_type = view.findViewById(R.id.tv_type);
            StarBar starBar = view.findViewById(R.id.sb_good_eva_degree);

            tv_type.setText(item.getName());
            // Rows start at the score held in detailList: 5 for new editable items and 0 for new
            // read-only ones.
            starBar.setStarMark(item.getAttitudeScore());
            if ("no".equals(evaluateFlag)) {//不可评价状态
                starBar.setCanMark(false);
            } else {
                starBar.setCanMark(true);
                starBar.setIntegerMark(true);
                // The index is captured per row so that each listener updates its own entry in
                // detailList.
                final int position = i;
                starBar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
                    @Override
                    public void onStarChange(float star) {
                        // The mark is read back from the bar, not from the callback argument, and
                        // truncated to the int kept in each bean.
                        int starMark = (int) starBar.getStarMark();
                        Log.e("传递的值", "===>位置" + position + "评分" + starMark);
                        EvaluationEntity.DetailListBean bean = detailList.get(position);
                        bean.setAttitudeScore(starMark);
                        detailList.set(position, bean);
                    }
                });
            }

            ll_evaluation_view.addView(view);
        }
    }

    @Override
    protected void initData() {
        // Without this entry no flex values are requested here, so onTaskDone and loadDetail are
        // not reached from this method.
        listEntity = (EvaluationListEntity) getIntent().getSerializableExtra("EvaluationListEntity");
        if (listEntity != null) {
            evaluationId = listEntity.getId();
            objectId = listEntity.getObjectId();
            // Appending an empty string turns the type into the String form used by StatusMapper,
            // the presenter and the request maps.
            type = listEntity.getType() + "";
            fromPage = listEntity.getFromPage();
            titleView.setmCenterDesc(StatusMapper.getEvaluationTypeName(type + ""));
            setTitle(StatusMapper.getEvaluationTypeName(type + ""));
            tv_describe.setText("感谢您选择我们提供的" + StatusMapper.getServiceTypeName(type + "") + "，请对我们的服务进行评价，谢谢～");
            // Completion arrives through onTaskDone, which continues to loadDetail; presenter must
            // already exist, because initViews creates it.
            presenter.loadFlexValues(TAG, type);
        }
        comments_edit.setOnTouchListener(this);
        // This value chooses read-only or editable mode in loadDetail's callback, showEvaluation,
        // refreshDetailViews and the text watcher.
        evaluateFlag = getIntent().getStringExtra("isEvaluate");

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initEvents() {
        super.initEvents();
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        comments_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // In read-only mode an empty stored content means the box shows the placeholder
                // set in showEvaluation, so the count stays 0/500 instead of the placeholder's
                // length; evaluation is already stored when showEvaluation sets that text.
                if ("no".equals(evaluateFlag)) {//不可评价状态
                    if (TextUtils.isEmpty(evaluation.getContent())) {
                        comments_lasttext.setText("0/500");
                    } else {
                        content = comments_edit.getText().toString();
                        int length = content.length();
                        // Example: 12 characters show as 12/500.
                        comments_lasttext.setText(String.valueOf(length + "/500"));
                    }
                } else {
                    content = comments_edit.getText().toString();
                    int length = content.length();
                    comments_lasttext.setText(String.valueOf(length + "/500"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // All three circles go through onClick, which keeps them mutually exclusive and sets
        // attitudeScore.
        rb_good.setOnClickListener(this);
        rb_middle.setOnClickListener(this);
        rb_bad.setOnClickListener(this);


        comments_submit.setOnClickListener(this);
        comments_back.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        // Created here because initData calls loadFlexValues on it.
        presenter = new FlexValuesPresenter(this);

    }


    /**
     * Fetches the stored evaluation, builds detailList from it and then hands off to
     * showEvaluation.
     */
    public void loadDetail() {
        HashMap<String, Object> params = new HashMap<>();
        // "fromOut" entries are looked up by type and objectId; all others by the evaluation id.
        if ("fromOut".equals(fromPage)) {
            params.put("type", type);
            params.put("objectId", objectId);
        } else {
            params.put("id", evaluationId);
        }
        HttpClient.request(ApiUrls.getHost() + "/crm/evaluate/queryDetail", activity, params, new HttpCallback<BaseResponse<EvaluationEntity>>() {

            @Override
            public void onError(String code, String errorMessage) {
                super.onError(code, errorMessage);
                Log.e("PROJECT_LIST", "responseError==>");
                handleApiError(code, errorMessage);
            }

            @Override
            public void onSuccess(BaseResponse<EvaluationEntity> response, Call call, Response response1) {
                // Stored even when null; showEvaluation then draws nothing and submitEvaluation
                // returns early.
                evaluation = response.data;
                // Rows from the server take priority: their codes get names through the presenter
                // and keep their scores.
                if (response.data != null && response.data.getDetailList() != null && response.data.getDetailList().size() > 0) {
                    for (int i = 0; i < response.data.getDetailList().size(); i++) {
                        EvaluationEntity.DetailListBean bean = new EvaluationEntity.DetailListBean();
                        bean.setType(response.data.getDetailList().get(i).getType());
                        bean.setName(presenter.getNameByCode(type, response.data.getDetailList().get(i).getType()));
                        bean.setAttitudeScore(response.data.getDetailList().get(i).getAttitudeScore());
                        detailList.add(bean);
                    }
                } else {
                    // With no server rows, one row is made per flex value, starting at 5 stars
                    // when editable and at 0 when read-only.
                    for (int i = 0; i < flexValues.size(); i++) {
                        EvaluationEntity.DetailListBean bean = new EvaluationEntity.DetailListBean();
                        bean.setName(flexValues.get(i).name);
                        bean.setType(flexValues.get(i).code);

                        if ("no".equals(evaluateFlag)) {//不可评价状态
                            bean.setAttitudeScore(0);
                        } else {
                            bean.setAttitudeScore(5);
                        }

                        detailList.add(bean);
                    }
                }
                showEvaluation();
            }


        });
    }

    /**
     * Checks run in order: a record must be loaded, an overall rating chosen, and every item given
     * at least one star; any failure shows a toast and sends nothing.
     */
    public void submitEvaluation() {
        if (evaluation == null) return;
        if (attitudeScore == 0) {
            ToastUtils.showShort("请对我们的服务进行评价");
            return;
        }
        hasUnscoredItem = false;
        // Example: scores [5, 0, 3] stop at index 1 and show the star prompt.
        for (int i = 0; i < detailList.size(); i++) {
            if (detailList.get(i).getAttitudeScore() == 0) {
                hasUnscoredItem = true;
                break;
            }
        }
        if (hasUnscoredItem) {
            ToastUtils.showShort("请对我们的服务进行打星");
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("id", evaluation.getId());
        params.put("objectId", evaluation.getObjectId());
        params.put("type", type);
        params.put("attitudeScore", attitudeScore);
        // Content is sent trimmed, while the counter shows the untrimmed length.
        params.put("content", comments_edit.getText().toString().trim());
        params.put("detailList", detailList);
        HttpClient.request(ApiUrls.getHost() + "/crm/evaluate/update", activity, params, new HttpCallback<BaseResponse<Object>>() {

            @Override
            public void onError(String code, String errorMessage) {
                super.onError(code, errorMessage);
                handleApiError(code, errorMessage);
            }

            @Override
            public void onSuccess(BaseResponse<Object> response, Call call, Response response1) {
                // The list refresh event is posted only for these three type codes; every type
                // still reaches the success panel below.
                if ("1005465".equals(type)) {
                    RxBus.getInstance().post(new EvaluationListRefreshEvent());
                } else if ("1005466".equals(type)) {
                    RxBus.getInstance().post(new EvaluationListRefreshEvent());
                } else if ("1005464".equals(type)) {
                    RxBus.getInstance().post(new EvaluationListRefreshEvent());
                }
                // Swapping panels leaves the activity open; comments_back closes it.
                ll_success.setVisibility(View.VISIBLE);
                ll_evaluation.setVisibility(View.GONE);
            }


        });
    }

    /**
     * 一个触发点击事件的View
     *
     * @param v
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comments_back:
                finish();
                break;
            case R.id.comments_submit:
                submitEvaluation();
                break;
            case R.id.rb_good:
                // Checked states are set by hand so exactly one of the three buttons stays
                // checked.
                rb_good.setChecked(true);
                rb_middle.setChecked(false);
                rb_bad.setChecked(false);

                ll_one.setBackgroundResource(R.drawable.eva_round);
                ll_two.setBackgroundResource(R.drawable.eva_round_emp);
                ll_three.setBackgroundResource(R.drawable.eva_round_emp);

                // Good maps to 1, middle to 2 and bad to 3, and each highlights only its own
                // circle.
                attitudeScore = 1;
                break;
            case R.id.rb_middle:
                rb_good.setChecked(false);
                rb_middle.setChecked(true);
                rb_bad.setChecked(false);

                ll_one.setBackgroundResource(R.drawable.eva_round_emp);
                ll_two.setBackgroundResource(R.drawable.eva_round);
                ll_three.setBackgroundResource(R.drawable.eva_round_emp);

                attitudeScore = 2;
                break;
            case R.id.rb_bad:
                rb_good.setChecked(false);
                rb_middle.setChecked(false);
                rb_bad.setChecked(true);

                ll_one.setBackgroundResource(R.drawable.eva_round_emp);
                ll_two.setBackgroundResource(R.drawable.eva_round_emp);
                ll_three.setBackgroundResource(R.drawable.eva_round);

                attitudeScore = 3;
                break;
        }
        // Every click, back and submit included, is reported to the Sensors tracker after it is
        // handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.comments_edit:
                //触摸的是EditText并且当前EditText可以滚动则将事件交给EditText处理；否则将事件由父类处理
                if ((canScrollText(comments_edit))) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Releasing on ACTION_UP lets the parent intercept again for the next
                        // gesture.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
        }
        // Returning false leaves the EditText's own touch handling in place.
        return false;
    }

    @Override
    public void onTaskDone() {
        // flexValues must be set before loadDetail, whose callback falls back to them.
        flexValues = presenter.getEntities(type);
        loadDetail();
    }

    /**
     * A failed lookup ends the chain here: loadDetail is not called and no evaluation is shown.
     */
    @Override
    public void onTaskFail(String code, String message) {

    }
}
