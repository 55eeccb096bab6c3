/*
 * ButterKnife binding for ShowRegistActivity. The constructor finds the list and the sign-up view
 * in source, assigns them to the activity's fields and routes clicks on the sign-up view to
 * onViewClicked. unbind clears those fields and the listener.
 */
package com.evlenor.bigplus.ui.activity.show;

import com.evlenor.bigplus.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ShowRegistActivity_ViewBinding implements Unbinder {
    private ShowRegistActivity target;
    /**
     * This reference is kept so unbind can remove the click listener.
     */
    private View signUpView;

    public ShowRegistActivity_ViewBinding(final ShowRegistActivity target, View source) {
        this.target = target;
        target.detailRecyclerview = Utils.findRequiredViewAsType(source, R.id.detail_recyclerview, "field 'detailRecyclerview'", XRecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.sign_up_tv, "field 'signUpTv' and method 'onViewClicked'");
        target.signUpTv = Utils.castView(view, R.id.sign_up_tv, "field 'signUpTv'", TextView.class);
        this.signUpView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so one tap runs
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ShowRegistActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.detailRecyclerview = null;
            target.signUpTv = null;
            this.signUpView.setOnClickListener(null);
            this.signUpView = null;
        }
    }
}
