// Stand-in for the Getui push SDK (not served by any registry): a notification push message.
package com.igexin.sdk.message;

public class GTNotificationMessage {
    private String appid;
    private String clientId;
    private String messageId;
    private String pkgName;
    private String taskId;
    private String title;
    private String content;

    public GTNotificationMessage(String appid, String clientId, String messageId, String pkgName,
                                 String taskId, String title, String content) {
        this.appid = appid;
        this.clientId = clientId;
        this.messageId = messageId;
        this.pkgName = pkgName;
        this.taskId = taskId;
        this.title = title;
        this.content = content;
    }

    public String getAppid() {
        return appid;
    }

    public String getClientId() {
        return clientId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
