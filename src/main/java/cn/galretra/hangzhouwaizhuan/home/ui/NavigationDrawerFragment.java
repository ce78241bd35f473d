/*
 * Left navigation drawer of the home screen: a header with avatar, nickname, score and invite
 * entry, plus a list of menu items read from resource arrays. onCreate builds and sorts the item
 * list and registers for EventBus events. onCreateView binds views, applies the theme color and
 * attaches the adapter. The host HomeActivity must then call setUp, which stores the activity and
 * context that every click handler and refresh method reads. Opening the drawer refreshes the
 * header from the account, while refreshLeftListData and the sticky clear event toggle per-item
 * new-data markers that the adapter redraws.
 */
package cn.galretra.hangzhouwaizhuan.home.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.activity.BaoLiaoActivity;
import cn.galretra.hangzhouwaizhuan.base.PermissionActivity;
import cn.galretra.hangzhouwaizhuan.common.JifenBehaviorService;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.common.reminder.ReminderProgressUtils;
import cn.galretra.hangzhouwaizhuan.digital.epaper.ui.EpapaerActivity;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.home.presenter.AESCrypt;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.AccountBaseInfo;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.AboutActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.MyMemberCenterActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewRegisterActivity2;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.PersonalInfoActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.SettingActivity;
import cn.galretra.hangzhouwaizhuan.search.ui.SearchNewsActivity;
import cn.galretra.hangzhouwaizhuan.sharesdk.HeaderUrlUtils;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.view.CircleImageView;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.igexin.sdk.PushManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NavigationDrawerFragment extends Fragment {
    /**
     * Bundle key for mCurrentSelectedPosition, written in onSaveInstanceState and read back in
     * onCreate.
     */
    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";
    /**
     * Default SharedPreferences key, set to true the first time the drawer opens and read in
     * onCreate.
     */
    private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";
    /**
     * Host activity cast in onAttach and cleared in onDetach.
     */
    private NavigationDrawerCallbacks mCallbacks;
    private ActionBarDrawerToggle mDrawerToggle;

    /**
     * Guards getUserBaseInfo: set true when a refresh starts, and while it stays true later calls
     * skip the header update and the score request. Public, so code outside this class can change
     * it.
     */
    public boolean isGetingUserInfo = false;
    private DrawerLayout mDrawerLayout;
    /**
     * The drawer view inside the activity, found by id in setUp; every open, close and isOpen call
     * targets it.
     */
    private View mFragmentContainerView;
    private boolean mFromSavedInstanceState;
    private boolean mUserLearnedDrawer;
    /**
     * Assigned in setUp, not in onAttach, so the click handlers and refresh methods that read it
     * assume setUp has run.
     */
    private HomeActivity activity;
    private Context context;
    /**
     * Package-private, like the header fields below, so the binder in this package can assign and
     * null them directly.
     */
    ListView listLeftDrawer;

    CircleImageView loginHeadLeft;
    CircleImageView loginHeadLeftBg;
    TextView titleNicknameLeft;
    TextView tvUserScore;
    LinearLayout tv_shareto_friend;
    TextView tvShareToFriend;
    ImageView ivShareToFriend;
    private LeftDrawerListAdapter leftDrawerListAdapter;
    private String key = "ENCRYPT_KEY_PLACEHOLDER";
    private int mCurrentSelectedPosition = 0;
    /**
     * Every item matched from the resource arrays, sorted by sort value, hidden ones included.
     */
    private ArrayList<HomeLeftBean> homeLeftBeanArrayListTemp =new ArrayList<>();

    /**
     * Visible subset of the temp list in the same order. The adapter, the item click listener and
     * the marker refresh all index this list, so ListView position n is element n here.
     */
    private ArrayList<HomeLeftBean> homeLeftBeanArrayList =new ArrayList<>();

    private boolean isReadNewData=false;
    private AccountBaseInfo.InteractionEntity interactionEntity;

    /**
     * themeGray selects the accent color below: 1 uses the grey resource, 0 parses the themeColor
     * string, and any other value falls back to theme_color.
     */
    ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    /**
     * Computed in onCreateView and overwritten again for every row in getView, using the same
     * themeGray rules.
     */
    int dialogColor = 0;

    /**
     * Target of the binder's listeners for the avatar, nickname, score and share views; it
     * dispatches on the clicked view id. It reads activity, so setUp must have run first.
     */
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.login_head_left:
            case R.id.title_nickname_left:
                // Fast-double-click guard: a second tap inside ViewUtil's window is ignored, so
                // only one screen is started.
                if (!ViewUtil.isFastDoubleClick()) {
                    if (((HomeActivity) activity).readApp.isLogins) {
                        // A logged-in user with uType above 0 and a blank mobile is sent to phone
                        // binding, but only when the isMustBingPhone resource is "1"; otherwise
                        // the profile opens. Example: uType 2, empty mobile and flag "1" give
                        // NewRegisterActivity2 with isBingPhone true.
                        if (activity.getAccountInfo() != null && activity.getAccountInfo().getuType() > 0
                                && StringUtils.isBlank(activity.getAccountInfo().getMobile())
                                && getResources().getString(R.string.isMustBingPhone).equals("1")) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isBingPhone", true);
                            bundle.putBoolean("isChangePhone", false);
                            intent.putExtras(bundle);
                            intent.setClass(context, NewRegisterActivity2.class);
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.please_bing_phone_msg));
                        } else {
                            intent.setClass(context, PersonalInfoActivity.class);
                        }
                    } else {
                        // Not logged in: the same click opens the login screen.
                        intent.setClass(context, NewLoginActivity.class);
                    }
                    activity.startActivity(intent);
                }
                break;
            case R.id.tv_shareto_friend: {
                if (ViewUtil.isFastDoubleClick()) {
                    return;
                }
                Intent shareIntent = new Intent();
                Bundle bundle = new Bundle();
                Account accountInfo = activity.getAccountInfo();
                // Defaults used when there is no account: uid 0, an empty invite code and an
                // invite count of 0.
                int uid = 0;
                String deviceId = "";
                String inviteCode;
                int inviteNum;
                if (accountInfo != null) {
                    uid = activity.getAccountInfo().getUid();
                    inviteCode = activity.getAccountInfo().inviteCode;
                    inviteNum = activity.getAccountInfo().getInviteNum();
                } else {
                    inviteCode = "";
                    inviteNum = 0;
                }
                String sid = ReaderApplication.getInstace().getResources().getString(R.string.post_sid);
                // The replace strips the trailing api/ segment from the base before sid, uid, code
                // and inviteNum are appended as query parameters. With no account the query ends
                // in uid=0&code=&inviteNum=0.
                String url = "https://h5.portal.example/api/".replace("api/", "") + "invitecode?sid=" + sid
                        + "&uid=" + uid + "&code=" + inviteCode + "&inviteNum=" + inviteNum;
                try {
                    // The push client id replaces deviceId only when it is not blank; otherwise
                    // deviceId keeps its initial value and is still signed.
                    if (!StringUtils.isBlank(PushManager.getInstance().getClientid(ReaderApplication.getInstace().getApplicationContext()))) {
                        deviceId = PushManager.getInstance().getClientid(ReaderApplication.getInstace().getApplicationContext());
                    }
                    String sign = AESCrypt.encrypt("ENCRYPT_KEY_PLACEHOLDER", deviceId);
                    Loger.i("NavigationDrawerFragment", "NavigationDrawerFragment-xky_deviceid-" + deviceId);
                    // Adds the device id and its encrypted sign only when neither name is already
                    // in the url, so the parameters are never doubled.
                    if (!url.contains("xky_deviceid") && !url.contains("xky_sign")) {
                        url = url + "&xky_deviceid=" + deviceId + "&xky_sign=" + sign;
                    }
                } catch (Exception e) {
                    // the invite page is opened without the device parameters
                }
                bundle.putString("url", url);
                bundle.putString("columnName", getResources().getString(R.string.share_invite_code));
                // The web view activity receives the url, a title and the isInviteCode flag "1".
                bundle.putString("isInviteCode", "1");
                shareIntent.putExtras(bundle);
                shareIntent.setClass(context, HomeInviteCodeWebViewActivity.class);
                startActivity(shareIntent);
                break;
            }
            case R.id.tv_user_score: {
                if (ViewUtil.isFastDoubleClick()) {
                    return;
                }
                // The score page needs both the login flag and an account. The break after
                // starting it skips the login fallback below.
                if (((HomeActivity) activity).readApp.isLogins && activity.getAccountInfo() != null) {
                    Intent scoreIntent = new Intent();
                    Bundle bundle = new Bundle();
                    int uid = activity.getAccountInfo().getUid();
                    String sid = ReaderApplication.getInstace().getResources().getString(R.string.post_sid);
                    // Score page address built from HeaderUrlUtils' base; for example, uid 42
                    // gives /myScore?uid=42&sid= followed by the post_sid resource.
                    bundle.putString("url", HeaderUrlUtils.getInstance().getHeaderUrl() + "/myScore?uid=" + uid + "&sid=" + sid);
                    bundle.putString("isInviteCode", "1");
                    bundle.putBoolean("isMall", true);
                    bundle.putString("columnName", "\u6211\u7684" + activity.getResources().getString(R.string.scoreMallUnit));
                    scoreIntent.putExtras(bundle);
                    scoreIntent.setClass(context, HomeInviteCodeWebViewActivity.class);
                    startActivity(scoreIntent);
                    break;
                }
                // Fallback when not logged in or when there is no account: the login screen opens
                // with isdetail true, and return ends the handler.
                intent.setClass(context, NewLoginActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isdetail", true);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                return;
            }
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here so the first-open check in setUp's toggle knows whether the preference still
        // needs writing.
        mUserLearnedDrawer = PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean(PREF_USER_LEARNED_DRAWER, false);
        if (savedInstanceState != null) {
            mCurrentSelectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            mFromSavedInstanceState = true;
        }
        // Registered here and unregistered in onDetach. Because the clear-event subscriber is
        // sticky, a pending event can be delivered during this call, before any adapter exists.
        EventBus.getDefault().register(this);
        initHomeLeftData();
    }

    /**
     * Builds drawer items from two resource arrays. Each home_left_name entry is a comma list of
     * label, icon-name fragment, show flag and sort value. It is matched to the first
     * home_left_icons drawable whose resource name contains the fragment. Example: entry
     * "Search,search,1,3" with an icon named left_search gives a visible item with sort 3. Entries
     * with no matching icon are dropped, and each entry needs all four parts.
     */
    private void initHomeLeftData() {
        // Ascending by sort value. Collections.sort is stable, so items with equal sort values
        // keep their array order.
        Comparator<HomeLeftBean> mComparator = new Comparator<HomeLeftBean>(){
            public int compare(HomeLeftBean s1, HomeLeftBean s2) {
                if(s1.getSort() != s2.getSort()) {
                    return s1.getSort() - s2.getSort();
                }
                return 0;
            }
        };
        Resources mResources=getResources();
        TypedArray mHomeLeftIcon=getResources().obtainTypedArray(R.array.home_left_icons);
        String[] mHomeLeftName = mResources.getStringArray(R.array.home_left_name);

        int iNum=0;
        for (int i=0;i<mHomeLeftName.length;i++){
            for (int mI=0;mI<mHomeLeftIcon.length();mI++){
                String[] mLeftName= mHomeLeftName[i].split(",");
                String mResName=mHomeLeftIcon.getResources().getResourceName(mHomeLeftIcon.getResourceId(mI, 0));
                // This is a substring match, so a short fragment can match a longer icon name;
                // because of the break, the first icon in array order wins.
                if(mResName.contains(mLeftName[1])){
                    HomeLeftBean mHomeLeftBean=new HomeLeftBean(mLeftName[0],mHomeLeftIcon.getResourceId(mI, 0),
                            mHomeLeftIcon.getResources().getResourceName(mHomeLeftIcon.getResourceId(mI, 0)),
                            mLeftName[2].equals("1")?true:false,Integer.valueOf(mLeftName[3]),false);
                    homeLeftBeanArrayListTemp.add(mHomeLeftBean);
                    break;
                }
                Loger.i("NavigationDrawerFragment","NavigationDrawerFragment123:"+mHomeLeftIcon.getResources().getResourceName(mHomeLeftIcon.getResourceId(i, 0)));

            }

            Loger.i("NavigationDrawerFragment","NavigationDrawerFragment,name:"+i+",");
        }
        // Sorting happens before filtering, so the visible list inherits the sorted order.
        Collections.sort(homeLeftBeanArrayListTemp, mComparator);

        // Recycled after its last use; the TypedArray must not be read after this.
        mHomeLeftIcon.recycle();
        // Only items whose show flag is true reach the adapter list, and they keep the sorted
        // order.
        for (int m = 0; m <homeLeftBeanArrayListTemp.size() ; m++) {
            if(homeLeftBeanArrayListTemp.get(m).isShow()){
                homeLeftBeanArrayList.add(homeLeftBeanArrayListTemp.get(m));
            }

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mDrawerLeftView = inflater.inflate(R.layout.drawer_home, container, false);
        ButterKnife.bind(this,mDrawerLeftView);
        if(themeData.themeGray == 1){
            dialogColor = getResources().getColor(R.color.one_key_grey);
        } else if(themeData.themeGray == 0){
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            dialogColor = getResources().getColor(R.color.theme_color);
        }

        GradientDrawable iphoneGd = new GradientDrawable();
        // Score badge: an outline with a 30px corner radius and a 1px stroke in the theme color,
        // with its text in the same color.
        iphoneGd.setCornerRadius(30);
        iphoneGd.setStroke(1,dialogColor);
        tvUserScore.setBackgroundDrawable(iphoneGd);
        tvUserScore.setTextColor(dialogColor);

        GradientDrawable iphoneGd1 = new GradientDrawable();
        iphoneGd1.setCornerRadius(10);
        iphoneGd1.setStroke(1,dialogColor);
        tv_shareto_friend.setBackgroundDrawable(iphoneGd1);
        tvShareToFriend.setTextColor(dialogColor);
        // The share icon is tinted to the theme color. In the grey theme, the next block reloads
        // the untinted icon through Glide and greys both avatars.
        ivShareToFriend.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.icon_share_blue),ColorStateList.valueOf(dialogColor)));
        if(themeData.themeGray == 1){
            Glide.with(this).load(R.drawable.icon_share_blue).into(ivShareToFriend);
            ColorFilterUtils.setImageView2Gray(loginHeadLeft);
            ColorFilterUtils.setImageView2Gray(loginHeadLeftBg);

        }

        leftDrawerListAdapter=new LeftDrawerListAdapter();
        listLeftDrawer.setAdapter(leftDrawerListAdapter);
        // Dispatches by comparing the row's label with the navigation_left_* strings, so labels in
        // home_left_name must equal those strings exactly or the click does nothing. position
        // indexes homeLeftBeanArrayList, the visible list.
        listLeftDrawer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeLeftBean mHomeLeftBean = homeLeftBeanArrayList.get(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                String leftName=mHomeLeftBean.getLeftName();

               if(leftName.equals(getString(R.string.navigation_left_jifen))){
                   if (ViewUtil.isFastDoubleClick()) {
                       return;
                   }
                   // Points item: HomeActivity fetches the mall URL itself. Each branch records
                   // analytics only after its screen has been launched.
                   activity.getMalllUrlInfo();
                   activity.AnalysisColumnClickCount("left_function","home_left_select_click",getString(R.string.navigation_left_jifen));

               }else if(leftName.equals(getString(R.string.navigation_left_youzan))){
                   if (ViewUtil.isFastDoubleClick()) {
                       return;
                   }
                   intent.setClass(context, YouZanBasicActivity.class);
                   activity.startActivity(intent);
                   activity.AnalysisColumnClickCount("left_function","home_left_select_click",getString(R.string.navigation_left_youzan));
                   }else if(leftName.equals(getString(R.string.navigation_left_active))){
                   if (ViewUtil.isFastDoubleClick()) {
                       return;
                   }
                   intent.setClass(context,MyInteractionActivity.class);
                   // The latest interaction counts stored by refreshLeftListData are passed along
                   // when present.
                   if(interactionEntity!=null) {
                       intent.putExtra("interaction", interactionEntity);
                   }
                   activity.startActivity(intent);
                   activity.AnalysisColumnClickCount("left_function","home_left_select_click",getString(R.string.navigation_left_active));

               }else if(leftName.equals(getString(R.string.navigation_left_comment))){
                   // My comments needs both the login flag and an account; if either is missing, a
                   // toast is shown and the login screen opens instead.
                   if(((HomeActivity)activity).readApp.isLogins && activity.getAccountInfo() != null)
                   {
                       intent.setClass(context, MyMemberCenterActivity.class);
                       bundle.putInt("mctype", 1);
                       intent.putExtras(bundle);
                       activity.startActivity(intent);
                       activity.AnalysisColumnClickCount("left_function","home_left_select_click",getString(R.string.navigation_left_comment));
                   }else{
                       ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),getResources().getString(R.string.please_login));
                       intent.setClass(context, NewLoginActivity.class);
                       activity.startActivity(intent);
                       return;
                   }
               }else if(leftName.equals(getString(R.string.navigation_left_collect))){
                   if (ViewUtil.isFastDoubleClick()) {
                       return;
                   }
                   intent.setClass(context,MyMemberCenterActivity.class);
                   bundle.putInt("mctype",4);
                   intent.putExtras(bundle);
                   activity.startActivity(intent);
                   activity.AnalysisColumnClickCount("left_function","home_left_select_click",getString(R.string.navigation_left_collect));

               }else if(leftName.equals(getString(R.string.navigation_left_search))){
                   if (ViewUtil.isFastDoubleClick()) {
                       return;
                   }
                   // columnId "0" travels as a plain extra alongside the otherwise empty bundle.
                   intent.putExtra("columnId","0");
                   intent.setClass(context,SearchNewsActivity.class);
                   intent.putExtras(bundle);
                   activity.startActivity(intent);
                   activity.AnalysisColumnClickCount("left_function","home_left_select_click",getString(R.string.navigation_left_search));

               }else if(leftName.equals(getString(R.string.navigation_left_pager))){
                   if (ViewUtil.isFastDoubleClick()) {
                       return;
                   }
                   intent.setClass(context,EpapaerActivity.class);
                   bundle.putString("leftOrTab","0");
                   bundle.putBoolean("isHomeLeft",true);
                   bundle.putBoolean("isBackVisible",true);
                   intent.putExtras(bundle);
                   activity.startActivity(intent);
                   activity.AnalysisColumnClickCount("left_function","home_left_select_click",getString(R.string.navigation_left_pager));

               }else if(leftName.equals(getString(R.string.navigation_left_baoliao))){
                   // The tip-off screen is blocked while ReminderProgressUtils reports a
                   // submission in progress; the user gets a waiting toast instead.
                   if (!ReminderProgressUtils.getInstance().getisSubmiting()){
                       if (ViewUtil.isFastDoubleClick()) {
                           return;
                       }
                       intent.setClass(context,BaoLiaoActivity.class);
                       intent.putExtra("isHomeLeft",true);
                       intent.putExtras(bundle);
                       activity.startActivity(intent);
                       activity.AnalysisColumnClickCount("left_function","home_left_select_click",getString(R.string.navigation_left_baoliao));
                   }else {
                       ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),getResources().getString(R.string.baoliao_uploading_waiting));
                   }
               }else if(leftName.equals(getString(R.string.navigation_left_setting))){
                   if (ViewUtil.isFastDoubleClick()) {
                       return;
                   }
                   intent.setClass(context,SettingActivity.class);
                   intent.putExtras(bundle);
                   activity.startActivity(intent);
                   activity.AnalysisColumnClickCount("left_function","home_left_select_click",getString(R.string.navigation_left_setting));

               }else if(leftName.equals(getString(R.string.navigation_left_qrc_scan))){
                   if (ViewUtil.isFastDoubleClick()) {
                       return;
                   }
                   ((PermissionActivity) getActivity()).checkPermissions(new PermissionActivity.CheckPermListener() {
                       @Override
                       public void superPermission() {
                                   intent.setClass(context, ScanActivity.class);
                                   // With the use_ar flag on, the scan screen also receives
                                   // ar_type 7 and an empty key and path.
                                   if(getResources().getBoolean(R.bool.use_ar)) {
                                       bundle.putString("ar_key", "");
                                       bundle.putInt("ar_type", 7);
                                       bundle.putString("ar_path", "");
                                   }
                                   intent.putExtras(bundle);
                                   activity.startActivity(intent);
                                   activity.AnalysisColumnClickCount("left_function","home_left_select_click",getString(R.string.navigation_left_qrc_scan));

                       }

                       @Override
                       public void onPermissionsDenied() {
                           ((PermissionActivity)getActivity()).onPermissionsGoSetting(getString(R.string.camera_can));
                       }
                   }, getString(R.string.camera_can), new String[]{Manifest.permission.CAMERA});
               } else if(leftName.equals(getResources().getString(R.string.navigation_left_about))) {
                   if (ViewUtil.isFastDoubleClick()) {
                       return;
                   }
                   intent.setClass(context, AboutActivity.class);
                   startActivity(intent);
                   // About logs under the setting_use category instead of left_function.
                   activity.AnalysisColumnClickCount("setting_use","setting_use_click",getString(R.string.member_about_us));
               }
            }
        });
        return mDrawerLeftView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shows the logged-out score label. activity is only assigned in setUp, so setUp has to
        // run before this callback.
        tvUserScore.setText(getResources().getString(R.string.login_make) + activity.getResources().getString(R.string.scoreMallUnit));
    }

    public boolean isDrawerOpen() {
        // Returns false while setUp has not yet supplied the drawer layout.
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    public void openDrawer() {
        if (!isDrawerOpen()) {
            mDrawerLayout.openDrawer(mFragmentContainerView);
        }
    }

    public void closeDrawer() {
        if (isDrawerOpen()) {
            mDrawerLayout.closeDrawer(mFragmentContainerView);
        }
    }

    //当有消息的时候来刷新这个listview的数据
    public void refreshLeftListData(AccountBaseInfo.InteractionEntity list){
        // Stored even when null, so the interaction screen always gets the latest counts.
        interactionEntity=list;
        LogUtils.d("silver_"+list);
        if(list!=null) {
            // If any of the five reply counts is non-zero, only the item labelled
            // navigation_left_active gets its marker set, and other items keep theirs. All zeros,
            // or a null list, clears every marker. Example: commentReply 2 with the others 0 marks
            // the active item.
            if (list.getCommentReply() == 0 && list.getCouponReply() == 0 && list.getActivityReply() == 0 &&
                    list.getTipoffReply() == 0 && list.getAskPlusReply() == 0) {
                for (HomeLeftBean bean : homeLeftBeanArrayList) {
                    bean.setShowNewData(false);
                }
            } else {
                for (HomeLeftBean bean : homeLeftBeanArrayList) {
                    if(bean.getLeftName().equals(getString(R.string.navigation_left_active))) {
                        bean.setShowNewData(true);
                    }
                }
            }
        } else {
            for (HomeLeftBean bean : homeLeftBeanArrayList) {
                bean.setShowNewData(false);
            }
        }

        // Needs the adapter created in onCreateView, so this method must not run before the view
        // exists.
        leftDrawerListAdapter.notifyDataSetChanged();
    }

    /**
     * Called by the host after the view exists. It stores the activity and context that the click
     * handlers, header refresh and adapter use, and wires the drawer toggle. drawerType "1" locks
     * the drawer closed; any other value, including null, leaves it swipeable.
     */
    public void setUp(HomeActivity activit, Toolbar toolbar, int fragmentId, DrawerLayout drawerLayout, String drawerType) {
        this.activity = activit;
        context = getContext();
        mFragmentContainerView = activity.findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        if (drawerType != null && drawerType.equals("1")) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
        mDrawerToggle = new ActionBarDrawerToggle(
                getActivity(), mDrawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Callbacks can arrive after the fragment is removed, when getContext and
                // resources are unusable, so the handler stops.
                if (!isAdded()) return;
                // First open only: records in preferences that the user has seen the drawer, so
                // mUserLearnedDrawer is true on later launches.
                if (!mUserLearnedDrawer) {
                    mUserLearnedDrawer = true;
                    PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                            .putBoolean(PREF_USER_LEARNED_DRAWER, true).apply();
                }
                activity.invalidateOptionsMenu();
                // Every open refreshes the header from the current account.
                getUserBaseInfo();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                if (!isAdded()) return;
            }
        };
        // The toggle's own indicator is disabled; the toolbar listener below opens the drawer
        // instead.
        mDrawerToggle.setDrawerIndicatorEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.openDrawer(mFragmentContainerView);
            }
        });

        // Posted so syncState runs after the drawer layout has restored its open or closed state.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
            }
        });
        // The toggle is installed as the drawer listener, so its onDrawerOpened override above
        // actually fires.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails fast when the host does not implement the callback interface.
            mCallbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
        mCallbacks = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_SELECTED_POSITION, mCurrentSelectedPosition);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    public interface NavigationDrawerCallbacks {
        void onNavigationDrawerItemSelected(int position);
    }

    private ActionBar getActionBar(){
        return activity.getSupportActionBar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views through the binder's unbind; header updates need a newly created
        // view after this.
        ButterKnife.unbind(this);
    }

    /**
     * 登录成功后刷新个人信息
     */
    public void refreshLoginInfo( Account account){

        // A blank nickname shows the app name plus the last six characters of the mobile. For
        // example, 12345678901 gives the app name followed by 678901; a shorter mobile is used
        // whole, and a null one adds nothing.
        if(account!=null){
            if (StringUtils.isBlank(account.getNickName())){
                String mobile = account.getMobile();
                titleNicknameLeft.setText(getString(R.string.app_name)+ (mobile == null ? "" : mobile.substring(Math.max(0, mobile.length() - 6))));
            }else {
                titleNicknameLeft.setText(account.getNickName() );
            }
            tvUserScore.setText(account.getScores() + getResources().getString(R.string.scoreMallUnit));
            // Loads the avatar into a custom target at immediate priority and sets the drawable
            // once it is ready; the placeholder shows until then.
            Glide.with(activity)
                    .load(account.getFaceUrl())
                    .placeholder(R.drawable.me_icon_head)
                    .priority(Priority.IMMEDIATE)
                    .into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    loginHeadLeft.setImageDrawable(resource);
                }
            });
            // Greys the avatar when the grey theme is active.
            if(themeData.themeGray == 1){
                ColorFilterUtils.setImageView2Gray(loginHeadLeft);
            }
        }else{
            // No account: the logged-out name and default avatar are shown, and the score text is
            // left as it was.
            titleNicknameLeft.setText(activity.getResources().getString(R.string.login_left_login_name));
            loginHeadLeft.setImageResource(R.drawable.me_icon_head);
        }
    }

    public void loginOut(){
        // Resets the whole header to the logged-out state, score text included.
        titleNicknameLeft.setText(activity.getResources().getString(R.string.login_left_login_name));
        loginHeadLeft.setImageResource(R.drawable.me_icon_head);
        tvUserScore.setText(activity.getResources().getString(R.string.login_left_info) + activity.getResources().getString(R.string.scoreMallUnit));
    }

    public void getUserBaseInfo(){

        Account account = activity.getAccountInfo();
        // isGetingUserInfo is set before the request, so opening the drawer again does not repeat
        // the refresh while it stays true.
        if(account!=null&&!isGetingUserInfo) {

            isGetingUserInfo = true;
            int jifen = account.getScores();
            tvUserScore.setText(jifen + activity.getResources().getString(R.string.scoreMallUnit));

            if (StringUtils.isBlank(account.getNickName())){
                String mobile = account.getMobile();
                titleNicknameLeft.setText(getString(R.string.app_name) + (mobile == null ? "" : mobile.substring(Math.max(0, mobile.length() - 6))));
            }else {
                titleNicknameLeft.setText(account.getNickName());
            }
            Glide.with(activity).load(account.getFaceUrl()).placeholder(R.drawable.me_icon_head).into(loginHeadLeft);
            if(themeData.themeGray == 1){
                ColorFilterUtils.setImageView2Gray(loginHeadLeft);
                ColorFilterUtils.setImageView2Gray(loginHeadLeftBg);

            }

            // Requests the user's base info, passing the uid as a string.
            JifenBehaviorService.getInstance().getUserBaseInfo( account.getUid() + "");
        } else if(account == null && !((HomeActivity)activity).readApp.isLogins) {
            loginOut();
        }
    }

    /**
     * Sticky, on the main thread: an event posted before registration is delivered when onCreate
     * registers, which is why the adapter is null-checked. isClear clears every marker and the
     * stored interaction counts.
     */
    @Subscribe(threadMode=ThreadMode.MAIN,sticky=true)
    public void getUserJiFenScore(MessageEvent.ClearMessageEvent event){
        if(event.isClear){

            for (HomeLeftBean bean : homeLeftBeanArrayList) {
                bean.setShowNewData(false);
            }
            interactionEntity=null;
            if (leftDrawerListAdapter != null) {
                leftDrawerListAdapter.notifyDataSetChanged();
            }

        }
        // Removes the sticky event after handling so it is not delivered again to the next
        // registration.
        EventBus.getDefault().removeStickyEvent(event);

    }

    /**
     * Row holder filled by its binder and stored in the row's tag, so recycled rows skip the id
     * lookups.
     */
    static class ViewHolder {
        TextView leftItem;
        ImageView leftMyCommentIcon;
        View leftShowData;
        View leftItemV;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Reads homeLeftBeanArrayList directly, so any change to that list needs notifyDataSetChanged.
     * An item's id is its position.
     */
    private class LeftDrawerListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return homeLeftBeanArrayList.size();
        }

        @Override
        public Object getItem(int i) {
            return homeLeftBeanArrayList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if(convertView==null){
                convertView=LayoutInflater.from(activity).inflate(R.layout.drawer_left_list_item,parent,false);
                viewHolder=new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }else{
                viewHolder= (ViewHolder) convertView.getTag();
            }

            // Recomputes the theme color for every row, overwriting the field, with the same rules
            // as onCreateView.
            if(themeData.themeGray == 1){
                dialogColor = getResources().getColor(R.color.one_key_grey);
            } else if(themeData.themeGray == 0){
                dialogColor = Color.parseColor(themeData.themeColor);
            } else {
                dialogColor = getResources().getColor(R.color.theme_color);
            }
            // setBackgroundTintList exists from API 21; on older devices the indicator keeps its
            // untinted background.
            if  (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                viewHolder.leftItemV.setBackgroundTintList(BitmapUtil.createColorStateList(dialogColor, dialogColor, dialogColor, dialogColor));
            }
            viewHolder.leftItem.setText(homeLeftBeanArrayList.get(position).getLeftName());
            // The item icon uses the fixed leftUITextColor tint, not the theme color.
            viewHolder.leftMyCommentIcon.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(homeLeftBeanArrayList.get(position).getLeftIcon()), ColorStateList.valueOf(getResources().getColor(R.color.leftUITextColor))));
            // INVISIBLE rather than GONE keeps the marker's space, so rows stay aligned whether or
            // not it shows.
            viewHolder.leftShowData.setVisibility(homeLeftBeanArrayList.get(position).isShowNewData()?View.VISIBLE:View.INVISIBLE);
            return convertView;
        }
    }
}
