/*
 * Connects the agent center layout to its activity. The constructor looks up each required view by
 * id in the source hierarchy and stores a typed reference in the matching activity field. It
 * routes clicks from seven views to the activity's single onViewClicked(View), which gets the
 * clicked view so it can branch on it. A missing id or a view of the wrong type makes the lookup
 * throw during construction rather than later. unbind undoes all of this once, and the view
 * references kept here exist so it can detach the listeners.
 */
package com.evlenor.bigplus.ui.activity.agent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.weiget.NestedScrollViewX;

public class AgentCenterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value is how a repeated unbind is detected.
   */
  private AgentCenterActivity target;

  /**
   * Each view* field keeps a clicked view so unbind can remove its listener; four of them
   * (invitation, distribution, commission and QR code) are bound only for clicks and have no
   * matching field on the activity.
   */
  private View viewIvBack;

  private View viewIvHelp;

  private View viewAgentRecommendLl;

  private View viewInvitation;

  private View viewDistribution;

  private View viewCommission;

  private View viewRecommend;

  public AgentCenterActivity_ViewBinding(final AgentCenterActivity target, View source) {
    this.target = target;

    // Reused for every click-bound view; it is copied into the matching view* field before being
    // overwritten.
    View view;
    target.agentCommissionTotal =
        Utils.findRequiredViewAsType(
            source, R.id.agent_commission_total, "field 'agentCommissionTotal'", TextView.class);
    target.agentCommissionAll =
        Utils.findRequiredViewAsType(
            source, R.id.agent_commission_all, "field 'agentCommissionAll'", TextView.class);
    target.agentInvitationNum =
        Utils.findRequiredViewAsType(
            source, R.id.agent_invitation_num, "field 'agentInvitationNum'", TextView.class);
    target.agentRecommendNum =
        Utils.findRequiredViewAsType(
            source, R.id.agent_recommend_num, "field 'agentRecommendNum'", TextView.class);
    target.agentDistributionNum =
        Utils.findRequiredViewAsType(
            source, R.id.agent_distribution_num, "field 'agentDistributionNum'", TextView.class);
    target.scrollView =
        Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollViewX.class);
    // The description names both the field and the handler, so a failed lookup reports which
    // binding needs this id.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another, so a
    // fast double tap runs onViewClicked once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivHelp, "field 'ivHelp' and method 'onViewClicked'");
    target.ivHelp = Utils.castView(view, R.id.ivHelp, "field 'ivHelp'", ImageView.class);
    viewIvHelp = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.agent_recommend_ll, "field 'agentRecommendLl' and method 'onViewClicked'");
    target.agentRecommendLl = Utils.castView(view, R.id.agent_recommend_ll, "field 'agentRecommendLl'", LinearLayout.class);
    viewAgentRecommendLl = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    // Only the click is wired here and the activity keeps no field for this item; onViewClicked
    // receives it as its argument.
    view = Utils.findRequiredView(source, R.id.agent_invitation_item, "method 'onViewClicked'");
    viewInvitation = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.agent_distribution_item, "method 'onViewClicked'");
    viewDistribution = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.agent_commission_item, "method 'onViewClicked'");
    viewCommission = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.agent_qrcode_ll, "method 'onViewClicked'");
    viewRecommend = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
  }

  @Override
  public void unbind() {
    AgentCenterActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else so the check above trips on any later call.
    this.target = null;

    // Nulling the activity's fields stops it from reaching views of a layout it no longer owns.
    target.agentCommissionTotal = null;
    target.agentCommissionAll = null;
    target.agentInvitationNum = null;
    target.agentRecommendNum = null;
    target.agentDistributionNum = null;
    target.scrollView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivHelp = null;
    target.topView = null;
    target.agentRecommendLl = null;

    // Removing each listener drops the anonymous listener's reference to the activity, then the
    // stored view is released too.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvHelp.setOnClickListener(null);
    viewIvHelp = null;
    viewAgentRecommendLl.setOnClickListener(null);
    viewAgentRecommendLl = null;
    viewInvitation.setOnClickListener(null);
    viewInvitation = null;
    viewDistribution.setOnClickListener(null);
    viewDistribution = null;
    viewCommission.setOnClickListener(null);
    viewCommission = null;
    viewRecommend.setOnClickListener(null);
    viewRecommend = null;
  }
}
