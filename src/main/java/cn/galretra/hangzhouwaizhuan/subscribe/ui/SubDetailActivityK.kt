/*
 * Shows the detail page of one subscription column: a collapsing header with the column's picture,
 * name, follower count and follow button, above either a paged article list or a pager of
 * child-column fragments. Start-up runs in order: getBundleExtras fills cid and the display
 * extras, initView wires clicks and theme colors, and initData asks the column presenter for child
 * columns. When the columns arrive, the pager is built and the subscription presenter fetches page
 * 0, whose reply fills both the header and the list. The paging fields (pageNum, lastFileID,
 * rowNumber, isRefresh, isLoadMore) are shared between the list's refresh and load-more callbacks
 * and initListData. Follow changes go through the follow presenter and are announced over
 * EventBus. Scroll and app-bar callbacks stop a list video that leaves view, and orientation
 * changes move the player into and out of a full-screen container.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.ui

import android.content.pm.ActivityInfo
import android.content.res.Configuration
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
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity
import cn.galretra.hangzhouwaizhuan.sharesdk.HeaderUrlUtils
import cn.galretra.hangzhouwaizhuan.sharesdk.ShareAndBusnessUtils
import cn.galretra.hangzhouwaizhuan.subscribe.adapter.SubDetailAdapter
import cn.galretra.hangzhouwaizhuan.subscribe.bean.DetailSubscribeBean
import cn.galretra.hangzhouwaizhuan.subscribe.bean.FolSubscribeBean
import cn.galretra.hangzhouwaizhuan.subscribe.bean.TabMeunSubscribeBean
import cn.galretra.hangzhouwaizhuan.subscribe.presenter.SubDetailPresenterImlK
import cn.galretra.hangzhouwaizhuan.subscribe.presenter.SubFollowPresenterIml
import cn.galretra.hangzhouwaizhuan.subscribe.presenter.SubTabMeunPresenterImlK
import cn.galretra.hangzhouwaizhuan.subscribe.view.SubDetailViewK
import cn.galretra.hangzhouwaizhuan.subscribe.view.SubFollowViewK
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicPlusColumnDetailRvFragment
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil
import cn.galretra.hangzhouwaizhuan.util.StatusBarUtil
import cn.galretra.hangzhouwaizhuan.util.StringUtils

import com.bravizo.model.widget.AliyunScreenMode
import com.bravizo.model.widget.AliyunVodPlayerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.galvovex.newaircloudCommon.util.ColorFilterUtils
import com.galvovex.newaircloudCommon.util.Loger
import com.galvovex.newaircloudCommon.util.ToastUtils
import com.google.android.material.appbar.AppBarLayout
import com.igexin.sdk.PushManager
import com.jcodecraeer.xrecyclerview.XRecyclerView

import java.io.File
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.fragment_sub_detail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * The activity is its own listener for app-bar offsets, clicks, pager pages and the three
 * presenter views, so every callback below reads and writes the same fields.
 */
