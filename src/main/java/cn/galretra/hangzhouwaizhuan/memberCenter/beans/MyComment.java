/*
 * Models a page of comment data: a notFind flag plus a list of ListEntity records, each describing
 * one comment with its author, text, timestamp and the article it belongs to. Both classes offer
 * the same four Gson factories: parse a whole JSON text, or look up one key in a JSON object
 * first, each in single-object and list forms. Callers get null for a failed single parse and an
 * empty list for a failed keyed list parse.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.beans;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyComment implements  Serializable {

    /**
     * Defaults to false when the field is absent from the JSON.
     */
    private boolean notFind;
    /**
     * Stays null, not empty, when the JSON has no list field, so callers must check before
     * iterating.
     */
    private List<ListEntity> list;

    /**
     * Any parse failure, including malformed JSON, is swallowed and reported as null; a null input
     * also gives null.
     */
    public static MyComment objectFromData(String str) {
        try {
            return new Gson().fromJson(str, MyComment.class);
        }catch (Exception e){
            return null;
        }
    }

    public static MyComment objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), MyComment.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike the keyed variant, nothing is caught here, so malformed JSON throws out to the
     * caller.
     */
    public static List<MyComment> arrayMyCommentFromData(String str) {

        Type listType = new TypeToken<ArrayList<MyComment>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * A missing key or non-object input prints the stack trace and returns a new empty list rather
     * than null.
     */
    public static List<MyComment> arrayMyCommentFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            Type listType = new TypeToken<ArrayList<MyComment>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList();
    }

    public boolean isNotFind() {
        return notFind;
    }

    public void setNotFind(boolean notFind) {
        this.notFind = notFind;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    /**
     * One comment record; field names must match the JSON keys exactly because Gson maps them by
     * name without annotations.
     */
    public static class ListEntity implements  Serializable{

        /**
         * Numeric ids default to 0 when absent in the JSON, so 0 cannot be told apart from a
         * missing value.
         */
        private int commentID;
        /**
         * Kept as the raw string from the JSON; no date parsing happens here.
         */
        private String createTime;
        private int userID;
        private String userName;
        private String content;
        private int articleID;
        private int source;
        private int articleType;
        private String topic;

        public static ListEntity objectFromData(String str) {

            try {
                return new Gson().fromJson(str, ListEntity.class);
            }catch (Exception e){
                return null;
            }
        }

        /**
         * A missing key gives null after printing the stack trace; Gson syntax errors are not
         * caught in this variant.
         */
        public static ListEntity objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), ListEntity.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<ListEntity> arrayListEntityFromData(String str) {

            Type listType = new TypeToken<ArrayList<ListEntity>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public static List<ListEntity> arrayListEntityFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                Type listType = new TypeToken<ArrayList<ListEntity>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList();
        }

        public int getCommentID() {
            return commentID;
        }

        public void setCommentID(int commentID) {
            this.commentID = commentID;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getUserID() {
            return userID;
        }

        public void setUserID(int userID) {
            this.userID = userID;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public int getArticleID() {
            return articleID;
        }

        public void setArticleID(int articleID) {
            this.articleID = articleID;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public int getArticleType() {
            return articleType;
        }

        public void setArticleType(int articleType) {
            this.articleType = articleType;
        }
    }
}
