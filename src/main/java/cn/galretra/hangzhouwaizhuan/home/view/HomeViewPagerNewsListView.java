package cn.galretra.hangzhouwaizhuan.home.view;

import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView;

import java.util.ArrayList;

/**
 * Service栏目服务类下的ViewPager切换
 */

public interface HomeViewPagerNewsListView extends BaseView {
    //获取本地选中栏目信息
    public void getServiceViewPagerColumns(NewColumn defaultColumn, ArrayList<NewColumn> serverChosenColumns);


}
