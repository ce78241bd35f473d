package cn.galretra.hangzhouwaizhuan.home.view;

import cn.galretra.hangzhouwaizhuan.home.model.MySourceReplyListResponse;
import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView;

import java.util.ArrayList;

/**
 * 我的爆料回复列表视图
 */

public interface MySourceReplyView extends BaseView {
    //显示我的爆料部分回复列表
    public void getMySourceReplyList(ArrayList<MySourceReplyListResponse> response);
}
