/*
 * Shows a bottom-sheet dialog listing PayCommentBean.ListBean entries for one article id, loaded
 * page by page. The Builder inflates the layout and builds the dialog. Its init places the window
 * at the bottom, binds the views, attaches an adapter to payDataList and asks the presenter for
 * page 0. Pull-to-refresh resets the page and sets isRefresh, while reaching the bottom advances
 * the page and sets isGetBootom. The presenter answers through getArticalPayUserListView, which
 * reads those flags to clear or append and then shows or removes the footer. dismiss is overridden
 * so the sheet slides down before the base dismiss runs.
 */
package cn.galretra.hangzhouwaizhuan.comment.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.ThemeData
import cn.galretra.hangzhouwaizhuan.pay.PayCommentBean
import cn.galretra.hangzhouwaizhuan.pay.adapter.UserListAdapterK
import cn.galretra.hangzhouwaizhuan.pay.presenter.ArticalPayUserListPreImlK
import cn.galretra.hangzhouwaizhuan.pay.view.ArticalPayUserListViewK
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils
import cn.galretra.hangzhouwaizhuan.widget.FooterView
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews
import com.galvovex.newaircloudCommon.util.Loger
import com.galvovex.newaircloudCommon.util.ToastUtils

/**
 * 付费注释给力的底部弹窗
 *
 */
class UserPayListSheetDialogK(context: Context, view: LinearLayout, dialogLayout: LinearLayout,aid: String,height: Int) : Dialog(context, R.style.MyDialogStyle), ArticalPayUserListViewK {

    /**
     * Inner layout that both slide animations run on; it is assigned in init from the Builder's
     * inflated view.
     */
    var dialogLayout: LinearLayout? = null
    var delLay: LinearLayout? = null
    var cancelImg: ImageView? = null
    var userList: ListViewOfNews? = null
    /** 主题  */
    var themeData: ThemeData
    var footerView: FooterView? = null
    var payBean: PayCommentBean? = null
    var aid: String? = null //文章id
    /**
     * Sent to the presenter as a string. It is reset to 0 by refresh and raised by 1 on each
     * bottom load.
     */
    var pageNum: Int = 0 //请求数据的 页码
    /**
     * Read by getArticalPayUserListView to decide whether to clear the list first; both flags are
     * reset only after a non-empty successful response.
     */
    var isRefresh = false //是否刷新
    var isGetBootom = false //是否加载更多
    var userListAdapterK: UserListAdapterK? = null
    /**
     * The same instance is handed to the adapter, so clear() and addAll() on it show up after
     * notifyDataSetChanged.
     */
    var payDataList: ArrayList<PayCommentBean.ListBean>? = ArrayList<PayCommentBean.ListBean> ()

    var articalPayUserListViewK: ArticalPayUserListPreImlK? = null //接口

    init {
        // The application context is cast to ThemeData; if it is not one, Kotlin throws
        // ClassCastException here.
        themeData = ReaderApplication.applicationContext as ThemeData
        init(context,view,dialogLayout,aid,height)
    }

    private fun init(context: Context, view: View, dialogLayout: LinearLayout,aid: String,height: Int) {
        val window = window ?: throw NullPointerException()
        // Android requires window features to be requested before content is added, so this must
        // stay ahead of setContentView.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(view)
        this.dialogLayout = dialogLayout

        // Clears decor padding and background, then sets full width, content height and bottom
        // gravity so the layout sits flush as a bottom sheet.
        window.decorView.setPadding(0, 0, 0, 0)
        window.decorView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        window.attributes = lp
        delLay = view.findViewById(R.id.pay_user_list_del_lay)
        cancelImg = view.findViewById(R.id.pay_user_list_iv)
        userList= view.findViewById(R.id.pay_user_list_lv)
        this.aid = aid

        // With themeGray 1 the loading colour is a fixed grey; otherwise themeColor is parsed, and
        // Color.parseColor throws IllegalArgumentException on an unparseable string.
        if (themeData.themeGray == 1) {
            userList?.setLoadingColor(ContextCompat.getColor(context, R.color.one_key_grey))
        } else {
            userList?.setLoadingColor(Color.parseColor(themeData.themeColor))
        }
        // The list gets the caller's height less 45dp, converted to pixels by DisplayUtil, which
        // leaves room for the header row above it.
        userList?.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height- DisplayUtil.dip2px(context,45f))

