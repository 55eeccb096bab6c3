/*
 * Finds the tab indicator and the view pager by id and stores them in the stored-card screen's
 * fields, failing if either is missing or has the wrong type. unbind nulls both fields and may run
 * only once; a second call throws because target is already null.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyStoredCardActivity_ViewBinding implements Unbinder {
    private MyStoredCardActivity target;

    public MyStoredCardActivity_ViewBinding(MyStoredCardActivity target, View source) {
        this.target = target;

        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyStoredCardActivity target = this.target;
        // The null target shows that unbind has already cleared the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMagicIndicator = null;
        target.mViewPager = null;
    }
}
