/*
 * Binds the title texts and the list of OnLineRepairActivity from the given root view, and routes
 * clicks on the right title text and the back icon to the activity's onClick. Both click listeners
 * are DebouncingOnClickListener, which ignores rapid repeated clicks. The clicked views are kept
 * in fields so that unbind can detach their listeners after clearing the activity's fields. A
 * second unbind throws IllegalStateException.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OnLineRepairActivity_ViewBinding implements Unbinder {
    private OnLineRepairActivity target;

    private View viewTitleRight;
    private View viewTitleBack;

    public OnLineRepairActivity_ViewBinding(final OnLineRepairActivity target, View source) {
        this.target = target;

        View view;
        target.mTVTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTVTitleCenter'", TextView.class);
        // The right title is looked up once as a plain View, so the same reference serves the
        // field cast, the click listener and unbind.
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTVTitleRight' and method 'onClick'");
        target.mTVTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTVTitleRight'", TextView.class);
        viewTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'mXRecyclerView'", XRecyclerView.class);
        // The back icon has no field in the activity; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
        viewTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        OnLineRepairActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTVTitleCenter = null;
        target.mTVTitleRight = null;
        target.mXRecyclerView = null;

        // Removing the listeners stops these views from calling into the activity after unbind.
        viewTitleRight.setOnClickListener(null);
        viewTitleRight = null;
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
    }
}
