/*
 * A single callback delivers a live broadcast detail response to its screen.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.view;

import cn.galretra.hangzhouwaizhuan.newsdetail.bean.LivingResponse;
import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView;

public interface DetailLivingView extends BaseView {

    //获得直播详情数据
    void getLivingData(LivingResponse livingResponse);



}
