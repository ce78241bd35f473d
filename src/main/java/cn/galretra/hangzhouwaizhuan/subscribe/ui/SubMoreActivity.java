/*
 * Shows the columns that can be subscribed to under the category passed as "cid", and follows or
 * unfollows them. initData asks SubMorePresenterImlK for data, and getSubColumnsView picks one of
 * three layouts: an error panel, a flat list backed by dataList, or a two-pane view. In the
 * two-pane view a ScrollView of category tabs is kept in step with a ViewPager of SubSortFragmentK
 * pages through subVPListener and currentItem. Follow requests arrive as sticky EventBus events
 * and go through SubFollowPresenterIml. On success a sticky SubSortStateMessEvent flips the local
 * subscribed flag and redraws the list or pager.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewRegisterActivity2;
import cn.galretra.hangzhouwaizhuan.subscribe.adapter.SubExpListAdapterK;
import cn.galretra.hangzhouwaizhuan.subscribe.bean.FolSubscribeBean;
import cn.galretra.hangzhouwaizhuan.subscribe.bean.MoreSubscribeBean;
import cn.galretra.hangzhouwaizhuan.subscribe.presenter.SubFollowPresenterIml;
import cn.galretra.hangzhouwaizhuan.subscribe.presenter.SubMorePresenterImlK;
import cn.galretra.hangzhouwaizhuan.subscribe.view.MoreSubViewK;
import cn.galretra.hangzhouwaizhuan.subscribe.view.SubFollowViewK;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.igexin.sdk.PushManager;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订阅更多频道
 */
public class SubMoreActivity extends BaseActivity implements MoreSubViewK, SubFollowViewK {

    /**
     * View references assigned by name in SubMoreActivity$$ViewBinder. Renaming one requires
     * changing the binder too, and all of them are null until bind runs.
     */
    LinearLayout subMoreSearchLay;
    EditText subMoreSearchEt;
    ImageView subMoreSearchIv;
    ListViewOfNews subMoreLv;
    LinearLayout subMoreSortLay;
    LinearLayout subSortLeftLay;
    ScrollView subSortLeftSv;
    ViewPager subSortRightVp;
    LinearLayout subErrorLay;
    ImageView errorIv;
    TextView subErrorTv;
    AVLoadingIndicatorView loadingBar;

    //是否添加
    private boolean isAdd = false;
    /**
     * subFolState is set and cleared within one onSuccess call to decide whether to toast
     * subFolStr. isSubFol stays true once any follow request has succeeded, and it makes onDestroy
     * post a refresh event.
     */
    private boolean subFolState = false;
    private boolean isSubFol = false;

    /**
     * Request type sent with a follow call: "1" to add and "0" to remove, chosen in subMoreAddEV.
     */
    private String type;

    private String cid;
    /**
     * uid holds the account id as text, or "" when getAccountInfo returns null. It is refreshed
     * before every request.
     */
    private String uid;

    /**
     * One map per column for the flat list. SubExpListAdapterK receives this same list object, so
     * initSubCols refills it in place rather than replacing it.
     */
    private ArrayList<HashMap<String, String>> dataList = new ArrayList<>();
    private SubExpListAdapterK mAdapter = null;
    /**
     * Pager adapter for the two-pane layout. It stays null until a response with sort categories
     * arrives.
     */
    private FSPagerAdapter adapter = null;

    /**
     * The last parsed response. getSubColumnsView replaces it, and subFreshRecState edits its
     * subscribed flags in place.
     */
    private MoreSubscribeBean subMoreBean = new MoreSubscribeBean();

    FolSubscribeBean mFolSubBean = new FolSubscribeBean();
    private SubMorePresenterImlK subMoreImlK = null;

    /**
     * Created anew in subMoreAddEV just before each subColFollow call, which needs it set.
     */
    private SubFollowPresenterIml subFollowImlK = null;

