/*
 * ButterKnife binding for AddLeaseInfoActivity. The constructor finds each view by id in the
 * source view, assigns the activity's annotated fields, and wraps every click target in a
 * DebouncingOnClickListener that forwards to onViewClicked. Clickable views are also kept in their
 * own fields so unbind can detach their listeners. unbind nulls the activity's fields, clears
 * those listeners, and throws if called a second time.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class AddLeaseInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind call sees null and throws.
     */
    private AddLeaseInfoActivity target;

    /**
     * Each of these fields keeps a view that received a click listener, so unbind can remove that
     * listener later, including for ids that have no field in the activity.
     */
    private View viewLlRentType;
    private View viewBtnTime1;
    private View viewBtnTime2;
    private View viewBtnTime3;
    private View viewBtnTime4;
    private View viewBtnNext;
    private View viewStartDate;
    private View viewEndDate;
    private View viewPayMonth;
    private View viewBillDate;
    private View viewProject;

    /**
     * findRequiredView and its variants throw when an id is missing from source; the quoted text
     * names the field or method for that error message.
     */
    public AddLeaseInfoActivity_ViewBinding(final AddLeaseInfoActivity target, View source) {
        this.target = target;

        View view;
        // Plain fields are found and cast to their declared type in a single call.
        target.imgHouse = Utils.findRequiredViewAsType(source, R.id.img_house, "field 'imgHouse'", ImageView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.tvPropertyName = Utils.findRequiredViewAsType(source, R.id.tv_property_name, "field 'tvPropertyName'", TextView.class);
        target.tvRentType = Utils.findRequiredViewAsType(source, R.id.tv_rent_type, "field 'tvRentType'", TextView.class);
        target.imgRentType = Utils.findRequiredViewAsType(source, R.id.img_rent_type, "field 'imgRentType'", ImageView.class);
        // ll_rent_type is both a field and a click target, so it is looked up once, cast
        // separately, and then given a listener.
        view = Utils.findRequiredView(source, R.id.ll_rent_type, "field 'llRentType' and method 'onViewClicked'");
        target.llRentType = Utils.castView(view, R.id.ll_rent_type, "field 'llRentType'", LinearLayout.class);
        viewLlRentType = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_room_num, "field 'tvRoomNum'", TextView.class);
        target.tvRoomNumKey = Utils.findRequiredViewAsType(source, R.id.tv_room_num_key, "field 'tvRoomNumKey'", TextView.class);
        target.llRoomNum = Utils.findRequiredViewAsType(source, R.id.ll_room_num, "field 'llRoomNum'", LinearLayout.class);
        // viewRoomNum is declared as a plain View, so no cast is needed.
        target.viewRoomNum = Utils.findRequiredView(source, R.id.view_room_num, "field 'viewRoomNum'");
        target.tvRentBegin = Utils.findRequiredViewAsType(source, R.id.tv_rent_begin, "field 'tvRentBegin'", TextView.class);
        // Each time button is bound, kept for unbind and routed to onViewClicked, where its id
        // selects the term length.
        view = Utils.findRequiredView(source, R.id.btn_time1, "field 'btnTime1' and method 'onViewClicked'");
        target.btnTime1 = Utils.castView(view, R.id.btn_time1, "field 'btnTime1'", Button.class);
        viewBtnTime1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_time2, "field 'btnTime2' and method 'onViewClicked'");
        target.btnTime2 = Utils.castView(view, R.id.btn_time2, "field 'btnTime2'", Button.class);
        viewBtnTime2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_time3, "field 'btnTime3' and method 'onViewClicked'");
        target.btnTime3 = Utils.castView(view, R.id.btn_time3, "field 'btnTime3'", Button.class);
        viewBtnTime3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_time4, "field 'btnTime4' and method 'onViewClicked'");
        target.btnTime4 = Utils.castView(view, R.id.btn_time4, "field 'btnTime4'", Button.class);
        viewBtnTime4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRentEnd = Utils.findRequiredViewAsType(source, R.id.tv_rent_end, "field 'tvRentEnd'", TextView.class);
        target.tvPayMonth = Utils.findRequiredViewAsType(source, R.id.tv_pay_month, "field 'tvPayMonth'", TextView.class);
        target.tvPayDate = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'tvPayDate'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        // The next button goes through the same onViewClicked dispatch, ending in submitLeaseInfo.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // startDate, endDate, payMonth, billDate and project have click handlers but no field in
        // the activity; only this class keeps references to them.
        view = Utils.findRequiredView(source, R.id.startDate, "method 'onViewClicked'");
        viewStartDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.endDate, "method 'onViewClicked'");
        viewEndDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.payMonth, "method 'onViewClicked'");
        viewPayMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.billDate, "method 'onViewClicked'");
        viewBillDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Clicking the project row starts the paid-mode request in onViewClicked.
        view = Utils.findRequiredView(source, R.id.project, "method 'onViewClicked'");
        viewProject = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared before the fields are released, so any later unbind call fails fast.
        AddLeaseInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference the constructor gave the activity.
        target.imgHouse = null;
        target.tvLocation = null;
        target.tvMoney = null;
        target.tvSize = null;
        target.tvPropertyName = null;
        target.tvRentType = null;
        target.imgRentType = null;
        target.llRentType = null;
        target.tvRoomNum = null;
        target.tvRoomNumKey = null;
        target.llRoomNum = null;
        target.viewRoomNum = null;
        target.tvRentBegin = null;
        target.btnTime1 = null;
        target.btnTime2 = null;
        target.btnTime3 = null;
        target.btnTime4 = null;
        target.tvRentEnd = null;
        target.tvPayMonth = null;
        target.tvPayDate = null;
        target.tvPayType = null;
        target.btnNext = null;

        // Removes each listener, because each one captures target, and releases the view
        // reference.
        viewLlRentType.setOnClickListener(null);
        viewLlRentType = null;
        viewBtnTime1.setOnClickListener(null);
        viewBtnTime1 = null;
        viewBtnTime2.setOnClickListener(null);
        viewBtnTime2 = null;
        viewBtnTime3.setOnClickListener(null);
        viewBtnTime3 = null;
        viewBtnTime4.setOnClickListener(null);
        viewBtnTime4 = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewStartDate.setOnClickListener(null);
        viewStartDate = null;
        viewEndDate.setOnClickListener(null);
        viewEndDate = null;
        viewPayMonth.setOnClickListener(null);
        viewPayMonth = null;
        viewBillDate.setOnClickListener(null);
        viewBillDate = null;
        viewProject.setOnClickListener(null);
        viewProject = null;
    }
}
