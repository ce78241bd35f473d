/*
 * View contract for epaper history screens: loading, errors, data of type T, refresh, item clicks.
 */
package cn.galretra.hangzhouwaizhuan.digital.epaperhistory.v;

import android.view.View;

public interface IHistoryEpaperView<T> {

    void setLoading(boolean isShow);

    void showError(Throwable e);

    void setView(T data);

    void refreshView();

    void onItemClick(View v, int position);
}