    /**
     * selectId is the column id from the last add or remove event. The three arrays hold each sort
     * category's text view, root view and divider by tab index. They are built together in
     * getSubColumnsView, so they always share one length.
     */
    private String selectId;
    private TextView[] subTextArr;
    private View[] subViewArr;
    private View[] subLineArr;
    /**
     * Index of the highlighted tab. onPageSelected skips restyling when the new position equals
     * it.
     */
    private int currentItem = 0;
    /**
     * Cached scroll view height and half of it. A value of 0 means not yet measured, so each call
     * measures again until the view reports a nonzero size.
     */
    private int scrllViewWidth = 0;
    private int scrollViewMiddle = 0;
    private String subFolStr;

    //获取主题色
    private int dialogColor;

    /**
     * App-wide theme state. In this class themeGray 1 means grey mode, 0 means the custom
     * themeColor string, and any other value means the bundled theme_color resource.
     */
    private ThemeData themeData = ((ThemeData) ReaderApplication.applicationContext);

    @Override
    protected void initView() {
        // Registering here delivers any sticky SubRecAddMessEvent or SubSortStateMessEvent
        // already posted, before initData has loaded any columns.
        EventBus.getDefault().register(this);
        // dialogColor is chosen on Lollipop and later only; on older versions it stays 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // A custom-colour setting (0) with no colour string is rewritten to 2 on the shared
            // ThemeData. This and every later check then take the bundled-colour branch instead of
            // the custom one.
            if (themeData.themeGray == 0 && StringUtils.isBlank(themeData.themeColor)) {
                themeData.themeGray = 2;
            }
            if (themeData.themeGray == 1) {
                dialogColor = getResources().getColor(R.color.one_key_grey);
            } else if (themeData.themeGray == 0) {
                dialogColor = Color.parseColor(themeData.themeColor);
            } else {
                dialogColor = getResources().getColor(R.color.theme_color);
            }
        }
        setStatusBar();

        // Grey mode wins. Otherwise any non-blank themeColor is used whatever themeGray holds, or
        // else the bundled colour.
        if(themeData.themeGray == 1) {
            loadingBar.setIndicatorColor(getResources().getColor(R.color.one_key_grey));
        } else if (!StringUtils.isBlank(themeData.themeColor)) {
            loadingBar.setIndicatorColor(Color.parseColor(themeData.themeColor));
        } else {
            loadingBar.setIndicatorColor(getResources().getColor(R.color.theme_color));
        }
        // Stays visible until getSubColumnsView or an error handler hides it.
        loadingBar.setVisibility(View.VISIBLE);

