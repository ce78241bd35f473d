package cn.galretra.hangzhouwaizhuan.subscribe.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of subColFollow: the type sent back (0 = 取消订阅, 1 = 订阅) and for each column id
 * whether it succeeded, with the server's message.
 */
public class FolSubscribeBean implements Serializable {

    private String type;
    private List<CidsBean> cids;

    public FolSubscribeBean() {
    }

    /**
     * Gson returns null for null or empty input; malformed JSON throws JsonSyntaxException.
     */
    public static FolSubscribeBean objectFromData(String str) {

        return new Gson().fromJson(str, FolSubscribeBean.class);
    }

    public String getType() {
        return type;
    }

    public List<CidsBean> getCids() {
        return cids;
    }

    public static class CidsBean implements Serializable {

        private String cid;
        private boolean success;
        private String msg;

        public String getCid() {
            return cid;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getMsg() {
            return msg;
        }
    }
}
