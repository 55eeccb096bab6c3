// Stand-in for the Getui push SDK (com.igexin.sdk.message.GTTransmitMessage): a pass-through push message with its payload.
package com.igexin.sdk.message;

/**
 * Every field is set once through the constructor, with appid as the third argument; the SDK's
 * class is filled through setters, which this stub lacks.
 */
public class GTTransmitMessage extends GTPushMessage {
    private String appid;
    private String taskId;
    private String messageId;
    private String pkgName;
    private String clientId;
    private byte[] payload;

    public GTTransmitMessage(String taskId, String messageId, String appid, String pkgName, String clientId, byte[] payload) {
        this.taskId = taskId;
        this.messageId = messageId;
        this.appid = appid;
        this.pkgName = pkgName;
        this.clientId = clientId;
        this.payload = payload;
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

    public byte[] getPayload() {
        return payload;
    }
}
