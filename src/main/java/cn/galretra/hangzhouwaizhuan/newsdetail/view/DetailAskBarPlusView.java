/*
 * Callbacks for an ask-bar activity screen: its base info, its question list, the outcome of a
 * like or unlike with its click flag, and a successful answer submission.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.view;

import cn.galretra.hangzhouwaizhuan.askbarPlus.bean.AskBarPlusMainInfoResponse;
import cn.galretra.hangzhouwaizhuan.askbarPlus.bean.AskBarPlusQuestListResponse;
import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView;

public interface DetailAskBarPlusView extends BaseView {

    /*
    * 获得活动的基本信息
    */
    void getAskBarPlusBaseInfo(AskBarPlusMainInfoResponse response);

    /*
     * 获得活动问题列表
     */
    void getAskBarPlusQuestionListData(AskBarPlusQuestListResponse response);

    /*
     * 点赞和取消点赞回调
     */
    void followResult(String status, int click_flag);

    void commitAnswerSucess();



}
