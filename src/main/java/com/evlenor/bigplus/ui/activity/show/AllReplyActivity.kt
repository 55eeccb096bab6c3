/*
 * Shows one comment with its paged replies and lets the user like the comment, like, answer or
 * delete replies, and post a new reply. The comment arrives serialized in the intent extra
 * "commentEntity" and fills a header view added above the XRecyclerView, while replies are fetched
 * page by page through CommentApi.getReplies and merged into replyList by bindListData. Who a
 * reply is addressed to lives in replyMode and replyToId: onReplyClick sets them and hiding the
 * keyboard clears them. Each successful like, reply or delete posts a CommentActionEvent on RxBus
 * with the intent's position, and reply and delete also refresh the list back to page 1.
 */
package com.evlenor.bigplus.ui.activity.show

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlenor.bigplus.AppApplication
import com.evlenor.bigplus.R
import com.evlenor.bigplus.adapter.show.ReplyAdapter
import com.evlenor.bigplus.api.CommentApi
import com.evlenor.bigplus.entity.show.CommentEntity
import com.evlenor.bigplus.tracking.CommentActionEvent
import com.evlenor.bigplus.ui.base.BaseActivity
import com.evlenor.bigplus.utils.EmojiLengthFilter
import com.evlenor.bigplus.utils.NavigationUtils
import com.evlenor.bigplus.utils.NumberUtils
import com.evlenor.bigpluslib.image.ImageLoader2
import com.evlenor.bigpluslib.utils.DateUtils
import com.evlenor.bigpluslib.utils.KeyboardVisibilityObserver
import com.evlenor.bigpluslib.utils.RxBus
import com.evlenor.bigpluslib.widget.dialog.CommonDialog
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.jcodecraeer.xrecyclerview.XRecyclerView
import kotlinx.android.synthetic.main.activity_all_reply.*

class AllReplyActivity : BaseActivity(), ReplyAdapter.ReplyListener {

    // Null when the extra is missing or is not a CommentEntity; in that case initData sets up no
    // views, adapter or click handlers.
    private var commentEntity: CommentEntity? = null

    private lateinit var headerView: View
    // Assigned only inside initData's let block, together with headerView and commentLike, so it
    // stays unset when the intent carries no comment.
    private lateinit var allReplyAdapter: ReplyAdapter
    // Backing list handed to bindListData on every page load.
    private val replyList = arrayListOf<CommentEntity.ReplyEntity>()

    // True while answering a specific reply; it stops onKeyboardShown from replacing that reply's
    // hint with the comment author's name.
    private var replyMode: Boolean = false
    private var commentId: Long? = null
    // Id of the reply being answered; null means sendReply addresses the top comment itself.
    private var replyToId: Long? = null
    // Read from the intent with default 0 and echoed in every CommentActionEvent.
    private var position = 0
    private lateinit var commentLike: TextView


