// Stand-in for the Getui push SDK (com.igexin.sdk.message.GTNotificationMessage): a notification shown by the push SDK.
package com.igexin.sdk.message;

/**
 * Every field is set once through the constructor, with appid as the third argument; the SDK's
 * class is filled through setters, which this stub lacks.
 */
public class GTNotificationMessage extends GTPushMessage {
    private String appid;
    private String taskId;
    private String messageId;
    private String pkgName;
    private String clientId;
    private String title;
    private String content;

    public GTNotificationMessage(String taskId, String messageId, String appid, String pkgName, String clientId, String title, String content) {
        this.taskId = taskId;
        this.messageId = messageId;
        this.appid = appid;
        this.pkgName = pkgName;
        this.clientId = clientId;
        this.title = title;
        this.content = content;
    }

    public String getAppid() {
        return appid;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getClientId() {
        return clientId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
