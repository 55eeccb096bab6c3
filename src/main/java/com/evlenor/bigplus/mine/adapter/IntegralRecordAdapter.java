/*
 * Binds one points history row: a description, the change time, and the signed points amount with
 * an add or subtract icon.
 */
package com.evlenor.bigplus.mine.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.mine.IntegralRecordEntity;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.blankj.utilcode.util.ObjectUtils;

/**
 * 积分明细Adapter
 */
public class IntegralRecordAdapter extends BaseRecyclerAdapter<IntegralRecordEntity> {


    public IntegralRecordAdapter(Context context, int headerCount) {
        super(context, headerCount);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_integral_record;
    }

    @Override
    public void convert(ViewHolder holder, IntegralRecordEntity item, int position) {
        TextView textTitle = holder.getView(R.id.item_integral_record_text_title);
        TextView textTime = holder.getView(R.id.item_integral_record_text_time);
        TextView textValue = holder.getView(R.id.item_integral_record_text_value);
        ImageView imageValue = holder.getView(R.id.item_integral_record_image_value);

        String detail = item.detail;
        // The remark is appended in parentheses only for zero-point entries, so a detail and a
        // remark become "detail(remark)".
        if(item.pointsNum == 0 && ObjectUtils.isNotEmpty(item.remark))
            detail += "(" + item.remark + ")";
        textTitle.setText(detail);
        textTime.setText(DateUtils.formatDate(item.changeDate, "yyyy/MM/dd HH:mm:ss"));
        // Positive values get an explicit plus, so 20 becomes "+20". Negatives keep their own
        // minus sign. Zero prints as "0" and gets the subtract icon, because only values above 0
        // use the add icon.
        String value = (item.pointsNum > 0 ? "+" : "") + item.pointsNum;
        imageValue.setImageResource(item.pointsNum > 0 ? R.drawable.integral_add : R.drawable.integral_sub);
        textValue.setText(value);
    }
}
