/*
 * Shows a list of recommended subscription columns in a swipe-back screen and lets the user follow
 * or unfollow them. initData asks SubListPresenterIml for the columns of cid, and getRecSubColumns
 * turns each returned column into a string map in dataList, which SubExpListAdapterK draws. Follow
 * taps arrive as sticky EventBus events: the handler stores selectId and type, and subColFollow
 * sends them through SubFollowPresenterIml. A success posts SubRecFreshStateME, which this screen
 * also receives to flip the row's state. clickState allows one follow request at a time, and
 * onDestroy posts SubRecStateMessEvent if any follow succeeded.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.ui

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.ThemeData
import cn.galretra.hangzhouwaizhuan.base.NewsListBaseActivity
import cn.galretra.hangzhouwaizhuan.common.MessageEvent
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity
import cn.galretra.hangzhouwaizhuan.subscribe.adapter.SubExpListAdapterK
import cn.galretra.hangzhouwaizhuan.subscribe.bean.FolSubscribeBean
import cn.galretra.hangzhouwaizhuan.subscribe.bean.RecSubscribeBean
import cn.galretra.hangzhouwaizhuan.subscribe.presenter.SubFollowPresenterIml
import cn.galretra.hangzhouwaizhuan.subscribe.presenter.SubListPresenterIml
import cn.galretra.hangzhouwaizhuan.subscribe.view.MySubViewK
import cn.galretra.hangzhouwaizhuan.subscribe.view.RecSubColViewK
import cn.galretra.hangzhouwaizhuan.subscribe.view.SubFollowViewK
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView

import com.galvovex.newaircloudCommon.util.Loger
import com.galvovex.newaircloudCommon.util.ToastUtils
import com.igexin.sdk.PushManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SubHomeMoreActivityK : NewsListBaseActivity(), MySubViewK, RecSubColViewK, SubFollowViewK,NewsListBaseActivity.ListViewOperationInterface{
    /**
     * Last parsed recommendation response; replaced on each non-empty result.
     */
    var mRecSubBean = RecSubscribeBean()
    var subFolBean = FolSubscribeBean()
    /**
     * Typed columns from the last successful response; dataList holds the same entries as string
     * maps.
     */
    var mRecColData = ArrayList<RecSubscribeBean.RecSubColsBean>()
    var adapter: SubExpListAdapterK?=null
    /**
     * Rows shown by the adapter, with keys id, url, name, state and context, all stored as text;
     * state is "true" or "false".
     */
    var dataList = ArrayList<HashMap<String, String>>()
    var uid = ""
    /**
     * Whether the last add event asked to follow; it only decides type.
     */
    var isAdd = false
    var cid = ""
    var subListImlK: SubListPresenterIml? = null
    var isSubFol=false
    var subFollowImlK: SubFollowPresenterIml?=null
    var selectId = ""
    /**
     * Value sent with the follow request: "1" when the event asked to add and "0" otherwise.
     */
    var type = "1"
    /**
     * False while a follow request is pending; both presenter callbacks set it back to true.
     */
    var clickState = true
    /**
     * Theme settings read from the application object; themeGray 1 selects the grey colour,
     * otherwise themeColor is parsed.
     */
    var themeData = ReaderApplication.applicationContext as ThemeData

    public override fun onMyRefresh() {

    }

    public override fun onMyGetBootom() {
    }

    override fun isRefreshData(): Boolean {
        return true
    }

    override fun isGetBootomData(): Boolean {
        return true
    }


    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_sub_recommend
    }


    override fun initView() {
        // EventBus hands already-posted sticky events to the @Subscribe methods as soon as this
        // registers, so those handlers may run here.
        EventBus.getDefault().register(this)
        setSwipeBackEnable(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // statusBarColor only takes effect when the window draws system bar backgrounds and
            // translucent status is off, which is the state these three calls leave.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (themeData.themeGray==1){
                window.statusBarColor=mContext.resources.getColor(R.color.one_key_grey)
            }else {
                // Color.parseColor throws IllegalArgumentException if themeColor is not a colour
                // string it can read.
                window.statusBarColor= Color.parseColor(themeData.themeColor)
            }
        }


        // Shows the title bar and the list, and hides the other two sections of the
        // fragment_sub_recommend layout.
        findViewById<View>(R.id.sub_recommend_title_lay).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.sub_recommend_lay).visibility = View.GONE
        findViewById<ListViewOfNews>(R.id.sub_recommend_lv).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.sub_recommend_bot_lay).visibility = View.GONE

    }

    override fun hideLoading() {

    }

    override fun showError(msg: String?) {

    }

    override fun showException(msg: String?) {
    }

    override fun showNetError() {

    }

    override fun showLoading() {
    }



    override fun initData() {
        // Empty when no account is signed in, so the request is sent without a user id.
        uid = if (accountInfo != null) accountInfo!!.uid.toString() + "" else ""

        subListImlK = SubListPresenterIml(this, this)
        subListImlK?.getRecSubColumnsData(cid, uid)

        // The adapter keeps this same dataList object; getRecSubColumns clears and refills it
        // rather than replacing it, so notifyDataSetChanged shows the new rows.
        adapter = SubExpListAdapterK(dataList, this, this)
        findViewById<ListViewOfNews>(R.id.sub_recommend_lv).setAdapter(adapter)
        findViewById<ListViewOfNews>(R.id.sub_recommend_lv).onRefreshComplete()

        findViewById<TypefaceTextView>(R.id.sub_recommend_tv).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Ignores rapid repeat taps so the next screen opens once.
                if (!ViewUtil.isFastDoubleClick()){
                    val intent = Intent()
                    intent.putExtra("cid",cid)
                    intent.setClass(this@SubHomeMoreActivityK,SubMoreActivity::class.java)
                    startActivity(intent)
                }
            }

        })
    }

    override fun getBundleExtras(extras: Bundle?) {
        // If extras is null or has no "cid", toString on the null result gives the text "null",
        // and that value is what gets sent as cid.
        cid = extras?.getString("cid").toString()
    }

    override fun ActivityTitle(): String {
        return resources.getString(R.string.subscribe_recommend)
    }

    override fun ActivityIsBackUp(): Boolean {
        return true
    }

    /**
     * 获取推荐栏目数据
     */
    override fun getRecSubColumns(str: String) {
        // An empty response changes nothing: the list keeps its old rows.
        if (str != "") {
            mRecSubBean = RecSubscribeBean.objectFromData(str)

            if (mRecSubBean != null) {
                if (mRecSubBean.isSuccess) {
                    if (mRecColData != null) {
                        mRecColData!!.clear()
                    }
                    // The cast fails with ClassCastException if recSubCols is not an ArrayList.
                    mRecColData = mRecSubBean.recSubCols as ArrayList<RecSubscribeBean.RecSubColsBean>

                    if (dataList != null) {
                        dataList!!.clear()
                    }

                    for (bean in mRecColData!!) {
                        val hashMap = HashMap<String, String>()
                        // Each value is prefixed with "" so that it becomes text; a null field
                        // becomes "null". A subscribed column gets state "true".
                        hashMap["id"] = "" + bean.columnID
                        hashMap["url"] = "" + bean.imgUrl
                        hashMap["name"] = "" + bean.columnName
                        hashMap["state"] = "" + bean.isIsSubscribed
                        hashMap["context"] = "" + bean.description
                        dataList!!.add(hashMap)
                    }

                    // ListView添加底部
                    val footView: View = LayoutInflater.from(this).inflate(R.layout.view_sub_footer, null)
                    // The footer label gets the same theme colour as the status bar and opens the
                    // same SubMoreActivity as the title text.
                    val tvFoot: TextView = footView.findViewById<View>(R.id.sub_footer_tv) as TextView
                    if (themeData.themeGray==1){
                        tvFoot.setTextColor(mContext.resources.getColor(R.color.one_key_grey))
                    }else{
                        tvFoot.setTextColor(Color.parseColor(themeData.themeColor))
                    }
                    tvFoot.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (!ViewUtil.isFastDoubleClick()){
                                val intent = Intent()
                                intent.putExtra("cid",cid)
                                intent.setClass(this@SubHomeMoreActivityK,SubMoreActivity::class.java)
                                startActivity(intent)
                            }

                        }

                    })
                    //避免重复添加底部
                    if (findViewById<ListViewOfNews>(R.id.sub_recommend_lv).footerViewsCount != 1) {
                        // The footer is added only the first time: on the first load the count is
                        // 0, so it is added; a later reload sees 1 and drops the newly inflated
                        // footer.
                        findViewById<ListViewOfNews>(R.id.sub_recommend_lv).addFooterView(footView)
                    }

                    adapter?.notifyDataSetChanged()
                } else {
                    if (mRecSubBean != null) {
                        // The server's message is shown when the response reports failure.
                        ToastUtils.showShort(applicationContext, "" + mRecSubBean.msg)
                    }
                }
            }
        }

    }

    /**
     * 订阅栏目
     */
    override fun subColFollow() {
        // Reads uid again at call time, because login may have happened after initData.
        uid = if (accountInfo != null) accountInfo!!.uid.toString() + "" else ""
        if (subFollowImlK != null) {
            // Sends the user, the selected column, the follow type and the push client id; nothing
            // is sent while subFollowImlK is null.
            subFollowImlK!!.subColFollow(uid, selectId, type, PushManager.getInstance().getClientid(ReaderApplication.getInstace().applicationContext), object : CallBackListener<String> {
                override fun onSuccess(result: String?) {
                    if (result != null && result != "") {
                        subFolBean = FolSubscribeBean.objectFromData(result)
                        if (subFolBean != null) {
                            if (subFolBean != null) {
                                // 只处理第一条返回结果
                                for (bean in subFolBean!!.cids){
                                    // Only the first entry in cids is read; if it failed, nothing
                                    // is posted and no toast is shown.
                                    if (bean.isSuccess){
                                        isSubFol=true
                                        // Both events are sticky; this activity receives
                                        // SubRecFreshStateME itself, which flips the selected row.
                                        EventBus.getDefault().postSticky(MessageEvent.FreshListME(true,bean.cid,subFolBean!!.type))
                                        EventBus.getDefault().postSticky(MessageEvent.SubRecFreshStateME(true))
                                        ToastUtils.showShort(applicationContext, "" + bean.msg)
                                    }
                                    break
                                }

                            }
                        }
                    }
                    // Any completed response unlocks new taps, including an empty or unsuccessful
                    // one.
                    clickState = true
                }

                override fun onFail(result: String) {
                    clickState = true
                    ToastUtils.showShort(applicationContext, resources.getString(R.string.sub_dy_fail))

                }

                override fun onStart() {

                }

            })

        }
    }

    override fun getMySubscribe(str: String) {

    }

    override fun onDestroy() {
        super.onDestroy()
        subListImlK?.detachView()
        // Unregistering before the post below means this activity does not receive its own
        // SubRecStateMessEvent.
        EventBus.getDefault().unregister(this)
        if (isSubFol) {
            // Set when at least one follow succeeded, so subscribers still registered can reload
            // their subscription state.
            EventBus.getDefault().postSticky(MessageEvent.SubRecStateMessEvent(true))
        }
    }

    /**
     * Because the subscription is sticky, an add event posted before this screen registered is
     * handled on registration and starts a request.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun subHomeMoreAddEV(subRecAddMessEvent: MessageEvent.SubRecAddMessEvent) {
        // Drops taps while a follow request is still pending.
        if (!clickState) return
        isAdd = subRecAddMessEvent.isAdd
        selectId=subRecAddMessEvent.colsId
        Loger.e("====subRecAddEV====" + subRecAddMessEvent.isAdd, "========" + subRecAddMessEvent.colsId)
        run {
            type = if (isAdd) {
                "1"
            } else {
                "0"
            }
            // A signed-out user is sent to login; selectId and type stay set, but no request is
            // sent.
            if (readApp.isLogins) {
                // A new follow presenter is created for each accepted event.
                subFollowImlK = SubFollowPresenterIml(this@SubHomeMoreActivityK)
                if (clickState){
                    subColFollow()
                    clickState = false
                }


            } else {
                val intent = Intent()
                intent.setClass(this@SubHomeMoreActivityK, NewLoginActivity::class.java)
                startActivity(intent)
                ToastUtils.showShort(applicationContext, resources.getString(R.string.please_login))

            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun subFreshRecState(event: MessageEvent.SubRecFreshStateME) {
        Loger.e("====subFreshRecState====", "====SubHomeMoreActivityK====" + event.state)
        // Toggles the row whose id equals selectId: "true" becomes "false", and any other value
        // becomes "true".
        if (event.state) {
            for (map in dataList) {
                if (map["id"] == selectId ){
                    map["state"] = if (map["state"] == "true"){
                        "false"
                    }else{
                        "true"
                    }
                }
            }
            adapter?.notifyDataSetChanged()
        }


    }
    //订阅状态变化后重新加载推荐栏目
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun subFreshRecBackState(event: MessageEvent.SubRecStateMessEvent) {
        Loger.e("====subFreshRecBackState====", "====SubHomeMoreActivityK====" + event.state)
        // Reloads the recommended columns from the server and creates the list presenter again if
        // it was cleared.
        if (event.state) {
            uid = if (accountInfo != null) accountInfo!!.uid.toString() + "" else ""
            if (subListImlK==null){
                subListImlK = SubListPresenterIml(this, this)
            }
            subListImlK?.getRecSubColumnsData(cid, uid)
        }
    }

}
