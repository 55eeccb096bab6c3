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

import com.evlenor.bigpluslib.widget.CircleImageView;
import com.evlenor.bigpluslib.widget.TitleView;

/**
 * Binds the views of UserInfoEditActivity from source and sends every bound click to
 * target.onClick. unbind() releases all of them.
 */
public class UserInfoEditActivity_ViewBinding implements Unbinder {
    private UserInfoEditActivity target;

    /**
     * Each viewX field keeps a clicked view so that unbind() can detach its listener. This
     * includes views that have no field on the target.
     */
    private View viewTrueinfolay;

    private View viewInterestlay;

    private View viewWorklay;

    private View viewEdulay;

    private View viewLayoutAddress;

    private View viewModifyLayout;

    private View viewPhoneLayout;

    private View viewPsdVisible;

    private View viewUserinfoImg;

    private View viewLayoutName;

    private View viewLayoutBirth;

    private View viewLayoutGender;

    private View viewLayoutEmotion;

    private View viewIntervalItem2;

    private View viewIntervalItem3;

    private View viewSave;

    /**
     * Every lookup is required: findRequiredView throws if the id is missing from source. The
     * layout must therefore contain all of these ids, and binding stops at the first one that is
     * absent.
     */
    public UserInfoEditActivity_ViewBinding(final UserInfoEditActivity target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the error message when the lookup or cast fails,
        // naming the field and method involved.
        view = Utils.findRequiredView(source, 2131298756, "field 'trueinfolay' and method 'onClick'");
        // castView throws if the view found is not a LinearLayout, so the layout type and the
        // field type must match.
        target.trueinfolay = Utils.castView(view, 2131298756, "field 'trueinfolay'", LinearLayout.class);
        viewTrueinfolay = view;
        // A debouncing listener drops a second tap that arrives before the first has been handled,
        // so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All of these views share one onClick handler, which has to tell them apart by
                // the id of p0.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131298749, "field 'interestlay' and method 'onClick'");
        target.interestlay = Utils.castView(view, 2131298749, "field 'interestlay'", LinearLayout.class);
        viewInterestlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131298760, "field 'worklay' and method 'onClick'");
        target.worklay = Utils.castView(view, 2131298760, "field 'worklay'", LinearLayout.class);
        viewWorklay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131298744, "field 'edulay' and method 'onClick'");
        target.edulay = Utils.castView(view, 2131298744, "field 'edulay'", LinearLayout.class);
        viewEdulay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131297160, "field 'layoutAddress' and method 'onClick'");
        target.layoutAddress = Utils.castView(view, 2131297160, "field 'layoutAddress'", LinearLayout.class);
        viewLayoutAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views are display only. Each is found and cast in one step with no listener, so
        // none of them needs a viewX field.
        target.aliasEdit = Utils.findRequiredViewAsType(source, 2131298740, "field 'aliasEdit'", EditText.class);
        target.userinfoImgIv = Utils.findRequiredViewAsType(source, 2131298745, "field 'userinfoImgIv'", CircleImageView.class);
        target.trueNameAuthTxt = Utils.findRequiredViewAsType(source, 2131298753, "field 'trueNameAuthTxt'", TextView.class);
        target.interestAuthTxt = Utils.findRequiredViewAsType(source, 2131298748, "field 'interestAuthTxt'", TextView.class);
        target.workAuthTxt = Utils.findRequiredViewAsType(source, 2131298759, "field 'workAuthTxt'", TextView.class);
        target.eduAuthTxt = Utils.findRequiredViewAsType(source, 2131298743, "field 'eduAuthTxt'", TextView.class);
        target.trueNameTxt = Utils.findRequiredViewAsType(source, 2131298757, "field 'trueNameTxt'", TextView.class);
        target.workTxt = Utils.findRequiredViewAsType(source, 2131298758, "field 'workTxt'", TextView.class);
        target.interestTxt = Utils.findRequiredViewAsType(source, 2131298755, "field 'interestTxt'", TextView.class);
        target.eduTxt = Utils.findRequiredViewAsType(source, 2131298754, "field 'eduTxt'", TextView.class);
        target.mobileTxt = Utils.findRequiredViewAsType(source, 2131298752, "field 'mobileTxt'", TextView.class);
        target.mBirthView = Utils.findRequiredViewAsType(source, 2131298427, "field 'mBirthView'", TextView.class);
        target.mBirthViewDesc = Utils.findRequiredViewAsType(source, 2131298428, "field 'mBirthViewDesc'", TextView.class);
        target.mGenderView = Utils.findRequiredViewAsType(source, 2131298504, "field 'mGenderView'", TextView.class);
        target.mGenderViewDesc = Utils.findRequiredViewAsType(source, 2131298505, "field 'mGenderViewDesc'", TextView.class);
        target.mEmotionView = Utils.findRequiredViewAsType(source, 2131298491, "field 'mEmotionView'", TextView.class);
        target.mEmotionViewDesc = Utils.findRequiredViewAsType(source, 2131298492, "field 'mEmotionViewDesc'", TextView.class);
        target.mPokeView = Utils.findRequiredViewAsType(source, 2131298606, "field 'mPokeView'", TextView.class);
        view = Utils.findRequiredView(source, 2131297686, "field 'mModifyLayout' and method 'onClick'");
        target.mModifyLayout = Utils.castView(view, 2131297686, "field 'mModifyLayout'", LinearLayout.class);
        viewModifyLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131298751, "field 'mPhoneLayout' and method 'onClick'");
        target.mPhoneLayout = Utils.castView(view, 2131298751, "field 'mPhoneLayout'", LinearLayout.class);
        viewPhoneLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mPsdLayout = Utils.findRequiredViewAsType(source, 2131297174, "field 'mPsdLayout'", LinearLayout.class);
        target.mTipLayout = Utils.findRequiredViewAsType(source, 2131297193, "field 'mTipLayout'", FrameLayout.class);
        target.mBtnLayout = Utils.findRequiredViewAsType(source, 2131297166, "field 'mBtnLayout'", LinearLayout.class);
        // These are typed as plain View, so no cast is needed and any widget type in the layout is
        // accepted.
        target.mIntervalView = Utils.findRequiredView(source, 2131296483, "field 'mIntervalView'");
        target.mIntervalView2 = Utils.findRequiredView(source, 2131296484, "field 'mIntervalView2'");
        target.mIntervalView3 = Utils.findRequiredView(source, 2131296485, "field 'mIntervalView3'");
        target.mIntervalView4 = Utils.findRequiredView(source, 2131296486, "field 'mIntervalView4'");
        target.mIntervalView5 = Utils.findRequiredView(source, 2131296487, "field 'mIntervalView5'");
        target.mBottomLineView = Utils.findRequiredView(source, 2131296488, "field 'mBottomLineView'");
        target.mTitleView = Utils.findRequiredViewAsType(source, 2131298333, "field 'mTitleView'", TitleView.class);
        target.mNewPsdView = Utils.findRequiredViewAsType(source, 2131297738, "field 'mNewPsdView'", EditText.class);
        view = Utils.findRequiredView(source, 2131297861, "field 'mPsdVisibleView' and method 'onClick'");
        target.mPsdVisibleView = Utils.castView(view, 2131297861, "field 'mPsdVisibleView'", ImageView.class);
        viewPsdVisible = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mArrow = Utils.findRequiredView(source, 2131297109, "field 'mArrow'");
        // This view is click only and has no field on target. viewUserinfoImg is its only
        // reference, and unbind depends on it to remove the listener.
        view = Utils.findRequiredView(source, 2131298746, "method 'onClick'");
        viewUserinfoImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131297185, "method 'onClick'");
        viewLayoutName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131297188, "method 'onClick'");
        viewLayoutBirth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131297187, "method 'onClick'");
        viewLayoutGender = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131297189, "method 'onClick'");
        viewLayoutEmotion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296527, "method 'onClick'");
        viewIntervalItem2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296528, "method 'onClick'");
        viewIntervalItem3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131297168, "method 'onClick'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * unbind may run only once. A second call finds target null and throws IllegalStateException.
     */
    @Override
    public void unbind() {
        UserInfoEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target first is what makes a repeated call detectable.
        this.target = null;

        // These fields are null after this point, and the activity must not touch its views
        // through them.
        target.trueinfolay = null;
        target.interestlay = null;
        target.worklay = null;
        target.edulay = null;
        target.layoutAddress = null;
        target.aliasEdit = null;
        target.userinfoImgIv = null;
        target.trueNameAuthTxt = null;
        target.interestAuthTxt = null;
        target.workAuthTxt = null;
        target.eduAuthTxt = null;
        target.trueNameTxt = null;
        target.workTxt = null;
        target.interestTxt = null;
        target.eduTxt = null;
        target.mobileTxt = null;
        target.mBirthView = null;
        target.mBirthViewDesc = null;
        target.mGenderView = null;
        target.mGenderViewDesc = null;
        target.mEmotionView = null;
        target.mEmotionViewDesc = null;
        target.mPokeView = null;
        target.mModifyLayout = null;
        target.mPhoneLayout = null;
        target.mPsdLayout = null;
        target.mTipLayout = null;
        target.mBtnLayout = null;
        target.mIntervalView = null;
        target.mIntervalView2 = null;
        target.mIntervalView3 = null;
        target.mIntervalView4 = null;
        target.mIntervalView5 = null;
        target.mBottomLineView = null;
        target.mTitleView = null;
        target.mNewPsdView = null;
        target.mPsdVisibleView = null;
        target.mArrow = null;

        // Each anonymous listener holds target. Removing the listeners stops the views from
        // keeping the activity reachable.
        viewTrueinfolay.setOnClickListener(null);
        viewTrueinfolay = null;
        viewInterestlay.setOnClickListener(null);
        viewInterestlay = null;
        viewWorklay.setOnClickListener(null);
        viewWorklay = null;
        viewEdulay.setOnClickListener(null);
        viewEdulay = null;
        viewLayoutAddress.setOnClickListener(null);
        viewLayoutAddress = null;
        viewModifyLayout.setOnClickListener(null);
        viewModifyLayout = null;
        viewPhoneLayout.setOnClickListener(null);
        viewPhoneLayout = null;
        viewPsdVisible.setOnClickListener(null);
        viewPsdVisible = null;
        viewUserinfoImg.setOnClickListener(null);
        viewUserinfoImg = null;
        viewLayoutName.setOnClickListener(null);
        viewLayoutName = null;
        viewLayoutBirth.setOnClickListener(null);
        viewLayoutBirth = null;
        viewLayoutGender.setOnClickListener(null);
        viewLayoutGender = null;
        viewLayoutEmotion.setOnClickListener(null);
        viewLayoutEmotion = null;
        viewIntervalItem2.setOnClickListener(null);
        viewIntervalItem2 = null;
        viewIntervalItem3.setOnClickListener(null);
        viewIntervalItem3 = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
