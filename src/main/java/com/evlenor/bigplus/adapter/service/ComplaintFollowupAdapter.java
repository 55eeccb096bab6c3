/*
 * Shows a complaint's follow-up entries as a timeline, each row with the follow-up time, its
 * content and, when pictures exist, a horizontal strip of thumbnails. Position 0 uses one head
 * icon, line color and content view, and every later position uses the other set. Each bind builds
 * a new PicturePickerAdapter with its add button hidden and feeds it the entry's picture paths
 * mapped to full image URLs. Tapping a thumbnail opens a PictureDialog over all images in that
 * strip.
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
import com.evlenor.bigplus.entity.service.ComplaintOrderDetailsItemEntity;
import com.evlenor.bigplus.entity.service.ComplaintOrderDetailsPictureEntity;
import com.evlenor.bigplus.entity.service.UpdatePictureEntity;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.widget.dialog.PictureDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 投诉订单详情跟进List
 */

public class ComplaintFollowupAdapter extends BaseRecyclerAdapter<ComplaintOrderDetailsItemEntity> {

    public ComplaintFollowupAdapter(Context context, int headerCount) {
        super(context, headerCount);
    }

    @Override
    public int getLayoutId() {
        return R.layout.complaint_followup_item_layout;
    }

    /**
     * Creates a fresh layout manager and picture adapter on every bind, replacing what a recycled
     * holder held, so no picture state carries across rows.
     */
    @Override
    public void convert(ViewHolder holder, ComplaintOrderDetailsItemEntity entity, int position) {
        ImageView imgHead = holder.getView(R.id.img_head);
        View viewLine = holder.getView(R.id.view_line);
        TextView tvFollowUpTime = holder.getView(R.id.tv_follow_up_time);
        TextView tvComplaintContent = holder.getView(R.id.tv_deductible_item);
        TextView replayContent = holder.getView(R.id.replay_content);
        RecyclerView mRecyclerView = holder.getView(R.id.rv_content);
        // The follow-up time is epoch milliseconds and is shown down to seconds.
        String date = "yyyy/MM/dd HH:mm:ss";
        tvFollowUpTime.setText(DateUtils.formatDate(new Date(entity.getFollowupTime()), date));
        // Position 0 fills the first content view; other positions fill the reply view. Each
        // branch hides the view the other one uses.
        if (position == 0) {
            imgHead.setImageResource(R.drawable.complaint_details_timeline_icon_normal);
            viewLine.setBackgroundColor(Color.parseColor("#303135"));
            tvComplaintContent.setVisibility(View.VISIBLE);
            replayContent.setVisibility(View.GONE);
            tvComplaintContent.setText(String.valueOf(entity.getContent()));
        } else {
            imgHead.setImageResource(R.drawable.complaint_details_timeline_icon_seleced);
            viewLine.setBackgroundColor(Color.parseColor("#F3F4F8"));
            tvComplaintContent.setVisibility(View.GONE);
            replayContent.setVisibility(View.VISIBLE);
            replayContent.setText(String.valueOf(entity.getContent()));
        }
        LinearLayoutManager managerV = new LinearLayoutManager(context);
        managerV.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(managerV);
        PicturePickerAdapter adapter = new PicturePickerAdapter(context);
        adapter.setShowAddButton(false);
        mRecyclerView.setAdapter(adapter);
        List<ComplaintOrderDetailsPictureEntity> pictures = entity.getPictures();
        // A null or empty picture list hides the thumbnail strip entirely.
        if (pictures != null && pictures.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            List<UpdatePictureEntity> picEntitys = new ArrayList<>();
            for (ComplaintOrderDetailsPictureEntity pic : pictures) {
                UpdatePictureEntity tpe = new UpdatePictureEntity();
                // Only the path is set on each UpdatePictureEntity, turned into a full image URL
                // by NavigationUtils.
                tpe.setPath(NavigationUtils.toImageUrl(pic.getPicturePath()));
                picEntitys.add(tpe);
            }
            adapter.setPictures(picEntitys);
            // Only picture taps act; the delete and add callbacks do nothing.
            adapter.setListener(new PicturePickerAdapter.OnPictureActionListener() {

                @Override
                public void onDeleteClick(UpdatePictureEntity picture, int index) {

                }

                @Override
                public void onPictureClick(UpdatePictureEntity picture, int index) {
                    // Collects every path from this row's adapter so the dialog can page through
                    // the whole strip, starting at the tapped index.
                    List<String> paths = new ArrayList<String>();
                    for (UpdatePictureEntity p : adapter.getPictures()) {
                        paths.add(p.getPath());
                    }
                    PictureDialog.create(context).showImages(paths, index);
                }

                @Override
                public void onAddClick() {

                }
            });
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
    }
}
