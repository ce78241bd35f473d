/*
 * Sends a profile change request and reports the outcome through a CallBackListener, as a lazily
 * created singleton that also opens an ACache on the application context. modifyLoginInfo gets its
 * URL from ApiMemberCenter, signals onStart, then enqueues the call asynchronously.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.model;

import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.digital.model.EpaperService;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonnalInfoService {

    private static volatile PersonnalInfoService instance;
    public ACache mCache;

    private PersonnalInfoService() {
        mCache = ACache.get(ReaderApplication.applicationContext);
    }

    public static PersonnalInfoService getInstance() {
        if (instance == null) {
            synchronized (EpaperService.class) {
                if (instance == null) {
                    instance = new PersonnalInfoService();
                }
            }
        }
        return instance;
    }

    /**
     * The raw Callback and HashMap types trigger unchecked warnings, which this annotation
     * silences.
     */
    @SuppressWarnings("unchecked")
    public void  modifyLoginInfo(HashMap parMap, final CallBackListener callBackListener) {

        String url = ApiMemberCenter.getInstance().getModifyLoginUrl();
        // The listener is optional; every callback is guarded by a null check.
        if (callBackListener != null) {
            callBackListener.onStart();
        }

        ApiMemberCenter.getInstance().modifyLoginInfo(url,parMap).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable throwable) {
                if (callBackListener != null) {
                    callBackListener.onFail("");
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Success needs an HTTP 2xx response with a body whose text is non-empty; that
                // text goes to onSuccess. Every other outcome, including network failure, calls
                // onFail with an empty string, so callers get no error detail.
                if (response != null && response.isSuccessful()) {
                    if (response.body() != null && !response.body().toString().equals("")) {
                        if (callBackListener != null) {
                            callBackListener.onSuccess(response.body().toString());
                        }
                    } else if (callBackListener != null) {
                        callBackListener.onFail("");
                    }
                } else {
                    if (callBackListener != null) {
                        callBackListener.onFail("");
                    }
                }
            }
        });


    }

}
