/*
 * Shows a subscription column's detail page: a header with logo, name, follower count, description
 * and a subscribe button, and under it either a paged article list or a ViewPager of child-column
 * fragments. Extras read in getBundleExtras, mainly cid, feed every request. initData starts the
 * column presenter. getServiceViewPagerColumns then builds the pager, creates
 * SubDetailPresenterImlK and asks for the first page. Its reply reaches getSubDetailViewK, which
 * fills the header through initTitleData and appends rows through initListData. Paging state
 * (pageNum, lastFileID, rowNumber, isRefresh, isLoadMore) and subscription state (type, showAdd,
 * subFolCount, clickState) are shared fields that the callbacks read and rewrite in turn.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.ui

import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.ThemeData
import cn.galretra.hangzhouwaizhuan.base.BaseActivity
import cn.galretra.hangzhouwaizhuan.bean.Column
import cn.galretra.hangzhouwaizhuan.bean.ExchangeColumnBean
import cn.galretra.hangzhouwaizhuan.bean.NewColumn
import cn.galretra.hangzhouwaizhuan.common.FileUtils
import cn.galretra.hangzhouwaizhuan.common.MessageEvent
import cn.galretra.hangzhouwaizhuan.common.ReaderHelper
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil
import cn.galretra.hangzhouwaizhuan.home.presenter.ServiceViewPagerNewListPresenterIml
import cn.galretra.hangzhouwaizhuan.home.ui.adapter.NewsFragmentPagerAdapter2
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsColumnRvListFragment
import cn.galretra.hangzhouwaizhuan.home.view.HomeViewPagerNewsListView
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity
import cn.galretra.hangzhouwaizhuan.sharesdk.HeaderUrlUtils
import cn.galretra.hangzhouwaizhuan.sharesdk.ShareAndBusnessUtils
import cn.galretra.hangzhouwaizhuan.subscribe.adapter.SubDetailAdapter
import cn.galretra.hangzhouwaizhuan.subscribe.bean.DetailSubscribeBean
import cn.galretra.hangzhouwaizhuan.subscribe.bean.FolSubscribeBean
import cn.galretra.hangzhouwaizhuan.subscribe.presenter.SubDetailPresenterImlK
import cn.galretra.hangzhouwaizhuan.subscribe.presenter.SubFollowPresenterIml
import cn.galretra.hangzhouwaizhuan.subscribe.view.SubDetailViewK
import cn.galretra.hangzhouwaizhuan.subscribe.view.SubFollowViewK
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicPlusColumnDetailRvFragment
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil
import cn.galretra.hangzhouwaizhuan.util.StringUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.galvovex.newaircloudCommon.util.ColorFilterUtils
import com.galvovex.newaircloudCommon.util.Loger
import com.galvovex.newaircloudCommon.util.ToastUtils
import com.google.android.material.appbar.AppBarLayout
import com.igexin.sdk.PushManager
import com.jcodecraeer.xrecyclerview.XRecyclerView

import java.io.File
import java.io.Serializable
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.fragment_sub_detail_new.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class NewSubDetailActivityK : BaseActivity(), SubDetailViewK, View.OnClickListener, AppBarLayout.OnOffsetChangedListener, SubFollowViewK,
    HomeViewPagerNewsListView, ViewPager.OnPageChangeListener {
    /**
     * Column id taken from the "cid" extra. It is the key of every detail and follow request, part
     * of the share link and the logo's transition name.
     */
    var cid = ""
    var uid = ""
    /**
     * Cursor for the next page: the fileID of the last row of the latest non-empty page, or "0" to
     * start from the top again.
     */
    var lastFileID = "0"
    /**
     * Number of non-empty pages received since the last reset. It is sent with every page request.
     */
    var pageNum: Int = 0
    /**
     * Size of the latest non-empty page, sent back with the next request.
     */
    var rowNumber: Int = 0
    /**
     * "0" while the header shows the column as subscribed, "1" while it does not. subColFollow
     * passes it unchanged as the request type, and the reply flips it.
     */
    var type = "0"
    var logoUrl = ""
    /**
     * Follower count shown in the header. initTitleData takes it from the server, and each
     * successful follow reply moves it by one locally.
     */
    var subFolCount: Int = 0
    var clickState: Boolean = true
    /**
     * True while not subscribed. onOffsetChanged reads it to redraw the subscribe button and the
     * top add button on each scroll callback.
     */
    var showAdd: Boolean = true
    /**
     * Set by pull-to-refresh and by the login event. The next reply then clears dataAllList before
     * adding rows and stops the refresh spinner. Every reply that carries subArticallist resets it
     * to false.
     */
    var isRefresh: Boolean = false
    /**
     * Becomes true after the first non-empty page and false again after an empty one. onLoadMore
     * only sends a request while it is true.
     */
    var isLoadMore: Boolean = false
    /**
     * True while noDataView is attached to the list as a header, so the next non-empty page knows
     * to take it off.
     */
    var isAddNoData: Boolean = false
    var noDataView: View? = null
    var columnFullName: String = ""
    var clickFrom: String = ""
    /**
     * Placeholder for the column logo: a bitmap from the pictures folder when one is configured
     * and present, otherwise a bundled drawable.
     */
    var drawable11: Drawable? = null

    var colBean = Column()
    var subFolBean = FolSubscribeBean()
    var subDetailBean = DetailSubscribeBean()
    var subDetailTitleBean = DetailSubscribeBean.SubcolumnBean()
    var adapter: SubDetailAdapter? = null
    /**
     * dataList holds only the latest page and is replaced on each reply. dataAllList is only
     * cleared and appended, never reassigned, and it is the list handed to SubDetailAdapter.
     */
    var dataList: ArrayList<HashMap<String, String>> = arrayListOf()
    var dataAllList: ArrayList<HashMap<String, String>> = arrayListOf()
    /**
     * Input for ReaderHelper.getColumnArticalsList, with keys version, hasMore and articles. It is
     * refilled only when the reply's article text is non-blank.
     */
    var map: HashMap<String, Any> = hashMapOf()
    var subDetailImlK: SubDetailPresenterImlK? = null
    var subFollowImlK: SubFollowPresenterIml? = null
    var serviceViewPagerNewListPresenterIml: ServiceViewPagerNewListPresenterIml? = null
    var theParentColumnName : String ?= null
    /**
     * Last collapsing state seen by onOffsetChanged. It is null until the first offset callback,
     * so the first callback always takes a branch.
     */
    var state: CollapsingToolbarLayoutState? = null
    /**
     * Theme settings shared by every colouring step: themeGray 1 means grey, 0 means the parsed
     * themeColor, and any other value means R.color.theme_color.
     */
    var themeData = ReaderApplication.applicationContext as ThemeData
    var column: Column? = null
    /**
     * titles, iconImagesList and iconSelectImagesList are handed together to the pager adapter and
     * the tab strip. titles and iconImagesList gain one entry per fragment built.
     */
    val titles = ArrayList<String>()
    val iconImagesList = ArrayList<String>()
    val iconSelectImagesList = ArrayList<String>()
    var pagerAdapter: cn.galretra.hangzhouwaizhuan.home.ui.adapter.NewsFragmentPagerAdapter2? = null
    /**
     * Theme colour chosen in initView for the tab indicator and the status bar. Because it is
     * assigned only inside the Lollipop check, it stays 0 on older releases.
     */
    internal var dialogColor: Int = 0
    /**
     * Toolbar icon colour. It is dialogColor when the toolbar_icon_bg resource equals theme_color,
     * and white under the grey theme.
     */
    var iconColor: Int = 0
    enum class CollapsingToolbarLayoutState {
        EXPANDED,//展开的
        COLLAPSED,//折叠的
        INTERNEDIATE//中间状态
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {

    }

    /**
     * Window flags are set before the layout is inflated. The translucent-status flag is added and
     * cleared, system bar backgrounds are drawn, the status bar is made transparent and the layout
     * runs full screen and stable, so the header can draw under the status bar.
     */
    override fun setContentView(layoutResID: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            //清除透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            //设置状态栏颜色
            window.statusBarColor = Color.TRANSPARENT
            val decorView = window.decorView
            val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = option
        }
        super.setContentView(layoutResID)
    }

    /**
     * String?.toString() turns a missing string extra into the text "null", so an absent "cid"
     * becomes cid == "null" rather than an empty string. extras must be non-null here, or the !!
     * throws.
     */
    override fun getBundleExtras(extras: Bundle?) {
        cid = extras?.getString("cid").toString()
        columnFullName = extras?.getString("columnFullName").toString()
        logoUrl = extras?.getString("logourl").toString()
        if (extras!!.containsKey("click_from")) {
            clickFrom = extras.getString("click_from").toString()
        }
        theParentColumnName = extras.getString("columnName")
        // A "column" extra must be a NewColumn. It is converted to a Column through
        // ExchangeColumnBean.
        if (extras.getSerializable("column") != null) {
            column = ExchangeColumnBean.exchangeNewColumn(extras.getSerializable("column") as NewColumn)
        }
    }

    override fun getContentViewLayoutID(): Int = R.layout.fragment_sub_detail_new

    /**
     * Null when the "columnName" extra is absent.
     */
    override fun ActivityTitle(): String? = theParentColumnName

    override fun isHideNavigation(): Boolean {
        return false
    }

    override fun ActivityIsBackUp(): Boolean {
        return true
    }

    /**
     * Wires the header: it registers for EventBus events (unregistered in onDestroy), routes every
     * clickable header and toolbar view to onClick, picks the placeholder and ripple colour, and
     * loads the logo. On Lollipop and later it also fixes dialogColor and iconColor and paints the
     * status bar.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        sub_detail_abl_new.addOnOffsetChangedListener(this)
        sub_detail_back_lay_new.setOnClickListener(this)
        sub_detail_share_lay_new.setOnClickListener(this)
        sub_detail_title_top_back_lay_new.setOnClickListener(this)
        sub_detail_title_top_share_lay_new.setOnClickListener(this)
        sub_detail_title_dy_tv_new.setOnClickListener(this)
        sub_detail_title_top_add_lay_new.setOnClickListener(this)
        sub_detail_tb_new.setOnClickListener(this)
        // The file placeholder is used only when the theme names a placeholder image and
        // bitmap_md11.png exists in FileUtils.ImagePictures. Otherwise the bundled drawable is
        // used.
        if (themeData != null
                && !StringUtils.isBlank(themeData.placeholderImg)
                && File(FileUtils.ImagePictures + "/bitmap_md11.png").exists()) {
            drawable11 = BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md11.png"))
        } else {
            drawable11 = resources.getDrawable(R.drawable.ic_topic_discuss_image11)
        }
        if (themeData.themeGray == 1){
            sub_detail_title_dy_rv_new.setRippleColor(resources.getColor(R.color.one_key_grey), 0)
        }else if (themeData.themeGray == 0){
            sub_detail_title_dy_rv_new.setRippleColor(Color.parseColor(themeData.themeColor), 0)
        }else{
            sub_detail_title_dy_rv_new.setRippleColor(resources.getColor(R.color.theme_color), 0)
        }
        // The length test also rejects the "null" text that a missing logourl extra produces:
        // "null" has length 4, which is not greater than 4, so the placeholder is shown.
        if (!StringUtils.isBlank(logoUrl) && logoUrl.length > 4) {
            Glide.with(mContext).load(logoUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawable11).into(sub_detail_title_iv_new)
            if (themeData.themeGray == 1){
                ColorFilterUtils.setImageView2Gray(sub_detail_title_iv_new)
            }
        } else {
            sub_detail_title_iv_new.setImageDrawable(drawable11)
        }
        Loger.d("initData", cid + columnFullName)
        // Gives the logo view the column id as its transition name, so a shared-element transition
        // started under the same name can land on it.
        ViewCompat.setTransitionName(sub_detail_title_iv_new, cid)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // dialogColor must be set before setStatusBar, which reads it for the status bar
            // colour.
            dialogColor = if (themeData.themeGray == 1) {
                mContext.resources.getColor(R.color.one_key_grey)
            } else if (themeData.themeGray == 0) {
                Color.parseColor(themeData.themeColor)
            } else {
                mContext.resources.getColor(R.color.theme_color)
            }
            setStatusBar()
            iconColor = if (resources.getColor(R.color.toolbar_icon_bg) == resources.getColor(R.color.theme_color)) {
                dialogColor
            } else {
                resources.getColor(R.color.toolbar_icon_bg)
            }
            if (themeData.themeGray == 1) {
                iconColor = resources.getColor(R.color.white)
            }
        }
        // A plain colour background on the tab strip is replaced with white. Other drawable
        // backgrounds are left as they are.
        if (main_slide_layout.background is ColorDrawable) {
            val colorDrawable = main_slide_layout.background as ColorDrawable
            val colorss = colorDrawable.color

            main_slide_layout.setBackgroundColor(resources.getColor(R.color.white))
        }
    }

    /**
     * The toolbar starts fully transparent, and onOffsetChanged fades it in. subFollowImlK is
     * created here, so subColFollow only sends requests after initData has run.
     */
    override fun initData() {
        sub_detail_tb_new.alpha = 0f

        // uid is empty for a guest. accountInfo.uid is turned into text for the requests.
        uid = if (accountInfo != null) {
               accountInfo!!.uid.toString() + ""
        } else {
            ""
        }
        subFollowImlK = SubFollowPresenterIml(this)
        serviceViewPagerNewListPresenterIml = ServiceViewPagerNewListPresenterIml(mContext, cid, this)
        // The article presenter is not made here. It is created in
        // initServiceViewPagerNewsListFragments once the child columns are known.
        serviceViewPagerNewListPresenterIml!!.initialized()
    }

    /**
     * Dispatches the header and toolbar clicks. Share, back and subscribe are each guarded by
     * ViewUtil.isFastDoubleClick.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.sub_detail_share_lay_new, R.id.sub_detail_title_top_share_lay_new-> { //分享
                if (!ViewUtil.isFastDoubleClick()) {
                    // For example, cid "12" gives headerUrl + "/subDetail?subID=12_" + post_sid.
                    // sid always holds that fixed text, so the later blank check can only fail on
                    // title.
                    val sid = HeaderUrlUtils.getInstance().headerUrl + "/subDetail?subID=" + cid + "_" + resources.getString(R.string.post_sid)
                    val pic = if (subDetailTitleBean != null && subDetailTitleBean.imgUrl != null && subDetailTitleBean.imgUrl != "") {
                        subDetailTitleBean.imgUrl
                    } else {
                        ""
                    }
                    val content = if (subDetailTitleBean != null && subDetailTitleBean.description != null) {
                        subDetailTitleBean.description
                    } else {
                        ""
                    }
                    // title stays empty until a detail reply has filled
                    // subDetailTitleBean.columnName, so sharing does nothing before the header
                    // data arrives.
                    val title = if (subDetailTitleBean != null && subDetailTitleBean.columnName != null) {
                        resources.getString(R.string.sub_rec_left) + subDetailTitleBean.columnName + resources.getString(R.string.sub_rec_right)
                    } else {
                        ""
                    }
                    if (!StringUtils.isBlank(title) && !StringUtils.isBlank(sid)) {
                        ShareAndBusnessUtils.getInstance(mContext).setBusnessParames(columnFullName, cid + "", "0", "3")
                        ShareAndBusnessUtils.getInstance(mContext).showShare(content, title, pic, pic, sid, null)
                    }
                }

            }
            R.id.sub_detail_back_lay_new,R.id.sub_detail_title_top_back_lay_new -> { //返回
                if (!ViewUtil.isFastDoubleClick()) {
                    onBackPressed()
                }
            }

            R.id.sub_detail_title_dy_tv_new,R.id.sub_detail_title_top_add_lay_new -> {  //订阅
                // Guests are sent to login instead. setClass rewrites this activity's own intent,
                // so the extras it was started with travel to NewLoginActivity.
                if (readApp.isLogins) {
                    if (ViewUtil.isFastDoubleClick()) {
                        return
                    }
                    // clickState blocks a second follow request while one is in flight. Only a
                    // failure or any successful reply sets it back to true.
                    if (clickState) {
                        subColFollow()
                        clickState = false
                    }
                } else {
                    intent.setClass(this, NewLoginActivity::class.java)
                    startActivity(intent)
                    ToastUtils.showShort(applicationContext, resources.getString(R.string.please_login))
                }
            }

            // Tapping the collapsed toolbar scrolls the list to the top and expands the app bar
            // with animation.
            R.id.sub_detail_tb_new -> {
                sub_detail_xrv_new.smoothScrollToPosition(0)
                sub_detail_abl_new.setExpanded(true, true)
            }
        }
    }

    /**
     * An empty reply is ignored. A successful one refreshes the header only when it carries
     * subcolumn, while the raw text always goes on to initListData.
     */
    override fun getSubDetailViewK(str: String) {
        if (str != "") {
            subDetailBean = DetailSubscribeBean.objectFromData(str)
            if (subDetailBean != null && subDetailBean!!.isSuccess) {
                if (subDetailBean != null && subDetailBean!!.subcolumn != null) {
                    subDetailTitleBean = subDetailBean!!.subcolumn
                    initTitleData()
                }
                initListData(str)
            }
        }
    }

    /**
     * Appends one page from the raw reply. It does nothing unless the text contains
     * "subArticallist". A fresh empty-state view is inflated on each call against the content view
     * but not attached.
     */
    fun initListData(str: String) {
        Loger.d("-----------", "String:" + str)
        val layoutInflater = LayoutInflater.from(this)
        val parent = window.decorView.findViewById(android.R.id.content) as ViewGroup
        val footerView1 = layoutInflater.inflate(R.layout.view_sub_error, parent, false)
        if (str.contains("subArticallist")) {
            val contenObject = JSONObject(str)
            val artical = contenObject.getString("subArticallist")
            if (!StringUtils.isBlank(artical)) {
                map.put("version", "0")
                map.put("hasMore", true)
                map.put("articles", artical)
            }
            dataList.clear()
            // Example first page of 20 rows: pageNum goes 0→1, lastFileID becomes row 20's fileID,
            // rowNumber becomes 20 and isLoadMore goes false→true. The next load-more then sends
            // pageNum 1, that fileID and 20.
            dataList = if (StringUtils.isBlank(artical)) arrayListOf() else ReaderHelper.getColumnArticalsList(map, 0)
            if (dataList.size > 0) {
                pageNum++
                if (isAddNoData) {
                    // The stored noDataView is removed, not footerView1, because the header that
                    // was attached came from an earlier call.
                    noDataView?.let { sub_detail_xrv_new.removeHeaderView(it) }
                    isAddNoData = false
                }
                if (isRefresh) {
                    dataAllList.clear()
                }
                if (dataList.size > 0) {
                    dataAllList.addAll(dataList)
                    Loger.e("-----------" + dataAllList.size, "=========" + dataList[dataList.size - 1]["fileID"])
                    // A row without fileID gives the text "null" as the cursor.
                    lastFileID = dataList[dataList.size - 1]["fileID"].toString()
                    rowNumber = dataList.size
                }
                // On the first non-empty page the load-more mode is switched on and the list
                // redrawn. Later pages also redraw it and end the load-more spinner.
                if (isLoadMore) {
                    adapter?.notifyDataSetChanged()
                    sub_detail_xrv_new.loadMoreComplete()
                } else {
                    isLoadMore = true
                    if (adapter != null)
                    adapter!!.notifyDataSetChanged()
                    sub_detail_xrv_new.setNoMore(false)
                }
            } else {
                if (isRefresh) {
                    dataAllList.clear()
                }
                // During load-more an empty page shows the end-of-list state.
                if (isLoadMore) {
                    sub_detail_xrv_new.setNoMore(true)
                }
                val errorTv = footerView1.findViewById<TextView>(R.id.view_sub_error_tv)
                val errorIv = footerView1.findViewById<ImageView>(R.id.view_sub_error_iv)
                errorTv.text = resources.getString(R.string.sub_detail_no_data2)
                if (themeData.themeGray == 1) {
                    val matrix = ColorMatrix()
                    matrix.setSaturation(0f)
                    errorIv.setColorFilter(ColorMatrixColorFilter(matrix))
                }
                // The empty-state header is added only when the list has no header yet, so
                // repeated empty replies do not stack it.
                if (sub_detail_xrv_new.headersCount == 0) {
                    sub_detail_xrv_new.addHeaderView(footerView1)
                    noDataView = footerView1
                    isAddNoData = true
                }
                // During load-more the header just added is taken off again. The empty-state view
                // therefore stays only when no page had loaded.
                if (isLoadMore) sub_detail_xrv_new.removeHeaderView(footerView1)
                // With isLoadMore false, onLoadMore stops requesting until a pull-to-refresh
                // starts again from page one.
                isLoadMore = false
                sub_detail_xrv_new.setPullRefreshEnabled(true)
            }
            // The refresh spinner is stopped for both full and empty replies.
            if (isRefresh) {
                sub_detail_xrv_new.refreshComplete()
            }
            isRefresh = false
        }
    }

    /**
     * Fills the header from subDetailTitleBean, builds colBean for the adapter, and sets up the
     * list on the first call. Each call installs a new loading listener.
     */
    fun initTitleData() {
        sub_detail_title_top_tv_new.text = subDetailTitleBean.columnName
        // When opened with click_from "service_h5", the logo is reloaded from the server's imgUrl,
        // or only greyed under the grey theme.
        if (themeData.themeGray == 1) {
            if (clickFrom == "service_h5") ColorFilterUtils.setImageView2Gray(sub_detail_title_iv_new)
        } else {
            if (clickFrom == "service_h5" && mContext != null)
                Glide.with(applicationContext).load(subDetailTitleBean.imgUrl).placeholder(resources.getDrawable(R.drawable.ic_topic_discuss_image11)).into(sub_detail_title_iv_new)
        }

        sub_detail_title_name_tv_new.text = subDetailTitleBean.columnName
        subFolCount = subDetailTitleBean.colSubCount
        // Counts of 10000 and up are shown in units of 万 with one decimal. For 12345, 12345 ×
        // 0.0001 = 1.2345 rounds HALF_UP to "1.2", and 15000 gives "1.5". Smaller counts are shown
        // whole, so 9999 stays "9999".
        if (subFolCount >= 10000) {
            sub_detail_title_per_tv_new.text = BigDecimal(subFolCount * 0.0001).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "万" + resources.getString(R.string.sub_dy)
        } else {
            sub_detail_title_per_tv_new.text = subFolCount.toString() + "" + resources.getString(R.string.sub_dy)
        }
        if (themeData.themeGray  == 1) {
            sub_detail_title_per_tv_new.setTextColor(resources.getColor(R.color.one_key_grey))
        } else {
            sub_detail_title_per_tv_new.setTextColor(Color.parseColor(themeData.themeColor))
        }
        sub_detail_title_con_tv_new.text = subDetailTitleBean.description

        // isIsSubscribed true maps to type "0", which hides the top add button and shows the
        // subscribed style. Otherwise the button gets a themed rounded background.
        type = if (subDetailTitleBean.isIsSubscribed) "0" else "1"
        if (type == "0") {
            showAdd = false
            sub_detail_title_top_add_lay_new.visibility = View.GONE
            sub_detail_title_dy_tv_new.setTextColor(resources.getColor(R.color.text_color_999))
            sub_detail_title_dy_tv_new.text = resources.getString(R.string.sub_ydy)
            sub_detail_title_dy_tv_new.background = resources.getDrawable(R.drawable.sub_rec_ygz_bg)
        } else {
            showAdd = true
            sub_detail_title_top_add_lay_new.visibility = View.VISIBLE
            sub_detail_title_dy_tv_new.setTextColor(resources.getColor(R.color.white))
            sub_detail_title_dy_tv_new.text = resources.getString(R.string.sub_dy)
            val ge = GradientDrawable()
            if (themeData.themeGray  == 1) {
                ge.setStroke(1, resources.getColor(R.color.one_key_grey))
                ge.setColor(resources.getColor(R.color.one_key_grey))
            } else {
                ge.setStroke(1, Color.parseColor(themeData.themeColor))
                ge.setColor(Color.parseColor(themeData.themeColor))
            }
            ge.setCornerRadius(4f)
            sub_detail_title_dy_tv_new.background = ge
        }

        // colBean carries the header's column settings into SubDetailAdapter. Because the adapter
        // is built only once, later changes to colBean reach it only if the adapter reads them
        // again.
        colBean.columnName = subDetailTitleBean.columnName
        colBean.columnImgUrl = subDetailTitleBean.imgUrl
        colBean.columnStyle = subDetailTitleBean.columnStyle
        colBean.showColRead = subDetailTitleBean.showColRead
        colBean.showColPubTime = subDetailTitleBean.showColPubTime
        colBean.columnType = subDetailTitleBean.channelType
        colBean.description = subDetailTitleBean.description
        colBean.fullNodeName = subDetailTitleBean.fullColumn
        colBean.linkUrl = subDetailTitleBean.linkUrl
        colBean.columnId = subDetailTitleBean.columnID
        colBean.keyword = subDetailTitleBean.keyword
        colBean.topCount = subDetailTitleBean.topCount
        val mContext = mContext

        // The adapter and layout manager are created only on the first header reply. Later replies
        // reuse them and just redraw.
        if (adapter == null) {
            adapter = SubDetailAdapter(mContext, dataAllList, 0, colBean, logoUrl)
            sub_detail_xrv_new.setCurrentColumnID(colBean.columnId.toString())
            sub_detail_xrv_new.adapter = adapter
            sub_detail_xrv_new.setRefreshProgressStyle(22)
            sub_detail_xrv_new.setLoadingMoreProgressStyle(22)
            sub_detail_xrv_new.layoutManager = LinearLayoutManager(mContext)
        }
        sub_detail_xrv_new.isNestedScrollingEnabled = true

        // Both callbacks need subDetailImlK, which exists only after
        // initServiceViewPagerNewsListFragments has run. Until then pulls and scrolls send
        // nothing.
        sub_detail_xrv_new.setLoadingListener(object : XRecyclerView.LoadingListener {
            // A refresh resets all three cursors, so page one is requested as if nothing had
            // loaded.
            override fun onRefresh() {
                isRefresh = true
                isLoadMore = false
                pageNum = 0
                lastFileID = "0"
                rowNumber = 0
                if (subDetailImlK != null) {
                    subDetailImlK!!.getSubDetailData(cid, uid, pageNum.toString() + "", lastFileID, rowNumber.toString() + "", "")
                }
            }

            override fun onLoadMore() {
                // Load-more requests are sent only while isLoadMore is true, and it turns false
                // after an empty page.
                if (isLoadMore) {
                    isRefresh = false
                    isLoadMore = true
                    if (subDetailImlK != null) {
                        subDetailImlK!!.getSubDetailData(cid, uid, pageNum.toString() + "", lastFileID, rowNumber.toString() + "", "")
                    }
                }
            }
        })

        if (adapter != null)
            adapter!!.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Past half the scroll range the header fades out and the toolbar fades in. Example: range 400
     * gives maxScroll 200, and offset -300 gives scale (300-200)/200 = 0.5, so both alphas are
     * 0.5. Below half the alphas are left as they were.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val maxScroll = appBarLayout.totalScrollRange / 2
        val abs = Math.abs(verticalOffset)
        if (abs >= maxScroll) {
            val scale = (abs - maxScroll) * 1f / maxScroll
            sub_detail_home_lay_new.alpha = 1 - scale
            sub_detail_tb_new.visibility = View.VISIBLE
            sub_detail_tb_new.alpha = scale
            // The subscribe button and the top add button are redrawn from showAdd on every
            // callback past half. This is how a follow reply's change of showAdd reaches the top
            // add button.
            if (!showAdd) {
                sub_detail_title_top_add_lay_new.visibility = View.GONE
                sub_detail_title_dy_tv_new.setTextColor(resources.getColor(R.color.text_color_999))
                sub_detail_title_dy_tv_new.text = resources.getString(R.string.sub_ydy)
                sub_detail_title_dy_tv_new.background = resources.getDrawable(R.drawable.sub_rec_ygz_bg)
            } else {

                sub_detail_title_top_add_lay_new.visibility = View.VISIBLE
                sub_detail_title_dy_tv_new.setTextColor(resources.getColor(R.color.white))
                sub_detail_title_dy_tv_new.text = resources.getString(R.string.sub_dy)
                val ge = GradientDrawable()

                if (themeData.themeGray  == 1) {
                    ge.setStroke(1, resources.getColor(R.color.one_key_grey))
                    ge.setColor(resources.getColor(R.color.one_key_grey))
                } else {
                    ge.setStroke(1, Color.parseColor(themeData.themeColor))
                    ge.setColor(Color.parseColor(themeData.themeColor))
                }
                ge.setCornerRadius(4f)
                sub_detail_title_dy_tv_new.background = ge
            }
        }
        // Offset 0 marks EXPANDED and restores the header fully visible and the toolbar hidden.
        // COLLAPSED starts 20 dp (via DisplayUtil.dip2px) before half the range.
        if (verticalOffset == 0) {
            if (state !== CollapsingToolbarLayoutState.EXPANDED) {
                state = CollapsingToolbarLayoutState.EXPANDED//修改状态标记为展开
                sub_detail_home_lay_new.alpha = 1f//展开时初始化透明度
                sub_detail_tb_new.alpha = 0f
                //设置为展开状态

            }
        } else if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange / 2 - DisplayUtil.dip2px(mContext, 20f)) {
            if (state !== CollapsingToolbarLayoutState.COLLAPSED) {
                state = CollapsingToolbarLayoutState.COLLAPSED//修改状态标记为折叠
                //设置为折叠状态
            }
        } else {
            // When the bar goes back from COLLAPSED to the middle zone, the header alpha is reset
            // to 1.
            if (state !== CollapsingToolbarLayoutState.INTERNEDIATE) {
                if (state === CollapsingToolbarLayoutState.COLLAPSED) {
                    sub_detail_home_lay_new.alpha = 1f//重置状态
                }
                state = CollapsingToolbarLayoutState.INTERNEDIATE//修改状态标记为中间
                //设置为中间状态

            }
        }
    }

    /**
     * Sends a follow or unfollow for cid with the current type and the push client id from
     * PushManager. uid is re-read first so a fresh login is used. Nothing is sent before initData
     * has created subFollowImlK.
     */
    override fun subColFollow() {
        uid = if (accountInfo != null) {
                accountInfo!!.uid.toString() + ""
        } else {
            ""
        }

        if (subFollowImlK != null) {
            subFollowImlK!!.subColFollow(uid, cid, type, PushManager.getInstance().getClientid(ReaderApplication.getInstace().applicationContext)
            , object : CallBackListener<String> {
                        override fun onStart() {}
                        override fun onSuccess(data: String?) {
                            // Only a successful first cids entry changes the UI and posts events.
                            // If the reply's type is "1", the column is now subscribed: the count
                            // goes up and the add flag clears. Any other type reverses this.
                            // Example: 9999 + 1 = 10000 shows "1.0万".
                            if (data != null && data != "") {
                                subFolBean = FolSubscribeBean.objectFromData(data)
                                if (subFolBean != null) {
                                    for (bean in subFolBean.cids) {
                                        if (bean.isSuccess) {
                                            if (subFolBean.type == "1") {
                                                type = "0"
                                                showAdd = false
                                                sub_detail_title_dy_tv_new.setTextColor(resources.getColor(R.color.text_color_999))
                                                sub_detail_title_dy_tv_new.text = resources.getString(R.string.sub_ydy)
                                                sub_detail_title_dy_tv_new.background = resources.getDrawable(R.drawable.sub_rec_ygz_bg)
                                                subFolCount++
                                                if (subFolCount >= 10000) {
                                                    sub_detail_title_per_tv_new.text = BigDecimal(subFolCount * 0.0001).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "万" + resources.getString(R.string.sub_dy)
                                                } else {
                                                    sub_detail_title_per_tv_new.text =  subFolCount.toString() + resources.getString(R.string.sub_dy)
                                                }
                                                // Posted sticky, so a subscriber that registers
                                                // later still gets the latest change for this cid.
                                                EventBus.getDefault().postSticky(MessageEvent.SubRecAddMessEvent(true, bean.cid.toString()))
                                            } else {
                                                type = "1"
                                                showAdd = true
                                                sub_detail_title_dy_tv_new.setTextColor(resources.getColor(R.color.white))
                                                sub_detail_title_dy_tv_new.text = resources.getString(R.string.sub_dy)
                                                val ge = GradientDrawable()

                                                if (themeData.themeGray  == 1) {
                                                    ge.setStroke(1, resources.getColor(R.color.one_key_grey))
                                                    ge.setColor(resources.getColor(R.color.one_key_grey))
                                                } else {
                                                    ge.setStroke(1, Color.parseColor(themeData.themeColor))
                                                    ge.setColor(Color.parseColor(themeData.themeColor))
                                                }
                                                ge.setCornerRadius(4f)
                                                sub_detail_title_dy_tv_new.background = ge
                                                subFolCount--
                                                if (subFolCount >= 10000) {
                                                    sub_detail_title_per_tv_new.text =  BigDecimal(subFolCount * 0.0001).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "万" + resources.getString(R.string.sub_dy)
                                                } else {
                                                    sub_detail_title_per_tv_new.text =  subFolCount.toString()+ resources.getString(R.string.sub_dy)
                                                }
                                                EventBus.getDefault().postSticky(MessageEvent.SubRecAddMessEvent(false, bean.cid.toString()))
                                            }
                                            ToastUtils.showShort(applicationContext, bean.msg.toString() + "")
                                            EventBus.getDefault().postSticky(MessageEvent.FreshListME(true, bean.cid,subFolBean.type))
                                        }
                                        // only the first result is handled
                                        break
                                    }
                                }
                                // Posted for every non-empty reply, whether or not an entry
                                // succeeded.
                                EventBus.getDefault().postSticky(MessageEvent.SubRecStateMessEvent(true))
                            }
                            // The subscribe button is re-enabled even when the reply was empty or
                            // could not be acted on.
                            clickState = true
                        }

                        override fun onFail(errString: String) {
                            clickState = true //订阅失败
                            ToastUtils.showShort(applicationContext, resources.getString(R.string.sub_dy_fail))
                        }
                    })
        }
    }

    /**
     * Runs on the main thread. Because it is sticky, a login event posted before registration is
     * also delivered when initView registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun subDetailLogin(messageEvent: MessageEvent.LoginInfoMessageEvent) {
        // subColFollow runs first, which both sends a follow request with the current type and
        // refreshes uid before the page-one request below uses it.
        subColFollow()
        pageNum = 0
        lastFileID = "0"
        rowNumber = 0
        // The next reply is treated as a refresh, so dataAllList is cleared before the new rows go
        // in.
        isRefresh = true
        if (subDetailImlK != null) {
            subDetailImlK!!.getSubDetailData(cid, uid, pageNum.toString() + "", lastFileID, rowNumber.toString() + "", "")
        }
    }


    /**
     * The tab container and the progress bar swap visibility. The indicator takes the grey or
     * theme colour.
     */
    override fun showLoading() {
        fl_news_nice_tab_contaner_new.visibility = View.GONE
        avloadingprogressbar.visibility = View.VISIBLE
        if (themeData.themeGray == 1){
            avloadingprogressbar.setIndicatorColor(resources.getColor(R.color.one_key_grey))
        }else{
            avloadingprogressbar.setIndicatorColor(Color.parseColor(themeData.themeColor))
        }
    }

    override fun hideLoading() {
        fl_news_nice_tab_contaner_new.visibility = View.VISIBLE
        avloadingprogressbar.visibility = View.GONE
    }

    override fun showError(msg: String) {
    }

    override fun showNetError() {
    }

    override fun showException(msg: String) {
    }

    override fun leftMoveEvent() {
    }

    override fun rightMoveEvent() {
    }

    /**
     * Drops every child column whose style is "外链" before any fragments are built.
     */
    override fun getServiceViewPagerColumns(parentColumn: NewColumn, columns: java.util.ArrayList<NewColumn>) {
        var filterColumns = java.util.ArrayList<NewColumn>()
        for (i in columns.indices) {
            if (!columns[i].columnStyle.equals("外链")) {
                filterColumns.add(columns[i])
            }
        }
        initServiceViewPagerNewsListFragments(filterColumns)
    }

    /**
     * Keeps only styles 新闻, 推荐, 生活, 直播 and 话题详情 with isHide 0. No kept column shows the plain
     * article list. One shows the pager without the tab strip. More show the pager with tabs.
     */
    private fun initServiceViewPagerNewsListFragments(columns: ArrayList<NewColumn>) {
        var columnList = ArrayList<NewColumn>()
        if (columns.size > 0) {
            for (column in columns) {
                when (column.columnStyle) {
                    "新闻", "推荐", "生活", "直播", "话题详情" -> if (column.isHide == 0) {
                            columnList.add(column)
                    }
                }
            }
        }

        var fragments = ArrayList<Fragment>()
        Loger.d("zzz", "集合的长度：" + columnList.size)
        if (columnList.size == 0) {
            sub_detail_xrv_new.visibility =View.VISIBLE
            vp_service_news_new.visibility =View.GONE
            sub_detail_ctl_tab_new.visibility = View.GONE
        } else if (columnList.size == 1) {
            sub_detail_xrv_new.visibility =View.GONE
            vp_service_news_new.visibility =View.VISIBLE
            sub_detail_ctl_tab_new.visibility = View.GONE
            if (columnList.size > 0) {
                // At most five fragments are built. With 7 columns indices 0..4 are used, and with
                // 3 columns indices 0..2. Titles longer than four characters are cut to their
                // first four.
                val size = if (columnList.size > 5) 4 else columnList.size - 1
                for (i in 0..size) {
                    val column = columnList[i]
                    if ("新闻".equals(column.columnStyle,true) && column.isHide == 0) {
                        iconImagesList.add(column.imgUrl)
                        if (column.columnName.length > 4) {
                            val substring = column.columnName.substring(0, 4)
                            Loger.d("zzz", "集合的长度：" + substring)
                            titles.add(substring)
                        } else {
                            titles.add(column.columnName)
                        }
                        val fragment = NewsColumnRvListFragment()
                        val bundle = Bundle()
                        bundle.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(column) as Serializable)
                        fragment.arguments = bundle
                        bundle.putInt("TopCount", 0)
                        fragments.add(fragment)
                    } else if ("直播".equals(column.columnStyle,true) || "推荐".equals(column.columnStyle,true) || "生活".equals(column.columnStyle,true) && column.isHide == 0) {
                        iconImagesList.add(column.imgUrl)
                        if (column.columnName.length > 4) {
                            val substring = column.columnName.substring(0, 4)
                            Loger.d("zzz", "集合的长度：" + substring)
                            titles.add(substring)
                        } else {
                            titles.add(column.columnName)
                        }
                        val fragment = NewsColumnRvListFragment()
                        val bundle = Bundle()
                        bundle.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(column) as Serializable)
                        bundle.putInt("TopCount", 0)
                        fragment.arguments = bundle
                        fragments.add(fragment)
                    } else if ("话题详情".equals(column.columnStyle,true) && column.isHide == 0) {
                        iconImagesList.add(column.imgUrl)
                        if (column.columnName.length > 4) {
                            val substring = column.columnName.substring(0, 4)
                            Loger.d("zzz", "集合的长度：" + substring)
                            titles.add(substring)
                        } else {
                            titles.add(column.columnName)
                        }
                        // 话题详情 columns get TopicPlusColumnDetailRvFragment without a TopCount. The
                        // other styles get NewsColumnRvListFragment with TopCount 0.
                        val fragment = TopicPlusColumnDetailRvFragment()
                        val bundle = Bundle()
                        bundle.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(column) as Serializable)
                        fragment.arguments = bundle
                        fragments.add(fragment)
                    }
                }
            }
        } else {
            sub_detail_xrv_new.visibility =View.GONE
            vp_service_news_new.visibility =View.VISIBLE
            sub_detail_ctl_tab_new.visibility = View.VISIBLE
            if (columnList.size > 0) {
                val size = if (columnList.size > 5) 4 else columnList.size - 1
                for (i in 0..size) {
                    val column = columnList[i]
                    if ("新闻".equals(column.columnStyle,true) && column.isHide == 0) {
                        iconImagesList.add(column.imgUrl)
                        if (column.columnName.length > 4) {
                            val substring = column.columnName.substring(0, 4)
                            titles.add(substring)
                        } else {
                            titles.add(column.columnName)
                        }
                        val fragment = NewsColumnRvListFragment()
                        val bundle = Bundle()
                        bundle.putSerializable("column",ExchangeColumnBean.exchangeNewColumn(column) as Serializable)
                        bundle.putInt("TopCount", 0)
                        fragment.arguments = bundle
                        fragments.add(fragment)
                    } else if ("直播".equals(column.columnStyle,true) || "推荐".equals(column.columnStyle,true) || "生活".equals(column.columnStyle,true) && column.isHide == 0) {
                        iconImagesList.add(column.imgUrl)
                        if (column.columnName.length > 4) {
                            val substring = column.columnName.substring(0, 4)
                            titles.add(substring)
                        } else {
                            titles.add(column.columnName)
                        }
                        val fragment = NewsColumnRvListFragment()
                        val bundle = Bundle()
                        bundle.putSerializable("column",ExchangeColumnBean.exchangeNewColumn(column) as Serializable)
                        bundle.putInt("TopCount", 0)
                        fragment.arguments = bundle
                        fragments.add(fragment)
                    } else if ("话题详情".equals(column.columnStyle,true) && column.isHide == 0) {
                        iconImagesList.add(column.imgUrl)
                        if (column.columnName.length > 4) {
                            val substring = column.columnName.substring(0, 4)
                            titles.add(substring)
                        } else {
                            titles.add(column.columnName)
                        }
                        val fragment = TopicPlusColumnDetailRvFragment()
                        val bundle = Bundle()
                        bundle.putSerializable("column",ExchangeColumnBean.exchangeNewColumn(column) as Serializable)
                        fragment.arguments = bundle
                        fragments.add(fragment)
                    }
                }
            }
        }

        // The article presenter is created and page one requested on every call, whatever the
        // column count. The list and header therefore load only after this callback.
        subDetailImlK = SubDetailPresenterImlK(this)
        subDetailImlK.let {
            subDetailImlK!!.getSubDetailData(cid, uid, pageNum.toString() + "", lastFileID, rowNumber.toString() + "", "")
        }

        if (columnList.size > 0) {
            pagerAdapter = NewsFragmentPagerAdapter2(supportFragmentManager, fragments, titles, iconImagesList, iconSelectImagesList)

            vp_service_news_new.adapter = pagerAdapter
            vp_service_news_new.addOnPageChangeListener(this)
            // Keeps two pages on each side of the current one alive.
            vp_service_news_new.offscreenPageLimit = 2
            // The tab icon mode comes from the isSubColumnIconColor string resource, except that
            // "0" becomes "2" under the grey theme.
            var isSubColumnIconColor = if (resources.getString(R.string.isSubColumnIconColor).equals("0") && themeData.themeGray == 1) "2" else resources.getString(R.string.isSubColumnIconColor)
            main_slide_layout.setIndicatorStyle(0)
            main_slide_layout.setIndicatorWidth(20f)
            main_slide_layout.setIndicatorHeight(2f)
            main_slide_layout.setIndicatorColor(dialogColor)
            var totalTitleWidth = 0f
            for (i in 0..(titles.size - 1)) {
                val mTextPaints = Paint()
                mTextPaints.textSize = resources.getDimension(R.dimen.toolbar_home_news_colomn_text_size)
                totalTitleWidth += mTextPaints.measureText(titles[i])
            }
            // The free width is split into two paddings per tab. Example: a 1080 px screen, titles
            // measuring 480 px and 3 tabs give (1080-480)/6 = 100 px, which passes through
            // DisplayUtil.px2dip before setTabPadding.
            val averageWidth = (resources.displayMetrics.widthPixels - totalTitleWidth) / (titles.size * 2)
            Loger.d("zzz", "每个tab平均值：" + DisplayUtil.px2dip(mContext, averageWidth) + "字符串的总宽度:" + totalTitleWidth)
            main_slide_layout.setTabPadding(DisplayUtil.px2dip(mContext, averageWidth))

            main_slide_layout.setViewPager(vp_service_news_new, 0, iconImagesList, iconSelectImagesList, isSubColumnIconColor)
        }
    }

    /**
     * Picks the status bar colour: white, unless the white resource equals theme_color, in which
     * case dialogColor is used. The grey theme always uses dialogColor.
     */
    override fun setStatusBar() {
        var myTextColor = resources.getColor(R.color.white)
        if (myTextColor == resources.getColor(R.color.theme_color)){
            myTextColor = dialogColor
        }
        if (myTextColor == resources.getColor(R.color.white) && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Assigning systemUiVisibility replaces the flags set in setContentView, so once this
            // runs the layout-fullscreen flag is no longer set. The light-status-bar flag asks for
            // dark icons on the white bar.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        if (themeData.themeGray == 1) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                // Under the grey theme the flags are overwritten again with layout-stable only,
                // which also drops the light-status-bar flag.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
            myTextColor = dialogColor
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = myTextColor
        }
    }
}
