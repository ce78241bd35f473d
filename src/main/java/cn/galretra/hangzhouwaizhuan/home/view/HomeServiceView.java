/*
 * Callback the service screen implements to receive the column list response used to build its
 * pager.
 */
package cn.galretra.hangzhouwaizhuan.home.view;

import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnsResponse;
import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView;

public interface HomeServiceView extends BaseView {
    //获取服务vp列表
    public void getServiceColumn(ColumnsResponse response);
}
