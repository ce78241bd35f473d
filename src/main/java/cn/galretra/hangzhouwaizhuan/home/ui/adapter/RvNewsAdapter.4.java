package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.bean.Column;
import cn.galretra.hangzhouwaizhuan.common.MapUtils;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewRegisterActivity2;
import cn.galretra.hangzhouwaizhuan.subscribe.adapter.SubExpGridAdapterK;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.view.RatioFrameLayout;
import cn.galretra.hangzhouwaizhuan.widget.MarqueeView;
import cn.galretra.hangzhouwaizhuan.widget.NewHeaderView;
import cn.galretra.hangzhouwaizhuan.widget.NewHeaderViewOnClickListener;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapter for the home news list.
 */
public class RvNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SubExpGridAdapterK.onItemSelectListener {
    private Context mContext;
    public int thisParentColumnId;
    private boolean recomState=false;
    private String selectId="";
    /**
     * volatile so a write of the current video position is seen by reads on other threads.
     */
    private volatile int mPos;
    private ViewHolderTop viewHolderTop;
    public boolean isAutoPlay;
    private boolean hideReadCountFromServer;
    private ThemeData themeData;

    public ViewHolderNomal mCurViewHolder;
    private ArrayList<HashMap<String, String>> listDataList;

    private ArrayList<HashMap<String, String>> mRecColStrData;

    private ArrayList<HashMap<String, String>> topDataList;
    private ArrayList<HashMap<String, String>> dataList;
    public  OnItemClickListerner  listener;
    private String columnFullName;
    /**
     * Number of leading header items requested. 0 means no header split.
     */
    public int topArticleNum = 0;
    private Boolean isVideoPlayer;
    private Column column;
    private SubExpGridAdapterK mSubColAda;

    @Override
    public void onSelectClick(int position) {
        if(themeData.isLogins){
            if(themeData.getAccountInfo() != null && themeData.getAccountInfo().getuType() > 0){
                // A logged-in account with uType above 0, no mobile number, and the resource flag
                // set to "1" is sent to bind a phone first. It returns before any selection is
                // toggled.
                if(StringUtils.isBlank(themeData.getAccountInfo().getMobile()) && mContext.getResources().getString(R.string.isMustBingPhone).equals("1")){
                    Intent intent = new Intent();
                    Bundle bundle =  new Bundle();
                    bundle.putBoolean("isBingPhone",true);
                    bundle.putBoolean("isChangePhone",false);
                    intent.putExtras(bundle);
                    intent.setClass(mContext, NewRegisterActivity2.class);
                    mContext.startActivity(intent);
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),mContext.getResources().getString(R.string.please_bing_phone_msg));
                    return;
                }
            }
            // Every entry in mRecColStrData must carry a "state" key holding "true" or "false",
            // because get() on a missing key returns null and equals() then throws. Tapping a
            // selected item clears it and resets selectId.
            if(mRecColStrData.get(position).get("state").equals("true")){
                mRecColStrData.get(position).put("state","false");
                selectId = "";
            }else{
                mRecColStrData.get(position).put("state", "true");
            }
            // collect the ids of all selected items
            for(int j=0;j<mRecColStrData.size();j++){
                if(mRecColStrData.get(j).get("state").equals("true")){
                    selectId=selectId+","+ mRecColStrData.get(j).get("id");
                }
            }

