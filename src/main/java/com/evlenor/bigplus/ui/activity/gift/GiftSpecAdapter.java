package com.evlenor.bigplus.ui.activity.gift;

import android.content.Context;
import android.widget.TextView;

import butterknife.R;

import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;

/**
 * Shows each GiftSpecItem's remark with a text colour and background chosen from its highlighted
 * and selected flags.
 */
public class GiftSpecAdapter extends BaseRecyclerAdapter<GiftSpecItem> {
  public GiftSpecAdapter(Context context) {
    super(context, 0);
  }

  @Override
  public int getLayoutId() {
    return 2131493203;
  }

  @Override
  public void convert(BaseRecyclerAdapter.ViewHolder holder, GiftSpecItem item, int position) {
    TextView textView = (TextView) holder.getView(R.id.text);
    textView.setText(item.remark);
    int bgIdRes;
    int colorRes;
    // There are three states. selected only counts when highlighted is true, and the two
    // unselected states share one background and differ only in text colour.
    if (item.highlighted) {
      if (item.selected) {
        colorRes = context.getResources().getColor(2131099785);
        bgIdRes = 2131230891;
      } else {
        colorRes = context.getResources().getColor(2131099748);
        bgIdRes = 2131230890;
      }
    } else {
      colorRes = context.getResources().getColor(2131099767);
      bgIdRes = 2131230890;
    }
    textView.setTextColor(colorRes);
    textView.setBackgroundResource(bgIdRes);
  }
}
