package cn.galretra.hangzhouwaizhuan.home.ui;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.downTemplate.DownTemplateService;
import cn.galretra.hangzhouwaizhuan.home.view.HomeView;
import cn.galretra.hangzhouwaizhuan.home.view.LocationViewK;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditPresenterIml;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditView;
import cn.galretra.hangzhouwaizhuan.newsdetail.LinkWebViewActivity;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.GsonUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.view.DragGridView;
import cn.galretra.hangzhouwaizhuan.widget.niceTabLayoutVp.NiceTabLayout;
import cn.galretra.hangzhouwaizhuan.widget.tabSlideLayout.TabSlideLayout;
import cn.galretra.hangzhouwaizhuan.ywhz.http.ApiYwhz;
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzSpalshBean;
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzVersionBean;
import cn.galretra.hangzhouwaizhuan.ywhz.receiver.AliPushBean;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzNewsDetailActivity;
import cn.galretra.hangzhouwaizhuan.ywhz.utils.DeviceIDUtils;
import cn.galretra.hangzhouwaizhuan.ywhz.utils.VersionCompareUtils;
import com.apkfuns.logutils.LogUtils;
import com.baidu.tts.tools.SharedPreferencesUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.king.app.dialog.AppDialog;
import com.king.app.dialog.AppDialogConfig;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.util.PermissionUtils;
import java.util.HashMap;

