/*
 * Loads a page of live-feed entries and sizes their single images before passing the list to the
 * view. The presenter is its own request callback: getLivingDataIml sends the GET and keeps the
 * call in detailCall, and onSuccess parses the reply. Each entry with exactly one non-blank
 * picture starts an image-info lookup, and its callback stores a display width and height computed
 * by initOneImageSize from the screen size given to setSize. The list goes to the view once a
 * lookup callback's type reaches the count of such entries, or at once when there are none, and a
 * cancelled or cleared call stops delivery.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.presenter;

import android.graphics.Point;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.common.OssImageInfoCommon.OssImageInfoBean;
import cn.galretra.hangzhouwaizhuan.common.OssImageInfoCommon.OssImageInfoPresenterIml;
import cn.galretra.hangzhouwaizhuan.common.OssImageInfoCommon.OssImageInfoView;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.LivingResponse;
import cn.galretra.hangzhouwaizhuan.newsdetail.view.DetailLivingView;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter;

import com.galvovex.newaircloudCommon.util.Loger;

import java.util.HashMap;

import retrofit2.Call;

public class DetailLivingPresenterIml implements Presenter, CallBackListener<String> {
    private DetailLivingView detailLivingView;
    private Call detailCall;
    /**
     * Must be set through setSize before a reply arrives, because initOneImageSize reads its x and
     * y.
     */
    private Point size;//整个屏幕的尺寸

    public DetailLivingPresenterIml(DetailLivingView detailLivingView) {
        this.detailLivingView = detailLivingView;
    }

    @Override
    public void initialized() {

    }

    @Override
    public void onStart() {
        if (detailLivingView != null) {
            detailLivingView.showLoading();
        }
    }

    @Override
    public void onSuccess(String result) {
        Loger.e("DetailLivingResult", result);
        if (detailLivingView != null) {
            if (!StringUtils.isBlank(result)) {
                LivingResponse livingResponse = LivingResponse.objectFromData(result);
                if (livingResponse.isSuccess()) {
                    // A call that was cancelled by detachView or never started stops here, so
                    // nothing is delivered.
                    if (detailCall != null && !detailCall.isCanceled()) {
                        // The first pass counts entries with exactly one non-blank picture; only
                        // those get a size lookup.
                        int getPicNum = 0;
                        if (livingResponse != null && livingResponse.getList().size() > 0) {
                            for (LivingResponse.MainEntity mainEntity : livingResponse.getList()) {
                                //需要改变图片的宽度和高度

                                if (mainEntity != null
                                        && mainEntity.getAttachments() != null
                                        && mainEntity.getAttachments().getPics() != null
                                        && mainEntity.getAttachments().getPics().size() == 1
                                        && !StringUtils.isBlank(mainEntity.getAttachments().getPics().get(0))) {

                                    getPicNum++;

                                }
                            }

                            // Resets the shared static counter on OssImageInfoPresenterIml before
                            // the lookups start; it is reset again after delivery.
                            OssImageInfoPresenterIml.getNum = 0;//获得的份数
                            // Copied into an effectively final local so the lookup callbacks can
                            // read it.
                            int finalGetOnePicNum = getPicNum;
                            for (LivingResponse.MainEntity mainEntity : livingResponse.getList()) {
                                //需要改变图片的宽度和高度

                                if (mainEntity != null
                                        && mainEntity.getAttachments() != null
                                        && mainEntity.getAttachments().getPics() != null
                                        && mainEntity.getAttachments().getPics().size() == 1
                                        && !StringUtils.isBlank(mainEntity.getAttachments().getPics().get(0))) {


                                    // One lookup per qualifying entry, keyed by its first picture
                                    // URL; each callback writes into that entry.
                                    new OssImageInfoPresenterIml(new OssImageInfoView() {
                                        @Override
                                        public void getOssImageInfo(OssImageInfoBean ossImageInfoBean, int type) {
                                            //type 是第几个
                                            int getNum = finalGetOnePicNum;
                                            HashMap<String, Integer> map = new HashMap<>();
                                            // Missing image info falls back to "0" sizes, which
                                            // initOneImageSize maps to its default portrait box.
                                            if (ossImageInfoBean != null) {
                                                map = initOneImageSize(ossImageInfoBean.getImageWidth().getValue(), ossImageInfoBean.getImageHeight().getValue());
                                            } else {
                                                map = initOneImageSize("0", "0");
                                            }
                                            mainEntity.getAttachments().setPic1width(map.get("width"));
                                            mainEntity.getAttachments().setPic1height(map.get("height"));

                                            Loger.i("devuser", "width: " + map.get("width") + " height: " + map.get("height"));


                                            // Only a callback whose type is at least the entry
                                            // count delivers the list; earlier ones just set
                                            // sizes. E.g. with 3 qualifying entries, a type of 3
                                            // triggers delivery.
                                            if (type >= getNum) {

                                                // Checked again because the call may have been
                                                // cancelled while the lookups ran.
                                                if (detailCall == null || detailCall.isCanceled()) {
                                                    return;
                                                }

                                                if (detailLivingView != null && livingResponse != null) {
                                                    detailLivingView.getLivingData(livingResponse);

                                                    OssImageInfoPresenterIml.getNum = 0;
                                                }
                                            }


                                        }
                                    }).getOssImageInfo(mainEntity.getAttachments().getPics().get(0));
                                }
                            }

                        }
                        // With no qualifying entries no lookup callback will deliver, so the list
                        // is passed straight away.
                        if (getPicNum == 0) {
                            detailLivingView.getLivingData(livingResponse);
                        }
                    }
                } else {
                    // A reply that reports failure shows its own message as the error.
                    detailLivingView.showError(livingResponse.getMsg());
                }
            }
            // Loading is hidden here, after the lookups start but possibly before the list is
            // delivered.
            detailLivingView.hideLoading();
        }
    }

    @Override
    public void onFail(String error) {
        if (detailLivingView != null) {
            Loger.i("DetailLivingPl", "-DetailLivingPl-onFail-" + error);
            // The view gets the app's network-check string; the failure detail is only logged.
            detailLivingView.showError(ReaderApplication.getInstace().getResources().getString(R.string.base_check_net_error));
            detailLivingView.hideLoading();
        }

    }

    /**
     * Maps an image's pixel size to a display box based on the screen height. Portrait images get
     * a width of a quarter of the height, landscape ones a height of height/3.5, and the aspect
     * ratio is capped at 1.78. E.g. with height 1920, a 400x800 image (ratio 0.5) gives width 480
     * and height 854, and a 1200x800 image (ratio 1.5) gives height 548 and width 822.
     */
    private HashMap<String, Integer> initOneImageSize(String widthStr, String heightStr) {
        int maxWidth = size.x;
        int maxHeight = size.y;


        int originWidth = 0;
        int originHeight = 0;
        // A non-numeric width or height leaves originWidth at 0, which sends the result to the
        // default box below.
        try {
            originWidth = Integer.valueOf(widthStr);
            originHeight = Integer.valueOf(heightStr);
        } catch (Exception e) {
            originWidth = 0;
        }
        double width = 0;//最终宽度
        double height = 0;//最终高度
        if (originWidth > 0 && originHeight > 0) {

            //竖长方形
            float ratio = (float) originWidth / (float) originHeight;
            // Ratios below 0.56 are clamped to a 1:1.78 box; between 0.56 and 1 the real ratio is
            // kept.
            if (ratio > 0 && ratio < 0.56) {
                // maxHeight / 4 is integer division, done before widening to double.
                width = maxHeight / 4;
                height = width * 1.78;
            } else if (ratio >= 0.56 && ratio < 1) {
                width = maxHeight / 4;
                height = width / ((double) ratio);
            } else if (ratio == 1) {
                //正方形
                width = maxHeight / 4;
                height = width;
            } else if (ratio > 1 && ratio <= 1.78) {
                height = (double) maxHeight / 3.5;
                width = height * ratio;
            } else if (ratio > 1.78) {
                height = (double) maxHeight / 3.5;
                width = height * 1.78;
            }
        } else {
            // Unknown or zero sizes use the same box as a very tall image: a quarter of the screen
            // height wide and 1.78 times that high.
            width = maxHeight / 4;
            height = width * 1.78;
        }
        HashMap<String, Integer> map = new HashMap<>();
        map.put("width", (int) width);
        map.put("height", (int) height);
        return map;
    }

    public void getLivingDataIml(String subCid, int lastLiveID, int pageSize, String token, int isDes) {
        // Stores the call so onSuccess and the lookup callbacks can check it for cancellation and
        // detachView can cancel it; this presenter receives the response.
        detailCall = BaseService.getInstance().simpleGetRequest(getLivingDetailUrl(subCid, lastLiveID, pageSize, token, isDes), this);

    }

    /**
     * The sid string goes right after "?", so it must be a whole parameter. token is sent as aid
     * and isDes as isAsc, e.g.
     * getLiveList?<sid>&id=<subCid>&lastFileID=0&rowNumber=20&aid=<token>&isAsc=1.
     */
    private String getLivingDetailUrl(String subCid, int lastLiveID, int pageSize, String token, int isDes) {
        StringBuffer livingDetailUrlSB = new StringBuffer();
        livingDetailUrlSB.append("https://h5.newsplatform.example/api/getLiveList?")
                .append(ReaderApplication.getInstace().getResources().getString(R.string.sid))
                .append("&id=")
                .append(subCid)
                .append("&lastFileID=").append(lastLiveID)
                .append("&rowNumber=").append(pageSize)
                .append("&aid=").append(token)
                .append("&isAsc=").append(isDes);
        return livingDetailUrlSB.toString();
    }


    /**
     * Clears the view first so callbacks skip UI work, then cancels the request, which onSuccess
     * and the lookup callbacks also test.
     */
    public void detachView() {
        if (detailLivingView != null) {
            detailLivingView = null;
        }
        if (detailCall != null) {
            detailCall.cancel();
        }
    }

    public void setSize(Point size1) {
        this.size = size1;
    }
}
