/*
 * Shows a gift product's detail screen. loadData reads the ids and stay dates from the launching
 * Intent and asks GiftDetailRequest for the detail, which returns through the GiftDetailView
 * callbacks (showGiftDetail, showDiscounts, showHotelStock and the error methods). showGiftDetail
 * stores the goods, store and first SKU, fills the picture banner, HTML description and store
 * card, and refreshGoodsInfo then requests discounts. For type "04" goods, a spec choice arriving
 * as a StandardHalfActivity.Key on RxBus triggers a stock request; its result opens a date range
 * picker and then the hotel order screen. Dates, order id and discount choice sit in static fields
 * that outlive one instance, and onDestroy disposes both RxBus subscriptions.
 */
package com.evlenor.bigplus.ui.activity.gift;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.model.LatLng;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.dao.cache.GiftFlexValuesDao;
import com.evlenor.bigplus.entity.gift.AreaProjectEntity;
import com.evlenor.bigplus.entity.gift.GiftDetailDiscountEntity;
import com.evlenor.bigplus.entity.gift.GiftDetailEntity;
import com.evlenor.bigplus.entity.gift.GiftDetailFirstSkuEntity;
import com.evlenor.bigplus.entity.gift.GiftDetailGoodsEntity;
import com.evlenor.bigplus.entity.gift.GiftDetailPicturesEntity;
import com.evlenor.bigplus.entity.gift.GiftDetailStoreInfoEntity;
import com.evlenor.bigplus.entity.gift.HotelStockEntity;
import com.evlenor.bigplus.entity.others.GiftFlexValuesEntity;
import com.evlenor.bigplus.event.GiftDetailCloseEvent;
import com.evlenor.bigplus.network.api.GiftDetailRequest;
import com.evlenor.bigplus.ui.activity.house.HouseMapDetailActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.FlexValueUtils;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigplus.view.gift.GiftDetailView;
import com.evlenor.bigplus.weiget.ZoomScrollView;
import com.evlenor.bigplus.weiget.room.DateRangePicker;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.utils.ScreenUtils2;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.banner.Banner;
import com.evlenor.bigpluslib.widget.banner.listener.OnIndexChangedListener;
import com.evlenor.bigpluslib.widget.banner.loader.ImageLoader;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class GiftDetailActivity extends BaseActivity implements View.OnClickListener, GiftDetailView {

    /**
     * Created in initData; every network request on this screen goes through it, and its results
     * come back through the GiftDetailView methods.
     */
    GiftDetailRequest presenter;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.gift_detail_name)
    TextView giftdetailName;
    @BindView(R.id.gift_detail_price1)
    TextView giftdetailPrice1;
    @BindView(R.id.gift_detail_price2)
    TextView giftdetailPrice2;
    @BindView(R.id.gift_detail_standard)
    TextView giftdetailStandard;
    @BindView(R.id.gift_detail_address_ll)
    LinearLayout giftdetailAddressLl;
    @BindView(R.id.gift_detail_address)
    TextView giftdetailAddress;


    @BindView(R.id.gift_detail_discount)
    TextView giftdetailDiscount;
    @BindView(R.id.gift_detail_discountdiscrible)
    TextView giftdetailDiscountdiscrible;

    @BindView(R.id.giftdetail_title)
    TextView giftdetailTitle;
    @BindView(R.id.gift_detail_webview)
    WebView giftdetailWebview;
    @BindView(R.id.gift_detail_discountlay)
    LinearLayout giftdetailDiscountlay;
    @BindView(R.id.gift_detail_standardlay)
    LinearLayout giftdetailStandardlay;
    @BindView(R.id.gift_detail_contactlay)
    LinearLayout giftdetailContactlay;
    @BindView(R.id.zoomScrollView)
    ZoomScrollView zoomScrollView;
    @BindView(R.id.selectRule_tv)
    TextView selectRuleTv;
    @BindView(R.id.buy_bt)
    TextView buyBt;
    @BindView(R.id.store_img)
    ImageView storeImg;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.gift_detail_store_in)
    TextView giftdetailStoreIn;

    @BindView(R.id.storeslogan)
    TextView storeSlogan;
    @BindView(R.id.self_support_tv)
    TextView mTvSelfSupport;
    private String price = "";

    private String goodId;
    private String storeId;
    private String cityId;
    private String projectId;
    /**
     * Static, so the value read from the Intent in loadData stays reachable after this instance is
     * gone; loadData clears it before reading the extra.
     */
    public static String orderId;

    Activity activity = this;

    /**
     * Last spec choice received from RxBus; null until the user picks one. It is passed back to
     * StandardHalfActivity so the picker can reopen with that choice, and it is used by the date
     * picker.
     */
    StandardHalfActivity.Key selectedKey;
    /**
     * Spec-choice subscription made in initData and disposed in onDestroy.
     */
    private Disposable subscription;
    /**
     * Close-event subscription made in setListeners; onDestroy disposes it only when it is
     * non-null.
     */
    private Disposable closeSubscription;
    /**
     * Static stay range. loadData fills it from the Intent or from DateUtils defaults, and the
     * date picker callback replaces it, so every date label in this class reads these two values.
     */
    public static Calendar startDay, endDay;
    GiftDetailDiscountEntity discount;
    /**
     * Set true by updateDiscount when the first discount has an id; loadData resets it to false
     * for each new load.
     */
    public static boolean discountSelected;
    public static String discountId = "";


    /**
     * Starts as an empty entity so code that reads goods before the detail arrives, such as
     * sellChannel checks, does not hit null. showGiftDetail puts an empty entity back if the
     * response has no goods.
     */
    GiftDetailGoodsEntity goods = new GiftDetailGoodsEntity();
    GiftDetailStoreInfoEntity storeInfo;
    /**
     * Replaced by the response's first SKU in showGiftDetail, which may be null, so every later
     * use checks firstSku for null.
     */
    GiftDetailFirstSkuEntity firstSku = new GiftDetailFirstSkuEntity();
    List<GiftDetailFirstSkuEntity> firstSkuList = new ArrayList<>();
    List<GiftDetailPicturesEntity> pictures = new ArrayList<>();
    /**
     * Full-screen viewer URLs. showGiftDetail appends to this list rather than replacing it.
     */
    ArrayList<String> pictureUrls = new ArrayList<>();

    /**
     * Static discount list from the last showDiscounts call; initData resets it to null, and the
     * discount row click passes it on as a Serializable extra.
     */
    public static List<GiftDetailDiscountEntity> discountList;

    /**
     * Static copy of the last detail response, used to read the store's self-support flag when
     * launching the spec picker.
     */
    static GiftDetailEntity detailEntity;

    /**
     * Copied from the goods in refreshGoodsInfo only when non-empty, so an earlier value stays if
     * the new goods has none.
     */
    public static String multiDelivery;// 一品多送，1 为支持
    /**
     * Parsed from the goods' string value in refreshGoodsInfo; a non-numeric string makes
     * Integer.parseInt throw NumberFormatException.
     */
    public static int minOrderQuantity;// 最小起订量

    /**
     * Set in initData and cleared in onDestroy, so it refers to the live screen or is null.
     */
    public static GiftDetailActivity instance;

    /**
     * Current time in millis from DateUtils.dateToMillis, taken once in initData and compared with
     * openingDate to decide whether buying is open.
     */
    long today;
    /**
     * Sale opening time from the first SKU. It is static and only overwritten when a response has
     * a first SKU, so otherwise it keeps the previous value.
     */
    static long openingDate;

    private CommonDialog tipDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_detail;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss ");
        // Taken once per screen, so the buy button state does not change while the screen stays
        // open.
        today = DateUtils.dateToMillis(new Date(System.currentTimeMillis()));

        // The loading view stays up until showGiftDetail or an error callback replaces it.
        loadingLayout.showLoading();
        presenter = new GiftDetailRequest(this);
        // Banner auto-play interval in milliseconds; play starts in onResume and stops in onPause.
        mBanner.setDelayTime(4000);
        // Published here so other code can reach the running screen through the static field until
        // onDestroy clears it.
        instance = this;
        // Aspect ratio 1.0 makes the banner square, matching the 750 by 750 size the image loader
        // below requests.
        ScreenUtils2.setAspectRatio(context, mBanner, 1.0F);

        // 设置图片加载器
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Glide loads each banner image resized to 750 by 750 pixels and shows
                // img_default_h while it loads.
                Glide.with(context)
                        .load(path)
                        .override(750, 750)
                        .placeholder(R.drawable.img_default_h)
                        .into(imageView);

            }
        });

        // Lets the zoom scroll view scale the banner when the page is pulled.
        zoomScrollView.setZoomView(mBanner);
        // setMixedContentMode exists only from Lollipop on, hence the version check; ALWAYS_ALLOW
        // lets the description load http images inside a page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebSettings webSettings = giftdetailWebview.getSettings();
            giftdetailWebview.getSettings();
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        /** 设置支持JS脚本 */
        giftdetailWebview.getSettings().setJavaScriptEnabled(true);


        WebSettings settings = giftdetailWebview.getSettings();
        // 支持JavaScript脚本
        settings.setJavaScriptEnabled(true);
        // 不支持图片的双击缩放
        settings.setUseWideViewPort(false);

        // This client runs injectImageScaleScript each time a page finishes loading.
        giftdetailWebview.setWebViewClient(new GiftDetailWebViewClient());
        // SINGLE_COLUMN fits the description content to the view width.
        giftdetailWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Static, so it is cleared here to keep discounts from a previous gift off this screen
        // until showDiscounts delivers new ones.
        discountList = null;
        // Every StandardHalfActivity.Key posted on RxBus lands here; the handler keeps the key and
        // updates the spec label.
        subscription = RxBus.getInstance().toObservable(StandardHalfActivity.Key.class)
                .subscribe(new Consumer<StandardHalfActivity.Key>() {
                    @Override
                    public void accept(StandardHalfActivity.Key key) throws Exception {
                        Logger.i("call %s", key.desc);
                        selectedKey = key;
                        // The handler does nothing when these bound views are null.
                        if (giftdetailStandard != null && selectRuleTv != null) {
                            giftdetailStandard.setText("已选规格");
                            selectRuleTv.setText(key.desc + ";数量:" + key.count);
                            // For type "04" goods the label gets a second line with the stay
                            // range. For example, start 5 March and end 7 March produce "3/5-3/7 "
                            // followed by DateUtils.daysBetween of the two dates and the nights
                            // suffix. Calendar.MONTH counts from zero, hence the +1.
                            if ("04".equals(goods.getType())) {
                                String selectDate = (startDay.get(Calendar.MONTH) + 1)
                                        + "/"
                                        + startDay.get(Calendar.DAY_OF_MONTH)
                                        + "-"
                                        + (endDay.get(Calendar.MONTH) + 1)
                                        + "/"
                                        + endDay.get(Calendar.DAY_OF_MONTH)
                                        + " "
                                        + DateUtils.daysBetween(startDay, endDay) + "晚";
                                selectRuleTv.setText(key.desc + ";数量:" + key.count + "\n" + selectDate);
                                // Stock is requested from today up to DateUtils.getMaxBookDate,
                                // both formatted yyyy-MM-dd; the answer arrives in showHotelStock
                                // or showStockError.
                                String startdate = DateUtils.formatMillis(DateUtils.getToday().getTimeInMillis(), "yyyy-MM-dd");
                                String enddate = DateUtils.formatDate(DateUtils.getMaxBookDate(), "yyyy-MM-dd");
                                GiftDetailActivity.this.hideLoading();
                                presenter.fetchStock(context, key.goodId, startdate, enddate);
                            }
                        }

                    }
                });

    }

    @Override
    public void showDiscounts(List<GiftDetailDiscountEntity> discounts) {
        // Replaces the static list with the new response and redraws the discount row from its
        // first entry.
        discountList = null;
        discountList = discounts;
        updateDiscount();

    }

    @Override
    protected void setListeners() {
        super.setListeners();

        giftdetailStoreIn.setOnClickListener(this);
        giftdetailAddressLl.setOnClickListener(this);
        giftdetailDiscountlay.setOnClickListener(this);
        giftdetailStandardlay.setOnClickListener(this);
        giftdetailContactlay.setOnClickListener(this);
        buyBt.setOnClickListener(this);


        // Each banner index change opens the photo viewer with all collected picture URLs, always
        // starting at index 0.
        mBanner.setOnIndexChangedListener(new OnIndexChangedListener() {
            @Override
            public void onIndexChanged(int index) {
                Intent intent = new Intent(context, HousePhotoScaleActivity.class);
                intent.putStringArrayListExtra("albumList", pictureUrls);
                intent.putExtra("currIndex", 0);
                context.startActivity(intent);
            }
        });
        // Any GiftDetailCloseEvent posted on RxBus closes this screen.
        closeSubscription = RxBus.getInstance().toObservable(GiftDetailCloseEvent.class).subscribe(new Consumer<GiftDetailCloseEvent>() {
            @Override
            public void accept(GiftDetailCloseEvent closeEvent) throws Exception {
                GiftDetailActivity.this.finish();
            }
        });
    }

    @Override
    public void showCouponError(String error, String codeError) {
        // 礼品已下架
        loadingLayout.showEmptyView(R.drawable.gift_no_gift_ic, "已下架", "去查看其它产品吧", "返回");
        buyBt.setVisibility(View.GONE);
    }

    @Override
    public void showStockError(String code, String message) {
        // On a stock failure the loading state is replaced and the server message is shown as a
        // toast; the date picker does not open.
        showEmpty();
        ToastUtils.showShort(message);

    }

    @Override
    protected void loadData() {
        Intent intent = getIntent();
        // orderId is static, so it is cleared first; getStringExtra returns null when the extra is
        // absent.
        orderId = "";
        orderId = intent.getStringExtra("order_id");
        goodId = intent.getStringExtra("good_id");
        storeId = intent.getStringExtra("store_id");
        cityId = intent.getStringExtra("city_id");
        projectId = intent.getStringExtra("project_id");
        Log.e("orderId","orderId==>"+orderId);
        Log.e("storeId","storeId==>"+storeId);

        // Calendar is Serializable, which is how startWithDates passes the range. Launches through
        // start carry no dates, so the DateUtils defaults below fill them.
        startDay = (Calendar) intent.getSerializableExtra("start_day");
        endDay = (Calendar) intent.getSerializableExtra("end_day");
        if (startDay == null) {
            startDay = DateUtils.getToday();
        }
        if (endDay == null) {
            endDay = DateUtils.getDefaultEndDay();
        }

        // Static discount choice from an earlier screen is cleared before this load.
        discountSelected = false;
        discountId = "";

        // Starts the detail request; showGiftDetail receives the result.
        presenter.fetchDetail(activity, orderId, goodId, storeId, cityId, projectId, startDay, endDay);
        // In the empty state the retry button closes the screen instead of retrying.
        loadingLayout.setOnEmptyRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gift_detail_store_in://礼品门店
                // storeInfo is filled in showGiftDetail; with an empty fallback entity, the store
                // screen gets whatever id that entity holds.
                GiftStoreActivity.start(context, storeInfo.getId());
                break;
            case R.id.gift_detail_address_ll://打开地图
                // A longitude of exactly 0.0 counts as no location, so no map opens.
                if (storeInfo.getLongitude() != 0.0) {
                    HouseMapDetailActivity.start(context, storeInfo.getName(), new LatLng(storeInfo.getLatitude(), storeInfo.getLongitude()));
                }
                break;
            case R.id.gift_detail_discountlay://优惠活动
                Intent intent1 = new Intent(activity, DiscountHalfActivity.class);
                // The static list is passed as a Serializable extra; it is null until
                // showDiscounts has run.
                intent1.putExtra("giftDetailDiscountEntityList", (Serializable) discountList);
                startActivity(intent1);
                break;
            case R.id.gift_detail_contactlay:
                // 电话咨询
                if (firstSku != null && !StringUtils2.isEmpty(firstSku.getPhoneNum())) {
                    // 提示弹框
                    CommonDialog.create(context).showWithoutSubTitle(firstSku.getPhoneNum(), "", context.getResources().getString(R.string.call),
                            context.getResources().getString(R.string.i_useless), false, new CommonDialog.OnConfirmListener() {
                                @Override
                                public void cancel() {

                                }

                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + firstSku.getPhoneNum()));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                }
                            });
                } else {
                    ToastUtils.showShort("暂时未有号码");
                }
                break;

            case R.id.gift_detail_standardlay:
                // Opens the spec picker with the current SKU list and last choice. The last
                // argument is true only when the stored detail has store info whose self-support
                // flag is 1.
                StandardHalfActivity.launch(this, orderId, storeId, goodId, firstSku != null ? firstSku.getAlias() : null, firstSkuList, projectId, selectedKey, openingDate,
                        goods.getType(), goods.sellChannel, detailEntity != null && detailEntity.getStoreInfo() != null && detailEntity.getStoreInfo().getSelfSupport() == 1);
                break;
            case R.id.buy_bt://购买，确认订单
                // Channels 2 and 3 show a tip dialog instead of starting a purchase.
                if (goods.sellChannel == 2 || goods.sellChannel == 3) {
                    showSellChannelTip();
                    break;
                }

                // The spec picker opens only when openingDate passes StringUtils2.isNotEmpty and
                // today has reached it; before that the tap does nothing and the button reads as
                // coming soon.
                if (StringUtils2.isNotEmpty(openingDate) && today >= openingDate) {
                    StandardHalfActivity.launch(this, orderId, storeId, goodId, firstSku != null ? firstSku.getAlias() : null, firstSkuList, projectId, selectedKey, openingDate,
                            goods.getType(), goods.sellChannel, detailEntity != null && detailEntity.getStoreInfo() != null && detailEntity.getStoreInfo().getSelfSupport() == 1);
                }

                break;


        }

    }

    @Override
    public void onDestroy() {
        if (mBanner != null) {
            mBanner.releaseBanner();
        }
        // Cleared before super.onDestroy so the static field never points at a destroyed screen.
        instance = null;
        super.onDestroy();
        // Both RxBus subscriptions are disposed so events posted after the screen closes no longer
        // reach it.
        subscription.dispose();
        if (closeSubscription != null) {
            closeSubscription.dispose();
        }
    }

    /**
     * 开启轮播
     */
    @Override
    public void onResume() {
        super.onResume();
        // Auto-play is tied to visibility: it resumes here and stops in onPause.
        if (mBanner != null)
            mBanner.startAutoPlay();
    }

    /**
     * 停止轮播
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mBanner != null) {
            mBanner.stopAutoPlay();
        }
    }

    @Override
    public void showOrderFailure(String error, String errorcode) {
    }

    @Override
    public void showGiftDetail(GiftDetailEntity giftDetailEntity) {
        // A null response shows the "product does not exist" empty view and skips all other state
        // updates.
        if (giftDetailEntity == null) {
            loadingLayout.showEmptyView(R.drawable.gift_no_gift_ic, "产品不存在", "去查看其它产品吧", "返回");
            return;
        }


        // City and project names for analytics come from the cached project_gpsinfo object; they
        // stay empty strings when nothing is cached.
        AreaProjectEntity areaProjectEntity = (AreaProjectEntity) SpUtils.getObject("project_gpsinfo");
        String mCityName = "";
        String mProjectName = "";
        if (areaProjectEntity != null) {
            mCityName = areaProjectEntity.getCityName();
            mProjectName = areaProjectEntity.getProjectName();
        }

        String product_id = "";
        String product_subcategory = "";
        double product_price = 0;
        String supplier_id = "";
        String supplier_name = "";
        String product_type = "";
        String delivery_channel = "";
        boolean multi_delivery = false;
        boolean refundable = false;

        if (giftDetailEntity.getGoods() != null) {
            // canRefund equal to 1 means refundable. For the channel label, sellChannel 1 is
            // online sale, 2 is scan-code purchase, and any other value counts as offline sale.
            refundable = giftDetailEntity.getGoods().canRefund == 1;
            if (giftDetailEntity.getGoods().sellChannel == 1) {
                delivery_channel = "线上销售";
            } else if (giftDetailEntity.getGoods().sellChannel == 2) {
                delivery_channel = "扫码购买";
            } else {
                delivery_channel = "线下销售";
            }
            multi_delivery = "1".equals(giftDetailEntity.getGoods().multiDelivery);
            // The type name comes from the locally cached flex values under super code 70002,
            // matched against the goods type code.
            List<GiftFlexValuesEntity> list = new GiftFlexValuesDao(getDatabaseHelper()).queryBySuperCode("70002");
            product_type = FlexValueUtils.giftCodeToName(giftDetailEntity.getGoods().getType(), list);
            // The three category names are joined with dots, for example "A.B.C"; a null name
            // appears as the text "null".
            product_subcategory = giftDetailEntity.getGoods().firstCategoryName + "." + giftDetailEntity.getGoods().secondCategoryName + "." + giftDetailEntity.getGoods().thirdCategoryName;
        }
        if (giftDetailEntity.getStoreInfo() != null) {
            supplier_id = giftDetailEntity.getStoreInfo().getId();
            supplier_name = giftDetailEntity.getStoreInfo().getSupplierName();
        }
        if (giftDetailEntity.getFirstSku() != null) {
            product_id = giftDetailEntity.getFirstSku().getAlias();
            try {
                // An unparsable price falls back to 0.0, so analytics still gets a number.
                product_price = NumberUtils.parseDoubleOr(giftDetailEntity.getFirstSku().getPrice(), 0.0);
            } catch (Exception ex) {
            }
        }

        // One product-view event is sent per detail response, before the off-shelf check, so
        // off-shelf products are counted too.
        SensorDataHelper.INSTANCE.trackViewProduct(mCityName, mProjectName,
                product_id,
                product_subcategory,
                supplier_id,
                supplier_name,
                product_price,
                product_type,
                delivery_channel,
                multi_delivery,
                refundable);

        if (StringUtils2.isNotEmpty(giftDetailEntity)) {
            // Status "0" means off-shelf: the empty view covers the page and the buy button is
            // hidden. Any other status hides the loading view and shows the button.
            if ("0".equals(giftDetailEntity.getStatus()))//状态为 0 表示已下架
            {
                // 礼品已下架
                loadingLayout.showEmptyView(R.drawable.gift_no_gift_ic, "已下架", "去查看其它产品吧", "返回");
                buyBt.setVisibility(View.GONE);
            } else {
                loadingLayout.hideLoading();
                buyBt.setVisibility(View.VISIBLE);
            }
        } else {
            // 礼品已下架
            loadingLayout.showEmptyView(R.drawable.gift_no_gift_ic, "已下架", "去查看其它产品吧", "返回");
            buyBt.setVisibility(View.GONE);
        }


        // From here the response is stored in fields. Null goods and store info are replaced by
        // empty entities so later getters do not fail, while firstSku may remain null.
        detailEntity = giftDetailEntity;
        goods = giftDetailEntity.getGoods();
        if (goods == null)
            goods = new GiftDetailGoodsEntity();
        storeInfo = giftDetailEntity.getStoreInfo();
        if (storeInfo == null)
            storeInfo = new GiftDetailStoreInfoEntity();
        firstSku = giftDetailEntity.getFirstSku();

        if (firstSku != null) {
            // openingDate is only updated when a first SKU exists.
            openingDate = firstSku.getOpeningDate();
        }
        firstSkuList = giftDetailEntity.getFirstSkuList();
        pictures = giftDetailEntity.getPictures();
        List<String> pictureList = new ArrayList<>();
        if (pictures != null) {
            for (GiftDetailPicturesEntity picturesEntity : pictures) {
                Log.e("homePageBanners", "图片地址===》" + picturesEntity.getPicUrl());
                // Each picture path goes through NavigationUtils.toImageUrl, into the banner's
                // list and into pictureUrls for the full-screen viewer.
                pictureList.add(NavigationUtils.toImageUrl(picturesEntity.getPicUrl()));
                pictureUrls.add(NavigationUtils.toImageUrl(picturesEntity.getPicUrl()));
            }

            // The banner is started only when the response has a pictures list.
            mBanner.setImages(pictureList);
            mBanner.start();
        }
        // Must run after goods, storeInfo and firstSku are assigned, because it reads all three
        // and also starts the discount request.
        refreshGoodsInfo();
        // The address row is shown only for type "04" goods whose store has a non-empty address,
        // which also makes the map click reachable.
        if ("04".equals(goods.getType())) {
            // 类型 04 有地址时显示门店地址
            if (!TextUtils.isEmpty(storeInfo.getAddress())) {
                giftdetailAddressLl.setVisibility(View.VISIBLE);
                giftdetailAddress.setText(storeInfo.getAddress());
            } else {
                giftdetailAddressLl.setVisibility(View.GONE);

            }
        } else {
            giftdetailAddressLl.setVisibility(View.GONE);

        }
        // With no logo the image shows the placeholder color.
        if (!StringUtils2.isEmpty(storeInfo.getLogo())) {
            ImageLoader2.display(context, NavigationUtils.toImageUrl(storeInfo.getLogo()), storeImg);
        } else {
            storeImg.setImageResource(R.color.image_placeholder_color);
        }
        storeName.setText(storeInfo.getName());

        storeSlogan.setText(storeInfo.getSlogan());
        storeSlogan.setVisibility(TextUtils.isEmpty(storeInfo.getSlogan()) ? View.GONE : View.VISIBLE);
        // The flag is compared as text, so the self-support badge shows only when getSelfSupport()
        // is 1.
        mTvSelfSupport.setVisibility(TextUtils.equals(storeInfo.getSelfSupport() + "", "1") ? View.VISIBLE : View.GONE);

    }

    /**
     * Loads links in this WebView as the default behaviour does and runs the image script after
     * each page load.
     */
    class GiftDetailWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            // 页面加载结束
            super.onPageFinished(view, url);
            // The image script needs the page's img elements to exist, so it runs only after
            // loading has finished.
            injectImageScaleScript();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // 页面加载开始
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 设置加载的链接为在当前webview中打开
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * 处理暂无活动
     */
    public void updateDiscount() {
        // Only the first discount is shown. A null or empty list, or an empty first entry, hides
        // the row.
        if (StringUtils2.isNotEmpty(discountList) && StringUtils2.isNotEmpty(discountList.get(0))) {
            discount = discountList.get(0);
            if (StringUtils2.isNotEmpty(discount)) {
                giftdetailDiscountlay.setVisibility(View.VISIBLE);
            } else {
                giftdetailDiscountlay.setVisibility(View.GONE);
            }
            if (StringUtils2.isNotEmpty(discount)) {
                Log.e("giftDetailDiscount", "getItemStr===>" + discount.getItemStr());
                // The description text is set only when non-empty, so an empty one leaves the
                // previous text in place.
                if (StringUtils2.isNotEmpty(discount.getItemStr())) {
                    giftdetailDiscountdiscrible.setText(discount.getItemStr());
                    Log.e("giftDetailDiscount", "getItemStr===>" + discount.getItemStr());

                }

                // An id marks the first discount as the chosen one in the static fields; loadData
                // clears that choice on the next load.
                if (StringUtils2.isNotEmpty(discount.getId())) {
                    discountId = discount.getId();
                    discountSelected = true;
                }

            }
        } else {
            giftdetailDiscountlay.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the name, prices, spec prompt, description and buy button from goods and firstSku, and
     * fetches discounts when both ids are known.
     */
    public void refreshGoodsInfo() {
        // 商品信息
        if (goods != null) {
            // The spec prompt lists the goods' attribute names; for type "04" the label below it
            // shows the current stay range in the same M/D-M/D format as the RxBus handler.
            if (!StringUtils2.isEmpty(goods.getAttrNames())) {
                giftdetailStandard.setText("请选择 " + goods.getAttrNames());
                if ("04".equals(goods.getType())) {
                    String selectDate = (startDay.get(Calendar.MONTH) + 1)
                            + "/"
                            + startDay.get(Calendar.DAY_OF_MONTH)
                            + "-"
                            + (endDay.get(Calendar.MONTH) + 1)
                            + "/"
                            + endDay.get(Calendar.DAY_OF_MONTH)
                            + " "
                            + DateUtils.daysBetween(startDay, endDay) + "晚";
                    selectRuleTv.setText(selectDate);


                }
            }
            if (!StringUtils2.isEmpty(goods.getBrandName())) {
                giftdetailTitle.setText(goods.getBrandName());
            }
            if (!StringUtils2.isEmpty(goods.getDetails())) {
                // The details HTML is wrapped in a full-width div with word wrapping, so long
                // unbroken text does not widen the page.
                String html = "<html><head></head><body><div id=\"webview_content_wrapper\" style=\"word-wrap:break-word; width:100%;\">"
                        + goods.getDetails() + "</div></body></html>";
                Log.e("content", "content==>" + html);
                String html1 = addImageSizeStyle(html);
                // A null base URL means relative links in the details have no base to resolve
                // against.
                giftdetailWebview.loadDataWithBaseURL(null, html1, "text/html", "utf-8", null);
            }
            if (!StringUtils2.isEmpty(goods.getMultiDelivery())) {
                multiDelivery = goods.getMultiDelivery();
            }
            if (!StringUtils2.isEmpty(goods.getMinOrderQuantity())) {
                minOrderQuantity = Integer.parseInt(goods.getMinOrderQuantity());
            }
        }
        if (firstSku != null) {
            if (!StringUtils2.isEmpty(firstSku.getAlias())) {
                giftdetailName.setText(firstSku.getAlias());
            }
            // 显示价格
            if (!StringUtils2.isEmpty(firstSku.getPrice())) {
                // Prices get a ¥ prefix; type "04" prices add a "from" suffix because the rate
                // varies by date. The raw price string is kept in the price field.
                giftdetailPrice1.setText("¥" + firstSku.getPrice());
                if ("04".equals(goods.getType())) {
                    giftdetailPrice1.setText("¥" + firstSku.getPrice() + "起");

                }
                price = firstSku.getPrice();

            }
            if (!StringUtils2.isEmpty(firstSku.getMarketPrice())) {
                giftdetailPrice2.setText("¥" + firstSku.getMarketPrice());
                // The market price is struck through to show it as the original price.
                giftdetailPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            if (!StringUtils2.isEmpty(goods.getId()) && !StringUtils2.isEmpty(firstSku.getStoreId())) {
                // Discounts come back through showDiscounts; with no goods id or SKU store id,
                // none are requested and the row keeps its layout default.
                presenter.fetchDiscounts(activity, goods.getId(), firstSku.getStoreId());
            }
            if (StringUtils2.isNotEmpty(openingDate)) {
                // Before openingDate the button says coming soon; from then on it says buy now.
                if (today < openingDate) {//未到开抢时间
                    buyBt.setText("敬请期待~");
                } else {
                    buyBt.setText("立即购买");
                }
            }

            // These checks run after the opening-date text, so channels 2 and 3 override it with
            // the view-address or view-method labels that match the tip dialog.
            if (goods.sellChannel == 2) {
                buyBt.setText("查看购买地址");
            } else if (goods.sellChannel == 3) {
                buyBt.setText("查看购买方式");
            }
        }


    }

    /**
     * Runs JavaScript in the loaded page. It collects every image URL, shrinks images wider than
     * 320 to that width with the aspect ratio kept, and makes each image open the photo browser.
     */
    private void injectImageScaleScript() {
        DisplayMetrics dm = getResources().getDisplayMetrics();//获取当前屏幕的一些属性
        int winWidth = dm.widthPixels;//获取屏幕宽度
        int w = 320;// 图片最大显示宽度
        StringBuilder sb = new StringBuilder("");
        sb.append("javascript:(function(){");
        sb.append("var androidObjs = document.getElementsByTagName(\"img\"); ");
        sb.append("var androidImgUrls = new Array();");
        sb.append("for(var i=0;i<androidObjs.length;i++) {");
        sb.append("    androidImgUrls.push(androidObjs[i].src);");

        sb.append("    var width = androidObjs[i].width;");
        // For example, a 640 by 480 image gives scale 640/320 = 2 and becomes 320 by 240 px;
        // images 320 wide or narrower are left alone.
        sb.append("    if (width>" + w + ") {");

        sb.append("        var height = androidObjs[i].height;");
        sb.append("        var scale = width/" + w + ";");
        sb.append("        var scalHeight = height/scale;");

        sb.append("        androidObjs[i].style.width = " + w + "+'px';");
        sb.append("        androidObjs[i].style.height = scalHeight+'px';");
        sb.append("    }");
        sb.append("}");
        sb.append("  for(var i=0;i<androidObjs.length;i++) {");
        sb.append("    androidObjs[i].onclick=function() { ");
        // The handler calls window.android.webPhotoBrowser2 with all URLs joined by commas (Array
        // toString) and the clicked image's URL.
        sb.append("         window.android.webPhotoBrowser2(androidImgUrls.toString(), this.src);");
        sb.append("    }");
        sb.append("  }");
        sb.append("})()");
        // The WebView can be null once views are released, so the script is only loaded while it
        // still exists.
        if (giftdetailWebview != null) {
            giftdetailWebview.loadUrl(sb.toString());
        }

    }

    /**
     * 添加一个图片的样式,使其能够自适应webview的宽度
     *
     * @param htmlContent
     * @return
     */
    private String addImageSizeStyle(String htmlContent) {
        // Jsoup parses the fragment into a whole document, sets width 100% and height auto on
        // every img, and returns the serialized document for loadDataWithBaseURL.
        Element doc = Jsoup.parse(htmlContent);
        for (Element image : doc.select("img")) {
            image.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    @Override
    public void showHotelStock(List<HotelStockEntity> stockList) {
        // 弹出选择日期控件
        showEmpty();
        // Opens the date range picker with the chosen spec, the stock list and the current range.
        // A selection updates the static dates and the label before the login check, so the label
        // changes even when login stops the flow.
        DateRangePicker.from(context).show(selectedKey, stockList, startDay, endDay, new DateRangePicker.OnDateRangeSelectedListener() {
            @Override
            public void onDateRangeSelected(Calendar start, Calendar end, List<HotelStockEntity> selectList) {
                startDay = start;
                endDay = end;

                String selectDate = (startDay.get(Calendar.MONTH) + 1)
                        + "/"
                        + startDay.get(Calendar.DAY_OF_MONTH)
                        + "-"
                        + (endDay.get(Calendar.MONTH) + 1)
                        + "/"
                        + endDay.get(Calendar.DAY_OF_MONTH)
                        + " "
                        + DateUtils.daysBetween(startDay, endDay) + "晚";
                selectRuleTv.setText(selectedKey.desc + ";数量:" + selectedKey.count + "\n" + selectDate);

                // Without a login the flow stops after updating the label; checkLogin's result
                // decides whether the order screen opens.
                if (!checkLogin()) {
                    return;
                }
                // The order screen receives the selected stock entries, the project id and the
                // spec with its quantity.
                Intent intent = new Intent(context, HotelSureOrderActivity.class);
                intent.putExtra("selectStockList", (Serializable) selectList);// 选中的，可直接生成订单
                intent.putExtra("projectId", GiftDetailActivity.this.projectId);
                intent.putExtra("selectResult", selectedKey);// 数量与规格
                GiftDetailActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Puts the ids under the same extra keys loadData reads; with no dates, loadData uses today
     * and the DateUtils default end day.
     */
    public static void start(Context context, String orderId, String goodId, String storeId, String cityId, String projecTid) {
        Intent intent = new Intent(context, GiftDetailActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("good_id", goodId);
        intent.putExtra("store_id", storeId);
        intent.putExtra("city_id", cityId);
        intent.putExtra("project_id", projecTid);
        context.startActivity(intent);
    }

    /**
     * Like start, but also passes the stay range as Serializable Calendars under start_day and
     * end_day.
     */
    public static void startWithDates(Context context, String orderId, String goodId, String storeId, String cityId, String projecTid, Calendar start,
                                      Calendar end) {
        Intent intent = new Intent(context, GiftDetailActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("good_id", goodId);
        intent.putExtra("store_id", storeId);
        intent.putExtra("city_id", cityId);
        intent.putExtra("project_id", projecTid);
        intent.putExtra("start_day", start);
        intent.putExtra("end_day", end);
        context.startActivity(intent);
    }

    /**
     * Channel 2 tells the user to buy at the store's management office, and channel 3 to contact
     * store staff. Any other channel gets an empty message, but onClick only calls this for 2 and
     * 3.
     */
    private void showSellChannelTip() {
        String remind = "";
        if (goods.sellChannel == 2) {
            remind = "请到本门店管家办公处进行购买，可拨打电话进行联系哦~";
        } else if (goods.sellChannel == 3) {
            remind = "请联系门店运营人员!";
        }
        // The dialog is kept in a field so both button callbacks can dismiss it.
        tipDialog = new CommonDialog(context);
        tipDialog.showWithoutSubTitle("温馨提示", remind, "", "好哒", false, new CommonDialog.OnConfirmListener() {
            @Override
            public void cancel() {
                tipDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                tipDialog.dismiss();
            }
        });
    }

}
