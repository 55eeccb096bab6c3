/*
 * Wires WithdrawActivity to its layout. The constructor finds each annotated view by id in source,
 * stores it in the activity's field, and gives the four clickable views debouncing listeners that
 * all forward to onViewClicked. Those clickable views are also kept here so that unbind can detach
 * their listeners; unbind then nulls every field and may run only once.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
    private WithdrawActivity target;
    private View sumView;
    private View selectBankView;
    private View toggleAllView;
    private View submitView;

    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tvBankName'", TextView.class);
        target.tvBankInfo = Utils.findRequiredViewAsType(source, R.id.tv_bankInfo, "field 'tvBankInfo'", TextView.class);
        target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
        // ll_sum is both a field and a click target, so it is found once as a View, cast for the
        // field, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.ll_sum, "field 'llSum' and method 'onViewClicked'");
        target.llSum = Utils.castView(view, R.id.ll_sum, "field 'llSum'", LinearLayout.class);
        sumView = view;
        // The debouncing listener ignores a second click that arrives before the first is handled,
        // so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etSum = Utils.findRequiredViewAsType(source, R.id.et_sum, "field 'etSum'", EditText.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.imgTotal = Utils.findRequiredViewAsType(source, R.id.img_total, "field 'imgTotal'", ImageView.class);
        // The bank row, the select-all text and the submit button have no fields; they are kept
        // only so that their listeners can be removed.
        view = Utils.findRequiredView(source, R.id.ll_select_bank, "method 'onViewClicked'");
        selectBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onViewClicked'");
        toggleAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawActivity target = this.target;
        // target is nulled on the first call, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBankName = null;
        target.tvBankInfo = null;
        target.tvReceive = null;
        target.llSum = null;
        target.etSum = null;
        target.tvTotal = null;
        target.imgTotal = null;

        // Each listener is removed so that the views no longer hold this binding and the activity.
        sumView.setOnClickListener(null);
        sumView = null;
        selectBankView.setOnClickListener(null);
        selectBankView = null;
        toggleAllView.setOnClickListener(null);
        toggleAllView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
