/*
 * Holds the Gson-mapped detail of a single ask-bar question in one flat object: the ask bar's id,
 * title and image, the question with its asker, the answer with its answerer and time, the praise
 * count, and the response's success flag. The static helpers parse a whole JSON string or the
 * value under one key, as one object or as a list, just as the question-list response does.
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

public class AskBarQuestionDetailBean implements Serializable {

    private int askbarID;
    private int qid;
    private String title;
    private String imgUrl;
    private String content;
    private String answerContent;
    private int praiseCount;
    private int uid;
    private String askUserName;
    private String askFaceUrl;
    private String createTime;
    /**
     * Primitive fields such as answerID stay 0 when their key is absent, and String fields stay
     * null, so a 0 here may mean the key was missing.
     */
    private int answerID;
    private String answerName;
    private String answerFaceUrl;
    private String answerTime;
    /**
     * The success flag sits beside the data fields, so a response carrying both the flag and the
     * payload at its top level fills this one object.
     */
    private boolean success;

    public static AskBarQuestionDetailBean objectFromData(String str) {

        return new Gson().fromJson(str, AskBarQuestionDetailBean.class);
    }

    /**
     * A missing key throws JSONException inside, which is printed and returned as null, so callers
     * must check for null.
     */
    public static AskBarQuestionDetailBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), AskBarQuestionDetailBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses a top-level JSON array. The TypeToken keeps the element type so each element becomes
     * an AskBarQuestionDetailBean.
     */
    public static List<AskBarQuestionDetailBean> arrayAskBarQuestionDetailBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<AskBarQuestionDetailBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * On a missing key or malformed outer JSON this returns an empty list instead of null.
     */
    public static List<AskBarQuestionDetailBean> arrayAskBarQuestionDetailBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            Type listType = new TypeToken<ArrayList<AskBarQuestionDetailBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList();
    }

    public int getAskbarID() {
        return askbarID;
    }

    public void setAskbarID(int askbarID) {
        this.askbarID = askbarID;
    }

    public int getQid() {
        return qid;
    }

    public void setQid(int qid) {
        this.qid = qid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getAskUserName() {
        return askUserName;
    }

    public void setAskUserName(String askUserName) {
        this.askUserName = askUserName;
    }

    public String getAskFaceUrl() {
        return askFaceUrl;
    }

    public void setAskFaceUrl(String askFaceUrl) {
        this.askFaceUrl = askFaceUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getAnswerID() {
        return answerID;
    }

    public void setAnswerID(int answerID) {
        this.answerID = answerID;
    }

    public String getAnswerName() {
        return answerName;
    }

    public void setAnswerName(String answerName) {
        this.answerName = answerName;
    }

    public String getAnswerFaceUrl() {
        return answerFaceUrl;
    }

    public void setAnswerFaceUrl(String answerFaceUrl) {
        this.answerFaceUrl = answerFaceUrl;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
