/*
 * Binds IntroductionActivity's pager, the two guide layouts and the go button to views found under
 * the source view, and routes the button's click to onClick. unbind clears every field and the
 * listener. Each required lookup throws if its id is missing from the layout, and the error text
 * names the field or method.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class IntroductionActivity_ViewBinding implements Unbinder {
    private IntroductionActivity target;

    private View viewSplashBtnGo;

    public IntroductionActivity_ViewBinding(final IntroductionActivity target, View source) {
        this.target = target;

        View view;
        target.viewpager_guide = Utils.findRequiredViewAsType(source, R.id.viewpager_guide, "field 'viewpager_guide'", ViewPager.class);
        target.group_guide = Utils.findRequiredViewAsType(source, R.id.group_guide, "field 'group_guide'", RelativeLayout.class);
        target.ll_guide = Utils.findRequiredViewAsType(source, R.id.ll_guide, "field 'll_guide'", LinearLayout.class);
        // A single lookup serves two bindings: the same view is cast to Button for the field and
        // also receives the click listener.
        view = Utils.findRequiredView(source, R.id.splash_btn_go, "field 'splash_btn_go' and method 'onClick'");
        target.splash_btn_go = Utils.castView(view, R.id.splash_btn_go, "field 'splash_btn_go'", Button.class);
        viewSplashBtnGo = view;
        // The debouncing listener drops a click that arrives before the previous debounced click
        // has been handled, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed along so that onClick can switch on its id.
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IntroductionActivity target = this.target;
        // Bindings can be cleared only once, and a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager_guide = null;
        target.group_guide = null;
        target.ll_guide = null;
        target.splash_btn_go = null;

        // Removing the listener drops the button's reference to the activity before the field is
        // cleared.
        viewSplashBtnGo.setOnClickListener(null);
        viewSplashBtnGo = null;
    }
}
