/*
 * Callback through which the view receives the report submission's raw response string.
 */
package cn.galretra.hangzhouwaizhuan.home.view;

import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView;

public interface BaoliaoView extends BaseView {
    //举报提交结果回调页面接口
    public void submitBaoliaoResilt(String response);
}
