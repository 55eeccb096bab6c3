/*
 * Connects FeedBackActivity's two view fields and its onClick handler to views found under the
 * given source view. The constructor looks up feedback_edit and feedback_last_text by id and type.
 * It also puts a debouncing click listener on feedback_commit that forwards to onClick. unbind
 * reverses this by nulling the fields and detaching the listener, and it throws
 * IllegalStateException if called a second time.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Keeps the commit view so that unbind can remove its click listener.
   */
  private View viewFeedbackCommit;

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.feedbackEdit = Utils.findRequiredViewAsType(source, R.id.feedback_edit, "field 'feedbackEdit'", EditText.class);
    target.feedbackLastText = Utils.findRequiredViewAsType(source, R.id.feedback_last_text, "field 'feedbackLastText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feedback_commit, "method 'onClick'");
    viewFeedbackCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // A null target means unbind already ran; clearing target first makes any later call fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackEdit = null;
    target.feedbackLastText = null;

    viewFeedbackCommit.setOnClickListener(null);
    viewFeedbackCommit = null;
  }
}
