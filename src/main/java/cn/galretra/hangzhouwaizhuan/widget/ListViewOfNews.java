/*
 * A ListView with a pull-to-refresh header that is hidden until the user drags down, a callback
 * when the last row comes into view, scroll-direction and top/bottom callbacks, and paused Glide
 * image requests while the list flings. onTouchEvent moves the header state from DONE to
 * PULL_To_REFRESH to RELEASE_To_REFRESH, and releasing in the last state enters REFRESHING and
 * calls the refresh listener. changeHeaderViewByState redraws the header for each state.
 * onRefreshComplete returns to DONE after 800 ms and saves the time in SharedPreferences under the
 * current column id, which setRefreshDate reads back for the "last updated" label. Pulling works
 * only after setOnRefreshListener enables it.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.bean.Column;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DateUtils;
import cn.galretra.hangzhouwaizhuan.util.VertifyUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.galvovex.newaircloudCommon.util.Loger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;

public class ListViewOfNews extends ListView implements
		AbsListView.OnScrollListener {

	private static final String TAG = "ListViewOfNews";

	/**
	 * Header states. Touch handling moves among PULL_To_REFRESH, RELEASE_To_REFRESH and DONE;
	 * REFRESHING is entered on release or through onRefreshing.
	 */
	private static final int PULL_To_REFRESH = 1;
	private static final int RELEASE_To_REFRESH = 0;
	private static final int REFRESHING = 2;
	private static final int DONE = 3;
	private static final int LOADING = 4;

	// 实际的padding的距离与界面上偏移距离的比例
	private static final int RATIO = 3;

	private LayoutInflater inflater;

	private LinearLayout headView;

	private TextView tipsTextview;
	private TextView lastUpdatedTextView;
	private ImageView arrowImageView;
	private ImageView progressBar;
	private LottieAnimationView headerLav;
	private RelativeLayout headerRay;
	/**
	 * Read only in init, so the header style is fixed when the view is constructed.
	 */
	private int headerStyle = 0; //0 圆形加载style; 1.lottie动画 style

	private AnimationDrawable animationDrawable;

	private RotateAnimation animation;
	private RotateAnimation reverseAnimation;

	// 用于保证startY的值在一个完整的touch事件中只被记录一次
	private boolean isRecored;

	private int headContentWidth;
	/**
	 * The measured header height, used as negative top padding to hide the header and as the pull
	 * distance needed to arm a refresh.
	 */
	private int headContentHeight;

	private boolean isRefreshable;

	private int startY;
	/**
	 * Set by onScroll; a pull is recorded only while this is 0, meaning the header row is the
	 * first visible position.
	 */
	private int firstItemIndex;

	private int state;

	private boolean isBack;

	private OnListViewRefreshListener refreshListener;

	private OnListViewGetBottomListener getBottomListener;

    private SharedPreferences mReadMsg;
    private Context mContext;
	
	/**
	 * Key for the last-update time in mReadMsg; setDateByColumnId changes it.
	 */
	private String currentColumnId = "";
	/**
	 * Gates setRefreshDate: cleared on the first touch so the label is written once per gesture,
	 * and set again by onRefreshing and onRefreshComplete.
	 */
	private boolean isTitleDateInfo = true;

	private int theColumnIndex;

	private ArrayList<Column> columns = new ArrayList<>();

	/**
	 * When true, the next idle scroll state fires onGetBottom once and clears it.
	 */
	private boolean isLastRow = false;

	private boolean isLoaded= true;

	/**
	 * Stops onGetBottom from repeating while the last row stays visible; cleared when it scrolls
	 * out or by loadingStop.
	 */
	private boolean isLoading;

	private GestureDetector mGestureDetector;

	/**
	 * The view registers itself as the ListView's own scroll listener, so a caller's listener is
	 * kept here and both callbacks forward to it.
	 */
	private AbsListView.OnScrollListener mOuterOnScrollListener;

	private int oldTop;

	private int oldFirstVisibleItem;

	private Activity activity;

	private OnDetectScrollListener onDetectScrollListener;

	private boolean isScrolling = false;//是否在滚动

	public ListViewOfNews(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init(context);
	}

	public ListViewOfNews(Context context) {
		super(context);
		mContext = context;
		init(context);
	}

	/**
	 * The header is measured before it gets its negative padding, because its height is not known
	 * until it is measured.
	 */
	private void init(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			setOverScrollMode(View.OVER_SCROLL_NEVER);
		}

		inflater = LayoutInflater.from(context);

		headView = (LinearLayout) inflater.inflate(
				R.layout.listview_refresh_header, null);

		mReadMsg = context.getSharedPreferences("columnId", Context.MODE_PRIVATE);
		
		arrowImageView = (ImageView) headView
				.findViewById(R.id.head_arrowImageView);

		progressBar = (ImageView) headView.findViewById(R.id.head_progressBar);
		headerRay = headView.findViewById(R.id.head_contentLayout);
		headerLav = headView.findViewById(R.id.head_lav);
		headerRay.setVisibility(headerStyle == 0 ? VISIBLE : GONE);
		headerLav.setVisibility(headerStyle == 1 ?  VISIBLE: GONE);

		// The cast requires the layout to give the progress image an AnimationDrawable background.
		animationDrawable= (AnimationDrawable) progressBar.getBackground();
		animationDrawable.start();

		tipsTextview = (TextView) headView.findViewById(R.id.head_tipsTextView);

		lastUpdatedTextView = (TextView) headView
				.findViewById(R.id.head_lastUpdatedTextView);

		// The header has not been laid out yet, so getMeasuredHeight would be 0 without this
		// explicit measure.
		measureView(headView);

		headContentHeight = headView.getMeasuredHeight();
		headContentWidth = headView.getMeasuredWidth();

		// Top padding of minus its own height pushes the header content above the list's top edge.
		headView.setPadding(0, -1 * headContentHeight, 0, 0);

		headView.invalidate();


		// The header takes adapter position 0 and is not selectable.
		addHeaderView(headView, null, false);

		// Calls super directly because this class's setOnScrollListener only stores the caller's
		// listener.
		super.setOnScrollListener(this);

		// A 180-degree arrow flip around the centre, 250 ms forward and 200 ms back, keeping the
		// end angle.
		animation = new RotateAnimation(0, -180f,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);

		animation.setInterpolator(new LinearInterpolator());
		animation.setDuration(250);
		animation.setFillAfter(true);

		reverseAnimation = new RotateAnimation(-180f, 0,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);

		reverseAnimation.setInterpolator(new LinearInterpolator());
		reverseAnimation.setDuration(200);
		reverseAnimation.setFillAfter(true);

		// Starts hidden and not pullable until setOnRefreshListener is called.
		state = DONE;
		setRefreshable(false);

		mGestureDetector = new GestureDetector(new YScrollDetector());
	}

	/**
	 * onScroll returns true when vertical movement is at least as large as horizontal, e.g.
	 * distanceY -12 and distanceX 5 gives true.
	 */
	class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			return (Math.abs(distanceY) >= Math.abs(distanceX)) ? true : false;
		}
	}

	/**
	 * Builds a four-frame loop, 200 ms per frame (800 ms per cycle), tinted with the given colour;
	 * the arrow shows the first frame. A colour of 0 leaves the header unchanged.
	 */
	public void setLoadingColor(int colorPrimary) {
		if(progressBar == null || colorPrimary == 0){
			return;
		}
		AnimationDrawable frameAnim = new AnimationDrawable();
		Drawable drawable1 = BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.ic_new_data_refresh_animation_1),
				ColorStateList.valueOf(colorPrimary));
		Drawable drawable2 = BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.ic_new_data_refresh_animation_2),
				ColorStateList.valueOf(colorPrimary));
		Drawable drawable3 = BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.ic_new_data_refresh_animation_3),
				ColorStateList.valueOf(colorPrimary));
		Drawable drawable4 = BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.ic_new_data_refresh_animation_4),
				ColorStateList.valueOf(colorPrimary));
		frameAnim.addFrame( drawable1, 200);
		frameAnim.addFrame( drawable2, 200);
		frameAnim.addFrame( drawable3, 200);
		frameAnim.addFrame( drawable4, 200);
		progressBar.setBackgroundDrawable(frameAnim);
		arrowImageView.setBackgroundDrawable(drawable1);
		frameAnim.start();
	}
	/**
	 * Lets the next onScroll that sees the last row fire onGetBottom again.
	 */
	public void loadingStop() {
		isLoading = false;
	}

	public LinearLayout getHeaderView() {
		return headView;
	}

	/**
	 * Forwards the event, reports top and direction, records firstItemIndex, then checks the
	 * bottom. Example: first 12, visible 8, total 20 gives 20 > 19, so the last row is visible.
	 */
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (mOuterOnScrollListener != null){
			mOuterOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}

		if (onDetectScrollListener != null) {
			// Reaching the top needs the first child's top exactly at 0, not just position 0.
			if (firstVisibleItem == 0) {
				View firstVisibleItemView = getChildAt(0);
				if (firstVisibleItemView != null && firstVisibleItemView.getTop() == 0) {
					Loger.d("ListView", "<----滚动到顶部----->");
					onDetectScrollListener.onScrollToTop();
				}
			}
			// Direction is tracked only while a detect listener is set, so oldTop and
			// oldFirstVisibleItem are otherwise not updated.
			onDetectedListScroll(view, firstVisibleItem);
		}
		this.firstItemIndex = firstVisibleItem;
		//最后一个item可见
		if(visibleItemCount + firstVisibleItem > totalItemCount - 1){
			//判断为滚动加载，需要加载偏移量大于0，否则会在item少于一屏时不断加载
			if(firstVisibleItem > 0){
				if(onDetectScrollListener != null){
					onDetectScrollListener.onScrollToBottom();
				}
				// onGetBottom fires once, then isLoading blocks repeats while the user stays at
				// the bottom.
				if(!isLoading){
					onGetBottom();
					isLoading = true;
				}
			}
		}else{
			isLoading = false;
		}
	}


	/**
	 * 监听list滚动
	 *
	 * @param view
	 * @param firstVisibleItem
	 */
	private void onDetectedListScroll(AbsListView view, int firstVisibleItem) {
		// With an unchanged first index, the first child's top decides: top going from -40 to -20
		// means the content moved down, so onUpScrolling fires. Equal tops fire nothing.
		View firstVisibleItemView = view.getChildAt(0);
		int top;
		if (firstVisibleItemView != null) {
			top = firstVisibleItemView.getTop();
		} else {
			top = 0;
		}
		/*
		 * 根据以下条件来判断当前list的滚动方向:
		 * 1. 当第一个可见的item小于oldFirstVisibleItem，回调onUpScrolling；
		 * 2. 当第一个可见item等于oldFirstVisibleItem，且top大于oldTop，回调onUpScrolling
		 */
		if (firstVisibleItem == oldFirstVisibleItem) {
			if (top > oldTop) {
				onDetectScrollListener.onUpScrolling();
			} else if (top < oldTop) {
				onDetectScrollListener.onDownScrolling();
			}
		} else if (firstVisibleItem < oldFirstVisibleItem) {
			onDetectScrollListener.onUpScrolling();
		} else {
			// A larger first index means the list moved toward later items.
			onDetectScrollListener.onDownScrolling();
		}
		// Saved for comparison on the next onScroll.
		oldTop = top;
		oldFirstVisibleItem = firstVisibleItem;
	}

	/**
	 * Glide requests pause during a fling and resume on idle; a finger-driven scroll leaves them
	 * as they are. Glide errors are printed and swallowed so forwarding still happens.
	 */
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		try {
			if (scrollState == SCROLL_STATE_IDLE) {
				if (getContext() != null) {
					Glide.with(getContext()).resumeRequests();
				}
			} else if (scrollState == SCROLL_STATE_FLING) {
				if (getContext() != null) {
					Glide.with(getContext()).pauseRequests();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (mOuterOnScrollListener != null){
			mOuterOnScrollListener.onScrollStateChanged(view, scrollState);
		}
		if(isLastRow){
			if (scrollState == SCROLL_STATE_IDLE) {
				onGetBottom();
				isLastRow = false;
			}
		}
		// True for both touch scrolling and flinging.
		isScrolling = scrollState != SCROLL_STATE_IDLE;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Always ends in super.onTouchEvent, so normal scrolling continues alongside the pull
		// logic.
		if (isRefreshable()) {
			setRefreshDate();
			isTitleDateInfo = false;
			int y = (int) event.getY();

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// startY is taken only if the header row is at the top when the finger lands.
				if (firstItemIndex == 0 && !isRecored) {
					isRecored = true;
					startY = (int) event.getY();
				}
				break;

			case MotionEvent.ACTION_UP:
				// On release, an unarmed pull collapses the header; an armed one enters REFRESHING
				// and calls the listener.
				if (state != REFRESHING && state != LOADING) {
					if (state == PULL_To_REFRESH) {
						state = DONE;
						changeHeaderViewByState();

					}

					if (state == RELEASE_To_REFRESH) {
						state = REFRESHING;
						changeHeaderViewByState();
						onRefresh();
					}
				}

				// Reset so the next gesture records its own start point.
				isRecored = false;
				isBack = false;
				break;
			case MotionEvent.ACTION_CANCEL:
				// A cancelled gesture does not refresh; a partly pulled header is hidden again.
				if (state == PULL_To_REFRESH || state == RELEASE_To_REFRESH) {
					state = DONE;
					changeHeaderViewByState();
				}
				isRecored = false;
				isBack = false;
				break;
			case MotionEvent.ACTION_MOVE:
				// A drag that reaches the top partway through starts recording from the current y.
				if (!isRecored && firstItemIndex == 0) {
					isRecored = true;
					startY = y;
				}
				// Within 25 px of the start the header does not react and the parent may still
				// intercept.
				if (Math.abs(y - startY) > 25) {
					if (state != REFRESHING && isRecored && state != LOADING) {

						// The checks run in order, so a move from DONE can turn into
						// PULL_To_REFRESH and set padding in the same event. With RATIO 3 and a 60
						// px header: a drag of 150 gives 50 < 60, so the header stays in pull with
						// padding -10; a drag of 210 gives 70 ≥ 60, so it arms with padding 10.
						if (state == RELEASE_To_REFRESH) {
							// Keeps the header row pinned at the top while it is stretched.
							setSelection(0);
							if (((y - startY) / RATIO < headContentHeight)&& (y - startY) > 0) {
								state = PULL_To_REFRESH;
								changeHeaderViewByState();
							} else if (y - startY <= 0) {
								state = DONE;
								changeHeaderViewByState();
							}

						}

						if (state == PULL_To_REFRESH) {
							setSelection(0);
							if ((y - startY) / RATIO >= headContentHeight) {
								state = RELEASE_To_REFRESH;
								isBack = true;
								changeHeaderViewByState();
							} else if (y - startY <= 0) {
								state = DONE;
								changeHeaderViewByState();
							}

						}

						if (state == DONE) {
							if (y - startY > 0) {
								state = PULL_To_REFRESH;
								changeHeaderViewByState();
							}

						}
						// The header follows the finger at one third of the drag distance.
						if (state == PULL_To_REFRESH) {
							headView.setPadding(0, -1 * headContentHeight
									+ (y - startY) / RATIO, 0, 0);
						}
						if (state == RELEASE_To_REFRESH) {
							headView.setPadding(0, (y - startY) / RATIO
									- headContentHeight, 0, 0);

						}
					}
					// Once past the dead zone, the parent (for example a pager) cannot steal the
					// rest of the gesture.
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				break;
			}
		}
		return super.onTouchEvent(event);
	}

	// 当状态改变时候，调用该方法，以更新界面
	private void changeHeaderViewByState() {
		switch (state) {
		case RELEASE_To_REFRESH:
			Loger.i(TAG, TAG + "===changeHeaderViewByState===0");
			arrowImageView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			tipsTextview.setText(mContext.getString(R.string.pull_to_refresh_release_label));
			break;

		case PULL_To_REFRESH:
			Loger.i(TAG, TAG + "===changeHeaderViewByState===1");
			arrowImageView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			if (isBack) {
				isBack = false;
				tipsTextview.setText(mContext.getString(R.string.pull_to_refresh_pull_label));
			} else {
				tipsTextview.setText(mContext.getString(R.string.pull_to_refresh_pull_label));
			}
			break;

		case REFRESHING:
			Loger.i(TAG, TAG + "===changeHeaderViewByState===2:");

			arrowImageView.setVisibility(View.GONE);

			progressBar.setVisibility(View.VISIBLE);
			animationDrawable.start();
			// While refreshing, the header stays fully shown with 6 dp of top padding.
			headView.setPadding(0, VertifyUtils.dip2px(mContext,6), 0, 0);
			tipsTextview.setText(mContext.getString(R.string.pull_to_refresh_refreshing_label));
			lastUpdatedTextView.setVisibility(View.VISIBLE);

			break;

		case DONE:
			Loger.i(TAG, TAG + "===changeHeaderViewByState===3");
			headView.setPadding(0, -1 * headContentHeight, 0, 0);
			if(progressBar != null){
				progressBar.setVisibility(View.GONE);
			}
			tipsTextview.setText(mContext.getString(R.string.pull_to_refresh_pull_label));
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			break;
		}
	}

	/**
	 * Setting a listener is what makes pull-to-refresh active.
	 */
	public void setOnRefreshListener(OnListViewRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
		setRefreshable(true);
	}

	public void setOnGetBottomListener(OnListViewGetBottomListener getBottomListener) {
		this.getBottomListener = getBottomListener;
	}

	public void setOnDetectScrollListener(OnDetectScrollListener onDetectScrollListener) {
		this.onDetectScrollListener = onDetectScrollListener;
	}

	/**
	 * Runs on the UI thread after 800 ms. Saving the current time under the column id makes the
	 * next label show the time since this refresh.
	 */
	public void onRefreshComplete() {
		postDelayed(new Runnable() {
			public void run() {
				state = DONE;
				Date mDate = new Date();
				mReadMsg.edit().putLong(currentColumnId, mDate.getTime()).apply();
				changeHeaderViewByState();
				isTitleDateInfo = true;
			}

		}, 800);

	}
	
	/**
	 * Shows the refreshing header from code without calling the refresh listener.
	 */
	public void onRefreshing() {
			state = REFRESHING;
			changeHeaderViewByState();
			isTitleDateInfo = true;
	}
	public void onRefresh() {
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	private void onGetBottom() {
		if (getBottomListener != null) {
			getBottomListener.onGetBottom();
		}
	}

	/**
	 * A parent spec of 0 is UNSPECIFIED with size 0, so the width is not constrained; the height
	 * is exact only for a positive layout height, otherwise the view takes its natural height.
	 */
	private void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 + 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	/**
	 * Saves the current time synchronously, so attaching data counts as an update. This overload
	 * applies only when the argument's static type is BaseAdapter.
	 */
	public void setAdapter(BaseAdapter adapter) {
		Date mDate = new Date();
		mReadMsg.edit().putLong(currentColumnId, mDate.getTime()).commit();

		super.setAdapter(adapter);
	}

	/**
	 * The context must be an Activity, or the cast throws ClassCastException.
	 */
	public void initColumnDateInfo(SharedPreferences mReadMsg, Context mContext) {
		this.mReadMsg = mReadMsg;
		this.mContext = mContext;
		activity = (Activity) mContext;
	}

	public void setDateByColumnId(int columnId) {
		currentColumnId = String.valueOf(columnId);
		Loger.i(TAG,TAG + "===currentColumnId===" + currentColumnId);
	}

	/**
	 * A column with no saved time reads 0; DateUtils formats the gap, and the update string is
	 * appended.
	 */
	public void setRefreshDate() {
		if(isTitleDateInfo){
			Long nowTime = new Date().getTime();
			Long lastReadTime = mReadMsg.getLong(currentColumnId, 0);
			String date = DateUtils.compressData(nowTime, lastReadTime);
			lastUpdatedTextView.setText(date + getResources().getString(R.string.update));
		}
	}

	/**
	 * 设置当前的栏目标识
	 *
	 * @param theColumnIndex
	 */
	public void setColumnIndex(int theColumnIndex) {
		this.theColumnIndex = theColumnIndex;
	}

	/**
	 * 设置栏目
	 *
	 * @param columns
	 */
	public void setColumns(ArrayList<Column> columns) {
		this.columns = columns;
	}

	public boolean isRefreshable() {
		return isRefreshable;
	}

	public void setRefreshable(boolean isRefreshable) {
		this.isRefreshable = isRefreshable;
	}

	public int getFirstItemIndex() {
		return firstItemIndex;
	}

	public AbsListView.OnScrollListener getOnScrollListener() {
		return mOuterOnScrollListener;
	}

	/**
	 * Replaces only the forwarded listener; the view itself stays registered with the ListView.
	 */
	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		mOuterOnScrollListener = listener;
	}

	/**
	 * Below API 28 it ends a fling by calling endFling on AbsListView's internal fling runnable
	 * through reflection. From API 28 it sends a synthetic ACTION_CANCEL, which also collapses a
	 * partly pulled header. Any failure is ignored.
	 */
	public void stopScroll() {
		try {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
				Field f = AbsListView.class.getDeclaredField("mFlingRunnable");
				f.setAccessible(true);
				Object flingRunnable = f.get(this);
				Method method = f.getType().getDeclaredMethod("endFling");
				method.setAccessible(true);
				method.invoke(flingRunnable);
			} else {
				dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
						MotionEvent.ACTION_CANCEL, 0, 0, 0));
			}
		} catch (Exception localException) {
		}
	}
	/**
	 * Stops any fling first so it cannot move the list after the jump; setSelection jumps to
	 * position 0 without animation.
	 */
	public void smoothScrollToTop(){
		stopScroll();
		setSelection(0);
	}

	public interface OnListViewRefreshListener {
		public void onRefresh();
	}

	public interface OnListViewGetBottomListener {
		public void onGetBottom();
	}

	/**
	 * onScrollToBottom fires on every onScroll while the last row is visible, unlike onGetBottom,
	 * which isLoading gates.
	 */
	public interface OnDetectScrollListener {
		void onUpScrolling();

		void onDownScrolling();

		void onScrollToBottom();

		void onScrollToTop();
	}
}
