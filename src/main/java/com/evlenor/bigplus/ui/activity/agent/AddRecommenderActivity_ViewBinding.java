/*
 * Binds the add-recommender screen's views to fields on AddRecommenderActivity and routes clicks
 * from ten views to that activity's single onViewClicked handler. The constructor looks each view
 * up by id in the given source view. It writes the typed views straight into the activity's fields
 * and attaches a DebouncingOnClickListener to every clickable view. unbind reverses this by
 * clearing the activity's fields and detaching each listener. The constructor must run before
 * unbind, and unbind may run only once per binding.
 */
package com.evlenor.bigplus.ui.activity.agent;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this binding keeps it and calls unbind
 * when the activity's views should be released.
 */
public class AddRecommenderActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by the first unbind call; a null value is how a second
     * unbind call is detected and rejected.
     */
    private AddRecommenderActivity target;

    /**
     * The ten click sources are kept only so unbind can detach their listeners. Their widgets are
     * not assigned to any field on the activity.
     */
    private View viewAddOldDelete;
    private View viewAddNewMan;
    private View viewAddNewWoman;
    private View viewAddNewCollapse;
    private View viewIntentProjectRl;
    private View viewIntentPropertyRl;
    private View viewIntentTypeRl;
    private View viewIntentRentRl;
    private View viewIntentTimeRl;
    private View viewTvSubmit;

    /**
     * The source must contain every id looked up here. findRequiredViewAsType and findRequiredView
     * throw when an id is missing, and the quoted string only labels the failing field or method
     * in that error.
     */
    public AddRecommenderActivity_ViewBinding(final AddRecommenderActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup also checks that the view is of the given class, so changing a widget type
        // in the layout means changing the class argument here too.
        target.addNewContent = Utils.findRequiredViewAsType(source, R.id.add_new_content, "field 'addNewContent'", LinearLayout.class);
        target.addNewName = Utils.findRequiredViewAsType(source, R.id.add_new_name, "field 'addNewName'", EditText.class);
        target.addNewManImg = Utils.findRequiredViewAsType(source, R.id.add_new_man_img, "field 'addNewManImg'", ImageView.class);
        target.addNewWomanImg = Utils.findRequiredViewAsType(source, R.id.add_new_woman_img, "field 'addNewWomanImg'", ImageView.class);
        target.addNewManTv = Utils.findRequiredViewAsType(source, R.id.add_new_man_tv, "field 'addNewManTv'", TextView.class);
        target.addNewWomanTv = Utils.findRequiredViewAsType(source, R.id.add_new_woman_tv, "field 'addNewWomanTv'", TextView.class);
        target.addNewPhone = Utils.findRequiredViewAsType(source, R.id.add_new_phone, "field 'addNewPhone'", EditText.class);
        target.addOldContent = Utils.findRequiredViewAsType(source, R.id.add_old_content, "field 'addOldContent'", LinearLayout.class);
        target.addOldDeleteRl = Utils.findRequiredViewAsType(source, R.id.add_old_delete_rl, "field 'addOldDeleteRl'", RelativeLayout.class);
        target.addOldName = Utils.findRequiredViewAsType(source, R.id.add_old_name, "field 'addOldName'", TextView.class);
        target.addOldGender = Utils.findRequiredViewAsType(source, R.id.add_old_gender, "field 'addOldGender'", TextView.class);
        target.addOldPhone = Utils.findRequiredViewAsType(source, R.id.add_old_phone, "field 'addOldPhone'", TextView.class);
        target.intentProject = Utils.findRequiredViewAsType(source, R.id.intent_project, "field 'intentProject'", TextView.class);
        target.intentProperty = Utils.findRequiredViewAsType(source, R.id.intent_property, "field 'intentProperty'", TextView.class);
        target.intentType = Utils.findRequiredViewAsType(source, R.id.intent_type, "field 'intentType'", TextView.class);
        target.intentRent = Utils.findRequiredViewAsType(source, R.id.intent_rent, "field 'intentRent'", TextView.class);
        target.intentTime = Utils.findRequiredViewAsType(source, R.id.intent_time, "field 'intentTime'", TextView.class);
        target.intentRemark = Utils.findRequiredViewAsType(source, R.id.intent_remark, "field 'intentRemark'", EditText.class);
        target.intentRemarkNum = Utils.findRequiredViewAsType(source, R.id.intent_remark_num, "field 'intentRemarkNum'", TextView.class);
        // The delete control for the existing recommender is bound only as a click source. The
        // RelativeLayout around it (add_old_delete_rl) is the one stored as a field.
        view = Utils.findRequiredView(source, R.id.add_old_delete, "method 'onViewClicked'");
        viewAddOldDelete = view;
        // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
        // still pending, which guards against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed through so the one shared handler can tell the
                // sources apart by id.
                target.onViewClicked(clicked);
            }
        });
        // The man and woman rows are two separate click sources that go to the same handler. The
        // image and text views inside them are bound as fields.
        view = Utils.findRequiredView(source, R.id.add_new_man_ll, "method 'onViewClicked'");
        viewAddNewMan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_new_woman_ll, "method 'onViewClicked'");
        viewAddNewWoman = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The add_new_ll row is stored as viewAddNewCollapse, and its clicks go to the same
        // handler as all the others.
        view = Utils.findRequiredView(source, R.id.add_new_ll, "method 'onViewClicked'");
        viewAddNewCollapse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The five intent_*_ll rows below follow the same pattern as the rows above: the row is
        // the click source, and the TextView inside it that shows the choice is bound as a field.
        view = Utils.findRequiredView(source, R.id.intent_project_ll, "method 'onViewClicked'");
        viewIntentProjectRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.intent_property_ll, "method 'onViewClicked'");
        viewIntentPropertyRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.intent_type_ll, "method 'onViewClicked'");
        viewIntentTypeRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.intent_rent_ll, "method 'onViewClicked'");
        viewIntentRentRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.intent_time_ll, "method 'onViewClicked'");
        viewIntentTimeRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The submit control has id recommen_add, and it is stored as viewTvSubmit.
        view = Utils.findRequiredView(source, R.id.recommen_add, "method 'onViewClicked'");
        viewTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AddRecommenderActivity target = this.target;
        // Nulling target before any clearing makes a repeated call fail fast here, instead of
        // reaching the already-nulled click-view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to the widgets, so anything that
        // reads them after unbind sees null.
        target.addNewContent = null;
        target.addNewName = null;
        target.addNewManImg = null;
        target.addNewWomanImg = null;
        target.addNewManTv = null;
        target.addNewWomanTv = null;
        target.addNewPhone = null;
        target.addOldContent = null;
        target.addOldDeleteRl = null;
        target.addOldName = null;
        target.addOldGender = null;
        target.addOldPhone = null;
        target.intentProject = null;
        target.intentProperty = null;
        target.intentType = null;
        target.intentRent = null;
        target.intentTime = null;
        target.intentRemark = null;
        target.intentRemarkNum = null;

        // Removing each listener breaks the view-to-activity link that the anonymous listeners
        // hold through their captured target.
        viewAddOldDelete.setOnClickListener(null);
        viewAddOldDelete = null;
        viewAddNewMan.setOnClickListener(null);
        viewAddNewMan = null;
        viewAddNewWoman.setOnClickListener(null);
        viewAddNewWoman = null;
        viewAddNewCollapse.setOnClickListener(null);
        viewAddNewCollapse = null;
        viewIntentProjectRl.setOnClickListener(null);
        viewIntentProjectRl = null;
        viewIntentPropertyRl.setOnClickListener(null);
        viewIntentPropertyRl = null;
        viewIntentTypeRl.setOnClickListener(null);
        viewIntentTypeRl = null;
        viewIntentRentRl.setOnClickListener(null);
        viewIntentRentRl = null;
        viewIntentTimeRl.setOnClickListener(null);
        viewIntentTimeRl = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
    }
}
