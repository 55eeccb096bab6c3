/*
 * Wires AddVisitorsActivity's annotated fields and click handler to views found in the inflated
 * layout, and detaches them again in unbind. The constructor looks up each required view and
 * stores it in the matching target field. For each clickable view it also keeps a private
 * reference and installs a debouncing listener that forwards to target.onClick. unbind may run
 * only once: it clears the target, nulls every bound field and removes the listeners through the
 * kept references.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigpluslib.widget.ClearEditText;

public class AddVisitorsActivity_ViewBinding implements Unbinder
{
    /**
     * Set in the constructor and cleared in unbind; a null value marks the binding as already
     * released.
     */
    private AddVisitorsActivity target;
    /**
     * Held only so unbind can remove the click listeners after the target's fields are cleared.
     */
    private View viewBtSure;
    private View viewTvSex;
    private View viewTvHouseNum;
    private View viewTvVisitorTime;
    private View viewTvGoTime;

    public AddVisitorsActivity_ViewBinding(final AddVisitorsActivity target, View source)
    {
        this.target = target;

        // The description string names the field and method in the exception thrown when the id is
        // missing from the layout.
        View view = Utils.findRequiredView(source, R.id.bt_sure, "field 'bt_sure' and method 'onClick'");
        target.bt_sure = Utils.castView(view, R.id.bt_sure, "field 'bt_sure'", Button.class);
        viewBtSure = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap on submit does
        // not call onClick twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // et_name has no click handler, so it is looked up and cast in one step.
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tv_sex' and method 'onClick'");
        target.tv_sex = Utils.castView(view, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        viewTvSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.cet_phonenumber = Utils.findRequiredViewAsType(source, R.id.cet_phonenumber, "field 'cet_phonenumber'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_house_num, "field 'tv_house_num' and method 'onClick'");
        target.tv_house_num = Utils.castView(view, R.id.tv_house_num, "field 'tv_house_num'", TextView.class);
        viewTvHouseNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_visitor_time, "field 'tv_visitor_time' and method 'onClick'");
        target.tv_visitor_time = Utils.castView(view, R.id.tv_visitor_time, "field 'tv_visitor_time'", TextView.class);
        viewTvVisitorTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_time, "field 'tv_go_time' and method 'onClick'");
        target.tv_go_time = Utils.castView(view, R.id.tv_go_time, "field 'tv_go_time'", TextView.class);
        viewTvGoTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind()
    {
        AddVisitorsActivity target = this.target;
        // A second unbind finds target null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bt_sure = null;
        target.et_name = null;
        target.tv_sex = null;
        target.cet_phonenumber = null;
        target.tv_house_num = null;
        target.tv_visitor_time = null;
        target.tv_go_time = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // listeners that point back at the activity.
        viewBtSure.setOnClickListener(null);
        viewBtSure = null;
        viewTvSex.setOnClickListener(null);
        viewTvSex = null;
        viewTvHouseNum.setOnClickListener(null);
        viewTvHouseNum = null;
        viewTvVisitorTime.setOnClickListener(null);
        viewTvVisitorTime = null;
        viewTvGoTime.setOnClickListener(null);
        viewTvGoTime = null;
    }
}
