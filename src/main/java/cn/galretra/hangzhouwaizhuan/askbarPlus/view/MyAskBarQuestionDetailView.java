/*
 * Single callback that receives a question item together with its detail data in one call.
 */
package cn.galretra.hangzhouwaizhuan.askbarPlus.view;

import cn.galretra.hangzhouwaizhuan.askbarPlus.bean.AskBarPlusQuestListResponse;
import cn.galretra.hangzhouwaizhuan.askbarPlus.bean.AskBarQuestionDetailBean;

public interface MyAskBarQuestionDetailView {
    void getAskBarPlusQuestionDetail(AskBarPlusQuestListResponse.ListEntity askBarPlusQuestionItem, AskBarQuestionDetailBean askBarQuestionDetailBean);
}
