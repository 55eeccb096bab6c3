/*
 * Read-only comment record with the commenter's image and name, the creation time, the text, and a
 * nested ContentJson describing the commented content.
 */
package com.evlenor.bigplus.entity.mine;

import java.io.Serializable;

public class MyCommentEntity implements Serializable {
    private String userImg;
    private String userName;
    private String createTime;
    private String content;
    private ContentJson contentJson;

    public String getUserImg() {
        return userImg;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public ContentJson getContentJson() {
        return contentJson;
    }

    /**
     * ContentJson must stay Serializable, because Java serialization of the outer record fails
     * when it reaches a non-serializable field.
     */
    public static class ContentJson implements Serializable {
        /**
         * Like its outer class, it has no setters, so its id, title, channel and type image are
         * only read here.
         */
        private String id;
        private String title;
        private String channel;
        private String typeImg;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getChannel() {
            return channel;
        }

        public String getTypeImg() {
            return typeImg;
        }
    }
}
