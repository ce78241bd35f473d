/*
 * Base view that receives a topic's main info response, its discussion list response, and the
 * message and integer code returned by a follow request.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.view;

import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicDetailDiscussListResponse;
import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicDetailMainInfoResponse;
import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView;

public interface DetailTopicPlusView extends BaseView{

    void setTopicDetailBaseInfo(TopicDetailMainInfoResponse response);

    void setTopicDetailDiscussListData(TopicDetailDiscussListResponse response);

    void followResult(String msg, int code);
}
