/*
 * Turns a map of picture keys to local paths into smaller JPEG files, then uploads them and maps
 * each key to its web address, reporting start, progress and end to a CompressUploadView.
 * compressImages decodes, scales, rotates and writes every picture on one new thread and passes
 * the result map to the main thread through mainHandler. UploadImagesToOSS starts one upload per
 * local path and ends once every callback has come back. Both methods copy the input map first and
 * treat a null map as empty. The map compressImages returns has the same shape UploadImagesToOSS
 * takes.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.common.UploadOSSService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.topicPlus.view.CompressUploadView;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 话题讨论图片的压缩和上传。两个方法的参数和结果都是 原图路径 -> 当前路径 的对应表：
 * 压缩后值为压缩文件的路径，上传后值为图片的网络地址。已经是网络地址的图片不压缩也不再上传。
 * 开始和结束回调在主线程，进度回调在工作线程。
 */
public class CompressUploadImagesPresenterIml {

    private static final String TAG = "CompressUploadImagesPresenterIml";
    /**
     * 压缩后图片的最长边
     */
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    private Context mContext;
    private CompressUploadView compressUploadView;
    /**
     * Bound to the main looper, so posted end callbacks run on the UI thread whichever thread
     * finishes the work.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public CompressUploadImagesPresenterIml(Context context, CompressUploadView compressUploadView) {
        this.mContext = context;
        this.compressUploadView = compressUploadView;
    }

    /**
     * 在工作线程中逐张压缩
     */
    public void compressImages(final HashMap<String, String> images) {
        final HashMap<String, String> source = images != null ? new HashMap<String, String>(images) : new HashMap<String, String>();
        // Called synchronously on the caller's thread, before the worker starts.
        compressUploadView.onStartCompressImages();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final HashMap<String, String> compressed = new HashMap<String, String>();
                File outDir = new File(mContext.getCacheDir(), "topic_discuss_images");
                if (!outDir.exists()) {
                    outDir.mkdirs();
                }
                int total = source.size();
                int done = 0;
                for (Map.Entry<String, String> entry : source.entrySet()) {
                    String path = entry.getValue();
                    String result = path;
                    if (!isNetUrl(path)) {
                        // The timestamp plus the running index keeps names distinct within one
                        // run, even when several files are written in the same millisecond.
                        File outFile = new File(outDir, "compress_" + System.currentTimeMillis() + "_" + done + ".jpg");
                        // When compression fails or is skipped (a gif, a missing file or an
                        // undecodable file), the original path is kept, so every key still appears
                        // in the result.
                        if (compressImage(path, outFile)) {
                            result = outFile.getAbsolutePath();
                        }
                    }
                    compressed.put(entry.getKey(), result);
                    done++;
                    // With 3 pictures this reports 33, 66 and 100. An empty map never enters the
                    // loop, so there is no division by zero and the end callback gets an empty
                    // map.
                    compressUploadView.onCompressImagesProgress(done * 100 / total);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        compressUploadView.onEndCompressImages(compressed);
                    }
                });
            }
        }).start();
    }

    /**
     * 上传到OSS（通过UploadOSSService），结果中的值为上传后的网络地址；上传失败的图片不在结果中并提示上传失败
     */
    public void UploadImagesToOSS(HashMap<String, String> images) {
        final HashMap<String, String> source = images != null ? new HashMap<String, String>(images) : new HashMap<String, String>();
        final HashMap<String, String> uploaded = new HashMap<String, String>();
        compressUploadView.onStartUploadedImages();

        // Web addresses go straight into the result; only local paths are uploaded.
        final ArrayList<Map.Entry<String, String>> toUpload = new ArrayList<Map.Entry<String, String>>();
        for (Map.Entry<String, String> entry : source.entrySet()) {
            if (isNetUrl(entry.getValue())) {
                uploaded.put(entry.getKey(), entry.getValue());
            } else {
                toUpload.add(entry);
            }
        }
        // When nothing is local, or the map is empty, the upload ends at once with no failures and
        // no upload calls.
        if (toUpload.size() == 0) {
            endUpload(uploaded, 0);
            return;
        }
        final int total = toUpload.size();
        // An array lets the anonymous callbacks change the counters. Both counters are guarded by
        // the lock on uploaded.
        final int[] finished = new int[]{0, 0};// 已结束数，失败数
        for (final Map.Entry<String, String> entry : toUpload) {
            UploadOSSService.getInstance().uploadUserHead(entry.getValue(), new CallBackListener<String>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(String url) {
                    // A blank returned address counts as a failure, so that key is left out of the
                    // result.
                    onOneFinished(!StringUtils.isBlank(url), url);
                }

                @Override
                public void onFail(String msg) {
                    Loger.i(TAG, TAG + "-UploadImagesToOSS-onFail-" + entry.getValue() + "," + msg);
                    onOneFinished(false, null);
                }

                private void onOneFinished(boolean success, String url) {
                    int done;
                    int failed;
                    // Callbacks may arrive on any thread. The lock covers the map and both
                    // counters, so exactly one callback sees done == total and ends the upload.
                    // For example, with 4 uploads and 1 failure, progress runs 25, 50, 75, 100 and
                    // the upload ends with failed = 1.
                    synchronized (uploaded) {
                        if (success) {
                            uploaded.put(entry.getKey(), url);
                        } else {
                            finished[1]++;
                        }
                        finished[0]++;
                        done = finished[0];
                        failed = finished[1];
                    }
                    compressUploadView.onUploadImagesProgress(done * 100 / total);
                    if (done == total) {
                        endUpload(uploaded, failed);
                    }
                }
            });
        }
    }

    private void endUpload(final HashMap<String, String> uploaded, final int failed) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // One toast covers all failures; the successful entries are still delivered.
                if (failed > 0) {
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),
                            mContext.getResources().getString(R.string.upload_fail));
                }
                compressUploadView.onEndUploadedImages(uploaded);
            }
        });
    }

    private static boolean isNetUrl(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }

    /**
     * 按最长边不超过MAX_SIDE缩小、按拍摄方向摆正后存为JPEG；gif保留原图
     *
     * @return 是否生成了压缩文件
     */
    private static boolean compressImage(String path, File outFile) {
        if (StringUtils.isBlank(path) || path.toLowerCase().endsWith(".gif") || !new File(path).exists()) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the picture's size, without loading its pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return false;
        }
        int sampleSize = 1;
        // The sample size doubles while halving again keeps the longest side at or above MAX_SIDE.
        // For 4000x3000: 4000/2 = 2000 gives 2, then 4000/4 = 1000 stops the loop, so the decode
        // is about 2000x1500.
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return false;
        }
        // The exact scale to MAX_SIDE: 1280/2000 = 0.64 gives 1280x960. A 1000x800 picture gives
        // 1.28, which is not below 1, so it is never enlarged.
        float scale = (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        Matrix matrix = new Matrix();
        if (scale < 1f) {
            matrix.postScale(scale, scale);
        }
        int degree = readPictureDegree(path);
        if (degree != 0) {
            matrix.postRotate(degree);
        }
        if (!matrix.isIdentity()) {
            Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can return the same object, which must not be recycled while it is
            // still in use.
            if (transformed != bitmap) {
                bitmap.recycle();
                bitmap = transformed;
            }
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(outFile);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, fos);
        } catch (IOException e) {
            Loger.i(TAG, TAG + "-compressImage-" + e.getMessage());
            return false;
        } finally {
            // Frees the pixels on every path once the stream was tried, success or failure.
            bitmap.recycle();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Loger.i(TAG, TAG + "-compressImage-close-" + e.getMessage());
                }
            }
        }
    }

    /**
     * 照片的拍摄方向（0、90、180、270）
     */
    private static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // Mirrored orientations and missing tags fall to the default branch, so they are not
            // rotated.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // A picture whose EXIF cannot be read is treated as upright.
            return 0;
        }
    }
}
