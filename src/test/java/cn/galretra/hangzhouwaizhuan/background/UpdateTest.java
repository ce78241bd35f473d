/*
 * Robolectric tests drive the app's update flow against the stub news server. The first test
 * reports the installed version as 1.0.8 and raises the seeded server version to 1.0.9. It then
 * opens settings, taps the update check, waits for the dialog and taps its 升级 text, restoring the
 * seed in a finally block. It then checks that the installer was started with a content URI
 * pointing at a stored zip. The second test starts the download service directly with the config's
 * version, URL and a receiver, then waits for the cached path and the success toast.
 */
package cn.galretra.hangzhouwaizhuan.background;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.zip.ZipInputStream;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.SettingActivity;
import cn.galretra.hangzhouwaizhuan.updateVersion.DownloadNewVersionReceiver;
import cn.galretra.hangzhouwaizhuan.updateVersion.DownloadNewVersionService;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ConfigResponse;
import stubserver.NewsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Update: the server's AppVersion answer of a newer version brings the update dialog, whose 升级 downloads the
 * package and hands it to the installer; the update download service stores the config's package and tells its receiver.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UpdateTest.HandlerResultReceiver.class)
public class UpdateTest {

    /**
     * A ResultReceiver made with a Handler gets its results on that Handler's thread, as Android delivers them
     * (Robolectric's own shadow calls onReceiveResult on the sender's thread).
     */
    @Implements(ResultReceiver.class)
    public static class HandlerResultReceiver {
        /**
         * The shadowed receiver itself, reached by reflection for its private handler and
         * protected callback.
         */
        @RealObject
        private ResultReceiver real;

        @Implementation
        protected void send(final int resultCode, final Bundle resultData) {
            // onReceiveResult is protected, so it is called by reflection with typed parameters.
            // Wrapping the call in a Runnable lets the same delivery be posted or run at once.
            Runnable deliver = () -> ReflectionHelpers.callInstanceMethod(real, "onReceiveResult",
                    ReflectionHelpers.ClassParameter.from(int.class, resultCode),
                    ReflectionHelpers.ClassParameter.from(Bundle.class, resultData));
            // mHandler is the Handler given to the constructor. When it is null, the result is
            // delivered at once on the sending thread.
            Handler handler = ReflectionHelpers.getField(real, "mHandler");
            if (handler != null) {
                handler.post(deliver);
            } else {
                deliver.run();
            }
        }
    }

    /**
     * Calls AppDriver.server() once before any test of the class runs.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /** The version the installed app reports, as its build declares it (1.0.8). */
    private static void installed(String versionName) {
        Application app = RuntimeEnvironment.getApplication();
        // Sets versionName on the package manager's mutable package info, which is the version the
        // app reads back as installed.
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
    }

