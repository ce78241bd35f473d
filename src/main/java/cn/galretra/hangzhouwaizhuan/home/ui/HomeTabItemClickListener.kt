/*
 * Handles taps on the home side menu list. The tapped row's HomeTabBean is looked up in the
 * fragment's homeTabBeanList, and its leftName is compared with localized string resources. The
 * matching branch fills an Intent and a Bundle and starts the target activity from the fragment.
 * Most branches first drop rapid repeat taps with ViewUtil.isFastDoubleClick and then report the
 * tap through HomeActivity.AnalysisColumnClickCount. The QR scan branch hands the same Intent and
 * Bundle to QrScanPermissionListener, which finishes the launch only after camera permission is
 * granted. A label that matches no resource string does nothing.
 */
package cn.galretra.hangzhouwaizhuan.home.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView

import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.activity.BaoLiaoActivity
import cn.galretra.hangzhouwaizhuan.base.PermissionActivity
import cn.galretra.hangzhouwaizhuan.common.reminder.ReminderProgressUtils
import cn.galretra.hangzhouwaizhuan.digital.epaper.ui.EpapaerActivity
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil
import cn.galretra.hangzhouwaizhuan.home.presenter.AESCrypt
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.AboutActivity
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.MyMemberCenterActivity
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.SettingActivity
import cn.galretra.hangzhouwaizhuan.search.ui.SearchNewsActivity
import cn.galretra.hangzhouwaizhuan.sharesdk.HeaderUrlUtils
import cn.galretra.hangzhouwaizhuan.util.StringUtils

import com.galvovex.newaircloudCommon.util.Loger
import com.galvovex.newaircloudCommon.util.ToastUtils
import com.igexin.sdk.PushManager

import java.io.Serializable

internal class HomeTabItemClickListener : AdapterView.OnItemClickListener {

    /**
     * Not private because QrScanPermissionListener reaches the fragment's context, resources and
     * activity through this field.
     */
    val fragment: HomeUserCenterFragmentK

