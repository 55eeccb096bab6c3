/*
 * Binds TakePhotoFinishActivity's image, progress bar and two buttons, and gives back and save
 * debouncing click listeners that call the activity's onClick; unbind, allowed once, nulls the
 * fields and detaches those listeners.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class TakePhotoFinishActivity_ViewBinding implements Unbinder {
  private TakePhotoFinishActivity target;

  /**
   * Kept only so unbind can detach the listeners, each of which holds target.
   */
  private View backView;

  private View saveView;

  public TakePhotoFinishActivity_ViewBinding(final TakePhotoFinishActivity target, View source) {
    this.target = target;

    View view;
    // riHeard and loading get no listener, so unbind only nulls their fields.
    target.riHeard = Utils.findRequiredViewAsType(source, R.id.ri_heard, "field 'riHeard'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_save, "field 'ivSave' and method 'onClick'");
    target.ivSave = Utils.castView(view, R.id.iv_save, "field 'ivSave'", ImageView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TakePhotoFinishActivity target = this.target;
    // A second unbind throws here instead of failing on the already-cleared view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riHeard = null;
    target.ivBack = null;
    target.ivSave = null;
    target.loading = null;

    // Detaching the listeners drops their references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
