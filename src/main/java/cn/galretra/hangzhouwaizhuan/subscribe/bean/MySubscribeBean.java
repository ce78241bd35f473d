package cn.galretra.hangzhouwaizhuan.subscribe.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订阅: answer of getMySubscribe, one page of the subscribed columns with the title and time
 * of their latest article.
 */
public class MySubscribeBean implements Serializable {

    private boolean success;
    private String msg;
    private List<SublistBean> sublist;

    public MySubscribeBean() {
    }

    /**
     * Gson returns null for null or empty input; malformed JSON throws JsonSyntaxException.
     */
    public static MySubscribeBean objectFromData(String str) {

        return new Gson().fromJson(str, MySubscribeBean.class);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<SublistBean> getSublist() {
        return sublist;
    }

    public static class SublistBean implements Serializable {

        private int columnID;
        private String columnName;
        private String imgUrl;
        private String lastetArTitle;
        /** yyyy-MM-dd HH:mm:ss */
        private String updateTime;

        public int getColumnID() {
            return columnID;
        }

        public String getColumnName() {
            return columnName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLastetArTitle() {
            return lastetArTitle;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
