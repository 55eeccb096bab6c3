/*
 * Wires the views of UserInfoEditActivity's inflated layout into the activity's fields, sends
 * clicks from sixteen of those views to the activity's single onClick method, and undoes all of it
 * in unbind. The constructor does every lookup once against the source view. A missing id or a
 * view of the wrong class throws at that point, so the layout and the activity's fields must stay
 * in step. Each clickable view is also kept in a field here, because half of them have no field on
 * the activity and unbind still has to detach their listeners. Call unbind at most once, after
 * construction.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evlenor.bigplus.R;
import com.evlenor.bigpluslib.widget.CircleImageView;
import com.evlenor.bigpluslib.widget.TitleView;

public class UserInfoEditActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Unbind nulls it first and uses that to reject a
     * second call.
     */
    private UserInfoEditActivity target;

    /**
     * Holds each clickable view so unbind can remove its listener. Eight of these sixteen, from
     * viewUserInfoImgLay on, have no matching field on the activity and can be reached only from
     * here.
     */
    private View viewTrueInfoLay;
    private View viewInterestLay;
    private View viewWorkLay;
    private View viewEduLay;
    private View viewLayoutAddress;
    private View viewLayoutModify;
    private View viewLayoutPhone;
    private View viewPsdVisibleView;
    private View viewUserInfoImgLay;
    private View viewBtnSave;
    private View viewBtnBack;
    private View viewLayoutBirth;
    private View viewLayoutGender;
    private View viewLayoutEmotion;
    private View viewLayoutPoke;
    private View viewLayoutEmail;

    /**
     * source is the view tree searched for every id below. Each id must be found there, or
     * construction throws partway and leaves the activity with only the fields bound before that
     * point.
     */
    public UserInfoEditActivity_ViewBinding(UserInfoEditActivity target, View source) {
        this.target = target;

        // Reused as a scratch slot for each view that needs both a field and a click listener.
        View view;
        // The quoted text only feeds the exception message when the view is missing or of another
        // class; it plays no part in the lookup itself.
        target.userinfoImgIv = Utils.findRequiredViewAsType(source, R.id.userInfo_img_iv, "field 'userinfoImgIv'", CircleImageView.class);
        target.aliasEdit = Utils.findRequiredViewAsType(source, R.id.alias_edit, "field 'aliasEdit'", EditText.class);
        // Found once as a plain View and then cast separately, so the same instance both fills
        // trueinfolay and receives the listener. castView throws if the view is not a
        // LinearLayout.
        view = Utils.findRequiredView(source, R.id.true_info_lay, "field 'trueinfolay' and method 'onClick'");
        target.trueinfolay = Utils.castView(view, R.id.true_info_lay, "field 'trueinfolay'", LinearLayout.class);
        viewTrueInfoLay = view;
        // DebouncingOnClickListener drops repeat clicks that come in before its posted re-enable
        // has run, and passes the rest to doClick. Every listener in this class forwards to the
        // same target.onClick, so the clicked view passed in is the only thing that tells the
        // sixteen sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.trueNameAuthTxt = Utils.findRequiredViewAsType(source, R.id.true_name_auth_txt, "field 'trueNameAuthTxt'", TextView.class);
        // The interest, work and edu rows repeat the find, cast and listen steps used for
        // true_info_lay, each with its own stored view.
        view = Utils.findRequiredView(source, R.id.interest_lay, "field 'interestlay' and method 'onClick'");
        target.interestlay = Utils.castView(view, R.id.interest_lay, "field 'interestlay'", LinearLayout.class);
        viewInterestLay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.interestAuthTxt = Utils.findRequiredViewAsType(source, R.id.interest_auth_txt, "field 'interestAuthTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.work_lay, "field 'worklay' and method 'onClick'");
        target.worklay = Utils.castView(view, R.id.work_lay, "field 'worklay'", LinearLayout.class);
        viewWorkLay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.workAuthTxt = Utils.findRequiredViewAsType(source, R.id.work_auth_txt, "field 'workAuthTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.edu_lay, "field 'edulay' and method 'onClick'");
        target.edulay = Utils.castView(view, R.id.edu_lay, "field 'edulay'", LinearLayout.class);
        viewEduLay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.eduAuthTxt = Utils.findRequiredViewAsType(source, R.id.edu_auth_txt, "field 'eduAuthTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_address, "field 'layoutAddress' and method 'onClick'");
        target.layoutAddress = Utils.castView(view, R.id.layout_address, "field 'layoutAddress'", LinearLayout.class);
        viewLayoutAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as a plain View with no cast, so any view class under auth_arrow is accepted.
        target.mArrow = Utils.findRequiredView(source, R.id.auth_arrow, "field 'mArrow'");
        // mModifyLayout and mPhoneLayout follow the same find, cast and listen pattern, and their
        // clicks also land in target.onClick.
        view = Utils.findRequiredView(source, R.id.layout_modify, "field 'mModifyLayout' and method 'onClick'");
        target.mModifyLayout = Utils.castView(view, R.id.layout_modify, "field 'mModifyLayout'", LinearLayout.class);
        viewLayoutModify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_phone, "field 'mPhoneLayout' and method 'onClick'");
        target.mPhoneLayout = Utils.castView(view, R.id.layout_phone, "field 'mPhoneLayout'", LinearLayout.class);
        viewLayoutPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Fields from here to mPokeView are set without listeners, except psd_visible_view, which
        // is cast to ImageView and made clickable.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.pedometer_title_view, "field 'mTitleView'", TitleView.class);
        target.mobileTxt = Utils.findRequiredViewAsType(source, R.id.mobile_txt, "field 'mobileTxt'", TextView.class);
        target.mPsdLayout = Utils.findRequiredViewAsType(source, R.id.layout_psd, "field 'mPsdLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.psd_visible_view, "field 'mPsdVisibleView' and method 'onClick'");
        target.mPsdVisibleView = Utils.castView(view, R.id.psd_visible_view, "field 'mPsdVisibleView'", ImageView.class);
        viewPsdVisibleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mNewPsdView = Utils.findRequiredViewAsType(source, R.id.new_psd_view, "field 'mNewPsdView'", EditText.class);
        target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.layout_tip, "field 'mTipLayout'", FrameLayout.class);
        target.mBtnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'mBtnLayout'", LinearLayout.class);
        // The five interval views are kept as plain Views, so the activity can use only View
        // methods on them without casting.
        target.mIntervalView = Utils.findRequiredView(source, R.id.interval_view, "field 'mIntervalView'");
        target.mIntervalView2 = Utils.findRequiredView(source, R.id.interval_view2, "field 'mIntervalView2'");
        target.mIntervalView3 = Utils.findRequiredView(source, R.id.interval_view3, "field 'mIntervalView3'");
        target.mIntervalView4 = Utils.findRequiredView(source, R.id.interval_view4, "field 'mIntervalView4'");
        target.mIntervalView5 = Utils.findRequiredView(source, R.id.interval_view5, "field 'mIntervalView5'");
        target.mGenderView = Utils.findRequiredViewAsType(source, R.id.gender_view, "field 'mGenderView'", TextView.class);
        target.mGenderViewDesc = Utils.findRequiredViewAsType(source, R.id.gender_view_desc, "field 'mGenderViewDesc'", TextView.class);
        target.mBirthView = Utils.findRequiredViewAsType(source, R.id.birth_view, "field 'mBirthView'", TextView.class);
        target.mBirthViewDesc = Utils.findRequiredViewAsType(source, R.id.birth_view_desc, "field 'mBirthViewDesc'", TextView.class);
        target.mEmotionView = Utils.findRequiredViewAsType(source, R.id.emotion_view, "field 'mEmotionView'", TextView.class);
        target.mEmotionViewDesc = Utils.findRequiredViewAsType(source, R.id.emotion_view_desc, "field 'mEmotionViewDesc'", TextView.class);
        target.mBottomLineView = Utils.findRequiredView(source, R.id.bottom_line_view, "field 'mBottomLineView'");
        target.trueNameTxt = Utils.findRequiredViewAsType(source, R.id.true_name_txt, "field 'trueNameTxt'", TextView.class);
        target.workTxt = Utils.findRequiredViewAsType(source, R.id.work_txt, "field 'workTxt'", TextView.class);
        target.eduTxt = Utils.findRequiredViewAsType(source, R.id.edu_txt, "field 'eduTxt'", TextView.class);
        target.interestTxt = Utils.findRequiredViewAsType(source, R.id.interest_txt, "field 'interestTxt'", TextView.class);
        target.mPokeView = Utils.findRequiredViewAsType(source, R.id.poke_view, "field 'mPokeView'", TextView.class);
        // Click-only binding: no activity field is set, so the lookup text names just the method,
        // and this view is held only in viewUserInfoImgLay until unbind.
        view = Utils.findRequiredView(source, R.id.userInfo_img_lay, "method 'onClick'");
        viewUserInfoImgLay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The save and back buttons, and the birth, gender, emotion, poke and email rows after
        // them, are bound in the same click-only way.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        viewBtnSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_birth, "method 'onClick'");
        viewLayoutBirth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_gender, "method 'onClick'");
        viewLayoutGender = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_emotion, "method 'onClick'");
        viewLayoutEmotion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_poke, "method 'onClick'");
        viewLayoutPoke = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_email, "method 'onClick'");
        viewLayoutEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Reverses the constructor. It clears every activity field, then detaches and drops each of
     * the sixteen listeners so the views no longer reach the activity through them.
     */
    @Override
    public void unbind() {
        UserInfoEditActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so the binding counts as unbound from this point on.
        this.target = null;

        // After these assignments, the activity's view fields are null. Any activity code that
        // runs later and uses one of them without a null check throws NullPointerException.
        target.userinfoImgIv = null;
        target.aliasEdit = null;
        target.trueinfolay = null;
        target.trueNameAuthTxt = null;
        target.interestlay = null;
        target.interestAuthTxt = null;
        target.worklay = null;
        target.workAuthTxt = null;
        target.edulay = null;
        target.eduAuthTxt = null;
        target.layoutAddress = null;
        target.mArrow = null;
        target.mModifyLayout = null;
        target.mPhoneLayout = null;
        target.mTitleView = null;
        target.mobileTxt = null;
        target.mPsdLayout = null;
        target.mPsdVisibleView = null;
        target.mNewPsdView = null;
        target.mTipLayout = null;
        target.mBtnLayout = null;
        target.mIntervalView = null;
        target.mIntervalView2 = null;
        target.mIntervalView3 = null;
        target.mIntervalView4 = null;
        target.mIntervalView5 = null;
        target.mGenderView = null;
        target.mGenderViewDesc = null;
        target.mBirthView = null;
        target.mBirthViewDesc = null;
        target.mEmotionView = null;
        target.mEmotionViewDesc = null;
        target.mBottomLineView = null;
        target.trueNameTxt = null;
        target.workTxt = null;
        target.eduTxt = null;
        target.interestTxt = null;
        target.mPokeView = null;

        // Listeners are removed through the views kept locally, which covers the click-only views
        // that the activity never held.
        viewTrueInfoLay.setOnClickListener(null);
        viewTrueInfoLay = null;
        viewInterestLay.setOnClickListener(null);
        viewInterestLay = null;
        viewWorkLay.setOnClickListener(null);
        viewWorkLay = null;
        viewEduLay.setOnClickListener(null);
        viewEduLay = null;
        viewLayoutAddress.setOnClickListener(null);
        viewLayoutAddress = null;
        viewLayoutModify.setOnClickListener(null);
        viewLayoutModify = null;
        viewLayoutPhone.setOnClickListener(null);
        viewLayoutPhone = null;
        viewPsdVisibleView.setOnClickListener(null);
        viewPsdVisibleView = null;
        viewUserInfoImgLay.setOnClickListener(null);
        viewUserInfoImgLay = null;
        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewLayoutBirth.setOnClickListener(null);
        viewLayoutBirth = null;
        viewLayoutGender.setOnClickListener(null);
        viewLayoutGender = null;
        viewLayoutEmotion.setOnClickListener(null);
        viewLayoutEmotion = null;
        viewLayoutPoke.setOnClickListener(null);
        viewLayoutPoke = null;
        viewLayoutEmail.setOnClickListener(null);
        viewLayoutEmail = null;
    }
}
