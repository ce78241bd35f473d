/*
 * Runs the subscription tab: a pull-to-refresh list of subscribed columns' articles, headed by a
 * row of recommended columns, with a grid of recommended columns as the fallback when nothing is
 * subscribed. Each load fires two presenter requests, for recommended columns and for my
 * subscriptions; their callbacks land in getRecSubColumns and getMySubscribe in either order, each
 * setting a ready flag, and whichever arrives second calls initAllData to rebuild mDataList and
 * recDataList for SubAdapter. The shared flags isListRefresh and isGetMore pick whether lists are
 * cleared or appended, and pageNum tracks the next page. Grid taps build selectId, the grid button
 * sends it through subColFollow, and a successful follow reloads both requests. EventBus events
 * trigger reloads, list scrolling, or pausing and resuming the adapter's video player, and
 * orientation changes move that player between its list row and a full-screen container.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.ui

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.ThemeData
import cn.galretra.hangzhouwaizhuan.base.NewsListBaseFragment
import cn.galretra.hangzhouwaizhuan.bean.Column
import cn.galretra.hangzhouwaizhuan.common.MessageEvent
import cn.galretra.hangzhouwaizhuan.common.ReaderHelper
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsColumnListActivity
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsViewPagerFragment
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewRegisterActivity2
import cn.galretra.hangzhouwaizhuan.subscribe.adapter.SubAdapter
import cn.galretra.hangzhouwaizhuan.subscribe.adapter.SubExpGridAdapterK
import cn.galretra.hangzhouwaizhuan.subscribe.bean.FolSubscribeBean
import cn.galretra.hangzhouwaizhuan.subscribe.bean.HomeSubscribeBean
import cn.galretra.hangzhouwaizhuan.subscribe.bean.RecSubscribeBean
import cn.galretra.hangzhouwaizhuan.subscribe.presenter.SubFollowPresenterIml
import cn.galretra.hangzhouwaizhuan.subscribe.presenter.SubListPresenterIml
import cn.galretra.hangzhouwaizhuan.subscribe.view.MySubViewK
import cn.galretra.hangzhouwaizhuan.subscribe.view.RecSubColViewK
import cn.galretra.hangzhouwaizhuan.subscribe.view.SubFollowViewK
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils
import cn.galretra.hangzhouwaizhuan.util.StringUtils
import cn.galretra.hangzhouwaizhuan.util.VertifyUtils
import cn.galretra.hangzhouwaizhuan.videoPlayer.ui.VideoListFragmentActivity
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView

import com.bravizo.model.widget.AliyunScreenMode
import com.bravizo.model.widget.AliyunVodPlayerView
import com.bumptech.glide.Glide
import com.galvovex.newaircloudCommon.util.ColorFilterUtils
import com.galvovex.newaircloudCommon.util.Loger
import com.galvovex.newaircloudCommon.util.ToastUtils
import com.google.gson.Gson
import com.igexin.sdk.PushManager
import com.wang.avi.AVLoadingIndicatorView

import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * 订阅 列表
 */
class SubListFragmentK : NewsListBaseFragment(), MySubViewK, RecSubColViewK, SubFollowViewK, NewsListBaseFragment.ListViewOperationInterface, SubExpGridAdapterK.onItemSelectListener, View.OnClickListener {
    /**
     * Root layout whose children are looked up through requireView().findViewById throughout the
     * class; those lookups need the view to exist.
     */
    override fun getContentViewLayoutID(): Int = R.layout.fragment_sub_list
    /**
     * Page index sent as a string to getMySubscribeData. It is reset to 0 on refresh, login and a
     * successful follow, and initAllData increments it after a page arrives. For example, the
     * first load sends "0", the counter becomes 1, and the next pull-up sends "1".
     */
    var pageNum = 0                   //页数
    /**
     * Assigned only in getRecSubData. Like subRecommendTv, reading it before that method has run
     * throws UninitializedPropertyAccessException; subColFollow and onSelectClick both touch
     * subRecommendTv.
     */
    lateinit var subRecommendGv: GridView                 //推荐GridView
    lateinit var subRecommendTv: TypefaceTextView             //推荐栏目按钮
    /**
     * When true, a tap on the grid button calls subColFollow. When false, the tap opens
     * SubMoreActivity. onSelectClick sets it true once any column is selected, and
     * getRecSubColumns sets it true on an empty result or when the fragment is not attached.
     */
    var recomState = false                                //订阅按钮
    /**
     * Replaced from the arguments in getBundleExtras. Its columnId goes out as the "cid" on every
     * request and intent.
     */
    var currentColumn = Column()
    /**
     * Account uid as a string, or "" with no account. It is recomputed before each request path
     * because login state can change while the fragment lives.
     */
    var uid = ""
    /**
     * Comma-joined ids of grid entries whose state is "true", for example "12,20". onSelectClick
     * rebuilds it on each tap, and it is the payload of subColFollow.
     */
    var selectId = ""
    var type = "1"
    /**
     * Set true by subColFollow's callback when any returned cid reports success.
     */
    var subFolState = false
    /**
     * Created in initViewsAndEvents, or created lazily by the follow callback and the event
     * handlers when still null.
     */
    var subListPresenterImlK: SubListPresenterIml? = null
    /**
     * A new instance is created in onClick each time the grid button triggers a follow.
     */
    var subFolPresenterImlK: SubFollowPresenterIml? = null
    //表示当前是否是刷新  true：表示刷新    false：表示获取更多
    var isListRefresh = true
    /**
     * Together with isListRefresh this forms the load mode. (true,false) means refresh and clears
     * the lists. (false,true) means get-more and appends. (false,false) is the idle state that
     * initAllData leaves behind.
     */
    var isGetMore = false
    /**
     * Both this and recSubState are cleared at the end of initAllData, so the next merge waits for
     * a fresh pair of responses.
     */
    var mySubState = false        //是否已订阅栏目数据获取完成
    var recSubState = false       //是否为推荐栏目数据获取完成
    /**
     * Computed in initAllData. True sends the view to the recommendation grid instead of building
     * the article list.
     */
    var noSubState = false        //是否诱导订阅状态

