/*
 * Binds ChoiceStoredCardActivity's XRecyclerView field and forwards debounced clicks on the back
 * view to the activity's onClick. unbind clears the field and detaches that listener.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ChoiceStoredCardActivity_ViewBinding implements Unbinder {
    private ChoiceStoredCardActivity target;

    /**
     * Kept solely so unbind can reach the view and remove its listener.
     */
    private View viewBack;

    public ChoiceStoredCardActivity_ViewBinding(final ChoiceStoredCardActivity target, View source) {
        this.target = target;

        View view;
        target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.mXRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        ChoiceStoredCardActivity target = this.target;
        // Once cleared, target is null and any further unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mXRecyclerView = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
