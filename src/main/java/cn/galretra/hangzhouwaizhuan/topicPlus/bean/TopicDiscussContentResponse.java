/*
 * Holds one discussion of a topic as Gson parses it: the discussion and topic ids, title, author
 * nickname and face picture, text, creation time, praise and comment counts, pictures under
 * attUrls.pics and a small ConfigEntity. Parsing goes by field name, with missing keys left at 0
 * or null. Only discussID and praiseCount have setters, so a caller can update the praise count
 * after a like without parsing again.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * 话题讨论详情: answer of getTopicDiscussContent, one discussion with its topic, author,
 * pictures and counts.
 */
public class TopicDiscussContentResponse implements Serializable {

    private int discussID;
    private int topicID;
    private String title;
    private String imgUrl;
    private String nickName;
    private String faceUrl;
    private String content;
    private String createTime;
    private int praiseCount;
    private int commentCount;
    /**
     * Null when the JSON has no attUrls; callers must check it before reaching pics.
     */
    private AttUrlsEntity attUrls;
    private ConfigEntity config;

    /**
     * A no-argument constructor Gson can use to build the object.
     */
    public TopicDiscussContentResponse() {
    }

    /**
     * Gson returns null for null or empty input; malformed JSON throws JsonSyntaxException.
     */
    public static TopicDiscussContentResponse objectFromData(String str) {

        // Null or empty input gives null rather than an empty object, so callers must check the
        // result.
        return new Gson().fromJson(str, TopicDiscussContentResponse.class);
    }

    public int getDiscussID() {
        return discussID;
    }

    public void setDiscussID(int discussID) {
        this.discussID = discussID;
    }

    public int getTopicID() {
        return topicID;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getNickName() {
        return nickName;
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

    public int getPraiseCount() {
        return praiseCount;
    }

    /**
     * Changes only the local copy; the server's count is not touched here.
     */
    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public AttUrlsEntity getAttUrls() {
        return attUrls;
    }

    public ConfigEntity getConfig() {
        return config;
    }

    public static class AttUrlsEntity implements Serializable {

        /**
         * Null when the key is missing and empty when there are no pictures; callers must handle
         * both before iterating.
         */
        private List<PicsEntity> pics;

        public List<PicsEntity> getPics() {
            return pics;
        }

        public static class PicsEntity implements Serializable {

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }

    /**
     * The configured name of "我的话题" and the name and picture of the answering office.
     */
    public static class ConfigEntity implements Serializable {

        private String myTopic;
        private String govImage;
        private String govName;

        public String getMyTopic() {
            return myTopic;
        }

        public String getGovImage() {
            return govImage;
        }

        public String getGovName() {
            return govName;
        }
    }
}
