package cn.galretra.hangzhouwaizhuan.digital.epaper.bean;

import java.io.Serializable;

/**
 * 报纸稿件: one article on a page of the paper; mapping is its area on the page picture.
 */
public class EPaperPerResponse implements Serializable {

    public int id;
    public String title;
    public String pic1;
    /** 稿件内容地址 */
    public String curl;
    public String version;
    /** 热区坐标 */
    public String mapping;
}
