/*
 * Shows the signed-in user's payments in a list that supports pull-to-refresh and load-more.
 * initData builds the adapter over payDataList, creates the presenter and requests page 0.
 * onMyRefresh and onMyGetBootom set the isRefresh and isGetBootom flags and pageNum before asking
 * again. When the presenter calls back, getMyPayListView reads those flags to decide whether to
 * clear or append. payDataList is cleared and appended in place, so the list handed to the adapter
 * stays the one being changed.
 */
package cn.galretra.hangzhouwaizhuan.pay.ui

import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.ThemeData
import cn.galretra.hangzhouwaizhuan.base.NewsListBaseActivity
import cn.galretra.hangzhouwaizhuan.pay.PayCommentBean
import cn.galretra.hangzhouwaizhuan.pay.adapter.MyPayListAdapterK
import cn.galretra.hangzhouwaizhuan.pay.presenter.MyPayListPresenterImlK
import cn.galretra.hangzhouwaizhuan.pay.view.MyPayListViewK
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews

import com.galvovex.newaircloudCommon.util.Loger
import com.galvovex.newaircloudCommon.util.ToastUtils

class MyPayCommentActivityK : NewsListBaseActivity(), MyPayListViewK, NewsListBaseActivity.ListViewOperationInterface {
    var myPayListPresenterImlK: MyPayListPresenterImlK? = null
    var payBean: PayCommentBean? = null
    var uid: String = ""
    /**
     * Zero-based page index, sent to the presenter as text ("0", "1", ...).
     */
    var pageNum: Int = 0
    var payDataList: ArrayList<PayCommentBean.ListBean>? = ArrayList()
    var myPayListAdapterK: MyPayListAdapterK? = null
    /**
     * The cast throws ClassCastException if the application object does not implement ThemeData.
     */
    var themeData : ThemeData = ReaderApplication.applicationContext as ThemeData
    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_my_pay_comment
    }

    override fun initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = getWindow()
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // 设置状态栏颜色
            if (themeData?.themeGray == 1) window.setStatusBarColor(mContext.resources.getColor(R.color.one_key_grey)) else window.setStatusBarColor(
                Color.parseColor(themeData?.themeColor)
            )

        }
        setSwipeBackEnable(true)
    }

    override fun initData() {
        // Prefixing "" turns the uid into a String, e.g. 42 becomes "42".
        uid = "" + getAccountInfo().uid
        payBean = PayCommentBean()
        if (themeData.themeGray == 1) findViewById<ListViewOfNews>(R.id.my_pay_comment_lv).setLoadingColor(
            resources.getColor(R.color.one_key_grey)
        ) else findViewById<ListViewOfNews>(R.id.my_pay_comment_lv).setLoadingColor(Color.parseColor(themeData.themeColor))

        // The adapter is attached before the first request, so the callback's notifyDataSetChanged
        // has something to refresh.
        myPayListAdapterK = MyPayListAdapterK(payDataList, this)
        findViewById<ListViewOfNews>(R.id.my_pay_comment_lv).setAdapter(myPayListAdapterK)
        myPayListPresenterImlK = MyPayListPresenterImlK(this)
        myPayListPresenterImlK?.getMyPayList(uid, "" + pageNum)
        // Passes this activity as the ListViewOperationInterface for the list.
        setListView(findViewById<ListViewOfNews>(R.id.my_pay_comment_lv), this)
        Loger.e("=====uid======", "" + getAccountInfo().uid)
    }


    override fun getBundleExtras(extras: Bundle?) {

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

    override fun getMyPayListView(payCommentBean: PayCommentBean?) {
        if (payCommentBean != null) {
            // Only a successful response with at least one row changes the content.
            if (payCommentBean.isSuccess && payCommentBean.list != null && payCommentBean.list.size > 0) {
                // On refresh the new page replaces old rows rather than being appended after them.
                if (isRefresh) {
                    if (payDataList == null) payDataList = ArrayList() else if (payDataList != null) payDataList?.clear()
                }
                if (isGetBootom && payDataList == null) payDataList = ArrayList()

                if (payDataList != null) payDataList?.addAll(payCommentBean.list)
                if (myPayListAdapterK != null) myPayListAdapterK?.notifyDataSetChanged()
                // A full page of 10 or more rows keeps the footer, since more may follow. For
                // example, a page of 7 rows is treated as the last one and the footer is removed.
                if (payCommentBean.list.size >= 10) addFootViewForPayListView(true) else addFootViewForPayListView(false)
            } else {
                // For an empty or unsuccessful page, a refresh clears stale rows. A load-more
                // keeps the rows already shown and only hides the footer.
                if (isRefresh) if (payDataList == null) payDataList = ArrayList() else if (payDataList != null) payDataList?.clear()
                if (isRefresh) myPayListAdapterK?.notifyDataSetChanged()
                addFootViewForPayListView(false)
            }
        } else {
            // A null bean means the request failed, so the list is hidden. In the grey theme the
            // no-data image is also drawn in greyscale.
            findViewById<ListViewOfNews>(R.id.my_pay_comment_lv).setVisibility(View.GONE)
            if (themeData?.themeGray == 1) {
                var matrix = ColorMatrix()
                // Saturation 0 strips all colour from the image.
                matrix.setSaturation(0f)
                var filter = ColorMatrixColorFilter(matrix);
                findViewById<ImageView>(R.id.my_pay_comment_no_data_iv).setColorFilter(filter)
            }
        }
    }

    override fun ActivityTitle(): String {
        return resources.getString(R.string.interaction_my_pay)
    }

    override fun ActivityIsBackUp(): Boolean {
        return true
    }

    override fun isRefreshData(): Boolean {
        return true
    }

    override fun isGetBootomData(): Boolean {
        return true
    }

    override fun onMyRefresh() {
        //下拉刷新
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            // The flags must be set before the request, because getMyPayListView reads them when
            // the response arrives.
            isRefresh = true
            isGetBootom = false
            pageNum = 0
            myPayListPresenterImlK?.getMyPayList(uid, "" + pageNum)
        } else {
            ToastUtils.showShort(getApplicationContext(), resources.getString(R.string.network_error))
        }
        // The footer is hidden and the refresh indicator is ended right away, without waiting for
        // the response.
        addFootViewForPayListView(false)
        findViewById<ListViewOfNews>(R.id.my_pay_comment_lv).onRefreshComplete()
    }

    override fun onMyGetBootom() {

        if (NetworkUtils.isNetworkAvailable(mContext)) {
            isRefresh = false
            isGetBootom = true
            // pageNum advances before the request, e.g. from 0 to 1 on the first load-more.
            pageNum++
            myPayListPresenterImlK?.getMyPayList(uid, "" + pageNum)
        } else {
            ToastUtils.showShort(getApplicationContext(), resources.getString(R.string.network_error))
            // When offline, pageNum is left as it was and the footer is removed.
            addFootViewForPayListView(false)
        }
    }


}
