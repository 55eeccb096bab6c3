/*
 * Connects InviteVisitorsListActivity's list, empty layout and two text views to views found under
 * the source view, and routes both text views' clicks to the activity's shared onClick. unbind
 * clears every field and both listeners. Each required lookup throws if its id is missing from the
 * layout, and the error text names the field or method it was bound for.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class InviteVisitorsListActivity_ViewBinding implements Unbinder {
    private InviteVisitorsListActivity target;

    private View viewAddVisitor;
    private View viewSure;

    public InviteVisitorsListActivity_ViewBinding(final InviteVisitorsListActivity target, View source) {
        this.target = target;

        View view;
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", XRecyclerView.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        // A single lookup serves two bindings: the same view is cast to TextView for the field and
        // also receives the click listener.
        view = Utils.findRequiredView(source, R.id.tv_add_visitor, "field 'tv_add_visitor' and method 'onClick'");
        target.tv_add_visitor = Utils.castView(view, R.id.tv_add_visitor, "field 'tv_add_visitor'", TextView.class);
        viewAddVisitor = view;
        // The debouncing listener drops a click that arrives before the previous debounced click
        // has been handled, so quick repeated taps open the add screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The confirm view follows the same pattern. Both listeners pass the clicked view, so
        // onClick can tell the two apart by id.
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
        target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
        viewSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InviteVisitorsListActivity target = this.target;
        // Bindings can be cleared only once, and a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleView = null;
        target.ll_empty = null;
        target.tv_add_visitor = null;
        target.tv_sure = null;

        // Removing both listeners and dropping the view references means neither view keeps the
        // activity reachable after unbind.
        viewAddVisitor.setOnClickListener(null);
        viewAddVisitor = null;
        viewSure.setOnClickListener(null);
        viewSure = null;
    }
}
