/*
 * Connects HouseDetailFragment to the views of its inflated layout, ButterKnife-style. The
 * constructor looks up each view by resource id under the given root and stores it, cast to the
 * expected widget type, in a field of the fragment. For eight clickable views it also keeps the
 * view privately and installs a listener that forwards each click to the fragment's single
 * onViewClicked method. unbind() reverses both steps. It must run exactly once, after construction
 * and before the views are dropped, because a second call throws.
 */
package com.evlenor.bigplus.ui.fragment.house;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

/**
 * Binds what HouseDetailFragment's @BindView and @OnClick annotations name; unbind() undoes it.
 */
public class HouseDetailFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in. It is kept so unbind() can clear them. unbind() sets it
     * to null, which is how a repeated unbind() is detected.
     */
    private HouseDetailFragment target;

    /**
     * Views with installed click listeners, kept only so unbind() can detach them. Four of these
     * also back fragment fields (houseBaseLocationLl, houseBaseActivityLl, mTvLookStore,
     * mTvMayLikeMore). The other four are bound for clicks only and have no fragment field.
     */
    private View flHouseFacilityView;
    private View houseBaseLocationLlView;
    private View houseBaseActivityLlView;
    private View houseDetailLocationLlView;
    private View houseDetailNaviView;
    private View houseDetailLocationIvView;
    private View tvLookStoreView;
    private View tvMayLikeMoreView;

    /**
     * The source must be the root that contains every listed id. A missing id, or a view of the
     * wrong class, makes the ButterKnife lookup throw an exception whose message includes the
     * quoted field or method description.
     */
    public HouseDetailFragment_ViewBinding(final HouseDetailFragment target, View source) {
        this.target = target;

        // Reused scratch variable holding each clickable view between lookup, cast and listener
        // registration.
        View view;
        // Assignments run top to bottom. If one lookup throws, the fields already assigned stay
        // set and no later field or listener is bound.
        target.houseDetailCarousel = Utils.findRequiredViewAsType(source, R.id.house_detail_carousel, "field 'houseDetailCarousel'", com.evlenor.bigplus.weiget.HouseCarouselView.class);
        target.specialActivityLl = Utils.findRequiredViewAsType(source, R.id.special_activity_ll, "field 'specialActivityLl'", android.widget.LinearLayout.class);
        target.activityPrice = Utils.findRequiredViewAsType(source, R.id.activity_price, "field 'activityPrice'", android.widget.TextView.class);
        target.activityDiscount = Utils.findRequiredViewAsType(source, R.id.activity_discount, "field 'activityDiscount'", android.widget.TextView.class);
        target.activityOriginPrice = Utils.findRequiredViewAsType(source, R.id.activity_origin_price, "field 'activityOriginPrice'", android.widget.TextView.class);
        target.activityTip = Utils.findRequiredViewAsType(source, R.id.activity_tip, "field 'activityTip'", android.widget.TextView.class);
        target.houseBaseTitle = Utils.findRequiredViewAsType(source, R.id.house_base_title, "field 'houseBaseTitle'", android.widget.TextView.class);
        target.houseBaseAmount = Utils.findRequiredViewAsType(source, R.id.house_base_amount, "field 'houseBaseAmount'", android.widget.TextView.class);
        target.houseBaseLocation = Utils.findRequiredViewAsType(source, R.id.house_base_location, "field 'houseBaseLocation'", android.widget.TextView.class);
        target.houseBaseLocationIv = Utils.findRequiredViewAsType(source, R.id.house_base_location_iv, "field 'houseBaseLocationIv'", android.widget.ImageView.class);
        // This view is looked up once and then cast separately, because it serves as both a field
        // and a click target. The description names both roles, so a lookup failure points at
        // either use.
        view = Utils.findRequiredView(source, R.id.house_base_location_ll, "field 'houseBaseLocationLl' and method 'onViewClicked'");
        target.houseBaseLocationLl = Utils.castView(view, R.id.house_base_location_ll, "field 'houseBaseLocationLl'", android.widget.LinearLayout.class);
        // Kept so unbind() can clear this view's listener even after the fragment field has been
        // nulled.
        houseBaseLocationLlView = view;
        // ButterKnife's debouncing listener ignores a click while an earlier click from any
        // debouncing listener is still pending on the main thread. This stops a rapid double tap
        // from calling onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every bound click goes to the same fragment method with the clicked view. The
                // fragment therefore has to tell the sources apart by view id.
                target.onViewClicked(clicked);
            }
        });
        target.houseBaseRoomType = Utils.findRequiredViewAsType(source, R.id.house_base_room_type, "field 'houseBaseRoomType'", android.widget.TextView.class);
        target.houseBaseRoomArea = Utils.findRequiredViewAsType(source, R.id.house_base_room_area, "field 'houseBaseRoomArea'", android.widget.TextView.class);
        target.houseBaseRentEntire = Utils.findRequiredViewAsType(source, R.id.house_base_rent_entire, "field 'houseBaseRentEntire'", android.widget.TextView.class);
        target.houseBaseRentShare = Utils.findRequiredViewAsType(source, R.id.house_base_rent_share, "field 'houseBaseRentShare'", android.widget.TextView.class);
        // Same pattern as the location row: the activity row is both a fragment field and a click
        // source.
        view = Utils.findRequiredView(source, R.id.house_base_activity_ll, "field 'houseBaseActivityLl' and method 'onViewClicked'");
        target.houseBaseActivityLl = Utils.castView(view, R.id.house_base_activity_ll, "field 'houseBaseActivityLl'", android.widget.LinearLayout.class);
        houseBaseActivityLlView = view;
        // Debounced listener that sends activity-row clicks to the shared handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.houseBaseActivityName = Utils.findRequiredViewAsType(source, R.id.house_base_activity_name, "field 'houseBaseActivityName'", android.widget.TextView.class);
        target.houseBaseActivitySubName = Utils.findRequiredViewAsType(source, R.id.house_base_activity_sub_name, "field 'houseBaseActivitySubName'", android.widget.TextView.class);
        target.houseBaseActivityTime = Utils.findRequiredViewAsType(source, R.id.house_base_activity_time, "field 'houseBaseActivityTime'", android.widget.TextView.class);
        target.houseActivityRuleDetails = Utils.findRequiredViewAsType(source, R.id.house_activity_rule_details, "field 'houseActivityRuleDetails'", android.widget.TextView.class);
        target.houseActivityRule = Utils.findRequiredViewAsType(source, R.id.house_activity_rule, "field 'houseActivityRule'", android.widget.TextView.class);
        // ExpandableTextView comes from a separate library package. The layout view with this id
        // must be that class or a subclass, or the lookup throws.
        target.houseDetailFeature = Utils.findRequiredViewAsType(source, R.id.house_detail_feature, "field 'houseDetailFeature'", com.evlenor.bigpluslib.widget.ExpandableTextView.class);
        target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.mTagFlowLayout, "field 'mTagFlowLayout'", com.evlenor.bigplus.weiget.FlowLayout.class);
        target.mStoreTitle = Utils.findRequiredViewAsType(source, R.id.store_title, "field 'mStoreTitle'", android.widget.TextView.class);
        target.houseDetailFacilityRcv = Utils.findRequiredViewAsType(source, R.id.house_detail_facility_rcv, "field 'houseDetailFacilityRcv'", androidx.recyclerview.widget.RecyclerView.class);
        target.houseTypeRcv = Utils.findRequiredViewAsType(source, R.id.house_type_rcv, "field 'houseTypeRcv'", androidx.recyclerview.widget.RecyclerView.class);
        target.houseDetailRoomRecyclerview = Utils.findRequiredViewAsType(source, R.id.house_detail_room_recyclerview, "field 'houseDetailRoomRecyclerview'", androidx.recyclerview.widget.RecyclerView.class);
        target.houseDetailRoomLl = Utils.findRequiredViewAsType(source, R.id.house_detail_room_ll, "field 'houseDetailRoomLl'", android.widget.LinearLayout.class);
        target.houseDetailLocation = Utils.findRequiredViewAsType(source, R.id.house_detail_location, "field 'houseDetailLocation'", android.widget.TextView.class);
        target.houseDetailTraffic = Utils.findRequiredViewAsType(source, R.id.house_detail_traffic, "field 'houseDetailTraffic'", android.widget.TextView.class);
        target.houseDetailMapWebview = Utils.findRequiredViewAsType(source, R.id.house_detail_map_webview, "field 'houseDetailMapWebview'", android.webkit.WebView.class);
        // This container is bound as a plain field without a listener. Navigation clicks are
        // instead wired to the separate house_detail_navi id further down.
        target.houseDetailNaviLl = Utils.findRequiredViewAsType(source, R.id.house_detail_navi_ll, "field 'houseDetailNaviLl'", android.widget.LinearLayout.class);
        target.houseDetailTrafficLl = Utils.findRequiredViewAsType(source, R.id.house_detail_traffic_ll, "field 'houseDetailTrafficLl'", android.widget.LinearLayout.class);
        target.llLabelExpandCollapse = Utils.findRequiredViewAsType(source, R.id.ll_label_expand_collapse, "field 'llLabelExpandCollapse'", android.widget.LinearLayout.class);
        target.houseServiceHlv = Utils.findRequiredViewAsType(source, R.id.house_service_hlv, "field 'houseServiceHlv'", androidx.recyclerview.widget.RecyclerView.class);
        target.labelExpandCollapse = Utils.findRequiredViewAsType(source, R.id.label_expand_collapse, "field 'labelExpandCollapse'", android.widget.TextView.class);
        target.mLlTagLayout = Utils.findRequiredViewAsType(source, R.id.ll_tag_layout, "field 'mLlTagLayout'", android.widget.LinearLayout.class);
        target.mTvMayLikeTitle = Utils.findRequiredViewAsType(source, R.id.tvMayLikeTitle, "field 'mTvMayLikeTitle'", android.widget.TextView.class);
        // Field name and layout id differ here. The field houseTypeLl is filled from
        // R.id.rlMayLike, and that view must be a LinearLayout.
        target.houseTypeLl = Utils.findRequiredViewAsType(source, R.id.rlMayLike, "field 'houseTypeLl'", android.widget.LinearLayout.class);
        // The look-store text is both a fragment field and a click source, handled the same way as
        // the rows above.
        view = Utils.findRequiredView(source, R.id.tv_look_store, "field 'mTvLookStore' and method 'onViewClicked'");
        target.mTvLookStore = Utils.castView(view, R.id.tv_look_store, "field 'mTvLookStore'", android.widget.TextView.class);
        tvLookStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'mIvBack'", android.widget.ImageView.class);
        target.mIvLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'mIvLike'", android.widget.ImageView.class);
        target.mIvShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'mIvShare'", android.widget.ImageView.class);
        // Bound with the base View class, so any widget type under R.id.line satisfies the cast.
        target.mTitleLine = Utils.findRequiredViewAsType(source, R.id.line, "field 'mTitleLine'", android.view.View.class);
        target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.llStoreTitle, "field 'mLlTitleBar'", android.widget.LinearLayout.class);
        // The scroll container is the project's own NestedScrollViewX class. A standard scroll
        // view with this id would fail the type check.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", com.evlenor.bigplus.weiget.NestedScrollViewX.class);
        target.mLlHouseKeeper = Utils.findRequiredViewAsType(source, R.id.llHouseKeeper, "field 'mLlHouseKeeper'", android.widget.LinearLayout.class);
        target.mLlHouseFacility = Utils.findRequiredViewAsType(source, R.id.llHouseFacility, "field 'mLlHouseFacility'", android.widget.LinearLayout.class);
        target.mTvNoService = Utils.findRequiredViewAsType(source, R.id.tvNoService, "field 'mTvNoService'", android.widget.TextView.class);
        target.mTvNoFacility = Utils.findRequiredViewAsType(source, R.id.tvNoFacility, "field 'mTvNoFacility'", android.widget.TextView.class);
        // The "more" link beside the may-like title is bound as a field and as a click source.
        view = Utils.findRequiredView(source, R.id.tvMayLikeMore, "field 'mTvMayLikeMore' and method 'onViewClicked'");
        target.mTvMayLikeMore = Utils.castView(view, R.id.tvMayLikeMore, "field 'mTvMayLikeMore'", android.widget.TextView.class);
        tvMayLikeMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvMayLikeTitleEn = Utils.findRequiredViewAsType(source, R.id.tvMayLikeTitleEn, "field 'mTvMayLikeTitleEn'", android.widget.TextView.class);
        target.mIvHouseKeeperAvatar = Utils.findRequiredViewAsType(source, R.id.ivHouseKeeperAvatar, "field 'mIvHouseKeeperAvatar'", android.widget.ImageView.class);
        target.mTvHouseKeeperName = Utils.findRequiredViewAsType(source, R.id.tvHouseKeeperName, "field 'mTvHouseKeeperName'", android.widget.TextView.class);
        // Bound only for its click. The description names just the method, and the view is
        // reachable afterwards only through flHouseFacilityView.
        view = Utils.findRequiredView(source, R.id.fl_house_facility, "method 'onViewClicked'");
        flHouseFacilityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Click-only binding for the detail location row. The fragment has no field for it.
        view = Utils.findRequiredView(source, R.id.house_detail_location_ll, "method 'onViewClicked'");
        houseDetailLocationLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Click-only binding. This id is distinct from house_detail_navi_ll, which is bound above
        // without a listener.
        view = Utils.findRequiredView(source, R.id.house_detail_navi, "method 'onViewClicked'");
        houseDetailNaviView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Last click-only binding. After this returns, all eight listener views are stored for
        // unbind().
        view = Utils.findRequiredView(source, R.id.house_detail_location_iv, "method 'onViewClicked'");
        houseDetailLocationIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local first, so it can be cleared before the remaining work
        // while the fragment stays reachable.
        HouseDetailFragment target = this.target;
        // A second call finds target already null and throws, so callers must not unbind twice or
        // unbind a binding that failed during construction.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views are touched. If a later step throws, the binding still counts
        // as cleared.
        this.target = null;

        // Every fragment field set by the constructor is nulled here. Fragment code that reads
        // these fields after unbind() will see null instead of views from a destroyed layout.
        target.houseDetailCarousel = null;
        target.specialActivityLl = null;
        target.activityPrice = null;
        target.activityDiscount = null;
        target.activityOriginPrice = null;
        target.activityTip = null;
        target.houseBaseTitle = null;
        target.houseBaseAmount = null;
        target.houseBaseLocation = null;
        target.houseBaseLocationIv = null;
        target.houseBaseLocationLl = null;
        target.houseBaseRoomType = null;
        target.houseBaseRoomArea = null;
        target.houseBaseRentEntire = null;
        target.houseBaseRentShare = null;
        target.houseBaseActivityLl = null;
        target.houseBaseActivityName = null;
        target.houseBaseActivitySubName = null;
        target.houseBaseActivityTime = null;
        target.houseActivityRuleDetails = null;
        target.houseActivityRule = null;
        target.houseDetailFeature = null;
        target.mTagFlowLayout = null;
        target.mStoreTitle = null;
        target.houseDetailFacilityRcv = null;
        target.houseTypeRcv = null;
        target.houseDetailRoomRecyclerview = null;
        target.houseDetailRoomLl = null;
        target.houseDetailLocation = null;
        target.houseDetailTraffic = null;
        target.houseDetailMapWebview = null;
        target.houseDetailNaviLl = null;
        target.houseDetailTrafficLl = null;
        target.llLabelExpandCollapse = null;
        target.houseServiceHlv = null;
        target.labelExpandCollapse = null;
        target.mLlTagLayout = null;
        target.mTvMayLikeTitle = null;
        target.houseTypeLl = null;
        target.mTvLookStore = null;
        target.mIvBack = null;
        target.mIvLike = null;
        target.mIvShare = null;
        target.mTitleLine = null;
        target.mLlTitleBar = null;
        target.mScrollView = null;
        target.mLlHouseKeeper = null;
        target.mLlHouseFacility = null;
        target.mTvNoService = null;
        target.mTvNoFacility = null;
        target.mTvMayLikeMore = null;
        target.mTvMayLikeTitleEn = null;
        target.mIvHouseKeeperAvatar = null;
        target.mTvHouseKeeperName = null;

        // Each listener is detached before its reference is dropped. The anonymous listeners
        // capture the fragment, so leaving them attached would let a retained view keep the
        // fragment reachable.
        flHouseFacilityView.setOnClickListener(null);
        flHouseFacilityView = null;
        houseBaseLocationLlView.setOnClickListener(null);
        houseBaseLocationLlView = null;
        houseBaseActivityLlView.setOnClickListener(null);
        houseBaseActivityLlView = null;
        houseDetailLocationLlView.setOnClickListener(null);
        houseDetailLocationLlView = null;
        houseDetailNaviView.setOnClickListener(null);
        houseDetailNaviView = null;
        houseDetailLocationIvView.setOnClickListener(null);
        houseDetailLocationIvView = null;
        // Detached like the others. The order of these pairs does not matter, since each view is
        // handled independently.
        tvLookStoreView.setOnClickListener(null);
        tvLookStoreView = null;
        // Last listener removed. No reference to the fragment or its views remains in this binding
        // afterward.
        tvMayLikeMoreView.setOnClickListener(null);
        tvMayLikeMoreView = null;
    }
}
