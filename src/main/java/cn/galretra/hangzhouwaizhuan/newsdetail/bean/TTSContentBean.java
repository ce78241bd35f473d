package cn.galretra.hangzhouwaizhuan.newsdetail.bean;

/**
 * One paragraph for reading aloud: its index in the article and its text.
 */
public class TTSContentBean {

    private String indexP;
    private String contentPSingle;

    public TTSContentBean(String indexP, String contentPSingle) {
        this.indexP = indexP;
        this.contentPSingle = contentPSingle;
    }

    public String getIndexP() {
        return indexP;
    }

    public String getContentPSingle() {
        return contentPSingle;
    }
}
