/*
 * Connects GiftSpecialActivity's annotated fields to its layout. Each view is looked up by id in
 * the source view and cast to the field's type. The timeslot and back views get click listeners
 * that forward to onViewClicked. unbind reverses this only once: it clears the activity's fields
 * and the two listeners, and any later call throws IllegalStateException.
 */
package com.evlenor.bigplus.ui.activity.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.weiget.NestedScrollViewX;
import com.evlenor.bigplus.weiget.TimeSlotView;
import com.evlenor.bigpluslib.widget.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GiftSpecialActivity_ViewBinding implements Unbinder {
    private GiftSpecialActivity target;

    /**
     * These two views are kept so unbind can remove the click listeners set on them.
     */
    private View timeslotView;
    private View ivBackView;

    public GiftSpecialActivity_ViewBinding(final GiftSpecialActivity target, View source) {
        this.target = target;

        View view;
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // The description string names the field and the method, and it appears in the error
        // raised when the id is not found in the layout.
        view = Utils.findRequiredView(source, R.id.timeslot, "field 'timeslot' and method 'onViewClicked'");
        target.timeslot = Utils.castView(view, R.id.timeslot, "field 'timeslot'", TimeSlotView.class);
        timeslotView = view;
        // ButterKnife's debouncing listener suppresses rapid repeated clicks before forwarding to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollViewX.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GiftSpecialActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before anything else, so a second unbind reaches the check above and
        // throws.
        this.target = null;

        target.banner = null;
        target.timeslot = null;
        target.indicator = null;
        target.viewpager = null;
        target.scrollView = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.topView = null;

        // The listeners are removed so these views no longer refer back to the activity through
        // their anonymous listeners.
        timeslotView.setOnClickListener(null);
        timeslotView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
