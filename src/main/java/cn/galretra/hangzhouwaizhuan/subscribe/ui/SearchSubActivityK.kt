/*
 * Provides a screen that searches subscription columns within the category passed in as "cid" and
 * lets the user follow or unfollow each result. A search runs from the keyboard action or the
 * search icon, and searchSubColumnsView turns the JSON reply into the string maps shown by
 * SubExpListAdapterK. The follow flow runs through sticky EventBus events: SubRecAddMessEvent
 * starts a follow request, SubSortStateMessEvent flips the row's state, and SubRecStateMessEvent
 * re-runs the search. The fields uid, selectId, type and clickState are shared state between these
 * handlers and the follow callback.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.ThemeData
import cn.galretra.hangzhouwaizhuan.base.BaseActivity
import cn.galretra.hangzhouwaizhuan.common.MessageEvent
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewRegisterActivity2
import cn.galretra.hangzhouwaizhuan.subscribe.adapter.SubExpListAdapterK
import cn.galretra.hangzhouwaizhuan.subscribe.bean.FolSubscribeBean
import cn.galretra.hangzhouwaizhuan.subscribe.bean.SearchSubscribeBean
import cn.galretra.hangzhouwaizhuan.subscribe.presenter.SubFollowPresenterIml
import cn.galretra.hangzhouwaizhuan.subscribe.presenter.SubSearchPresenterImlK
import cn.galretra.hangzhouwaizhuan.subscribe.view.SearchSubViewK
import cn.galretra.hangzhouwaizhuan.subscribe.view.SubFollowViewK
import cn.galretra.hangzhouwaizhuan.util.SoftInputManager
import cn.galretra.hangzhouwaizhuan.util.StringUtils
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews
import cn.galretra.hangzhouwaizhuan.widget.TypefaceEditText
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView

import com.galvovex.newaircloudCommon.util.Loger
import com.galvovex.newaircloudCommon.util.ToastUtils
import com.igexin.sdk.PushManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registering with EventBus delivers any sticky event of the subscribed types that was already
 * posted, so the handlers below can run as soon as initView registers.
 */
class SearchSubActivityK : BaseActivity(), SearchSubViewK, SubFollowViewK, TextView.OnEditorActionListener {
    var uid = ""
    var subSearchImlK: SubSearchPresenterImlK? = null
    var adapter: SubExpListAdapterK? = null
    var cid: String? = ""
    var softInputManager: SoftInputManager? = null
    /**
     * selectId and type are filled by subRecAddEV and then read by subColFollow and
     * subFreshRecState. type is "1" to follow and "0" to unfollow.
     */
    var isAdd: Boolean = false
    var selectId: String = ""
    var type: String = "1"
    /**
     * Acts as a guard so that only one follow request is in flight. It is set to false after a
     * request starts and set back to true in both the success and failure callbacks.
     */
    var clickState = true
    var subFollowImlK: SubFollowPresenterIml? = null
    /**
     * The same list instance is handed to the adapter, so every change is made in place and
     * followed by notifyDataSetChanged. Each row holds the keys id, url, name, context and state.
     */
    var dataList: ArrayList<HashMap<String, String>> = ArrayList()
    var subSearchBean: SearchSubscribeBean = SearchSubscribeBean()
    var subFolBean: FolSubscribeBean = FolSubscribeBean()
    /**
     * Becomes true after any successful follow or unfollow. onDestroy reads it to tell other
     * screens to refresh.
     */
    var isSubFol = false
    var themeData: ThemeData =ReaderApplication.applicationContext as ThemeData


    override fun getBundleExtras(extras: Bundle?) {
        // cid becomes null when the extra is missing, and every search path checks for null or
        // empty before it queries.
        cid = extras?.getString("cid")
    }

    override fun getContentViewLayoutID(): Int = R.layout.fragment_sub_more

    override fun ActivityIsBackUp(): Boolean {
        if (softInputManager != null) {
            softInputManager?.hide()
        }
        return true
    }

    override fun ActivityTitle(): String = resources.getString(R.string.sub_search_title)

