/*
 * Binds the single list view of InstallmentListActivity. The constructor looks up x_recycler_view
 * and fails if the layout lacks it. unbind nulls the field again, and the activity's null checks
 * then drop late replies.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class InstallmentListActivity_ViewBinding implements Unbinder {
    private InstallmentListActivity target;

    public InstallmentListActivity_ViewBinding(InstallmentListActivity target, View source) {
        this.target = target;

        target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'mXRecyclerView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        InstallmentListActivity target = this.target;
        // Only one unbind is allowed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mXRecyclerView = null;
    }
}
