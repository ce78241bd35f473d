package cn.galretra.hangzhouwaizhuan.ywhz.model;

import java.io.Serializable;
import java.util.List;

/**
 * 栏目列表 (News/CommonColumn): the columns of the home tabs.
 */
public class YwhzColumnListBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One column of the home tabs; showType 5 opens url as a web page.
     */
    public static class DataBean implements Serializable {

        private int columnId;
        private String name;
        private int showType;
        private String url;

        public int getColumnId() {
            return columnId;
        }

        public String getName() {
            return name;
        }

        public int getShowType() {
            return showType;
        }

        public String getUrl() {
            return url;
        }
    }
}
