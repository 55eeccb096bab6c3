/*
 * Wires HomeFragment's fields to views in the inflated layout and routes three of those views'
 * taps to the fragment. The constructor looks up each required view in the source by id and casts
 * it into the matching fragment field. For the sign, location and message views it also attaches a
 * DebouncingOnClickListener that forwards to the fragment's single onClick(View). Those three
 * views are kept in fields so unbind() can later detach their listeners, and unbind() may run only
 * once per binding.
 */
package com.evlenor.bigplus.ui.fragment.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

/**
 * Binds what HomeFragment's @BindView and @OnClick annotations name; unbind() undoes it.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled at the start of unbind(); that null state is how a second
     * unbind() is detected.
     */
    private HomeFragment target;

    /**
     * These three references exist only so unbind() can remove the click listeners; the message
     * view has no fragment field of its own.
     */
    private View locationView;
    private View rlMessageView;
    private View signLayoutView;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.topBarLayout, "field 'mLlTitle'", android.widget.LinearLayout.class);
        target.mIVMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mIVMessage'", android.widget.ImageView.class);
        target.mTvMessageDot = Utils.findRequiredViewAsType(source, R.id.message_Num_TV, "field 'mTvMessageDot'", android.view.View.class);
        // One lookup serves both the mLlSign field and the click handler, and the description
        // string names both uses so a missing id reports each.
        view = Utils.findRequiredView(source, R.id.signLayout, "field 'mLlSign' and method 'onClick'");
        target.mLlSign = Utils.castView(view, R.id.signLayout, "field 'mLlSign'", android.widget.LinearLayout.class);
        signLayoutView = view;
        // All three clickable views share target.onClick, so the fragment tells them apart by the
        // clicked view's id; debouncing suppresses taps that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.location, "field 'mTVLocation' and method 'onClick'");
        target.mTVLocation = Utils.castView(view, R.id.location, "field 'mTVLocation'", android.widget.TextView.class);
        locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mXRecyclerView'", androidx.recyclerview.widget.RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", com.evlenor.bigplus.weiget.HomePlusRefreshLayout.class);
        target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'mLlSearch'", android.widget.LinearLayout.class);
        // rl_message is bound for its click only, so no fragment field receives it.
        view = Utils.findRequiredView(source, R.id.rl_message, "method 'onClick'");
        rlMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind() fails here, before it could call setOnClickListener on views that were
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlTitle = null;
        target.mIVMessage = null;
        target.mTvMessageDot = null;
        target.mLlSign = null;
        target.mTVLocation = null;
        target.mXRecyclerView = null;
        target.mRefreshLayout = null;
        target.mLlSearch = null;

        // Detaching the listeners drops the anonymous classes, each of which holds a reference to
        // the fragment.
        locationView.setOnClickListener(null);
        locationView = null;
        rlMessageView.setOnClickListener(null);
        rlMessageView = null;
        signLayoutView.setOnClickListener(null);
        signLayoutView = null;
    }
}
