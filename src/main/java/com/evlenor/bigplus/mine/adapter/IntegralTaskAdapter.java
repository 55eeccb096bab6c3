/*
 * Binds one points task row: icon, name, a progress bar with an x/y counter, a finished badge, the
 * reward and its details. Completion comes from comparing finishCount with count, and that one
 * flag drives both the progress drawable and the badge.
 */
package com.evlenor.bigplus.mine.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.mine.IntegralTaskEntity;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.widget.CircleImageView;

/**
 * 积分任务Adapter
 */
public class IntegralTaskAdapter extends BaseRecyclerAdapter<IntegralTaskEntity> {

    public IntegralTaskAdapter(Context context, int headerCount) {
        super(context, headerCount);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_integral_task;
    }

    @Override
    public void convert(BaseRecyclerAdapter.ViewHolder holder, IntegralTaskEntity item, int position) {
        CircleImageView imageIcon = holder.getView(R.id.item_integral_task_img_icon);
        TextView textContent = holder.getView(R.id.item_integral_task_text_content);
        ProgressBar progressBar = holder.getView(R.id.item_integral_task_progress_bar);
        TextView textProgress = holder.getView(R.id.item_integral_task_text_progress);
        ImageView imageFinished = holder.getView(R.id.item_integral_task_img_finished);
        TextView textIntegral = holder.getView(R.id.item_integral_task_text_integral);
        TextView textDetails = holder.getView(R.id.item_integral_task_text_details);

        // Rows without an icon URL fall back to the default image, which also replaces any image
        // left on a recycled view.
        if (!TextUtils.isEmpty(item.iconUrl)) {
            ImageLoader2.loadCircleImage(context, NavigationUtils.toImageUrl(item.iconUrl), imageIcon);
        } else {
            imageIcon.setImageResource(R.drawable.ic_integral_task_default);
        }

        textContent.setText(item.eventName);

        // A task is finished only on exact equality, e.g. 3 of 3; a finishCount above count is not
        // treated as finished.
        boolean isFinished = item.finishCount == item.count;

        // Max is set before progress so the progress value is clamped against this task's count
        // rather than the previous row's.
        progressBar.setMax(item.count);
        progressBar.setProgress(item.finishCount);
        progressBar.setProgressDrawable(context.getResources().getDrawable(isFinished
                ? R.drawable.shape_integral_task_progress_finished : R.drawable.shape_integral_task_progress_normal));

        textProgress.setText(item.finishCount + "/" + item.count);

        imageFinished.setVisibility(isFinished ? View.VISIBLE : View.GONE);

        // Type "2" rewards are a percentage of an amount, so an oncePoints of 5 renders as the
        // amount label times 5% with the number in red. Other types show the plain points value.
        if("2".equals(item.type)){
            textIntegral.setText(Html.fromHtml("金额*<font color='#FF0000'>" + item.oncePoints + "</font>%"));
        }else{
            textIntegral.setText(item.oncePoints + "");
        }
        textDetails.setText(item.detail);
    }
}