        // TYPE_NULL keeps the soft keyboard from opening. The field then only serves as a tap
        // target that opens the search screen.
        subMoreSearchEt.setInputType(InputType.TYPE_NULL);
    }

    @Override
    protected void initData() {
        uid = getAccountInfo() != null ? (getAccountInfo().getUid() + "") : "";
        // The adapter wraps dataList before any data arrives, so later fills only need
        // notifyDataSetChanged.
        mAdapter = new SubExpListAdapterK(dataList, SubMoreActivity.this, this);
        subMoreLv.setAdapter(mAdapter);

        if(themeData.themeGray == 1) {
            subMoreLv.setLoadingColor(getResources().getColor(R.color.one_key_grey));
        } else if (!StringUtils.isBlank(themeData.themeColor)) {
            subMoreLv.setLoadingColor(Color.parseColor(themeData.themeColor));
        } else {
            subMoreLv.setLoadingColor(getResources().getColor(R.color.theme_color));
        }

        subMoreImlK = new SubMorePresenterImlK(this);
        // The response comes back through getSubColumnsView.
        subMoreImlK.getSubColumnsData(cid, uid);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Appending "" makes cid non-null, so a missing extra becomes the text "null".
        cid = extras.getString("cid") + "";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_sub_more;
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    @Override
    protected String ActivityTitle() {
        return getResources().getString(R.string.subscribe_search);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Sticky posting lets subscribers that register later still receive the event. This
        // activity has already unregistered, so its own subFreshRecBackState does not get it.
        if (isSubFol) {//发送更新第一Fragment信息
            EventBus.getDefault().postSticky(new MessageEvent.SubRecStateMessEvent(true));
        }
    }

    /**
     * Called through the binder for the three search views. Each of them opens SearchSubActivityK
     * with the same cid.
     */
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.sub_more_search_lay:
            case R.id.sub_more_search_et:
            case R.id.sub_more_search_iv:
                // Returns early when ViewUtil.isFastDoubleClick() reports true, on top of the
                // binder's debouncing listener.
                if (ViewUtil.isFastDoubleClick()) {
                    return;
                }
                intent.setClass(SubMoreActivity.this, SearchSubActivityK.class);
                intent.putExtra("cid", cid);
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取所有栏目展示
     */
    @Override
    public void getSubColumnsView(String jsonString) {
        // A response that cannot be parsed, or one that is not successful, shows the error panel.
        // A success with sort categories shows the two-pane view, and a success without them shows
        // the flat list. A null or empty string changes no panel and only hides the loading bar.
        if (jsonString != null && !jsonString.equals("")) {
            subMoreBean = MoreSubscribeBean.objectFromData(jsonString);
            if (subMoreBean == null) {
                subMoreSortLay.setVisibility(View.GONE);
                subMoreLv.setVisibility(View.GONE);
                subErrorLay.setVisibility(View.VISIBLE);

                // In grey mode the error image is desaturated with a zero-saturation ColorMatrix.
                if(themeData.themeGray == 1) {
                    ColorMatrix matrix = new ColorMatrix();
                    matrix.setSaturation(0);//饱和度 0为灰色

                    //颜色矩阵过滤
                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                    errorIv.setColorFilter(filter);
                }

                subErrorTv.setText(mContext.getResources().getString(R.string.sub_no_data));
            } else {
                if (subMoreBean.isSuccess()) {
                    if (subMoreBean.getSortSubCols() != null && subMoreBean.getSortSubCols().size() > 0) {
                        subMoreSortLay.setVisibility(View.VISIBLE);
                        subMoreLv.setVisibility(View.GONE);
                        subErrorLay.setVisibility(View.GONE);
                        subErrorTv.setText(mContext.getResources().getString(R.string.sub_no_data));

                        // Index of the tab to open first. It stays 0 unless a category's columnID
                        // matches cid.
                        int cli = 0;
                        if (subMoreBean.getSortSubCols() != null && subMoreBean.getSortSubCols().size() > 0) {
                            subTextArr = new TextView[subMoreBean.getSortSubCols().size()];
                            subViewArr = new View[subMoreBean.getSortSubCols().size()];
                            subLineArr = new View[subMoreBean.getSortSubCols().size()];

                            // Removes tabs from an earlier response, so a reload does not append a
                            // second set.
                            if (subSortLeftLay != null) {
                                subSortLeftLay.removeAllViews();
                            }

                            for (int i = 0; i < subMoreBean.getSortSubCols().size(); i++) {
                                View view = LayoutInflater.from(this).inflate(R.layout.item_sub_sort, null);
                                // The view id is the tab index; onItemClick reads it back to
                                // choose the pager page.
                                view.setId(i);
                                TextView nameTv = (TextView) view.findViewById(R.id.item_sub_sort_tv);
                                View lineTv = view.findViewById(R.id.item_sub_sort_v);

                                String name = subMoreBean.getSortSubCols().get(i).getSortSubColum().getColumnName();

                                // Names longer than three characters break after the second
                                // character. A five-character name "ABCDE" becomes "AB" over
                                // "CDE", while a three-character name stays on one line.
                                if (name.length() > 3) {
                                    name = name.substring(0, 2) + "\n" + name.substring(2, name.length());
                                }

                                nameTv.setText(name);

                                subTextArr[i] = nameTv;
                                subViewArr[i] = view;
                                subLineArr[i] = lineTv;

                                subSortLeftLay.addView(view);
                                final int curPosition = i;
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        onItemClick(v, curPosition);
                                    }
                                });
                                //与传入cid相同的分类默认选中
                                if (cid != null && StringUtils.toInt(cid) == subMoreBean.getSortSubCols().get(i).getSortSubColum().getColumnID()) {
                                    // When several categories match, the last one wins, because
                                    // the loop keeps overwriting cli.
                                    cli = i;
                                }
                            }
                            changeTextColor(cli);
                            changeTextLocation(cli);
                            // This direct call records cli as currentItem. When
                            // setCurrentItem(cli) below reaches the listener, the tab is therefore
                            // not restyled again.
                            subVPListener.onPageSelected(cli);
                            subSortRightVp.addOnPageChangeListener(subVPListener);
                            // The adapter builds one page per sort category from the activity's
                            // subMoreBean, which already holds this response.
                            adapter = new FSPagerAdapter(getSupportFragmentManager());
                            subSortRightVp.setAdapter(adapter);
                            subSortRightVp.setCurrentItem(cli);
                        }
                    } else {
                        // With no sort categories, the flat list shows subCols, rebuilt into
                        // dataList.
                        subMoreSortLay.setVisibility(View.GONE);
                        subMoreLv.setVisibility(View.VISIBLE);
                        subErrorLay.setVisibility(View.GONE);

                        initSubCols(subMoreBean);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    subMoreSortLay.setVisibility(View.GONE);
                    subMoreLv.setVisibility(View.GONE);
                    subErrorLay.setVisibility(View.VISIBLE);
                    if(themeData.themeGray == 1) {
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0);//饱和度 0为灰色

                        //颜色矩阵过滤
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        errorIv.setColorFilter(filter);
                    }
                    subErrorTv.setText(mContext.getResources().getString(R.string.sub_no_data));
                }
            }
        }
        // Runs on every path, including an empty response.
        loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // Grey mode uses the grey resource; any other mode parses themeColor directly.
        if(themeData.themeGray == 1) {
            loadingBar.setIndicatorColor(getResources().getColor(R.color.one_key_grey));
        } else {
            loadingBar.setIndicatorColor(Color.parseColor(themeData.themeColor));
        }
        loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void showNetError() {

    }

    /**
     * true shows the error panel and hides the spinner; false shows the spinner and hides the
     * panel.
     */
    public void showError(boolean flag) {
        if (flag) {
            hideLoading();
            subErrorLay.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
        } else {
            showLoading();
            subErrorLay.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String error) {
        // Any presenter error shows the error panel and a generic network-error toast. The error
        // string itself is not shown.
        showError(true);
        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.network_error));
    }

    @Override
    public void showException(String error) {

    }

    /**
     * Sends the add or remove request for selectId with the type set in subMoreAddEV and the push
     * client id from PushManager. Only the first entry of the returned cids decides success.
     */
    @Override
    public void subColFollow() {
        uid = getAccountInfo() != null ? (getAccountInfo().getUid() + "") : "";
        subFollowImlK.subColFollow(uid, selectId, type, PushManager.getInstance().getClientid(ReaderApplication.getInstace().getApplicationContext()), new CallBackListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String baseBean) {
                if (baseBean != null && !baseBean.equals("")) {
                    mFolSubBean = FolSubscribeBean.objectFromData(baseBean);
                    if (mFolSubBean != null) {
                        // The sticky SubSortStateMessEvent carries the column id. This activity
                        // also receives it in subFreshRecState, which flips the local subscribed
                        // flag.
                        if (mFolSubBean.getCids().size() > 0 && mFolSubBean.getCids().get(0).isSuccess()) {
                            isSubFol = true;
                            EventBus.getDefault().postSticky(new MessageEvent.SubSortStateMessEvent(true, mFolSubBean.getCids().get(0).getCid() + ""));//发送修改第二Fragment信息
                            subFolStr = mFolSubBean.getCids().get(0).getMsg().toString();
                            subFolState = true;//showfolttoast
                        }
                        // The toast shows the server message for the first cid. subFolState is
                        // reset at once, so each successful response toasts one time.
                        if (subFolState) {
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), subFolStr);
                            subFolState = false;
                        }
                    }
                }
            }

            @Override
            public void onFail(String result) {
                // Failure only shows a toast and leaves all local state unchanged.
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.sub_dy_fail));
            }
        });
    }

    /**
     * Unselected tabs get the ddd divider, the bg_live_item background and 333 text. The selected
     * tab gets a white background, a divider matching the tab background and the theme text
     * colour. id must index the three arrays built in getSubColumnsView.
     */
    private void changeTextColor(int id) {
        for (int i = 0; i < subTextArr.length; i++) {
            if (i != id) {
                subLineArr[i].setBackgroundResource(R.color.text_color_ddd);
                subTextArr[i].setBackgroundResource(R.color.bg_live_item);
                subTextArr[i].setTextColor(getResources().getColor(R.color.text_color_333));
            }
        }
        subLineArr[id].setBackgroundResource(R.color.bg_live_item);
        subTextArr[id].setBackgroundResource(R.color.white);

        // The fallback here is colorPrimary rather than the theme_color used elsewhere in this
        // class.
        if(themeData.themeGray == 1) {
            subTextArr[id].setTextColor(getResources().getColor(R.color.one_key_grey));
        } else if(themeData.themeGray == 0) {
            subTextArr[id].setTextColor(Color.parseColor(themeData.themeColor));
        } else {
            subTextArr[id].setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * Scrolls the tab column so the tab's centre meets the scroll view's middle: top − middle +
     * height/2. For a tab at top 300 with height 80 in a 400-high view, middle is 200 and the
     * target is 300 − 200 + 40 = 140.
     */
    private void changeTextLocation(final int id) {
        final int itemHeight = getViewheight(subViewArr[id]);
        int scrollHeight = subViewArr[id].getTop() - getScrollViewMiddle() + itemHeight / 2;
        subSortLeftSv.smoothScrollTo(0, scrollHeight);
    }

    /**
     * Half the scroll view height, cached after the first nonzero measurement.
     */
    private int getScrollViewMiddle() {
        if (scrollViewMiddle == 0) {
            scrollViewMiddle = getScrollViewheight() / 2;
        }
        return scrollViewMiddle;
    }

    /**
     * Measured from the view's layout bounds. It stays 0, and is measured again, while the view
     * has not been laid out.
     */
    private int getScrollViewheight() {
        if (scrllViewWidth == 0) {
            scrllViewWidth = subSortLeftSv.getBottom() - subSortLeftSv.getTop();
        }
        return scrllViewWidth;
    }

    private int getViewheight(View view) {
        return view.getBottom() - view.getTop();
    }

    /**
     * Moves the pager to the index stored as the view's id; the pager's listener then restyles the
     * tab.
     */
    public void onItemClick(View v, int position) {
        subSortRightVp.setCurrentItem(v.getId());
    }

    /**
     * Keeps the pager and the tab column in step. The pager calls it on swipes and on
     * setCurrentItem, and this class also calls it directly.
     */
    private ViewPager.OnPageChangeListener subVPListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            // Moves the pager only when it shows a different page.
            if (!(subSortRightVp.getCurrentItem() == position)) {
                subSortRightVp.setCurrentItem(position);
            }
            // Restyling is skipped when the position equals currentItem, so the same tab is not
            // recoloured and rescrolled twice.
            if (currentItem != position) {
                changeTextColor(position);
                changeTextLocation(position);
            }
            currentItem = position;
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * 订阅更多数据
     *
     * @param subMoreBean
     */
    public void initSubCols(MoreSubscribeBean subMoreBean) {
        // Cleared in place because SubExpListAdapterK holds this same list.
        if (dataList != null) {
            dataList.clear();
        }
        // One map per column with the keys id, url, name, context and state. Every value goes
        // through + "", so null becomes "null" and state is "true" or "false". subCols must not be
        // null.
        for (int i = 0; i < subMoreBean.getSubCols().size(); i++) {
            HashMap<String, String> map = new HashMap<>();
            map.put("id", subMoreBean.getSubCols().get(i).getColumnID() + "");
            map.put("url", subMoreBean.getSubCols().get(i).getImgUrl() + "");
            map.put("name", subMoreBean.getSubCols().get(i).getColumnName() + "");
            map.put("context", subMoreBean.getSubCols().get(i).getDescription() + "");
            map.put("state", subMoreBean.getSubCols().get(i).isIsSubscribed() + "");
            dataList.add(map);
        }
    }

    /**
     * 添加订阅栏目
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subMoreAddEV(MessageEvent.SubRecAddMessEvent event) {
        // Sticky and delivered on the main thread, so an event posted earlier also arrives when
        // initView registers.
        isAdd = event.isAdd;
        selectId = event.colsId;
        if (isAdd) {
            type = "1";//添加
        } else {
            type = "0";//删除
        }
        // When not logged in, the login screen opens and this request is dropped.
        if (readApp.isLogins) {//是否登录

            // A logged-in account with uType above 0 and no mobile number is sent to phone binding
            // instead, and the request is dropped. This only happens when the isMustBingPhone
            // string resource is "1".
            if(getAccountInfo() != null && getAccountInfo().getuType()>0 && StringUtils.isBlank(getAccountInfo().getMobile())) {
                if (getResources().getString(R.string.isMustBingPhone).equals("1")) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isBingPhone", true);
                    bundle.putBoolean("isChangePhone", false);
                    intent.putExtras(bundle);
                    intent.setClass(mContext, NewRegisterActivity2.class);
                    startActivity(intent);
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),
                            getResources().getString(R.string.please_bing_phone_msg));
                    return;
                }
            }
            // A fresh presenter is created for every event before subColFollow uses it.
            subFollowImlK = new SubFollowPresenterIml(this);
            subColFollow();
        } else {
            Intent intent = new Intent();
            intent.setClass(SubMoreActivity.this, NewLoginActivity.class);
            startActivity(intent);
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_login));
        }
    }

    /**
     * 更新关注状态订阅栏目
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subFreshRecState(MessageEvent.SubSortStateMessEvent event) {
        Loger.e("====subFreshRecState====", "====SubMoreActivity====" + event.state);
        // Only state true is handled. Each matching column id has its flag flipped in every
        // category where it appears, so two events for one column restore the original value. The
        // flat case does the same on subCols and rebuilds dataList.
        if (event.state) {
            //更新第二Fragment
            if (subMoreBean.getSortSubCols() != null && subMoreBean.getSortSubCols().size() > 0) {
                for (int i = 0; i < subMoreBean.getSortSubCols().size(); i++) {
                    for (int j = 0; j < subMoreBean.getSortSubCols().get(i).getSubCols().size(); j++) {
                        String id = subMoreBean.getSortSubCols().get(i).getSubCols().get(j).getColumnID() + "";
                        if (id.equals(event.colsId)) {
                            boolean bool = subMoreBean.getSortSubCols().get(i).getSubCols().get(j).isIsSubscribed();
                            subMoreBean.getSortSubCols().get(i).getSubCols().get(j).setIsSubscribed(!bool);
                        }
                    }
                }
                // Passing currentItem restyles nothing but keeps the pager on that page.
                // notifyDataSetChanged then rebuilds every page, because getItemPosition returns
                // POSITION_NONE.
                subVPListener.onPageSelected(currentItem);
                adapter.notifyDataSetChanged();
            } else if (subMoreBean.getSubCols() != null) {//更新第一Fragment
                for (int i = 0; i < subMoreBean.getSubCols().size(); i++) {
                    String id = subMoreBean.getSubCols().get(i).getColumnID() + "";
                    if (id.equals(event.colsId)) {
                        boolean bool = subMoreBean.getSubCols().get(i).isIsSubscribed();
                        subMoreBean.getSubCols().get(i).setIsSubscribed(!bool);
                    }
                }
                initSubCols(subMoreBean);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Not sticky, so only events posted while this activity is registered reload the columns,
     * using the current account's uid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subFreshRecBackState(MessageEvent.SubRecStateMessEvent event) {
        Loger.e("====subFreshRecBackState====", "====SubMoreActivity====" + event.state);
        uid = getAccountInfo() != null ? (getAccountInfo().getUid() + "") : "";
        if (subMoreImlK == null) {
            subMoreImlK = new SubMorePresenterImlK(this);
        }
        subMoreImlK.getSubColumnsData(cid, uid);
    }

    /**
     * Holds a fixed list of SubSortFragmentK pages created up front. The list is built from the
     * activity's subMoreBean, from a sort-data list, or from a list of ids.
     */
    public class FSPagerAdapter extends FragmentStatePagerAdapter {

        private ArrayList<Fragment> mFragmentList;

        /**
         * Reads the activity's subMoreBean field, so a response with sort categories must already
         * be stored. Each page's Bundle gets that response under "submorebean", its category's
         * columnID as col_id, and cid.
         */
        public FSPagerAdapter(FragmentManager fm) {
            super(fm);
            updateData(SubMoreActivity.this.subMoreBean);
        }

        public FSPagerAdapter(FragmentManager fm, MoreSubscribeBean subMoreBean, ArrayList<HashMap<String, ArrayList<HashMap<String, String>>>> sortData) {
            super(fm);
            // The category count comes from the activity's field. Every page gets the same
            // sortData under "subdata".
            updateData(SubMoreActivity.this.subMoreBean, sortData);
        }

        public FSPagerAdapter(FragmentManager fm, ArrayList<Integer> pnids) {
            super(fm);
            // Makes one page per id, each without arguments.
            updateData(pnids);
        }

        public void updateData(MoreSubscribeBean subMoreBean) {
            ArrayList<Fragment> fList = new ArrayList<>();
            Fragment fragment;
            int size = SubMoreActivity.this.subMoreBean.getSortSubCols().size();
            for (int i = 0; i < size; i++) {
                fragment = new SubSortFragmentK();
                Bundle args = new Bundle();
                args.putSerializable("submorebean", SubMoreActivity.this.subMoreBean);
                args.putInt("col_id", SubMoreActivity.this.subMoreBean.getSortSubCols().get(i).getSortSubColum().getColumnID());
                args.putString("cid", cid);
                fragment.setArguments(args);
                fList.add(fragment);
            }
            setFragmentList(fList);
        }

        public void updateData(MoreSubscribeBean subMoreBean, ArrayList<HashMap<String, ArrayList<HashMap<String, String>>>> sortData) {
            ArrayList<Fragment> fList = new ArrayList<>();
            Fragment fragment;
            int size = SubMoreActivity.this.subMoreBean.getSortSubCols().size();
            for (int i = 0; i < size; i++) {
                fragment = new SubSortFragmentK();
                Bundle args = new Bundle();
                args.putSerializable("subdata", sortData);
                args.putInt("col_id", SubMoreActivity.this.subMoreBean.getSortSubCols().get(i).getSortSubColum().getColumnID());
                args.putString("cid", cid);

                fragment.setArguments(args);
                fList.add(fragment);
            }
            setFragmentList(fList);
        }

        public void updateData(ArrayList<Integer> pnids) {
            ArrayList<Fragment> fList = new ArrayList<>();
            int size = pnids.size();
            for (int i = 0; i < size; i++) {
                Loger.e("FPagerAdapter1", pnids.get(i).toString());
                fList.add(new SubSortFragmentK());
            }
            setFragmentList(fList);
        }

        /**
         * Clears the old list object before swapping in the new one, then tells the pager to
         * refresh.
         */
        private void setFragmentList(ArrayList<Fragment> fragmentList) {
            if (mFragmentList != null) {
                mFragmentList.clear();
            }
            mFragmentList = fragmentList;
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged drop and re-add all pages, so changed
            // subscribed flags show up.
            return POSITION_NONE;
        }

    }

    /**
     * Builds each page when the pager asks for it rather than holding a list. The count is 0 while
     * subMoreBean is null.
     */
    private class SubMoreAdapter extends FragmentPagerAdapter {
        public SubMoreAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            Fragment fragment = new SubSortFragmentK();
            Bundle args = new Bundle();
            args.putSerializable("submorebean", subMoreBean);
            args.putInt("col_id", subMoreBean.getSortSubCols().get(position).getSortSubColum().getColumnID());
            args.putString("cid", cid);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return subMoreBean == null ? 0 : subMoreBean.getSortSubCols().size();
        }
    }
}
