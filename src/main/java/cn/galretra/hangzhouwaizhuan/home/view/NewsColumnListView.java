/*
 * Contract a presenter drives while loading a column's news list: it hands over first-page and
 * follow-up rows as string maps, paging state and sub-columns, and rows restored from local
 * storage. It also signals the view to begin network loading (optionally silently), toggle the
 * loading indicator, or close the app.
 */
package cn.galretra.hangzhouwaizhuan.home.view;

import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView;

import java.util.ArrayList;
import java.util.HashMap;

public interface NewsColumnListView extends BaseView {
    //获取推荐数据
    public void getNewData(ArrayList<HashMap<String, String>> response);

    //获取后续数据数据
    public void getNextData(ArrayList<HashMap<String, String>> response);

    //获取是否有更多数据的状态以及分页最大值index，准备加载的页pageSize，总数据total
    public void setHasMoretData(boolean hasNextPage, int pageIndex, int pageSize, int total);

    //获取子栏目信息
    public void setSubColumn(ArrayList<NewColumn> columns);

    //本地数据加载后
    public void loadLocalData(ArrayList<HashMap<String, String>> data);

    //进行加载网络数据
    public void startLoadNetData(boolean startLoad, boolean isSilentLoad);

    //显示菊花出来
    public void showLoading();

    //关闭菊花
    public void hideLoading();

    //退出程序
    void showCloseApp();

}
