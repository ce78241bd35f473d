/*
 * Single callback that delivers a topic discussion list response to the implementing view.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.view;

import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicDetailDiscussListResponse;

public interface MyTopicDiscussView {

    void getTopicDiscussList(TopicDetailDiscussListResponse response);

}
