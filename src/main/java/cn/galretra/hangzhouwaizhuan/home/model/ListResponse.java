package cn.galretra.hangzhouwaizhuan.home.model;

import cn.galretra.hangzhouwaizhuan.bean.NewColumn;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 政务专栏列表: each entry is one sub-column (column) with its latest articles (list).
 */
public class ListResponse implements Serializable {

    public ArrayList<ColumnList> list;

    public static class ColumnList implements Serializable {

        public NewColumn column;
        public ArrayList<ListArticles> list;
    }

    /**
     * One article of a sub-column. The list turns it into a map field by field (MapUtils), so the
     * numbers come first.
     */
    public static class ListArticles implements Serializable {

        public int fileID;
        public int articleType;
        public int linkID;
        public int columnID;
        public int version;
        public int bigPic;
        public int countClick;
        public int countDiscuss;
        public int countPraise;
        public int discussClosed;
        public String title;
        @SerializedName("abstract")
        public String abstractX;
        public String publishTime;
        public String contentUrl;
        public String pic1;
        public String pic2;
        public String pic3;
        public String tag;
    }
}
