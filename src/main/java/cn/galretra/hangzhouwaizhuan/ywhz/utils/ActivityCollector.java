/*
 * Keeps a static list of live activities, added and removed one by one by the callers; it holds
 * strong references, so each add must be paired with a remove.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录当前存活的activity：BaseActivity 在 onCreate 时加入，onDestroy 时移除。
 */
public class ActivityCollector {

    /**
     * Public and mutable; it holds activities in the order they were added, and any code can
     * iterate it, for example to finish them all.
     */
    public static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
