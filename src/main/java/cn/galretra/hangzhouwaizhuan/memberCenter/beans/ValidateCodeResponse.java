/*
 * Holds the success flag, code and message of a reply, read directly through public fields after
 * Gson parses the JSON. The factories mirror the other beans: single parses fail to null, keyed
 * list parses fail to an empty list.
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

public class ValidateCodeResponse implements Serializable {

    public boolean success;
    public String code;
    public String msg;

    /**
     * Every exception during parsing is caught, so a malformed reply yields null rather than an
     * error.
     */
    public static ValidateCodeResponse objectFromData(String str) {

        try {
            return new Gson().fromJson(str, ValidateCodeResponse.class);
        }catch (Exception e){
            return null;
        }
    }

    public static ValidateCodeResponse objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), ValidateCodeResponse.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * No exception handling here: malformed JSON throws to the caller.
     */
    public static List<ValidateCodeResponse> arrayValidateCodeResponseFromData(String str) {

        Type listType = new TypeToken<ArrayList<ValidateCodeResponse>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * A missing key prints the trace and returns an empty list.
     */
    public static List<ValidateCodeResponse> arrayValidateCodeResponseFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            Type listType = new TypeToken<ArrayList<ValidateCodeResponse>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList();
    }
}
