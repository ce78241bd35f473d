package cn.galretra.hangzhouwaizhuan.subscribe.bean;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.List;

/**
 * 我的订阅 on the subscription home: the subscribed columns (sublist), each with its latest
 * articles (subArticallist), and sublistSize (negative = 没有订阅).
 */
public class HomeSubscribeBean {

    private boolean success;
    private String msg;
    private int sublistSize;
    private List<SublistBean> sublist;

    public HomeSubscribeBean() {
    }

    /**
     * Gson returns null for null or empty input; malformed JSON throws JsonSyntaxException.
     */
    public static HomeSubscribeBean objectFromData(String str) {

        return new Gson().fromJson(str, HomeSubscribeBean.class);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public int getSublistSize() {
        return sublistSize;
    }

    public List<SublistBean> getSublist() {
        return sublist;
    }

    public static class SublistBean {

        private SubcolumnBean subcolumn;
        /**
         * Kept as the JSON the server sent; the list writes it back out and parses the articles
         * itself.
         */
        private JsonArray subArticallist;

        public SublistBean() {
        }

        public SubcolumnBean getSubcolumn() {
            return subcolumn;
        }

        public static class SubcolumnBean {

            private int columnID;
            private String columnName;
            private String imgUrl;

            public int getColumnID() {
                return columnID;
            }

            public String getColumnName() {
                return columnName;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
