/*
 * Binds one entry of a repair order's timeline: the time of the step, its text and any attached
 * pictures. Position 0 gets the dark dot and line with its text in the left view, and every later
 * position gets the gray style with its text in the right view. Pictures go through a nested
 * PicturePickerAdapter with the add slot off. Tapping one opens a PictureDialog over all of that
 * entry's images, starting at the tapped one.
 */
package com.evlenor.bigplus.adapter.service;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.service.RepairOrderDetailsItemEntity;
import com.evlenor.bigplus.entity.service.RepairOrderDetailsPictureEntity;
import com.evlenor.bigplus.entity.service.UpdatePictureEntity;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.widget.dialog.PictureDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RepairOrderDetailsAdapter extends BaseRecyclerAdapter<RepairOrderDetailsItemEntity> {

    public RepairOrderDetailsAdapter(Context context, int headerCount) {
        super(context, headerCount);
    }

    @Override
    public void convert(ViewHolder holder, RepairOrderDetailsItemEntity orderEntity, int position) {
        ImageView ivIcon = holder.getView(R.id.pr_iv_icon);
        View viewLine = holder.getView(R.id.v_dash_line);
        TextView tvTime = holder.getView(R.id.pr_tv_date);

        TextView tvLeftContent = holder.getView(R.id.pr_content_left);
        TextView tvRightContent = holder.getView(R.id.pr_content_right);

        RecyclerView rvPicture = holder.getView(R.id.pr_rv_pictures);

        // getOptDate is passed to Date(long), so it is read as epoch milliseconds and shown as
        // year/month/day hour:minute.
        tvTime.setText(DateUtils.formatDate(new Date(orderEntity.getOptDate()), "yyyy/MM/dd HH:mm"));

        // Both branches set the icon, the line color and both text visibilities, so a recycled
        // holder never keeps the other branch's styling.
        if (position == 0) {
            ivIcon.setImageResource(R.drawable.ic_repair_dot);
            viewLine.setBackgroundColor(Color.parseColor("#303135"));

            tvLeftContent.setVisibility(View.VISIBLE);
            tvRightContent.setVisibility(View.GONE);
            tvLeftContent.setText(String.valueOf(orderEntity.getContent()));
        } else {
            ivIcon.setImageResource(R.drawable.ic_repair_dot_gray);
            viewLine.setBackgroundColor(Color.parseColor("#F3F4F8"));

            tvLeftContent.setVisibility(View.GONE);
            tvRightContent.setVisibility(View.VISIBLE);
            tvRightContent.setText(String.valueOf(orderEntity.getContent()));
        }

        // A new horizontal layout manager and picker adapter are created on every bind, so the
        // nested list never shows pictures left over from a recycled holder.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvPicture.setLayoutManager(manager);
        PicturePickerAdapter pictureAdapter = new PicturePickerAdapter(context);
        // With the add slot off, the picker shows exactly one cell per picture and also hides its
        // delete buttons, so only onPictureClick is reached from here.
        pictureAdapter.setShowAddButton(false);
        rvPicture.setAdapter(pictureAdapter);

        List<RepairOrderDetailsPictureEntity> imageUrlBeans = orderEntity.getImageUrlVos();
        // A null or empty image list hides the picture row; the adapter created above then stays
        // empty and no listener is set.
        if (imageUrlBeans != null && imageUrlBeans.size() > 0) {
            rvPicture.setVisibility(View.VISIBLE);
            List<UpdatePictureEntity> list = new ArrayList<>();

            for (RepairOrderDetailsPictureEntity pictureEntity : imageUrlBeans) {
                UpdatePictureEntity pictureEntity1=new UpdatePictureEntity();
                // Each image address from the entry is passed through NavigationUtils.toImageUrl
                // before it reaches the picker as a path.
                pictureEntity1.setPath(NavigationUtils.toImageUrl(pictureEntity.getImageUrl()));
                list.add(pictureEntity1);
            }

            pictureAdapter.setPictures(list);
            pictureAdapter.setListener(new PicturePickerAdapter.OnPictureActionListener() {
                @Override
                public void onPictureClick(UpdatePictureEntity mediaFile, int position) {
                    // The paths are collected in picker order, so the tapped cell's position is a
                    // valid start index into the dialog's list; this position parameter shadows
                    // the timeline position of convert.
                    List<String> paths = new ArrayList<>();
                    for (UpdatePictureEntity addCheckInPictureEntity : pictureAdapter.getPictures()) {
                        paths.add(addCheckInPictureEntity.getPath());
                    }
                    PictureDialog.create(context).showImages(paths, position);
                }

                @Override
                public void onDeleteClick(UpdatePictureEntity mediaFile, int position) {

                }

                @Override
                public void onAddClick() {

                }
            });

        } else rvPicture.setVisibility(View.GONE);

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_rv_repair_order_details;
    }
}
