/*
 * Connects RecommenderDetailActivity's list and add-project button to views under a given root
 * view and sends button clicks through a debouncing listener to onClick. unbind clears both fields
 * and the listener, and it may run only once.
 */
package com.evlenor.bigplus.ui.activity.agent;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RecommenderDetailActivity_ViewBinding implements Unbinder {
    private RecommenderDetailActivity target;

    private View addProjectView;

    public RecommenderDetailActivity_ViewBinding(final RecommenderDetailActivity target, View source) {
        this.target = target;

        View view;
        target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
        // One lookup serves both as the field value and as the click source; castView then checks
        // that it is a Button.
        view = Utils.findRequiredView(source, R.id.recommen_add_project, "field 'recommenAddProject' and method 'onClick'");
        target.recommenAddProject = Utils.castView(view, R.id.recommen_add_project, "field 'recommenAddProject'", Button.class);
        addProjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RecommenderDetailActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.xrecyclerview = null;
        target.recommenAddProject = null;
        // The listener is removed so the button no longer calls into the destroyed activity.
        addProjectView.setOnClickListener(null);
        addProjectView = null;
    }
}