        // Both close controls go through the overridden dismiss, so each closes with the
        // slide-down animation.
        cancelImg?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                this@UserPayListSheetDialogK.dismiss()
            }
        })

        delLay?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                this@UserPayListSheetDialogK.dismiss()
            }
        })
        payBean = PayCommentBean()
        userListAdapterK = UserListAdapterK(payDataList, context)
        userList?.adapter = userListAdapterK

        // First load: neither flag is set, so the response is simply appended to the empty list;
        // "" + pageNum sends "0".
        articalPayUserListViewK = ArticalPayUserListPreImlK(this)
        articalPayUserListViewK?.getArticalPayUserList(aid, "" + pageNum)

        userList?.setOnRefreshListener(object : ListViewOfNews.OnListViewRefreshListener{
            override fun onRefresh() {
                this@UserPayListSheetDialogK.onMyRefresh()
            }
        })

        userList?.setOnGetBottomListener(object : ListViewOfNews.OnListViewGetBottomListener{
            override fun onGetBottom() {
                this@UserPayListSheetDialogK.onMyGetBootom()
            }
        })

    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showException(msg: String?) {
    }

    override fun showNetError() {
    }

    /**
     * With a non-null, successful, non-empty response, a refresh clears the list first, then the
     * page is appended. Ten or more items keep the footer and fewer remove it, so 10 items adds
     * the footer and 7 removes it. Any other response removes the footer and, only during a
     * refresh, empties the list and stops the refresh indicator.
     */
    override fun getArticalPayUserListView(payCommentBean: PayCommentBean?) {
        if (payCommentBean != null) {
            if (payCommentBean.isSuccess && payCommentBean.list != null && payCommentBean.list.size > 0) {
                if (isRefresh) {
                    if (payDataList == null) {
                        payDataList = ArrayList()
                    } else {
                        payDataList?.clear()
                    }
                }
                if (isGetBootom) {
                    if (payDataList == null) {
                        payDataList = ArrayList()
                    }
                }

                payDataList?.addAll(payCommentBean.list)
                userListAdapterK?.notifyDataSetChanged()

                // A full page is taken to mean that more may follow.
                if (payCommentBean.list.size >= 10) {
                    addFootViewForListView(true)
                } else {
                    addFootViewForListView(false)
                }

                if (isRefresh) {
                    userList?.onRefreshComplete()
                }

                isRefresh = false
                isGetBootom = false
            } else {
                if (isRefresh) {
                    if (payDataList == null) {
                        payDataList = ArrayList()
                    } else {
                        payDataList?.clear()
                    }
                    userListAdapterK?.notifyDataSetChanged()
                    userList?.onRefreshComplete()
                }
                addFootViewForListView(false)
            }
        } else {
            addFootViewForListView(false)
        }
    }

    override fun showError(msg: String?) {
    }

    /**
     * 加载更多 控件的设置
     * @param hasMore
     */
    fun addFootViewForListView(hasMore: Boolean) {
        // One FooterView is created lazily and reused. It is added only when the list does not
        // already report one footer, which stops repeated hasMore calls from stacking copies.
        if (userList != null) {
            if (hasMore) {
                if (footerView == null) {
                    footerView = FooterView(context)
                }
                footerView?.setTextView(context.resources.getString(R.string.newslist_more_loading_text))
                footerView?.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
                footerView?.setTextView(context.resources.getString(R.string.newslist_more_loading_text))

                if ((userList?.footerViewsCount == 1)) {

                } else {
                    userList?.addFooterView(footerView)
                }
            } else {
                userList?.removeFooterView(footerView)
            }
        }
    }

    /**
     * 开启弹窗动画
     */
    fun upAnimation() {
        // Slides the layout up from one own-height below its place to its final position over 300
        // ms.
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f)
        animation.duration = 300L
        dialogLayout?.startAnimation(animation)
    }

    /**
     * 关闭弹窗动画
     */
    override fun dismiss() {
        // The slide-down animation is started on dialogLayout; the base dismiss runs when it ends.
        downAnimation()
    }

    /**
     * 关闭弹窗动画
     */
    private fun downAnimation() {
        // Slides the layout from its place down by its own height over 300 ms; the window stays
        // open until the listener fires.
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f)
        animation.duration = 300L
        animation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation) {
            }
            override fun onAnimationEnd(animation: Animation) {
                // super@ targets Dialog.dismiss; calling this class's dismiss here would only
                // start the animation again instead of closing.
                super@UserPayListSheetDialogK.dismiss()
            }
            override fun onAnimationStart(animation: Animation) {
            }
        })
        dialogLayout?.startAnimation(animation)
    }

    /**
     * 刷新
     */
    fun onMyRefresh() {
        Loger.e("====UserListPopWindowK.onMyRefresh=====", "====UserListPopWindowK.onMyRefresh=====")
        // When offline, no request is sent. The toast appears, the refresh indicator stops, and
        // the page and flags keep their old values.
        if (NetworkUtils.isNetworkAvailable(context)) {
            isRefresh = true
            isGetBootom = false

            pageNum = 0
            if (articalPayUserListViewK != null) {

                // aid is set in init before any listener can fire, so this throw guards only
                // against a later reset to null.
                val aid1 = aid ?: throw NullPointerException()
                articalPayUserListViewK?.getArticalPayUserList(aid1, "" + pageNum)
            }
        } else {
            ToastUtils.showShort(ReaderApplication.applicationContext, context.getResources().getString(R.string.network_error))
            userList?.onRefreshComplete()
        }
    }

    /**
     * 上拉加载更多
     */
    fun onMyGetBootom() {
        Loger.e("====UserListPopWindowK.onMyGetBootom=====", "====UserListPopWindowK.onMyGetBootom=====")
        if (NetworkUtils.isNetworkAvailable(context)) {
            isRefresh =false
            isGetBootom = true

            // The page is raised before the request, e.g. after page 0 the next bottom load asks
            // for "1".
            pageNum += 1
            if (articalPayUserListViewK != null) {
                val aid1 = aid ?: throw NullPointerException()
                articalPayUserListViewK?.getArticalPayUserList(aid1, "" + pageNum)
            }
        } else {
            ToastUtils.showShort(ReaderApplication.applicationContext, context.getResources().getString(R.string.network_error))
            // When offline the footer is removed, so the list stops offering to load more.
            addFootViewForListView(false)
        }
    }

    /**
     * 弹窗管理类
     */
    class Builder (context: Context,aid: String, height: Int) {

        var userPayListSheetDialog: UserPayListSheetDialogK? = null

        init {
            // Inflated with a null root. The pay_user_list_lay child is the part that animates,
            // and the whole view becomes the dialog's content.
            val view = LayoutInflater.from(context).inflate(R.layout.popup_pay_user_list,null) as LinearLayout
            val dialogLayout = view.findViewById<LinearLayout>(R.id.pay_user_list_lay)

            userPayListSheetDialog = UserPayListSheetDialogK(context,view,dialogLayout,aid,height)
        }

        /**
         * 获取弹出窗的 实例
         */
        fun show(): UserPayListSheetDialogK {
            // Calls show only when the dialog is not already visible, so repeated calls return the
            // same instance without showing it twice.
            if (userPayListSheetDialog?.isShowing != true) {
                userPayListSheetDialog?: throw NullPointerException()
                userPayListSheetDialog?.show()
            }

            userPayListSheetDialog ?: throw NullPointerException()
            return userPayListSheetDialog as UserPayListSheetDialogK
        }

        /**
         * 点击 弹窗外，是否隐藏
         */
        fun setCanceledOnTouchOutside(cancel: Boolean) {
            userPayListSheetDialog ?: throw NullPointerException()
            userPayListSheetDialog?.setCanceledOnTouchOutside(cancel)
        }

        /**
         * 弹出窗是否开始
         *
         * @return
         */
        fun isShowing(): Boolean {
            // Returns false when no dialog instance exists instead of throwing.
            return userPayListSheetDialog?.isShowing?:false
        }

        /**
         * 弹出窗结束
         *
         * @return
         */
        fun dismiss(): UserPayListSheetDialogK {
            // Starts the animated dismiss and returns at once; the dialog stays showing until the
            // 300 ms slide ends.
            userPayListSheetDialog ?: throw NullPointerException()
            userPayListSheetDialog?.dismiss()
            userPayListSheetDialog ?: throw NullPointerException()
            return userPayListSheetDialog as UserPayListSheetDialogK
        }

    }
}
