/*
 * Binds EntranceGuardActivity's two layout containers and its retry view, and sends clicks on the
 * retry view, the invite-visitors button and the register button to the activity's onClick. unbind
 * detaches the three listeners, clears the fields and throws if it is called a second time.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class EntranceGuardActivity_ViewBinding implements Unbinder {
  private EntranceGuardActivity target;

  private View viewEmptyRetry;

  private View viewInviteVisitors;

  private View viewRegister;

  public EntranceGuardActivity_ViewBinding(final EntranceGuardActivity target, View source) {
    this.target = target;

    View view;
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.ll_entrance = Utils.findRequiredViewAsType(source, R.id.ll_entrance, "field 'll_entrance'", LinearLayout.class);
    // The retry view is both a bound field and a click target, so it is looked up once and cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.empty_retry, "field 'empty_retry' and method 'onClick'");
    target.empty_retry = Utils.castView(view, R.id.empty_retry, "field 'empty_retry'", TextView.class);
    viewEmptyRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The invite and register buttons are not activity fields. Only their views are kept here, so
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.btn_invite_visitors, "method 'onClick'");
    viewInviteVisitors = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EntranceGuardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_empty = null;
    target.ll_entrance = null;
    target.empty_retry = null;

    viewEmptyRetry.setOnClickListener(null);
    viewEmptyRetry = null;
    viewInviteVisitors.setOnClickListener(null);
    viewInviteVisitors = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
