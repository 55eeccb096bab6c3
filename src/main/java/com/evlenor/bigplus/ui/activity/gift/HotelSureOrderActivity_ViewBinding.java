/*
 * Connects HotelSureOrderActivity's view fields to the views in its inflated layout by id, and
 * routes clicks on the discount row and the check-in row to the activity's onViewClicked. unbind
 * undoes all of this. The constructor needs the layout already in place, because every lookup is
 * required. unbind may run only once, because it clears the target it checks.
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

public class HotelSureOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private HotelSureOrderActivity target;

  /**
   * Kept so that unbind can remove the click listener from the discount row.
   */
  private View discountLayView;

  /**
   * The check-in row is bound only for clicks and has no field in the activity, so this reference
   * is the only one held to it here.
   */
  private View checkInView;

  public HotelSureOrderActivity_ViewBinding(HotelSureOrderActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different type, and the
    // quoted text names the field in that error.
    target.sureorderImg = Utils.findRequiredViewAsType(source, R.id.sureorder_img, "field 'sureorderImg'", ImageView.class);
    target.giftdetailName = Utils.findRequiredViewAsType(source, R.id.giftdetail_name, "field 'giftdetailName'", TextView.class);
    target.giftdetailDescrible = Utils.findRequiredViewAsType(source, R.id.giftdetail_describle, "field 'giftdetailDescrible'", TextView.class);
    target.giftdetailValue = Utils.findRequiredViewAsType(source, R.id.giftdetail_value, "field 'giftdetailValue'", TextView.class);
    target.sureorderTyprLay = Utils.findRequiredViewAsType(source, R.id.sureorder_typr_lay, "field 'sureorderTyprLay'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.attr = Utils.findRequiredViewAsType(source, R.id.attr, "field 'attr'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.sureorderDiscountTitle = Utils.findRequiredViewAsType(source, R.id.sureorder_discount_title, "field 'sureorderDiscountTitle'", TextView.class);
    target.discountDiscrible = Utils.findRequiredViewAsType(source, R.id.discount_discrible, "field 'discountDiscrible'", TextView.class);
    // The discount row is both a field and a click target, so it is looked up once and then cast
    // to LinearLayout.
    discountLayView = Utils.findRequiredView(source, R.id.discount_lay, "field 'discountLay' and method 'onViewClicked'");
    target.discountLay = Utils.castView(discountLayView, R.id.discount_lay, "field 'discountLay'", LinearLayout.class);
    // Butter Knife's debouncing listener ignores further clicks on bound views until the main
    // thread has handled the first one, so a quick double tap opens the discount picker once.
    discountLayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.sureorderBusinessTitle = Utils.findRequiredViewAsType(source, R.id.sureorder_business_title, "field 'sureorderBusinessTitle'", TextView.class);
    target.sureorderBusinessValue = Utils.findRequiredViewAsType(source, R.id.sureorder_business_value, "field 'sureorderBusinessValue'", TextView.class);
    target.sureorderBusinessLay = Utils.findRequiredViewAsType(source, R.id.sureorder_business_lay, "field 'sureorderBusinessLay'", LinearLayout.class);
    target.sureorderCheapTitle = Utils.findRequiredViewAsType(source, R.id.sureorder_cheap_title, "field 'sureorderCheapTitle'", TextView.class);
    target.sureorder_cheap_value = Utils.findRequiredViewAsType(source, R.id.sureorder_cheap_value, "field 'sureorder_cheap_value'", TextView.class);
    target.cheapLay = Utils.findRequiredViewAsType(source, R.id.cheap_lay, "field 'cheapLay'", LinearLayout.class);
    target.sureorderPaymoneyTitle = Utils.findRequiredViewAsType(source, R.id.sureorder_paymoney_title, "field 'sureorderPaymoneyTitle'", TextView.class);
    target.paymoneyValue = Utils.findRequiredViewAsType(source, R.id.paymoney_value, "field 'paymoneyValue'", TextView.class);
    target.sureorderPaymoneyLay = Utils.findRequiredViewAsType(source, R.id.sureorder_paymoney_lay, "field 'sureorderPaymoneyLay'", LinearLayout.class);
    target.sureorderBackmoneyTitle = Utils.findRequiredViewAsType(source, R.id.sureorder_backmoney_title, "field 'sureorderBackmoneyTitle'", TextView.class);
    target.sureorderBackmoneyLay = Utils.findRequiredViewAsType(source, R.id.sureorder_backmoney_lay, "field 'sureorderBackmoneyLay'", LinearLayout.class);
    target.leaveWordEdite = Utils.findRequiredViewAsType(source, R.id.leaveWordEdite, "field 'leaveWordEdite'", EditText.class);
    target.leavewordTxt = Utils.findRequiredViewAsType(source, R.id.leaveword_txt, "field 'leavewordTxt'", TextView.class);
    target.buyBt = Utils.findRequiredViewAsType(source, R.id.buy_bt, "field 'buyBt'", TextView.class);
    // Both click targets share onViewClicked, which tells them apart by switching on the view id.
    checkInView = Utils.findRequiredView(source, R.id.ec_confirm_expres_lay, "method 'onViewClicked'");
    checkInView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    HotelSureOrderActivity target = this.target;
    // A second unbind finds target null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of the layout being torn down.
    target.sureorderImg = null;
    target.giftdetailName = null;
    target.giftdetailDescrible = null;
    target.giftdetailValue = null;
    target.sureorderTyprLay = null;
    target.name = null;
    target.phone = null;
    target.time = null;
    target.attr = null;
    target.num = null;
    target.sureorderDiscountTitle = null;
    target.discountDiscrible = null;
    target.discountLay = null;
    target.sureorderBusinessTitle = null;
    target.sureorderBusinessValue = null;
    target.sureorderBusinessLay = null;
    target.sureorderCheapTitle = null;
    target.sureorder_cheap_value = null;
    target.cheapLay = null;
    target.sureorderPaymoneyTitle = null;
    target.paymoneyValue = null;
    target.sureorderPaymoneyLay = null;
    target.sureorderBackmoneyTitle = null;
    target.sureorderBackmoneyLay = null;
    target.leaveWordEdite = null;
    target.leavewordTxt = null;
    target.buyBt = null;

    // The listeners are removed so the views no longer hold callbacks into the activity, and the
    // saved views are then released.
    discountLayView.setOnClickListener(null);
    discountLayView = null;
    checkInView.setOnClickListener(null);
    checkInView = null;
  }
}
