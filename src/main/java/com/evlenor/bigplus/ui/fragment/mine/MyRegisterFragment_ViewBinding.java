/*
 * Binds the sign-up list view of MyRegisterFragment by id and clears that field again in unbind. A
 * second unbind throws because target is null by then.
 */
package com.evlenor.bigplus.ui.fragment.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyRegisterFragment_ViewBinding implements Unbinder {
  private MyRegisterFragment target;

  public MyRegisterFragment_ViewBinding(MyRegisterFragment target, View source) {
    this.target = target;

    // A required lookup: if the layout has no such id, or the view is not an XRecyclerView, this
    // throws.
    target.regisetRecyclerview = Utils.findRequiredViewAsType(source, R.id.regiset_recyclerview, "field 'regisetRecyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyRegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regisetRecyclerview = null;
  }
}
