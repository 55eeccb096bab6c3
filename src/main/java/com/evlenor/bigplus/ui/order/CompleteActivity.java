/*
 * Shows the finish screen after either a payment or a delivery, built from a Parcelable
 * CompleteBean passed in the launching Intent. The static starters put the bean under "obj", a
 * boolean "type" (true for payment) and one origin flag. initData reads these back and fills the
 * shared contact rows. It then switches to the payment or delivery layout and hides rows by alias,
 * amount and order type. It ends by requesting the order detail to fill the payment number
 * asynchronously. The order button either opens the order list or asks an already visible one to
 * refresh, then posts a finish event and closes.
 */
package com.evlenor.bigplus.ui.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.OrderDetailEntity;
import com.evlenor.bigplus.event.order.OrderFinishEvent;
import com.evlenor.bigplus.event.order.OrderListRefreshEvent;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.widget.TitleView;
import com.blankj.utilcode.util.ObjectUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class CompleteActivity extends BaseActivity {


    @BindView(R.id.title_view)
    TitleView mTitleView;
    @BindView(R.id.iv1_detele)
    ImageView mIcon;
    @BindView(R.id.fl_view)
    FrameLayout mAmountLayout;
    @BindView(R.id.pay_list)
    RelativeLayout mPayLayout;
    @BindView(R.id.rl_xuqiu_edit)
    RelativeLayout mSendLayout;
    @BindView(R.id.rl_yaoqiu_all)
    RelativeLayout mRlContent;

    @BindView(R.id.tv2_cofig)
    TextView mNameTv;
    @BindView(R.id.tv2_build)
    TextView mBuild;
    @BindView(R.id.tv2_site)
    TextView mAddress;
    @BindView(R.id.tv1_build)
    TextView mBuildTv;
    @BindView(R.id.tv1_site)
    TextView mAddressTv;
    @BindView(R.id.tv3_cofig)
    TextView mSendNoTv;
    @BindView(R.id.tv_send_time)
    TextView mSendTimeTv;
    @BindView(R.id.tv_send_count)
    TextView mSendCountTv;
    @BindView(R.id.tv_send_pend)
    TextView mSendPendTv;
    @BindView(R.id.tv_amount)
    TextView mAmountTv;
    @BindView(R.id.tv4_cofig)
    TextView mPayNoTv;
    @BindView(R.id.view_line_horizontal)
    View mLine;

    /**
     * Copied from the launching extras in initData. Each is false when its extra was not set; for
     * example, the delivery starters never put from_sure_order.
     */
    public boolean fromDetail;
    public boolean fromSureOrder;

    /**
     * Set once in initData and non-null after it returns; initData may rewrite its payAmount to
     * "0".
     */
    private CompleteBean bean;

    public static void startSend(Context context, CompleteBean bean) {
        // Delivery screen with the origin flag false.
        startSendView(context, bean, false);
    }

    public static void startSendView(Context context, CompleteBean bean, boolean fromDetail) {
        // type false selects the delivery rows in initData.
        Intent intent = new Intent(context, CompleteActivity.class);
        intent.putExtra("type", false);
        intent.putExtra("obj", bean);
        intent.putExtra("from_detail", fromDetail);

        context.startActivity(intent);
    }

    /**
     * @param fromSureOrder 是否来自确认订单页面
     */
    public static void startPayView(Context context, CompleteBean bean, boolean fromSureOrder) {
        // Payment variant that records from_sure_order instead of from_detail, so fromDetail reads
        // false for screens started here.
        Intent intent = new Intent(context, CompleteActivity.class);
        intent.putExtra("type", true);
        intent.putExtra("obj", bean);
        intent.putExtra("from_sure_order", fromSureOrder);

        context.startActivity(intent);
    }

    /**
     * @see #startPayWithDetail(Context, CompleteBean, boolean)
     */
    public static void startPay(Context context, CompleteBean bean) {
        startPayWithDetail(context, bean, false);
    }

    /**
     * @param fromDetail 是否来自订单详情
     */
    public static void startPayWithDetail(Context context, CompleteBean bean, boolean fromDetail) {
        // Payment variant carrying from_detail; startPay calls it with false.
        Intent intent = new Intent(context, CompleteActivity.class);
        intent.putExtra("type", true);
        intent.putExtra("obj", bean);
        intent.putExtra("from_detail", fromDetail);

        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        final Intent intent = getIntent();
        // type defaults to false, so an Intent without it shows the delivery layout.
        final boolean isPay = intent.getBooleanExtra("type", false);
        bean = intent.getParcelableExtra("obj");
        fromDetail = intent.getBooleanExtra("from_detail", false);
        fromSureOrder = intent.getBooleanExtra("from_sure_order", false);
        // Every view below reads the bean, so a missing extra stops here with a clear message
        // instead of a NullPointerException further down.
        if (bean == null) {
            throw new RuntimeException("intent extra obj is null");
        }

        mNameTv.setText(bean.contactInfo);
        mBuildTv.setText(bean.projectAlias);
        mAddressTv.setText(bean.address);

        if (isPay) {
            mTitleView.setmCenterDesc(getString(R.string.pay_completed));
            setTitle(R.string.pay_completed);
            mAmountLayout.setVisibility(View.VISIBLE);
            mPayLayout.setVisibility(View.VISIBLE);
            mSendLayout.setVisibility(View.GONE);
            // An empty payAmount shows as "¥0", and "12.5" shows "¥12.5". The text is used as
            // given, with no formatting.
            mAmountTv.setText("¥" + (ObjectUtils.isEmpty(bean.payAmount) ? "0" : bean.payAmount));
        } else {
            // Delivery mode leaves the amount and pay rows as they are and fills only the delivery
            // number, time, delivered amount and remaining amount.
            mTitleView.setmCenterDesc(getString(R.string.journey_completed));
            setTitle(R.string.journey_completed);
            mSendNoTv.setText(bean.distributionNo);
            mSendTimeTv.setText(bean.deliveryTime);
            mSendCountTv.setText(bean.distributionAmount);
            mSendPendTv.setText(bean.remainAmount);
        }

        // Build and address rows are hidden together, and only when the project alias is empty. An
        // empty address with a non-empty alias still shows.
        if (TextUtils.isEmpty(bean.projectAlias)) {
            mBuild.setVisibility(View.GONE);
            mBuildTv.setVisibility(View.GONE);
            mAddress.setVisibility(View.GONE);
            mAddressTv.setVisibility(View.GONE);
        }

        // Runs after the amount text is set, so it only normalizes the field for the zero check
        // below and for later readers of bean.
        if (ObjectUtils.isEmpty(bean.payAmount)) {
            bean.payAmount = "0";
        }
        // An amount that parses to zero, such as "0.00", hides the pay row again even in payment
        // mode, where it was just made visible.
        if (NumberUtils.parseDoubleOr(bean.payAmount, 0d) == 0d) {
            mPayLayout.setVisibility(View.GONE);
        }
        // Order types "5" and "6" drop the content block and its divider.
        if (TextUtils.equals(bean.orderType, "5") || TextUtils.equals(bean.orderType, "6")) {
            mRlContent.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }
        // loading payNo
        loadPayNo(bean.id);
    }

    /**
     * Posts the id to the order-detail endpoint and uses only payNo from the reply. A failure
     * shows a fallback message. A success with no data leaves the field as it was.
     */
    public void loadPayNo(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.getOrderDetail, this, params, new HttpCallback<BaseResponse<OrderDetailEntity>>() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                mPayNoTv.setText("暂未获取到支付编号");
            }

            @Override
            public void onSuccess(BaseResponse<OrderDetailEntity> t, Call call, Response response) {
                OrderDetailEntity detailEntity = t.data;
                if (detailEntity != null) {
                    mPayNoTv.setText(detailEntity.payNo);
                }
            }
        });

    }


    @Override
    protected void loadData() {

    }


    @OnClick({R.id.rl_back, R.id.toOrderTv})
    public void onViewClicked(View v) {

        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.toOrderTv:

                // OrderActivity.isVisible is a static flag. When the list is not showing, a new
                // one is started. When it is showing, a refresh event is posted to it instead of
                // stacking a second copy.
                if (!OrderActivity.isVisible) {
                    Intent intent = new Intent(context, OrderActivity.class);
                    startActivity(intent);
                }else
                {
                    RxBus.getInstance().post(new OrderListRefreshEvent());
                }
                // Posted in both cases, after the start or the refresh, and then this screen
                // closes.
                RxBus.getInstance().post(new OrderFinishEvent());

                finish();
                break;
        }

    }

}