    /**
     * Becomes null when getRecSubColumns fails to parse a response.
     */
    var mRecSubBean: RecSubscribeBean? = RecSubscribeBean()
    var mHomeSubBean: HomeSubscribeBean? = HomeSubscribeBean()
    /**
     * Scratch holder, overwritten for each sublist item in initAllData.
     */
    var mHomeSubItemBean = HomeSubscribeBean.SublistBean()
    /**
     * Grid rows with the keys id, url, name and state. state holds the strings "true" or "false",
     * which onSelectClick toggles and reads back.
     */
    var mRecColStrData = ArrayList<HashMap<String, String>>()//推荐栏目名称数据
    var mRecColData = ArrayList<RecSubscribeBean.RecSubColsBean>()
    /**
     * Recommended rows for the list header, keyed columnID, columnName, imgUrl and isIsSubscribed.
     * They are handed to SubAdapter at construction, and in this class they are only cleared and
     * refilled, never reassigned.
     */
    var recDataList: ArrayList<HashMap<String, String>> = ArrayList()
    /**
     * List rows: on refresh, an optional marker row with articleType "109", followed by the
     * article maps that ReaderHelper produces. Like recDataList it is mutated in place.
     */
    var mDataList: ArrayList<HashMap<String, String>> = ArrayList()
    var mSubAda: SubAdapter? = null
    var mSubColAda: SubExpGridAdapterK? = null
    /**
     * Lower bound of the visible window in onScroll, computed once in initViewsAndEvents.
     */
    var windowsHeight = 0

    /**
     * One intent is reused by several click handlers. Each putExtra("cid") overwrites the previous
     * value, and setClass changes the target.
     */
    var intent = Intent()  //页面跳转
    var listStyle = 1
    /**
     * Stays 0 until initViewsAndEvents sets it. Any getRecSubData call before then tints the
     * button with color 0.
     */
    var dialogColor = 0
    /**
     * Theme source: themeGray 1 selects the grey theme, 0 uses themeColor, and any other value
     * uses the default theme color.
     */
    var themeData: ThemeData = ReaderApplication.applicationContext as ThemeData



