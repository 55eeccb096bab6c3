/*
 * Wires WithdrawDetailActivity to its layout. The constructor finds the two outcome containers and
 * the four labels by id, then gives the two confirm buttons and the close icon debouncing
 * listeners that forward to onViewClicked. Those three views are kept so that unbind can remove
 * their listeners; unbind nulls the fields and throws if it is called again.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class WithdrawDetailActivity_ViewBinding implements Unbinder {
    private WithdrawDetailActivity target;
    private View yesConfirmView;
    private View noConfirmView;
    private View closeView;

    public WithdrawDetailActivity_ViewBinding(final WithdrawDetailActivity target, View source) {
        this.target = target;

        View view;
        // viewYes and viewNo are declared as plain View, so they are found without a type cast.
        target.viewYes = Utils.findRequiredView(source, R.id.view_yes, "field 'viewYes'");
        target.viewNo = Utils.findRequiredView(source, R.id.view_no, "field 'viewNo'");
        target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_cardType, "field 'tvCardType'", TextView.class);
        target.tvCardInfo = Utils.findRequiredViewAsType(source, R.id.tv_cardInfo, "field 'tvCardInfo'", TextView.class);
        target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
        target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
        // The confirm buttons and the close icon are click targets only, with no fields in the
        // activity.
        view = Utils.findRequiredView(source, R.id.btn_YesConfirm, "method 'onViewClicked'");
        yesConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_NoConfirm, "method 'onViewClicked'");
        noConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawDetailActivity target = this.target;
        // target is cleared on the first call, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewYes = null;
        target.viewNo = null;
        target.tvCardType = null;
        target.tvCardInfo = null;
        target.tvFee = null;
        target.tvSum = null;
        // Removing the listeners drops the last references from the views back to the activity.
        yesConfirmView.setOnClickListener(null);
        yesConfirmView = null;
        noConfirmView.setOnClickListener(null);
        noConfirmView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
