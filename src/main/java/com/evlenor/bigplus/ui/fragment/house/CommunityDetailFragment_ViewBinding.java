/*
 * Connects CommunityDetailFragment's annotated fields to views in its inflated layout and forwards
 * taps on the address row to onViewClicked(). The constructor assigns each required view, cast to
 * its field's type, and then attaches a debouncing listener. unbind() reverses both steps and may
 * run only once per instance.
 */
package com.evlenor.bigplus.ui.fragment.house;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.weiget.HouseCarouselView;
import com.evlenor.bigpluslib.widget.ExpandableTextView;

/**
 * Created with the fragment as target and the root view as source; each findRequiredViewAsType
 * call throws if an id is missing or its view has a different type.
 */
public class CommunityDetailFragment_ViewBinding implements Unbinder {
    private CommunityDetailFragment target;

    /**
     * The address row has no field in the fragment; this reference exists only so unbind() can
     * remove its listener.
     */
    private View addressClickView;

    public CommunityDetailFragment_ViewBinding(final CommunityDetailFragment target, View source) {
        this.target = target;

        // Field assignments follow the fragment's @BindView order, and a failed lookup names the
        // quoted field in its message.
        target.houseCommunityCarousel = Utils.findRequiredViewAsType(source, R.id.house_community_carousel,
                "field 'houseCommunityCarousel'", HouseCarouselView.class);
        target.houseCommunityName = Utils.findRequiredViewAsType(source, R.id.house_community_name,
                "field 'houseCommunityName'", TextView.class);
        target.houseCommunityTraffic = Utils.findRequiredViewAsType(source, R.id.house_community_traffic,
                "field 'houseCommunityTraffic'", TextView.class);
        target.houseCommunityRestaurant = Utils.findRequiredViewAsType(source, R.id.house_community_restaurant,
                "field 'houseCommunityRestaurant'", TextView.class);
        target.houseCommunityEntertainment = Utils.findRequiredViewAsType(source, R.id.house_community_entertainment,
                "field 'houseCommunityEntertainment'", TextView.class);
        target.houseCommunityShop = Utils.findRequiredViewAsType(source, R.id.house_community_shop,
                "field 'houseCommunityShop'", TextView.class);
        target.houseCommunityOther = Utils.findRequiredViewAsType(source, R.id.house_community_other,
                "field 'houseCommunityOther'", TextView.class);
        target.houseTypeRcv = Utils.findRequiredViewAsType(source, R.id.house_type_rcv, "field 'houseTypeRcv'",
                RecyclerView.class);
        target.houseTypeLl = Utils.findRequiredViewAsType(source, R.id.house_type_ll, "field 'houseTypeLl'", LinearLayout.class);
        target.houseCommunityAddrIv = Utils.findRequiredViewAsType(source, R.id.house_community_addr_iv,
                "field 'houseCommunityAddrIv'", ImageView.class);
        target.houseCommunityAddr = Utils.findRequiredViewAsType(source, R.id.house_community_addr,
                "field 'houseCommunityAddr'", TextView.class);
        target.houseCommunityFeature = Utils.findRequiredViewAsType(source, R.id.house_community_feature,
                "field 'houseCommunityFeature'", ExpandableTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.house_community_base_location_ll, "method 'onViewClicked'");
        addressClickView = view;
        // The listener ignores the clicked view and calls onViewClicked(), which itself checks the
        // map icon's visibility before opening the map.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CommunityDetailFragment target = this.target;
        // target doubles as the bound flag and is cleared first, so a repeated call throws before
        // any field is touched.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the fragment drop its view references once the binding is
        // released.
        target.houseCommunityCarousel = null;
        target.houseCommunityName = null;
        target.houseCommunityTraffic = null;
        target.houseCommunityRestaurant = null;
        target.houseCommunityEntertainment = null;
        target.houseCommunityShop = null;
        target.houseCommunityOther = null;
        target.houseTypeRcv = null;
        target.houseTypeLl = null;
        target.houseCommunityAddrIv = null;
        target.houseCommunityAddr = null;
        target.houseCommunityFeature = null;

        // Removing the listener releases the anonymous class that still holds the final target
        // reference.
        addressClickView.setOnClickListener(null);
        addressClickView = null;
    }
}
