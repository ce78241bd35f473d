/*
 * Holds one programme entry of a TV column and its list of video items, built from JSON with Gson
 * and passed between Android components through a Parcel. Gson fills fields by matching JSON keys
 * to field names, so an unknown key is ignored and a missing key leaves the field at 0 or null.
 * The outer bean parcels its scalar fields and then its nested list, whose items parcel themselves
 * through the nested class's CREATOR. Reading and writing must walk the fields in exactly the same
 * order.
 */
package cn.galretra.hangzhouwaizhuan.tvcast.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * @Package cn.galretra.hangzhouwaizhuan.tvcast.bean
 * @ClassName: TvcastProgrammeBean
 * @Description: 预告片集合
 */

public class TvcastProgrammeBean implements Parcelable {

    private String publishTime;
    private String editor;
    private int articleType;
    private int fileId;
    private String status;
    private int columnID;
    private String svaTime;
    /**
     * Nested items: in JSON an array under the key svaList, and in a Parcel always written last,
     * after every scalar field.
     */
    private List<SvaListBean> svaList;


    /**
     * @param source
     * @return
     * 将数据转换为实体
     */
    public static TvcastProgrammeBean objectFromData(String source){
        // Parses one JSON object into a bean; Gson returns null for null input and throws
        // JsonSyntaxException on malformed text, which the caller must handle.
        return new Gson().fromJson(source,TvcastProgrammeBean.class);
    }

    /**
     * @param jsonString 集合
     * @return
     * 将数据转换为实体集合
     */
    public static ArrayList<TvcastProgrammeBean> objectFromData2(String jsonString){
        // The anonymous TypeToken subclass keeps the generic element type at run time, so Gson
        // builds TvcastProgrammeBean items instead of generic maps. The input must be a JSON
        // array: for example [{"fileId":1,"svaList":[]}] gives a list of one bean with an empty
        // svaList.
        Type listType = new TypeToken<ArrayList<TvcastProgrammeBean>>(){}.getType();
        return new Gson().fromJson(jsonString,listType);
    }

    /**
     * Reads fields in the order writeToParcel writes them, fileId first rather than in declaration
     * order; moving one read without the matching write shifts every later value. A null list
     * written by writeTypedList comes back as null.
     */
    protected TvcastProgrammeBean(Parcel in) {
        fileId = in.readInt();
        publishTime = in.readString();
        editor = in.readString();
        articleType = in.readInt();
        status = in.readString();
        columnID = in.readInt();
        svaTime = in.readString();
        svaList = in.createTypedArrayList(SvaListBean.CREATOR);
    }


    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getColumnID() {
        return columnID;
    }

    public void setColumnID(int columnID) {
        this.columnID = columnID;
    }

    public String getSvaTime() {
        return svaTime;
    }

    public void setSvaTime(String svaTime) {
        this.svaTime = svaTime;
    }

    public List<SvaListBean> getSvaList() {
        return svaList;
    }

    public void setSvaList(List<SvaListBean> svaList) {
        this.svaList = svaList;
    }



    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes through the getters in the fixed order the Parcel constructor reads back, with
        // the nested list last as a size-prefixed typed list.
        dest.writeInt(getFileId());
        dest.writeString(getPublishTime());
        dest.writeString(getEditor());
        dest.writeInt(getArticleType());
        dest.writeString(getStatus());
        dest.writeInt(getColumnID());
        dest.writeString(getSvaTime());
        dest.writeTypedList(getSvaList());
    }

    /**
     * Required by Parcelable so Android can rebuild beans, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<TvcastProgrammeBean> CREATOR = new Parcelable.Creator<TvcastProgrammeBean>() {
        @Override
        public TvcastProgrammeBean createFromParcel(Parcel source) {
            return new TvcastProgrammeBean(source);
        }

        @Override
        public TvcastProgrammeBean[] newArray(int size) {
            return new TvcastProgrammeBean[size];
        }
    };


    /**
     * One video item of a programme, with its own JSON list parser and Parcel support; its Parcel
     * order is fileId, linkId, title, startTime, type, svaAddress, publishUrl, touchUrl, poster,
     * author, createTime.
     */
    public static class SvaListBean implements Parcelable {

        /**
         * Public no-arg constructor, so an item can be made empty and filled through the setters;
         * Gson also uses it when deserialising.
         */
        public SvaListBean(){}

        private int fileId;
        private int linkId;
        private String title;
        private String startTime;
        private int type;
        private String svaAddress;
        private String publishUrl;
        private String touchUrl;
        private String poster;
        private String author;
        private String createTime;

        /**
         * 转换json数据
         * @param jsonStr
         * @return
         */
        public static ArrayList<SvaListBean> arrayTvcastListBeanFromData(String jsonStr){
            // Same TypeToken approach as the outer list parser, for a JSON array of items; an
            // empty array [] gives an empty list, which the presenter reports as empty data.
            Type listType = new TypeToken<ArrayList<SvaListBean>>(){}.getType();
            return new Gson().fromJson(jsonStr,listType);
        }

        /**
         * Must mirror writeToParcel field for field: the three ints and eight strings are read
         * back in written order.
         */
        protected SvaListBean(Parcel in) {
            fileId = in.readInt();
            linkId = in.readInt();
            title = in.readString();
            startTime = in.readString();
            type = in.readInt();
            svaAddress = in.readString();
            publishUrl = in.readString();
            touchUrl = in.readString();
            poster = in.readString();
            author = in.readString();
            createTime = in.readString();
        }

        /**
         * Used by the outer bean's createTypedArrayList to rebuild each list element.
         */
        public static final Creator<SvaListBean> CREATOR = new Creator<SvaListBean>() {
            @Override
            public SvaListBean createFromParcel(Parcel in) {
                return new SvaListBean(in);
            }

            @Override
            public SvaListBean[] newArray(int size) {
                return new SvaListBean[size];
            }
        };

        public int getFileId() {
            return fileId;
        }

        public void setFileId(int fileId) {
            this.fileId = fileId;
        }

        public int getLinkId() {
            return linkId;
        }

        public void setLinkId(int linkId) {
            this.linkId = linkId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getSvaAddress() {
            return svaAddress;
        }

        public void setSvaAddress(String svaAddress) {
            this.svaAddress = svaAddress;
        }

        public String getPublishUrl() {
            return publishUrl;
        }

        public void setPublishUrl(String publishUrl) {
            this.publishUrl = publishUrl;
        }

        public String getTouchUrl() {
            return touchUrl;
        }

        public void setTouchUrl(String touchUrl) {
            this.touchUrl = touchUrl;
        }

        public String getPoster() {
            return poster;
        }

        public void setPoster(String poster) {
            this.poster = poster;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the contract with the Parcel constructor above; a new field must be
            // added at the same position in both.
            dest.writeInt(getFileId());
            dest.writeInt(getLinkId());
            dest.writeString(getTitle());
            dest.writeString(getStartTime());
            dest.writeInt(getType());
            dest.writeString(getSvaAddress());
            dest.writeString(getPublishUrl());
            dest.writeString(getTouchUrl());
            dest.writeString(getPoster());
            dest.writeString(getAuthor());
            dest.writeString(getCreateTime());
        }
    }
}
