/*
 * Shows one message, loaded by the id passed in the launching intent, and lets the user delete it.
 * initData reads the id, loadData posts it to the message-info endpoint, and bindMessage fills the
 * header and chooses how the content is shown from the guide-record state. State 1 turns
 * eleven-digit numbers into tappable call links. State 2 fetches and shows a viewing-evaluation
 * panel. Other messages read an hpType from the params JSON to choose a screen to open on tap. A
 * successful delete posts a refresh event on RxBus and closes the screen, and a successful
 * evaluation result reloads the panel.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.event.message.MessageRefreshEvent;
import com.evlenor.bigplus.entity.mine.BringEvaluateEntity;
import com.evlenor.bigplus.entity.mine.MyMessageEntity;
import com.evlenor.bigplus.ui.activity.others.WebViewActivity;
import com.evlenor.bigplus.ui.activity.service.MyAmmeterActivity;
import com.evlenor.bigplus.ui.activity.service.PayBillsActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.HighlightUtils;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigplus.utils.PhoneUtils;
import com.evlenor.bigplus.weiget.StarView;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.widget.TitleView;
import com.evlenor.bigpluslib.widget.dialog.TwoChoiceDialog;
import com.blankj.utilcode.util.ToastUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class MyMessageDetailActivity extends BaseActivity {

    @BindView(R.id.message_title)
    protected TextView mTVTitle;//标题
    @BindView(R.id.message_source)
    protected TextView mTVSource;//来源
    @BindView(R.id.message_time)
    protected TextView mTVTime;//创建时间
    @BindView(R.id.message_content)
    protected TextView mTVContent;//内容
    @BindView(R.id.ll_bring)
    LinearLayout mLlBring;//带看评价
    @BindView(R.id.img_profile)
    ImageView mImgProfile;//头像
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.star_complex)
    StarView mStarComplex;//带看评分
    @BindView(R.id.btn_evaluate)
    Button mBtnEvaluate;//去评价
    @BindView(R.id.tv_type)
    TextView mTvType;

    /**
     * Set only when the intent carries a non-null "extra_mymessage_id"; loadData sends it as the
     * "id" parameter.
     */
    private String messageId;//消息id
    /**
     * Null until loadData succeeds with data; deleteMessage, the evaluate button and bindMessage
     * all check for null before using it.
     */
    private MyMessageEntity messageEntity;

    /**
     * Request code for BringEvaluateActivity, matched in onActivityResult.
     */
    private final int requestCode=100;
    /**
     * Latest evaluation detail from showBringEvaluate; the evaluate button and the guide phone row
     * do nothing while it is null.
     */
    private BringEvaluateEntity bringEvaluate;

    @Override
    protected void initData() {
        Intent lastIntent = getIntent();
        // Both checks are needed: hasExtra is true even when the stored value is null. finish only
        // asks for the screen to close, so the method still returns normally.
        if(lastIntent.hasExtra("extra_mymessage_id") && lastIntent.getStringExtra("extra_mymessage_id")!=null){
            messageId = lastIntent.getStringExtra("extra_mymessage_id");
        }else{
            ToastUtils.showLong("数据未传递过来！");
            finish();
        }
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        // The title bar's right action opens the delete confirmation rather than deleting at once.
        titleView.setOnRightViewListener(new TitleView.OnRightViewListener() {
            @Override
            public void onRightClick(View v) {
                //删除消息
                showDeleteConfirm();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter shadows the field, so this.requestCode is the constant 100; cancelled
        // results or results of other requests leave the panel as it is.
        if(Activity.RESULT_OK==resultCode && this.requestCode==requestCode){
            //评价成功,刷新数据
            showBringEvaluate();
        }
    }

    @Override
    protected void loadData() {
        loadingLayout.showLoadingLayout();
        Map<String, String> params = new HashMap<>();
        params.put("id", messageId);
        String url = ApiUrls.getHost() + ApiUrls.getMessageInfoVo;
        // On failure handleApiError takes over the screen; on success the content layout replaces
        // the loading layout before binding, so a null data field leaves the views empty.
        HttpClient.post(url,this, params, new HttpCallback<BaseResponse<MyMessageEntity>>() {
            @Override
            public void onFail(String code, String message) {
                handleApiError(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<MyMessageEntity> response, Call call, Response response2) {
                loadingLayout.showNetLayout();
                messageEntity = response.data;
                bindMessage();
            }
        });
    }


    private void bindMessage(){
        if(messageEntity==null){
            return;
        }
        mTVTitle.setText(String.valueOf(messageEntity.getTitle()));
        mTVSource.setText(String.valueOf(messageEntity.getSource()));
        // The last-update value is read as milliseconds since the epoch and shown as
        // year/month/day with a 24-hour time.
        mTVTime.setText(DateUtils.formatDate(new Date(messageEntity.getLastUpdateDate()), "yyyy/MM/dd HH:mm:ss"));//创建时间
        // The state is read once here, but the state-2 branch calls NavigationUtils again with the
        // same entity.
        int guideRecordState=NavigationUtils.getGuideRecordState(messageEntity);
        if(1==guideRecordState){
            //电话沟通
            HighlightUtils.HighlightSpan.SpanBuilder builder = new HighlightUtils.HighlightSpan.SpanBuilder(null, new HighlightUtils.SpanClickListener() {
                @Override
                public void onSpanClick(final String span) {
                    new AlertDialog.Builder(context)
                            .setTitle("提示")
                            .setMessage("确定拨打电话："+span+" 吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    PhoneUtils.callPhone(MyMessageDetailActivity.this, span);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                }
            }).setNormalColor(0xFFF03059).setSelectedColor(0xFFF03059);

            // The lookarounds need a non-digit right before and right after, so in
            // "Tel:12345678901." the number matches, but a number at the very start or end of the
            // content, or a run of twelve digits, does not.
            HighlightUtils.highlightMatches(mTVContent, messageEntity.getContent(),"(?<=\\D)\\d{11}(?=\\D)", builder);

        }else if(2==NavigationUtils.getGuideRecordState(messageEntity)){
            //带看
            mTVContent.setText(NavigationUtils.getMessageContent(messageEntity));//消息内容
            showBringEvaluate();
        }else {
            mTVContent.setText(messageEntity.getContent());
            //添加对params数据解析并处理相应事件
            String hpType=null;
            String url=null ;
            // getString throws on a missing key and the exception is ignored, so hpType may be set
            // while url stays null when only webUrl is absent. Non-JSON params leave both null and
            // the content gets no tap handler.
            try {
                JSONObject json  = new JSONObject(messageEntity.getParams());
                hpType=json.getString("hpType");
                url=json.getString("webUrl");
            }catch (Exception e){
            }
            // Types 1 to 5 only attach a tap handler to the content.
            if("1".equals(hpType)){
                //跳转物业缴费界面
                mTVContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(new Intent(context, PayBillsActivity.class));
                    }
                });
            }else if("2".equals(hpType)){
                //跳转到一个h5页面
                if(!TextUtils.isEmpty(url)){
                    // url is assigned more than once, so it is not effectively final; the
                    // anonymous listener needs this final copy.
                    final String webUrl = url;

                    mTVContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent webIntent = new Intent(context, WebViewActivity.class);
                            webIntent.putExtra("extra_url", webUrl);
                            webIntent.putExtra("show_extra_title", false);
                            context.startActivity(webIntent);
                        }
                    });
                }
            }else if("3".equals(hpType)){
                //跳转智能电表界面
                mTVContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(context,MyAmmeterActivity.class));
                    }
                });
            }else if("4".equals(hpType)){
                //跳转优惠券界面
                mTVContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(context,MyCouponActivity.class));
                    }
                });
            }else if("5".equals(hpType)){
                //跳转储值卡界面
                mTVContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(context,MyStoredCardActivity.class));
                    }
                });
            }
        }
    }

    /**
     * 删除消息
     */
    private void deleteMessage() {
        // Deletes by the loaded entity's id, not by messageId, so nothing happens before loadData
        // has succeeded.
        if(messageEntity==null){
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(messageEntity.getId()));
        String url = ApiUrls.getHost() + ApiUrls.delMessage;
        HttpClient.post(url,TAG, params, new HttpCallback<BaseResponse<Void>>() {
            @Override
            public void onFail(String code, String message) {
                // The view binding's unbind nulls mTVContent, so null here means the views are
                // gone and the response is dropped.
                if(null==mTVContent){//界面已经销毁
                    return;
                }
                ToastUtils.showLong("删除消息失败！");
            }

            @Override
            public void onSuccess(BaseResponse<Void> response, Call call, Response response2) {
                if(null==mTVContent){//界面已经销毁
                    return;
                }
                ToastUtils.showShort("删除消息成功！");
                // Posted before finish so subscribers to MessageRefreshEvent can reload their
                // lists.
                RxBus.getInstance().post(new MessageRefreshEvent());//删除成功发送通知
                finish();
            }
        });
    }

    /**
     * 删除确认对话框
     */
    private void showDeleteConfirm() {
        // Only the first choice is wired; any other choice just closes the dialog without
        // deleting.
        TwoChoiceDialog.create(context)
                .setFirstListener(new TwoChoiceDialog.OnFirstChoiceListener() {
                    @Override
                    public void onSelected() {
                        deleteMessage();
                    }
                })
                .display();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mymessage_detail;
    }

    /**
     * Reached through the view binding's debounced listeners for these two ids.
     */
    @OnClick({R.id.btn_evaluate, R.id.ll_guide_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_evaluate:
                //跳转去评价界面
                if(messageEntity!=null && bringEvaluate!=null){
                    Intent intent=new Intent(context,BringEvaluateActivity.class);
                    intent.putExtra("BringEvaluateEntity",bringEvaluate);
                    intent.putExtra("MyMessageEntity",messageEntity);
                    // The result comes back in onActivityResult, which reloads the evaluation
                    // panel on RESULT_OK.
                    startActivityForResult(intent,requestCode);
                }
                break;
            case R.id.ll_guide_phone:
                //拨打带看人电话
                if(bringEvaluate==null || TextUtils.isEmpty(bringEvaluate.mobileNum)){
                    return;
                }
                new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setMessage("确定拨打电话："+bringEvaluate.mobileNum+" 吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PhoneUtils.callPhone(MyMessageDetailActivity.this, bringEvaluate.mobileNum);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
                break;

        }
    }

    /**
     * 展示带看评价信息
     */
    public void showBringEvaluate() {
        // The button is hidden first and shown again only if the new response has isSubmit equal
        // to 0. If the params are missing, are not JSON or lack a numeric id or memberId, getLong
        // throws and the exception is ignored. The method then returns with the button hidden and
        // the panel unchanged. The same happens when messageEntity is still null.
        mBtnEvaluate.setVisibility(View.GONE);
        Long id=null;
        Long memberId=null;
        try {
            JSONObject json  = new JSONObject(messageEntity.getParams());
            id =json.getLong("id");
            memberId =json.getLong("memberId");
        }catch (Exception e){
        }
        if(id==null || memberId==null){
            return;
        }

        // Called before the request is sent; both callbacks then call showEmpty, whatever the
        // outcome.
        hideLoading();
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        params.put("memberId", String.valueOf(memberId));
        String url = ApiUrls.getHost() + ApiUrls.assessDetail;
        HttpClient.post(url,TAG, params, new HttpCallback<BaseResponse<BringEvaluateEntity>>() {
            @Override
            public void onFail(String code, String message) {
                // Returns early when context is null, so the response is not applied to the
                // screen.
                if(null==context){
                    return;
                }
                showEmpty();
                handleApiError(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<BringEvaluateEntity> response, Call call, Response response2) {
                if(null==context){
                    return;
                }
                showEmpty();
                bringEvaluate = response.data;

                // With no data or no id in the response, the panel and the button are left as they are.
                if (bringEvaluate == null || bringEvaluate.id == null) {
                    return;
                }
                mLlBring.setVisibility(View.VISIBLE);
                // isSubmit 0 means the evaluation can still be given; any other value keeps the
                // button hidden.
                mBtnEvaluate.setVisibility(bringEvaluate.isSubmit == 0 ? View.VISIBLE : View.GONE);
                mTvType.setText("带看员工");
                if(bringEvaluate.name!=null){
                    mTvName.setText(bringEvaluate.name);
                }
                // For example, guideCount 12 shows "已带看12人".
                mTvNum.setText(String.format(Locale.getDefault(),"已带看%s人", bringEvaluate.guideCount +""));
                // An empty score shows zero stars with a minimum of 0. Otherwise the score is
                // rounded half up, so "3.5" gives 4 stars and "3.4" gives 3, with a minimum of 1.
                // A score that is not a decimal number makes new BigDecimal throw
                // NumberFormatException here.
                if (TextUtils.isEmpty(bringEvaluate.score)) {
                    mStarComplex.setMinStar(0);
                    mStarComplex.setStar(0);
                } else {
                    mStarComplex.setMinStar(1);
                    mStarComplex.setStar(new BigDecimal(bringEvaluate.score).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
                }
            }
        });
    }
}
