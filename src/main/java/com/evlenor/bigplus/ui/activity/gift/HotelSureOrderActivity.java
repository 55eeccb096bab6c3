/*
 * Confirmation screen for a hotel gift order. initData reads the chosen room key and the per-night
 * stock list from the launching intent, plus shared static state on GiftDetailActivity (detail,
 * discounts, stay dates), then fills the views and calls updatePriceView to derive the total,
 * discount and pay amounts. submitOrder copies those amounts, the contact name and the stay dates
 * into a GiftDetailaAddOrderEntity for the OrderRequest presenter. The presenter answers through
 * showOrderId, which opens the payment screen, or through showOrderError. Returning from the
 * discount picker with request code 101 reruns the price calculation, and a FinishOrderEvent on
 * RxBus closes the screen.
 */
package com.evlenor.bigplus.ui.activity.gift;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.gift.ActivityItemEntity;
import com.evlenor.bigplus.entity.gift.AreaProjectEntity;
import com.evlenor.bigplus.entity.gift.GiftDetailDiscountEntity;
import com.evlenor.bigplus.entity.gift.GiftDetailEntity;
import com.evlenor.bigplus.entity.gift.GiftDetailFirstSkuEntity;
import com.evlenor.bigplus.entity.gift.GiftDetailGoodsEntity;
import com.evlenor.bigplus.entity.gift.GiftDetailaAddOrderEntity;
import com.evlenor.bigplus.entity.gift.HotelStockEntity;
import com.evlenor.bigplus.entity.gift.SureOrderIDEntity;
import com.evlenor.bigplus.network.api.OrderRequest;
import com.evlenor.bigplus.ui.activity.service.OtherPaymentActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.ui.order.CompleteBean;
import com.evlenor.bigplus.view.gift.SureOrderView;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.TitleView;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;

public class HotelSureOrderActivity extends BaseActivity implements SureOrderView {
    /**
     * Id the server returns for the created order; set in showOrderId and passed on to the payment
     * screen.
     */
    public String orderId;
    /**
     * Built by submitOrder and read again in showOrderId for the contact line, so showOrderId
     * depends on submitOrder having run first.
     */
    GiftDetailaAddOrderEntity addOrderEntity;
    /**
     * One entry per night of the stay; initData sums the entries' prices into selectedKey.price.
     */
    List<HotelStockEntity> stockList;

    /**
     * Room choice passed in as "selectResult". initData overwrites its price with the summed stay
     * price, and updatePriceView multiplies that price by count.
     */
    StandardHalfActivity.Key selectedKey;
    GiftDetailEntity giftDetail;
    ActivityItemEntity activityItem;

    List<GiftDetailDiscountEntity> discountList;
    /**
     * Room count as text, taken from selectedKey.count; submitOrder sends it as both the count and
     * the delivery count.
     */
    String roomCount;
    String goodsId;
    String projectId;

    /**
     * The amounts are two-decimal strings set by updatePriceView, and the dates are yyyy-MM-dd.
     * All of them go into the order entity unchanged.
     */
    private String totalAmount,saleAmount,payAmount,checkInDate,checkOutDate,contactName,contactMobile;

    @BindView(R.id.sureorder_img)
    ImageView sureorderImg;

    @BindView(R.id.giftdetail_name)
    TextView giftdetailName;
    @BindView(R.id.giftdetail_describle)
    TextView giftdetailDescrible;
    @BindView(R.id.giftdetail_value)
    TextView giftdetailValue;

    GiftDetailGoodsEntity goods = new GiftDetailGoodsEntity();
    GiftDetailFirstSkuEntity firstSku = new GiftDetailFirstSkuEntity();
    @BindView(R.id.sureorder_typr_lay)
    LinearLayout sureorderTyprLay;

    @BindView(R.id.name)
    EditText name;

    @BindView(R.id.phone)
    TextView phone;

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.attr)
    TextView attr;
    @BindView(R.id.num)
    TextView num;

