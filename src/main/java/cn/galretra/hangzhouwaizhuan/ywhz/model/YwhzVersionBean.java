package cn.galretra.hangzhouwaizhuan.ywhz.model;

import java.io.Serializable;

/**
 * 版本信息 (Public/AppVersion).
 */
public class YwhzVersionBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The newest version (ver), the lowest version that must update (forceVer), what changed
     * (info) and where to download it (url).
     */
    public static class DataBean implements Serializable {

        private String ver;
        private String forceVer;
        private String info;
        private String url;

        public String getVer() {
            return ver;
        }

        public String getForceVer() {
            return forceVer;
        }

        public String getInfo() {
            return info;
        }

        public String getUrl() {
            return url;
        }
    }
}
