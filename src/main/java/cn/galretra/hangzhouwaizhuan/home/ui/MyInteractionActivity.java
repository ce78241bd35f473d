package cn.galretra.hangzhouwaizhuan.home.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.askbarPlus.ui.MyAskBarPlusActivity;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.common.AppDateCommon;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.home.presenter.AESCrypt;
import cn.galretra.hangzhouwaizhuan.home.ui.service.HomeServiceWebViewActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.AccountBaseInfo;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.MyMemberCenterActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.pay.ui.MyPayCommentActivityK;
import cn.galretra.hangzhouwaizhuan.sharesdk.HeaderUrlUtils;
import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicDiscussContentResponse;
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.MyTopicPlusActivity;
import cn.galretra.hangzhouwaizhuan.util.GsonUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnsResponse;
import cn.galretra.hangzhouwaizhuan.welcome.model.WelcomeService;
import cn.galretra.hangzhouwaizhuan.widget.DividerGridItemDecoration;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;

public class MyInteractionActivity extends BaseActivity {

    Toolbar toolbar;
    RecyclerView rcViewMyInteraction;
    private ArrayList<HomeLeftBean> myInteractionBeanArrayListTemp = new ArrayList<>();
    private ArrayList<HomeLeftBean> myInteractionBeanArrayList = new ArrayList<>();
    private MyRecylerViewAdapter myRecylerViewAdapter;
    private String key = "YOUR_AES_KEY";
    private boolean isReadNewDataAsk = false;
    private boolean isReadNewDataAskPlus = false;
    private boolean isReadNewDataActivity = false;
    private boolean isReadNewDataComment = false;
    private boolean isReadNewDataCollent = false;
    private boolean isReadNewDataExchange = false;
    private boolean isReadNewDataTopicPlusReply = false;
    private boolean isReadMyTipoffsReply = false;
    private boolean isHasNewDataAsk = false;
    private boolean isHasNewDataAskPlus = false;
    private boolean isHasNewDataActivity = false;
    private boolean isHasNewDataComment = false;
    private boolean isHasNewDataCollent = false;
    private boolean isHasNewDataExchange = false;
    private boolean isHasNewDataTopic = false;
    private boolean isHasTopicPlusReply = false;
    private boolean isHasMyTipoffsReply = false;
    private boolean isHasTopicDetail = false;
    private String myTopicTitle = "我的话题";
    private AccountBaseInfo.InteractionEntity interactionEntity;
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    int dialogColor;

    @Override
    protected String ActivityTitle() {
        return getString(R.string.my_interaction);
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    @Override
    protected boolean isHideNavigation() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_interaction;
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (themeData.themeGray == 1) {
                dialogColor = getResources().getColor(R.color.one_key_grey);
            } else if (themeData.themeGray == 0) {
                dialogColor = Color.parseColor(themeData.themeColor);
            } else {
                dialogColor = getResources().getColor(R.color.theme_color);
            }
            setStatusBar();
        }
        setSwipeBackEnable(false);

