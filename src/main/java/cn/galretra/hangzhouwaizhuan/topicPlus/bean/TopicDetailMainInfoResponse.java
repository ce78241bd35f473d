/*
 * Holds one topic's detail as Gson parses it in objectFromData: id, title, description, picture,
 * begin and end time, follow count, follow flag and a nested ConfigEntity of display words. Gson
 * fills the private fields by name, so each field name must match its JSON key. A key absent from
 * the JSON leaves an int at 0 and a reference at null. Only interestCount can be changed on the
 * outer object, so a caller can update the shown follow count without parsing again. The other
 * outer fields are read-only after parsing.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.bean;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 话题详情: answer of getTopicInfo, the topic with its follow count, the user's follow state and
 * the configured words (config).
 */
public class TopicDetailMainInfoResponse implements Serializable {

    private int topicID;
    private String title;
    private String description;
    private String imgUrl;
    /**
     * Both times stay as the server's strings; nothing here parses or checks them as dates.
     */
    private String beginTime;
    private String endTime;
    private int interestCount;
    /**
     * Kept as an int, not a boolean, matching a numeric JSON value; a JSON true or false here
     * would make Gson throw.
     */
    private int isFollow;
    /**
     * Null when the answer has no config key, so callers must check it before reading any word.
     */
    private ConfigEntity config;

    /**
     * Gson returns null for null or empty input; malformed JSON throws JsonSyntaxException.
     */
    public static TopicDetailMainInfoResponse objectFromData(String str) {

        // A new Gson on each call shares no state, so this can be called from any thread.
        return new Gson().fromJson(str, TopicDetailMainInfoResponse.class);
    }

    public int getTopicID() {
        return topicID;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getInterestCount() {
        return interestCount;
    }

    /**
     * Lets the screen change the count in place, for example after a follow or unfollow, keeping
     * the rest of the parsed object as it is.
     */
    public void setInterestCount(int interestCount) {
        this.interestCount = interestCount;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public ConfigEntity getConfig() {
        return config;
    }

    /**
     * The words the server configures for the topic screens (话题, 关注, 已关注, 参与, 讨论, 我的话题,
     * 我的关注, 我的参与) and the name and picture of the answering office.
     */
    public static class ConfigEntity implements Serializable {

        /**
         * These must be Serializable too, or serializing the outer response (for example into an
         * Intent or Bundle) would fail on this field.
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

        /**
         * A public no-argument constructor lets Gson build the nested object directly; being a
         * static nested class, it needs no outer instance.
         */
        public ConfigEntity() {
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public String getAttention() {
            return attention;
        }

        public void setAttention(String attention) {
            this.attention = attention;
        }

        public String getHasAttention() {
            return hasAttention;
        }

        public void setHasAttention(String hasAttention) {
            this.hasAttention = hasAttention;
        }

        public String getParticipate() {
            return participate;
        }

        public void setParticipate(String participate) {
            this.participate = participate;
        }

        public String getTalkAbout() {
            return talkAbout;
        }

        public void setTalkAbout(String talkAbout) {
            this.talkAbout = talkAbout;
        }

        public String getMyTopic() {
            return myTopic;
        }

        public void setMyTopic(String myTopic) {
            this.myTopic = myTopic;
        }

        public String getMyAttention() {
            return myAttention;
        }

        public void setMyAttention(String myAttention) {
            this.myAttention = myAttention;
        }

        public String getMyParticipate() {
            return myParticipate;
        }

        public void setMyParticipate(String myParticipate) {
            this.myParticipate = myParticipate;
        }

        public String getGovImage() {
            return govImage;
        }

        public void setGovImage(String govImage) {
            this.govImage = govImage;
        }

        public String getGovName() {
            return govName;
        }

        public void setGovName(String govName) {
            this.govName = govName;
        }
    }
}
