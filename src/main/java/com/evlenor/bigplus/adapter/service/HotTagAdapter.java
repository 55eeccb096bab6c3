/*
 * ListView-style adapter for hot tag names, with one TextView per row. setTags replaces the list
 * and notifies the view, and getCount reports 0 until a list is set. getView reuses rows through a
 * holder stored in the view's tag.
 */
package com.evlenor.bigplus.adapter.service;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.gift.HotTagsEntity;
import com.evlenor.bigpluslib.utils.StringUtils2;

import java.util.List;

public class HotTagAdapter  extends BaseAdapter {

    List<HotTagsEntity> tags;
    Context context;
    public HotTagAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list, not a copy, and triggers a redraw.
     */
    public void setTags(List<HotTagsEntity> tags) {
        this.tags = tags;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if(tags == null)
            return 0;
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HotTagViewHolder holder;
        // The first use of a row inflates it and caches its TextView in a holder; later uses read
        // the holder back from the tag instead of searching the view again.
        if (convertView == null) {
            holder = new HotTagViewHolder();
            convertView = View.inflate(context, R.layout.adapter_hot_tag_item, null);
            holder.tagView = convertView.findViewById(R.id.tagTextView);
            convertView.setTag(holder);
        } else {
            holder = (HotTagViewHolder) convertView.getTag();
        }
        HotTagsEntity entity = new HotTagsEntity();
        entity = tags.get(position);
        // A null entity or empty tag name shows no text.
        holder.tagView.setText("");
        // The text was cleared just above so a reused row never keeps the previous tag's name.
        if(entity != null){
            if(StringUtils2.isNotEmpty(entity.getTagName())){
                holder.tagView.setText(entity.getTagName());
            }
        }
        return convertView;
    }

    /**
     * Holds the row's TextView so getView looks it up only once per inflated row.
     */
    class HotTagViewHolder {
        TextView tagView;
    }

}