        if (interactionEntity != null) {
            // 互动数据
            isHasNewDataAsk = interactionEntity.getAskPlusReply() > 0 && !isReadNewDataAsk; // 提问有新回复
            isHasNewDataAskPlus = interactionEntity.getAskPlusReply() > 0 && !isReadNewDataAsk; // 互动平台有新回复
            isHasNewDataActivity = interactionEntity.getActivityReply() > 0 && !isReadNewDataActivity; // 活动有新回复
            isHasNewDataExchange = interactionEntity.getCouponReply() > 0 && !isReadNewDataExchange; // 兑换券有新回复
            isHasNewDataComment = interactionEntity.getCommentReply() > 0 && !isReadNewDataComment; // 评论有新回复
            isHasTopicPlusReply = interactionEntity.getTopicPlusReply() > 0 && !isReadNewDataTopicPlusReply;
            isHasMyTipoffsReply = interactionEntity.getTipoffReply() > 0 && !isReadMyTipoffsReply;
        } else {
            isHasNewDataAsk = false;
            isHasNewDataAskPlus = false;
            isHasNewDataActivity = false;
            isHasNewDataComment = false;
            isHasNewDataExchange = false;
            isHasTopicPlusReply = false;
            isHasMyTipoffsReply = false;
        }
    }

    @Override
    protected void initData() {

        initMyInteractionData();

        myRecylerViewAdapter = new MyRecylerViewAdapter();
        rcViewMyInteraction.setLayoutManager(new GridLayoutManager(mContext, 2));
        rcViewMyInteraction.addItemDecoration(new DividerGridItemDecoration(mContext, MyInteractionActivity.this.getResources().getDrawable(R.drawable.border_my_interaction_item_bg_cornner)));
        rcViewMyInteraction.setAdapter(myRecylerViewAdapter);

        myRecylerViewAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent;
                Bundle bundle;
                HomeLeftBean home = myInteractionBeanArrayList.get(postion);
                if (!ViewUtil.isFastDoubleClick()){
                    intent = new Intent();
                    bundle = new Bundle();
                    if (home.getLeftName().equals(getResources().getString(R.string.interaction_my_activity))) { // 我的活动
                        if (readApp.isLogins && getAccountInfo() != null) {

                            isReadNewDataActivity = true;
                            isHasNewDataActivity = false;

                            // 清除新回复提醒
                            clearNewData("activityReply");

                            intent = new Intent();
                            int uid = getAccountInfo().getUid();
                            String sc = ReaderApplication.getInstace().getResources().getString(R.string.post_sid);
                            try {
                                bundle.putString("url", "https://h5.portal.example/api/".replace("api/", "")
                                        + "myactivity?sid="
                                        + sc + "&uid=" + uid + "&sign=" + AESCrypt.encrypt(key, sc + uid));
                            } catch (GeneralSecurityException e) {
                                e.printStackTrace();
                            }
                            bundle.putString("columnName",getString(R.string.my_activity));
                            intent.putExtras(bundle);
                            intent.setClass(MyInteractionActivity.this.mContext, HomeServiceWebViewActivity.class);
                            MyInteractionActivity.this.startActivity(intent);
                            AnalysisColumnClickCount("my_interaction", "my_interaction_click", getString(R.string.my_activity));
                        } else {
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.please_login));
                            intent.setClass(mContext, NewLoginActivity.class);
                            Bundle bundle1 = new Bundle();
                            bundle1.putBoolean("isdetail", true);
                            intent.putExtras(bundle1);
                            startActivity(intent);
                        }
                    } else if (home.getLeftName().equals(getResources().getString(R.string.interaction_my_collect))) { // 我的收藏

                        isReadNewDataCollent = true;
                        isHasNewDataCollent = false;

                        intent.setClass(MyInteractionActivity.this.mContext, MyMemberCenterActivity.class);
                        bundle.putInt("mctype", 4);
                        intent.putExtras(bundle);
                        MyInteractionActivity.this.startActivity(intent);
                        AnalysisColumnClickCount("my_interaction", "my_interaction_click", getString(R.string.interaction_my_collect));
                    } else if (home.getLeftName().equals(getResources().getString(R.string.interactionmy_my_comment))) { // 我的评论
                        if (readApp.isLogins && getAccountInfo() != null) {

                            isReadNewDataComment = true;
                            isHasNewDataComment = false;

                            // 清除新回复提醒
                            clearNewData("commentReply");

                            intent.setClass(MyInteractionActivity.this.mContext, MyMemberCenterActivity.class);
                            bundle.putInt("mctype", 1);
                            intent.putExtras(bundle);
                            MyInteractionActivity.this.startActivity(intent);
                            AnalysisColumnClickCount("my_interaction", "my_interaction_click", getString(R.string.interactionmy_my_comment));
                        } else {
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.please_login));
                            bundle = new Bundle();
                            bundle.putBoolean("isRedirectLogin", true);
                            intent.putExtras(bundle);
                            intent.setClass(mContext, NewLoginActivity.class);
                            startActivity(intent);
                        }
                    } else if (home.getLeftName().equals(getResources().getString(R.string.interaction_my_ask))) { // 我的提问

                        isReadNewDataAsk = true;
                        isHasNewDataAsk = false;
                        isHasNewDataAskPlus = false;

                        clearNewData("askPlusReply");
                        if (readApp.isLogins && getAccountInfo() != null) {
                            int uid = getAccountInfo().getUid();
                            String sc = ReaderApplication.getInstace().getResources().getString(R.string.post_sid);
                            try {
                                bundle.putString("url", "https://h5.portal.example/api/".replace("api/", "")
                                        + "my_ask?sid="
                                        + sc + "&sc=" + sc + "&uid=" + uid + "&sign=" + AESCrypt.encrypt(key, sc + uid));
                                Loger.e("AAAAAAA:", HeaderUrlUtils.getInstance().getHeaderUrl() + "/my_ask?sid="
                                        + sc + "&sc=" + sc + "&uid=" + uid);
                            } catch (GeneralSecurityException e) {
                                e.printStackTrace();
                            }
                            bundle.putString("columnName",getString(R.string.my_ask));
                            intent.putExtras(bundle);
                            intent.setClass(mContext, HomeServiceWebViewActivity.class);
                            startActivity(intent);
                            AnalysisColumnClickCount("my_interaction", "my_interaction_click", getString(R.string.interaction_my_ask));
                        } else {
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.please_login));
                            intent.setClass(mContext, NewLoginActivity.class);
                            Bundle bundle1 = new Bundle();
                            bundle1.putBoolean("isdetail", true);
                            intent.putExtras(bundle1);
                            startActivity(intent);
                        }
                    } else if (home.getLeftName().equals(getResources().getString(R.string.interaction_my_duihuanquan))) { //我的兑换券

                        isReadNewDataExchange = true;
                        isHasNewDataExchange = false;

                        // 清除新回复提醒
                        clearNewData("couponReply");

                        if (readApp.isLogins && getAccountInfo() != null) {

                            intent = new Intent();
                            int uid = getAccountInfo().getUid();
                            String sc = ReaderApplication.getInstace().getResources().getString(R.string.post_sid);
                            try {
                                bundle.putString("url", "https://h5.portal.example/api/".replace("api/", "")
                                        + "wenjuan/myCoupon?sid="
                                        + sc + "&uid=" + uid + "&sign=" + AESCrypt.encrypt(key, sc + uid));
                            } catch (GeneralSecurityException e) {
                                e.printStackTrace();
                            }
                            bundle.putString("columnName",getString(R.string.my_duanhuanquan));
                            intent.putExtras(bundle);
                            intent.setClass(MyInteractionActivity.this.mContext, HomeServiceWebViewActivity.class);
                            MyInteractionActivity.this.startActivity(intent);
                            AnalysisColumnClickCount("my_interaction", "my_interaction_click", getString(R.string.interaction_my_duihuanquan));
                        } else {
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.please_login));
                            intent.setClass(mContext, NewLoginActivity.class);
                            Bundle bundle1 = new Bundle();
                            bundle1.putBoolean("isdetail", true);
                            intent.putExtras(bundle1);
                            startActivity(intent);
                        }
                    } else if (home.getLeftName().equals(getResources().getString(R.string.interaction_my_ask_plus))) { // 我的提问
                        isReadNewDataAsk = true;
                        isHasNewDataAsk = false;
                        isHasNewDataAskPlus = false;

                        clearNewData("askPlusReply");

                        if (readApp.isLogins && getAccountInfo() != null) {

                            intent = new Intent();
                            int uid = getAccountInfo().getUid();
                            String sc = ReaderApplication.getInstace().getResources().getString(R.string.post_sid);
                            try {
                                bundle.putString("url", "https://h5.portal.example/api/".replace("api/", "")
                                        + "myAskPlus?sid="
                                        + sc + "&uid=" + uid + "&sign=" + AESCrypt.encrypt(key, sc + uid));
                            } catch (GeneralSecurityException e) {
                                e.printStackTrace();
                            }
                            bundle.putString("columnName",getString(R.string.my_ask_plus));
                            intent.putExtras(bundle);
                            intent.setClass(MyInteractionActivity.this.mContext, MyAskBarPlusActivity.class);
                            MyInteractionActivity.this.startActivity(intent);
                            AnalysisColumnClickCount("my_interaction", "my_interaction_click", getString(R.string.interaction_my_ask_plus));
                        } else {
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.please_login));
                            intent.setClass(mContext, NewLoginActivity.class);
                            Bundle bundle1 = new Bundle();
                            bundle1.putBoolean("isdetail", true);
                            bundle1.putBoolean("isRedirectLogin", true);
                            intent.putExtras(bundle1);
                            startActivity(intent);
                        }
                    } else if (home.getLeftName().equals(getResources().getString(R.string.interaction_my_topic_plus))
                            ||home.getLeftName().equals(getResources().getString(R.string.interaction_my_topic_plus_detail))) {
                        if (readApp.isLogins && getAccountInfo() != null) {
                            isReadNewDataComment = true;
                            isReadNewDataTopicPlusReply = true;

                            isHasNewDataComment = false;
                            isHasNewDataTopic = false;
                            isHasTopicPlusReply = false;

                            intent = new Intent();
                            if (home.getLeftName().equals(getResources().getString(R.string.interaction_my_topic_plus))) {
                                bundle.putString("columnName",getString(R.string.interaction_my_topic_plus));
                                bundle.putString("myTopicTitle", myTopicTitle);
                            }else if (home.getLeftName().equals(getResources().getString(R.string.interaction_my_topic_plus_detail))) {
                                bundle.putString("columnName",getString(R.string.interaction_my_topic_plus_detail));
                                bundle.putBoolean("isHasTopicDetail",isHasTopicDetail);
                                bundle.putString("myTopicTitle", getString(R.string.interaction_my_topic_plus_detail));
                            }
                            intent.putExtras(bundle);
                            intent.setClass(mContext, MyTopicPlusActivity.class);
                            startActivity(intent);

                            if (home.getLeftName().equals(getResources().getString(R.string.interaction_my_topic_plus))) {
                                AnalysisColumnClickCount("my_interaction", "my_interaction_click", getString(R.string.interaction_my_topic_plus));
                            }else if (home.getLeftName().equals(getResources().getString(R.string.interaction_my_topic_plus_detail))) {
                                AnalysisColumnClickCount("my_interaction", "my_interaction_click", getString(R.string.interaction_my_topic_plus_detail));
                            }
                        }else{
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.please_login));
                            Bundle bundle1 = new Bundle();
                            bundle1.putBoolean("isRedirectLogin", true);
                            intent.putExtras(bundle1);
                            intent.setClass(mContext, NewLoginActivity.class);
                            startActivity(intent);
                        }
                    } else if (home.getLeftName().equals(getResources().getString(R.string.interaction_my_pay))) { // 付费评论
                        if (readApp.isLogins && getAccountInfo() != null) {
                            intent = new Intent();
                            intent.setClass(MyInteractionActivity.this.mContext, MyPayCommentActivityK.class);
                            MyInteractionActivity.this.startActivity(intent);
                            AnalysisColumnClickCount("my_interaction", "my_interaction_click", getString(R.string.interaction_my_pay));
                        } else {
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.please_login));
                            bundle = new Bundle();
                            bundle.putBoolean("isRedirectLogin", true);
                            intent.putExtras(bundle);
                            intent.setClass(mContext, NewLoginActivity.class);
                            startActivity(intent);
                        }
                    } else if (home.getLeftName().equals(getResources().getString(R.string.interaction_my_tipoffs_detail))) {
                        if (readApp.isLogins && getAccountInfo() != null) {

                            isReadMyTipoffsReply = true;
                            isReadNewDataComment = false;
                            isReadNewDataTopicPlusReply = false;

                            isHasNewDataComment = false;
                            isHasNewDataTopic = false;
                            isHasTopicPlusReply = false;

                            // 清除新回复提醒
                            clearNewData("tipOffReply");

                            intent = new Intent();
                            bundle.putString("columnName",getString(R.string.my_tipoffs));
                            intent.putExtras(bundle);
                            intent.setClass(MyInteractionActivity.this.mContext, MySourceReplyListActivity.class);
                            MyInteractionActivity.this.startActivity(intent);

                            if (home.getLeftName().equals(getResources().getString(R.string.my_tipoffs))) {
                                AnalysisColumnClickCount("my_interaction", "my_interaction_click", getString(R.string.my_tipoffs));
                            }
                        } else {
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.please_login));
                            bundle = new Bundle();
                            bundle.putBoolean("isRedirectLogin", true);
                            intent.putExtras(bundle);
                            intent.setClass(mContext, NewLoginActivity.class);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }


    // 初始化我的互动数据列表
    private void initMyInteractionData() {

        Comparator<HomeLeftBean> interactionComparator;
        interactionComparator = new Comparator<HomeLeftBean>() {
            @Override
            public int compare(HomeLeftBean HomeLeftBean1, HomeLeftBean HomeLeftBean2) {
                return HomeLeftBean1.getSort() != HomeLeftBean2.getSort() ? HomeLeftBean1.getSort() - HomeLeftBean2.getSort() : 0;
            }
        };

        Resources resource = getResources();
        TypedArray localTypedArray = getResources().obtainTypedArray(R.array.my_interaction_icons);
        String[] my_interactions_bg_color = resource.getStringArray(R.array.my_interaction_names);
        HomeLeftBean myInfoLeftBean;
        for (int i = 0; i < my_interactions_bg_color.length; i++) {
            for (int j = 0; j < localTypedArray.length(); j++) {
                String myInteractionLeftName[] = my_interactions_bg_color[i].split(",");
                String myInteractionLeftIcon = localTypedArray.getResources().getResourceName(localTypedArray.getResourceId(j, 0));
                if (myInteractionLeftIcon.contains(myInteractionLeftName[1])) {
                    if (myInteractionLeftName[2].equals(1 + "")) {
                        myInfoLeftBean = new HomeLeftBean(myInteractionLeftName[0], localTypedArray.getResourceId(j, 0),
                                localTypedArray.getResources().getResourceName(localTypedArray.getResourceId(j, 0)), true, Integer.valueOf(myInteractionLeftName[3]), false);
                        myInteractionBeanArrayListTemp.add(myInfoLeftBean);
                        break;
                    }
                }
            }
        }

        Collections.sort(myInteractionBeanArrayListTemp, interactionComparator);
        localTypedArray.recycle();
        for (int k = 0; k < myInteractionBeanArrayListTemp.size(); k++) {
            if(myInteractionBeanArrayListTemp.get(k).isShow()){
                myInteractionBeanArrayList.add(myInteractionBeanArrayListTemp.get(k));
            }
        }
        setIsHasNewData();

        initTopicDetailColumns();
    }

    /**
     * 判断是否有话题详情类型的栏目
     *
     */
    private void initTopicDetailColumns(){
        ArrayList<Integer> secondaryIds = new ArrayList<Integer>();
        for(int i = 0; i < AppDateCommon.getInstance().parentColumns.size(); i++){
            NewColumn column = AppDateCommon.getInstance().parentColumns.get(i);
            if((column.columnStyle.equals("新闻") || column.columnStyle.equals("新闻icon") || column.columnStyle.equals("生活"))
                    && column.hasSubColumn > 0) { // 包含二级栏目的新闻列表
                secondaryIds.add(column.columnID);
            }
            if(column.columnStyle.equals("话题详情") && column.isHide == 0){
                isHasTopicDetail = true;
                break;
            }
        }

        if(!isHasTopicDetail){
            for(int secondaryId : secondaryIds){ // 判断所有新闻列表里的所有二级栏目下面是否存在话题详情的栏目
                ColumnsResponse cachedColumns = (ColumnsResponse) WelcomeService.getInstance().mCache.getAsObject("cache_selected_columns_" + secondaryId);
                if(cachedColumns != null){
                    for(NewColumn column : cachedColumns.columns){
                        if(column.columnStyle.equals("话题详情") && column.isHide == 0){
                            isHasTopicDetail = true;
                            break;
                        }
                    }
                }
            }
        }
        if(isHasTopicDetail){
            String configStr = mCache.getAsString("topicDetailConfig");
            if(!StringUtils.isBlank(configStr)){
                TopicDiscussContentResponse.ConfigEntity config = GsonUtils.string2Object(configStr, TopicDiscussContentResponse.ConfigEntity.class);
                if(config != null){
                    myTopicTitle = config.getMyTopic();
                }
            }
        }else{
            mCache.remove("topicDetailConfig");
        }
    }

    @Override
    public void rightMoveEvent() {

    }

    @Override
    public void leftMoveEvent() {

    }



    @Override
    protected void getBundleExtras(Bundle extras) {
        interactionEntity = (AccountBaseInfo.InteractionEntity) extras.getSerializable("interaction");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().postSticky(new MessageEvent.ClearMessageEvent(isReadNewDataAsk));
    }

    public class MyRecylerViewAdapter extends RecyclerView.Adapter<MyRecylerViewAdapter.MyViewHolder> {
        private OnRecyclerViewItemClickListener mOnItemClickListener = null;

        public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
            this.mOnItemClickListener = listener;
        }


        @Override
        public int getItemCount() {
            return myInteractionBeanArrayList == null ? 0 : myInteractionBeanArrayList.size();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int postion) {
            View inFlater = LayoutInflater.from(MyInteractionActivity.this.mContext).inflate(R.layout.activity_my_interaction_item, viewGroup, false);//从布局文件实例化一个View
            return new MyViewHolder(inFlater);
        }

        @Override
        public void onBindViewHolder(MyViewHolder myViewHolder, int postion) {
            HomeLeftBean homeBean = myInteractionBeanArrayList.get(postion);
            if (homeBean != null) {
                int resourceId = homeBean.getLeftIcon();
                if (resourceId > 0) {
                    if(themeData.themeGray == 1){
                        //设置灰色效果
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0);
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        myViewHolder.imgMyInteractionIcon.setColorFilter(filter);
                    }
                    myViewHolder.imgMyInteractionIcon.setImageResource(resourceId);
                }

                Loger.i(TAG_LOG, TAG_LOG + "-onCreateViewHolder-is-show-new-data-" + homeBean.getLeftName() + "," + homeBean.isShowNewData());
                myViewHolder.viewNewData.setVisibility(homeBean.isShowNewData() ? View.VISIBLE : View.INVISIBLE);
                if(homeBean.getLeftName().equals(getResources().getString(R.string.interaction_my_topic_plus))
                        && isHasTopicDetail && !StringUtils.isBlank(myTopicTitle)){
                    myViewHolder.tvMyInteractionName.setText(myTopicTitle);
                }else{
                    myViewHolder.tvMyInteractionName.setText(homeBean.getLeftName());
                }
            }
        }


        class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView imgMyInteractionIcon;
            View viewNewData;
            TextView tvMyInteractionName;

            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (MyRecylerViewAdapter.this.mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, getAdapterPosition());
                }
            }
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int postion);

    }

    @Override
    protected void onResume() {
        super.onResume();
        setIsHasNewData();
        myRecylerViewAdapter.notifyDataSetChanged();
    }

    // 设置是否有新的数据
    private void setIsHasNewData() {
        for (HomeLeftBean home : myInteractionBeanArrayList) {
            if (home.getLeftName().equals(getResources().getString(R.string.interaction_my_activity))) {
                Loger.i(TAG_LOG, TAG_LOG + "-has-activity");
                home.setShowNewData(isHasNewDataActivity);
            } else if (home.getLeftName().equals(getResources().getString(R.string.interaction_my_collect))) {
                Loger.i(TAG_LOG, TAG_LOG + "-has-collect");
                home.setShowNewData(isHasNewDataCollent);
            } else if (home.getLeftName().equals(getResources().getString(R.string.interactionmy_my_comment))) {
                Loger.i(TAG_LOG, TAG_LOG + "-has-comment");
                home.setShowNewData(isHasNewDataComment);
            } else if (home.getLeftName().equals(getResources().getString(R.string.interaction_my_ask))) {
                Loger.i(TAG_LOG, TAG_LOG + "-has-ask");
                home.setShowNewData(isHasNewDataAsk);
            } else if (home.getLeftName().equals(getResources().getString(R.string.interaction_my_duihuanquan))) {
                Loger.i(TAG_LOG, TAG_LOG + "-has-exchange");
                home.setShowNewData(isHasNewDataExchange);
            } else if (home.getLeftName().equals(getResources().getString(R.string.interaction_my_ask_plus))) {
                Loger.i(TAG_LOG, TAG_LOG + "-has-askbar plus");
                home.setShowNewData(isHasNewDataAskPlus);
            } else if (home.getLeftName().equals(getResources().getString(R.string.interaction_my_topic_plus))) {
                Loger.i(TAG_LOG, TAG_LOG + "-has-topic plus");
                home.setShowNewData(isHasTopicPlusReply);
            }else if (home.getLeftName().equals(getResources().getString(R.string.interaction_my_tipoffs_detail))) {
                Loger.i(TAG_LOG, TAG_LOG + "-has-mytipoffs");
                home.setShowNewData(isHasMyTipoffsReply && !isReadMyTipoffsReply);
                Account accountInfo = readApp.getAccountInfo();
                if(accountInfo != null && interactionEntity != null) {
                    EventBus.getDefault().postSticky(new MessageEvent.JiFenMessageEvent(accountInfo.getScores(), 0, accountInfo
                            .getInviteNum(), interactionEntity, accountInfo.getNickName(),accountInfo.getAddress(),accountInfo.getFaceUrl()));
                }
            }
        }
    }

    private void clearNewData(String key){
        String url = getClearNewDataUrl(key);
        if(!StringUtils.isBlank(url) && StringUtils.isURL(url)) {
            BaseService.getInstance().simpleGetRequest(url, new CallBackListener<String>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(String data) {
                    Loger.i(TAG_LOG, TAG_LOG + "-clearNewData-" + data);
                }

                @Override
                public void onFail(String error) {
                }
            });
        }
    }

    private String getClearNewDataUrl(String key){
        try {
            String securityKey = AESCrypt.encrypt(this.key, getAccountInfo().getUid() + key);
            return "https://h5.portal.example/api/removeInteractionStatus?&uid=" + getAccountInfo().getUid() + "&key="+ key + "&sign=" + securityKey;
        }catch (Exception e){
            return null;
        }
    }
}
