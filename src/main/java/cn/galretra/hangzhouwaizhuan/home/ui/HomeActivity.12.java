package cn.galretra.hangzhouwaizhuan.home.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.common.AppDateCommon;
import cn.galretra.hangzhouwaizhuan.common.JifenBehaviorService;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.common.WebViewUtils;
import cn.galretra.hangzhouwaizhuan.home.view.HomeView;
import cn.galretra.hangzhouwaizhuan.home.view.LocationViewK;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditActivity;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditView;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.sharesdk.ShareAndBusnessUtils;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.view.DragGridView;
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.MaterialDialog;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.tencent.smtt.sdk.WebView;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity implements View.OnClickListener, CreditView, NavigationDrawerFragment.NavigationDrawerCallbacks, DragGridView.OnDragGridViewItemClickListener, HomeView, LocationViewK {
    public static boolean isMagicWindowCome;
    private ActionBar actionBar;
    private WebView creditWebView;
    int dialogColor;
    String isShowToolsBarHeader;
    LinearLayout layout_toolbar_container;
    LinearLayout llHomeBottomNavigationBottom;
    View toolbar_top_v2;
    public int currentIndex = 0;
    private ArrayList<ImageView> arrayListBottomIcon = new ArrayList<>();
    private ArrayList<TextView> arrayListBottomTv = new ArrayList<>();
    private NewColumn currentColumn;
    private String leftOrTab = "0";
    private boolean userNaviType = false;
    private String ucTabIcon = null;
    private String ucTabUncheckIcon = null;
    /**
     * -1 matches no tab index, so until this is changed every selection takes the full reselect
     * path.
     */
    public int lastCurrIndex = -1;

    @Override
    protected void onResume() {
        super.onResume();
        // List and config refreshes and the points refresh are skipped while AppDateCommon marks
        // the app as in the background.
        if (!AppDateCommon.getInstance().isBackground) {
            updateNewsColumnList();
            getWxActivityList();
            getIpAddressConfig();
            // The points refresh needs both the login flag and account info. The uid is sent as a
            // string.
            if (readApp.isLogins && readApp.getAccountInfo() != null) {
                //调用刷新积分
                JifenBehaviorService.getInstance().getUserBaseInfo(readApp.getAccountInfo().getUid()+"");
            }
        }
        if (isMagicWindowCome) {
            // The flag is cleared on the first resume after it is set, so it affects a single
            // resume.
            isMagicWindowCome = false;
        }
    }

    /**
     * @param view
     * @param p
     * @param heightValue 单位dp
     */
    private void setHomeBottomUp(float heightValue, RelativeLayout view, ImageView p, int barCountInt, boolean isClick) {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int barWidth = 0;
        int leftMargin = 0;
        if (barCountInt != 0) {
            barWidth = screenWidth / barCountInt;
            // The icon is centred in its share of the screen width. Example: 1080px wide, 4 bars,
            // so barWidth is 270. At 60dp and density 3 the icon is 180px, so leftMargin is (270 -
            // 180) / 2 = 45. If the icon is wider than barWidth, the margin is negative. With zero
            // bars the width and margins stay 0.
            leftMargin = (int) (0.5 * (barWidth - DisplayUtil.dip2px(this, heightValue)));
        }
        if (isClick) {// 选中的
            // Zero width with weight 1 lets the selected tab take its share of the row from the
            // weight rather than a fixed width.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(this, 0),
                    DisplayUtil.dip2px(this, heightValue), 1);
            layoutParams.setMargins(leftMargin, 0, leftMargin, 0);
            // The icon below is 44dp tall with a 10dp top margin, so it needs 54dp. Turning off
            // clipping lets it draw past a tab whose heightValue is smaller than that.
            view.setClipChildren(false);
            view.setLayoutParams(layoutParams);
            // setBackground needs API 16. On older versions the tab keeps whatever background it
            // already had.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackground(getResources().getDrawable(R.drawable.selector_home_bottom_up_bg));
            }

            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(this, 60)
                    , DisplayUtil.dip2px(this, 44));
            layoutParams1.setMargins(0, DisplayUtil.dip2px(this, 10), 0, 0);
            layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            p.setLayoutParams(layoutParams1);
        } else {
            // An unselected tab gets a fixed width of one screen share and fills the bar's height.
            view.setLayoutParams(new LinearLayout.LayoutParams(barWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackground(getResources().getDrawable(R.drawable.selector_home_bottom_bg));
            }
        }

    }

    /**
     * 初始化toolbar底部图标
     *
     * @param data 栏目信息
     */
    private void setHomeBottomIcons(NewColumn data, ImageView topImg, TextView topTv, boolean isSelected) {
        String imgUrl = "";
        int mipmap1 = R.mipmap.ic_home_btm1_p;
        int mipmap2 = R.mipmap.ic_home_btm1_d;
        if (getResources().getInteger(R.integer.news_tab_style) == 1 && !"个人中心".equalsIgnoreCase(data.columnStyle)) {
            if (isSelected) {
                imgUrl = data.imgUrl;
            } else {
                if (getResources().getInteger(R.integer.news_tab_style) == 1) {
                    imgUrl = data.imgUrlUncheck;
                } else {
                    imgUrl = data.imgUrl;
                }
            }

            if (isSelected) {
                // Column IDs 99998 and 32632 get their own drawable pairs. Any other ID keeps the
                // btm1 pair set above.
                switch (data.columnID) {
                    case 99998:
                        mipmap1 = R.mipmap.ic_home_btm2_p;
                        break;
                    case 32632:
                        mipmap1 = R.mipmap.ic_home_btm3_p;
                        break;
                    default:
                        break;
                }
                topImg.setImageResource(mipmap1);
            } else {
                switch (data.columnID) {
                    case 99998:
                        mipmap2 = R.mipmap.ic_home_btm2_d;
                        break;
                    case 32632:
                        mipmap2 = R.mipmap.ic_home_btm3_d;
                        break;
                    default:
                        break;
                }
                topImg.setImageResource(mipmap2);
            }

        } else {
            //底部显示图标的逻辑处理
            //先判断栏目类型是否是个人中心 是的话 取个人中心图标
            if ("个人中心".equalsIgnoreCase(data.columnStyle)) {
                imgUrl = ucTabIcon;
                imgUrl = ucTabUncheckIcon;
            } else {
                imgUrl = data.imgUrl;
                imgUrl = data.imgUrl;
            }

            if (isSelected) {
                switch (data.columnID) {
                    case 99998:
                        mipmap1 = R.mipmap.ic_home_btm2_p;
                        break;
                    case 32632:
                        mipmap1 = R.mipmap.ic_home_btm3_p;
                        break;
                    default:
                        break;
                }
                topImg.setImageResource(mipmap1);
            } else {
                switch (data.columnID) {
                    case 99998:
                        mipmap2 = R.mipmap.ic_home_btm2_d;
                        break;
                    case 32632:
                        mipmap2 = R.mipmap.ic_home_btm3_d;
                        break;
                    default:
                        break;
                }
                topImg.setImageResource(mipmap2);
            }
        }

        if ("个人中心".equalsIgnoreCase(data.columnStyle)) {
            // The 个人中心 label is hidden only when leftOrTab is "1" and userNaviType is true. Other
            // tabs hide their label when colNaviType is "2".
            topTv.setVisibility(("1".equals(leftOrTab) && userNaviType) ? View.GONE : View.VISIBLE);
        } else {
            topTv.setVisibility((data != null && data.colNaviType != null && "2".equals(data.colNaviType)) ? View.GONE : View.VISIBLE);
        }
        topTv.setText(data.columnName);
        topTv.setTextColor(isSelected ? dialogColor : getResources().getColor(R.color.gray));
    }

    /**
     * 底部整个bar点击事件
     *
     * @param barBg 当前tab布局
     */
    private void setBottomTabData(RelativeLayout barBg, final int position, final NewColumn newColumn) {
        // position and newColumn are captured per tab, so each bar reports its own index and
        // column when pressed.
        barBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentIndex = position;
                setBottomSelected(currentIndex);
                currentColumn = newColumn;
                // currentColumn is assigned only after setBottomSelected runs. During that call it
                // still holds the column from the previous click, which is what the re-press check
                // in setBottomSelected reads.
                performClickForScrollModel(currentColumn, currentIndex);
            }
        });
    }

    /**
     * 底部切换tab
     *
     * @param position tab索引
     */
    private void setBottomSelected(int position) {
        //是否显示标题栏，1-显示，0-隐藏
        //底部点击切换处理 包括icon 字体 和selected代表的图片状态变换
        initHeaderUI((position == 0 || position == 2) && "1".equalsIgnoreCase(isShowToolsBarHeader) ? "1" : "0", position);
        //切换导航是把导航栏也隐藏了
        if (actionBar != null) {
            // position must be a valid index into parentColumns. The actionBar is hidden for 读报
            // and 个人中心 tabs and shown for all others.
            if ("读报".equalsIgnoreCase(AppDateCommon.getInstance().parentColumns.get(position).columnStyle)
                    || "个人中心".equalsIgnoreCase(AppDateCommon.getInstance().parentColumns.get(position).columnStyle)) {
                actionBar.hide();
            } else {
                actionBar.show();
            }
        }
        // For 读报 and 个人中心 the toolbar container is hidden. toolbar_top_v2 can then show only for
        // 读报, when leftOrTab is not "0" and the isShowToolsBarHeader string resource is not "1".
        if ("读报".equalsIgnoreCase(AppDateCommon.getInstance().parentColumns.get(position).columnStyle)
                || "个人中心".equalsIgnoreCase(AppDateCommon.getInstance().parentColumns.get(position).columnStyle)) {
            layout_toolbar_container.setVisibility(View.GONE);

            if ("读报".equalsIgnoreCase(AppDateCommon.getInstance().parentColumns.get(position).columnStyle)) {
                if (leftOrTab.equalsIgnoreCase("0")) {
                    toolbar_top_v2.setVisibility(View.GONE);
                } else {
                    if (mContext.getResources().getString(R.string.isShowToolsBarHeader).equalsIgnoreCase("1") &&
                            "读报".equalsIgnoreCase(AppDateCommon.getInstance().parentColumns.get(position).columnStyle)) {
                        toolbar_top_v2.setVisibility(View.GONE);
                    } else {
                        toolbar_top_v2.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                toolbar_top_v2.setVisibility(View.GONE);
            }

        } else {
            layout_toolbar_container.setVisibility(View.VISIBLE);
            toolbar_top_v2.setVisibility(View.GONE);
        }

        int barCountInt = 5;//底部最多显示5个bar
        // Column count sets the loop bound, which must not exceed the sizes of
        // arrayListBottomIcon, arrayListBottomTv or the bar's child views. For example, three
        // columns style indexes 0 to 2 only.
        if (AppDateCommon.getInstance().parentColumns != null && AppDateCommon.getInstance().parentColumns.size() <= 5) {
            barCountInt = AppDateCommon.getInstance().parentColumns.size();
        }


        if (llHomeBottomNavigationBottom != null) {
            for (int i = 0; i < barCountInt; i++) {
                String imgUrl = "";
                int mipmap1 = R.mipmap.ic_home_btm3_p;
                int mipmap2 = R.mipmap.ic_home_btm1_d;
                //底部icon 进行修改
                if (getResources().getInteger(R.integer.news_tab_style) == 1 && !"个人中心".equalsIgnoreCase(AppDateCommon.getInstance().parentColumns.get(i).columnStyle)) {
                    if (position == i) {
                        imgUrl = AppDateCommon.getInstance().parentColumns.get(i).imgUrl;
                    } else {
                        if (getResources().getInteger(R.integer.news_tab_style) == 1) {
                            imgUrl = AppDateCommon.getInstance().parentColumns.get(i).imgUrlUncheck;
                        } else {
                            imgUrl = AppDateCommon.getInstance().parentColumns.get(i).imgUrl;
                        }
                    }
                    if (position == i) {
                        // Unlike setHomeBottomIcons, the selected default here is set explicitly
                        // to btm1_p, because mipmap1 starts as btm3_p in this loop.
                        switch (AppDateCommon.getInstance().parentColumns.get(i).columnID) {
                            case 99998:
                                mipmap1 = R.mipmap.ic_home_btm2_p;
                                break;
                            case 32632:
                                mipmap1 = R.mipmap.ic_home_btm3_p;
                                break;
                            default:
                                mipmap1 = R.mipmap.ic_home_btm1_p;
                                break;
                        }
                        arrayListBottomIcon.get(i).setImageResource(mipmap1);
                    } else {
                        switch (AppDateCommon.getInstance().parentColumns.get(i).columnID) {
                            case 99998:
                                mipmap2 = R.mipmap.ic_home_btm2_d;
                                break;
                            case 32632:
                                mipmap2 = R.mipmap.ic_home_btm3_d;
                                break;
                            default:
                                break;
                        }
                        arrayListBottomIcon.get(i).setImageResource(mipmap2);
                    }
                } else {
                    if ("个人中心".equalsIgnoreCase(AppDateCommon.getInstance().parentColumns.get(i).columnStyle)) {
                        imgUrl = ucTabIcon;
                        imgUrl = ucTabUncheckIcon;
                    } else {
                        imgUrl = AppDateCommon.getInstance().parentColumns.get(i).imgUrl;
                        imgUrl = AppDateCommon.getInstance().parentColumns.get(i).imgUrl;
                    }
                    if (position == i) {
                        switch (AppDateCommon.getInstance().parentColumns.get(i).columnID) {
                            case 99998:
                                mipmap1 = R.mipmap.ic_home_btm2_p;
                                break;
                            case 32632:
                                mipmap1 = R.mipmap.ic_home_btm3_p;
                                break;
                            default:
                                mipmap1 = R.mipmap.ic_home_btm1_p;
                                break;
                        }
                        arrayListBottomIcon.get(i).setImageResource(mipmap1);
                    } else {
                        switch (AppDateCommon.getInstance().parentColumns.get(i).columnID) {
                            case 99998:
                                mipmap2 = R.mipmap.ic_home_btm2_d;
                                break;
                            case 32632:
                                mipmap2 = R.mipmap.ic_home_btm3_d;
                                break;
                            default:
                                break;
                        }
                        arrayListBottomIcon.get(i).setImageResource(mipmap2);
                    }
                }
                // Unselected text uses bottom_bar_text here, while setHomeBottomIcons uses gray.
                arrayListBottomTv.get(i).setTextColor((position == i) ? dialogColor : getResources().getColor(R.color.bottom_bar_text));
                // When the same tab is pressed again, tabs whose current column is 电视, 广播 or 视频
                // keep their selected state. Any other re-press, and every switch to a new index,
                // reapplies the selection to all tabs. This branch dereferences currentColumn, so
                // it must be set by then.
                if (position != lastCurrIndex) {
                    llHomeBottomNavigationBottom.getChildAt(i).setSelected(position == i);
                } else {
                    if (!currentColumn.columnStyle.equalsIgnoreCase("电视") && !currentColumn.columnStyle.equalsIgnoreCase("广播")
                            && !currentColumn.columnStyle.equalsIgnoreCase("视频")) {
                        llHomeBottomNavigationBottom.getChildAt(i).setSelected(position == i);
                    }
                }

            }
        }
    }

    /**
     * Sticky delivery lets a redirect posted before this subscriber registered still reach it. The
     * event is removed only after it has been loaded into creditWebView. With a blank URL or no
     * web view, it stays sticky for a later delivery.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void refreshLoginInfo(MessageEvent.JiFenMallMessageEvent messageEvent) {
        if (!StringUtils.isBlank(messageEvent.redirectUrl) && creditWebView != null) {
            // The page currently shown is passed as the referer for the redirect.
            creditWebView.loadUrl(messageEvent.redirectUrl, WebViewUtils.getRefererHeader(creditWebView.getUrl()));
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

    private void initCreditsListener() {
        // 积分商城按钮监听类
        CreditActivity.creditsListener = new CreditActivity.CreditsListener() {

            @Override
            public void onShareClick(WebView webView, String redirectUrl, String imgUrl, String content, String title) {
                String share_confirm_str = ReaderApplication.getInstace().getResources().getString(R.string.jfmall_share_desc);
                String msg_default = ReaderApplication.getInstace().getResources().getString(R.string.app_name);
                // The app name is substituted into the jfmall_share_desc format string to form the
                // share description.
                String star = String.format(share_confirm_str, msg_default);
                ShareAndBusnessUtils shareAndBusiness = ShareAndBusnessUtils.getInstance(mContext);
                String webDescription = star;// 描述
                shareAndBusiness.showShareForJF(webDescription, content, "", imgUrl, redirectUrl, null);
            }

            @Override
            public void onLoginClick(WebView webView, String redirectUrl) {
                Loger.i("initCreditsListener", "-initCreditsListener-" + redirectUrl);
                if (!readApp.isLogins) {
                    // The mall web view is kept only when a login is needed, so that
                    // refreshLoginInfo can load the redirect into that same view once login
                    // finishes.
                    creditWebView = webView;
                    creditWebView.getSettings().setUserAgentString(WebViewUtils.getUserAgent());
                    Intent intent3 = new Intent(mContext, NewLoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isMallCredit", true);
                    bundle.putString("redirect", redirectUrl);
                    intent3.putExtras(bundle);
                    HomeActivity.this.startActivity(intent3);
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_login));
                }
            }

            @Override
            public void onCopyCode(WebView view, String pageUrl) {
                copy(pageUrl, mContext);
                new MaterialDialog.Builder(mContext)
                        .title(getString(R.string.home_quan_title)).content(getString(R.string.home_quan_already_title) + pageUrl).positiveText(getString(R.string.base_yes))
                        .positiveColor(dialogColor).negativeText(getString(R.string.base_no)).positiveColor(dialogColor)
                        .typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface()).show();
            }

            @Override
            public void onLocalRefresh(WebView view, String jifenString) {
                ToastUtils.showShort(mContext, getString(R.string.home_jifen_total_title) + jifenString);
                //刷新积分
                Account account = getAccountInfo();
                // Points are refreshed only when an account is present. The toast above is shown
                // either way.
                if(account!=null)
                {
                   JifenBehaviorService.getInstance().getUserBaseInfo(account.getUid()+"");
                }
            }


        };
    }

    /**
     * 复制
     *
     * @param content
     * @param context
     */

    public void copy(String content, Context context) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // content must be non-null. Leading and trailing whitespace is trimmed before it reaches
        // the clipboard.
        cmb.setText(content.trim());
    }
}
