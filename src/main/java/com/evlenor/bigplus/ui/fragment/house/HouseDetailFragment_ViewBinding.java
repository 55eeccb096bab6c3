package com.evlenor.bigplus.ui.fragment.house;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.weiget.FlowLayout;
import com.evlenor.bigplus.weiget.HouseCarouselView;
import com.evlenor.bigplus.weiget.NestedScrollViewX;
import com.evlenor.bigpluslib.widget.ExpandableTextView;

/**
 * Binds the views of one HouseDetailFragment layout to its fields and routes eight clickable views
 * to target.onViewClicked. One instance serves one source view tree and can be unbound exactly
 * once.
 */
public class HouseDetailFragment_ViewBinding implements Unbinder {
  private HouseDetailFragment target;

  /**
   * These view fields exist only to detach the click listeners in unbind(). Three of the clickable
   * views (fl_fav and the car, library and hospital navi items) have no field on the fragment, so
   * this is the only reference to them.
   */
  private View viewHouseBaseActivityLl;

  private View viewHouseBaseLocationLl;

  private View viewFav;

  private View viewLookStore;

  private View viewMayLikeMore;

  private View viewNaviCar;

  private View viewNaviLibrary;

  private View viewNaviHospital;

  /**
   * Every lookup is required. A missing id or a view of the wrong class throws here, and the
   * quoted description names the field or method in that error. Any layout that inflates this
   * fragment must therefore contain all of these ids, even if they are hidden.
   */
  public HouseDetailFragment_ViewBinding(final HouseDetailFragment target, View source) {
    this.target = target;

    View view;
    target.houseDetailCarousel = Utils.findRequiredViewAsType(source, R.id.house_detail_carousel, "field 'houseDetailCarousel'", HouseCarouselView.class);
    target.specialActivityLl = Utils.findRequiredViewAsType(source, R.id.special_activity_ll, "field 'specialActivityLl'", LinearLayout.class);
    target.activityPrice = Utils.findRequiredViewAsType(source, R.id.activity_price, "field 'activityPrice'", TextView.class);
    target.activityDiscount = Utils.findRequiredViewAsType(source, R.id.activity_discount, "field 'activityDiscount'", TextView.class);
    target.activityOriginPrice = Utils.findRequiredViewAsType(source, R.id.activity_origin_price, "field 'activityOriginPrice'", TextView.class);
    target.activityTip = Utils.findRequiredViewAsType(source, R.id.activity_tip, "field 'activityTip'", TextView.class);
    target.houseBaseTitle = Utils.findRequiredViewAsType(source, R.id.house_base_title, "field 'houseBaseTitle'", TextView.class);
    target.houseBaseAmount = Utils.findRequiredViewAsType(source, R.id.house_base_amount, "field 'houseBaseAmount'", TextView.class);
    target.houseBaseRentShare = Utils.findRequiredViewAsType(source, R.id.house_base_rent_share, "field 'houseBaseRentShare'", TextView.class);
    target.houseBaseRentEntire = Utils.findRequiredViewAsType(source, R.id.house_base_rent_entire, "field 'houseBaseRentEntire'", TextView.class);
    target.houseBaseLocation = Utils.findRequiredViewAsType(source, R.id.house_base_location, "field 'houseBaseLocation'", TextView.class);
    target.houseBaseLocationIv = Utils.findRequiredViewAsType(source, R.id.house_base_location_iv, "field 'houseBaseLocationIv'", ImageView.class);
    target.houseBaseRoomType = Utils.findRequiredViewAsType(source, R.id.house_base_room_type, "field 'houseBaseRoomType'", TextView.class);
    target.houseBaseRoomArea = Utils.findRequiredViewAsType(source, R.id.house_base_room_area, "field 'houseBaseRoomArea'", TextView.class);
    target.labelExpandCollapse = Utils.findRequiredViewAsType(source, R.id.label_expand_collapse, "field 'labelExpandCollapse'", TextView.class);
    target.llLabelExpandCollapse = Utils.findRequiredViewAsType(source, R.id.ll_label_expand_collapse, "field 'llLabelExpandCollapse'", LinearLayout.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flowlayout, "field 'mTagFlowLayout'", FlowLayout.class);
    // A single view can be both a field and a click target. It is looked up once, cast for the
    // field, and then kept in a local field so unbind can reach it without going through the
    // fragment.
    view = Utils.findRequiredView(source, R.id.house_base_location_ll, "field 'houseBaseLocationLl' and method 'onViewClicked'");
    target.houseBaseLocationLl = Utils.castView(view, R.id.house_base_location_ll, "field 'houseBaseLocationLl'", LinearLayout.class);
    viewHouseBaseLocationLl = view;
    // Each listener captures the final target parameter, so a view holding its listener keeps the
    // fragment reachable. unbind() removes the listeners to break that link.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share one handler, so onViewClicked must tell them apart by the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_base_activity_ll, "field 'houseBaseActivityLl' and method 'onViewClicked'");
    target.houseBaseActivityLl = Utils.castView(view, R.id.house_base_activity_ll, "field 'houseBaseActivityLl'", LinearLayout.class);
    viewHouseBaseActivityLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.houseBaseActivityName = Utils.findRequiredViewAsType(source, R.id.house_base_activity_name, "field 'houseBaseActivityName'", TextView.class);
    target.houseBaseActivitySubName = Utils.findRequiredViewAsType(source, R.id.house_base_activity_sub_name, "field 'houseBaseActivitySubName'", TextView.class);
    target.houseBaseActivityTime = Utils.findRequiredViewAsType(source, R.id.house_base_activity_time, "field 'houseBaseActivityTime'", TextView.class);
    target.houseDetailFeature = Utils.findRequiredViewAsType(source, R.id.house_detail_feature, "field 'houseDetailFeature'", ExpandableTextView.class);
    target.houseDetailFacilityRcv = Utils.findRequiredViewAsType(source, R.id.house_detail_facility_rcv, "field 'houseDetailFacilityRcv'", RecyclerView.class);
    target.houseDetailRoomLl = Utils.findRequiredViewAsType(source, R.id.house_detail_room_ll, "field 'houseDetailRoomLl'", LinearLayout.class);
    target.houseDetailNaviLl = Utils.findRequiredViewAsType(source, R.id.house_detail_navi_ll, "field 'houseDetailNaviLl'", LinearLayout.class);
    target.houseDetailRoomRecyclerview = Utils.findRequiredViewAsType(source, R.id.house_detail_room_recyclerview, "field 'houseDetailRoomRecyclerview'", RecyclerView.class);
    target.houseDetailMapWebview = Utils.findRequiredViewAsType(source, R.id.house_detail_map_webview, "field 'houseDetailMapWebview'", WebView.class);
    target.houseDetailLocation = Utils.findRequiredViewAsType(source, R.id.house_detail_location, "field 'houseDetailLocation'", TextView.class);
    target.houseDetailTrafficLl = Utils.findRequiredViewAsType(source, R.id.house_detail_traffic_ll, "field 'houseDetailTrafficLl'", LinearLayout.class);
    target.houseDetailTraffic = Utils.findRequiredViewAsType(source, R.id.house_detail_traffic, "field 'houseDetailTraffic'", TextView.class);
    target.houseActivityRule = Utils.findRequiredViewAsType(source, R.id.house_activity_rule, "field 'houseActivityRule'", TextView.class);
    target.houseActivityRuleDetails = Utils.findRequiredViewAsType(source, R.id.house_activity_rule_details, "field 'houseActivityRuleDetails'", TextView.class);
    target.mLlHouseKeeper = Utils.findRequiredViewAsType(source, R.id.ll_houseKeeper, "field 'mLlHouseKeeper'", LinearLayout.class);
    target.mIvHouseKeeperAvatar = Utils.findRequiredViewAsType(source, R.id.iv_house_keeper_avatar, "field 'mIvHouseKeeperAvatar'", ImageView.class);
    target.mTvHouseKeeperName = Utils.findRequiredViewAsType(source, R.id.tv_house_keeper_name, "field 'mTvHouseKeeperName'", TextView.class);
    target.mTvNoService = Utils.findRequiredViewAsType(source, R.id.tv_no_service, "field 'mTvNoService'", TextView.class);
    target.houseServiceHlv = Utils.findRequiredViewAsType(source, R.id.house_service_hlv, "field 'houseServiceHlv'", RecyclerView.class);
    target.houseTypeLl = Utils.findRequiredViewAsType(source, R.id.house_type_ll, "field 'houseTypeLl'", LinearLayout.class);
    target.mLlHouseFacility = Utils.findRequiredViewAsType(source, R.id.ll_houseFacility, "field 'mLlHouseFacility'", LinearLayout.class);
    target.mTvNoFacility = Utils.findRequiredViewAsType(source, R.id.tv_no_facility, "field 'mTvNoFacility'", TextView.class);
    target.houseTypeRcv = Utils.findRequiredViewAsType(source, R.id.house_type_rcv, "field 'houseTypeRcv'", RecyclerView.class);
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_titleBar, "field 'mLlTitleBar'", LinearLayout.class);
    target.mLlTagLayout = Utils.findRequiredViewAsType(source, R.id.ll_tagLayout, "field 'mLlTagLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_lookStore, "field 'mTvLookStore' and method 'onViewClicked'");
    target.mTvLookStore = Utils.castView(view, R.id.tv_lookStore, "field 'mTvLookStore'", TextView.class);
    viewLookStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mStoreTitle = Utils.findRequiredViewAsType(source, R.id.store_title, "field 'mStoreTitle'", TextView.class);
    target.mIvLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'mIvLike'", ImageView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    // mTitleLine is bound as a plain View, so no type check is done on it. Any view class with
    // this id is accepted.
    target.mTitleLine = Utils.findRequiredView(source, R.id.title_line, "field 'mTitleLine'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollViewX.class);
    view = Utils.findRequiredView(source, R.id.tv_mayLikeMore, "field 'mTvMayLikeMore' and method 'onViewClicked'");
    target.mTvMayLikeMore = Utils.castView(view, R.id.tv_mayLikeMore, "field 'mTvMayLikeMore'", TextView.class);
    viewMayLikeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMayLikeTitle = Utils.findRequiredViewAsType(source, R.id.tv_mayLikeTitle, "field 'mTvMayLikeTitle'", TextView.class);
    target.mTvMayLikeTitleEn = Utils.findRequiredViewAsType(source, R.id.tv_mayLikeTitleEn, "field 'mTvMayLikeTitleEn'", TextView.class);
    // This binds a listener only; the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.fl_fav, "method 'onViewClicked'");
    viewFav = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_detail_navi_car, "method 'onViewClicked'");
    viewNaviCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_detail_navi_library, "method 'onViewClicked'");
    viewNaviLibrary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_detail_navi_hospital, "method 'onViewClicked'");
    viewNaviHospital = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases every view reference taken in the constructor so the fragment does not hold a
   * destroyed view tree.
   */
  @Override
  public void unbind() {
    HouseDetailFragment target = this.target;
    // A second call finds target already null and fails fast, rather than calling
    // setOnClickListener on the view fields that were cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field is touched. If a later line throws, a retry still hits
    // the guard above instead of running the cleanup twice.
    this.target = null;

    // Every field set in the constructor must be nulled here. A field that is added there but not
    // here keeps its view alive after unbind.
    target.houseDetailCarousel = null;
    target.specialActivityLl = null;
    target.activityPrice = null;
    target.activityDiscount = null;
    target.activityOriginPrice = null;
    target.activityTip = null;
    target.houseBaseTitle = null;
    target.houseBaseAmount = null;
    target.houseBaseRentShare = null;
    target.houseBaseRentEntire = null;
    target.houseBaseLocation = null;
    target.houseBaseLocationIv = null;
    target.houseBaseRoomType = null;
    target.houseBaseRoomArea = null;
    target.labelExpandCollapse = null;
    target.llLabelExpandCollapse = null;
    target.mTagFlowLayout = null;
    target.houseBaseLocationLl = null;
    target.houseBaseActivityLl = null;
    target.houseBaseActivityName = null;
    target.houseBaseActivitySubName = null;
    target.houseBaseActivityTime = null;
    target.houseDetailFeature = null;
    target.houseDetailFacilityRcv = null;
    target.houseDetailRoomLl = null;
    target.houseDetailNaviLl = null;
    target.houseDetailRoomRecyclerview = null;
    target.houseDetailMapWebview = null;
    target.houseDetailLocation = null;
    target.houseDetailTrafficLl = null;
    target.houseDetailTraffic = null;
    target.houseActivityRule = null;
    target.houseActivityRuleDetails = null;
    target.mLlHouseKeeper = null;
    target.mIvHouseKeeperAvatar = null;
    target.mTvHouseKeeperName = null;
    target.mTvNoService = null;
    target.houseServiceHlv = null;
    target.houseTypeLl = null;
    target.mLlHouseFacility = null;
    target.mTvNoFacility = null;
    target.houseTypeRcv = null;
    target.mLlTitleBar = null;
    target.mLlTagLayout = null;
    target.mTvLookStore = null;
    target.mIvBack = null;
    target.mStoreTitle = null;
    target.mIvLike = null;
    target.mIvShare = null;
    target.mTitleLine = null;
    target.mScrollView = null;
    target.mTvMayLikeMore = null;
    target.mTvMayLikeTitle = null;
    target.mTvMayLikeTitleEn = null;

    // The listeners are cleared through the stored views, not the fragment fields, which are
    // already null at this point and in some cases never existed.
    viewHouseBaseLocationLl.setOnClickListener(null);
    viewHouseBaseLocationLl = null;
    viewHouseBaseActivityLl.setOnClickListener(null);
    viewHouseBaseActivityLl = null;
    viewLookStore.setOnClickListener(null);
    viewLookStore = null;
    viewMayLikeMore.setOnClickListener(null);
    viewMayLikeMore = null;
    viewFav.setOnClickListener(null);
    viewFav = null;
    viewNaviCar.setOnClickListener(null);
    viewNaviCar = null;
    viewNaviLibrary.setOnClickListener(null);
    viewNaviLibrary = null;
    viewNaviHospital.setOnClickListener(null);
    viewNaviHospital = null;
  }
}
