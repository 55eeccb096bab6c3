/*
 * Renders the replies to a comment, one row per ReplyEntity, through BaseRecyclerAdapter's convert
 * callback with item_comment_reply as the layout. Each row shows an avatar, author, relative time,
 * an upvote control and a content line that puts the replied-to user's name before the text. Taps
 * on upvote, reply and delete are forwarded to the optional ReplyListener; the adapter only
 * decides what is shown and when a tap is passed on. The delete icon appears only when the
 * signed-in user's id equals the reply's userId.
 */
package com.evlenor.bigplus.adapter.show

import android.content.Context
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evlenor.bigplus.AppApplication
import com.evlenor.bigplus.R
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter
import com.evlenor.bigplus.entity.show.CommentEntity.ReplyEntity
import com.evlenor.bigplus.utils.NavigationUtils
import com.evlenor.bigplus.utils.NumberUtils
import com.evlenor.bigpluslib.image.ImageLoader2
import com.evlenor.bigpluslib.utils.DateUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import java.util.Date

/**
 * listener may be null; then taps on the row's controls do nothing except the toast for an already
 * upvoted reply.
 */
class ReplyAdapter(context: Context, layoutId: Int, private val listener: ReplyListener?) : BaseRecyclerAdapter<ReplyEntity>(context, layoutId) {
    /**
     * Callbacks for the three tappable controls; onPraiseClick also receives the row's upvote
     * TextView.
     */
    interface ReplyListener {
        fun onReplyClick(reply: ReplyEntity)
        fun onPraiseClick(reply: ReplyEntity, view: TextView)
        fun onDeleteClick(reply: ReplyEntity)
    }

    override fun convert(holder: BaseRecyclerAdapter.ViewHolder, data: ReplyEntity, position: Int) {
        val avatar = holder.getView<ImageView>(R.id.iv_avatar)
        val author = holder.getView<TextView>(R.id.tv_author)
        val time = holder.getView<TextView>(R.id.tv_time)
        val content = holder.getView<TextView>(R.id.tv_content)
        val praise = holder.getView<TextView>(R.id.tv_praise)
        val reply = holder.getView<TextView>(R.id.tv_reply)
        val delete = holder.getView<ImageView>(R.id.iv_delete)
        // Bounds are set before setCompoundDrawables because that call draws a drawable only
        // within bounds already set on it; the filled icon marks a reply already upvoted.
        if (data.upped) {
            val icon = context.resources.getDrawable(R.drawable.icon_praised)
            icon.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
            praise.setCompoundDrawables(icon, null, null, null)
        } else {
            val icon = context.resources.getDrawable(R.drawable.icon_praised_nor)
            icon.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
            praise.setCompoundDrawables(icon, null, null, null)
        }
        val userData = AppApplication.userData
        if (userData != null) {
            // The signed-in id is converted to a Long, with 0L passed as the default, before
            // comparing with the reply's userId. With no user signed in or any mismatch, the icon
            // is GONE.
            val userId = NumberUtils.parseLongOr(userData.id, 0L)
            if (userId == data.userId) {
                delete.visibility = View.VISIBLE
            } else {
                delete.visibility = View.GONE
            }
        } else {
            delete.visibility = View.GONE
        }
        // Listeners are reassigned on every bind so a recycled row acts on its current entry. An
        // upvoted reply only shows a toast and never reaches onPraiseClick; upped is read when the
        // tap happens, from the entry captured at bind.
        praise.setOnClickListener {
            if (data.upped) {
                ToastUtils.showShort("您已经点赞过了")
                return@setOnClickListener
            }
            listener?.onPraiseClick(data, praise)
        }
        reply.setOnClickListener {
            if (listener != null) listener.onReplyClick(data)
        }
        delete.setOnClickListener {
            if (listener != null) listener.onDeleteClick(data)
        }
        if (!TextUtils.isEmpty(data.userImg)) {
            // A non-empty path goes through NavigationUtils.toImageUrl before loading; an empty
            // one sets the default avatar resource directly.
            ImageLoader2.loadAvatar(context, NavigationUtils.toImageUrl(data.userImg), avatar)
        } else {
            avatar.setImageResource(R.drawable.default_avatar)
        }
        if (!TextUtils.isEmpty(data.userName)) {
            author.text = data.userName
        } else {
            author.text = ""
        }
        val ups = data.ups
        // A zero count shows the label "赞" instead of a number; a count of 12 shows "12".
        praise.text = if (ups == 0) "赞" else ups.toString()
        // createTime is passed to Date, so it is read as epoch milliseconds.
        time.text = DateUtils.getFriendlyTime(Date(data.createTime))

        if (!TextUtils.isEmpty(data.content)) {
            val spanUtils = SpanUtils()
            // Built as four spans: "回复" and the colon in color_text_66, the replied-to user's name
            // as a ClickableSpan, and the content in color_text_33, each at font size 12.
            val spanBuilder = spanUtils
                    .append("回复").setForegroundColor(ContextCompat.getColor(context, R.color.color_text_66)).setFontSize(12, true)
                    .append(data.replyUserName).setFontSize(12, true).setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ContextCompat.getColor(context, R.color.color_text_blue) // 设置文字颜色
                            ds.isUnderlineText = false // 不显示下划线
                        }
                    })
                    .append("：").setForegroundColor(ContextCompat.getColor(context, R.color.color_text_66)).setFontSize(12, true)
                    .append(data.content).setForegroundColor(ContextCompat.getColor(context, R.color.color_text_33)).setFontSize(12, true)
                    .create()
            content.text = spanBuilder
        } else {
            // Cleared whenever content is empty, even when a replied-to name exists.
            content.text = ""
        }
    }

    /**
     * Returns the same layout for every row, whatever layoutId the constructor received.
     */
    override fun getLayoutId(): Int {
        return R.layout.item_comment_reply
    }
}
