// Stand-in for the Aliyun player's MediaInfo (com.aliyun.player.nativeclass): what the player knows of the prepared media.
package com.aliyun.player.nativeclass;

/** Nothing is decoded here, so id and cover stay null and the duration 0 (unknown) unless set. */
public class MediaInfo {

    private String videoId;
    private String coverUrl;
    private int duration;

    public String getVideoId() {
        return videoId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
