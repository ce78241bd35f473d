/*
 * Shows one live-broadcast item. The top area plays a live stream or a replay in a
 * PLVideoTextureView, and below it sit a header with status and times and a ViewPager holding a
 * live-updates fragment plus, unless discussion is closed, a comment fragment. Data arrives as a
 * sticky LivingResponseEvent on the EventBus, and setHeaderInfo uses the start and end times, the
 * publish flag and the stream's playStatus to choose the layout and whether to start playback. Two
 * main-thread Handlers run beside it: one refreshes replay progress every 200 ms, the other
 * retries connecting. The same screen also toggles full screen, sets a start reminder, shares,
 * opens comment entry and shows a tip dialog with a filtered amount field. initView and initData
 * read seeLiving and discussClosed, so getCommentBundleExtras must fill them first.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ScreenUtils;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.CommentBaseActivity;
import cn.galretra.hangzhouwaizhuan.comment.presenter.CommitCommentPresenterIml;
import cn.galretra.hangzhouwaizhuan.comment.ui.CommentListFragment;
import cn.galretra.hangzhouwaizhuan.comment.ui.UserPayListSheetDialogK;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.common.ReadStatusHelper;
import cn.galretra.hangzhouwaizhuan.common.reminder.ReminderBean;
import cn.galretra.hangzhouwaizhuan.common.reminder.ReminderDbHelper;
import cn.galretra.hangzhouwaizhuan.common.reminder.ReminderHelper;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewRegisterActivity2;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.LivingResponse;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.SeeLiving;
import cn.galretra.hangzhouwaizhuan.newsdetail.fragments.DetailLivingFragment;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.LivingResponseEvent;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.UserBehaviorService;
import cn.galretra.hangzhouwaizhuan.pay.PayCommentBean;
import cn.galretra.hangzhouwaizhuan.pay.presenter.ArticalPayUserListPreImlK;
import cn.galretra.hangzhouwaizhuan.pay.view.ArticalPayUserListViewK;
import cn.galretra.hangzhouwaizhuan.sharesdk.HeaderUrlUtils;
import cn.galretra.hangzhouwaizhuan.sharesdk.ShareAndBusnessUtils;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DateUtils;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.LiveVideoUtils;
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils;
import cn.galretra.hangzhouwaizhuan.util.StatusBarUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.view.RatioFrameLayout;
import cn.galretra.hangzhouwaizhuan.widget.LiveVideoMediaController;
import cn.galretra.hangzhouwaizhuan.widget.ToastPayUtil;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.MaterialDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnSeekCompleteListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * Acts as the click handler for its views, as the pager listener that keeps the two tab buttons in
 * step with swipes, and as the view that receives the list of paying users.
 */
