/*
 * Confirms and submits an order for a gift item, then hands off to payment. The item detail and
 * discount list come from static fields of GiftDetailActivity, and the chosen address, selection,
 * project id and self-support flag come from the launching intent. refreshView derives the total,
 * the best matching discount tier and a default delivery window, and updateAmounts then applies
 * the selected coupons on top. submitOrder packs these amounts and the address fields into a
 * GiftDetailaAddOrderEntity for OrderRequest, and the SureOrderView callbacks showOrderId and
 * showOrderError either open OtherPaymentActivity or report the error. Child screens for
 * discounts, coupons, address edits and payment report back through onActivityResult, and a
 * FinishOrderEvent posted on RxBus closes the screen.
 */
package com.evlenor.bigplus.ui.activity.gift;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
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

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.api.UserApi;
import com.evlenor.bigplus.entity.gift.ActivityItemEntity;
import com.evlenor.bigplus.entity.gift.AreaProjectEntity;
import com.evlenor.bigplus.entity.gift.GiftDetailDiscountEntity;
import com.evlenor.bigplus.entity.gift.GiftDetailEntity;
import com.evlenor.bigplus.entity.gift.GiftDetailFirstSkuEntity;
import com.evlenor.bigplus.entity.gift.GiftDetailGoodsEntity;
import com.evlenor.bigplus.entity.gift.GiftDetailPicturesEntity;
import com.evlenor.bigplus.entity.gift.GiftDetailaAddOrderEntity;
import com.evlenor.bigplus.entity.gift.SureOrderIDEntity;
import com.evlenor.bigplus.entity.mine.MyAddressEntity;
import com.evlenor.bigplus.entity.service.CanUseCardCouponsEntity;
import com.evlenor.bigplus.entity.service.CanUseCardCouponsNumberEntity;
import com.evlenor.bigplus.network.api.OrderRequest;
import com.evlenor.bigplus.ui.activity.service.OtherPaymentActivity;
import com.evlenor.bigplus.ui.activity.service.SelectCouponActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.ui.order.CompleteActivity;
import com.evlenor.bigplus.ui.order.CompleteBean;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigplus.view.gift.SureOrderView;
import com.evlenor.bigplus.weiget.GoodsNumView;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.TitleView;
import com.evlenor.bigpluslib.widget.dialog.ChoiceDisttimeDialog;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.blankj.utilcode.util.ObjectUtils;
import com.orhanobut.logger.Logger;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the SureOrderView for its own OrderRequest presenter, so order submission results arrive
 * back here through showOrderId and showOrderError.
 */
public class SureOrderActivity extends BaseActivity implements SureOrderView {
    Activity activity = this;
    @BindView(R.id.titleBar)
    TitleView titleBar;
    @BindView(R.id.mLlAddress)
    LinearLayout mLlAddress;
    @BindView(R.id.adressPeoplevalue)
    TextView adressPeoplevalue;
    @BindView(R.id.areaPeoplevalue)
    TextView areaPeoplevalue;
    @BindView(R.id.adressGetbusinessvalue)
    TextView adressGetbusinessvalue;
    @BindView(R.id.multidelivery_lay)
    LinearLayout multideliveryLay;
    @BindView(R.id.adress_sendtimevalue)
    TextView adressSendtimevalue;
    @BindView(R.id.giftdetail_name)
    TextView giftdetail_name;
    @BindView(R.id.giftdetail_describle)
    TextView giftdetailDescrible;
    @BindView(R.id.giftdetail_value)
    TextView giftdetailValue;
    @BindView(R.id.selectDesc)
    TextView selectDesc;

    @BindView(R.id.view_image)
    ImageView iconImageView;
    @BindView(R.id.numberView)
    GoodsNumView goodsnumview;

    @BindView(R.id.numberValueTxt)
    TextView goodsnumviewtxt;

    @BindView(R.id.buynumber_value)
    TextView buynumberValue;
    @BindView(R.id.discount_lay)
    LinearLayout discountLay;
    @BindView(R.id.discount_title)
    TextView discountTitle;
    @BindView(R.id.discount_describle)
    TextView discountDiscrible;
    @BindView(R.id.cheap_lay)
    LinearLayout cheapLay;

    @BindView(R.id.coupon_lay)
    LinearLayout couponLay;
    @BindView(R.id.sureorder_coupon_value)
    TextView sureorder_coupon_value;

    @BindView(R.id.coupon_deduction_lay)
    LinearLayout couponDeductionLay;
    @BindView(R.id.sureorder_coupon_deduction_value)
    TextView sureorder_coupon_deduction_value;

