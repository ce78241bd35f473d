package cn.galretra.hangzhouwaizhuan.ywhz.model;

import java.io.Serializable;

/**
 * 启动页 (Public/GetGuideInfo).
 */
public class YwhzSpalshBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The start page: its image (url), video (videoUrl) with cover (thumbImg) and showStyle (2 =
     * 全屏).
     */
    public static class DataBean implements Serializable {

        private String url;
        private int showStyle;
        private String videoUrl;
        private String thumbImg;

        public String getUrl() {
            return url;
        }

        public int getShowStyle() {
            return showStyle;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getThumbImg() {
            return thumbImg;
        }
    }
}
