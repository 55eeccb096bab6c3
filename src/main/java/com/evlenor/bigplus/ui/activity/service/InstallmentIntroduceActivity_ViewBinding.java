/*
 * Wires an InstallmentIntroduceActivity to its layout. The constructor looks up nine views by
 * resource id and assigns them to the activity's fields, then attaches click handlers to two more
 * views, and both handlers forward to the activity's onClick. unbind reverses this by clearing the
 * fields and detaching the handlers, and it may run only once. Every lookup is required, so the
 * source view must contain each id or binding fails.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class InstallmentIntroduceActivity_ViewBinding implements Unbinder {
    private InstallmentIntroduceActivity target;
    /**
     * Kept only so unbind can detach its click listener, because the activity has no field for
     * this view.
     */
    private View proView;
    private View applyView;

    public InstallmentIntroduceActivity_ViewBinding(final InstallmentIntroduceActivity target, View source) {
        this.target = target;

        View view;
        target.tvPro = Utils.findRequiredViewAsType(source, R.id.tv_pro, "field 'tvPro'", TextView.class);
        target.etAllMonth = Utils.findRequiredViewAsType(source, R.id.et_all_month, "field 'etAllMonth'", EditText.class);
        target.etMonth = Utils.findRequiredViewAsType(source, R.id.et_month, "field 'etMonth'", EditText.class);
        target.tvDic = Utils.findRequiredViewAsType(source, R.id.tv_dic, "field 'tvDic'", TextView.class);
        target.tvEveryMoneyPay = Utils.findRequiredViewAsType(source, R.id.tv_every_money_pay, "field 'tvEveryMoneyPay'", TextView.class);
        target.tvAllPro = Utils.findRequiredViewAsType(source, R.id.tv_all_pro, "field 'tvAllPro'", TextView.class);
        target.tvInstructions = Utils.findRequiredViewAsType(source, R.id.tv_instructions, "field 'tvInstructions'", TextView.class);
        target.tvInstructionsTip = Utils.findRequiredViewAsType(source, R.id.tv_instructions_tip, "field 'tvInstructionsTip'", TextView.class);
        target.threeContent = Utils.findRequiredViewAsType(source, R.id.three_content, "field 'threeContent'", TextView.class);
        // The description string names the method that needed this view, and it appears in the
        // error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.rl_pro, "method 'onClick'");
        proView = view;
        // Both listeners call the same target.onClick, so the activity has to tell the two views
        // apart by the id of v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_cost_run, "method 'onClick'");
        applyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        InstallmentIntroduceActivity target = this.target;
        // A second unbind fails fast instead of nulling fields of an activity that is already
        // detached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPro = null;
        target.etAllMonth = null;
        target.etMonth = null;
        target.tvDic = null;
        target.tvEveryMoneyPay = null;
        target.tvAllPro = null;
        target.tvInstructions = null;
        target.tvInstructionsTip = null;
        target.threeContent = null;

        // Removing the listeners drops the anonymous classes' hold on target, so these views no
        // longer reach the activity.
        proView.setOnClickListener(null);
        proView = null;
        applyView.setOnClickListener(null);
        applyView = null;
    }
}
