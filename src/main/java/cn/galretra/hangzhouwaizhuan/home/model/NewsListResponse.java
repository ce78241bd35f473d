/*
 * Gson model for a news-list reply: a notFind flag, an advertisement list read from the JSON key
 * "abstract", and a list of article entries. The two nested types follow the same four-factory
 * pattern as the outer class: parse a whole string or the value under a key, as one object or as
 * an array. Catch handling differs by factory: the whole-string single-object factories return
 * null on any exception, the keyed ones catch only org.json's JSONException, and the unkeyed array
 * factories catch nothing. Gson sets the public fields directly, and callers read them without
 * getters.
 */
package cn.galretra.hangzhouwaizhuan.home.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsListResponse implements Serializable{

    public boolean notFind;
    /**
     * The reply names the ad list "abstract", so this annotation maps that key onto adv; without
     * it Gson would look for a key named "adv".
     */
    @SerializedName("abstract")
    public List<AdvBean> adv;
    public List<ListBean> list;

    /**
     * Catches every Exception, so malformed JSON gives null instead of a JsonSyntaxException; a
     * caller must treat null as no usable reply.
     */
    public static NewsListResponse objectFromData(String str) {
        try {
            return new Gson().fromJson(str, NewsListResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static NewsListResponse objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), NewsListResponse.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<NewsListResponse> arrayNewsListResponseFromData(String str) {

        Type listType = new TypeToken<ArrayList<NewsListResponse>>() {
        }.getType();

        // No catch here, so a Gson parse error propagates to the caller.
        return new Gson().fromJson(str, listType);
    }

    public static List<NewsListResponse> arrayNewsListResponseFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<NewsListResponse>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList();
    }

    /**
     * One advertisement entry; its int fields stay 0 when their keys are absent from the JSON.
     */
    public static class AdvBean implements Serializable {

        public int advID;
        public int type;
        public int adOrder;
        public String title;
        public String imgUrl;
        public String contentUrl;
        public int pageTime;
        public int style;
        public String startTime;
        public String endTime;

        public static AdvBean objectFromData(String str) {
            // Short-circuits before Gson for null, empty text and the literal string "null" in any
            // case, so "NULL" returns null without parsing.
            if (str == null || "".equals(str) || "null".equalsIgnoreCase(str)) {
                return null;
            }
            try {
                return new Gson().fromJson(str, AdvBean.class);
            } catch (Exception e) {
                return null;
            }
        }

        public static AdvBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), AdvBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<AdvBean> arrayAdvBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<AdvBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public static List<AdvBean> arrayAdvBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<AdvBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList();
        }
    }

    public static class ListBean implements Serializable {

        public int fileID;
        public String title;
        /**
         * "abstract" is a Java keyword and cannot be a field name, so the article summary lives in
         * abstractX and is mapped back to that JSON key here.
         */
        @SerializedName("abstract")
        public String abstractX;
        public String publishTime;
        public int linkID;
        public String pic1;
        public String pic2;
        public String pic3;
        public int bigPic;
        public int countClick;
        public int countShare;
        /**
         * Declared as Object, so Gson picks the Java type from the JSON value: a number arrives as
         * Double, a string as String, and a JSON object as a map.
         */
        public Object countShareClick;
        public int countPraise;
        public int countDiscuss;
        public int articleType;
        public String contentUrl;
        public String tag;
        public int version;

        /**
         * Same catch-all null behaviour as the outer objectFromData, without AdvBean's early check
         * for "null" text.
         */
        public static ListBean objectFromData(String str) {
            try {
                return new Gson().fromJson(str, ListBean.class);
            } catch (Exception e) {
                return null;
            }
        }

        public static ListBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), ListBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<ListBean> arrayListBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<ListBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public static List<ListBean> arrayListBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<ListBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Returns an empty list on a missing key or non-JSON input, so callers can loop
            // without a null check.
            return new ArrayList();
        }
    }
}
