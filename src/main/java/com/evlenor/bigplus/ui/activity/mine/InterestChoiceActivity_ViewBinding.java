/*
 * Connects InterestChoiceActivity's ButterKnife fields and its add-tag click handler to views
 * found under the source view, and undoes this in unbind. A required lookup throws if its id is
 * missing from the layout.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class InterestChoiceActivity_ViewBinding implements Unbinder {
    private InterestChoiceActivity target;

    private View viewAddTag;

    public InterestChoiceActivity_ViewBinding(final InterestChoiceActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerSelected = Utils.findRequiredViewAsType(source, R.id.recycler_selected, "field 'recyclerSelected'", RecyclerView.class);
        target.recyclerUnselected = Utils.findRequiredViewAsType(source, R.id.recycler_unselected, "field 'recyclerUnselected'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.add_tag, "method 'onViewClicked'");
        viewAddTag = view;
        // The debouncing listener drops a click that arrives before the previous debounced click
        // has been handled, so a double tap opens the add screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        InterestChoiceActivity target = this.target;
        // Bindings can be cleared only once, and a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerSelected = null;
        target.recyclerUnselected = null;

        // Clearing the listener stops the add-tag view from keeping a reference to the activity.
        viewAddTag.setOnClickListener(null);
        viewAddTag = null;
    }
}
