/*
 * Connects OrderActivity's annotated fields to the views in its layout and routes clicks on the
 * back button and the right title to onViewClicked through debouncing listeners, which drop rapid
 * repeated taps. The constructor looks up each view by id and fails if one is absent. unbind
 * detaches the listeners, nulls the fields and may be called only once.
 */
package com.evlenor.bigplus.ui.order;

import android.view.View;
import android.widget.TextView;

import androidx.legacy.widget.Space;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderActivity_ViewBinding implements Unbinder {
    private OrderActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View view2131298696;
    private View view2131297145;

    public OrderActivity_ViewBinding(final OrderActivity target, View source) {
        this.target = target;

        View view;
        target.mTVTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTVTitleCenter'", TextView.class);
        // The right title is both a field and a click source, so it is found as a plain View first
        // and cast afterwards.
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTVTitleRight' and method 'onViewClicked'");
        target.mTVTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTVTitleRight'", TextView.class);
        view2131298696 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mHoldView = Utils.findRequiredViewAsType(source, R.id.hold_view, "field 'mHoldView'", Space.class);
        // The back button gets only a listener; it has no field in the activity.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        view2131297145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mTVTitleCenter = null;
        target.mTVTitleRight = null;
        target.mMagicIndicator = null;
        // Once this is null, OrderActivity's tab subscription ignores incoming tab events.
        target.mViewPager = null;
        target.mHoldView = null;

        view2131298696.setOnClickListener(null);
        view2131298696 = null;
        view2131297145.setOnClickListener(null);
        view2131297145 = null;
    }
}
