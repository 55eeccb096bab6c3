/*
 * Binds message entities into rows showing an unread dot, title, content, source and last-update
 * time. The content text comes from NavigationUtils.getMessageContent rather than straight from a
 * field.
 */
package com.evlenor.bigplus.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.mine.MyMessageEntity;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigpluslib.utils.DateUtils;

import java.util.Date;

/**
 * @function 功能描述:我的消息
 */
public class MyMessageAdapter extends BaseRecyclerAdapter<MyMessageEntity> {

    public MyMessageAdapter(Context context, int headerCount) {
        super(context, headerCount);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_my_message_layout;
    }

    @Override
    public void convert(ViewHolder holder, MyMessageEntity data, int position) {
        View viewBall = holder.getView(R.id.view_message_ball);
        TextView tvTitle = holder.getView(R.id.tv_my_message_title);
        TextView tvContent = holder.getView(R.id.tv_message_content);
        TextView tvFrom = holder.getView(R.id.tv_message_from);
        TextView tvTime = holder.getView(R.id.tv_message_time);
        // Only an isRead of exactly "1" hides the dot. INVISIBLE keeps its space so text alignment
        // does not shift between read and unread rows.
        viewBall.setVisibility("1".equals(data.getIsRead()) ? View.INVISIBLE : View.VISIBLE);
        tvTitle.setText(data.getTitle());
        tvContent.setText(NavigationUtils.getMessageContent(data));
        tvFrom.setText(data.getSource());
        // The last-update value is epoch milliseconds, formatted to the second, e.g. "2024/03/01
        // 09:05:07".
        tvTime.setText(DateUtils.formatDate(new Date(data.getLastUpdateDate()),"yyyy/MM/dd HH:mm:ss"));
    }

}
