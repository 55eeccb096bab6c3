/*
 * Looks up the add-renter form's views inside a source view, stores them in the activity's fields,
 * and sends clicks on five of them to the activity's single onViewClicked method. The one-argument
 * constructor uses the activity window's decor view as the source, so it only works after the
 * activity has set its content view. Each clickable view is also kept in a private field here.
 * unbind clears the activity's fields first and still needs these copies to remove the listeners.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

/**
 * Binds what AddRenterActivity's @BindView and @OnClick annotations name; unbind() undoes it.
 */
public class AddRenterActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its already-cleared marker.
     */
    private AddRenterActivity target;

    /**
     * Private copies of the clickable views, so their listeners can still be detached after the
     * activity's matching fields are nulled.
     */
    private View llRenterGenderView;
    private View llRenterIdTypeView;
    private View tvDeleteView;
    private View llRelationshipView;
    private View llChooseReasonView;

    /**
     * The decor view spans the whole window, so every id looked up below must exist in the
     * activity's inflated layout.
     */
    public AddRenterActivity_ViewBinding(AddRenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddRenterActivity_ViewBinding(final AddRenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the quoted description appears only in
        // that error. castView then checks the view against the field's declared type before the
        // assignment.
        view = Utils.findRequiredView(source, R.id.ll_renter_id_type, "field 'llRenterIdType' and method 'onViewClicked'");
        target.llRenterIdType = Utils.castView(view, R.id.ll_renter_id_type, "field 'llRenterIdType'", android.view.View.class);
        llRenterIdTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views that take no click listener use findRequiredViewAsType, which does the lookup and
        // the type check in one call.
        target.rvPictures = Utils.findRequiredViewAsType(source, R.id.rv_pictures, "field 'rvPictures'", androidx.recyclerview.widget.RecyclerView.class);
        target.rvNegativePictures = Utils.findRequiredViewAsType(source, R.id.rv_negative_pictures, "field 'rvNegativePictures'", androidx.recyclerview.widget.RecyclerView.class);
        target.etRenterName = Utils.findRequiredViewAsType(source, R.id.et_renter_name, "field 'etRenterName'", android.widget.EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_renter_gender, "field 'llRenterGender' and method 'onViewClicked'");
        target.llRenterGender = Utils.castView(view, R.id.ll_renter_gender, "field 'llRenterGender'", android.view.View.class);
        llRenterGenderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvRenterIdType = Utils.findRequiredViewAsType(source, R.id.tv_renter_id_type, "field 'tvRenterIdType'", android.widget.TextView.class);
        target.etRenterPhone = Utils.findRequiredViewAsType(source, R.id.et_renter_phone, "field 'etRenterPhone'", android.widget.EditText.class);
        target.tvRenterGender = Utils.findRequiredViewAsType(source, R.id.tv_renter_gender, "field 'tvRenterGender'", android.widget.TextView.class);
        target.tvRenterType = Utils.findRequiredViewAsType(source, R.id.tv_renter_type, "field 'tvRenterType'", android.widget.TextView.class);
        // The delete view shares onViewClicked with the other four clickable views, and the
        // handler gets only the clicked View to tell them apart.
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", android.widget.TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_relationship, "field 'llRelationship' and method 'onViewClicked'");
        target.llRelationship = Utils.castView(view, R.id.ll_relationship, "field 'llRelationship'", android.widget.LinearLayout.class);
        llRelationshipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvRelationship = Utils.findRequiredViewAsType(source, R.id.tv_relationship, "field 'tvRelationship'", android.widget.TextView.class);
        target.etRenterIdCard = Utils.findRequiredViewAsType(source, R.id.et_renter_id_card, "field 'etRenterIdCard'", android.widget.EditText.class);
        target.etRenterEmail = Utils.findRequiredViewAsType(source, R.id.et_renter_email, "field 'etRenterEmail'", android.widget.EditText.class);
        target.etRenterEmergencyName = Utils.findRequiredViewAsType(source, R.id.et_renter_emergency_name, "field 'etRenterEmergencyName'", android.widget.EditText.class);
        target.etRenterEmergencyPhone = Utils.findRequiredViewAsType(source, R.id.et_renter_emergency_phone, "field 'etRenterEmergencyPhone'", android.widget.EditText.class);
        target.tvChooseReason = Utils.findRequiredViewAsType(source, R.id.tv_choose_reason, "field 'tvChooseReason'", android.widget.TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_choose_reason, "field 'llChooseReason' and method 'onViewClicked'");
        target.llChooseReason = Utils.castView(view, R.id.ll_choose_reason, "field 'llChooseReason'", android.widget.LinearLayout.class);
        llChooseReasonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AddRenterActivity target = this.target;
        // A second unbind throws rather than returning quietly, because target was nulled by the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field means later access through the activity finds null instead of a
        // view from the released layout.
        target.llRenterIdType = null;
        target.rvPictures = null;
        target.rvNegativePictures = null;
        target.etRenterName = null;
        target.llRenterGender = null;
        target.tvRenterIdType = null;
        target.etRenterPhone = null;
        target.tvRenterGender = null;
        target.tvRenterType = null;
        target.tvDelete = null;
        target.llRelationship = null;
        target.tvRelationship = null;
        target.etRenterIdCard = null;
        target.etRenterEmail = null;
        target.etRenterEmergencyName = null;
        target.etRenterEmergencyPhone = null;
        target.tvChooseReason = null;
        target.llChooseReason = null;

        // Listeners are removed through the private copies because the activity's fields were just
        // nulled. Removing each listener also drops the anonymous listener's reference to the
        // activity.
        llRenterGenderView.setOnClickListener(null);
        llRenterGenderView = null;
        llRenterIdTypeView.setOnClickListener(null);
        llRenterIdTypeView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        llRelationshipView.setOnClickListener(null);
        llRelationshipView = null;
        llChooseReasonView.setOnClickListener(null);
        llChooseReasonView = null;
    }
}
