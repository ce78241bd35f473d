/*
 * Base view receiving a topic list bean, and separately a has-more flag with a next count
 * alongside a bean.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.view;

import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicListBean;
import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView;

public interface TopicColumnListView extends BaseView{

    void getTopicColumnListData(TopicListBean bean);

    void setHasMoretData(boolean hasmore, int nextCount, TopicListBean bean);
}
