/*
 * Builds the comment and reply requests: adding, liking, deleting, view counting and paged reply
 * lookup. Each method fills an HttpParams, posts it to ApiUrls.getHost() plus an endpoint path,
 * parses the body with its own converter subclass and returns the result as an Observable through
 * ObservableBody. The like calls and the reply-list call identify the caller by userNo. That value
 * is read from AppApplication.userData at call time, so it follows the sign-in state without this
 * object storing anything.
 */
package com.evlenor.bigplus.api

import com.blankj.utilcode.util.ObjectUtils
import com.evlenor.bigplus.AppApplication
import com.evlenor.bigplus.config.ApiUrls
import com.evlenor.bigplus.entity.show.CommentEntity
import com.evlenor.bigplus.utils.BaseResponseConverter
import com.evlenor.bigpluslib.network.client.HttpClientHelper
import com.evlenor.bigpluslib.network.client.adapter.rx.ObservableBody
import com.evlenor.bigpluslib.data.http.model.HttpParams
import com.evlenor.bigpluslib.http.basebean.BaseResponse
import com.evlenor.bigpluslib.http.basebean.ListResponse
import com.evlenor.bigpluslib.utils.ApiSigner
import io.reactivex.Observable

object CommentApi {

    /**
     * Each converter is an empty subclass that only fixes BaseResponseConverter's type argument.
     * Five of them share BaseResponse<Any?>, whose payload is left untyped. RepliesConverter
     * parses a ListResponse of ReplyEntity for getReplies.
     */
    class AddCommentConverter : BaseResponseConverter<BaseResponse<Any?>>()
    class LikeReplyConverter : BaseResponseConverter<BaseResponse<Any?>>()
    class LikeCommentConverter : BaseResponseConverter<BaseResponse<Any?>>()
    class AddViewsConverter : BaseResponseConverter<BaseResponse<Any?>>()
    class DeleteReplyConverter : BaseResponseConverter<BaseResponse<Any?>>()
    class RepliesConverter : BaseResponseConverter<ListResponse<CommentEntity.ReplyEntity>>()

    /**
     * 添加评论或回复
     */
    fun addComment(
        userId: Long?,
        content: String?,
        userName: String?,
        commentId: Long?,
        replyId: Long?,
        userImg: String?
    ): Observable<BaseResponse<Any?>> {
        /**
         * A field is put only when ObjectUtils.isNotEmpty passes, so null values and empty strings
         * are left out rather than sent blank. The same check means the !! that follows cannot
         * throw. The caller decides which ids appear: commentId = 5 with replyId = null gives
         * params that have a commentId key and no replyId key.
         */
        val params = HttpParams().apply {
            if (ObjectUtils.isNotEmpty(userId)) {
                this.putLong("userId", userId!!)
            }
            if (ObjectUtils.isNotEmpty(content)) {
                this.putString("content", content!!)
            }
            if (ObjectUtils.isNotEmpty(userName)) {
                this.putString("userName", userName!!)
            }
            if (ObjectUtils.isNotEmpty(commentId)) {
                this.putLong("commentId", commentId!!)
            }
            if (ObjectUtils.isNotEmpty(replyId)) {
                this.putLong("replyId", replyId!!)
            }
            if (ObjectUtils.isNotEmpty(userImg)) {
                this.putString("userImg", userImg!!)
            }
        }
        return HttpClientHelper
            .post<BaseResponse<Any?>>(ApiUrls.getHost() + ApiUrls.addCommentReply)
            .params(params)
            .converter(AddCommentConverter())
            .adapt(ObservableBody())
    }

    /**
     * 回复点赞
     */
    fun likeReply(replyId: Long): Observable<BaseResponse<Any?>> {
        val params = HttpParams().apply {
            // userNo is the signed-in userId, or ApiSigner.deviceId when userData is null, so a
            // request is still built when nobody is signed in.
            this.putString("userNo", AppApplication.userData.let { if (it != null) it.userId else ApiSigner.deviceId })
            this.putLong("replyId", replyId)
        }

        return HttpClientHelper
            .post<BaseResponse<Any?>>(ApiUrls.getHost() + ApiUrls.addCommentReplyUps)
            .params(params)
            .converter(LikeReplyConverter())
            .adapt(ObservableBody())
    }

    fun likeComment(commentId: Long): Observable<BaseResponse<Any?>> {
        val params = HttpParams().apply {
            // userNo follows the same rule as likeReply: the userId when signed in, otherwise
            // the device id.
            this.putString("userNo", AppApplication.userData.let { if (it != null) it.userId else ApiSigner.deviceId })
            this.putLong("commentId", commentId)
        }

        return HttpClientHelper
            .post<BaseResponse<Any?>>(ApiUrls.getHost() + ApiUrls.addCommentUps)
            .params(params)
            .converter(LikeCommentConverter())
            .adapt(ObservableBody())
    }

    /**
     * Only contentId is sent. Unlike the like calls, no user or device key is added.
     */
    fun addViews(contentId: Long): Observable<BaseResponse<Any?>> {
        val params = HttpParams().apply {
            this.putLong("contentId", contentId)
        }

        return HttpClientHelper
            .post<BaseResponse<Any?>>(ApiUrls.getHost() + ApiUrls.addViews)
            .params(params)
            .converter(AddViewsConverter())
            .adapt(ObservableBody())
    }

    /**
     * The reply id and the acting userId are both required non-null Longs here, unlike addComment,
     * where every field is optional.
     */
    fun deleteReply(id: Long, userId: Long): Observable<BaseResponse<Any?>> {
        val params = HttpParams().apply {
            this.putLong("id", id)
            this.putLong("userId", userId)
        }

        return HttpClientHelper
            .post<BaseResponse<Any?>>(ApiUrls.getHost() + ApiUrls.deleteCommentReply)
            .params(params)
            .converter(DeleteReplyConverter())
            .adapt(ObservableBody())
    }

    /**
     * 获取评论回复列表
     */
    fun getReplies(commentId: Long, page: Int, pageSize: Int): Observable<ListResponse<CommentEntity.ReplyEntity>> {
        val params = HttpParams().apply {
            this.putLong("commentId", commentId)
            // userNo is resolved the same way as in likeReply. page and pageSize are passed
            // through unchanged, with no range check in this method.
            this.putString("userNo", AppApplication.userData.let { if (it != null) it.userId else ApiSigner.deviceId })
            this.putInt("page", page)
            this.putInt("pageSize", pageSize)
        }

        return HttpClientHelper
            .post<ListResponse<CommentEntity.ReplyEntity>>(ApiUrls.getHost() + ApiUrls.queryCommentReply)
            .params(params)
            .converter(RepliesConverter())
            .adapt(ObservableBody())
    }
}
