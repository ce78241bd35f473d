/*
 * Shows the user's subscribed columns as a paged, pull-to-refresh list. initData reads the account
 * uid, wires the list and adapter, and asks SubMyPresenterImlK for page pageNum. The presenter
 * answers through getMySubscribe with a JSON string, which is parsed into MySubscribeBean and
 * flattened into dataList, the list of string maps the adapter renders. onMyRefresh restarts at
 * page 0 and marks the next response to replace the list, while onMyGetBootom appends the current
 * page. A sticky EventBus event can also trigger a refresh; the activity registers in initView and
 * unregisters in onDestroy.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.ThemeData
import cn.galretra.hangzhouwaizhuan.base.NewsListBaseActivity
import cn.galretra.hangzhouwaizhuan.common.MessageEvent
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil
import cn.galretra.hangzhouwaizhuan.subscribe.adapter.SubMyListAdapterK
import cn.galretra.hangzhouwaizhuan.subscribe.bean.MySubscribeBean
import cn.galretra.hangzhouwaizhuan.subscribe.presenter.SubMyPresenterImlK
import cn.galretra.hangzhouwaizhuan.subscribe.view.MySubViewK

import com.galvovex.newaircloudCommon.util.Loger
import com.galvovex.newaircloudCommon.util.ToastUtils
import com.jcodecraeer.xrecyclerview.ArrowRefreshHeader

import java.text.SimpleDateFormat
import java.util.HashMap

import kotlinx.android.synthetic.main.fragment_sub_my_list.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MySubActivityK : NewsListBaseActivity(), MySubViewK, NewsListBaseActivity.ListViewOperationInterface {
    var subMyPreImlK: SubMyPresenterImlK? = null
    var subMyBean = MySubscribeBean()
    /**
     * Next page index sent to the presenter; it advances once per non-empty response, so after two
     * such responses the next request asks for page 2.
     */
    var pageNum: Int = 0
    /**
     * When true, the next successful or failed response clears dataList before anything is added.
     */
    var isMyRefresh: Boolean = false
    var isGetMore: Boolean = false
    /**
     * The same list instance is handed to the adapter, so entries must be changed in place; each
     * map holds the keys id, url, name, context and time.
     */
    var dataList = ArrayList<HashMap<String, String>>()
    var adapter: SubMyListAdapterK? = null
    var uid: String = ""
    var cid: String = ""
    /**
     * Theme color for the status bar, the button text and stroke, and the loading indicator; it is
     * computed only on API 21 and later, otherwise it keeps its initial 0.
     */
    var dialogColor: Int = 0
    var themeData = ReaderApplication.applicationContext as ThemeData

    override fun ActivityTitle(): String = resources.getString(R.string.sub_my)

    override fun ActivityIsBackUp() = true

    override fun getContentViewLayoutID(): Int = R.layout.fragment_sub_my_list

    override fun showLoading() {

    }

    override fun hideLoading() {
    }

    override fun isRefreshData(): Boolean = true

    override fun isGetBootomData(): Boolean = true

    override fun getBundleExtras(extras: Bundle?) {
        // If the bundle or extra is missing, the nullable toString yields the text "null", which
        // is later passed on to SubMoreActivity.
        cid = extras?.getString("cid").toString()
    }

    override fun initView() {
        setSwipeBackEnable(true)
        EventBus.getDefault().register(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = this.window
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // The status bar color set below only takes effect while the window draws system bar
            // backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // A themeGray of 1 gives grey, 0 parses themeColor, and parseColor throws on a
            // malformed string; any other value uses the default theme color.
            if (themeData.themeGray == 1) {
                dialogColor = this.resources.getColor(R.color.one_key_grey)
            } else if (themeData.themeGray == 0) {
                dialogColor = Color.parseColor(themeData.themeColor)
            } else {
                dialogColor = this.resources.getColor(R.color.theme_color)
            }
            window.setStatusBarColor(dialogColor)
        }

    }

    override fun initData() {
        // Without an account the request goes out with an empty uid.
        uid = if (getAccountInfo() != null) "${getAccountInfo()!!.uid}" + "" else ""
        setListView(sub_my_lv, this)
        subMyPreImlK = SubMyPresenterImlK(this)
        subMyPreImlK?.getMySubscribeData(uid, pageNum.toString(), "0")
        adapter = SubMyListAdapterK(dataList, this, this)
        sub_my_lv.adapter = adapter
        sub_my_lv.onRefreshComplete()

        sub_my_tv.setTextColor(dialogColor)
        // The button background must be a GradientDrawable, or the cast throws; its stroke is
        // redrawn 1px wide in the theme color.
        sub_my_tv.background.run {
            this as GradientDrawable
            this.setStroke(1, dialogColor)
        }
        sub_my_lv.setLoadingColor(dialogColor)
        sub_my_tv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ViewUtil.isFastDoubleClick()) { //快速点击
                    return
                }
                val intent = Intent()
                intent.putExtra("cid",cid)
                intent.setClass(this@MySubActivityK, SubMoreActivity::class.java)
                startActivity(intent)
            }
        })

    }

    /**
     * An empty string skips parsing and only hides the footer; the more-footer and adapter refresh
     * below run in every case.
     */
    override fun getMySubscribe(str: String) {
        if (str != "") {
            subMyBean = MySubscribeBean.objectFromData(str)
            subMyBean?.run {
                if (this.isSuccess) {
                    if (isMyRefresh) {
                        dataList.clear()
                    }
                    if (this.sublist != null && this.sublist.size > 0) {
                        // An empty or failed load-more leaves pageNum unchanged, so the next
                        // attempt retries the same page.
                        pageNum++//成功获取数据才让页码增加
                        for (bean in this.sublist) {
                            val map = HashMap<String, String>()
                            map["id"] = "${bean.columnID}"
                            map["url"] = "${bean.imgUrl}"
                            map["name"] = "${bean.columnName}"
                            map["context"] = "${bean.lastetArTitle}"

                            val format = "yyyy-MM-dd HH:mm:ss"
                            val sdf = SimpleDateFormat(format)
                            // updateTime must match the pattern above, or parse throws; a null or
                            // empty time is stored as an empty string.
                            if (bean.updateTime != null && bean.updateTime != "") {
                                val subMyTime = ArrowRefreshHeader.subMyTime(sdf.parse(bean.updateTime))
                                map["time"] = "$subMyTime"
                            } else {
                                map["time"] = ""
                            }

                            dataList.add(map)
                        }
                        // Footer visibility follows whether the list holds anything after this
                        // page was appended.
                        addFootViewForListView(dataList.size > 0)
                        sub_my_lv.onRefreshComplete()
                        isMyRefresh = false
                        isGetMore = false
                    } else {
                        if (isMyRefresh) { //获取新数据失败&&刷新   清空数据
                            dataList.clear()
                        }
                        addFootViewForListView(false)
                    }
                } else {
                    if (isMyRefresh) { //获取新数据失败&&刷新   清空数据
                        dataList.clear()
                    }
                    ToastUtils.showShort(applicationContext, this.msg)
                }
            }
        } else addFootViewForListView(false)

        // The more-footer appears only above 20 items: 21 shows it, while exactly 20 does not.
        if (dataList.size > 20) {
            addFootViewForSubListView(true,resources.getColor(R.color.white))//添加显示更多
        } else {
            addFootViewForSubListView(false,resources.getColor(R.color.white))
        }
        adapter?.notifyDataSetChanged()
        sub_my_lv.onRefreshComplete()
    }

    override fun onMyRefresh() {
        // Page 0 together with isMyRefresh makes the response replace the whole list instead of
        // appending.
        pageNum = 0
        isMyRefresh = true
        isGetMore = false
        Loger.e("=====onMyRefresh====", "=====pageNum====$pageNum")
        subMyPreImlK?.getMySubscribeData(uid, pageNum.toString(), "0")
    }

    override fun onMyGetBootom() {
        Loger.e("=====onMyGetBootom====", "=====pageNum====$pageNum")
        // pageNum already points past the last non-empty page, so no increment is needed before
        // requesting.
        isMyRefresh = false
        isGetMore = true
        subMyPreImlK?.getMySubscribeData(uid, pageNum.toString(), "0")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun showNetError() {

    }

    override fun showError(msg: String) {

    }

    override fun showException(msg: String) {
    }

    /**
     * Because the subscription is sticky, an event posted before registration is still delivered
     * on the main thread; only a true state reloads the list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun subMyRecState(event: MessageEvent.SubRecStateMessEvent) {
        Loger.e("====subMyRecState====", "====MySubActivityK====" + event.state)
        if (event.state) {
            onMyRefresh()
        }
    }

}
