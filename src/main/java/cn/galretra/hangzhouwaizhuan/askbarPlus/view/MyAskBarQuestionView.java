/*
 * Single callback through which the question list fragment receives each page of results.
 */
package cn.galretra.hangzhouwaizhuan.askbarPlus.view;

import cn.galretra.hangzhouwaizhuan.askbarPlus.bean.MyAskBarQuestionBean;

import java.util.List;

public interface MyAskBarQuestionView {
    void getMyAskBarQuestionList(List<MyAskBarQuestionBean.ListEntity> data);
}
