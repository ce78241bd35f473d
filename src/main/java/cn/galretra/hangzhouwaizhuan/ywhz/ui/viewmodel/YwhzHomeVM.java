/*
 * Fetches the top-level column list through the shared ApiYwhz instance. Success turns
 * result.toString() into a YwhzColumnListBean for showColumnListSuccessView; failure sends a fixed
 * message to showColumnListFaileView and ignores the error.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.ui.viewmodel;

import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.util.GsonUtils;
import cn.galretra.hangzhouwaizhuan.ywhz.http.ApiYwhz;
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzColumnListBean;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.IYwhzHomeView;

public class YwhzHomeVM {
    private IYwhzHomeView iView;
    private ApiYwhz apiYwhz;

    public YwhzHomeVM(IYwhzHomeView iView) {
        this.iView = iView;
        apiYwhz= ApiYwhz.getInstance();

    }

    public void getColumnList(){
        apiYwhz.getNewsColumnList(new CallBackListener() {
            @Override
            public void onSuccess(Object result) {
                iView.showColumnListSuccessView(GsonUtils.string2Object(result.toString(),YwhzColumnListBean.class));
            }

            @Override
            public void onFail(Object error) {
                iView.showColumnListFaileView("请求栏目列表失败");
            }

            // onStart does nothing, so showing any loading indicator is left to the view.
            @Override
            public void onStart() {

            }
        });
    }
}