    override fun showLoading() {
        // During a pull-down refresh or pull-up load the central spinner stays hidden. Only the
        // idle state shows it. The first load starts in refresh mode, so initViewsAndEvents shows
        // the spinner directly instead.
        if (!isListRefresh && !isGetMore) {
            val fsc_avi = requireView().findViewById<AVLoadingIndicatorView>(R.id.avloadingprogressbar)
            fsc_avi?.visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        // findViewById can return null, hence the safe calls. onRefreshComplete also ends the
        // list's pull-to-refresh state.
        val fsc_avi = requireView().findViewById<AVLoadingIndicatorView>(R.id.avloadingprogressbar)
        fsc_avi?.visibility = View.GONE
        val sub_main_lv = requireView().findViewById<ListViewOfNews>(R.id.sub_main_lv)
        sub_main_lv?.onRefreshComplete()

    }

    override fun showError(msg: String?) {
        // msg is ignored. Every error shows the same generic network error text.
        showError(true)
        ToastUtils.showShort(ReaderApplication.applicationContext, resources.getString(R.string.network_error))
    }

    /**
     * Exceptions reported by the presenters are swallowed here with no UI change.
     */
    override fun showException(msg: String?) {
    }

    /**
     * true hides the loaders and, under the grey theme, desaturates the error image; false simply
     * defers to showLoading.
     */
    fun showError(isShowError: Boolean) {
        if (isShowError) {
            hideLoading()
            //灰色主题
            if (themeData.themeGray == 1) {
                val cm = ColorMatrix()
                //饱和度设为0，即灰色
                cm.setSaturation(0f)
                val view_error_iv = requireView().findViewById<ImageView>(R.id.view_error_iv)
                view_error_iv.colorFilter = ColorMatrixColorFilter(cm)
            }
        } else {
            showLoading()
        }
    }

    override fun showNetError() {
        // Same handling as showError(msg).
        showError(true)
        ToastUtils.showShort(ReaderApplication.applicationContext, resources.getString(R.string.network_error))
    }

    override fun onFirstUserVisible() {

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Hiding the page stops whichever video the adapter last started, so playback does not
        // continue off screen.
        if (!isVisibleToUser) {//不可见之前播放关闭
            if (mSubAda != null) {
                mSubAda!!.stopLastPlayer()
            }
        }
    }

    /**
     * 底部tab切换  tab切换后播放器的处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun listenerColumSwitch(homeBottomColumnSwitch: MessageEvent.HomeBottomColumnSwitch) {

        // Acts only when the bottom tab actually changed, the adapter has a player, the parent is
        // a NewsViewPagerFragment and its current page is this fragment. Example with
        // inHomeCurrentIndex 2: a switch from 2 to 0 stops the player, and a switch from 0 to 2
        // shows the surface and resumes.
        if (homeBottomColumnSwitch.lastIndex != homeBottomColumnSwitch.newIndex) {


            if (mSubAda != null) {
                if (mSubAda!!.aliPlayer != null) {
                    if (parentFragment is NewsViewPagerFragment) {
                        val fragment = parentFragment as NewsViewPagerFragment

                        if (inFragmentCurrentIndex == fragment.currentPosition) //如果viewpager当前处于本fragment所在页
                        {

                            if (inHomeCurrentIndex == homeBottomColumnSwitch.newIndex) {
                                mSubAda?.aliPlayer!!.ShowSurfaceViewAndPlay()
                            } else {
                                mSubAda?.stopLastPlayer()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 广播电视切换回来后播放器的处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun PlayerSwitch(s: MessageEvent.TvcastPlayState) {
        // Reacts only to that exact state_n string, and only while the HomeActivity's current tab
        // is this fragment's tab. is_hide pauses the player. Otherwise playback resumes only if
        // the event's viewpagerfragment_index equals this fragment's page.
        if (s.state_n.equals("广播电视")) {

            if (getActivity() is HomeActivity) {

                if (inHomeCurrentIndex == (activity as HomeActivity).currentIndex) {
                    if (mSubAda != null) {
                        if (mSubAda!!.aliPlayer != null) {
                            if (s.is_hide) {
                                mSubAda?.aliPlayer!!.HideSurfaceViewAndPause()
                            } else {

                                if (inFragmentCurrentIndex == s.viewpagerfragment_index) {
                                    mSubAda?.aliPlayer!!.ShowSurfaceViewAndPlay()
                                }

                            }
                        }

                    }
                }
            }
        }
    }
    /**
     * Sends the selected column ids with the push client id through the follow presenter. onClick
     * must have created subFolPresenterImlK first; when it is null, nothing is sent.
     */
    override fun subColFollow() {
        uid = if (accountInfo != null) accountInfo!!.uid.toString() + "" else ""
        if (subFolPresenterImlK != null) {
            subFolPresenterImlK!!.subColFollow(uid, selectId, type, PushManager.getInstance().getClientid(ReaderApplication.getInstace().applicationContext), object : CallBackListener<String> {

                override fun onStart() {
                }

                override fun onSuccess(result: String?) {
                    // A null or empty result ends the callback silently, with neither the success
                    // toast nor the failure toast.
                    if (result != null && result != "") {
                        val mFollowSubGson = FolSubscribeBean.objectFromData(result)
                        if (mFollowSubGson != null) {
                            // One successful cid is enough to treat the whole follow as a success:
                            // for example, cids [fail, ok] gives subFolState true.
                            for (i in 0 until mFollowSubGson!!.cids.size) {
                                if (mFollowSubGson!!.cids.get(i).isSuccess) {
                                    subFolState = true
                                }
                            }
                        }
                        if (subFolState) {
                            // After a successful follow, the view switches to refresh mode at page
                            // 0 and re-requests both feeds. initAllData runs again once both
                            // answers have arrived.
                            pageNum = 0
                            isGetMore = false
                            isListRefresh = true
                            noSubState = false
                            recomState = false
                            subRecommendTv.setText(resources.getString(R.string.sub_explore_more))
                            if (subListPresenterImlK == null) {
                                subListPresenterImlK = SubListPresenterIml(this@SubListFragmentK, this@SubListFragmentK)
                            }
                            subListPresenterImlK?.getRecSubColumnsData("" + currentColumn.columnId, uid)
                            subListPresenterImlK?.getMySubscribeData(uid, pageNum.toString(), "1", "" + currentColumn.columnId)
                            ToastUtils.showShort(ReaderApplication.applicationContext, resources.getString(R.string.sub_dy_success))
                        } else {
                            ToastUtils.showShort(ReaderApplication.applicationContext, resources.getString(R.string.sub_dy_fail))
                        }
                    }
                }

                override fun onFail(reason: String) {
                    ToastUtils.showShort(ReaderApplication.applicationContext, resources.getString(R.string.sub_dy_fail))
                }
            })
        }
    }

    /*----------------------------------推荐栏目数据----------------------------------*/
    override fun getRecSubColumns(result: String) {
        // Parsing is guarded here but not in getMySubscribe. In every branch the spinner is hidden
        // and the pull-to-refresh is closed below.
        if (result != "" && !isDetached && isAdded) {
            //异常捕获
            mRecSubBean = try {
                // A parse exception leaves mRecSubBean null, so recSubState stays unset and this
                // response cannot trigger the merge.
                RecSubscribeBean.objectFromData(result)
            } catch (e: Exception) {
                null
            }
            if (mRecSubBean != null) {
                recSubState = true
                //都拿到后
                if (mySubState && recSubState) {
                    initAllData(mRecSubBean, mHomeSubBean)
                }
                // Logged-out users get the grid straight from this response. Logged-in users reach
                // the grid only through initAllData's noSubState branch.
                if (!readApp.isLogins) {
                    getRecSubData(mRecSubBean)
                }
            }
        } else {
            recomState = true
        }
        val fsc_avi = requireView().findViewById<AVLoadingIndicatorView>(R.id.avloadingprogressbar)
        fsc_avi?.visibility = View.GONE
        val sub_main_lv = requireView().findViewById<ListViewOfNews>(R.id.sub_main_lv)
        sub_main_lv?.onRefreshComplete()


    }

    /**
     * Inflates a fresh recommendation layout, binds its grid and button, and fills at most 20
     * entries. When no data exists it shows the no-data message instead.
     */
    fun getRecSubData(mRecSubGson: RecSubscribeBean?) {
        val inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.fragment_sub_recommend, null)
        subRecommendGv = view.findViewById(R.id.sub_recommend_gv)
        // This binds whatever the previous call left in mRecColStrData. The adapter is replaced
        // below when new data exists.
        if (mRecColStrData.size > 0) {
            mSubColAda = SubExpGridAdapterK(mRecColStrData, mContext!!, activity, this)
            subRecommendGv.adapter = mSubColAda
        }
        subRecommendTv = view.findViewById(R.id.sub_recommend_tv)
        subRecommendTv.setTextColor(dialogColor)
        subRecommendTv.setOnClickListener(this)
        // The button's background must be a GradientDrawable; any other drawable type makes this
        // cast throw ClassCastException.
        val subRecShape = subRecommendTv.background as GradientDrawable
        subRecShape.setStroke(1, dialogColor)
        if (mRecSubGson != null) {
            if (mRecSubGson.recSubCols != null) {
                // When recSubCols is null, mRecColData keeps its previous contents.
                mRecColData = mRecSubGson.recSubCols as ArrayList<RecSubscribeBean.RecSubColsBean>
            }
            if (mRecColData.size > 0) {
                requireView().findViewById<View>(R.id.sub_recommend_main_lay)?.visibility = View.VISIBLE
                mRecColStrData.clear()
                // The count is capped at 20: a size of 35 gives 20, and a size of 7 gives 7.
                val count = if (mRecColData.size > 0) if (mRecColData.size >= 20) 20 else mRecColData.size else 0
                for (i in 0 until count) {
                    val itemMap = HashMap<String, String>()
                    itemMap["id"] = "" + mRecColData[i].columnID
                    itemMap["url"] = "" + mRecColData[i].imgUrl
                    itemMap["name"] = "" + mRecColData[i].columnName
                    // The boolean becomes the string "true" or "false", which onSelectClick
                    // compares against.
                    itemMap["state"] = "" + mRecColData[i].isIsSubscribed
                    mRecColStrData.add(itemMap)
                }
                mSubColAda = SubExpGridAdapterK(mRecColStrData, mContext!!, this.activity, this)
                subRecommendGv.adapter = mSubColAda
                // A rebuilt grid reflects the server's subscription state, so the local selection
                // and the button state are cleared.
                selectId = ""
                recomState = false
                subRecommendTv.setText(resources.getString(R.string.sub_explore_more))
            } else {
                //灰色主题
                if (themeData.themeGray == 1) {
                    val cm = ColorMatrix()
                    //饱和度设为0，即灰色
                    cm.setSaturation(0f)
                    val view_error_iv = requireView().findViewById<ImageView>(R.id.view_error_iv)
                    view_error_iv.colorFilter = ColorMatrixColorFilter(cm)
                }
                val view_error_tv = requireView().findViewById<View>(R.id.view_error_tv) as TypefaceTextView
                view_error_tv.setText(resources.getString(R.string.sub_rec_no_data))
                requireView().findViewById<View>(R.id.sub_recommend_main_lay)?.visibility = View.VISIBLE
            }
        } else {
            //灰色主题
            if (themeData.themeGray == 1) {
                val cm = ColorMatrix()
                //饱和度设为0，即灰色
                cm.setSaturation(0f)
                val view_error_iv = requireView().findViewById<ImageView>(R.id.view_error_iv)
                view_error_iv.colorFilter = ColorMatrixColorFilter(cm)
            }
            val view_error_tv = requireView().findViewById<View>(R.id.view_error_tv) as TypefaceTextView
            view_error_tv.setText(resources.getString(R.string.sub_rec_no_data))
            requireView().findViewById<View>(R.id.sub_recommend_main_lay)?.visibility = View.VISIBLE
        }
    }

