/*
 * Single callback that hands the implementing view a topic list bean.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.view;

import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicListBean;

public interface MyTopicFollowView {

    void getTopicFollow(TopicListBean tixiListBean);



}
