package com.evlenor.bigplus.ui.activity.gift;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.weiget.ZoomScrollView;
import com.evlenor.bigpluslib.widget.banner.Banner;

public class GiftDetailActivity_ViewBinding implements Unbinder {
  private GiftDetailActivity target;

  /**
   * Runs once per bind. Each lookup below throws with a message naming the field when its view is
   * absent or has another type.
   */
  public GiftDetailActivity_ViewBinding(GiftDetailActivity target, View source) {
    this.target = target;

    // The first five lookups are the container rows: store entry, address, discount, standard and
    // contact. After them come the buy button and the text and image views.
    target.giftdetailStoreIn = Utils.findRequiredViewAsType(source, R.id.gift_detail_store_in, "field 'giftdetailStoreIn'", TextView.class);
    target.giftdetailAddressLl = Utils.findRequiredViewAsType(source, R.id.gift_detail_address_ll, "field 'giftdetailAddressLl'", LinearLayout.class);
    target.giftdetailDiscountlay = Utils.findRequiredViewAsType(source, R.id.gift_detail_discountlay, "field 'giftdetailDiscountlay'", LinearLayout.class);
    target.giftdetailStandardlay = Utils.findRequiredViewAsType(source, R.id.gift_detail_standardlay, "field 'giftdetailStandardlay'", LinearLayout.class);
    target.giftdetailContactlay = Utils.findRequiredViewAsType(source, R.id.gift_detail_contactlay, "field 'giftdetailContactlay'", LinearLayout.class);
    target.buyBt = Utils.findRequiredViewAsType(source, R.id.buy_bt, "field 'buyBt'", TextView.class);
    target.giftdetailTitle = Utils.findRequiredViewAsType(source, R.id.giftdetail_title, "field 'giftdetailTitle'", TextView.class);
    target.giftdetailName = Utils.findRequiredViewAsType(source, R.id.gift_detail_name, "field 'giftdetailName'", TextView.class);
    target.giftdetailStandard = Utils.findRequiredViewAsType(source, R.id.gift_detail_standard, "field 'giftdetailStandard'", TextView.class);
    target.selectRuleTv = Utils.findRequiredViewAsType(source, R.id.selectRule_tv, "field 'selectRuleTv'", TextView.class);
    target.giftdetailPrice1 = Utils.findRequiredViewAsType(source, R.id.gift_detail_price1, "field 'giftdetailPrice1'", TextView.class);
    target.giftdetailPrice2 = Utils.findRequiredViewAsType(source, R.id.gift_detail_price2, "field 'giftdetailPrice2'", TextView.class);
    target.giftdetailAddress = Utils.findRequiredViewAsType(source, R.id.gift_detail_address, "field 'giftdetailAddress'", TextView.class);
    target.storeImg = Utils.findRequiredViewAsType(source, R.id.store_img, "field 'storeImg'", ImageView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.storeSlogan = Utils.findRequiredViewAsType(source, R.id.storeslogan, "field 'storeSlogan'", TextView.class);
    // The detail content view is bound as a plain WebView. Any other view type under this id fails
    // the type check.
    target.giftdetailWebview = Utils.findRequiredViewAsType(source, R.id.gift_detail_webview, "field 'giftdetailWebview'", WebView.class);
    target.giftdetailDiscount = Utils.findRequiredViewAsType(source, R.id.gift_detail_discount, "field 'giftdetailDiscount'", TextView.class);
    target.giftdetailDiscountdiscrible = Utils.findRequiredViewAsType(source, R.id.gift_detail_discountdiscrible, "field 'giftdetailDiscountdiscrible'", TextView.class);
    // A custom ZoomScrollView and a library Banner are bound by their own classes. A layout using
    // a base class instead would fail here.
    target.zoomScrollView = Utils.findRequiredViewAsType(source, R.id.zoomScrollView, "field 'zoomScrollView'", ZoomScrollView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvSelfSupport = Utils.findRequiredViewAsType(source, R.id.self_support_tv, "field 'mTvSelfSupport'", TextView.class);
  }

  @Override
  public void unbind() {
    GiftDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind is caught by the check above
    // instead of running again.
    this.target = null;

    // The same 22 fields as in the constructor. A view added there needs its matching null here,
    // or the activity keeps a reference to it.
    target.giftdetailStoreIn = null;
    target.giftdetailAddressLl = null;
    target.giftdetailDiscountlay = null;
    target.giftdetailStandardlay = null;
    target.giftdetailContactlay = null;
    target.buyBt = null;
    target.giftdetailTitle = null;
    target.giftdetailName = null;
    target.giftdetailStandard = null;
    target.selectRuleTv = null;
    target.giftdetailPrice1 = null;
    target.giftdetailPrice2 = null;
    target.giftdetailAddress = null;
    target.storeImg = null;
    target.storeName = null;
    target.storeSlogan = null;
    target.giftdetailWebview = null;
    target.giftdetailDiscount = null;
    target.giftdetailDiscountdiscrible = null;
    target.zoomScrollView = null;
    target.mBanner = null;
    target.mTvSelfSupport = null;
  }
}
