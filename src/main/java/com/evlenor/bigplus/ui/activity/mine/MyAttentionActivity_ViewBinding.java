/*
 * Looks up the pager and the tab strip by id and stores them in the activity's fields. It fails
 * with an IllegalStateException if either is missing or of the wrong type. unbind clears both and
 * throws if called twice.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyAttentionActivity_ViewBinding implements Unbinder {
  private MyAttentionActivity target;

  public MyAttentionActivity_ViewBinding(MyAttentionActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.my_view_pager, "field 'viewPager'", ViewPager.class);
    target.myattentionIndicator = Utils.findRequiredViewAsType(source, R.id.myattention_indicator, "field 'myattentionIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    MyAttentionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these keeps the activity from holding its views after unbind.
    target.viewPager = null;
    target.myattentionIndicator = null;
  }
}
