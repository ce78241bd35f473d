package cn.galretra.hangzhouwaizhuan.bean;

/**
 * One share platform in the share dialog of a list row: its icon and name, and the picture and
 * link of the item to share.
 */
public class ShareRouteBean {

    private int shareRouteImg;
    private String shareRouteTitle;
    private String pic1;
    private String url;

    public ShareRouteBean(int shareRouteImg, String shareRouteTitle, String pic1, String url) {
        this.shareRouteImg = shareRouteImg;
        this.shareRouteTitle = shareRouteTitle;
        this.pic1 = pic1;
        this.url = url;
    }

    public int getShareRouteImg() {
        return shareRouteImg;
    }

    public String getShareRouteTitle() {
        return shareRouteTitle;
    }

    public String getPic1() {
        return pic1;
    }

    public String getUrl() {
        return url;
    }
}
