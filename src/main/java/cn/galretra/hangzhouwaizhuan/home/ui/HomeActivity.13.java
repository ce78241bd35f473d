package cn.galretra.hangzhouwaizhuan.home.ui;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.askbarPlus.ui.AskBarPlusColumnListFragment;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.common.AppDateCommon;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.common.IPLocationInterfaceUtil;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.epaper.ui.EpaperFragment;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.model.HomeWxResponse;
import cn.galretra.hangzhouwaizhuan.home.presenter.HomePresenterIml;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsColumnListFragment;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsViewPagerFragment;
import cn.galretra.hangzhouwaizhuan.home.view.HomeView;
import cn.galretra.hangzhouwaizhuan.home.view.LocationViewK;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditView;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubListFragmentK;
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicPlusColumnDetailFragment;
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicPlusColumnDetailRvFragment;
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicPlusColumnListFragment;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.view.DragGridView;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnClassifyResponse;
import cn.galretra.hangzhouwaizhuan.welcome.beans.IPLBSAddressBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home screen host. It keeps one fragment map per column type, keyed by the column ID as a string,
 * and drives the title bar, the WeChat message button and the toolbar background.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener,
        NavigationDrawerFragment.NavigationDrawerCallbacks, DragGridView.OnDragGridViewItemClickListener, HomeView, CreditView,LocationViewK {


    TextView tvHomeTitle;


    ImageView imgWxHomeMsg;


    private ArrayList<ColumnClassifyResponse.ColumnsBean> homeLocationColumns;

    private ColumnClassifyResponse.ColumnsBean ip_location_column;

    private HomePresenterIml homePresenterIml;


    /**
     * Tab index. Only tabs 0 and 2 show the WeChat button and the downloaded header background.
     */
    public int currentIndex = 0;

    /**
     * 个人中心
     */
    private String userTabStr = "我的";

    private HomeWxResponse.WxListEntity wxListEntity;
    private boolean isShowWxSub = false;
    boolean isLocalTopBg = false;


    /**
     * This field is set when the activity is constructed, so ReaderApplication.applicationContext
     * must already be a ThemeData by then, or the cast throws ClassCastException.
     */
    ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    /**
     * All fragment maps use "" + columnID as the key. Lookups have to build the key the same way,
     * or they return null.
     */
    private HashMap<String, NewsViewPagerFragment> newsColumnsArrayList = new HashMap<>();
    private HashMap<String, EpaperFragment> epapersColumnsArrayList = new HashMap<>();
    private HashMap<String, NewsColumnListFragment> LivingColumnsArrayList = new HashMap<>();
    private HashMap<String, AskBarPlusColumnListFragment> askBarPlusColumnArrayList = new HashMap<>();
    private HashMap<String, TopicPlusColumnListFragment> topicColumnArrayList = new HashMap<>();
    private HashMap<String, SubListFragmentK> subListArrayList = new HashMap<>();
    private HashMap<String, NewsColumnListFragment> locationArrayList = new HashMap<>();
    private HashMap<String, TopicPlusColumnDetailFragment> topicPlusColumnDetailArrayList = new HashMap<>();

    // 是否已按IP定位匹配到地理定位栏目
    private boolean isgetIpLocationData2 = false;
    private boolean isHaveLocationColumn = false;
    private boolean isLocationSuccess = false;

    /**
     * Starts IP-based location only if the home columns include a location column and
     * R.bool.isAutoCheckLocationColumn is on. It is skipped when an IP result already exists or
     * location has already succeeded.
     */
    private void getIpAddressConfig() {

        if (isHaveLocationColumn && getResources().getBoolean(R.bool.isAutoCheckLocationColumn)) {//获取首页栏目是否有地理定位的栏目
            if (ReaderApplication.iplbsAddressBean == null && !isLocationSuccess) {
                if (ReaderApplication.iplbsAddressBean == null) {

                    IPLocationInterfaceUtil manger = IPLocationInterfaceUtil.getInstance();
                    manger.getIpAddressConfig();

                    // The listener is set after getIpAddressConfig() is called, so a result
                    // delivered synchronously by that call would not reach this listener.
                    manger.setOnGetIpDataListener(new IPLocationInterfaceUtil.onGetIpDataListener() {
                        @Override
                        public void onGetIpDataListener(IPLBSAddressBean iplbsAddressBean) {
                           if(iplbsAddressBean!=null&&homeLocationColumns!=null&&homeLocationColumns.size()>0){
                               // Every column is checked, so the last matching column wins, not
                               // the first. On a single column, a district match is tried before a
                               // city match.
                               for (int i = 0; i < homeLocationColumns.size(); i++) {
                                   if (homeLocationColumns.get(i).getColumnName().contains(iplbsAddressBean.getDistrict())) {
                                       ip_location_column = homeLocationColumns.get(i);
                                       isgetIpLocationData2 = true;
                                   } else if (homeLocationColumns.get(i).getColumnName().contains(iplbsAddressBean.getCity())) {
                                       ip_location_column = homeLocationColumns.get(i);
                                       isgetIpLocationData2 = true;
                                   }
                               }
                               // If nothing matched, fall back to the first location column. The
                               // size check repeats the one above, so this always holds here.
                               if (!isgetIpLocationData2 && homeLocationColumns.size() > 0) {
                                   ip_location_column = homeLocationColumns.get(0);
                               }//地理定位栏目
                           }
                            // The singleton is torn down after every callback, including one with
                            // a null bean. A later lookup gets a fresh instance without this
                            // listener.
                            manger.DestoryInstance();
                        }
                    });

                    // This runs right after the request is started, not inside the callback, so it
                    // does not wait for ip_location_column.
                    loadHomeLocationData();

                }
            }
        }
    }


    /**
     * Refreshes every visible column, with no early exit. For a pager column, only its current
     * page is refreshed, and only if that page is a news list or an e-paper.
     */
    private void updateNewsColumnList() {
        for (NewColumn newColumn : AppDateCommon.getInstance().parentColumns) {
            NewsViewPagerFragment newsFragment = newsColumnsArrayList.get("" + newColumn.columnID);
            NewsColumnListFragment newsColumnListFragment = LivingColumnsArrayList.get("" + newColumn.columnID);
            EpaperFragment epaperFragment = epapersColumnsArrayList.get("" + newColumn.columnID);

            if (newsFragment != null && newsFragment.isVisible()) {
                Fragment fragment = newsFragment.getCurrentShowFragment();
                if (fragment instanceof NewsColumnListFragment && fragment.isAdded() && fragment.isVisible()) {//只更新列表的新闻
                    Loger.i(TAG_LOG, TAG_LOG + "-onResume-0-" + newColumn.columnName + ",isVisible:" + newsFragment.isVisible());
                    NewsColumnListFragment currentFragment = (NewsColumnListFragment) fragment;
                    currentFragment.updateDateRefresh();
                } else if (fragment instanceof EpaperFragment && fragment.isAdded() && fragment.isVisible()) {
                    ((EpaperFragment) fragment).updatePageLayout(true);
                }
            } else if (newsColumnListFragment != null && newsColumnListFragment.isVisible()) {
                Loger.i(TAG_LOG, TAG_LOG + "-onResume-1-" + newColumn.columnName + ",isVisible:" + newsColumnListFragment.isVisible());
                newsColumnListFragment.updateDateRefresh();
            } else if (epaperFragment != null && epaperFragment.isAdded() && epaperFragment.isVisible()) {
                Loger.i(TAG_LOG, TAG_LOG + "-onResume-1-" + newColumn.columnName + ",isVisible:" + epaperFragment.isVisible());
                epaperFragment.updatePageLayout(true);
            }
        }
    }


    /**
     * Posts a scroll-to-top request for the first visible list found, then stops. Events are
     * sticky, so a subscriber that registers later still receives the last one until it is
     * removed.
     */
    private void NewListToTop() {
        for (NewColumn newColumn : AppDateCommon.getInstance().parentColumns) {
            NewsViewPagerFragment newsFragment = newsColumnsArrayList.get("" + newColumn.columnID);
            NewsColumnListFragment newsColumnListFragment = LivingColumnsArrayList.get("" + newColumn.columnID);
            AskBarPlusColumnListFragment askBarPlusColumnListFragment = askBarPlusColumnArrayList.get("" + newColumn.columnID);
            TopicPlusColumnListFragment topicPlusColumnListFragment = topicColumnArrayList.get("" + newColumn.columnID);
            TopicPlusColumnDetailFragment topicPlusColumnDetailFragment = topicPlusColumnDetailArrayList.get("" + newColumn.columnID);
            SubListFragmentK subListFragment = subListArrayList.get("" + newColumn.columnID);
            NewsColumnListFragment columnListFragment2 = locationArrayList.get("" + newColumn.columnID);

            if (newsFragment != null && newsFragment.isVisible()) {
                Fragment fragment = newsFragment.getCurrentShowFragment();
                if (fragment instanceof NewsColumnListFragment && fragment.isAdded() && fragment.isVisible()) {
                    Loger.i(TAG_LOG, TAG_LOG + "-onResume-0-" + newColumn.columnName + ",isVisible:" + newsFragment.isVisible());
                    NewsColumnListFragment currentFragment = (NewsColumnListFragment) fragment;
                    // "本地" columns scroll a child list, so the child column ID is sent as well as
                    // the parent ID.
                    if ("本地".equalsIgnoreCase(currentFragment.currentColumn.columnStyle)) {
                        EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + currentFragment.currentColumn.columnId, "" + currentFragment.childColumn.columnId));
                    } else {
                        EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + currentFragment.currentColumn.columnId));
                    }
                    break;
                } else if (fragment instanceof AskBarPlusColumnListFragment && fragment.isAdded() && fragment.isVisible()) {
                    Loger.i(TAG_LOG, TAG_LOG + "-onResume-1-" + newColumn.columnName + ",isVisible:" + newsFragment.isVisible());
                    AskBarPlusColumnListFragment askBarPlusFragment = (AskBarPlusColumnListFragment) fragment;
                    EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + askBarPlusFragment.currentColumn.columnId));
                    break;
                } else if (fragment instanceof TopicPlusColumnListFragment && fragment.isAdded() && fragment.isVisible()) {
                    Loger.i(TAG_LOG, TAG_LOG + "-onResume-2-" + newColumn.columnName + ",isVisible:" + newsFragment.isVisible());
                    TopicPlusColumnListFragment topicPlusFragment = (TopicPlusColumnListFragment) fragment;
                    EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + topicPlusFragment.currentColumn.columnId));
                    break;
                } else if (fragment instanceof TopicPlusColumnDetailFragment && fragment.isAdded() && fragment.isVisible()) {
                    TopicPlusColumnDetailFragment topicPlusDetailFragment = (TopicPlusColumnDetailFragment) fragment;
                    EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + topicPlusDetailFragment.currentColumn.columnId));
                    break;
                } else if (fragment instanceof TopicPlusColumnDetailRvFragment && fragment.isAdded() && fragment.isVisible()) {
                    TopicPlusColumnDetailRvFragment topicPlusDetailRvFragment = (TopicPlusColumnDetailRvFragment) fragment;
                    EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + topicPlusDetailRvFragment.currentColumn.columnId));
                    break;
                } else if (fragment instanceof SubListFragmentK && fragment.isAdded() && fragment.isVisible()) {
                    SubListFragmentK subScribeListFragment = (SubListFragmentK) fragment;
                    EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + subScribeListFragment.getCurrentColumn().columnId));
                    break;
                }
            } else if (newsColumnListFragment != null && newsColumnListFragment.isVisible()) {
                Loger.i(TAG_LOG, TAG_LOG + "-onResume-1-" + newColumn.columnName + ",isVisible:" + newsColumnListFragment.isVisible());
                EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + newsColumnListFragment.currentColumn.columnId));
                break;
            } else if (askBarPlusColumnListFragment != null && askBarPlusColumnListFragment.isVisible()) {
                Loger.i(TAG_LOG, TAG_LOG + "-onResume-2-" + newColumn.columnName + ",isVisible:" + askBarPlusColumnListFragment.isVisible());
                EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + askBarPlusColumnListFragment.currentColumn.columnId));
                break;
            } else if (topicPlusColumnListFragment != null && topicPlusColumnListFragment.isVisible()) {
                Loger.i(TAG_LOG, TAG_LOG + "-onResume-3-" + newColumn.columnName + ",isVisible:" + topicPlusColumnListFragment.isVisible());
                EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + topicPlusColumnListFragment.currentColumn.columnId));
                break;
            } else if (topicPlusColumnDetailFragment != null && topicPlusColumnDetailFragment.isVisible()) {
                EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + topicPlusColumnDetailFragment.currentColumn.columnId));
                break;
            } else if (subListFragment != null && subListFragment.isVisible()) {
                EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + subListFragment.getCurrentColumn().columnId));
                break;
            } else if (columnListFragment2 != null && columnListFragment2.isVisible() && columnListFragment2.childColumn != null) {
                EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + columnListFragment2.currentColumn.columnId, "" + columnListFragment2.childColumn.columnId));
                break;
            }
        }
    }

    /**
     * 底部个人中心样式
     */
    public ArrayList<NewColumn> initBottomUserTab(ArrayList<NewColumn> mColumnLists, String bottomMineType, String bottomMinePostion) {
        // Inserts the "我的" tab, with fixed columnID 10000, only when bottomMineType is "1". The
        // result also replaces AppDateCommon's parentColumns.
        ArrayList<NewColumn> mNewColumnLists = new ArrayList<NewColumn>();
        if (bottomMineType != null && bottomMineType.equals("1")) {

            NewColumn mNewColumn = new NewColumn();
            mNewColumn.columnID = 10000;
            mNewColumn.columnName = userTabStr;
            mNewColumn.description = "";
            mNewColumn.hasSubColumn = 0;
            mNewColumn.linkUrl = "";
            mNewColumn.columnStyle = "个人中心";
            mNewColumn.channelType = "";
            mNewColumn.topCount = 0;
            mNewColumn.imgUrl = "";
            mNewColumn.keyword = "";
            mNewColumn.isHide = 0;
            mNewColumn.fullColumn = mNewColumn.columnName;

            // Throws NumberFormatException if bottomMinePostion is null or not numeric.
            int position = Integer.parseInt(bottomMinePostion);
            // Position p from 1 to size inserts before index p. For example, with columns
            // [A,B,C,D] and p = 2, the result is [A,B,我的,C,D]. p = size puts the tab last.
            if (position > 0 && position <= mColumnLists.size()) {
                for (int i = 0; i < position; i++) {
                    mNewColumnLists.add(mColumnLists.get(i));
                }
                mNewColumnLists.add(mNewColumn);
                for (int i = position; i < mColumnLists.size(); i++) {
                    mNewColumnLists.add(mColumnLists.get(i));
                }
            } else if (position == -1 || position > mColumnLists.size()) {
                mNewColumnLists = mColumnLists;
                mNewColumnLists.add(mNewColumn);
            } else {
                mNewColumnLists = mColumnLists;
            }

        } else {
            mNewColumnLists = mColumnLists;
        }

        AppDateCommon.getInstance().parentColumns = mNewColumnLists;
        return AppDateCommon.getInstance().parentColumns;
    }


    /**
     * Sticky and on the main thread, so a title posted before this subscriber registers is still
     * applied once it does.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshHomeTitle(MessageEvent.RefreshHomeTitleME event) {
        if (event != null) {
            if (AppDateCommon.getInstance().parentColumns != null && AppDateCommon.getInstance().parentColumns.size() > 0) {
                for (int i = 0; i < AppDateCommon.getInstance().parentColumns.size(); i++) {
                    // Renames every column with this ID. The title bar changes even when no column
                    // matches.
                    if (event.columnID == AppDateCommon.getInstance().parentColumns.get(i).columnID) {
                        AppDateCommon.getInstance().parentColumns.get(i).columnName = event.title;
                    }
                }

            }
            tvHomeTitle.setText(event.title);
        }
    }


    private void getWxActivityList() {
        homePresenterIml = new HomePresenterIml(this, this);
        homePresenterIml.getWxActivityData();
    }

    @Override
    public void getWxActivityData(HomeWxResponse wxResponse) {
        if (wxResponse != null) {
            // isDestroyed() exists only from API 17. On older devices a late response can still
            // touch the views.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {//4.2
                if (isDestroyed()) {
                    return;
                }
            }
            if (wxResponse.isSuccess()) {
                ArrayList<HomeWxResponse.WxListEntity> mlist = wxResponse.getWxList();
                if (mlist.size() > 0) {
                    for (int i = 0; i < mlist.size(); i++) {
                        HomeWxResponse.WxListEntity wxListEntity = mlist.get(i);
                        // Only the first entry with wxMsgPos 0 drives the home button. If a
                        // successful response has no such entry, the button keeps its current
                        // state.
                        if (wxListEntity.getWxMsgPos() == 0) {
                            setHomeWxBtn(wxListEntity);
                            break;
                        }
                    }
                }

            } else {
                isShowWxSub = false;
                imgWxHomeMsg.setVisibility(View.GONE);
            }
        }
    }

    private void setHomeWxBtn(HomeWxResponse.WxListEntity wxListEntity) {
        this.wxListEntity = wxListEntity;
        // The button needs a positive message ID and tab 0 or 2. It becomes visible even when the
        // image URL is blank, but isShowWxSub then stays false.
        if (wxListEntity.getWxMsgID() > 0) {
            if (currentIndex == 0 || currentIndex == 2) {
                imgWxHomeMsg.setVisibility(View.VISIBLE);
                if (!StringUtils.isBlank(wxListEntity.getWxMsgImg())) {
                    isShowWxSub = true;


                    Glide.with(mContext).load(wxListEntity.getWxMsgImg())
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(imgWxHomeMsg);
                    // The gray filter is applied after Glide starts loading, so a gray theme
                    // covers whatever image ends up in the view.
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(imgWxHomeMsg);
                    }
                } else {
                    isShowWxSub = false;
                }
            }
        }
    }

    /**
     * Blocking network read, so calling it on the main thread raises NetworkOnMainThreadException.
     * Any IOException gives null.
     */
    private Drawable loadImageFromNetwork(String imageUrl) {
        Drawable drawable = null;
        try {
            drawable = Drawable.createFromStream(new URL(imageUrl).openStream(), "toolbar_image.jpg");
        } catch (IOException e) {
            Loger.d("HomeActivity", e.getMessage());
            drawable = null;
        }
        if (drawable == null) {
            Loger.d("HomeActivity", "null drawable");
        } else {
            Loger.d("HomeActivity", "not null drawable");
        }
        return drawable;
    }


    /**
     * A blank URL does nothing. Only imgName "toolbar_image.jpg" has success handling. Failures
     * are only logged, and the header keeps its current background.
     */
    private void downLoadBitmap(final String url, final String imgName) {
        if (!StringUtils.isBlank(url)) {
            BaseService.getInstance().downloadImagesFile(url, imgName, new CallBackListener<Object>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(Object result) {
                    Loger.i(TAG_LOG, TAG_LOG + "-downLoadBitmap-onSuccess:" + result);
                    // The download callback may arrive off the main thread, so the view work is
                    // posted back to it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (imgName.equals("toolbar_image.jpg")) {
                                if (result != null) {
                                    Loger.i(TAG_LOG, TAG_LOG + "-downLoadBitmap-onSuccess-toolbar_img.png-:" + result);

                                    // Reads the saved file back from FileUtils.ImagePictures
                                    // rather than using the callback result. The name here must
                                    // match the one passed to the download.
                                    Bitmap bitmap = BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/toolbar_image.jpg");


                                    if (themeData.themeGray == 1)//灰色主题
                                    {
                                        bitmap = BitmapUtil.tintBitmap(bitmap, getResources().getColor(R.color.one_key_grey));
                                    }
                                    // The bitmap is always decoded and tinted, but only shown on
                                    // tabs 0 and 2.
                                    if (currentIndex == 0 || currentIndex == 2) {
                                        setHeaderBgImg(bitmap);
                                    }

                                    // Without a cache the header is still set; only the
                                    // top-background bookkeeping is skipped.
                                    if (mCache == null) {
                                        return;
                                    }
                                    // "theme_top_bg" stores the last top-background value seen.
                                    // isLocalTopBg is true only when the current theme value
                                    // equals the stored one. Otherwise the new value is stored for
                                    // next time.
                                    if (!StringUtils.isBlank(themeData.themTopBg)) {
                                        if (mCache != null && !StringUtils.isBlank(mCache.getAsString("theme_top_bg"))
                                                && mCache.getAsString("theme_top_bg").equals(themeData.themTopBg)) {
                                            isLocalTopBg = true;
                                        } else {
                                            isLocalTopBg = false;
                                            mCache.put("theme_top_bg", themeData.themTopBg);
                                        }
                                    }
                                }
                            }
                        }
                    });

                }

                @Override
                public void onFail(Object error) {
                    Loger.i(TAG_LOG, TAG_LOG + "-downLoadBitmap-onFail:" + error);
                    // 表示图片下载失败
                }


            });
        }
    }
}
