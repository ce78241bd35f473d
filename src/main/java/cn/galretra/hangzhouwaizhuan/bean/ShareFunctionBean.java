package cn.galretra.hangzhouwaizhuan.bean;

import android.app.Dialog;

import java.util.HashMap;

/**
 * One function (评论, 收藏) in the share dialog of a list row: its icon and title, the row's
 * position and item map, and the dialog that a tap closes.
 */
public class ShareFunctionBean {

    public int shareFunctioImg;
    public String shareFunctioTitle;
    public int position;
    private HashMap<String, String> itemMap;
    private Dialog dialog;

    public ShareFunctionBean(int shareFunctioImg, String shareFunctioTitle, int position, HashMap<String, String> itemMap) {
        this.shareFunctioImg = shareFunctioImg;
        this.shareFunctioTitle = shareFunctioTitle;
        this.position = position;
        this.itemMap = itemMap;
    }

    public HashMap<String, String> getItemMap() {
        return itemMap;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }
}
