/*
 * Shows the sub columns of one column as a grid, and each tap opens the screen that matches the
 * tapped item. initViewsAndEvents hands this fragment to ServiceClassifyPresenterImlK and requests
 * data for columnID. The results come back through the HomeServiceColumnView methods:
 * getServiceSubColumn, or the loading and error ones. getServiceSubColumn flattens top-level
 * columns and their visible children into two parallel lists, dataList for the adapter and
 * dataList2 for the click handler, and gives header rows the full grid width. OnClassifyItemClick
 * reads both lists at the same position and picks a destination from the item's style label.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.service

import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.ThemeData
import cn.galretra.hangzhouwaizhuan.activity.BaoLiaoActivity
import cn.galretra.hangzhouwaizhuan.base.BaseFragment
import cn.galretra.hangzhouwaizhuan.bean.Column
import cn.galretra.hangzhouwaizhuan.bean.ExchangeColumnBean
import cn.galretra.hangzhouwaizhuan.bean.NewColumn
import cn.galretra.hangzhouwaizhuan.common.ActivityUtils
import cn.galretra.hangzhouwaizhuan.common.reminder.ReminderProgressUtils
import cn.galretra.hangzhouwaizhuan.digital.epaper.ui.EpapaerActivity
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil
import cn.galretra.hangzhouwaizhuan.home.presenter.ServiceClassifyPresenterImlK
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity
import cn.galretra.hangzhouwaizhuan.home.ui.adapter.ColumnClassifyAdapterK
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsViewPagerFragment
import cn.galretra.hangzhouwaizhuan.home.view.HomeServiceColumnView
import cn.galretra.hangzhouwaizhuan.sharesdk.ShareSinglePlatFormUtils
import cn.galretra.hangzhouwaizhuan.subscribe.ui.NewSubDetailActivityK
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubDetailActivityK
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubHomeMoreActivityK
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubListActivityK
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubMoreActivity
import cn.galretra.hangzhouwaizhuan.util.StringUtils
import cn.galretra.hangzhouwaizhuan.videoPlayer.ui.VideoListFragmentActivity
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnClassifyResponse

import com.galvovex.newaircloudCommon.util.Loger
import com.galvovex.newaircloudCommon.util.ToastUtils
import com.wang.avi.AVLoadingIndicatorView

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

class HomeServiceClassifyFragmentK : BaseFragment(), HomeServiceColumnView,
    ColumnClassifyAdapterK.OnItemClickListerner {
    /**
     * Span used for every cell that is not at a header position, so ordinary items sit
     * COLUMN_ITEM_GRID_SIZE to a row.
     */
    val COLUMN_TITLE_GRID_SIZE: Int? = 1      //分类item占一格
    /**
     * Replaced by a positive showCols from the column keyword.
     */
    var COLUMN_ITEM_GRID_SIZE: Int? = 4       //列数，标题头独占一行
    /**
     * Created in getServiceSubColumn only when there is at least one item to show, and its click
     * listener is this fragment.
     */
    var columnAdapterK: ColumnClassifyAdapterK? = null
    /**
     * Replaced by a new instance on every retry from the error layout, and detached in onDestroy.
     */
    var serviceClassifyImlK: ServiceClassifyPresenterImlK? = null

    /**
     * The two item type values OnClassifyItemClick handles. Both take the same path, and any other
     * type does nothing.
     */
    val COLUMN_CLASSIFY_ITEM = 1
    val COLUMN_CLASSIFY_ITEM2 = 2

    /**
     * Scratch value that the span lookup writes before returning it. It holds no meaning between
     * calls.
     */
    var gridsize = 1

    /**
     * Read from the "thisAttID" extra, or 0 when that key is absent. It is the id whose sub
     * columns are requested.
     */
    var columnID: Int? = 0
    /**
     * Adapter rows. Each map holds "type" ("0" for a top-level column, "1" for a child), "column"
     * (name), "style", "url" and "showclo" (the column count at build time).
     */
    var dataList: ArrayList<HashMap<String, String>> = ArrayList()
    /**
     * Kept index-aligned with dataList because both are appended together. The click handler
     * relies on the same position meaning the same column in both lists.
     */
    var dataList2: ArrayList<NewColumn> = ArrayList()

    /**
     * Set once a top-level column with sub columns has defaultSwitchPostion 1. FirstLoadColumnName
     * then holds its name and FirstLoadColumnIndex holds its row in dataList.
     */
    var isHaveFirstLoadColumnIndex: Boolean = false
    var FirstLoadColumnIndex: Int = 0
    var FirstLoadColumnName: String = ""

    /**
     * Source of the themeGray flag. When that flag is 1, showError renders the error image in
     * grayscale.
     */
    var themeData: ThemeData = ReaderApplication.applicationContext as ThemeData

    override fun getBundleExtras(extras: Bundle?) {
        // A missing bundle ends in a NullPointerException rather than a default id.
        if (extras == null)
            throw NullPointerException()

        if (extras.containsKey("thisAttID"))
            columnID = extras.getInt("thisAttID")
        else
            columnID = 0
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.home_service_fragment
    }

    override fun onFirstUserVisible() {

    }

    override fun onUserVisible() {

    }

    override fun onUserInvisible() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // The null check covers a fragment destroyed before initViewsAndEvents ever created a
        // presenter.
        if (serviceClassifyImlK != null) {
            serviceClassifyImlK!!.detachView()
        }
    }

    override fun showLoading() {
        // Does nothing when the layout has no loading indicator. hideLoading follows the same
        // rule.
        if (requireView().findViewById<AVLoadingIndicatorView>(R.id.avloadingprogressbar) != null) {
            val loading =
                requireView().findViewById<AVLoadingIndicatorView>(R.id.avloadingprogressbar)
            loading.setVisibility(View.VISIBLE)
        }
    }

    override fun hideLoading() {
        if (requireView().findViewById<AVLoadingIndicatorView>(R.id.avloadingprogressbar) != null) {
            val loading =
                requireView().findViewById<AVLoadingIndicatorView>(R.id.avloadingprogressbar)
            loading.setVisibility(View.GONE)
        }
    }

    /**
     * The message is ignored, and only the error layout is shown.
     */
    override fun showError(msg: String?) {
        showError(true)
    }

    override fun showException(msg: String?) {
        ToastUtils.showShort(ReaderApplication.applicationContext, msg)
    }

    override fun showNetError() {
        showError(true)
        ToastUtils.showShort(
            ReaderApplication.applicationContext,
            resources.getString(R.string.network_error)
        )
    }

    /**
     * true hides the spinner and the list and shows the tappable error layout. false reverses this
     * and shows the spinner, as a retry does before it re-requests.
     */
    fun showError(isShowError: Boolean) {
        if (isShowError) {
            hideLoading()
            requireView().findViewById<LinearLayout>(R.id.layout_error).setVisibility(View.VISIBLE)
            requireView().findViewById<RecyclerView>(R.id.ww_home_service).setVisibility(View.GONE)
            // Saturation 0 turns the error image gray to match the gray theme. The list and layout
            // are left as they are.
            if (themeData.themeGray == 1) {
                val cm = ColorMatrix()
                cm.setSaturation(0f)
                val colorFilter = ColorMatrixColorFilter(cm);
                requireView().findViewById<ImageView>(R.id.view_error_iv).setColorFilter(colorFilter)
            }
        } else {
            showLoading()
            requireView().findViewById<LinearLayout>(R.id.layout_error).setVisibility(View.GONE)
            requireView().findViewById<RecyclerView>(R.id.ww_home_service).setVisibility(View.VISIBLE)
        }
    }

    override fun initViewsAndEvents() {
        // Tapping the error layout retries. It restores the list and spinner, builds a fresh
        // presenter for this fragment, and requests the same columnID again.
        requireView().findViewById<LinearLayout>(R.id.layout_error).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showError(false)

                serviceClassifyImlK = ServiceClassifyPresenterImlK(this@HomeServiceClassifyFragmentK)
                if (serviceClassifyImlK != null) {
                    serviceClassifyImlK!!.getSunColumnsData(columnID!!)
                }
            }
        })

        // Registers the scroll listener before data is requested, so it is in place before the
        // adapter is set.
        listenerListViewScrollOrientation()

        // columnID is never null at this point, because it starts at 0 and getBundleExtras always
        // assigns an Int.
        serviceClassifyImlK = ServiceClassifyPresenterImlK(this)
        if (serviceClassifyImlK != null) {
            serviceClassifyImlK!!.getSunColumnsData(columnID!!)
        }
    }

    /**
     * Hooks list scrolling to the parent's location button. It does this only when the
     * isAutoCheckLocationColumn resource is true, the parent is a NewsViewPagerFragment, and that
     * parent reports isHomeLocation. Otherwise no listener is added.
     */
    fun listenerListViewScrollOrientation() {
        if (!resources.getBoolean(R.bool.isAutoCheckLocationColumn)) {
            return
        }
        if (parentFragment != null && parentFragment is NewsViewPagerFragment) {
            if (!(parentFragment as NewsViewPagerFragment).isHomeLocation) {
                return
            }
            requireView().findViewById<RecyclerView>(R.id.ww_home_service)
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Positive dy passes false to the parent and anything else passes true. A
                        // scroll event with dy of 0 is treated like scrolling up.
                        if (dy > 0) {
                            //向下滚动
                            (parentFragment as NewsViewPagerFragment).hideShowHomeLocationBtn(false)
                        } else {
                            //向上滚动
                            (parentFragment as NewsViewPagerFragment).hideShowHomeLocationBtn(true)
                        }
                    }
                })
        }
    }

    /**
     * Builds the grid from the response. A null column shows the error layout. Otherwise the
     * keyword may change the column count, the visible columns are flattened, and the list is set
     * up when anything remains.
     */
    override fun getServiceSubColumn(columnsResponse: ColumnClassifyResponse) {
        // Collects the dataList positions where a top-level row starts, after the first one. The
        // span lookup gives these rows the full width.
        var positionList: ArrayList<Int> = ArrayList()
        if (columnsResponse.column != null) {
            val keyword = columnsResponse.column.keyword
            // The keyword is a JSON object. For example, {"showCols":3} makes a three-wide grid,
            // while a missing or non-positive showCols keeps the default 4.
            if (!StringUtils.isBlank(keyword)){
                // A keyword that is not valid JSON is only printed and keeps the current count.
                try {
                    val json = JSONObject(keyword);
                    var showCols = 0
                    if (json.has("showCols")) {
                        showCols = json.getInt("showCols")
                    }
                    // This screen shows no read counts, so the flag leaves the column count alone.
                    if (json.has("hideReadCount")) {
                        val hideReadCount = json.getInt("hideReadCount")
                    }
                    // GridLayoutManager 至少需要一列
                    if (showCols > 0) {
                        COLUMN_ITEM_GRID_SIZE = showCols
                    }
                } catch (e: JSONException) {
                    e.printStackTrace();
                }
            }

            if (columnsResponse.column != null) {
                // Rows are built only when the column reports sub columns and the list is
                // non-empty. Otherwise dataList stays as it was and no layout or adapter is set.
                if (columnsResponse.column.hasSubColumn > 0) {
                    if (columnsResponse.columns.size > 0) {
                        var index = 0
                        for (bean in columnsResponse.columns) {

                            // A hidden top-level column is skipped together with all of its
                            // children, so none of them take a row.
                            if (bean.isHide != 0)
                                continue

                            val map = HashMap<String, String>()
                            val item = NewColumn()
                            item.columnID = bean.columnID
                            item.columnStyle = bean.columnStyle
                            item.columnName = bean.columnName
                            item.description = bean.description
                            item.imgUrl = bean.imgUrl
                            item.linkUrl = bean.linkUrl
                            item.channelType = bean.channelType
                            item.isHide = bean.isHide
                            item.topCount = bean.topCount
                            item.hasSubColumn = bean.hasSubColumn
                            item.colSubType = bean.colSubType
                            item.linkAppType = bean.linkAppType
                            item.linkmpUserName = bean.linkmpUserName
                            item.linkmpPath = bean.linkmpPath
                            item.linkappAndroidpkg = bean.linkappAndroidpkg
                            // A blank colSubRelID is stored as "0". This gives the subscription
                            // branches of the click handler a numeric id to parse or pass on.
                            if (StringUtils.isBlank(bean.colSubRelID)) {
                                item.colSubRelID = "0"
                            } else {
                                item.colSubRelID = bean.colSubRelID
                            }
                            item.keyword = bean.getKeyword();
                            map["type"] = "0"
                            map["column"] = bean.getColumnName()
                            map["style"] = bean.getColumnStyle()
                            map["url"] = bean.getImgUrl()
                            // Records the column count at build time, after the keyword has been
                            // applied.
                            map["showclo"] = "" + COLUMN_ITEM_GRID_SIZE
                            dataList.add(map)
                            dataList2.add(item)

                            // Children follow their parent directly in both lists, and hidden
                            // children are skipped.
                            if (bean.hasSubColumn > 0) {
                                // Counts the parent row plus each visible child. For example, a
                                // parent with 2 visible children ends at 3, so the next header is
                                // 3 rows further on.
                                var indexHas = 1
                                for (subBean in bean.columns) {
                                    if (subBean.isHide != 0)
                                        continue

                                    val mapson = HashMap<String, String>()
                                    val itemson = NewColumn()
                                    itemson.columnID = subBean.columnID
                                    itemson.columnStyle = subBean.columnStyle
                                    itemson.columnName = subBean.columnName
                                    itemson.description = subBean.description
                                    itemson.imgUrl = subBean.imgUrl
                                    itemson.linkUrl = subBean.linkUrl
                                    itemson.channelType = subBean.channelType
                                    itemson.isHide = subBean.isHide
                                    itemson.topCount = subBean.topCount
                                    itemson.hasSubColumn = subBean.hasSubColumn
                                    itemson.colSubType = subBean.colSubType
                                    itemson.linkAppType = subBean.linkAppType
                                    itemson.linkmpUserName = subBean.linkmpUserName
                                    itemson.linkmpPath = subBean.linkmpPath
                                    itemson.linkappAndroidpkg = subBean.linkappAndroidpkg
                                    if (StringUtils.isBlank(subBean.colSubRelID)) {
                                        itemson.colSubRelID = "0"
                                    } else {
                                        itemson.colSubRelID = subBean.colSubRelID
                                    }
                                    itemson.keyword = subBean.getKeyword();

                                    mapson["type"] = "1"
                                    mapson["column"] = subBean.getColumnName()
                                    mapson["style"] = subBean.getColumnStyle()
                                    mapson["url"] = subBean.getImgUrl()
                                    mapson["showclo"] = "" + COLUMN_ITEM_GRID_SIZE
                                    dataList.add(mapson)
                                    dataList2.add(itemson)

                                    indexHas++
                                }
                                // index marks where the next top-level row will start. With header
                                // A plus 2 children at positions 0 to 2, positionList gets 3. The
                                // last entry always points one past the final row.
                                index += indexHas
                                positionList.add(index)
                            } else {
                                // A column without sub columns is a header row alone, so the next
                                // header lands one further on.
                                index++
                                positionList.add(index)
                            }
                        }
                    }
                }
            }

            if (dataList.size > 0) {
                // Builds the grid only from this point. COLUMN_ITEM_GRID_SIZE is already final
                // here, because the keyword was read before any row was built.
                val layoutManager = GridLayoutManager(getActivity(), COLUMN_ITEM_GRID_SIZE!!)
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Position 0 and every position in positionList span the whole row, and any
                    // other position spans 1. For example, with 4 columns and positionList [3, 4],
                    // positions 0, 3 and 4 take 4 spans, while positions 1 and 2 take 1 each.
                    override fun getSpanSize(position: Int): Int {
                        if (positionList.size > 0) {
                            for (i in 0..positionList.size - 1) {
                                if (position == 0 || position == positionList.get(i)) {
                                    gridsize = COLUMN_ITEM_GRID_SIZE!!
                                    break
                                } else {
                                    gridsize = COLUMN_TITLE_GRID_SIZE!!
                                }
                            }
                        } else {
                            // With no recorded header positions, only the first row is full width.
                            if (position == 0) {
                                gridsize = COLUMN_ITEM_GRID_SIZE!!
                            } else {
                                gridsize = COLUMN_TITLE_GRID_SIZE!!
                            }
                        }
                        return gridsize
                    }
                }
                requireView().findViewById<RecyclerView>(R.id.ww_home_service).setLayoutManager(layoutManager)

                columnAdapterK = ColumnClassifyAdapterK(dataList, mContext)
                requireView().findViewById<RecyclerView>(R.id.ww_home_service).setAdapter(columnAdapterK)
                // Scans the top-level response columns for the first one that has sub columns and
                // defaultSwitchPostion 1. Its name becomes the default scroll target.
                for (i in 0..columnsResponse.columns.size - 1) {
                    val item = columnsResponse.columns[i]
                    if (!isHaveFirstLoadColumnIndex) {
                        if (item.hasSubColumn > 0) {
                            if (item.defaultSwitchPostion == 1) {
                                FirstLoadColumnName = item.getColumnName()
                                isHaveFirstLoadColumnIndex = true
                                break
                            }
                        }
                    }
                }
                if (isHaveFirstLoadColumnIndex) {
                    // Looks up the first row whose name equals the target, with case counted. If
                    // two rows share that name, the earlier one wins.
                    for (i in 0..dataList.size - 1) {
                        if (dataList[i].get("column").equals(FirstLoadColumnName, ignoreCase = false)) {
                            FirstLoadColumnIndex = i
                            break
                        }
                    }
                }
                // Scrolls to the matched row, or to position 0 when no default column was found.
                requireView().findViewById<RecyclerView>(R.id.ww_home_service).scrollToPosition(FirstLoadColumnIndex)

                columnAdapterK!!.setOnItemClick(this)
                requireView().findViewById<RecyclerView>(R.id.ww_home_service).setItemAnimator(DefaultItemAnimator())
            }
        } else {
            showError(true)
        }
    }

    /**
     * Taps of type 1 or 2 are handled. The keyword may send the user to a mini program. Otherwise
     * the "style" of the row picks the destination, and unknown styles do nothing.
     */
    override fun OnClassifyItemClick(view: View?, position: Int, type: Int) {
        val intent = Intent();
        val bundle = Bundle();

        when (type) {
            COLUMN_CLASSIFY_ITEM, COLUMN_CLASSIFY_ITEM2 -> {                                                  //分类item
                // Only when the keyword has both "wxUserName" and "wxPath" does the tap open that
                // mini program and return. An invalid keyword is printed and handling falls
                // through to the style switch.
                if (dataList[position].containsKey("style")) {
                    val keyword = dataList2[position].keyword
                    if (!StringUtils.isBlank(keyword)){
                        try {
                            val jsonobject = JSONObject(keyword)
                            if (jsonobject.has("wxUserName") && jsonobject.has("wxPath")){
                                val columname = dataList2[position].columnName
                                val wxusername = jsonobject.getString("wxUserName");
                                val wxpath = jsonobject.getString("wxPath");
                                ShareSinglePlatFormUtils.openWxMiniProgram(mContext, columname, wxusername, wxpath)
                                return
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace();
                        }
                    }
                }
                val itemType = dataList[position].get("style")
                when (itemType) {
                    "报料" -> {
                        // Opening the report screen is refused with a toast while
                        // ReminderProgressUtils reports a submission in progress.
                        if (!ReminderProgressUtils.getInstance().getisSubmiting()) {
                            //报料
                            if (!ViewUtil.isFastDoubleClick()) {
                                getActivity()?.let { intent.setClass(it, BaoLiaoActivity::class.java) }
                                intent.putExtra("isHomeLeft", true)
                                startActivity(intent)
                            }
                        } else {
                            ToastUtils.showShort(
                                ReaderApplication.getInstace().getApplicationContext(),
                                resources.getString(R.string.baoliao_uploading_waiting)
                            )
                        }
                    }
                    "新闻", "生活" -> {
                        // The id is passed as a String under "thisAttID", unlike the Int that this
                        // fragment reads from its own extras.
                        bundle.putString("thisAttID", "" + dataList2[position].columnID);
                        bundle.putString("columnName", "" + dataList2[position].columnName);
                        bundle.putSerializable("column",dataList2[position])
                        intent.putExtras(bundle);

                        // A hasSubColumn value above 1 opens the paged list, while 0 or 1 opens
                        // the plain list.
                        if (dataList2[position].hasSubColumn > 1)
                            intent.setClass(activity.baseContext, HomeServiceViewPagerNewsListActivity::class.java)
                        else
                            intent.setClass(activity.baseContext, HomeServiceNewsListActivity::class.java)

                        activity.startActivity(intent)
                    }
                    "政情", "服务", "话题+", "问答+", "服务分类" -> {
                        if (!ViewUtil.isFastDoubleClick()) {
                            getActivity()?.let { intent.setClass(it, ServiceComonActivityK::class.java) }
                            bundle.putSerializable("column", dataList2[position]);
                            bundle.putString("style", dataList[position].get("style"));
                            bundle.putString("thisAttID", "" + dataList2[position].columnID)
                            bundle.putString("columnName", dataList2[position].columnName)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    }
                    "电视" -> {
                        // Converts the row back to a response column bean, because
                        // ActivityUtils.tvcastItemClick takes that type. The next branch does the
                        // same.
                        val column = ColumnClassifyResponse.ColumnBean.NewColumn2ColumnBean(dataList2[position])
                        ActivityUtils.tvcastItemClick(mContext, column)
                    }
                    "广播" -> {
                        val column = ColumnClassifyResponse.ColumnBean.NewColumn2ColumnBean(dataList2[position])
                        ActivityUtils.tvcastItemClick(mContext, column)
                    }
                    "读报" -> {
                        if (!ViewUtil.isFastDoubleClick()) {
                            getActivity()?.let { intent.setClass(it, EpapaerActivity::class.java) }
                            bundle.putString("leftOrTab", "1")
                            bundle.putBoolean("isHomeLeft", true)
                            bundle.putBoolean("isBackVisible", true)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    }
                    "直播" -> {
                        if (!ViewUtil.isFastDoubleClick()) {
                            // Copies only id, name, style, image and channel type into a Column
                            // for the common activity. The video branch below also copies
                            // showColRead.
                            val column = Column()
                            column.columnId = dataList2[position].columnID
                            column.columnName = dataList2[position].columnName
                            column.columnStyle = dataList2[position].columnStyle
                            column.setColumnImgUrl(dataList2[position].imgUrl)
                            column.columnType = dataList2[position].channelType
                            getActivity()?.let { intent.setClass(it, ServiceComonActivityK::class.java) }
                            bundle.putSerializable("column", column)
                            bundle.putString("style", dataList[position].get("style"))
                            bundle.putString("thisAttID", "" + dataList2[position].columnID)
                            bundle.putString("columnName", dataList2[position].columnName)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    }
                    "视频" -> {
                        if (!ViewUtil.isFastDoubleClick()) {
                            val column = Column()
                            column.columnId = dataList2[position].columnID
                            column.columnName = dataList2[position].columnName
                            column.columnStyle = dataList2[position].columnStyle
                            column.setColumnImgUrl(dataList2[position].imgUrl)
                            column.columnType = dataList2[position].channelType
                            column.showColRead = dataList2[position].showColRead
                            getActivity()?.let { intent.setClass(it, VideoListFragmentActivity::class.java) }
                            bundle.putSerializable("column", column)
                            bundle.putString("columnName", dataList2[position].columnName);
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    }
                    "外链" -> {
                        bundle.putString("url", dataList2[position].linkUrl);
                        bundle.putString("columnName", dataList2[position].columnName);
                        intent.putExtras(bundle);

                        intent.setClass(mContext, HomeServiceWebViewActivity::class.java);
                        startActivity(intent);
                    }
                    "积分商城" -> {
                        if (!ViewUtil.isFastDoubleClick()) {
                            (getActivity() as HomeActivity).getMalllUrlInfo()
                        }
                    }
                    "关联订阅" -> {
                        if (!ViewUtil.isFastDoubleClick()) {
                            // colSubType picks the subscription screen. Type 1 passes a column
                            // whose id is the parsed colSubRelID, types 2 to 4 pass that id as the
                            // "cid" extra, and any other value does nothing.
                            when (dataList2[position].colSubType) {
                                1 -> {
                                    intent.setClass(mContext, SubListActivityK::class.java)
                                    val column = ExchangeColumnBean.exchangeNewColumn(dataList2[position])
                                    var ccid = dataList2[position].getColSubRelID()
                                    // A colSubRelID that was blank in the response arrives here as
                                    // "0" and parses to column id 0.
                                    column.columnId = Integer.parseInt(ccid)
                                    bundle.putSerializable("column", column)
                                    intent.putExtras(bundle)
                                    activity.startActivity(intent)
                                }
                                2 -> {
                                    intent.setClass(mContext, SubHomeMoreActivityK::class.java)
                                    intent.putExtra("click_from","service_h5")
                                    intent.putExtra("cid", dataList2[position].getColSubRelID().toString())
                                    activity.startActivity(intent)
                                }
                                3 -> {
                                    intent.setClass(mContext, SubMoreActivity::class.java)
                                    intent.putExtra("click_from","service_h5")
                                    intent.putExtra("cid", dataList2[position].getColSubRelID().toString())
                                    activity.startActivity(intent)
                                }
                                4 -> {
                                    // A Subscribe_style resource value of 0 selects
                                    // SubDetailActivityK, and any other value selects
                                    // NewSubDetailActivityK.
                                    val Subscribe_type = mContext.getResources().getInteger(R.integer.Subscribe_style)
                                    if (Subscribe_type == 0) {
                                        Loger.d("zzz", "SubDetailActivityK得到订阅的样式值：" + Subscribe_type)
                                        intent.setClass(mContext, SubDetailActivityK::class.java)
                                    } else {
                                        Loger.d("zzz", "NewSubDetailActivityK得到订阅的样式值：" + Subscribe_type)
                                        intent.setClass(mContext, NewSubDetailActivityK::class.java)
                                    }
                                    intent.putExtra("click_from","service_h5")
                                    intent.putExtra("cid", dataList2[position].getColSubRelID().toString())
                                    activity.startActivity(intent)
                                }
                            }
                        }
                    }
                    "跳转App" -> {
                        val column = ColumnClassifyResponse.ColumnBean.NewColumn2ColumnBean(dataList2[position])
                        // A linkAppType of 1 opens a mini program with the stored user name and
                        // path. Any other value hands the Android package name to checkIsInstall
                        // instead.
                        if (column.linkAppType == 1) {
                            //跳转微信
                            ShareSinglePlatFormUtils.openWxMiniProgram(
                                mContext,
                                column.getColumnName(),
                                column.linkmpUserName,
                                column.linkmpPath
                            )
                        } else {
                            val linkappAndroidpkg = column.linkappAndroidpkg
                            ShareSinglePlatFormUtils.checkIsInstall(
                                mContext,
                                linkappAndroidpkg,
                                column.getColumnName()
                            )
                        }
                    }
                }
            }
        }
    }

}
