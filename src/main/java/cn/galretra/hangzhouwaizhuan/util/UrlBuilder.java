package cn.galretra.hangzhouwaizhuan.util;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.sharesdk.HeaderUrlUtils;

/**
 * Addresses of the app's own pages.
 */
public class UrlBuilder {

    /**
     * The invite-code page of the signed-in user: getHeaderUrl() + "/invitecode?sid=S&uid=U&code=C&inviteNum=N"
     * (uid 0, no code and 0 invites without a user).
     */
    public static String getShareInviteCodeUrl() {
        ReaderApplication app = ReaderApplication.getInstace();
        String sid = app.getResources().getString(R.string.post_sid);
        Account account = app.getAccountInfo();
        int uid = 0;
        String inviteCode = "";
        int inviteNum = 0;
        if (account != null) {
            uid = account.getUid();
            inviteCode = account.inviteCode == null ? "" : account.inviteCode;
            inviteNum = account.getInviteNum();
        }
        return HeaderUrlUtils.getInstance().getHeaderUrl() + "/invitecode?sid=" + sid + "&uid=" + uid + "&code=" + inviteCode
                + "&inviteNum=" + inviteNum;
    }
}
