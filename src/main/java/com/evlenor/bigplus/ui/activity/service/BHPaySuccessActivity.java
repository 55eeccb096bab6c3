/*
 * Shows the outcome of an external payment. initData reads a pay result from the intent and
 * finishes if it is missing. loadData then sends the user off to pay, either by opening the result
 * URL or by launching a WeChat mini program. On each resume and on the button, queryPaymentStatus
 * posts the preorder number to the findByCode endpoint and writes a status line; the button
 * variant also closes the screen. When destroyed with a pay result, the screen closes
 * ConfirmPaymentActivity and posts finish and refresh events to the bus.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.event.service.PaymentDoneEvent;
import com.evlenor.bigplus.event.refresh.PaymentRefreshEvent;
import com.evlenor.bigplus.entity.service.BHPayResultEntity;
import com.evlenor.bigplus.entity.service.BHPayResultTypeEntity;
import com.evlenor.bigplus.ui.activity.house.HouseDetailActivity;
import com.evlenor.bigplus.ui.activity.house.MyReserveActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.utils.AppActivityManager;
import com.evlenor.bigpluslib.utils.RxBus;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class BHPaySuccessActivity extends BaseActivity {
  @BindView(R.id.bt_comments)
  protected Button bt_comments;

  @BindView(R.id.tv_pay_result)
  protected TextView tvPayResult; //支付结果

  /**
   * Set in initData; while it is null, queryPaymentStatus returns early and onDestroy posts
   * nothing.
   */
  private BHPayResultEntity payResult;

  @Override
  protected int getLayoutId() {
    return R.layout.bhpaysuccess_activity;
  }

  @Override
  protected void initData() {

    Intent intent = getIntent();
    if (intent.hasExtra("extra_paymentsuccess") && intent.getSerializableExtra("extra_paymentsuccess") != null) {
      payResult = (BHPayResultEntity) intent.getSerializableExtra("extra_paymentsuccess");
    } else {
      ToastUtils.showLong("支付结果未传递过来！");
      finish();
    }

    bt_comments.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Passing true makes the request callback finish the screen after writing the status, on
        // success and on error alike.
        queryPaymentStatus(true);
      }
    });

  }

  /**
   * isOk decides whether the screen closes once the response arrives; the lifecycle callbacks pass
   * false, so they only refresh the text.
   */
  public void queryPaymentStatus(boolean isOk) {
    if (payResult == null) {
      return;
    }
    Map<String, Object> params = new HashMap<>();
    // The preorder number from the pay result is sent as receiptCode.
    params.put("receiptCode", payResult.getPreOrderNo());
    HttpClient.post(ApiUrls.getHost() + "/crm/customer/findByCode", this, params, new HttpCallback<BaseResponse<BHPayResultTypeEntity>>() {
      @Override
      public void onSuccess(BaseResponse<BHPayResultTypeEntity> response, Call call, Response httpResponse) {


        BHPayResultTypeEntity data = response.data;
        // A null data leaves the text unchanged; any status other than the two named in the
        // comment below is shown as still paying.
        if(data!=null) {
          if ("40".equals(data.getPayStatus())) {//支付结果 20 支付失败 40已支付
            // Each write checks the view because the response can arrive after unbind has nulled
            // it.
            if(tvPayResult !=null){
              tvPayResult.setText("支付成功!!!");
            }
          } else if ("20".equals(data.getPayStatus())) {
            if(tvPayResult !=null){
              tvPayResult.setText("啊咧～支付失败了，您可以点击返回重新支付");
            }
          } else {
            if(tvPayResult !=null){
              tvPayResult.setText("正在支付中...");
            }
          }
        }

        if (isOk) {
          BHPaySuccessActivity.this.finish();
        }
      }

      @Override
      public void onError(String errorCode, String message) {
        super.onError(errorCode, message);
        // A failed query is shown as still paying, not as failed; the error then goes to
        // handleApiError after the optional finish.
        if(tvPayResult !=null){
          tvPayResult.setText("正在支付中...");
        }

        if (isOk) {
          BHPaySuccessActivity.this.finish();
        }
        Log.e("PROJECT_LIST", "responseError==>");
        handleApiError(errorCode, message);
      }
    });


  }


  @Override
  protected void onDestroy() {
    Log.e("BHPaySuccessActivity", "onDestroy==>");
    // Cleanup runs only when a pay result was received, so a screen opened without the extra
    // notifies nobody.
    if(payResult!=null) {
      AppActivityManager.getInstance().finishActivity(ConfirmPaymentActivity.class);
      RxBus.getInstance().post(new OtherPaymentActivity.FinishEvent());
      RxBus.getInstance().post(new PaymentRefreshEvent());
      RxBus.getInstance().post(new MyReserveActivity.ReserveRefreshEvent());
      RxBus.getInstance().post(new HouseDetailActivity.HouseRefreshEvent());
      RxBus.getInstance().post(new PaymentDoneEvent());
    }
    super.onDestroy();
  }

  @Override
  protected void onRestart() {
    Log.e("BHPaySuccessActivity", "onRestart==>");
    // Querying when the user returns to the screen picks up a status that changed while they were
    // away.
    queryPaymentStatus(false);
    super.onRestart();
  }

  @Override
  protected void onResume() {
    Log.e("BHPaySuccessActivity", "onResume==>");
    queryPaymentStatus(false);
    super.onResume();
  }

  @SuppressLint("CheckResult")
  @Override
  protected void loadData() {
    String receiptName = payResult.getReceiptName();
    // The receipt name picks the channel: one name opens resultUrl with ACTION_VIEW, the other
    // launches the mini program named by wxappletId at path resultUrl, and any other name does
    // nothing.
    if("支付宝".equals(receiptName)){
       String resultUrl = payResult.getResultUrl();
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(resultUrl)));
    }else if("微信支付".equals(receiptName) ){
      String wxappid = payResult.getWxappid();
      IWXAPI api = WXAPIFactory.createWXAPI(context, wxappid);
      WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
      req.userName = payResult.getWxappletId(); // 填小程序原始id
      req.path = payResult.getResultUrl();            //拉起小程序页面的可带参路径，不填默认拉起小程序首页
      req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
      api.sendReq(req);
    }

  }

  @Override
  protected void initViews() {

  }
}
