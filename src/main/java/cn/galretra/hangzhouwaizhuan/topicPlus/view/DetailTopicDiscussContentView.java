/*
 * Single callback that hands the implementing view a loaded topic discussion content response.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.view;

import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicDiscussContentResponse;

public interface DetailTopicDiscussContentView {

    void setTopicDiscussContent(TopicDiscussContentResponse response);
}
