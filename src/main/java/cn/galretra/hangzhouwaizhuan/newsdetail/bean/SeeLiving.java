package cn.galretra.hangzhouwaizhuan.newsdetail.bean;

import java.io.Serializable;

/**
 * The live to open, passed as the "seeLiving" extra: its article id (fileId), the live's id
 * (linkID) and title.
 */
public class SeeLiving implements Serializable {

    public String fileId;
    public String linkID;
    public String title;

    public SeeLiving() {
    }
}
