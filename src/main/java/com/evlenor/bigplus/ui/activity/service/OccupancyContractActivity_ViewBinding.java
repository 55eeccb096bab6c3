/*
 * Connects the activity's mXRecyclerView field to the XRecyclerView with id xrecyclerview inside
 * the given root view, and sets it back to null on unbind. unbind clears the stored target, so a
 * second call throws IllegalStateException.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OccupancyContractActivity_ViewBinding implements Unbinder {
    private OccupancyContractActivity target;

    public OccupancyContractActivity_ViewBinding(OccupancyContractActivity target, View source) {
        this.target = target;

        target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'mXRecyclerView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        OccupancyContractActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mXRecyclerView = null;
    }
}
