/*
 * Shows the user-centre page: a ListView whose header shows login state, avatar, name and points,
 * and whose rows are menu entries built from a string array matched against an icon array.
 * initViewsAndEvents does the setup in order. It inflates the header, registers with EventBus,
 * builds the rows with initUserData and fills the header with getUserBaseInfo. It then sets the
 * adapter and a click handler that dispatches on each row's display name. Sticky EventBus events,
 * handled on the main thread, update points and login display until onDestroy unregisters.
 */
package cn.galretra.hangzhouwaizhuan.home.ui;

import android.Manifest;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.activity.BaoLiaoActivity;
import cn.galretra.hangzhouwaizhuan.base.BaseFragment;
import cn.galretra.hangzhouwaizhuan.base.PermissionActivity;
import cn.galretra.hangzhouwaizhuan.common.JifenBehaviorService;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.common.reminder.ReminderProgressUtils;
import cn.galretra.hangzhouwaizhuan.digital.epaper.ui.EpapaerActivity;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.home.ui.adapter.UserCenterAdapter;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.AccountBaseInfo;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.MyMemberCenterActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.PersonalInfoActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.SettingActivity;
import cn.galretra.hangzhouwaizhuan.search.ui.SearchNewsActivity;
import cn.galretra.hangzhouwaizhuan.sharesdk.HeaderUrlUtils;
import cn.galretra.hangzhouwaizhuan.widget.WaveView;

import com.bumptech.glide.Glide;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页--个人中心
 */
public class HomeUserCenterFragment extends BaseFragment{
	/**记录对应一级菜单的listView **/
	@Bind(R.id.home_user_list)
	ListView myListView;
	/**
	 * Created once in initViewsAndEvents over homeTabBeanArrayList, the same list instance the row
	 * click handler indexes.
	 */
	UserCenterAdapter userCenterAdapter = null;
	private LinearLayout headerNoLoginLay;//非登录
	private LinearLayout headerLoginLay;//登录
	private ImageView headerUrlIv;//头像
	private TextView headerNameTv;//姓名
	private ImageView headerJifenIv;//积分图标
	private TextView headerJifenTv;//积分值
	private TextView headerLoginTv;//登录TV
	private TextView headerNoJifenTv;//马上拥有
	private WaveView waveView;//波纹
	/**
	 * Holds every parsed entry that found a matching icon, sorted by sort value, including hidden
	 * ones.
	 */
	private ArrayList<HomeLeftBean> homeTabBeanArrayListTemp = new ArrayList<HomeLeftBean>();//初始一级列表
	/**
	 * Holds only the shown entries from the temp list, in the same order, and backs the adapter.
	 * Both lists are only appended to, so a second initUserData call would duplicate rows.
	 */
	private ArrayList<HomeLeftBean> homeTabBeanArrayList = new ArrayList<HomeLeftBean>();//选中一级列表
	/**
	 * Last interaction data received with a points event; passed to MyInteractionActivity only
	 * when not null.
	 */
	private AccountBaseInfo.InteractionEntity interactionEntity;


	@Override
	protected void getBundleExtras(Bundle extras) {

	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.fragment_user_center;
	}

