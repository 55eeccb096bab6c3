/*
 * Connects EvaluationActivity's view fields to the inflated layout and clears them again. The
 * constructor looks up each id under source and casts it to the field's type;
 * Utils.findRequiredViewAsType throws when a view is missing, and its message quotes the field
 * name given here. unbind nulls the target and every field, and a second call throws because
 * target is already null.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class EvaluationActivity_ViewBinding implements Unbinder {
  private EvaluationActivity target;

  /**
   * Fields are assigned directly, so they must stay non-private in the activity.
   */
  public EvaluationActivity_ViewBinding(EvaluationActivity target, View source) {
    this.target = target;

    target.ll_evaluation_view = Utils.findRequiredViewAsType(source, R.id.ll_evaluation_view, "field 'll_evaluation_view'", LinearLayout.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
    target.comments_edit = Utils.findRequiredViewAsType(source, R.id.comments_edit, "field 'comments_edit'", EditText.class);
    target.comments_lasttext = Utils.findRequiredViewAsType(source, R.id.comments_lasttext, "field 'comments_lasttext'", TextView.class);
    target.comments_submit = Utils.findRequiredViewAsType(source, R.id.comments_submit, "field 'comments_submit'", Button.class);
    target.ll_success = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'll_success'", LinearLayout.class);
    target.ll_evaluation = Utils.findRequiredViewAsType(source, R.id.ll_evaluation, "field 'll_evaluation'", LinearLayout.class);
    target.comments_back = Utils.findRequiredViewAsType(source, R.id.comments_back, "field 'comments_back'", Button.class);
    target.rb_good = Utils.findRequiredViewAsType(source, R.id.rb_good, "field 'rb_good'", RadioButton.class);
    target.rb_middle = Utils.findRequiredViewAsType(source, R.id.rb_middle, "field 'rb_middle'", RadioButton.class);
    target.rb_bad = Utils.findRequiredViewAsType(source, R.id.rb_bad, "field 'rb_bad'", RadioButton.class);
    target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", LinearLayout.class);
    target.ll_three = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'll_three'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EvaluationActivity target = this.target;
    // A null target marks a binder that has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that reads these fields sees null.
    target.ll_evaluation_view = null;
    target.tv_describe = null;
    target.comments_edit = null;
    target.comments_lasttext = null;
    target.comments_submit = null;
    target.ll_success = null;
    target.ll_evaluation = null;
    target.comments_back = null;
    target.rb_good = null;
    target.rb_middle = null;
    target.rb_bad = null;
    target.ll_one = null;
    target.ll_two = null;
    target.ll_three = null;
  }
}
