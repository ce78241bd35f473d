/*
 * Fetches live-stream detail for a URL and reports the result through a CallBackListener.
 * getLivingData calls onStart, then enqueues a GET built by ApiNewsDetail. It finishes with
 * exactly one call: onSuccess with the body's toString, or onFail with an empty message.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.model;

import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LivingDetailService {

    private static volatile LivingDetailService instance = null;

    private LivingDetailService() {
    }

    public static LivingDetailService getInstance() {
        if (instance == null) {
            synchronized (NewsDetailService.class) {
                if (instance == null) {
                    instance = new LivingDetailService();
                }
            }
        }
        return instance;
    }

    /**
     * 缓存对象
     */
    public ACache mCache = ACache.get(ReaderApplication.applicationContext);

    /**
     * Returns immediately; the result arrives later in a Retrofit callback. A null listener is
     * allowed, and then the request still runs but its result is dropped.
     */
    public void getLivingData(final String requestUrl, final CallBackListener callBackListener) {
        if (callBackListener != null) {
            callBackListener.onStart();
        }

        ApiNewsDetail.getInstance().getNewsDetail(requestUrl).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx status counts as failure before the body is looked at.
                if (response == null || !response.isSuccessful()) {
                    if (callBackListener != null) {
                        callBackListener.onFail("");
                    }
                    return;
                }

                // A null body also counts as failure, so onSuccess never receives null.
                if (response == null || response.body() == null || response.body().toString() == null) {
                    if (callBackListener != null) {
                        callBackListener.onFail("");
                    }
                    return;
                }

                if (callBackListener != null) {
                    callBackListener.onSuccess(response.body().toString());
                }
            }

            // Network errors and conversion failures end up here, and the listener gets the same
            // empty message as a bad response.
            @Override
            public void onFailure(Call call, Throwable t) {
                if (callBackListener != null) {
                    callBackListener.onFail("");
                }
            }
        });
    }


}
