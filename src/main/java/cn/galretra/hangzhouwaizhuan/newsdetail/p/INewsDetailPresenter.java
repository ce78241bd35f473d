/*
 * Contract for a news-detail presenter that starts loading, attaches a view and detaches it.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.p;

import cn.galretra.hangzhouwaizhuan.newsdetail.v.INewsDetailView;

public interface INewsDetailPresenter<T> {

    void start();

    void setView(INewsDetailView<T> newsDetailView);

    void detachView();
}