public class HomeActivity extends BaseActivity
        implements View.OnClickListener, CreditView, NavigationDrawerFragment.NavigationDrawerCallbacks,
        DragGridView.OnDragGridViewItemClickListener, HomeView, LocationViewK {

    int dialogColor;
    ImageView rlLeftNavagationMenu;//左侧的按钮
    FrameLayout flNewsNiceTabContaner;//滑动的选项卡
    ImageView rlLeftNavagationMenuGone;//占用位置用的
    public ImageView imgNewsSubcribe;//侧滑打开按钮
    ImageView imgNewsSubcribeNiceTab;//侧滑打开按钮
    ImageView imgNewsHomeSearch;//新闻首页的搜索按钮
    ImageView imgNewsHomeSearchLeft;//新闻首页的搜索按钮
    TextView tvHomeTitle;//居中标题
    RelativeLayout rlLeftNavagtionRly;//侧滑打开按钮+标题的布局
    View includeHomeToorbarCustomizeHead;//主页上半部分
    TabSlideLayout viewSlideBar;//隐藏的选择栏
    View toolHeaderV;//上面一个节点做顶部
    LinearLayout logoLeftLay;
    private ImageView ivYwhzTitle;//顶部标题按钮
    private LinearLayout llYwhzRightSearch;//右侧搜索按钮
    View toolBottomLine;//上面一个节点做顶部
    FrameLayout logoCenterLay;//居中标题
    ImageView imgScoreMall;//左上角我的按钮
    ImageView img_score_rank;//右上角排行榜按钮
    public int currentIndex = 0;

    private boolean isFromGeTui = false;//第一个标记，接收来自消息推送的跳转
    private boolean isFromAliyun = false;//第一个标记，接收来自消息推送的跳转
    private boolean isHasAdArticalContent = false;//第一个标记，是否有点击开屏图，跳转到文章内容详情页

    String isShowToolsBarHeader;//顶部按钮是否显示
    GradientDrawable lgd = new GradientDrawable();//按下状态为中间背景
    private CreditPresenterIml creditPresenterIml;

    ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;//主要是全局配置
    private YwhzSpalshBean ywhzSpalshBean;
    private AliPushBean aliPushBean;
    private boolean TopBgisLoadSuccess=false;

    /**
     * 普通风格的顶部背景图片
     */
    private void loadNormalStyleTopBg(boolean isLoadSuccess, ImageView ivHomeTopBg, Drawable errorDrawable, LinearLayout logoCenterLay2) {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1&&isDestroyed()) return;
        TopBgisLoadSuccess=isLoadSuccess;
        if(TopBgisLoadSuccess){
            if(errorDrawable!=null) ivHomeTopBg.setImageDrawable(errorDrawable);
            ivHomeTopBg.setVisibility(View.VISIBLE);

            toolHeaderV.setVisibility(View.GONE);
            toolBottomLine.setVisibility(View.GONE);
            mToolbar.setBackgroundColor(Color.TRANSPARENT);
            logoCenterLay2.setBackgroundColor(Color.TRANSPARENT);

            if(rlLeftNavagtionRly!=null&&imgNewsSubcribe!=null&&imgNewsHomeSearch!=null&&imgNewsHomeSearchLeft!=null&&rlLeftNavagationMenu!=null&&rlLeftNavagationMenuGone!=null&&imgScoreMall!=null&&img_score_rank!=null) {
                rlLeftNavagtionRly.setBackgroundColor(getResources().getColor(R.color.transparent));

                imgNewsSubcribe.setBackgroundDrawable(
                        BitmapUtil.addStateDrawable1(mContext, getResources().getDrawable(R.color.transparent), lgd, lgd,null));
                imgNewsHomeSearch.setBackgroundDrawable(
                        BitmapUtil.addStateDrawable1(mContext, getResources().getDrawable(R.color.transparent), lgd, lgd,null));
                imgNewsHomeSearchLeft.setBackgroundDrawable(
                        BitmapUtil.addStateDrawable1(mContext, getResources().getDrawable(R.color.transparent), lgd, lgd,null));
                rlLeftNavagationMenu.setBackgroundDrawable(
                        BitmapUtil.addStateDrawable1(mContext, getResources().getDrawable(R.color.transparent), lgd, lgd,lgd));
                rlLeftNavagationMenuGone.setBackgroundDrawable(
                        BitmapUtil.addStateDrawable1(mContext, getResources().getDrawable(R.color.transparent), lgd, lgd,null));
                imgScoreMall.setBackgroundDrawable(
                        BitmapUtil.addStateDrawable1(mContext, getResources().getDrawable(R.color.transparent), lgd, lgd,null));
                img_score_rank.setBackgroundDrawable(
                        BitmapUtil.addStateDrawable1(mContext, getResources().getDrawable(R.color.transparent), lgd, lgd,null));
            }
            if(viewSlideBar!=null) viewSlideBar.setBackgroundColor(TopBgisLoadSuccess?Color.TRANSPARENT:dialogColor);


        }else {
            toolHeaderV.setVisibility(View.VISIBLE);
            toolBottomLine.setVisibility(View.VISIBLE);
            ivHomeTopBg.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initData() {

        creditPresenterIml = new CreditPresenterIml(this);
        creditPresenterIml.initialized();
        {
            this.getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    setLoginInfo();
                }
            });
        }

        loadAllColumns();

        if(isFromGeTui){
            Loger.i(TAG_LOG, TAG_LOG+"-isFromGeTui-"+isFromGeTui);
            Intent itForGetui=getActivityIntentFromType();
            if(itForGetui!=null){
                isFromGeTui=false;
                startActivity(itForGetui);
            }

        }
        if(isFromAliyun){
            Loger.i(TAG_LOG, TAG_LOG+"-isFromAliyun-"+isFromAliyun);
            Intent itForAliyun=getActivityIntentFromAliyun();
            if(itForAliyun!=null){
                isFromAliyun=false;
                startActivity(itForAliyun);
            }

        }
        if(isHasAdArticalContent){
            Loger.i(TAG_LOG, TAG_LOG+"-isHasAdArticalContent-"+isHasAdArticalContent);
            Intent itForYwhzYwhzSpalsh=getActivityIntentYwhz();
            if(itForYwhzYwhzSpalsh!=null){
                isHasAdArticalContent=false;
                startActivity(itForYwhzYwhzSpalsh);
            }

        }
        startService(new Intent(this, DownTemplateService.class));

        try {
            //判断更新版本
            checkYwhzNewVersionUpdate();
        }catch(Exception e){
            Loger.i(TAG_LOG, TAG_LOG+"-checkUpdate-"+e.getMessage());
        }
        try {
            checkPrivacy();
        } catch(Exception e) {
            Loger.i(TAG_LOG, TAG_LOG+"-checkPrivacy-"+e.getMessage());
        }

        //首次启动时写入默认的自动播放设置
        if(StringUtils.isEmpty(SharedPreferencesUtils.getString(mContext,"isautoplay_cache_"))){
            themeData.isAutoPlay=getResources().getBoolean(R.bool.isOpenAutoPlay);
            SharedPreferencesUtils.putString(mContext,"isautoplay_cache_",getResources().getBoolean(R.bool.isOpenAutoPlay)+"");
        }

        this.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                getWxActivityList();
            }
        });
    }

    /**
     * 检查新版本并弹出更新对话框
     */
    private void checkYwhzNewVersionUpdate() {
        ApiYwhz.getInstance().getPublicAppVersion("2","guanfang",new CallBackListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object data) {
                LogUtils.d("silver_version_"+data);
                YwhzVersionBean ywhzVersionBean =  GsonUtils.string2Object(data.toString(), YwhzVersionBean.class);
                //condition=false 版本不足就返回true
                VersionCompareUtils.testCompare( DeviceIDUtils.getVersion(getApplicationContext()), ywhzVersionBean.getData().getVer(), false);
                VersionCompareUtils.testCompare( DeviceIDUtils.getVersion(getApplicationContext()), ywhzVersionBean.getData().getForceVer(), false);

                if ( VersionCompareUtils.isNeedUpdate( DeviceIDUtils.getVersion(getApplicationContext()), ywhzVersionBean.getData().getVer(), false) ){
                    PermissionUtils.verifyReadAndWritePermissions(HomeActivity.this, 102);

                    AppDialogConfig config = new AppDialogConfig();
                    config
                            .setTitle("韵味杭州V"+ywhzVersionBean.getData().getVer()+"更新")
                            .setOk("升级")
                            .setContent(ywhzVersionBean.getData().getInfo())
                            .setHideCancel(  VersionCompareUtils.isNeedUpdate( DeviceIDUtils.getVersion(getApplicationContext()), ywhzVersionBean.getData().getForceVer(), true) )
                            .setOnClickOk(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //下载最新版本
                                    new AppUpdater.Builder()
                                            .serUrl(ywhzVersionBean.getData().getUrl())
                                            .build(HomeActivity.this)
                                            .start();

                                    AppDialog.INSTANCE.dismissDialog();
                                }
                            })
                    ;
                    AppDialog.INSTANCE.showDialog(HomeActivity.this, AppDialog.INSTANCE.createAppDialogView(HomeActivity.this, config),!VersionCompareUtils.isNeedUpdate( DeviceIDUtils.getVersion(getApplicationContext()), ywhzVersionBean.getData().getForceVer(), true));
                }

            }

            @Override
            public void onFail(Object data) {

            }
        });


    }



    private Intent getActivityIntentFromAliyun() {
        Intent itForGetUiActivity=new Intent();
        {
            itForGetUiActivity.setClass(getApplicationContext(), YwhzNewsDetailActivity.class);
            itForGetUiActivity.putExtra("extra_news_article_id", aliPushBean.getId());
        }
        return itForGetUiActivity;
    }

    private Intent getActivityIntentYwhz() {
        Intent itForGetUiActivity=new Intent();
        Bundle bundle = new Bundle();

        itForGetUiActivity.setClass(getApplicationContext(), LinkWebViewActivity.class);

        bundle.putString("url",ywhzSpalshBean.getData().getUrl());
        bundle.putString("title", "");
        bundle.putBoolean("isShowShare", false);

        itForGetUiActivity.putExtras(bundle);

        return itForGetUiActivity;
    }

    private HashMap<String, NiceTabLayout> newsColumnsNiceTabArrayList = new HashMap<String, NiceTabLayout>();//记录栏目
    private HashMap<String, TabSlideLayout> newsColumnsTabSlideArrayList = new HashMap<String, TabSlideLayout>();//记录栏目
    private HashMap<String, View> newsColumnsNiceTabArrayListParent = new HashMap<String, View>();//记录栏目

    /**
     * 获取滑动栏
     */
    public NiceTabLayout getNiceTabLayout(String columnsId, int positon) {
        if (newsColumnsNiceTabArrayList.get(columnsId) != null) {
            return newsColumnsNiceTabArrayList.get(columnsId);
        }

        return initNewsNiceTabLayout(columnsId, positon);
    }
    /**
     * 获取隐藏选项栏
     */
    public TabSlideLayout getTabSlideLayout(String columnsId, int positon) {
        if (newsColumnsTabSlideArrayList.get(columnsId) != null) {
            return newsColumnsTabSlideArrayList.get(columnsId);
        }

        return initNewsTabSlideLayout(columnsId, positon);
    }

    public void setIsShowSubScribe(boolean isShowCollectIcon) {
        Loger.i(TAG_LOG, TAG_LOG+"-setIsShowSubScribe-0-"+isShowCollectIcon);


        String isShowToolsBarHeader=getResources().getString(R.string.isShowToolsBarHeader);
        String isShowSearchIcon=getResources().getString(R.string.isShowSearchIcon);
        String home_nomal_toolbar_search=getResources().getString(R.string.home_nomal_toolbar_search);
        if(currentIndex==0){//当前是订阅的情况下
            ivYwhzTitle.setVisibility(View.VISIBLE);
            llYwhzRightSearch.setVisibility(View.VISIBLE);
        }else if(currentIndex==2){//当前没有栏目
            if("1".equalsIgnoreCase(isShowSearchIcon)&&"1".equalsIgnoreCase(isShowToolsBarHeader)&&(currentIndex == 0||currentIndex == 2)){
                if(imgNewsSubcribeNiceTab!=null) {
                    imgNewsSubcribeNiceTab.setVisibility(isShowCollectIcon?View.VISIBLE:View.GONE);
                    imgNewsSubcribe.setVisibility(View.GONE);
                }
                imgNewsHomeSearch.setVisibility(View.VISIBLE);
                llYwhzRightSearch.setVisibility(View.GONE);
            }else if("1".equalsIgnoreCase(isShowToolsBarHeader)&&home_nomal_toolbar_search.equals("1")){//有中间栏目有右侧搜索

                llYwhzRightSearch.setVisibility(View.VISIBLE);
                imgNewsHomeSearch.setVisibility(View.GONE);
                imgNewsSubcribe.setVisibility(isShowCollectIcon?View.VISIBLE:View.GONE);
            }else if("1".equalsIgnoreCase(isShowToolsBarHeader)&&home_nomal_toolbar_search.equals("2")) {//有中间栏目有左侧搜索
                logoCenterLay.setVisibility(View.GONE);
                logoLeftLay.setVisibility(View.VISIBLE);
                imgNewsSubcribe.setVisibility(isShowCollectIcon?View.VISIBLE:View.GONE);
            }else if("2".equals(isShowSearchIcon)&&"0".equals(home_nomal_toolbar_search)){
                //中间标题不显示搜索和订阅按钮
                imgNewsSubcribe.setVisibility((currentIndex == 0||currentIndex == 2)?View.GONE:View.VISIBLE);
            }

        }else {
            imgNewsSubcribe.setVisibility(isShowCollectIcon?View.VISIBLE:View.GONE);

            if(imgNewsSubcribeNiceTab!=null) imgNewsSubcribeNiceTab.setVisibility(View.GONE);

        }
        if(isShowCollectIcon){
            setTabSlideButtonStyle();
        }

    }

    public void setIsShowNiceTab(boolean isShowCollectIcon,boolean isShowNiceTab, String title) {
        flNewsNiceTabContaner.setVisibility(isShowNiceTab ? View.VISIBLE : View.GONE);
        if (!isShowNiceTab && !isShowCollectIcon) {
            if(includeHomeToorbarCustomizeHead!=null) includeHomeToorbarCustomizeHead.setVisibility(View.GONE);
        } else {
            if(includeHomeToorbarCustomizeHead!=null) includeHomeToorbarCustomizeHead.setVisibility(View.VISIBLE);
            tvHomeTitle.setVisibility(isShowNiceTab ? View.GONE : View.VISIBLE);
        }
        if (tvHomeTitle.getVisibility() == View.VISIBLE && !StringUtils.isBlank(title)) {
            tvHomeTitle.setText(title);
        }
    }

    public NiceTabLayout initNewsNiceTabLayout(String columnsId, int positon) {
        flNewsNiceTabContaner.removeAllViews();
        NiceTabLayout mainview_column;
        View view;

        isShowToolsBarHeader=getResources().getString(R.string.isShowToolsBarHeader);
        int isChangeSubColumnColor=Integer.parseInt(getResources().getString(R.string.isChangeSubColumnColor));
        if("1".equalsIgnoreCase(isShowToolsBarHeader)){//顶部是问号头像模块时

            if(isChangeSubColumnColor==1&&positon!=0){
                NiceTabLayout.isChangeSubColumnColorInt=1;//自定义栏目模块状态

            }else {
                 NiceTabLayout.isChangeSubColumnColorInt=0;
            }

            view = LayoutInflater.from(mContext).inflate(R.layout.news_nice_tab_layout_head, null, false);
            mainview_column = (NiceTabLayout) view.findViewById(R.id.mainview_column);
            if(isChangeSubColumnColor==1&&positon!=0) {
                mainview_column.setBackgroundColor(getResources().getColor(R.color.toolbar_news_bg2));
            }

        } else {
            if(isChangeSubColumnColor==1&&positon!=0){
                NiceTabLayout.isChangeSubColumnColorInt=1;//自定义栏目模块状态

            }else {
                NiceTabLayout.isChangeSubColumnColorInt=0;
            }

            view = LayoutInflater.from(mContext).inflate(R.layout.news_nice_tab_layout, null, false);
            mainview_column = (NiceTabLayout) view.findViewById(R.id.mainview_column);
            if(isChangeSubColumnColor==1&&positon!=0) {
                mainview_column.setBackgroundColor(getResources().getColor(R.color.toolbar_news_bg2));
            }
        }
        flNewsNiceTabContaner.addView(view);
        newsColumnsNiceTabArrayList.put(columnsId, mainview_column);
        newsColumnsNiceTabArrayListParent.put(columnsId, view);
        return mainview_column;
    }



}
