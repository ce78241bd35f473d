/*
 * Public-field event for the audio service. It carries the same playback flags as
 * AudioMessageEvent, plus a detail-click flag and a string map of the current news item.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.model;

import cn.galretra.hangzhouwaizhuan.newsdetail.bean.NewsDetailResponse;

import java.util.HashMap;

public class AudioServiceMessageEvent {

    public boolean isNext; //是否下一首

    public boolean isStop; //是否点击播放停止

    public boolean isPlaying; //当前是否正在播放

    public boolean isKill; //是否退出音频播放服务

    public String audioUrl;

    public boolean isDetailClick;

    public HashMap<String,String> curNewsDetailInfo;

    public NewsDetailResponse newsDetailResponse;
}
