/*
 * Runs one shared MediaPlayer in a service and drives it from EventBus messages. Screens post
 * sticky AudioServiceMessageEvent objects to pick a track from the news list or the detail page,
 * resume, pause or shut down. Track changes go through doOtherThings, which resets the player,
 * prepares the current url asynchronously and starts it once ready. The current url, title,
 * duration and detail response live in static fields, so other code can read them without binding.
 * Results go back to screens as sticky AudioDurationEvent and AudioMessageEvent posts.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.common.MapUtils;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.NewsDetailResponse;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.AudioDurationEvent;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.AudioMessageEvent;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.AudioServiceMessageEvent;
import cn.galretra.hangzhouwaizhuan.util.DateUtils;

import com.galvovex.newaircloudCommon.util.Loger;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音频播放service
 */
public class AudioService extends Service implements MediaPlayer.OnCompletionListener ,MediaPlayer.OnErrorListener{

    //是否由详情页点击播放
    private boolean isDetailClick;

    /**
     * Static and replaced in each onCreate; onDestroy releases it, so the player is unusable
     * between a destroy and the next create.
     */
    public static MediaPlayer mediaPlayer;

    /**
     * Set only by detail-page playback and cleared by list navigation or kill, so onCompletion
     * carries a detail response only for a track started from the detail page.
     */
    public static NewsDetailResponse newsDetailResponse;

    public static String curAudioUrl;

    public static String curArticleTitle;

    public static String audioDurationStr;

    public HashMap<String ,String> curNewsDetailInfo;

    /**
     * isServiceWork compares running service class names against this value, so it matches only
     * when the package name plus this suffix equals the service's full class name.
     */
    public static String TAG = ReaderApplication.getInstace().packageName + ".newsdetail.service" + "." + AudioService.class.getSimpleName();


    public class AudioBinder extends Binder {
        public AudioService getService(){
            return AudioService.this;
        }
    }

    /**
     * Bound clients get this service instance through getService.
     */
    private final IBinder binder = new AudioBinder();



    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        // Registering a sticky subscriber delivers the last posted AudioServiceMessageEvent at
        // once, so a command posted before the service existed is still acted on.
        EventBus.getDefault().register(this);

    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        //服务启动时播放新的语音
        doOtherThings();
        // With START_NOT_STICKY, the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }


