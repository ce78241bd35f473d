/*
 * Shows one live item as two swipeable pages, a live-content fragment and a comment list, with a
 * pair of half-rounded tab buttons kept in step with the pager. Extras arrive through
 * getCommentBundleExtras before the views and data are initialised. initView then colours the bar
 * and tabs from the shared theme, and initData builds both fragments, attaches the pager adapter
 * and records view and read events for the item's fileId. Tab clicks and page swipes both end in
 * changeButtonState, which repaints the tabs, while the comment and share icons lead to login
 * checks, the comment sheet or the share dialog.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.CommentBaseActivity;
import cn.galretra.hangzhouwaizhuan.comment.presenter.CommitCommentPresenterIml;
import cn.galretra.hangzhouwaizhuan.comment.ui.CommentListFragment;
import cn.galretra.hangzhouwaizhuan.common.ReadStatusHelper;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewRegisterActivity2;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.SeeLiving;
import cn.galretra.hangzhouwaizhuan.newsdetail.fragments.DetailLivingPicFragment;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.UserBehaviorService;
import cn.galretra.hangzhouwaizhuan.sharesdk.HeaderUrlUtils;
import cn.galretra.hangzhouwaizhuan.sharesdk.ShareAndBusnessUtils;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

import com.galvovex.newaircloudCommon.util.ToastUtils;

import java.util.ArrayList;

/**
 * Acts as its own click listener for the bound views and as its own page-change listener for the
 * pager.
 */
