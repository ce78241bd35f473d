/*
 * Requests a page of articles through the shared ApiYwhz instance, passing type, page and pageSize
 * unchanged, and reports to IYwhzNewsListView. Success becomes a YwhzNewsListBean parsed from
 * result.toString(); failure becomes a fixed message without the error object.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.ui.viewmodel;

import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.util.GsonUtils;
import cn.galretra.hangzhouwaizhuan.ywhz.http.ApiYwhz;
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzNewsListBean;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.IYwhzNewsListView;

public class YwhzNewsListVM {
    private IYwhzNewsListView iView;
    private ApiYwhz apiYwhz;

    public YwhzNewsListVM(IYwhzNewsListView iView) {
        this.iView = iView;
        apiYwhz= ApiYwhz.getInstance();

    }

    /**
     * Paging is left to the caller; YwhzYxFragment, for example, calls this with type 0, page 1
     * and size 1.
     */
    public void getNewsList(int type,int page,int pageSize){
        apiYwhz.getNewsArticleList(type, page ,pageSize,new CallBackListener() {
            @Override
            public void onSuccess(Object result) {
                iView.showNewsListSuccessView(GsonUtils.string2Object(result.toString(),YwhzNewsListBean.class));
            }

            @Override
            public void onFail(Object error) {
                iView.showNewsListFaileView("请求新闻列表失败");
            }

            @Override
            public void onStart() {

            }
        });
    }
}
