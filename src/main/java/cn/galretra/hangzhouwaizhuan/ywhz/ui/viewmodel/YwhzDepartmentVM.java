/*
 * Requests the sub-columns of a column through the shared ApiYwhz instance and forwards the
 * outcome to the view. On success the result's string form is parsed by GsonUtils into a
 * YwhzSubColumnListBean; on failure a fixed message is shown and the error object is dropped.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.ui.viewmodel;

import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.util.GsonUtils;
import cn.galretra.hangzhouwaizhuan.ywhz.http.ApiYwhz;
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzSubColumnListBean;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.IYwhzDepartmentView;

public class YwhzDepartmentVM {
    private IYwhzDepartmentView iView;
    private ApiYwhz apiYwhz;

    public YwhzDepartmentVM(IYwhzDepartmentView iView) {
        this.iView = iView;
        apiYwhz= ApiYwhz.getInstance();

    }

    public void getNewsSubColumnList(int columnId){
        apiYwhz.getNewsSubColumnList(columnId, new CallBackListener() {
            @Override
            public void onSuccess(Object result) {
                // result must be non-null and its toString must be JSON for the bean, since it is
                // passed straight to string2Object.
                iView.showNewsSubColumnListSuccessView(GsonUtils.string2Object(result.toString(), YwhzSubColumnListBean.class));
            }

            @Override
            public void onFail(Object error) {
                iView.showNewsSubColumnListFaileView("请求栏目失败");
            }

            @Override
            public void onStart() {

            }
        });
    }
}
