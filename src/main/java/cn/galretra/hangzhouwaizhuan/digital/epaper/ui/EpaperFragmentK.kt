/*
 * Builds an e-paper screen that shows either a page-layout view or a list view of one newspaper
 * issue, with a header that holds two switch tabs, a menu or back button and a history button.
 * Launch flags from getBundleExtras decide the mode. In pager mode (whereCome 0 and
 * isBottomEpaperVerticalLoad "1") both child fragments sit in a two-page ViewPager. Otherwise
 * swichView swaps them inside ll_container. initViewsAndEvents works out every color from
 * ThemeData and color resources, then calls refreshView, which creates the presenter and asks it
 * to load. The presenter answers through setView. An issue picked in HistoryEpaperActivity returns
 * through onActivityResult into curLayoutIdAndDate and triggers a reload.
 */
package cn.galretra.hangzhouwaizhuan.digital.epaper.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.widget.EdgeEffectCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager

import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.ThemeData
import cn.galretra.hangzhouwaizhuan.base.BaseFragment
import cn.galretra.hangzhouwaizhuan.digital.epaper.p.EpaperPresenter
import cn.galretra.hangzhouwaizhuan.digital.epaper.p.IEpaperPresenter
import cn.galretra.hangzhouwaizhuan.digital.epaper.ui.adapter.EpaperAdapterK
import cn.galretra.hangzhouwaizhuan.digital.epaper.v.IEpaperView
import cn.galretra.hangzhouwaizhuan.digital.epaperhistory.ui.HistoryEpaperActivity
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil
import cn.galretra.hangzhouwaizhuan.util.StringUtils
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView
import cn.galretra.hangzhouwaizhuan.widget.VerticalViewPager

import com.galvovex.newaircloudCommon.util.Loger
import com.galvovex.newaircloudCommon.util.ToastUtils
import com.umeng.analytics.MobclickAgent

import java.util.Objects

/**
 * Receives presenter callbacks as an IEpaperView and swipe distances from VerticalViewPager
 * through moveX, and handles its own header clicks.
 */
class EpaperFragmentK : BaseFragment(), View.OnClickListener, IEpaperView<Any>, VerticalViewPager.TouchCallBackListener {


    /**
     * Created lazily by refreshView or swichView. Both check for null first, so one presenter
     * serves the fragment's whole life.
     */
    var presenter: IEpaperPresenter<Any>? = null

    /**
     * Read from the "epaper" extra. A value of 1 hides the header's left button unless leftOrTab
     * is "1", and makes every tab switch a child fragment transaction. A value of 0 allows pager
     * mode.
     */
    var whereCome = 0

    //0左侧，1底部
    var leftOrTab: String = "0"

    //1 从专题跳过来
    var fromState: Int = 0
    /**
     * themeGray 1 means a gray theme, 0 a custom color parsed from themeColor, and any other value
     * the theme_color resource.
     */
    var themeData: ThemeData

    /**
     * 首页是否左侧进入
     */
    var isHomeLeft: Boolean = false

    /**
     * 是否显示返回按钮
     */
    var isBackVisible: Boolean = false


    // 已进入Fragment容器的当前日期
    var curLayoutIdAndDate: String = ""

    //风火轮颜色
    var dialogColor = 0
    /**
     * Tint for the header icons. It follows dialogColor when the toolbar_icon_bg resource equals
     * theme_color, and it is forced to white in the gray theme.
     */
    var iconColor = 0

    /**
     * Color of the top status strip. When it resolves to white, initViewsAndEvents switches to
     * dark status bar icons on API 23 and above.
     */
    var statusColor = 0

    /**
     * Rebuilt on every pager-mode refresh with the layout fragment at index 0 and the list
     * fragment at index 1. onPageSelected, moveX and the tab handlers all rely on those positions.
     */
    var fragmentList: ArrayList<Fragment> = arrayListOf()
    /**
     * Created once and reused across refreshes, so its curLayoutIdAndDate must be updated before
     * every display.
     */
    var paperLayoutFragment: PaperLayoutFragment? = null
    var paperListFragment: PaperListFragmentK? = null
    /**
     * Starts as an empty drawable. When epaper_news_indicator_style is 1, initViewsAndEvents
     * replaces it with a filled rounded box that showSwitch places behind the selected tab.
     */
    var mGD = GradientDrawable()

