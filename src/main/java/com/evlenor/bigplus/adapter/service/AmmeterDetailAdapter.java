/*
 * One adapter serves two lists, chosen by the recharge flag fixed at construction. Recharge rows
 * show a source label, the added power with a "+" sign and the formatted last update time.
 * Otherwise rows show a fixed "日常消耗" label, the consumed amount and the entity's own time string.
 */
package com.evlenor.bigplus.adapter.service;

import android.content.Context;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.service.AmmeterDetailEntity;
import com.evlenor.bigpluslib.utils.DateUtils;

public class AmmeterDetailAdapter extends BaseRecyclerAdapter<AmmeterDetailEntity> {
    private boolean recharge;

    public AmmeterDetailAdapter(Context context, int headerCount, boolean recharge) {
        super(context, headerCount);
        this.recharge = recharge;
    }

    @Override
    public void convert(ViewHolder holder, AmmeterDetailEntity ammeterDetailEntity, final int position) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView timeData = holder.getView(R.id.tv_time_data);
        TextView timeData2 = holder.getView(R.id.tv_time_data2);
        if(recharge){
            // Source codes map to fixed labels; any unlisted code, null included, gets the same
            // label as "01".
            if("01".equals(ammeterDetailEntity.source)){
                tvTitle.setText("pc后台充值");
            }else if("02".equals(ammeterDetailEntity.source)){
                tvTitle.setText("租客充值");
            }else if("03".equals(ammeterDetailEntity.source)){
                tvTitle.setText("余量清零");
            }else {
                tvTitle.setText("pc后台充值");
            }
            timeData.setText("+" + ammeterDetailEntity.rechargePower);
            // Formatted to second precision, e.g. "2020/01/05 08:03:09" in that pattern.
            timeData2.setText(DateUtils.formatDate(ammeterDetailEntity.lastUpdateDate,"yyyy/MM/dd HH:mm:ss"));
        }else {
            tvTitle.setText("日常消耗");
            // Zero is printed without a sign so it reads "0" rather than "-0"; e.g. consumed 5
            // shows "-5".
            if (ammeterDetailEntity.consumed == 0) {
                timeData.setText(ammeterDetailEntity.consumed + "");
            } else {
                timeData.setText("-" + ammeterDetailEntity.consumed);
            }
            timeData2.setText(ammeterDetailEntity.time);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ammeter_detail;
    }
}
