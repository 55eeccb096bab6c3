/*
 * Connects the reservation screen's layout to ReserveActivity. The constructor looks up each view
 * the activity needs by resource id, checks its type and stores it in the activity's fields. It
 * also routes clicks on sixteen views to the activity's single onClick(View), so that one handler
 * receives the tapped view as its only clue to which control was pressed. The binder keeps its own
 * references to the activity and to each clickable view, so that unbind() can later null the
 * activity's fields and detach every listener. Binding must happen once the layout is in place,
 * and unbind() may succeed only once per binder.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

/**
 * Binds what ReserveActivity's @BindView and @OnClick annotations name; unbind() undoes it.
 */
public class ReserveActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind() sets it to null, which is how a second
     * unbind() is detected.
     */
    private ReserveActivity target;

    /**
     * Each View field below holds a view that got a click listener and is kept only so unbind()
     * can detach it. Three of them (left, credentials row and data row) are not stored in any
     * activity field.
     */
    private View reserverStepLeftView;
    private View reserverStepCenterView;
    private View reserverStepRightView;
    private View reserverStepTypeHeTvView;
    private View reserverStepTypeHeImgView;
    private View reserverStepTypeZhengTvView;
    private View reserverStepTypeZhengImgView;
    private View reserverStepTypeManTvView;
    private View reserverStepTypeManImgView;
    private View reserverStepTypeWomanImgView;
    private View reserverStepTypeWomanTvView;
    private View reserverStepCredentialsLlView;
    private View reserverStepDataLlView;
    private View reserveVerificationTextView;
    private View reserveReserveBtnBackView;
    private View reserveReserveBtnLookView;

    /**
     * Binds inside the activity itself, using the window's decor view as the search root so that
     * any id in the activity's content can be found. It has to run after the content view is set,
     * since every lookup here is required and fails when the view is absent.
     */
    public ReserveActivity_ViewBinding(ReserveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view. Lookups run in a fixed order, and the first missing id or wrong
     * type stops construction with an exception. The fields assigned before that point stay set,
     * and no unbinder is returned to clear them.
     */
    public ReserveActivity_ViewBinding(final ReserveActivity target, View source) {
        this.target = target;

        // Reused for every view that needs both a field and a listener, or only a listener.
        View view;
        // A plain field binding. The lookup throws if the id is absent from source, and the quoted
        // text names the field in that error. The class argument makes the result a FrameLayout,
        // or the call fails.
        target.footStopTipFl1 = Utils.findRequiredViewAsType(source, R.id.foot_stop_tip_fl1, "field 'footStopTipFl1'", android.widget.FrameLayout.class);
        target.footStopTipFl2 = Utils.findRequiredViewAsType(source, R.id.foot_stop_tip_fl2, "field 'footStopTipFl2'", android.widget.FrameLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", android.widget.ScrollView.class);
        target.reserveBgStepImg = Utils.findRequiredViewAsType(source, R.id.reserve_bg_step_img, "field 'reserveBgStepImg'", android.widget.ImageView.class);
        target.reserveBgStepLl = Utils.findRequiredViewAsType(source, R.id.reserve_bg_step_ll, "field 'reserveBgStepLl'", android.widget.LinearLayout.class);
        target.reserveStepFirstRl = Utils.findRequiredViewAsType(source, R.id.reserve_step_first_rl, "field 'reserveStepFirstRl'", android.widget.RelativeLayout.class);
        target.reserveStepSecondRl = Utils.findRequiredViewAsType(source, R.id.reserve_step_second_rl, "field 'reserveStepSecondRl'", android.widget.LinearLayout.class);
        target.reserveStepThirdRl = Utils.findRequiredViewAsType(source, R.id.reserve_step_third_rl, "field 'reserveStepThirdRl'", android.widget.LinearLayout.class);
        target.reserveStepFourthRl = Utils.findRequiredViewAsType(source, R.id.reserve_step_fourth_rl, "field 'reserveStepFourthRl'", android.widget.LinearLayout.class);
        // A view that carries a click takes two steps. findRequiredView fetches the untyped view,
        // with a message naming both the field and onClick, and then castView checks the type for
        // the field alone.
        view = Utils.findRequiredView(source, R.id.reserver_step_center, "field 'reserverStepCenter' and method 'onClick'");
        target.reserverStepCenter = Utils.castView(view, R.id.reserver_step_center, "field 'reserverStepCenter'", android.widget.TextView.class);
        // Kept here so unbind() can reach this exact view and remove its listener, even after the
        // activity field has been nulled.
        reserverStepCenterView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous debounced click
        // is released on the next main-thread pass. A quick double tap, even across two of these
        // views, therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The anonymous listener captures target, so while it stays attached the view
                // keeps the activity reachable. This is why unbind() removes it.
                target.onClick(clicked);
            }
        });
        // Same pattern as the center step. Both forward to the same onClick, so only the clicked
        // argument tells them apart.
        view = Utils.findRequiredView(source, R.id.reserver_step_right, "field 'reserverStepRight' and method 'onClick'");
        target.reserverStepRight = Utils.castView(view, R.id.reserver_step_right, "field 'reserverStepRight'", android.widget.TextView.class);
        reserverStepRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The recycler is a class from an outside library. Its type check works the same way as
        // for the platform widgets.
        target.roomXRecyclerview = Utils.findRequiredViewAsType(source, R.id.room_xRecyclerview, "field 'roomXRecyclerview'", com.jcodecraeer.xrecyclerview.XRecyclerView.class);
        target.reserverStepCityTv = Utils.findRequiredViewAsType(source, R.id.reserver_step_city_tv, "field 'reserverStepCityTv'", android.widget.TextView.class);
        target.reserverStepBuildTv = Utils.findRequiredViewAsType(source, R.id.reserver_step_build_tv, "field 'reserverStepBuildTv'", android.widget.TextView.class);
        target.reserverStepDataTv = Utils.findRequiredViewAsType(source, R.id.reserver_step_data_tv, "field 'reserverStepDataTv'", android.widget.TextView.class);
        target.reserverStepRoomTv = Utils.findRequiredViewAsType(source, R.id.reserver_step_room_tv, "field 'reserverStepRoomTv'", android.widget.TextView.class);
        // The img and tv of each pair (Zheng, He, Man, Woman) are wired separately to the same
        // handler. Tapping either the icon or its label reaches onClick, each time with a
        // different clicked view.
        view = Utils.findRequiredView(source, R.id.reserver_step_type_zheng_img, "field 'reserverStepTypeZhengImg' and method 'onClick'");
        target.reserverStepTypeZhengImg = Utils.castView(view, R.id.reserver_step_type_zheng_img, "field 'reserverStepTypeZhengImg'", android.widget.ImageView.class);
        reserverStepTypeZhengImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.reserver_step_type_zheng_tv, "field 'reserverStepTypeZhengTv' and method 'onClick'");
        target.reserverStepTypeZhengTv = Utils.castView(view, R.id.reserver_step_type_zheng_tv, "field 'reserverStepTypeZhengTv'", android.widget.TextView.class);
        reserverStepTypeZhengTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.reserver_step_type_he_img, "field 'reserverStepTypeHeImg' and method 'onClick'");
        target.reserverStepTypeHeImg = Utils.castView(view, R.id.reserver_step_type_he_img, "field 'reserverStepTypeHeImg'", android.widget.ImageView.class);
        reserverStepTypeHeImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.reserver_step_type_he_tv, "field 'reserverStepTypeHeTv' and method 'onClick'");
        target.reserverStepTypeHeTv = Utils.castView(view, R.id.reserver_step_type_he_tv, "field 'reserverStepTypeHeTv'", android.widget.TextView.class);
        reserverStepTypeHeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.reserverStepNameEt = Utils.findRequiredViewAsType(source, R.id.reserver_step_name_et, "field 'reserverStepNameEt'", android.widget.TextView.class);
        view = Utils.findRequiredView(source, R.id.reserver_step_type_man_img, "field 'reserverStepTypeManImg' and method 'onClick'");
        target.reserverStepTypeManImg = Utils.castView(view, R.id.reserver_step_type_man_img, "field 'reserverStepTypeManImg'", android.widget.ImageView.class);
        reserverStepTypeManImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.reserver_step_type_man_tv, "field 'reserverStepTypeManTv' and method 'onClick'");
        target.reserverStepTypeManTv = Utils.castView(view, R.id.reserver_step_type_man_tv, "field 'reserverStepTypeManTv'", android.widget.TextView.class);
        reserverStepTypeManTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.reserver_step_type_woman_img, "field 'reserverStepTypeWomanImg' and method 'onClick'");
        target.reserverStepTypeWomanImg = Utils.castView(view, R.id.reserver_step_type_woman_img, "field 'reserverStepTypeWomanImg'", android.widget.ImageView.class);
        reserverStepTypeWomanImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.reserver_step_type_woman_tv, "field 'reserverStepTypeWomanTv' and method 'onClick'");
        target.reserverStepTypeWomanTv = Utils.castView(view, R.id.reserver_step_type_woman_tv, "field 'reserverStepTypeWomanTv'", android.widget.TextView.class);
        reserverStepTypeWomanTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The fields typed EditText here make castView fail if the layout puts a plain TextView at
        // these ids.
        target.reserverStepPnEt = Utils.findRequiredViewAsType(source, R.id.reserver_step_pn_et, "field 'reserverStepPnEt'", android.widget.EditText.class);
        target.reserverStepCredentialsTypeTv = Utils.findRequiredViewAsType(source, R.id.reserver_step_credentials_tv, "field 'reserverStepCredentialsTypeTv'", android.widget.TextView.class);
        target.reserverStepCredentialsEt = Utils.findRequiredViewAsType(source, R.id.reserver_step_credentials_et, "field 'reserverStepCredentialsEt'", android.widget.EditText.class);
        target.reserverStepFourthHouseTv = Utils.findRequiredViewAsType(source, R.id.reserver_step_fourth_house_tv, "field 'reserverStepFourthHouseTv'", android.widget.TextView.class);
        target.reserverStepFourthTypeTv = Utils.findRequiredViewAsType(source, R.id.reserver_step_fourth_type_tv, "field 'reserverStepFourthTypeTv'", android.widget.TextView.class);
        target.reserverStepFourthRoomTv = Utils.findRequiredViewAsType(source, R.id.reserver_step_fourth_room_tv, "field 'reserverStepFourthRoomTv'", android.widget.TextView.class);
        target.reserverStepFourthUnitPriceTv = Utils.findRequiredViewAsType(source, R.id.reserver_step_fourth_unit_price_tv, "field 'reserverStepFourthUnitPriceTv'", android.widget.TextView.class);
        target.zhifuAmountTv = Utils.findRequiredViewAsType(source, R.id.zhifu_amount_tv, "field 'zhifuAmountTv'", android.widget.TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", android.widget.TextView.class);
        target.xuzhiContentTv = Utils.findRequiredViewAsType(source, R.id.xuzhi_content_tv, "field 'xuzhiContentTv'", android.widget.TextView.class);
        target.reserveVerificationEdit = Utils.findRequiredViewAsType(source, R.id.reserve_verification_edit, "field 'reserveVerificationEdit'", android.widget.EditText.class);
        // Same field-plus-listener pattern. The clicked view passed to onClick is the one found
        // here, so the handler can compare it, or its id, to tell it apart.
        view = Utils.findRequiredView(source, R.id.reserve_verification_text, "field 'reserveVerificationText' and method 'onClick'");
        target.reserveVerificationText = Utils.castView(view, R.id.reserve_verification_text, "field 'reserveVerificationText'", android.widget.TextView.class);
        reserveVerificationTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Both buttons are typed Button and share the one handler, so the activity distinguishes
        // back from look only through the clicked view.
        view = Utils.findRequiredView(source, R.id.reserve_reserve_btn_back, "field 'reserveReserveBtnBack' and method 'onClick'");
        target.reserveReserveBtnBack = Utils.castView(view, R.id.reserve_reserve_btn_back, "field 'reserveReserveBtnBack'", android.widget.Button.class);
        reserveReserveBtnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.reserve_reserve_btn_look, "field 'reserveReserveBtnLook' and method 'onClick'");
        target.reserveReserveBtnLook = Utils.castView(view, R.id.reserve_reserve_btn_look, "field 'reserveReserveBtnLook'", android.widget.Button.class);
        reserveReserveBtnLookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The last plain fields. Each field assigned in this constructor has a matching null
        // assignment in unbind(), and a new field needs one too, or the activity keeps a stale
        // view.
        target.reserveReserveStepRl = Utils.findRequiredViewAsType(source, R.id.reserve_reserve_stepRl, "field 'reserveReserveStepRl'", android.widget.RelativeLayout.class);
        target.reserveReserveSubmitSuccessSv = Utils.findRequiredViewAsType(source, R.id.reserve_reserve_submit_success_sv, "field 'reserveReserveSubmitSuccessSv'", android.widget.ScrollView.class);
        target.mTvNoteTitle = Utils.findRequiredViewAsType(source, R.id.mTvNoteTitle, "field 'mTvNoteTitle'", android.widget.TextView.class);
        target.mTvSegmentTitle = Utils.findRequiredViewAsType(source, R.id.mTvSegmentTitle, "field 'mTvSegmentTitle'", android.widget.TextView.class);
        // Click-only bindings. The message names just the method, and there is no castView because
        // no activity field receives the view. The private field is the only reference the binder
        // keeps.
        view = Utils.findRequiredView(source, R.id.reserver_step_left, "method 'onClick'");
        reserverStepLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Same click-only form for the credentials row. Its taps reach onClick with this layout as
        // the clicked view.
        view = Utils.findRequiredView(source, R.id.reserver_step_credentials_ll, "method 'onClick'");
        reserverStepCredentialsLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Last click-only binding, for the data row. It ends the sequence, so every listener above
        // is attached once construction returns normally.
        view = Utils.findRequiredView(source, R.id.reserver_step_data_ll, "method 'onClick'");
        reserverStepDataLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Releases the binding in three steps. It first clears target so that a repeated call throws,
     * then nulls each activity field, then detaches and forgets each listener view.
     */
    @Override
    public void unbind() {
        // Copied to a local so the activity's fields can still be cleared after this.target is
        // nulled.
        ReserveActivity target = this.target;
        // A second call ends here with an exception instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these views lets the activity let go of its layout. Code in the activity that
        // reads these fields after unbind() will see null.
        target.footStopTipFl1 = null;
        target.footStopTipFl2 = null;
        target.scrollView = null;
        target.reserveBgStepImg = null;
        target.reserveBgStepLl = null;
        target.reserveStepFirstRl = null;
        target.reserveStepSecondRl = null;
        target.reserveStepThirdRl = null;
        target.reserveStepFourthRl = null;
        target.reserverStepCenter = null;
        target.reserverStepRight = null;
        target.roomXRecyclerview = null;
        target.reserverStepCityTv = null;
        target.reserverStepBuildTv = null;
        target.reserverStepDataTv = null;
        target.reserverStepRoomTv = null;
        target.reserverStepTypeZhengImg = null;
        target.reserverStepTypeZhengTv = null;
        target.reserverStepTypeHeImg = null;
        target.reserverStepTypeHeTv = null;
        target.reserverStepNameEt = null;
        target.reserverStepTypeManImg = null;
        target.reserverStepTypeManTv = null;
        target.reserverStepTypeWomanImg = null;
        target.reserverStepTypeWomanTv = null;
        target.reserverStepPnEt = null;
        target.reserverStepCredentialsTypeTv = null;
        target.reserverStepCredentialsEt = null;
        target.reserverStepFourthHouseTv = null;
        target.reserverStepFourthTypeTv = null;
        target.reserverStepFourthRoomTv = null;
        target.reserverStepFourthUnitPriceTv = null;
        target.zhifuAmountTv = null;
        target.tvHint = null;
        target.xuzhiContentTv = null;
        target.reserveVerificationEdit = null;
        target.reserveVerificationText = null;
        target.reserveReserveBtnBack = null;
        target.reserveReserveBtnLook = null;
        target.reserveReserveStepRl = null;
        target.reserveReserveSubmitSuccessSv = null;
        target.mTvNoteTitle = null;
        target.mTvSegmentTitle = null;

        // Listeners are removed after the fields. Setting each one to null drops the activity
        // reference captured by the listener from the view, which nulling the fields alone would
        // not do.
        reserverStepLeftView.setOnClickListener(null);
        reserverStepLeftView = null;
        reserverStepCenterView.setOnClickListener(null);
        reserverStepCenterView = null;
        reserverStepRightView.setOnClickListener(null);
        reserverStepRightView = null;
        reserverStepTypeHeTvView.setOnClickListener(null);
        reserverStepTypeHeTvView = null;
        reserverStepTypeHeImgView.setOnClickListener(null);
        reserverStepTypeHeImgView = null;
        reserverStepTypeZhengTvView.setOnClickListener(null);
        reserverStepTypeZhengTvView = null;
        reserverStepTypeZhengImgView.setOnClickListener(null);
        reserverStepTypeZhengImgView = null;
        reserverStepTypeManTvView.setOnClickListener(null);
        reserverStepTypeManTvView = null;
        reserverStepTypeManImgView.setOnClickListener(null);
        reserverStepTypeManImgView = null;
        reserverStepTypeWomanImgView.setOnClickListener(null);
        reserverStepTypeWomanImgView = null;
        reserverStepTypeWomanTvView.setOnClickListener(null);
        reserverStepTypeWomanTvView = null;
        reserverStepCredentialsLlView.setOnClickListener(null);
        reserverStepCredentialsLlView = null;
        reserverStepDataLlView.setOnClickListener(null);
        reserverStepDataLlView = null;
        reserveVerificationTextView.setOnClickListener(null);
        reserveVerificationTextView = null;
        reserveReserveBtnBackView.setOnClickListener(null);
        reserveReserveBtnBackView = null;
        // The last listener view. A new click binding added to the constructor needs its own pair
        // of lines in this block, or its listener would keep the activity reachable.
        reserveReserveBtnLookView.setOnClickListener(null);
        reserveReserveBtnLookView = null;
    }
}
