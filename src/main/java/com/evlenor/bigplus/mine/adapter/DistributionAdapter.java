/*
 * Lists an order's distribution batches. Each row shows the batch number with its piece count, the
 * door-time window, and the goods count followed by the unit passed in by the caller.
 */
package com.evlenor.bigplus.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.mine.OrderDistributionEntity;
import com.evlenor.bigpluslib.utils.DateUtils;

public class DistributionAdapter extends BaseRecyclerAdapter<OrderDistributionEntity> {

    /**
     * Appended as-is after goodsCount, so a count of 3 with unit "kg" shows "3kg".
     */
    private String unit;

    public DistributionAdapter(Context context, int headerCount, String unit) {
        super(context, headerCount);
        this.unit = unit;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_distribution_list;
    }

    @Override
    public void convert(ViewHolder holder, OrderDistributionEntity data, int position) {
        TextView tvIndex = holder.getView(R.id.tv_item_order_distribution_index);
        TextView tvTime = holder.getView(R.id.tv_item_order_distribution_time);
        TextView tvCount = holder.getView(R.id.tv_item_order_distribution_count);

        // Concatenating with "" turns distributionNumber into text for the format string; a null
        // becomes the text "null".
        String count = context.getString(R.string.format_count, "" + data.distributionNumber);
        tvIndex.setText(data.distributionNo + "(" + count + ")");

        // Clears the time when either bound is missing, so a recycled row does not keep the
        // previous item's time.
        if (data.doorTimeStart == null || data.doorTimeEnd == null) {
            tvTime.setText("");
        } else {
            // The start shows date and time but the end shows only the time, so the window reads
            // as falling within one day.
            tvTime.setText(DateUtils.formatDate(data.doorTimeStart, "yyyy/MM/dd HH:mm") +
                    "至" + DateUtils.formatDate(data.doorTimeEnd, "HH:mm"));
        }

        tvCount.setText(data.goodsCount + unit);
    }
}
