package cn.galretra.hangzhouwaizhuan.memberCenter.beans;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Answer of getUserBaseInfoDy: the user's scores, invitations, name, address, picture, and in
 * interaction the unread replies of each kind (1 = 有新回复).
 */
public class AccountBaseInfo implements Serializable {

    private boolean success;
    private int scores;
    private int inviteNum;
    private String nickName;
    private String address;
    private String faceUrl;
    private InteractionEntity interaction;

    /**
     * Gson returns null for null or empty input; malformed JSON throws JsonSyntaxException.
     */
    public static AccountBaseInfo objectFromData(String str) {

        return new Gson().fromJson(str, AccountBaseInfo.class);
    }

    public int getScores() {
        return scores;
    }

    public int getInviteNum() {
        return inviteNum;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAddress() {
        return address;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public InteractionEntity getInteraction() {
        return interaction;
    }

    public static class InteractionEntity implements Serializable {

        private int activityReply;
        private int askPlusReply;
        private int commentReply;
        private int couponReply;
        private int tipoffReply;
        private int topicPlusReply;

        public int getActivityReply() {
            return activityReply;
        }

        public int getAskPlusReply() {
            return askPlusReply;
        }

        public int getCommentReply() {
            return commentReply;
        }

        public int getCouponReply() {
            return couponReply;
        }

        public int getTipoffReply() {
            return tipoffReply;
        }

        public int getTopicPlusReply() {
            return topicPlusReply;
        }
    }
}
