/*
 * Runs a keyword search for one page of results through the shared ApiYwhz instance and reports to
 * IYwhzSearchResultView. Success becomes a YwhzSearchResultBean parsed from result.toString();
 * failure becomes a fixed message that drops the error object.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.ui.viewmodel;

import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.util.GsonUtils;
import cn.galretra.hangzhouwaizhuan.ywhz.http.ApiYwhz;
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzSearchResultBean;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.IYwhzSearchResultView;

public class YwhzSearchResultVM {
    private IYwhzSearchResultView iView;
    private ApiYwhz apiYwhz;

    public YwhzSearchResultVM(IYwhzSearchResultView iView) {
        this.iView = iView;
        apiYwhz= ApiYwhz.getInstance();

    }

    /**
     * keyword and page go to ApiYwhz as given; this class keeps no page count, so the caller must
     * pass the next page itself.
     */
    public void getNewsSearch(String keyword,int page){
        apiYwhz.getNewsSearch(keyword, page,new CallBackListener() {
            @Override
            public void onSuccess(Object result) {
                iView.showSearchResultSuccessView(GsonUtils.string2Object(result.toString(),YwhzSearchResultBean.class));
            }

            @Override
            public void onFail(Object error) {
                iView.showSearchResultFaileView("请求新闻列表失败");
            }

            @Override
            public void onStart() {

            }
        });
    }
}
