/*
 * Connects BringEvaluateActivity's view fields and click handlers to views found under a source
 * view, and detaches them again on unbind. The constructor finds each required view by id and
 * casts it into the activity's package-visible fields. btn_evaluate and phone get
 * DebouncingOnClickListeners that forward to onViewClicked. Those two views are kept so unbind can
 * remove the listeners. unbind works once; a second call throws.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.weiget.StarView;

public class BringEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private BringEvaluateActivity target;

  /**
   * Kept only so unbind can detach the listener from the submit button.
   */
  private View viewBtnEvaluate;

  private View viewPhone;

  public BringEvaluateActivity_ViewBinding(final BringEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type makes ButterKnife throw, and the quoted description names the
    // field in that error.
    target.mLlBring = Utils.findRequiredViewAsType(source, R.id.ll_bring, "field 'mLlBring'", LinearLayout.class);
    target.mImgProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'mImgProfile'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mStarComplex = Utils.findRequiredViewAsType(source, R.id.star_complex, "field 'mStarComplex'", StarView.class);
    // The view is found once and reused, so the same instance backs the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_evaluate, "field 'mBtnEvaluate' and method 'onViewClicked'");
    target.mBtnEvaluate = Utils.castView(view, R.id.btn_evaluate, "field 'mBtnEvaluate'", Button.class);
    viewBtnEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mStarService = Utils.findRequiredViewAsType(source, R.id.star_service, "field 'mStarService'", StarView.class);
    target.mStarLore = Utils.findRequiredViewAsType(source, R.id.star_lore, "field 'mStarLore'", StarView.class);
    target.mStarOutside = Utils.findRequiredViewAsType(source, R.id.star_outside, "field 'mStarOutside'", StarView.class);
    target.mEtEvaluate = Utils.findRequiredViewAsType(source, R.id.et_evaluate, "field 'mEtEvaluate'", EditText.class);
    target.mTvEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_num, "field 'mTvEvaluateNum'", TextView.class);
    // The phone view has no field in the activity; it only gets a listener.
    view = Utils.findRequiredView(source, R.id.phone, "method 'onViewClicked'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BringEvaluateActivity target = this.target;
    // Clears the back-reference before nulling the fields, so any later unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBring = null;
    target.mImgProfile = null;
    target.mTvName = null;
    target.mTvType = null;
    target.mTvNum = null;
    target.mStarComplex = null;
    target.mBtnEvaluate = null;
    target.mStarService = null;
    target.mStarLore = null;
    target.mStarOutside = null;
    target.mEtEvaluate = null;
    target.mTvEvaluateNum = null;

    // The listeners are removed so the views no longer call into the activity after unbinding.
    viewBtnEvaluate.setOnClickListener(null);
    viewBtnEvaluate = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
  }
}
