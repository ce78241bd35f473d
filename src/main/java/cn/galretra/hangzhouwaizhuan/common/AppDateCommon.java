/*
 * Process-wide singleton holding app state shared across screens: the parent column list, a
 * background flag and an ACache bound to the application. Its fields are public and mutable with
 * no locking, so callers write and read them directly. The first getInstance call needs
 * ReaderApplication's instance to exist already.
 */
package cn.galretra.hangzhouwaizhuan.common;

import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;

import java.util.ArrayList;

public class AppDateCommon  {
    private volatile static AppDateCommon instance = null;
    public ArrayList<NewColumn> parentColumns = new ArrayList<>();
    public boolean isBackground = false;
    public ACache mCache;

    private AppDateCommon() {
        // The cache is created once, from the application instance rather than any Activity, so it
        // lives as long as the process.
        mCache = ACache.get(ReaderApplication.getInstace());
    }
    public static AppDateCommon getInstance() {
        if (instance == null) {// 第一次判断
            synchronized (AppDateCommon.class) {// 同步，并加锁
                if (instance == null) {// 第二次判断
                    instance = new AppDateCommon();
                }
            }
        }
        return instance;
    }

}
