/*
 * Loads a catalog's topic list in pages, each page keyed by the last topic ID already seen.
 * getTopicColumnListData builds a GET URL with row count, lastID, catalogID and an optional uid.
 * On success it parses a TopicListBean, tells the view whether more pages exist and which ID to
 * continue from, and then passes the list on. Loading is shown at start and hidden on every
 * completion path. detachView drops the view and cancels the single tracked call.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.presenter;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicListBean;
import cn.galretra.hangzhouwaizhuan.topicPlus.view.TopicColumnListView;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter;

import com.galvovex.newaircloudCommon.util.Loger;

import retrofit2.Call;

public class TopicColumnPresenterIml implements Presenter {

    private TopicColumnListView topicColumnListView;
    private Call call;

    public TopicColumnPresenterIml(TopicColumnListView topicColumnListView) {
        this.topicColumnListView = topicColumnListView;
    }

    @Override
    public void initialized() {

    }

    /**
     * uid must be non-null because the URL builder calls trim on it.
     */
    public void getTopicColumnListData(String uid, final int rowNumber, final int lastID, final int catalogID) {
        call = BaseService.getInstance().simpleGetRequest
                (getTopicColumnListUrl(uid, rowNumber, lastID, catalogID), new CallBackListener<String>() {
                    @Override
                    public void onStart() {
                        topicColumnListView.showLoading();
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (!StringUtils.isBlank(result)) {
                            TopicListBean response = TopicListBean.objectFromData(result);
                            if (response != null && response.getList() != null && response.getList().size() > 0) {
                                // More data is assumed when a page holds at least 10 items,
                                // whatever rowNumber asked for; a page of 10 ending in topic 57
                                // yields (true, 57), and 57 becomes the next lastID.
                                topicColumnListView.setHasMoretData(response.getList().size() >= 10, response.getList().get(response.getList().size() - 1).getTopicID(), response);
                                topicColumnListView.getTopicColumnListData(response);
                            } else {
                                // An empty or unparsable list reports no more data with ID 0, and
                                // the view gets null as the list.
                                topicColumnListView.setHasMoretData(false, 0, response);
                                topicColumnListView.getTopicColumnListData(null);
                            }
                        } else {
                            // A blank body sends null data but skips setHasMoretData, so the
                            // paging state stays as it was.
                            topicColumnListView.getTopicColumnListData(null);
                        }
                        topicColumnListView.hideLoading();
                    }

                    @Override
                    public void onFail(String result) {
                        topicColumnListView.getTopicColumnListData(null);
                        topicColumnListView.hideLoading();
                        topicColumnListView.showError(result);
                    }
                });
    }

    /**
     * 获取TopicColumn接口url
     *
     * @param uid       用户uid 没有为空
     * @param rowNumber 获取话题数量
     * @param lastID    话题id
     * @param catalogID
     * @return
     */
    private String getTopicColumnListUrl(String uid, int rowNumber, int lastID, int catalogID) {
        Loger.e("==url==", "https://h5.portal-host.example/api/".replace("api/", "")
                + "topicApi/getTopicList?" + ReaderApplication.getInstace().getResources().getString(R.string.sid) +
                "&rowNumber=" + rowNumber +
                "&lastID=" + lastID +
                (!StringUtils.isBlank(uid.trim()) ? "&uid=" + uid : "") +
                "&catalogID=" + catalogID);
        // A uid that is blank after trimming is left out; otherwise the untrimmed uid is sent.
        // With rowNumber 10, lastID 0, catalogID 3 and no uid the query ends in
        // "&rowNumber=10&lastID=0&catalogID=3".
        return "https://h5.portal-host.example/api/".replace("api/", "")
                + "topicApi/getTopicList?" + ReaderApplication.getInstace().getResources().getString(R.string.sid) +
                "&rowNumber=" + rowNumber +
                "&lastID=" + lastID +
                (!StringUtils.isBlank(uid.trim()) ? "&uid=" + uid : "") +
                "&catalogID=" + catalogID;
    }

    /**
     * Cancels the stored call and drops the view; the call field itself is not cleared.
     */
    public void detachView() {
        if (topicColumnListView != null) {
            topicColumnListView = null;
        }

        if (call != null) {
            call.cancel();
        }
    }
}
