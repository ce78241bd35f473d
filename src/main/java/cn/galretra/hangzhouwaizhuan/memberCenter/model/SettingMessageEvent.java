/*
 * Pairs an int type code, such as CLEAR_CACHE, with an accompanying message string.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.model;

public class SettingMessageEvent {

    public final static int CLEAR_CACHE = 1;
    public int type;
    public String message;

    public SettingMessageEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }
}
