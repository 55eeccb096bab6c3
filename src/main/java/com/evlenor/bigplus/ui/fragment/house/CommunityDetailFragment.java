/*
 * Shows the community section of a house detail screen from two serializable arguments.
 * initViews() reads both entities, fills the carousel, and loads flex values from the local
 * HouseFlexValuesDao. It then has bindCommunityInfo() write the text fields and
 * setupHouseTypeList() decide whether the horizontal house-type list appears. Tapping a house type
 * requests its details through HouseApi and opens a HouseTypeDialog when the response list is not
 * empty. The address row opens a map only when the house has coordinates.
 */
package com.evlenor.bigplus.ui.fragment.house;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.house.NewHouseTypeAdapter;
import com.evlenor.bigplus.api.HouseApi;
import com.evlenor.bigplus.dao.cache.HouseFlexValuesDao;
import com.evlenor.bigplus.entity.house.CommunityDetailEntity;
import com.evlenor.bigplus.entity.house.HouseDetailEntity;
import com.evlenor.bigplus.entity.house.HouseTypeEntity;
import com.evlenor.bigplus.entity.others.HouseFlexValuesEntity;
import com.evlenor.bigplus.ui.activity.house.HouseMapDetailActivity;
import com.evlenor.bigplus.ui.base.BaseFragment;
import com.evlenor.bigplus.weiget.HouseCarouselView;
import com.evlenor.bigplus.weiget.HouseTypeDialog;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.widget.ExpandableTextView;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import io.reactivex.disposables.Disposable;

import java.util.Collection;
import java.util.List;

/** 门店详情 */
@SensorsDataFragmentTitle(title = "房源详情-门店")
@SensorsDataIgnoreTrackAppViewScreen
public class CommunityDetailFragment extends BaseFragment {

    @BindView(R.id.house_community_carousel)
    HouseCarouselView houseCommunityCarousel;
    @BindView(R.id.house_community_name)
    TextView houseCommunityName;
    @BindView(R.id.house_community_traffic)
    TextView houseCommunityTraffic;
    @BindView(R.id.house_community_restaurant)
    TextView houseCommunityRestaurant;
    @BindView(R.id.house_community_entertainment)
    TextView houseCommunityEntertainment;
    @BindView(R.id.house_community_shop)
    TextView houseCommunityShop;
    @BindView(R.id.house_community_other)
    TextView houseCommunityOther;
    @BindView(R.id.house_type_rcv)
    RecyclerView houseTypeRcv;
    @BindView(R.id.house_type_ll)
    LinearLayout houseTypeLl;
    @BindView(R.id.house_community_addr_iv)
    ImageView houseCommunityAddrIv;
    @BindView(R.id.house_community_addr)
    TextView houseCommunityAddr;
    @BindView(R.id.house_community_feature)
    ExpandableTextView houseCommunityFeature;
    /**
     * Both entities are set only in initViews(), from the arguments, and every later method
     * dereferences them directly, so they must be present before binding runs.
     */
    private CommunityDetailEntity   communityDetail;
    private HouseDetailEntity       houseDetail;
    private HouseTypeDialog         houseTypeDialog;
    /**
     * Loaded once in initViews() and passed to every HouseTypeDialog created on a tap.
     */
    List<HouseFlexValuesEntity> flexValues;

    public CommunityDetailFragment() {
    }

