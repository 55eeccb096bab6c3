/*
 * Binds each GiftSpecItem to a chip whose text is the item's remark, not its text field. The
 * item's highlighted and selected flags pick the chip's text color and background.
 */
package com.evlenor.bigplus.ui.activity.gift;

import com.evlenor.bigplus.R;
import android.content.Context;
import android.widget.TextView;


import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;

public class GiftSpecAdapter extends BaseRecyclerAdapter<GiftSpecItem> {
  public GiftSpecAdapter(Context context) {
    super(context, 0);
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_gift_spec_item;
  }

  @Override
  public void convert(BaseRecyclerAdapter.ViewHolder holder, GiftSpecItem item, int position) {
    TextView textView = holder.getView(R.id.text);
    textView.setText(item.remark);
    int bgIdRes;
    int colorRes;
    // There are three outcomes. Highlighted and selected gets the accent color on the selected
    // background. Highlighted only gets normal text on the normal background. Anything not
    // highlighted is light grey on the normal background, whatever its selected flag.
    if (item.highlighted) {
      if (item.selected) {
        colorRes = context.getResources().getColor(R.color.brand_accent);
        bgIdRes = R.drawable.chip_bg_selected;
      } else {
        colorRes = context.getResources().getColor(R.color.option_text_normal);
        bgIdRes = R.drawable.chip_bg_normal;
      }
    } else {
      colorRes = context.getResources().getColor(R.color.text_light_grey);
      bgIdRes = R.drawable.chip_bg_normal;
    }
    // colorRes already holds a resolved color value from getColor, not a resource id, so it goes
    // straight to setTextColor.
    textView.setTextColor(colorRes);
    textView.setBackgroundResource(bgIdRes);
  }
}
