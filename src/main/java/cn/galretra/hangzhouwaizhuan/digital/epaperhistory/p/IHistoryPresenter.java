/*
 * Contract a history view uses to attach itself, start loading and detach.
 */
package cn.galretra.hangzhouwaizhuan.digital.epaperhistory.p;

import cn.galretra.hangzhouwaizhuan.digital.epaperhistory.v.IHistoryEpaperView;

public interface IHistoryPresenter<T> {

    void start();

    void setView(IHistoryEpaperView<T> view);

    void detachView();

}