	@Override
	protected void initViewsAndEvents() {
		// The header is added as non-selectable, so it occupies list position 0 and the menu rows
		// start at position 1.
		final View headerView = LayoutInflater.from(mContext).inflate(R.layout.view_user_header,null);
		myListView.addHeaderView(headerView, null, false);//加载头布局
		waveView = (WaveView) headerView.findViewById(R.id.user_header_wv);
		// The wave callback sets these params' bottom margin to the wave height plus 12, e.g. y =
		// 30.7 gives (int)30.7 + 12 = 42.
		final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER |Gravity.BOTTOM;
		waveView.setOnWaveAnimationListener(new WaveView.OnWaveAnimationListener() {
			@Override
			public void OnWaveAnimation(float y) {
                lp.setMargins(0, 0, 0, (int)y+12);
			}
		});

		headerNoLoginLay = (LinearLayout) headerView.findViewById(R.id.user_no_login_lay);//非登录
		headerLoginLay = (LinearLayout) headerView.findViewById(R.id.user_login_lay);//登录
		headerLoginTv = (TextView) headerView.findViewById(R.id.user_no_login);//登录TV
		// Each header view gets its own onHeaderClick instance; behaviour is chosen by view id
		// inside onClick, so all of them share one handler.
		headerLoginTv.setOnClickListener(new onHeaderClick());
		headerNoJifenTv = (TextView) headerView.findViewById(R.id.user_no_jifen);//马上拥有
		headerNoJifenTv.setOnClickListener(new onHeaderClick());
		headerNameTv = (TextView) headerView.findViewById(R.id.user_header_name);//姓名
		headerNameTv.setOnClickListener(new onHeaderClick());
		headerUrlIv = (ImageView) headerView.findViewById(R.id.user_header_iv);//头像
		headerUrlIv.setOnClickListener(new onHeaderClick());
		headerJifenIv = (ImageView) headerView.findViewById(R.id.user_header_jifen);//积分图标
		headerJifenIv.setOnClickListener(new onHeaderClick());
		headerJifenTv = (TextView) headerView.findViewById(R.id.user_header_name_jifen);//积分值
		headerJifenTv.setOnClickListener(new onHeaderClick());
		// Registration comes after every header view is looked up, because sticky events can be
		// delivered during register and their handlers touch these views.
		EventBus.getDefault().register(HomeUserCenterFragment.this);

		// initUserData must fill homeTabBeanArrayList before the adapter is built on it below.
		initUserData();//初始化默认展示数据
		getUserBaseInfo();//更新数据
		userCenterAdapter = new UserCenterAdapter(getActivity(),mContext,homeTabBeanArrayList);
		myListView.setAdapter(userCenterAdapter);//添加适配器
		myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Subtracting 1 skips the header row, e.g. list position 1 maps to index 0.
				HomeLeftBean model = homeTabBeanArrayList.get(position-1);
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				String leftName = model.getLeftName();
				//用于跳转业务处理
				if(leftName.equals(getString(R.string.navigation_left_jifen))){//积分
					if (ViewUtil.isFastDoubleClick()) {
						return;
					}
                    ((HomeActivity)getActivity()).getMalllUrlInfo();
					((HomeActivity)getActivity()).AnalysisColumnClickCount("left_function", "home_tab_select_click",getString(R.string.navigation_left_jifen));
				}else if(leftName.equals(getString(R.string.navigation_left_youzan))){
					//有赞商城
					if (ViewUtil.isFastDoubleClick()) {
						return;
					}
					intent.setClass(mContext, YouZanBasicActivity.class);
					startActivity(intent);
					((HomeActivity)getActivity()).AnalysisColumnClickCount("left_function","home_tab_select_click",getString(R.string.navigation_left_youzan));
				}else if(leftName.equals(getString(R.string.navigation_left_active))){//我的活动
					if (ViewUtil.isFastDoubleClick()) {
						return;
					}
					intent.setClass(mContext, MyInteractionActivity.class);
					if (interactionEntity != null) {
						intent.putExtra("interaction", interactionEntity);
					}
					startActivity(intent);
					((HomeActivity)getActivity()).AnalysisColumnClickCount("left_function", "home_tab_select_click",getString(R.string.navigation_left_active));
				} else if(leftName.equals(getString(R.string.navigation_left_comment))){//我的评论
					// This branch has no double-click guard; without login and a stored account it
					// opens the login screen and shows a toast instead. The mctype extra selects
					// the member-centre section: 1 here, 4 for collections.
					if(readApp.isLogins && getAccountInfo()!=null){
						intent.setClass(mContext, MyMemberCenterActivity.class);
						bundle.putInt("mctype", 1);
						intent.putExtras(bundle);
						startActivity(intent);
						((HomeActivity)getActivity()).AnalysisColumnClickCount("left_function","home_tab_select_click",getString(R.string.navigation_left_comment));

					}else{
						intent.setClass(mContext, NewLoginActivity.class);
						startActivity(intent);
						//提示登录
						ToastUtils.showShort(
								ReaderApplication.getInstace().getApplicationContext(),
								mContext.getResources().getString(R.string.please_login));
					}

				} else if(leftName.equals(getString(R.string.navigation_left_collect))){//我的收藏
					if (ViewUtil.isFastDoubleClick()) {
						return;
					}
					intent.setClass(mContext, MyMemberCenterActivity.class);
					bundle.putInt("mctype", 4);
					intent.putExtras(bundle);
					startActivity(intent);
					((HomeActivity)getActivity()).AnalysisColumnClickCount("tab_function","home_tab_select_click",getString(R.string.navigation_left_collect));
				}else if(leftName.equals(getString(R.string.navigation_left_search))){//搜索
					if (ViewUtil.isFastDoubleClick()) {
						return;
					}
					// Search opens with columnId "0" plus an empty bundle.
					intent.putExtra("columnId", "0");
					intent.setClass(mContext, SearchNewsActivity.class);
					intent.putExtras(bundle);
					startActivity(intent);
					((HomeActivity)getActivity()).AnalysisColumnClickCount("tab_function","home_tab_select_click",getString(R.string.navigation_left_search));
				}else if(leftName.equals(getString(R.string.navigation_left_pager))){//电子报刊
					if (ViewUtil.isFastDoubleClick()) {
						return;
					}
					intent.setClass(mContext, EpapaerActivity.class);
					bundle.putString("leftOrTab", "1");
					bundle.putBoolean("isHomeLeft",true);
					bundle.putBoolean("isBackVisible",true);
					intent.putExtras(bundle);
					startActivity(intent);
					((HomeActivity)getActivity()).AnalysisColumnClickCount("tab_function","home_tab_select_click",getString(R.string.navigation_left_pager));
				}else if(leftName.equals(getString(R.string.navigation_left_baoliao))){
					//如果有稿件正在提交，不能再次提交
					if(!ReminderProgressUtils.getInstance().getisSubmiting()){
						if (ViewUtil.isFastDoubleClick()){
							return;
						}
						intent.setClass(mContext, BaoLiaoActivity.class);
						intent.putExtra("isHomeLeft",true);
						intent.putExtras(bundle);
						startActivity(intent);
						((HomeActivity)getActivity()).AnalysisColumnClickCount("tab_function","home_tab_select_click",getString(R.string.navigation_left_baoliao));
					}else{
						ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.baoliao_uploading_waiting));
					}
				} else if(leftName.equals(getString(R.string.navigation_left_setting))){//设置
					if (ViewUtil.isFastDoubleClick()) {
						return;
					}
					intent.setClass(mContext, SettingActivity.class);
					intent.putExtras(bundle);
					startActivity(intent);
					((HomeActivity)getActivity()).AnalysisColumnClickCount("tab_function","home_tab_select_click",getString(R.string.navigation_left_setting));
				}else if(leftName.equals(getString(R.string.navigation_left_qrc_scan))){
					if (ViewUtil.isFastDoubleClick()) {
						return;
					}
					((PermissionActivity)getActivity()).checkPermissions(
							new PermissionActivity.CheckPermListener() {
								@Override
								public void superPermission() {
									intent.setClass(mContext, ScanActivity.class);
									intent.putExtras(bundle);
									startActivity(intent);
									((HomeActivity)getActivity()).AnalysisColumnClickCount("tab_function","home_tab_select_click",getString(R.string.navigation_left_qrc_scan));
								}

								@Override
								public void onPermissionsDenied() {
									((PermissionActivity)getActivity()).onPermissionsGoSetting(getString(R.string.camera_can));
								}
							}, getString(R.string.camera_can), new String[]{Manifest.permission.CAMERA});

				}else if(leftName.equals(getString(R.string.navigation_left_yaoqing))){
					//邀请码页面
					if (ViewUtil.isFastDoubleClick()) {
						return;
					}
					// Builds the invite page URL from the header URL, sid, uid and invite code.
					// Without an account uid stays 0 and the code stays empty, e.g.
					// ".../invitecode?sid=S&uid=0&code=".
					Bundle bundleLeft = new Bundle();
					String inviteCode = "";
					int uId = 0;
					if (getAccountInfo() != null) {
						uId = getAccountInfo().getUid();
						inviteCode = getAccountInfo().inviteCode;
					}
					String sid = ReaderApplication.getInstace().getResources().getString(R.string.post_sid);
					bundleLeft.putString("url", HeaderUrlUtils.getInstance().getHeaderUrl()+"/invitecode?sid="+sid+"&uid="+uId+"&code="+inviteCode);
					bundleLeft.putString("columnName",getResources().getString(R.string.share_invite_code));
					bundleLeft.putString("isInviteCode","1");
					intent.putExtras(bundleLeft);
					intent.setClass(mContext, HomeInviteCodeWebViewActivity.class);
					startActivity(intent);
				}
			}
		});
	}
	public void initUserData(){
		//按sort排序一级列表
		Comparator<HomeLeftBean> comparatorTwo = new Comparator<HomeLeftBean>() {
			@Override
			public int compare(HomeLeftBean lhs, HomeLeftBean rhs) {
				if (lhs.getSort() != rhs.getSort())
					return lhs.getSort() - rhs.getSort();
				else
					return 0;
			}
		};

		Resources res = getResources();
		// Icons come from a TypedArray that is recycled once matching is done; nothing reads it
		// after.
		TypedArray ar = getResources().obtainTypedArray(R.array.home_tab_icons);
		String[] home_left = res.getStringArray(R.array.home_left_name);
		//全部
		for(int i = 0 ;i < home_left.length;i++){
			for (int j = 0; j < ar.length(); j++){
				String[] home_lefts = home_left[i].split(",");
				// The first icon whose full resource name contains field 1 wins; entries matching
				// no icon are dropped.
				if(ar.getResources().getResourceName(ar.getResourceId(j, 0)).contains(home_lefts[1])){
					// An entry is shown when field 2 is "1" or "2". Field 3 goes through
					// Integer.valueOf, so non-numeric text throws NumberFormatException.
					HomeLeftBean model = new HomeLeftBean(home_lefts[0],ar.getResourceId(j, 0),ar.getResources().getResourceName(ar.getResourceId(j, 0)),home_lefts[2].equals("1") || home_lefts[2].equals("2") ? true:false,Integer.valueOf(home_lefts[3]),false);
					homeTabBeanArrayListTemp.add(model);
					break;
				}
			}
		}
		// Collections.sort is stable, so entries with equal sort values keep their resource order.
		Collections.sort(homeTabBeanArrayListTemp, comparatorTwo);
		ar.recycle();
		// Copies only shown entries into the adapter's list, keeping the sorted order.
		for(int i =0;i < homeTabBeanArrayListTemp.size();i++){
			if(homeTabBeanArrayListTemp.get(i).isShow()){
				homeTabBeanArrayList.add(homeTabBeanArrayListTemp.get(i));
			}
		}
    }
	/**
	 * Set only in getUserBaseInfo when a request is sent; while it is true, later calls only
	 * refresh the header.
	 */
	public boolean isGetingUserInfo = false;
	/**
	 * Refreshes the header from the stored account first, then writes the points text and requests
	 * updated base info for that uid.
	 */
	public void getUserBaseInfo() {
		Account mAccount = getAccountInfo();
		refreshLoginInfo(mAccount);
		if (mAccount != null && !isGetingUserInfo) {
			isGetingUserInfo = true;
			int mScore = mAccount.getScores();
		    // Scores of 10000 or more are shown in units of ten thousand with integer division,
		    // e.g. 25300 gives 2 followed by the two unit strings; smaller scores show as-is with
		    // the unit.
		    if(mScore >= 10000){
		    	int newScore = mScore / 10000;
		    	headerJifenTv.setText(newScore + activity.getResources().getString(R.string.login_left_login_score_value) + activity.getResources().getString(R.string.scoreMallUnit));
			}else{
				headerJifenTv.setText(mScore + activity.getResources().getString(R.string.scoreMallUnit));
			}

			// The uid is passed as its decimal string.
			JifenBehaviorService.getInstance().getUserBaseInfo(mAccount.getUid() + "");

		}
    }

	/**
	 * 刷新登录信息
	 * @param account
	 */
	public void refreshLoginInfo(Account account){
		// Both a non-null account and readApp.isLogins are required for the logged-in layout;
		// otherwise the not-logged-in layout shows. The avatar loads through Glide with a
		// placeholder.
		if(null != account && readApp.isLogins){
			headerNoLoginLay.setVisibility(View.GONE);
			headerLoginLay.setVisibility(View.VISIBLE);
			headerNameTv.setText(account.getNickName());
			Glide.with(mContext)
					.load(account.getFaceUrl())
					.placeholder(R.drawable.me_icon_head)
					.into(headerUrlIv);
		}else{
			headerNoLoginLay.setVisibility(View.VISIBLE);
			headerLoginLay.setVisibility(View.GONE);
		}
	}

	/**
	 * Updates the stored account's points from the event, keeps any interaction data, saves the
	 * account, then re-runs getUserBaseInfo.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void getUserJiFenScore(MessageEvent.JiFenMessageEvent event) {
		//修改Preferences中的mAccount数据，使积分栏位同步改变
		Account mAccount = getAccountInfo();
		if (mAccount != null && event.addScore > 0) {
			mAccount.setScores(mAccount.getScores() + event.addScore);
		}
		// When the event carries both fields, sumScore overwrites the added score. For example,
		// score 100, addScore 5 and sumScore 200 end at 200.
		if (mAccount != null && event.sumScore >= 0) {
			mAccount.setScores(event.sumScore);
		}
		if (event.interactionEntity != null){
			interactionEntity = event.interactionEntity;
		}
		if (mAccount != null) {
			// The account is saved as Gson JSON so later getAccountInfo calls return the new
			// score.
			updateAccountInfo(new Gson().toJson(mAccount));
		}
		getUserBaseInfo();
		// Removing the sticky event stops it from being delivered again on the next register.
		EventBus.getDefault().removeStickyEvent(event);//一定要写，因为事件一旦被发现，它就被保存在内存中的，所以要删除
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void refreshLoginInfo(MessageEvent.LoginInfoMessageEvent event) {
		refreshLoginInfo(event.account);
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void loginout(MessageEvent.LoginOutInfoMessageEvent event) {
		// Refreshes the header with the fragment's account field; with readApp.isLogins false the
		// not-logged-in layout is shown.
		refreshLoginInfo(account);
	}

	public class onHeaderClick implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			// Points icon and points text open the points page or the login screen; name, avatar,
			// login text and "get now" text go to personal info or login.
			switch (v.getId()){
				case R.id.user_header_jifen:
				case R.id.user_header_name_jifen:
					if (ViewUtil.isFastDoubleClick()) {
						return;
				}
				// Requires login and a stored account; otherwise the login screen opens with
				// isdetail set to true and a toast.
				if(readApp.isLogins && getAccountInfo()!=null) {//首页--登陆情况下查看我的积分
					Intent intent2 = new Intent();
					Bundle bundle = new Bundle();
					int uId = getAccountInfo().getUid();
					String sid = ReaderApplication.getInstace().getResources().getString(R.string.post_sid);
					// URL example: uid 123 gives ".../myScore?uid=123&sid=" followed by the
					// post_sid string.
					bundle.putString("url", HeaderUrlUtils.getInstance().getHeaderUrl()+"/myScore?uid=" + uId+"&sid="+sid);
					bundle.putString("isInviteCode","1");
					bundle.putBoolean("isMall",true);
					// The column title is the literal prefix "我的" joined to the points unit
					// string.
					bundle.putString("columnName","我的"+getActivity().getResources().getString(R.string.scoreMallUnit));
					intent2.putExtras(bundle);
					intent2.setClass(mContext, HomeInviteCodeWebViewActivity.class);
					startActivity(intent2);
				}
					else{
					intent.setClass(mContext, NewLoginActivity.class);
					Bundle bundle = new Bundle();
					bundle.putBoolean("isdetail", true);
					intent.putExtras(bundle);
					startActivity(intent);
					//提示登录
					ToastUtils.showShort(
							ReaderApplication.getInstace().getApplicationContext(),
							mContext.getResources().getString(R.string.please_login));
				}
				break;
				case R.id.user_header_name:
				case R.id.user_header_iv:
				case R.id.user_no_login:
				case R.id.user_no_jifen:
					// Only readApp.isLogins is checked here, not the stored account.
					if(readApp.isLogins){//首页--登陆情况下去个人信息
						intent.setClass(mContext, PersonalInfoActivity.class);
					}else{//首页--没登陆情况下去登录
						intent.setClass(mContext, NewLoginActivity.class);
					}
					startActivity(intent);
					break;
				}
			}
		}
	/**
	 * Loading and error callbacks are intentionally empty for this page.
	 */
	@Override
	public void showLoading() {}

	@Override
	public void hideLoading() {}

	@Override
	public void showNetError() {}

	@Override
	public void showError(String errorMsg) {}

	@Override
	public void showException(String msg) {}

	/**
	 * Visibility callbacks do nothing, so header data refreshes only through initViewsAndEvents
	 * and the EventBus handlers.
	 */
	@Override
	protected void onFirstUserVisible() {}

	@Override
	protected void onUserVisible() {}

	@Override
	protected void onUserInvisible() {}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViewsAndEvents, so no events reach the destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
