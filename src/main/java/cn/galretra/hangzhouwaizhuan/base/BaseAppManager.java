/*
 * Keeps a process-wide list of open activities in creation order and can finish them all at once.
 * The single instance is created lazily with double-checked locking on the volatile field, and
 * each list access holds the instance lock.
 */
package cn.galretra.hangzhouwaizhuan.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 应用内Activity栈管理：BaseAppCompatActivity在onCreate时加入，在finish时移除。
 */
public class BaseAppManager {

    private static volatile BaseAppManager instance = null;

    /**
     * 按创建顺序保存当前仍未finish的Activity。
     */
    private final List<Activity> mActivities = new LinkedList<Activity>();

    private BaseAppManager() {
    }

    public static BaseAppManager getInstance() {
        if (instance == null) {
            synchronized (BaseAppManager.class) {
                if (instance == null) {
                    instance = new BaseAppManager();
                }
            }
        }
        return instance;
    }

    /**
     * 当前记录的Activity个数
     */
    public synchronized int size() {
        return mActivities.size();
    }

    public synchronized void addActivity(Activity activity) {
        // Null activities and activities already in the list are ignored, so each activity appears
        // at most once.
        if (activity != null && !mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * 结束所有Activity（退出应用）。finish会回调removeActivity，所以先复制一份再逐个结束。
     */
    public void clear() {
        List<Activity> activities;
        synchronized (this) {
            activities = new ArrayList<Activity>(mActivities);
            mActivities.clear();
        }
        // Finishes the newest activity first and skips any that are already finishing. The list
        // was emptied above, so the removeActivity calls made by finish find nothing to remove.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
