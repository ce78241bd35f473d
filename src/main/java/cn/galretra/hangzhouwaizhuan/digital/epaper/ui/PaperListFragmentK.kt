/*
 * Shows one e-paper edition as a scrolling list of section headers and article rows, with data
 * fetched through EpaperService. On resume, loadEpaperList runs with the saved curLayoutIdAndDate
 * key. If the service holds no paper list yet, loadEpaper fetches it and then calls loadEpaperList
 * again. Otherwise getPerPaperLayout returns the edition, which is flattened into dataList for the
 * adapter and posList for the section popup. Tapping the title opens EpaperPopWindow, and picking
 * a section scrolls the list to that section's header row. A sticky EventBus event sets state,
 * which makes the next successful load scroll back to the top.
 */
package cn.galretra.hangzhouwaizhuan.digital.epaper.ui

import android.content.Context
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.ThemeData
import cn.galretra.hangzhouwaizhuan.common.MessageEvent
import cn.galretra.hangzhouwaizhuan.digital.EpaperBaseFragment
import cn.galretra.hangzhouwaizhuan.digital.adapter.PaperListAdapterK
import cn.galretra.hangzhouwaizhuan.digital.epaper.bean.EPaperLayoutResponse
import cn.galretra.hangzhouwaizhuan.digital.epaperhistory.bean.EPaperResponse
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener
import cn.galretra.hangzhouwaizhuan.digital.model.EpaperService
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil
import cn.galretra.hangzhouwaizhuan.util.StringUtils
import cn.galretra.hangzhouwaizhuan.widget.AutoScrollListView
import cn.galretra.hangzhouwaizhuan.widget.EpaperPopWindow
import com.galvovex.newaircloudCommon.util.ToastUtils
import java.util.Calendar
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PaperListFragmentK : EpaperBaseFragment(), View.OnClickListener {
    var epaperListTitle: RelativeLayout? = null
    var listView: AutoScrollListView? = null
    var tvMainDate: TextView? = null
    var tvSelectItem: TextView? = null
    var popWinSelectItem: EpaperPopWindow? = null
    var paperAdapter: PaperListAdapterK? = null
    var pErrorView: LinearLayout? = null
    var pErrorIv: ImageView? = null
    var isClickNewsDetail = false
    @JvmField
    var curLayoutIdAndDate = ""
    /**
     * Text colour chosen from the theme in onCreateView and applied to the date and section
     * labels.
     */
    var dialogColor = 0
    /**
     * Index 0 is empty because Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so its
     * value indexes this array directly.
     */
    var dateDays = arrayOf("", "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")
    /**
     * Flat adapter rows: type 0 is a section header holding "name"; type 1 is an article holding
     * title, pic1, id, curl and version. Cleared and rebuilt on every successful layout load.
     */
    var dataList = java.util.ArrayList<HashMap<String, Any>>()
    /**
     * One entry per non-empty section: "sum" is the row index of its header in dataList, as a
     * string, and "name" is its label. Popup item positions index this list.
     */
    var posList = java.util.ArrayList<HashMap<String, String>>()
    /**
     * Set by the sticky PaperRefreshME event; when true, the next successful load scrolls to the
     * top and resets it to false.
     */
    var state = false
    var ePaperLayoutResponse = EPaperLayoutResponse()
    /**
     * The application object cast to ThemeData in init. themeGray 1 means grey, 0 means a custom
     * themeColor, and any other value means the default theme colour.
     */
    var themeData: ThemeData
    internal var handler: Handler
    /**
     * After the base error display, applies a zero-saturation filter to the error image in the
     * grey theme. It also makes the error view clickable so that onClick can retry.
     */
    public override fun showError() {
        super.showError()
        if (themeData!!.themeGray == 1) {
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)
            pErrorIv?.colorFilter = ColorMatrixColorFilter(matrix)
        }
        pErrorView?.setOnClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events follow the fragment's lifetime
        // rather than its view's. Because the subscription is sticky, a PaperRefreshME posted
        // earlier is delivered on registering.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? { // Inflate the layout for this fragment
        mainView = inflater.inflate(R.layout.fragment_epaperlist, container, false) as RelativeLayout
        epaperListTitle = mainView.findViewById(R.id.epaper_list_title)
        epaperListTitle?.setOnClickListener(this)
        listView = mainView.findViewById(R.id.fragment2_lv)
        tvMainDate = mainView.findViewById(R.id.main_date)
        tvSelectItem = mainView.findViewById(R.id.tv_epaperlist_selectitem)
        pErrorView = mainView.findViewById(R.id.p_error_view)
        pErrorIv = mainView.findViewById(R.id.p_error_iv)
        paperAdapter = PaperListAdapterK()
        listView?.setAdapter(paperAdapter)
        // Color.parseColor throws on a blank string, so a custom theme with no colour is switched
        // to the default branch. This writes to the shared application ThemeData, so the change
        // persists.
        if (themeData!!.themeGray == 0
                && StringUtils.isBlank(themeData!!.themeColor)
        ) {
            themeData!!.themeGray = 2
        }
        if (themeData!!.themeGray == 1) {
            dialogColor = resources.getColor(R.color.one_key_grey)
        } else if (themeData!!.themeGray == 0) {
            dialogColor = Color.parseColor(themeData!!.themeColor)
        } else {
            dialogColor = resources.getColor(R.color.theme_color)
        }
        tvMainDate?.setTextColor(dialogColor)
        tvSelectItem?.setTextColor(dialogColor)
        return mainView
    }

    override fun onClick(v: View?) {
        // Rapid repeated taps are dropped.
        if (!ViewUtil.isFastDoubleClick()) {
            when (v?.id) {
                R.id.epaper_list_title -> {
                    // Screen coordinates of the section label; the y value is passed to the popup
                    // when it is built.
                    val location1 = IntArray(2)
                    tvSelectItem?.getLocationOnScreen(location1)
                    // The popup is built once with posList. loadEpaperList clears and refills that
                    // same list object instead of replacing it.
                    if (popWinSelectItem == null) {
                        popWinSelectItem = EpaperPopWindow(
                                activity, popItemClick(),
                                DisplayUtil.dip2px(context, 100f), location1[1], posList
                        )
                        // Closes the popup when its content loses focus.
                        popWinSelectItem?.getContentView()?.onFocusChangeListener =
                            View.OnFocusChangeListener { v, hasFocus ->
                                if (!hasFocus) {
                                    popWinSelectItem?.dismiss()
                                }
                            }
                    }
                    popWinSelectItem?.isFocusable = true
                    popWinSelectItem?.showAsDropDown(tvSelectItem, 0, 0)
                    popWinSelectItem?.update()
                }
                R.id.p_error_view -> {
                    // Hides the error view and retries with the last saved key.
                    pErrorView?.visibility = View.GONE
                    if (curLayoutIdAndDate == null) loadEpaperList("") else loadEpaperList(
                            curLayoutIdAndDate
                    )
                }
            }
        }
    }

    /**
     * Fetches the paper list. On success it calls loadEpaperList again with the saved key; on
     * failure it hides the progress bar and shows the error view.
     */
    fun loadEpaper() {
        EpaperService.getInstance().getEpaperList(object : CallBackListener<EPaperResponse> {
            override fun onStart() {
                setLoading(true)
            }

            override fun onSuccess(result: EPaperResponse) {
                if (curLayoutIdAndDate == null) loadEpaperList("") else loadEpaperList(
                        curLayoutIdAndDate
                )
            }

            override fun onFail(result: EPaperResponse) {
                setLoading(false)
                showError()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (!isClickNewsDetail) {
            if (curLayoutIdAndDate == null) loadEpaperList("") else loadEpaperList(
                    curLayoutIdAndDate
            )
        }
    }

    fun loadEpaperList(dataStr: String) {
        var pageNum = ""
        var paperid = ""
        // Saved before any request so that retries and later resumes use the same key.
        curLayoutIdAndDate = dataStr
        var epaperLiocal = EpaperService.getInstance().loaclEpaperList
        // By default the first paper's id is used with an empty page number.
        if (epaperLiocal != null && epaperLiocal.papers != null && epaperLiocal.papers.size > 0) {
            paperid = "" + epaperLiocal.papers[0].id
            if (!TextUtils.isEmpty(dataStr)) {
                // "12:3" gives paperid "12" and pageNum "3". dropLastWhile removes trailing empty
                // pieces, so "12:" yields one element and the defaults stay in place.
                val pageNumAttr =
                    dataStr.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                if (pageNumAttr != null && pageNumAttr.size >= 2) {
                    paperid = pageNumAttr[0]
                    pageNum = pageNumAttr[1]
                }
            }
        } else {
            // With no local list, the progress bar is hidden and loadEpaper fetches the list, then
            // calls back here.
            setLoading(false)
            loadEpaper()
            return
        }
        EpaperService.getInstance().getPerPaperLayout(
                paperid, pageNum,
                object : CallBackListener<EPaperLayoutResponse?> {
                    override fun onStart() {
                        setLoading(true)
                    }

                    override fun onSuccess(ph: EPaperLayoutResponse?) {
                        showContent()
                        setLoading(false)
                        if (ph != null) {
                            // Shows the response date followed by its weekday name from showDay.
                            if (tvMainDate != null) tvMainDate!!.text =
                                ph.date + "  " + showDay(ph.date)
                            ePaperLayoutResponse = ph
                            if (dataList != null) {
                                dataList!!.clear()
                            }
                            if (posList != null) {
                                posList!!.clear()
                            }
                            // Row index in dataList where the next section header will land.
                            var sum = 0
                            if (ph.layouts != null && ph.layouts.size > 0) {
                                for (k in ph.layouts.indices) {
                                    val dataMap =
                                        HashMap<String, Any>()
                                    val posMap =
                                        HashMap<String, String>()
                                    // A section with a null or empty article list is skipped
                                    // entirely: it gets no header row, no popup entry, and sum
                                    // does not advance.
                                    if (ph.layouts[k].list != null
                                            && ph.layouts[k].list.size > 0
                                    ) {
                                        dataMap["name"] = ph.layouts[k].name
                                        dataMap["type"] = 0
                                        // list position of this layout's header row
                                        posMap["sum"] = "$sum"
                                        posMap["name"] = ph.layouts[k].name
                                        // With sections of 3 and 2 articles, the first header has
                                        // sum 0 and its articles fill rows 1–3. The second header
                                        // has sum 0+3+1 = 4, and its articles fill rows 5–6.
                                        sum = sum + ph.layouts[k].list.size + 1
                                        dataList!!.add(dataMap)
                                        posList!!.add(posMap)
                                        for (kk in ph.layouts[k].list.indices) {
                                            val childMap =
                                                HashMap<String, Any>()
                                            childMap["type"] = 1
                                            childMap["title"] =
                                                ph.layouts[k].list[kk].title
                                            childMap["pic1"] =
                                                ph.layouts[k].list[kk].pic1
                                            childMap["id"] = ph.layouts[k].list[kk].id
                                            childMap["curl"] =
                                                ph.layouts[k].list[kk].curl
                                            childMap["version"] =
                                                ph.layouts[k].list[kk].version
                                            dataList!!.add(childMap)
                                        }
                                    }
                                }
                            }
                            // The adapter receives data only while the fragment is attached to an
                            // activity; notifyDataSetChanged runs either way.
                            if (paperAdapter != null && activity != null) {
                                paperAdapter!!.setPaperData(dataList, activity as Context)
                            }
                            paperAdapter?.notifyDataSetChanged()
                            // The scroll to top happens once per refresh event, because state is
                            // reset straight after.
                            if (state) {
                                listView?.smoothScrollToPositionFromTop(0, 0)
                                state = false
                            }
                        }
                    }

                    override fun onFail(ph: EPaperLayoutResponse?) {
                        // Hides the progress bar before showing the error view, which offers a
                        // tap-to-retry.
                        setLoading(false)
                        showError()
                    }
                })
    }

    /**
     * Does nothing once the fragment's view is gone.
     */
    fun setLoading(isLoading: Boolean) {
        view?.findViewById<MaterialProgressBar>(R.id.pro_newslist)
            ?.visibility =
            if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Splits a year-month-day string on "-" and needs exactly three numeric parts. Any other part
     * count returns an empty string.
     */
    fun showDay(timeStr: String): String {
        try {
            var attr = timeStr.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            if (attr.size == 3) {
                val year = attr[0].toInt()
                val month = attr[1].toInt()
                val day = attr[2].toInt()
                val cal = Calendar.getInstance()
                // Sets year, month and day on the current time. Calendar months are 0-based, so a
                // text month of 1 becomes 0.
                cal[year, month - 1] = day
                // Yields a value from 1 to 7, which indexes dateDays.
                val index = cal[Calendar.DAY_OF_WEEK]
                return dateDays!![index]
            }
            return ""
        } catch (e: Exception) {
            return e.toString()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A sticky subscription delivered on the main thread; it only records the flag for the next
     * load.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun paperListRefreshEV(paperRefreshME: MessageEvent.PaperRefreshME) {
        state = paperRefreshME.state
    }

    /**
     * The clicked position indexes posList. The list is smooth-scrolled so that the header row at
     * "sum" lands 200 px from the top over 500 ms. setSelection then jumps straight to that row,
     * and the popup is closed. Nothing happens while posList is empty.
     */
    inner class popItemClick : AdapterView.OnItemClickListener {
        override fun onItemClick(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
            if (posList!!.size > 0) {
                // The list view is looked up from the fragment's current view on each click rather
                // than read from the listView field.
                this@PaperListFragmentK.view!!.findViewById<AutoScrollListView>(R.id.fragment2_lv)
                    .smoothScrollToPositionFromTop(
                            posList!![position]["sum"]!!
                                .toInt(), 200, 500
                    )
                this@PaperListFragmentK.view!!.findViewById<AutoScrollListView>(R.id.fragment2_lv)
                    .setSelection(posList!![position]["sum"]!!.toInt())
                this@PaperListFragmentK.view!!.findViewById<AutoScrollListView>(R.id.fragment2_lv)
                    .isSelected = true
                if (popWinSelectItem != null) {
                    popWinSelectItem?.dismiss()
                }
            }
        }
    }

    /**
     * Runs at construction, before onCreate, so themeData is ready for onCreateView.
     */
    init {
        val applicationContext = ReaderApplication.applicationContext
        themeData = applicationContext as ThemeData
        // Shows the network-failure toast for message codes 1 and 2 and ignores all other codes.
        handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    1, 2 -> ToastUtils.showShort(
                            ReaderApplication.applicationContext,
                            resources.getString(
                                    R.string.base_net_fail_tips
                            )
                    )

                    else -> {}
                }
            }
        }
    }
}
