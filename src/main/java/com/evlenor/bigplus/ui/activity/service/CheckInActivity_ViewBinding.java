/*
 * Binds the check-in screen's views to CheckInActivity fields and wires its click handlers, then
 * undoes both on unbind. The constructor looks up four ClearEditText inputs, two TextViews and a
 * Button in the source view and assigns them to the activity. Three views get listeners that
 * forward to the activity's single onClick: the confirm button and the education and entrance-year
 * rows. Those three views are kept in fields so that unbind can detach the listeners after it has
 * cleared the activity's references.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evlenor.bigplus.R;
import com.evlenor.bigpluslib.widget.ClearEditText;

public class CheckInActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private CheckInActivity target;

    /**
     * Kept only so unbind can remove the listener set here. The education and entrance-year rows
     * below have no activity field of their own, so these fields are the only references to them.
     */
    private View viewBtSure;
    private View viewLlCheckInEducation;
    private View viewLlCheckInEntranceYear;

    public CheckInActivity_ViewBinding(CheckInActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if the layout lacks the id or the view
        // has another type. A layout change therefore fails here at bind time.
        target.mCETCardNumber = Utils.findRequiredViewAsType(source, R.id.et_check_in_card_number, "field 'mCETCardNumber'", ClearEditText.class);
        target.mCETPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_check_in_phone_number, "field 'mCETPhoneNumber'", ClearEditText.class);
        target.mCETRealName = Utils.findRequiredViewAsType(source, R.id.et_check_in_real_name, "field 'mCETRealName'", ClearEditText.class);
        target.mCETSchoolName = Utils.findRequiredViewAsType(source, R.id.et_check_in_school_name, "field 'mCETSchoolName'", ClearEditText.class);
        target.mTVEntranceYear = Utils.findRequiredViewAsType(source, R.id.tv_check_in_entrance_year, "field 'mTVEntranceYear'", TextView.class);
        target.mTVEducation = Utils.findRequiredViewAsType(source, R.id.tv_check_in_education, "field 'mTVEducation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_sure, "field 'mBTSure' and method 'onClick'");
        target.mBTSure = Utils.castView(view, R.id.bt_sure, "field 'mBTSure'", Button.class);
        viewBtSure = view;
        // The debouncing listener ignores further clicks until the current one has been handled
        // and the main thread re-enables clicks, so one tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_check_in_education, "method 'onClick'");
        viewLlCheckInEducation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_check_in_entrance_year, "method 'onClick'");
        viewLlCheckInEntranceYear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CheckInActivity target = this.target;
        // A second unbind call throws rather than silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCETCardNumber = null;
        target.mCETPhoneNumber = null;
        target.mCETRealName = null;
        target.mCETSchoolName = null;
        target.mTVEntranceYear = null;
        target.mTVEducation = null;
        target.mBTSure = null;

        // Detaching the listeners stops the views from keeping the activity reachable through the
        // anonymous listener classes after unbind.
        viewBtSure.setOnClickListener(null);
        viewBtSure = null;
        viewLlCheckInEducation.setOnClickListener(null);
        viewLlCheckInEducation = null;
        viewLlCheckInEntranceYear.setOnClickListener(null);
        viewLlCheckInEntranceYear = null;
    }
}