    constructor(fragment: HomeUserCenterFragmentK)
    {
        this.fragment = fragment
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The adapter position runs one ahead of the list index, so position 1 reads
        // homeTabBeanList[0], and the list must keep the order the adapter shows.
        val homeTabBean = fragment.homeTabBeanList[position - 1]
        // One Intent and one Bundle serve whichever branch runs. Branches that never put anything
        // into the bundle still attach it with putExtras, which adds nothing.
        val intent = Intent()
        val bundle = Bundle()
        // Matching is done on displayed text, so leftName has to equal the current string resource
        // exactly. If a resource's text changes without the bean's name changing, the row matches
        // no branch.
        when {
            // The points entry starts no activity here. It asks HomeActivity.getMalllUrlInfo to
            // handle the rest, then logs the tap under left_function, as the next three entries
            // also do.
            homeTabBean.leftName == fragment.resources.getString((R.string.navigation_left_jifen)) -> when {
                // A rapid second tap returns before any launch or analytics call, and most
                // branches below repeat this guard.
                ViewUtil.isFastDoubleClick() -> return
                else -> {
                    (fragment.activity as HomeActivity).getMalllUrlInfo()
                    (fragment.activity as HomeActivity)
                            .AnalysisColumnClickCount("left_function", "home_tab_select_click",
                                    fragment.getString(R.string.navigation_left_jifen))
                }
            }
            homeTabBean.leftName == fragment.resources.getString((R.string.navigation_left_youzan)) -> when {
                ViewUtil.isFastDoubleClick() -> return
                else -> {
                    intent.setClass(fragment.mContext, YouZanBasicActivity::class.java)
                    fragment.startActivity(intent)
                    (fragment.activity as HomeActivity).AnalysisColumnClickCount("left_function", "home_tab_select_click",
                            fragment.getString(R.string.navigation_left_youzan))
                }
            }
            homeTabBean.leftName == fragment.resources.getString((R.string.navigation_left_active)) -> when {
                ViewUtil.isFastDoubleClick() -> return
                else -> {
                    intent.setClass(fragment.mContext, MyInteractionActivity::class.java)
                    // The interaction extra is added only when the fragment already holds an
                    // interactionEntity; otherwise MyInteractionActivity starts without it.
                    if (fragment.interactionEntity != null)
                        intent.putExtra("interaction", fragment.interactionEntity as Serializable)
                    fragment.startActivity(intent)
                    (fragment.activity as HomeActivity).AnalysisColumnClickCount("left_function", "home_tab_select_click",
                            fragment.getString(R.string.navigation_left_active))
                }
            }
            homeTabBean.leftName == fragment.resources.getString((R.string.navigation_left_comment)) -> when {
                ViewUtil.isFastDoubleClick() -> return
                else -> {
                    // A false isLogins or a missing accountInfo counts as logged out. That sends
                    // the user to NewLoginActivity with a toast, and the analytics call runs only
                    // on the logged-in path.
                    if (!fragment.readApp.isLogins || fragment.accountInfo == null) {
                        intent.setClass(fragment.mContext, NewLoginActivity::class.java)
                        fragment.startActivity(intent)
                        ToastUtils.showShort(ReaderApplication.applicationContext, fragment.resources.getString(R.string.please_login))
                    } else {
                        intent.setClass(fragment.mContext, MyMemberCenterActivity::class.java)
                        // mctype selects the member-center page: 1 here for comments, 4 below for
                        // collections.
                        bundle.putInt("mctype", 1)
                        intent.putExtras(bundle)
                        fragment.startActivity(intent)
                        (fragment.activity as HomeActivity).AnalysisColumnClickCount("left_function", "home_tab_select_click",
                                fragment.getString(R.string.navigation_left_comment))
                    }
                }
            }
            // From this entry on, every logged tap uses the tab_function category instead of
            // left_function.
            homeTabBean.leftName == fragment.resources.getString((R.string.navigation_left_collect)) -> when {
                ViewUtil.isFastDoubleClick() -> return
                else -> {
                    intent.setClass(fragment.mContext, MyMemberCenterActivity::class.java)
                    bundle.putInt("mctype", 4)
                    intent.putExtras(bundle)
                    fragment.startActivity(intent)
                    (fragment.activity as HomeActivity).AnalysisColumnClickCount("tab_function", "home_tab_select_click",
                            fragment.getString(R.string.navigation_left_collect))
                }
            }
            homeTabBean.leftName == fragment.resources.getString((R.string.navigation_left_search)) -> when {
                ViewUtil.isFastDoubleClick() -> return
                else -> {
                    // columnId travels as a direct extra, while the empty shared bundle adds
                    // nothing.
                    intent.putExtra("columnId", "0")
                    intent.setClass(fragment.mContext, SearchNewsActivity::class.java)
                    intent.putExtras(bundle)
                    fragment.startActivity(intent)
                    (fragment.activity as HomeActivity).AnalysisColumnClickCount("tab_function", "home_tab_select_click",
                            fragment.getString(R.string.navigation_left_search))
                }
            }
            homeTabBean.leftName == fragment.resources.getString((R.string.navigation_left_pager)) -> when {
                ViewUtil.isFastDoubleClick() -> return
                else -> {
                    intent.setClass(fragment.mContext, EpapaerActivity::class.java)
                    bundle.putString("leftOrTab", "1")
                    bundle.putBoolean("isHomeLeft", true)
                    bundle.putBoolean("isBackVisible", true)
                    intent.putExtras(bundle)
                    fragment.startActivity(intent)
                    (fragment.activity as HomeActivity).AnalysisColumnClickCount("tab_function", "home_tab_select_click",
                            fragment.getString(R.string.navigation_left_pager))
                }
            }
            homeTabBean.leftName == fragment.resources.getString((R.string.navigation_left_baoliao)) -> {
                // The upload check runs before the double-click guard. While ReminderProgressUtils
                // reports a submission, every tap shows the waiting toast and no BaoLiaoActivity
                // opens.
                if (!ReminderProgressUtils.getInstance().getisSubmiting()) {
                    when {
                        ViewUtil.isFastDoubleClick() -> return
                        else -> {
                            intent.setClass(fragment.mContext, BaoLiaoActivity::class.java)
                            // isHomeLeft goes directly on the intent, and the following putExtras
                            // adds only the still-empty bundle.
                            intent.putExtra("isHomeLeft", true)
                            intent.putExtras(bundle)
                            fragment.startActivity(intent)
                            (fragment.activity as HomeActivity).AnalysisColumnClickCount("tab_function", "home_tab_select_click",
                                    fragment.getString(R.string.navigation_left_baoliao))
                        }
                    }
                } else {
                    val instace = ReaderApplication.getInstace()
                    ToastUtils.showShort(instace.applicationContext, fragment.resources.getString(R.string.baoliao_uploading_waiting))
                }
            }
            homeTabBean.leftName == fragment.resources.getString((R.string.navigation_left_setting)) -> when {
                ViewUtil.isFastDoubleClick() -> return
                else -> {
                    intent.setClass(fragment.mContext, SettingActivity::class.java)
                    intent.putExtras(bundle)
                    fragment.startActivity(intent)
                    (fragment.activity as HomeActivity).AnalysisColumnClickCount("tab_function", "home_tab_select_click",
                            fragment.getString(R.string.navigation_left_setting))
                }
            }
            homeTabBean.leftName == fragment.resources.getString((R.string.navigation_left_about)) -> when {
                ViewUtil.isFastDoubleClick() -> return
                else -> {
                    intent.setClass(fragment.mContext, AboutActivity::class.java)
                    fragment.startActivity(intent)
                    (fragment.activity as HomeActivity).AnalysisColumnClickCount("tab_function", "home_tab_select_click",
                            fragment.getString(R.string.navigation_left_about))
                }
            }
            // Nothing launches in this branch. The permission check receives a
            // QrScanPermissionListener that holds this listener and the shared intent and bundle.
            // ScanActivity and its analytics call happen only in that listener's granted callback.
            homeTabBean.leftName == fragment.resources.getString((R.string.navigation_left_qrc_scan)) -> when {
                ViewUtil.isFastDoubleClick() -> return
                else -> {
                    (fragment.activity as PermissionActivity) .checkPermissions(
                            QrScanPermissionListener(this, intent, bundle), R.string.camera_can,
                            arrayOf(Manifest.permission.CAMERA))

                }
            }
            // Unlike the other entries, the invite entry makes no analytics call.
            homeTabBean.leftName == fragment.resources.getString((R.string.navigation_left_yaoqing)) -> when {
                ViewUtil.isFastDoubleClick() -> return
                else -> {
                    val bundle1 = Bundle()
                    // Without an account the URL is still built, using uid 0, an empty code and
                    // inviteNum 0.
                    var uid = 0
                    var inviteCode = ""
                    var inviteNum = 0
                    val account = fragment.accountInfo
                    if (account != null)
                    {
                        uid = account.uid
                        inviteCode = account.inviteCode
                        inviteNum = account.inviteNum
                    }
                    val instance = ReaderApplication.getInstace()
                    val sid = instance.getResources().getString(R.string.post_sid)
                    // For uid 5, code ab and inviteNum 2, this gives headerUrl followed by
                    // /invitecode?sid=, the post_sid text, then &uid=5&code=ab&inviteNum=2. The
                    // values are concatenated as they are.
                    var inviteCodeUrl = (HeaderUrlUtils.getInstance()).headerUrl + "/invitecode?sid=" + sid + "&uid=" + uid + "&code=" + inviteCode + "&inviteNum=" + inviteNum
                    // Any exception while reading the client id or signing is swallowed. The URL
                    // then lacks the device and signature parameters, but the launch still goes
                    // ahead.
                    try {
                        // A client id that StringUtils.isBlank rejects becomes an empty device id.
                        // getClientid is queried twice, once for the test and once for the value.
                        var device_id = if (!StringUtils.isBlank(PushManager.getInstance().getClientid(ReaderApplication.getInstace().getApplicationContext()))) PushManager.getInstance().getClientid(ReaderApplication.getInstace().getApplicationContext()) else ""
                        // The signature is the AESCrypt.encrypt result over the device id and is
                        // appended next to it below.
                        val xky_sign = AESCrypt.encrypt("SIGN_KEY_PLACEHOLDER",device_id)
                        Loger.i("NavigationDrawerFragment", "NavigationDrawerFragment-xky_deviceid-" + device_id)
                        // Append the push client id and its signature unless the URL already carries them
                        if (!inviteCodeUrl.contains("xky_deviceid") && !inviteCodeUrl.contains("xky_sign")) {
                            inviteCodeUrl += "&xky_deviceid=" + device_id + "&xky_sign=" + xky_sign
                        }
                    } catch (e: Exception) {
                    }
                    // A fresh bundle1 carries the URL, the share_invite_code title and the invite
                    // flag; the shared bundle is not used here.
                    bundle1.putString("url", inviteCodeUrl)
                    bundle1.putString("columnName", fragment.resources.getString(R.string.share_invite_code))
                    bundle1.putString("isInviteCode","1")
                    intent.putExtras(bundle1)
                    intent.setClass(fragment.mContext, HomeInviteCodeWebViewActivity::class.java)
                    fragment.startActivity(intent)
                }
            }
        }
    }

}
