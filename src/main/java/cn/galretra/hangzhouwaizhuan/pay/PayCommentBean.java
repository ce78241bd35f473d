package cn.galretra.hangzhouwaizhuan.pay;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 打赏列表: answer of getMyPayList / getArticalPayUserList, one page (10 rows) of payments.
 */
public class PayCommentBean implements Serializable {

    private boolean success;
    private String msg;
    private ArrayList<ListBean> list;

    /**
     * Gson returns null for null or empty input; malformed JSON throws JsonSyntaxException.
     */
    public static PayCommentBean objectFromData(String str) {

        return new Gson().fromJson(str, PayCommentBean.class);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<ListBean> getList() {
        return list;
    }

    /**
     * One payment: who paid (nickName, faceUrl), when (payTime, yyyy-MM-dd HH:mm:ss), how much
     * (payAmount in 分), its state (0 未支付, 1 已支付) and the article paid for.
     */
    public static class ListBean implements Serializable {

        private String nickName;
        private String faceUrl;
        private String payTime;
        private int payAmount;
        private int payStatus;
        private String articalTitle;

        public String getNickName() {
            return nickName;
        }

        public String getFaceUrl() {
            return faceUrl;
        }

        public String getPayTime() {
            return payTime;
        }

        public int getPayAmount() {
            return payAmount;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public String getArticalTitle() {
            return articalTitle;
        }
    }
}
