/*
 * Asks for an image's info by appending an image-info query to its address and sending a GET
 * through BaseService. On success the body is parsed into OssImageInfoBean and passed to the view
 * with a running count; on failure the view gets null with the count. detachView drops the view
 * and cancels the pending call, so late callbacks notify nothing.
 */
package cn.galretra.hangzhouwaizhuan.common.OssImageInfoCommon;

import android.content.Context;

import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

import retrofit2.Call;

/**
 * oss获取图片信息 数据处理层
 */

public class OssImageInfoPresenterIml {

    private Context context;
    private OssImageInfoView ossImageInfoView;
    /**
     * Only the newest call is kept, so if requests overlap detachView cancels just the last one.
     */
    private Call callOSSImageInfoView;
    /**
     * Static, so it is shared by all instances; it is not reset in this class and counts every
     * finished request, success or failure.
     */
    public static int getNum = 0;

    public OssImageInfoPresenterIml(OssImageInfoView ossImageInfoView) {
        this.ossImageInfoView = ossImageInfoView;
    }

    public void getOssImageInfo(String address) {
        callOSSImageInfoView = BaseService.getInstance().simpleGetRequest(getOssImageInfoUrl(address), new CallBackListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                // Counted before the blank check, so an empty body still advances the count though
                // the view is not told.
                getNum++;
                if (StringUtils.isBlank(result)) {
                    return;
                }
                if (ossImageInfoView != null) {
                    OssImageInfoBean ossImageInfoBean = OssImageInfoBean.objectFromData(result);
                    ossImageInfoView.getOssImageInfo(ossImageInfoBean, getNum);
                }
            }

            @Override
            public void onFail(String result) {
                getNum++;
                if (ossImageInfoView != null) {
                    ossImageInfoView.getOssImageInfo(null, getNum);
                }
            }
        });
    }

    private String getOssImageInfoUrl(String address) {
        return address + "?x-oss-process=image/info";
    }

    /**
     * With the view nulled, any callback that still arrives after cancel skips the view.
     */
    public void detachView() {
        if (ossImageInfoView != null) {
            ossImageInfoView = null;
        }
        if (callOSSImageInfoView != null) {
            callOSSImageInfoView.cancel();
        }
    }


}
