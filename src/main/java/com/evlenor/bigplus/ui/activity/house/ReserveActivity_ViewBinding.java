package com.evlenor.bigplus.ui.activity.house;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * This class binds ReserveActivity's view fields from a root view and routes click events to the
 * activity's onClick. unbind() reverses both steps.
 */
public class ReserveActivity_ViewBinding implements Unbinder {
  /**
   * The target is non-null from construction until unbind(). Null means the bindings are already
   * cleared.
   */
  private ReserveActivity target;

  /**
   * These references are held only so unbind() can remove each listener. They mirror every view
   * that had one attached in the constructor.
   */
  private View viewReserverStepCenter;

  private View viewReserverStepRight;

  private View viewReserverStepTypeZhengTv;

  private View viewReserverStepTypeHeTv;

  private View viewReserverStepTypeZhengImg;

  private View viewReserverStepTypeHeImg;

  private View viewReserverStepTypeManTv;

  private View viewReserverStepTypeWomanTv;

  private View viewReserverStepTypeWomanImg;

  private View viewReserverStepTypeManImg;

  private View viewReserveVerificationText;

  private View viewReserveReserveBtnBack;

  private View viewReserveReserveBtnLook;

  private View viewReserverStepDate;

  private View viewReserverStepCredentialsTypeText;

  private View viewCheckImage;