    override fun initViews() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_all_reply
    }

    override fun initData() {
        // as? yields null instead of throwing when the extra has another type.
        commentEntity = intent.getSerializableExtra("commentEntity") as? CommentEntity
        position = intent.getIntExtra("position", 0)
        hideKeyboardOnTouch = false

        commentEntity?.let {
            commentId = commentEntity?.id

            // Provisional title from the intent's replyTotal; loadReplies overwrites it with the
            // server total on each successful page.
            titleBar.setmCenterDesc("${commentEntity?.replyTotal}条回复")

            mRcvReply.setLoadingMoreEnabled(true)
            mRcvReply.layoutManager = LinearLayoutManager(this)
            // This activity is passed as the ReplyListener, so praise, reply and delete clicks on
            // rows come back to the overrides below.
            allReplyAdapter = ReplyAdapter(this, 2, this)
            mRcvReply.adapter = allReplyAdapter

            headerView = View.inflate(this, R.layout.item_all_reply_header, null)
            mRcvReply.addHeaderView(headerView)

            // Input length is capped at 200 by LengthFilter, with EmojiLengthFilter applied before
            // it.
            mEditReply.filters = arrayOf<InputFilter>(EmojiLengthFilter(), InputFilter.LengthFilter(200))

            val commentIcon: ImageView = headerView.findViewById(R.id.mIvCommentAvatar)
            val commentName: TextView = headerView.findViewById(R.id.mTvCommentName)
            val commentContent: TextView = headerView.findViewById(R.id.mTvCommentContent)
            val commentDate: TextView = headerView.findViewById(R.id.mTvCommentTime)
            commentLike = headerView.findViewById(R.id.mTvLike)
            val commentIconTag: ImageView = headerView.findViewById(R.id.mIvOfficialTag)

            // Absolute http(s) avatars load as they are, other non-empty values go through
            // NavigationUtils.toImageUrl, and an empty value shows the default head.
            if (!TextUtils.isEmpty(commentEntity?.userImg)) {
                if (commentEntity?.userImg != null && commentEntity?.userImg != null && commentEntity!!.userImg.startsWith("http")) {
                    ImageLoader2.loadImage(context, commentEntity?.userImg, commentIcon)
                } else {
                    ImageLoader2.loadImage(context, NavigationUtils.toImageUrl(commentEntity?.userImg), commentIcon)
                }
            } else {
                commentIcon.setImageResource(R.drawable.ic_default_head)
            }
            // Zero likes shows a text label rather than "0"; for example, ups = 3 shows "3".
            commentLike.text = if (commentEntity?.ups == 0) "赞" else commentEntity?.ups.toString()
            commentName.text = commentEntity?.userName
            commentContent.text = commentEntity?.content
            commentDate.text = DateUtils.formatTime(commentEntity?.createTime)
            if (commentEntity?.upped == true) {
                val drawable = context.resources.getDrawable(R.drawable.ic_heart_red)
                // setCompoundDrawables draws with the drawable's own bounds, so without setBounds
                // the red heart would have zero size.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                commentLike.setCompoundDrawables(drawable, null, null, null)
            }

            commentLike.setOnClickListener { v ->
                if (commentEntity?.upped == true) {
                    ToastUtils.showShort("您已经点赞过了")
                    return@setOnClickListener
                }
                likeComment()
            }

            mTvReplySend.setOnClickListener { v ->
                if (!ensureLogin()) return@setOnClickListener
                if (ObjectUtils.isEmpty(mEditReply.text.toString())) {
                    ToastUtils.showShort("请输入您的回复")
                    return@setOnClickListener
                }
                sendReply()
            }
        }
    }

    override fun setListeners() {
        super.setListeners()

        mRcvReply.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                // Refresh restarts at page 1 and load-more advances one page; both pass refresh =
                // true, so the full loading layout is not shown.
                pageNum = 1
                loadReplies(pageNum, true)
            }

            override fun onLoadMore() {
                pageNum++
                loadReplies(pageNum, true)
            }
        })

        // Whenever the keyboard opens outside reply mode, the hint names the comment's author.
        KeyboardVisibilityObserver(detail_root_view).addListener(object : KeyboardVisibilityObserver.KeyboardListener {
            override fun onKeyboardShown(height: Int) {
                if (!replyMode) {
                    mEditReply.setHint("回复@" + commentEntity?.userName)
                }
            }

            override fun onKeyboardHidden() {
                // Hiding the keyboard discards the draft and resets the target, so the next send
                // goes to the top comment.
                mEditReply.setText("")
                mEditReply.setHint(R.string.que_ren)
                replyMode = false
                replyToId = null
            }
        })

    }

    // First load passes refresh = false so doOnSubscribe shows the loading layout.
    override fun loadData() {
        pageNum = 1
        loadReplies(pageNum, false)
    }


    @SuppressLint("CheckResult")
    override fun onPraiseClick(entity: CommentEntity.ReplyEntity, likeTv: TextView) {
        CommentApi.likeReply(entity.id)
            .subscribe(
                { data ->
                    val drawable = likeTv.compoundDrawables[0] as AnimationDrawable
                    // Plays the animation set as the label's left compound drawable.
                    drawable.start()

                    entity.upped = true
                    // The row entity is updated in place; for example, ups 4 becomes 5 and the
                    // label shows "5".
                    likeTv.text = (++entity.ups).toString()
                },
                { throwable -> handleThrowable(throwable) },
                {},
                { disposable -> addDisposable(disposable) })
    }

    override fun onReplyClick(entity: CommentEntity.ReplyEntity) {
        if (!ensureLogin()) return
        replyMode = true
        replyToId = entity.id
        // Focusability is set before requestFocus, and then the soft keyboard is opened on the
        // input.
        mEditReply.isFocusable = true
        mEditReply.isFocusableInTouchMode = true
        mEditReply.requestFocus()
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(mEditReply, 0)
        mEditReply.setHint("回复@" + entity.userName + "…")
    }

    override fun onDeleteClick(entity: CommentEntity.ReplyEntity) {
        confirmDeleteReply(entity)

    }

    @SuppressLint("CheckResult")
    private fun sendReply() {
        // Falls back to 0L when the stored user id does not parse as a Long.
        val userId = NumberUtils.parseLongOr(AppApplication.userData.id,
            0L)
        val content = mEditReply.text.toString()
        val userName = AppApplication.userData.alias
        // replyToId is null unless onReplyClick chose a reply, which decides whether the reply
        // targets the comment or that reply.
        CommentApi.addComment(userId, content, userName, commentId, replyToId, AppApplication.userData.image)
            .doOnSubscribe { disposable -> hideLoading() }
            .doFinally { showEmpty() }
            .subscribe(
                { data ->
                    ToastUtils.showShort("回复成功")
                    // refresh() runs the loading listener's onRefresh, which reloads page 1 so the
                    // new reply appears.
                    mRcvReply.refresh()
                    // CommentActionEvent type 1 is posted after reply changes and type 0 after a like.
                    // Both carry the position from the intent (default 0).
                    RxBus.getInstance().post(
                        CommentActionEvent(1, position))
                },
                { throwable -> handleThrowable(throwable) },
                {},
                { disposable -> addDisposable(disposable) })
    }

    @SuppressLint("CheckResult")
    private fun likeComment() {
        // A null commentId is sent as 0L.
        CommentApi.likeComment(commentId ?: 0L)
            .subscribe(
                { data ->
                    val drawable = (commentLike.compoundDrawables[0] as AnimationDrawable)
                    drawable.start()

                    commentEntity?.upped = true
                    // Shows ups + 1; for example, 7 likes displays "8".
                    commentLike.text = ((commentEntity?.ups ?: 0) + 1).toString()
                    RxBus.getInstance().post(CommentActionEvent(0, position))
                },
                { throwable -> handleThrowable(throwable) },
                {},
                { disposable -> addDisposable(disposable) })
    }

    @SuppressLint("CheckResult")
    private fun loadReplies(page: Int, refresh: Boolean) {
        // Stores the page so a later onLoadMore increments from it.
        pageNum = page
        CommentApi.getReplies(commentEntity?.id ?: 0L, pageNum, pageSize)
            .doOnSubscribe { disposable -> if (!refresh) loadingLayout.showLoadingLayout() }
            .subscribe(
                { data ->
                    mRlReply.visibility = View.VISIBLE
                    // Replaces the intent's count with the server total for the current query.
                    titleBar.setmCenterDesc(data.total.toString() + "条回复")

                    bindListData(mRcvReply, replyList, data.rows, allReplyAdapter, refresh)
                },
                { throwable -> handleListError(mRcvReply, throwable, refresh) },
                {},
                { disposable -> addDisposable(disposable) })
    }


    @SuppressLint("CheckResult")
    private fun confirmDeleteReply(reply: CommentEntity.ReplyEntity) {
        // Each delete click builds a new dialog; both buttons dismiss it.
        var dialog = CommonDialog(context)
        dialog.showWithoutSubTitle("确定删除该回复？", "", "取消", "确定", true, object : CommonDialog.OnConfirmListener {
            override fun onConfirm() {
                dialog.dismiss()
                // Sends the reply's id together with its author's userId.
                CommentApi.deleteReply(reply.id, reply.userId)
                    .doOnSubscribe { disposable -> hideLoading() }
                    .doFinally { showEmpty() }
                    .subscribe(
                        { data ->
                            ToastUtils.showShort("回复删除成功")
                            // Reloads page 1 so the deleted reply disappears from the list.
                            mRcvReply.refresh()
                            RxBus.getInstance().post(
                                CommentActionEvent(1, position))
                        },
                        { throwable -> handleThrowable(throwable) },
                        {},
                        { disposable -> addDisposable(disposable) })
            }

            // Cancelling only closes the dialog and sends no request.
            override fun cancel() {
                dialog.dismiss()
            }
        })
    }


}
