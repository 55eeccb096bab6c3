/*
 * Assigns the tab indicator and view pager of the detail layout to AmmeterDetailActivity's fields,
 * failing if either id is missing or holds another type. unbind nulls both fields and throws if
 * the bindings were already cleared.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AmmeterDetailActivity_ViewBinding implements Unbinder {
    private AmmeterDetailActivity target;

    public AmmeterDetailActivity_ViewBinding(AmmeterDetailActivity target, View source) {
        this.target = target;

        target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", MagicIndicator.class);
        target.tabViewpager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'tabViewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AmmeterDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;

        target.tabIndicator = null;
        target.tabViewpager = null;
    }
}