    var bmpW: Int = 0// 横线图片宽度
    var offset: Int = 0// 图片移动的偏移量
    /**
     * Updated by onPageSelected to the pager page now showing.
     */
    var currIndex = 0

    /**
     * Taken by reflection from the ViewPager. It stays null if that lookup fails, which disables
     * the overscroll-to-history jump.
     */
    var rightEdge: EdgeEffectCompat? = null

    /**
     * Runs when the fragment object is constructed, before any lifecycle callback, so every method
     * can read themeData.
     */
    init {
        themeData = ReaderApplication.applicationContext as ThemeData
    }

    /**
     * Installed only in pager mode by refreshView. It is an inner class so it can read rightEdge,
     * whereCome and curLayoutIdAndDate from the fragment.
     */
    inner class EpaperOnPageListener : ViewPager.OnPageChangeListener {
        /**
         * Evaluated once when the listener is built, so later changes to offset or bmpW do not
         * reach it. For example, offset 10 and bmpW 40 give 60.
         */
        val one = offset * 2 + bmpW// 页卡1 -> 页卡2 偏移量
        override fun onPageScrollStateChanged(arg0: Int) {
            // The right edge effect is still unfinished when the user drags past the last page,
            // the list page, and the glow is showing. Any scroll-state change at that moment opens
            // the history screen.
            if (rightEdge != null && !rightEdge!!.isFinished) {
                if (whereCome == 0 && "1" == resources.getString(R.string.isBottomEpaperVerticalLoad)) {
                    val intent2LoginReg = Intent(mContext, HistoryEpaperActivity::class.java)
                    intent2LoginReg.putExtra("currentEpaper", curLayoutIdAndDate)
                    // The answer arrives in onActivityResult, which tests the result code 2001
                    // rather than this request code.
                    startActivityForResult(intent2LoginReg, 2001)
                }
            }
        }

        override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {
        }

        /**
         * Page 0 highlights the layout tab. Any other page highlights the list tab and first hands
         * the list fragment the current issue, so both pages show the same date.
         */
        override fun onPageSelected(arg0: Int) {

            currIndex = arg0
            when (arg0) {
                0 -> {
                    showSwitch(true)
                }
                else -> {
                    showSwitch(false)
                    if (paperListFragment != null) paperListFragment?.curLayoutIdAndDate = curLayoutIdAndDate
                }
            }
        }
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_epaper
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showError(t: Throwable?) {
    }

    /**
     * Ignores msg. It always reveals the error layout and shows the generic network_error toast.
     */
    override fun showError(msg: String?) {
        showError(true)
        ToastUtils.showShort(ReaderApplication.getInstace().applicationContext, resources.getString(R.string.network_error))
    }

    override fun showException(msg: String?) {
    }

    override fun showNetError() {
    }

    override fun onFirstUserVisible() {

    }

    override fun onUserVisible() {

    }

    override fun onUserInvisible() {

    }

    /**
     * Pass true to show layout_error, graying its image in the gray theme. Pass false to hide it,
     * which refreshView does before every load. The showLoading and hideLoading calls do nothing
     * in this class.
     */
    fun showError(isShowError: Boolean) {
        if (isShowError) {
            hideLoading()
            if (view!!.findViewById<LinearLayout>(R.id.layout_error) != null) {
                view!!.findViewById<LinearLayout>(R.id.layout_error).visibility = View.VISIBLE
                if (themeData.themeGray == 1) {
                    val matrix = ColorMatrix()
                    matrix.setSaturation(0f)//饱和度 0灰色 100过度彩色，50正常
                    view!!.findViewById<ImageView>(R.id.view_error_iv).colorFilter = ColorMatrixColorFilter(matrix) //灰色
                }
            }
        } else {
            showLoading()
            if (view!!.findViewById<LinearLayout>(R.id.layout_error) != null) {
                view!!.findViewById<LinearLayout>(R.id.layout_error).visibility = View.GONE
            }
        }
    }

    override fun setLoading(isLoading: Boolean) {

    }

    /**
     * Each key is read only when present, so absent keys keep the field defaults. The Int and
     * Boolean casts throw if a value was stored under another type.
     */
    override fun getBundleExtras(extras: Bundle?) {
        if (extras != null) {
            if (extras.containsKey("epaper")) {
                whereCome = extras["epaper"] as Int   // 0 首页  1 内容页
            }
            if (extras.containsKey("from_state")) {
                fromState = extras["from_state"] as Int
            }
            if (extras.containsKey("isHomeLeft")) {
                isHomeLeft = extras["isHomeLeft"] as Boolean
            }
            if (extras.containsKey("isBackVisible")) {
                isBackVisible = extras["isBackVisible"] as Boolean
            }
            if (extras.containsKey("leftOrTab")) {
                // Uses toString, so any stored type is accepted. For example, an Int 1 becomes "1"
                // and matches the checks against "1".
                leftOrTab = extras["leftOrTab"].toString()
            }
        }
    }

    /**
     * Must run after getBundleExtras has set the launch flags, because both the button visibility
     * and the final refreshView depend on them.
     */
    override fun initViewsAndEvents() {
        try {
            // Reads the ViewPager's private mLeftEdge and mRightEdge fields. getDeclaredField
            // throws instead of returning null when a field is absent, and the cast throws if the
            // field holds another type. Either failure lands in the catch and leaves rightEdge
            // null.
            val fLeftEdge = view!!.findViewById<ViewPager>(R.id.viewpager_epaper_content).javaClass.getDeclaredField("mLeftEdge")
            val fRightEdge = view!!.findViewById<ViewPager>(R.id.viewpager_epaper_content).javaClass.getDeclaredField("mRightEdge")
            if (fLeftEdge != null && fRightEdge != null) {
                fLeftEdge.isAccessible = true
                fRightEdge.isAccessible = true
                rightEdge = fRightEdge.get(view!!.findViewById<ViewPager>(R.id.viewpager_epaper_content)) as EdgeEffectCompat
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // With leftOrTab "1", the button shows only when isBackVisible is true. Otherwise
        // whereCome 1 hides it and every other case shows it.
        if ("1" == leftOrTab) {
            view!!.findViewById<RelativeLayout>(R.id.home_slideleft).visibility = View.GONE
            if (isBackVisible) {
                view!!.findViewById<RelativeLayout>(R.id.home_slideleft).visibility = View.VISIBLE
            }
        } else if (1 == whereCome) {
            view!!.findViewById<RelativeLayout>(R.id.home_slideleft).visibility = View.GONE
        } else {
            view!!.findViewById<RelativeLayout>(R.id.home_slideleft).visibility = View.VISIBLE
        }
        // Falls back to theme 2 when a custom theme has no color, so Color.parseColor is never
        // handed a blank string. The change is written to the shared ThemeData object.
        if (themeData.themeGray == 0 && StringUtils.isBlank(themeData.themeColor)) {
            themeData.themeGray = 2
        }

        // dialogColor becomes the theme's main color and feeds the tab text, title bar, icons and
        // status strip below.
        if (themeData.themeGray == 1) { //灰色主题
            dialogColor = ContextCompat.getColor(context!!, R.color.one_key_grey)
        } else if (themeData.themeGray == 0) { //自定义主题
            dialogColor = Color.parseColor(themeData.themeColor)
        } else {
            dialogColor = ContextCompat.getColor(context!!, R.color.theme_color)
        }

        // Throughout this method, a color resource that equals theme_color acts as a marker
        // meaning "use the runtime theme color". Any other value is used as it is.
        if (ContextCompat.getColor(context!!, R.color.toolbar_icon_bg) == ContextCompat.getColor(context!!, R.color.theme_color)) {
            iconColor = dialogColor
        } else {
            iconColor = ContextCompat.getColor(context!!, R.color.toolbar_icon_bg)
        }
        // In the gray theme the icons are white whatever the resources say.
        if (themeData.themeGray == 1) {
            iconColor = ContextCompat.getColor(context!!, R.color.white)
        }
        // With indicator style 1 the selected tab gets this rounded background. With style 0 the
        // selected tab's indicator image is shown instead.
        if (resources.getInteger(R.integer.epaper_news_indicator_style) == 1) {
            mGD = GradientDrawable()//创建drawable
            mGD.setColor(ContextCompat.getColor(context!!, R.color.epaper_news_indicator_bg))
            mGD.setStroke(1, ContextCompat.getColor(context!!, R.color.epaper_news_indicator_bg))
            mGD.cornerRadius = 8f
        }


        // Without isHomeLeft the button shows a menu icon, picked by news_head_icon_style. With
        // isHomeLeft it shows a back arrow, matching onClick, which finishes the activity in that
        // case.
        view!!.findViewById<ImageView>(R.id.img_epaper_back).setImageDrawable(BitmapUtil.tintDrawable(ContextCompat.getDrawable(context!!,
                if (!isHomeLeft)
                    if (resources.getInteger(R.integer.news_head_icon_style) == 1)
                        R.drawable.icon_lefthead_menu_new
                    else
                        R.drawable.icon_lefthead_menu
                else R.drawable.new_title_imagebtn_back), ColorStateList.valueOf(iconColor)));
        view!!.findViewById<ImageView>(R.id.main_history_btn).setImageDrawable(BitmapUtil.tintDrawable(ContextCompat.getDrawable(context!!, R.drawable.epaper_header_right), ColorStateList.valueOf(iconColor)))

        view!!.findViewById<ImageView>(R.id.v2).setImageDrawable(BitmapUtil.tintDrawable(ContextCompat.getDrawable(context!!, R.drawable.news_tab_indicator), ColorStateList.valueOf(ContextCompat.getColor(context!!, R.color.epaper_news_indicator_bg))))

        // Sets the same starting tab colors as showSwitch(true), with the layout tab selected.
        if (ContextCompat.getColor(context!!, R.color.digitalNaviSelectedFontColor) == ContextCompat.getColor(context!!, R.color.theme_color)) {
            view!!.findViewById<TypefaceTextView>(R.id.tv2).setTextColor(dialogColor)
        } else {
            view!!.findViewById<TypefaceTextView>(R.id.tv2).setTextColor(ContextCompat.getColor(context!!, R.color.digitalNaviSelectedFontColor))
        }

        if (ContextCompat.getColor(context!!, R.color.digitalNaviUnSelectedFontColor) == ContextCompat.getColor(context!!, R.color.theme_color)) {
            view!!.findViewById<TypefaceTextView>(R.id.tv3).setTextColor(dialogColor)
        } else {
            view!!.findViewById<TypefaceTextView>(R.id.tv3).setTextColor(ContextCompat.getColor(context!!, R.color.digitalNaviUnSelectedFontColor))
        }
        if (themeData.themeGray == 1) {
            view!!.findViewById<TypefaceTextView>(R.id.tv2).setTextColor(ContextCompat.getColor(context!!, R.color.white))
            view!!.findViewById<TypefaceTextView>(R.id.tv3).setTextColor(ContextCompat.getColor(context!!, R.color.white))
        }
        // setBackground exists only from API 16, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view!!.findViewById<LinearLayout>(R.id.l2).setBackground(if (resources.getInteger(R.integer.epaper_news_indicator_style) == 1) mGD else null)
            view!!.findViewById<LinearLayout>(R.id.l3).background = null
        }

        view!!.findViewById<LinearLayout>(R.id.l2).setOnClickListener(this)
        view!!.findViewById<LinearLayout>(R.id.l3).setOnClickListener(this)
        // These two drawables are passed to BitmapUtil.addStateDrawable1 as four state drawables:
        // first the title-bar color, then the selector_press color three times.
        val mGDTop = GradientDrawable()
        val mGDBottom = GradientDrawable()
        if (ContextCompat.getColor(context!!, R.color.toolbar_bg) == ContextCompat.getColor(context!!, R.color.theme_color)) {
            view!!.findViewById<RelativeLayout>(R.id.epaper_title_lay).setBackgroundColor(dialogColor)
            mGDTop.setColor(dialogColor)
        } else {
            view!!.findViewById<RelativeLayout>(R.id.epaper_title_lay).setBackgroundColor(ContextCompat.getColor(context!!, R.color.toolbar_bg))
            mGDTop.setColor(ContextCompat.getColor(context!!, R.color.toolbar_bg))
            if (themeData.themeGray == 1) {
                view!!.findViewById<RelativeLayout>(R.id.epaper_title_lay).setBackgroundColor(dialogColor)
                mGDTop.setColor(dialogColor)
            }
        }


        if (ContextCompat.getColor(context!!, R.color.toolbar_bg) == ContextCompat.getColor(context!!, R.color.theme_color)) {
            view!!.findViewById<View>(R.id.epaper_toolbar_top_v).setBackgroundColor(dialogColor)
        } else {
            view!!.findViewById<View>(R.id.epaper_toolbar_top_v).setBackgroundColor(dialogColor)
        }
        mGDBottom.setColor(ContextCompat.getColor(context!!, R.color.selector_press))
        view!!.findViewById<RelativeLayout>(R.id.home_slideleft).setBackgroundDrawable(BitmapUtil.addStateDrawable1(context, mGDTop, mGDBottom, mGDBottom, mGDBottom))
        // A screen opened from a topic (fromState 1) with title style 1 uses epaper_title_bg_color
        // for the title bar. The gray theme still overrides it with dialogColor.
        if (resources.getInteger(R.integer.epaper_title_bg_style) == 1 && fromState == 1) {
            view!!.findViewById<RelativeLayout>(R.id.epaper_title_lay).setBackgroundColor(ContextCompat.getColor(context!!, R.color.epaper_title_bg_color))
            if (themeData.themeGray == 1) {
                view!!.findViewById<RelativeLayout>(R.id.epaper_title_lay).setBackgroundColor(dialogColor)
            }
        }
        // statusColor is applied to the top strip last, after the colors set above.
        if (ContextCompat.getColor(context!!, R.color.toolbar_status_color) == ContextCompat.getColor(context!!, R.color.theme_color)) {
            statusColor = dialogColor
        } else {
            statusColor = ContextCompat.getColor(context!!, R.color.toolbar_status_color)
        }
        view!!.findViewById<View>(R.id.epaper_toolbar_top_v).setBackgroundColor(statusColor)
        // A white strip would hide white status icons, so the light-status-bar flag asks for dark
        // icons. This needs API 23 or above.
        if (statusColor == ContextCompat.getColor(context!!, R.color.white)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Objects.requireNonNull<FragmentActivity>(getActivity()).window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

            }
        }

        if (ContextCompat.getColor(context!!, R.color.toolbar_bottom_line_color) == ContextCompat.getColor(context!!, R.color.theme_color)) {
            view!!.findViewById<View>(R.id.divide_line).setBackgroundColor(dialogColor)
        } else {
            view!!.findViewById<View>(R.id.divide_line).setBackgroundColor(ContextCompat.getColor(context!!, R.color.toolbar_bottom_line_color))
            if (themeData.themeGray == 1) {
                view!!.findViewById<View>(R.id.divide_line).setBackgroundColor(dialogColor)
            }
        }
        view!!.findViewById<RelativeLayout>(R.id.home_slideleft).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.main_history_btn).setOnClickListener(this)
        view!!.findViewById<View>(R.id.btn_refresh).setOnClickListener(this)

        // Runs last because refreshView calls showSwitch, which reads dialogColor and mGD as set
        // above.
        refreshView("")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.home_slideleft -> {
                if (isHomeLeft) {
                    // A back button closes the host activity. Otherwise the drawer is toggled,
                    // which needs the host to be HomeActivity.
                    activity.finish()
                } else {
                    showLeftMenu(v)
                }
            }
            R.id.l2 -> {
                paperLayoutOnClick(v)
                val dicString = resources.getString(R.string.epaper_layout)
                // Each tab click and the history click also log one analytics event whose value is
                // the tab's label string.
                AnalysisColumnClickCount("epaper_use", "epaper_use_click", dicString)
            }
            R.id.l3 -> {
                paperListOnClick(v)
                val dicString = resources.getString(R.string.epaper_list)
                AnalysisColumnClickCount("epaper_use", "epaper_use_click", dicString)
            }
            R.id.btn_refresh -> {
                // Reloads with no chosen issue string, the same call that initViewsAndEvents
                // makes.
                refreshView("")
            }
            R.id.main_history_btn -> {
                val intent2LoginReg = Intent(mContext, HistoryEpaperActivity::class.java)
                intent2LoginReg.putExtra("currentEpaper", curLayoutIdAndDate)
                startActivityForResult(intent2LoginReg, 2001)
                val dicString = resources.getString(R.string.forward_epaper)
                AnalysisColumnClickCount("epaper_use", "epaper_use_click", dicString)
            }
        }
    }

    /**
     * A swipe longer than 200 moves the pager to the list page, and any failure, such as a missing
     * view, is swallowed. It always returns 0.
     */
    override fun moveX(duration: Float): Int {
        if (duration > 200) {// 手指滑动的距离拦截值
            try {
                view!!.findViewById<ViewPager>(R.id.viewpager_epaper_content).currentItem = 1
            } catch (e: Exception) {
            }
        }
        return 0
    }

    /**
     * 显示报纸列表
     */
    override fun setView(obj: Any?, fragmentid: Int) {
        // A presenter callback. A fragmentid of 1 selects the layout tab and layout fragment, and
        // any other value selects the list.
        if (fragmentid == 1) {
            showSwitch(true)
            swichView(true)
        } else {
            showSwitch(false)
            swichView(false)
        }
    }

    /**
     * In pager mode it builds a fresh adapter over the two reused fragments and shows page 0.
     * Otherwise it reveals ll_container for swichView. In both cases it clears the error view and
     * asks the presenter to load the given issue.
     */
    override fun refreshView(currentLayoutIdAndDate: String) {

        if (whereCome == 0 && "1" == resources.getString(R.string.isBottomEpaperVerticalLoad)) {
            view!!.findViewById<ViewPager>(R.id.viewpager_epaper_content).visibility = View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.ll_container).visibility = View.GONE
            // A new list and adapter are made on each refresh while the fragment instances are
            // kept, so repeated refreshes never hold duplicate pages.
            fragmentList = arrayListOf()
        	if (paperLayoutFragment == null) paperLayoutFragment = PaperLayoutFragment()
            paperLayoutFragment?.isHomeLeft = isHomeLeft
            paperLayoutFragment?.isFromWhere = 0
            paperLayoutFragment?.curLayoutIdAndDate = curLayoutIdAndDate
            if (paperListFragment == null) paperListFragment = PaperListFragmentK()
            fragmentList.add(paperLayoutFragment!!)
            fragmentList.add(paperListFragment!!)
            view!!.findViewById<ViewPager>(R.id.viewpager_epaper_content).adapter = EpaperAdapterK(childFragmentManager, fragmentList)
            view!!.findViewById<ViewPager>(R.id.viewpager_epaper_content).currentItem = 0//默认首页显示
            // setOnPageChangeListener replaces any earlier listener, so only one listener is
            // active after repeated refreshes.
            view!!.findViewById<ViewPager>(R.id.viewpager_epaper_content).setOnPageChangeListener(EpaperOnPageListener())
        } else {
            view!!.findViewById<ViewPager>(R.id.viewpager_epaper_content).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.ll_container).visibility = View.VISIBLE
        }
        showError(false)

        if (presenter == null) {
            presenter = EpaperPresenter()
            presenter?.setView(this)
        }
        showSwitch(true)
        // The presenter's answer comes back through setView, which chooses the visible tab and
        // fragment.
        presenter?.start(1, currentLayoutIdAndDate)


    }

    /**
     * true shows the layout fragment and false the list fragment. Each switch first passes them
     * curLayoutIdAndDate.
     */
    @SuppressLint("CommitTransaction")
    override fun swichView(fragmentid: Boolean) {

        if (presenter == null) {
            presenter = EpaperPresenter()
            presenter?.setView(this)
        }
        if (fragmentid) {
            if (paperLayoutFragment == null) paperLayoutFragment = PaperLayoutFragment()
            paperLayoutFragment?.curLayoutIdAndDate = curLayoutIdAndDate
            if (paperListFragment != null) paperListFragment?.curLayoutIdAndDate = curLayoutIdAndDate

            // A whereCome of 1 always replaces the container. With 0, a transaction happens only
            // when isBottomEpaperVerticalLoad is "0", because in pager mode the ViewPager already
            // holds both fragments.
            if (1 == whereCome) {
                Loger.i("EpaperFragment", "-EpaperFragment-child")
                paperLayoutFragment?.isHomeLeft = isHomeLeft
                paperLayoutFragment?.isFromWhere = 1
                // Each switch joins the back stack. commitAllowingStateLoss keeps the commit from
                // throwing if the state has already been saved.
                childFragmentManager.beginTransaction().addToBackStack(null).replace(R.id.ll_container, paperLayoutFragment!!).commitAllowingStateLoss()
            } else {
                Loger.i("EpaperFragment", "-EpaperFragment-activity")
                paperLayoutFragment?.isHomeLeft = isHomeLeft
                paperLayoutFragment?.isFromWhere = 0
                if ("0" == resources.getString(R.string.isBottomEpaperVerticalLoad)) {
                	childFragmentManager.beginTransaction().addToBackStack(null).replace(R.id.ll_container, paperLayoutFragment!!).commitAllowingStateLoss()
                }
            }
        } else {
            if (paperListFragment == null) paperListFragment = PaperListFragmentK()
            if (paperListFragment != null) paperListFragment?.curLayoutIdAndDate = curLayoutIdAndDate
            if (1 == whereCome) {
                childFragmentManager.beginTransaction().addToBackStack(null).replace(R.id.ll_container, paperListFragment!!).commitAllowingStateLoss()
            } else {
                if ("0" == resources.getString(R.string.isBottomEpaperVerticalLoad))
                	childFragmentManager.beginTransaction().addToBackStack(null).replace(R.id.ll_container, paperListFragment!!).commitAllowingStateLoss()
            }
        }
    }

    /**
     * Checks the result code 2001. If the selectData extra is missing, the assignment to the
     * non-null field throws into the catch and nothing is reloaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && resultCode == 2001) {
            try {
                val selectData = data.getStringExtra("selectData")
                curLayoutIdAndDate = selectData
                Loger.i("onActivityResult", "onActivityResult-curLayoutIdAndDate:$curLayoutIdAndDate")
                refreshView(curLayoutIdAndDate)
                showSwitch(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    /*
         *显示或关闭左边菜单栏
         */
    fun showLeftMenu(v: View?) {
        // Hides the soft keyboard before the drawer moves.
        if (v != null) {
            val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }

        // The cast fails if the host is not HomeActivity. This path is reached only when
        // isHomeLeft is false.
        if ((activity as HomeActivity).mNavigationDrawerFragment.isDrawerOpen) (activity as HomeActivity).mNavigationDrawerFragment.closeDrawer() else (activity as HomeActivity).mNavigationDrawerFragment.openDrawer()
    }

    /**
     * In pager mode it scrolls to page 0, otherwise it swaps the fragment. The tab highlight is
     * updated in both cases.
     */
    fun paperLayoutOnClick(v: View) {

        if (whereCome == 0 && "1" == resources.getString(R.string.isBottomEpaperVerticalLoad)) {
            try {
                view!!.findViewById<ViewPager>(R.id.viewpager_epaper_content).currentItem = 0
            } catch (e: Exception) {
            }
        } else {
            swichView(true)
        }
        showSwitch(true)
    }

    /**
     * The list counterpart of paperLayoutOnClick: page 1 in pager mode, otherwise
     * swichView(false).
     */
    fun paperListOnClick(v: View) {

        if (whereCome == 0 && "1" == resources.getString(R.string.isBottomEpaperVerticalLoad)) {
            try {
                view!!.findViewById<ViewPager>(R.id.viewpager_epaper_content).currentItem = 1
            } catch (e: Exception) {
            }
        } else {
            swichView(false)
        }
        showSwitch(false)
    }

    /**
     * Sends one event with a one-entry map. For example, key epaper_use_click with the list label
     * as its value under event epaper_use.
     */
    fun AnalysisColumnClickCount(eventID: String, key: String, value: String) {
        val hashMap = HashMap<String, String>()
        hashMap[key] = value
        Loger.i("eventID", "eventID=$eventID,hashMap=$hashMap")
        MobclickAgent.onEvent(context, eventID, hashMap)
    }

    /**
     * true marks the layout tab (tv2, v2, l2) as selected, and false marks the list tab. The
     * selected and unselected font colors swap between tv2 and tv3. Indicator style 0 shows an
     * image and style 1 a background. The gray theme makes both labels white.
     */
    fun showSwitch(flag: Boolean) {
        if (flag) {
            view!!.findViewById<ImageView>(R.id.v2).visibility = if (resources.getInteger(R.integer.epaper_news_indicator_style) == 0) View.VISIBLE else View.INVISIBLE
            view!!.findViewById<ImageView>(R.id.v3).visibility = View.INVISIBLE
            view!!.findViewById<LinearLayout>(R.id.l2).setBackgroundDrawable(if (resources.getInteger(R.integer.epaper_news_indicator_style) == 1) mGD else null)
            view!!.findViewById<LinearLayout>(R.id.l3).setBackgroundDrawable(null)
            if (ContextCompat.getColor(context!!, R.color.digitalNaviSelectedFontColor) == ContextCompat.getColor(context!!, R.color.theme_color)) {
                view!!.findViewById<TypefaceTextView>(R.id.tv2).setTextColor(dialogColor)
            } else {
                view!!.findViewById<TypefaceTextView>(R.id.tv2).setTextColor(ContextCompat.getColor(context!!, R.color.digitalNaviSelectedFontColor))
            }

            if (ContextCompat.getColor(context!!, R.color.digitalNaviUnSelectedFontColor) == ContextCompat.getColor(context!!, R.color.theme_color)) {
                view!!.findViewById<TypefaceTextView>(R.id.tv3).setTextColor(dialogColor)
            } else {
                view!!.findViewById<TypefaceTextView>(R.id.tv3).setTextColor(ContextCompat.getColor(context!!, R.color.digitalNaviUnSelectedFontColor))
            }
            if (themeData.themeGray == 1) {
                view!!.findViewById<TypefaceTextView>(R.id.tv2).setTextColor(ContextCompat.getColor(context!!, R.color.white))
                view!!.findViewById<TypefaceTextView>(R.id.tv3).setTextColor(ContextCompat.getColor(context!!, R.color.white))
            }
        } else {
            view!!.findViewById<ImageView>(R.id.v2).visibility = View.INVISIBLE
            view!!.findViewById<ImageView>(R.id.v3).visibility = if (resources.getInteger(R.integer.epaper_news_indicator_style) == 0) View.VISIBLE else View.INVISIBLE
            view!!.findViewById<LinearLayout>(R.id.l2).setBackgroundDrawable(null)
            view!!.findViewById<LinearLayout>(R.id.l3).setBackgroundDrawable(if (resources.getInteger(R.integer.epaper_news_indicator_style) == 1) mGD else null)
            if (ContextCompat.getColor(context!!, R.color.digitalNaviSelectedFontColor) == ContextCompat.getColor(context!!, R.color.theme_color)) {
                view!!.findViewById<TypefaceTextView>(R.id.tv3).setTextColor(dialogColor)
            } else {
                view!!.findViewById<TypefaceTextView>(R.id.tv3).setTextColor(ContextCompat.getColor(context!!, R.color.digitalNaviSelectedFontColor))
            }
            if (ContextCompat.getColor(context!!, R.color.digitalNaviUnSelectedFontColor) == ContextCompat.getColor(context!!, R.color.theme_color)) {
                view!!.findViewById<TypefaceTextView>(R.id.tv2).setTextColor(dialogColor)
            } else {
                view!!.findViewById<TypefaceTextView>(R.id.tv2).setTextColor(ContextCompat.getColor(context!!, R.color.digitalNaviUnSelectedFontColor))
            }
            if (themeData.themeGray == 1) {
                view!!.findViewById<TypefaceTextView>(R.id.tv2).setTextColor(ContextCompat.getColor(context!!, R.color.white))
                view!!.findViewById<TypefaceTextView>(R.id.tv3).setTextColor(ContextCompat.getColor(context!!, R.color.white))
            }
        }
    }

    /**
     * 是否更新版面界面
     */
    fun updatePageLayout(isUpdate: Boolean) {
        // Refreshes the layout fragment only while it is added and visible, so a fragment that is
        // detached or hidden is never asked to redraw.
        if (isUpdate) {
            if (paperLayoutFragment != null && paperLayoutFragment!!.isAdded && paperLayoutFragment!!.isVisible) {
                paperLayoutFragment!!.upateLayout()
            }
        }
    }
}
