/*
 * Binds three views of the splash layout onto SplashActivity fields and sends clicks on both the
 * image and the time text to the activity's single onClick, which has to tell them apart by the
 * view it receives. The constructor finds each required view in source and fails if one is missing
 * or of the wrong type. It keeps the two clickable views so unbind can detach their listeners, and
 * unbind may run only once.
 */
package com.evlenor.bigplus.ui.activity.others;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class SplashActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null afterwards marks the bindings as already
     * released.
     */
    private SplashActivity target;

    private View view2131298169;
    private View view2131298691;

    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.mIVSplash, "field 'mIVSplash' and method 'onClick'");
        target.mIVSplash = Utils.castView(view, R.id.mIVSplash, "field 'mIVSplash'", ImageView.class);
        view2131298169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llBottomIcon = Utils.findRequiredViewAsType(source, R.id.ll_bottom_icon, "field 'llBottomIcon'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.mTVTime, "field 'mTVTime' and method 'onClick'");
        target.mTVTime = Utils.castView(view, R.id.mTVTime, "field 'mTVTime'", TextView.class);
        view2131298691 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIVSplash = null;
        target.llBottomIcon = null;
        target.mTVTime = null;

        // Listeners are removed through the stored views because the target's fields were already
        // nulled above.
        view2131298169.setOnClickListener(null);
        view2131298169 = null;
        view2131298691.setOnClickListener(null);
        view2131298691 = null;
    }
}
