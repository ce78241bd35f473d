/*
 * Configures Glide through the GlideModule hooks: the disk cache goes in the app's internal cache
 * directory with a fixed size cap, and no extra components are registered.
 */
package cn.galretra.hangzhouwaizhuan.core.glide;

import android.content.Context;

import cn.galretra.hangzhouwaizhuan.common.FileUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;

import java.io.File;

public class MyGlideModule implements GlideModule {
    //缓存大小
    public static final int defaultCacheSize = 100 * 1024 * 1024;//100M

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, defaultCacheSize));// 应用的内部存储，指定缓存大小
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }

    /**
     * Uses the SD-card image cache path when FileUtils reports a card and the phone files
     * directory otherwise, appends "/glidecache/", and creates the directories if they are not
     * there yet.
     */
    private File glideCacheFilePath(Context context) {
        File file = null;
        if (FileUtils.ExistSDCard()) {
            file = new File(FileUtils.ImageCacheSD + "/glidecache/");
        } else {
            file = new File(FileUtils.getFilesDirPhone(context) + "/glidecache/");
        }
        if (!file.isDirectory()) {
            file.mkdirs();
        }
        return file;
    }
}
