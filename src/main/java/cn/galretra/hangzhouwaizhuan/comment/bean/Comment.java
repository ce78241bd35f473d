/*
 * Serializable holder for one reply with getters only. No setter or constructor takes its private
 * values, so they are filled by reflection or deserialization. ReplyCommentAdapter reads its name
 * and content.
 */
package cn.galretra.hangzhouwaizhuan.comment.bean;

import java.io.Serializable;

/**
 * One reply under a comment: who wrote it, when, and its text.
 */
public class Comment implements Serializable {

    private int commentID;
    private int userID;
    private String userName;
    private String faceUrl;
    private String content;
    private String createTime;
    private int countPraise;

    public int getCommentID() {
        return commentID;
    }

    public int getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCountPraise() {
        return countPraise;
    }
}