class SubDetailActivityK : BaseActivity(), AppBarLayout.OnOffsetChangedListener,
    SubDetailViewK, View.OnClickListener,
    SubFollowViewK,HomeViewPagerNewsListView,ViewPager.OnPageChangeListener {

    /**
     * Returned by ActivityTitle; read from the "columnName" extra and may be null.
     */
    var theParentColumnName: String? = null
    /**
     * Last app-bar state set by onOffsetChanged; it starts as null, so the first offset callback
     * always assigns a state.
     */
    var state: CollapsingToolbarLayoutState? = null
    /**
     * Subscription column id from the "cid" extra; it goes into every page request, follow request
     * and share link, and it is also the header image's transition name.
     */
    var cid = ""
    var uid = ""
    /**
     * Paging cursor: "0" for the first page, then the fileID of the last article of the latest
     * non-empty page.
     */
    var lastFileID = "0"
    /**
     * Follow action sent by subColFollow: "1" while the column is not subscribed and "0" once it
     * is. It is set from the header data and flipped by each successful follow reply.
     */
    var type = "0"
    var logoUrl = ""
    /**
     * Guards the follow button. onClick clears it after sending a request, and the request's
     * success or fail callback sets it again, so taps in between do nothing.
     */
    var clickState = true
    /**
     * True while the follow button should show the "subscribe" style; onOffsetChanged restyles the
     * button from this flag on every callback past the halfway point.
     */
    var showAdd = true
    var columnFullName: String = ""
    /**
     * Read from the "click_from" extra; the value "service_h5" makes the header background load
     * without the RESOURCE disk-cache strategy.
     */
    var clickFrom = ""
    var column: Column? = null

    /**
     * Column handed to SubDetailAdapter when it is built. initTitleData copies the header fields
     * into this same instance on every reply, so the adapter sees the new values without getting a
     * new object.
     */
    var colBean = Column()
    //用户关注订阅内容
    var subFolBean = FolSubscribeBean()

    //订阅内容列表
    var subDetailBean = DetailSubscribeBean()
    var tabMeunSubBean = TabMeunSubscribeBean()
    //当前栏目
    var subDetailTitleBean = DetailSubscribeBean.SubcolumnBean()
    //关注数
    var subFolCount: Int = 0

    /**
     * Articles of the latest page only; replaced on each reply.
     */
    var dataList: ArrayList<HashMap<String, String>> = ArrayList()
    /**
     * Every loaded article in order. The adapter is built on this exact list, so it must be
     * cleared and appended in place and never reassigned, or the adapter would keep drawing the
     * old list.
     */
    var dataAllList: ArrayList<HashMap<String, String>> = ArrayList()
    //总容量
    var rowNumber = 0
    /**
     * Input for ReaderHelper.getColumnArticalsList. Its keys are written only when a reply has a
     * non-blank article list, so a blank list leaves the earlier values in place.
     */
    var map: HashMap<String, Any> = HashMap()
    //记录当前第几页
    var pageNum = 0
    var subFollowImlK: SubFollowPresenterIml? = null
    var subDetailImlK: SubDetailPresenterImlK? = null
    var serviceViewPagerNewListPresenterIml: ServiceViewPagerNewListPresenterIml? = null
    /**
     * The application cast to ThemeData. A themeGray of 1 selects grey styling, 0 selects the
     * parsed themeColor, and any other value falls back to the default color resources.
     */
    var themeData=ReaderApplication.applicationContext as ThemeData

    /**
     * Status-bar and tab-indicator color. initView resolves it only on Lollipop and later; on
     * older versions it stays 0.
     */
    internal var dialogColor: Int = 0
    var iconColor: Int = 0
    var drawable11: Drawable? = null
    var adapter: SubDetailAdapter? = null
    var isRefresh: Boolean = false
    //是否上滑加载
    var isLoadMore: Boolean = false
    var isAddNoData: Boolean = false

    var subTabMeunImlK: SubTabMeunPresenterImlK? = null

    /**
     * Holds the player while it sits in the full-screen container, so the return to portrait and
     * onDestroy can reach it.
     */
    var FullScreePlayer: AliyunVodPlayerView? = null

    /**
     * Tab titles for the pager, appended in the same order as the fragments and icon URLs, so
     * index i in each list describes the same page.
     */
    val titles=ArrayList<String>()
    val iconImagesList =ArrayList<String>()
    val iconSelectImagesList=ArrayList<String>()
    var pagerAdapter: NewsFragmentPagerAdapter2? = null

    /**
     *订阅列表的滚动高度
     */
    private var DY = -1

    /**
     * The "no data" header now attached to the list, kept so that a later non-empty page can
     * remove it.
     */
    private var noDataView: View? = null


    /**
     * Wires the click targets, picks the image placeholder and the theme colors, and shows the
     * logo passed in by the caller until the header data arrives. Because registration happens
     * here, any sticky event already posted to EventBus is delivered as soon as this line runs.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        sub_detail_abl.addOnOffsetChangedListener(this)
        sub_detail_back_lay.setOnClickListener(this)
        sub_detail_share_lay.setOnClickListener(this)
        sub_detail_title_top_back_lay.setOnClickListener(this)
        sub_detail_title_top_share_lay.setOnClickListener(this)
        sub_detail_title_dy_tv.setOnClickListener(this)
        sub_detail_title_top_add_lay.setOnClickListener(this)
        sub_detail_tb.setOnClickListener(this)
        // The cached placeholder file is used only when the theme names a placeholder image and
        // the file exists on disk; otherwise the bundled drawable is used.
        if (!StringUtils.isBlank(themeData.placeholderImg) && File(FileUtils.ImagePictures + "/bitmap_md11.png").exists()) {
            val bIcon = BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md11.png")
            drawable11 = BitmapDrawable(bIcon)
        } else {
            drawable11 = resources.getDrawable(R.drawable.ic_topic_discuss_image11)
        }
        if (themeData.themeGray==1){
            sub_detail_title_dy_rv.setRippleColor(resources.getColor(R.color.one_key_grey), 0)
        }else if (themeData.themeGray==0){
            sub_detail_title_dy_rv.setRippleColor(Color.parseColor(themeData.themeColor), 0)
        }else{
            sub_detail_title_dy_rv.setRippleColor(resources.getColor(R.color.theme_color), 0)
        }
        // The logo URL is loaded only when it is longer than four characters; a blank or shorter
        // value shows the placeholder instead.
        if (!StringUtils.isBlank(logoUrl) && logoUrl.length > 4) {
            if (mContext != null) {
                Glide.with(mContext).load(logoUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawable11).into(sub_detail_title_iv)
                if (themeData.themeGray==1){
                    ColorFilterUtils.setImageView2Gray(sub_detail_title_iv)
                }
            }
        } else {
            sub_detail_title_iv.setImageDrawable(drawable11)
        }
        Loger.d("initData", cid + columnFullName)
        // Naming the header image after the column id lets a shared-element transition from the
        // calling screen match it.
        ViewCompat.setTransitionName(sub_detail_title_iv, cid)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Same three-way theme choice as the ripple above, now stored in dialogColor for the
            // status bar and the tab indicator.
            if (themeData.themeGray==1){
                dialogColor = mContext.resources.getColor(R.color.one_key_grey)
            }else if (themeData.themeGray==0){
                dialogColor = Color.parseColor(themeData.themeColor)
            }else{
                dialogColor = mContext.resources.getColor(R.color.theme_color)
            }
            setStatusBar()

            // When the toolbar-icon color resource equals the default theme color, the icons
            // follow the resolved theme color, so a configured themeColor replaces the default;
            // the grey theme then forces white icons.
            if (resources.getColor(R.color.toolbar_icon_bg) == resources.getColor(R.color.theme_color)) {
                iconColor = dialogColor
            } else {
                iconColor = resources.getColor(R.color.toolbar_icon_bg)
            }

            if (themeData.themeGray==1){
                iconColor = resources.getColor(R.color.white)
            }

        }
        // A plain color background on the tab strip is replaced with white.
        if (main_slide_layout.background is ColorDrawable){
            var colorDrawable:Drawable = main_slide_layout.background
            var colorBg=(colorDrawable as ColorDrawable).color

            main_slide_layout.setBackgroundColor(resources.getColor(R.color.white))
        }
    }

    /**
     * The toolbar starts invisible and onOffsetChanged fades it in. The column presenter started
     * at the end replies through getServiceViewPagerColumns, which creates subDetailImlK; until
     * then subDetailImlK is null, and refresh or login reloads are skipped by the safe calls.
     */
    override fun initData() {
        sub_detail_tb.alpha = 0f

        val accountInfo: Account? = getAccountInfo()
        // Without an account, uid is the empty string, and requests go out with it.
        uid= if (accountInfo != null){
            accountInfo.getUid().toString() + ""
        }else{
            ""
        }

        //订阅关注presenter
        subFollowImlK = SubFollowPresenterIml(this)
        serviceViewPagerNewListPresenterIml = ServiceViewPagerNewListPresenterIml(mContext,cid,this)
        serviceViewPagerNewListPresenterIml?.initialized()
    }

    /**
     * The window flags are set before the base class inflates the layout: the status bar becomes
     * transparent and content is laid out behind it, so the collapsing header can reach the top
     * edge of the screen.
     */
    override fun setContentView(layoutResID: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            val view = window.decorView
            view.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        super.setContentView(layoutResID)
    }




    /**
     * A missing string extra becomes the text "null", because toString on a null String? gives
     * "null"; a null bundle throws at the !! below. The "column" extra must be a NewColumn, and it
     * is converted into a Column.
     */
    override fun getBundleExtras(extras: Bundle?) {
        cid = extras?.getString("cid").toString()
        columnFullName= extras?.getString("columnFullName").toString()
        logoUrl = extras?.getString("logourl").toString()
        if (extras!!.containsKey("click_from")){
            clickFrom = extras.getString("click_from").toString()
        }
        theParentColumnName =extras.getString("columnName")
        if (extras.containsKey("column")) {
            val serializableExtra = extras.getSerializable("column")
            column = ExchangeColumnBean.exchangeNewColumn(serializableExtra as NewColumn)
        }
    }

    /**
     * Reply from the subscription presenter for the first load, a refresh and a load-more alike.
     * An empty string or an unsuccessful reply leaves the page unchanged. The header is refreshed
     * first, when a subcolumn is present, because that step builds the adapter that initListData
     * then notifies.
     */
    override fun getSubDetailViewK(str: String) {
        if (str != ""){
            subDetailBean = DetailSubscribeBean.objectFromData(str)
            if (subDetailBean.isSuccess()){
                if (subDetailBean.getSubcolumn()!=null){
                    subDetailTitleBean = subDetailBean.getSubcolumn()
                    initTitleData()
                }
                initListData(str)
            }
        }
    }

    /**
     * Runs only when the reply text contains "subArticallist"; this check comes before
     * JSONObject.getString, which throws when the key is missing. A non-empty page is appended and
     * moves the cursor forward; an empty one shows the no-data header and stops load-more.
     */
    fun initListData(str: String) {
        //数据
        Loger.i(TAG_LOG,"viewpage:0")
        val inflater = LayoutInflater.from(this)
        // Inflated against the content view to get layout params but not attached; it is added
        // only when the page turns out empty.
        val view1 = inflater.inflate(R.layout.view_sub_error, findViewById(android.R.id.content) as ViewGroup, false)

        if (str.contains("subArticallist")){
            val subArticalLists = JSONObject(str).getString("subArticallist")
            if (!StringUtils.isBlank(subArticalLists)){
                map["version"] = "0"
                map["hasMore"] = true
                map["articles"] = subArticalLists
            }
            dataList.clear()
            dataList = if (StringUtils.isBlank(subArticalLists)) ArrayList() else ReaderHelper.getColumnArticalsList(map, 0)
            if (dataList.size > 0) {
                // pageNum counts non-empty pages: a refresh resets it to 0, the first page makes
                // it 1, each further page adds one, and the next request sends the new value.
                pageNum++
                if (isAddNoData) {
                    noDataView?.let { sub_detail_xrv.removeHeaderView(it) }
                    isAddNoData = false
                }
                if (isRefresh) {
                    dataAllList.clear()
                }
                dataAllList.addAll(dataList)
                Loger.e("-----------${dataList.size}","=========${dataList[dataList.size-1]["fileID"]}")
                // Cursor for the next request. For example, a page of 20 articles whose last
                // fileID is 8812 makes the next request send lastFileID "8812" and rowNumber "20".
                lastFileID = dataList[dataList.size-1]["fileID"].toString()
                rowNumber = dataList.size
                // Any playing list video is stopped before the redraw, since notifyDataSetChanged
                // rebinds the rows.
                adapter?.stopLastPlayer()
                // isLoadMore also means "a page has been shown". The first non-empty page sets it
                // and redraws the whole list; later pages also redraw it and end the load-more spinner.
                if (isLoadMore) {
                    adapter?.notifyDataSetChanged()
                    sub_detail_xrv.loadMoreComplete()
                } else {
                    isLoadMore = true
                    adapter?.notifyDataSetChanged()
                    sub_detail_xrv.setNoMore(false)
                }
            } else {
                // Empty page: a refresh still clears the old articles, so the list goes blank
                // before the no-data header appears.
                if (isRefresh) {
                    dataAllList.clear()
                }
                if (isLoadMore) {
                    // If a page was already shown, the list is told there is nothing more, which
                    // ends the load-more footer.
                    sub_detail_xrv.setNoMore(true)
                }
                val view_sub_error_tv = view1.findViewById(R.id.view_sub_error_tv) as TextView
                val view_sub_error_iv = view1.findViewById(R.id.view_sub_error_iv) as ImageView
                view_sub_error_tv.text = resources.getString(R.string.sub_detail_no_data2)
                if (themeData.themeGray==1){
                    //设置灰度处理
                    val matrix = ColorMatrix()
                    matrix.setSaturation(0f)
                    val filter = ColorMatrixColorFilter(matrix)
                    view_sub_error_iv.setColorFilter(filter)
                }
                // The header is added only when the list has no header yet, so repeated empty
                // replies do not stack copies.
                if (sub_detail_xrv.headersCount == 0){
                    sub_detail_xrv.addHeaderView(view1)
                    noDataView = view1
                    isAddNoData = true
                }
                // If a page had already been shown, the header just added is taken off again, so
                // the no-data view appears only when nothing has loaded since the last reset.
                if (isLoadMore) {
                    sub_detail_xrv.removeHeaderView(view1)
                }
                // Clearing isLoadMore makes onLoadMore do nothing until a later reply brings a
                // non-empty page.
                isLoadMore = false
                sub_detail_xrv.setPullRefreshEnabled(true)

            }

            // Only a refresh starts the pull spinner, so only a refresh ends it here; isRefresh
            // then drops so the next page appends instead of replacing.
            if (isRefresh) {
                sub_detail_xrv.refreshComplete()
            }
            isRefresh = false
        }
    }

    /**
     * Binds the header from subDetailTitleBean, sets the follow button, copies the column data
     * into colBean, and on the first call builds the adapter and the list callbacks. It runs on
     * every successful reply that has a subcolumn, so the setup that must happen once is guarded
     * by isFirstInit.
     */
    fun initTitleData() {
        sub_detail_title_top_tv.text = subDetailTitleBean.getColumnName()
        // Background image: the grey theme adds a grey filter, and a "service_h5" launch loads
        // without the RESOURCE disk-cache strategy.
        if (themeData.themeGray==1){
            if (clickFrom == "service_h5") {
                if (mContext != null) {
                    Glide.with(mContext).load(subDetailTitleBean.getImgBigUrl()).placeholder(resources.getDrawable(R.drawable.icon_sub_bg)).into(sub_detail_title_siv)
                }
                ColorFilterUtils.setImageView2Gray(sub_detail_title_siv)
            } else {
                if (mContext != null) {
                    Glide.with(mContext).load(subDetailTitleBean.getImgBigUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(resources.getDrawable(R.drawable.icon_sub_bg)).into(sub_detail_title_siv)
                    ColorFilterUtils.setImageView2Gray(sub_detail_title_siv)
                }
            }
        }else{
            // In this branch Glide is bound to the application context, so these loads follow the
            // app's lifecycle instead of this activity's.
            if (clickFrom == "service_h5") {
                if (mContext != null) {
                    Glide.with(applicationContext).load(subDetailTitleBean.getImgBigUrl()).placeholder(resources.getDrawable(R.drawable.icon_sub_bg)).into(sub_detail_title_siv)
                }
            } else {
                if (mContext != null) {
                    Glide.with(applicationContext).load(subDetailTitleBean.getImgBigUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(resources.getDrawable(R.drawable.icon_sub_bg)).into(sub_detail_title_siv)
                }
            }
        }

        // The column icon follows the same rule as the logo in initView: a URL longer than four
        // characters is loaded, otherwise the placeholder is shown.
        if (!StringUtils.isBlank(subDetailTitleBean.getImgUrl()) && (subDetailTitleBean.getImgUrl()).length > 4) {
            if (themeData.themeGray==1){
                if (mContext != null) {
                    Glide.with(mContext).load(subDetailTitleBean.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawable11).into(sub_detail_title_iv)
                    ColorFilterUtils.setImageView2Gray(sub_detail_title_iv)
                }
            }else{
                if (mContext != null) {
                    Glide.with(mContext).load(subDetailTitleBean.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawable11).into(sub_detail_title_iv)
                }
            }
        } else {
            sub_detail_title_iv.setImageDrawable(drawable11)
        }

        sub_detail_title_name_tv.text = subDetailTitleBean.getColumnName()
        subFolCount = subDetailTitleBean.getColSubCount()
        // Counts of 10000 and up are shown in units of ten thousand with one decimal, rounded half
        // up. For example, 12345 gives 1.2345, which shows as "1.2万" plus the sub_dy text, while
        // 9999 shows as "9999" plus the same text.
        if (subFolCount >= 10000) {
            sub_detail_title_per_tv.text = BigDecimal(subFolCount.toDouble() * 0.0001).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "万" + resources.getString(R.string.sub_dy)
        } else {
            sub_detail_title_per_tv.text = subFolCount.toString() + resources.getString(R.string.sub_dy)
        }

        if (themeData.themeGray==1){
            sub_detail_title_per_tv.setTextColor(resources.getColor(R.color.one_key_grey))
        }else{
            sub_detail_title_per_tv.setTextColor(Color.parseColor(themeData.themeColor))
        }
        sub_detail_title_con_tv.text = subDetailTitleBean.getDescription()

        // A subscribed column sets type "0", hides the top add button and uses the "subscribed"
        // drawable; otherwise it sets type "1" and draws a filled rounded rectangle in the grey or
        // theme color.
        type = if (subDetailTitleBean.isIsSubscribed) "0" else "1"
        if (type == "0") {
            showAdd = false
            sub_detail_title_top_add_lay.visibility = View.GONE
            sub_detail_title_dy_tv.text = resources.getString(R.string.sub_ydy)
            sub_detail_title_dy_tv.setBackgroundDrawable(resources.getDrawable(R.drawable.sub_rec_ygz_bg))
        } else {
            showAdd = true
            sub_detail_title_top_add_lay.visibility = View.VISIBLE
            sub_detail_title_dy_tv.text = resources.getString(R.string.sub_dy)
            // The stroke is 1 px and the corner radius 4 px; both are pixel values, not dp.
            val MyGrad = GradientDrawable()
            if (themeData.themeGray==1){
                MyGrad.setStroke(1,  resources.getColor(R.color.one_key_grey))
               MyGrad.setColor(resources.getColor(R.color.one_key_grey))
            }else{
                MyGrad.setStroke(1, Color.parseColor(themeData.themeColor))
                MyGrad.setColor(Color.parseColor(themeData.themeColor))
            }
            MyGrad.cornerRadius = 4f
            sub_detail_title_dy_tv.setBackgroundDrawable(MyGrad)
        }
        // These fields are written into the existing colBean, which the adapter already holds.
        colBean.columnName = subDetailTitleBean.getColumnName()
        colBean.setColumnImgUrl(subDetailTitleBean.getImgUrl())

        colBean.columnStyle = subDetailTitleBean.getColumnStyle()
        colBean.showColRead = subDetailTitleBean.showColRead
        colBean.showColPubTime = subDetailTitleBean.showColPubTime

        colBean.setColumnType(subDetailTitleBean.getChannelType())
        colBean.setDescription(subDetailTitleBean.getDescription())
        colBean.setFullNodeName(subDetailTitleBean.getFullColumn())
        colBean.setLinkUrl(subDetailTitleBean.getLinkUrl())
        colBean.setColumnId(subDetailTitleBean.getColumnID())
        colBean.setKeyword(subDetailTitleBean.getKeyword())
        colBean.setTopCount(subDetailTitleBean.getTopCount())

        // The adapter, the layout manager and the scroll listener are created only on the first
        // call; later replies reuse them, so listeners do not pile up. The loading listener is set
        // again on each call, which replaces the previous one.
        val isFirstInit = adapter == null
        if (adapter==null){
            adapter = SubDetailAdapter(mContext, dataAllList, 0,colBean,logoUrl)
            sub_detail_xrv.setAdapter(adapter)
        }
        sub_detail_xrv.setCurrentColumnID(colBean.getColumnId().toString())
        sub_detail_xrv.setRefreshProgressStyle(22)
        sub_detail_xrv.setLoadingMoreProgressStyle(22)
        if (isFirstInit) sub_detail_xrv.setLayoutManager(LinearLayoutManager(mContext))
        sub_detail_xrv.setNestedScrollingEnabled(true)
        // onRefresh resets every cursor to the first page and marks the reply as a refresh.
        // onLoadMore asks for the next page only while isLoadMore is true, which initListData
        // keeps only while pages keep arriving.
        sub_detail_xrv.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                isRefresh = true
                  isLoadMore = false
                pageNum = 0
                lastFileID = 0.toString()
                rowNumber = 0
                subDetailImlK?.getSubDetailData(
                    cid,
                    uid,
                    "" + pageNum,
                    lastFileID,
                    "" + rowNumber,
                    ""
                )
            }

            override fun onLoadMore() {
                if (isLoadMore) {
                    isRefresh = false
                    isLoadMore = true
                    subDetailImlK?.getSubDetailData(
                        cid,
                        uid,
                        "" + pageNum,
                        lastFileID,
                        "" + rowNumber,
                        ""
                    )
                }
            }
        })
        // Redraws the list so it picks up the values just copied into colBean.
        adapter?.notifyDataSetChanged()
        //监听滑动，停止不可见的视频
        val manager = sub_detail_xrv.layoutManager as LinearLayoutManager
        // While a list video plays, the listener stops it once its row scrolls out of view and
        // records the last scroll step for onOffsetChanged.
        if (isFirstInit) sub_detail_xrv.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //向上滑动
                if (adapter!=null && adapter!!.aliPlayer != null) {
                    if (adapter!!.aliPlayer.isPlaying) {

                        // Scrolling up (dy > 0): the video stops when the first visible position
                        // minus one is past the playing index. For example, with curPlayingIndex
                        // 4, a first visible position of 6 gives 5 > 4 and stops it, while 5 gives
                        // 4 > 4 and keeps it playing.
                        if (dy > 0) {

                            if (manager.findFirstVisibleItemPosition()-1 > adapter!!.curPlayingIndex){
                                adapter!!.stopLastPlayer()
                                Loger.e("test55","上滑，播放的视频index不可见，关闭${adapter!!.curPlayingIndex}")
                            }
                            Loger.e("test55","上滑 findFirstVisibleItemPosition："+manager.findFirstVisibleItemPosition())
                        }else {//向下滑动

                            // A value of -1 means no row is visible, so the check is skipped.
                            // Scrolling down, the video stops when the last visible row is at or
                            // above the playing row, or when fewer than the first three rows are
                            // visible.
                            if (manager.findLastVisibleItemPosition() != -1) {
                                if (manager.findLastVisibleItemPosition() <= adapter!!.curPlayingIndex || manager.findLastVisibleItemPosition()<3 ){
                                    adapter!!.stopLastPlayer()
                                    Loger.e("test55","下滑，播放的视频index不可见，关闭${adapter!!.curPlayingIndex}")
                                }
                            }

                            Loger.e("test55","下滑 findLastVisibleItemPosition："+ manager.findLastVisibleItemPosition()+ "  curPlayingIndex:"+adapter!!.curPlayingIndex)
                        }
                        // The scroll step is recorded only while a video plays.
                        setDY(dy)
                    }
                }
            }
        })

    }

    /**
     * DY starts at -1, so the app-bar checks in onOffsetChanged, which need a value of 0 or less,
     * pass before any scroll has been recorded.
     */
    fun setDY(dy: Int) {
        DY = dy
    }

    fun getDY():Int {
        return DY
    }
    /**
     * The offset is 0 when the app bar is fully expanded and falls to -totalScrollRange when it is
     * fully collapsed. This callback stops a video near the top of the list, cross-fades the
     * header and the toolbar past the halfway point, and tracks the collapse state.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // If the last recorded scroll step was not upward and one of the first four positions is
        // the first visible one, a playing video is stopped.
        if (getDY() <= 0 && sub_detail_xrv != null && sub_detail_xrv.layoutManager != null) {
            val firVisiItemPosition = (sub_detail_xrv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            if (firVisiItemPosition <= 3) {
                if (adapter != null && adapter!!.aliPlayer != null && adapter!!.aliPlayer.isPlaying) {
                     adapter!!.stopLastPlayer()
                    Loger.e("test55","onOffsetChanged 下滑，播放的视频index不可见，关闭${adapter!!.curPlayingIndex}")
                }
            }
        }
        // Example: with a totalScrollRange of 600, half is 300. An offset of -450 gives
        // (450-300)/300 = 0.5, so both the header and the toolbar sit at 0.5 alpha, and an offset
        // of -600 gives 1.0. Below halfway the value would be negative, so the block below is
        // skipped.
        val percentage = (Math.abs(verticalOffset) - appBarLayout.totalScrollRange / 2) * 1f / (appBarLayout.totalScrollRange / 2)
        if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange / 2) {
            sub_detail_home_lay.alpha = 1 - percentage
            sub_detail_tb.visibility = View.VISIBLE
            sub_detail_tb.alpha = percentage
            // Past halfway the follow button is restyled from showAdd on every callback, so it
            // matches the latest follow result.
            if (!showAdd) {
                if (getDY() <= 0 && sub_detail_xrv != null && sub_detail_xrv.layoutManager != null) {
                    val firVisiItemPosition = (sub_detail_xrv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    if (firVisiItemPosition <= 3) {
                        if (adapter != null && adapter!!.aliPlayer != null && adapter!!.aliPlayer.isPlaying) {
                            adapter!!.stopLastPlayer()
                            Loger.e("test55","onOffsetChanged 下滑，播放的视频index不可见，关闭${adapter!!.curPlayingIndex}")
                        }
                    }
                }
                sub_detail_title_top_add_lay.visibility = View.GONE
                sub_detail_title_dy_tv.text = resources.getString(R.string.sub_ydy)
                sub_detail_title_dy_tv.setBackgroundDrawable(resources.getDrawable(R.drawable.sub_rec_ygz_bg))

            } else {
                sub_detail_title_top_add_lay.visibility = View.VISIBLE
                sub_detail_title_dy_tv.text = resources.getString(R.string.sub_dy)
                val MyGrad = GradientDrawable()

                if (themeData.themeGray==1){
                    MyGrad.setStroke(1,  resources.getColor(R.color.one_key_grey))
                    MyGrad.setColor(resources.getColor(R.color.one_key_grey))
                }else{
                    MyGrad.setStroke(1, Color.parseColor(themeData.themeColor))
                    MyGrad.setColor(Color.parseColor(themeData.themeColor))
                }

                MyGrad.cornerRadius = 4f
                sub_detail_title_dy_tv.setBackgroundDrawable(MyGrad)
            }
        }
        // The state is written only when it changes. Reaching EXPANDED at offset 0 resets the
        // header to opaque and the toolbar to invisible.
        if (verticalOffset == 0) {
            if (state !== CollapsingToolbarLayoutState.EXPANDED) {
                state = CollapsingToolbarLayoutState.EXPANDED
                sub_detail_home_lay.alpha = 1f
                sub_detail_tb.alpha = 0f
            }
        } else if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange / 2 - DisplayUtil.dip2px(mContext, 20f)) {

            // COLLAPSED is reached 20 dp before the halfway point. For example, with a range of
            // 600 and a 3.0 display density, 20 dp is 60 px, so the threshold is 240.
            if (state !== CollapsingToolbarLayoutState.COLLAPSED) {
                state = CollapsingToolbarLayoutState.COLLAPSED
            }
        } else {
            // Moving from COLLAPSED back to INTERNEDIATE restores the header alpha, since the fade
            // block does not run below halfway.
            if (state !== CollapsingToolbarLayoutState.INTERNEDIATE) {
                if (state === CollapsingToolbarLayoutState.COLLAPSED) {
                    sub_detail_home_lay.alpha = 1f
                }
                state = CollapsingToolbarLayoutState.INTERNEDIATE
            }
        }
    }

    /**
     * 关注或者订阅栏目
     */
    override fun subColFollow() {
        // The account is read again, so a login made after initData is used for this request.
        val accountInfo: Account? = getAccountInfo()
        uid= if (accountInfo != null){
            accountInfo.getUid().toString() + ""
        }else{
            ""
        }
        if (subFollowImlK != null) {
            // Sends uid, cid, the current type action and the push client id; the reply comes back
            // on the callbacks below.
            subFollowImlK?.subColFollow(uid, cid, type, PushManager.getInstance().getClientid(ReaderApplication.getInstace().applicationContext),object : CallBackListener<String>{

                override fun onStart() {

                }

                override fun onSuccess(result: String?) {
                    if (result != null && result != ""){
                        subFolBean = FolSubscribeBean.objectFromData(result)
                        if (subFolBean != null) {
                            // Only the first entry of getCids is handled, because the loop always
                            // breaks after one pass; if that entry failed, the button and the
                            // count stay as they were.
                            for (bean in subFolBean.getCids()) {
                                if (bean.isSuccess) {
                                    // A reply of type "1" means the column is now subscribed: type
                                    // becomes "0" and the count rises by one. Any other reply type
                                    // means the subscription ended: type becomes "1" and the count
                                    // drops by one.
                                    if (subFolBean.getType() == "1") {
                                        //刷新列表
                                        type = "0"
                                        showAdd = false
                                        sub_detail_title_dy_tv.text = resources.getString(R.string.sub_ydy)
                                        sub_detail_title_dy_tv.setBackgroundDrawable(resources.getDrawable(R.drawable.sub_rec_ygz_bg))
                                        subFolCount++
                                        if (subFolCount >= 10000) {
                                            sub_detail_title_per_tv.text = BigDecimal(subFolCount.toDouble() * 0.0001).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "万" + resources.getString(R.string.sub_dy)
                                        } else {
                                            sub_detail_title_per_tv.text = subFolCount.toString() + resources.getString(R.string.sub_dy)
                                        }
                                        // Sticky events stay in the bus, so subscribers that
                                        // register later still receive the latest follow change
                                        // for this cid.
                                        EventBus.getDefault().postSticky(MessageEvent.SubRecAddMessEvent(true, bean.getCid().toString()))
                                    } else {
                                        //刷新列表
                                        type = "1"
                                        showAdd = true
                                        sub_detail_title_dy_tv.text = resources.getString(R.string.sub_dy)
                                        val MyGrad = GradientDrawable()

                                        if (themeData.themeGray==1){
                                            MyGrad.setStroke(1,  resources.getColor(R.color.one_key_grey))
                                            MyGrad.setColor(resources.getColor(R.color.one_key_grey))
                                        }else{
                                            MyGrad.setStroke(1, Color.parseColor(themeData.themeColor))
                                            MyGrad.setColor(Color.parseColor(themeData.themeColor))
                                        }

                                        MyGrad.cornerRadius = 4f
                                        sub_detail_title_dy_tv.setBackgroundDrawable(MyGrad)
                                        subFolCount--
                                        if (subFolCount >= 10000) {
                                            sub_detail_title_per_tv.text = BigDecimal(subFolCount.toDouble() * 0.0001).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "万" + resources.getString(R.string.sub_dy)
                                        } else {
                                            sub_detail_title_per_tv.text = subFolCount.toString() + resources.getString(R.string.sub_dy)
                                        }
                                        EventBus.getDefault().postSticky(MessageEvent.SubRecAddMessEvent(false, bean.getCid().toString()))
                                    }
                                    ToastUtils.showShort(applicationContext, "" + bean.getMsg())
                                    // Tells other lists to refresh, carrying the cid and the
                                    // reply's type.
                                    EventBus.getDefault().postSticky(MessageEvent.FreshListME(true, bean.getCid(), subFolBean.getType()))
                                }
                                break
                            }
                        }
                        // This event is posted for any non-empty reply, whether or not the first
                        // entry succeeded.
                        EventBus.getDefault().postSticky(MessageEvent.SubRecStateMessEvent(true))

                    }
                    // The follow button reopens here once a result arrives; onFail also
                    // reopens it.
                    clickState = true
                }

                override fun onFail(result: String) {
                    clickState = true
                    ToastUtils.showShort(applicationContext, resources.getString(R.string.sub_dy_fail))
                }
            })

        }
    }

    /**
     * Handles the back buttons, the share buttons, the follow buttons and a tap on the toolbar;
     * the first three ignore fast repeated taps.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.sub_detail_back_lay, R.id.sub_detail_title_top_back_lay -> {
                if (ViewUtil.isFastDoubleClick()){return}
                onBackPressed()
            }
            R.id.sub_detail_share_lay ,R.id.sub_detail_title_top_share_lay-> {
                if (ViewUtil.isFastDoubleClick()){return}
                // The share link is the header URL plus "/subDetail?subID=", then cid, an
                // underscore and the post_sid string.
                val url = HeaderUrlUtils.getInstance().headerUrl + "/subDetail?subID=${cid}_${(resources.getString(R.string.post_sid))}"
                var logoUrl = ""
                if (subDetailTitleBean.getImgUrl()!=null&&subDetailTitleBean.getImgUrl()!=""){
                    logoUrl =  subDetailTitleBean.getImgUrl()
                }
                var description = ""
                if (subDetailTitleBean!=null&& subDetailTitleBean.getDescription()!=null){
                    description =  subDetailTitleBean.getDescription()
                }
                var shareTitle = ""
                if (subDetailTitleBean!=null&&subDetailTitleBean.getColumnName()!=null){
                    shareTitle = resources.getString(R.string.sub_rec_left) + subDetailTitleBean.getColumnName() + resources.getString(R.string.sub_rec_right)
                }
                // Sharing happens only with a non-blank title and URL, and the title is blank when
                // the column has no name.
                if (!StringUtils.isBlank(shareTitle) && !StringUtils.isBlank(url)) {
                    ShareAndBusnessUtils.getInstance(mContext).setBusnessParames(columnFullName, cid.toString() + "", "0", "3")
                    ShareAndBusnessUtils.getInstance(mContext).showShare(description, shareTitle, logoUrl, logoUrl, url, null)
                }
            }
            // A logged-in user sends a follow request unless one is already waiting. A logged-out
            // user is sent to the login screen through this activity's own intent with its class
            // changed, so the launch extras travel along.
            R.id.sub_detail_title_dy_tv, R.id.sub_detail_title_top_add_lay->{
                if (readApp.isLogins){
                    if (ViewUtil.isFastDoubleClick()){return}
                    if (clickState){
                        subColFollow()
                        clickState = false
                    }
                }else{
                    intent.setClass(this, NewLoginActivity::class.java)
                    startActivity(intent)
                    ToastUtils.showShort(applicationContext,resources.getString(R.string.please_login))
                }
            }
            // A tap on the toolbar scrolls the list to the top and expands the app bar with
            // animation.
            R.id.sub_detail_tb->{
                //滚动到顶部
                sub_detail_xrv.smoothScrollToPosition(0)
                sub_detail_abl.setExpanded(true,true)
            }
        }
    }

    /**
     * In landscape, back rotates the screen to portrait and is consumed, keeping the page open; in
     * portrait it calls onBackPressed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                return true
            }
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
    /**
     * Unregisters from EventBus, pauses Glide requests when the activity is finishing (on API 17
     * and up, only if it is not already destroyed), and releases the full-screen player.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1){
            if (this.isFinishing&&!this.isDestroyed){
                Glide.with(mContext).pauseRequests()
            }
        }else if (this.isFinishing){
            Glide.with(mContext).pauseRequests()
        }
         if (FullScreePlayer != null) {
             FullScreePlayer?.onDestroy()
             FullScreePlayer = null
         }
    }


    /**
     * 获取系统弹框登录广播
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun subDetailLogin(event: MessageEvent.LoginInfoMessageEvent) {
        // The sticky login event first runs subColFollow, which refreshes uid; the reload below
        // then uses that uid. Page 0 is requested as a refresh, so the reply replaces the list.
        subColFollow()
         pageNum = 0
         lastFileID = 0.toString()
         rowNumber = 0
        isRefresh = true
        subDetailImlK?.getSubDetailData(cid, uid, "" + pageNum, lastFileID, "" + rowNumber,"")
    }

    override fun showLoading() {
        // While loading, the tab container is hidden and the spinner takes the grey or theme
        // color.
        fl_news_nice_tab_contaner.visibility = View.GONE
        avloadingprogressbar.visibility = View.VISIBLE
        if (themeData.themeGray==1){
            avloadingprogressbar.setIndicatorColor(resources.getColor(R.color.one_key_grey))
        }else{
            avloadingprogressbar.setIndicatorColor(Color.parseColor(themeData.themeColor))
        }
    }

    override fun hideLoading() {
        fl_news_nice_tab_contaner.visibility = View.VISIBLE
        avloadingprogressbar.visibility = View.GONE
    }

    override fun showException(msg: String?) {
        
    }

    override fun showError(msg: String?) {
        
    }

    override fun showNetError() {
        
    }

    /**
     * 栏目成功
     */
    override fun getServiceViewPagerColumns(
        parentColumn: NewColumn,
        columns: ArrayList<NewColumn>
    ) {
        // Success callback of the column presenter; every layout choice happens in
        // initServiceViewPagerNewsListFragments.
        initServiceViewPagerNewsListFragments(columns)
    }

    /**
     * Keeps columns that have one of the five listed styles and an isHide of 0. The count then
     * picks the layout: zero shows only the article list, one shows the pager without a tab strip,
     * and two or more show the pager with a tab strip. In every case it then creates the
     * subscription presenter and requests the first page.
     */
    private fun initServiceViewPagerNewsListFragments(columns: ArrayList<NewColumn>) {
        val columnList =  ArrayList<NewColumn>()

        if (columns.size > 0) {
            for (i in columns.indices) {
                val newColumn = columns[i]
                when(newColumn.columnStyle){
                    "推荐","新闻","生活","直播","话题详情" ->{
                        if (newColumn.isHide==0){
                            columnList.add(newColumn)
                        }
                    }
                }

            }
        }
        val fragments =  ArrayList<Fragment>()
        Loger.i(TAG_LOG,"viewpage:1")
        if (columnList.size == 0) {
            sub_detail_xrv.visibility = View.VISIBLE
            vp_service_news.visibility = View.GONE
            sub_detail_ctl_tab.visibility = View.GONE
        }
        else if (columnList.size == 1) {
            sub_detail_xrv.visibility = View.GONE
            vp_service_news.visibility = View.VISIBLE
            sub_detail_ctl_tab.visibility = View.GONE
            if (columnList.size>0){
                // At most the first five columns are used: more than five gives indices 0 to 4,
                // and three gives 0 to 2.
                var mColumnNums = if (columnList.size > 5)5-1 else columnList.size-1
                if(mColumnNums>=0){
                for (i in 0..mColumnNums){
                    val column = columnList[i]
                    if (column.columnStyle.equals("新闻",true)&&column.isHide==0) {
                        iconImagesList.add(column.imgUrl)
                        // Titles longer than four characters are cut to their first four.
                        if (column.columnName.length>4){
                            var subStr=column.columnName.substring(0,4)
                            titles.add(subStr)
                        }else{
                            titles.add(column.columnName)
                        }
                        val fragmentItem = NewsColumnRvListFragment()
                        val argument = Bundle()
                        argument.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(column))
                        argument.putInt("TopCount", 0)
                        fragmentItem.arguments = argument
                        fragments.add(fragmentItem)
                    }
                    else if (column.columnStyle.equals("直播",true)||column.columnStyle.equals("推荐",true)||column.columnStyle.equals("生活",true)&&column.isHide==0) {
                        iconImagesList.add(column.imgUrl)
                        if (column.columnName.length>4){
                            var subStr=column.columnName.substring(0,4)
                            titles.add(subStr)
                        }else{
                            titles.add(column.columnName)
                        }
                        val fragmentItem = NewsColumnRvListFragment()
                        val argument = Bundle()
                        argument.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(column))
                        argument.putInt("TopCount", 0)
                        fragmentItem.arguments = argument
                        fragments.add(fragmentItem)
                    }else if (column.columnStyle.equals("话题详情",true)&&column.isHide==0){
                        iconImagesList.add(column.imgUrl)
                        if (column.columnName.length>4){
                            var subStr=column.columnName.substring(0,4)
                            titles.add(subStr)
                        }else{
                            titles.add(column.columnName)
                        }
                        // Columns of the topic-detail style get a TopicPlusColumnDetailRvFragment,
                        // which is given no TopCount argument.
                        val fragmentItem = TopicPlusColumnDetailRvFragment()
                        val argument = Bundle()
                        argument.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(column))
                        fragmentItem.arguments = argument
                        fragments.add(fragmentItem)
                    }
                }
            }
            }
        }
        else {
            sub_detail_xrv.visibility = View.GONE
            vp_service_news.visibility = View.VISIBLE
            sub_detail_ctl_tab.visibility = View.VISIBLE
            if (columnList.size>0){
                var mColumnNums = if (columnList.size > 5)5-1 else columnList.size-1
                if(mColumnNums>=0){
                    for (i in 0..mColumnNums){
                        val column = columnList[i]
                        if (column.columnStyle.equals("新闻",true)&&column.isHide==0) {
                        iconImagesList.add(column.imgUrl)
                            if (column.columnName.length>4){
                                var subStr=column.columnName.substring(0,4)
                                titles.add(subStr)
                            }else{
                                titles.add(column.columnName)
                            }
                        val fragmentItem = NewsColumnRvListFragment()
                        val argument = Bundle()
                        argument.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(column))
                        argument.putInt("TopCount", 0)
                            // Only in the multi-column case is logoUrl passed to a news fragment.
                            argument.putString("logoUrl",logoUrl)
                        fragmentItem.arguments = argument
                        fragments.add(fragmentItem)
                        }else if (column.columnStyle.equals("直播",true)||column.columnStyle.equals("推荐",true)||column.columnStyle.equals("生活",true)&&column.isHide==0){
                            iconImagesList.add(column.imgUrl)
                            if (column.columnName.length>4){
                                var subStr=column.columnName.substring(0,4)
                                titles.add(subStr)
                            }else{
                                titles.add(column.columnName)
                            }
                            val fragmentItem = NewsColumnRvListFragment()
                            val argument = Bundle()
                            argument.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(column))
                            argument.putInt("TopCount", 0)
                            fragmentItem.arguments = argument
                            fragments.add(fragmentItem)
                        } else if (column.columnStyle.equals("话题详情",true)&&column.isHide==0){
                            iconImagesList.add(column.imgUrl)
                            if (column.columnName.length>4){
                                var subStr=column.columnName.substring(0,4)
                                titles.add(subStr)
                            }else{
                                titles.add(column.columnName)
                            }
                            val fragmentItem = TopicPlusColumnDetailRvFragment()
                            val argument = Bundle()
                            argument.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(column))
                            fragmentItem.arguments = argument
                            fragments.add(fragmentItem)
                        }
                    }
                }
            }
        }
        // The subscription presenter is created here rather than in initData, so the first page
        // request waits for the column reply.
        subDetailImlK = SubDetailPresenterImlK(this)
        subDetailImlK?.getSubDetailData(cid, uid, "" + pageNum, lastFileID, "" + rowNumber,"")
        // The pager is wired whenever the unfiltered column list is non-empty.
        if (columns.size>0){
            pagerAdapter = NewsFragmentPagerAdapter2(supportFragmentManager, fragments, titles,iconImagesList,iconSelectImagesList)
            vp_service_news.adapter = pagerAdapter
            vp_service_news.addOnPageChangeListener(this)
            // Two pages on each side of the current one are kept alive.
            vp_service_news.offscreenPageLimit=2
            var isSubColumnIconColor = resources.getString(R.string.isSubColumnIconColor)
            // Under the grey theme a value of "0" is changed to "2" before it is passed to the tab
            // strip.
            if (themeData.themeGray==1&&isSubColumnIconColor.equals("0")){
                isSubColumnIconColor="2"
            }
            main_slide_layout.setIndicatorStyle(0)
            main_slide_layout.setIndicatorWidth(20f)
            main_slide_layout.setIndicatorHeight(2f)
            main_slide_layout.setIndicatorColor(dialogColor)
            val paint = Paint()
            var strTextWidth=0f
            for(i in 0..titles.size-1){
                paint.setTextSize(resources.getDimension(R.dimen.toolbar_home_news_colomn_text_size))
                strTextWidth+=paint.measureText(titles.get(i)).toFloat()
            }
            // Spare width is split evenly on both sides of each tab. For example, a 1080 px screen
            // with four titles measuring 400 px in total gives (1080-400)/8 = 85 px per side,
            // which is then converted to dp.
            var tabPadding = (resources.displayMetrics.widthPixels - strTextWidth)/(titles.size*2)
            Loger.d("zzz","每个tab平均值："+DisplayUtil.px2dip(mContext,tabPadding)+"字符串的总宽度:"+strTextWidth)
            main_slide_layout.setTabPadding(DisplayUtil.px2dip(mContext,tabPadding))
            main_slide_layout.setViewPager(vp_service_news,0,iconImagesList,iconSelectImagesList,isSubColumnIconColor)
        }
    }

    override fun rightMoveEvent() {
       
    }

    override fun leftMoveEvent() {
       
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotation is handled in code: landscape moves the list player to full screen and portrait
        // puts it back.
        updateConfiguration(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
    }
    /**
     * Acts only when the adapter has a player. Landscape detaches the player, stores it in
     * FullScreePlayer, places it in video_layout2 and sets the full-screen flag. Portrait empties
     * the container, hands the player back through check2PortaitWindow, switches to small mode and
     * restores the system buttons.
     */
    private fun updateConfiguration(isPortait: Boolean) {
        if (adapter != null){
            if (adapter!!.getAliPlayer() != null) {
                if (isPortait) {
                    if (video_layout2.childCount > 0) {
                        video_layout2.removeAllViews()
                        adapter!!.check2PortaitWindow(FullScreePlayer)
                    }
                    video_layout2?.visibility = View.GONE
                    adapter!!.getAliPlayer().setScreenMode(AliyunScreenMode.Small)
                    adapter!!.getAliPlayer().getmControlView().setScreenModeStatus(AliyunScreenMode.Small)
                    StatusBarUtil.showVirtualButtons(getWindow().decorView)
                    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                } else {
                    val player = adapter!!.getAliPlayer()
                    (player.parent as ViewGroup).removeAllViews()
                    FullScreePlayer = player
                    video_layout2.removeAllViews()
                    video_layout2.addView(player)
                    video_layout2?.visibility = View.VISIBLE
                    adapter!!.getAliPlayer().setScreenMode(AliyunScreenMode.Full)
                    adapter!!.getAliPlayer().getmControlView().setScreenModeStatus(AliyunScreenMode.Full)
                    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
                }
                adapter!!.getAliPlayer().updateBackBtn()
                // Gestures are turned on only in full-screen landscape.
                adapter!!.getAliPlayer().setOpenGesture(!isPortait)
            }
        }
    }

    override fun ActivityTitle(): String? {
        return theParentColumnName
    }

    override fun ActivityIsBackUp(): Boolean {
        return true
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_sub_detail
    }

    override fun isHideNavigation(): Boolean {
        return false
    }

    override fun onPageScrollStateChanged(state: Int) {
        
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        
    }

    override fun onPageSelected(position: Int) {
        
    }


    /**
     * Values that onOffsetChanged assigns; INTERNEDIATE covers offsets between 0 and the collapse
     * threshold.
     */
    enum class CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }

}
