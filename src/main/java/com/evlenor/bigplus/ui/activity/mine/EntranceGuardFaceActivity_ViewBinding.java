/*
 * Binds EntranceGuardFaceActivity's entrance and content layouts and forwards take-photo clicks to
 * its onClick. unbind clears the two fields, detaches the listener and throws on a second call.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class EntranceGuardFaceActivity_ViewBinding implements Unbinder {
  private EntranceGuardFaceActivity target;

  private View viewTakePhoto;

  public EntranceGuardFaceActivity_ViewBinding(final EntranceGuardFaceActivity target,
      View source) {
    this.target = target;

    View view;
    target.ll_entrance = Utils.findRequiredViewAsType(source, R.id.ll_entrance, "field 'll_entrance'", LinearLayout.class);
    target.rt_content = Utils.findRequiredViewAsType(source, R.id.rt_content, "field 'rt_content'", RelativeLayout.class);
    // The take-photo button is not an activity field. It is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_take_photo, "method 'onClick'");
    viewTakePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EntranceGuardFaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_entrance = null;
    target.rt_content = null;

    viewTakePhoto.setOnClickListener(null);
    viewTakePhoto = null;
  }
}
