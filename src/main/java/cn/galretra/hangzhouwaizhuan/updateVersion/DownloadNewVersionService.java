/*
 * Downloads a new APK on an IntentService worker thread and reports the download's lifecycle to a
 * ResultReceiver passed in the intent. onHandleIntent reads the URL, version code and receiver,
 * then starts the download through BaseProgressService with a callback that sends START, END or
 * ERROR. update sends PROGRESS percentages. The saved path is also cached under
 * "download_new_version_path", and cleared on failure.
 */
package cn.galretra.hangzhouwaizhuan.updateVersion;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.core.glide.ProgressListener;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseProgressService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;

import com.galvovex.newaircloudCommon.util.Loger;

import java.io.File;

public class DownloadNewVersionService extends IntentService implements ProgressListener {
    /**
     * These codes must match the branches in DownloadNewVersionReceiver.onReceiveResult; each is
     * also put into the bundle under "download_new_version".
     */
    public static final int UPDATA_DOWNLOAD_START = 0;
    public static final int UPDATA_DOWNLOAD_END = 1;
    public static final int UPDATA_DOWNLOAD_ERROR = 2;
    public static final int UPDATA_DOWNLOAD_PROGRESS = 3;
    private Context mContext;

    private ReaderApplication readApp = null;
    private String newVersionUrl;
    private String newVersionCode;
    /**
     * Set in onHandleIntent and also read by update, so progress can only be reported after an
     * intent has been handled.
     */
    private ResultReceiver receiver = null;

    private boolean isForceUpdate = false;
    ACache mCache = ACache.get(ReaderApplication.applicationContext);

    public DownloadNewVersionService() {
        super("DownloadNewVersionService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        readApp = (ReaderApplication) getApplication();
        // The application context supplies the app_name_en string used in the file name.
        mContext = readApp.getApplicationContext();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            newVersionUrl = intent.getStringExtra("new_version_url");
            newVersionCode = intent.getStringExtra("new_version_code");
            receiver = intent.getParcelableExtra("receiver");

            // The service passes itself as the ProgressListener whose update method reports
            // progress. The file is named app_name_en, an underscore, the version code and ".apk",
            // so version code "25" gives "<app_name_en>_25.apk".
            BaseProgressService.getInstance(this).downloadNewVersionFile(newVersionUrl, mContext.getString(R.string.app_name_en) + "_" + newVersionCode + ".apk", new CallBackListener<String>() {
                @Override
                public void onStart() {

                    Bundle bundle = new Bundle();
                    bundle.putInt("download_new_version", UPDATA_DOWNLOAD_START);
                    receiver.send(UPDATA_DOWNLOAD_START, bundle);
                }

                @Override
                public void onSuccess(String path) {
                    // A success only counts if the file exists at the returned path; otherwise it
                    // is reported as ERROR and the cached path is cleared.
                    if (new File(path).exists()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("download_new_version", UPDATA_DOWNLOAD_END);
                        bundle.putString("download_new_version_path", path);
                        mCache.put("download_new_version_path", "" + path);
                        receiver.send(UPDATA_DOWNLOAD_END, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("download_new_version", UPDATA_DOWNLOAD_ERROR);

                        mCache.put("download_new_version_path", "");
                        receiver.send(UPDATA_DOWNLOAD_ERROR, bundle);
                    }
                }

                @Override
                public void onFail(String s) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("download_new_version", UPDATA_DOWNLOAD_ERROR);

                    mCache.put("download_new_version_path", "");
                    receiver.send(UPDATA_DOWNLOAD_ERROR, bundle);
                }
            });
        } catch (Exception e) {
            // Exceptions here are only printed; no result code reaches the receiver.
            e.printStackTrace();
        }
    }

    @Override
    public void update(long bytesRead, long contentLength, boolean done) {
        // Converts bytes to a whole percentage, truncating toward zero: 512 of 2048 bytes gives
        // 25, and 1000 of 3000 gives 33.
        int progress = (int) ((double) bytesRead / contentLength * 100);
        Loger.i("DownloadNewVersionService", "-DownloadNewVersionService-progress-:" + progress);
        Bundle bundle = new Bundle();
        bundle.putInt("download_new_version", UPDATA_DOWNLOAD_PROGRESS);
        bundle.putInt("download_new_version_progress", progress);
        receiver.send(UPDATA_DOWNLOAD_PROGRESS, bundle);
    }
}
