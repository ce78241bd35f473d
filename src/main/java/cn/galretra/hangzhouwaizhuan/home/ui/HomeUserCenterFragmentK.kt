/*
 * Drives the user-center screen: a ListView whose header shows either login prompts or the
 * signed-in user's name, avatar and score, and whose rows are built from resource arrays.
 * initViewsAndEvents first builds the row list in initData, then wires header taps to the login,
 * profile, phone-binding and score pages, registers for sticky EventBus events, and finally fills
 * the header through getUserBaseInfo. Third-party login runs onClick → authorize → the ShareSDK
 * callback onComplete → dealThirdPartyLoginSuccess → LoginPresenterImpl.loginOthers →
 * loginComplete. The isAuthorize flags and the progress dialog are shared across those steps.
 * Later score, login and logout events arrive as EventBus subscribers that re-render the header
 * through refreshLoginInfo.
 */
package cn.galretra.hangzhouwaizhuan.home.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.ThemeData
import cn.galretra.hangzhouwaizhuan.base.BaseFragment
import cn.galretra.hangzhouwaizhuan.common.JifenBehaviorService
import cn.galretra.hangzhouwaizhuan.common.MapUtils
import cn.galretra.hangzhouwaizhuan.common.MessageEvent
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil
import cn.galretra.hangzhouwaizhuan.home.ui.adapter.UserCenterAdapterK
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.AccountBaseInfo
import cn.galretra.hangzhouwaizhuan.memberCenter.presenter.LoginPresenterImpl
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewRegisterActivity2
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.PersonalInfoActivity
import cn.galretra.hangzhouwaizhuan.memberCenter.view.LoginView
import cn.galretra.hangzhouwaizhuan.sharesdk.HeaderUrlUtils
import cn.galretra.hangzhouwaizhuan.util.LocationUtil
import cn.galretra.hangzhouwaizhuan.util.StringUtils
import cn.galretra.hangzhouwaizhuan.view.CircleImageView
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextViewInCircle
import cn.galretra.hangzhouwaizhuan.widget.WaveView
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.MaterialDialog
import cn.galretra.hangzhouwaizhuan.ywhz.manager.UDManager
import cn.sharesdk.facebook.Facebook
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.friends.Wechat
import com.bumptech.glide.Glide
import com.galvovex.newaircloudCommon.util.ColorFilterUtils
import com.galvovex.newaircloudCommon.util.Loger
import com.galvovex.newaircloudCommon.util.ToastUtils
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

/**
 * Serves as the click listener for the phone and third-party icons, as the LoginView the presenter
 * reports back to, and as the ShareSDK listener for authorization results. It is registered with
 * EventBus from initViewsAndEvents until onDestroy.
 */
