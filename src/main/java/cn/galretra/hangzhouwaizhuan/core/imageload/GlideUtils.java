/*
 * Wraps common Glide calls behind a process-wide singleton that keeps one Context. Every load,
 * cache and request-control method passes that stored Context to Glide, so requests follow the
 * lifecycle of the Context from the first getInstance call, not of the calling screen. Loads go
 * either straight into an ImageView or, for loadBySimpleTarget, through a callback that sets the
 * drawable. The cache helpers report and clear Glide's disk and memory caches.
 */
package cn.galretra.hangzhouwaizhuan.core.imageload;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.digital.model.EpaperService;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * 图片下载器（Glide）
 */

public class GlideUtils {
    private volatile static GlideUtils instance;
    private Context mContext;

    private GlideUtils() {
    }

    private GlideUtils(Context context) {
        mContext = context;
    }

    /**
     * Double-checked creation: the context only counts on the first call, and a null context falls
     * back to ReaderApplication.getInstace(). The lock is the EpaperService class object, which
     * other code may also synchronize on.
     */
    public static GlideUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (EpaperService.class) {
                if (instance == null) {
                    if (context == null) {
                        context = ReaderApplication.getInstace();
                    }
                    instance = new GlideUtils(context);
                }
            }
        }
        return instance;
    }

    /**
     * 普通图片
     *
     * @param url         图片链接
     * @param imageView   holder
     * @param placeHolder 默认占位图
     */
    public void loadImage(String url, ImageView imageView, int placeHolder) {
        // centerCrop scales the image to fill the view and crops the overflow; the placeholder
        // resource shows until the image is ready.
        Glide.with(mContext)
                .load(url)
                .placeholder(placeHolder)
                .centerCrop()
                .into(imageView);
    }

    /**
     * 处理过后的图片（圆角、高斯模糊、提亮等）
     *
     * @param url         图片链接
     * @param imageView   holder
     * @param placeHolder 默认占位图
     * @param transform   图片处理类
     */
    public void loadImageByTrans(String url, ImageView imageView, final int placeHolder, Transformation transform) {
        // The given Transformation is the only transform applied, so no centerCrop is added here.
        Glide.with(mContext)
                .load(url)
                .placeholder(placeHolder)
                .transform(transform)
                .into(imageView);
    }

    /**
     * 普通图片
     *
     * @param url          图片链接
     * @param imageView    holder
     * @param placeholder  加载占位图
     * @param errorPicture 默认错误图
     */
    public void loadImage(String url, ImageView imageView, Drawable placeholder, Drawable errorPicture) {
        Glide.with(mContext)
                .load(url)
                .placeholder(placeholder)
                .error(errorPicture)
                .centerCrop()
                .into(imageView);
    }

    /**
     * 利用Glide本地缓存直接加载未加载好的图片
     * 连续请求时，避免阻止线程
     *
     * @param url         图片地址
     * @param imageView   目标ImageView
     * @param placeHolder 加载占位图
     */
    public void loadBySimpleTarget(String url, final ImageView imageView, int placeHolder) {
        // This target has no view to measure, so Glide delivers the image at its original size,
        // and the callback sets the drawable directly on the captured ImageView.
        SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                imageView.setImageDrawable(resource);
            }
        };

        Glide.with(mContext)
                .load(url)
                .centerCrop()
                .placeholder(placeHolder)
                .into(simpleTarget);
    }

    /**
     * 加载Gif图片
     *
     * @param url         图片链接
     * @param imageView   holder
     * @param placeHolder 默认占位图
     * @param isLocal     本地图片 or 网络图片
     */
    public void loadGif(String url, ImageView imageView, int placeHolder, boolean isLocal) {
        // Local GIFs get the placeholder both while loading and on error; remote ones get neither.
        if (isLocal) {
            Glide.with(mContext)
                    .load(url)
                    .placeholder(placeHolder)
                    .error(placeHolder)
                    .into(imageView);
        } else {
            Glide.with(mContext)
                    .load(url)
                    .into(imageView);
        }
    }

    /**
     * 获取本地视频第一帧
     *
     * @param url       本地视频地址
     * @param imageView 显示视频第一帧的控件
     */
    public void loadLocalVideo(String url, ImageView imageView) {
        File videoFile = new File(url);
        Uri uri = Uri.fromFile(videoFile);

        Glide.with(mContext).load(uri).into(imageView);
    }

    /**
     * 缓存大小
     */
    public String getGlideCacheSize() {
        // getPhotoCacheDir returns Glide's default internal cache directory, the same default that
        // the internal disk cache factory in MyGlideModule writes to; its size is summed
        // recursively and then formatted as text.
        File filePath = Glide.getPhotoCacheDir(mContext);
        long fileSize = FileUtils.getFilesAndFolderSize(filePath);

        return FileUtils.getFileSize(fileSize);
    }

    /**
     * 清除Glide缓存目录
     */
    public void clearCacheDir() {
        // Glide requires clearDiskCache to run off the main thread.
        Glide.get(mContext).clearDiskCache();
    }

    /**
     * 清除Glide缓存内存
     */
    public void clearMemory() {
        // Glide requires clearMemory to run on the main thread.
        Glide.get(mContext).clearMemory();
    }

    /**
     * 停止所有正在进行的加载请求
     */
    public void cancleRequest() {
        // onDestroy on the RequestManager for the stored Context cancels and clears the requests
        // it tracks.
        Glide.with(mContext).onDestroy();
    }

    /**
     * 停止正在进行的加载请求
     */
    public void pauseRequest() {
        Glide.with(mContext).pauseRequests();
    }

    /**
     * 重新启动暂停的加载请求
     */
    public void resumeRequest() {
        Glide.with(mContext).resumeRequests();
    }
}