    /*----------------------------------已订阅栏目数据----------------------------------*/
    override fun getMySubscribe(result: String) {
        // mySubState is set in both branches, but only a non-empty result can trigger the merge
        // here.
        if (result != "" && !isDetached && isAdded) {
            // Unlike the recommendation parse, this one has no try/catch, so a parse exception
            // escapes this callback.
            mHomeSubBean = HomeSubscribeBean.objectFromData(result)
            mySubState = true
            if (mySubState && recSubState) {
                initAllData(mRecSubBean, mHomeSubBean)
            }
            val fsc_avi = requireView().findViewById<AVLoadingIndicatorView>(R.id.avloadingprogressbar)
            fsc_avi?.visibility = View.GONE
            val sub_main_lv = requireView().findViewById<ListViewOfNews>(R.id.sub_main_lv)
            sub_main_lv?.onRefreshComplete()
        } else {
            mySubState = true
        }

    }

    /**
     * Works in two stages. First, noSubState is derived from the subscription response. Then
     * either the article list is rebuilt or the recommendation grid is shown. Both ready flags are
     * cleared at the end.
     */
    fun initAllData(mRecSubGson: RecSubscribeBean?, mHomeSubGson: HomeSubscribeBean?) {
        //初始化已订阅固定数据
        if (mHomeSubGson != null && mHomeSubGson.isSuccess) {
            if (mHomeSubGson.getSublist() != null) {
                // Entering this branch advances pageNum: for example, a sublist of 3 items moves
                // it from 0 to 1.
                if (mHomeSubGson.getSublist().size > 0 || mHomeSubGson.sublistSize >= 0) {
                    requireView().findViewById<View>(R.id.sub_recommend_main_lay)?.visibility = View.VISIBLE
                    pageNum++
                    noSubState = false
                } else {
                    requireView().findViewById<View>(R.id.sub_recommend_main_lay)?.visibility = View.VISIBLE
                    noSubState = true
                }
            } else {
                noSubState = true
            }
            // sublistSize decides the final noSubState and overrides the branch above. A value of
            // 0 or more gives false, and a negative value gives true, even when the list itself is
            // non-empty.
            if (mHomeSubGson.sublistSize >= 0) {
                noSubState = false
            } else {
                requireView().findViewById<View>(R.id.sub_recommend_main_lay)?.visibility = View.VISIBLE
                noSubState = true
            }
        }  else {
            noSubState = true
        }
        // In get-more mode noSubState is forced false, so an empty later page never replaces the
        // list with the grid.
        if (!isListRefresh && isGetMore) {
            noSubState = false
        }
        if (!noSubState) {
            // A refresh starts from an empty list, while get-more appends to the existing rows.
            if (isListRefresh && !isGetMore) {
                mDataList.clear()
            }
            if (mRecSubGson != null && mRecSubGson.isSuccess) {
                if (mRecSubGson.recSubCols != null) {
                    if (mRecSubGson.recSubCols.size > 0) {
                        // The recommendation marker row is built only on refresh, so later pages
                        // never add a second "109" row.
                        if (isListRefresh && !isGetMore) {
                            recDataList.clear()
                            for (i in 0 until mRecSubGson.recSubCols.size) {
                                val itemMap = HashMap<String, String>()
                                itemMap["columnID"] = "" + mRecSubGson.recSubCols[i].columnID.toString()
                                itemMap["columnName"] = "" + mRecSubGson.recSubCols[i].columnName
                                itemMap["imgUrl"] = "" + mRecSubGson.recSubCols[i].imgUrl
                                itemMap["isIsSubscribed"] = mRecSubGson.recSubCols[i].isIsSubscribed.toString()
                                recDataList.add(itemMap)
                            }
                            // The marker row carries only the count and the cid; the actual
                            // recommended entries travel in recDataList.
                            val recMap = HashMap<String, String>()
                            recMap["version"] = 0.toString()
                            recMap["subRecSize"] = "" + mRecSubGson.recSubCols.size
                            recMap["articleType"] = "109"
                            recMap["cid"] = "" + currentColumn.columnId
                            mDataList.add(recMap)
                        }
                    }
                }
            } else {
                val sub_main_lv = requireView().findViewById<ListViewOfNews>(R.id.sub_main_lv)
                sub_main_lv?.onRefreshComplete();
            }
            if (mHomeSubGson != null) {
                if (mHomeSubGson.getSublist() != null) {
                    if (mHomeSubGson.getSublist().size > 0) {
                        for (i in 0 until mHomeSubGson.getSublist().size) {
                            mHomeSubItemBean = mHomeSubGson.getSublist().get(i)
                            // Each subscription item is serialised back to JSON so that its
                            // "subArticallist" value can be read as a raw string for ReaderHelper.
                            val jsonStr = Gson().toJson(mHomeSubItemBean)
                            val dataList = ArrayList<Any>()
                            val map = HashMap<String, Any>()
                            if (!StringUtils.isBlank(jsonStr)) {
                                // contains() is a plain substring test on the whole JSON text.
                                // getString below still throws JSONException when the key is
                                // absent as a field, and the catch only prints that exception.
                                if (jsonStr.contains("subArticallist")) {
                                    try {
                                        val jsonObject = JSONObject(jsonStr)
                                        val subArticalStr = jsonObject.getString("subArticallist")

                                        if (!StringUtils.isBlank(subArticalStr)) {
                                            map["version"] = 0.toString()
                                            map["hasMore"] = true
                                            map["sub"] = subArticalStr
                                            map["cid"] = "" + currentColumn.columnId
                                            map["subname"] = "" + mHomeSubItemBean.getSubcolumn().getColumnName()
                                            map["suburl"] = "" + mHomeSubItemBean.getSubcolumn().getImgUrl()

                                        }
                                        dataList.clear()
                                        val mSubList = ReaderHelper.getColumnArticalsList(map, 0)
                                        // Articles from every subscribed column are appended, in
                                        // sublist order, to the one shared list.
                                        if (mSubList != null && mSubList.size > 0) {
                                            mDataList.addAll(mSubList)
                                        }
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }

                                }
                            }
                        }
                        // Footer codes 0 and 3 follow a non-empty sublist, and codes 0 and 1
                        // follow an empty one. Code 2 is added when at most one row exists: for
                        // example, 5 recommended columns and no articles leave mDataList at size
                        // 1, which is just the "109" row.
                        addErrorDataFootViewForListView(0, "", 70)
                        addErrorDataFootViewForListView(3, "", 70)
                        if (recDataList.size > 0 && mDataList.size <= 1) {
                            addErrorDataFootViewForListView(2, resources.getString(R.string.sub_detail_no_data), 70)
                        }
                    } else {
                        addErrorDataFootViewForListView(0, "", 70)
                        addErrorDataFootViewForListView(1, "", 70)
                        if (recDataList.size > 0 && mDataList.size <= 1) {
                            addErrorDataFootViewForListView(2, resources.getString(R.string.sub_detail_no_data), 70)
                        }
                    }
                    // The mode returns to idle only when a sublist was present. The current video
                    // is stopped before the adapter rebinds its rows.
                    isListRefresh = false
                    isGetMore = false
                    mSubAda?.stopLastPlayer()
                    mSubAda?.notifyDataSetChanged()
                    val sub_main_lv = requireView().findViewById<ListViewOfNews>(R.id.sub_main_lv)
                    sub_main_lv?.onRefreshComplete()
                }
            }
        } else {
            // With no subscriptions, the recommendation grid is shown from the same recommendation
            // response.
            getRecSubData(mRecSubGson)
        }
        // Clearing both flags makes the next merge wait for two new responses.
        mySubState = false
        recSubState = false
    }

