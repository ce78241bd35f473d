/*
 * Maps a JSON reply holding a success flag and a list of message entries onto plain objects with
 * Gson, both at the top level and for each entry. Each class offers four static factories: parse a
 * whole string, parse the string stored under one key of an outer JSON object, and the same two
 * for a JSON array. The keyed factories first open the outer text with org.json, so a missing key
 * or non-JSON text gives null or an empty list after printing the stack trace. The unkeyed
 * factories have no catch, so Gson's own parse errors reach the caller.
 */
package cn.galretra.hangzhouwaizhuan.home.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeWxResponse implements Serializable{

    /**
     * Gson fills these private fields by reflection, matching JSON keys to field names exactly; an
     * absent "success" key leaves false.
     */
    private boolean success;
    private ArrayList<WxListEntity> wxList;
    /**
     * Malformed JSON throws Gson's unchecked JsonSyntaxException straight to the caller, because
     * nothing is caught here.
     */
    public static HomeWxResponse objectFromData(String str) {

        return new Gson().fromJson(str, HomeWxResponse.class);
    }

    public static HomeWxResponse objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            // JSONException covers both text that is not a JSON object and a missing key; Gson
            // errors on the extracted value are not JSONException and still propagate.
            return new Gson().fromJson(jsonObject.getString(key), HomeWxResponse.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<HomeWxResponse> arrayHomeWxResponseFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic element type at run time, so Gson
        // builds typed HomeWxResponse objects rather than untyped maps.
        Type listType = new TypeToken<ArrayList<HomeWxResponse>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<HomeWxResponse> arrayHomeWxResponseFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<HomeWxResponse>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On failure this returns a new empty list rather than null, unlike the single-object
        // variant above, so callers can iterate without a null check.
        return new ArrayList();
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ArrayList<WxListEntity> getWxList() {
        return wxList;
    }

    public void setWxList(ArrayList<WxListEntity> wxList) {
        this.wxList = wxList;
    }

    /**
     * Each element of the wxList array in the JSON becomes one of these, filled by the same
     * exact-name field matching.
     */
    public static class WxListEntity implements Serializable{

        private int wxMsgID;
        private String sid;
        private int wxMsgPos;
        private String wxMsgImg;
        private String wxMsgTitle;
        private String wxMsgPageTitle;
        private String wxMsgUrl;
        private String beginTime;
        /**
         * The JSON key must be spelled "endtime" in lower case, while beginTime needs the
         * camel-case "beginTime"; Gson does no case folding, so a reply carrying "endTime" leaves
         * this field null.
         */
        private String endtime;

        public static WxListEntity objectFromData(String str) {

            return new Gson().fromJson(str, WxListEntity.class);
        }

        public static WxListEntity objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), WxListEntity.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<WxListEntity> arrayWxListEntityFromData(String str) {

            Type listType = new TypeToken<ArrayList<WxListEntity>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public static List<WxListEntity> arrayWxListEntityFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<WxListEntity>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Same empty-list fallback as the outer class, so a missing key yields a list of size
            // 0.
            return new ArrayList();
        }

        public int getWxMsgID() {
            return wxMsgID;
        }

        public void setWxMsgID(int wxMsgID) {
            this.wxMsgID = wxMsgID;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public int getWxMsgPos() {
            return wxMsgPos;
        }

        public void setWxMsgPos(int wxMsgPos) {
            this.wxMsgPos = wxMsgPos;
        }

        public String getWxMsgImg() {
            return wxMsgImg;
        }

        public void setWxMsgImg(String wxMsgImg) {
            this.wxMsgImg = wxMsgImg;
        }

        public String getWxMsgTitle() {
            return wxMsgTitle;
        }

        public void setWxMsgTitle(String wxMsgTitle) {
            this.wxMsgTitle = wxMsgTitle;
        }

        public String getWxMsgPageTitle() {
            return wxMsgPageTitle;
        }

        public void setWxMsgPageTitle(String wxMsgPageTitle) {
            this.wxMsgPageTitle = wxMsgPageTitle;
        }

        public String getWxMsgUrl() {
            return wxMsgUrl;
        }

        public void setWxMsgUrl(String wxMsgUrl) {
            this.wxMsgUrl = wxMsgUrl;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }
    }
}
