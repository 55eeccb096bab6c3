/*
 * Copies the pager, the header views and the tab indicator from the inflated view into the
 * fragment. It also wires the location text to onViewClicked through a debouncing click listener.
 * unbind clears every field and detaches that listener, and a second unbind throws because target
 * is already null.
 */
package com.evlenor.bigplus.ui.fragment.life;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShowFragment_ViewBinding implements Unbinder {
  private ShowFragment target;

  /**
   * Kept so that unbind can still remove the click listener after the fragment's field has been
   * cleared.
   */
  private View locationView;

  public ShowFragment_ViewBinding(final ShowFragment target, View source) {
    this.target = target;

    target.showViewPager = Utils.findRequiredViewAsType(source, R.id.show_view_pager, "field 'showViewPager'", ViewPager.class);
    View view;
    // Looked up once as a plain view so it can be cast into the field and also receive the
    // listener. The error message for a missing view names both the field and the method.
    view = Utils.findRequiredView(source, R.id.mTVLocation, "field 'mTVLocation' and method 'onViewClicked'");
    target.mTVLocation = Utils.castView(view, R.id.mTVLocation, "field 'mTVLocation'", TextView.class);
    locationView = view;
    // The debouncing listener drops a tap that follows another one too closely, so a double tap
    // does not open the city picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTVTitle = Utils.findRequiredViewAsType(source, R.id.mTVTitle, "field 'mTVTitle'", TextView.class);
    target.mIVMessage = Utils.findRequiredViewAsType(source, R.id.mIVMessage, "field 'mIVMessage'", ImageView.class);
    target.showIndicator = Utils.findRequiredViewAsType(source, R.id.show_indicator, "field 'showIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    ShowFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showViewPager = null;
    target.mTVLocation = null;
    target.mTVTitle = null;
    target.mIVMessage = null;
    target.showIndicator = null;

    // Removing the listener drops the view's reference back to the fragment through the anonymous
    // listener.
    locationView.setOnClickListener(null);
    locationView = null;
  }
}
