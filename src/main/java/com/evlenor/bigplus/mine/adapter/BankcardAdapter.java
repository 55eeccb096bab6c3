/*
 * Shows each bound bank card as a row with the bank name, a card-type label derived from certType,
 * and a shortened card number from bankNo, both built by NavigationUtils.
 */
package com.evlenor.bigplus.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.mine.BankcardEntity;
import com.evlenor.bigplus.utils.NavigationUtils;

/**
 * 已绑定的银行卡
 */

public class BankcardAdapter extends BaseRecyclerAdapter<BankcardEntity> {

    public BankcardAdapter(Context context, int headerCount) {
        super(context, headerCount);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_card_list;
    }

    @Override
    public void convert(ViewHolder holder, BankcardEntity data, int position) {
        // The card-type text goes into the view with the card-number id, and the last-four text
        // goes into the description view.
        TextView BankName = holder.getView(R.id.tv_name_item_card);
        TextView BankType = holder.getView(R.id.tv_card_num_item_card);
        TextView BankNum = holder.getView(R.id.tv_desc_item_card);
        BankName.setText(data.bankName);
        BankType.setText(NavigationUtils.cardTypeName(data.certType));
        BankNum.setText(NavigationUtils.lastFour(data.bankNo));
    }
}
