/*
 * Attaches the activity's XRecyclerView, found by id in the given root view, to its field and sets
 * the field back to null on unbind. Once unbind has run, calling it again throws
 * IllegalStateException.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyAmmeterActivity_ViewBinding implements Unbinder {
    private MyAmmeterActivity target;

    public MyAmmeterActivity_ViewBinding(MyAmmeterActivity target, View source) {
        this.target = target;

        // Throws if no view with this id exists or the view is not an XRecyclerView.
        target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        MyAmmeterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrecyclerview = null;
    }
}
