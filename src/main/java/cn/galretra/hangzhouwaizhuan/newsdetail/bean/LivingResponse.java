package cn.galretra.hangzhouwaizhuan.newsdetail.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * 直播: answer of getLiveList. main is the live itself (its article info, stream and status),
 * list the reports posted to it, newest page after lastFileID.
 */
public class LivingResponse implements Serializable {

    private boolean success;
    private String msg;
    private MainEntity main;
    private List<MainEntity> list;

    /**
     * Gson returns null for null or empty input; malformed JSON throws JsonSyntaxException.
     */
    public static LivingResponse objectFromData(String str) {

        return new Gson().fromJson(str, LivingResponse.class);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public MainEntity getMain() {
        return main;
    }

    public List<MainEntity> getList() {
        return list;
    }

    /**
     * One report of the live (or the live's head in main): who posted it, when, its text and
     * attachments.
     */
    public static class MainEntity implements Serializable {

        private int fileID;
        private int userType;
        private String userName;
        public String faceUrl;
        private String publishTime;
        private String content;
        private int liveStatus;
        private AttachmentsEntity attachments;
        private LiveStream liveStream;
        public ArticleInfo articleInfo;

        public int getFileID() {
            return fileID;
        }

        public int getUserType() {
            return userType;
        }

        public String getUserName() {
            return userName;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getContent() {
            return content;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public AttachmentsEntity getAttachments() {
            return attachments;
        }

        public LiveStream getLiveStream() {
            return liveStream;
        }

        public static class AttachmentsEntity implements Serializable {

            private List<String> pics;
            private List<String> videos;
            private List<String> videoPics;
            /** Display size of a single picture, worked out on the client. */
            private int pic1width;
            private int pic1height;

            public List<String> getPics() {
                return pics;
            }

            public List<String> getVideos() {
                return videos;
            }

            public List<String> getVideoPics() {
                return videoPics;
            }

            public int getPic1width() {
                return pic1width;
            }

            public void setPic1width(int pic1width) {
                this.pic1width = pic1width;
            }

            public int getPic1height() {
                return pic1height;
            }

            public void setPic1height(int pic1height) {
                this.pic1height = pic1height;
            }
        }

        /**
         * The live's stream: disabled, playStatus (0/1 未开始, 2 直播, 3 回放) and its addresses.
         */
        public static class LiveStream implements Serializable {

            public boolean disabled;
            public int playStatus;
            public String rtmpUrl;
            public String playbackUrl;

            @Override
            public String toString() {
                return "LiveStream{" +
                        "disabled=" + disabled +
                        ", playStatus=" + playStatus +
                        ", rtmpUrl='" + rtmpUrl + '\'' +
                        ", playbackUrl='" + playbackUrl + '\'' +
                        '}';
            }
        }

        /**
         * The live's article: title, click count, praise (打赏) setting and its start and end time.
         */
        public static class ArticleInfo implements Serializable {

            public String title;
            public int countClick;
            /** 1 = 打赏 on */
            public int praiseStatus;
            public String praiseAmount;
            public String 直播开始时间;
            public String 直播结束时间;

            @Override
            public String toString() {
                return "ArticleInfo{" +
                        "title='" + title + '\'' +
                        ", countClick=" + countClick +
                        ", praiseStatus=" + praiseStatus +
                        ", praiseAmount='" + praiseAmount + '\'' +
                        ", 直播开始时间='" + 直播开始时间 + '\'' +
                        ", 直播结束时间='" + 直播结束时间 + '\'' +
                        '}';
            }
        }
    }
}
