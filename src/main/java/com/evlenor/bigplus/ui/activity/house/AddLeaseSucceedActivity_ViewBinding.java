/*
 * Connects the two buttons of the lease-success screen to the activity's single onViewClicked
 * handler, and removes that link in unbind. The constructor keeps each button in a private field
 * so unbind can later detach its listener. unbind may run only once: the second call finds target
 * already null and throws.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.view.View;

import com.evlenor.bigplus.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddLeaseSucceedActivity_ViewBinding implements Unbinder {
    private AddLeaseSucceedActivity target;

    private View button1View;
    private View button2View;

    /**
     * Both buttons share one handler, so the handler can tell them apart only through the clicked
     * View it receives.
     */
    public AddLeaseSucceedActivity_ViewBinding(final AddLeaseSucceedActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.button1, "method 'onViewClicked'");
        button1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.button2, "method 'onViewClicked'");
        button2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        button1View.setOnClickListener(null);
        button1View = null;
        button2View.setOnClickListener(null);
        button2View = null;
    }
}
