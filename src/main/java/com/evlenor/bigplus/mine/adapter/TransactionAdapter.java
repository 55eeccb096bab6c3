/*
 * Shows income and expense records with creation time, title, withdrawal status text, and an
 * amount with a currency unit. A signed amount keeps its sign in front of the unit; any other
 * value is run through a format string.
 */
package com.evlenor.bigplus.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.mine.ProfitAndExpenseEntity;
import com.evlenor.bigpluslib.utils.DateUtils;

public class TransactionAdapter extends BaseRecyclerAdapter<ProfitAndExpenseEntity> {

    /**
     * Read once from resources in the constructor and reused on every bind.
     */
    private final String unitLabel;

    public TransactionAdapter(Context context, int headerCount) {
        super(context, headerCount);
        unitLabel = context.getString(R.string.unit_yuan);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_transaction;
    }

    @Override
    public void convert(ViewHolder holder, ProfitAndExpenseEntity data, int position) {
        TextView addOrCut = holder.getView(R.id.tv_item_transaction_not_add_or_cut);
        TextView tvExplain = holder.getView(R.id.tv_item_transaction_explain);
        TextView tvNumber = holder.getView(R.id.tv_item_transaction_number);
        TextView tvStatus = holder.getView(R.id.tv_item_transaction_status);

        // The view whose name suggests add or cut holds the formatted creation date.
        addOrCut.setText(DateUtils.formatDateString(data.createDate, "yyyy/MM/dd HH:mm:ss"));
        tvExplain.setText(data.title);

        tvStatus.setText(data.withDrawStatusStr);


        // "+12.50" becomes "+", the unit, then "12.50". Null or unsigned values such as "12.50" go
        // through format_yuan instead.
        if(data.amount!=null && (data.amount.startsWith("+") || data.amount.startsWith("-"))){
            tvNumber.setText(data.amount.substring(0,1) + unitLabel + data.amount.substring(1));
        }else {
            tvNumber.setText(context.getString(R.string.format_yuan, data.amount));
        }

    }
}
