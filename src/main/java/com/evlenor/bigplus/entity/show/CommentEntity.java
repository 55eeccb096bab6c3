package com.evlenor.bigplus.entity.show;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Serializable, so every nested type must be Serializable too, as ContentJson and ReplyEntity are.
 */
public class CommentEntity implements Serializable {
    /**
     * Current user's like state and the like count for this comment.
     */
    public boolean upped;
    public int ups;

    /**
     * id : 评论id
     * userId : 用户id
     * userName : 用户名
     * replyTotal : 回复总数
     * replyList : 回复列表
     */

    public long id;
    public long userId;
    public String userImg;
    public String userName;
    public int replyTotal;
    public Date createTime;
    public List<ReplyEntity> replyList;
    public ContentJson contentJson;
    public int status;
    public String content;




    public static class ContentJson implements Serializable {
        /**
         * typeImg : 图片类型
         * id : 评论文章id
         * channel : 栏目id
         * title : 标题
         */
        public String typeImg;
        public int id;
        public long channel;
        public String title;
    }

    /**
     * Unlike CommentEntity, createTime here is a long and status a String, so the two are read
     * differently.
     */
    public static class ReplyEntity implements Serializable {
        public boolean upped;
        public int ups;

        /**
         * id : 回复id
         * userId : 回复用户id
         * replyUserName : 回复用户名
         * content : 回复内容
         * status : 状态
         * userName  : 用户名
         * ups : 点赞数
         */

        public long id;
        public long commentId;
        public long userId;
        public long contentId;
        public String replyUserName;
        public String content;
        public String status;
        public String userName;
        public String userImg;
        public long createTime;
        public long replyUserId;
    }
}
