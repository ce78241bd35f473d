/*
 * Contract for a news detail screen that receives results of type T along with stat counts,
 * errors, toasts, clicks, and loading and content visibility changes.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.v;

import android.view.View;

import cn.galretra.hangzhouwaizhuan.newsdetail.bean.ArticalStatCountBean;

public interface INewsDetailView<T> {
    void showError(boolean hasLoading, Throwable e);

    void refreshView(T result);

    void getArticleStatCount(ArticalStatCountBean articalStatCountBean);

    void showToast(String msg);

    void onItemClick(View view);

    /**
     * 是否显示dialog
     *
     * @param isShow
     */
    void setLoading(boolean isShow);

    void showContentLayout(boolean isShow);
}
