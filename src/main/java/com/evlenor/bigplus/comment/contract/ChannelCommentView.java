/*
 * Callbacks a channel comment screen implements on top of CommonView, through which results are
 * pushed back: a page of comments with its page count, countdown and error states, outcomes of
 * like, comment and praise actions, channel data and plain text messages.
 */
package com.evlenor.bigplus.comment.contract;

import com.evlenor.bigplus.base.mvp.CommonView;
import com.evlenor.bigplus.entity.service.ChannelDataEntity;
import com.evlenor.bigplus.entity.show.CommentEntity;

import java.util.List;

public interface ChannelCommentView extends CommonView {

    void showCountdownDialog(long commentCut);

    void showCommentList(List<CommentEntity> commentList, int pageCount);

    void showCommentError(String type);

    void onLikeSuccess();

    void onCommentSuccess();

    void showPraiseResult(String result);

    void showChannelData(ChannelDataEntity.ChannelDataBean channelData);

    void showMessage(String msg);
}
