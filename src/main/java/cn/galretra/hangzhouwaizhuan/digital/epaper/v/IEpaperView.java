package cn.galretra.hangzhouwaizhuan.digital.epaper.v;

/**
 * The e-paper screen as its presenter sees it; T is the result type given to setView.
 */
public interface IEpaperView<T> {

    void setLoading(boolean isLoading);

    void showError(Throwable throwable);

    /**
     * Shows the result. flag 1 selects the page (layout) view, any other value the article list.
     */
    void setView(T response, int flag);

    /**
     * Reloads the screen for an issue, given as "paperId:date"; "" means the current issue.
     */
    void refreshView(String curLayoutIdAndDate);

    /**
     * true switches to the page (layout) view, false to the article list.
     */
    void swichView(boolean isPaperLayout);
}
