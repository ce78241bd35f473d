/*
 * Base view receiving the message and integer code from a follow request.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.view;

import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView;

public interface TopicFollowView extends BaseView{

    void followResult(String msg, int code);
}
