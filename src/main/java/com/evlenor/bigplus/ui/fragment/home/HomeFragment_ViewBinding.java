package com.evlenor.bigplus.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.weiget.HomePlusRefreshLayout;

/**
 * Binds HomeFragment's views from the inflated source view; unbind() undoes every field assignment
 * and listener made here.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * The clickable views are kept here only so unbind() can detach their listeners after the
     * target fields are cleared.
     */
    private View locationView;
    private View signView;
    private View titleBottomView;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, so a layout edit that
        // drops this view fails at bind time.
        view = Utils.findRequiredView(source, R.id.tv_home_title_location, "field 'mTVLocation' and method 'onClick'");
        target.mTVLocation = Utils.castView(view, R.id.tv_home_title_location, "field 'mTVLocation'", TextView.class);
        locationView = view;
        // The debouncing listener collapses rapid repeated taps into a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mTVTitle = Utils.findRequiredViewAsType(source, R.id.ll_home_search, "field 'mTVTitle'", LinearLayout.class);
        target.mIVMessage = Utils.findRequiredViewAsType(source, R.id.iv_home_news, "field 'mIVMessage'", ImageView.class);
        target.mTvMessageDot = Utils.findRequiredView(source, R.id.tv_service_indicator, "field 'mTvMessageDot'");
        view = Utils.findRequiredView(source, R.id.ll_home_sign, "field 'mLlSign' and method 'onClick'");
        target.mLlSign = Utils.castView(view, R.id.ll_home_sign, "field 'mLlSign'", LinearLayout.class);
        signView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_home_title, "field 'mLlTitle'", LinearLayout.class);
        target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mXRecyclerView'",
                RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_home, "field 'mRefreshLayout'",
                HomePlusRefreshLayout.class);
        // This view is bound only for its click; the fragment has no field for it, so only
        // titleBottomView keeps it.
        view = Utils.findRequiredView(source, R.id.iv_home_title_bottom, "method 'onClick'");
        titleBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind() throws, so callers must unbind exactly once.
        HomeFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTVLocation = null;
        target.mTVTitle = null;
        target.mIVMessage = null;
        target.mTvMessageDot = null;
        target.mLlSign = null;
        target.mLlTitle = null;
        target.mXRecyclerView = null;
        target.mRefreshLayout = null;

        // Each listener holds the fragment through target; removing it frees the fragment even if
        // the views live on.
        locationView.setOnClickListener(null);
        locationView = null;
        signView.setOnClickListener(null);
        signView = null;
        titleBottomView.setOnClickListener(null);
        titleBottomView = null;
    }
}
