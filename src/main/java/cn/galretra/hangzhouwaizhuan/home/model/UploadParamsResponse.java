/*
 * Gson model for upload settings such as site, directories, storage endpoint and bucket, filled
 * into public fields by exact key name. It offers the usual four factories, for one object or an
 * array, taken from the whole text or from the value under a key.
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

public class UploadParamsResponse implements Serializable{

    public String code;
    public String name;
    public int siteID;
    public String uploadDir;
    public String uploadFile;
    public String picRoot;
    public String appKey;
    public String accessKeySecret;
    public String accessKeyId;
    public String endpoint;
    public String bucket;
    public String webRoot;
    public String webUrl;

    public static UploadParamsResponse objectFromData(String str) {

        // Any exception, including malformed JSON, ends in null, so callers must check for null.
        try {
            return new Gson().fromJson(str, UploadParamsResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static UploadParamsResponse objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), UploadParamsResponse.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Without a catch, Gson parse errors reach the caller unchanged.
     */
    public static List<UploadParamsResponse> arrayUploadParamsResponseFromData(String str) {

        Type listType = new TypeToken<ArrayList<UploadParamsResponse>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<UploadParamsResponse> arrayUploadParamsResponseFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<UploadParamsResponse>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns an empty list when the key is missing or the text is not a JSON object.
        return new ArrayList();
    }
}
