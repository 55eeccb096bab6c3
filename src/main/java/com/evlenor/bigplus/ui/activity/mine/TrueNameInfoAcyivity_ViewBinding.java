/*
 * Binds the real-name screen's input fields and labels into the activity and routes taps on the
 * enrolment-time row, the education row and the submit button to its onClick method. Submit is
 * looked up only for its click and gets no field, while the other two clickable rows are both
 * assigned to fields and wired. unbind clears these fields and listeners, and it may run only
 * once.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class TrueNameInfoAcyivity_ViewBinding implements Unbinder {
    private TrueNameInfoAcyivity target;

    /**
     * References kept so unbind removes listeners from the exact views that received them.
     */
    private View viewEduTime;
    private View viewEdu;
    private View viewSubmit;

    public TrueNameInfoAcyivity_ViewBinding(final TrueNameInfoAcyivity target, View source) {
        this.target = target;

        View view;
        target.cardnumEdit = Utils.findRequiredViewAsType(source, R.id.cardnum_edit, "field 'cardnumEdit'", EditText.class);
        target.truenameEdit = Utils.findRequiredViewAsType(source, R.id.truename_edit, "field 'truenameEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.eduTimeLayout, "field 'mEduTimeLayout' and method 'onClick'");
        target.mEduTimeLayout = Utils.castView(view, R.id.eduTimeLayout, "field 'mEduTimeLayout'", LinearLayout.class);
        viewEduTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEduTimeTv = Utils.findRequiredViewAsType(source, R.id.eduTimeTv, "field 'mEduTimeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mEduLayout, "field 'mEduLayout' and method 'onClick'");
        target.mEduLayout = Utils.castView(view, R.id.mEduLayout, "field 'mEduLayout'", LinearLayout.class);
        viewEdu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEduTv = Utils.findRequiredViewAsType(source, R.id.mEduTv, "field 'mEduTv'", TextView.class);
        target.mSchoolTv = Utils.findRequiredViewAsType(source, R.id.mSchoolTv, "field 'mSchoolTv'", TextView.class);
        // Only the method appears in the error text because the activity has no field for this
        // view.
        view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TrueNameInfoAcyivity target = this.target;
        // Nulling target before the fields makes any repeated unbind throw instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardnumEdit = null;
        target.truenameEdit = null;
        target.mEduTimeLayout = null;
        target.mEduTimeTv = null;
        target.mEduLayout = null;
        target.mEduTv = null;
        target.mSchoolTv = null;

        // Removing the listeners stops the debounced callbacks from calling into an activity whose
        // view fields are now null.
        viewEduTime.setOnClickListener(null);
        viewEduTime = null;
        viewEdu.setOnClickListener(null);
        viewEdu = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
