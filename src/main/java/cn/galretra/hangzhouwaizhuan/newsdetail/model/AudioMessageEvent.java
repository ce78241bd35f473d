/*
 * Plain event describing an audio command or state: next, stop, playing, kill or completion. It
 * also carries the audio URL and the news detail it belongs to, and toString lists the fields for
 * logging.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.model;

import cn.galretra.hangzhouwaizhuan.newsdetail.bean.NewsDetailResponse;

public class AudioMessageEvent {

    public boolean isNext; //是否下一首

    public boolean isStop; //是否点击播放停止

    public boolean isPlaying; //当前是否正在播放

    public boolean isKill; //是否退出音频播放服务

    public boolean isNewDetail;//判断是新闻详情音频，专辑点击音频,服务音频音频

    /**
     * This is the only field that toString leaves out.
     */
    public int aduioArticleColumnID;

    public String audioUrl;

    public NewsDetailResponse newsDetailResponse;

    /**
     * 是否为新闻详情播放播放完成
     */
    public boolean isAudioCompletion;

    @Override
    public String toString() {
        return "AudioMessageEvent{" +
                "isNext=" + isNext +
                ", isStop=" + isStop +
                ", isPlaying=" + isPlaying +
                ", isKill=" + isKill +
                ", audioUrl='" + audioUrl + '\'' +
                ", newsDetailResponse=" + newsDetailResponse +
                ", isNewDetail=" + isNewDetail +
                ", isAudioCompletion=" + isAudioCompletion +
                '}';
    }
}