class HomeUserCenterFragmentK : BaseFragment(), View.OnClickListener,
    LoginView, PlatformActionListener  {

    val TAG: String = "HomeUserCenterFragmentK"

    /**
     * Set by authorize and checked by onComplete, which ignores any result that arrives while it
     * is false. It is cleared on error, cancel, logout and destroy, but a null account in
     * loginComplete leaves it set.
     */
    var isAuthorize: Boolean = false
    /**
     * The four per-platform flags mark an authorization as pending. While one is true, tapping
     * that platform's icon shows a waiting toast instead of starting a second authorization.
     * authorize sets exactly one of them; onError, onCancel, loginout and a null loginComplete
     * clear all four.
     */
    var isAuthorizeQQ: Boolean = false
    var isAuthorizeSina: Boolean = false
    var isAuthorizeWechat: Boolean = false
    var isAuthorizeFacebook: Boolean = false
    var isGetingUserInfo: Boolean = false
    /**
     * dimissMdDialog leaves the progress dialog open while this is true; loginComplete resets it
     * to false on every call.
     */
    var isLogin: Boolean = false
    var loginPresenterImpl: LoginPresenterImpl? = null
    var myAdapter: UserCenterAdapterK? = null
    /**
     * Holds the progress dialog opened during third-party authorization; only the most recently
     * shown dialog is kept here.
     */
    var materialDialog: MaterialDialog? = null
    var headerView: View? = null
    /**
     * Chosen from the theme in initViewsAndEvents; used for both the header background and the
     * progress dialog's widget colour.
     */
    var dialogColor: Int = 0
    /**
     * Latest interaction data taken from a score event, kept alongside the adapter's dot. It is
     * cleared when the header switches to the logged-out layout.
     */
    var interactionEntity: AccountBaseInfo.InteractionEntity? = null
    var key: String = "YOUR_SECRET_KEY"
    /**
     * Code of the message that carries the "logging in via <platform>" text, posted once the
     * platform's user info arrives.
     */
    val MSG_LOGIN = 2

    //定义登录取消消息标志
    val MSG_AUTH_CANCEL = 3
    //定义登录错误消息标志
    val MSG_AUTH_ERROR = 4
    //定义登录完成消息标志
    val MSG_AUTH_COMPLETE = 5
    /**
     * Every configured row that matched an icon, sorted, before hidden rows are filtered out.
     */
    var homeTabBeanListTemp: ArrayList<HomeTabBean> = ArrayList()
    /**
     * Only the visible rows. This exact list instance is handed to UserCenterAdapterK, so it must
     * be filled before the adapter is created.
     */
    var homeTabBeanList: ArrayList<HomeTabBean> = ArrayList()
    /**
     * Platform tag set by onComplete; it keeps its previous value when none of the known class
     * names match.
     */
    var flag: String = ""
    /**
     * The cast runs at construction, so the application context must implement ThemeData or
     * creating the fragment throws ClassCastException.
     */
    var themeData: ThemeData = ReaderApplication.applicationContext as ThemeData

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_user_center
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getBundleExtras(extras: Bundle?) {
    }

    override fun initViewsAndEvents() {

        // Runs first because the adapter created below wraps homeTabBeanList and does not rebuild
        // it.
        initData()

        // The post_sid resource string selects between two header layouts; both must contain the
        // same view ids, since everything below looks them up by id.
        headerView = if (ReaderApplication.getInstace().resources.getString(R.string.post_sid) == "syrb") {
            LayoutInflater.from(mContext).inflate(R.layout.view_user_header_sy, null)
        } else {
            LayoutInflater.from(mContext).inflate(R.layout.view_user_header, null)
        }
        // The header is added before the adapter is set, which older ListView versions require;
        // passing false keeps the header from being selectable as a row.
        view!!.findViewById<ListView>(R.id.user_center_mlv).addHeaderView(headerView, null, false)
        myAdapter = UserCenterAdapterK(homeTabBeanList, mContext)

        val mlv = view!!.findViewById<ListView>(R.id.user_center_mlv)
        mlv.adapter = myAdapter
        val wv: WaveView = headerView!!.findViewById<View>(R.id.user_header_wv) as WaveView
        // These layout params are only handed to WaveMarginListener below; they centre
        // horizontally and pin to the bottom.
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        // With ThreadMode.MAIN, sticky events are delivered during register itself when called on
        // the main thread, so getUserJiFenScore can run here. myAdapter is already assigned above
        // because that handler dereferences it with !!.
        EventBus.getDefault().register(this)
        // Routes a tap: not logged in goes to NewLoginActivity; logged in with the phone-binding
        // rule met goes to NewRegisterActivity2 with a toast; any other logged-in user goes to
        // PersonalInfoActivity. isFastDoubleClick drops rapid repeat taps.
        view!!.findViewById<TypefaceTextViewInCircle>(R.id.user_header_login_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if(!ViewUtil.isFastDoubleClick()) {
                    val intent: Intent = Intent()
                    if (readApp.isLogins) {
                        // Example: a logged-in account with uType 2, a blank mobile and
                        // isMustBingPhone set to "1" is sent to bind a phone; the same account
                        // with a mobile number opens PersonalInfoActivity.
                        if (account != null && account.uType > 0 && StringUtils.isBlank(account.mobile) && resources.getString(
                                R.string.isMustBingPhone
                            ) == "1"
                        ) {
                            val bundle1: Bundle = Bundle()
                            bundle1.putBoolean("isBingPhone", true)
                            bundle1.putBoolean("isChangePhone", false)
                            intent.putExtras(bundle1)
                            intent.setClass(mContext, NewRegisterActivity2::class.java!!)
                            ToastUtils.showShort(
                                ReaderApplication.applicationContext,
                                resources.getString(R.string.please_bing_phone_msg)
                            )
                        } else {
                            intent.setClass(mContext, PersonalInfoActivity::class.java!!)
                        }
                    } else {
                        intent.setClass(mContext, NewLoginActivity::class.java!!)
                    }
                    startActivity(intent)
                }
            }
        })
        // Routes exactly like the login text above, checking the same account field.
        view!!.findViewById<TypefaceTextViewInCircle>(R.id.user_header_no_jifen_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if(!ViewUtil.isFastDoubleClick()) {
                    val intent: Intent = Intent()
                    if (readApp.isLogins) {
                        if (account != null && account.uType > 0 && StringUtils.isBlank(account.mobile) && resources.getString(
                                R.string.isMustBingPhone
                            ) == "1"
                        ) {
                            val bundle1: Bundle = Bundle()
                            bundle1.putBoolean("isBingPhone", true)
                            bundle1.putBoolean("isChangePhone", false)
                            intent.putExtras(bundle1)
                            intent.setClass(mContext, NewRegisterActivity2::class.java!!)
                            ToastUtils.showShort(
                                ReaderApplication.applicationContext,
                                resources.getString(R.string.please_bing_phone_msg)
                            )
                        } else {
                            intent.setClass(mContext, PersonalInfoActivity::class.java!!)
                        }
                    } else {
                        intent.setClass(mContext, NewLoginActivity::class.java!!)
                    }
                    startActivity(intent)
                }
            }
        })
        // Same routing as the login text, but the phone-binding check reads accountInfo instead of
        // account.
        view!!.findViewById<TypefaceTextView>(R.id.user_header_name_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if(!ViewUtil.isFastDoubleClick()) {
                    val intent: Intent = Intent()
                    if (readApp.isLogins) {
                        if (accountInfo != null && accountInfo.uType > 0 && StringUtils.isBlank(accountInfo.mobile) && resources.getString(
                                R.string.isMustBingPhone
                            ) == "1"
                        ) {
                            val bundle1: Bundle = Bundle()
                            bundle1.putBoolean("isBingPhone", true)
                            bundle1.putBoolean("isChangePhone", false)
                            intent.putExtras(bundle1)
                            intent.setClass(mContext, NewRegisterActivity2::class.java!!)
                            ToastUtils.showShort(
                                ReaderApplication.applicationContext,
                                resources.getString(R.string.please_bing_phone_msg)
                            )
                        } else {
                            intent.setClass(mContext, PersonalInfoActivity::class.java!!)
                        }
                    } else {
                        intent.setClass(mContext, NewLoginActivity::class.java!!)
                    }
                    startActivity(intent)
                }
            }
        })
        // Same routing as the name text, also reading accountInfo.
        view!!.findViewById<CircleImageView>(R.id.user_header_url_iv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if(!ViewUtil.isFastDoubleClick()) {
                    val intent: Intent = Intent()
                    if (readApp.isLogins) {
                        if (accountInfo != null && accountInfo.uType > 0 && StringUtils.isBlank(accountInfo.mobile) && resources.getString(
                                R.string.isMustBingPhone
                            ) == "1"
                        ) {
                            val bundle1: Bundle = Bundle()
                            bundle1.putBoolean("isBingPhone", true)
                            bundle1.putBoolean("isChangePhone", false)
                            intent.putExtras(bundle1)
                            intent.setClass(mContext, NewRegisterActivity2::class.java!!)
                            ToastUtils.showShort(
                                ReaderApplication.applicationContext,
                                resources.getString(R.string.please_bing_phone_msg)
                            )
                        } else {
                            intent.setClass(mContext, PersonalInfoActivity::class.java!!)
                        }
                    } else {
                        intent.setClass(mContext, NewLoginActivity::class.java!!)
                    }
                    startActivity(intent)
                }
            }
        })
        // A logged-in user with accountInfo present opens the score page in
        // HomeInviteCodeWebViewActivity; anyone else is sent to NewLoginActivity with isdetail
        // set.
        view!!.findViewById<ImageView>(R.id.user_header_jifen_iv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if(!ViewUtil.isFastDoubleClick()) {
                    val intent: Intent = Intent()
                    val bundle: Bundle = Bundle()
                    if (readApp.isLogins && accountInfo != null) {
                        val uid = accountInfo.uid
                        val sid = ReaderApplication.getInstace().getResources().getString(R.string.post_sid)
                        // Example: with uid 42 and sid "abc", the url becomes headerUrl +
                        // "/myScore?uid=42&sid=abc".
                        bundle.putString(
                            "url",
                            HeaderUrlUtils.getInstance().headerUrl + "/myScore?uid=" + uid + "&sid=" + sid
                        )
                        bundle.putString("isInviteCode", "1")
                        bundle.putBoolean("isMall", true)
                        bundle.putString("columnName", "我的" + resources.getString(R.string.scoreMallUnit))
                        intent.putExtras(bundle)
                        intent.setClass(mContext, HomeInviteCodeWebViewActivity::class.java)
                        startActivity(intent)
                    } else {
                        intent.setClass(mContext, NewLoginActivity::class.java)
                        bundle.putBoolean("isdetail", true)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                }
            }
        })
        // Behaves exactly like the score icon above.
        view!!.findViewById<TypefaceTextView>(R.id.user_header_jifen_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if(!ViewUtil.isFastDoubleClick()) {
                    val intent: Intent = Intent()
                    val bundle: Bundle = Bundle()
                    if (readApp.isLogins && accountInfo != null) {
                        val uid = accountInfo.uid
                        val sid = ReaderApplication.getInstace().getResources().getString(R.string.post_sid)
                        bundle.putString(
                            "url",
                            HeaderUrlUtils.getInstance().headerUrl + "/myScore?uid=" + uid + "&sid=" + sid
                        )
                        bundle.putString("isInviteCode", "1")
                        bundle.putBoolean("isMall", true)
                        bundle.putString("columnName", "我的" + resources.getString(R.string.scoreMallUnit))
                        intent.putExtras(bundle)
                        intent.setClass(mContext, HomeInviteCodeWebViewActivity::class.java)
                        startActivity(intent)
                    } else {
                        intent.setClass(mContext, NewLoginActivity::class.java!!)
                        bundle.putBoolean("isdetail", true)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                }
            }
        })
        // Each third-party icon is shown only when its resource flag is exactly "1"; any other
        // value hides it with GONE, so it takes up no space.
        if (resources.getString(R.string.isShowFacebook) == "1") {
            view!!.findViewById<ImageView>(R.id.user_header_facebook_iv).visibility = View.VISIBLE
        } else {
            view!!.findViewById<ImageView>(R.id.user_header_facebook_iv).visibility = View.GONE
        }
        if (resources.getString(R.string.isShowQQLogin) == "1") {
            view!!.findViewById<ImageView>(R.id.user_header_qq_iv).visibility = View.VISIBLE
        } else {
            view!!.findViewById<ImageView>(R.id.user_header_qq_iv).visibility = View.GONE
        }
        if (resources.getString(R.string.isShowWeiXinLogin) == "1") {
            view!!.findViewById<ImageView>(R.id.user_header_wechat_iv).visibility = View.VISIBLE
        } else {
            view!!.findViewById<ImageView>(R.id.user_header_wechat_iv).visibility = View.GONE
        }
        if (resources.getString(R.string.isShowWeiBoLogin) == "1") {
            view!!.findViewById<ImageView>(R.id.user_header_sina_iv).visibility = View.VISIBLE
        } else {
            view!!.findViewById<ImageView>(R.id.user_header_sina_iv).visibility = View.GONE
        }
        // These five icons share this fragment's onClick, which dispatches on view id.
        view!!.findViewById<ImageView>(R.id.user_header_facebook_iv).setOnClickListener(this!!)
        view!!.findViewById<ImageView>(R.id.user_header_phone_iv).setOnClickListener(this!!)
        view!!.findViewById<ImageView>(R.id.user_header_qq_iv).setOnClickListener(this!!)
        view!!.findViewById<ImageView>(R.id.user_header_wechat_iv).setOnClickListener(this!!)
        view!!.findViewById<ImageView>(R.id.user_header_sina_iv).setOnClickListener(this!!)
        wv.setOnWaveAnimationListener(WaveMarginListener(params))
        // A themeGray of 1 grays the icons and uses the grey colour; 0 uses the themeColor string,
        // which Color.parseColor rejects with IllegalArgumentException if it is malformed; any
        // other value falls back to theme_color.
        if (themeData.themeGray == 1) {
            ColorFilterUtils.setImageView2Gray(view!!.findViewById<ImageView>(R.id.user_header_phone_iv))
            ColorFilterUtils.setImageView2Gray(view!!.findViewById<ImageView>(R.id.user_header_qq_iv))
            ColorFilterUtils.setImageView2Gray(view!!.findViewById<ImageView>(R.id.user_header_wechat_iv))
            ColorFilterUtils.setImageView2Gray(view!!.findViewById<ImageView>(R.id.user_header_sina_iv))
            ColorFilterUtils.setImageView2Gray(view!!.findViewById<ImageView>(R.id.user_header_facebook_iv))
            dialogColor = resources.getColor(R.color.one_key_grey)
        } else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor)
        } else {
            dialogColor = resources.getColor(R.color.theme_color)
        }
        // The header takes the same colour that showMdDialog later uses for the dialog's widgets.
        headerView!!.setBackgroundColor(dialogColor)
        val listView = view!!.findViewById<View>(R.id.user_center_mlv) as ListView?
        if (listView != null) {
            // Row taps go to HomeTabItemClickListener, which receives this fragment.
            listView.onItemClickListener = HomeTabItemClickListener(this!!)
        }
        // Runs last so the header views and listeners exist before the header is filled.
        getUserBaseInfo()
    }

    fun initData() {
        // The presenter must exist before any third-party login; dealThirdPartyLoginSuccess calls
        // it through ?. and does nothing if it is null.
        loginPresenterImpl = LoginPresenterImpl(activity, this!!)
        loginPresenterImpl?.initialized()
        val comparator = HomeTabBeanSortComparator()
        // The typed array is kept open through both loops and recycled only after its last use.
        val ma = resources.obtainTypedArray(R.array.home_tab_icons)
        var leftname = resources.getStringArray(R.array.home_left_name)
        // Each home_left_name entry is split on commas into name, icon-name fragment, show flag
        // and sort key. Example: "Orders,order,1,3" picks the first icon whose resource name
        // contains "order", marks the row shown, and gives it sort 3.
        for (j in leftname.indices) {
            for (i in 0 until ma.length()) {
                // dropLastWhile removes trailing empty parts, so "a,b,1,2," still yields four.
                // Every entry needs at least four parts or the indexing below throws.
                val homestyle = leftname[j].split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val resourceName: String = ma.resources.getResourceName(ma.getResourceId(i, 0))
                // This is a substring test, so the first icon in array order that contains the
                // fragment wins; an entry that matches no icon produces no row.
                if (resourceName.contains(homestyle[1])) {
                    val homeTabBeanTemp = HomeTabBean()
                    homeTabBeanTemp.leftName = homestyle[0]
                    homeTabBeanTemp.leftIcon = ma.getResourceId(i, 0)
                    homeTabBeanTemp.leftIconName =
                        ma.resources.getResourceName(ma.getResourceId(i, 0))
                     // Flags "1" and "2" both mean shown; any other value hides the row.
                     if (homestyle[2] == "1" || homestyle[2] == "2") {
                        homeTabBeanTemp.isShow = true
                    } else {
                        homeTabBeanTemp.isShow = false
                    }
                    // toInt throws NumberFormatException if the fourth part is not an integer.
                    homeTabBeanTemp.sort = homestyle[3].toInt()
                    homeTabBeanTemp.isShowNewData = false
                    homeTabBeanListTemp.add(homeTabBeanTemp)
                    break
                }
            }
        }
        // Sorting happens before filtering, so the visible rows keep the comparator's order.
        Collections.sort(homeTabBeanListTemp, comparator)
        ma.recycle()
        // Only rows marked shown reach the list the adapter displays.
        for (i in 0 until homeTabBeanListTemp.size) {
            if (homeTabBeanListTemp[i].isShow) {
                homeTabBeanList.add(homeTabBeanListTemp[i])
            }
        }
    }

    fun getUserBaseInfo() {
        // Renders the header from the stored account before any network call, so the screen is
        // filled immediately.
        val currentLoginUser = getAccountInfo()
        refreshLoginInfo(currentLoginUser)
        if (currentLoginUser != null) {
            isGetingUserInfo = true
            val score = currentLoginUser.scores
            // Example: a stored score of 120 is shown as "120" followed by the scoreMallUnit
            // string.
            view!!.findViewById<TypefaceTextView>(R.id.user_header_jifen_tv)
                .setText("" + score.toString() + activity.getResources().getString(R.string.scoreMallUnit))
            // Asks JifenBehaviorService for fresh data for this uid, passed as a string.
            JifenBehaviorService.getInstance().getUserBaseInfo("" + currentLoginUser.uid.toString())
        }
    }

    fun refreshLoginInfo(account: Account?) {
        // The logged-in layout needs both a non-null account and readApp.isLogins; either one
        // missing shows the login prompt.
        if (account != null && readApp.isLogins) {
            view!!.findViewById<LinearLayout>(R.id.user_header_new_login_lay).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.user_header_no_login_lay).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.user_header_login_lay).visibility = View.VISIBLE

            view!!.findViewById<TypefaceTextView>(R.id.user_header_name_tv)
                .setText(account.nickName)
            view!!.findViewById<TypefaceTextView>(R.id.user_header_jifen_tv)
                .setText("" + account.scores.toString() + activity.getResources().getString(R.string.scoreMallUnit))

            // A blank faceUrl leaves whatever image the avatar view already shows.
            if (!StringUtils.isBlank(account.faceUrl)) {
                Glide.with(mContext).load(account.faceUrl).placeholder(R.drawable.me_icon_head)
                    .into(view!!.findViewById<CircleImageView>(R.id.user_header_url_iv))
                // Reapplies the gray filter after loading, since the image has just been set.
                if (themeData.themeGray == 1) {
                    ColorFilterUtils.setImageView2Gray(view!!.findViewById<CircleImageView>(R.id.user_header_url_iv))
                }
            }
        } else {
            // user_header_no_login_lay is hidden in both branches; only the new-login layout
            // appears when logged out.
            view!!.findViewById<LinearLayout>(R.id.user_header_no_login_lay).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.user_header_login_lay).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.user_header_new_login_lay).visibility = View.VISIBLE
            // Clears the interaction dot and the stored entity together so they stay in step.
            myAdapter?.setShowInteractDot(null)
            interactionEntity = null
        }
    }

    override fun onClick(v: View?) {
        if(!ViewUtil.isFastDoubleClick()) {
            val intent: Intent = Intent()
            // Only the phone-icon path uses this bundle, to pass isNewLogin.
            var bundle: Bundle = Bundle()
            when (v?.id) {
                // Same routing as the header texts, except that the login screen is opened with
                // isNewLogin set.
                R.id.user_header_phone_iv -> {
                    if (readApp.isLogins) {
                        if (account != null && account.uType > 0 && StringUtils.isBlank(account.mobile) && resources.getString(
                                R.string.isMustBingPhone
                            ) == "1"
                        ) {
                            val bundle1: Bundle = Bundle()
                            bundle1.putBoolean("isBingPhone", true)
                            bundle1.putBoolean("isChangePhone", false)
                            intent.putExtras(bundle1)
                            intent.setClass(mContext, NewRegisterActivity2::class.java)
                            ToastUtils.showShort(
                                ReaderApplication.applicationContext,
                                resources.getString(R.string.please_bing_phone_msg)
                            )
                        } else {
                            intent.setClass(mContext, PersonalInfoActivity::class.java)
                        }
                    } else {
                        bundle.putBoolean("isNewLogin", true)
                        intent.putExtras(bundle)
                        intent.setClass(mContext, NewLoginActivity::class.java)
                    }
                    startActivity(intent)
                }
                R.id.user_header_facebook_iv -> {
                    // Privacy consent gate: unless the cached value is exactly "true", the value
                    // is stored as "false", HomeActivity's privacy dialog opens, and no
                    // authorization starts. The activity must be a HomeActivity or the cast
                    // throws.
                    val isPrivateApprove = mCache.getAsString("cache_private_where_or_not_approve")
                    if (StringUtils.isBlank(isPrivateApprove) || isPrivateApprove != "true") {
                        mCache.put("cache_private_where_or_not_approve", "false")
                        (activity as HomeActivity).showPrivacyDialog()
                        return
                    }
                    // Rewrites the consent value as "true" before authorizing.
                    mCache.put("cache_private_where_or_not_approve", "true")
                    val msg = resources.getString(R.string.login_shouquanzhong)
                    // The progress dialog opens before the pending-flag check, so the
                    // waiting-toast path opens one as well.
                    showMdDialog(msg)
                    if (isAuthorizeFacebook)
                        ToastUtils.showShort(mContext, resources.getString(R.string.login_waiting))
                    else
                        authorize(Facebook(), "isAuthorizeFacebook")
                }
                R.id.user_header_qq_iv -> {
                    // Same gate and flow as Facebook, for QZone.
                    val isPrivateApprove = mCache.getAsString("cache_private_where_or_not_approve")
                    if (StringUtils.isBlank(isPrivateApprove) || isPrivateApprove != "true") {
                        mCache.put("cache_private_where_or_not_approve", "false")
                        (activity as HomeActivity).showPrivacyDialog()
                        return
                    }
                    mCache.put("cache_private_where_or_not_approve", "true")
                    val msg = resources.getString(R.string.login_shouquanzhong)
                    showMdDialog(msg)
                    if (isAuthorizeQQ)
                        ToastUtils.showShort(mContext, resources.getString(R.string.login_waiting))
                    else
                        authorize(QZone(), "isAuthorizeQQ")
                }
                R.id.user_header_wechat_iv -> {
                    // Same gate and flow, for WeChat.
                    val isPrivateApprove = mCache.getAsString("cache_private_where_or_not_approve")
                    if (StringUtils.isBlank(isPrivateApprove) || isPrivateApprove != "true") {
                        mCache.put("cache_private_where_or_not_approve", "false")
                        (activity as HomeActivity).showPrivacyDialog()
                        return
                    }
                    mCache.put("cache_private_where_or_not_approve", "true")
                    val msg = resources.getString(R.string.login_shouquanzhong)
                    showMdDialog(msg)
                    if (isAuthorizeWechat)
                        ToastUtils.showShort(mContext, resources.getString(R.string.login_waiting))
                    else
                        authorize(ShareSDK.getPlatform(Wechat.NAME)!!, "isAuthorizeWechat")
                }
                R.id.user_header_sina_iv -> {
                    // Same gate and flow, for SinaWeibo.
                    val isPrivateApprove = mCache.getAsString("cache_private_where_or_not_approve")
                    if (StringUtils.isBlank(isPrivateApprove) || isPrivateApprove != "true") {
                        mCache.put("cache_private_where_or_not_approve", "false")
                        (activity as HomeActivity).showPrivacyDialog()
                        return
                    }
                    mCache.put("cache_private_where_or_not_approve", "true")
                    val msg = resources.getString(R.string.login_shouquanzhong)
                    showMdDialog(msg)
                    if (isAuthorizeSina)
                        ToastUtils.showShort(mContext, resources.getString(R.string.login_waiting))
                    else
                        authorize(SinaWeibo(), "isAuthorizeSina")
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun getUserJiFenScore(jiFenMessageEvent: MessageEvent.JiFenMessageEvent) {
        // Refreshes the header layout from the stored account first; the fields below then patch
        // that same object.
        val currentLoginUser = getAccountInfo()
        refreshLoginInfo(currentLoginUser)
        // addScore is applied before sumScore, so a valid total overrides it. Example: with scores
        // 100, addScore 5 and sumScore 120, the score becomes 105 and then 120; with sumScore -1
        // it stays 105.
        if (jiFenMessageEvent.addScore > 0) {
            currentLoginUser?.setScores(currentLoginUser.scores + jiFenMessageEvent.addScore)
        }
        if (jiFenMessageEvent.sumScore >= 0) {
            currentLoginUser?.setScores(jiFenMessageEvent.sumScore)
        }
        if (jiFenMessageEvent.inviteNum > 0) {
            currentLoginUser?.inviteNum = jiFenMessageEvent.inviteNum
        }

        // The dot is updated only when the event carries interaction data; a null leaves the
        // current dot in place.
        if(jiFenMessageEvent.interactionEntity != null ) {
            interactionEntity = jiFenMessageEvent.interactionEntity
            myAdapter!!.setShowInteractDot(jiFenMessageEvent.interactionEntity)
        }

        if (currentLoginUser != null) {
            view!!.findViewById<TypefaceTextView>(R.id.user_header_jifen_tv)
                .setText("" + currentLoginUser.scores.toString() + activity.getResources().getString(R.string.scoreMallUnit))
            view!!.findViewById<TypefaceTextView>(R.id.user_header_name_tv).setText(currentLoginUser.nickName)
            Glide.with(mContext).load(currentLoginUser.faceUrl).placeholder(R.drawable.me_icon_head)
                .into(view!!.findViewById<CircleImageView>(R.id.user_header_url_iv))
            if (themeData.themeGray == 1) {
                ColorFilterUtils.setImageView2Gray(view!!.findViewById<CircleImageView>(R.id.user_header_url_iv))
            }
        }
        // Saves the patched account; Gson serialises a null user as the JSON literal null.
        updateAccountInfo(Gson().toJson(currentLoginUser))
        // Removing the sticky event stops it from being applied again on the next register.
        EventBus.getDefault().removeStickyEvent(jiFenMessageEvent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun refreshLoginInfo(event: MessageEvent.LoginInfoMessageEvent) {
        // This sticky event is not removed, so the last login posted is redelivered whenever the
        // fragment registers. loginComplete posts it, which is how this fragment updates its own
        // header after a login.
        refreshLoginInfo(event.account)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun loginout(event: MessageEvent.LoginOutInfoMessageEvent) {
        // Clears every pending authorization so the icons can start a new login.
        isAuthorize = false
        isAuthorizeQQ = false
        isAuthorizeSina = false
        isAuthorizeWechat = false
        isAuthorizeFacebook = false
        dimissMdDialog()
        // Renders from BaseFragment's account field together with readApp.isLogins to pick the
        // layout.
        refreshLoginInfo(account)
    }

    //手动触发修改数据
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun updateUserInfo(event: MessageEvent.UpdateUserInfoMessageEvent) {
        // Only a true isUpdate triggers a server refresh, but the event is removed either way.
        if (event.isUpdate) {
            Loger.i(TAG_LOG, TAG_LOG + "-update user info")
            JifenBehaviorService.getInstance().getUserBaseInfo("" + account.uid.toString())
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    override fun onDestroy() {
        // Unregisters so no event reaches a destroyed fragment; the dialog is dismissed first so
        // it doesn't outlive the view.
        super.onDestroy()
        dimissMdDialog()
        isAuthorize = false
        EventBus.getDefault().unregister(this)
    }

    /**
     * The LoginView progress and error callbacks do nothing here; third-party login feedback comes
     * from showMdDialog and the toasts in loginComplete.
     */
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showException(msg: String?) {
    }

    override fun showNetError() {
    }

    override fun showError(msg: String?) {
    }

    private fun showMdDialog(content: String) {
        // The dialog is an indeterminate spinner that touches outside it cannot dismiss; it closes
        // through dimissMdDialog.
        materialDialog = MaterialDialog.Builder(activity)
            .content(content)
            .canceledOnTouchOutside(false)
            .widgetColor(dialogColor)
            .progress(true, 0)
            .typeface(
                ReaderApplication.getInstace().getTypeface(),
                ReaderApplication.getInstace().getTypeface()
            )
            .show()
    }

    private fun dimissMdDialog() {
        // Dismisses only a dialog that is showing, and only while isLogin is false.
        if (materialDialog != null && materialDialog!!.isShowing && !isLogin) {
            materialDialog?.dismiss()
        }
    }

    private fun authorize(plat: Platform, authorize: String) {
        // Opens the gate that onComplete checks.
        isAuthorize = true

        Loger.i(TAG, "authorize执行了")
        Loger.i(TAG, "plat==" + plat.toString() + "-authorize-" + authorize)
        // The tag is matched by exact string; only the Facebook tag is compared ignoring case. An
        // unknown tag sets no per-platform flag.
        if (authorize != null && authorize.equals("isAuthorizeQQ")) {
            isAuthorizeQQ = true
        } else if (authorize != null && authorize.equals("isAuthorizeSina")) {
            isAuthorizeSina = true
        } else if (authorize != null && authorize.equals("isAuthorizeWechat")) {
            isAuthorizeWechat = true
        } else if (authorize != null && authorize.equals("isAuthorizeFacebook", true)) {
            isAuthorizeFacebook = true
        }

        // Drops any stored authorization for the platform first, so each login asks the user
        // again.
        plat.removeAccount(true)
        // The listener is set before showUser so that its result reaches onComplete, onError or
        // onCancel.
        plat.setPlatformActionListener(this)
        plat.SSOSetting(false)
        // Requests the authorized user's own profile; the result is reported with action
        // ACTION_USER_INFOR.
        plat.showUser(null)
    }

    //第三方登录相应回调方法
    override fun onComplete(platform: Platform, action: Int, res: HashMap<String, Any>) {
        // Results that arrive while no authorization is active are ignored entirely.
        if (isAuthorize) {
            if (action == Platform.ACTION_USER_INFOR) {
                EventBus.getDefault().post(MessageEvent(MSG_AUTH_COMPLETE, resources.getString(R.string.auth_complete)))
                var plat = ""
                // QZone, SinaWeibo and Wechat get display names from resources; any other
                // platform, Facebook included, is shown by its raw name.
                if (QZone.NAME.equals(platform.name)) {
                    plat = resources.getString(R.string.ssdk_qq)
                } else if (SinaWeibo.NAME.equals(platform.name)) {
                    plat = resources.getString(R.string.ssdk_sinaweibo)
                } else if (Wechat.NAME.equals(platform.name)) {
                    plat = resources.getString(R.string.weixin)
                } else {
                    plat = platform.name
                }
                EventBus.getDefault().post(MessageEvent(MSG_LOGIN, resources.getString(R.string.logining, plat)))
            }
            Loger.i(TAG, "res===$res")
            Loger.i(TAG, "User Name===" + platform.db.userName)
            Loger.i(TAG, "User ID===" + platform.db.userId)
            // The tag comes from a case-sensitive search of the platform's toString; if nothing
            // matches, flag keeps its previous value.
            if (platform.toString().contains("SinaWeibo")) {
                flag = "SinaWeibo"
            } else if (platform.toString().contains("QZone")) {
                flag = "QZone"
            } else if (platform.toString().contains("Wechat")) {
                flag = "Wechat"
            } else if (platform.toString().contains("facebook")) {
                flag = "facebook"
            }
            // Passes the ShareSDK profile map and the platform-side user id on for the server
            // login.
            dealThirdPartyLoginSuccess(flag, res, platform.db.userId)
        }
    }

    override fun onError(platform: Platform, action: Int, t: Throwable) {
        // Only failures of the user-info request reset state and post the error message; the stack
        // trace is printed for every action.
        if (action == Platform.ACTION_USER_INFOR) {
            isAuthorize = false
            isAuthorizeQQ = false
            isAuthorizeSina = false
            isAuthorizeWechat = false
            isAuthorizeFacebook = false
            dimissMdDialog()
            EventBus.getDefault().post(MessageEvent(MSG_AUTH_ERROR, resources.getString(R.string.auth_error)))
        }
        t.printStackTrace()
    }

    //取消登录
    override fun onCancel(platform: Platform, action: Int) {
        // As in onError, only the user-info action resets state and posts the cancel message.
        if (action == Platform.ACTION_USER_INFOR) {
            isAuthorize = false
            isAuthorizeQQ = false
            isAuthorizeSina = false
            isAuthorizeWechat = false
            isAuthorizeFacebook = false
            dimissMdDialog()
            EventBus.getDefault().post(MessageEvent(MSG_AUTH_CANCEL, resources.getString(R.string.auth_cancel)))
        }
    }

    private fun dealThirdPartyLoginSuccess(
        flag: String,
        res: HashMap<String, Any>?,
        userId: String
    ) {
        // Marks the app as logged in before the server confirms; loginComplete with a null account
        // sets isLogins back to false.
        readApp.isLogins = true
        ReaderApplication.isThirdParyLogin = true
        // An empty or null profile map skips the server login, but the login flags above remain
        // set.
        if (res != null && res.size > 0) {
            var nickName = ""
            var userPhoto = ""
            var utype = ""
            // Each platform reads its own profile keys and is sent with its uType: QZone 2,
            // SinaWeibo 1, Wechat 3, facebook 4. An unmatched flag sends an empty uType and empty
            // fields.
            if (flag == "QZone") {
                nickName = MapUtils.getString(res, "nickname") //昵称
                userPhoto = MapUtils.getString(res, "figureurl_qq_2")
                utype = "2"
            } else if (flag == "SinaWeibo") {
                nickName = MapUtils.getString(res, "name")
                userPhoto = MapUtils.getString(res, "avatar_large")
                utype = "1"
            } else if (flag == "Wechat") {
                nickName = MapUtils.getString(res, "nickname") //昵称
                userPhoto = MapUtils.getString(res, "headimgurl")
                utype = "3"
            } else if (flag == "facebook") {
                nickName = MapUtils.getString(res, "nickname") //昵称
                userPhoto = MapUtils.getString(res, "headimgurl")
                utype = "4"
            }
            Loger.i(TAG, "NICKNAME===$nickName,userPhoto===$userPhoto,userId===$userId")
            // Caches the platform user id; getLoginOthersInfo also caches it as thirdCode.
            mCache.put("thirdPartyUserId", userId)
            loginPresenterImpl?.loginOthers(
                getLoginOthersInfo(
                    utype,
                    nickName,
                    userId
                ), userPhoto
            )
        }
    }

    override fun loginComplete(account: Account?, isLoginOthers: Boolean) {
        if (account != null) {
            // Stores the account on BaseFragment's field, which the click handlers and loginout
            // read.
            this.account = account
            readApp.isLoginOthers = isLoginOthers
            UDManager.getInstance().startLoginYwhz(account, context)

            // Only third-party logins take this path; for any other non-null result the method
            // just stores the account and resets isLogin.
            if (isLoginOthers) {
                if (account.isSuccess) {
                    // Replaces the cached "login" JSON with the new account.
                    mCache.remove("login")
                    mCache.put("login", Gson().toJson(account))
                    readApp.isLogins = true
                    // Sticky, so this fragment and any later-registered subscribers receive it;
                    // here it re-renders the header through refreshLoginInfo(event).
                    EventBus.getDefault().postSticky(MessageEvent.LoginInfoMessageEvent(account))
                    ToastUtils.showShort(
                        ReaderApplication.applicationContext,
                        resources.getString(R.string.login_success)
                    )
                    dimissMdDialog()
                    // Reports behaviour "1" for a first registration and "2" for a returning
                    // login.
                    if (account.isFirstRegister) {
                        JifenBehaviorService.getInstance().CommitJiFenUserBehavior("1", "" + account.uid.toString())
                    } else {
                        JifenBehaviorService.getInstance().CommitJiFenUserBehavior("2", "" + account.uid.toString())
                    }
                    val currentLoginUser = getAccountInfo()
                    if (currentLoginUser != null) {
                        // Applies the same phone-binding rule as the header taps, but opens the
                        // binding screen straight away.
                        if (currentLoginUser.uType > 0 && resources.getString(R.string.isMustBingPhone) == "1" && StringUtils.isBlank(
                                currentLoginUser.mobile
                            )
                        ) {
                            val intent = Intent()
                            val bundle = Bundle()
                            bundle.putBoolean("isBingPhone", true)
                            bundle.putBoolean("isChangePhone", false)
                            intent.putExtras(bundle)
                            intent.setClass(mContext, NewRegisterActivity2::class.java)
                            startActivity(intent)
                            ToastUtils.showShort(
                                ReaderApplication.applicationContext,
                                resources.getString(R.string.please_bing_phone_msg)
                            )
                        }

                        // Fetches fresh base info for the account just read back from storage.
                        JifenBehaviorService.getInstance().getUserBaseInfo("" + currentLoginUser.uid.toString())
                    }
                }
                // Posted for every third-party result, whether or not isSuccess is true.
                EventBus.getDefault().postSticky(MessageEvent.JiFenMallLoginMessageEvent(true))
            }
        } else {
            // A null account clears the per-platform flags and isLogins, but isAuthorize stays
            // set.
            isAuthorizeQQ = false
            isAuthorizeSina = false
            isAuthorizeWechat = false
            isAuthorizeFacebook = false
            readApp.isLogins = false
            dimissMdDialog()
            ToastUtils.showShort(ReaderApplication.applicationContext, resources.getString(R.string.login_fail))
        }
        isLogin = false
    }

    fun getLoginOthersInfo(
        type: String,
        nickName: String,
        userId: String
    ): HashMap<String, String> {
        // Builds the loginOthers request. Example: type "3", a nickname and a platform id give
        // sid, code set to that id, uType 3, nickName and owncity.
        val paramsOthers = HashMap<String, String>()
        paramsOthers.put("sid", resources.getString(R.string.post_sid))
        paramsOthers.put("code", userId)
        mCache.put("thirdCode", userId)
        paramsOthers.put("uType", type)
        paramsOthers.put("nickName", nickName)
        // owncity is whatever city name LocationUtil currently reports.
        paramsOthers.put("owncity", LocationUtil.getLocCityName())
        return paramsOthers
    }

    /**
     * The visibility hooks are left empty; the header refreshes only through the EventBus
     * subscribers and getUserBaseInfo.
     */
    override fun onFirstUserVisible() {
    }

    override fun onUserVisible() {
    }

    override fun onUserInvisible() {
    }
}
