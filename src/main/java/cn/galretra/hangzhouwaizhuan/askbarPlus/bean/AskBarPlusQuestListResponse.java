/*
 * Maps a question-list response onto Java objects with Gson: a success flag and a list of question
 * entries, each a flat set of ids, texts, times, counts and avatar urls. Static helpers parse
 * either a whole JSON string or the value stored under one key of a JSON object, as a single
 * object or as an array. Gson matches JSON keys to field names. Both the response and its entries
 * are Serializable, which lets an entry travel as a Bundle extra.
 */
package cn.galretra.hangzhouwaizhuan.askbarPlus.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问吧plus提问列表
 */
public class AskBarPlusQuestListResponse implements Serializable {

    private boolean success;
    /**
     * Null when the JSON has no list key, since Gson leaves unmatched fields at their defaults.
     */
    private ArrayList<ListEntity> list;

    /**
     * Gson returns null for an empty input string. Malformed JSON raises Gson's own
     * JsonSyntaxException rather than JSONException.
     */
    public static AskBarPlusQuestListResponse objectFromData(String str) {

        return new Gson().fromJson(str, cn.galretra.hangzhouwaizhuan.askbarPlus.bean.AskBarPlusQuestListResponse.class);
    }

    /**
     * getString returns the key's value as text, so for {"data":{"success":true,"list":[]}} and
     * key "data" the inner object is what Gson parses. A missing key throws JSONException, which
     * is printed and turned into a null result, while Gson parse errors are not caught.
     */
    public static AskBarPlusQuestListResponse objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), cn.galretra.hangzhouwaizhuan.askbarPlus.bean.AskBarPlusQuestListResponse.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<AskBarPlusQuestListResponse> arrayAskBarPlusQuestListResponseFromData(String str) {

        // The anonymous TypeToken subclass keeps the element type
        // ArrayList<AskBarPlusQuestListResponse> that erasure would otherwise drop, so Gson builds
        // typed elements.
        Type listType = new TypeToken<ArrayList<cn.galretra.hangzhouwaizhuan.askbarPlus.bean.AskBarPlusQuestListResponse>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<AskBarPlusQuestListResponse> arrayAskBarPlusQuestListResponseFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            Type listType = new TypeToken<ArrayList<cn.galretra.hangzhouwaizhuan.askbarPlus.bean.AskBarPlusQuestListResponse>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the single-object variant, a missing key or bad outer JSON yields an empty list
        // instead of null.
        return new ArrayList();
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ArrayList<AskBarPlusQuestListResponse.ListEntity> getList() {
        return list;
    }

    public void setList(ArrayList<AskBarPlusQuestListResponse.ListEntity> list) {
        this.list = list;
    }

    /**
     * One question entry. The adapter's objToObj fills it from the user's own-question bean before
     * passing it to the question detail screen.
     */
    public static class ListEntity implements Serializable {

        private int qid;
        private String sid;
        private String content;
        private int uid;
        private String createTime;
        private String answerTime;
        private String answerContent;
        private int praiseCount;
        private int askStatus;
        private int askbarID;
        /**
         * Declared as Object, so Gson stores whatever JSON value arrives: a number becomes a
         * Double, a string a String, an object a map, and null stays null.
         */
        private Object orderID;
        private String askFaceUrl;
        private String answerFaceUrl;
        private String answerName;
        private String askUserName;

        public static AskBarPlusQuestListResponse.ListEntity objectFromData(String str) {

            return new Gson().fromJson(str, AskBarPlusQuestListResponse.ListEntity.class);
        }

        public static AskBarPlusQuestListResponse.ListEntity objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), AskBarPlusQuestListResponse.ListEntity.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<AskBarPlusQuestListResponse.ListEntity> arrayListEntityFromData(String str) {

            Type listType = new TypeToken<ArrayList<AskBarPlusQuestListResponse.ListEntity>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        /**
         * Uses the same key lookup as the outer class: a missing key gives an empty list, while a
         * Gson parse error still propagates.
         */
        public static List<AskBarPlusQuestListResponse.ListEntity> arrayListEntityFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                Type listType = new TypeToken<ArrayList<AskBarPlusQuestListResponse.ListEntity>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList();
        }

        public int getQid() {
            return qid;
        }

        public void setQid(int qid) {
            this.qid = qid;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getAnswerTime() {
            return answerTime;
        }

        public void setAnswerTime(String answerTime) {
            this.answerTime = answerTime;
        }

        public String getAnswerContent() {
            return answerContent;
        }

        public void setAnswerContent(String answerContent) {
            this.answerContent = answerContent;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public int getAskStatus() {
            return askStatus;
        }

        public void setAskStatus(int askStatus) {
            this.askStatus = askStatus;
        }

        public int getAskbarID() {
            return askbarID;
        }

        public void setAskbarID(int askbarID) {
            this.askbarID = askbarID;
        }

        public Object getOrderID() {
            return orderID;
        }

        public void setOrderID(Object orderID) {
            this.orderID = orderID;
        }

        public String getAskFaceUrl() {
            return askFaceUrl;
        }

        public void setAskFaceUrl(String askFaceUrl) {
            this.askFaceUrl = askFaceUrl;
        }

        public String getAnswerFaceUrl() {
            return answerFaceUrl;
        }

        public void setAnswerFaceUrl(String answerFaceUrl) {
            this.answerFaceUrl = answerFaceUrl;
        }

        public String getAnswerName() {
            return answerName;
        }

        public void setAnswerName(String answerName) {
            this.answerName = answerName;
        }

        public String getAskUserName() {
            return askUserName;
        }

        public void setAskUserName(String askUserName) {
            this.askUserName = askUserName;
        }
    }
}
