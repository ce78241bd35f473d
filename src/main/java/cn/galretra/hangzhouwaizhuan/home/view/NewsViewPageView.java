/*
 * Callbacks that seed the column pager with the locally stored chosen and full column lists, and
 * separately with the columns not chosen.
 */
package cn.galretra.hangzhouwaizhuan.home.view;

import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView;

import java.util.ArrayList;

public interface NewsViewPageView extends BaseView {

    //初始化栏目信息
    public void initializePageColumns(ArrayList<NewColumn> localChosenColumns,ArrayList<NewColumn> localAllColumns);
    //放入未选中栏目信息
    public void initializeUnChosenColumns(ArrayList<NewColumn> localUnChosenColumns);
}
