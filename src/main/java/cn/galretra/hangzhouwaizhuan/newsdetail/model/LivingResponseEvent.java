/*
 * Event carrying a live stream's state and display data. publish starts at 1, liveStatus at -1 and
 * isRefresh at false. toString omits those three fields and prints the title, header image, flag,
 * stream and article info.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.model;

import cn.galretra.hangzhouwaizhuan.newsdetail.bean.LivingResponse;

public class LivingResponseEvent {

    public int publish = 1;

    public int liveStatus = -1;

    public boolean isRefresh = false;


    public String liveTitle;
    public String headerImgUrl;

    public int flag;
    public LivingResponse.MainEntity.LiveStream liveStream;
    public LivingResponse.MainEntity.ArticleInfo articleInfo;


    @Override
    public String toString() {
        return "LivingResponseEvent{" +
                "liveTitle='" + liveTitle + '\'' +
                ", headerImgUrl='" + headerImgUrl + '\'' +
                ", flag=" + flag +
                ", liveStream=" + liveStream +
                ", articleInfo=" + articleInfo +
                '}';
    }
}
