// Stand-in for the Recovery crash helper (not served by any registry): init keeps the settings and installs no crash handler.
package com.zxy.recovery.core;

import android.app.Activity;
import android.content.Context;

import com.zxy.recovery.callback.RecoveryCallback;

public class Recovery {
    private static volatile Recovery instance;

    /**
     * These settings are only stored and never read, so mainPage, silent mode and the callback
     * change nothing when a crash happens. The library differs: it recovers pages and reports each
     * crash to the callback.
     */
    private Context context;
    private boolean debug;
    private boolean recoverInBackground;
    private boolean recoverStack;
    private boolean recoverEnabled;
    private boolean silent;
    private SilentMode silentMode;
    private Class<? extends Activity> mainPage;
    private RecoveryCallback callback;

    public enum SilentMode {
        RECOVER_ACTIVITY_STACK
    }

    private Recovery() {
    }

    public static Recovery getInstance() {
        if (instance == null) {
            synchronized (Recovery.class) {
                if (instance == null) {
                    instance = new Recovery();
                }
            }
        }
        return instance;
    }

    public Recovery debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public Recovery recoverInBackground(boolean recoverInBackground) {
        this.recoverInBackground = recoverInBackground;
        return this;
    }

    public Recovery recoverStack(boolean recoverStack) {
        this.recoverStack = recoverStack;
        return this;
    }

    public Recovery mainPage(Class<? extends Activity> mainPage) {
        this.mainPage = mainPage;
        return this;
    }

    public Recovery recoverEnabled(boolean recoverEnabled) {
        this.recoverEnabled = recoverEnabled;
        return this;
    }

    public Recovery callback(RecoveryCallback callback) {
        this.callback = callback;
        return this;
    }

    public Recovery silent(boolean silent, SilentMode mode) {
        this.silent = silent;
        this.silentMode = mode;
        return this;
    }

    /** Keeps the context; no crash handler is installed, so a crash ends the process as usual. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
