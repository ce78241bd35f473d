/*
 * Holds close-screen notice strings plus one column and a list of columns, filled by Gson from a
 * JSON string; objectFromData logs any parse exception and returns null.
 */
package cn.galretra.hangzhouwaizhuan.welcome.beans;

import cn.galretra.hangzhouwaizhuan.bean.NewColumn;

import com.galvovex.newaircloudCommon.util.Loger;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

public class ColumnsResponse implements Serializable {
        public String closeAppTitle;//闭屏标题
        public String closeAppContent;//闭屏内容
        public String closeApp;//闭屏开关

        public NewColumn column;

        public ArrayList<NewColumn> columns;


    public static ColumnsResponse objectFromData(String str) {

        Gson gson = new Gson();
        try {
            // Gson matches JSON keys to the public field names, and a key absent from the JSON
            // leaves its field null.
            return gson.fromJson(str, ColumnsResponse.class);
        } catch (Exception e){
            Loger.e("test","====="+e.getMessage());
            e.printStackTrace();
            return null;
        }
    }
}
