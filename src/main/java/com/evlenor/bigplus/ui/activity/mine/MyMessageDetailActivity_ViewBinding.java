/*
 * Finds each view the message detail screen uses by id and stores it in that activity's fields.
 * Each lookup fails if a required view is missing or has another type. The evaluate button and the
 * guide phone row get debounced click listeners that both call onViewClicked, which tells them
 * apart by view id. unbind nulls every field and detaches both listeners, and it may run only
 * once. The activity's callbacks test mTVContent for null to learn that unbind has run.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.weiget.StarView;

public class MyMessageDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the bindings as already released.
     */
    private MyMessageDetailActivity target;

    /**
     * Kept only so unbind can detach the listeners of views that have no field, or whose field is
     * cleared first.
     */
    private View evaluateView;
    private View guidePhoneView;

    public MyMessageDetailActivity_ViewBinding(final MyMessageDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTVTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'mTVTitle'", TextView.class);
        target.mTVSource = Utils.findRequiredViewAsType(source, R.id.message_source, "field 'mTVSource'", TextView.class);
        target.mTVTime = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'mTVTime'", TextView.class);
        target.mTVContent = Utils.findRequiredViewAsType(source, R.id.message_content, "field 'mTVContent'", TextView.class);
        target.mLlBring = Utils.findRequiredViewAsType(source, R.id.ll_bring, "field 'mLlBring'", LinearLayout.class);
        target.mImgProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'mImgProfile'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        target.mStarComplex = Utils.findRequiredViewAsType(source, R.id.star_complex, "field 'mStarComplex'", StarView.class);
        // One lookup serves both as the mBtnEvaluate field and as a click source; castView checks
        // that it is a Button.
        view = Utils.findRequiredView(source, R.id.btn_evaluate, "field 'mBtnEvaluate' and method 'onViewClicked'");
        target.mBtnEvaluate = Utils.castView(view, R.id.btn_evaluate, "field 'mBtnEvaluate'", Button.class);
        evaluateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The phone row has no field in the activity; it is looked up only to attach the click
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_guide_phone, "method 'onViewClicked'");
        guidePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyMessageDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTVTitle = null;
        target.mTVSource = null;
        target.mTVTime = null;
        target.mTVContent = null;
        target.mLlBring = null;
        target.mImgProfile = null;
        target.mTvName = null;
        target.mTvType = null;
        target.mTvNum = null;
        target.mStarComplex = null;
        target.mBtnEvaluate = null;

        evaluateView.setOnClickListener(null);
        evaluateView = null;
        guidePhoneView.setOnClickListener(null);
        guidePhoneView = null;
    }
}
