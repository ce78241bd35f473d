package cn.galretra.hangzhouwaizhuan.topicPlus.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * 话题列表: answer of getTopicList / getMyFollowList, the topics (list) and the configured words
 * (config).
 */
public class TopicListBean implements Serializable {

    private boolean success;
    private ConfigBean config;
    private List<ListBean> list;

    /**
     * Gson returns null for null or empty input; malformed JSON throws JsonSyntaxException.
     */
    public static TopicListBean objectFromData(String str) {

        return new Gson().fromJson(str, TopicListBean.class);
    }

    public boolean isSuccess() {
        return success;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The configured words for 关注, 已关注 and 参与.
     */
    public static class ConfigBean implements Serializable {

        private String attention;
        private String hasAttention;
        private String participate;

        public String getAttention() {
            return attention;
        }

        public String getHasAttention() {
            return hasAttention;
        }

        public String getParticipate() {
            return participate;
        }
    }

    /**
     * One topic: title, picture (isBigPic 1 = 大图), follow and discussion counts and the user's
     * follow state.
     */
    public static class ListBean implements Serializable {

        private int topicID;
        private String title;
        private String imgUrl;
        private int isBigPic;
        private int interestCount;
        private int topicCount;
        private int isFollow;

        public int getTopicID() {
            return topicID;
        }

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getIsBigPic() {
            return isBigPic;
        }

        public int getInterestCount() {
            return interestCount;
        }

        public void setInterestCount(int interestCount) {
            this.interestCount = interestCount;
        }

        public int getTopicCount() {
            return topicCount;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }
    }
}
