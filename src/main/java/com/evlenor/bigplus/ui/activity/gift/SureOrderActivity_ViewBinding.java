/*
 * Wires a SureOrderActivity's many view fields to views under a source view and sends clicks on
 * five of them to the activity's single onClick. Two clickable views are also stored as fields,
 * discountLay and couponLay. Three are click-only and have no field on the activity. Each
 * clickable view is kept in a private field so unbind can detach its listener. Every lookup is
 * required, so a missing id or wrong view type makes the constructor throw. unbind nulls every
 * field it set and clears the listeners, and may run only once.
 */
package com.evlenor.bigplus.ui.activity.gift;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.weiget.GoodsNumView;
import com.evlenor.bigpluslib.widget.TitleView;

public class SureOrderActivity_ViewBinding implements Unbinder {
  private SureOrderActivity target;

  /**
   * Each of these five fields mirrors one clickable view. They exist only for unbind, which clears
   * their listeners in the same order they were attached.
   */
  private View viewDiscount;

  private View viewCoupon;

  private View viewSelectMoneyRegain;

  private View viewSelectBusiness;

  private View viewMultideliveryTxt;

  /**
   * Views are bound in the order shown. A missing or wrongly typed view throws at that point, and
   * any fields bound before it stay set.
   */
  public SureOrderActivity_ViewBinding(final SureOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.discount_lay, "field 'discountLay' and method 'onClick'");
    target.discountLay = Utils.castView(view, R.id.discount_lay, "field 'discountLay'", LinearLayout.class);
    viewDiscount = view;
    // All five click listeners forward to the same onClick, so the activity must branch on the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // cheapLay is bound as a plain field with no click handling, unlike the discount and coupon
    // rows.
    target.cheapLay = Utils.findRequiredViewAsType(source, R.id.cheap_lay, "field 'cheapLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.coupon_lay, "field 'couponLay' and method 'onClick'");
    target.couponLay = Utils.castView(view, R.id.coupon_lay, "field 'couponLay'", LinearLayout.class);
    viewCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.couponDeductionLay = Utils.findRequiredViewAsType(source, R.id.coupon_deduction_lay, "field 'couponDeductionLay'", LinearLayout.class);
    // titleBar is a TitleView from the shared library module, not a platform widget, so its type
    // check uses that class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleView.class);
    target.adressSendtimevalue = Utils.findRequiredViewAsType(source, R.id.adress_sendtimevalue, "field 'adressSendtimevalue'", TextView.class);
    target.adressPeoplevalue = Utils.findRequiredViewAsType(source, R.id.adressPeoplevalue, "field 'adressPeoplevalue'", TextView.class);
    target.areaPeoplevalue = Utils.findRequiredViewAsType(source, R.id.areaPeoplevalue, "field 'areaPeoplevalue'", TextView.class);
    target.adressGetbusinessvalue = Utils.findRequiredViewAsType(source, R.id.adressGetbusinessvalue, "field 'adressGetbusinessvalue'", TextView.class);
    target.multideliveryLay = Utils.findRequiredViewAsType(source, R.id.multidelivery_lay, "field 'multideliveryLay'", LinearLayout.class);
    target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.mLlAddress, "field 'mLlAddress'", LinearLayout.class);
    // The quantity widget is bound as GoodsNumView under the id numberView, and its value text is
    // a separate TextView under numberValueTxt.
    target.goodsnumview = Utils.findRequiredViewAsType(source, R.id.numberView, "field 'goodsnumview'", GoodsNumView.class);
    target.goodsnumviewtxt = Utils.findRequiredViewAsType(source, R.id.numberValueTxt, "field 'goodsnumviewtxt'", TextView.class);
    target.buyBt = Utils.findRequiredViewAsType(source, R.id.buy_bt, "field 'buyBt'", TextView.class);
    target.leaveWordEdite = Utils.findRequiredViewAsType(source, R.id.leaveword_edite, "field 'leaveWordEdite'", EditText.class);
    target.leavewordTxt = Utils.findRequiredViewAsType(source, R.id.leaveword_txt, "field 'leavewordTxt'", TextView.class);
    target.buynumberValue = Utils.findRequiredViewAsType(source, R.id.buynumber_value, "field 'buynumberValue'", TextView.class);
    target.giftdetail_name = Utils.findRequiredViewAsType(source, R.id.giftdetail_name, "field 'giftdetail_name'", TextView.class);
    target.giftdetailDescrible = Utils.findRequiredViewAsType(source, R.id.giftdetail_describle, "field 'giftdetailDescrible'", TextView.class);
    target.giftdetailValue = Utils.findRequiredViewAsType(source, R.id.giftdetail_value, "field 'giftdetailValue'", TextView.class);
    target.discountTitle = Utils.findRequiredViewAsType(source, R.id.discount_title, "field 'discountTitle'", TextView.class);
    target.selectDesc = Utils.findRequiredViewAsType(source, R.id.selectDesc, "field 'selectDesc'", TextView.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.view_image, "field 'iconImageView'", ImageView.class);
    target.discountDiscrible = Utils.findRequiredViewAsType(source, R.id.discount_describle, "field 'discountDiscrible'", TextView.class);
    target.sureorderBusinessValue = Utils.findRequiredViewAsType(source, R.id.sureorder_business_value, "field 'sureorderBusinessValue'", TextView.class);
    target.sureorder_cheap_value = Utils.findRequiredViewAsType(source, R.id.sureorder_cheap_value, "field 'sureorder_cheap_value'", TextView.class);
    target.sureorder_coupon_value = Utils.findRequiredViewAsType(source, R.id.sureorder_coupon_value, "field 'sureorder_coupon_value'", TextView.class);
    target.sureorder_coupon_deduction_value = Utils.findRequiredViewAsType(source, R.id.sureorder_coupon_deduction_value, "field 'sureorder_coupon_deduction_value'", TextView.class);
    target.paymoneyValue = Utils.findRequiredViewAsType(source, R.id.paymoney_value, "field 'paymoneyValue'", TextView.class);
    // This is the last field binding; the remaining three views only get click listeners.
    target.sureorderBackmoneyLay = Utils.findRequiredViewAsType(source, R.id.sureorder_backmoney_lay, "field 'sureorderBackmoneyLay'", LinearLayout.class);
    // Click-only binding: the error description names just the method, and the view is stored only
    // in viewSelectMoneyRegain.
    view = Utils.findRequiredView(source, R.id.sureorder_capacity_lay, "method 'onClick'");
    viewSelectMoneyRegain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The send-time row is bound for clicks only and stored in viewSelectBusiness.
    view = Utils.findRequiredView(source, R.id.sureorder_adress_sendtime_lay, "method 'onClick'");
    viewSelectBusiness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // adress_editvalue is bound for clicks only and stored in viewMultideliveryTxt.
    view = Utils.findRequiredView(source, R.id.adress_editvalue, "method 'onClick'");
    viewMultideliveryTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SureOrderActivity target = this.target;
    // Checking and nulling target first means a repeated unbind throws before touching any field
    // or listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here. A field added to the constructor
    // needs a matching line here, or the activity keeps a reference to a detached view.
    target.discountLay = null;
    target.cheapLay = null;
    target.couponLay = null;
    target.couponDeductionLay = null;
    target.titleBar = null;
    target.adressSendtimevalue = null;
    target.adressPeoplevalue = null;
    target.areaPeoplevalue = null;
    target.adressGetbusinessvalue = null;
    target.multideliveryLay = null;
    target.mLlAddress = null;
    target.goodsnumview = null;
    target.goodsnumviewtxt = null;
    target.buyBt = null;
    target.leaveWordEdite = null;
    target.leavewordTxt = null;
    target.buynumberValue = null;
    target.giftdetail_name = null;
    target.giftdetailDescrible = null;
    target.giftdetailValue = null;
    target.discountTitle = null;
    target.selectDesc = null;
    target.iconImageView = null;
    target.discountDiscrible = null;
    target.sureorderBusinessValue = null;
    target.sureorder_cheap_value = null;
    target.sureorder_coupon_value = null;
    target.sureorder_coupon_deduction_value = null;
    target.paymoneyValue = null;
    target.sureorderBackmoneyLay = null;

    // The listeners capture the activity, so clearing them along with the stored views lets both
    // be released.
    viewDiscount.setOnClickListener(null);
    viewDiscount = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
    viewSelectMoneyRegain.setOnClickListener(null);
    viewSelectMoneyRegain = null;
    viewSelectBusiness.setOnClickListener(null);
    viewSelectBusiness = null;
    viewMultideliveryTxt.setOnClickListener(null);
    viewMultideliveryTxt = null;
  }
}
