/*
 * Receives the map NewsSpecialPresenterIml builds, keyed parentColumn and columnDataList.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.view;

import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView;

import java.util.HashMap;

public interface DetailSpecialView extends BaseView {

    //获得专栏数据
    void getSpecialData(HashMap<String, String> res);




}
