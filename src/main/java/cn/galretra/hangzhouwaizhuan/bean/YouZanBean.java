package cn.galretra.hangzhouwaizhuan.bean;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Answer of youzanInitToken / youzanLogin: success, msg and the shop token in data.
 */
public class YouZanBean implements Serializable {

    private boolean success;
    private String msg;
    private DataBean data;

    /**
     * Gson returns null for null or empty input; malformed JSON throws JsonSyntaxException.
     */
    public static YouZanBean objectFromData(String str) {

        return new Gson().fromJson(str, YouZanBean.class);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String access_token;
        private String cookie_key;
        private String cookie_value;

        public String getAccess_token() {
            return access_token;
        }

        public String getCookie_key() {
            return cookie_key;
        }

        public String getCookie_value() {
            return cookie_value;
        }
    }
}
