/*
 * Connects RegistFormActivity to its layout. The constructor finds each required view by id and
 * stores it in the matching field of the activity. It also gives the six tappable views a
 * debouncing listener that forwards clicks to onViewClicked. unbind undoes this once by clearing
 * the activity's fields and removing the listeners, and a second call throws.
 */
package com.evlenor.bigplus.ui.activity.show;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigpluslib.widget.CircleImageView;

public class RegistFormActivity_ViewBinding implements Unbinder {

  /**
   * Set to null in unbind, which is how a second unbind is detected.
   */
  private RegistFormActivity target;

  /**
   * Views that got a click listener, kept so unbind can remove it; the submit button has no field
   * in the activity and is held only by submitView.
   */
  private View photoRlView;
  private View cardsRlView;
  private View partRlView;
  private View sexRlView;
  private View sendCodeView;
  private View submitView;

  /**
   * Each lookup throws if its id is missing from source, naming the field or method in the
   * message, so a layout without one of these views fails here instead of on first use.
   */
  public RegistFormActivity_ViewBinding(final RegistFormActivity target, View source) {
    this.target = target;

    View view;
    // For views that are both a field and a click target, the found View is kept in view, cast to
    // the field type, and then reused for the listener setup below.
    target.registPhotoRl = Utils.castView(
        view = Utils.findRequiredView(source, R.id.regist_photo_rl, "field 'registPhotoRl' and method 'onViewClicked'"),
        R.id.regist_photo_rl, "field 'registPhotoRl'", RelativeLayout.class);
    photoRlView = view;
    // DebouncingOnClickListener ignores extra clicks in quick succession, so a double tap calls
    // onViewClicked once; p0 is the clicked view, which the handler switches on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registNameRl = Utils.findRequiredViewAsType(source, R.id.regist_name_rl, "field 'registNameRl'", RelativeLayout.class);
    target.registTelRl = Utils.findRequiredViewAsType(source, R.id.regist_tel_rl, "field 'registTelRl'", RelativeLayout.class);
    target.registCodeRl = Utils.findRequiredViewAsType(source, R.id.regist_code_rl, "field 'registCodeRl'", RelativeLayout.class);
    target.registCardsRl = Utils.castView(
        view = Utils.findRequiredView(source, R.id.regist_cards_rl, "field 'registCardsRl' and method 'onViewClicked'"),
        R.id.regist_cards_rl, "field 'registCardsRl'", RelativeLayout.class);
    cardsRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registCardRl = Utils.findRequiredViewAsType(source, R.id.regist_card_rl, "field 'registCardRl'", RelativeLayout.class);
    target.registPartRl = Utils.castView(
        view = Utils.findRequiredView(source, R.id.regist_part_rl, "field 'registPartRl' and method 'onViewClicked'"),
        R.id.regist_part_rl, "field 'registPartRl'", RelativeLayout.class);
    partRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registAgeRl = Utils.findRequiredViewAsType(source, R.id.regist_age_rl, "field 'registAgeRl'", RelativeLayout.class);
    target.registSexRl = Utils.castView(
        view = Utils.findRequiredView(source, R.id.regist_sex_rl, "field 'registSexRl' and method 'onViewClicked'"),
        R.id.regist_sex_rl, "field 'registSexRl'", RelativeLayout.class);
    sexRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registPhotoCiv = Utils.findRequiredViewAsType(source, R.id.regist_photo_civ, "field 'registPhotoCiv'", CircleImageView.class);
    target.registNameEt = Utils.findRequiredViewAsType(source, R.id.regist_name_et, "field 'registNameEt'", EditText.class);
    target.registTelEt = Utils.findRequiredViewAsType(source, R.id.regist_tel_et, "field 'registTelEt'", EditText.class);
    target.registCodeEt = Utils.findRequiredViewAsType(source, R.id.regist_code_et, "field 'registCodeEt'", EditText.class);
    target.registSendCode = Utils.castView(
        view = Utils.findRequiredView(source, R.id.regist_send_code, "field 'registSendCode' and method 'onViewClicked'"),
        R.id.regist_send_code, "field 'registSendCode'", Button.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registCardsTv = Utils.findRequiredViewAsType(source, R.id.regist_cards_tv, "field 'registCardsTv'", TextView.class);
    target.registCardTv = Utils.findRequiredViewAsType(source, R.id.regist_card_tv, "field 'registCardTv'", EditText.class);
    target.registPartTv = Utils.findRequiredViewAsType(source, R.id.regist_part_tv, "field 'registPartTv'", TextView.class);
    target.registAgeEt = Utils.findRequiredViewAsType(source, R.id.regist_age_et, "field 'registAgeEt'", EditText.class);
    target.registSexTv = Utils.findRequiredViewAsType(source, R.id.regist_sex_tv, "field 'registSexTv'", TextView.class);
    // The submit button is only a click target, so it is found but neither cast nor stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.regist_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is kept so the activity's fields can still be cleared after this.target is set
    // to null.
    RegistFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registPhotoRl = null;
    target.registNameRl = null;
    target.registTelRl = null;
    target.registCodeRl = null;
    target.registCardsRl = null;
    target.registCardRl = null;
    target.registPartRl = null;
    target.registAgeRl = null;
    target.registSexRl = null;
    target.registPhotoCiv = null;
    target.registNameEt = null;
    target.registTelEt = null;
    target.registCodeEt = null;
    target.registSendCode = null;
    target.registCardsTv = null;
    target.registCardTv = null;
    target.registPartTv = null;
    target.registAgeEt = null;
    target.registSexTv = null;

    // Removing the listeners drops the references the anonymous listeners hold back to the
    // activity.
    photoRlView.setOnClickListener(null);
    photoRlView = null;
    cardsRlView.setOnClickListener(null);
    cardsRlView = null;
    partRlView.setOnClickListener(null);
    partRlView = null;
    sexRlView.setOnClickListener(null);
    sexRlView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
