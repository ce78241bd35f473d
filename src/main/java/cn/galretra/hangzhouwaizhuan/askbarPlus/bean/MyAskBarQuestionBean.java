package cn.galretra.hangzhouwaizhuan.askbarPlus.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * 我的提问: answer of getMyAskPlusQuestionList. Each entry is a question with its answer and the
 * ask bar it was put to.
 */
public class MyAskBarQuestionBean implements Serializable {

    private boolean success;
    private List<ListEntity> list;

    /**
     * Gson returns null for null or empty input; malformed JSON throws JsonSyntaxException.
     */
    public static MyAskBarQuestionBean objectFromData(String str) {

        return new Gson().fromJson(str, MyAskBarQuestionBean.class);
    }

    public boolean isSuccess() {
        return success;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public static class ListEntity implements Serializable {

        private int qid;
        private String sid;
        private int uid;
        private String content;
        private String createTime;
        private String answerContent;
        private String answerTime;
        private int praiseCount;
        /** 0 = 未回复 */
        private int askStatus;
        private int askbarID;
        private String askbarTitle;
        private String askbarTopImg;
        /**
         * Typed as Object, as in AskBarPlusQuestListResponse, which takes it over.
         */
        private Object orderID;
        private String askFaceUrl;
        private String askUserName;
        private String answerFaceUrl;
        private String answerName;

        public int getQid() {
            return qid;
        }

        public String getSid() {
            return sid;
        }

        public int getUid() {
            return uid;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAnswerContent() {
            return answerContent;
        }

        public String getAnswerTime() {
            return answerTime;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public int getAskStatus() {
            return askStatus;
        }

        public int getAskbarID() {
            return askbarID;
        }

        public String getAskbarTitle() {
            return askbarTitle;
        }

        public String getAskbarTopImg() {
            return askbarTopImg;
        }

        public Object getOrderID() {
            return orderID;
        }

        public String getAskFaceUrl() {
            return askFaceUrl;
        }

        public String getAskUserName() {
            return askUserName;
        }

        public String getAnswerFaceUrl() {
            return answerFaceUrl;
        }

        public String getAnswerName() {
            return answerName;
        }
    }
}
