/*
 * Gson target for the user's tip-offs, parsed as a whole JSON array into a list of these entries.
 * Each entry holds its text, times, reply state and attachment lists, and exposes them only
 * through getters.
 */
package cn.galretra.hangzhouwaizhuan.home.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的爆料: one tip-off of the user with its reply (replyStatus 0 = 新发布, otherwise replied).
 */
public class MySourceReplyListResponse implements Serializable {

    private int id;
    private String content;
    private String createTime;
    private int replyStatus;
    private String replyContent;
    private String replyTime;
    /**
     * Null when the JSON has no attachments object.
     */
    private AttachmentsBean attachments;

    /**
     * Expects a JSON array; null or empty input gives null. The list is an ArrayList.
     */
    public static List<MySourceReplyListResponse> arrayTipoffsDiscussListResponseFromData(String str) {

        // The anonymous subclass keeps the full generic type, which erasure would otherwise lose,
        // so Gson builds each element as a MySourceReplyListResponse rather than a map.
        Type listType = new TypeToken<ArrayList<MySourceReplyListResponse>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getReplyStatus() {
        return replyStatus;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public AttachmentsBean getAttachments() {
        return attachments;
    }

    public static class AttachmentsBean implements Serializable {

        /**
         * Any of the three lists is null when its key is missing, so callers check each one
         * separately.
         */
        private ArrayList<String> pics;
        private ArrayList<String> videoPics;
        private ArrayList<String> videos;

        public ArrayList<String> getPics() {
            return pics;
        }

        public ArrayList<String> getVideoPics() {
            return videoPics;
        }

        public ArrayList<String> getVideos() {
            return videos;
        }
    }
}