    @Override
    public void onDestroy() {
        try {
            // Pause, rewind and reset happen only while playing, and release runs either way. The
            // catch keeps teardown going if the player's state rejects these calls.
            if(mediaPlayer.isPlaying()){
                mediaPlayer.pause();
                mediaPlayer.seekTo(0);
                mediaPlayer.reset();
            }
            mediaPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared so callers reading the static url see no current track after the service ends.
        curAudioUrl = "";
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Loger.e("onCompletion","onCompletion");
        AudioMessageEvent messageEvent = new AudioMessageEvent();

        messageEvent.isAudioCompletion = true;

        messageEvent.newsDetailResponse = newsDetailResponse;
        if(newsDetailResponse!=null){
            curArticleTitle = newsDetailResponse.title;
        }

        messageEvent.audioUrl = curAudioUrl;

        // Sticky, so a screen that subscribes after the track ends still receives the completion.
        EventBus.getDefault().postSticky(messageEvent);
    }
    /**
     * Flags are checked in the order isNext, isPlaying, isStop, isKill, isDetailClick, and only
     * the first true one is handled; an event with none set does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void fromNewsListMessage(AudioServiceMessageEvent messageEvent){
        if(messageEvent.isNext){//上一首或者下一首

            // Cleared when a list track replaces the current one.
            newsDetailResponse = null;
            Loger.e("fromNewsListMessage ","isNext");
            curAudioUrl = messageEvent.audioUrl;
            curNewsDetailInfo = messageEvent.curNewsDetailInfo;
            if(curNewsDetailInfo!=null){
                curArticleTitle = MapUtils.getString(curNewsDetailInfo,"title");
            }
            Loger.e("curAudioUrl 2 ",""+ curAudioUrl);
            doOtherThings();
        }else if(messageEvent.isPlaying){//暂停后的播放

            // Resumes only a paused player; a repeated play message leaves playback as it is.
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }

        }else if(messageEvent.isStop){//播放后的暂停

            if(mediaPlayer.isPlaying()){
                mediaPlayer.pause();
            }


        }else if(messageEvent.isKill){//关闭播放

            // Clears all current-track state, then posts a sticky duration event with isKill set
            // and duration "0". stopSelf then leads to onDestroy, which releases the player.
            curAudioUrl = null;
            curArticleTitle = null;
            audioDurationStr = null;
            newsDetailResponse = null;
            curNewsDetailInfo = null;
            AudioDurationEvent event = new AudioDurationEvent();
            event.duration = "0";
            audioDurationStr = "0";
            event.flag = 1;
            event.isCurPlaying = false;
            event.isKill = true;
            EventBus.getDefault().postSticky(event);

            stopSelf();

        }
        else if(messageEvent.isDetailClick){//详情页的播放

            isDetailClick = true;

            newsDetailResponse = messageEvent.newsDetailResponse;
            if(newsDetailResponse!=null){
                curArticleTitle = newsDetailResponse.title;
            }

            curAudioUrl = messageEvent.audioUrl;

            Loger.e("curAudioUrl 2 ",""+ curAudioUrl);
            doOtherThings();
        }

    }


    /**
     * Restarts playback on curAudioUrl: it stops the player if playing, resets it to idle, sets
     * the source and prepares without blocking. Callers set curAudioUrl first; a null or unusable
     * url throws inside the try and is only printed, which leaves the player reset and silent.
     */
    public void doOtherThings(){
        if (mediaPlayer != null){
            try {
                if(mediaPlayer.isPlaying()){
                    mediaPlayer.stop();
                }
            }catch (Exception e){

            }

            // After stop the player is no longer playing, so this branch normally runs; the player
            // must be reset before setDataSource can be called again.
            if(!mediaPlayer.isPlaying()){
                mediaPlayer.reset();

                try {
                    mediaPlayer.setDataSource(curAudioUrl);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // Posted before start, so listeners get the duration and the current
                            // list item info. The formatted text is kept only when the formatter
                            // returns something other than null or the word "null".
                            AudioDurationEvent event = new AudioDurationEvent();

                            int durationInt = mediaPlayer.getDuration();
                            String audioDurationStr1 = DateUtils.transLongToString2(durationInt, "mm:ss");
                            if (audioDurationStr1 != null && !"null".equalsIgnoreCase(audioDurationStr1)) {
                                event.duration = audioDurationStr1;
                                audioDurationStr = audioDurationStr1;
                            }

                            event.curNewsDetailInfo = curNewsDetailInfo;
                            event.flag = 1;
                            event.durationInt = durationInt;
                            event.isCurPlaying = true;
                            EventBus.getDefault().postSticky(event);

                            mp.start();
                        }
                    });
                    // Prepares without blocking the calling thread; the onPrepared listener above
                    // starts playback.
                    mediaPlayer.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }


    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false after the reset makes MediaPlayer call onCompletion, so an error reaches
        // screens as a finished track.
        if (mp != null){
            mp.reset();
        }
        return false;
    }

    /**
     * 判断service是否启动,context上下文对象
     */
    public static boolean isServiceWork(Context context) {
        // Scans every running service visible to this app for a class name equal to TAG; an empty
        // list returns false at once.
        boolean isWork = false;
        ActivityManager myAM = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> myList = myAM.getRunningServices(Integer.MAX_VALUE);
        if (myList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < myList.size(); i++) {
            String mName = myList.get(i).service.getClassName().toString();
            if (mName.equals(TAG)) {
                Loger.e("++++++++++++++++++++++++:",mName + " : " +TAG);
                isWork = true;
                break;
            }
        }
        return isWork;
    }

}
