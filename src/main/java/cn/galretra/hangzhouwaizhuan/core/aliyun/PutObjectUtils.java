package cn.galretra.hangzhouwaizhuan.core.aliyun;

import cn.galretra.hangzhouwaizhuan.util.FileTypeUtil;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Simple (one-request) uploads of local files to a bucket of OSS.
 */
public class PutObjectUtils {

    private final OSS oss;
    private final String bucket;

    private PutObjectUtils(OSS oss, String bucket) {
        this.oss = oss;
        this.bucket = bucket;
    }

    /**
     * An uploader to bucket through the client oss.
     */
    public static PutObjectUtils getInstance(OSS oss, String bucket) {
        return new PutObjectUtils(oss, bucket);
    }

    /**
     * Uploads the file at localFile as objectKey, with the file's MIME type; the callbacks hear
     * the progress (may be null) and the result on the SDK's thread.
     */
    public OSSAsyncTask<PutObjectResult> asyncPutObjectFromLocalFile(String objectKey, String localFile,
                                                                     OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback,
                                                                     OSSProgressCallback<PutObjectRequest> progressCallback) {
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType(FileTypeUtil.getMIMETypeFromUrl(localFile));
        PutObjectRequest request = new PutObjectRequest(bucket, objectKey, localFile, metadata);
        if (progressCallback != null) {
            request.setProgressCallback(progressCallback);
        }
        return oss.asyncPutObject(request, callback);
    }
}
