/*
 * Assigns GiftStoreActivity's annotated fields from views found under a root view, and sends taps
 * on the time slot, the address area and the call button to onViewClicked. The constructor does
 * all lookups at once. unbind clears the fields and click listeners again and may run only once
 * per binding.
 */
package com.evlenor.bigplus.ui.activity.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.weiget.TimeSlotView;
import com.evlenor.bigpluslib.widget.CircleImageView;
import com.evlenor.bigpluslib.widget.banner.Banner;

public class GiftStoreActivity_ViewBinding implements Unbinder {
    private GiftStoreActivity target;

    private View viewStoreTimeslot;
    private View viewStoreAddressLayout;
    private View viewStoreCall;

    /**
     * Each required lookup throws if the id is missing from source or the view has the wrong type,
     * so the layout must contain every id bound here.
     */
    public GiftStoreActivity_ViewBinding(final GiftStoreActivity target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.storeImg = Utils.findRequiredViewAsType(source, R.id.store_img, "field 'storeImg'", CircleImageView.class);
        target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
        target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
        target.storeSelf = Utils.findRequiredViewAsType(source, R.id.store_self, "field 'storeSelf'", TextView.class);
        target.storeAddressNext = Utils.findRequiredViewAsType(source, R.id.store_address_next, "field 'storeAddressNext'", ImageView.class);
        // The time slot is both a field and a click target, so it is found once and then cast. The
        // same View serves the field, the listener and unbind.
        viewStoreTimeslot = Utils.findRequiredView(source, R.id.store_timeslot, "field 'storeTimeslot' and method 'onViewClicked'");
        target.storeTimeslot = Utils.castView(viewStoreTimeslot, R.id.store_timeslot, "field 'storeTimeslot'", TimeSlotView.class);
        // The debouncing listener ignores further clicks until the current one has been posted
        // through, so a quick double tap reaches onViewClicked once.
        viewStoreTimeslot.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.storeRecycler = Utils.findRequiredViewAsType(source, R.id.store_recycler, "field 'storeRecycler'", RecyclerView.class);

        // The address layout and call button have no fields in the activity, so only their View is
        // kept here, for removing the listener in unbind.
        viewStoreAddressLayout = Utils.findRequiredView(source, R.id.store_address_layout, "method 'onViewClicked'");
        viewStoreAddressLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewStoreCall = Utils.findRequiredView(source, R.id.store_call, "method 'onViewClicked'");
        viewStoreCall.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GiftStoreActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.storeImg = null;
        target.storeName = null;
        target.storeAddress = null;
        target.storeSelf = null;
        target.storeAddressNext = null;
        target.storeTimeslot = null;
        target.storeRecycler = null;

        // Removing the listeners stops these views from keeping a reference to the activity after
        // unbinding.
        viewStoreTimeslot.setOnClickListener(null);
        viewStoreTimeslot = null;
        viewStoreAddressLayout.setOnClickListener(null);
        viewStoreAddressLayout = null;
        viewStoreCall.setOnClickListener(null);
        viewStoreCall = null;
    }
}
