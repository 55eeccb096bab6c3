/*
 * Connects InterestAuthActivity's recyclerView, tvHint and btnSure fields to their views when
 * constructed. It routes button clicks to onViewClicked through a debouncing listener, so rapid
 * repeat taps are dropped. unbind clears the fields and removes the click listener. Calling unbind
 * twice throws IllegalStateException because target is set to null on the first call.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class InterestAuthActivity_ViewBinding implements Unbinder {
    private InterestAuthActivity target;
    /**
     * Kept separately so unbind can still remove the click listener after target.btnSure is
     * cleared.
     */
    private View btnSureView;

    public InterestAuthActivity_ViewBinding(final InterestAuthActivity target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        // One lookup serves both the field and the click method, so a missing R.id.btnSure fails
        // with a message naming both.
        View view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
        btnSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every debounced click on the button is forwarded to onViewClicked, which checks
                // the id before submitting.
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        InterestAuthActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyclerView = null;
        target.tvHint = null;
        target.btnSure = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        btnSureView.setOnClickListener(null);
        btnSureView = null;
    }
}
