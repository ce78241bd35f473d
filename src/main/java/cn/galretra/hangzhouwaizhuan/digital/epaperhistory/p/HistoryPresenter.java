/*
 * Fetches the e-paper list through the shared EpaperService and forwards each callback to the
 * attached view: loading on start, the response on success, a generic error on failure. Every
 * callback checks the view for null, so results that arrive after detachView are dropped.
 */
package cn.galretra.hangzhouwaizhuan.digital.epaperhistory.p;

import cn.galretra.hangzhouwaizhuan.digital.epaperhistory.bean.EPaperResponse;
import cn.galretra.hangzhouwaizhuan.digital.epaperhistory.v.IHistoryEpaperView;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.digital.model.EpaperService;

public class HistoryPresenter implements IHistoryPresenter<EPaperResponse> {

    private IHistoryEpaperView<EPaperResponse> view;


    @Override
    public void start() {
        EpaperService.getInstance().getEpaperList(new CallBackListener<EPaperResponse>() {
            @Override
            public void onStart() {
                if (view!=null)
                    view.setLoading(true);
            }

            @Override
            public void onSuccess(EPaperResponse data) {
                if (view!=null) {
                    view.setLoading(false);
                    view.setView(data);
                }
            }

            @Override
            public void onFail(EPaperResponse msg) {
                if (view!=null) {
                    view.setLoading(false);
                    // The failure payload is not passed on; the view gets a Throwable with no
                    // message.
                    view.showError(new Throwable());
                }
            }
        });

    }

    @Override
    public void setView(IHistoryEpaperView<EPaperResponse> view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
