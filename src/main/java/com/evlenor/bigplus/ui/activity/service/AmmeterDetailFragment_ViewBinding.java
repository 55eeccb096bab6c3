/*
 * Assigns the XRecyclerView of the list layout to AmmeterDetailFragment's xrecyclerview, failing
 * if the id is missing or of another type. unbind sets it back to null, and the fragment's
 * response callbacks check for that before touching the list.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AmmeterDetailFragment_ViewBinding implements Unbinder {
    private AmmeterDetailFragment target;

    public AmmeterDetailFragment_ViewBinding(AmmeterDetailFragment target, View source) {
        this.target = target;

        target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        AmmeterDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrecyclerview = null;
    }
}
