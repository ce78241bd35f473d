/*
 * Shows a full-screen popup that lists, page by page, the users who paid for the article
 * identified by aid. The init block inflates the layout, wires the dismiss actions, binds the
 * adapter to payDataList and asks the presenter for page 0. Pull-to-refresh and reach-bottom
 * callbacks set isRefresh or isGetBootom and pageNum before requesting again. The presenter
 * answers through getArticalPayUserListView, which uses those flags to replace or append rows,
 * shows or hides the single shared footer, and resets both flags.
 */
package cn.galretra.hangzhouwaizhuan.pay.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow

import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.ThemeData
import cn.galretra.hangzhouwaizhuan.pay.PayCommentBean
import cn.galretra.hangzhouwaizhuan.pay.adapter.UserListAdapterK
import cn.galretra.hangzhouwaizhuan.pay.presenter.ArticalPayUserListPreImlK
import cn.galretra.hangzhouwaizhuan.pay.view.ArticalPayUserListViewK
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils
import cn.galretra.hangzhouwaizhuan.widget.FooterView
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews

import com.galvovex.newaircloudCommon.util.Loger
import com.galvovex.newaircloudCommon.util.ToastUtils

/**
 * The class is both the popup and the view callback that the presenter created in init reports to.
 */
class UserListPopWindowK(context: Context?, height: Int, aid: String):
    PopupWindow(), ArticalPayUserListViewK {
    /**
     * The application context must implement ThemeData, otherwise this cast throws when the popup
     * is built.
     */
    var themeData = ReaderApplication.applicationContext as ThemeData
    /**
     * A null context throws NullPointerException here, before any view is inflated.
     */
    val context: Context = context!!
    val view: View = LayoutInflater.from(context).inflate(R.layout.popup_pay_user_list, null)
    val delLay: LinearLayout = view.findViewById(R.id.pay_user_list_del_lay)
    val cancelImg: ImageView = view.findViewById(R.id.pay_user_list_iv)
    var userList: ListViewOfNews = view.findViewById(R.id.pay_user_list_lv)
    var aid: String? = aid
    /**
     * The adapter receives this same list object, so rows change by clearing or adding into it and
     * then notifying the adapter.
     */
    var payDataList:ArrayList<PayCommentBean.ListBean>? = ArrayList()
    var userListAdapterK: UserListAdapterK? = null
    var articalPayUserListViewK: ArticalPayUserListPreImlK? = null
    /**
     * These flags tell the callback which request is in flight, and every branch of the callback
     * resets both to false; both false means the first load.
     */
    var isRefresh:Boolean = false
    var isGetBootom = false


    /**
     * Zero-based page index, sent as a string: refresh resets it to 0 and each bottom load adds
     * one, so after two bottom loads the request carries "2".
     */
    var pageNum = 0
    var payBean:PayCommentBean? = null
    var footerView: FooterView? = null
    init {
        // A themeGray of 1 uses the fixed grey colour; otherwise themeColor is parsed, and
        // Color.parseColor throws IllegalArgumentException on an unparsable string.
        if (themeData.themeGray == 1) {
            userList.setLoadingColor(this.context.resources.getColor(R.color.one_key_grey))
        } else {
            userList.setLoadingColor(Color.parseColor(themeData.themeColor))
        }
        cancelImg.setOnClickListener {
            dismiss()
        }
        delLay.setOnClickListener {
            dismiss()
        }
        isOutsideTouchable = false
        // The popup dismisses when a finger lifts above the top edge of the inner list layout, on
        // the dimmed area; returning false leaves the event unconsumed.
        view.setOnTouchListener { _, event ->
            val top = view.findViewById<LinearLayout>(R.id.pay_user_list_lay).top
            val y = event.y
            if (event.action == MotionEvent.ACTION_UP) {
                if (y < top) { //判断Y坐标是否在布局内
                    dismiss()
                }
            }
            false
        }
        payBean = PayCommentBean()
        userListAdapterK = UserListAdapterK(payDataList,this.context)
        userList.setAdapter(userListAdapterK)
        articalPayUserListViewK = ArticalPayUserListPreImlK(this)
        // Both flags are still false, so the callback appends this first page into the empty list.
        articalPayUserListViewK?.getArticalPayUserList(aid,""+pageNum)
        userList.setOnRefreshListener(ListViewOfNews.OnListViewRefreshListener {
            onMyRefresh()
        })

        userList.setOnGetBottomListener(ListViewOfNews.OnListViewGetBottomListener {
            onMyGetBootom()
        })
        contentView = view
        width = LinearLayout.LayoutParams.MATCH_PARENT
        this.height = LinearLayout.LayoutParams.MATCH_PARENT
        isFocusable = false
        // The ARGB value has alpha 0xb0, 176 of 255, so the backdrop is black at about 69%
        // opacity.
        setBackgroundDrawable(ColorDrawable(0xb0000000.toInt()))
        animationStyle = R.style.my_pop_anim
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showNetError() {
    }

    override fun showError(msg: String?) {
    }

    override fun showException(msg: String?) {
    }

    /**
     * A null bean, a failed result and an empty list all end the same way: footer hidden, refresh
     * spinner closed, flags cleared.
     */
    override fun getArticalPayUserListView(payCommentBean: PayCommentBean?) {
        if (payCommentBean != null) {
            if (payCommentBean.isSuccess()
                && payCommentBean.list != null
                && payCommentBean.list!!.size > 0
            ) {

                // A refresh clears the old rows before the new page is added, while a bottom load
                // keeps them and appends.
                if (isRefresh) {
                    if (payDataList == null)
                        payDataList = ArrayList()
                    else {
                        payDataList?.clear()
                    }

                }
                if (isGetBootom && payDataList == null) {
                    payDataList = ArrayList()
                }
                payDataList?.addAll(payCommentBean.list!!)
                userListAdapterK?.notifyDataSetChanged()
                // A page of 10 or more rows shows the loading footer, so reaching the bottom can
                // request the next page; a shorter page, such as 7 rows, is taken as the last one.
                if (payCommentBean.list!!.size >= 10)
                    addFootViewForListView(true)
                else
                    addFootViewForListView(false)

                if (isRefresh) {
                    userList.onRefreshComplete()
                }
                isRefresh = false
                isGetBootom = false
            } else {
                // On a refresh that returns nothing, the list is emptied so stale rows disappear;
                // after a bottom load, the earlier rows stay.
                if (isRefresh) {
                    if (payDataList == null)
                        payDataList = ArrayList()
                    else {
                        payDataList?.clear()
                        userListAdapterK?.notifyDataSetChanged()
                    }
                }

                addFootViewForListView(false)

                if (isRefresh) {
                    userList.onRefreshComplete()
                }
                isRefresh = false
                isGetBootom = false
            }
        } else {
            addFootViewForListView(false)
            if (isRefresh) {
                userList.onRefreshComplete()
            }
            isRefresh = false
            isGetBootom = false
        }
    }
    fun addFootViewForListView(isShow: Boolean) {
        if (userList != null) {
            if (isShow) {
                if (footerView == null) footerView = FooterView(context)
                footerView?.setTextView(context.getResources().getString(R.string.newslist_more_loading_text))
                footerView?.setGravity(Gravity.CENTER)
                footerView?.setTextView(context.getResources().getString(R.string.newslist_more_loading_text))
                // The footer is added only while the count is not 1, so consecutive full pages do
                // not attach it twice.
                if (userList.getFooterViewsCount() != 1) {
                    userList.addFooterView(footerView)
                }
            } else {
                // This removes the footer, the one instance that every full page reuses.
                userList.removeFooterView(footerView)
            }

        }
    }
    // 下拉刷新
    fun onMyRefresh() {
        Loger.e(
            "====UserListPopWindowK.onMyRefresh=====",
            "====UserListPopWindowK.onMyRefresh====="
        )
        // Offline, the toast is shown and the spinner closed, while pageNum and both flags stay as
        // they were.
        if (NetworkUtils.isNetworkAvailable(context)) {
            isRefresh = true
            isGetBootom = false
            pageNum = 0
            articalPayUserListViewK?.getArticalPayUserList(aid!!, ""+pageNum)
        } else {
            ToastUtils.showShort(ReaderApplication.applicationContext as Context,
               context.getResources().getString(R.string.network_error))
            userList.onRefreshComplete()
        }
    }

    // 到低部，上推加载
    fun onMyGetBootom() {
        Loger.e(
            "====UserListPopWindowK.onMyGetBootom=====",
            "====UserListPopWindowK.onMyGetBootom====="
        )
        if (NetworkUtils.isNetworkAvailable(context)) {
            isRefresh = false
            isGetBootom = true
            // The index is raised before the request, so the server receives the next page number.
            pageNum++
            articalPayUserListViewK?.getArticalPayUserList(aid!!, ""+pageNum)

        } else {
            ToastUtils.showShort(ReaderApplication.applicationContext as Context,
                context.getResources().getString(R.string.network_error))
            // Offline at the bottom, the footer is removed, which hides the loading text.
            addFootViewForListView(false)
        }
    }
}
