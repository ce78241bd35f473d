/*
 * Drives an update dialog and a status-bar notification from result codes that
 * DownloadNewVersionService sends while it downloads a new APK, then hands the finished file to
 * the package installer. onReceiveResult branches on START, PROGRESS, END and ERROR. START builds
 * the notification, PROGRESS moves the dialog's progress bar and refreshes the notification, END
 * marks completion and starts installation, and ERROR tears everything down. The constructor
 * builds and shows the dialog, so it runs before any result arrives. apkPath, isDownloadComplete
 * and the dialog's views are shared between these result branches, the dialog's button listener
 * and its back-key listener.
 */
package cn.galretra.hangzhouwaizhuan.updateVersion;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.provider.Settings;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseAppCompatActivity;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.MaterialDialog;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;

import java.io.File;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class DownloadNewVersionReceiver extends ResultReceiver {

    private static final String TAG_LOG = DownloadNewVersionReceiver.class.getSimpleName();
    private MaterialDialog dialog = null;
    /**
     * Last percentage pushed to the notification; it is used only to decide when the notification
     * is refreshed again.
     */
    private int currentProgress = 0;

    /**
     * The notification identifier.
     */
    private int notiId = 10086;
    /**
     * Assigned only in initDownloadNotification, which only the START branch calls, so the
     * PROGRESS, END and ERROR paths rely on START having come first.
     */
    private NotificationManager mNotificationManager;
    /**
     * When true, neither the button nor the back key closes the dialog before completion, and a
     * download error shuts the app down.
     */
    private boolean isForceUpdate = false;
    /**
     * Set only in the END branch; afterwards the forced-mode button can start installation and the
     * back key exits the app.
     */
    private boolean isDownloadComplete = false;

    /**
     * Path taken from the END bundle; while it is blank, notifyToInstall only cancels the
     * notification.
     */
    private String apkPath;
    private Activity activity;
    private String updateContent;
    public ACache mCache = ACache.get(ReaderApplication.applicationContext);
    /**
     * Kept so updateDownloadNotifi can reissue the same notification with only the progress
     * changed.
     */
    NotificationCompat.Builder mBuilder;
    private MaterialProgressBar mdProgressUpdate;
    private LinearLayout llUpdateBottomOkCancel;
    private TextView tvUpdateDownloadCompleteMsg;
    private ThemeData themeData;
    private Context mContext;

    /**
     * The handler passed to ResultReceiver is where onReceiveResult runs. The activity must be a
     * BaseAppCompatActivity for the exit paths, and the application context must be a ThemeData.
     */
    public DownloadNewVersionReceiver(Activity activity, Handler handler, boolean isForceUpdate, String updateContent) {
        super(handler);
        this.themeData = (ThemeData) ReaderApplication.applicationContext;
        this.activity = activity;
        this.mContext = activity;
        this.isForceUpdate = isForceUpdate;
        this.updateContent = updateContent;
        initDownloadDialog();
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        Loger.i(TAG_LOG, TAG_LOG + "-onReceiveResult-resultCode-" + resultCode);
        if (resultCode == DownloadNewVersionService.UPDATA_DOWNLOAD_START) {
            initDownloadNotification();
            dialog.show();
        } else if (resultCode == DownloadNewVersionService.UPDATA_DOWNLOAD_PROGRESS) {
            int progress = resultData.getInt("download_new_version_progress");
            // Throttles notification refreshes to jumps of more than 5 points: from 0, progress 6
            // refreshes and stores 6, 11 is skipped (difference 5), and 12 refreshes.
            if ((progress - currentProgress) > 5) {
                currentProgress = progress;
                updateDownloadNotifi(progress);
            }
            // The progress bar, unlike the notification, is updated for every progress value,
            // posted to the UI thread.
            activity.runOnUiThread(new UpdateProgress(progress));
        } else if (resultCode == DownloadNewVersionService.UPDATA_DOWNLOAD_END) {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), activity.getString(R.string.down_success));
            isDownloadComplete = true;
            // In forced mode the dialog stays open so its button, enabled just below, can be
            // tapped to install again.
            if (!isForceUpdate) {
                dialog.dismiss();
            }
            // Re-enables the button, which starts disabled in forced mode.
            tvUpdateDownloadCompleteMsg.setEnabled(true);
            tvUpdateDownloadCompleteMsg.setText(activity.getString(R.string.down_success_install));
            apkPath = resultData.getString("download_new_version_path");
            notifyToInstall();
        } else if (resultCode == DownloadNewVersionService.UPDATA_DOWNLOAD_ERROR) {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), activity.getString(R.string.download_new_version_fail));
            dialog.dismiss();
            mNotificationManager.cancel(notiId);

            // After a failed forced update, the app is closed through the base application's
            // exitApp and then System.exit(0).
            if (isForceUpdate) {
                ((BaseAppCompatActivity) activity).getBaseApplication().exitApp();
                System.exit(0);
            }
        }
    }

    private void initDownloadDialog() {
        // show() is called while building, so the dialog is already visible from construction;
        // touches outside it do not close it.
        dialog = new MaterialDialog.Builder(activity)
                .customView(R.layout.home_update_custom_view, false)
                .canceledOnTouchOutside(false)
                .typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface())
                .show();

        // A transparent window background lets the custom layout's own shapes form the dialog's
        // visible outline.
        if (null != dialog.getWindow()) {
            dialog.getWindow().setBackgroundDrawable(activity.getResources().
                    getDrawable(R.drawable.md_transparent));
        }

        View customView = dialog.getView();
        if (customView != null) {
            ImageView ivUpdate = ButterKnife.findById(customView, R.id.iv_update);

            TextView tvUpdateContent = ButterKnife.findById(customView, R.id.tv_update_content);
            tvUpdateContent.setMovementMethod(new ScrollingMovementMethod());
            if (!StringUtils.isBlank(updateContent)) {
                tvUpdateContent.setText(updateContent);
            }

            mdProgressUpdate = (MaterialProgressBar) customView.findViewById(R.id.md_progress_update);
            mdProgressUpdate.setVisibility(View.VISIBLE);
            // themeGray == 1 selects the grey palette; any other value tints with the theme colour
            // string parsed by Color.parseColor.
            if (themeData.themeGray == 1) {
                mdProgressUpdate.setProgressTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.one_key_grey)));//滑块颜色
            } else {
                mdProgressUpdate.setProgressTintList(ColorStateList.valueOf(Color.parseColor(themeData.themeColor)));//滑块颜色
            }

            llUpdateBottomOkCancel = (LinearLayout) customView.findViewById(R.id.ll_update_bottom_ok_cancel);
            // The OK/cancel row is hidden; the message TextView acts as the dialog's only button.
            llUpdateBottomOkCancel.setVisibility(View.GONE);
            tvUpdateDownloadCompleteMsg = (TextView) customView.findViewById(R.id.tv_update_download_complete_msg);
            tvUpdateDownloadCompleteMsg.setVisibility(View.VISIBLE);
            // In forced mode the button reads as a wait message and stays disabled until END.
            // Otherwise it is enabled at once and lets the user send the download to the
            // background.
            tvUpdateDownloadCompleteMsg.setText(activity.getString(isForceUpdate ? R.string.update_hold_on_text : R.string.update_background_text));
            tvUpdateDownloadCompleteMsg.setEnabled(!isForceUpdate);
            tvUpdateDownloadCompleteMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Non-forced: close the dialog and tell the user the download continues in the
                    // service. Forced: install only once the download is complete and a path is
                    // known.
                    if (!isForceUpdate) {
                        dialog.dismiss();
                        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), activity.getResources().getString(R.string.new_downing_service));
                    } else if (isDownloadComplete) {
                        if (!StringUtils.isBlank(apkPath)) {
                            notifyToInstall();
                        }
                    }


                }
            });

            GradientDrawable drawableselect = new GradientDrawable();
            // The eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left.
            // The zeros keep the top square, and 12 rounds both bottom corners by 12 pixels.
            drawableselect.setCornerRadii(new float[]{0, 0, 0, 0, 12, 12, 12, 12 });
            if(themeData.themeGray==1){
                // A saturation of 0 turns the header image greyscale to match the grey theme.
                ColorMatrix cm = new ColorMatrix();cm.setSaturation(0);
                ivUpdate.setColorFilter(new ColorMatrixColorFilter(cm));

                tvUpdateDownloadCompleteMsg.setTextColor(BitmapUtil.createColorStateList(mContext.getResources().getColor(R.color.one_key_grey), mContext.getResources().getColor(R.color.white),mContext.getResources().getColor(R.color.white),mContext.getResources().getColor(R.color.white)));

                drawableselect.setColor(mContext.getResources().getColor(R.color.one_key_grey));
                tvUpdateDownloadCompleteMsg.setBackgroundDrawable(BitmapUtil.addStateDrawable1(mContext,mContext.getResources().getDrawable(R.drawable.shape_center_bottom_nomal),drawableselect,drawableselect,drawableselect));

            }else {

                tvUpdateDownloadCompleteMsg.setTextColor(BitmapUtil.createColorStateList(Color.parseColor(themeData.themeColor), mContext.getResources().getColor(R.color.white),mContext.getResources().getColor(R.color.white),mContext.getResources().getColor(R.color.white)));
                drawableselect.setColor(Color.parseColor(themeData.themeColor));
                tvUpdateDownloadCompleteMsg.setBackgroundDrawable(BitmapUtil.addStateDrawable1(mContext,mContext.getResources().getDrawable(R.drawable.shape_center_bottom_nomal),drawableselect,drawableselect,drawableselect));

            }

        }


        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the first back press is handled; held-key repeats and every other key fall
                // through to return true and are consumed.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    Loger.i(TAG_LOG, TAG_LOG + "-onKeyDown-update-强制更新下载中-");
                    // A back press after a completed forced download exits the app instead of
                    // leaving it on the old version.
                    if (isForceUpdate && isDownloadComplete) {
                        ((BaseAppCompatActivity) activity).getBaseApplication().exitApp();
                        System.exit(0);
                    }
                    // True consumes the back press so a forced-update dialog stays open; false
                    // lets a non-forced dialog close normally.
                    return isForceUpdate;
                }
                return true;
            }
        });

    }

    /**
     * Carries one progress value so each Runnable posted to the UI thread applies the value it was
     * created with.
     */
    private class UpdateProgress implements Runnable {
        int progress;

        private UpdateProgress(int progress) {
            this.progress = progress;
        }

        @Override
        public void run() {
            Loger.i(TAG_LOG, TAG_LOG + "-currentProgress-" + progress + " ,max progress:" + dialog.getMaxProgress());
            mdProgressUpdate.setProgress(progress);
        }
    }

    private void initDownloadNotification() {
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // Android 8.0 and later need a channel. Here the channel ID is the app_name_en string, the
        // visible name is app_name, and importance is high. Older releases build without a
        // channel, and only Lollipop and later get the tint colour.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            //Android 8.0以上的系统，新建消息通道

            //通道 ID
            String channelName = mContext.getResources().getString(R.string.app_name_en);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelName, mContext.getResources().getString(R.string.app_name), importance);
            // VISIBILITY_PRIVATE hides the notification's content on a secure lock screen.
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            //最后在notificationmanager中创建该通知渠道
            mNotificationManager.createNotificationChannel(notificationChannel);
            //创建通知
            mBuilder = new NotificationCompat.Builder(mContext, channelName);
            mBuilder.setSmallIcon(R.drawable.ic_notification);
            mBuilder.setColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mBuilder = new NotificationCompat.Builder(mContext);
            mBuilder.setSmallIcon(R.drawable.ic_notification);
            mBuilder.setColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
        } else {
            mBuilder = new NotificationCompat.Builder(mContext);
            mBuilder.setSmallIcon(R.drawable.ic_notifi);
        }
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_notifi))
                .setContentTitle(ReaderApplication.getInstace().getResources().getString(R.string.new_downing_service1))
                .setContentText(ReaderApplication.getInstace().getResources().getString(R.string.new_downing_service_progress));
        // Posting under notiId means later calls with the same id replace this notification
        // instead of adding new ones.
        mNotificationManager.notify(notiId, mBuilder.build());
    }

    private void updateDownloadNotifi(final int progress) {
        // Maximum 100 matches the 0–100 percentage the service computes; false keeps the bar
        // determinate.
        mBuilder.setProgress(100, progress, false);
        mNotificationManager.notify(notiId, mBuilder.build());
    }

    private void notifyToInstall() {

        // Cancelled first, so the notification goes away even when the path is blank or the
        // permission screen is shown instead.
        mNotificationManager.cancel(notiId);
        if (!StringUtils.isBlank(apkPath)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = null;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                uri = Uri.fromFile(new File(apkPath));
                intent.setDataAndType(uri,
                        "application/vnd.android.package-archive");
            } else {
                uri = FileProvider.getUriForFile(mContext, "cn.galretra.hangzhouwaizhuan.fileprovider", new File(apkPath));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On Android 8.0+ without install permission, the settings screen opens and
                    // installation stops here. Nothing in this class retries afterwards except the
                    // forced-mode button calling notifyToInstall again.
                    if (!mContext.getPackageManager().canRequestPackageInstalls()) {
                        startInstallPermissionSettingActivity();
                        return;
                    }
                }
                // Grants the installer read access to the content Uri; without it the installer
                // cannot open the APK.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri,
                        "application/vnd.android.package-archive");
            }
            activity.startActivity(intent);
        }
    }

    private void startInstallPermissionSettingActivity() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 10001 comes back to the activity's onActivityResult, not to this receiver.
        activity.startActivityForResult(intent, 10001);
    }
}
