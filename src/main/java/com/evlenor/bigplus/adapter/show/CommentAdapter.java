/*
 * Binds one comment row: avatar, name, time, text and like count, plus up to two reply lines and a
 * summary line when the reply total exceeds two. Like and reply taps go to the
 * OnCommentActionListener given at construction. Taps on a reply line, the summary line or the
 * reply block open AllReplyActivity with the whole comment and its position. Reply lines are
 * TextViews built from styled, clickable spans and are rebuilt on every bind.
 */
package com.evlenor.bigplus.adapter.show;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.show.CommentEntity;
import com.evlenor.bigplus.ui.activity.show.AllReplyActivity;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.widget.CircleImageView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CommentAdapter extends BaseRecyclerAdapter<CommentEntity> {
    /**
     * Supplied once in the constructor. If it is null, reply and like taps do nothing beyond the
     * analytics report.
     */
    private OnCommentActionListener listener;

    public CommentAdapter(Context context, int headerCount, OnCommentActionListener listener) {
        super(context, headerCount);
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, final CommentEntity entity, final int position) {
        CircleImageView imageHead = holder.getView(R.id.iv_head);
        TextView itemName = holder.getView(R.id.item_name);
        TextView itemTime = holder.getView(R.id.item_time);
        TextView itemText = holder.getView(R.id.item_text);
        final TextView itemPraise = holder.getView(R.id.item_praise);
        TextView itemReply = holder.getView(R.id.item_reply);
        final LinearLayout allReplyLayout = holder.getView(R.id.ll_reply);
        // setCompoundDrawables draws a drawable only within its own bounds, so each icon is first
        // given bounds matching its minimum size; the ic_praise_h icon marks a comment whose upped
        // flag is set.
        if (entity.upped) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_praise_h);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            itemPraise.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_praise);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            itemPraise.setCompoundDrawables(drawable, null, null, null);
        }
        // The handlers capture entity and position as they were at bind time. They are replaced on
        // each bind, so a recycled holder reports the comment it currently shows.
        itemReply.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReplyClick(entity, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        itemPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A comment already marked upped only shows a toast. Otherwise the listener
                // receives the praise TextView itself together with the comment.
                if (entity.upped) {
                    ToastUtils.showShort("您已经点赞过了");
                } else {
                    if (listener != null) {
                        listener.onLikeClick(entity, itemPraise);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        if (!TextUtils.isEmpty(entity.userImg)) {
            // Addresses starting with http are loaded as given; anything else goes through
            // NavigationUtils.toImageUrl first. An empty value falls back to the default header
            // image.
            if (entity.userImg.startsWith("http")) {
                ImageLoader2.displayAvatar(context, entity.userImg, imageHead);
            } else {
                ImageLoader2.displayAvatar(context, NavigationUtils.toImageUrl(entity.userImg), imageHead);
            }
        } else {
            imageHead.setImageResource(R.drawable.ic_comment_header);
        }
        // Empty names and texts are set to an empty string rather than skipped, which clears text
        // left by a previously bound comment.
        if (!TextUtils.isEmpty(entity.userName)) {
            itemName.setText(entity.userName);
        } else {
            itemName.setText("");
        }
        // A like count of zero shows the word 赞 instead of 0; any other count is shown as a
        // number.
        if (entity.ups == 0) {
            itemPraise.setText("赞");
        } else {
            itemPraise.setText(entity.ups + "");
        }
        itemTime.setText(DateUtils.formatTime(entity.createTime));
        if (!TextUtils.isEmpty(entity.content)) {
            itemText.setText(entity.content);
        } else {
            itemText.setText("");
        }
        // The block is visible only when replyList has entries. Its children are cleared first
        // because a recycled holder still holds the reply views of the comment it showed before.
        allReplyLayout.setVisibility(ObjectUtils.isNotEmpty(entity.replyList) ? View.VISIBLE : View.GONE);
        if (ObjectUtils.isNotEmpty(entity.replyList)) {
            allReplyLayout.removeAllViews();
            // Only the first two replies are rendered, because the loop stops at index 2. Example:
            // a list of 5 replies produces two lines.
            for (int i = 0; i < entity.replyList.size(); i++) {
                if (i == 2) {
                    break;
                }
                final CommentEntity.ReplyEntity replyEntity = entity.replyList.get(i);
                TextView textView = new TextView(context);
                // LinkMovementMethod is what lets the ClickableSpans below receive taps; without
                // it the names would be colored but not clickable.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setHighlightColor(ContextCompat.getColor(context, R.color.span_highlight));
                textView.setLineSpacing(0.0F, 1.1F);
                // Each line reads name, 回复, replied-to name, a full-width colon, then the content,
                // all at 12sp. The two names are blue, non-underlined ClickableSpans whose click
                // only reports to analytics; the joining text uses color999 and the content uses
                // color333.
                textView.setText(new SpanUtils()
                        .append(replyEntity.userName)
                        .setFontSize(12, true)
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(ContextCompat.getColor(context, R.color.real_blue));
                                ds.setUnderlineText(false);
                            }

                            @Override
                            @SensorsDataInstrumented
                            public void onClick(@NonNull View widget) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                            }
                        })
                        .append("回复")
                        .setForegroundColor(ContextCompat.getColor(context, R.color.color999))
                        .setFontSize(12, true)
                        .append(replyEntity.replyUserName)
                        .setFontSize(12, true)
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(ContextCompat.getColor(context, R.color.real_blue));
                                ds.setUnderlineText(false);
                            }

                            @Override
                            @SensorsDataInstrumented
                            public void onClick(@NonNull View widget) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                            }
                        })
                        .append("：")
                        .setForegroundColor(ContextCompat.getColor(context, R.color.color999))
                        .setFontSize(12, true)
                        .append(replyEntity.content)
                        .setForegroundColor(ContextCompat.getColor(context, R.color.color333))
                        .setFontSize(12, true)
                        .create());

                // Each line wraps its content and gets a 5dp top gap, which SizeUtils converts to
                // pixels.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = SizeUtils.dp2px(5);
                // Tapping the line opens AllReplyActivity with the comment under the extra
                // commentEntity and its adapter position under position. For this putExtra call to
                // compile, CommentEntity must be Serializable or Parcelable.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        Intent intent = new Intent(context, AllReplyActivity.class);
                        intent.putExtra("commentEntity", entity);
                        intent.putExtra("position", position);
                        context.startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                allReplyLayout.addView(textView, layoutParams);
            }
            // replyTotal, not the size of replyList, decides whether the summary line appears.
            // Example: replyTotal 7 with three loaded replies gives two reply lines followed by
            // 共7条回复>.
            if (entity.replyTotal > 2) {
                TextView textView = new TextView(context);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setHighlightColor(ContextCompat.getColor(context, R.color.span_highlight));
                textView.setText(new SpanUtils()
                        .append("共" + entity.replyTotal + "条回复>")
                        .setFontSize(12, true)
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(ContextCompat.getColor(context, R.color.real_blue));
                                ds.setUnderlineText(false);
                            }

                            @Override
                            @SensorsDataInstrumented
                            public void onClick(@NonNull View widget) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                            }
                        })
                        .create());

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = SizeUtils.dp2px(5);
                // The summary line opens the same screen with the same extras as a reply line.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        Intent intent = new Intent(context, AllReplyActivity.class);
                        intent.putExtra("commentEntity", entity);
                        intent.putExtra("position", position);
                        context.startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                allReplyLayout.addView(textView, layoutParams);
            }

            // The whole reply block also opens AllReplyActivity with the same extras, so a tap
            // that lands on the block rather than on one of its lines leads there too.
            allReplyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent(context, AllReplyActivity.class);
                    intent.putExtra("commentEntity", entity);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_rv_comment;
    }

    /**
     * The adapter only reports these taps and never changes the comment itself; onLikeClick is not
     * called for comments already marked upped.
     */
    public interface OnCommentActionListener {
        void onLikeClick(CommentEntity commentEntity, TextView textView);

        void onReplyClick(CommentEntity commentEntity, int position);
    }
}
