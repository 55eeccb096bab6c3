/*
 * Shows the details of one order and the actions allowed for it. initData reads the order id from
 * the intent, loadData asks the presenter for the detail, and the presenter answers through
 * showOrderDetail or onLoadFail. showOrderDetail fills the views, stores the entity and the ids,
 * and picks which action buttons and sections to show from the order's type and status strings.
 * Click handlers then open other screens, or confirm in a dialog and call
 * presenter.submitOperation, whose result comes back through onOperationSuccess or
 * onOperationFail. Two bus subscriptions and a payment countdown can also close the screen.
 */
package com.evlenor.bigplus.ui.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.cache.GiftFlexValuesDao;
import com.evlenor.bigplus.entity.mine.OrderDetailEntity;
import com.evlenor.bigplus.entity.mine.OrderGoodsEntity;
import com.evlenor.bigplus.entity.others.GiftFlexValuesEntity;
import com.evlenor.bigplus.event.order.OrderCloseEvent;
import com.evlenor.bigplus.event.order.OrderFinishEvent;
import com.evlenor.bigplus.mine.adapter.CouponCardAdapter;
import com.evlenor.bigplus.mine.adapter.DistributionAdapter;
import com.evlenor.bigplus.presenter.mine.OrderDetailPresenter;
import com.evlenor.bigplus.ui.activity.gift.CheckInHalfActivity;
import com.evlenor.bigplus.ui.activity.gift.GiftDetailActivity;
import com.evlenor.bigplus.ui.activity.gift.PayErrorActivity;
import com.evlenor.bigplus.ui.activity.service.OtherPaymentActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.FlexValueUtils;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigplus.view.mine.OrderDetailView;
import com.evlenor.bigplus.weiget.HorizontalLineTextView;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.widget.CircleImageView;
import com.evlenor.bigpluslib.widget.TitleView;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.blankj.utilcode.util.ObjectUtils;
import com.orhanobut.logger.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OrderDetailView so that the presenter attached in initViews can push results back.
 * titleView, loadingLayout, context and showToast are inherited from BaseActivity and are not
 * declared here.
 */
public class OrderDetailActivity extends BaseActivity implements OrderDetailView {
    /**
     * ButterKnife binds each annotated field to the view with that id in activity_order_detail.
     * The fields are only usable once binding has run, so every method that touches them must be
     * called after layout setup.
     */
    @BindView(R.id.order_detail_name)
    TextView orderDetailName;
    @BindView(R.id.order_detail_address)
    TextView orderDetailAddress;
    @BindView(R.id.order_detail_build)
    TextView orderDetailBuild;
    @BindView(R.id.order_detail_shop_civ)
    CircleImageView orderDetailShopCiv;
    @BindView(R.id.order_detail_shop_name)
    TextView orderDetailShopName;
    @BindView(R.id.order_detail_goods_img)
    ImageView orderDetailGoodsImg;
    @BindView(R.id.order_detail_goods_name)
    TextView orderDetailGoodsName;
    @BindView(R.id.order_detail_goods_attrs)
    TextView orderDetailGoodsAttrs;
    @BindView(R.id.order_detail_goods_count)
    TextView orderDetailGoodsCount;
    /**
     * Receives the item's market price. For type "4" it is set INVISIBLE, which keeps its space in
     * the row.
     */
    @BindView(R.id.order_detail_goods_amount)
    HorizontalLineTextView orderDetailGoodsAmount;
    @BindView(R.id.order_detail_sale_amount)
    TextView orderDetailSaleAmount;
    @BindView(R.id.order_detail_order_no)
    TextView orderDetailOrderNo;
    @BindView(R.id.order_detail_order_time)
    TextView orderDetailOrderTime;
    @BindView(R.id.order_detail_total_amount)
    TextView orderDetailTotalAmount;
    @BindView(R.id.order_detail_sales_amount)
    TextView orderDetailSalesAmount;
    @BindView(R.id.order_detail_refund)
    TextView orderDetailRefund;
    @BindView(R.id.order_detail_real_amount)
    TextView orderDetailRealAmount;
    @BindView(R.id.order_detail_pay_no)
    TextView orderDetailPayNo;
    @BindView(R.id.order_detail_pay_time)
    TextView orderDetailPayTime;
    /**
     * Headline status text set in the status switch. For status "201" the countdown rewrites it
     * once per second.
     */
    @BindView(R.id.order_detail_state)
    TextView orderDetailState;
    @BindView(R.id.order_detail_contact)
    TextView orderDetailContact;
    @BindView(R.id.order_detail_cancel)
    TextView orderDetailCancel;
    @BindView(R.id.order_detail_delete)
    TextView orderDetailDelete;
    @BindView(R.id.order_detail_confirm)
    TextView orderDetailConfirm;
    @BindView(R.id.order_detail_buy_again)
    TextView orderDetailBuyAgain;
    @BindView(R.id.order_detail_dist)
    TextView orderDetailDist;
    @BindView(R.id.order_detail_buy_now)
    TextView orderDetailBuyNow;
    /**
     * Payment block holding the pay number and pay time. It is hidden by the reset in
     * showOrderDetail and turned back on only by the status cases for paid or closed orders.
     */
    @BindView(R.id.order_detail_pay_ll)
    LinearLayout orderDetailPayLl;
    @BindView(R.id.order_detail_order_ll)
    LinearLayout orderDetailOrderLl;
    @BindView(R.id.order_detail_sales_amount_ll)
    LinearLayout orderDetailSalesAmountLl;
    @BindView(R.id.order_detail_dist_no)
    TextView orderDetailDistNo;
    @BindView(R.id.order_detail_dist_ll)
    LinearLayout orderDetailDistLl;
    @BindView(R.id.order_detail_dist_time)
    TextView orderDetailDistTime;
    @BindView(R.id.order_detail_dist_time_rl)
    RelativeLayout orderDetailDistTimeRl;
    @BindView(R.id.order_detail_dist_total)
    TextView orderDetailDistTotal;
    /**
     * Lists the distribution batches for type "2" orders whose status starts with "3" or "4";
     * showOrderDetail sets a fresh adapter on each load.
     */
    @BindView(R.id.order_detail_dist_recycleview)
    RecyclerView orderDetailDistRecycleview;
    @BindView(R.id.order_detail_dists_ll)
    LinearLayout orderDetailDistsLl;
    @BindView(R.id.order_detail_dist_switch)
    TextView orderDetailDistSwitch;
    @BindView(R.id.order_detail_dist_num)
    TextView orderDetailDistNum;
    @BindView(R.id.order_detail_dist_num_rl)
    RelativeLayout orderDetailDistNumRl;
    @BindView(R.id.order_detail_dist_no_rl)
    RelativeLayout orderDetailDistNoRl;
    @BindView(R.id.order_detail_dist_no_2)
    TextView orderDetailDistNo2;
    @BindView(R.id.order_detail_dist_no_rl_2)
    RelativeLayout orderDetailDistNoRl2;
    @BindView(R.id.order_detail_no_refund)
    TextView orderDetailNoRefund;
    /**
     * Shows refuseOrderDetail text inside approveDetailLl, and only for statuses "402" and "403"
     * with receiveOrder equal to 3.
     */
    @BindView(R.id.approve_detail)
    TextView approveDetail;
    @BindView(R.id.approve_detail_ll)
    LinearLayout approveDetailLl;
    @BindView(R.id.order_detail_show_refund)
    TextView orderDetailShowRefund;
    @BindView(R.id.order_detail_real_amount_type)
    TextView orderDetailRealAmountType;
    @BindView(R.id.order_detail_card_ll)
    LinearLayout orderDetailCardLl;
    /**
     * Card list shown when distributionWay is "3"; its layout manager refuses vertical scrolling,
     * so the list lays out at full height inside the page.
     */
    @BindView(R.id.order_detail_card_rcv)
    RecyclerView orderDetailCardRcv;
    @BindView(R.id.order_detail_card_switch)
    TextView orderDetailCardSwitch;
    @BindView(R.id.order_detail_name_ll)
    LinearLayout orderDetailNameLl;
    @BindView(R.id.order_detail_name_line)
    View orderDetailNameLine;
    @BindView(R.id.order_detail_gift_name)
    TextView orderDetailGiftName;
    @BindView(R.id.order_detail_gift_name_ll)
    LinearLayout orderDetailGiftNameLl;
    @BindView(R.id.order_detail_hotel_ll)
    LinearLayout orderDetailHotelLl;
    @BindView(R.id.order_detail_hotel_time)
    TextView orderDetailHotelTime;
    @BindView(R.id.order_detail_hotel_long)
    TextView orderDetailHotelLong;
    @BindView(R.id.order_detail_pay_hint)
    TextView orderDetailPayHint;
    @BindView(R.id.order_detail_coupon_deduction_ll)
    LinearLayout orderDetailCouponDeductionLl;
    @BindView(R.id.order_detail_coupon_deduction)
    TextView orderDetailCouponDeduction;
    /**
     * Delivery-way and number rows, filled only for type "3" orders with status "303" or a status
     * starting with "4".
     */
    @BindView(R.id.rl_way)
    RelativeLayout mRlWay;
    @BindView(R.id.tv_way_title)
    TextView mTvWayTitle;
    @BindView(R.id.tv_way_value)
    TextView mTvWayValue;
    @BindView(R.id.rl_no)
    RelativeLayout mRlNo;
    @BindView(R.id.tv_no_title)
    TextView mTvNoTitle;
    @BindView(R.id.tv_no_value)
    TextView mTvNoValue;

