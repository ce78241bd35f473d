/*
 * Fetches one article's detail by id through the shared ApiYwhz instance and reports to
 * IYwhzNewsDetailView. Success parses result.toString() into a YwhzNewsDetailBean; failure sends a
 * fixed message and drops the error object.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.ui.viewmodel;

import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.util.GsonUtils;
import cn.galretra.hangzhouwaizhuan.ywhz.http.ApiYwhz;
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzNewsDetailBean;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.IYwhzNewsDetailView;

public class YwhzNewsDetailVM {
    private IYwhzNewsDetailView iView;
    private ApiYwhz apiYwhz;

    public YwhzNewsDetailVM(IYwhzNewsDetailView iView) {
        this.iView = iView;
        apiYwhz= ApiYwhz.getInstance();

    }

    public void getNewsArticleDetail(int id){
        apiYwhz.getNewsArticleDetail(id, new CallBackListener() {
            @Override
            public void onSuccess(Object result) {
                // Every success, whatever its content, reaches showNewsDetailSuccessView; no field
                // of the bean is checked here.
                iView.showNewsDetailSuccessView(GsonUtils.string2Object(result.toString(),YwhzNewsDetailBean.class));
            }

            @Override
            public void onFail(Object error) {
                iView.showNewsDetailFaileView("请求新闻详情失败");
            }

            @Override
            public void onStart() {

            }
        });
    }
}
