/*
 * Binds SignActivity's calendar, sign button, hint and month label to its fields, and sends clicks
 * on the sign button and the previous and next month controls to onViewClicked, which switches on
 * the view id. The activity has no fields for the month controls; only this binding keeps them, in
 * prevMonthView and nextMonthView, so unbind can detach their listeners. The constructor needs all
 * six ids in the given root, and unbind may run only once.
 */
package com.evlenor.bigplus.ui.activity.others;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.weiget.SignCalendar;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  private View signSignView;

  private View prevMonthView;

  private View nextMonthView;

  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    target.signCalendar = Utils.findRequiredViewAsType(source, R.id.sign_calendar, "field 'signCalendar'", SignCalendar.class);
    // sign_sign is both a field and a click target, so it is fetched as a plain View and then
    // cast, and the same reference receives the listener.
    view = Utils.findRequiredView(source, R.id.sign_sign, "field 'signSign' and method 'onViewClicked'");
    target.signSign = Utils.castView(view, R.id.sign_sign, "field 'signSign'", Button.class);
    signSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.signHint = Utils.findRequiredViewAsType(source, R.id.sign_hint, "field 'signHint'", TextView.class);
    target.calendarMonth = Utils.findRequiredViewAsType(source, R.id.calendar_month, "field 'calendarMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.prev_month, "method 'onViewClicked'");
    prevMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_month, "method 'onViewClicked'");
    nextMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    // target is cleared before any field, so a repeated call throws here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signCalendar = null;
    target.signSign = null;
    target.signHint = null;
    target.calendarMonth = null;

    signSignView.setOnClickListener(null);
    signSignView = null;
    prevMonthView.setOnClickListener(null);
    prevMonthView = null;
    nextMonthView.setOnClickListener(null);
    nextMonthView = null;
  }
}
