/*
 * Callback passing the parsed HomeWxResponse activity data to the home screen.
 */
package cn.galretra.hangzhouwaizhuan.home.view;

import cn.galretra.hangzhouwaizhuan.home.model.HomeWxResponse;

public interface HomeView {
    //gethomeWx活动
    public void getWxActivityData(HomeWxResponse response);
}
