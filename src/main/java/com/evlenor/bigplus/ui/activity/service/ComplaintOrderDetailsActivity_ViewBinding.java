/*
 * Looks up each view of the complaint order detail screen in the given root view and stores it in
 * the matching field of the activity. The constructor does all the lookups at once, and unbind()
 * sets every one of those fields back to null. Each lookup uses the library's required-view
 * helpers, which fail with an exception naming the field if the id is absent from the layout or
 * the view has a different type. So binding only works against a layout that contains all eleven
 * ids.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

/**
 * Holds the activity only between construction and unbind(), so after unbinding this object no
 * longer references the screen.
 */
public class ComplaintOrderDetailsActivity_ViewBinding implements Unbinder {
    private ComplaintOrderDetailsActivity target;

    public ComplaintOrderDetailsActivity_ViewBinding(ComplaintOrderDetailsActivity target, View source) {
        this.target = target;

        target.mTVOrderNumber = Utils.findRequiredViewAsType(source, R.id.mTVOrderNumber, "field 'mTVOrderNumber'", TextView.class);
        target.mTVComplaintTime = Utils.findRequiredViewAsType(source, R.id.mTVComplaintTime, "field 'mTVComplaintTime'", TextView.class);
        target.mTVComplaintType = Utils.findRequiredViewAsType(source, R.id.mTVComplaintType, "field 'mTVComplaintType'", TextView.class);
        target.mTVRemark = Utils.findRequiredViewAsType(source, R.id.mTVRemark, "field 'mTVRemark'", TextView.class);
        target.mRecyclerviewPictures = Utils.findRequiredViewAsType(source, R.id.mRecyclerviewPictures, "field 'mRecyclerviewPictures'", RecyclerView.class);
        // The field name and the id differ in casing (mRecyclerview vs mRecyclerView); the quoted
        // text used in error messages follows the field name.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerview'", RecyclerView.class);
        target.mLLorderelaborate = Utils.findRequiredViewAsType(source, R.id.mLLorderelaborate, "field 'mLLorderelaborate'", LinearLayout.class);
        target.mTVOrderElaborate = Utils.findRequiredViewAsType(source, R.id.mTVOrderElaborate, "field 'mTVOrderElaborate'", TextView.class);
        target.mLLOrderResult = Utils.findRequiredViewAsType(source, R.id.mLLOrderResult, "field 'mLLOrderResult'", LinearLayout.class);
        target.mTVOrderResult = Utils.findRequiredViewAsType(source, R.id.mTVOrderResult, "field 'mTVOrderResult'", TextView.class);
        // Only this view is bound as a plain View, so any view type in the layout is accepted for
        // it.
        target.mViewBottomLine = Utils.findRequiredView(source, R.id.mViewBottomLine, "field 'mViewBottomLine'");
    }

    @Override
    public void unbind() {
        ComplaintOrderDetailsActivity target = this.target;
        // target is cleared before the fields, so a second unbind() call reaches this check and
        // throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTVOrderNumber = null;
        target.mTVComplaintTime = null;
        target.mTVComplaintType = null;
        target.mTVRemark = null;
        target.mRecyclerviewPictures = null;
        target.mRecyclerview = null;
        target.mLLorderelaborate = null;
        target.mTVOrderElaborate = null;
        target.mLLOrderResult = null;
        target.mTVOrderResult = null;
        target.mViewBottomLine = null;
    }
}
