/*
 * Connects GuideActivity's four view fields to views under the given source, and sends clicks on
 * splash_btn_go to onClick through a debouncing listener. splash_btn_go is both a field and a
 * click target, so it is looked up once and cast. unbind clears the four fields and detaches that
 * listener, and it throws IllegalStateException if called a second time.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  /**
   * Kept so that unbind can remove the go button's click listener.
   */
  private View viewSplashGo;

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager_guide = Utils.findRequiredViewAsType(source, R.id.viewpager_guide, "field 'viewpager_guide'", ViewPager.class);
    target.group_guide = Utils.findRequiredViewAsType(source, R.id.group_guide, "field 'group_guide'", RelativeLayout.class);
    target.ll_guide = Utils.findRequiredViewAsType(source, R.id.ll_guide, "field 'll_guide'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.splash_btn_go, "field 'splash_btn_go' and method 'onClick'");
    // castView checks that the view already found is a Button before storing it in the field.
    target.splash_btn_go = Utils.castView(view, R.id.splash_btn_go, "field 'splash_btn_go'", Button.class);
    viewSplashGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // A null target means the bindings were already cleared; setting it to null below makes any
    // repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager_guide = null;
    target.group_guide = null;
    target.ll_guide = null;
    target.splash_btn_go = null;

    viewSplashGo.setOnClickListener(null);
    viewSplashGo = null;
  }
}
