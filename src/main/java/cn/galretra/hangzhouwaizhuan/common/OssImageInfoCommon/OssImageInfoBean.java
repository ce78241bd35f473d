/*
 * Fetches image-info JSON with Gson and org.json and maps it onto four nested value holders: file
 * size, format, height and width. Each static factory parses either the whole text or the text
 * stored under a given key of an outer JSON object, as one object or as a list. The keyed variants
 * catch only JSONException from the outer parse and key lookup, log it, and return null or an
 * empty list. Gson errors on malformed inner text are not caught and reach the caller.
 */
package cn.galretra.hangzhouwaizhuan.common.OssImageInfoCommon;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OssImageInfoBean implements Serializable {

    /**
     * Gson matches JSON keys to these field names exactly, so the capitalised names must stay as
     * they are; each key holds an object whose text sits in FileSizeEntity.value.
     */
    private FileSizeEntity FileSize;
    private FileSizeEntity Format;
    private FileSizeEntity ImageHeight;
    private FileSizeEntity ImageWidth;

    /**
     * Nothing here catches Gson's exception, so malformed text throws to the caller instead of
     * giving null.
     */
    public static OssImageInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, OssImageInfoBean.class);
    }

    /**
     * Parses the outer text with org.json, reads the value under key as a string and hands that
     * string to Gson; a malformed outer text or a missing key is logged and yields null.
     */
    public static OssImageInfoBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), OssImageInfoBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<OssImageInfoBean> arrayOssImageInfoBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the element type that erasure would drop, so Gson
        // builds OssImageInfoBean items rather than generic maps.
        Type listType = new TypeToken<ArrayList<OssImageInfoBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<OssImageInfoBean> arrayOssImageInfoBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<OssImageInfoBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On failure this variant gives an empty list rather than null, unlike the single-object
        // variant.
        return new ArrayList();


    }

    public FileSizeEntity getFileSize() {
        return FileSize;
    }

    public void setFileSize(FileSizeEntity FileSize) {
        this.FileSize = FileSize;
    }

    public FileSizeEntity getFormat() {
        return Format;
    }

    public void setFormat(FileSizeEntity Format) {
        this.Format = Format;
    }

    public FileSizeEntity getImageHeight() {
        return ImageHeight;
    }

    public void setImageHeight(FileSizeEntity ImageHeight) {
        this.ImageHeight = ImageHeight;
    }

    public FileSizeEntity getImageWidth() {
        return ImageWidth;
    }

    public void setImageWidth(FileSizeEntity ImageWidth) {
        this.ImageWidth = ImageWidth;
    }

    /**
     * Every one of the four fields, sizes and dimensions included, holds its data as text in
     * value.
     */
    public static class FileSizeEntity implements Serializable {
        private String value;

        public static FileSizeEntity objectFromData(String str) {

            return new Gson().fromJson(str, FileSizeEntity.class);
        }

        /**
         * Same keyed parsing as the outer class: null when the outer text or key fails.
         */
        public static FileSizeEntity objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), FileSizeEntity.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<FileSizeEntity> arrayFileSizeEntityFromData(String str) {

            Type listType = new TypeToken<ArrayList<FileSizeEntity>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public static List<FileSizeEntity> arrayFileSizeEntityFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<FileSizeEntity>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList();


        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
