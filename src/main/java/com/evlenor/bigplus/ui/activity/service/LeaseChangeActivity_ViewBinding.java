/*
 * Binds LeaseChangeActivity's list view from x_recycler_view and fails when binding if the layout
 * lacks it. unbind sets the field back to null, and the request callbacks check for that before
 * touching the list.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class LeaseChangeActivity_ViewBinding implements Unbinder {
    private LeaseChangeActivity target;

    public LeaseChangeActivity_ViewBinding(LeaseChangeActivity target, View source) {
        this.target = target;

        target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'xrecyclerview'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        LeaseChangeActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrecyclerview = null;
    }
}
