/*
 * Connects MyInvitesActivity's annotated fields and its click handler to the views under a given
 * root, and undoes that link in unbind. The constructor finds each required view by id, casts it
 * to the field's type and stores it on the target. The two clickable views also get a
 * DebouncingOnClickListener that forwards to onViewClicked. Both are kept in their own fields so
 * that unbind can detach them.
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

public class MyInvitesActivity_ViewBinding implements Unbinder {
  private MyInvitesActivity target;

  /**
   * Holds the invites_type view so unbind can remove its click listener.
   */
  private View view2131297048;

  /**
   * Holds the add_invite view for the same reason. The activity has no field for it.
   */
  private View view2131297040;

  public MyInvitesActivity_ViewBinding(final MyInvitesActivity target, View source) {
    this.target = target;

    View view;
    target.containerLl = Utils.findRequiredViewAsType(source, R.id.container_ll, "field 'containerLl'", LinearLayout.class);
    // Looked up as a plain View first because it serves both as the invitesType field and as a
    // click source. The text names both uses in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.invites_type, "field 'invitesType' and method 'onViewClicked'");
    target.invitesType = Utils.castView(view, R.id.invites_type, "field 'invitesType'", TextView.class);
    view2131297048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.invitesSearch = Utils.findRequiredViewAsType(source, R.id.invites_search, "field 'invitesSearch'", ClearEditText.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_invite, "method 'onViewClicked'");
    view2131297040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInvitesActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are set to null as well, so any code that runs after unbinding
    // sees null rather than stale views.
    target.containerLl = null;
    target.invitesType = null;
    target.invitesSearch = null;
    target.xrecyclerview = null;

    view2131297048.setOnClickListener(null);
    view2131297048 = null;
    view2131297040.setOnClickListener(null);
    view2131297040 = null;
  }
}
