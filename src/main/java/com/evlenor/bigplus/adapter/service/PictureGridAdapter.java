/*
 * Drives a grid of chosen pictures, capped at maxCount, with an optional trailing add cell.
 * getItemCount adds one extra position after the pictures while add mode is on and the cap isn't
 * reached. onBindViewHolder renders that extra position as an add button plus a count label, and
 * every other position as a picture with a delete button. Each clickable view carries its position
 * as a tag and shares this adapter as listener. onClick turns taps into OnPictureActionListener
 * calls.
 */
package com.evlenor.bigplus.adapter.service;

import com.evlenor.bigplus.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.bigplus.entity.service.UpdatePictureEntity;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.widget.RoundImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片Grid的适配器
 */
public class PictureGridAdapter extends RecyclerView.Adapter<PictureGridAdapter.PictureViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Starts as an empty list and is replaced wholesale by setPictures.
     */
    private List<UpdatePictureEntity> pictures;//保存图片路径
    private int maxCount = 5;//最大图片数目
    private boolean showAddButton = true;//显示添加按钮
    private OnPictureActionListener listener;

    public PictureGridAdapter(Context context) {
        this.context = context;
        pictures = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself. A null list makes getItemCount and onBindViewHolder throw on
     * size().
     */
    public final void setPictures(List<UpdatePictureEntity> pictures) {
        this.pictures = pictures;
        notifyDataSetChanged();
    }

    /**
     * 创建RecyclerView的ViewHolder
     */
    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id from getItemViewType, so create inflates it directly.
        return PictureViewHolder.create(context, parent, viewType);
    }

    /**
     * 对应RecyclerView的ViewHolder的bindView
     */
    @Override
    public void onBindViewHolder(PictureViewHolder holder, final int position) {
        // With 3 of 5 pictures, position 3 equals the size and becomes the add cell. With 5
        // pictures no position reaches 5, so every cell shows a picture.
        if (pictures.size() < maxCount && position == pictures.size()) {
            holder.addButton.setVisibility(View.VISIBLE);
            holder.countText.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.GONE);
            holder.cover.setVisibility(View.GONE);
        } else {
            holder.addButton.setVisibility(View.GONE);
            holder.countText.setVisibility(View.GONE);
            holder.cover.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(context, pictures.get(position).getPath(), holder.cover);
        }
        // When showAddButton is false, delete is hidden as well, leaving the pictures view-only.
        if (!showAddButton) {
            holder.deleteButton.setVisibility(View.GONE);
        }
        holder.cover.setNeedCut(true);
        //事件监听
        holder.addButton.setTag(position);
        // Tags carry the bind position back to onClick. The add cell's tag is read there but not
        // used.
        holder.addButton.setOnClickListener(this);
        holder.cover.setTag(position);
        holder.cover.setOnClickListener(this);
        holder.deleteButton.setTag(position);
        holder.deleteButton.setOnClickListener(this);

        // The label reads like "图片 3/5". It is set on every cell but is visible only on the add
        // cell.
        holder.countText.setText(String.valueOf("图片 " + pictures.size() + "/" + maxCount));
    }


    /**
     * 覆盖ViewHolder的布局，以及创建相关对象
     */
    protected static class PictureViewHolder extends RecyclerView.ViewHolder {
        ImageView addButton;
        TextView countText;
        RoundImageView cover;
        ImageView deleteButton;


        /**
         * Finds the four child views once per holder, so later binds reuse them.
         */
        private PictureViewHolder(View itemView) {
            super(itemView);

            cover = itemView.findViewById(R.id.riv_picture);
            addButton = itemView.findViewById(R.id.iv_add_picture);
            deleteButton = itemView.findViewById(R.id.iv_delete);
            countText = itemView.findViewById(R.id.tv_picture_num);
        }


        /**
         * attachToRoot false leaves attaching the inflated view to RecyclerView.
         */
        private static PictureViewHolder create(Context context, ViewGroup parent, int layoutId) {
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            return new PictureViewHolder(itemView);
        }
    }

    public void setListener(OnPictureActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (showAddButton) {
            // With 2 pictures this gives 3 items: 2 pictures plus the add cell. At 5 or more it
            // returns the list size with no add cell.
            return pictures.size() >= maxCount ? pictures.size() : pictures.size() + 1;
        } else return pictures.size();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Tracking still runs on this early return.
        if (listener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int position = (int) v.getTag();
        switch (v.getId()) {
            case R.id.iv_add_picture:
                listener.onAddClick();
                break;
            case R.id.iv_delete:
                // Delete and picture taps fetch the entity at the tagged position, so the tag must
                // match the current list.
                listener.onDeleteClick(pictures.get(position), position);
                break;
            case R.id.riv_picture:
                listener.onPictureClick(pictures.get(position), position);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same layout id, so all cells share one view type and differ
        // only in what onBindViewHolder shows or hides.
        return R.layout.layout_upload_picture;
    }

    /**
     * onAddClick takes no arguments; the other two receive the picture and its position.
     */
    public interface OnPictureActionListener {
        void onPictureClick(UpdatePictureEntity picture, int position);

        void onDeleteClick(UpdatePictureEntity picture, int position);

        void onAddClick();
    }
}
