/*
 * Binds the views of the contract details screen to fields of a ContractDetailsActivity and routes
 * clicks on four views to its onClick method, then undoes all of it in unbind. The constructor
 * looks up each view by id in the given source view and casts it to the field's type. It also
 * stores every view that gets a click listener in a private field, so unbind can detach those
 * listeners later. unbind may run only once: it clears the target reference first, so a second
 * call throws IllegalStateException, and it nulls every bound field so the activity no longer
 * holds the views.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class ContractDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here marks the binding as already
     * released.
     */
    private ContractDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listener from the send-email text view; the other
     * three View fields serve the same purpose for their own views.
     */
    private View sendEmailView;

    private View thirdButtonView;

    private View secondButtonView;

    private View firstButtonView;

    /**
     * Each lookup throws an exception naming the quoted field or method if the id is missing from
     * source or the view has another type, so the layout must contain every id used here.
     */
    public ContractDetailsActivity_ViewBinding(final ContractDetailsActivity target, View source) {
        this.target = target;

        // Reused for each view that needs a listener and must be remembered for unbind.
        View view;
        target.mTVContractNumber = Utils.findRequiredViewAsType(source, R.id.tv_contract_number, "field 'mTVContractNumber'", TextView.class);
        target.mLLRentInformation = Utils.findRequiredViewAsType(source, R.id.ll_rent_information, "field 'mLLRentInformation'", LinearLayout.class);
        target.mTVTenantInformation = Utils.findRequiredViewAsType(source, R.id.tv_tenant_information, "field 'mTVTenantInformation'", TextView.class);
        target.mTVPropertyName = Utils.findRequiredViewAsType(source, R.id.tv_rent_property_name, "field 'mTVPropertyName'", TextView.class);
        target.mLLGeographicalPosition = Utils.findRequiredViewAsType(source, R.id.ll_geographical_position, "field 'mLLGeographicalPosition'", LinearLayout.class);
        target.mTVGeographicalPosition = Utils.findRequiredViewAsType(source, R.id.tv_geographical_position, "field 'mTVGeographicalPosition'", TextView.class);
        target.mTVLeaseTerm = Utils.findRequiredViewAsType(source, R.id.tv_rent_lease_term, "field 'mTVLeaseTerm'", TextView.class);
        target.mLlRoomRent = Utils.findRequiredViewAsType(source, R.id.ll_room_rent, "field 'mLlRoomRent'", LinearLayout.class);
        target.mTVRent = Utils.findRequiredViewAsType(source, R.id.tv_rent, "field 'mTVRent'", TextView.class);
        target.mLlRoomDeposit = Utils.findRequiredViewAsType(source, R.id.ll_room_deposit, "field 'mLlRoomDeposit'", LinearLayout.class);
        target.mTVDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'mTVDeposit'", TextView.class);
        target.mTVContractState = Utils.findRequiredViewAsType(source, R.id.tv_contract_state, "field 'mTVContractState'", TextView.class);
        target.mViewLineAnnex = Utils.findRequiredView(source, R.id.view_line_annex, "field 'mViewLineAnnex'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.llSendEmail = Utils.findRequiredViewAsType(source, R.id.ll_send_email, "field 'llSendEmail'", LinearLayout.class);
        // The send-email view is both a field and a click source, so it is fetched once as a plain
        // View, then cast for the field and also stored for unbind.
        view = Utils.findRequiredView(source, R.id.tv_send_email, "field 'tvSendEmail' and method 'onClick'");
        target.tvSendEmail = Utils.castView(view, R.id.tv_send_email, "field 'tvSendEmail'", TextView.class);
        sendEmailView = view;
        // DebouncingOnClickListener drops a click that comes right after another handled click, so
        // a fast double tap calls target.onClick once. All four listeners pass the clicked view so
        // onClick can tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLLButtonsContainer = Utils.findRequiredViewAsType(source, R.id.ll_buttons_container, "field 'mLLButtonsContainer'", LinearLayout.class);
        target.mLLPoliceRecord = Utils.findRequiredViewAsType(source, R.id.ll_police_record, "field 'mLLPoliceRecord'", LinearLayout.class);
        target.mLLRent = Utils.findRequiredViewAsType(source, R.id.ll_rent, "field 'mLLRent'", LinearLayout.class);
        target.mTVRentDate = Utils.findRequiredViewAsType(source, R.id.tv_rent_date, "field 'mTVRentDate'", TextView.class);
        target.mTVRentReason = Utils.findRequiredViewAsType(source, R.id.tv_rent_reason, "field 'mTVRentReason'", TextView.class);
        target.mTVRentType = Utils.findRequiredViewAsType(source, R.id.tv_rent_type, "field 'mTVRentType'", TextView.class);
        // The rent-termination button has no field; it is looked up only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.btn_rent_termination, "method 'onClick'");
        firstButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_rent_change, "method 'onClick'");
        secondButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The room list is a clickable container rather than a button, and it gets the same
        // handler.
        view = Utils.findRequiredView(source, R.id.ll_room_list, "method 'onClick'");
        thirdButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * The target is read into a local and the field cleared before anything else, so the
     * already-cleared check and the release happen together.
     */
    @Override
    public void unbind() {
        ContractDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTVContractNumber = null;
        target.mLLRentInformation = null;
        target.mTVTenantInformation = null;
        target.mTVPropertyName = null;
        target.mLLGeographicalPosition = null;
        target.mTVGeographicalPosition = null;
        target.mTVLeaseTerm = null;
        target.mLlRoomRent = null;
        target.mTVRent = null;
        target.mLlRoomDeposit = null;
        target.mTVDeposit = null;
        target.mTVContractState = null;
        target.mViewLineAnnex = null;
        target.mRecyclerView = null;
        target.llSendEmail = null;
        target.tvSendEmail = null;
        target.mLLButtonsContainer = null;
        target.mLLPoliceRecord = null;
        target.mLLRent = null;
        target.mTVRentDate = null;
        target.mTVRentReason = null;
        target.mTVRentType = null;

        // Listeners are detached before the references are dropped, so views that outlive the
        // binding no longer hold anonymous listeners that capture the activity.
        sendEmailView.setOnClickListener(null);
        sendEmailView = null;
        thirdButtonView.setOnClickListener(null);
        thirdButtonView = null;
        secondButtonView.setOnClickListener(null);
        secondButtonView = null;
        firstButtonView.setOnClickListener(null);
        firstButtonView = null;
    }
}