    override fun initView() {
        EventBus.getDefault().register(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // The translucent flag is added and then cleared in sequence, so it is not set when
            // the status bar colour is applied.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // In gray theme mode the status bar uses a fixed grey. Otherwise it uses themeColor,
            // and Color.parseColor throws if that string is not a valid colour.
            if (themeData.themeGray ==1){
                window.statusBarColor = mContext!!.resources.getColor(R.color.one_key_grey)
            }else{
                window.statusBarColor = Color.parseColor(themeData.themeColor)
            }
        }
    }

    override fun onDestroy() {
        // Unregistering before posting means this instance does not receive its own
        // SubRecStateMessEvent. Because the event is sticky, a screen that registers later still
        // gets it.
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (isSubFol) {
            EventBus.getDefault().postSticky(MessageEvent.SubRecStateMessEvent(true))
        }
    }

    override fun initData() {
        // Holds an empty string when no account is loaded. The search still runs with that empty
        // uid.
        uid = if (accountInfo != null) "${accountInfo!!.uid}" else ""
        softInputManager = SoftInputManager.from(findViewById<TypefaceEditText>(R.id.sub_more_search_tv))
        findViewById<TypefaceEditText>(R.id.sub_more_search_tv).setOnEditorActionListener(this@SearchSubActivityK)
        // performClick runs before the click listener is attached on the next line, so it does not
        // hide layout_error.
        findViewById<TypefaceEditText>(R.id.sub_more_search_tv).performClick()
        findViewById<TypefaceEditText>(R.id.sub_more_search_tv).setOnClickListener {
            findViewById<LinearLayout>(R.id.layout_error).visibility = View.GONE
        }
        subSearchImlK = SubSearchPresenterImlK(this@SearchSubActivityK)
        adapter = SubExpListAdapterK(dataList, this@SearchSubActivityK, this@SearchSubActivityK)
        findViewById<ListViewOfNews>(R.id.sub_more_lv).adapter = adapter
        // Unlike the keyboard action, the icon does not clear the current results first. The old
        // rows stay until searchSubColumnsView replaces them.
        findViewById<ImageView>(R.id.sub_more_search_iv).setOnClickListener {
            if (softInputManager != null) {
                softInputManager?.hide()
            }
            // An empty query or a missing cid does nothing at all, with no message to the user.
            if (findViewById<TypefaceEditText>(R.id.sub_more_search_tv).text.toString() != "" && cid != null && cid != "") {
                subSearchImlK?.getSearSubColumnsData(cid!!, uid, findViewById<TypefaceEditText>(R.id.sub_more_search_tv).text.toString())
            }
        }
    }


    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only action id 3 runs a search. Returning false for other actions leaves them to the
        // default editor handling.
        if (actionId == 3) {
            dataList?.clear()
            adapter?.notifyDataSetChanged()
            if (softInputManager != null) {
                softInputManager?.hide()
            }
            if (findViewById<TypefaceEditText>(R.id.sub_more_search_tv).text.toString() != "" && cid != null && cid != "") {
                subSearchImlK?.getSearSubColumnsData(cid!!, uid, findViewById<TypefaceEditText>(R.id.sub_more_search_tv).text.toString())
            }
            return true
        }
        return false

    }

    @SuppressLint("SetTextI18n")
    override fun searchSubColumnsView(json: String) {
        // An empty reply shows the error layout with sub_no_data and hides the list. When
        // themeGray is 1, the error image is also desaturated.
        if (json == "") {
            findViewById<LinearLayout>(R.id.layout_error).visibility = View.VISIBLE
            if (themeData.themeGray ==1){
                val matrix =  ColorMatrix()
                matrix.setSaturation(0f)
                findViewById<ImageView>(R.id.view_error_iv).colorFilter = ColorMatrixColorFilter(matrix)
            }
            findViewById<TypefaceTextView>(R.id.view_error_tv).text = resources.getString(R.string.sub_no_data)
            findViewById<View>(R.id.sub_more_sort_lay).visibility = View.GONE
            findViewById<ListViewOfNews>(R.id.sub_more_lv).visibility = View.GONE
            ToastUtils.showShort(applicationContext, "暂无相关订阅号信息!")
        } else {
            // A reply that parses but has isSuccess false goes to the last branch, which shows
            // sub_search_no_data and toasts the server's msg.
            subSearchBean = SearchSubscribeBean.objectFromData(json)
            if (subSearchBean != null) {
                if (subSearchBean.isSuccess) {
                    dataList?.clear()
                    if (subSearchBean.subCols != null && subSearchBean.subCols.isNotEmpty()) {
                        // The values are built with string templates, so a null field becomes the
                        // text "null". For example, columnID 12 with isIsSubscribed false gives id
                        // "12" and state "false".
                        subSearchBean.subCols.forEach {
                            val map: HashMap<String, String> = HashMap()
                            map["id"] = "${it.columnID}"
                            map["url"] = "${it.imgUrl}"
                            map["name"] = "${it.columnName}"
                            map["context"] = "${it.description}"
                            map["state"] = "${it.isIsSubscribed}"
                            dataList.add(map)
                        }
                        adapter?.notifyDataSetChanged()
                        findViewById<LinearLayout>(R.id.layout_error).visibility = View.GONE
                        findViewById<View>(R.id.sub_more_sort_lay).visibility = View.GONE
                        findViewById<ListViewOfNews>(R.id.sub_more_lv).visibility = View.VISIBLE
                    } else {
                        findViewById<LinearLayout>(R.id.layout_error).visibility = View.VISIBLE
                        if (themeData.themeGray ==1){
                            val matrix =  ColorMatrix()
                            matrix.setSaturation(0f)
                            findViewById<ImageView>(R.id.view_error_iv).colorFilter = ColorMatrixColorFilter(matrix)
                        }
                        findViewById<View>(R.id.sub_more_sort_lay).visibility = View.GONE
                        findViewById<ListViewOfNews>(R.id.sub_more_lv).visibility = View.GONE
                        ToastUtils.showShort(applicationContext, "暂无相关订阅号信息!")
                    }
                } else {
                    findViewById<LinearLayout>(R.id.layout_error).visibility = View.VISIBLE
                    if (themeData.themeGray ==1){
                        val matrix =  ColorMatrix()
                        matrix.setSaturation(0f)
                        findViewById<ImageView>(R.id.view_error_iv).colorFilter = ColorMatrixColorFilter(matrix)
                    }
                    findViewById<TypefaceTextView>(R.id.view_error_tv).text = resources.getString(R.string.sub_search_no_data)
                    findViewById<View>(R.id.sub_more_sort_lay).visibility = View.GONE
                    findViewById<ListViewOfNews>(R.id.sub_more_lv).visibility = View.GONE
                    ToastUtils.showShort(applicationContext, subSearchBean.msg)
                }
            }
        }

    }

    /**
     * These presenter callbacks are empty, so no loading indicator or error message comes from
     * them.
     */
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showNetError() {
    }

    override fun showError(msg: String) {
    }

    override fun showException(msg: String) {
    }

    @SuppressLint("SetTextI18n")
    override fun subColFollow() {
        // The uid is read again here because the user may have logged in after the screen was
        // opened.
        uid = if (accountInfo != null) "${accountInfo!!.uid}" else ""
        // Nothing is sent unless subRecAddEV has already created subFollowImlK. The call uses the
        // selectId and type stored by that handler and the push client id.
        if (subFollowImlK != null) {
            subFollowImlK?.subColFollow(uid, selectId, type, PushManager.getInstance().getClientid(ReaderApplication.getInstace().applicationContext), object : CallBackListener<String> {
                override fun onSuccess(obj: String?) {
                    // The click guard is reset on every response. A
                    // follow counts as successful only from the first entry in cids; later entries
                    // are not read.
                    if (obj != null && obj !="") {
                        subFolBean = FolSubscribeBean.objectFromData(obj)
                        if (subFolBean != null) {
                            // only the first returned column result is inspected
                            val iterator = subFolBean.cids.iterator()
                            if (iterator.hasNext()) {
                                val cidsBean = iterator.next()
                                if (cidsBean.isSuccess) {
                                    // Setting the flag triggers a sticky SubRecStateMessEvent from
                                    // onDestroy. The SubRecFreshStateME posted here is a separate
                                    // sticky event.
                                    isSubFol = true
                                    EventBus.getDefault().postSticky(MessageEvent.SubRecFreshStateME(true))
                                }
                            }
                        }
                    }
                    clickState = true
                }

                override fun onFail(msg: String) {
                    // The guard is reset on failure as well, so the user can retry.
                    clickState = true
                    ToastUtils.showShort(applicationContext, resources.getString(R.string.sub_dy_fail))
                }


                override fun onStart() {
                }
            })
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun subRecAddEV(subRecAddMessEvent: MessageEvent.SubRecAddMessEvent) {
        isAdd = subRecAddMessEvent.isAdd
        // The column id and the add/remove flag come from the event, and they persist in fields
        // for subColFollow and subFreshRecState.
        selectId = subRecAddMessEvent.colsId
        Loger.e("====subRecAddEV====" + subRecAddMessEvent.isAdd, "========" + subRecAddMessEvent.colsId)
        if (isAdd) {
            type = "1"
        } else {
            type = "0"
        }
        // A user who is not logged in is sent to NewLoginActivity and no request is made.
        if (readApp.isLogins) {
            if (accountInfo != null && accountInfo!!.getuType() > 0) {
                // When the account's uType is above 0, it has no mobile number, and
                // isMustBingPhone is "1", the user is sent to NewRegisterActivity2 with
                // isBingPhone true and the follow is dropped.
                if (StringUtils.isBlank(accountInfo!!.mobile) && resources.getString(R.string.isMustBingPhone) == "1") {
                    var intent = Intent()

                    var bundle = Bundle()
                    bundle.putBoolean("isBingPhone", true)
                    bundle.putBoolean("isChangePhone", false)
                    intent.putExtras(bundle)
                    intent.setClass(mContext!!, NewRegisterActivity2::class.java)
                    startActivity(intent)
                    ToastUtils.showShort(applicationContext, resources.getString(R.string.please_bing_phone_msg))
                    return
                }
            }

            // A new presenter is created on every event. The request itself is skipped while
            // clickState is false, so repeated taps during a pending request are ignored.
            subFollowImlK = SubFollowPresenterIml(this@SearchSubActivityK)
            if (clickState == true) {
                subColFollow()
                clickState = false
            }
        } else {
            val intent = Intent()
            intent.setClass(this@SearchSubActivityK, NewLoginActivity::class.java)
            startActivity(intent)
            ToastUtils.showShort(applicationContext, resources.getString(R.string.please_login))
        }
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun subFreshRecState(event: MessageEvent.SubSortStateMessEvent) {
        Loger.e("====subFreshRecState====", "====SearchSubActivityK====" + event.state)
        // The toggle flips the state of every row whose id equals selectId. Any value other than
        // "true" becomes "true": "false" becomes "true", and "true" becomes "false".
        if (event.state) {
            dataList.forEach {
                if (it["id"] == selectId) {
                    it["state"] = if (it["state"] == "true") {
                        "false"
                    } else {
                        "true"
                    }
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun subFreshRecBackState(event: MessageEvent.SubRecStateMessEvent) {
        Loger.e("====subFreshRecBackState====", "====SearchSubActivityK====" + event.state)
        // The last query is re-run with a freshly read uid so the subscribed states come back from
        // the server. If the event arrives while subSearchImlK is still null, the presenter is
        // created here.
        if (event.state) {
            uid = if (accountInfo != null) "${accountInfo!!.uid}" else ""
            if (subSearchImlK == null) {
                subSearchImlK = SubSearchPresenterImlK(this@SearchSubActivityK)
            }
            // The same guards as a manual search apply, so an empty query box means no refresh
            // happens.
            if (findViewById<TypefaceEditText>(R.id.sub_more_search_tv).text.toString() != "" && cid != null && cid != "") {
                subSearchImlK?.getSearSubColumnsData(cid!!, uid, findViewById<TypefaceEditText>(R.id.sub_more_search_tv).text.toString())
            }
        }
    }
}
