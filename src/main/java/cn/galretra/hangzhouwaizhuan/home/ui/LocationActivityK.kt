/*
 * Lets the user pick a regional column from a two-level column list, then reports the choice back
 * through sticky EventBus events and closes. getBundleExtras supplies cid, selectID and clickFrom.
 * initData shows the located city, starting a location request if none is cached, and fills
 * dataList. It fills it either from the cached column response for the calling tab or via the
 * presenter, whose reply lands in getSunColumnsX. Both fill paths turn visible columns into string
 * maps, mark one second-level row selected, set the city label and install a four-span grid in
 * which header rows take the full width. A tap on a row or on the location bar updates the row
 * states, stores the chosen id in mCache, posts the selection and finishes; the flags
 * locationState, locSelectState, startSelected and firstSelected are shared by every path and are
 * not reset between passes.
 */
package cn.galretra.hangzhouwaizhuan.home.ui

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager

import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.ThemeData
import cn.galretra.hangzhouwaizhuan.base.BaseActivity
import cn.galretra.hangzhouwaizhuan.base.PermissionActivity
import cn.galretra.hangzhouwaizhuan.common.MessageEvent
import cn.galretra.hangzhouwaizhuan.home.presenter.LocationPresenterImlK
import cn.galretra.hangzhouwaizhuan.home.ui.adapter.LocationAdapterK
import cn.galretra.hangzhouwaizhuan.home.view.LocationViewK
import cn.galretra.hangzhouwaizhuan.util.LocationUtil
import cn.galretra.hangzhouwaizhuan.util.StringUtils
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnClassifyResponse

import com.galvovex.newaircloudCommon.util.Loger

import kotlinx.android.synthetic.main.activity_location.*

import org.greenrobot.eventbus.EventBus

/**
 * Acts as the presenter's view, as the grid adapter's row-click listener and as the click listener
 * for the four views of the location bar.
 */
class LocationActivityK : BaseActivity(), LocationViewK, LocationAdapterK.OnItemClickListerner, View.OnClickListener {

    /**
     * 定位信息
     */
    var locPreImlK: LocationPresenterImlK? = null
    /**
     * 定位信息栏目Adapter
     */
    var adapter: LocationAdapterK? = null
    /**
     * Column id passed to the presenter; when clickFrom is "bottom_tab" it is also parsed with
     * toInt for RefreshHomeTitleME, so it must then be numeric.
     */
    var cid = ""
    /**
     * Id of the selected second-level column, taken from extras and compared with each row's
     * columnID; onClick overwrites it with the id of the row matched by city name. It stays 0 when
     * the extra is absent.
     */
    var selectID = 0
    /**
     * Scratch value written and returned by the span lookups: 4 for a full-width header row, 1 for
     * a grid cell.
     */
    var gridsize = 1
    /**
     * Caller tag: "bottom_tab" and "top_tab" pick the cached column response and the mCache key
     * for the chosen id. With any other value, columns are always requested from the presenter and
     * no id is stored.
     */
    var clickFrom = ""
    /**
     * Set once any listed second-level column name occurs inside locationName; the fallback
     * selection in the fill paths sets it back to false.
     */
    var locationState = false
    /**
     * 栏目颜色
     */
    var dialogColor = 0
    /**
     * The application context is cast with as, so constructing the activity throws
     * ClassCastException if the application does not implement ThemeData.
     */
    var themeData: ThemeData = ReaderApplication.applicationContext as ThemeData
    /**
     * Bean of the current selection; its columnStyle and imgUrl travel in LocationSelectME from
     * OnLocationItemClick.
     */
    var selectColumn = ColumnClassifyResponse.ColumnBean()


    /**
     * 设定初始定位栏目时是否定位成功状态
     */
    var locSelectState = false

    /**
     * 是否已获取到定位城市
     */
    var isLocStartState = false

    /**
     * 是否第一次选中
     */
    var firstSelected = false
    /**
     * 是否第一次定位选中
     */
    var startSelected = false


