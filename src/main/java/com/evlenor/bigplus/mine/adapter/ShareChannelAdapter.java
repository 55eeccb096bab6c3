/*
 * Feeds a list or grid of five share channels, pairing the icon at each position in channelIcons
 * with the name at the same index in channelNames. Rows are recycled through a holder stored in
 * each view's tag.
 */
package com.evlenor.bigplus.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.bigplus.R;

public class ShareChannelAdapter extends BaseAdapter {

    /**
     * Kept in the same order as channelNames. Both arrays must hold at least five entries, since
     * getCount is fixed.
     */
    public int[] channelIcons = {
            R.mipmap.icon_share_wx_message, R.mipmap.icon_share_wx_circle,
            R.mipmap.icon_share_qq_message, R.mipmap.icon_share_qq_zone, R.mipmap.icon_share_weibo};
    public String[] channelNames = {"微信好友", "朋友圈", "QQ好友", "QQ空间", "微博"};

	private Context context;

    public ShareChannelAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Fixed at 5 rather than derived from the arrays. If either array gets shorter, getView
        // throws for the missing positions.
        return 5;
    }

    @Override
    public Object getItem(int position) {
        // There are no item objects; callers work from the position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareChannelHolder shareChannelHolder = null;
        if (convertView == null) {
            shareChannelHolder = new ShareChannelHolder();
            // Inflated with a null root, so the XML root's layout params are not resolved against
            // a parent.
            convertView = View.inflate(context, R.layout.item_share, null);
            shareChannelHolder.icon = convertView.findViewById(R.id.iv_item_share_icon);
            shareChannelHolder.label = convertView.findViewById(R.id.tv_item_share_name);
            convertView.setTag(shareChannelHolder);
        } else {
            shareChannelHolder = (ShareChannelHolder) convertView.getTag();
        }
        shareChannelHolder.label.setText(channelNames[position]);
        // The icon is set as the view's background, not as its image source.
        shareChannelHolder.icon.setBackgroundResource(channelIcons[position]);
        return convertView;
    }

    private class ShareChannelHolder {
        ImageView icon;
        TextView label;
    }
}