public class LivingListItemDetailActivity extends CommentBaseActivity implements
		View.OnClickListener, ViewPager.OnPageChangeListener, ArticalPayUserListViewK {
	public LinearLayout layoutError, layoutLivingContent;
	FrameLayout fl_full_screen, fl_live_play;
	RatioFrameLayout rf_top_living;
	PLVideoTextureView plVideoTextureView;
	RelativeLayout media_controller, layout_live_title, seeListItemDetailHeader;
	SeekBar mediacontroller_progress;
	/**
	 * Duration in milliseconds last read from the player; setProgress overwrites it on every
	 * refresh and formats it into the total-time label.
	 */
	private long mDuration;
	ImageView iv_full_screen, iv_live_play, ivLiveHeader, ivLiveHeader0, iv_back,
			ivHeaderTop, ivHeaderTop0, errorIv;
	LinearLayout layout_live_time;
	TextView btnRefreshStart, tvRefreshAlert, btn_startAlert;
	ImageView imgRefreshBg;
	/**
	 * The pending delayed seek. It is kept so each new drag position can cancel the one before,
	 * and only the position held for 200 ms is sent to the player.
	 */
	Runnable mLastSeekBarRunnable;

	TextView tv_live_joinnum, tv_live_title, tv_live_totalTime, tv_live_startTime,
			tv_join_count, tv_start_time;
	private String	joinCount;
	FrameLayout layout_live_video;
	RelativeLayout layout_live_notstart,layoutLiveRefresh,rlLiveTopInfo;
	LinearLayout layout_des;

	ImageView seeListItemDetailBack, seeListItemDetailComment, seeListItemDetailIvUser, seeListItemDetailShare;
	TextView seeListItemDetailBtnDiscussing, seeListItemDetailBtnLiving, seeListItemDetailTvPay;
	FrameLayout seeListItemDetailFragmentContent;
	LinearLayout seeListItemDetailLayUser;
	TextView tvLiveDescription;
	ImageView img_live_desc_show;
	View vLivingContent;
	ViewPager viewpagerDetailFragmentContent;
	private View header;
	private LiveVideoMediaController mMediaController;
	private MaterialProgressBar mProgressBar;

	private ArrayList<Fragment> fragmentArrayList = new ArrayList<Fragment>();
	AlphaAnimation appearAnimation;
	AlphaAnimation disappearAnimation;
	/**
	 * Static, so it is shared by every instance and keeps its value between openings of this
	 * screen. True means the user last chose to show the description; setHeaderInfo checks it
	 * before fading the description out.
	 */
	public static boolean isClickShowLiveDes = true;
	private String liveStartTime, liveEndTime;
	private LayerDrawable layerDrawable1, layerDrawable2;

	LinearLayout	llLiveOrder;
	TextView	tvLiveOrder;
	ImageView	ivLiveTopIcon;
	TextView	tvLiveTopAppName;
	TypefaceTextView	tvLiveTopInfoStatus;
	/**
	 * Sort flag passed to the live fragment's liveListDataOrder; updateLiveOrderInfo stores it and
	 * labels 0 as "倒序" and any other value as "正序".
	 */
	public int	isDesc	=	0;

	private SeeLiving seeLiving;
	private Bundle intentBundle;
	/**
	 * Lets a tap on the tab that is already active be told apart from a switch; that repeated tap
	 * scrolls the page to the top and refreshes it.
	 */
	private boolean curSubColumn = true; //《 true：直播页 false：讨论页》

	private LivingDetailViewPageAdapter livingDetailViewPageAdapter;

	private FragmentManager mFragmentManager;

	private CommentListFragment mDiscussFragment;
	private DetailLivingFragment mLivingFragment;

	private static final int FADE_OUT = 1;
	/**
	 * SHOW_PROGRESS is the message that drives the repeating progress refresh in
	 * mHandlerLiveProgress; MESSAGE_ID_RECONNECTING drives the retry loop in mHandler.
	 */
	private static final int SHOW_PROGRESS = 2;
	private static String key= "REPLACE_WITH_KEY";
	private static final int MESSAGE_ID_RECONNECTING = 0x01;
	private boolean isFullScreen = false;
	/**
	 * Becomes true only when the player reports rendering start; until then the full-screen click
	 * returns at once, so full screen can be entered only after the first frame.
	 */
	private boolean isFullScreenEnable = false;
	/**
	 * State of the tap-to-toggle on the video: true means the controls are hidden and the next tap
	 * shows them, false means the next tap hides them.
	 */
	private boolean isClickVideoScreen = false;
	private String liveDes;

	/**
	 * The running auto-hide countdown. isAutoHidePushMenu unsubscribes it before starting a new
	 * one, so at most one countdown is live at a time.
	 */
	private Subscription	countDownSubscriber;
	/**
	 * Set once setHeaderInfo has started a stream, which stops later header events from restarting
	 * playback; the refresh clicks reset it to false so the next event may start again.
	 */
	private boolean isPlaying = false;

	private int mRotation = 0;
	//上个页面的评论跳转来的
	private boolean isFromMyComment=false;
	// 个推
	private boolean isFromGeTui =false;
	public String columnFullName;

	private View mLoadingView;

	private   NewLivingReminderOnClickListener newLivingReminderOnClickListener;
	private String topLayoutBgImageUrl;
	private String liveVideoUrl;
	private boolean mShowing;
	private boolean mDragging;
	/**
	 * The application object read as theme settings. themeGray 1 selects grey styling, 0 parses
	 * themeColor, and any other value uses the bundled theme colour.
	 */
	private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
	private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
		@Override
		public void onInfo(int what, int extra) {
			Loger.i(TAG_LOG, TAG_LOG + "-mOnInfoListener,what:" + what + ",extra:" + extra);
			// 3: video rendering started
			if (what == 3) {
				// The full-screen click returns early until this flag is set.
				isFullScreenEnable = true;
				Loger.i(TAG_LOG, TAG_LOG+"MEDIA_INFO_VIDEO_RENDERING_START: " + extra);
			}
		}
	};
	private PLOnBufferingUpdateListener monBufferingListener = new PLOnBufferingUpdateListener() {
		@Override
		public void onBufferingUpdate(int percent) {
			Loger.i(TAG_LOG, TAG_LOG + ",Buffering-percent:" + percent);
		}
	};

	private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
		@Override
		public void onCompletion() {
			// Playback has ended, so the repeating progress refresh (message 2, SHOW_PROGRESS) is
			// stopped; otherwise it would keep re-posting itself every 200 ms.
			if(mHandlerLiveProgress!=null){
				mHandlerLiveProgress.removeMessages(2);
			}
		}
	};

	private PLOnSeekCompleteListener monSeekListener = new PLOnSeekCompleteListener() {
		@Override
		public void onSeekComplete() {
		}
	};

	private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
		@Override
		public boolean onError(int errorCode) {
			// The overlay below appears only when the network is unavailable; otherwise nothing
			// changes on screen. The listener returns true in every case.
			Loger.i(TAG_LOG, TAG_LOG + ",live_refresh:222222" + "，errorCode:"+errorCode+"，mp,isPlaying："+plVideoTextureView.isPlaying() +",isLooping:"
					+plVideoTextureView.isLooping());
			if(!NetworkUtils.isNetworkAvailable(mContext.getApplicationContext())){
				mLoadingView.setVisibility(View.GONE);
				btnRefreshStart.setVisibility(View.GONE);
				tvRefreshAlert.setText(getResources().getString(R.string.special_alert_reload));
				layoutLiveRefresh.setVisibility(View.VISIBLE);
				// The condition parses as (themeData non-null and isWiFi) ? not on Wi-Fi : false,
				// so the bundled placeholder replaces the download only when that setting is on
				// and the device is off Wi-Fi.
				if (themeData != null && themeData.isWiFi ? !NetworkUtils.isWifi(mContext) : false) {
					Glide.with(getBaseApplication().getApplicationContext())
							.load(R.drawable.new_list_nomal_item_image_big)
							.centerCrop()
							.into(imgRefreshBg);
				}else {
					Glide.with(getBaseApplication()
							.getApplicationContext())
							.load(topLayoutBgImageUrl + "?x-oss-process=image/resize,m_fill,w_480,h_270,limit_0/auto-orient,0/format,webp")
							.centerCrop()
							.into(imgRefreshBg);
					if(themeData.themeGray == 1){
						ColorFilterUtils.setImageView2Gray(imgRefreshBg);
					}
				}
				// Half opacity for the background under the overlay text.
				imgRefreshBg.setAlpha(0.5f);
			}
			return true;
		}
	};
	private boolean isPortrait = false;

	private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
		@Override
		public void onVideoSizeChanged(int width, int height) {
			if (width > 0 && height > 0) {
				// Width over height. With 720x1280 the ratio is 0.5625, at most 0.6, so aspect
				// mode 1 is used and isPortrait is set; with 1280x720 it is about 1.78, giving
				// mode 3. isPortrait later picks the full-screen orientation; zero sizes are
				// ignored.
				float radio = width / (float) height;
				Loger.i(TAG_LOG, TAG_LOG + "-mOnVideoSizeChangedListener,width:" + width + ",height:" + height+",radio:"+radio);
				if(radio <=0.6){
					plVideoTextureView.setDisplayAspectRatio(1);
					isPortrait = true;
				}else{
					plVideoTextureView.setDisplayAspectRatio(3);
					isPortrait = false;
				}

			}
		}
	};




	/**
	 * Milliseconds to clock text, dropping the fraction of a second. For example 3,725,000 ms
	 * gives 3725 s, which is 1 h 2 min 5 s and formats as "01:02:05"; 125,000 ms has no hours and
	 * gives "02:05". Locale.US keeps the digits ASCII.
	 */
	private static String generateTime(long position) {
		int totalSeconds = (int) (position / 1000);

		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		int hours = totalSeconds / 3600;

		return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).toString()
				: String.format(Locale.US, "%02d:%02d", minutes, seconds).toString();
	}


	/**
	 * Used both as the interval of the progress refresh loop and as the delay before a dragged
	 * seek position is applied.
	 */
	private static final int SEEK_TO_POST_DELAY_MILLIS = 200;

	/**
	 * Bound to the looper of the thread that builds the activity. A SHOW_PROGRESS message updates
	 * the bar and posts itself again after 200 ms for as long as mShowing is true and no drag is
	 * active; removing the message stops the loop.
	 */
	private Handler mHandlerLiveProgress = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what){
				case SHOW_PROGRESS:
					setProgress();
					if (!mDragging && mShowing) {
						msg = obtainMessage(SHOW_PROGRESS);
						sendMessageDelayed(msg, SEEK_TO_POST_DELAY_MILLIS);
					}
					break;
			}
		}
	};


	/**
	 * Returns 0 and leaves the UI alone while dragging, so the thumb the user holds is not pulled
	 * back. For example, with duration 600,000, position 150,000 and 40 percent buffered, max
	 * becomes 600,000, progress 150,000 and secondary 240,000. It returns the position it read.
	 */
	private long setProgress() {
		if (plVideoTextureView == null ||  mDragging)
			return 0;

		long position = plVideoTextureView.getCurrentPosition();
		long duration = plVideoTextureView.getDuration();
		if (mediacontroller_progress != null) {
			// With an unknown or zero duration the bar's max and progress keep their old values,
			// but the labels still show "00:00" totals.
			if (duration > 0) {
				Loger.e("setProgress",position/duration +" : "+position +" : "+duration);
				mediacontroller_progress.setMax((int) duration);
				mediacontroller_progress.setProgress((int) (position));
			}
			int percent = plVideoTextureView.getBufferPercentage();
			// Widening to long before multiplying keeps max times percent from overflowing int
			// once max passes about 21 million ms.
			mediacontroller_progress.setSecondaryProgress((int) ((long) mediacontroller_progress.getMax() * percent / 100));
		}

		mDuration = duration;

		if (tv_live_totalTime != null)
			tv_live_totalTime.setText(generateTime(mDuration));
		if (tv_live_startTime != null)
			tv_live_startTime.setText(generateTime(position));

		return position;
	}

	/**
	 * Seekbar values are milliseconds, because setProgress sets max to the duration, so a progress
	 * value can be passed straight to seekTo.
	 */
	private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
		@Override
		public void onStartTrackingTouch(SeekBar bar) {
			mDragging = true;
			// Stops the refresh loop so it does not fight the drag.
			mHandlerLiveProgress.removeMessages(SHOW_PROGRESS);
		}

		@Override
		public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
			if (!fromuser) {
				// We're not interested in programmatically generated changes to
				// the progress bar's position.
				return;
			}
			final long newposition = progress;
			String text = generateTime(newposition);

			// Cancelling the previous runnable means a fast drag produces a single seekTo, 200 ms
			// after the last movement, not one per step.
			mHandlerLiveProgress.removeCallbacks(mLastSeekBarRunnable);
			mLastSeekBarRunnable = new Runnable() {
				@Override
				public void run() {
					plVideoTextureView.seekTo(newposition);
				}
			};
			mHandlerLiveProgress.postDelayed(mLastSeekBarRunnable, SEEK_TO_POST_DELAY_MILLIS);

			// The elapsed label follows the finger right away, even though the seek itself is
			// delayed.
			if(tv_live_startTime != null)
				tv_live_startTime.setText(text);

		}

		@Override
		public void onStopTrackingTouch(SeekBar bar) {
			// The loop restarts 1 s after release, giving the delayed seek time to run before
			// positions are read again.
			mHandlerLiveProgress.removeMessages(SHOW_PROGRESS);
			mDragging = false;
			mHandlerLiveProgress.sendEmptyMessageDelayed(SHOW_PROGRESS, 1000);

		}
	};

	/**
	 * Retry loop on the main looper. It gives up while paused or when streaming is unavailable,
	 * calls sendReconnectMessage again when the network is down (so it re-posts every 500 ms until
	 * the network returns), and otherwise sets liveVideoUrl again and restarts.
	 */
	protected Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			Loger.e("mIsActivityPaused",liveVideoUrl+" : "+mIsActivityPaused +" : "+!LiveVideoUtils.isLiveStreamingAvailable()+" : "+!LiveVideoUtils.isNetworkAvailable(LivingListItemDetailActivity.this));
			switch (msg.what) {
				case MESSAGE_ID_RECONNECTING:
					if (mIsActivityPaused || !LiveVideoUtils.isLiveStreamingAvailable()) {
						return;
					}
					if (!LiveVideoUtils.isNetworkAvailable(LivingListItemDetailActivity.this)) {
						sendReconnectMessage();
						return;
					}
					plVideoTextureView.setVideoPath(liveVideoUrl);
					plVideoTextureView.start();
					break;
			}
		}
	};

	@Override
	protected void updataCommentList(boolean isDispaly) {
		if (mDiscussFragment != null) {
			if(discussClosed == 1)
				return;
			mDiscussFragment.loadData();
		}
	}

	@Override
	protected void getCommentBundleExtras(Bundle extras) {
		this.intentBundle = extras;
		seeLiving = (SeeLiving) extras.getSerializable("seeLiving");
		if(seeLiving == null)
			seeLiving = new SeeLiving();
		Intent intent = getIntent();
		try {
			String link_id = intent.getStringExtra("magic_window_id");
			if (link_id != null && !link_id.equalsIgnoreCase("null") && link_id.length() > 0)
			{
				seeLiving.linkID = link_id;
				seeLiving.fileId = link_id;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		isFromMyComment = extras.getBoolean("isMyComment");
		isFromGeTui = extras.getBoolean("isFromGeTui");
		this.columnFullName = extras.getString("columnFullName");
		liveVideoUrl = extras.getString("liveVidoUrl");
		discussClosed = extras.getInt("discussClosed", 0);
	}


	@Override
	protected boolean ActivityIsBackUp() {
		return false;
	}

	@Override
	public void leftMoveEvent() {

	}

	@Override
	public void rightMoveEvent() {
		finish();
	}

	@Override
	protected boolean isHideNavigation() {
		return false;
	}


	/**
	 * Sets up the player and the theme colours of the tab and reminder buttons; called from
	 * initData before the fragments are built.
	 */
	private void initLiveVideo() {
		AVOptions options = new AVOptions();
		try {
			getIntent().getIntExtra("liveStreaming", 1);
		}catch (Exception e){
			e.printStackTrace();
		}
		// The timeout is in milliseconds: 90 * 1000 is 90 seconds.
		options.setInteger(AVOptions.KEY_TIMEOUT, 90 * 1000);

		// 0 -> 软解 ； 1 -> 硬解
		try{
			// An explicit "mediaCodec" extra wins; otherwise hardware decoding is chosen when
			// getPhoneMediaDecode finds a vendor codec.
			options.setInteger(AVOptions.KEY_MEDIACODEC, getIntent().getIntExtra("mediaCodec", getPhoneMediaDecode() ? 1 : 0));
		}catch (Exception e){
			e.printStackTrace();
		}
		plVideoTextureView.setAVOptions(options);
		// Mode 3 is the default until the size listener learns the video's shape and may switch to
		// mode 1.
		plVideoTextureView.setDisplayAspectRatio(3);
		plVideoTextureView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
		plVideoTextureView.setOnInfoListener(mOnInfoListener);
		plVideoTextureView.setOnCompletionListener(mOnCompletionListener);
		plVideoTextureView.setOnErrorListener(mOnErrorListener);
		plVideoTextureView.setOnBufferingUpdateListener(monBufferingListener);
		plVideoTextureView.setOnSeekCompleteListener(monSeekListener);

		plVideoTextureView.setScreenOnWhilePlaying(true);
		plVideoTextureView.setKeepScreenOn(true);

		ShapeDrawable buttonColorDrawable1;
		ShapeDrawable buttonGreyDrawble;

		// Same colour choice as in initView; in the grey theme the app icon is also loaded and
		// turned grey.
		if (themeData.themeGray == 1){
			dialogColor = getResources().getColor(R.color.one_key_grey);
			Glide.with(mContext).load(R.drawable.icon).centerCrop().into(ivLiveTopIcon);
			ColorFilterUtils.setImageView2Gray(ivLiveTopIcon);
		}else if (themeData.themeGray == 0){
			dialogColor = Color.parseColor(themeData.themeColor);
		}else{
			dialogColor = getResources().getColor(R.color.theme_color);
		}

		tvLiveTopAppName.setTextColor(dialogColor);
		seeListItemDetailBtnLiving.setTextColor(dialogColor);
		seeListItemDetailBtnDiscussing.setTextColor(getResources().getColor(R.color.text_color_999));
		tvLiveOrder.setTextColor(BitmapUtil.createColorStateList(
				getResources().getColor(R.color.text_color_999), dialogColor, dialogColor, dialogColor));

		buttonColorDrawable1 = new ShapeDrawable();
		buttonColorDrawable1.getPaint().setStyle(Paint.Style.FILL);
		buttonColorDrawable1.getPaint().setColor(dialogColor);

		buttonGreyDrawble = new ShapeDrawable();
		buttonGreyDrawble.getPaint().setStyle(Paint.Style.FILL);
		buttonGreyDrawble.getPaint().setColor(getResources().getColor(R.color.text_color_ddd));
		
		ShapeDrawable whiteBackgoundDrawable = new ShapeDrawable();
		whiteBackgoundDrawable.getPaint().setStyle(Paint.Style.FILL);
		whiteBackgoundDrawable.getPaint().setColor(getResources().getColor(R.color.white));


		Drawable[] arrayOfDrawable1 = new Drawable[2];
		arrayOfDrawable1[0] = buttonColorDrawable1;
		arrayOfDrawable1[1] = whiteBackgoundDrawable;
		Drawable[] arrayOfDrawable2 = new Drawable[2];
		arrayOfDrawable2[0] = buttonGreyDrawble;
		arrayOfDrawable2[1] = whiteBackgoundDrawable;
		// Each tab background stacks a colour layer under a white layer inset 2 px from the
		// bottom, so only a 2 px strip shows as an underline: theme colour in layerDrawable1 for
		// the selected tab and grey in layerDrawable2 for the other.
		layerDrawable1 = new LayerDrawable(arrayOfDrawable1);
		layerDrawable1.setLayerInset(0, 0, 0, 0, 0);
		layerDrawable1.setLayerInset(1, 0, 0, 0, 2);
		
		layerDrawable2 = new LayerDrawable(arrayOfDrawable2);
		layerDrawable1.setLayerInset(0, 0, 0, 0, 0);
		layerDrawable2.setLayerInset(1, 0, 0, 0, 2);
		
		seeListItemDetailBtnLiving.setBackgroundDrawable(layerDrawable1);
		seeListItemDetailBtnDiscussing.setBackgroundDrawable(layerDrawable2);

		GradientDrawable drawable;
		drawable = new GradientDrawable();
		drawable.setColor(this.dialogColor);
		// Rounded background in the theme colour for the reminder button, with a 36 px corner
		// radius.
		drawable.setCornerRadius(36);

		btn_startAlert.setBackgroundDrawable(BitmapUtil.addStateDrawable1(mContext, drawable,
				getResources().getDrawable(R.drawable.shape_live_alert_gray),
				getResources().getDrawable(R.drawable.shape_live_alert_gray),
				getResources().getDrawable(R.drawable.shape_live_alert_gray))
		);
	}

	Pattern mPattern;

	/**
	 * Reads the system codec list and returns true when any MediaCodec element's first attribute
	 * starts with "OMX." but not "OMX.google.", the prefix of the platform's software codecs. It
	 * returns false if the file cannot be opened, and a parse error keeps whatever result was
	 * found before it.
	 */
	public boolean getPhoneMediaDecode() {
		File file = new File("/system/etc/media_codecs.xml");
		FileInputStream inputStream = null;
		try {
			inputStream = new FileInputStream(file);
		} catch (Exception ex) {
		}
		if (inputStream == null) {
			return false;
		}

		boolean bool = false;
		try {
			XmlPullParser xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
			xmlPullParser.setInput(inputStream, "UTF-8");
			// In XmlPullParser, event type 1 is END_DOCUMENT and 2 is START_TAG.
			for (int i = xmlPullParser.getEventType(); i != 1; i = xmlPullParser.next()) {
				String str = xmlPullParser.getName();
				if ((i == 2) && ("MediaCodec".equals(str))) {
					str = xmlPullParser.getAttributeValue(0);
					Loger.i("xp", str);
					if ((str.startsWith("OMX.")) && (!str.startsWith("OMX.google."))) {
						bool = true;
					}
				}
			}
		} catch (Exception ex) {

		}
		try {
			inputStream.close();
		} catch (Exception ex) {
		}
		return bool;
	}


	/**
	 * Passing null removes every pending message and runnable on mHandler, so repeated calls never
	 * stack retries; one reconnect then runs 500 ms later.
	 */
	private void sendReconnectMessage() {
		ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),getResources().getString(R.string.live_repeat_connection));
		mLoadingView.setVisibility(View.VISIBLE);
		mHandler.removeCallbacksAndMessages(null);
		mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_ID_RECONNECTING), 500);
	}

	@Override
	public void showNetError() {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void showLoading() {

	}

	@Override
	public void showError(String s) {

	}

	@Override
	public void showException(String s) {

	}

	@Override
	protected String ActivityTitle() {
		return getResources().getString(R.string.special_living);
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.living_list_item_detail_activity_land;
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Makes the status bar transparent with dark icons, then sizes vLivingContent to the
		// status bar height so the content starts below it. If the platform has no such dimen (id
		// 0) the height is left unchanged.
		StatusBarUtil.transparencyBar(this);
		StatusBarUtil.StatusBarLightMode(this);

		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			DisplayUtil.setLayoutHeight(vLivingContent, getResources().getDimensionPixelSize(resourceId));
		}
	}

	@Override
	protected void initView() {
		if (themeData.themeGray == 1){
			dialogColor = getResources().getColor(R.color.one_key_grey);
		}else if (themeData.themeGray == 0){
			dialogColor = Color.parseColor(themeData.themeColor);
		}else{
			dialogColor = getResources().getColor(R.color.theme_color);
		}
		// Registering delivers any sticky LivingResponseEvent already posted, so setHeaderInfo can
		// run from this call.
		EventBus.getDefault().register(this);
		commitCommentPresenterIml = new CommitCommentPresenterIml(this);
		mLoadingView = findViewById(R.id.LoadingView);
		mProgressBar = (MaterialProgressBar) findViewById(R.id.see_detail_living_header_pb);
		mProgressBar.setProgressTintList(ColorStateList.valueOf(dialogColor));
		// The player shows and hides the loading view itself while buffering.
		plVideoTextureView.setBufferingIndicator(mLoadingView);
		// The video area and the header stay hidden until setHeaderInfo makes them visible.
		rf_top_living.setVisibility(View.GONE);
		seeListItemDetailHeader.setVisibility(View.GONE);
		// A tap while the controls are visible hides them and cancels the countdown. A tap while
		// they are hidden shows them and starts a 5-second auto-hide, except when liveStatus is 0
		// or 1. Returning false leaves the touch to other handlers.
		rf_top_living.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(isClickVideoScreen){
					if(liveStatus == 0 || liveStatus ==1){
						//公告，预告，停播中不处理此逻辑
					}else{
						media_controller.setVisibility(View.VISIBLE);
						layout_live_title.setVisibility(View.VISIBLE);
						isClickVideoScreen = false;
						isAutoHidePushMenu(true,5);
					}
				}else{
					media_controller.setVisibility(View.GONE);
					layout_live_title.setVisibility(View.GONE);
					isAutoHidePushMenu(false,0);
					isClickVideoScreen = true;
				}
				return false;
			}
		});
		mediacontroller_progress.setOnSeekBarChangeListener(mSeekListener);


		// Uses the downloaded bitmap_md31.png as the header placeholder when the theme names a
		// placeholder and the file exists; otherwise a bundled drawable.
		if (themeData != null &&
				!StringUtils.isBlank(themeData.placeholderImg)
				&& new File(FileUtils.ImagePictures + "/bitmap_md31.png").exists()) {
			drawable31 = new BitmapDrawable(
					BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md31.png"));
		} else {
			drawable31 = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_ad);
		}

		// Closed discussion removes the comment tab from layout; the comment button becomes
		// INVISIBLE, keeping its space.
		seeListItemDetailBtnDiscussing.setVisibility(discussClosed == 1 ? View.GONE : View.VISIBLE);
		seeListItemDetailComment.setVisibility(discussClosed == 1 ? View.INVISIBLE : View.VISIBLE);
	}

	@Override
	protected void initData() {
		// Fades of 500 ms. Only the fade-out has a listener, which hides the description and
		// deselects its toggle icon once the fade finishes.
		appearAnimation = new AlphaAnimation(0.0F, 1.0F);
		appearAnimation.setDuration(500L);

		disappearAnimation = new AlphaAnimation(1.0F, 0.0F);
		disappearAnimation.setDuration(500L);
		disappearAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				img_live_desc_show.setSelected(false);
				tvLiveDescription.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		initLiveVideo();

		seeListItemDetailBtnLiving.setSelected(true);
		initFragment();
		// Keeps the neighbouring page alive; with at most two pages both stay created.
		viewpagerDetailFragmentContent.setOffscreenPageLimit(1);
		viewpagerDetailFragmentContent.addOnPageChangeListener(this);
		livingDetailViewPageAdapter = new LivingDetailViewPageAdapter(getSupportFragmentManager());
		viewpagerDetailFragmentContent.setAdapter(livingDetailViewPageAdapter);

		// fileId must parse as an int here; a non-numeric value throws NumberFormatException.
		commitJifenUserBehavior(Integer.valueOf(seeLiving.fileId));
		markReadStatus();
		UserBehaviorService.getInstance().postUserBehaviorLive(seeLiving.fileId + "", "0", "0", "0");
		commitDataShowAnalysis(columnFullName, seeLiving.fileId);

		// liveStartTime is still null unless a header event has already arrived; setHeaderInfo
		// fills the listener's start time later when it is null.
		newLivingReminderOnClickListener = new NewLivingReminderOnClickListener(btn_startAlert,liveStartTime,seeLiving.fileId,seeLiving.linkID,seeLiving.title);
		btn_startAlert.setOnClickListener(newLivingReminderOnClickListener);
		// The label shows whether a reminder already exists for this fileId.
		if ((!ReminderHelper.checkReminder(mContext, Integer.valueOf(seeLiving.fileId)))) {
			btn_startAlert.setText(getResources().getString(R.string.live_start_alert));
		} else {
			btn_startAlert.setText(getResources().getString(R.string.live_started_alert));
		}
		articalPayUserListPreImlK = new ArticalPayUserListPreImlK(this);
		// Requests page 0 of paying users; the answer arrives in getArticalPayUserListView.
		articalPayUserListPreImlK.getArticalPayUserList(seeLiving.fileId, pageNum + "");

	}

	/**
	 * The list order matters: index 0 is the live fragment and index 1 the comments, matching the
	 * tab handling in onPageSelected and checkCurPosition. The live fragment gets its own bundle,
	 * while the activity's extras are extended and passed to the comment fragment. linkID must
	 * parse as an int.
	 */
	private void initFragment() {
		mLivingFragment = new DetailLivingFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("seeLiving", seeLiving);
		bundle.putString("aid", seeLiving.fileId);

		intentBundle.putInt("newsid", Integer.valueOf(seeLiving.linkID));
		intentBundle.putInt("sourceType", 1);
		intentBundle.putInt("articleType", 6);
		intentBundle.putString("topic", seeLiving.title);
		mLivingFragment.setArguments(bundle);
		fragmentArrayList.add(mLivingFragment);

		if (discussClosed != 1) {
			mDiscussFragment = new CommentListFragment();
			intentBundle.putBoolean("showSubmitFrame",true);//！当前页显示提交模块（一般为文章的评论模块）
			intentBundle.putBoolean("isLivingPage", true);
			intentBundle.putBoolean("canReply",false);
			intentBundle.putInt("newsid", Integer.valueOf(seeLiving.linkID));
			intentBundle.putString("livingaid", seeLiving.fileId);
			intentBundle.putInt("sourceType", 1);
			intentBundle.putInt("articleType", 6);
			intentBundle.putString("topic", seeLiving.title);
			intentBundle.putString("columnFullName", columnFullName);
			mDiscussFragment.setArguments(intentBundle);
			fragmentArrayList.add(mDiscussFragment);
		}
	}

	private void setDefaultFragment() {
		mFragmentManager = getSupportFragmentManager();
		FragmentTransaction ft = mFragmentManager.beginTransaction();
		mLivingFragment = new DetailLivingFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("seeLiving", seeLiving);
		bundle.putString("aid", seeLiving.fileId);

		intentBundle.putInt("newsid", Integer.valueOf(seeLiving.linkID));
		intentBundle.putInt("sourceType", 1);
		intentBundle.putInt("articleType", 6);
		intentBundle.putString("topic", seeLiving.title);
		mLivingFragment.setArguments(bundle);
		ft.add(R.id.see_list_item_detail_fragment_content, mLivingFragment, "mLivingFragment");
		ft.commit();
		commitJifenUserBehavior(Integer.valueOf(seeLiving.fileId));
		markReadStatus();
		UserBehaviorService.getInstance().postUserBehavior(seeLiving.fileId + "", "0", "0", "0");
	}


	@Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
	public void setHeaderInfo(LivingResponseEvent event) {
		rf_top_living.setVisibility(View.VISIBLE);
		seeListItemDetailHeader.setVisibility(View.VISIBLE);
		Loger.e("setHeaderInfo",  isClickShowLiveDes  +" : "+event.toString());
		// Null or flag -1 shows the error layout, with a zero-saturation filter on its image in
		// the grey theme.
		if (event == null || event.flag == -1) {
			layoutError.setVisibility(View.VISIBLE);
			if (themeData.themeGray == 1) {
				ColorMatrix cm = new ColorMatrix();
				cm.setSaturation(0);
				ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
				errorIv.setColorFilter(f);
			}
			layoutLivingContent.setVisibility(View.GONE);
		} else {
			layoutError.setVisibility(View.GONE);

			layoutLivingContent.setVisibility(View.VISIBLE);
			// Flag 1 only fades the description out when the toggle state is true, then returns.
			if(event != null && event.flag == 1){
				if( isClickShowLiveDes  ){
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
								if (isDestroyed() || disappearAnimation == null) {
									return;
								}
							}else if(disappearAnimation == null){
								return;
							}
							tvLiveDescription.clearAnimation();
							tvLiveDescription.startAnimation(disappearAnimation);
							img_live_desc_show.setSelected(false);
						}
					});
				}
				return;
			}else if(event != null && event.publish == 0){
				ivLiveHeader.setVisibility(View.VISIBLE);
				ivLiveHeader0.setVisibility(View.VISIBLE);
				ivHeaderTop.setVisibility(View.GONE);
				ivHeaderTop0.setVisibility(View.GONE);
				tvLiveDescription.setVisibility(View.VISIBLE);
				layout_des.setVisibility(View.VISIBLE);
				tvLiveDescription.setText(getResources().getString(R.string.live_no_submit));
				return;
			}else{
				if (event != null) {
					liveStream = event.liveStream;

					topLayoutBgImageUrl = event.headerImgUrl;
					if (event.articleInfo != null) {
						// praiseStatus 1 shows the tip controls and stores the amount used as the
						// dialog's default.
						if(event.articleInfo.praiseStatus == 1){
							seeListItemDetailTvPay.setVisibility(View.VISIBLE);
							seeListItemDetailLayUser.setVisibility(View.VISIBLE);
							amount = event.articleInfo.praiseAmount + "";
						}else{
							seeListItemDetailTvPay.setVisibility(View.GONE);
							seeListItemDetailLayUser.setVisibility(View.GONE);
						}
						joinCount = event.articleInfo.countClick + "";
						// Start and end are strings in "yyyy-MM-dd HH:mm" form.
						liveStartTime = event.articleInfo.直播开始时间;

						liveEndTime = event.articleInfo.直播结束时间;
						// Only fills the reminder time when the listener was built without one.
						if(newLivingReminderOnClickListener != null && newLivingReminderOnClickListener.startTime == null){
							newLivingReminderOnClickListener.setStartTime(liveStartTime);
						}
						if (tv_join_count != null)
							if (joinCount != null && joinCount.length() > 0 && !joinCount.equalsIgnoreCase("null")) {
								tv_join_count.setText(String.format(getResources().getString(R.string.live_join_count), joinCount));

							}
						Date start = null, end = null;
						String startStr = null, endStr = null;
						if (liveStartTime != null && !liveStartTime.equalsIgnoreCase("null")) {
							start = DateUtils.str2Date(liveStartTime, "yyyy-MM-dd HH:mm");
							if (start != null) {
								startStr = compressDataTime(start);
							}

						}

						// The current time goes through a string round trip in the same pattern,
						// so all comparisons here are at minute precision.
						Date seeStartAlert = DateUtils.str2Date(DateUtils.getCurrentTime(), "yyyy-MM-dd HH:mm");

						if (liveEndTime != null && !liveEndTime.equalsIgnoreCase("null")) {
							end = DateUtils.str2Date(liveEndTime, "yyyy-MM-dd HH:mm");
							if (end != null) {
								endStr = compressDataTime(end);
							}
						}
						rlLiveTopInfo.setVisibility(View.VISIBLE);
						// Status text appears only when both times parse and the end is after the
						// start. With start 10:00, end 12:00 and now 11:00, the text is "going".
						// When now equals the start minute, it is neither before nor after, so it
						// falls through to the plain special_living text.
						if (start != null && end != null && end.after(start)) {
							//直播状态
							if (seeStartAlert.before(start)) {
								tvLiveTopInfoStatus.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_prepare));
							} else if (seeStartAlert.after(start) && seeStartAlert.before(end)) {
								tvLiveTopInfoStatus.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_going));
							} else if (seeStartAlert.after(end)) {
								tvLiveTopInfoStatus.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_gone));
							} else {
								tvLiveTopInfoStatus.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_living));
							}
							if(themeData.themeGray == 1){
								tvLiveTopInfoStatus.setTextColor(getResources().getColor(R.color.one_key_grey));
							}
						}
						// A refresh event also reloads the paying-user list.
						if (event.isRefresh) {
							articalPayUserListPreImlK.getArticalPayUserList(seeLiving.fileId, pageNum + "");
						}
						// The start text is wrapped in the live_alert_time format, and the end is
						// appended raw after " ~ ", for example the formatted "今天9:05" then " ~
						// 明天14:30". Without an end only the start is shown.
						if (tv_start_time != null)
							if (startStr != null && startStr.length() > 0 && !startStr.equalsIgnoreCase("null")
									) {
								String start_use = String.format(getResources().getString(R.string.live_alert_time), startStr);
								String end_use = null;
								if (endStr != null && !endStr.equalsIgnoreCase("null")) {
									end_use = start_use + " ~ " + endStr;
								} else {
									end_use = start_use;
								}
								tv_start_time.setText(end_use);
							}
						if (tv_live_title != null) {
							tv_live_title.setText(event.articleInfo.title);
							livingTitle = event.articleInfo.title;
						}
					}
					// No stream: image-header mode with a 3.0 ratio. The description text now on
					// screen is captured so it is not animated in again when unchanged.
					if (liveStream == null) {
						if (rf_top_living != null) {
							rf_top_living.setRatioCusCode(3.0F);
						}
						String	liveDesBtl = "";
						if (tvLiveDescription != null && tvLiveDescription.getText() != null) {
							liveDesBtl = tvLiveDescription.getText().toString();
						}
						if (event.headerImgUrl != null && !event.headerImgUrl.equalsIgnoreCase("null")) {
							if(mContext == null){
								mContext = LivingListItemDetailActivity.this;
							}
							Loger.i(TAG_LOG, TAG_LOG + "-headerImgUrl-" + event.headerImgUrl);
							if (themeData.themeGray == 1) {
								// GIF URLs keep their format, and other images are converted to
								// webp. The 480x160 resize matches the 3:1 header; in the grey
								// theme only the first image gets the grey filter.
								Glide.with(mContext).load(event.headerImgUrl + (event.headerImgUrl != null && (event.headerImgUrl.endsWith(".gif") || event.headerImgUrl.endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_160,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_160,limit_0/auto-orient,0/format,webp")).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawable31).into(ivLiveHeader);
								ColorFilterUtils.setImageView2Gray(ivLiveHeader);
								Glide.with(mContext).load(event.headerImgUrl + (event.headerImgUrl != null && (event.headerImgUrl.endsWith(".gif") || event.headerImgUrl.endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_160,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_160,limit_0/auto-orient,0/format,webp")).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawable31).into(ivLiveHeader0);
							} else {
								Glide.with(mContext).load(event.headerImgUrl + (event.headerImgUrl != null && (event.headerImgUrl.endsWith(".gif") || event.headerImgUrl.endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_160,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_160,limit_0/auto-orient,0/format,webp")).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawable31).into(ivLiveHeader);
								Glide.with(mContext).load(event.headerImgUrl + (event.headerImgUrl != null && (event.headerImgUrl.endsWith(".gif") || event.headerImgUrl.endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_160,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_160,limit_0/auto-orient,0/format,webp")).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawable31).into(ivLiveHeader0);
							}

						}
						Date currentTime = DateUtils.str2Date(DateUtils.getCurrentTime(), "yyyy-MM-dd HH:mm");
						Date startTimeDate = null;
						if (liveStartTime != null && liveStartTime.length()>0) {
							startTimeDate = DateUtils.str2Date(liveStartTime, "yyyy-MM-dd HH:mm");
						}

						// A future start shows the not-started layout and the reminder button,
						// hides the video and fades in the description.
						if (startTimeDate != null && currentTime.before(startTimeDate)) {
							layout_live_notstart.setVisibility(View.VISIBLE);
							btn_startAlert.setVisibility(View.VISIBLE);
							plVideoTextureView.setVisibility(View.GONE);
							liveDes = event.liveTitle;
							if (liveDes != null && !liveDes.equalsIgnoreCase("null")) {
								if (tvLiveDescription != null && liveDes.length() > 0) {
									tvLiveDescription.startAnimation(appearAnimation);
									tvLiveDescription.setVisibility(View.VISIBLE);
									layout_des.setVisibility(View.VISIBLE);
									img_live_desc_show.setSelected(true);
									tvLiveDescription.setText(liveDes);
								}
							}
							layout_live_video.setVisibility(View.VISIBLE);
							ivLiveHeader.setVisibility(View.VISIBLE);
							ivLiveHeader0.setVisibility(View.VISIBLE);
							ivHeaderTop.setVisibility(View.VISIBLE);
							ivHeaderTop0.setVisibility(View.GONE);
						} else {
							ivLiveHeader.setVisibility(View.VISIBLE);
							ivLiveHeader0.setVisibility(View.VISIBLE);
							plVideoTextureView.setVisibility(View.GONE);
							layout_live_notstart.setVisibility(View.GONE);

							liveDes = event.liveTitle;
							// Without a start time, the description is shown only when the
							// fragment has not set isPostEvent and nothing is on screen yet.
							if (startTimeDate == null) {
								if (!DetailLivingFragment.isPostEvent && (liveDesBtl == null || liveDesBtl.length() <= 0)) {
									layout_live_video.setVisibility(View.GONE);
									if (liveDes != null && !liveDes.equalsIgnoreCase("null")) {
										if (tvLiveDescription != null && liveDes.length() > 0) {
											tvLiveDescription.startAnimation(appearAnimation);
											tvLiveDescription.setVisibility(View.VISIBLE);
											layout_des.setVisibility(View.VISIBLE);
											img_live_desc_show.setSelected(true);
											tvLiveDescription.setText(liveDes);
										}
									}
									ivLiveHeader.setVisibility(View.VISIBLE);
									ivLiveHeader0.setVisibility(View.VISIBLE);
								}
							} else {
								ivLiveHeader.setVisibility(View.VISIBLE);
								ivLiveHeader0.setVisibility(View.VISIBLE);
								plVideoTextureView.setVisibility(View.GONE);
								layout_live_notstart.setVisibility(View.GONE);
								// A start that has passed with flag 0 shows the description if it
								// differs from what is on screen. An empty description is faded
								// out while the toggle state is true.
								if (event.flag == 0) {
									layout_live_video.setVisibility(View.GONE);
									if (liveDes != null && !liveDes.equalsIgnoreCase("null")) {
										if (!liveDesBtl.equals(liveDes)) {
											tvLiveDescription.startAnimation(appearAnimation);
											tvLiveDescription.setVisibility(View.VISIBLE);
											layout_des.setVisibility(View.VISIBLE);
											img_live_desc_show.setSelected(true);
											tvLiveDescription.setText(liveDes);
										}
									}
									if (liveDes == null || liveDes.length() <= 0) {
										if (isClickShowLiveDes) {
											if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
												if (isDestroyed() || disappearAnimation == null) {
													return;
												}
											}else if(disappearAnimation == null){
												return;
											}
											tvLiveDescription.clearAnimation();
											tvLiveDescription.startAnimation(disappearAnimation);
											img_live_desc_show.setSelected(false);
										}
									}
									ivLiveHeader.setVisibility(View.VISIBLE);
									ivLiveHeader0.setVisibility(View.VISIBLE);
								} else if (event.flag == 1) {
									if (isClickShowLiveDes) {
										if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
											if (isDestroyed() || disappearAnimation == null) {
												return;
											}
										}else if(disappearAnimation == null){
											return;
										}
										tvLiveDescription.clearAnimation();
										tvLiveDescription.startAnimation(disappearAnimation);
										img_live_desc_show.setSelected(false);
									}
								}
							}
						}
					} else {
						if (plVideoTextureView != null) {
							plVideoTextureView.setVisibility(View.VISIBLE);
						}
						// Stream mode uses a 16:9 area (1.778).
						rf_top_living.setRatioCusCode(1.778F);
						liveDes = event.liveTitle;
						if (liveDes != null && !liveDes.equalsIgnoreCase("null")) {
							if (tvLiveDescription != null && liveDes.length() > 0) {
								// Skips the fade-in when the same text, ignoring case, is already
								// shown.
								if (tvLiveDescription.getText() != null && !liveDes.equalsIgnoreCase(tvLiveDescription.getText().toString())) {
									tvLiveDescription.startAnimation(appearAnimation);
									tvLiveDescription.setVisibility(View.VISIBLE);
									layout_des.setVisibility(View.VISIBLE);
									tvLiveDescription.setText(liveDes);
								}
							}
						}

						// Runs only while nothing is playing. A disabled stream shows the paused
						// overlay and sets isRefreshData, so its refresh click reloads data
						// instead of reconnecting. Off Wi-Fi without alwayPlay shows a
						// confirmation overlay; tapping it sets alwayPlay so this check passes
						// next time.
						if (!isPlaying && liveStream != null) {
							if (liveStream.disabled == true) {
								mLoadingView.setVisibility(View.GONE);
								btnRefreshStart.setVisibility(View.VISIBLE);
								tvRefreshAlert.setText(getResources().getString(R.string.special_alert_pause));
								btnRefreshStart.setText(getResources().getString(R.string.live_click_refresh));
								layoutLiveRefresh.setVisibility(View.VISIBLE);
								Glide.with(mContext).load(topLayoutBgImageUrl + "?x-oss-process=image/resize,m_fill,w_480,h_270,limit_0/auto-orient,0/format,webp").centerCrop().into(imgRefreshBg);
								if (themeData.themeGray == 1) {
									ColorFilterUtils.setImageView2Gray(imgRefreshBg);
								}
								imgRefreshBg.setAlpha(0.5f);
								isRefreshData = true;
								return;
							}
							if (!NetworkUtils.isWifi(LivingListItemDetailActivity.this) && !alwayPlay) {
								mLoadingView.setVisibility(View.GONE);
								btnRefreshStart.setVisibility(View.VISIBLE);
								tvRefreshAlert.setText(getResources().getString(R.string.special_not_wifi));
								layoutLiveRefresh.setVisibility(View.VISIBLE);
								Glide.with(mContext).load(topLayoutBgImageUrl + "?x-oss-process=image/resize,m_fill,w_480,h_270,limit_0/auto-orient,0/format,webp").centerCrop().into(imgRefreshBg);
								if (themeData.themeGray == 1) {
									ColorFilterUtils.setImageView2Gray(imgRefreshBg);
								}
								imgRefreshBg.setAlpha(0.5f);
								return;
							}
							layout_live_video.setVisibility(View.VISIBLE);
							// playStatus 0 or 1 shows the not-started layout without playing. 2
							// plays rtmpUrl as live with the seek bar hidden and disabled. 3 plays
							// playbackUrl as a replay and starts the progress loop. Any other
							// value only shows the video area.
							liveStatus = liveStream.playStatus;
							if (liveStream.playStatus == 0 || liveStream.playStatus == 1) {
								layout_live_time.setVisibility(View.GONE);
								media_controller.setVisibility(View.GONE);
								layout_live_title.setVisibility(View.GONE);
								layout_live_notstart.setVisibility(View.VISIBLE);
								mLoadingView.setVisibility(View.GONE);
							} else if (liveStream.playStatus == 2) {   /*直播*/
								mLoadingView.setVisibility(View.VISIBLE);
								img_live_desc_show.setSelected(false);
								tvLiveDescription.setVisibility(View.GONE);
								mediacontroller_progress.setVisibility(View.GONE);
								liveVideoUrl = liveStream.rtmpUrl;
								tv_live_joinnum.setVisibility(View.VISIBLE);
								if (tv_live_joinnum != null){
									if (joinCount != null && joinCount.length() > 0 && !joinCount.equalsIgnoreCase("null")) {
										tv_live_joinnum.setText(String.format(getResources().getString(R.string.live_join_count), joinCount));
									}}
								layout_live_time.setVisibility(View.GONE);
								layout_live_notstart.setVisibility(View.GONE);
								media_controller.setVisibility(View.VISIBLE);
								layout_live_title.setVisibility(View.VISIBLE);
								if (liveVideoUrl != null && liveVideoUrl.length() > 0) {
									iv_live_play.setBackgroundResource(R.drawable.icon_live_pause);
									mediacontroller_progress.setEnabled(false);
									plVideoTextureView.setVideoPath(liveVideoUrl);
									plVideoTextureView.start();
									isPlaying = true;
								}


								// Controls auto-hide after 5 seconds once live playback is
								// requested.
								isAutoHidePushMenu(true, 5);
							} else if (liveStream.playStatus == 3) {    //回放
								mLoadingView.setVisibility(View.VISIBLE);
								img_live_desc_show.setSelected(false);
								tvLiveDescription.setVisibility(View.GONE);
								liveVideoUrl = liveStream.playbackUrl;
								layout_live_time.setVisibility(View.VISIBLE);
								layout_live_notstart.setVisibility(View.GONE);
								media_controller.setVisibility(View.VISIBLE);
								layout_live_title.setVisibility(View.VISIBLE);
								if (liveVideoUrl != null && liveVideoUrl.length() > 0) {
									iv_live_play.setBackgroundResource(R.drawable.icon_live_pause);
									plVideoTextureView.setVideoPath(liveVideoUrl);
									plVideoTextureView.start();
									isPlaying = true;
									mShowing = true;
									// Starts the 200 ms loop and fills the bar at once, so the
									// first values do not wait for a tick.
									mHandlerLiveProgress.sendEmptyMessage(SHOW_PROGRESS);
									setProgress();
								}
								isAutoHidePushMenu(true, 5);

							}
							Loger.e("liveVideoUrl", liveVideoUrl);
						}
					}


				}
				// Removing the sticky event keeps a later registration from replaying it.
				EventBus.getDefault().removeStickyEvent(event);
			}
		}
	}

	public void autoHideMediaController(int time){
		Runnable	runnable =	new Runnable() {
			@Override
			public void run() {
			}
		};
		mHandler.postDelayed(runnable,time);
	}
	/**
	 * Cancels any running countdown; with isStart false that is all it does. Otherwise it emits
	 * time, time-1, and so on down to 0, one per second starting immediately: for time 5, take(6)
	 * yields 5, 4, 3, 2, 1, 0 over about 5 s before onCompleted.
	 */
	public void isAutoHidePushMenu(boolean isStart,int time){
		if (countDownSubscriber != null) {
			countDownSubscriber.unsubscribe();
		}
		if(isStart){
			countDownSubscriber = Observable.interval(0, 1, TimeUnit.SECONDS)
					.observeOn(AndroidSchedulers.mainThread())
					.map(new Func1<Long, Integer>() {
						@Override
						public Integer call(Long aLong) {
							return time - aLong.intValue();
						}
					}).take(time + 1).subscribe(new Subscriber<Integer>() {
						@Override
						public void onCompleted() {
							// Controls are hidden only if the video is still playing, but the
							// hidden state is recorded either way, so after a pause the next tap
							// takes the "show" branch and restarts the countdown.
							if(plVideoTextureView.isPlaying()){
								media_controller.setVisibility(View.GONE);
								layout_live_title.setVisibility(View.GONE);
							}
							isClickVideoScreen = true;
						}

						@Override
						public void onError(Throwable e) {
						}

						@Override
						public void onNext(Integer integer) {

						}
					});

			//rx发射器3，2，1，0
		}
	}

	/**
	 * True when the stream was reported disabled; the layout_live_refresh click then reloads the
	 * data instead of reconnecting.
	 */
	private boolean	isRefreshData;

	/**
	 * Compares calendar days, including month and year. Minutes are zero-padded,
	 * hours are not. E.g. same day 9:05 gives "今天9:05" and next day 14:30 gives "明天14:30". Other
	 * days give month and day, with the 0-based month plus 1, e.g. "3月20日".
	 */
	public static String compressDataTime(Date startDate) {
		Date now = DateUtils.str2Date(DateUtils.getCurrentTime(), "yyyy-MM-dd HH:mm");
		int nowDay = now.getDate(), startDay = startDate.getDate();
		// Both dates are cut to local midnight before subtracting, and rounding the result in days
		// absorbs 23- or 25-hour days around clock changes. A start on the next calendar day gives
		// 1; a past day or one two or more days ahead falls to the month-day text.
		long dayDiff = Math.round((new Date(startDate.getYear(), startDate.getMonth(), startDay).getTime()
				- new Date(now.getYear(), now.getMonth(), nowDay).getTime()) / 86400000.0);
		String datePara;
		if (nowDay == 0 && startDay == 0) {
			datePara = "";
		} else {
			if (dayDiff == 0) {
				if (startDate.getMinutes() < 10) {
					datePara = "今天" + startDate.getHours() + ":0" + startDate.getMinutes();
				} else {
					datePara = "今天" + startDate.getHours() + ":" + startDate.getMinutes();
				}
			} else if (dayDiff == 1) {
				if (startDate.getMinutes() < 10) {
					datePara = "明天" + startDate.getHours() + ":0" + startDate.getMinutes();
				} else {
					datePara = "明天" + startDate.getHours() + ":" + startDate.getMinutes();
				}
			} else {
				datePara = (startDate.getMonth() + 1) + "月" + startDate.getDate() + "日";
			}
		}
		return datePara;
	}

	/**
	 * Pixel size reported by the default display; the full-screen code adds the navigation bar
	 * height to it.
	 */
	public DisplayMetrics getWindowMetric() {
		DisplayMetrics localDisplayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
		return localDisplayMetrics;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()){
			case R.id.fl_live_play:
				doPauseResume();
				break;
			case R.id.iv_back:
				finish();
				break;
			case R.id.see_list_item_detail_back:
				finish();
				break;
			case R.id.fl_full_screen:
				Loger.e("iv_full_screen","AAAAAAAAA: "+isFullScreen +"，isPortrait："+isPortrait);
				// Ignored until rendering has started.
				if(!isFullScreenEnable){
					return;
				}
				if(isFullScreen == false){
					rlLiveTopInfo.setVisibility(View.GONE);
					isFullScreen = true;
					DisplayMetrics display = getWindowMetric();
					float mSurfaceProportion;
					// For a portrait video on a 1080x2160 display with a 120 px navigation bar,
					// 1080 / 2280 gives about 0.474. For a landscape video the inverse is used,
					// 2280 / 1080, about 2.11. The full height in dp goes with it.
					if (isPortrait){
						mSurfaceProportion = (float) display.widthPixels / (display.heightPixels + ScreenUtils.getNavigationBarHeight(mContext));
					}else{
						mSurfaceProportion = (float) (display.heightPixels + ScreenUtils.getNavigationBarHeight(mContext)) / display.widthPixels;
					}
					iv_full_screen.setBackgroundResource(R.drawable.icon_live_nofull_screen);
					// Mode 2 is used for the whole full-screen period; leaving full screen
					// restores 1 or 3 from isPortrait.
					plVideoTextureView.setDisplayAspectRatio(2);
					Loger.e("isFullScreen ", mSurfaceProportion + " " + (display.heightPixels+ ScreenUtils.getNavigationBarHeight(mContext)) + " " + (display.widthPixels));
					rf_top_living.setRatioCusCode(mSurfaceProportion,DisplayUtil.px2dip(this, display.heightPixels+ ScreenUtils.getNavigationBarHeight(mContext)));
					// The orientation is locked to the video's shape: a portrait video stays
					// portrait and others turn landscape.
					setRequestedOrientation(isPortrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

					getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
							WindowManager.LayoutParams.FLAG_FULLSCREEN);

					StatusBarUtil.hideVirtualButtons(getWindow().getDecorView());
					vLivingContent.setVisibility(View.GONE);
					findViewById(R.id.view_1).setVisibility(View.GONE);
				}else{
					// Leaving full screen restores the 16:9 area sized from the width, portrait
					// orientation, system bars and the hidden views; onKeyDown repeats these steps
					// for the back key.
					rlLiveTopInfo.setVisibility(View.VISIBLE);
					isFullScreen = false;
					iv_full_screen.setBackgroundResource(R.drawable.icon_live_full_screen);
					DisplayMetrics display = getWindowMetric();
					float mSurfaceProportion = 1.778F;
					Loger.e("isFullScreen ", mSurfaceProportion + " " + display.heightPixels + " " + (display.widthPixels));
					rf_top_living.setRatioCusCode(mSurfaceProportion,DisplayUtil.px2dip(this, display.widthPixels));
					if(isPortrait){
						plVideoTextureView.setDisplayOrientation(0);
						plVideoTextureView.setBackgroundColor(mContext.getResources().getColor(R.color.black));
					}
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					plVideoTextureView.setDisplayAspectRatio(isPortrait ? 1 : 3);
					getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
					StatusBarUtil.showVirtualButtons(getWindow().getDecorView());
					StatusBarUtil.StatusBarLightMode(this);
					findViewById(R.id.view_1).setVisibility(View.VISIBLE);
					vLivingContent.setVisibility(View.VISIBLE);
				}
				break;
			case R.id.img_live_desc_show:

				// Hiding sets isClickShowLiveDes false and the fragment's static isPostEvent true,
				// so setHeaderInfo's no-start-time branch will not bring the text back. Showing
				// clears both.
				if(tvLiveDescription.getVisibility() == View.VISIBLE){
					isClickShowLiveDes = false;
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
						if (isDestroyed() || disappearAnimation == null) {
							return;
						}
					}else if(disappearAnimation == null){
						return;
					}
					tvLiveDescription.clearAnimation();
					tvLiveDescription.startAnimation(disappearAnimation);
					tvLiveDescription.setText(liveDes);
					img_live_desc_show.setSelected(false);
					DetailLivingFragment.isPostEvent = true;

				}else if(tvLiveDescription.getVisibility() == View.GONE){
					DetailLivingFragment.isPostEvent = false;
					isClickShowLiveDes = true;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							tvLiveDescription.setText(liveDes);
							tvLiveDescription.clearAnimation();
							tvLiveDescription.startAnimation(appearAnimation);
							tvLiveDescription.setVisibility(View.VISIBLE);
						}
					});
					img_live_desc_show.setSelected(true);
				}
				break;
			case R.id.see_list_item_detail_share:
				shareShow();
				break;
			case R.id.see_list_item_detail_comment:

				Intent i = new Intent();
				// Commenting requires login. A logged-in account with uType above 0 and no mobile
				// number, when the isMustBingPhone string is "1", is sent to phone binding and the
				// comment sheet is not opened.
				if (readApp.isLogins) {
					if(getAccountInfo() != null && getAccountInfo().getuType()> 0 ){
						if(StringUtils.isBlank(getAccountInfo().getMobile()) && getResources().getString(R.string.isMustBingPhone).equals("1")){
							Bundle bundle = new Bundle();
							bundle.putBoolean("isBingPhone", true);
							bundle.putBoolean("isChangePhone", false);
							i.putExtras(bundle);
							i.setClass(this, NewRegisterActivity2.class);
							startActivity(i);
							ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),getResources().getString(R.string.please_bing_phone_msg));
							return;
						}
					}
					
					showCommentComit(false);
					mMyBottomSheetDialog.show();
				} else {
					i.setClass(this, NewLoginActivity.class);
					startActivity(i);
					ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),mContext.getResources().getString(R.string.please_login));
				}

				break;
			case R.id.see_list_item_detail_btn_living:
				// A tap on the already-active live tab scrolls it to the top and refreshes;
				// curSubColumn is updated only after that check.
				changeButtonState(seeListItemDetailBtnLiving, seeListItemDetailBtnDiscussing, 0);
				if (curSubColumn) {
					mLivingFragment.onScrollTopAndRefresh();
				}
				curSubColumn = true;
				viewpagerDetailFragmentContent.setCurrentItem(0);
				break;
			case R.id.see_list_item_detail_btn_discussing:
				changeButtonState(seeListItemDetailBtnLiving, seeListItemDetailBtnDiscussing, 1);
				// The comment tab refreshes only when it was already active and discussion is
				// open.
				if (!curSubColumn )
					if (discussClosed != 1){
						mDiscussFragment.onScrollTopAndRefresh();}
				curSubColumn = false;
				viewpagerDetailFragmentContent.setCurrentItem(1);
				break;

			case R.id.see_list_item_detail_tv_pay:
				// Tipping requires login; a logged-in user also sees the phone-binding screen
				// under the same condition as comments.
				if (readApp.isLogins) {
					if(getAccountInfo() != null && getAccountInfo().getuType()> 0 ){
						if(StringUtils.isBlank(getAccountInfo().getMobile()) && getResources().getString(R.string.isMustBingPhone).equals("1")){
							Intent i_pay = new Intent();
							Bundle bundle = new Bundle();
							bundle.putBoolean("isBingPhone", true);
							bundle.putBoolean("isChangePhone", false);
							i_pay.putExtras(bundle);
							i_pay.setClass(mContext, NewRegisterActivity2.class);
							startActivity(i_pay);
							ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),getResources().getString(R.string.please_bing_phone_msg));
						}
					}
					
					showPayDialog();

				} else {
					Intent intent = new Intent(mContext,NewLoginActivity.class);
					Bundle bundle = new Bundle();
					bundle.putBoolean("isdetail", true);
					bundle.putBoolean("isRedirectLogin", true);
					intent.putExtras(bundle);
					startActivity(intent);
					ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),mContext.getResources().getString(R.string.please_login));
				}

				break;
			case R.id.see_list_item_detail_lay_user:
				showUserListPop();
				break;

			case R.id.ll_live_order:
				// Passes the current sort flag to the live fragment, which later calls
				// updateLiveOrderInfo.
				mLivingFragment.liveListDataOrder(isDesc);
				break;
			case R.id.fl_live_refresh:
				Loger.i(TAG_LOG, TAG_LOG + ",live_refresh:000000");
				// Reloads the item through the live fragment and clears isPlaying so the next
				// header event may start the stream again.
				layoutError.setVisibility(View.GONE);
				if(mLivingFragment != null){
					layoutLiveRefresh.setVisibility(View.GONE);
					isPlaying = false;
					mLivingFragment.onRefresh();
				}
				break;
			case R.id.layout_live_refresh:
				Loger.i(TAG_LOG, TAG_LOG + ",live_refresh:111111");
				// Sets alwayPlay so the off-Wi-Fi check passes from now on. For a disabled stream
				// it reloads the data; otherwise it reloads and also schedules a reconnect.
				alwayPlay = true;
				mLoadingView.setVisibility(View.VISIBLE);
				if(isRefreshData){
					if(mLivingFragment != null){
						layoutLiveRefresh.setVisibility(View.GONE);
						isPlaying = false;
						mLivingFragment.onRefresh();
					}
				}else{
					mLivingFragment.onRefresh();
					layoutLiveRefresh.setVisibility(View.GONE);
					sendReconnectMessage();
				}
				
				break;
		}
	}

	/**
	 * Pausing keeps the controls, refreshes the bar and keeps the progress loop going; resuming
	 * starts the 5-second auto-hide. Both set mShowing, which the loop needs to keep re-posting.
	 */
	private void doPauseResume() {
		if (plVideoTextureView.isPlaying()) {
			plVideoTextureView.pause();
			iv_live_play.setBackgroundResource(R.drawable.icon_live_play);
			mShowing = true;
			setProgress();
			mHandlerLiveProgress.sendEmptyMessage(SHOW_PROGRESS);
		} else {
			isAutoHidePushMenu(true,5);
			plVideoTextureView.start();
			iv_live_play.setBackgroundResource(R.drawable.icon_live_pause);
			mShowing = true;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// onPageScrolled reports the left-hand page, so during a drag from page 0 to 1 the sort
		// button stays until page 1 is fully in place.
		llLiveOrder.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onPageSelected(int position) {
		// Keeps curSubColumn in step with swipes, not only with taps.
		curSubColumn = position == 0;
		checkCurPosition(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * Swaps which shared layer drawable and text colour each tab uses: position 0 underlines the
	 * live tab, position 1 the comment tab.
	 */
	private void checkCurPosition(int position) {
		if (position == 0) {
			seeListItemDetailBtnLiving.setSelected(true);
			seeListItemDetailBtnDiscussing.setSelected(false);
			seeListItemDetailBtnLiving.setBackgroundDrawable(layerDrawable1);
			seeListItemDetailBtnDiscussing.setBackgroundDrawable(layerDrawable2);
			seeListItemDetailBtnLiving.setTextColor(dialogColor);
			seeListItemDetailBtnDiscussing.setTextColor(getResources().getColor(R.color.text_color_999));
		} else if (position == 1) {
			seeListItemDetailBtnLiving.setSelected(false);
			seeListItemDetailBtnDiscussing.setSelected(true);
			seeListItemDetailBtnLiving.setBackgroundDrawable(layerDrawable2);
			seeListItemDetailBtnDiscussing.setBackgroundDrawable(layerDrawable1);
			seeListItemDetailBtnLiving.setTextColor(getResources().getColor(R.color.text_color_999));
			seeListItemDetailBtnDiscussing.setTextColor(dialogColor);
		}
	}


	/**
	 * Serves the fragments held in fragmentArrayList, so getItem returns the same instances each
	 * time and the count is 1 or 2 depending on discussClosed.
	 */
	private class LivingDetailViewPageAdapter extends FragmentStatePagerAdapter {

		public LivingDetailViewPageAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return fragmentArrayList.get(position);
		}

		@Override
		public int getCount() {
			return fragmentArrayList.size();
		}
	}

	/**
	 * Toggles a start reminder for this item. fileId and linkId must parse as ints, and a null
	 * start time only shows a toast.
	 */
	public class NewLivingReminderOnClickListener implements View.OnClickListener {
		TextView tvNewsLivingReminder;
		public Date startTime ;
		String fileId,linkId,title;

		public NewLivingReminderOnClickListener(TextView tvNewsLivingReminder,String startTime, String fileId, String linkId, String title) {
			this.tvNewsLivingReminder = tvNewsLivingReminder;
			 this.startTime = DateUtils.str2Date(startTime,"yyyy-MM-dd HH:mm");
			this.fileId = fileId;
			this.linkId = linkId;
			this.title = title;
		}
		public void setStartTime(String startTime) {
			// Parses in the same "yyyy-MM-dd HH:mm" pattern as the constructor.
			this.startTime = DateUtils.str2Date(startTime,"yyyy-MM-dd HH:mm");

		}
		@Override
		public void onClick(View v) {
			ReminderBean bean= new ReminderBean();
			bean.setFileId(Integer.valueOf(fileId));
			bean.setLinkID(Integer.valueOf(linkId));
			bean.setTitle(title);
			if (startTime != null){
				bean.setAlarm(startTime.getTime());
				if (((!ReminderHelper.checkReminder(mContext, Integer.valueOf(fileId))))) {
					try {
						// The alarm fires two minutes early: 1000*60*2 is 120,000 ms before the
						// start. A failure here is swallowed, and the database row is still
						// inserted.
						ReminderHelper.addReminder(mContext, bean,this.startTime.getTime() -1000*60*2);
					} catch (Exception e) {
					}
					ReminderDbHelper.getInstance().insertLivingReminder(bean);
					tvNewsLivingReminder.setText(getResources().getString(R.string.live_started_alert));
					ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),getResources().getString(R.string.live_started_alert));
				} else {
					// An existing reminder is removed from both the database and the scheduled
					// alarm, and the label returns to the "remind me" text.
					ReminderDbHelper.getInstance().deleteReminderLiving(bean);
					ReminderHelper.removeReminder(mContext, bean);
					tvNewsLivingReminder.setText(getResources().getString(R.string.live_start_alert));
					ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),getResources().getString(R.string.special_cancle_alert));
				}
			}else{
				ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),getResources().getString(R.string.special_alert_start_no));
			}
		}
	}

	private void markReadStatus() {
		// Marks the item read only when read-status marking is enabled.
		if (ReadStatusHelper.isReadStatusMarked(mContext))
			ReadStatusHelper.newsRead(mContext, Integer.valueOf(seeLiving.fileId));
	}

	//切换按钮状态
	private void changeButtonState(TextView btn0, TextView btn1, int type) {
		// Uses resource backgrounds, not the layer drawables; when the page actually changes,
		// onPageSelected then calls checkCurPosition, which sets the layer drawables.
		switch (type) {
			case 0:
				btn0.setSelected(true);
				btn1.setSelected(false);
				btn0.setBackgroundResource(R.drawable.shape_rectangle_bottom);
				btn1.setBackgroundResource(R.drawable.md_transparent);
				btn0.setTextColor(dialogColor);
				btn1.setTextColor(getResources().getColor(R.color.selector_living_top_textcolor));
				break;
			case 1:
				btn0.setSelected(false);
				btn1.setSelected(true);
				btn1.setBackgroundResource(R.drawable.shape_rectangle_bottom);
				btn0.setBackgroundResource(R.drawable.md_transparent);
				btn1.setTextColor(dialogColor);
				btn0.setTextColor(getResources().getColor(R.color.selector_living_top_textcolor));
				break;
		}

	}

	//文章分享
	public void shareShow() {
		HeaderUrlUtils headerUrl = HeaderUrlUtils.getInstance();
		// The share link is the header URL plus the live_detail path, with fileId and the post_sid
		// string joined by "_". A blank abstract title or image is passed as an empty string.
		String url = headerUrl.getHeaderUrl() + "/live_detail?newsid=" + seeLiving.fileId + "_" + getResources().getString(R.string.post_sid);
		ShareAndBusnessUtils.getInstance(this).setBusnessParames(columnFullName, String.valueOf(seeLiving.fileId), "0", "3");
		ShareAndBusnessUtils.getInstance(this).showShare(StringUtils.isBlank(mLivingFragment.getAbstractTitle()) ? "" : mLivingFragment.getAbstractTitle(), seeLiving.title, "", StringUtils.isBlank(mLivingFragment.getLivingAbstractTopImage()) ? "" : mLivingFragment.getLivingAbstractTopImage(), url, null);
	}

	/**
	 * discussClosed 1 means discussion is closed; dialogColor holds the theme colour chosen in
	 * initView and initLiveVideo.
	 */
	private int	discussClosed,dialogColor;

	/*---------------直播付费******************************/
	private Drawable drawable31;
	LivingResponse.MainEntity.LiveStream liveStream;
	private int liveStatus;
	private boolean mIsActivityPaused = false;
	/**
	 * Default tip amount. setHeaderInfo replaces it with praiseAmount when tipping is enabled, and
	 * the dialog stores the user's entry back into it.
	 */
	private String amount = "0.66";
	private String payDes = "觉得不错，赞赏一下~！";


	private boolean userListState = true;
	private String livingTitle = "";
	private int pageNum = 0;
	private ArticalPayUserListPreImlK articalPayUserListPreImlK = null;
	private ArrayList<PayCommentBean.ListBean> payDataList = new ArrayList<>();
	private String payFaceUrl = "";
	private boolean alwayPlay = false;

	//展示打赏对话框
	public void showPayDialog() {
		final MaterialDialog materialDialog = new MaterialDialog.Builder(mContext).
				customView(R.layout.home_pay_view2, false)
				.canceledOnTouchOutside(false)
				.typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface())
				.show();
		if (materialDialog.getWindow() != null)	materialDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.md_transparent));
		View customView = materialDialog.getCustomView();
		if (customView != null) {
			ImageView payImageView = ButterKnife.findById(customView, R.id.pay_view_iv);

			EditText amountTv2 = ButterKnife.findById(customView, R.id.pay_view_amount_tv2);

			final EditText amountEt = ButterKnife.findById(customView, R.id.pay_view_amount_tv);

			Double amountD  = Double.parseDouble(amount);
			// The amount is shown with two decimals, rounded half up, so "5" shows as 5.00 and a
			// parsed 0.66 stays 0.66.
			amountEt.setText(""+new BigDecimal(amountD).setScale(2,BigDecimal.ROUND_HALF_UP));

			// 金额输入框  动态添加“.　”。只可以输入两位小数
			amountEt.setFilters(new InputFilter[]{new InputFilter() {
				@Override
				public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
					String newAddStr = source.toString();
					String allInputStr = dest.toString();
					if (TextUtils.isEmpty(newAddStr)){
						return "";
					}

					mPattern = Pattern.compile("([0-9]|\\.)*");
					Matcher matcher = mPattern.matcher(source);

					int index = allInputStr.indexOf(".");
					String[] split = null;

					String intPart = "";
					if (allInputStr.contains(".")) {
						if (!matcher.matches()) {
							return "";
						} else {
							if (".".equals(source)) {
								return "";
							}
							if (Double.parseDouble( allInputStr+newAddStr) >10000){
								return dest.subSequence(dstart, dend);
							}else {
								index = dend - index;
								if (dest.toString()!= null && dest.toString().length() >0  && dest.toString().contains(".")) {

									split = dest.toString().split("\\.");
									if (dstart <= dest.toString().indexOf(".")) {
										if (dend > 0) {
											intPart = split[0].substring(0, dend - 1) + newAddStr + split[0].substring(dend - 1, split[0].length());
											if (Double.parseDouble(intPart) > 10000) {
												return "";
											}
										}
									}else if(split.length>1&&split[split.length-1].length() >=2){
										return "";
									}
								}
								if (index > 10) {
									return dest.subSequence(dstart, dend);
								}
							}
						}

					} else {
						// A leading "." is turned into "0.".
						if (source.equals(".") && dest.toString().length() == 0) {
							return "0" + source;
						}

						if (dest.toString() != null && dest.toString().length() > 0
								&& Double.parseDouble(dest.toString()) > 10000) {
							return "";
						}
						split = dest.toString().split("\\.");
						if (dstart <= dest.toString().indexOf(".")){
							if ( dest.toString() != null && dest.toString().length() > 0
									&& Double.parseDouble(dest.toString()) > 10000) {
								return dest.subSequence(dstart, dend);
							}
						}else{
							if(split.length>1&&split[split.length-1].length() >=2){
								return "";
							}else if(source.equals(".") && dest.toString().length() - dstart >2 ){
								return "";
							}

						}
					}
					// These checks treat the typed text as if appended to the end of the existing
					// text, wherever the cursor is.
					if ((allInputStr+newAddStr).length()>10){
						return dest.subSequence(dstart, dend);
					}
					if(Double.parseDouble( allInputStr+newAddStr) >10000){
						return dest.subSequence(dstart, dend);
					}
					return dest.subSequence(dstart, dend) + newAddStr;
				}
			}});

			ImageView payCloseIv = ButterKnife.findById(customView, R.id.pay_view_close_iv);
			payCloseIv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					materialDialog.dismiss();
				}
			});

			final TextView paySureTv = ButterKnife.findById(customView, R.id.pay_view_sure_tv);
			paySureTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					amount = amountEt.getText().toString().trim();
					if (!StringUtils.isBlank(amount)) {
						// Thousands separators are removed before parsing.
						if(amount.contains(",")){
							String fee = amount.replaceAll("\\,", "");
							String[] XDfor=amount.split("\\,");

							 fee="";
							for(String code:XDfor){
								 fee+=code;
							}
							amount = fee;
						}
						double rewardAmount = Double.valueOf(amount);
						// Zero or less shows a hint. Amounts above 0 up to 9999.99 close the
						// dialog and send a user with no account to login.
						if(rewardAmount<=0){
							ToastPayUtil.showToast(mContext, mContext.getResources().getString(R.string.pay_no_amount_tip));
						}else if(rewardAmount>0 && rewardAmount<=9999.99 ){
							materialDialog.dismiss();
							if (getAccountInfo() == null) {
								Intent intent = new Intent(mContext, NewLoginActivity.class);
								Bundle bundle = new Bundle();
								bundle.putBoolean("isdetail", true);
								bundle.putBoolean("isRedirectLogin", true);
								intent.putExtras(bundle);
								startActivity(intent);
								ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),mContext.getResources().getString(R.string.please_login));
							}
						}
					} else {//没有金额输入金额
						ToastPayUtil.showToast(mContext, mContext.getResources().getString(R.string.pay_no_amount_tip));
					}


				}
			});
			TextView payCancelTv = ButterKnife.findById(customView, R.id.pay_view_cancel_tv);
			payCancelTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					materialDialog.dismiss();
				}
			});

			// The grey theme greys the image and all texts; otherwise only the two action texts
			// take the theme colour.
			if (themeData.themeGray == 1 ){
				ColorMatrix cm = new ColorMatrix(); cm.setSaturation(0);
				ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
				payImageView.setColorFilter(f);
				amountEt.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
				amountTv2.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
				payCancelTv.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
				paySureTv.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
			}else{
				payCancelTv.setTextColor(Color.parseColor(themeData.themeColor));
				paySureTv.setTextColor(Color.parseColor(themeData.themeColor));
			}


		}

		materialDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
					event.getRepeatCount();
				}
				return false;
			}
		});
	}

	@Override
	public void getArticalPayUserListView(PayCommentBean articalPayDataBean) {
		//获取打赏用户头像列表数据回调
		if (articalPayDataBean != null ) {
			if(articalPayDataBean.getList() != null && articalPayDataBean.getList().size()>0 && articalPayDataBean.isSuccess()) {
				seeListItemDetailLayUser.setVisibility(View.VISIBLE);
				payFaceUrl = articalPayDataBean.getList().get(0).getFaceUrl();
				Glide.with(mContext).load(payFaceUrl).centerCrop().placeholder(R.drawable.me_icon_head).diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(seeListItemDetailIvUser);
				if(themeData.themeGray == 1){
					ColorFilterUtils.setImageView2Gray(seeListItemDetailIvUser);
				}
			}else{
				seeListItemDetailLayUser.setVisibility(View.GONE);
			}

		}else{
			seeListItemDetailLayUser.setVisibility(View.GONE);
		}
	}

	//展示头像列表用户 弹出框
	private void showUserListPop() {
		// Opens the payer list sheet at half the screen height.
		userListState = false;
		int height = this.getWindowManager().getDefaultDisplay().getHeight();
		UserPayListSheetDialogK.Builder builder = new UserPayListSheetDialogK.Builder(this,seeLiving.fileId,height/2);
		builder.setCanceledOnTouchOutside(true);
		builder.show();
	}

	private static String payCommonUrl() {
		String temp = "https://h5.newsapp.example/api/".replace("api/", "");
		Loger.e("=====createPayment=====",temp + "payApi/createPayment");
		return temp + "payApi/createPayment";
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back while in full screen, with rendering started, restores the normal layout and
		// returns without calling super.onKeyDown, so the first back press leaves full screen and
		// does not close the screen.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (isFullScreen && isFullScreenEnable) {
				vLivingContent.setVisibility(View.VISIBLE);
				rlLiveTopInfo.setVisibility(View.VISIBLE);
				findViewById(R.id.view_1).setVisibility(View.VISIBLE);
				isFullScreen = false;
				iv_full_screen.setBackgroundResource(R.drawable.icon_live_full_screen);
				DisplayMetrics display = getWindowMetric();
				float mSurfaceProportion = 1.778F;
				Loger.e("isFullScreen ", mSurfaceProportion + " " + display.heightPixels + " " + (display.widthPixels));
				rf_top_living.setRatioCusCode(mSurfaceProportion,DisplayUtil.px2dip(this, display.widthPixels));
				if(isPortrait){
					plVideoTextureView.setDisplayOrientation(0);
					plVideoTextureView.setBackgroundColor(mContext.getResources().getColor(R.color.black));
				}
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				plVideoTextureView.setDisplayAspectRatio(isPortrait ? 1 : 3);
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				StatusBarUtil.showVirtualButtons(getWindow().getDecorView());
				StatusBarUtil.StatusBarLightMode(this);
				return false;
			}
			return super.onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mHandlerLiveProgress.removeMessages(SHOW_PROGRESS);
		EventBus.getDefault().unregister(this);
		commitDataBackAnalysis(columnFullName,""+seeLiving.fileId);
		plVideoTextureView.stopPlayback();
		isPortrait = false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(liveStatus != 0 && liveStatus != 1){
			plVideoTextureView.pause();
			mIsActivityPaused = true;
			Loger.e("mIsActivityPaused onPause", "" + mIsActivityPaused);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		if(liveStatus != 0 && liveStatus != 1){
			mIsActivityPaused = false;
			plVideoTextureView.start();
			iv_live_play.setBackgroundResource(R.drawable.icon_live_pause);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Stores the sort flag for the next ll_live_order click and relabels the button, with grey as
	 * the first colour state and the theme colour for the others.
	 */
	public void updateLiveOrderInfo(int isDesc) {
		this.isDesc = isDesc;
		tvLiveOrder.setText(isDesc  == 0 ? "倒序" : "正序");
		tvLiveOrder.setTextColor(BitmapUtil.createColorStateList(
				getResources().getColor(R.color.text_color_999), dialogColor, dialogColor, dialogColor));
	}
}
