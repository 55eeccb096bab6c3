/*
 * Binds the result screen's views into the activity's fields and routes taps on three of its
 * buttons to the activity's onClick method, then undoes both on unbind. The constructor looks up
 * each view by id in the source view and casts it to the field's type. For the three clickable
 * buttons it also keeps a private reference, so their listeners can be removed later. unbind must
 * run after the constructor and at most once; it nulls the activity fields and detaches the
 * listeners, so the views no longer call back into the activity.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class TakePhotoResultsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private TakePhotoResultsActivity target;

    /**
     * Kept only so unbind can detach the listener from the same view instance that received it.
     */
    private View viewAgainTakePhone;
    private View viewSure;
    private View viewSure2;

    public TakePhotoResultsActivity_ViewBinding(final TakePhotoResultsActivity target, View source) {
        this.target = target;

        View view;
        target.rySuccess = Utils.findRequiredViewAsType(source, R.id.ry_success, "field 'rySuccess'", RelativeLayout.class);
        target.ri_heard = Utils.findRequiredViewAsType(source, R.id.ri_heard, "field 'ri_heard'", RoundedImageView.class);
        // The description text is what the lookup error reports if the id is absent from the
        // layout, so a missing required view fails here rather than leaving a null field.
        view = Utils.findRequiredView(source, R.id.bt_again_takePhone, "field 'bt_again_takePhone' and method 'onClick'");
        target.bt_again_takePhone = Utils.castView(view, R.id.bt_again_takePhone, "field 'bt_again_takePhone'", Button.class);
        viewAgainTakePhone = view;
        // ButterKnife's debouncing listener collapses taps that arrive in a quick burst, so one
        // double tap does not run onClick twice; all three buttons call the same target.onClick,
        // which has to tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_sure, "field 'bt_sure' and method 'onClick'");
        target.bt_sure = Utils.castView(view, R.id.bt_sure, "field 'bt_sure'", Button.class);
        viewSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ry_takePhone_fail = Utils.findRequiredViewAsType(source, R.id.ry_takePhone_fail, "field 'ry_takePhone_fail'", RelativeLayout.class);
        target.ri_heard2 = Utils.findRequiredViewAsType(source, R.id.ri_heard2, "field 'ri_heard2'", RoundedImageView.class);
        view = Utils.findRequiredView(source, R.id.bt_sure2, "field 'bt_sure2' and method 'onClick'");
        target.bt_sure2 = Utils.castView(view, R.id.bt_sure2, "field 'bt_sure2'", Button.class);
        viewSure2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_success = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tv_success'", TextView.class);
        // bt_delect is bound as a field only; no listener is attached here, so its taps do not
        // reach onClick through this binding.
        target.bt_delect = Utils.findRequiredViewAsType(source, R.id.bt_delect, "field 'bt_delect'", Button.class);
        target.tv_fail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tv_fail'", TextView.class);
    }

    @Override
    public void unbind() {
        TakePhotoResultsActivity target = this.target;
        // Clearing target first makes any later unbind throw instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rySuccess = null;
        target.ri_heard = null;
        target.bt_again_takePhone = null;
        target.bt_sure = null;
        target.ry_takePhone_fail = null;
        target.ri_heard2 = null;
        target.bt_sure2 = null;
        target.tv_success = null;
        target.bt_delect = null;
        target.tv_fail = null;

        viewAgainTakePhone.setOnClickListener(null);
        viewAgainTakePhone = null;
        viewSure.setOnClickListener(null);
        viewSure = null;
        viewSure2.setOnClickListener(null);
        viewSure2 = null;
    }
}
