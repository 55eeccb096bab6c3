package com.evlenor.bigplus.ui.activity.gift;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigpluslib.widget.ClearEditText;
import com.evlenor.bigpluslib.widget.TitleView;

public class EditeAddressActivity_ViewBinding implements Unbinder {
  private EditeAddressActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity field alone would be nulled first.
   */
  private View loginBtnView;

  private View selectAreaView;

  public EditeAddressActivity_ViewBinding(final EditeAddressActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the loginBtn field and the click route. castView then checks that the
    // view is a Button.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleView.class);
    target.editeaddressName = Utils.findRequiredViewAsType(source, R.id.editeaddress_name, "field 'editeaddressName'", ClearEditText.class);
    target.addressDetailEdite = Utils.findRequiredViewAsType(source, R.id.address_detail_edite, "field 'addressDetailEdite'", EditText.class);
    target.telephoneedit = Utils.findRequiredViewAsType(source, R.id.telephoneedit, "field 'telephoneedit'", ClearEditText.class);
    target.editeaddressHouse = Utils.findRequiredViewAsType(source, R.id.editeaddress_house, "field 'editeaddressHouse'", TextView.class);
    target.editeaddressArea = Utils.findRequiredViewAsType(source, R.id.editeaddress_area, "field 'editeaddressArea'", TextView.class);
    target.areaicon = Utils.findRequiredViewAsType(source, R.id.areaicon, "field 'areaicon'", ImageView.class);
    // The select area view is bound for clicks only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.editeaddress_select_area, "method 'onClick'");
    selectAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditeAddressActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginBtn = null;
    target.titleBar = null;
    target.editeaddressName = null;
    target.addressDetailEdite = null;
    target.telephoneedit = null;
    target.editeaddressHouse = null;
    target.editeaddressArea = null;
    target.areaicon = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous listeners.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    selectAreaView.setOnClickListener(null);
    selectAreaView = null;
  }
}