    /**
     * The fill paths only walk columns when column is non-null with hasSubColumn > 0; each
     * first-level entry may carry its own columns list of second-level entries.
     */
    var columnsResponse = ColumnClassifyResponse()


    /*数据源*/
    var dataList: ArrayList<HashMap<String, String>> = ArrayList()
    /**
     * dataList rows are string maps with type ("0" header, "1" selectable column), columnName,
     * columnID, state ("1" = selected), style and img. dataColList holds the beans of the type "1"
     * rows in the same order, so a row's columnID string can be mapped back to its bean.
     */
    var dataColList: ArrayList<ColumnClassifyResponse.ColumnBean> = ArrayList()
    /**
     * City name read from LocationUtil. Matching is by substring: a column named "Hangzhou"
     * matches a locationName of "Hangzhou City" because indexOf returns 0, and an empty column
     * name would match any locationName.
     */
    var locationName = ""

    /**
     * These LocationViewK callbacks have empty bodies, so no loading or error state is shown
     * through them.
     */
    override fun hideLoading() {
    }

    override fun showError(msg: String?) {

    }

    override fun showException(msg: String?) {

    }

    override fun showLoading() {

    }

    override fun showNetError() {

    }

    override fun initView() {
        setSwipeBackEnable(false)
        // On Lollipop and above the status bar is painted with the theme colour; below it the
        // status bar is untouched and dialogColor keeps its initial 0 when initData applies it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            // Adding and then clearing FLAG_TRANSLUCENT_STATUS leaves it cleared;
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // themeGray picks the colour: 1 gives grey, 0 gives the parsed themeColor, and any
            // other value gives the default theme colour. Color.parseColor throws
            // IllegalArgumentException when themeColor is not a colour string it recognises.
            if (themeData?.themeGray == 1) {
                dialogColor = resources.getColor(R.color.one_key_grey)
            } else if (themeData?.themeGray == 0) {
                dialogColor = Color.parseColor(themeData?.themeColor)
            } else {
                dialogColor = resources.getColor(R.color.theme_color)
            }
            window.setStatusBarColor(dialogColor)
        }

    }

    /**
     * Works in two halves: first it resolves the location bar, then it loads the column list and
     * wires the adapter and click listeners.
     */
    override fun initData() {
        //把栏目分类选择颜色赋值
        location_top_tv3.setTextColor(dialogColor)
        // A cached city name is shown at once together with both follow-up labels. Otherwise the
        // permission state decides whether to show the searching state before asking for a
        // location.
        if (!StringUtils.isBlank(LocationUtil.getLocCityName())) {
            //不为空地区切定位功能开启
            locationName = LocationUtil.getLocCityName()
            location_top_tv1.text = locationName
            location_top_tv2.visibility = View.VISIBLE
            location_top_tv3.visibility = View.VISIBLE
            isLocStartState = true
        } else {//为空
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //FINE精细定位权限
                val checkFinePermission = checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                //Coarse粗略定位权限
                val checkCoarsePermission = checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                // The searching state is shown only when neither fine nor coarse permission is
                // granted. With either one granted, the city is read again and initLocation runs
                // only if it is still blank, leaving the label to initLocation.
                if (checkFinePermission != PackageManager.PERMISSION_GRANTED && checkCoarsePermission != PackageManager.PERMISSION_GRANTED) {
                    //如果没有权限,显示定位中并请求定位权限
                    location_top_pb.visibility = View.VISIBLE
                    location_top_tv1.text = resources.getString(R.string.map_search_location)
                    location_top_tv2.visibility = View.GONE
                    location_top_tv3.visibility = View.GONE
                    isLocStartState = false
                    initLocation()
                } else {
                    if (!StringUtils.isBlank(LocationUtil.getLocCityName())) {
                        //不为空地区切定位功能开启
                        locationName = LocationUtil.getLocCityName()
                        location_top_tv1.text = locationName
                        location_top_tv2.visibility = View.VISIBLE
                        location_top_tv3.visibility = View.VISIBLE
                        isLocStartState = true
                    } else {
                        initLocation()
                    }

                }
            } else {//Android v<6.0
                // Below API 23 only the fine permission is checked. If it is granted and no city
                // is cached, a location request is made.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    location_top_pb.visibility = View.VISIBLE
                    location_top_tv1.text = resources.getString(R.string.map_search_location)
                    location_top_tv2.visibility = View.GONE
                    location_top_tv3.visibility = View.GONE
                    isLocStartState = false
                    initLocation()
                } else {
                    // Below API 23 only the fine permission is checked. If it is granted and no
                    // city is cached, a location request is made.
                    if (!StringUtils.isBlank(LocationUtil.getLocCityName())) {
                        //不为空地区切定位功能开启
                        locationName = LocationUtil.getLocCityName()
                        location_top_tv1.text = locationName
                        location_top_tv2.visibility = View.VISIBLE
                        location_top_tv3.visibility = View.VISIBLE
                        isLocStartState = true
                    } else {
                        initLocation()
                    }
                }
            }
        }
        //判断首页有没有缓存栏目,有则执行不通接口
        if (clickFrom == "bottom_tab" && mCache.getAsObject("localTabBean") != null) {
            //首页栏目
            columnsResponse = mCache.getAsObject("localTabBean") as ColumnClassifyResponse
            //如果没有栏目就再次请求
            if (columnsResponse.columns.size > 0) {
                // The cached response ("localTabBean" for the bottom tab, "localBean" for the top
                // tab) is turned into rows straight away when it has at least one column. An empty
                // one falls back to the presenter, whose reply arrives in getSunColumnsX.
                initColumnData()
            } else {
                locPreImlK = LocationPresenterImlK(this)
                locPreImlK?.getSunColumnsXData(cid)
            }
        } else if (clickFrom == "top_tab" && mCache.getAsObject("localBean") != null) {
            //首页栏目
            columnsResponse = mCache.getAsObject("localBean") as ColumnClassifyResponse
            //如果没有栏目就再次请求
            if (columnsResponse.columns.size > 0) {
                initColumnData()
            } else {
                locPreImlK = LocationPresenterImlK(this)
                locPreImlK?.getSunColumnsXData(cid)
            }
        } else {
            // Without a matching cached response, or for any other clickFrom, the columns are
            // requested by cid.
            locPreImlK = LocationPresenterImlK(this)
            locPreImlK?.getSunColumnsXData(cid)
        }
        // The adapter is given dataList, the list that both fill paths populate and the click
        // handlers mutate before calling notifyDataSetChanged.
        adapter = LocationAdapterK(dataList, this)
        location_bottom_rv.adapter = adapter
        // Tapping any of the four location-bar views goes to onClick, which either retries
        // location or selects the row matching the city.
        location_top_img.setOnClickListener(this)
        location_top_tv1.setOnClickListener(this)
        location_top_tv2.setOnClickListener(this)
        location_top_rly.setOnClickListener(this)
        adapter?.setOnItemClick(this)
    }

    /**
     * 初始化定位
     */
    fun initLocation() {
        // checkPermissions receives the rationale text and both location permissions and reports
        // back through this listener.
        checkPermissions(object : PermissionActivity.CheckPermListener {
            override fun superPermission() {
                val locationUtil = LocationUtil(ReaderApplication.applicationContext)
                locationUtil.startLocation()
                // The city is read right after startLocation. If it is blank, the label shows
                // map_no_location with the spinner, and after 5000 ms the city is read once more
                // and shown even if it is still blank.
                locationName = LocationUtil.getLocCityName()
                if (StringUtils.isBlank(LocationUtil.getLocCityName())) {
                    location_top_tv1.text = resources.getString(R.string.map_no_location)
                    location_top_tv2.visibility = View.GONE
                    location_top_tv3.visibility = View.GONE
                    location_top_pb.visibility = View.VISIBLE
                    Handler().postDelayed({
                        locationName = LocationUtil.getLocCityName()
                        location_top_tv1.text = locationName
                        location_top_tv2.visibility = View.VISIBLE
                        location_top_tv3.visibility = View.VISIBLE
                        location_top_pb.visibility = View.GONE
                    }, 5000)
                } else {
                    location_top_tv1.text = locationName
                    location_top_tv2.visibility = View.VISIBLE
                    location_top_tv3.visibility = View.VISIBLE
                    location_top_pb.visibility = View.GONE
                }
            }

            // On denial the user is sent toward settings. After 5000 ms the bar settles into the
            // no-location text with the spinner hidden, which is the state that lets onClick
            // retry.
            override fun onPermissionsDenied() {
                onPermissionsGoSetting(getString(R.string.location))
                Handler().postDelayed({
                    location_top_tv1.text = resources.getString(R.string.map_no_location)
                    location_top_tv2.visibility = View.GONE
                    location_top_tv3.visibility = View.GONE
                    location_top_pb.visibility = View.GONE
                }, 5000)
            }
        }, resources.getString(R.string.location), arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))

    }


    override fun getBundleExtras(extras: Bundle?) {
        // A missing "cid" key gives the string "null", because calling toString on a null value in
        // Kotlin yields "null". extras itself must be non-null, since the !! on the next line
        // throws otherwise.
        cid = extras?.get("cid").toString()
        if (extras!!.containsKey("selectID")) {
            selectID = extras.getInt("selectID")
        }
        if (extras != null && extras.containsKey("clickFrom")) {
            clickFrom = extras.getString("clickFrom").toString()
        } else {
            clickFrom = ""
        }
    }


    override fun ActivityTitle(): String = resources.getString(R.string.map_change_city_title)


    override fun getContentViewLayoutID(): Int = R.layout.activity_location


    override fun ActivityIsBackUp(): Boolean = true


    /**
     * 遍历首页栏目
     */
    fun initColumnData() {
        // Rows are rebuilt only when column is present, hasSubColumn > 0 and columns is non-empty;
        // otherwise dataList keeps its previous contents and only the fallback, label and grid
        // steps run.
        val column1 = columnsResponse.column
        // Collects, after each visible first-level group, the row index where the next header will
        // start; the span lookup reads it.
        val positionList = ArrayList<Int>()
        if (column1 != null) {
            //如果有二级栏目的话,那就显示列表
            if (column1.hasSubColumn > 0 && columnsResponse.columns.size > 0) {
                dataList!!.clear()
                dataColList!!.clear()
                // num counts the rows added so far, 1 for each header plus 1 for each listed
                // child. Example: a header with two listed children adds 3, so positionList gets 3
                // and the next header sits at index 3; a following group without children adds 1,
                // giving 4.
                var num = 0
                for (i in columnsResponse.columns) {
                    // Hidden first-level columns (isHide != 0) are skipped along with all their
                    // children.
                    if (i.isHide == 0) {
                        val firstColumnMap = HashMap<String, String>()
                        firstColumnMap["type"] = "0"
                        firstColumnMap["columnName"] = i.columnName
                        firstColumnMap["columnID"] = i.columnID.toString() + ""
                        firstColumnMap["state"] = "0"
                        firstColumnMap["style"] = i.columnStyle
                        firstColumnMap["img"] = i.imgUrl
                        dataList!!.add(firstColumnMap)
                        if (i.columns != null && i.columns.size > 0) {
                            num += 1
                            for (j in i.columns) {
                                // Only visible children whose columnStyle equals one of the three
                                // companion constants become rows; any other child gets no row and
                                // no bean in dataColList.
                                if (j.isHide == 0 && (j.columnStyle == LocationActivityK.text || j.columnStyle == LocationActivityK.textIcon || j.columnStyle == LocationActivityK.smallLive)) {
                                    num += 1
                                    val secondColumnMap = HashMap<String, String>()
                                    secondColumnMap["type"] = "1"
                                    val columnName = j.columnName
                                    // A child whose name occurs in locationName sets
                                    // locationState, and locSelectState then follows whether it is
                                    // also selectID. Because every such row rewrites
                                    // locSelectState, the last location-matching row processed
                                    // decides its final value.
                                    if (locationName.indexOf(columnName) != -1) {
                                        locationState = true
                                        if (selectID == j.columnID) {
                                            locSelectState = true
                                            startSelected = true
                                            firstSelected = true
                                            secondColumnMap["state"] = "1"
                                            selectColumn = j
                                        } else {
                                            secondColumnMap["state"] = "0"
                                            locSelectState = false
                                        }
                                    } else {
                                        if (selectID == j.columnID) {
                                            startSelected = true
                                            firstSelected = true
                                            locSelectState = false
                                            secondColumnMap["state"] = "1"
                                            selectColumn = j
                                        } else {
                                            secondColumnMap["state"] = "0"
                                        }
                                    }
                                    secondColumnMap["columnName"] = j.columnName
                                    secondColumnMap["columnID"] = j.columnID.toString() + ""
                                    secondColumnMap["style"] = j.columnStyle
                                    secondColumnMap["img"] = j.imgUrl
                                    dataList!!.add(secondColumnMap)
                                    dataColList!!.add(j)
                                }
                            }

                            // startSelected is not reset per group, so this header's state is "1"
                            // while no child so far has matched selectID and "0" once one has.
                            if (startSelected) {
                                firstColumnMap["state"] = "0"
                            } else {
                                firstColumnMap["state"] = "1"
                            }
                        } else {
                            num += 1
                        }
                        positionList.add(num)
                    }
                }
            }
        }
        // If no child matched selectID, the first type "1" row is marked selected instead and
        // selectColumn becomes its bean. firstSelected stops any later row from being marked, and
        // locationState is cleared so the label reads map_city_unselect.
        if (!startSelected) {
            for (one in dataList!!) {
                if (!firstSelected) {
                    if (one["type"] == "1") {
                        one["state"] = "1"
                        for (j in dataColList!!) {
                            if (one["columnID"] == j.columnID.toString()) {
                                selectColumn = j

                                locationState = false
                            }
                        }
                        firstSelected = true
                    }
                }
            }
        }
        // Label rule: location matched and that row selected gives map_city_selected, matched with
        // another row selected gives an empty label, and no match gives map_city_unselect. Every
        // selection change repeats this rule.
        if (locationState && locSelectState) {
            location_top_tv3.text = resources.getString(R.string.map_city_selected)
        } else if (locationState && !locSelectState) {
            location_top_tv3.text = ""
        } else {
            location_top_tv3.text = resources.getString(R.string.map_city_unselect)
        }
        // The four-span grid is installed only when there are rows to show.
        if (dataList!!.size > 0) {
            val manager = GridLayoutManager(this, 4)
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Returns 4 spans for position 0 and for every index in positionList, and 1
                // otherwise. Example: positionList [3, 4] makes rows 0, 3 and 4 full-width and
                // rows 1 and 2 single cells; the last entry equals the row count, so it matches no
                // row.
                override fun getSpanSize(position: Int): Int {
                    if (positionList.size > 0) {
                        for (j in 0 until positionList.size) {
                            if (position == 0 || position == positionList[j]) {
                                gridsize = 4
                                break
                            } else {
                                gridsize = 1
                            }
                        }
                    } else {
                        if (position == 0) {
                            gridsize = 4
                        } else {
                            gridsize = 1
                        }
                    }
                    return gridsize
                }
            }
            location_bottom_rv.layoutManager = manager
        }
    }

    /**
     * Presenter callback with the column JSON. It parses the JSON into columnsResponse, then
     * builds rows, fallback, label and grid the same way as initColumnData and also logs each
     * selectID comparison for location-matching rows. Only the empty string is rejected, so a null
     * str still reaches objectFromData.
     */
    override fun getSunColumnsX(str: String?) {
        if (str != "") {
            columnsResponse = ColumnClassifyResponse.objectFromData(str)
            val column1 = columnsResponse.column
            val positionList = ArrayList<Int>()
            if (column1 != null) {
                //如果有二级栏目的话,那就显示列表
                if (column1.hasSubColumn > 0 && columnsResponse.columns.size > 0) {
                    dataList!!.clear()
                    dataColList!!.clear()
                    var num = 0
                    for (i in columnsResponse.columns) {
                        if (i.isHide == 0) {
                            val firstColumnMap = HashMap<String, String>()
                            // As in initColumnData, the rows built here carry a "style" entry.
                            // onClick reads d["style"] from these maps.
                            firstColumnMap["type"] = "0"
                            firstColumnMap["columnName"] = i.columnName
                            firstColumnMap["columnID"] = i.columnID.toString() + ""
                            firstColumnMap["state"] = "0"
                            firstColumnMap["style"] = i.columnStyle
                            firstColumnMap["img"] = i.imgUrl
                            dataList!!.add(firstColumnMap)
                            if (i.columns != null && i.columns.size > 0) {
                                num += 1
                                for (j in i.columns) {
                                    if (j.isHide == 0 && (j.columnStyle == LocationActivityK.text || j.columnStyle == LocationActivityK.textIcon || j.columnStyle == LocationActivityK.smallLive)) {
                                        num += 1
                                        val secondColumnMap = HashMap<String, String>()
                                        secondColumnMap["type"] = "1"
                                        val columnName = j.columnName
                                        if (locationName.indexOf(columnName) != -1) {
                                            locationState = true
                                            Loger.e("===========selectID==$selectID", "==============j.columnID===" + j.columnID)
                                            if (selectID == j.columnID) {
                                                locSelectState = true
                                                secondColumnMap["state"] = "1"
                                                startSelected = true
                                                firstSelected = true
                                                selectColumn = j
                                            } else {
                                                locSelectState = false
                                                secondColumnMap["state"] = "0"
                                            }
                                        } else {
                                            if (selectID == j.columnID) {
                                                secondColumnMap["state"] = "1"
                                                locSelectState = false
                                                startSelected = true
                                                firstSelected = true
                                                selectColumn = j
                                            } else {
                                                secondColumnMap["state"] = "0"
                                            }
                                        }
                                        secondColumnMap["columnName"] = j.columnName
                                        secondColumnMap["columnID"] = j.columnID.toString() + ""
                                        secondColumnMap["style"] = j.columnStyle
                                        secondColumnMap["img"] = j.imgUrl
                                        dataList!!.add(secondColumnMap)
                                        dataColList!!.add(j)
                                    }
                                }

                                // As in initColumnData, the header state depends on startSelected
                                // carried over from all earlier groups.
                                if (startSelected) {
                                    firstColumnMap["state"] = "0"
                                } else {
                                    firstColumnMap["state"] = "1"
                                }
                            } else {
                                num += 1
                            }
                            positionList.add(num)
                        }
                    }
                }
            }
            // Same fallback as initColumnData: with no row matching selectID, the first type "1"
            // row becomes the selection.
            if (!startSelected) {
                for (one in dataList!!) {
                    if (!firstSelected) {
                        if (one["type"] == "1") {
                            one["state"] = "1"
                            for (j in dataColList!!) {
                                if (one["columnID"] == j.columnID.toString()) {
                                    selectColumn = j
                                    locationState = false
                                }
                            }
                            firstSelected = true
                        }
                    }
                }
            }
            if (locationState && locSelectState) {
                location_top_tv3.text = resources.getString(R.string.map_city_selected)
            } else if (locationState && !locSelectState) {
                location_top_tv3.text = ""
            } else {
                location_top_tv3.text = resources.getString(R.string.map_city_unselect)
            }
            if (dataList!!.size > 0) {
                val manager = GridLayoutManager(this, 4)
                manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Same span rule as initColumnData, written as a while loop.
                        if (positionList.size > 0) {
                            var j = 0
                            while (j < positionList.size) {
                                if (position == 0 || position == positionList[j]) {
                                    gridsize = 4
                                    break
                                } else {
                                    gridsize = 1
                                }
                                j++
                            }
                        } else {
                            if (position == 0) {
                                gridsize = 4
                            } else {
                                gridsize = 1
                            }
                        }
                        return gridsize
                    }
                }
                location_bottom_rv.layoutManager = manager
            }
        }
    }


    /**
     * Handles a tap on a grid row. It recomputes the location flags over all type "1" rows using
     * the tapped columnID in place of selectID, moves state "1" to the tapped row, then stores the
     * id, reports it and closes.
     */
    override fun OnLocationItemClick(view: View?, position: Int, columnID: String?, columnName: String?) {
        for (one in dataList!!) {
            if (one["type"] == "1") {
                if (locationName.indexOf(one["columnName"]!!) != -1) {
                    locationState = true
                    if (columnID == one["columnID"]) {
                        locSelectState = true
                        startSelected = true
                        firstSelected = true
                    } else {
                        locSelectState = false
                    }
                } else {
                    if (columnID == one["columnID"]) {
                        startSelected = true
                        firstSelected = true
                        locSelectState = false
                    }
                }
                // selectColumn changes only when the tapped row was not already selected; tapping
                // the current row keeps the bean chosen earlier.
                if (one["columnID"] == columnID) {
                    if (one["state"] == "0") {
                        one["state"] = "1"
                        for (j in dataColList!!) {
                            if (one["columnID"] == j.columnID.toString()) {
                                selectColumn = j
                            }
                        }
                    }
                } else {
                    one["state"] = "0"
                }
            }
        }
        // The tapped id is saved under selectBottomID or selectTabID for the calling tab; other
        // callers save nothing.
        if (clickFrom == "bottom_tab") {
            mCache.put("selectBottomID", columnID)
        } else if (clickFrom == "top_tab") {
            mCache.put("selectTabID", columnID)
        }
        adapter?.notifyDataSetChanged()
        if (locationState && locSelectState) {
            location_top_tv3.text = resources.getString(R.string.map_city_selected)
        } else if (locationState && !locSelectState) {
            location_top_tv3.text = ""
        } else {
            location_top_tv3.text = resources.getString(R.string.map_city_unselect)
        }
        // postSticky delivers the event to current subscribers and keeps the latest event of its
        // type for subscribers that register later. It carries the tapped name and id with the
        // style and image of selectColumn.
        EventBus.getDefault().postSticky(MessageEvent.LocationSelectME(columnName, columnID, clickFrom, selectColumn.columnStyle, selectColumn.imgUrl))
        if (clickFrom == "bottom_tab") {
            // Sent only for the bottom tab. cid.toInt() throws NumberFormatException when cid is
            // not numeric, including the string "null".
            EventBus.getDefault().postSticky(MessageEvent.RefreshHomeTitleME(cid.toInt(), columnName))
        }
        finish()
    }

    /**
     * The four views of the location bar share this handler. While tv1 shows map_no_location a tap
     * retries location; otherwise it selects the row whose name occurs in locationName.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.location_top_img, R.id.location_top_tv1, R.id.location_top_tv2, R.id.location_top_rly -> {
                // The comparison is against the displayed text, so the retry path runs only while
                // tv1 shows exactly the map_no_location string.
                if (location_top_tv1.text == resources.getString(R.string.map_no_location)) {
                    location_top_pb.visibility = View.VISIBLE
                    location_top_tv1.text = resources.getString(R.string.map_search_location)
                    location_top_tv2.visibility = View.GONE
                    location_top_tv3.visibility = View.GONE
                    // Same read-then-wait flow as the granted branch of initLocation, but without
                    // a permission check.
                    val locationUtil = LocationUtil(ReaderApplication.applicationContext)
                    locationUtil.startLocation()
                    locationName = LocationUtil.getLocCityName()
                    if (StringUtils.isBlank(LocationUtil.getLocCityName())) {
                        location_top_tv1.text = resources.getString(R.string.map_no_location)
                        location_top_tv2.visibility = View.GONE
                        location_top_tv3.visibility = View.GONE
                        location_top_pb.visibility = View.VISIBLE
                        Handler().postDelayed({
                            locationName = LocationUtil.getLocCityName()
                            location_top_tv1.text = locationName
                            location_top_tv2.visibility = View.VISIBLE
                            location_top_tv3.visibility = View.VISIBLE
                            location_top_pb.visibility = View.GONE
                        }, 5000)
                    } else {
                        location_top_tv1.text = locationName
                        location_top_tv2.visibility = View.VISIBLE
                        location_top_tv3.visibility = View.VISIBLE
                        location_top_pb.visibility = View.GONE
                    }

                } else {
                    //判断是否定位及后台是否开通对应地区
                    if (dataList!!.size > 0) {
                        // The first type "1" row whose name occurs in locationName is selected,
                        // reported with its own style and img, and ends the loop. Rows before it
                        // get state "1" or "0" by whether their id equals selectID, and rows after
                        // it are left as they were.
                        for (d in dataList!!) {
                            if (d["type"].toString() == "1") {
                                if (locationName.indexOf(d["columnName"].toString()) != -1) {
                                    startSelected = true
                                    firstSelected = true
                                    d["state"] = "1"
                                    locationState = true
                                    locSelectState = true
                                    EventBus.getDefault().postSticky(MessageEvent.LocationSelectME(d["columnName"].toString(), d["columnID"], clickFrom, d["style"], d["img"]))
                                    if (clickFrom == "bottom_tab") {
                                        EventBus.getDefault().postSticky(MessageEvent.RefreshHomeTitleME(cid.toInt(), d["columnName"].toString()))
                                    }
                                    // The chosen row's id is kept for the cache below, and the
                                    // loop stops after the first matching row.
                                    selectID = d["columnID"]!!.toInt()
                                    // finish() only asks the activity to close; execution carries
                                    // on through the break to the cache write and label update
                                    // below.
                                    finish()
                                    break
                                } else {
                                    if (selectID == d["columnID"]?.toInt()) {
                                        d["state"] = "1"
                                        locSelectState = false
                                    } else {
                                        d["state"] = "0"
                                    }
                                }
                            }
                        }
                        // This stores selectID, which holds the id of the row matched by city name above when one matched.
                        if (clickFrom == "bottom_tab") {
                            // With no city match, the selectID from the extras is written
                            // unchanged.
                            mCache.put("selectBottomID", selectID)
                        } else if (clickFrom == "top_tab") {
                            mCache.put("selectTabID", selectID)
                        }
                    }
                    // The list is redrawn and the label recomputed even when a match has already
                    // called finish().
                    adapter?.notifyDataSetChanged()
                    if (locationState && locSelectState) {
                        location_top_tv3.text = resources.getString(R.string.map_city_selected)
                    } else if (locationState && !locSelectState) {
                        location_top_tv3.text = ""
                    } else {
                        location_top_tv3.text = resources.getString(R.string.map_city_unselect)
                    }
                }

            }


        }
    }

    /**
     * The three columnStyle values a second-level column must have to be listed; the fill paths
     * compare them with ==, which compares string contents in Kotlin.
     */
    companion object {
        private const val smallLive = "生活"
        private const val textIcon = "新闻icon"
        private const val text = "新闻"
    }
}