    @Test
    public void newerVersionOnTheServerBringsTheUpdateDialogAndItsDownload() throws Exception {
        NewsServer server = AppDriver.server();
        StartedApp.start();
        // Installed 1.0.8 against a server answer of 1.0.9 makes the server's version the newer
        // one.
        installed("1.0.8");
        // Changes to this seed object apply to later server answers until they are undone in the
        // finally block.
        JsonObject version = server.store().seed.getAsJsonObject("ywhz").getAsJsonObject("version");
        String released = version.get("ver").getAsString();
        version.addProperty("ver", "1.0.9");
        try {
            Activity settings = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
            AppDriver.tap(settings.findViewById(R.id.btn_setting_update));
            // getLatestDialog can be null before the version answer arrives, so both null and
            // isShowing are checked.
            AppDriver.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), AppDriver.WAIT_MILLIS);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull("no update dialog", dialog);
            List<TextView> texts = texts(dialog.getWindow().getDecorView());
            assertTrue(String.valueOf(texts), hasText(texts, "韵味杭州V1.0.9更新"));
            // Drains activities started earlier, so that an earlier start is not taken for the
            // installer intent checked after the tap.
            while (Shadows.shadowOf(settings).getNextStartedActivity() != null) {
                // the screens started before
            }
            for (TextView t : texts) {
                // contentEquals compares against any CharSequence, including styled text, and
                // every view whose text matches is tapped.
                if ("升级".contentEquals(t.getText())) {
                    AppDriver.tap(t);
                }
            }
        } finally {
            // Restoring in finally keeps the released version for other tests even when an
            // assertion above fails.
            version.addProperty("ver", released);
        }
        // the downloaded package goes to the system's installer, shared through the app's file provider
        Application app = RuntimeEnvironment.getApplication();
        // peek waits without removing the intent, so the following getNextStartedActivity still
        // returns it.
        AppDriver.idleUntil(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null, AppDriver.WAIT_MILLIS);
        Intent install = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull("the installer was not opened: " + ShadowToast.getTextOfLatestToast(), install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(String.valueOf(install), (install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("cn.galretra.hangzhouwaizhuan.fileprovider", install.getData().getAuthority());
        // Falls back to the internal cache when there is no external cache. The stored file's name
        // is the last segment of the content URI.
        File dir = app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir();
        assertTrue("the update package was not stored", isPackage(new File(dir, install.getData().getLastPathSegment())));
    }

    @Test
    public void updateDownloadServiceStoresThePackage() throws Exception {
        StartedApp.start();
        // The app keeps its folders in statics made at its first start in this JVM, while Robolectric gives every
        // test a new storage folder; one process on a phone has one. The storage is the one the folders were made in.
        File download = new File(FileUtils.DIR_DOWNLOAD);
        // Climbs four levels from the download folder to the storage root those folders were made
        // under.
        ShadowEnvironment.setExternalStorageDirectory(download.getParentFile().getParentFile().getParentFile().getParentFile().toPath());
        Activity settings = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        ConfigResponse config = ((ThemeData) ReaderApplication.getInstace()).configResponse;
        // as the update dialog's OK starts it
        Intent intent = new Intent(settings, DownloadNewVersionService.class);
        intent.putExtra("new_version_code", config.getAndroidVer());
        intent.putExtra("new_version_url", config.getAndroidUrl());
        // Because this receiver is built with a Handler, the shadow above posts its results to
        // that handler, and idleUntil's looping delivers them.
        intent.putExtra("receiver", new DownloadNewVersionReceiver(settings, new Handler(), false, config.getAndroidDes()));
        settings.startService(intent);
        ACache cache = ACache.get(ReaderApplication.getInstace());
        // Waits for both the cached path and the success toast, since either can show first.
        AppDriver.idleUntil(() -> cache.getAsString("download_new_version_path") != null
                && settings.getString(R.string.down_success).equals(ShadowToast.getTextOfLatestToast()), AppDriver.WAIT_MILLIS);
        String path = cache.getAsString("download_new_version_path");
        assertNotNull(path);
        // For a version of 1.0.9, the path must end in the English app name followed by
        // _1.0.9.apk.
        assertTrue(path, path.endsWith(settings.getString(R.string.app_name_en) + "_" + config.getAndroidVer() + ".apk"));
        assertTrue(isPackage(new File(path)));
        assertEquals(settings.getString(R.string.down_success), ShadowToast.getTextOfLatestToast());
    }

    /** The file is the server's update package (a zip naming the version). */
    private static boolean isPackage(File file) {
        // A missing path or a directory counts as no package.
        if (!file.isFile()) {
            return false;
        }
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(file))) {
            // The file counts as a package only if it holds at least one zip entry. A file that is
            // not a zip, or one that fails to read, gives false.
            return zip.getNextEntry() != null;
        } catch (java.io.IOException e) {
            return false;
        }
    }

    private static boolean hasText(List<TextView> texts, String text) {
        for (TextView t : texts) {
            // Stops at the first TextView whose text matches exactly.
            if (text.contentEquals(t.getText())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks the view tree depth-first, collecting every TextView, Buttons included, in layout
     * order.
     */
    private static List<TextView> texts(View root) {
        List<TextView> out = new java.util.ArrayList<>();
        if (root instanceof TextView) {
            out.add((TextView) root);
        } else if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }
}
