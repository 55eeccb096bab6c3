/*
 * Binds the check-in screen's input and text views and its submit button to fields of an
 * EntranceGuardCheckInActivity, and sends clicks on the submit button to the activity's onClick.
 * unbind releases all of it. A missing id, or a view of the wrong type, makes the lookup throw
 * with the quoted field name in the message.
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

public class EntranceGuardCheckInActivity_ViewBinding implements Unbinder {
    private EntranceGuardCheckInActivity target;

    /**
     * Held only so unbind can remove the submit button's click listener.
     */
    private View sureButtonView;

    public EntranceGuardCheckInActivity_ViewBinding(final EntranceGuardCheckInActivity target, View source) {
        this.target = target;

        View view;
        target.mCETRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'mCETRealName'", ClearEditText.class);
        target.mCETCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'mCETCardNumber'", ClearEditText.class);
        target.mCETPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mCETPhoneNumber'", ClearEditText.class);
        target.mTVEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'mTVEducation'", TextView.class);
        target.mTVEntranceYear = Utils.findRequiredViewAsType(source, R.id.tv_entrance_year, "field 'mTVEntranceYear'", TextView.class);
        target.mCETSchoolName = Utils.findRequiredViewAsType(source, R.id.et_school_name, "field 'mCETSchoolName'", ClearEditText.class);
        // The submit button is fetched once as a View because it serves as both the mBTSure field
        // and a click source.
        view = Utils.findRequiredView(source, R.id.bt_sure, "field 'mBTSure' and method 'onClick'");
        target.mBTSure = Utils.castView(view, R.id.bt_sure, "field 'mBTSure'", Button.class);
        sureButtonView = view;
        // The debouncing listener ignores a click that follows too closely on one already handled.
        // The activity also disables the button while a check-in is pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Valid only once: clearing target first makes a second call throw IllegalStateException.
     * Nulling the fields lets the activity's callbacks see through their null checks that the
     * views are gone.
     */
    @Override
    public void unbind() {
        EntranceGuardCheckInActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCETRealName = null;
        target.mCETCardNumber = null;
        target.mCETPhoneNumber = null;
        target.mTVEducation = null;
        target.mTVEntranceYear = null;
        target.mCETSchoolName = null;
        target.mBTSure = null;

        sureButtonView.setOnClickListener(null);
        sureButtonView = null;
    }
}
