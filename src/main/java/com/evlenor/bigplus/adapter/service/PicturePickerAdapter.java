/*
 * Shows a strip of picture cells, each with its image and a delete button. While the add slot is
 * enabled and there are fewer than maxCount pictures, one extra trailing cell shows an add button
 * and a count label instead. getItemCount decides whether that trailing cell exists,
 * onBindViewHolder styles each cell by its position, and onClick turns taps into
 * OnPictureActionListener calls using the position stored in each view's tag. The adapter never
 * changes the list itself; callers pass a new or changed list through setPictures to refresh it.
 */
package com.evlenor.bigplus.adapter.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.service.UpdatePictureEntity;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.widget.RoundImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class PicturePickerAdapter extends RecyclerView.Adapter<PicturePickerAdapter.PictureViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * Held by reference: setPictures stores the caller's list and getPictures returns that same
     * object, so changes made through either show on screen only after a notify call.
     */
    private List<UpdatePictureEntity> pictures;
    private OnPictureActionListener listener;

    /**
     * When true, getItemCount adds the trailing add cell while the list is below maxCount; this
     * setter does not notify, so it must be called before the adapter is attached or before the
     * next refresh.
     */
    private boolean showAddButton = true;
    private boolean showCountLabel = true;
    /**
     * Upper bound on pictures: at this count the add cell disappears. It is also the denominator
     * of the count label.
     */
    private int maxCount = 5;

    public PicturePickerAdapter(Context context) {
        this.context = context;
        pictures = new ArrayList<>();
    }

    public List<UpdatePictureEntity> getPictures() {
        return pictures;
    }

    public final void setPictures(List<UpdatePictureEntity> pictures) {
        this.pictures = pictures;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PictureViewHolder holder, int position) {
        // The add cell is the one position just past the last picture. Example: maxCount 5 and 3
        // pictures give positions 0 to 2 as pictures and 3 as the add cell; with 5 pictures the
        // size check fails, so every cell shows a picture.
        if (pictures.size() < maxCount && position == pictures.size()) {
            holder.addButton.setVisibility(View.VISIBLE);
            holder.countLabel.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.GONE);
            holder.image.setVisibility(View.GONE);
        } else {
            holder.addButton.setVisibility(View.GONE);
            holder.countLabel.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.VISIBLE);
            ImageLoader2.display(context, pictures.get(position).getPath(), holder.image);
        }
        // The flag checks below run after the cell kind was chosen, so they can hide parts of
        // either kind of cell; with the add slot turned off, the delete button is hidden as well.
        holder.image.setNeedCut(true);
        if (!showAddButton) {
            holder.deleteButton.setVisibility(View.GONE);
        }
        if (!showCountLabel) {
            holder.countLabel.setVisibility(View.GONE);
        }
        if (!showDeleteButton) {
            holder.deleteButton.setVisibility(View.GONE);
        }

        // Each clickable view carries its adapter position as an Integer tag that onClick reads
        // back. The tag is rewritten on every bind because the holder is recycled for other
        // positions.
        holder.addButton.setTag(position);
        holder.addButton.setOnClickListener(this);
        holder.image.setTag(position);
        holder.image.setOnClickListener(this);
        holder.deleteButton.setTag(position);
        holder.deleteButton.setOnClickListener(this);
        // The label reads picture count over maxCount, for example 图片 3/5, and is visible only on
        // the add cell.
        holder.countLabel.setText(String.valueOf("图片 " + pictures.size() + "/" + maxCount));
    }

    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return PictureViewHolder.create(context, parent, viewType);
    }

    public void setShowAddButton(boolean showAddButton) {
        this.showAddButton = showAddButton;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Returns the item layout resource itself as the view type, so there is a single view type and
     * onCreateViewHolder passes it straight to inflate.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.layout_picture_picker_item;
    }

    private boolean showDeleteButton = true;

    public void setShowDeleteButton(boolean showDeleteButton) {
        this.showDeleteButton = showDeleteButton;
        notifyDataSetChanged();
    }

    public void setShowCountLabel(boolean showCountLabel) {
        this.showCountLabel = showCountLabel;
    }

    /**
     * Example with maxCount 5: 2 pictures give 3 items, and 5 or more give exactly the picture
     * count; with the add slot off, the count is always the picture count.
     */
    @Override
    public int getItemCount() {
        if (showAddButton) {
            // 显示添加按钮
            if (pictures.size() >= maxCount) {
                return pictures.size();
            }

            return pictures.size() + 1;
        } else {
            // 隐藏添加按钮
            return pictures.size();
        }
    }

    public void setListener(OnPictureActionListener listener) {
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Without a listener the tap is only reported to the analytics helper; both paths end with
        // that report.
        if (listener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // This is the Integer tag set in onBindViewHolder. For the add cell it equals
        // pictures.size(), which is why the btn_add case does not index the list.
        int position = (int) v.getTag();
        switch (v.getId()) {
            case R.id.image:
                listener.onPictureClick(pictures.get(position), position);
                break;
            case R.id.btn_add:
                listener.onAddClick();
                break;
            case R.id.btn_pictures_picker_delete:
                listener.onDeleteClick(pictures.get(position), position);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnPictureActionListener {
        void onPictureClick(UpdatePictureEntity mediaFile, int position);

        void onAddClick();

        void onDeleteClick(UpdatePictureEntity mediaFile, int position);
    }

    protected static class PictureViewHolder extends RecyclerView.ViewHolder {

        RoundImageView image;
        ImageView addButton;
        ImageView deleteButton;
        TextView countLabel;

        private PictureViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);
            addButton = itemView.findViewById(R.id.btn_add);
            deleteButton = itemView.findViewById(R.id.btn_pictures_picker_delete);
            countLabel = itemView.findViewById(R.id.tv_pictures_picker_count);
        }

        /**
         * layoutId comes from getItemViewType. Inflating with attachToRoot false lets RecyclerView
         * attach the view itself, while the parent still supplies the layout params.
         */
        private static PictureViewHolder create(Context context, ViewGroup parent, int layoutId) {
            View v = LayoutInflater.from(context).inflate(layoutId, parent, false);
            return new PictureViewHolder(v);
        }
    }
}
