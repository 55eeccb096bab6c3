/*
 * Connects MyRecommenderActivity's annotated fields and its click handler to the views under a
 * given root, and undoes that link in unbind. The constructor finds each required view by id,
 * casts it and stores it on the target. The two clickable views get a DebouncingOnClickListener
 * that forwards to onViewClicked. Both are kept in their own fields so that unbind can detach
 * them.
 */
package com.evlenor.bigplus.ui.activity.agent;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigpluslib.widget.ClearEditText;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyRecommenderActivity_ViewBinding implements Unbinder {
  private MyRecommenderActivity target;

  /**
   * Holds the recommen_type view so unbind can remove its click listener.
   */
  private View view2131297898;

  /**
   * Holds the add_recommen view for the same reason. The activity has no field for it.
   */
  private View view2131297895;

  public MyRecommenderActivity_ViewBinding(final MyRecommenderActivity target, View source) {
    this.target = target;

    View view;
    target.containerLl = Utils.findRequiredViewAsType(source, R.id.container_ll, "field 'containerLl'", LinearLayout.class);
    // Looked up as a plain View because it is both the recommenType field and a click source. The
    // text names both uses in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.recommen_type, "field 'recommenType' and method 'onViewClicked'");
    target.recommenType = Utils.castView(view, R.id.recommen_type, "field 'recommenType'", TextView.class);
    view2131297898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recommenSearch = Utils.findRequiredViewAsType(source, R.id.recommen_search, "field 'recommenSearch'", ClearEditText.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_recommen, "method 'onViewClicked'");
    view2131297895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyRecommenderActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLl = null;
    target.recommenType = null;
    target.recommenSearch = null;
    // Nulling xrecyclerview here is what the activity's delayed bus refresh checks for before it
    // reloads.
    target.xrecyclerview = null;

    view2131297898.setOnClickListener(null);
    view2131297898 = null;
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
  }
}