    /*----------------------------------下拉刷新----------------------------------*/
    override fun onMyRefresh() {
        // Pull-down refresh: refresh mode, page 0, both feeds requested. Offline, the refresh
        // animation is closed immediately.
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            isListRefresh = true
            isGetMore = false
            pageNum = 0
            subListPresenterImlK?.getRecSubColumnsData("" + currentColumn.columnId, uid)
            subListPresenterImlK?.getMySubscribeData(uid, pageNum.toString(), "1", "" + currentColumn.columnId)
        } else {
            ToastUtils.showShort(ReaderApplication.applicationContext, resources.getString(R.string.network_error))
            val sub_main_lv = requireView().findViewById<ListViewOfNews>(R.id.sub_main_lv)
            sub_main_lv?.onRefreshComplete();
        }
    }

    /*----------------------------------上拉加载----------------------------------*/
    override fun onMyGetBootom() {
        // Get-more sends the current pageNum, which initAllData has already advanced. The
        // recommendation feed is fetched again, but initAllData skips rebuilding it in this mode.
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            isListRefresh = false
            isGetMore = true
            subListPresenterImlK?.getRecSubColumnsData("" + currentColumn.columnId, uid)
            subListPresenterImlK?.getMySubscribeData(uid, "" + pageNum, "1", "" + currentColumn.columnId)
        } else {
            ToastUtils.showShort(ReaderApplication.applicationContext, resources.getString(R.string.network_error))
            // Offline, the load-more attempt ends with footer code 0.
            addErrorDataFootViewForListView(0, "", 70)
        }

    }

    override fun isRefreshData(): Boolean {
        return true
    }

    override fun isGetBootomData(): Boolean {
        return true
    }


    override fun onUserVisible() {
        if (mSubAda != null) {
            // Header scrolling runs only while this page is visible to the user.
            mSubAda!!.StartHeaderScroll()
        }
    }

    override fun onUserInvisible() {
        if (mSubAda != null) {
            mSubAda!!.StopHeaderScroll()
        }
    }

    override fun getBundleExtras(extras: Bundle?) {
        // The arguments must hold a Serializable Column under "column" and an Int under
        // "fragmentIndex". Null arguments fail the cast or the !!.
        currentColumn = extras?.getSerializable("column") as Column
        inFragmentCurrentIndex = extras?.getInt("fragmentIndex")!!
    }

    /**
     * 当前fragment 外层是homeActivity中的哪个页面数指针位置  I am in  homeActivity.currentIndex ?
     */
    var inHomeCurrentIndex: Int = 0
    /**
     * 当前fragment 外层是viewpager中的哪个页面数指针位置   I am in   viewpager  page?
     */
    var inFragmentCurrentIndex: Int = 0
    /**
     * Pairs with the register call in initViewsAndEvents, so no event reaches a destroyed
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        subListPresenterImlK?.detachView()
        EventBus.getDefault().unregister(this)
    }

    override fun initViewsAndEvents() {
        super.initViewsAndEvents()
        // Sticky subscribers also receive the latest matching sticky event while registering. This
        // happens before the presenter exists, which is why those handlers create the presenter
        // themselves when it is null.
        EventBus.getDefault().register(this)
        val fs_avi = requireView().findViewById<AVLoadingIndicatorView>(R.id.avloadingprogressbar)
        fs_avi?.visibility = View.VISIBLE
        //窗口高度，加上虚拟导航栏的差值
        val defaultDisplay = activity!!.getWindowManager().getDefaultDisplay()
        val height1 = VertifyUtils.getScreenRealHeight(context)
        val realHeight = VertifyUtils.getScreenRealHeight(mContext)
        // Both height1 and realHeight come from getScreenRealHeight. The window height is the real height
        // plus the gap to the display height: real 2340 and display 2214 give 2340 + 126 = 2466.
        windowsHeight = height1 + (realHeight - defaultDisplay.height)
        // Only logged-out users trigger a request here. Logged-in users get their data when
        // subRecLogin or subListRecState handle their events.
        uid = if (accountInfo != null) accountInfo!!.uid.toString() + "" else ""
        setListView(requireView().findViewById<View>(R.id.sub_main_lv) as ListViewOfNews, this)
        subListPresenterImlK = SubListPresenterIml(this, this)
        if (!readApp.isLogins) {
            subListPresenterImlK?.getRecSubColumnsData("" + currentColumn.columnId, uid)
            subListPresenterImlK?.getMySubscribeData(uid, pageNum.toString(), "1", "" + currentColumn.columnId)
        }
        if (themeData.themeGray == 1) {      //灰色主题
            dialogColor = resources.getColor(R.color.one_key_grey)
        } else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor)
        } else {
            dialogColor = resources.getColor(R.color.theme_color)
        }
        requireView().findViewById<ListViewOfNews>(R.id.sub_main_lv)?.setLoadingColor(dialogColor)

        requireView().findViewById<LinearLayout>(R.id.sub_main_lay1).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.sub_main_lay2).setOnClickListener(this)
        val headerView = LayoutInflater.from(mContext).inflate(R.layout.view_sub_header, null)
        // The header is not selectable and is added before the adapter is set below.
        requireView().findViewById<ListViewOfNews>(R.id.sub_main_lv)?.addHeaderView(headerView, null, false)
        //定制化
        val headLay1 = headerView.findViewById<LinearLayout>(R.id.sub_main_title_lay1)
        val headLay2 = headerView.findViewById<LinearLayout>(R.id.sub_main_title_lay2)
        //图标
        val headIv1 = headerView.findViewById<ImageView>(R.id.sub_main_title_iv1)
        val headIv2 = headerView.findViewById<ImageView>(R.id.sub_main_title_iv2)
        //灰色主题
        if (themeData.themeGray == 1) {
            // The grey theme loads the two header icons and then desaturates their ImageViews.
            if (mContext != null && !this@SubListFragmentK.isDetached) {
                Glide.with(mContext!!).load(R.drawable.icon_sub_my).into(headIv1)
                Glide.with(mContext!!).load(R.drawable.icon_sub_more).into(headIv2)
                ColorFilterUtils.setImageView2Gray(headIv1)
                ColorFilterUtils.setImageView2Gray(headIv2)
            }
        }
        //底部切换tab记录其所在的homeActivity 页面
        if (getActivity() is HomeActivity) {
            // The home tab index is recorded once here and compared later by both player event
            // handlers.
            inHomeCurrentIndex = (getActivity() as HomeActivity).currentIndex
        }
        //我的订阅
        headLay1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // My subscriptions requires login. Without login the user is sent to
                // NewLoginActivity with a prompt.
                if (readApp.isLogins) {
                    intent.putExtra("cid", "" + currentColumn.columnId)
                    intent.setClass(context!!, MySubActivityK::class.java)
                    startActivity(intent)
                } else {
                    val intent = Intent()
                    intent.setClass(context!!, NewLoginActivity::class.java)
                    startActivity(intent)
                    ToastUtils.showShort(ReaderApplication.applicationContext, mContext!!.getResources().getString(R.string.please_login))
                }
            }
        })
        //订阅更多
        headLay2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                intent.putExtra("cid", "" + currentColumn.columnId)
                intent.setClass(context!!, SubMoreActivity::class.java)
                startActivity(intent)
            }
        })

        //文章列表适配器
        mSubAda = SubAdapter(context, mDataList, 0, "订阅", recDataList, listStyle, false, currentColumn)
        requireView().findViewById<ListViewOfNews>(R.id.sub_main_lv)?.setAdapter(mSubAda)
        requireView().findViewById<ListViewOfNews>(R.id.sub_main_lv)?.setDividerHeight(0)

        requireView().findViewById<ListViewOfNews>(R.id.sub_main_lv).setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {}

            // Checked only once the header has scrolled off. While a video plays, the bottom
            // anchor's window y must fall strictly inside (0, windowsHeight), otherwise the player
            // stops. With windowsHeight 2466, y of -50 stops, 1200 keeps playing, and 2466 stops.
            override fun onScroll(view: AbsListView?, firstVisiableItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                Loger.e("onScroll", "onScroll firstVisiableItem:" + firstVisiableItem + " === visibleItemCount: " + visibleItemCount + "==== totalItemCount : " + totalItemCount)
                if (firstVisiableItem >= 1) {
                    //listview滚动回调  判断当前视频播放view的显示隐藏
                    if (mSubAda != null) {
                        if (mSubAda!!.isCurVideoPlaying) {  //如果当前有正在播放的视频
                            //                                    获取当前正在播放视频view（下面的动态封面）// 如果其已经不可见了，则执行停止操作
                            val visiblePlayer = mSubAda!!.bottomAnchorView // 下面view
                            if (visiblePlayer != null) {

                                val location = intArrayOf(0, 0)
                                visiblePlayer.getLocationInWindow(location)
                                if (location[1] > 0 && location[1] < windowsHeight) {
                                } else {
                                    mSubAda?.stopLastPlayer()
                                    Loger.e("subListFragmentK mSubAda onScroll", "向上滑动 不可见了，将其正在播放的视频关闭掉")
                                }
                            }
                            //                                    存在上面的固定封面时，再次检查下面view的位置，超出窗口底部则执行停止操作

                            if (mSubAda!!.topAnchorView != null) {

                                val location = intArrayOf(0, 0)
                                visiblePlayer.getLocationInWindow(location)
                                if (location[1] >= windowsHeight) {
                                    mSubAda?.stopLastPlayer()//关闭
                                    Loger.e("subListFragmentK mSubAda onScroll", "向下滑动 不可见了，将其正在播放的视频关闭掉")
                                }
                            }


                        }
                    }
                }
            }
        })
    }

    /**
     * 推荐栏目数据进行选择
     */
    override fun onSelectClick(position: Int) {
        // Logged-in accounts with uType above 0, a blank mobile number and the isMustBingPhone
        // resource set to "1" must bind a phone before selecting. Logged-out users are sent to
        // login.
        if (readApp.isLogins) {
            if (accountInfo != null && accountInfo!!.getuType() > 0 &&
                    StringUtils.isBlank(accountInfo!!.getMobile()) && resources.getString(R.string.isMustBingPhone) == "1") {
                val intent = Intent()
                val bundle = Bundle()
                bundle.putBoolean("isBingPhone", true)
                bundle.putBoolean("isChangePhone", false)
                intent.putExtras(bundle)
                intent.setClass(mContext!!, NewRegisterActivity2::class.java)
                startActivity(intent)
                ToastUtils.showShort(ReaderApplication.applicationContext, resources.getString(R.string.please_bing_phone_msg))
            } else {
                // Toggles the tapped entry, then rebuilds selectId from scratch. For example, ids
                // 12 (true), 15 (false) and 20 (true) give ",12,20", and the leading comma is
                // stripped to leave "12,20".
                if (mRecColStrData[position]["state"] == "true") {
                    mRecColStrData[position]["state"] = "false"
                    selectId = ""
                } else {
                    mRecColStrData[position]["state"] = "true"
                    selectId = ""
                }
                for (map in mRecColStrData) {
                    if (map["state"] == "true") {
                        selectId = selectId + "," + map["id"]
                    }
                }
                // Any selection turns the button into the finish action, so the next tap follows.
                // An empty selection restores the explore-more action.
                if (selectId != "") {
                    var select = selectId.substring(0, 1)
                    if (select == ",") {
                        selectId = selectId.substring(1, selectId.length)
                    }
                    subRecommendTv.setText(resources.getString(R.string.sub_explore_finish))
                    recomState = true
                } else {
                    recomState = false
                    subRecommendTv.setText(resources.getString(R.string.sub_explore_more))
                }
                if (mSubColAda != null) {
                    mSubColAda!!.notifyDataSetChanged()
                }

            }
        } else {
            startActivity(Intent(context, NewLoginActivity::class.java))
            ToastUtils.showShort(ReaderApplication.applicationContext, resources.getString(R.string.please_login))
        }

    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.sub_recommend_tv) {
            // isFastDoubleClick throttles repeated taps, and run just executes the block when the
            // tap is allowed.
            if (!ViewUtil.isFastDoubleClick()) run {
                if (recomState) {
                    type = "1"
                    // A new follow presenter is created before each follow, which subColFollow
                    // requires.
                    subFolPresenterImlK = SubFollowPresenterIml(this)
                    subColFollow()
                } else {
                    intent.setClass(context!!, SubMoreActivity::class.java)
                    intent.putExtra("cid", "" + currentColumn.columnId)
                    startActivity(intent)
                }
            }
        } else if (id == R.id.sub_main_lay1) {
            if (!ViewUtil.isFastDoubleClick()) run {
                intent.putExtra("cid", "" + currentColumn.columnId)
                intent.setClass(context!!, MySubActivityK::class.java)
                startActivity(intent)
            }
        } else if (id == R.id.sub_main_lay2) {
            if (!ViewUtil.isFastDoubleClick()) run {
                intent.putExtra("cid", "" + currentColumn.columnId)
                intent.setClass(context!!, SubMoreActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /*---------------------------------------Post---------------------------------------*/
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun subRecLogin(message: MessageEvent.LoginInfoMessageEvent) {
        // Always refetches the recommendations with the new uid. Subscriptions are reloaded from
        // page 0 only when a uid is present.
        Loger.e("====subRecLogin====", "====SubListFragmentK====")
        uid = if (accountInfo != null) accountInfo!!.uid.toString() + "" else ""
        if (subListPresenterImlK == null) subListPresenterImlK = SubListPresenterIml(this, this)
        subListPresenterImlK?.getRecSubColumnsData("" + currentColumn.columnId, uid)
        //登录后有收藏的栏目，重新获取一遍最新数据，并清空记录栏目的数据
        if (uid != "") {
            pageNum = 0
            isListRefresh = true
            isGetMore = false
            subListPresenterImlK?.getMySubscribeData(uid, pageNum.toString(), "1", "" + currentColumn.columnId)
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun subRecLoginout(message: MessageEvent.LoginOutInfoMessageEvent) {
        Loger.e("====subRecLoginout====", "====SubListFragmentK====")
        // The uid is recomputed from the current account, which may yield "".
        uid = if (accountInfo != null) accountInfo!!.uid.toString() + "" else ""
        if (subListPresenterImlK == null) subListPresenterImlK = SubListPresenterIml(this, this)
        subListPresenterImlK?.getRecSubColumnsData("" + currentColumn.columnId, uid)
        // Reloads from page 0 in refresh mode, with whatever uid is left after
        // logout.
        pageNum = 0
        isListRefresh = true
        isGetMore = false
        subListPresenterImlK?.getMySubscribeData(uid, pageNum.toString(), "1", "" + currentColumn.columnId)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun subListRecState(message: MessageEvent.SubRecStateMessEvent) {
        // Only a true state triggers a reload. Without a uid only the recommendations are
        // refetched, because the subscription request is skipped.
        Loger.e("====subListRecState====", "====SubListFragmentK====" + message.state)
        if (message.state) {
            uid = if (accountInfo != null) accountInfo!!.uid.toString() + "" else ""
            if (subListPresenterImlK == null) subListPresenterImlK = SubListPresenterIml(this, this)
            if (uid == "") {
                subListPresenterImlK?.getRecSubColumnsData("" + currentColumn.columnId, uid)
            } else {
                pageNum = 0
                isListRefresh = true
                isGetMore = false
                subListPresenterImlK?.getRecSubColumnsData("" + currentColumn.columnId, uid)
                subListPresenterImlK?.getMySubscribeData(uid, pageNum.toString(), "1", "" + currentColumn.columnId)
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun subListTopState(message: MessageEvent.ListViewToTopMessageEvent) {
        // The sticky event is removed so it is consumed once. Only a visible fragment whose column
        // id matches, compared as text ignoring case, scrolls to the top.
        EventBus.getDefault().removeStickyEvent(message)
        if (isVisible) {
            if (requireView().findViewById<ListViewOfNews>(R.id.sub_main_lv) != null) {
                if (message.columnID.equals("" + currentColumn.columnId, ignoreCase = true)) {
                    requireView().findViewById<ListViewOfNews>(R.id.sub_main_lv).smoothScrollToTop()
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Portrait restores the list layout, and any other orientation moves the player to full
        // screen.
        val isPortait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
        updateConfiguration(isPortait)
    }

    /**
     * Updates the host activity's tab bar and full-screen flag first, then moves the adapter's
     * player when one exists.
     */
    private fun updateConfiguration(isPortait: Boolean) {
        if (getActivity() is HomeActivity) {
            (activity as HomeActivity).setTabViewVisible(isPortait)
        } else if (getActivity() is VideoListFragmentActivity) {
            (activity as VideoListFragmentActivity).setTabViewVisible(isPortait)
            (activity as VideoListFragmentActivity).changeFullFlag(!isPortait)
        } else if (getActivity() is NewsColumnListActivity) {
            (activity as NewsColumnListActivity).hideShowFullScreenViews(isPortait)
            (activity as NewsColumnListActivity).changeFullFlag(!isPortait)
        }
        if (mSubAda != null) {

            if (mSubAda!!.aliPlayer != null) {
                // Returning to portrait empties video_layout if it holds the player, asks the
                // adapter to take FullScreePlayer back into its row, and re-enables pager swiping.
                if (isPortait) {


                    //判断当前video_layout中是否有子view
                    if (requireView().findViewById<RelativeLayout>(R.id.video_layout).childCount > 0) {

                        //remove view 放回竖屏布局
                        requireView().findViewById<RelativeLayout>(R.id.video_layout).removeAllViews()
                        mSubAda!!.check2PortaitWindow(FullScreePlayer)
                    }

                    requireView().findViewById<View>(R.id.sub_recommend_main_lay)?.visibility = View.VISIBLE
                    val video_layout = requireView().findViewById<RelativeLayout>(R.id.video_layout)
                    video_layout?.visibility = View.GONE

                    mSubAda!!.aliPlayer.setScreenMode(AliyunScreenMode.Small)
                    mSubAda!!.aliPlayer.getmControlView().setScreenModeStatus(AliyunScreenMode.Small)

                    if (parentFragment != null) {
                        if (parentFragment is NewsViewPagerFragment) {

                            (parentFragment as NewsViewPagerFragment).setViewPagerSlide(true)

                        }
                    }
                } else {


                    // The player must have a ViewGroup parent, or the cast fails. removeAllViews
                    // clears every child of that parent, not just the player, before the player is
                    // moved into video_layout.
                    val player1 = mSubAda!!.aliPlayer
                    val parent1 = player1.parent as ViewGroup
                    parent1.removeAllViews()
                    FullScreePlayer = player1

                    requireView().findViewById<RelativeLayout>(R.id.video_layout).removeAllViews()
                    requireView().findViewById<RelativeLayout>(R.id.video_layout).addView(player1)

                    requireView().findViewById<View>(R.id.sub_recommend_main_lay)?.visibility = View.GONE
                    val video_layout = requireView().findViewById<RelativeLayout>(R.id.video_layout)
                    video_layout?.visibility = View.VISIBLE

                    mSubAda!!.aliPlayer.setScreenMode(AliyunScreenMode.Full)
                    mSubAda!!.aliPlayer.getmControlView().setScreenModeStatus(AliyunScreenMode.Full)

                    if (parentFragment != null) {
                        if (parentFragment is NewsViewPagerFragment) {

                            (parentFragment as NewsViewPagerFragment).setViewPagerSlide(false)

                        }
                    }
                }
                // The back button is refreshed and gestures are enabled only in landscape.
                mSubAda!!.aliPlayer.updateBackBtn()
                mSubAda!!.aliPlayer.setOpenGesture(!isPortait)
            }

        }
    }

    /**
     * Holds the player while it sits in video_layout, and is handed to check2PortaitWindow on
     * return to portrait.
     */
    var FullScreePlayer: AliyunVodPlayerView? = null
}