            if (selectId != null && !selectId.equals("")) {
                // This strips only the first comma, so ",3,7" becomes "3,7".
                if (selectId.substring(0,1).equals(",")){
                    selectId = selectId.substring(1,selectId.length());
                }
                // recomState is true exactly when at least one id ended up in selectId.
                recomState=true;
            }else{
                recomState=false;
            }
            mSubColAda.notifyDataSetChanged();
        }else{
            // When not logged in, nothing is toggled. The login screen opens instead.
            mContext.startActivity(new Intent(mContext, NewLoginActivity.class));
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),mContext.getResources().getString(R.string.please_login));
        }
    }

    public interface OnItemClickListerner {
        void onItemClick(int position);
    }

    public void setClickListener(OnItemClickListerner listener) {
        this.listener = listener;
    }

    /**
     * When topArticleNum is 0, listDataList becomes the same list object as the caller's dataList,
     * not a copy. Otherwise topDataList and listDataList must already be non-null, since both are
     * cleared and refilled.
     */
    private void initData(ArrayList<HashMap<String, String>> dataList) {
        if (topArticleNum == 0) {
            listDataList = dataList;
        } else {
            int min = Math.min(topArticleNum, dataList.size());
            topDataList.clear();
            listDataList.clear();

            // split the articles into the top header items and the regular list items
            for (int i = 0; i < dataList.size(); i++) {
                HashMap<String, String> map = dataList.get(i);

                String articleType = MapUtils.getString(map, "articleType");
                if (topDataList.size() < min
                        && StringUtils.isNumber(articleType) && (Integer.parseInt(articleType) >= 0 && Integer.parseInt(articleType) <= 8)) topDataList.add(map);
                else
                    listDataList.add(map);
            }

            // topArticleNum shrinks to the number actually found, so the header never claims more
            // items than topDataList holds.
            topArticleNum = Math.min(topArticleNum, topDataList.size());
        }
        // A new data set invalidates the playing row. The player is released, and with autoplay
        // the next video position is searched from position 0. This reads this.dataList, which
        // setNewsDataList assigns before calling here.
        if (mCurViewHolder != null) {
            resetBraviZo();
            mCurViewHolder = null;
            if (isAutoPlay && this.dataList.size() > 0) {
                mPos = selectNextOrUpVideoPos(0, 0);
            }
        }
    }
    /**
     * This only takes effect on the next setNewsDataList, because the split happens in initData.
     */
    public void setTopArticleNum(int topArticleNum) {
        this.topArticleNum = topArticleNum;
    }

    /**
     * The list reference is stored as given, and fn becomes columnFullName.
     */
    public void setNewsDataList(ArrayList<HashMap<String, String>> dataList,String fn) {
        this.dataList = dataList;
        columnFullName = fn;
        initData(dataList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any view type not listed here leaves holder null.
        switch (viewType) {
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
                holder = new ViewHolderNomal(LayoutInflater.from(mContext).inflate(R.layout.item_sub_home_nomal, parent, false));
                break;
            case 2:
                holder = new ViewHolderImageNomal(LayoutInflater.from(mContext).inflate(R.layout.item_sub_home_nomal_image, parent, false));
                break;

            case 0:
                // The header is sized to the items actually split off, and never more than
                // topArticleNum.
                int size = Math.min(topArticleNum, topDataList.size());

                // The headrViewRatio string resource must parse as a double, or parseDouble
                // throws.
                NewHeaderView NewHeaderView = new NewHeaderView(mContext,
                        size,
                        thisParentColumnId,
                        Double.parseDouble(mContext.getResources().getString(R.string.headrViewRatio)),
                        hideReadCountFromServer,
                        column,
                        new NewHeaderViewOnClickListener() {
                            @Override
                            public void onClick(HashMap<String, String> map) {
                                // A header click hands its article map to setCurArticleHashMap.
                                setCurArticleHashMap(map);
                            }
                        });

                // The header holder is also kept in viewHolderTop so it can be reached outside
                // binding.
                viewHolderTop = new ViewHolderTop(NewHeaderView);
                holder = viewHolderTop;
                break;

            case 7:
                holder = new ViewHolderBig(LayoutInflater.from(mContext).inflate(R.layout.item_sub_home_active, parent, false));
                break;
            case 8:
                holder = new ViewHolderAd(LayoutInflater.from(mContext).inflate(R.layout.news_list_ad_item, parent, false));
                break;
            // Types 9 to 14 share one big-item layout. Types 7 and 15 use the same holder class
            // with their own layouts.
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                holder = new ViewHolderBig(LayoutInflater.from(mContext).inflate(R.layout.item_sub_home_big, parent, false));
                break;
            case 15:
                holder = new ViewHolderBig(LayoutInflater.from(mContext).inflate(R.layout.news_list_active_item, parent, false));
                break;

            case 16:
                holder = new ViewHolderSubColumn(LayoutInflater.from(mContext).inflate(R.layout.news_list_subcolumn_item, parent, false));
                break;
            case 17:
                holder = new ViewHolderRec(LayoutInflater.from(mContext).inflate(R.layout.item_sub_home_rec, parent, false));
                break;

            case 18:
                // isVideoPlayer is a Boolean and is unboxed here, so it must be set before any
                // type 18 row is created.
                if (!isVideoPlayer) {
                    View v = LayoutInflater.from(mContext).inflate(R.layout.news_list_quick_item, parent, false);
                    holder = new ViewHolderQuick(v);
                }else {
                    // hidden in the video player list
                    View v = LayoutInflater.from(mContext).inflate(R.layout.news_list_quick_item, parent, false);
                    holder = new ViewHolderQuick(v);
                    // This uses the same layout and holder, but with zero height, so the row keeps
                    // its adapter position while taking no space.
                    v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                }
                break;
            case 19:
                holder = new ViewHolderSpecial(LayoutInflater.from(mContext).inflate(R.layout.news_list_special_item, parent, false));
                break;
            case 20:
                holder = new ViewHolderRecSub(LayoutInflater.from(mContext).inflate(R.layout.news_list_subcolumn_item, parent, false));
                break;
            case 21:
                Loger.d("zzz","TYPES_21");
                holder = new ViewHolderSingleSub(LayoutInflater.from(mContext).inflate(R.layout.news_list_item_single_subscribe, parent, false));
                break;
            case 22:
            // Types 22 and 25 build the same holder.
            case 25:
                Loger.d("zzz","TYPES_22");
                holder = new ViewHolderSingleSpecial(LayoutInflater.from(mContext).inflate(R.layout.news_list_subcolumn_item, parent, false));
                break;
            case 23:
                Loger.d("zzz","TYPES_23");
                holder = new ViewHolderMoreSpecial(LayoutInflater.from(mContext).inflate(R.layout.news_list_subcolumn_item, parent, false));
                break;
            case 24:
                holder = new ViewHolderOneSubRec(LayoutInflater.from(mContext).inflate(R.layout.news_list_item_one_subscribe_recommend, parent, false));
                break;
            case 26:
                holder = new ViewHolderRecComments(LayoutInflater.from(mContext).inflate(R.layout.rec_comments_item_layout,parent,false));
                break;
        }
        return holder;
    }

    /**
     * Several holders below (sub column, recommended sub, single special, more special) inflate
     * the same news_list_subcolumn_item layout and differ only by class.
     */
    static class ViewHolderRec extends RecyclerView.ViewHolder {
        TextView subRecommendTv;
        GridView subRecommendGv;
        LinearLayout itemSubHomeRecLogins;
        LinearLayout itemSubHomeRecLogouts;

        LinearLayout layRecTitle;
        TextView tvRecTitle;
        LinearLayout layRecItem1;
        ImageView ivRecItem1;
        TextView tvRecItem1;
        LinearLayout layRecItem2;
        ImageView ivRecItem2;
        TextView tvRecItem2;
        LinearLayout layRecItem3;
        ImageView ivRecItem3;
        TextView tvRecItem3;
        LinearLayout layRecItem4;
        ImageView ivRecItem4;
        TextView tvRecItem4;

        ViewHolderRec(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    static class ViewHolderSingleSub extends RecyclerView.ViewHolder {
        TypefaceTextView singleSubTv;
        ImageView itemSingleSubTitleCiv;
        RelativeLayout singleSubMore;

        ViewHolderSingleSub(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    static class ViewHolderSubColumn extends RecyclerView.ViewHolder {
        LinearLayout layoutGallery;

        public ViewHolderSubColumn(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    static class ViewHolderRecSub extends RecyclerView.ViewHolder {
        LinearLayout layoutGallery;

        ViewHolderRecSub(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    static class ViewHolderSingleSpecial extends RecyclerView.ViewHolder {
        LinearLayout layoutGallery;
        ViewHolderSingleSpecial(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    static class ViewHolderMoreSpecial extends RecyclerView.ViewHolder {
        LinearLayout layoutGallery;
        ViewHolderMoreSpecial(View v) {
            super(v);
            ButterKnife.bind(this, v);

        }
    }
    static class ViewHolderSpecial extends RecyclerView.ViewHolder {
        TextView tvSpecialTitle;
        TextView tvSpecialMore;
        TextView tvSpecialNum;
        ViewHolderSpecial(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


    static class ViewHolderQuick extends RecyclerView.ViewHolder {
        ImageView imgQuickMarquee;
        MarqueeView quickMarquee;
        RelativeLayout newsListQuickMarqueeItem;
        LinearLayout newsListQuickNormalItem;
        LinearLayout layQuickItem1;
        LinearLayout layQuickItem2;
        LinearLayout layQuickItem3;
        TextView tvQuickTitle;
        View vQuickTitle;
        View vQuickTop;
        RelativeLayout txtMoreQuick;
        LinearLayout layQuickMore;
        TextView tvQuickItem1;
        TextView tvQuickItem2;
        TextView tvQuickItem3;
        TextView tvQuickTag1;
        TextView tvQuickTag2;
        TextView tvQuickTag3;
        ViewHolderQuick(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    static class ViewHolderAd extends RecyclerView.ViewHolder {

        View vNewsItem, vNeworold;

        RatioFrameLayout layoutAdRatio;
        ImageView imgNewsItemImage,imgNewsItemImageRou;
        TextView tvNewsItemTitle;


        public ViewHolderAd(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    static class ViewHolderRecComments extends RecyclerView.ViewHolder {
        LinearLayout rec_comments_parent_layout;
        ViewFlipper rec_comments_flipper_1;
        TypefaceTextView rec_comments_title;
        LinearLayout linearlayout_1,click_layout;
        ViewHolderRecComments(View v) {
            super(v);
            ButterKnife.bind(this,v);
        }
    }
}
