/*
 * Uploads one local file to a storage bucket in fixed 128 KiB parts through the OSS client and
 * returns the stored object's location. A caller builds an instance with the bucket, object key
 * and file path, either directly or through getInstance, may set metadata, then calls
 * multipartUpload. That method starts the upload, sends each part in file order while collecting
 * part ETags, and completes the upload with that list. Each client call returns its result
 * directly, so all the work runs on the caller's thread.
 */
package cn.galretra.hangzhouwaizhuan.core.aliyun;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PartETag;
import com.alibaba.sdk.android.oss.model.UploadPartRequest;
import com.alibaba.sdk.android.oss.model.UploadPartResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MultipartUploadUtils {

    private OSS oss;
    private String testBucket;
    private String testObject;
    private String uploadFilePath;
    private ObjectMetadata metadata;



    /**
     * Builds a new object on every call and stores it in the static field, replacing any earlier
     * one.
     */
    public static MultipartUploadUtils getInstance(OSS oss,String testBucket,String testObject,String  uploadFilePath){
        instance = new MultipartUploadUtils(oss,  testBucket,  testObject,   uploadFilePath);
        return instance;
    }

    /**
     * Sets only the client and bucket; the object key and file path stay null.
     */
    public MultipartUploadUtils(OSS oss,String testBucket){
        this.oss = oss;
        this.testBucket = testBucket;

    }
    /**
     * The metadata, such as content type, is attached to the initiate request. It stays null
     * unless this is called before multipartUpload.
     */
    public void setIMEType(ObjectMetadata metadata){
        this.metadata= metadata;
    }
    public  MultipartUploadUtils(OSS oss,String testBucket,String testObject,String  uploadFilePath){
        this.oss = oss;
        this.testBucket = testBucket;
        this.testObject= testObject;
        this.uploadFilePath= uploadFilePath;
    }


    /**
     * 分片上传
     * */

    public   String multipartUpload() throws ClientException, ServiceException, IOException {

        /*初始化一个InitiateMultipartUploadRequest*/
        InitiateMultipartUploadRequest initiateMultipartUploadRequest = new InitiateMultipartUploadRequest(testBucket, testObject);
        initiateMultipartUploadRequest.setMetadata(metadata);
        /*初始化MultipartUpload*/
        InitiateMultipartUploadResult initiateMultipartUploadResult;
        // The uploadId returned here ties every later part request and the final complete request
        // to this one upload.
        initiateMultipartUploadResult = oss.initMultipartUpload(initiateMultipartUploadRequest);
        /*获取uploadId*/
        String uploadId = initiateMultipartUploadResult.getUploadId();


        /*
        声明文件及分块list*/

        File file = new File(uploadFilePath);
        // The stream is read in order, so each part takes the next unread bytes of the file.
        FileInputStream fis = new FileInputStream(file);
        try {
        /*获取文件总长度*/
        long fileLength = file.length();
        /*设置分块大小为128 * 1024  byte*/
        int partSize = 128 * 1024  ;
        /*记录总的上传字节数*/
        long uploadFileLength = 0;
        /*分块数*/
        int partNumber = 1;
        // For a 307200-byte file the loop sends parts 1 and 2 of 131072 bytes and part 3 of 45056
        // bytes. For an empty file the loop never runs, and the complete request carries an empty
        // list.
        List<PartETag> partETags = new ArrayList<>();
        /*获取所有分块*/
        while (uploadFileLength < fileLength) {
            /*设置分块大小*/
            int size = (uploadFileLength + partSize > fileLength) ? (int) (fileLength - uploadFileLength) : partSize;
            /*获取分片内容*/
            byte[] bytes = IOUtils.readStreamAsBytesArray(fis, size);
            /*初始化UploadPartRequest*/
            UploadPartRequest uploadPartRequest = new UploadPartRequest(testBucket, testObject, uploadId, partNumber);
            uploadPartRequest.setPartContent(bytes);
            /*上传分块*/
            UploadPartResult uploadPartResult = oss.uploadPart(uploadPartRequest);
            /*将返回的PartETag保存到list中。*/
            partETags.add(new PartETag(partNumber, uploadPartResult.getETag()));
            /*下一个分块的起点*/
            uploadFileLength += size;
            // Part numbers start at 1 and rise by one, matching the order in which the bytes were
            // read.
            partNumber++;
        }




        /*创建CompleteMultipartUploadRequest对象。*/
        CompleteMultipartUploadRequest completeMultipartUploadRequest = new CompleteMultipartUploadRequest(testBucket, testObject, uploadId, partETags);

        /*完成分片*/
        CompleteMultipartUploadResult completeMultipartUploadResult = oss.completeMultipartUpload(completeMultipartUploadRequest);
        /*文件云端存放路径*/
        if (completeMultipartUploadResult != null) {
            return completeMultipartUploadResult.getLocation();
        }
        // Gives an empty string when the complete call yields no result, so callers get "" rather
        // than null.
        return "";
        } finally {
            // Closes the stream on both the return and the exception paths once the upload has
            // been started.
            fis.close();
        }
    }



    private volatile static MultipartUploadUtils instance;


}
