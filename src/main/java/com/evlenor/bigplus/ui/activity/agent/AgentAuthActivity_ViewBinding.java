/*
 * Binds AgentAuthActivity's form views to its fields and sends clicks on the rule text and the
 * submit button to its onViewClicked method. The constructor looks up each id in the source view
 * and throws if one is missing or has an unexpected type. unbind clears the activity's fields and
 * detaches the two listeners, and it rejects a second call.
 */
package com.evlenor.bigplus.ui.activity.agent;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class AgentAuthActivity_ViewBinding implements Unbinder {
    /**
     * Nulled on the first unbind, so a later call can detect that the bindings are already gone.
     */
    private AgentAuthActivity target;

    private View viewAgentAuthRule;
    private View viewAgentAuthSubmit;

    public AgentAuthActivity_ViewBinding(final AgentAuthActivity target, View source) {
        this.target = target;

        View view;
        target.agentAuthBanner = Utils.findRequiredViewAsType(source, R.id.agent_auth_banner, "field 'agentAuthBanner'", ImageView.class);
        target.agentAuthName = Utils.findRequiredViewAsType(source, R.id.agent_auth_name, "field 'agentAuthName'", EditText.class);
        target.agentAuthIdcard = Utils.findRequiredViewAsType(source, R.id.agent_auth_idcard, "field 'agentAuthIdcard'", EditText.class);
        target.agentAuthMobile = Utils.findRequiredViewAsType(source, R.id.agent_auth_mobile, "field 'agentAuthMobile'", EditText.class);
        target.agentAuthInviteNumber = Utils.findRequiredViewAsType(source, R.id.agent_auth_invite_number, "field 'agentAuthInviteNumber'", EditText.class);
        target.agentAuthAccept = Utils.findRequiredViewAsType(source, R.id.agent_auth_accept, "field 'agentAuthAccept'", CheckBox.class);
        // agent_auth_rule is both a field and a click source. It is looked up once and then cast,
        // so one view gets both roles.
        view = Utils.findRequiredView(source, R.id.agent_auth_rule, "field 'agentAuthRule' and method 'onViewClicked'");
        target.agentAuthRule = Utils.castView(view, R.id.agent_auth_rule, "field 'agentAuthRule'", TextView.class);
        viewAgentAuthRule = view;
        // The debounced listener drops a click that arrives while an earlier one is still pending.
        // Each source passes the clicked view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.agent_auth_submit, "method 'onViewClicked'");
        viewAgentAuthSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AgentAuthActivity target = this.target;
        // Nulling target first means a repeated call throws here instead of reaching the
        // already-nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.agentAuthBanner = null;
        target.agentAuthName = null;
        target.agentAuthIdcard = null;
        target.agentAuthMobile = null;
        target.agentAuthInviteNumber = null;
        target.agentAuthAccept = null;
        target.agentAuthRule = null;

        // Only the two click sources had listeners, so only they need detaching.
        viewAgentAuthRule.setOnClickListener(null);
        viewAgentAuthRule = null;
        viewAgentAuthSubmit.setOnClickListener(null);
        viewAgentAuthSubmit = null;
    }
}