    /** 点击户型布局，查看户型数据 */
    private void onHouseTypeClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter was filled with houseDetail.transHouseTypeList, so the item at the tapped
        // position is a HouseTypeEntity.
        HouseTypeEntity houseTypeEntity = (HouseTypeEntity) adapter.getItem(position);
        requestHouseTypeDetail(houseTypeEntity);
    }

    /** 请求户型数据详情 */
    @SuppressLint("CheckResult")
    private void requestHouseTypeDetail(HouseTypeEntity houseTypeEntity) {
        // doOnSubscribe runs onRequestStarted when the request starts, and doFinally runs
        // showEmpty after completion, error or disposal. The fourth subscribe argument hands the
        // Disposable to onRequestFinished, and the tapped entity is captured so the dialog
        // receives it along with the data.
        HouseApi.INSTANCE.fetchHouseTypes(houseTypeEntity.id)
                .doOnSubscribe(disposable -> onRequestStarted(disposable))
                .doFinally(this::showEmpty)

                .subscribe(baseResponse -> onHouseTypeDataLoaded(houseTypeEntity, baseResponse), throwable -> {
                }, () -> {
                }, disposable -> onRequestFinished(disposable));
    }



    /** 绑定小区数据 */
    private void bindCommunityInfo() {
        houseCommunityName.setText(communityDetail.buildAlias);
        houseCommunityAddr.setText(communityDetail.buildAddr);
        // The map icon is hidden when either coordinate is exactly 0; for example, latitude 31.2
        // with longitude 0 hides it, and onViewClicked reads this visibility to gate the map.
        houseCommunityAddrIv.setVisibility(houseDetail.house.longitude == 0 || houseDetail.house.latitude == 0
                ? View.GONE : View.VISIBLE);
        // Each text below falls back to the same placeholder when its source value is null or
        // empty.
        if (!TextUtils.isEmpty(communityDetail.description)) {
            houseCommunityFeature.setText(communityDetail.description);
        }else {
            houseCommunityFeature.setText("更新中");
        }
        houseCommunityTraffic.setText(
                ObjectUtils.isNotEmpty(communityDetail.traffic) ? communityDetail.traffic : "更新中");
        houseCommunityRestaurant.setText(
                ObjectUtils.isNotEmpty(communityDetail.restaurant) ? communityDetail.restaurant : "更新中");
        houseCommunityEntertainment.setText(
                ObjectUtils.isNotEmpty(communityDetail.entertainment) ? communityDetail.entertainment :
                "更新中");
        houseCommunityShop.setText(
                ObjectUtils.isNotEmpty(communityDetail.shop) ? communityDetail.shop : "更新中");
        houseCommunityOther.setText(
                ObjectUtils.isNotEmpty(communityDetail.other) ? communityDetail.other : "更新中");
    }

    /** 初始化户型列表，仅当项目类型为 "02" 且有户型数据时显示 */
    private void setupHouseTypeList() {
        // TextUtils.equals tolerates null, so a null projectType hides the section just like any
        // other type code.
        if (TextUtils.equals("02", communityDetail.projectType)
                && ObjectUtils.isNotEmpty(houseDetail.transHouseTypeList)) {
            BaseQuickAdapter mAdapter = new NewHouseTypeAdapter();
            // The adapter, layout manager and item listener are created here on each initViews
            // call.
            houseTypeRcv.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
            houseTypeRcv.setAdapter(mAdapter);
            mAdapter.replaceData(houseDetail.transHouseTypeList);
            mAdapter.setOnItemClickListener(
                    (adapter, view, position) -> {
                        onHouseTypeClick(adapter, view, position);
                    });
            houseTypeLl.setVisibility(View.VISIBLE);
        } else {
            houseTypeLl.setVisibility(View.GONE);
        }
    }

    /** 请求户型信息 */
    private void onRequestStarted(Disposable disposable) throws Exception {
        hideLoading();
    }

    /** 获取户型信息成功后 */
    private void onHouseTypeDataLoaded(HouseTypeEntity houseTypeEntity, BaseResponse baseResponse) throws Exception {
        // A null or empty response list shows no dialog.
        if(ObjectUtils.isNotEmpty((Collection) baseResponse.data)) {
            // The raw response list is passed as is, together with the tapped entity and the flex
            // values loaded in initViews().
            houseTypeDialog = new HouseTypeDialog(mContext, (List) baseResponse.data,houseTypeEntity,
                    flexValues);
            houseTypeDialog.showDialog();
        }
    }

    /** 保存订阅 */
    private void onRequestFinished(Disposable disposable) throws Exception {
        // Hands the subscription to BaseFragment's addDisposable; this class keeps no other
        // reference to it.
        addDisposable(disposable);
    }

    /**
     * Left empty because everything this fragment shows comes from the arguments read in
     * initViews().
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void bindViews() {
    }

    @Override
    protected void initViews() {
        // The fragment must be created with arguments holding both entities, and the casts assume
        // exactly these types.
        houseDetail = (HouseDetailEntity) getArguments().getSerializable("house_detail_entity");
        communityDetail = (CommunityDetailEntity) getArguments().getSerializable("community_detail_entity");
        // The carousel and the dialogs use flex values queried under two different super codes,
        // each through a new DAO on the base fragment's database helper.
        List<HouseFlexValuesEntity> carouselFlexValues=new HouseFlexValuesDao(getDatabaseHelper()).queryBySuperCode("3000000");
        // The carousel gets the child fragment manager, the picture list, its flex values and a
        // starting index of 0.
        houseCommunityCarousel.setData(getChildFragmentManager(), communityDetail.pictureList,carouselFlexValues, 0);
        flexValues=new HouseFlexValuesDao(getDatabaseHelper()).queryBySuperCode("10000003");
        // Binding runs only after both entities are read, because both of the following methods
        // dereference them.
        bindCommunityInfo();
        setupHouseTypeList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_detail;
    }

    @OnClick(R.id.house_community_base_location_ll)
    public void onViewClicked() {
        // Reuses the icon's visibility as the coordinate check made in bindCommunityInfo, so zero
        // coordinates never reach LatLng, which takes latitude first.
        if (houseCommunityAddrIv.getVisibility() == View.VISIBLE) {
            HouseMapDetailActivity.start(mContext, houseDetail.house.buildName,
                    new LatLng(houseDetail.house.latitude, houseDetail.house.longitude));
        }

    }
}
