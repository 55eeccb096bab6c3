/*
 * Binds the distribution-application screen's views into fields of ApplyDistributionActivity,
 * wires three clickable rows to its onViewClicked, and unbind undoes both. The constructor looks
 * up each view by id under source. The Utils lookups throw an IllegalStateException naming the
 * field when an id is absent or the view has the wrong type, so the layout must hold every id
 * listed. The three listener views are kept in fields only so unbind can detach their listeners.
 * unbind may run once per binding; a second call throws.
 */
package com.evlenor.bigplus.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.weiget.GoodsNumView;
import com.evlenor.bigplus.weiget.HorizontalLineTextView;
import com.evlenor.bigpluslib.widget.CircleImageView;

public class ApplyDistributionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private ApplyDistributionActivity target;

  /**
   * Holds the address row view (apply_dist_addr_layout), kept so unbind can remove its listener.
   */
  private View agreementChkView;
  /**
   * Holds the commit button view.
   */
  private View submitView;
  /**
   * Holds the time row view (apply_dist_time_layout).
   */
  private View agreementView;

  public ApplyDistributionActivity_ViewBinding(final ApplyDistributionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup also casts to the given class, so a layout element of another type fails here
    // rather than later inside the activity.
    target.applyDistShopCiv = Utils.findRequiredViewAsType(source, R.id.apply_dist_shop_civ, "field 'applyDistShopCiv'", CircleImageView.class);
    target.applyDistShopName = Utils.findRequiredViewAsType(source, R.id.apply_dist_shop_name, "field 'applyDistShopName'", TextView.class);
    target.applyDistGoodsImg = Utils.findRequiredViewAsType(source, R.id.apply_dist_goods_img, "field 'applyDistGoodsImg'", ImageView.class);
    target.applyDistGoodsName = Utils.findRequiredViewAsType(source, R.id.apply_dist_goods_name, "field 'applyDistGoodsName'", TextView.class);
    target.applyDistGoodsAttrs = Utils.findRequiredViewAsType(source, R.id.apply_dist_goods_attrs, "field 'applyDistGoodsAttrs'", TextView.class);
    target.applyDistSaleAmount = Utils.findRequiredViewAsType(source, R.id.apply_dist_sale_amount, "field 'applyDistSaleAmount'", TextView.class);
    target.applyDistGoodsAmount = Utils.findRequiredViewAsType(source, R.id.apply_dist_goods_amount, "field 'applyDistGoodsAmount'", HorizontalLineTextView.class);
    target.applyDistGoodsCount = Utils.findRequiredViewAsType(source, R.id.apply_dist_goods_count, "field 'applyDistGoodsCount'", TextView.class);
    target.applyDistName = Utils.findRequiredViewAsType(source, R.id.apply_dist_name, "field 'applyDistName'", TextView.class);
    target.applyDistBuild = Utils.findRequiredViewAsType(source, R.id.apply_dist_build, "field 'applyDistBuild'", TextView.class);
    target.applyDistAddress = Utils.findRequiredViewAsType(source, R.id.apply_dist_address, "field 'applyDistAddress'", TextView.class);
    target.applyDistTime = Utils.findRequiredViewAsType(source, R.id.apply_dist_time, "field 'applyDistTime'", TextView.class);
    target.applyDistNumber = Utils.findRequiredViewAsType(source, R.id.apply_dist_number, "field 'applyDistNumber'", TextView.class);
    target.applyDistNumSwitch = Utils.findRequiredViewAsType(source, R.id.apply_dist_num_switch, "field 'applyDistNumSwitch'", GoodsNumView.class);
    target.applyDistRemainning = Utils.findRequiredViewAsType(source, R.id.apply_dist_remainning, "field 'applyDistRemainning'", TextView.class);
    target.applyDistRemark = Utils.findRequiredViewAsType(source, R.id.apply_dist_remark, "field 'applyDistRemark'", EditText.class);
    target.applyDistRemarkNum = Utils.findRequiredViewAsType(source, R.id.apply_dist_remark_num, "field 'applyDistRemarkNum'", TextView.class);
    // The address row, commit button and time row all call the same onViewClicked, which
    // must tell them apart by v.getId().
    view = Utils.findRequiredView(source, R.id.apply_dist_addr_layout, "method 'onViewClicked'");
    agreementChkView = view;
    // DebouncingOnClickListener ignores further clicks until the next main-thread frame, so a
    // double tap on commit fires only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, so the handler's id check sees apply_dist_addr_layout.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_dist_commit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_dist_time_layout, "method 'onViewClicked'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyDistributionActivity target = this.target;
    // Reading target into a local and nulling the field first means a second unbind throws instead
    // of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree, so the activity
    // must not touch them after unbind.
    target.applyDistShopCiv = null;
    target.applyDistShopName = null;
    target.applyDistGoodsImg = null;
    target.applyDistGoodsName = null;
    target.applyDistGoodsAttrs = null;
    target.applyDistSaleAmount = null;
    target.applyDistGoodsAmount = null;
    target.applyDistGoodsCount = null;
    target.applyDistName = null;
    target.applyDistBuild = null;
    target.applyDistAddress = null;
    target.applyDistTime = null;
    target.applyDistNumber = null;
    target.applyDistNumSwitch = null;
    target.applyDistRemainning = null;
    target.applyDistRemark = null;
    target.applyDistRemarkNum = null;

    // Listeners are removed before the references are dropped. The anonymous listeners capture
    // target, so leaving them attached would keep the activity reachable from its views.
    agreementChkView.setOnClickListener(null);
    agreementChkView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
