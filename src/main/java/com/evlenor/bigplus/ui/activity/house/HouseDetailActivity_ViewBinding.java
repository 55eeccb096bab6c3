/*
 * Looks up HouseDetailActivity's views by id in a root view, stores them into the activity's
 * fields, and routes clicks on nine views to the activity's single onViewClicked(View). The
 * constructor does every lookup at once and fails on the first id it cannot find or cast. The
 * per-view fields here exist only so unbind() can detach those listeners later. unbind() may run
 * once; after it, the activity's bound view fields are all null.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

/**
 * Binds what HouseDetailActivity's @BindView and @OnClick annotations name; unbind() undoes it.
 */
public class HouseDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); while it is non-null the binding is still live.
     */
    private HouseDetailActivity target;

    /**
     * Each of these holds a view that got a click listener, kept only so unbind() can remove that
     * listener; three of them (back, manager tel, subscribe) have no matching field in the
     * activity.
     */
    private View houseDetailLeaseView;
    private View navBackImgView;
    private View navShareImgView;
    private View houseDetailCollectIvView;
    private View houseDetailManagerTelView;
    private View houseDetailSubscribeView;
    private View houseDetailReserverView;
    private View houseRuleView;
    private View houseDistributedView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set, or every required lookup fails.
     */
    public HouseDetailActivity_ViewBinding(HouseDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener below captures it; that captured reference
     * is why unbind() has to clear the listeners.
     */
    public HouseDetailActivity_ViewBinding(final HouseDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the quoted text only feeds
        // that error message; castView then checks the type, so a layout that swaps the ImageView
        // for another widget fails here rather than at first use.
        view = Utils.findRequiredView(source, R.id.nav_share_img, "field 'navShareImg' and method 'onViewClicked'");
        target.navShareImg = Utils.castView(view, R.id.nav_share_img, "field 'navShareImg'", android.widget.ImageView.class);
        navShareImgView = view;
        // Every clickable view forwards to the same onViewClicked and passes the clicked view so
        // the handler can tell them apart; the debouncing listener drops a repeat click that comes
        // before the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views bound by field only get no listener and no entry among the stored view fields.
        target.houseDetailTitle = Utils.findRequiredViewAsType(source, R.id.house_detail_title, "field 'houseDetailTitle'", android.widget.TextView.class);
        target.houseIndicator = Utils.findRequiredViewAsType(source, R.id.house_indicator, "field 'houseIndicator'", net.lucode.hackware.magicindicator.MagicIndicator.class);
        target.houseViewpager = Utils.findRequiredViewAsType(source, R.id.house_viewpager, "field 'houseViewpager'", androidx.viewpager.widget.ViewPager.class);
        view = Utils.findRequiredView(source, R.id.house_distributed, "field 'houseDistributed' and method 'onViewClicked'");
        target.houseDistributed = Utils.castView(view, R.id.house_distributed, "field 'houseDistributed'", android.widget.TextView.class);
        houseDistributedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.house_rule, "field 'houseRule' and method 'onViewClicked'");
        target.houseRule = Utils.castView(view, R.id.house_rule, "field 'houseRule'", android.widget.TextView.class);
        houseRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.house_detail_collect_iv, "field 'houseDetailCollectIv' and method 'onViewClicked'");
        target.houseDetailCollectIv = Utils.castView(view, R.id.house_detail_collect_iv, "field 'houseDetailCollectIv'", android.widget.ImageView.class);
        houseDetailCollectIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.house_detail_lease, "field 'houseDetailLease' and method 'onViewClicked'");
        target.houseDetailLease = Utils.castView(view, R.id.house_detail_lease, "field 'houseDetailLease'", android.widget.TextView.class);
        houseDetailLeaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.houseBottomLl = Utils.findRequiredViewAsType(source, R.id.house_bottom_ll, "field 'houseBottomLl'", android.widget.LinearLayout.class);
        target.houseDetailLeaseEnd = Utils.findRequiredViewAsType(source, R.id.house_detail_lease_end, "field 'houseDetailLeaseEnd'", android.widget.TextView.class);
        target.houseDetailLeaseLine = Utils.findRequiredViewAsType(source, R.id.house_detail_lease_line, "field 'houseDetailLeaseLine'", android.view.View.class);
        view = Utils.findRequiredView(source, R.id.house_detail_reserver, "field 'houseDetailReserver' and method 'onViewClicked'");
        target.houseDetailReserver = Utils.castView(view, R.id.house_detail_reserver, "field 'houseDetailReserver'", android.widget.TextView.class);
        houseDetailReserverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mRlBtnBackground = Utils.findRequiredViewAsType(source, R.id.rl_btn_background, "field 'mRlBtnBackground'", android.widget.RelativeLayout.class);
        target.houseVeticalLine = Utils.findRequiredViewAsType(source, R.id.house_vetical_line, "field 'houseVeticalLine'", android.view.View.class);
        // nav_back_img, house_detail_manager_tel and house_detail_subscribe are click sources
        // only: the activity has no field for them, so the view is kept only in this binding.
        view = Utils.findRequiredView(source, R.id.nav_back_img, "method 'onViewClicked'");
        navBackImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.house_detail_manager_tel, "method 'onViewClicked'");
        houseDetailManagerTelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.house_detail_subscribe, "method 'onViewClicked'");
        houseDetailSubscribeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // this.target is cleared before anything else, so a second unbind() call hits the
        // exception instead of working on already-null fields.
        HouseDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set in the activity, so the activity no longer points
        // into the view tree.
        target.navShareImg = null;
        target.houseDetailTitle = null;
        target.houseIndicator = null;
        target.houseViewpager = null;
        target.houseDistributed = null;
        target.houseRule = null;
        target.houseDetailCollectIv = null;
        target.houseDetailLease = null;
        target.houseBottomLl = null;
        target.houseDetailLeaseEnd = null;
        target.houseDetailLeaseLine = null;
        target.houseDetailReserver = null;
        target.mRlBtnBackground = null;
        target.houseVeticalLine = null;

        // Removing each listener breaks the view-to-activity reference held through the captured
        // target. Each setOnClickListener(null) must come before its field is nulled, though the
        // order between the pairs does not matter.
        houseDetailLeaseView.setOnClickListener(null);
        houseDetailLeaseView = null;
        navBackImgView.setOnClickListener(null);
        navBackImgView = null;
        navShareImgView.setOnClickListener(null);
        navShareImgView = null;
        houseDetailCollectIvView.setOnClickListener(null);
        houseDetailCollectIvView = null;
        houseDetailManagerTelView.setOnClickListener(null);
        houseDetailManagerTelView = null;
        houseDetailSubscribeView.setOnClickListener(null);
        houseDetailSubscribeView = null;
        houseDetailReserverView.setOnClickListener(null);
        houseDetailReserverView = null;
        houseRuleView.setOnClickListener(null);
        houseRuleView = null;
        houseDistributedView.setOnClickListener(null);
        houseDistributedView = null;
    }
}
