/*
 * Keeps one OSS client for the app's picture uploads, built from settings the news server hands
 * out encrypted. initialized fetches getOSSInfo, reads the reply's info field, decrypts it with
 * AESCrypt and KEY, and parses the result as the upload settings. It then builds the client from
 * their endpoint and access keys, and the singleton stores client and settings for later calls.
 * uploadUserHead needs both, so callers must wait for initialized to report success. It names the
 * object from the upload folder, a random UUID and the file's extension, and reports an address
 * built from picRoot.
 */
package cn.galretra.hangzhouwaizhuan.common;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.core.aliyun.PutObjectUtils;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.model.UploadEnCodingResponse;
import cn.galretra.hangzhouwaizhuan.home.model.UploadParamsResponse;
import cn.galretra.hangzhouwaizhuan.home.presenter.AESCrypt;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.galvovex.newaircloudCommon.util.Loger;

import java.util.UUID;

/**
 * Uploads of the user's pictures (head picture, topic pictures) to OSS. initialized gets the
 * upload settings from the news server (getOSSInfo, AES-encrypted) and makes the OSS client;
 * uploadUserHead then uploads one file and answers its address.
 */
public class UploadOSSService {

    private static final String TAG = "UploadOSSService";
    private static final String API_URL = "https://h5.newsapp.example/api/";
    /** Key of the encrypted upload settings, as in the tip-off upload. */
    private static final String KEY = "YOUR_AES_KEY";

    private static volatile UploadOSSService instance;

    /**
     * Set only by initialized, and nothing in this class clears them; both must be non-null for
     * the early return there and for uploadUserHead.
     */
    private OSS oss;
    private UploadParamsResponse params;

    private UploadOSSService() {
    }

    public static UploadOSSService getInstance() {
        if (instance == null) {
            synchronized (UploadOSSService.class) {
                if (instance == null) {
                    instance = new UploadOSSService();
                }
            }
        }
        return instance;
    }

    /**
     * Makes the OSS client if there is none yet: onSuccess(true) when it is ready, onFail(false)
     * when the settings could not be had.
     */
    public void initialized(final CallBackListener<Boolean> callBackListener) {
        // With a client already made, success is answered at once on the calling thread, without
        // onStart and without a request.
        if (oss != null && params != null) {
            callBackListener.onSuccess(true);
            return;
        }
        String url = API_URL + "getOSSInfo?" + ReaderApplication.getInstace().getResources().getString(R.string.sid);
        BaseService.getInstance().simpleGetRequest(url, new CallBackListener<String>() {
            @Override
            public void onStart() {
                callBackListener.onStart();
            }

            @Override
            public void onSuccess(String result) {
                // A failure in parsing the wrapper, decrypting or parsing the settings leaves
                // response null and ends in onFail(false) below; a blank info field does the same.
                UploadParamsResponse response = null;
                try {
                    UploadEnCodingResponse encoded = UploadEnCodingResponse.objectFromData(result);
                    if (encoded != null && !StringUtils.isBlank(encoded.info)) {
                        response = UploadParamsResponse.objectFromData(AESCrypt.decrypt(KEY, encoded.info));
                    }
                } catch (Exception e) {
                    Loger.e(TAG, TAG + "-initialized-" + e.getMessage());
                }
                // Settings without an endpoint are refused, as the client is built on it.
                if (response == null || StringUtils.isBlank(response.endpoint)) {
                    callBackListener.onFail(false);
                    return;
                }
                try {
                    ClientConfiguration conf = new ClientConfiguration();
                    // 30-second connect and socket timeouts, at most 5 requests at a time and 2
                    // retries for a failed one.
                    conf.setConnectionTimeout(30 * 1000);
                    conf.setSocketTimeout(30 * 1000);
                    conf.setMaxConcurrentRequest(5);
                    conf.setMaxErrorRetry(2);
                    // If the constructor throws, neither field is assigned, so the next call to
                    // initialized asks the server again.
                    oss = new OSSClient(ReaderApplication.getInstace(), response.endpoint,
                            new OSSPlainTextAKSKCredentialProvider(response.accessKeyId, response.accessKeySecret), conf);
                    params = response;
                    callBackListener.onSuccess(true);
                } catch (Exception e) {
                    Loger.e(TAG, TAG + "-initialized-client-" + e.getMessage());
                    callBackListener.onFail(false);
                }
            }

            @Override
            public void onFail(String error) {
                callBackListener.onFail(false);
            }
        });
    }

    /**
     * Uploads the picture at filePath into the upload folder under a new name; onSuccess gets its
     * address (picRoot/key), onFail "" (also when initialized has not succeeded).
     */
    public void uploadUserHead(String filePath, final CallBackListener<String> callBackListener) {
        // A missing client, missing settings or a blank path fails at once, without onStart.
        if (oss == null || params == null || StringUtils.isBlank(filePath)) {
            callBackListener.onFail("");
            return;
        }
        String extension = FileUtils.getFileFormat(filePath);
        // uploadDir is joined as it is, so it carries its own trailing separator; for example,
        // uploadDir "head/" with extension "png" gives "head/" + 32 hex characters + ".png", and a
        // null uploadDir puts the object at the bucket's root.
        final String objectKey = (params.uploadDir == null ? "" : params.uploadDir)
                + UUID.randomUUID().toString().replace("-", "") + (StringUtils.isBlank(extension) ? "" : "." + extension);
        callBackListener.onStart();
        PutObjectUtils.getInstance(oss, params.bucket).asyncPutObjectFromLocalFile(objectKey, filePath,
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The address is picRoot, a slash and the object key, read from the
                        // settings stored at upload time.
                        callBackListener.onSuccess(params.picRoot + "/" + objectKey);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // The client-side error is logged in preference to the service error;
                        // either way the caller receives only an empty string.
                        Loger.e(TAG, TAG + "-uploadUserHead-" + (clientException != null ? clientException.getMessage()
                                : serviceException != null ? serviceException.getRawMessage() : ""));
                        callBackListener.onFail("");
                    }
                }, null);
    }
}
