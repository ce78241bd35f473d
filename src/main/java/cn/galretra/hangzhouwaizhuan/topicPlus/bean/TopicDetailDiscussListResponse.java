/*
 * Holds the parsed discussion list answer. objectFromData hands the JSON to Gson, which fills the
 * private fields by name, and screens read the success flag, the configured labels in ConfigBean
 * and each discussion in ListEntity. A few ListEntity fields have setters so a shown item can be
 * changed in place after parsing; the rest are written only by Gson.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 话题讨论列表: answer of getDiscussList / getMyDiscussList, the discussions of a topic (list)
 * and the configured words (config).
 */
public class TopicDetailDiscussListResponse implements Serializable {

    /**
     * Absent keys leave success false and config and list null, so callers must check both before
     * use.
     */
    private boolean success;
    private ConfigBean config;
    /**
     * Declared as ArrayList, so Gson builds an ArrayList and callers may append to it directly.
     */
    private ArrayList<ListEntity> list;

    /**
     * Gson returns null for null or empty input; malformed JSON throws JsonSyntaxException.
     */
    public static TopicDetailDiscussListResponse objectFromData(String str) {

        // Nothing is cached between calls; each parse builds its own Gson.
        return new Gson().fromJson(str, TopicDetailDiscussListResponse.class);
    }

    public boolean isSuccess() {
        return success;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public ArrayList<ListEntity> getList() {
        return list;
    }

    /**
     * The words the server configures for the topic screens (话题, 关注, 已关注, 参与, 讨论, 我的话题,
     * 我的关注, 我的参与) and the name and picture of the answering office.
     */
    public static class ConfigBean implements Serializable {

        /**
         * Each label is the server's text as sent; a missing key leaves it null, so screens
         * reading it must handle null.
         */
        private String topic;
        private String attention;
        private String hasAttention;
        private String participate;
        private String talkAbout;
        private String myTopic;
        private String myAttention;
        private String myParticipate;
        private String govImage;
        private String govName;

        public ConfigBean() {
        }

        public String getTopic() {
            return topic;
        }

        public String getAttention() {
            return attention;
        }

        public String getHasAttention() {
            return hasAttention;
        }

        public String getParticipate() {
            return participate;
        }

        public String getTalkAbout() {
            return talkAbout;
        }

        public String getMyTopic() {
            return myTopic;
        }

        public String getMyAttention() {
            return myAttention;
        }

        public String getMyParticipate() {
            return myParticipate;
        }

        public String getGovImage() {
            return govImage;
        }

        public String getGovName() {
            return govName;
        }
    }

    /**
     * One discussion: its author, text, pictures, counts and review state (0 审核中, 1 已通过,
     * 2 未通过 with reason).
     */
    public static class ListEntity implements Serializable {

        /**
         * Missing numeric keys read as 0, so a discussion without discussID or topicID looks like
         * id 0.
         */
        private int discussID;
        private int topicID;
        private String title;
        private int uid;
        private String nickName;
        private String faceUrl;
        private String content;
        /**
         * createTime is kept as the raw string; no date parsing happens here.
         */
        private String createTime;
        private int praiseCount;
        private int commentCount;
        private int discussStatus;
        private String reason;
        /**
         * Null when the discussion carries no attachments; otherwise pics may still be null or
         * empty, so both levels need a check.
         */
        private AttUrlsEntity attUrls;

        public ListEntity() {
        }

        public int getDiscussID() {
            return discussID;
        }

        /**
         * The setters are the only way to change a parsed entry; Gson does not call them, since it
         * writes fields directly.
         */
        public void setDiscussID(int discussID) {
            this.discussID = discussID;
        }

        public int getTopicID() {
            return topicID;
        }

        public String getTitle() {
            return title;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getFaceUrl() {
            return faceUrl;
        }

        public void setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        /**
         * Counts can be rewritten in place, so a shown item can reflect a change without parsing
         * the list again.
         */
        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public int getDiscussStatus() {
            return discussStatus;
        }

        public String getReason() {
            return reason;
        }

        public AttUrlsEntity getAttUrls() {
            return attUrls;
        }

        /**
         * Static nesting lets Gson create these without an enclosing instance.
         */
        public static class AttUrlsEntity implements Serializable {

            private List<PicsEntity> pics;

            public List<PicsEntity> getPics() {
                return pics;
            }

            public static class PicsEntity implements Serializable {

                /**
                 * The address of one picture, kept as sent.
                 */
                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
