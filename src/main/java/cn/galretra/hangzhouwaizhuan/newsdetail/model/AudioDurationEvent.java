/*
 * Serializable event that carries audio duration and playback state, plus a string map describing
 * the current news item. Gson helpers parse it from JSON, either directly or from the string value
 * under a named key, and write it back out.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioDurationEvent implements Serializable {


    /**
     * duration : 01:35
     */

    public String duration;
    public int durationInt;
    public int flag;

    public boolean isKill; //是否退出音频播放服务

    public boolean isCurPlaying;

    public HashMap<String,String> curNewsDetailInfo;


    /**
     * Any failure, malformed JSON included, returns null instead of throwing.
     */
    public static AudioDurationEvent objectFromData(String str) {

        try {
            return new Gson().fromJson(str, AudioDurationEvent.class);

        } catch (Exception e) {

            return null;

        }
    }

    /**
     * A bad outer JSON or a missing key raises JSONException and gives null. A Gson error in the
     * inner string is a runtime exception and is not caught here.
     */
    public static AudioDurationEvent objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), AudioDurationEvent.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Unlike objectFromData, malformed input throws from Gson; an empty string yields null.
     */
    public static List<AudioDurationEvent> arrayAudioDurationEventFromData(String str) {

        Type listType = new TypeToken<ArrayList<AudioDurationEvent>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * On a JSON error it returns an empty list rather than null, so callers can iterate without a
     * null check.
     */
    public static List<AudioDurationEvent> arrayAudioDurationEventFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<AudioDurationEvent>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList();
    }

    /**
     * A null argument produces the text "null".
     */
    public static String objectToString(AudioDurationEvent audioInfo) {

        return new Gson().toJson(audioInfo);
    }

}
