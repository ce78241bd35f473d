/*
 * Gson model of a comment list answer. objectFromData parses the JSON into a success flag and a
 * list of entries. Each entry holds a comment's user, text, time and praise count, plus the parent
 * comment it refers to. Alongside the server values, every entry carries one client flag,
 * isHotComment. Gson leaves that flag false unless the JSON has the key, and the client sets it
 * through its setter.
 */
package cn.galretra.hangzhouwaizhuan.comment.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 评论列表: answer of getComments / getHotComments. Each entry is a comment with the comment it
 * replies to (parent*).
 */
public class NewsComment implements Serializable {

    private boolean success;
    /**
     * Null when the answer has no "list" key. CommentPresenterIml turns that into an empty list
     * before the view sees it.
     */
    private ArrayList<ListEntity> list;

    /**
     * Gson returns null for null or empty input; malformed JSON throws JsonSyntaxException.
     */
    public static NewsComment objectFromData(String str) {

        return new Gson().fromJson(str, NewsComment.class);
    }

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<ListEntity> getList() {
        return list;
    }

    public static class ListEntity implements Serializable {

        private int commentID;
        private int userID;
        private String userName;
        private String faceUrl;
        private String content;
        private String createTime;
        private int countPraise;
        /**
         * When the parent keys are absent, Gson leaves the int parent fields at 0 and the string
         * ones null.
         */
        private int parentID;
        private int parentUserID;
        private String parentUserName;
        private String parentContent;
        /** Set on the client for the comments of the hot list. */
        private boolean isHotComment;

        public int getCommentID() {
            return commentID;
        }

        /**
         * commentID and countPraise are the only server values with setters, so they can change
         * after parsing.
         */
        public void setCommentID(int commentID) {
            this.commentID = commentID;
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

        public void setCountPraise(int countPraise) {
            this.countPraise = countPraise;
        }

        public int getParentID() {
            return parentID;
        }

        public int getParentUserID() {
            return parentUserID;
        }

        public String getParentUserName() {
            return parentUserName;
        }

        public String getParentContent() {
            return parentContent;
        }

        public boolean getIsHotComment() {
            return isHotComment;
        }

        public void setIsHotComment(boolean isHotComment) {
            this.isHotComment = isHotComment;
        }
    }
}