    /**
     * Divider below the card list. It is hidden when there is no card list or when the list has
     * two entries or fewer.
     */
    @BindView(R.id.view_line2)
    View mViewLine;
    /**
     * Hotel block made visible for type "4". Clicking it opens CheckInHalfActivity with the first
     * item's check-in list.
     */
    @BindView(R.id.order_hotel_detail_ll)
    LinearLayout orderHotelDetailLl;
    @BindView(R.id.order_hotel_dist_ll)
    LinearLayout orderHotelDistLl;
    @BindView(R.id.order_hotel_dist_no)
    TextView orderHotelDistNo;
    @BindView(R.id.order_hotel_order_number)
    TextView orderHotelOrderNumber;
    @BindView(R.id.order_hotel_order_time)
    TextView orderHotelOrderTime;

    /**
     * Order id taken from the "order_id" extra. Every presenter call and most navigation targets
     * receive it, so a missing extra passes null along.
     */
    private String orderId;
    /**
     * Last detail delivered by the presenter, null until the first showOrderDetail. Click handlers
     * and onActivityResult dereference it, so they rely on a load having finished.
     */
    private OrderDetailEntity orderDetailEntity;
    /**
     * Display name of the first item's price unit, resolved from cached flex values. It is
     * appended to the counts in the distribution texts and is set only when the item list is
     * non-empty.
     */
    private String goodsName;
    private OrderDetailPresenter presenter;
    /**
     * Subscriptions to OrderFinishEvent and OrderCloseEvent made in initEvents. onDestroy disposes
     * them so the bus no longer holds this activity.
     */
    private Disposable disposable, disposableK;
    /**
     * One dialog instance reused for the contact, cancel, delete and confirm prompts.
     */
    private CommonDialog dialog;
    /**
     * goodsId, storeId, cityId and projectId are captured in showOrderDetail and passed together
     * to GiftDetailActivity.start by the goods row and buy-again clicks.
     */
    private String goodsId;
    private String storeId;
    private String cityId;
    private String projectId;
    /**
     * Store phone number from storeMobile. The contact dialog uses it as its title and as the
     * dialer number.
     */
    private String contactPhone;
    private DistributionAdapter distributionAdapter;
    /**
     * Expanded state of the distribution list and the card list. Each resets to false whenever its
     * list is rebuilt with more entries than the collapsed view shows.
     */
    private boolean showDistOrders, showCardOrders;
    /**
     * Payment countdown, created only for status "201". It is cancelled before a new one starts,
     * after a successful cancel, and in onDestroy, so onFinish cannot close the screen later.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("order_id");
        // The dialog is created once here and then reused by onViewClicked for every prompt.
        dialog = CommonDialog.create(context);
    }

    /**
     * Launch helper. The id travels as the "order_id" extra read by initData.
     * FLAG_ACTIVITY_CLEAR_TOP removes any activities stacked above an existing instance of this
     * screen in the task.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("order_id", id);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }



    @Override
    protected void initEvents() {
        // Any OrderFinishEvent posted on RxBus closes this screen. The OrderCloseEvent
        // subscription below does the same, but keeps its own disposable so onDestroy can release
        // each one.
        disposable = RxBus.getInstance().toObservable(OrderFinishEvent.class)
                .subscribe(new Consumer<OrderFinishEvent>() {
                    @Override
                    public void accept(OrderFinishEvent finishEvent) throws Exception {
                        OrderDetailActivity.this.finish();
                    }
                });
        disposableK = RxBus.getInstance().toObservable(OrderCloseEvent.class)
                .subscribe(new Consumer<OrderCloseEvent>() {
                    @Override
                    public void accept(OrderCloseEvent closeEvent) throws Exception {
                        OrderDetailActivity.this.finish();
                    }
                });
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        // The title's back arrow follows the same path as the hardware back key in onKeyDown. If a
        // GiftDetailActivity instance is still alive, it is finished, OrderActivity is started,
        // and then this screen closes; otherwise this screen just closes.
        titleView.setOnLeftViewListener(new TitleView.LeftViewListener() {
            @Override
            public void onLeftViewClick(View v) {
                if(GiftDetailActivity.instance != null){
                    GiftDetailActivity.instance.finish();
                    startActivity(new Intent(context, OrderActivity.class));
                    finish();
                }else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void initViews() {
        // The presenter must exist and be attached before loadData runs, because loadData calls it
        // directly. onDestroy detaches it.
        presenter = new OrderDetailPresenter();
        presenter.attachView(this);

    }

    /**
     * This is called with the endpoint of the operation that just completed, and
     * each toast reports success. Cancel and confirm reload the detail to show the new status;
     * delete closes the screen because the order no longer exists.
     */
    @Override
    public void onOperationSuccess(String type) {
        // type is the endpoint constant that onViewClicked passed to submitOperation, so these
        // comparisons must use the same ApiUrls values. type itself must not be null.
        if (type.equals(ApiUrls.cancelOrder)) {
            // A cancelled order no longer has status "201". Stopping the timer here keeps its
            // onFinish from closing the screen after the reload.
            if (countDownTimer != null) countDownTimer.cancel();
            showToast("取消订单成功");
            loadData();
        } else if (type.equals(ApiUrls.delOrder)) {
            showToast("删除订单成功");
            finish();
        } else if (type.equals(ApiUrls.affirmOrder)) {
            showToast("确认收货成功");
            loadData();
        }
    }

