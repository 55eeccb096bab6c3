package com.evlenor.bigplus.ui.activity.house;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.bigplus.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Fills the activity's view fields from source and routes clicks on five views to onViewClicked.
 * Every lookup is required, so a missing id or a view of the wrong type fails here, when the
 * binding is constructed.
 */
public class AddRenterActivity_ViewBinding implements Unbinder {
    private AddRenterActivity target;

    private View viewRenterGender;
    private View viewRenterIdType;
    private View viewDelete;
    private View viewRelationship;
    private View viewChooseReason;

    public AddRenterActivity_ViewBinding(final AddRenterActivity target, View source) {
        this.target = target;

        View view;
        target.etRenterName = Utils.findRequiredViewAsType(source, R.id.et_renter_name, "field 'etRenterName'", EditText.class);
        target.tvRenterType = Utils.findRequiredViewAsType(source, R.id.tv_renter_type, "field 'tvRenterType'", TextView.class);
        // This view is both a field and a click source. The same reference is kept in
        // viewRenterGender so unbind can detach its listener after the field is nulled.
        view = Utils.findRequiredView(source, R.id.renter_house_ll_renter_gender, "field 'llRenterGender' and method 'onViewClicked'");
        target.llRenterGender = view;
        viewRenterGender = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvRenterGender = Utils.findRequiredViewAsType(source, R.id.tv_renter_gender, "field 'tvRenterGender'", TextView.class);
        view = Utils.findRequiredView(source, R.id.renter_house_ll_renter_id_type, "field 'llRenterIdType' and method 'onViewClicked'");
        target.llRenterIdType = view;
        viewRenterIdType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvRenterIdType = Utils.findRequiredViewAsType(source, R.id.tv_renter_id_type, "field 'tvRenterIdType'", TextView.class);
        target.etRenterIdCard = Utils.findRequiredViewAsType(source, R.id.et_renter_id_card, "field 'etRenterIdCard'", EditText.class);
        target.etRenterEmail = Utils.findRequiredViewAsType(source, R.id.et_renter_email, "field 'etRenterEmail'", EditText.class);
        target.etRenterPhone = Utils.findRequiredViewAsType(source, R.id.et_renter_phone, "field 'etRenterPhone'", EditText.class);
        target.etRenterEmergencyName = Utils.findRequiredViewAsType(source, R.id.et_renter_emergency_name, "field 'etRenterEmergencyName'", EditText.class);
        target.etRenterEmergencyPhone = Utils.findRequiredViewAsType(source, R.id.et_renter_emergency_phone, "field 'etRenterEmergencyPhone'", EditText.class);
        target.rvPictures = Utils.findRequiredViewAsType(source, R.id.add_renter_rv_pictures, "field 'rvPictures'", RecyclerView.class);
        target.rvNegativePictures = Utils.findRequiredViewAsType(source, R.id.rv_negative_pictures, "field 'rvNegativePictures'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        // The view was already looked up for the listener, so castView only checks its type. The
        // same View object goes into both tvDelete and viewDelete.
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvRelationship = Utils.findRequiredViewAsType(source, R.id.tv_relationship, "field 'tvRelationship'", TextView.class);
        target.tvChooseReason = Utils.findRequiredViewAsType(source, R.id.tv_choose_reason, "field 'tvChooseReason'", TextView.class);
        view = Utils.findRequiredView(source, R.id.renter_house_ll_relationship, "field 'llRelationship' and method 'onViewClicked'");
        target.llRelationship = Utils.castView(view, R.id.renter_house_ll_relationship, "field 'llRelationship'", LinearLayout.class);
        viewRelationship = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.renter_house_ll_choose_reason, "field 'llChooseReason' and method 'onViewClicked'");
        target.llChooseReason = Utils.castView(view, R.id.renter_house_ll_choose_reason, "field 'llChooseReason'", LinearLayout.class);
        viewChooseReason = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the fields be cleared after this.target is nulled, so a second unbind
        // throws before anything is cleared twice.
        AddRenterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etRenterName = null;
        target.tvRenterType = null;
        target.llRenterGender = null;
        target.tvRenterGender = null;
        target.llRenterIdType = null;
        target.tvRenterIdType = null;
        target.etRenterIdCard = null;
        target.etRenterEmail = null;
        target.etRenterPhone = null;
        target.etRenterEmergencyName = null;
        target.etRenterEmergencyPhone = null;
        target.rvPictures = null;
        target.rvNegativePictures = null;
        target.tvDelete = null;
        target.tvRelationship = null;
        target.tvChooseReason = null;
        target.llRelationship = null;
        target.llChooseReason = null;

        // Each anonymous listener holds the activity. Nulling the fields alone would leave these
        // views still referencing it, so every listener is removed explicitly.
        viewRenterGender.setOnClickListener(null);
        viewRenterGender = null;
        viewRenterIdType.setOnClickListener(null);
        viewRenterIdType = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewRelationship.setOnClickListener(null);
        viewRelationship = null;
        viewChooseReason.setOnClickListener(null);
        viewChooseReason = null;
    }
}
