package cn.galretra.hangzhouwaizhuan.digital.utils;

/**
 * View helpers.
 */
public class ViewUtil {

    /**
     * Two clicks closer than this count as one.
     */
    private static final long FAST_CLICK_INTERVAL = 500;

    private static long lastClickTime = 0;

    /**
     * True when the previous click was less than 500 ms ago, so the caller ignores this one.
     * Every call counts as a click, whichever view it came from.
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long interval = time - lastClickTime;
        lastClickTime = time;
        return interval >= 0 && interval < FAST_CLICK_INTERVAL;
    }
}
