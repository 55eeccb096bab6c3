/*
 * Butter Knife binding for PayErrorActivity that binds no fields, only the bt_success button,
 * whose debounced clicks are forwarded to the activity's onClick together with the clicked view.
 * unbind clears the target and detaches the listener; a second call throws IllegalStateException.
 */
package com.evlenor.bigplus.ui.activity.gift;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class PayErrorActivity_ViewBinding implements Unbinder {
    private PayErrorActivity target;
    private View clickSource;

    public PayErrorActivity_ViewBinding(PayErrorActivity target, View source) {
        this.target = target;

        clickSource = Utils.findRequiredView(source, R.id.bt_success, "method 'onClick'");
        clickSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passing the clicked view lets a single handler tell buttons apart by id.
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PayErrorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        clickSource.setOnClickListener(null);
        clickSource = null;
    }
}
