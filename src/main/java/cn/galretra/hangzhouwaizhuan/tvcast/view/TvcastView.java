/*
 * Declares the callbacks a screen implements to show TV programme data: an empty state, a list of
 * programme entries, or a list of channels.
 */
package cn.galretra.hangzhouwaizhuan.tvcast.view;

import cn.galretra.hangzhouwaizhuan.tvcast.bean.TvcastProgrammeBean;
import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface TvcastView extends BaseView {
    //空数据
    void emptyData();

    //展示 列表数据
    public void initTvcastListData(List<TvcastProgrammeBean.SvaListBean> svaListBeans);

    //展示 频道数据
    public void initTvcastProData(ArrayList<TvcastProgrammeBean> beans);
}