//        优惠券开始
    @BindView(R.id.sureorder_discount_title)
    TextView sureorderDiscountTitle;
    @BindView(R.id.discount_discrible)
    TextView discountDiscrible;
    @BindView(R.id.discount_lay)
    LinearLayout discountLay;
    @BindView(R.id.sureorder_business_title)
    TextView sureorderBusinessTitle;
    @BindView(R.id.sureorder_business_value)
    TextView sureorderBusinessValue;
    @BindView(R.id.sureorder_business_lay)
    LinearLayout sureorderBusinessLay;

    @BindView(R.id.sureorder_cheap_title)
    TextView sureorderCheapTitle;
    @BindView(R.id.sureorder_cheap_value)
    TextView sureorder_cheap_value;
    @BindView(R.id.cheap_lay)
    LinearLayout cheapLay;
//    优惠卷结束

    @BindView(R.id.sureorder_paymoney_title)
    TextView sureorderPaymoneyTitle;
    @BindView(R.id.paymoney_value)
    TextView paymoneyValue;
    @BindView(R.id.sureorder_paymoney_lay)
    LinearLayout sureorderPaymoneyLay;

    @BindView(R.id.sureorder_backmoney_title)
    TextView sureorderBackmoneyTitle;
    @BindView(R.id.sureorder_backmoney_lay)
    LinearLayout sureorderBackmoneyLay;

    @BindView(R.id.leaveWordEdite)
    EditText leaveWordEdite;
    @BindView(R.id.leaveword_txt)
    TextView leavewordTxt;
    @BindView(R.id.buy_bt)
    TextView buyBt;
    private OrderRequest presenter;
    /**
     * The text watcher keeps this in step with the input, while submitOrder reads the edit text
     * directly into a local of the same name.
     */
    String remark = "";
    private Disposable rxDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.gift_activity_sureorder_hotel;
    }

    @Override
    protected void initData() {
        // Detail and discounts come from static fields on GiftDetailActivity, so that screen must
        // have filled them before this one starts.
        giftDetail = GiftDetailActivity.detailEntity;
        goods = giftDetail.getGoods();
        firstSku = giftDetail.getFirstSku();
        discountList = GiftDetailActivity.discountList;

        activityItem = new ActivityItemEntity();

        Intent intent = getIntent();
        selectedKey = (StandardHalfActivity.Key) intent.getSerializableExtra("selectResult");
        stockList = (List<HotelStockEntity>)intent.getSerializableExtra("selectStockList");
        projectId = intent.getStringExtra("projectId");
        // Sums the per-night prices with BigDecimal; for example, nights at 300 and 320 give a
        // stay price of 620.
        BigDecimal price = BigDecimal.ZERO;
        for (HotelStockEntity item : stockList) {
            price = price.add(item.price);
        }
        selectedKey.price = price.toString();

        if (firstSku != null) {
            if (!StringUtils2.isEmpty(firstSku.getAlias())) {
                giftdetailDescrible.setText(firstSku.getAlias());
            }
            if (!StringUtils2.isEmpty(selectedKey.price)) {
                // Average per night, rounded half up to two places: 620 over 2 nights shows
                // ¥310.00. The stock list must not be empty, since dividing by a size of zero
                // throws.
                BigDecimal avg = price.divide(new BigDecimal(stockList.size()), 2, RoundingMode.HALF_UP);
                giftdetailValue.setText("¥" + avg.toString() + "均价");
            }
        }
        attr.setText(selectedKey.desc);
        ImageLoader2.loadImage(context, selectedKey.imageUrl, sureorderImg);
        // Prefills the name saved by the last submitOrder that passed validation.
        name.setText(SpUtils.getString("hotel_name",""));

        roomCount = String.valueOf(selectedKey.count);

        goodsId = selectedKey.goodId;

        contactMobile = AppApplication.userData.getMobile();

        phone.setText(contactMobile);

        // Shown as month/day-month/day followed by DateUtils' day count. Calendar months start at
        // 0, hence the +1, so a stay from 3 to 5 June starts with 6/3-6/5.
        String dateString = (GiftDetailActivity.startDay.get(Calendar.MONTH) + 1) + "/" + GiftDetailActivity.startDay.get(Calendar.DAY_OF_MONTH) + "-" + (GiftDetailActivity.endDay.get(Calendar.MONTH) + 1) + "/" + GiftDetailActivity.endDay.get(Calendar.DAY_OF_MONTH) + " " + DateUtils.getDaysBetween(GiftDetailActivity.startDay, GiftDetailActivity.endDay) + "晚";
        time.setText(dateString);

        checkInDate = DateUtils.formatMillis(GiftDetailActivity.startDay.getTimeInMillis(),"yyyy-MM-dd");
        checkOutDate = DateUtils.formatMillis(GiftDetailActivity.endDay.getTimeInMillis(),"yyyy-MM-dd");

        // The refund row is hidden when canRefund is 1 and shown for any other value.
        sureorderBackmoneyLay.setVisibility(goods.canRefund == 1 ? View.GONE : View.VISIBLE);

        // Must run after selectedKey.price has been replaced above, because updatePriceView parses
        // that string.
        updatePriceView();
    }

    @Override
    protected void initViews() {
        presenter = new OrderRequest(this);
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        // Lets another screen close this one by posting FinishOrderEvent; onDestroy disposes of
        // the subscription.
        rxDisposable = RxBus.getInstance().toObservable(SureOrderActivity.FinishOrderEvent.class).subscribe(event -> {
            finish();
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setListeners() {
        super.setListeners();
        leaveWordEdite.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updates the remark field and the counter, which is shown as the character count
                // over 300.
                remark = leaveWordEdite.getText().toString();
                //实时获取输入的字数
                int wordNum = leaveWordEdite.length();
                leavewordTxt.setText(wordNum + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        buyBt.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                submitOrder();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Title-bar back asks for confirmation. Only the dialog's cancel callback finishes the
        // screen; the confirm callback leaves it open.
        titleView.setOnLeftViewListener(new TitleView.LeftViewListener() {
            @Override
            public void onLeftViewClick(View view) {
                CommonDialog.create(context).showWithoutSubTitle("亲，请三思而行~",
                        "", "去意已决", "我再想想", true, new CommonDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                            }

                            @Override
                            public void cancel() {
                                finish();
                            }
                        });
            }
        });

    }

    public void submitOrder() {
        // The name is the only required input; an empty or whitespace-only name stops submission
        // with a toast.
        contactName = name.getText().toString().trim();
        if (TextUtils.isEmpty(contactName)) {
            ToastUtils.showShort("请输入姓名");
            return;
        }
        // Saved so that initData can prefill it next time.
        SpUtils.putString("hotel_name", contactName);//保存输入的姓名
        String remark = leaveWordEdite.getText().toString();

        AreaProjectEntity areaProjectEntity = (AreaProjectEntity) SpUtils.getObject("project_gpsinfo");
        // A project stored under "project_gpsinfo" takes precedence over the projectId from the
        // intent.
        String projectId = areaProjectEntity == null ? this.projectId : areaProjectEntity.getProjectId();

        addOrderEntity = new GiftDetailaAddOrderEntity();
        addOrderEntity.setStoreGoodsId(goodsId);
        addOrderEntity.setCount(roomCount);
        addOrderEntity.setDetail(remark);
        addOrderEntity.setDeliveryCount(roomCount);

        addOrderEntity.setHomeProjectId(projectId);

        // The activity id is sent only while the shared discountSelected flag is set, which
        // matches updatePriceView zeroing the discount otherwise.
        if (GiftDetailActivity.discountSelected) {
            addOrderEntity.setActivityId(GiftDetailActivity.discountId);
        }
        // These values are whatever the last updatePriceView call produced.
        addOrderEntity.totalAmount = totalAmount;
        addOrderEntity.saleAmount = saleAmount;
        addOrderEntity.payAmount = payAmount;
        addOrderEntity.checkInDate = checkInDate;
        addOrderEntity.checkOutDate = checkOutDate;
        addOrderEntity.contactName = contactName;
        addOrderEntity.contactMobile = contactMobile;


        hideLoading();
        presenter.submitOrder(context, addOrderEntity);
    }

    @Override
    public void showOrderId(SureOrderIDEntity entity) {
        showEmpty();
        Log.e("提交订单成功", "提交订单成功===>");
        // Closes the room selection screen if its static instance is still set.
        if (StandardHalfActivity.instance != null) {
            StandardHalfActivity.instance.finish();
        }
        orderId = entity.getId();
        Intent intent = new Intent(context, OtherPaymentActivity.class);
        intent.putExtra("pay_type", 3);
        intent.putExtra("isSureorder",true);
        intent.putExtra("gift_order_id",orderId);
        intent.putExtra("totalAmount",entity.totalAmount);
        // saleAmount is passed only when discounts were offered, while totalAmount and payAmount
        // are always passed, taken from the server's reply.
        if (StringUtils2.isNotEmpty(discountList)) {
            intent.putExtra("saleAmount",entity.saleAmount);
        }
        intent.putExtra("payAmount",entity.payAmount);
        // Uses the order id for both ids and "name mobile" text built from the entity that
        // submitOrder filled in.
        CompleteBean completeBean = new CompleteBean();
        completeBean.orderDetailId = orderId;
        completeBean.orderId = orderId;
        completeBean.contactInfo = addOrderEntity.contactName+" "+addOrderEntity.contactMobile;
        intent.putExtra("gift_complate", completeBean);
        startActivity(intent);

    }

    @Override
    public void showOrderError(String errorCode, String error) {
        showEmpty();
        // Error path: the presenter's code and message go to handleApiCode.
        handleApiCode(errorCode, error, false);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code used for the discount picker in onViewClicked. Recomputing
        // rereads discountSelected, so a changed choice updates the discount and pay amounts.
        if (requestCode == 101) {
            updatePriceView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the RxBus subscription from initEvents so that later events no longer reach this
        // destroyed screen.
        rxDisposable.dispose();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key shows the same confirmation as the title bar and returns false without
        // passing the event to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CommonDialog.create(context).showWithoutSubTitle("亲，请三思而行~",
                    "", "去意已决", "我再想想", true, new CommonDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                        }

                        @Override
                        public void cancel() {
                            finish();
                        }
                    });
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.ec_confirm_expres_lay, R.id.discount_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ec_confirm_expres_lay:
                // Opens check-in details with the room count and night list. It is started without
                // a result, so nothing is recomputed when it returns.
                Intent intent = new Intent(context, CheckInHalfActivity.class);
                intent.putExtra("housenum", roomCount);
                intent.putExtra("selectStockList", (Serializable) stockList);
                startActivity(intent);
                break;
            case R.id.discount_lay:
                Intent intent1 = new Intent(context, DiscountHalfActivity.class);
                intent1.putExtra("sureorder", "sureorder");//标识符，确认进入
                // Hands over the static discount list; the selection comes back through
                // onActivityResult with code 101.
                intent1.putExtra("giftDetailDiscountEntityList", (Serializable) GiftDetailActivity.discountList);
                startActivityForResult(intent1, 101);//跳转到优惠卷界面
                break;
        }
    }

    private void updatePriceView() {
        num.setText(roomCount);
        if (goods != null && !StringUtils2.isEmpty(goods.getBrandName())) {
            giftdetailName.setText(goods.getBrandName());
        }
        // Stay price times room count, in float: a 620 stay for 2 rooms gives 1240.00. The
        // formatted string is parsed back, so later tier comparisons and the subtraction use the
        // two-decimal value.
        float totalPrice = Float.parseFloat(selectedKey.price) * selectedKey.count;
        DecimalFormat df = new DecimalFormat("##0.00");
        String priceTotoal = df.format(totalPrice);
        float priceTotoalFloat = Float.parseFloat(priceTotoal);
        sureorderBusinessValue.setText("¥" + priceTotoal);
        totalAmount = priceTotoal;
        // Reset on each run, so without a discount list the order carries "0".
        saleAmount = "0";
        float dicountMoney = 0;
        // Only the first discount entry is evaluated.
        if (StringUtils2.isNotEmpty(discountList)) {
            discountLay.setVisibility(View.VISIBLE);
            cheapLay.setVisibility(View.VISIBLE);
            if (StringUtils2.isNotEmpty(discountList.get(0))) {
                GiftDetailDiscountEntity discountData = discountList.get(0);//计算优惠卷
                if (StringUtils2.isNotEmpty(discountList.get(0).getItemStr())) {
                    discountDiscrible.setText(discountList.get(0).getItemStr());
                }
                ActivityItemEntity activityItemEntity = new ActivityItemEntity();
                activityItemEntity.setEnoughNum(0f);
                List<ActivityItemEntity> activityItemEntityList = discountList.get(0).getActivityItemList();
                Log.e("优惠金额","优惠金额==》");
                // Type code "2" picks the tier with the largest threshold not above the room
                // count. The test enoughNum > current threshold keeps the largest qualifying tier
                // whatever the list order. For example, tiers (1, cut 10) and (3, cut 30) with a
                // count of 2 select the cut of 10.
                if ("2".equals(discountData.getTypeCode())) {
                    for (ActivityItemEntity data2 : activityItemEntityList) {
                        float enoughNum = data2.getEnoughNum();
                        if (selectedKey.count >= enoughNum && enoughNum > activityItemEntity.getEnoughNum()) {
                            activityItemEntity = data2;
                        }
                    }
                    dicountMoney = activityItemEntity.getCutNum();
                }else {
                    // Other types compare thresholds with the rounded total. With a total of 1240
                    // and tiers (1000, cut 50) and (2000, cut 150), only 1000 qualifies, so the
                    // cut is 50. A tier with a threshold of 0 or below never replaces the starting
                    // entity; if none qualifies, the cut comes from that starting entity.
                    for (ActivityItemEntity data2 : activityItemEntityList) {
                        float enoughNum = data2.getEnoughNum();
                        Log.e("discount","getEnoughNum"+data2.getEnoughNum());
                        Log.e("discount","getCutNum"+data2.getCutNum());
                        Log.e("priceTotoalFloat","priceTotoalFloat"+priceTotoalFloat);
                        if (priceTotoalFloat >= activityItemEntity.getEnoughNum() && priceTotoalFloat >= enoughNum && enoughNum > activityItemEntity.getEnoughNum()) {
                            activityItemEntity = data2;
                        }
                    }
                    dicountMoney = activityItemEntity.getCutNum();
                }

                // With no discount selected, the row shows the prompt and the cut is forced to 0,
                // even though the tier search has already run.
                if (!GiftDetailActivity.discountSelected) {
                                    discountDiscrible.setText("选择优惠");
                                    dicountMoney = 0;//优惠券默认不选中的时候为0
                                }
                Log.e("优惠金额", "dicountMoney"+dicountMoney);
                DecimalFormat df3 = new DecimalFormat("##0.000");
                // Formatted with the two-decimal df and stored as saleAmount for the order.
                String formatDicount = df.format(dicountMoney);
                sureorder_cheap_value.setText("-¥" + formatDicount);
                saleAmount = formatDicount;
            }
        } else {
            // Without discounts both rows are hidden and dicountMoney stays 0.
            discountLay.setVisibility(View.GONE);
            cheapLay.setVisibility(View.GONE);
        }
        // The pay amount is the rounded total minus the cut, e.g. 1240.00 - 50 = 1190.00, and it
        // is stored as payAmount for submitOrder.
        float UpMon = priceTotoalFloat - dicountMoney;//首次折扣后的价格
        Log.e("实付金额", "paymoney"+UpMon);
        DecimalFormat df2 = new DecimalFormat("##0.00");
        String formatUpmon = df2.format(UpMon);
        paymoneyValue.setText("¥" + formatUpmon);
        payAmount = formatUpmon;
    }
}