public class LivingPicListItemDetailActivity extends CommentBaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

	private boolean isFromMyComment = false;
	private boolean isFromGeTui = false;
	/**
	 * Application-wide theme state read in the constructor; themeGray 1 selects grey styling,
	 * otherwise colours come from themeColor or, when that is blank, from the theme_color
	 * resource.
	 */
	private ThemeData themeData;
	RelativeLayout seeListItemRlay;
	TextView seeListItemDetailBtnLiving;
	TextView seeListItemDetailBtnDiscussing;
	FrameLayout seeListItemDetailFragmentContent;
	ViewPager viewpagerDetailFragmentContent;
	ImageView seeListItemDetailBack;
	ImageView seeListItemDetailComment;
	ImageView seeListItemDetailShare;
	private FragmentManager mFragmentManager;
	private SeeLiving seeLiving;
	private DetailLivingPicFragment mLivingFragment;
	private CommentListFragment mDiscussFragment; // 评论 fragment
	public String columnFullName;
	/**
	 * Page order matters: index 0 is the live fragment and index 1 the comment list, matching the
	 * pager positions and the clickNum values passed to changeButtonState.
	 */
	private ArrayList<Fragment> fragmentArrayList = new ArrayList<Fragment>();
	private LivingDetailViewPageAdapter livingDetailViewPageAdapter;
	private int dialogColor;
	/**
	 * The activity's own extras; initFragment adds keys to this Bundle and hands the same object
	 * to the comment fragment as its arguments.
	 */
	private Bundle intentBundle;

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.living_list_item_detail_activity;
	}

	@Override
	protected boolean ActivityIsBackUp() {
		return false;
	}

	@Override
	protected String ActivityTitle() {
		return "直播";
	}

	@Override
	protected boolean isHideNavigation() {
		return false;
	}

	public LivingPicListItemDetailActivity() {
		// Casting the application context assumes the application object implements ThemeData; if
		// it does not, construction fails with a ClassCastException.
		this.themeData = ((ThemeData) ReaderApplication.applicationContext);
	}

	@Override
	protected void updataCommentList(boolean flag) {
		// Comments are reloaded only once initFragment has created the list fragment; the flag
		// argument is ignored.
		if (mDiscussFragment != null) {
			mDiscussFragment.loadData();
		}
	}

	@Override
	protected void getCommentBundleExtras(Bundle bundle) {
		intentBundle = bundle;
		// Missing keys read as null or false; a null seeLiving makes initData fail when it reads
		// fileId, since every later step dereferences it.
		seeLiving = (SeeLiving) bundle.getSerializable("seeLiving");
		isFromMyComment = bundle.getBoolean("isMyComment");
		isFromGeTui = bundle.getBoolean("isFromGeTui");
		columnFullName = bundle.getString("columnFullName");
	}

	// 右滑返回
	@Override
	public void rightMoveEvent() {
		finish();
	}

	@Override
	protected void initView() {
		//设置dialog点击背景颜色
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			// 先取消透明状态栏
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			// 添加 Flag 把状态栏设为可绘制模式
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			// A themeGray of 0 with no themeColor would pass a blank string to Color.parseColor,
			// which throws, so it is moved to 2 and takes the theme_color resource below.
			if (themeData.themeGray == 0 && StringUtils.isBlank(themeData.themeColor)) {
				themeData.themeGray = 2;
			}
			if (themeData.themeGray == 1) {
				dialogColor = getResources().getColor(R.color.one_key_grey);
			} else if (themeData.themeGray == 0) {
				dialogColor = Color.parseColor(themeData.themeColor);
			} else {
				dialogColor = getResources().getColor(R.color.theme_color);
			}
			setStatusBar();
		}

		commitCommentPresenterIml = new CommitCommentPresenterIml(this);

		// Both branches build the same shapes and differ only in colour: one_key_grey for the grey
		// theme, otherwise getThemeColorValue.
		if (themeData.themeGray == 1) {
			seeListItemRlay.setBackgroundColor(mContext.getResources().getColor(R.color.one_key_grey));
			GradientDrawable drawableLeft = new GradientDrawable();
			drawableLeft.setColor(mContext.getResources().getColor(R.color.one_key_grey));
			// Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so
			// {60,60,0,0,0,0,60,60} rounds only the left corners and {0,0,30,30,30,30,0,0} only
			// the right, giving the two halves of one pill.
			drawableLeft.setCornerRadii(new float[] { 60, 60, 0, 0, 0, 0, 60, 60 });
			drawableLeft.setStroke(1, mContext.getResources().getColor(R.color.white));
			seeListItemDetailBtnLiving.setBackgroundDrawable(BitmapUtil.addStateDrawable2(mContext, drawableLeft, R.drawable.shape_left_half_selected, R.drawable.shape_left_half_selected, R.drawable.shape_left_half_selected));
			seeListItemDetailBtnLiving.setTextColor(BitmapUtil.createColorStateList(mContext.getResources().getColor(R.color.white), mContext.getResources().getColor(R.color.one_key_grey), mContext.getResources().getColor(R.color.one_key_grey),
					mContext.getResources().getColor(R.color.one_key_grey)));

			GradientDrawable drawableRight = new GradientDrawable();
			drawableRight.setColor(mContext.getResources().getColor(R.color.one_key_grey));
			drawableRight.setCornerRadii(new float[] { 0, 0, 30, 30, 30, 30, 0, 0 });
			drawableRight.setStroke(1, mContext.getResources().getColor(R.color.white));
			seeListItemDetailBtnDiscussing.setBackgroundDrawable(BitmapUtil.addStateDrawable2(mContext, drawableRight, R.drawable.shape_right_half_selected, R.drawable.shape_right_half_selected, R.drawable.shape_right_half_selected));

			// Starts on the live tab to match pager position 0; changeButtonState then replaces
			// the backgrounds of both buttons set just above.
			changeButtonState(seeListItemDetailBtnLiving, seeListItemDetailBtnDiscussing, 0);
		} else {
			seeListItemRlay.setBackgroundColor(getThemeColorValue());
			GradientDrawable drawableLeft = new GradientDrawable();
			drawableLeft.setColor(getThemeColorValue());
			drawableLeft.setCornerRadii(new float[] { 60, 60, 0, 0, 0, 0, 60, 60 });
			drawableLeft.setStroke(1, mContext.getResources().getColor(R.color.white));
			seeListItemDetailBtnLiving.setBackgroundDrawable(BitmapUtil.addStateDrawable2(mContext, drawableLeft, R.drawable.shape_left_half_selected, R.drawable.shape_left_half_selected, R.drawable.shape_left_half_selected));
			seeListItemDetailBtnLiving.setTextColor(BitmapUtil.createColorStateList(mContext.getResources().getColor(R.color.white), getThemeColorValue(), getThemeColorValue(),
					getThemeColorValue()));

			GradientDrawable drawableRight = new GradientDrawable();
			drawableRight.setColor(getThemeColorValue());
			drawableRight.setCornerRadii(new float[] { 0, 0, 30, 30, 30, 30, 0, 0 });
			drawableRight.setStroke(1, mContext.getResources().getColor(R.color.white));
			seeListItemDetailBtnDiscussing.setBackgroundDrawable(BitmapUtil.addStateDrawable2(mContext, drawableRight, R.drawable.shape_right_half_selected, R.drawable.shape_right_half_selected, R.drawable.shape_right_half_selected));

			changeButtonState(seeListItemDetailBtnLiving, seeListItemDetailBtnDiscussing, 0);
		}
	}

	@Override
	protected void initData() {
		seeListItemDetailBtnLiving.setSelected(true);
		// initFragment has to fill fragmentArrayList before setAdapter, because the adapter reads
		// that list for its pages and its count.
		initFragment();
		// With a limit of 1 and two pages, both fragments are kept attached while either one is
		// shown.
		viewpagerDetailFragmentContent.setOffscreenPageLimit(1);
		viewpagerDetailFragmentContent.addOnPageChangeListener(this);
		livingDetailViewPageAdapter = new LivingDetailViewPageAdapter(getSupportFragmentManager());
		viewpagerDetailFragmentContent.setAdapter(livingDetailViewPageAdapter);

		// Integer.valueOf throws NumberFormatException if fileId is null or not a decimal integer;
		// markReadStatus parses it the same way.
		commitJifenUserBehavior(Integer.valueOf(seeLiving.fileId));
		markReadStatus();
		UserBehaviorService.getInstance().postUserBehaviorLive("" + seeLiving.fileId, "0", "0", "0");
	}

	private void initFragment() {
		// The live fragment gets its own small Bundle holding the item and its fileId as aid,
		// whereas the comment fragment below receives intentBundle.
		mLivingFragment = new DetailLivingPicFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("seeLiving", seeLiving);
		bundle.putString("aid", seeLiving.fileId);
		// The comment keys use linkID, not fileId, as newsid; they are written again below with
		// the same values before setArguments.
		intentBundle.putInt("newsid", Integer.valueOf(seeLiving.linkID));
		intentBundle.putInt("sourceType", 1);
		intentBundle.putInt("articleType", 6);
		intentBundle.putString("topic", seeLiving.title);

		mLivingFragment.setArguments(bundle);
		fragmentArrayList.add(mLivingFragment);

		mDiscussFragment = new CommentListFragment();
		// intentBundle still carries the original extras, so the comment fragment receives them
		// together with showSubmitFrame, canReply and the newsid, sourceType, articleType and
		// topic keys.
		intentBundle.putBoolean("showSubmitFrame", true);
		intentBundle.putBoolean("canReply", false);
		intentBundle.putInt("newsid", Integer.valueOf(seeLiving.linkID));
		intentBundle.putInt("sourceType", 1);
		intentBundle.putInt("articleType", 6);
		intentBundle.putString("topic", seeLiving.title);
		mDiscussFragment.setArguments(intentBundle);
		fragmentArrayList.add(mDiscussFragment);
	}

	private void setDefaultFragment() {
		mFragmentManager = getSupportFragmentManager();
		FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
		mLivingFragment = new DetailLivingPicFragment();
		Bundle bundle = new Bundle();
		bundle.putString("aid", seeLiving.fileId);
		bundle.putSerializable("seeLiving", seeLiving);
		intentBundle.putInt("newsid", Integer.valueOf(seeLiving.linkID));
		intentBundle.putInt("sourceType", 1);
		intentBundle.putInt("articleType", 6);
		intentBundle.putString("topic", seeLiving.title);
		intentBundle.putString("columnFullName", columnFullName);
		mLivingFragment.setArguments(bundle);
		mFragmentTransaction.add(R.id.see_list_item_detail_fragment_content, mLivingFragment, "mLivingFragment");
		mFragmentTransaction.commit();

		commitJifenUserBehavior(Integer.valueOf(seeLiving.fileId));
		markReadStatus();
		UserBehaviorService.getInstance().postUserBehavior("" + seeLiving.fileId, "0", "0", "0");
	}

	@Override
	public void onClick(View view) {
		// Dispatches on the id of the clicked view; an id not listed here falls through with no
		// action.
		switch (view.getId()) {
		case R.id.see_list_item_detail_btn_discussing:  //评论
			// The tabs are repainted first and then the pager moves; when the page actually
			// changes, onPageSelected repeats the same changeButtonState call, which only sets
			// state again.
			changeButtonState(seeListItemDetailBtnLiving, seeListItemDetailBtnDiscussing, 1);
			viewpagerDetailFragmentContent.setCurrentItem(1);
			break;
		case R.id.see_list_item_detail_btn_living:
			changeButtonState(seeListItemDetailBtnLiving, seeListItemDetailBtnDiscussing, 0);
			viewpagerDetailFragmentContent.setCurrentItem(0);
			break;
		case R.id.see_list_item_detail_back: //返回
			finish();
			break;
		case R.id.see_list_item_detail_share: //分享
			shareShow();
			break;
		case R.id.see_list_item_detail_comment:  //评论
			Intent commentInent = new Intent();
			// A logged-in user whose account has uType above 0 and no mobile number, while the
			// isMustBingPhone resource is "1", is sent to bind a phone first; any other logged-in
			// user gets the comment sheet.
			if (readApp.isLogins) {
				if (getAccountInfo() != null && getAccountInfo().getuType() > 0 && StringUtils.isBlank(getAccountInfo().getMobile()) && getResources().getString(R.string.isMustBingPhone).equals("1")) {
					Bundle loingBundle = new Bundle();
					loingBundle.putBoolean("isBingPhone", true);
					loingBundle.putBoolean("isChangePhone", false);
					commentInent.putExtras(loingBundle);
					commentInent.setClass(mContext, NewRegisterActivity2.class);
					startActivity(commentInent);
					ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.please_bing_phone_msg));
				} else {
					showCommentComit(false);
					mMyBottomSheetDialog.show();
				}
			} else {
				// Guests go to the login screen with isdetail and isRedirectLogin set, followed by
				// a toast asking them to log in.
				Bundle loingBundle = new Bundle();
				loingBundle.putBoolean("isdetail", true);
				loingBundle.putBoolean("isRedirectLogin", true);
				commentInent.putExtras(loingBundle);
				commentInent.setClass(mContext, NewLoginActivity.class);
				startActivity(commentInent);
				ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_login));
			}
			break;
		}
	}

	@Override
	public void showNetError() {

	}

	@Override
	public void showError(String errorMsg) {

	}

	@Override
	public void showException(String errorMsg) {

	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	/**
	 * Keeps the tabs in step when the user swipes; positions other than 0 and 1 are ignored, and
	 * the adapter holds those two pages.
	 */
	@Override
	public void onPageSelected(int position) {
		// The selected flags, background and text colors are set by changeButtonState.
		if (position == 0) {
			changeButtonState(seeListItemDetailBtnLiving, seeListItemDetailBtnDiscussing, 0);
		} else if (position == 1) {
			changeButtonState(seeListItemDetailBtnLiving, seeListItemDetailBtnDiscussing, 1);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * getItem returns the instances built in initFragment instead of creating new ones, so
	 * mLivingFragment and mDiscussFragment are the objects handed to the pager.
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

	private void markReadStatus() {
		// Marks the item as read, keyed by the numeric fileId, only when the read-status setting
		// is on.
		if (ReadStatusHelper.isReadStatusMarked(mContext)) {
			ReadStatusHelper.newsRead(mContext, Integer.valueOf(seeLiving.fileId));
		}
	}

	/**
	 * @param btnLiving
	 * @param btnDiscussing
	 * @param clickNum      根据点击的按钮，来更改按钮的状态
	 */
	private void changeButtonState(TextView btnLiving, TextView btnDiscussing, int clickNum) {
		// Case 0 selects the live tab and case 1 the comment tab; any other number changes
		// nothing. The selected button gets a half-pill selected shape with the accent colour as
		// its text, and the other gets a filled accent shape with white text.
		switch (clickNum) {
		case 0:
			//点击直播
			btnLiving.setSelected(true);
			btnDiscussing.setSelected(false);
			if (themeData.themeGray == 1) {
				GradientDrawable drawableLeft = new GradientDrawable();
				drawableLeft.setColor(mContext.getResources().getColor(R.color.one_key_grey));
				// This shape goes on the comment button, so its right corners are the rounded
				// ones.
				drawableLeft.setCornerRadii(new float[] { 0, 0, 30, 30, 30, 30, 0, 0 });
				drawableLeft.setStroke(1, mContext.getResources().getColor(R.color.white));
				btnLiving.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_left_half_selected));
				btnLiving.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
				btnDiscussing.setBackgroundDrawable(drawableLeft);
				btnDiscussing.setTextColor(mContext.getResources().getColor(R.color.white));
			} else {
				GradientDrawable drawableRight = new GradientDrawable();
				drawableRight.setColor(getThemeColorValue());
				drawableRight.setCornerRadii(new float[] { 0, 0, 30, 30, 30, 30, 0, 0 });
				drawableRight.setStroke(1, mContext.getResources().getColor(R.color.white));
				btnLiving.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_left_half_selected));
				btnLiving.setTextColor(getThemeColorValue());
				btnDiscussing.setBackgroundDrawable(drawableRight);
				btnDiscussing.setTextColor(mContext.getResources().getColor(R.color.white));
			}

			break;
		case 1:
			//点击评论
			btnLiving.setSelected(false);
			btnDiscussing.setSelected(true);
			if (themeData.themeGray == 1) {
				GradientDrawable drawableLeft = new GradientDrawable();
				drawableLeft.setColor(mContext.getResources().getColor(R.color.one_key_grey));
				drawableLeft.setCornerRadii(new float[] { 60, 60, 0, 0, 0, 0, 60, 60 });
				drawableLeft.setStroke(1, mContext.getResources().getColor(R.color.white));
				btnLiving.setBackgroundDrawable(drawableLeft);
				btnLiving.setTextColor(mContext.getResources().getColor(R.color.white));
				btnDiscussing.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_right_half_selected));
				btnDiscussing.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
			} else {
				GradientDrawable drawableLeft = new GradientDrawable();
				drawableLeft.setColor(getThemeColorValue());
				drawableLeft.setCornerRadii(new float[] { 60, 60, 0, 0, 0, 0, 60, 60 });
				drawableLeft.setStroke(1, getThemeColorValue());
				btnLiving.setBackgroundDrawable(drawableLeft);
				btnLiving.setTextColor(mContext.getResources().getColor(R.color.white));
				btnDiscussing.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_right_half_selected));
				btnDiscussing.setTextColor(getThemeColorValue());
			}
			break;
		}
	}

	private int getThemeColorValue() {
		// A blank themeColor falls back to the theme_color resource; otherwise Color.parseColor is
		// used, which throws IllegalArgumentException for a string it cannot parse, such as
		// "ff0000" without the leading #.
		if (StringUtils.isBlank(themeData.themeColor)) {
			return mContext.getResources().getColor(R.color.theme_color);
		}
		return Color.parseColor(themeData.themeColor);
	}

	public void shareShow() {
		// Example: fileId 123 gives the header URL, then /live_detail?newsid=123_, then the
		// post_sid string.
		String shareUrl = HeaderUrlUtils.getInstance().getHeaderUrl() + "/live_detail?newsid=" + seeLiving.fileId + "_" + getResources().getString(R.string.post_sid);
		// Business parameters are set on the same getInstance(this) object just before showShare
		// is called on it.
		ShareAndBusnessUtils.getInstance(this).setBusnessParames(columnFullName, seeLiving.fileId + "", "0", "3");
		// A blank title or image from the live fragment is passed as an empty string;
		// mLivingFragment is set in initFragment, so sharing before initData has run would fail.
		ShareAndBusnessUtils.getInstance(this).showShare(StringUtils.isBlank(mLivingFragment.getAbstractTitle()) ? "" : mLivingFragment.getAbstractTitle(), seeLiving.title, "",
				StringUtils.isBlank(mLivingFragment.getLivingAbstractTopImage()) ? "" : mLivingFragment.getLivingAbstractTopImage(), shareUrl, null);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
