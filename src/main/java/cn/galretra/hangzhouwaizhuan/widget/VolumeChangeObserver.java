/*
 * Wraps a broadcast receiver that reports the media stream volume to one listener. The caller must
 * pair registerVolumeReceiver with unregisterVolumeReceiver, and mRegistered makes repeated calls
 * to either one a no-op. Each matching broadcast reads the current volume from AudioManager rather
 * than from the intent, and passes it on only while the observer and its listener still exist.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import java.lang.ref.WeakReference;

/**
 * 监听系统媒体音量变化：音量键或系统设置改变 STREAM_MUSIC 的音量时，回调当前音量值（0 为静音）。
 */
public class VolumeChangeObserver {

    /**
     * Action and extra names of the system volume broadcast, matched as plain strings.
     */
    private static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    private static final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";

    private final Context mContext;
    private final AudioManager mAudioManager;
    private OnVolumeChangeListener mVolumeChangeListener;
    private VolumeBroadcastReceiver mVolumeBroadcastReceiver;
    private boolean mRegistered = false;

    public VolumeChangeObserver(Context context) {
        mContext = context;
        // The service comes from the application context, but the receiver is registered on the
        // given context, so it must be unregistered from that same context.
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 当前媒体音量
     */
    private int getCurrentMusicVolume() {
        // Returns -1 when the service is missing; onReceive drops that value, so listeners only
        // ever see 0 or more.
        return mAudioManager != null ? mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : -1;
    }

    public void setOnVolumeChangeListener(OnVolumeChangeListener volumeChangeListener) {
        mVolumeChangeListener = volumeChangeListener;
    }

    private OnVolumeChangeListener getVolumeChangeListener() {
        return mVolumeChangeListener;
    }

    public void registerVolumeReceiver() {
        // Prevents a second receiver from being registered, which would call the listener twice
        // per change.
        if (mRegistered) {
            return;
        }
        mVolumeBroadcastReceiver = new VolumeBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(VOLUME_CHANGED_ACTION);
        mContext.registerReceiver(mVolumeBroadcastReceiver, filter);
        mRegistered = true;
    }

    public void unregisterVolumeReceiver() {
        if (mRegistered) {
            try {
                mContext.unregisterReceiver(mVolumeBroadcastReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            // The listener is dropped as well, so registering again later needs a new
            // setOnVolumeChangeListener call.
            mVolumeChangeListener = null;
            mRegistered = false;
        }
    }

    public interface OnVolumeChangeListener {
        void onVolumeChange(int volume);
    }

    /**
     * Holds the observer weakly so a receiver left registered does not keep the page alive.
     */
    private static class VolumeBroadcastReceiver extends BroadcastReceiver {
        private final WeakReference<VolumeChangeObserver> mObserverWeakReference;

        VolumeBroadcastReceiver(VolumeChangeObserver volumeChangeObserver) {
            mObserverWeakReference = new WeakReference<>(volumeChangeObserver);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Other stream types are ignored, and a missing extra reads as -1 and is ignored too.
            if (VOLUME_CHANGED_ACTION.equals(intent.getAction())
                    && intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1) == AudioManager.STREAM_MUSIC) {
                // A cleared reference means the observer has been collected, and the broadcast is
                // dropped.
                VolumeChangeObserver observer = mObserverWeakReference.get();
                if (observer != null) {
                    OnVolumeChangeListener listener = observer.getVolumeChangeListener();
                    if (listener != null) {
                        int volume = observer.getCurrentMusicVolume();
                        if (volume >= 0) {
                            listener.onVolumeChange(volume);
                        }
                    }
                }
            }
        }
    }
}
