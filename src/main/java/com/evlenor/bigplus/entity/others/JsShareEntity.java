/*
 * Holds share data: text, image, title and link, plus the boolean ifOnlyWeChat.
 */
package com.evlenor.bigplus.entity.others;

public class JsShareEntity {
    /**
     * content : 晚上续航神器，更香的更耐唤醒
     * title : 华为Mate20 X
     */

    public String content;
    public String imageUrl;
    public String title;
    public String url;
    public boolean ifOnlyWeChat;
}
