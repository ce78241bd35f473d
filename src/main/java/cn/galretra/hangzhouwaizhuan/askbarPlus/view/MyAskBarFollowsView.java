/*
 * Single callback that receives the list of followed ask-bar entries.
 */
package cn.galretra.hangzhouwaizhuan.askbarPlus.view;

import cn.galretra.hangzhouwaizhuan.askbarPlus.bean.MyAskBarFollowsBean;

import java.util.List;

/**
 * @功能说明: 我关注的贴吧
 */
public interface MyAskBarFollowsView {
    void getMyAskBarFollowsList(List<MyAskBarFollowsBean.ListEntity> data);
}
