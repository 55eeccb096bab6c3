/*
 * Shows one gift store: its banner images, logo, name, address, a self-operated tag, a chosen date
 * range and a two-column grid of its goods. The store id and optional start and end dates arrive
 * as Intent extras from start or startWithDates. initData reads them, falls back to default days
 * and sets up the banner and grid, then loadData asks the server for the store for those dates.
 * The response is kept in store, which the click handler later reads for the address, phone and
 * map position. Picking a new date range saves the dates and repeats the request.
 */
package com.evlenor.bigplus.ui.activity.gift;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.adapter.gift.GiftStoreGoodsAdapter;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.gift.GiftStoreEntity;
import com.evlenor.bigplus.ui.activity.house.HouseMapDetailActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.ui.fragment.gift.GiftFragment;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigplus.weiget.GridSpacingDecoration;
import com.evlenor.bigplus.weiget.TimeSlotView;
import com.evlenor.bigplus.weiget.room.DateRangePicker;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.ScreenUtils2;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.CircleImageView;
import com.evlenor.bigpluslib.widget.banner.Banner;
import com.evlenor.bigpluslib.widget.banner.loader.ImageLoader;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class GiftStoreActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.store_img)
    CircleImageView storeImg;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.store_address)
    TextView storeAddress;
    @BindView(R.id.store_self)
    TextView storeSelf;
    @BindView(R.id.store_address_next)
    ImageView storeAddressNext;
    @BindView(R.id.store_timeslot)
    TimeSlotView storeTimeslot;
    @BindView(R.id.store_recycler)
    RecyclerView storeRecycler;

    //商品列表适配器
    private GiftStoreGoodsAdapter goodsAdapter;
    //店铺id
    private String storeId;
    //开始时间
    private Calendar startDate;
    //结束时间
    private Calendar endDate;
    //店铺信息
    private GiftStoreEntity store;

    /**
     * 跳转活动页
     *
     * @param context
     * @param storeId 店铺id
     */
    public static void start(Context context, String storeId) {
        // The extra key must match the one initData checks; when it is missing the screen shows a
        // toast and finishes.
        Intent intent = new Intent(context, GiftStoreActivity.class);
        intent.putExtra("store_id", storeId);
        context.startActivity(intent);
    }

    /**
     * 跳转活动页
     *
     * @param context
     * @param storeId   店铺id
     * @param startDate 开始时间
     * @param endDate   结束时间
     */
    public static void startWithDates(Context context, String storeId, Calendar startDate, Calendar endDate) {
        Intent intent = new Intent(context, GiftStoreActivity.class);
        intent.putExtra("store_id", storeId);
        // Calendar is Serializable, so the dates travel as serializable extras and are read back
        // with getSerializableExtra in initData.
        intent.putExtra("start_day", startDate);
        intent.putExtra("end_day", endDate);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_store;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setListeners() {
        super.setListeners();

        // goodsAdapter is created in initData, so initData must already have run when this
        // listener is attached.
        goodsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {
                GiftStoreEntity.StoreGoodsBean item = (GiftStoreEntity.StoreGoodsBean) data;
                // A tap opens the goods detail for item.id with this store id, the city and
                // project ids held statically by GiftFragment, and the current dates, so the
                // detail page uses the same range the store was queried with.
                GiftDetailActivity.startWithDates(context, item.id, "", storeId, GiftFragment.belongCityId, GiftFragment.homeProjectId, startDate, endDate);
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("store_id")) {
            storeId = intent.getStringExtra("store_id");
        } else {
            ToastUtils.showLong("店铺详情id为空");
            finish();
        }
        startDate = (Calendar) intent.getSerializableExtra("start_day");
        endDate = (Calendar) intent.getSerializableExtra("end_day");
        // Dates that are not supplied, as when the screen is opened through start, fall back to
        // DateUtils' default days. This keeps startDate and endDate non-null for the request and
        // the picker.
        if (startDate == null) {
            startDate = DateUtils.getDefaultStartDay();
        }
        if (endDate == null) {
            endDate = DateUtils.getDefaultEndDay();
        }

        storeTimeslot.setDateRange(startDate, endDate);

        //banner调整高度
        ScreenUtils2.setHeightByRatio(context, banner, 0.70133334f);
        //banner初始化
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The 750x526 override matches the height ratio set on the banner above (526 / 750
                // ≈ 0.7013). path is either an image URL string or the local drawable id added
                // when a store has no banners.
                Glide.with(context)
                        .load(path)
                        .override(750, 526)
                        .placeholder(R.drawable.default_banner)
                        .into(imageView);
            }
        });

        //设置RecyclerView 管理器
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        // The decoration and the GridLayoutManager are both given two columns; changing the column
        // count means changing both.
        int spacing = context.getResources().getDimensionPixelOffset(R.dimen.y12);
        storeRecycler.addItemDecoration(new GridSpacingDecoration(2, spacing, false));
        storeRecycler.setLayoutManager(layoutManager);
        storeRecycler.setNestedScrollingEnabled(false);
        goodsAdapter = new GiftStoreGoodsAdapter(context, 0);
        storeRecycler.setAdapter(goodsAdapter);
    }

    @Override
    protected void loadData() {
        // Runs for the first load and again after a new date range is picked, each time querying
        // with the current startDate and endDate.
        loadStoreInfo();
    }

    /**
     * 查询店铺详情信息
     */
    private void loadStoreInfo() {
        // The loading view is hidden in onSuccess, while the error path is handed to
        // handleApiError.
        loadingLayout.showLoading();

        //查询参数
        Map<String, String> params = new HashMap<>();
        params.put("storeId", storeId);
        params.put("cityId", GiftFragment.belongCityId);
        params.put("projectId", GiftFragment.homeProjectId);
        // Dates are sent as day strings in yyyy-MM-dd form, so the time of day in the Calendar is
        // dropped.
        params.put("startDate", DateUtils.format(startDate.getTimeInMillis(), "yyyy-MM-dd"));
        params.put("endDate", DateUtils.format(endDate.getTimeInMillis(), "yyyy-MM-dd"));

        HttpClient.request(ApiUrls.getHost() + ApiUrls.appStoreDetail,
                this,
                params,
                new HttpCallback<BaseResponse<GiftStoreEntity>>() {
                    @Override
                    public void onError(String errCode, String msg) {
                        handleApiError(errCode, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<GiftStoreEntity> body, Call call, Response response) {
                        loadingLayout.hideLoading();
                        // store is kept for onViewClicked, which reads the address, type, position
                        // and phone from it.
                        store = body.data;
                        List<Object> listBeans = new ArrayList<>();
                        for (GiftStoreEntity.BannerListBean beans : store.bannerList) {
                            listBeans.add(NavigationUtils.toImageUrl(beans.url));
                        }
                        //如果轮播图集合为空,添加本地图片,
                        if (listBeans.size() == 0) {
                            listBeans.add(R.drawable.default_banner_empty);
                        }
                        banner.setImages(listBeans);
                        banner.start();
                        // Types "1" and "2" hide the date picker and show the plain name. Types
                        // "3" and "4" show the picker and put the city before the name. Any other
                        // type leaves both as they were.
                        if ("1".equals(store.type) || "2".equals(store.type)) {
                            //隐藏选择时间控件
                            storeTimeslot.setVisibility(View.GONE);
                            storeName.setText(store.name);
                        } else if ("3".equals(store.type) || "4".equals(store.type)) {
                            //显示时间控件
                            storeTimeslot.setVisibility(View.VISIBLE);
                            storeName.setText(store.cityName + " " + store.name);
                        }
                        //店铺图片
                        if (!StringUtils2.isEmpty(store.logo)) {
                            ImageLoader2.loadImage(context, NavigationUtils.toImageUrl(store.logo), storeImg);
                        } else {
                            storeImg.setImageResource(R.drawable.defalut_store);
                        }
                        //店铺地址
                        if (TextUtils.isEmpty(store.address) || "2".equals(store.type)) {
                            storeAddress.setVisibility(View.GONE);
                            storeAddressNext.setVisibility(View.GONE);
                        } else {
                            storeAddress.setText(store.address);
                            //展示
                            storeAddress.setVisibility(View.VISIBLE);
                            storeAddressNext.setVisibility(View.VISIBLE);
                        }
                        //是否是自营店铺
                        storeSelf.setVisibility((store.selfSupport==1) ? View.VISIBLE : View.GONE);
                        //商品数据
                        goodsAdapter.updateData(store.storeGoodsRelationList);
                        // The new list replaces the goods from any earlier date range, followed by
                        // a full refresh.
                        goodsAdapter.notifyDataSetChanged();
                    }
                });
    }

    @OnClick({R.id.store_address_layout, R.id.store_call, R.id.store_timeslot})
    public void onViewClicked(View view) {
        // Each case reads store, which is assigned only once loadStoreInfo has succeeded.
        switch (view.getId()) {
            case R.id.store_address_layout:
                //地址
                if (TextUtils.isEmpty(store.address) || "2".equals(store.type) || store.latitude==0) {
                    return;
                }
                HouseMapDetailActivity.start(context, store.name, new LatLng(store.latitude, store.longitude));
                break;
            case R.id.store_call:
                //拨打电话
                String phone = store.storeMobile;
                if (TextUtils.isEmpty(phone)) {
                    return;
                }
                // The number is shown in a confirmation dialog first, and only onConfirm starts
                // the dial intent.
                CommonDialog.create(context)
                        .showWithoutSubTitle(phone, "", context.getResources().getString(R.string.lcm_call_phone),
                                context.getResources().getString(R.string.ca_confirm_call), false,
                                new CommonDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // ACTION_DIAL opens the dialer with the number filled in;
                                        // the user still places the call.
                                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }

                                    @Override
                                    public void cancel() {
                                    }
                                });
                break;
            case R.id.store_timeslot:
                //选择时间
                DateRangePicker.create(context).show(startDate, endDate, new DateRangePicker.OnDateRangeSelectedListener() {
                    @Override
                    public void onDateRangeSelected(Calendar startItem, Calendar endItem) {
                        startDate = startItem;
                        endDate = endItem;
                        storeTimeslot.setDateRange(startDate, endDate);
                        loadData();
                    }
                });
                break;
        }
    }

}
