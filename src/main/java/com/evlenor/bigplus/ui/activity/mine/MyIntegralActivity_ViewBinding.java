/*
 * Connects MyIntegralActivity's fields to views inside a given root view and sends
 * btn_integral_mall clicks to onViewClicked; unbind reverses all of it.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  private MyIntegralActivity target;

  private View integralMallView;

  public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has a different type; the quoted text
    // names the field in that error.
    target.integralIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'integralIndicator'", MagicIndicator.class);
    target.integralViewpage = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'integralViewpage'", ViewPager.class);
    target.integralNumber = Utils.findRequiredViewAsType(source, R.id.integral_number, "field 'integralNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_integral_mall, "method 'onViewClicked'");
    integralMallView = view;
    // DebouncingOnClickListener drops a second click that arrives before it re-enables, so one
    // fast double tap opens the mall only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyIntegralActivity target = this.target;
    // A second unbind call throws, because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integralIndicator = null;
    target.integralViewpage = null;
    target.integralNumber = null;

    // The listener is removed because it holds the activity reference.
    integralMallView.setOnClickListener(null);
    integralMallView = null;
  }
}
