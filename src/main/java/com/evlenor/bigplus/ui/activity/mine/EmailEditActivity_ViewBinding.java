/*
 * Binds EmailEditActivity's email field and forwards clicks on the confirm view to onViewClicked.
 * unbind clears both and throws if it is called a second time.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class EmailEditActivity_ViewBinding implements Unbinder {
  private EmailEditActivity target;

  private View viewConfirm;

  public EmailEditActivity_ViewBinding(final EmailEditActivity target, View source) {
    this.target = target;

    View view;
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.email_edit, "field 'emailEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity's handler takes no view argument, and the confirm view is kept only so its
        // listener can be removed later.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EmailEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailEdit = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
