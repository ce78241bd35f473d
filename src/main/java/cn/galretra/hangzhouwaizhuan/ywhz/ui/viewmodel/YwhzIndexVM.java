/*
 * Loads the home index data, and for a given id the recommended article list, both through the
 * shared ApiYwhz instance. Each call parses result.toString() with GsonUtils into its own bean and
 * hands it to the matching success method on IYwhzIndexView. On failure it sends a fixed message
 * to the matching failure method.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.ui.viewmodel;

import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.util.GsonUtils;
import cn.galretra.hangzhouwaizhuan.ywhz.http.ApiYwhz;
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean;
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzRecommendListBean;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.IYwhzIndexView;

public class YwhzIndexVM {
    private IYwhzIndexView iView;
    private ApiYwhz apiYwhz;

    public YwhzIndexVM(IYwhzIndexView iView) {
        this.iView = iView;
        apiYwhz= ApiYwhz.getInstance();

    }

    public void getNewsHomeIndexData(){
        apiYwhz.getNewsHomeIndexData(new CallBackListener() {
            @Override
            public void onSuccess(Object result) {
                iView.showIndexDataSuccessView(GsonUtils.string2Object(result.toString(),YwhzIndexListBean.class));
            }

            @Override
            public void onFail(Object error) {
                iView.showIndexDataFaileView("请求新闻详情失败");
            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * The id is passed unchanged to ApiYwhz; onFail forwards only the fixed text, not the error
     * object.
     */
    public void getNewsRecommendArticleList(int id){
        apiYwhz.getNewsRecommendArticleList(id, new CallBackListener() {
            @Override
            public void onSuccess(Object result) {//YwhzRecommendListBean
                iView.showRecommendArticleListSuccessView(GsonUtils.string2Object(result.toString(),YwhzRecommendListBean.class));
            }

            @Override
            public void onFail(Object error) {
                iView.showRecommendArticleListFaileView("请求新闻详情失败");
            }

            @Override
            public void onStart() {

            }
        });
    }
}
