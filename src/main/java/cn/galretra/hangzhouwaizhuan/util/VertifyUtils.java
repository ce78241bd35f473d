package cn.galretra.hangzhouwaizhuan.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Checks and small conversions: phone numbers shown masked, dp to px, download links, e-mail,
 * the real screen height and whether the guide pages are due.
 */
public class VertifyUtils {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /** Extensions of links that are downloaded rather than shown in the page. */
    private static final String[] DOWNLOAD_EXTENSIONS = {"apk", "zip", "rar", "7z", "doc", "docx", "xls", "xlsx", "ppt", "pptx",
            "pdf", "txt", "mp3", "mp4", "avi", "wmv", "flv", "mkv"};

    /**
     * A user name that is a mobile number is shown with its middle four digits masked
     * (138****1234); other names are returned as they are.
     */
    public static String conversionMobile(String name) {
        if (name == null) {
            return "";
        }
        String trimmed = name.trim();
        if (MOBILE.matcher(trimmed).matches()) {
            return trimmed.substring(0, 3) + "****" + trimmed.substring(7);
        }
        return name;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The lower-case extension of the file a link points at, without query or fragment: "pdf"
     * for ".../a.PDF?x=1"; "" when there is none.
     */
    public static String getURLExtensionName(String url) {
        if (url == null) {
            return "";
        }
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        if (dot <= slash || dot == path.length() - 1) {
            return "";
        }
        return path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /**
     * Whether a link with this extension is a file to download.
     */
    public static boolean isDownloadFile(String extension) {
        if (StringUtils.isBlank(extension)) {
            return false;
        }
        return Arrays.asList(DOWNLOAD_EXTENSIONS).contains(extension.toLowerCase(Locale.ROOT));
    }

    /**
     * The characters of str in ASCII order, the form the sign is made from.
     */
    public static String dataSort(String str) {
        if (str == null) {
            return "";
        }
        char[] chars = str.toCharArray();
        Arrays.sort(chars);
        return new String(chars);
    }

    /**
     * The height of the whole screen in px, system bars included.
     */
    public static int getScreenRealHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            metrics = context.getResources().getDisplayMetrics();
        }
        return metrics.heightPixels;
    }

    public static boolean EmailFormat(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /**
     * Whether the guide pages are due: on the first start of each app version. With markShown
     * the current version is recorded, so the next start answers false.
     */
    public static boolean isShowHelp(Context context, boolean markShown) {
        SharedPreferences prefs = context.getSharedPreferences("helpMsg", Context.MODE_PRIVATE);
        int current = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            current = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean show = prefs.getInt("help_shown_version", -1) != current;
        if (show && markShown) {
            prefs.edit().putInt("help_shown_version", current).apply();
        }
        return show;
    }
}
