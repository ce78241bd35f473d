package cn.galretra.hangzhouwaizhuan.askbarPlus.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * 我关注的问吧: answer of getMyAskBarPlusFollows.
 */
public class MyAskBarFollowsBean implements Serializable {

    private boolean success;
    private List<ListEntity> list;

    /**
     * Gson returns null for null or empty input; malformed JSON throws JsonSyntaxException.
     */
    public static MyAskBarFollowsBean objectFromData(String str) {

        return new Gson().fromJson(str, MyAskBarFollowsBean.class);
    }

    public boolean isSuccess() {
        return success;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public static class ListEntity implements Serializable {

        private int aid;
        private String title;
        private String imgUrl;
        private String beginTime;
        private String endTime;
        private String authorName;
        private String authorDesc;
        private String authorFace;
        private int isFollow;

        public int getAid() {
            return aid;
        }

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getAuthorDesc() {
            return authorDesc;
        }

        public String getAuthorFace() {
            return authorFace;
        }

        public int getIsFollow() {
            return isFollow;
        }
    }
}
