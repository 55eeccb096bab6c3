/*
 * Connects InvalidFailSuccActivity to its layout. The constructor fills ivBackground and tvTips
 * and sends clicks on tv_close to onViewClicked, and unbind undoes both, once only. Every lookup
 * is required, so a layout without one of the three ids fails when binding.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class InvalidFailSuccActivity_ViewBinding implements Unbinder {
    private InvalidFailSuccActivity target;
    /**
     * Held only so unbind can remove the click listener.
     */
    private View closeView;

    public InvalidFailSuccActivity_ViewBinding(final InvalidFailSuccActivity target, View source) {
        this.target = target;

        View view;
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
        closeView = view;
        // The debouncing listener ignores a repeat tap that arrives before the first one has been
        // handled, so finish and the event post are not doubled by it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        InvalidFailSuccActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBackground = null;
        target.tvTips = null;

        // Removing the listener drops its reference to the activity.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
