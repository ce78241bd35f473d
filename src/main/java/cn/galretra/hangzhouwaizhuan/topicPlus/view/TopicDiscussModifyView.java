/*
 * Base view with one no-argument callback signalling that a topic discussion was modified.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.view;

import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView;

public interface TopicDiscussModifyView extends BaseView {

    void modifyTopicDiscuss();
}