    @BindView(R.id.sureorder_cheap_value)
    TextView sureorder_cheap_value;
    @BindView(R.id.sureorder_business_value)
    TextView sureorderBusinessValue;
    @BindView(R.id.paymoney_value)
    TextView paymoneyValue;

    @BindView(R.id.sureorder_backmoney_lay)
    LinearLayout sureorderBackmoneyLay;

    @BindView(R.id.buy_bt)
    TextView buyBt;

    @BindView(R.id.leaveword_txt)
    TextView leavewordTxt;
    @BindView(R.id.leaveword_edite)
    EditText leaveWordEdite;


    /**
     * Besides submitting the order, the presenter keeps the coupons chosen on SelectCouponActivity
     * (setCoupons on result 128, getCoupons when reopening the selector).
     */
    OrderRequest presenter;
    /**
     * Holds the FinishOrderEvent subscription created in initEvents so onDestroy can dispose it.
     */
    private Disposable subscription;

    /**
     * Filled from selectResult.goodId in loadData and sent unchanged as the store goods id of the
     * order.
     */
    String storeGoodsId;
    //购买数量
    String goodsCount;
    //备注
    String leaveWord = "";

    /**
     * Null means no delivery address: the address panel is hidden, every address field of the
     * order is sent as "", and the CompleteBean order type becomes "6".
     */
    MyAddressEntity address;
    /**
     * Must be non-null before refreshView runs, because its desc, imageUrl, count and price are
     * read there without checks.
     */
    StandardHalfActivity.Key selectResult;

    /**
     * Taken from the static GiftDetailActivity.detailEntity, so the detail screen must have loaded
     * it before this screen opens.
     */
    GiftDetailEntity giftDetail;
    GiftDetailGoodsEntity goods = new GiftDetailGoodsEntity();
    GiftDetailFirstSkuEntity firstSku = new GiftDetailFirstSkuEntity();
    List<GiftDetailFirstSkuEntity> skuList = new ArrayList<>();
    List<GiftDetailPicturesEntity> pictures = new ArrayList<>();
    /**
     * Only the first entry of this list is ever used for the discount calculation.
     */
    List<GiftDetailDiscountEntity> discountList;

    /**
     * Created by submitOrder; showOrderId and the payment-success branch read name, mobile and
     * address parts from it, so they depend on submitOrder having run first.
     */
    GiftDetailaAddOrderEntity addOrder;

    /**
     * Reset to the default window on every refreshView, so a window chosen in the picker is
     * replaced whenever refreshView runs again after the discount or address screens return.
     */
    private Date startDate;
    private Date endDate;

