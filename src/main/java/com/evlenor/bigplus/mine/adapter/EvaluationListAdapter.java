/*
 * Binds one evaluation record per row: it formats the date and type, labels the address, then uses
 * two fields to set the review button and the result. getCanReview decides whether the review
 * button shows, and getAttitudeScore decides whether a result exists and which emoji sits to its
 * right, with 0 meaning no result yet.
 */
package com.evlenor.bigplus.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.mine.EvaluationListEntity;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.StatusMapper;

import java.util.Date;

public class EvaluationListAdapter extends BaseRecyclerAdapter<EvaluationListEntity> {

    public EvaluationListAdapter(Context context, int headerCount) {
        super(context, headerCount);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_evaluation_list;
    }

    @Override
    public void convert(ViewHolder holder, EvaluationListEntity item, int position) {
        TextView textDate = holder.getView(R.id.item_evaluation_text_date);
        TextView textType = holder.getView(R.id.item_evaluation_text_type);
        TextView textAddress = holder.getView(R.id.item_evaluation_text_address);
        TextView textResult = holder.getView(R.id.item_evaluation_text_result);
        TextView textReview = holder.getView(R.id.item_evaluation_text_review);

        Drawable drawableEmoji;

        // getEvaluateDate is read as epoch milliseconds by the Date(long) constructor before it is
        // formatted as a day.
        textDate.setText(DateUtils.formatDate(new Date(item.getEvaluateDate()), "yyyy/MM/dd"));
        // The numeric type is turned into a String by concatenation because the mapper takes a
        // string argument.
        textType.setText(StatusMapper.getEvaluationTypeName(item.getType() + ""));
        textAddress.setText(context.getString(R.string.currency_evaluation_list_address) + ":  " + item.getHouseAddress());

        // Reviewable rows always show the review button. A score of 0 gives the first-review label
        // and hides the result, and any other score gives the re-review label and shows the
        // result.
        if (item.getCanReview() == 1) {
            textReview.setVisibility(View.VISIBLE);

            if (item.getAttitudeScore() == 0) {
                textReview.setText("去评价");
                textResult.setVisibility(View.GONE);
            } else {
                textReview.setText("重新评价");
                textResult.setVisibility(View.VISIBLE);
                textResult.setText("评价结果：");
                // Applaud is the fallback, so a score outside 1 to 3 still shows it. Scores 1, 2
                // and 3 map to applaud, well and bad.
                drawableEmoji = context.getResources().getDrawable(R.drawable.emoji_applaud);
                if (item.getAttitudeScore() == 1) {
                    drawableEmoji = context.getResources().getDrawable(R.drawable.emoji_applaud);
                } else if (item.getAttitudeScore() == 2) {
                    drawableEmoji = context.getResources().getDrawable(R.drawable.emoji_well);
                } else if (item.getAttitudeScore() == 3) {
                    drawableEmoji = context.getResources().getDrawable(R.drawable.emoji_bad);
                }
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first; with empty bounds the emoji would not appear.
                drawableEmoji.setBounds(0, 0, drawableEmoji.getMinimumWidth(), drawableEmoji.getMinimumHeight());
                textResult.setCompoundDrawables(null, null, drawableEmoji, null);
            }
        } else {
            // Rows that cannot be reviewed hide the button but still show a past result when the
            // score is non-zero.
            textReview.setVisibility(View.GONE);
            textResult.setText("评价结果：");
            if (item.getAttitudeScore() == 0) {
                textResult.setVisibility(View.GONE);
                // Clearing the drawable keeps a recycled view from showing an emoji left over from
                // an earlier row.
                textResult.setCompoundDrawables(null, null, null, null);
            } else {
                textResult.setVisibility(View.VISIBLE);
                // Same score-to-emoji mapping as the reviewable branch, with applaud as the
                // default.
                drawableEmoji = context.getResources().getDrawable(R.drawable.emoji_applaud);
                if (item.getAttitudeScore() == 1) {
                    drawableEmoji = context.getResources().getDrawable(R.drawable.emoji_applaud);
                } else if (item.getAttitudeScore() == 2) {
                    drawableEmoji = context.getResources().getDrawable(R.drawable.emoji_well);
                } else if (item.getAttitudeScore() == 3) {
                    drawableEmoji = context.getResources().getDrawable(R.drawable.emoji_bad);
                }
                drawableEmoji.setBounds(0, 0, drawableEmoji.getMinimumWidth(), drawableEmoji.getMinimumHeight());
                textResult.setCompoundDrawables(null, null, drawableEmoji, null);
            }
        }
    }
}
