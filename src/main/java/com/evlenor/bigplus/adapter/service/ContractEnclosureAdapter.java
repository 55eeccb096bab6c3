/*
 * Lists contract attachments, one text row per entry, showing a fixed download prefix followed by
 * the attachment value.
 */
package com.evlenor.bigplus.adapter.service;

import android.content.Context;
import android.widget.TextView;


import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.service.ContractDetailsEnclosureEntity;

/**
 * 本Adapter为合同附件列表使用
 */

public class ContractEnclosureAdapter extends BaseRecyclerAdapter<ContractDetailsEnclosureEntity> {

    public ContractEnclosureAdapter(Context context, int headerCount) {
        super(context, headerCount);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_layout_contract_enclosure;
    }

    /**
     * A null attachment is concatenated as the literal text "null" after the prefix.
     */
    @Override
    public void convert(ViewHolder holder, ContractDetailsEnclosureEntity entity, int position) {
        TextView deductibleItem = holder.getView(R.id.tv_deductible_item);
        deductibleItem.setText(String.valueOf("下载" + entity.getAttachment()));
    }
}
