/*
 * Parses a JSON reply with one info string through Gson, returning null instead of throwing on any
 * parse failure.
 */
package cn.galretra.hangzhouwaizhuan.home.model;

import com.google.gson.Gson;

import java.io.Serializable;

public class UploadEnCodingResponse implements Serializable{

    public String info;

    public static UploadEnCodingResponse objectFromData(String str) {

        try {
            return new Gson().fromJson(str, UploadEnCodingResponse.class);
        } catch (Exception e) {
            return null;
        }
    }
}
