package cn.galretra.hangzhouwaizhuan.askbarPlus.bean;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 问吧plus详情: the ask bar (model) with its author, times, counts and the user's follow state.
 */
public class AskBarPlusMainInfoResponse implements Serializable {

    private boolean success;
    private ModelEntity model;

    /**
     * Gson returns null for null or empty input; malformed JSON throws JsonSyntaxException.
     */
    public static AskBarPlusMainInfoResponse objectFromData(String str) {

        return new Gson().fromJson(str, AskBarPlusMainInfoResponse.class);
    }

    public boolean isSuccess() {
        return success;
    }

    public ModelEntity getModel() {
        return model;
    }

    public static class ModelEntity implements Serializable {

        private int aid;
        private String title;
        private String imgUrl;
        /** 3 = 已结束 */
        private int publishStatus;
        private String beginTime;
        private String endTime;
        private int authorID;
        private String authorName;
        private String authorTitle;
        private String authorDesc;
        private int interestCount;
        private int askCount;
        private int isFollow;

        public int getAid() {
            return aid;
        }

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getPublishStatus() {
            return publishStatus;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getAuthorID() {
            return authorID;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getAuthorTitle() {
            return authorTitle;
        }

        public String getAuthorDesc() {
            return authorDesc;
        }

        public int getInterestCount() {
            return interestCount;
        }

        public int getAskCount() {
            return askCount;
        }

        public int getIsFollow() {
            return isFollow;
        }
    }
}
