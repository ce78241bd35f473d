/*
 * Callback contract through which the presenter delivers parsed video details, including a
 * possibly null result.
 */
package cn.galretra.hangzhouwaizhuan.videoPlayer.view;

import cn.galretra.hangzhouwaizhuan.videoPlayer.bean.VideoDetailResponse;
import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView;

public interface VideoDetailsView extends BaseView {

    void getVideoDetailsData(VideoDetailResponse videoDetailResponse);
}
