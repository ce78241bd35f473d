package cn.galretra.hangzhouwaizhuan;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells when the app as a whole goes to the foreground (its first activity starts) and to the
 * background (its last started activity stops), by counting the started activities.
 */
public class BaseTaskSwitch implements Application.ActivityLifecycleCallbacks {

    private static volatile BaseTaskSwitch instance;

    private int startedActivities;
    private OnTaskSwitchListener listener;

    public interface OnTaskSwitchListener {

        void onTaskSwitchToForeground();

        void onTaskSwitchToBackground();
    }

    private BaseTaskSwitch() {
    }

    /**
     * Registers the switch with the application once and returns it.
     */
    public static BaseTaskSwitch init(Application application) {
        if (instance == null) {
            synchronized (BaseTaskSwitch.class) {
                if (instance == null) {
                    instance = new BaseTaskSwitch();
                    application.registerActivityLifecycleCallbacks(instance);
                }
            }
        }
        return instance;
    }

    public void setOnTaskSwitchListener(OnTaskSwitchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        if (startedActivities == 1 && listener != null) {
            listener.onTaskSwitchToForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0) {
            startedActivities--;
        }
        if (startedActivities == 0 && listener != null) {
            listener.onTaskSwitchToBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
