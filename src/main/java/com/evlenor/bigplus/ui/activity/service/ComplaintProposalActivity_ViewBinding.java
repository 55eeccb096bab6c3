/*
 * Binds the proposal list screen's title texts and list to fields of the activity and connects the
 * title-right and back views to its onClick method. Both click listeners are debouncing, so a
 * second tap is dropped until the main thread has handled the first one. The two clickable views
 * are kept in their own fields so that unbind() can remove their listeners after it nulls the
 * activity's fields. A second unbind() throws.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ComplaintProposalActivity_ViewBinding implements Unbinder {
    private ComplaintProposalActivity target;

    private View titleRightView;
    private View backView;

    public ComplaintProposalActivity_ViewBinding(ComplaintProposalActivity target, View source) {
        this.target = target;

        target.mTVTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTVTitleCenter'", TextView.class);
        // One lookup serves both the field and the click handler, so the same view is cast to
        // TextView and also given the listener.
        View view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTVTitleRight' and method 'onClick'");
        target.mTVTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTVTitleRight'", TextView.class);
        titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mXRecyclerView'", XRecyclerView.class);

        // The back button has no field in the activity; it is looked up only to attach the click
        // forwarder.
        view = Utils.findRequiredView(source, R.id.ib_title_left, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ComplaintProposalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTVTitleCenter = null;
        target.mTVTitleRight = null;
        target.mXRecyclerView = null;

        // Removing the listeners drops the references the anonymous classes hold to the activity,
        // so the views no longer reach it after unbinding.
        titleRightView.setOnClickListener(null);
        titleRightView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
