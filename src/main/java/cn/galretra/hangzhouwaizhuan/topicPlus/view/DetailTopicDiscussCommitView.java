/*
 * Single callback signalling that a topic discussion was committed successfully.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.view;

public interface DetailTopicDiscussCommitView {
    void commitTopicDiscussSucess();
}
