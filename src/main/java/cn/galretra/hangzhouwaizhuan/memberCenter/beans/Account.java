package cn.galretra.hangzhouwaizhuan.memberCenter.beans;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * 登录用户: the answer of loginDy / registerDy / loginByOtherDy, kept in ACache under "login".
 * uType is the third-party login type (0 = phone login), userID the uid as text for the pages.
 */
public class Account implements Serializable {

    private boolean success;
    private String msg;
    private int uid;
    public String userID;
    /** 0 = 手机号登录, > 0 = 第三方登录 */
    public int uType;
    private String mobile;
    private String countryCode;
    private String nickName;
    private String fullName;
    private String faceUrl;
    private String address;
    private int scores;
    private int inviteNum;
    public String inviteCode;
    private boolean isThirdPartyLogin;
    private boolean isFirstRegister;

    /**
     * Gson returns null for null or empty input; malformed JSON throws JsonSyntaxException.
     */
    public static Account objectFromData(String str) {

        return new Gson().fromJson(str, Account.class);
    }

    /**
     * The user info that the pages' postUserInfo(json) receives: the account's ids, names,
     * phone, picture, address and scores with the login password, as JSON text. Gson escapes
     * quotes, so the text can sit inside a quoted script argument.
     */
    public static String getPostUserInfo(Account account, String password) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        if (account != null) {
            map.put("uid", account.getUid());
            map.put("userID", account.getUid() + "");
            map.put("uType", account.getuType());
            map.put("mobile", account.getMobile());
            map.put("countryCode", account.getCountryCode());
            map.put("nickName", account.getNickName());
            map.put("fullName", account.getFullName());
            map.put("faceUrl", account.getFaceUrl());
            map.put("address", account.getAddress());
            map.put("scores", account.getScores());
            map.put("inviteCode", account.inviteCode);
        }
        map.put("password", password);
        return new Gson().toJson(map);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public int getUid() {
        return uid;
    }

    public int getuType() {
        return uType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getScores() {
        return scores;
    }

    public void setScores(int scores) {
        this.scores = scores;
    }

    public int getInviteNum() {
        return inviteNum;
    }

    public void setInviteNum(int inviteNum) {
        this.inviteNum = inviteNum;
    }

    public boolean isIsThirdPartyLogin() {
        return isThirdPartyLogin;
    }

    public void setIsThirdPartyLogin(boolean isThirdPartyLogin) {
        this.isThirdPartyLogin = isThirdPartyLogin;
    }

    public boolean isFirstRegister() {
        return isFirstRegister;
    }

    @Override
    public String toString() {
        return "Account{" +
                "success=" + success +
                ", msg='" + msg + '\'' +
                ", uid=" + uid +
                ", uType=" + uType +
                ", mobile='" + mobile + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", nickName='" + nickName + '\'' +
                ", fullName='" + fullName + '\'' +
                ", faceUrl='" + faceUrl + '\'' +
                ", address='" + address + '\'' +
                ", scores=" + scores +
                ", inviteNum=" + inviteNum +
                ", isThirdPartyLogin=" + isThirdPartyLogin +
                '}';
    }
}
