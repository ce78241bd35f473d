package cn.galretra.hangzhouwaizhuan.home.view;

import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 服务列表获取
 */

public interface HomeServiceNewListView extends BaseView {
    //获取服务列表ids
    public void getServiceColumnsID(NewColumn response);

    //获取服务列表信息
    public void getServiceNewListData(ArrayList<HashMap<String, String>> response);

    //获取是否有下一页数据及当前请求页
    public void isHashNextPager(boolean isHashNextPage,int  pageIndex);
}
