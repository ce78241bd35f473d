package cn.galretra.hangzhouwaizhuan.digital.epaper.p;

import cn.galretra.hangzhouwaizhuan.digital.epaper.v.IEpaperView;

/**
 * Attach a view with setView before start. detachView stops later results from reaching it.
 */
public interface IEpaperPresenter<T> {

    /**
     * @param flag               1 for the page (layout) view, any other value for the article list
     * @param curLayoutIdAndDate the issue as "paperId:date"; "" for the current issue
     */
    void start(int flag, String curLayoutIdAndDate);

    void setView(IEpaperView<T> view);

    void detachView();
}