  /**
   * Every lookup here is required. A missing id or a view of the wrong class throws at the failing
   * line. The fields bound before that line stay set, and the listeners after it are never
   * attached. The binding is also never returned, so unbind() cannot undo the partial work.
   */
  public ReserveActivity_ViewBinding(final ReserveActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception message, to name the field when the
    // lookup or cast fails.
    target.reserveBgStepImg = Utils.findRequiredViewAsType(source, R.id.reserve_bg_step_img, "field 'reserveBgStepImg'", ImageView.class);
    target.reserveBgStepLl = Utils.findRequiredViewAsType(source, R.id.reserve_bg_step_ll, "field 'reserveBgStepLl'", LinearLayout.class);
    target.reserveStepFirstRl = Utils.findRequiredViewAsType(source, R.id.reserve_step_first_rl, "field 'reserveStepFirstRl'", RelativeLayout.class);
    // Despite the field name, the layout must declare this view as a LinearLayout or a subclass
    // for the cast to pass.
    target.reserveStepSecondRl = Utils.findRequiredViewAsType(source, R.id.reserve_step_second_rl, "field 'reserveStepSecondRl'", LinearLayout.class);
    target.reserveStepThirdRl = Utils.findRequiredViewAsType(source, R.id.reserve_step_third_rl, "field 'reserveStepThirdRl'", LinearLayout.class);
    target.reserveStepFourthRl = Utils.findRequiredViewAsType(source, R.id.reserve_step_fourth_rl, "field 'reserveStepFourthRl'", LinearLayout.class);
    target.footStopTipFl1 = Utils.findRequiredViewAsType(source, R.id.foot_stop_tip_fl_1, "field 'footStopTipFl1'", FrameLayout.class);
    target.footStopTipFl2 = Utils.findRequiredViewAsType(source, R.id.foot_stop_tip_fl_2, "field 'footStopTipFl2'", FrameLayout.class);
    // Only the View reference is kept in the binding's own field. unbind() clears the target's
    // field first and still needs this reference to remove the listener.
    view = Utils.findRequiredView(source, R.id.reserver_step_center, "field 'reserverStepCenter' and method 'onClick'");
    // castView accepts the declared class or any subclass of it. The layout must supply a TextView
    // or a subclass here, or binding throws.
    target.reserverStepCenter = Utils.castView(view, R.id.reserver_step_center, "field 'reserverStepCenter'", TextView.class);
    viewReserverStepCenter = view;
    // Each listener captures target, so while it stays attached the view keeps the activity
    // reachable. unbind() detaches every one of these listeners for that reason.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this binding calls the same target.onClick. The activity can
        // tell them apart only by v's id.
        target.onClick(v);
      }
    });
    target.mTvSegmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_segment_title, "field 'mTvSegmentTitle'", TextView.class);
    target.mTvNoteTitle = Utils.findRequiredViewAsType(source, R.id.tv_note_title, "field 'mTvNoteTitle'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reserver_step_right, "field 'reserverStepRight' and method 'onClick'");
    target.reserverStepRight = Utils.castView(view, R.id.reserver_step_right, "field 'reserverStepRight'", TextView.class);
    viewReserverStepRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.reserverStepCityTv = Utils.findRequiredViewAsType(source, R.id.reserver_step_city_tv, "field 'reserverStepCityTv'", TextView.class);
    target.reserverStepBuildTv = Utils.findRequiredViewAsType(source, R.id.reserver_step_build_tv, "field 'reserverStepBuildTv'", TextView.class);
    target.reserverStepRoomTv = Utils.findRequiredViewAsType(source, R.id.reserver_step_room_tv, "field 'reserverStepRoomTv'", TextView.class);
    // The text view and the image view of each option have separate ids and listeners. Both reach
    // onClick, so the handler must cover both ids to act the same way for either tap.
    view = Utils.findRequiredView(source, R.id.reserver_step_type_zheng_tv, "field 'reserverStepTypeZhengTv' and method 'onClick'");
    target.reserverStepTypeZhengTv = Utils.castView(view, R.id.reserver_step_type_zheng_tv, "field 'reserverStepTypeZhengTv'", TextView.class);
    viewReserverStepTypeZhengTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reserver_step_type_he_tv, "field 'reserverStepTypeHeTv' and method 'onClick'");
    target.reserverStepTypeHeTv = Utils.castView(view, R.id.reserver_step_type_he_tv, "field 'reserverStepTypeHeTv'", TextView.class);
    viewReserverStepTypeHeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reserver_step_type_zheng_img, "field 'reserverStepTypeZhengImg' and method 'onClick'");
    target.reserverStepTypeZhengImg = Utils.castView(view, R.id.reserver_step_type_zheng_img, "field 'reserverStepTypeZhengImg'", ImageView.class);
    viewReserverStepTypeZhengImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reserver_step_type_he_img, "field 'reserverStepTypeHeImg' and method 'onClick'");
    target.reserverStepTypeHeImg = Utils.castView(view, R.id.reserver_step_type_he_img, "field 'reserverStepTypeHeImg'", ImageView.class);
    viewReserverStepTypeHeImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.roomXRecyclerview = Utils.findRequiredViewAsType(source, R.id.room_xrecyclerview, "field 'roomXRecyclerview'", XRecyclerView.class);
    target.reserverStepNameEt = Utils.findRequiredViewAsType(source, R.id.reserver_step_name_et, "field 'reserverStepNameEt'", TextView.class);
    // This is the same pairing as above: each option's text and image are wired separately to
    // onClick.
    view = Utils.findRequiredView(source, R.id.reserver_step_type_man_tv, "field 'reserverStepTypeManTv' and method 'onClick'");
    target.reserverStepTypeManTv = Utils.castView(view, R.id.reserver_step_type_man_tv, "field 'reserverStepTypeManTv'", TextView.class);
    viewReserverStepTypeManTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reserver_step_type_woman_tv, "field 'reserverStepTypeWomanTv' and method 'onClick'");
    target.reserverStepTypeWomanTv = Utils.castView(view, R.id.reserver_step_type_woman_tv, "field 'reserverStepTypeWomanTv'", TextView.class);
    viewReserverStepTypeWomanTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reserver_step_type_woman_img, "field 'reserverStepTypeWomanImg' and method 'onClick'");
    target.reserverStepTypeWomanImg = Utils.castView(view, R.id.reserver_step_type_woman_img, "field 'reserverStepTypeWomanImg'", ImageView.class);
    viewReserverStepTypeWomanImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reserver_step_type_man_img, "field 'reserverStepTypeManImg' and method 'onClick'");
    target.reserverStepTypeManImg = Utils.castView(view, R.id.reserver_step_type_man_img, "field 'reserverStepTypeManImg'", ImageView.class);
    viewReserverStepTypeManImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.reserverStepCredentialsTypeTv = Utils.findRequiredViewAsType(source, R.id.reserver_step_credentials_type_tv, "field 'reserverStepCredentialsTypeTv'", TextView.class);
    target.reserverStepCredentialsEt = Utils.findRequiredViewAsType(source, R.id.reserver_step_credentials_et, "field 'reserverStepCredentialsEt'", EditText.class);
    target.reserverStepPnEt = Utils.findRequiredViewAsType(source, R.id.reserver_step_pn_et, "field 'reserverStepPnEt'", EditText.class);
    target.reserverStepDataTv = Utils.findRequiredViewAsType(source, R.id.reserver_step_data_tv, "field 'reserverStepDataTv'", TextView.class);
    target.zhifuAmountTv = Utils.findRequiredViewAsType(source, R.id.zhifu_amount_tv, "field 'zhifuAmountTv'", TextView.class);
    target.reserverStepFourthHouseTv = Utils.findRequiredViewAsType(source, R.id.reserver_step_fourth_house_tv, "field 'reserverStepFourthHouseTv'", TextView.class);
    target.reserverStepFourthTypeTv = Utils.findRequiredViewAsType(source, R.id.reserver_step_fourth_type_tv, "field 'reserverStepFourthTypeTv'", TextView.class);
    target.reserverStepFourthRoomTv = Utils.findRequiredViewAsType(source, R.id.reserver_step_fourth_room_tv, "field 'reserverStepFourthRoomTv'", TextView.class);
    target.reserverStepFourthUnitPriceTv = Utils.findRequiredViewAsType(source, R.id.reserver_step_fourth_unit_price_tv, "field 'reserverStepFourthUnitPriceTv'", TextView.class);
    target.xuzhiContentTv = Utils.findRequiredViewAsType(source, R.id.xuzhi_content_tv, "field 'xuzhiContentTv'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.reserveVerificationEdit = Utils.findRequiredViewAsType(source, R.id.reserve_verification_edit, "field 'reserveVerificationEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reserve_verification_text, "field 'reserveVerificationText' and method 'onClick'");
    target.reserveVerificationText = Utils.castView(view, R.id.reserve_verification_text, "field 'reserveVerificationText'", TextView.class);
    viewReserveVerificationText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.reserveReserveStepRl = Utils.findRequiredViewAsType(source, R.id.reserve_reserve_step_rl, "field 'reserveReserveStepRl'", RelativeLayout.class);
    target.reserveReserveSubmitSuccessSv = Utils.findRequiredViewAsType(source, R.id.reserve_reserve_submit_success_sv, "field 'reserveReserveSubmitSuccessSv'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.reserve_reserve_btn_back, "field 'reserveReserveBtnBack' and method 'onClick'");
    target.reserveReserveBtnBack = Utils.castView(view, R.id.reserve_reserve_btn_back, "field 'reserveReserveBtnBack'", Button.class);
    viewReserveReserveBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reserve_reserve_btn_look, "field 'reserveReserveBtnLook' and method 'onClick'");
    target.reserveReserveBtnLook = Utils.castView(view, R.id.reserve_reserve_btn_look, "field 'reserveReserveBtnLook'", Button.class);
    viewReserveReserveBtnLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is bound only for its click and gets no field on the target. Its id is separate
    // from reserver_step_data_tv, which is bound as a field above.
    view = Utils.findRequiredView(source, R.id.reserver_step_date_tv, "method 'onClick'");
    viewReserverStepDate = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables clicks. The
    // flag is shared by all its instances, so a fast second tap on any bound view is ignored, not
    // only a tap on the same view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is a click-only view, separate from the reserver_step_credentials_type_tv field bound
    // above.
    view = Utils.findRequiredView(source, R.id.reserver_step_credentials_type_tv_text, "method 'onClick'");
    viewReserverStepCredentialsTypeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is a click-only view with no matching field on the target.
    view = Utils.findRequiredView(source, R.id.check_image, "method 'onClick'");
    viewCheckImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReserveActivity target = this.target;
    // unbind() works exactly once. A second call throws instead of doing nothing, so callers must
    // not unbind again, for example from both onDestroy and a later cleanup path.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so the object counts as unbound even though the
    // rest of this method is still running.
    this.target = null;

    // After this point the activity's view fields are null. Code that runs after unbind() must not
    // touch them.
    target.reserveBgStepImg = null;
    target.reserveBgStepLl = null;
    target.reserveStepFirstRl = null;
    target.reserveStepSecondRl = null;
    target.reserveStepThirdRl = null;
    target.reserveStepFourthRl = null;
    target.footStopTipFl1 = null;
    target.footStopTipFl2 = null;
    target.reserverStepCenter = null;
    target.mTvSegmentTitle = null;
    target.mTvNoteTitle = null;
    target.tvHint = null;
    target.reserverStepRight = null;
    target.reserverStepCityTv = null;
    target.reserverStepBuildTv = null;
    target.reserverStepRoomTv = null;
    target.reserverStepTypeZhengTv = null;
    target.reserverStepTypeHeTv = null;
    target.reserverStepTypeZhengImg = null;
    target.reserverStepTypeHeImg = null;
    target.roomXRecyclerview = null;
    target.reserverStepNameEt = null;
    target.reserverStepTypeManTv = null;
    target.reserverStepTypeWomanTv = null;
    target.reserverStepTypeWomanImg = null;
    target.reserverStepTypeManImg = null;
    target.reserverStepCredentialsTypeTv = null;
    target.reserverStepCredentialsEt = null;
    target.reserverStepPnEt = null;
    target.reserverStepDataTv = null;
    target.zhifuAmountTv = null;
    target.reserverStepFourthHouseTv = null;
    target.reserverStepFourthTypeTv = null;
    target.reserverStepFourthRoomTv = null;
    target.reserverStepFourthUnitPriceTv = null;
    target.xuzhiContentTv = null;
    target.scrollView = null;
    target.reserveVerificationEdit = null;
    target.reserveVerificationText = null;
    target.reserveReserveStepRl = null;
    target.reserveReserveSubmitSuccessSv = null;
    target.reserveReserveBtnBack = null;
    target.reserveReserveBtnLook = null;

    // Clearing listeners drops the last link from these views back to the activity. The fields
    // need no null check because the constructor sets every one, and the guard above stops a
    // second pass.
    viewReserverStepCenter.setOnClickListener(null);
    viewReserverStepCenter = null;
    viewReserverStepRight.setOnClickListener(null);
    viewReserverStepRight = null;
    viewReserverStepTypeZhengTv.setOnClickListener(null);
    viewReserverStepTypeZhengTv = null;
    viewReserverStepTypeHeTv.setOnClickListener(null);
    viewReserverStepTypeHeTv = null;
    viewReserverStepTypeZhengImg.setOnClickListener(null);
    viewReserverStepTypeZhengImg = null;
    viewReserverStepTypeHeImg.setOnClickListener(null);
    viewReserverStepTypeHeImg = null;
    viewReserverStepTypeManTv.setOnClickListener(null);
    viewReserverStepTypeManTv = null;
    viewReserverStepTypeWomanTv.setOnClickListener(null);
    viewReserverStepTypeWomanTv = null;
    viewReserverStepTypeWomanImg.setOnClickListener(null);
    viewReserverStepTypeWomanImg = null;
    viewReserverStepTypeManImg.setOnClickListener(null);
    viewReserverStepTypeManImg = null;
    viewReserveVerificationText.setOnClickListener(null);
    viewReserveVerificationText = null;
    viewReserveReserveBtnBack.setOnClickListener(null);
    viewReserveReserveBtnBack = null;
    viewReserveReserveBtnLook.setOnClickListener(null);
    viewReserveReserveBtnLook = null;
    viewReserverStepDate.setOnClickListener(null);
    viewReserverStepDate = null;
    viewReserverStepCredentialsTypeText.setOnClickListener(null);
    viewReserverStepCredentialsTypeText = null;
    viewCheckImage.setOnClickListener(null);
    viewCheckImage = null;
  }
}
