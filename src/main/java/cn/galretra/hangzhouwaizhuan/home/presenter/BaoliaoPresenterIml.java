/*
 * Fetches object-storage upload settings, uploads a tip-off's local image or video files to the
 * storage bucket, then signs and posts the tip-off, reporting each stage to the
 * HomeBaoliaoFragment. initialized must run first: it loads cached or freshly decrypted settings
 * into static fields and builds the OSS client that submitBaoliao and uploadVideoInfo use. Both
 * upload methods count finished uploads in the shared picNum and call commitBaoliaoInfo once all
 * have finished. commitBaoliaoInfo fetches an app token, signs the message with it and enqueues
 * the POST. A successful settings request also triggers the marquee text request.
 */
package cn.galretra.hangzhouwaizhuan.home.presenter;

import android.content.res.Resources;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.common.TokenUtils;
import cn.galretra.hangzhouwaizhuan.common.WebViewUtils;
import cn.galretra.hangzhouwaizhuan.common.reminder.ReminderProgressUtils;
import cn.galretra.hangzhouwaizhuan.core.aliyun.PutObjectUtils;
import cn.galretra.hangzhouwaizhuan.core.aliyun.ResumableUploadUtils;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.core.network.api.ApiGenerator;
import cn.galretra.hangzhouwaizhuan.core.network.api.BaseApiInterface;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.digital.utils.JsonUtils;
import cn.galretra.hangzhouwaizhuan.home.model.BaoliaoPostBean;
import cn.galretra.hangzhouwaizhuan.home.model.BaoliaoResponse;
import cn.galretra.hangzhouwaizhuan.home.model.UploadEnCodingResponse;
import cn.galretra.hangzhouwaizhuan.home.model.UploadParamsResponse;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeBaoliaoFragment;
import cn.galretra.hangzhouwaizhuan.util.FileTypeUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaoliaoPresenterIml implements Presenter {

    private BaseApiInterface baseApiInterface;
    /**
     * AES key that decrypts the settings payload; it is also part of the cache key, so a different
     * key value reads and writes a different cache entry.
     */
    private String key = "YOUR_AES_KEY";

    /**
     * Decrypted upload settings, read from the cache or parsed from the server reply;
     * uploadParamsResponse1 holds the reply before decryption.
     */
    private UploadParamsResponse uploadParamsResponse;
    private UploadEnCodingResponse uploadParamsResponse1;

    private OSS oss;

    /**
     * Completed uploads for the submission in progress; each upload method resets it to 0 and
     * compares it with the file count to decide when to commit.
     */
    private int picNum = 0;//已上传文件数量
    /**
     * These settings are static, so every presenter instance shares the values last copied in by
     * initUploadParams.
     */
    private static String accessKeyId="";
    private static String accessKeySecret="";
    private static String mBucket="";
    private static String uploadDir="";
    private static String uploadFileSub="";
    private static String webRoot="";
    private static String picRoot="";
    private static String endpoint="";//地址
    private static final String uploadFilePath = "";//地址

    private HomeBaoliaoFragment baoliaoView;

    private ACache mCache;
    /**
     * Kept so the response callbacks can check whether the submit call was cancelled before
     * touching the view.
     */
    private Call SubmitCall;



    /**
     * The cache is opened on the application context rather than on the fragment.
     */
    public BaoliaoPresenterIml(HomeBaoliaoFragment baoliaoView) {
        this.baoliaoView = baoliaoView;
        mCache = ACache.get(ReaderApplication.applicationContext);
    }

    /**
     * If cached settings exist, the OSS client is built from them at once and the network reply
     * only refreshes the cache. Otherwise the client is built from the reply, and a failed request
     * shows the error layout.
     */
    @Override
    public void initialized() {
        uploadParamsResponse = (UploadParamsResponse) mCache.getAsObject("baoliao_cache_"+key);
        // A one-element array because the anonymous callback needs a final value; its content is
        // copied into finalIsCall, which the callback reads.
        final boolean[] isCall = {false};

        if (uploadParamsResponse != null) {
            initUploadParams(uploadParamsResponse);
            isCall[0] = true;
        }

        final boolean finalIsCall = isCall[0];

        BaseService.getInstance().simpleGetRequest(getUrl(), new CallBackListener<String>() {
            @Override
            public void onStart() {
                baoliaoView.setLoadingShow(true);
                baoliaoView.setLayoutErrorShow(false);
            }

            @Override
            public void onSuccess(String result) {
                baoliaoView.setLoadingShow(false);
                baoliaoView.setLayoutErrorShow(false);

                // Anything that is not a non-empty string starting with "{" and ending with "}" is
                // treated as a failure, for example an HTML error page; with cached settings that
                // failure is silent.
                if (result == null || result.length() <= 0 || !result.startsWith("{") || !result.endsWith("}")) {
                    onFail("");
                } else {
                    uploadParamsResponse1 = UploadEnCodingResponse.objectFromData(result);
                    try {
                        if (uploadParamsResponse1!=null){
                            // The reply's info field is AES-decrypted with key into settings JSON.
                            // On any exception the previous settings stay in place and the cache
                            // is not rewritten.
                            String info = AESCrypt.decrypt(key, uploadParamsResponse1.info);
                            uploadParamsResponse = UploadParamsResponse.objectFromData(info);
                            mCache.put("baoliao_cache_"+key, uploadParamsResponse);
                        }
                    } catch (Exception e) {
                        System.out.print(e.toString());
                    }

                    // With cached settings already applied, the fresh values are only stored for
                    // later reads; the live client is not rebuilt.
                    if (!finalIsCall){
                        initUploadParams(uploadParamsResponse);
                    }
                }
                // Runs after both the parse path and the early onFail call, so every reply that
                // reaches onSuccess also requests the marquee text.
                getBaoLiaoMarQueeMsg();
            }

            @Override
            public void onFail(String error) {
                if (!finalIsCall){
                    baoliaoView.setLayoutErrorShow(true);
                    baoliaoView.setLoadingShow(false);
                }
            }
        });
    }


    /**
     * A null argument leaves all settings and the client unchanged. The client gets 30-second
     * connect and socket timeouts, at most 5 concurrent requests and 2 retries, with SDK logging
     * off.
     */
    public void initUploadParams(UploadParamsResponse uploadParamsResponse){
        if (uploadParamsResponse != null) {
            endpoint=uploadParamsResponse.endpoint;
            accessKeyId=uploadParamsResponse.accessKeyId;
            accessKeySecret=uploadParamsResponse.accessKeySecret;
            mBucket=uploadParamsResponse.bucket;
            uploadDir=uploadParamsResponse.uploadDir;
            uploadFileSub=uploadParamsResponse.uploadFile;
            webRoot=uploadParamsResponse.webRoot;
            picRoot=uploadParamsResponse.picRoot;
            try{
                OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(30 * 1000); // 连接超时
                conf.setSocketTimeout(30 * 1000); // socket超时
                conf.setMaxConcurrentRequest(5); // 最大并发请求数
                conf.setMaxErrorRetry(2); // 失败后最大重试次数
                OSSLog.disableLog();
                oss = new OSSClient(ReaderApplication.getInstace(), endpoint, credentialProvider, conf);
            }catch (Exception e){
                // If building the client fails, the fragment's dialog is closed and the
                // upload-failed toast is shown; oss keeps its previous value.
                notifyFail();
            }
        }
    }

    /**
     * Shared failure path for uploads and submission: closes the fragment's dialog if one is open,
     * then shows the upload-failed toast through the application context.
     */
    public void notifyFail(){
        if (baoliaoView.dialog!=null){
            baoliaoView.dialog.cancel();
        }
        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),ReaderApplication.getInstace().getString(R.string.upload_fail));
    }

    /**
     * The sid string resource is appended unchanged after the question mark.
     */
    private String getUrl() {
        Resources resources = ReaderApplication.getInstace().getResources();
        String sid = resources.getString(R.string.sid);
        return "https://h5.example/api/getOSSInfo?" + sid;
    }

    /**
     * 发布爆料
     *
     * @param insertMessage
     * @param baoliaoImageFileMap
     */
    public void submitBaoliao(final BaoliaoPostBean insertMessage, final ArrayList<String> baoliaoImageFileMap, final String mediaType) {
        // No access key id means no settings have been applied yet, so the error layout is shown
        // and nothing is uploaded.
        String accessKeyIds = this.accessKeyId;
        if (accessKeyIds == null || accessKeyIds.length() <= 0) {
            baoliaoView.setLayoutErrorShow(true);
            baoliaoView.setLoadingShow(false);
            return;
        }
        // The counter and attachment lists start fresh on each call, so attachments from an
        // earlier submission are discarded.
        picNum = 0;

        insertMessage.attachmentBean = new BaoliaoPostBean.AttachmentBean();
        insertMessage.attachmentBean.pics = new ArrayList<>();
        insertMessage.attachmentBean.videos = new ArrayList<>();
        insertMessage.attachmentBean.videoPics = new ArrayList<>();

        if (baoliaoImageFileMap != null && baoliaoImageFileMap.size() > 0) {
            try {
                for (int i = 0; i < baoliaoImageFileMap.size(); i++) {
                    String successLocation = baoliaoImageFileMap.get(i);
                    // Paths shorter than 4 characters are skipped and no upload is started for
                    // them.
                    if (successLocation.length()<4){
                        continue;
                    }
                    // The last four characters are taken as the extension, for example
                    // "/sdcard/a.jpg" gives ".jpg".
                    final String dis=successLocation.substring(successLocation.length() - 4, successLocation.length());

                    // Object name is uploadDir + uploadFileSub + "_" + index + extension, so that
                    // file at index 2 becomes uploadDir + uploadFileSub + "_2.jpg"; the index
                    // keeps names within one submission distinct.
                    final String uploadPath=uploadDir+uploadFileSub + "_" + i+dis;

                    PutObjectUtils.getInstance(oss, mBucket).asyncPutObjectFromLocalFile(uploadPath, successLocation, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            try{
                                // Uploads finish in any order, so each list receives addresses in
                                // completion order rather than input order.
                                picNum = picNum + 1;
                                // mediaType "picture" sends every file to pics; otherwise a ".jpg"
                                // extension marks a video cover and any other extension a video.
                                // Every address is picRoot + "/" + object name.
                                if ("picture".equalsIgnoreCase(mediaType)){ //普通图片 上传到对应接口对应字段
                                    insertMessage.attachmentBean.pics.add(picRoot+"/"+uploadPath);
                                }else if(".jpg".equalsIgnoreCase(dis)){ //视频封面图 上传到对应接口对应字段
                                    insertMessage.attachmentBean.videoPics.add(picRoot+"/"+uploadPath);
                                }else{ //视频上传
                                    insertMessage.attachmentBean.videos.add(picRoot+"/"+uploadPath);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            // Commit happens only when the success count equals the input list
                            // size; a failed upload never increments it, so the tip-off is then
                            // not posted.
                            if (picNum == baoliaoImageFileMap.size()) {
                                commitBaoliaoInfo(insertMessage);
                            }
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            // 请求异常
                            if (clientExcepion != null) {
                                // 本地异常如网络异常等
                                clientExcepion.printStackTrace();
                            }
                            // Each failed file triggers its own dialog close and toast.
                            notifyFail();
                        }
                    }, new OSSProgressCallback<PutObjectRequest>() {
                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                            Loger.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                        }
                    });
                }
            } catch (Exception e) {
                notifyFail();
                e.printStackTrace();
            }
        } else {
            // With no files, the tip-off is posted at once with empty attachment lists.
            commitBaoliaoInfo(insertMessage);
        }
    }

    /**
     * 发布爆料（阿里云播放用视频）
     *
     * @param insertMessage
     * @param baoliaoImageFileMap
     */
    public void uploadVideoInfo(final BaoliaoPostBean insertMessage,final ArrayList<String> baoliaoImageFileMap,final String mediaType){
        // Same gate, counter reset and fresh lists as submitBaoliao; this path uses resumable
        // uploads and sets each object's content type.
        String accessKeyIds = this.accessKeyId;
        if (accessKeyIds == null || accessKeyIds.length() <= 0) {
            baoliaoView.setLayoutErrorShow(true);
            baoliaoView.setLoadingShow(false);
            return;
        }
        picNum = 0;
        insertMessage.attachmentBean = new BaoliaoPostBean.AttachmentBean();
        insertMessage.attachmentBean.pics = new ArrayList<>();
        insertMessage.attachmentBean.videos = new ArrayList<>();
        insertMessage.attachmentBean.videoPics = new ArrayList<>();
        if (baoliaoImageFileMap != null && baoliaoImageFileMap.size() > 0) {
            final int fileNum = baoliaoImageFileMap.size();//counted before these uploads start
            try {
                for (int i = 0; i < baoliaoImageFileMap.size(); i++) {
                    String successLocation = baoliaoImageFileMap.get(i);
                    if (successLocation.length()<4){
                        continue;
                    }
                    final String dis=successLocation.substring(successLocation.length() - 4, successLocation.length());
                    // Object names follow the same pattern as in submitBaoliao: uploadDir +
                    // uploadFileSub + "_" + index + last four characters.
                    final String uploadPath=uploadDir+uploadFileSub + "_" + i+dis;
                    Loger.e("successLocation",successLocation);
                    ObjectMetadata meta =new ObjectMetadata();
                    //上传文件的格式（性质）
                    String mIMEType = FileTypeUtil.getMIMETypeFromUrl(successLocation);
                    Loger.i("mIMEType", "video-mIMEType:" + mIMEType);
                    // A blank MIME type leaves the content type unset in the metadata.
                    if (!StringUtils.isBlank(mIMEType)) {
                        meta.setContentType(mIMEType);
                    }
                    // A new uploader is made per file, bound to the shared client, the bucket, the
                    // object name and the local path.
                    ResumableUploadUtils uploadBuilder=new ResumableUploadUtils(oss, mBucket, uploadPath,successLocation);
                    uploadBuilder.resumableUpload("",meta,0,dis,null, new CallBackListener<String>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(String result) {
                            // Only the result string "success" counts as finished; any other
                            // result, and onFail, leave the counter unchanged, so commit is not
                            // reached.
                            if (result.equals("success")){
                                picNum = picNum + 1;
                                if (".jpg".equalsIgnoreCase(dis)){ //视频封面图 上传到对应接口对应字段
                                    String address =picRoot+"/"+uploadPath;
                                    insertMessage.attachmentBean.videoPics.add(address);
                                    Loger.e("successLocation",address);

                                }else{ //视频上传
                                    // Video addresses use webRoot while cover addresses use
                                    // picRoot, whereas submitBaoliao prefixes every address with
                                    // picRoot.
                                    String address =webRoot+"/"+uploadPath;
                                    insertMessage.attachmentBean.videos.add(address);
                                    Loger.e("successLocation",address);
                                }
                                // Compared with fileNum, the list size taken before the uploads
                                // began.
                                if (picNum == fileNum) {
                                    commitBaoliaoInfo(insertMessage);
                                }

                            }
                        }

                        @Override
                        public void onFail(String msg) {
                        }
                    });
                }
            } catch (Exception e) {
                notifyFail();
                e.printStackTrace();
            }
        } else {
            commitBaoliaoInfo(insertMessage);
        }
    }


    /**
     * 提交爆料信息
     *
     * @param insertMessage
     */
    private void commitBaoliaoInfo(final BaoliaoPostBean insertMessage) {

        // The attachment lists are serialized to JSON before signing, because attachment is part
        // of the signed text.
        insertMessage.attachment = JsonUtils.toJson(insertMessage.attachmentBean);

        // The API client is created on the first submit and reused afterwards.
        if (baseApiInterface == null){
            baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        }

        BaseService.getInstance().getAppToken(new CallBackListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(final String token) {
                if (baoliaoView!=null) baoliaoView.showLoading();
                // The map supplies sid, uid, deviceID and source for the message, plus tenant,
                // nonce, timeStamp and version, which are both signed and sent as request
                // arguments.
                HashMap<String,String> requestHeadersAndParams = TokenUtils.getRequestHeadersAndParams();

                insertMessage.sid = requestHeadersAndParams.get("sid");
                insertMessage.userID = requestHeadersAndParams.get("uid");
                insertMessage.deviceID = requestHeadersAndParams.get("deviceID");
                insertMessage.source = requestHeadersAndParams.get("source");

                // Signed text is the plain concatenation of tenant, nonce, timeStamp, version,
                // userID, userName, phone, topic, content, attachment, deviceID and source with no
                // separators; changing the order or adding a field changes the signature.
                String s = requestHeadersAndParams.get("tenant") + requestHeadersAndParams.get("nonce") + requestHeadersAndParams.get("timeStamp") +
                        requestHeadersAndParams.get("version") + insertMessage.userID + insertMessage.userName + insertMessage.phone + insertMessage.topic +
                        insertMessage.content + insertMessage.attachment + requestHeadersAndParams.get("deviceID") + requestHeadersAndParams.get("source");

                String encryp_sign = null;
                try {
                    // The app token is the AES key for the signature; if encryption throws, sign
                    // stays null and the request is still sent.
                    encryp_sign = AESCrypt.encrypt(token, s);
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                }

                insertMessage.sign = encryp_sign;

                // Header values come from the same map entries that went into the signature, sent
                // alongside the target address, the message body and the WebView user agent.
                SubmitCall = baseApiInterface.customPostMethodBean(requestHeadersAndParams.get("tenant"), token, requestHeadersAndParams.get("timeStamp"), requestHeadersAndParams.get("nonce"), requestHeadersAndParams.get("version"), getBaoliaoInfoUrl(), insertMessage, WebViewUtils.getUserAgent());

                SubmitCall.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        if (response.body() == null) {//an HTTP error status comes without a body: the submit failed
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        Loger.e("test55", "onResponse:" +response.body().toString());
                        try{
                            // The body's string form is parsed as JSON and its boolean "success"
                            // decides the outcome; a JSON error is only printed.
                            JSONObject json=new JSONObject(response.body().toString());
                            boolean success=json.getBoolean("success");

                            if(success){
                                // View updates are skipped when the call was cancelled or the
                                // fragment is no longer added, but the progress notification below
                                // is completed regardless.
                                if (!SubmitCall.isCanceled() && baoliaoView!=null && baoliaoView.isAdded()) {
                                    BaoliaoResponse baoliao=new BaoliaoResponse();
                                    baoliao.msg="";
                                    baoliao.success=success;
                                    Gson gson = new Gson();
                                    String jsons = gson.toJson(baoliao);
                                    baoliaoView.submitBaoliaoResilt(jsons);
                                    baoliaoView.hideLoading();
                                }
                                ReminderProgressUtils.getInstance().setNotificationwithProgressBarComplete("提交成功");
                            }else{
                                // On a false success flag the view receives the token string as
                                // its result, then the error text, the dialog close and the toast.
                                if (!SubmitCall.isCanceled() && baoliaoView!=null && baoliaoView.isAdded()) {
                                    baoliaoView.submitBaoliaoResilt(token);
                                    baoliaoView.showError("提交失败");
                                    notifyFail();
                                }
                            }

                        }catch (JSONException e){
                            e.printStackTrace();
                        }



                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        // A cancelled call or a detached fragment reports nothing; otherwise the
                        // handling matches a false success flag.
                        if (!call.isCanceled() && baoliaoView!=null && baoliaoView.isAdded()) {
                            baoliaoView.submitBaoliaoResilt(token);
                            baoliaoView.showError("提交失败");
                            notifyFail();
                        }

                    }
                });


            }

            @Override
            public void onFail(String error) {

                // A token failure passes the error text to the view as both the result and the
                // message.
                if (baoliaoView!=null && baoliaoView.isAdded()) {
                    baoliaoView.submitBaoliaoResilt(error);
                    baoliaoView.showError(error);
                    notifyFail();
                }

            }
        });
    }

    /**
     * Fetches the marquee text for the tip-off page; a failed request or an unusable reply leaves
     * the view untouched.
     */
    public void getBaoLiaoMarQueeMsg() {
        BaseService.getInstance().simpleGetRequest(getBaoLiaoMarQueeUrl(), new CallBackListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                if (!StringUtils.isBlank(result)) {
                    try {
                        JSONObject json = new JSONObject(result);
                        boolean success = json.getBoolean("success");
                        // getString throws when configValue is absent, so such a reply shows
                        // nothing even when success is true.
                        String configValue = json.getString("configValue");
                        if (success) {
                            if (!StringUtils.isBlank(configValue)) {
                                String marQueeMsg = configValue;
                                baoliaoView.getBaoLiaoMarQuee(marQueeMsg);
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFail(String error) {

            }
        });

    }

    /**
     * Appends "getTipOffMsg?" and then the sid resource as-is to the base address.
     */
    private String getBaoLiaoMarQueeUrl() {
        Resources resources = ReaderApplication.getInstace().getResources();
        String sid = resources.getString(R.string.sid);
        StringBuffer sb = new StringBuffer("https://h5.example/api/");
        sb.append("getTipOffMsg?" + sid);
        return sb.toString();
    }



    private Call callImageFile;
    private Call callInfo;

    /**
     * Cancels callImageFile only when it is set and not already cancelled.
     */
    public void detachView() {
        if (callImageFile != null && !callImageFile.isCanceled()) {
            callImageFile.cancel();
        }
    }

    /**
     * Fixed tip-off submit address with no query parameters.
     */
    private String getBaoliaoInfoUrl() {
        StringBuffer buffer = new StringBuffer("https://h5.example/api/tipOffDy?");
        return buffer.toString();
    }

}