    @Override
    public void showOrderDetail(OrderDetailEntity bean) {
        // Stored so that later clicks and onActivityResult work on the detail currently shown.
        orderDetailEntity = bean;
        loadingLayout.showContent();

        // Converted to strings because GiftDetailActivity.start takes them that way.
        cityId = String.valueOf(bean.cityId);
        projectId = String.valueOf(bean.projectId);

        // For every type except "4", the contact row and address come from distributionVo. Address
        // parts are joined with no separator, skipping empty or null ones. For example, province
        // "A", empty city, county "B", null region and detail "C" give "ABC".
        if (bean.distributionVo != null && !TextUtils.equals(bean.type, "4")) {
            orderDetailName.setText(bean.distributionVo.name + bean.distributionVo.mobile);
            orderDetailBuild.setText(bean.distributionVo.projectAlias);
            String address = "";
            if (!TextUtils.isEmpty(bean.distributionVo.provinceName))
                address += bean.distributionVo.provinceName;
            if (!TextUtils.isEmpty(bean.distributionVo.cityName))
                address += bean.distributionVo.cityName;
            if (!TextUtils.isEmpty(bean.distributionVo.countyName))
                address += bean.distributionVo.countyName;
            if (!TextUtils.isEmpty(bean.distributionVo.regionName))
                address += bean.distributionVo.regionName;
            if (!TextUtils.isEmpty(bean.distributionVo.addressDetail))
                address += bean.distributionVo.addressDetail;
            orderDetailAddress.setText(address);
        }
        // Type "4" replaces the normal contact row with the gift-name row, built from contactName
        // and contactMobile separated by a space.
        if (TextUtils.equals(bean.type, "4")) {
            orderDetailNameLl.setVisibility(View.GONE);
            orderDetailGiftNameLl.setVisibility(View.VISIBLE);
            orderDetailGiftName.setText(bean.contactName + " " + bean.contactMobile);
        }
        // Types "5" and "6" show neither contact row nor the divider under it.
        if (TextUtils.equals(bean.type, "5") || TextUtils.equals(bean.type, "6")) {
            orderDetailNameLl.setVisibility(View.GONE);
            orderDetailGiftNameLl.setVisibility(View.GONE);
            orderDetailNameLine.setVisibility(View.GONE);
        }
        // An empty logo URL falls back to the placeholder color; otherwise the logo is loaded as a
        // circle from the resolved URL.
        if (TextUtils.isEmpty(bean.storeLogoUrl))
            orderDetailShopCiv.setImageResource(R.color.goods_placeholder);
        else
            ImageLoader2.loadCircleImage(context, NavigationUtils.toImageUrl(bean.storeLogoUrl), orderDetailShopCiv);
        orderDetailShopName.setText(bean.storeName);
        // Only the first item fills the goods card and supplies goodsId. With a null or empty
        // list, these views and goodsId keep whatever a previous load left.
        if(bean.itemList != null && bean.itemList.size() != 0){
            OrderGoodsEntity vo = bean.itemList.get(0);
            goodsId = vo.goodsId;
            storeId = bean.storeId;
            ImageLoader2.loadImage(context, NavigationUtils.toImageUrl(vo.goodsImageUrl), orderDetailGoodsImg);
            orderDetailGoodsName.setText(vo.goodsAlias);
            orderDetailGoodsAttrs.setText(vo.goodsAttrs);
            orderDetailGoodsCount.setText("X" + vo.goodsCount);
            orderDetailGoodsAmount.setText("¥" + vo.marketPrice);//划线部分的原价
            orderDetailSaleAmount.setText("¥" + vo.goodsAmount);//实际的售价
            // Type "4" hides the market price and adds a suffix to the sale price text instead.
            orderDetailGoodsAmount.setVisibility(TextUtils.equals(bean.type, "4") ? View.INVISIBLE : View.VISIBLE);
            if (TextUtils.equals(bean.type, "4"))
                orderDetailSaleAmount.setText("¥" + vo.goodsAmount + "均价");
            // Unit names come from the local flex-value cache under the given super code.
            // giftCodeToName maps the item's priceUnit to the name kept in goodsName.
            GiftFlexValuesDao flexValuesDao = new GiftFlexValuesDao(getDatabaseHelper());
            List<GiftFlexValuesEntity> flexValues = flexValuesDao.queryBySuperCode("70001");
            goodsName = FlexValueUtils.giftCodeToName(vo.priceUnit, flexValues);
            // Type "4" shows the check-in and check-out dates as yyyy/MM/dd joined by a separator
            // word, plus the number of nights.
            if (TextUtils.equals(bean.type, "4")) {
                orderDetailHotelLl.setVisibility(View.VISIBLE);
                orderDetailHotelTime.setText(DateUtils.formatDate(vo.checkInDate, "yyyy/MM/dd") + "至" + DateUtils.formatDate(vo.checkOutDate, "yyyy/MM/dd"));
                orderDetailHotelLong.setText("X" + vo.checkInDays + "晚");
            }
        }
        // Type "4" shows the order number and time in the hotel block further down, so the general
        // order block is hidden.
        if (TextUtils.equals(bean.type, "4")) {
            orderHotelDetailLl.setVisibility(View.VISIBLE);
            orderDetailOrderLl.setVisibility(View.GONE);
        } else {
            orderDetailOrderNo.setText(bean.orderNo);
            if (bean.orderTime != null) orderDetailOrderTime.setText(DateUtils.formatDate(bean.orderTime, "yyyy/MM/dd HH:mm:ss"));
        }
        // Each discount row is hidden when its amount is exactly zero. The amount is formatted
        // with "##0.00", which has no grouping, so 5.5 shows as "-¥5.50" and 1234.5 as
        // "-¥1234.50".
        orderDetailTotalAmount.setText("¥" + bean.totalAmount);
        orderDetailSalesAmountLl.setVisibility(bean.saleActivityAmount == 0 ? View.GONE : View.VISIBLE);
        orderDetailSalesAmount.setText("-¥" + new DecimalFormat("##0.00").format(bean.saleActivityAmount));
        orderDetailCouponDeductionLl.setVisibility(bean.saleCardAmount == 0 ? View.GONE : View.VISIBLE);
        orderDetailCouponDeduction.setText("-¥" + new DecimalFormat("##0.00").format(bean.saleCardAmount));
        orderDetailRealAmount.setText("¥" + bean.payAmount);
        orderDetailPayNo.setText(bean.payNo);
        if (bean.paidTime != null) orderDetailPayTime.setText(DateUtils.formatDate(bean.paidTime, "yyyy/MM/dd HH:mm:ss"));
        // Kept for the contact dialog in onViewClicked.
        contactPhone = bean.storeMobile;
        //客服，取消订单，删除订单，确认收货，再次购买，配送人员，立即购买，申请退款
        orderDetailNoRefund.setVisibility(View.GONE);
        orderDetailContact.setVisibility(View.GONE);
        orderDetailCancel.setVisibility(View.GONE);
        orderDetailDelete.setVisibility(View.GONE);
        orderDetailConfirm.setVisibility(View.GONE);
        orderDetailBuyAgain.setVisibility(View.GONE);
        orderDetailDist.setVisibility(View.GONE);
        orderDetailBuyNow.setVisibility(View.GONE);
        orderDetailShowRefund.setVisibility(View.GONE);
        orderDetailRefund.setVisibility(View.GONE);
        orderDetailPayHint.setVisibility(View.GONE);
        orderDetailPayLl.setVisibility(View.GONE);

        approveDetailLl.setVisibility(View.GONE);

        // Status is a string checked by its first character. For type "2", "301" and "403" take
        // this multi-batch list branch, while "201" falls to the single-distribution branch.
        // bean.status must not be null here, and distributionList must not be null.
        if (TextUtils.equals(bean.type, "2") && (bean.status.startsWith("3") || bean.status.startsWith("4"))) {
            distributionAdapter = new DistributionAdapter(context, 0,goodsName);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            orderDetailDistRecycleview.setLayoutManager(layoutManager);
            orderDetailDistRecycleview.setAdapter(distributionAdapter);
            orderDetailDistRecycleview.setNestedScrollingEnabled(false);
            // The total is inserted into a string resource as leftCount followed by the unit in
            // parentheses. For example, leftCount 3 with unit "U" inserts "3(U)".
            orderDetailDistTotal.setText(getString(R.string.order_dist_total, bean.leftCount+"("+goodsName+")"));
            // With more than one batch the list starts collapsed to the first entry and the toggle
            // is shown. subList(0, 1) is a view over the entity's list, not a new list.
            if (bean.distributionList.size() > 1) {
                showDistOrders = false;
                orderDetailDistSwitch.setVisibility(View.VISIBLE);
                distributionAdapter.setData(bean.distributionList.subList(0, 1));
                // Each click flips showDistOrders and swaps the arrow icon, the label and the list
                // data. setBounds is required because setCompoundDrawables draws a drawable only
                // within bounds already set on it.
                orderDetailDistSwitch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (showDistOrders) {
                            showDistOrders = false;
                            Drawable drawable = getResources().getDrawable(R.drawable.ic_down);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            orderDetailDistSwitch.setCompoundDrawables(null, null, drawable, null);
                            orderDetailDistSwitch.setText("展开更多");
                            distributionAdapter.setData(bean.distributionList.subList(0, 1));
                        } else {
                            showDistOrders = true;
                            Drawable drawable = getResources().getDrawable(R.drawable.ic_up);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            orderDetailDistSwitch.setCompoundDrawables(null, null, drawable, null);
                            orderDetailDistSwitch.setText("点击收起");
                            distributionAdapter.setData(orderDetailEntity.distributionList);
                        }
                        // Reports the click to the Sensors Data analytics SDK, matching the
                        // @SensorsDataInstrumented annotation on this method.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

            } else {
                // With zero or one batch the whole list is shown and no toggle is needed.
                distributionAdapter.setData(orderDetailEntity.distributionList);
                orderDetailDistSwitch.setVisibility(View.GONE);
            }
            // In this branch the list container replaces the single-distribution block and its
            // number row.
            orderDetailDistLl.setVisibility(View.GONE);
            orderDetailDistsLl.setVisibility(View.VISIBLE);
            orderDetailDistNoRl.setVisibility(View.GONE);
        } else if (TextUtils.equals(bean.type, "4")) {
            orderDetailDistLl.setVisibility(View.GONE);
            orderDetailDistsLl.setVisibility(View.GONE);

            orderHotelDistLl.setVisibility(View.VISIBLE);
            orderHotelOrderNumber.setText(bean.orderNo);
            orderHotelDistNo.setText(bean.distributionVo.distributionNo);
            if (bean.orderTime != null)
                orderHotelOrderTime.setText(DateUtils.formatDate(bean.orderTime, "yyyy/MM/dd HH:mm:ss"));
        } else if (TextUtils.equals(bean.type, "3") || TextUtils.equals(bean.type, "6")) {
            orderDetailDistLl.setVisibility(View.GONE);
            orderDetailDistsLl.setVisibility(View.GONE);
            orderHotelDistLl.setVisibility(View.GONE);
            orderDetailOrderNo.setText(bean.orderNo);
            orderDetailDistNo.setText(bean.distributionVo.distributionNo);
            if (bean.orderTime != null)
                orderDetailOrderTime.setText(DateUtils.formatDate(bean.orderTime, "yyyy/MM/dd HH:mm:ss"));
        } else {
            if (TextUtils.equals(bean.type, "2")) {
                String completeSum = context.getString(R.string.order_dist_complete_sum, bean.distributionVo.distributionNumber + "");
                orderDetailDistNo.setText(bean.distributionVo.distributionNo + "(" + completeSum + ")");
            } else {
                orderDetailDistNo.setText(bean.distributionVo.distributionNo);
            }
            // The delivery window appears only for type "2" with a status starting with "1" or
            // "2", and only when both ends are set. The start shows date and time and the end
            // shows time only, giving yyyy/MM/dd HH:mm-HH:mm.
            if (TextUtils.equals(bean.type, "2") && (bean.status.startsWith("1") || bean.status.startsWith("2"))) {
                if (bean.distributionVo.doorTimeStart != null && bean.distributionVo.doorTimeEnd != null) {
                    String day = DateUtils.formatDate(bean.distributionVo.doorTimeStart, "yyyy/MM/dd HH:mm");
                    String time = DateUtils.formatDate(bean.distributionVo.doorTimeEnd, "HH:mm");
                    orderDetailDistTime.setText(day + "-" + time);
                    orderDetailDistTimeRl.setVisibility(View.VISIBLE);
                } else {
                    orderDetailDistTimeRl.setVisibility(View.GONE);
                }
            } else {
                orderDetailDistTimeRl.setVisibility(View.GONE);
            }
            // The same type and status condition also shows the batch's goods count followed by
            // the unit name.
            if (TextUtils.equals(bean.type, "2") && (bean.status.startsWith("1") || bean.status.startsWith("2"))) {
                orderDetailDistNum.setText(bean.distributionVo.goodsCount + goodsName);
                orderDetailDistNumRl.setVisibility(View.VISIBLE);
            } else {
                orderDetailDistNumRl.setVisibility(View.GONE);
            }
            orderDetailDistLl.setVisibility(View.VISIBLE);
            orderDetailDistsLl.setVisibility(View.GONE);
            orderDetailDistNoRl.setVisibility(View.GONE);
            orderDetailDistNoRl2.setVisibility(View.GONE);
        }

        // Matches the exact status string. A value without a case leaves every action hidden from
        // the reset above and keeps the previous state text.
        switch (bean.status) {
            // Status "101" offers delete and buy again, except that type "5" never gets buy again.
            case "101":
                orderDetailState.setText("等待再次购买");
                orderDetailRealAmountType.setText(getText(R.string.order_real_not_pay));
                orderDetailDelete.setVisibility(View.VISIBLE);
                if (TextUtils.equals(bean.type, "5"))
                    orderDetailBuyAgain.setVisibility(View.GONE);
                else
                    orderDetailBuyAgain.setVisibility(View.VISIBLE);
                break;
            // Status "401" adds contact and the payment block. For type "2" it replaces the batch
            // total with a success icon and a completed label; dp_8 sets the gap between the text
            // and the icon.
            case "401":
                orderDetailState.setText("感谢您在碧家购物，欢迎再次光临！");
                orderDetailRealAmountType.setText(getText(R.string.order_real_pay));
                orderDetailDelete.setVisibility(View.VISIBLE);
                if (TextUtils.equals(bean.type, "5"))
                    orderDetailBuyAgain.setVisibility(View.GONE);
                else
                    orderDetailBuyAgain.setVisibility(View.VISIBLE);
                orderDetailContact.setVisibility(View.VISIBLE);
                orderDetailPayLl.setVisibility(View.VISIBLE);
                if (TextUtils.equals(bean.type, "2")) {
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_dist_success);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    orderDetailDistTotal.setCompoundDrawables(null, null, drawable, null);
                    orderDetailDistTotal.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.dp_8));
                    orderDetailDistTotal.setText("分批配送已完成");
                }
                //退款按钮显示
                orderDetailRefund.setVisibility(bean.canRefund ? View.VISIBLE : View.GONE);
                orderDetailNoRefund.setVisibility(bean.refundStatus == 1 ? View.VISIBLE : View.GONE);
                break;
            // Status "201" counts down to invalidTime using the server's now, so the device clock
            // does not shift the deadline. For example, now 1,000,000 and invalidTime 1,900,000
            // give 900,000 ms. A tick at 899,400 ms shows 899 seconds, and reaching zero closes
            // the screen.
            case "201":
                orderDetailRealAmountType.setText(getText(R.string.order_real_not_pay));
                long nowTime = bean.now;
                // Cancelling first keeps reloads from leaving two timers writing to the state
                // text.
                if (countDownTimer != null) countDownTimer.cancel();
                long due = bean.invalidTime - nowTime;
                countDownTimer = new CountDownTimer(due, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        long seconds = millisUntilFinished / 1000;
                        orderDetailState.setText("等待付款\n 剩" + DateUtils.formatDuration(seconds) + "自动关闭");
                    }

                    @Override
                    public void onFinish() {
                        finish();
                    }
                }.start();
                orderDetailCancel.setVisibility(View.VISIBLE);
                orderDetailBuyNow.setVisibility(View.VISIBLE);
                // The payment hint shows only when canRefund is false.
                orderDetailPayHint.setVisibility(bean.canRefund ? View.GONE : View.VISIBLE);
                break;
            // Status "301" is the only case that shows the apply-for-distribution button.
            case "301":
                orderDetailState.setText("订单服务中");
                orderDetailRealAmountType.setText(getText(R.string.order_real_pay));
                orderDetailContact.setVisibility(View.VISIBLE);
                orderDetailDist.setVisibility(View.VISIBLE);
                orderDetailPayLl.setVisibility(View.VISIBLE);
                //退款按钮显示
                orderDetailRefund.setVisibility(bean.canRefund ? View.VISIBLE : View.GONE);
                orderDetailNoRefund.setVisibility(bean.refundStatus == 1 ? View.VISIBLE : View.GONE);
                break;
            // Statuses "302", "304" and "305" differ only in their state text. "303" also offers
            // confirm receipt, which goes through the dialog and ApiUrls.affirmOrder.
            case "302":
                orderDetailState.setText("商家正在飞速发货中，请耐心等待");
                orderDetailRealAmountType.setText(getText(R.string.order_real_pay_ed));
                orderDetailContact.setVisibility(View.VISIBLE);
                orderDetailPayLl.setVisibility(View.VISIBLE);
                //退款按钮显示
                orderDetailRefund.setVisibility(bean.canRefund ? View.VISIBLE : View.GONE);
                orderDetailNoRefund.setVisibility(bean.refundStatus == 1 ? View.VISIBLE : View.GONE);
                break;
            case "303":
                orderDetailState.setText("等待收货");
                orderDetailRealAmountType.setText(getText(R.string.order_real_pay_ed));
                orderDetailContact.setVisibility(View.VISIBLE);
                orderDetailConfirm.setVisibility(View.VISIBLE);
                orderDetailPayLl.setVisibility(View.VISIBLE);
                //退款按钮显示
                orderDetailRefund.setVisibility(bean.canRefund ? View.VISIBLE : View.GONE);
                orderDetailNoRefund.setVisibility(bean.refundStatus == 1 ? View.VISIBLE : View.GONE);
                break;
            case "304":
                orderDetailState.setText("您的订单已提交，等待接单中");
                orderDetailRealAmountType.setText(getText(R.string.order_real_pay_ed));
                orderDetailContact.setVisibility(View.VISIBLE);
                orderDetailPayLl.setVisibility(View.VISIBLE);
                //退款按钮显示
                orderDetailRefund.setVisibility(bean.canRefund ? View.VISIBLE : View.GONE);
                orderDetailNoRefund.setVisibility(bean.refundStatus == 1 ? View.VISIBLE : View.GONE);
                break;
            case "305":
                orderDetailState.setText("商家已接订单");
                orderDetailRealAmountType.setText(getText(R.string.order_real_pay_ed));
                orderDetailContact.setVisibility(View.VISIBLE);
                orderDetailPayLl.setVisibility(View.VISIBLE);
                //退款按钮显示
                orderDetailRefund.setVisibility(bean.canRefund ? View.VISIBLE : View.GONE);
                orderDetailNoRefund.setVisibility(bean.refundStatus == 1 ? View.VISIBLE : View.GONE);
                break;
            // Status "402" swaps the state text and shows the refusal detail when receiveOrder is
            // 3, even if that detail is empty. It also shows the refund-detail button.
            case "402":
                orderDetailState.setText("您已申请退款，订单正在退款中");
                if (bean.receiveOrder == 3) {
                    orderDetailState.setText("十分抱歉，商家已拒单，订单在退款中");
                    approveDetailLl.setVisibility(View.VISIBLE);
                    approveDetail.setText(bean.refuseOrderDetail);
                }
                orderDetailRealAmountType.setText(getText(R.string.order_real_pay_ed));
                orderDetailContact.setVisibility(View.VISIBLE);
                orderDetailShowRefund.setVisibility(View.VISIBLE);
                orderDetailPayLl.setVisibility(View.VISIBLE);
                break;
            // Status "403" shows the refusal detail only when receiveOrder is 3 and the text is
            // non-empty.
            case "403":
                orderDetailState.setText("您的订单已退款完毕");
                if (bean.receiveOrder == 3 && !TextUtils.isEmpty(bean.refuseOrderDetail)) {
                    approveDetailLl.setVisibility(View.VISIBLE);
                    approveDetail.setText(bean.refuseOrderDetail);
                }
                orderDetailRealAmountType.setText(getText(R.string.order_real_pay_ed));
                orderDetailContact.setVisibility(View.VISIBLE);
                orderDetailShowRefund.setVisibility(View.VISIBLE);
                orderDetailPayLl.setVisibility(View.VISIBLE);
                break;
            case "404":
                orderDetailState.setText("您的订单已过有效期");
                orderDetailRealAmountType.setText(getText(R.string.order_real_pay_ed));
                orderDetailDelete.setVisibility(View.VISIBLE);
                orderDetailContact.setVisibility(View.VISIBLE);
                orderDetailPayLl.setVisibility(View.VISIBLE);
                break;
        }
        // Type "6" with a status starting with "4" brings back the number row that the earlier
        // branches hid.
        if (TextUtils.equals(bean.type, "6") && bean.status.startsWith("4"))
            orderDetailDistNoRl.setVisibility(View.VISIBLE);
        // Type "3" with status "303" or any status starting with "4" shows the second number row
        // and the way and number rows. distributionWay "1" and "2" set their titles; other values
        // keep the layout's titles. distributionVo must be present here.
        if (TextUtils.equals(bean.type, "3") && (TextUtils.equals(bean.status, "303") || bean.status.startsWith("4"))) {
            orderDetailDistNoRl2.setVisibility(View.VISIBLE);
            orderDetailDistLl.setVisibility(View.VISIBLE);
            orderDetailDistNo2.setText(bean.distributionVo.distributionNo);
            orderDetailDistTimeRl.setVisibility(View.GONE);
            orderDetailDistNumRl.setVisibility(View.GONE);
            mRlWay.setVisibility(View.VISIBLE);
            mRlNo.setVisibility(View.VISIBLE);
            mTvWayValue.setText(bean.distributionVo.distributionEntity);
            mTvNoValue.setText(bean.distributionVo.entityNumber);
            if (TextUtils.equals(bean.distributionVo.distributionWay, "1")) {
                mTvWayTitle.setText("配送人员");
                mTvNoTitle.setText("电话号码");
            } else if (TextUtils.equals(bean.distributionVo.distributionWay, "2")) {
                mTvWayTitle.setText("快递");
                mTvNoTitle.setText("快递编号");
            }
        }
        // The card list appears only when distributionVo exists, distributionWay is "3" and
        // disGoodsList is not empty.
        if (bean.distributionVo != null && bean.distributionVo.distributionWay.equals("3") && ObjectUtils.isNotEmpty(bean.distributionVo.disGoodsList)) {//代金卡
            orderDetailCardLl.setVisibility(View.VISIBLE);
            final CouponCardAdapter adapter = new CouponCardAdapter(OrderDetailActivity.this, 0);
            orderDetailCardRcv.setLayoutManager(new LinearLayoutManager(this) {

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            orderDetailCardRcv.setAdapter(adapter);
            // With more than two cards the list starts collapsed to the first two, and the toggle
            // works like the distribution toggle above. The collapsed subList is captured once, so
            // collapsing always restores the same two entries.
            if (bean.distributionVo.disGoodsList.size() > 2) {
                showCardOrders = false;
                final List orderDetailEntities = orderDetailEntity.distributionVo.disGoodsList.subList(0, 2);
                adapter.setData(orderDetailEntities);
                orderDetailCardSwitch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (showCardOrders) {
                            showCardOrders = false;
                            Drawable drawable = getResources().getDrawable(R.drawable.ic_down);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            orderDetailCardSwitch.setCompoundDrawables(null, null, drawable, null);
                            orderDetailCardSwitch.setText("展开更多");
                            adapter.setData(orderDetailEntities);
                        } else {
                            showCardOrders = true;
                            Drawable drawable = getResources().getDrawable(R.drawable.ic_up);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            orderDetailCardSwitch.setCompoundDrawables(null, null, drawable, null);
                            orderDetailCardSwitch.setText("点击收起");
                            adapter.setData(orderDetailEntity.distributionVo.disGoodsList);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                orderDetailCardSwitch.setVisibility(View.VISIBLE);

            } else {
                // Two cards or fewer are shown in full, so the toggle and the divider are hidden.
                adapter.setData(orderDetailEntity.distributionVo.disGoodsList);
                orderDetailCardSwitch.setVisibility(View.GONE);
                mViewLine.setVisibility(View.GONE);
            }
        } else {
            // Without a card list, both the section and its divider are hidden.
            orderDetailCardLl.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 1356 that carry an Intent are handled.
        if (requestCode == 1356 && data != null) {
            JSONObject resultJson = null;
            String payRes = null;
            String payAmount = null;
            String payTime = null;
            String payOrderId = null;
            // The "result" extra is parsed as JSON, and getString throws on the first missing key.
            // Fields read before that key keep their values and the rest stay null. For example,
            // if "payTime" is absent, payRes and payAmount are set while payTime and payOrderId
            // stay null.
            try {
                resultJson = new JSONObject(data.getExtras().getString("result"));
                payRes = resultJson.getString("allinpay_pay_res");
                payAmount = resultJson.getString("payAmount");
                payTime = resultJson.getString("payTime");
                payOrderId = resultJson.getString("payOrderId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A null payRes, including any parse failure before it, takes the PayErrorActivity
            // path.
            if (payRes != null && payRes.equals("allinpay_pay_success")) {
                // The completion data comes from the loaded detail, so distributionVo must be
                // present. payAmount is converted with NumberUtils.centsToYuan, and on an
                // exception the field is left unset.
                CompleteBean bean = new CompleteBean();
                bean.orderId = orderId;
                bean.contactInfo = orderDetailEntity.distributionVo.name + orderDetailEntity.distributionVo.mobile;
                bean.projectAlias = orderDetailEntity.distributionVo.projectAlias;
                bean.address = orderDetailEntity.distributionVo.recieptAddr;
                bean.giftOrderId = orderId;
                try {
                    bean.payAmount = NumberUtils.centsToYuan(payAmount);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                CompleteActivity.startPayWithDetail(context, bean, false);
                // Posts OrderTabEvent(0) on the bus before closing, so other screens can respond
                // to the payment.
                RxBus.getInstance().post(new OrderTabEvent(0));
                finish();
            } else {
                PayErrorActivity.start(context,orderId);
            }

            // Logged after either branch; any of the values may be null.
            Logger.i("payRes: " + payRes + "  payAmount: " + payAmount + "  payTime: " + payTime + "  payOrderId: " + payOrderId);
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is detached and the timer cancelled so that a late response or a countdown
        // finish cannot act on this destroyed screen.
        super.onDestroy();
        presenter.detachView();
        if (countDownTimer != null) countDownTimer.cancel();
        // Both subscriptions are created in initEvents; disposing them stops the bus from calling
        // finish on this instance.
        if (!disposable.isDisposed())
            disposable.dispose();
        if (!disposableK.isDisposed())
            disposableK.dispose();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key repeats the title back-arrow logic in setListeners and returns false after
        // handling it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (GiftDetailActivity.instance != null) {
                GiftDetailActivity.instance.finish();
                startActivity(new Intent(context, OrderActivity.class));
                finish();
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLoadFail(String msg) {
        // Unlike operation failures, this replaces the content with the error layout.
        loadingLayout.showError();
        showToast(msg);
    }

    /**
     * Shows the loading state, then requests the detail. The result arrives in showOrderDetail or
     * onLoadFail. onOperationSuccess and onNewIntent also call this.
     */
    @Override
    protected void loadData() {
        loadingLayout.showLoading();
        presenter.loadOrderDetail(orderId);
    }

    /**
     * Reloads with the orderId already held; this method does not read the new intent's extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadData();
    }

    @OnClick({R.id.order_detail_show_refund, R.id.order_detail_goods_rl, R.id.order_detail_contact, R.id.order_detail_cancel,
            R.id.order_detail_delete, R.id.order_detail_confirm, R.id.order_detail_buy_again, R.id.order_detail_dist, R.id.order_detail_buy_now, R.id.order_detail_refund, R.id.order_hotel_detail_ll})
    public void onViewClicked(View view) {
        // The goods row and buy again both open the gift detail with the ids captured in
        // showOrderDetail.
        switch (view.getId()) {
            case R.id.order_detail_goods_rl:
            case R.id.order_detail_buy_again:
                GiftDetailActivity.start(context, orderId, goodsId, storeId, cityId, projectId);
                break;
            // The store phone is the dialog title. Confirming opens the dialer with ACTION_DIAL,
            // which fills in the number without placing the call.
            case R.id.order_detail_contact:
                dialog.showWithoutSubTitle(contactPhone, "", getString(R.string.common_cancel), getString(R.string.common_call), false, new CommonDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contactPhone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            // Cancel, delete and confirm each ask in the dialog first and then submit the matching
            // endpoint. That endpoint comes back as the type in onOperationSuccess.
            case R.id.order_detail_cancel:
                dialog.showWithoutSubTitle(getString(R.string.order_detail_cancel_msg), "", getString(R.string.common_cancel), getString(R.string.common_confirm), false, new CommonDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        presenter.submitOperation(ApiUrls.cancelOrder, orderId);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.order_detail_delete:
                dialog.showWithoutSubTitle(getString(R.string.order_detail_delete_msg), "", getString(R.string.common_cancel), getString(R.string.common_confirm), false, new CommonDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        presenter.submitOperation(ApiUrls.delOrder, orderId);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.order_detail_confirm:
                dialog.showWithoutSubTitle(getString(R.string.order_detail_confirm_msg), "", getString(R.string.common_cancel), getString(R.string.common_confirm), false, new CommonDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        presenter.submitOperation(ApiUrls.affirmOrder, orderId);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.order_detail_dist:
                //跳转申请配送
                ApplyDistributionActivity.start(context, orderId);
                break;
            // Opens the payment screen with pay_type 3 and the order's amounts. saleAmount is sent
            // as a String, while totalAmount and payAmount keep their field types. The
            // CompleteBean travels under the "gift_complate" key and needs distributionVo to be
            // present.
            case R.id.order_detail_buy_now:
                //先跳到独立收银台，选择付款方式后跳转
                Intent intent = new Intent(context, OtherPaymentActivity.class);
                intent.putExtra("pay_type", 3);
                intent.putExtra("gift_order_id", orderId);
                intent.putExtra("totalAmount", orderDetailEntity.totalAmount);
                intent.putExtra("saleAmount", orderDetailEntity.saleAmount + "");
                intent.putExtra("payAmount", orderDetailEntity.payAmount);
                CompleteBean complete = new CompleteBean();
                complete.orderId = orderId;
                complete.contactInfo = orderDetailEntity.distributionVo.name + orderDetailEntity.distributionVo.mobile;
                complete.projectAlias = orderDetailEntity.distributionVo.projectAlias;
                complete.address = orderDetailEntity.distributionVo.recieptAddr;
                complete.giftOrderId = orderId;
                complete.orderType = orderDetailEntity.type;//订单类型
                complete.payAmount = orderDetailEntity.payAmount;//支付金额
                intent.putExtra("gift_complate", complete);
                startActivity(intent);
                break;
            // The whole loaded entity is passed to the refund application screen.
            case R.id.order_detail_refund:
                RefundApplyActivity.startFromOrder(context, orderDetailEntity);
                break;
            // Opens the refund detail for refundId, which this screen offers only in statuses
            // "402" and "403".
            case R.id.order_detail_show_refund:
                RefundDetailActivity.start(context, orderDetailEntity.refundId);
                break;
            // Passes the first item's check-in list as a Serializable extra, so itemList must be
            // non-empty.
            case R.id.order_hotel_detail_ll:
                Intent hotelIntent = new Intent(context, CheckInHalfActivity.class);
                hotelIntent.putExtra("orderDetailStock", (Serializable) orderDetailEntity.itemList.get(0).checkInItemList);
                startActivity(hotelIntent);
                break;
        }
    }

    @Override
    public void onOperationFail(String msg) {
        // A failed operation only shows the message and leaves the current content as it is.
        showToast(msg);
    }
}
