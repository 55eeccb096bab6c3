package com.evlenor.bigplus.ui.activity.service;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigpluslib.widget.ClearEditText;

/**
 * Wires the views and click handlers of CheckInActivity; unbind() undoes every assignment made
 * here.
 */
public class CheckInActivity_ViewBinding implements Unbinder {
    private CheckInActivity target;

    private View viewSure;
    private View viewClassChoice;
    private View viewEntranceTimeChoice;

    public CheckInActivity_ViewBinding(final CheckInActivity target, View source) {
        this.target = target;

        View view;
        target.mCETRealName = Utils.findRequiredViewAsType(source, R.id.cet_real_name, "field 'mCETRealName'", ClearEditText.class);
        target.mCETCardNumber = Utils.findRequiredViewAsType(source, R.id.cet_card_num, "field 'mCETCardNumber'", ClearEditText.class);
        target.mCETPhoneNumber = Utils.findRequiredViewAsType(source, R.id.cet_phone_num, "field 'mCETPhoneNumber'", ClearEditText.class);
        target.mTVEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'mTVEducation'", TextView.class);
        target.mTVEntranceYear = Utils.findRequiredViewAsType(source, R.id.tv_entrance_year, "field 'mTVEntranceYear'", TextView.class);
        target.mCETSchoolName = Utils.findRequiredViewAsType(source, R.id.cet_school_name, "field 'mCETSchoolName'", ClearEditText.class);
        // One lookup serves both the field and the click handler, so the description names both.
        // If the view is absent, the lookup throws with this text.
        view = Utils.findRequiredView(source, R.id.bt_sure, "field 'mBTSure' and method 'onClick'");
        target.mBTSure = Utils.castView(view, R.id.bt_sure, "field 'mBTSure'", Button.class);
        viewSure = view;
        // DebouncingOnClickListener drops rapid repeat taps, so onClick runs once per burst of
        // taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // These two rows have no field. The view is kept only so that unbind can detach its
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_class_choice, "method 'onClick'");
        viewClassChoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_entrace_time_choice, "method 'onClick'");
        viewEntranceTimeChoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        CheckInActivity target = this.target;
        // Calling unbind a second time is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCETRealName = null;
        target.mCETCardNumber = null;
        target.mCETPhoneNumber = null;
        target.mTVEducation = null;
        target.mTVEntranceYear = null;
        target.mCETSchoolName = null;
        target.mBTSure = null;

        // Detaching the listeners drops the anonymous classes' reference to the activity.
        viewSure.setOnClickListener(null);
        viewSure = null;
        viewClassChoice.setOnClickListener(null);
        viewClassChoice = null;
        viewEntranceTimeChoice.setOnClickListener(null);
        viewEntranceTimeChoice = null;
    }
}
