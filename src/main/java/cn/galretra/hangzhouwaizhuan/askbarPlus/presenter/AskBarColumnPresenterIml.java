package cn.galretra.hangzhouwaizhuan.askbarPlus.presenter;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.askbarPlus.view.AskBarColumnListView;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.model.AskBarListResponse;
import cn.galretra.hangzhouwaizhuan.home.presenter.AESCrypt;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter;

import com.galvovex.newaircloudCommon.util.Loger;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

/**
 * 问答+栏目列表：type 0 为正在进行的问答，type 1 为往期问答；以及关注/取消关注。
 */
public class AskBarColumnPresenterIml implements Presenter {

    /**
     * 列表类型：正在进行
     */
    private static final int TYPE_CURRENT = 0;
    /**
     * 列表类型：往期
     */
    private static final int TYPE_BEFORE = 1;
    /**
     * 满一页时认为还有更多
     */
    private static final int PAGE_SIZE = 10;

    private AskBarColumnListView askBarColumnListView;
    private Call listCall, beforeListCall, followCall;
    private String key = "YOUR_AES_KEY";

    public AskBarColumnPresenterIml(AskBarColumnListView askBarColumnListView) {
        this.askBarColumnListView = askBarColumnListView;
    }

    @Override
    public void initialized() {

    }

    /**
     * 正在进行的问答
     *
     * @param uid       用户id，未登录为空
     * @param rowNumber 已加载的条数
     * @param lastID    已加载的最后一条问答的aid，首次为0
     */
    public void getAskBarColumnListData(String uid, int rowNumber, int lastID) {
        String url = "getAskBarPlusList?" + ReaderApplication.getInstace().getResources().getString(R.string.sid)
                + "&type=" + TYPE_CURRENT
                + (!StringUtils.isBlank(uid) ? "&uid=" + uid : "")
                + "&lastID=" + lastID + "&rowNumber=" + rowNumber;
        listCall = BaseService.getInstance().simpleGetRequest(url, new AskBarListCallBack(TYPE_CURRENT));
    }

    /**
     * 往期问答
     *
     * @param columnId  栏目id
     * @param lastID    已加载的最后一条往期问答的aid，首次为0
     * @param rowNumber 已加载的往期条数
     */
    public void getAskBarColumnListDataBefore(String columnId, int lastID, int rowNumber) {
        String url = "getAskBarPlusList?" + ReaderApplication.getInstace().getResources().getString(R.string.sid)
                + "&type=" + TYPE_BEFORE
                + (!StringUtils.isBlank(columnId) ? "&cid=" + columnId : "")
                + "&lastID=" + lastID + "&rowNumber=" + rowNumber;
        beforeListCall = BaseService.getInstance().simpleGetRequest(url, new AskBarListCallBack(TYPE_BEFORE));
    }

    private class AskBarListCallBack implements CallBackListener<String> {
        private final int type;

        AskBarListCallBack(int type) {
            this.type = type;
        }

        @Override
        public void onStart() {
            if (askBarColumnListView != null) {
                askBarColumnListView.showLoading();
            }
        }

        @Override
        public void onSuccess(String result) {
            ArrayList<AskBarListResponse.ListEntity> list = null;
            try {
                AskBarListResponse response = AskBarListResponse.objectFromData(result);
                if (response != null) {
                    list = response.getList();
                }
            } catch (Exception e) {
                Loger.i("AskBarColumnPresenterIml", "-getAskBarList-" + e.getMessage());
            }
            if (list == null) {
                list = new ArrayList<>();
            }
            if (askBarColumnListView != null) {
                int lastId = list.size() > 0 ? list.get(list.size() - 1).getAid() : 0;
                askBarColumnListView.setHasMoretData(list.size() >= PAGE_SIZE, lastId, type);
                askBarColumnListView.setAskBarColumnListData(list, type);
                askBarColumnListView.hideLoading();
            }
        }

        @Override
        public void onFail(String result) {
            if (askBarColumnListView != null) {
                askBarColumnListView.hideLoading();
                askBarColumnListView.showError(result);
            }
        }
    }

    /**
     * 关注与取消关注
     *
     * @param uid      用户id
     * @param aid      问答id
     * @param columnID 栏目id
     * @param type     1关注，0取消关注
     */
    public void setAskFollow(String uid, String aid, String columnID, final int type) {
        followCall = BaseService.getInstance().simplePostRequest("submitAskBarPlusFollow?",
                getAskFollowHashMap(uid, aid, columnID, type), new CallBackListener<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (askBarColumnListView != null) {
                            askBarColumnListView.followResult(result, type);
                        }
                    }

                    @Override
                    public void onFail(String result) {
                        if (askBarColumnListView != null) {
                            askBarColumnListView.followResult("", type);
                        }
                    }
                });
    }

    /**
     * sign = AES(key, post_sid + uid + aid)
     */
    private HashMap getAskFollowHashMap(String uid, String aid, String columnID, int type) {
        HashMap hashMap = new HashMap();
        String sid = ReaderApplication.getInstace().getResources().getString(R.string.post_sid);
        hashMap.put("sid", sid);
        hashMap.put("uid", uid);
        hashMap.put("aid", aid);
        hashMap.put("cid", columnID);
        hashMap.put("type", type + "");
        try {
            hashMap.put("sign", AESCrypt.encrypt(key, sid + uid + aid));
        } catch (Exception e) {
            Loger.i("AskBarColumnPresenterIml", "-getAskFollowHashMap-" + e.getMessage());
        }
        return hashMap;
    }

    public void detachView() {
        if (askBarColumnListView != null) {
            askBarColumnListView = null;
        }
        if (listCall != null) {
            listCall.cancel();
        }
        if (beforeListCall != null) {
            beforeListCall.cancel();
        }
        if (followCall != null) {
            followCall.cancel();
        }
    }
}
