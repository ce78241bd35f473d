package cn.galretra.hangzhouwaizhuan.home.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 爆料提交: the JSON body of tipOffDy. attachment is the JSON text of attachmentBean (the
 * uploaded pictures, video covers and videos); sign is made from the other fields.
 */
public class BaoliaoPostBean implements Serializable {

    public String sid;
    public String userID;
    public String userName;
    public String phone;
    public String topic;
    public String content;
    public String attachment;
    public String deviceID;
    public String source;
    public String sign;
    /**
     * Sent inside attachment as JSON text, so it is left out of the body itself.
     */
    public transient AttachmentBean attachmentBean;

    public BaoliaoPostBean() {
    }

    public static class AttachmentBean implements Serializable {

        public ArrayList<String> pics;
        public ArrayList<String> videoPics;
        public ArrayList<String> videos;

        public AttachmentBean() {
        }
    }
}