    boolean dateSelected=false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sureorder;
    }

    @Override
    protected void initViews() {
        presenter = new OrderRequest(this);
        dateSelected=false;
        // giftDetail must be non-null here, since the next line calls getGoods on it directly.
        giftDetail = GiftDetailActivity.detailEntity;
        goods = giftDetail.getGoods();
        firstSku = giftDetail.getFirstSku();
        discountList = GiftDetailActivity.discountList;

        activityItem = new ActivityItemEntity();

    }

    @Override
    protected void initEvents() {
        super.initEvents();

        // Any FinishOrderEvent posted anywhere on RxBus closes this screen; the Disposable is kept
        // so the subscription ends with the activity.
        subscription = RxBus.getInstance().toObservable(FinishOrderEvent.class)
                .subscribe(new Consumer<FinishOrderEvent>() {
                    @Override
                    public void accept(FinishOrderEvent event) throws Exception {
                        finish();
                    }
                });
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        leaveWordEdite.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the note into leaveWord on every change and shows the current length
                // against 300, e.g. 12 characters gives "12/300"; the 300 here is only display
                // text.
                leaveWord = leaveWordEdite.getText().toString();
                int currentNum = leaveWordEdite.length();
                leavewordTxt.setText(currentNum + "/" + "300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }
        });

        buyBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOrder();
            }
        });
        titleBar.setOnLeftViewListener(new TitleView.LeftViewListener() {
            @Override
            public void onLeftViewClick(View v) {
                // Only the cancel callback finishes the screen; onConfirm does nothing, so
                // choosing that button keeps the user on the order.
                CommonDialog.create(context).showWithoutSubTitle("亲，请三思而行~",
                        "", "去意已决", "我再想想", true,
                        new CommonDialog.OnConfirmListener() {
                            @Override
                            public void cancel() {
                                finish();
                            }

                            @Override
                            public void onConfirm() {

                            }
                        });
            }
        });
    }


    public String orderId;

    @Override
    public void showOrderId(SureOrderIDEntity entity) {
        showEmpty();
        Log.e("提交订单成功", "提交订单成功===>");
        // Closes the spec-selection screen if it is still alive before moving on to payment.
        if (StandardHalfActivity.instance != null) {
            StandardHalfActivity.instance.finish();
        }
        // Stored on the field because the payment result handled in onActivityResult needs the
        // same id for CompleteBean and PayErrorActivity.
        orderId = entity.getId();

        Intent intent = new Intent(context, OtherPaymentActivity.class);
        intent.putExtra("pay_type", 3);
        intent.putExtra("isSureorder", true);
        intent.putExtra("gift_order_id", orderId);//增值尚品订单id
        intent.putExtra("totalAmount", entity.totalAmount);//增值尚品总金额
        // saleAmount is passed only when it parses to a non-zero number; an unparsable value falls
        // back to 0.0 and is also left out.
        if (NumberUtils.parseDoubleOr(entity.saleAmount, 0.0) != 0.0) {
            intent.putExtra("saleAmount", entity.saleAmount);//增值尚品节省金额
        }
        intent.putExtra("payAmount", entity.payAmount);//增值尚品支付金额

        CompleteBean completeBean = new CompleteBean();
        completeBean.payId = completeBean.orderId = orderId;
        // This still refers to the MyAddressEntity field; the local String named address declared
        // below shadows it only from that point on.
        completeBean.orderType = address == null ? "6" : "";
        completeBean.payAmount = entity.payAmount;

        completeBean.contactInfo = addOrder.getName() + " " + addOrder.getMobile();
        completeBean.projectAlias = addOrder.getProjectAlias();
        // Joins the non-empty parts of the submitted address, each followed by a space, e.g.
        // province "P", city "C" and detail "D" give "P C D ".
        String address = "";
        if (!StringUtils2.isEmpty(addOrder.getProvinceName())) {
            address += addOrder.getProvinceName() + " ";
        }
        if (!StringUtils2.isEmpty(addOrder.getCityName())) {
            address += addOrder.getCityName() + " ";
        }
        if (!StringUtils2.isEmpty(addOrder.getCountyName())) {
            address += addOrder.getCountyName() + " ";
        }
        if (!StringUtils2.isEmpty(addOrder.getRegionName())) {
            address += addOrder.getRegionName() + " ";
        }
        if (!StringUtils2.isEmpty(addOrder.getAddressDetail())) {
            address += addOrder.getAddressDetail() + " ";
        }

        completeBean.address = address;
        intent.putExtra("gift_complate", completeBean);
        startActivity(intent);
        // Finishing here means backing out of payment does not return to this confirmation screen.
        finish();
    }

    @Override
    public void showOrderError(String code, String msg) {
        // Hides the loading state and lets the base class decide how to present the error code and
        // message.
        showEmpty();
        handleApiCode(code, msg, false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {
        Intent intent = getIntent();
        address = (MyAddressEntity) intent.getSerializableExtra("myAddressEntity");
        selectResult = (StandardHalfActivity.Key) intent.getSerializableExtra("selectResult");
        // projectId drives the coupon count request and the coupon selector, and is the fallback
        // project in submitOrder.
        projectId = getIntent().getStringExtra("projectId");
        selfSupport = getIntent().getBooleanExtra("selfSupport", false);
        if (address != null) {
            Log.e("myAddressEntity237", "myAddressEntity.getProjectId()==>" + address.getProjectId());
        }
        selectDesc.setText(selectResult.desc);
        ImageLoader2.loadImage(context, selectResult.imageUrl, iconImageView);
        goodsCount = String.valueOf(selectResult.count);
        storeGoodsId = selectResult.goodId;
        // Remaining count is the selected count minus one, floored at 0: count 3 shows "剩余数量 2",
        // count 1 shows "剩余数量 0".
        if (selectResult.count > 1) {
            goodsnumviewtxt.setText("剩余数量 " + (selectResult.count - 1));
        } else {
            goodsnumviewtxt.setText("剩余数量 " + 0);
        }
        // Later changes on the number view rewrite the label through the
        // gift_detail_privilege_number string with the new number; both branches give the same
        // format, 0 included.
        goodsnumview.setData(1, selectResult.count, new GoodsNumView.NumChangeListener() {
            @Override
            public void onNumChanged(int oldNum, int newNum) {
                if (newNum == 0) {
                    goodsnumviewtxt.setText(context.getString(R.string.gift_detail_privilege_number, " 0"));
                } else {
                    goodsnumviewtxt.setText(context.getString(R.string.gift_detail_privilege_number, " " + newNum));
                }
            }
        });

        // The refund notice row is shown for every canRefund value except 1.
        sureorderBackmoneyLay.setVisibility(goods.canRefund == 1 ? View.GONE : View.VISIBLE);
        couponDeductionLay.setVisibility(View.GONE);
        // The coupon row and the coupon count request exist only for self-support goods; otherwise
        // couponAmount stays 0 and updateAmounts deducts nothing.
        couponLay.setVisibility(selfSupport ? View.VISIBLE : View.GONE);
        refreshView();
        if (selfSupport) {
            loadCouponCount();
        }
    }

    ActivityItemEntity activityItem;

    private boolean selfSupport;

    /**
     * Re-renders the whole screen from address, selectResult, goods, firstSku and the static
     * discount state, then finishes through updateAmounts so coupon deductions are reapplied to
     * the new totals.
     */
    public void refreshView() {
        if (address != null) {
            mLlAddress.setVisibility(View.VISIBLE);
            if (!StringUtils2.isEmpty(address.getName()) && !StringUtils2.isEmpty(address.getMobile())) {
                adressPeoplevalue.setText(address.getName() + " " + address.getMobile());
            }

            if (!StringUtils2.isEmpty(address.getProjectAlias())) {
                areaPeoplevalue.setText(address.getProjectAlias());
            }

            // Address parts are concatenated here without separators, unlike the space-separated
            // form built for CompleteBean.
            String addressvalue = "";
            if (!StringUtils2.isEmpty(address.getProvinceName())) {
                addressvalue += address.getProvinceName();
            }
            if (!StringUtils2.isEmpty(address.getCityName())) {
                addressvalue += address.getCityName();
            }
            if (!StringUtils2.isEmpty(address.getCountyName())) {
                addressvalue += address.getCountyName();
            }
            if (!StringUtils2.isEmpty(address.getRegionName())) {
                addressvalue += address.getRegionName();
            }
            if (!StringUtils2.isEmpty(address.getAddressDetail())) {
                addressvalue += address.getAddressDetail();
            }
            adressGetbusinessvalue.setText(addressvalue);
        } else {
            mLlAddress.setVisibility(View.GONE);
        }
        buynumberValue.setText(goodsCount);
        if (goods != null) {
            if (!StringUtils2.isEmpty(goods.getBrandName())) {
                giftdetail_name.setText(goods.getBrandName());
            }
        }
        if (firstSku != null) {
            if (!StringUtils2.isEmpty(firstSku.getAlias())) {
                giftdetailDescrible.setText(firstSku.getAlias());
            }
            if (!StringUtils2.isEmpty(selectResult.price)) {
                String str = "¥" + selectResult.price;
                giftdetailValue.setText(str);
            }
        }
        Log.e("result.price", "result.price" + selectResult.price);
        // Float.parseFloat throws on a null or non-numeric price. Example: price "12.5" and count
        // 3 give 37.5, formatted as "37.50", so totalAmount becomes 37.5.
        float priceFloat = Float.parseFloat(selectResult.price);
        Log.e("priceFloat", "priceFloat" + priceFloat);
        float priceTotoalFloat = priceFloat * selectResult.count;
        Log.e("priceTotoalFloat", "priceTotoalFloat" + priceTotoalFloat);
        DecimalFormat df = new DecimalFormat("##0.00");
        String str = df.format(priceTotoalFloat);
        // Parsing the formatted string back keeps the tier comparisons below on the two-decimal
        // value that is displayed.
        priceTotoalFloat = Float.parseFloat(str);
        totalAmount = NumberUtils.parseDoubleOr(str, 0);
        sureorderBusinessValue.setText("¥" + str);
        //优惠总金额
        float dicountMoney = 0;
        // The discount rows appear only when a discount list exists, and only its first entry is
        // evaluated.
        if (StringUtils2.isNotEmpty(discountList)) {
            discountLay.setVisibility(View.VISIBLE);
            cheapLay.setVisibility(View.VISIBLE);
            if (StringUtils2.isNotEmpty(discountList.get(0))) {
                GiftDetailDiscountEntity discount = discountList.get(0);
                if (StringUtils2.isNotEmpty(discountList.get(0).getItemStr())) {
                    discountDiscrible.setText(discountList.get(0).getItemStr());
                }
                // This local placeholder with enoughNum 0 shadows the field; a tier replaces it
                // only when its threshold is above the current best and is reached.
                ActivityItemEntity activityItem = new ActivityItemEntity();
                activityItem.setEnoughNum(0);
                List<ActivityItemEntity> list = discount.getActivityItemList();
                Log.e("优惠金额", "优惠金额==》");
                // Type "2" compares thresholds with the item count: tiers 2 (cut 5) and 5 (cut 15)
                // with count 3 select the tier at 2, so the discount is 5.
                if ("2".equals(discount.getTypeCode())) {
                    for (int i = 0; i < list.size(); i++) {
                        //商品数量
                        float enoughNum = list.get(i).getEnoughNum();
                        if (selectResult.count >= enoughNum) {
                            //优惠方规则中匹配最大的一档
                            if (enoughNum > activityItem.getEnoughNum()) {
                                activityItem = list.get(i);
                            }
                        }
                    }
                    dicountMoney = activityItem.getCutNum();
                } else {
                    // Other types compare thresholds with the total price: tiers 100 (cut 10) and
                    // 200 (cut 30) with a total of 120 select the 100 tier, so the discount is 10.
                    for (int i = 0; i < list.size(); i++) {
                        float enoughMoney = list.get(i).getEnoughNum();
                        Log.e("discount", "getEnoughNum" + list.get(i).getEnoughNum());
                        Log.e("discount", "getCutNum" + list.get(i).getCutNum());
                        Log.e("priceTotoalFloat", "priceTotoalFloat" + priceTotoalFloat);
                        if (priceTotoalFloat >= activityItem.getEnoughNum() && priceTotoalFloat >= enoughMoney) {
                            //优惠方规则中匹配最大的一档
                            if (enoughMoney > activityItem.getEnoughNum()) {
                                activityItem = list.get(i);
                            }
                        }
                    }
                    dicountMoney = activityItem.getCutNum();
                }
                // The tier is still computed, but unless a discount was selected on the detail
                // screen the amount is zeroed and the label reset to "选择优惠".
                if(!GiftDetailActivity.discountSelected){
                    discountDiscrible.setText("选择优惠");
                    dicountMoney=0;
                }
                Log.e("优惠金额", "dicountMoney" + dicountMoney);
                DecimalFormat df1 = new DecimalFormat("##0.000");
                // Formatted with the two-decimal df; a zero result hides the discount row even
                // though the discount panel stays visible.
                String string = df.format(dicountMoney);
                saleActivityAmount = NumberUtils.parseDoubleOr(string, 0);
                cheapLay.setVisibility(saleActivityAmount == 0 ? View.GONE : View.VISIBLE);
                sureorder_cheap_value.setText("-¥" + string);
            }
        } else {
            discountLay.setVisibility(View.GONE);
            cheapLay.setVisibility(View.GONE);
        }
        Log.e("实付金额", "paymoney" + (priceTotoalFloat - dicountMoney));
        DecimalFormat paeMoney = new DecimalFormat("##0.00");
        // This is the pay amount before coupons; updateAmounts at the end of refreshView
        // recomputes payAmount and overwrites this label.
        String paymentAmount = df.format(priceTotoalFloat - dicountMoney);
        payAmount = NumberUtils.parseDoubleOr(paymentAmount, 0);

        paymoneyValue.setText("¥" + paymentAmount);

        // The delivery time row is shown only when multiDelivery is "1", the same condition under
        // which submitOrder sends door times.
        multideliveryLay.setVisibility("1".equals(GiftDetailActivity.multiDelivery) ? View.VISIBLE : View.GONE);

        //默认预约配送时间
        startDate = DateUtils.getDefaultStartDate();
        // Default window from DateUtils: the end is derived from the start and shown as
        // "yyyy/MM/dd HH:mm-HH:mm".
        endDate = DateUtils.getDefaultEndDate(startDate);
        adressSendtimevalue.setText(DateUtils.formatDate(startDate, "yyyy/MM/dd HH:mm") + "-" + DateUtils.formatDate(endDate, "HH:mm"));

        updateAmounts();
    }

    /**
     * Recomputes the coupon deduction and the final pay amount from totalAmount,
     * saleActivityAmount and couponAmount; called after refreshView and after each coupon
     * selection.
     */
    private void updateAmounts() {
        DecimalFormat df = new DecimalFormat("##0.00");
        double total = totalAmount;

        // 计算可抵扣券金额
        double couponDeductible = NumberUtils.subtract2(total, saleActivityAmount);

        // The coupon deduction is capped at what remains after the activity discount: total 37.50,
        // discount 5 and coupons 40 give a deduction of 32.50.
        if (this.couponAmount >= couponDeductible) {
            this.saleCardAmount = couponDeductible;
        } else {
            this.saleCardAmount = this.couponAmount;
        }

        sureorder_coupon_deduction_value.setText("-¥" + df.format(this.saleCardAmount));

        payAmount = NumberUtils.subtract2(total, saleActivityAmount);

        payAmount = NumberUtils.subtract2(payAmount, this.saleCardAmount);

        // Clamp so a deduction larger than the remainder never shows a negative amount; in the
        // example above the pay amount is 0.00.
        if (payAmount < 0) {
            payAmount = 0;
        }

        // 更新界面
        String formatted = df.format(payAmount);
        paymoneyValue.setText("¥" + formatted);
    }

    @SuppressLint("CheckResult")
    private void loadCouponCount() {
        // Asks for the number of usable coupons in projectId; errors go to handleThrowable and the
        // Disposable is registered through addDisposable.
        UserApi.INSTANCE.getUsableCouponCount(projectId)
                .subscribe(response -> onCouponCountLoaded(response), this::handleThrowable, () -> {
                }, this::addDisposable);
    }

    private long couponNum = 0;

    private void onCouponCountLoaded(BaseResponse response) throws Exception {
        // The response data is cast without a check, and couponNum is kept for the label shown
        // again when a coupon selection is cleared.
        CanUseCardCouponsNumberEntity data = (CanUseCardCouponsNumberEntity) response.data;
        couponNum = data.getCouponNum();//优惠券数量
        sureorder_coupon_value.setText(couponNum + "张可用");
    }

    /**
     * Set in refreshView from the unit price times the selected count, rounded to two decimals.
     */
    private double totalAmount = 0;//总金额
    /**
     * Activity discount from the matched tier, or 0 when no discount is selected.
     */
    private double saleActivityAmount = 0;//优惠金额
    /**
     * Final amount after the activity discount and the coupon deduction, never below 0.
     */
    private double payAmount = 0;//支付金额
    /**
     * Coupon deduction actually applied: the lesser of couponAmount and the amount left after the
     * activity discount.
     */
    private double saleCardAmount = 0;//优惠券优惠金额
    /**
     * Face-value sum of the coupons chosen on SelectCouponActivity, rebuilt from scratch on each
     * result 128.
     */
    private double couponAmount = 0;//已选优惠券总额

    private String projectId;


    /**
     * Request codes 101 and 128 are handled by onActivityResult; the address editor's result is
     * recognised by result code 2001 instead of by its request code.
     */
    @OnClick({R.id.coupon_lay, R.id.discount_lay, R.id.sureorder_capacity_lay, R.id.sureorder_adress_sendtime_lay, R.id.adress_editvalue})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.discount_lay:
                //选择优惠活动
                Intent intent = new Intent(activity, DiscountHalfActivity.class);
                intent.putExtra("sureorder", "sureorder");
                // The static list is cast to Serializable for the extra, so at runtime it must be
                // a Serializable list implementation or the cast throws.
                intent.putExtra("giftDetailDiscountEntityList", (Serializable) GiftDetailActivity.discountList);
                startActivityForResult(intent, 101);
                break;
            case R.id.coupon_lay:
                Intent intent2 = new Intent(context, SelectCouponActivity.class);
                intent2.putExtra("extra_project_id", projectId);
                intent2.putExtra("extra_feecodes", "x001");
                // Passes the coupons chosen last time, stored on the presenter, into the selector.
                intent2.putExtra("extra_choiced_coupon", presenter.getCoupons());
                startActivityForResult(intent2, 128);
                break;
            case R.id.adress_editvalue:
                Intent intent1 = new Intent(activity, EditeAddressActivity.class);
                intent1.putExtra(EditeAddressActivity.KEY_SURE_ORDER, true);
                startActivityForResult(intent1, 2001);
                break;

            case R.id.sureorder_adress_sendtime_lay:
                //选择配送时间
                showDatePicker();
                break;
        }
    }

    //提交订单
    public void submitOrder() {
        // The dates are set by refreshView, so this guard only stops submission if they were never
        // filled.
        if(startDate==null||endDate==null){
            showToast("请选择配送时间");
            return;
        }
        String note = leaveWordEdite.getText().toString();
        // Delivery count comes from the number view, while the order count stays the full selected
        // count from selectResult.
        int dicountNumber = goodsnumview.getNum();
        final AreaProjectEntity info2 = (AreaProjectEntity) SpUtils.getObject("project_gpsinfo");
        // A project saved under "project_gpsinfo" takes precedence over the intent projectId for
        // homeProjectId; the address's own project id is sent separately below.
        String projectId = info2 == null ? this.projectId : info2.getProjectId();
        addOrder = new GiftDetailaAddOrderEntity();
        addOrder.setStoreGoodsId(storeGoodsId);
        addOrder.setCount(goodsCount);
        if ("1".equals(GiftDetailActivity.multiDelivery)) {
            // Door times are sent as millisecond strings only for multi-delivery goods.
            addOrder.setDoorTimeStart(String.valueOf(DateUtils.getTimeMillis(startDate)));
            addOrder.setDoorTimeEnd(String.valueOf(DateUtils.getTimeMillis(endDate)));
        }
        addOrder.setDetail(note);
        addOrder.setDeliveryCount(dicountNumber + "");
        addOrder.setHomeProjectId(projectId);
        // Every address field falls back to "" when no address was chosen.
        addOrder.setAddressDetail(address != null ? address.getAddressDetail() : "");
        addOrder.setCityId(address != null ? address.getCityId() : "");
        addOrder.setCityName(address != null ? address.getCityName() : "");
        addOrder.setProvinceId(address != null ? address.getProvinceId() : "");
        addOrder.setProvinceName(address != null ? address.getProvinceName() : "");
        addOrder.setRegionId(address != null ? address.getRegionId() : "");
        addOrder.setRegionName(address != null ? address.getRegionName() : "");
        if (address != null) {
            Log.e("myAddressEntity.()", "myAddressEntity.getRegionName()==>" + address.getRegionName());
        }
        addOrder.setCountyId(address != null ? address.getCountyId() : "");
        addOrder.setCountyName(address != null ? address.getCountyName() : "");
        if (address != null) {
            Log.e("myAddressEntity.()", "myAddressEntity.getCountyName()==>" + address.getCountyName());
        }
        addOrder.setMobile(address != null ? address.getMobile() : "");
        addOrder.setName(address != null ? address.getName() : "");
        addOrder.setProjectAlias(address != null ? address.getProjectAlias() : "");
        addOrder.setProjectId(address != null ? address.getProjectId() : "");
        addOrder.setProjectName(address != null ? address.getProjectName() : "");
        // The activity id is attached only when the discount was actually selected, matching the
        // zeroed discount in refreshView.
        if (GiftDetailActivity.discountSelected) {
            addOrder.setActivityId(GiftDetailActivity.discountId);
        }

        // Amounts are sent as plain double strings, so 37.5 becomes "37.5" rather than "37.50".
        addOrder.totalAmount = totalAmount + "";
        addOrder.saleActivityAmount = saleActivityAmount + "";
        addOrder.payAmount = payAmount + "";
        addOrder.saleCardAmount = saleCardAmount + "";
        // Total savings are the activity discount plus the coupon deduction, e.g. 5 plus 32.5
        // gives 37.5.
        addOrder.saleAmount = NumberUtils.add2(saleActivityAmount, saleCardAmount) + "";
        hideLoading();
        if (address != null) {
            Log.e("myAddressEntity", "myAddressEntity.getProjectId()==>" + address.getProjectId());
        }
        // The outcome comes back through showOrderId or showOrderError.
        presenter.submitOrder(activity, addOrder);
    }

    /**
     * Marker event with no fields; posting it on RxBus only closes this screen.
     */
    public static class FinishOrderEvent {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscription is created in initEvents, which must have run before this point or the
        // call dereferences null.
        subscription.dispose();
    }

    //显示时间选择器
    public void showDatePicker() {
        // Lets the user pick a range from now up to DateUtils.getMaxSelectableDate; the chosen
        // start and end replace the defaults used by submitOrder and are shown in the same format.
        final ChoiceDisttimeDialog dialog = new ChoiceDisttimeDialog(this);
        dialog.setType(ChoiceDisttimeDialog.TYPE.YEAR_MONTH_DAY)
                .setStartDate(new Date())
                .setEndDate(DateUtils.getMaxSelectableDate())
                .setDateRangeListener(new ChoiceDisttimeDialog.DateRangeListener() {
                    @Override
                    public void onDateRangeSelected(Date start, Date end) {
                        dialog.releasePickers();
                        dateSelected=true;
                        startDate = start;
                        endDate = end;
                        adressSendtimevalue.setText(DateUtils.formatDate(start, "yyyy/MM/dd HH:mm") + "-" + DateUtils.formatDate(end, "HH:mm"));
                    }
                })
                .showWithDate(new Date());
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("编辑地址返回", "requestCode===》" + requestCode);
        Log.e("编辑地址返回", "resultCode===》" + resultCode);
        // Address edits are recognised by result code 2001 whatever the request code; data must be
        // non-null then, and refreshView re-renders everything, including resetting the delivery
        // window.
        if (resultCode == 2001) {
            Log.e("编辑地址返回", "编辑地址返回===》2001");
            address = (MyAddressEntity) data.getSerializableExtra("myAddressEntity");
            refreshView();
        }
        switch (requestCode) {
            // Payment result: a JSON string under "result". getString throws at the first missing
            // key, leaving later values null, and a null payRes takes the failure branch.
            case 1356:
                if (data != null) {

                    String payMoney = null;
                    String payRes = null;
                    String payTime = null;
                    String payOrderId = null;
                    try {
                        JSONObject json_object = new JSONObject(data.getExtras().getString("result"));
                        payRes = json_object.getString("allinpay_pay_res"); //返回值
                        payMoney = json_object.getString("payAmount");//支付金额(分)
                        payTime = json_object.getString("payTime");//支付时间
                        payOrderId = json_object.getString("payOrderId");//商户订单号
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Only the exact value "allinpay_pay_success" counts as paid.
                    if (payRes != null && payRes.equals("allinpay_pay_success")) {//支付成功

                        CompleteBean completeBean = new CompleteBean();
                        completeBean.payId = completeBean.orderId = orderId;

                        completeBean.contactInfo = addOrder.getName() + " " + addOrder.getMobile();
                        completeBean.projectAlias = addOrder.getProjectAlias();
                        String address = "";
                        if (!StringUtils2.isEmpty(addOrder.getProvinceName())) {
                            address += addOrder.getProvinceName() + " ";
                        }
                        if (!StringUtils2.isEmpty(addOrder.getCityName())) {
                            address += addOrder.getCityName() + " ";
                        }
                        if (!StringUtils2.isEmpty(addOrder.getCountyName())) {
                            address += addOrder.getCountyName() + " ";
                        }
                        if (!StringUtils2.isEmpty(addOrder.getRegionName())) {
                            address += addOrder.getRegionName() + " ";
                        }
                        if (!StringUtils2.isEmpty(addOrder.getAddressDetail())) {
                            address += addOrder.getAddressDetail() + " ";
                        }

                        completeBean.address = address;
                        try {
                            // The returned amount is in cents and is converted to yuan; if
                            // conversion throws, the error is printed and payAmount keeps its
                            // default.
                            completeBean.payAmount = NumberUtils.centsToYuan(payMoney);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        CompleteActivity.startPayView(context, completeBean, true);
                        activity.finish();
                    } else {

                        Log.e("支付失败", "payOrderId==>" + payOrderId);
                        Log.e("支付失败", "payId==>" + orderId);
                        // Any other result opens the payment error screen for this order id and
                        // closes this one.
                        PayErrorActivity.start(activity, orderId);
                        finish();
                    }
                    Logger.i("payRes: " + payRes + "  payAmount: " + payMoney + "  payTime: " + payTime + "  payOrderId: " + payOrderId);
                }
                break;
            case 101:
                // The discount choice lives in GiftDetailActivity's static state, so re-rendering
                // is enough to pick it up.
                refreshView();
                break;
            case 128:
                // Coupon totals are rebuilt from the returned list: coupons of 10 and 5 give "已选2张
                // 15.00元"; an empty list restores the available count and hides the deduction row.
                if (resultCode == Activity.RESULT_OK) {
                    DecimalFormat df = new DecimalFormat("##0.00");
                    couponAmount = 0;
                    ArrayList<CanUseCardCouponsEntity> choicedCoupons = (ArrayList<CanUseCardCouponsEntity>) data.getSerializableExtra("extra_choiced_coupon");
                    presenter.setCoupons(choicedCoupons);
                    if (ObjectUtils.isEmpty(choicedCoupons)) {
                        sureorder_coupon_value.setText(couponNum + "张可用");
                        couponDeductionLay.setVisibility(View.GONE);
                        couponAmount = 0;
                    } else {
                        for (CanUseCardCouponsEntity couponsEntity : choicedCoupons) {
                            couponAmount = NumberUtils.add2(couponAmount, couponsEntity.getAmount());
                        }
                        sureorder_coupon_value.setText("已选" + choicedCoupons.size() + "张 " + df.format(couponAmount) + "元");
                        couponDeductionLay.setVisibility(View.VISIBLE);
                    }

                    // 重新计算总金额
                    updateAmounts();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the same confirm dialog as the title bar; super is skipped and false
        // returned, so the default back handling does not run and the screen closes only through
        // the dialog's cancel callback.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CommonDialog.create(context).showWithoutSubTitle("亲，请三思而行~",
                    "", "去意已决", "我再想想", true,
                    new CommonDialog.OnConfirmListener() {
                        @Override
                        public void cancel() {
                            finish();
                        }

                        @Override
                        public void onConfirm() {

                        }
                    });
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
