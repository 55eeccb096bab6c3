/*
 * Connects RecProjectDetailActivity's @BindView fields and @OnClick handler to the views under a
 * given root view. The constructor looks up each required view by id and stores it in the
 * activity's field. It then gives the back, rule and dial views debouncing click listeners that
 * all call onViewClicked, which tells them apart by view id. unbind undoes every step and may run
 * only once.
 */
package com.evlenor.bigplus.ui.activity.agent;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigpluslib.widget.CircleImageView;

public class RecProjectDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are live; unbind sets it to null.
     */
    private RecProjectDetailActivity target;

    /**
     * The three click views are kept so unbind can detach their listeners.
     */
    private View backView;
    private View ruleView;
    private View dialView;

    public RecProjectDetailActivity_ViewBinding(final RecProjectDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is absent or of another type; the description
        // string names the field in that error.
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
        target.agentCustomerImg = Utils.findRequiredViewAsType(source, R.id.agent_customer_img, "field 'agentCustomerImg'", CircleImageView.class);
        target.agentCustomerName = Utils.findRequiredViewAsType(source, R.id.agent_customer_name, "field 'agentCustomerName'", TextView.class);
        target.agentCustomerPhone = Utils.findRequiredViewAsType(source, R.id.agent_customer_phone, "field 'agentCustomerPhone'", TextView.class);
        target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
        backView = view;
        // All three listeners route to the one handler, which switches on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rule_view, "method 'onViewClicked'");
        ruleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dial_view, "method 'onViewClicked'");
        dialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RecProjectDetailActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTitleRight = null;
        target.tvTitleCenter = null;
        target.agentCustomerImg = null;
        target.agentCustomerName = null;
        target.agentCustomerPhone = null;
        target.tvProject = null;
        target.recyclerview = null;
        // Listeners are removed before the references are dropped, so the views can no longer call
        // into the destroyed activity.
        backView.setOnClickListener(null);
        backView = null;
        ruleView.setOnClickListener(null);
        ruleView = null;
        dialView.setOnClickListener(null);
        dialView = null;
    }
}
