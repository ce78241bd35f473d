package cn.galretra.hangzhouwaizhuan.digital.epaper.p;

import cn.galretra.hangzhouwaizhuan.digital.epaper.v.IEpaperView;

/**
 * Drives the e-paper screen: start hands the chosen issue and view to the attached view, whose
 * child fragments then load the pages or articles of that issue themselves.
 */
public class EpaperPresenter implements IEpaperPresenter<Object> {

    private IEpaperView<Object> view;

    @Override
    public void start(int flag, String curLayoutIdAndDate) {
        if (view != null) {
            view.setView(curLayoutIdAndDate, flag);
        }
    }

    @Override
    public void setView(IEpaperView<Object> view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
