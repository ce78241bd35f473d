/*
 * Builds a horizontal row of action buttons from a list of ShareFunctionBean items and gives each
 * button a click action chosen by the item's title. The item titled "收藏" (collect) is special. Its
 * image view and item map are kept in fields, and its first state is read from
 * CollectProviderManager. After that, showCollectBtn and collectOperator keep the icon tint and
 * the isCollect flag in step as the user toggles it. Only the constructor that takes the list
 * calls initView.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.bean.ShareFunctionBean;
import cn.galretra.hangzhouwaizhuan.common.ActivityUtils;
import cn.galretra.hangzhouwaizhuan.common.DataAnalysisService;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.CollectProviderManager;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.view.CircleImageView;

import com.galvovex.newaircloudCommon.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class ShareFunctionHorizotalList extends LinearLayout {
    private LinearLayout mHomeLay, mContextLay;
    /**
     * Read only by getAccountInfo, which looks up the cached "login" string.
     */
    private ACache mCache = ACache.get(ReaderApplication.applicationContext);
    private int listStyle = 1;

    private Activity activity;
    private Context context;
    private List<ShareFunctionBean> shareFunctionList;
    /**
     * The application context must be a ThemeData, or this cast throws ClassCastException when the
     * view is constructed.
     */
    ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    /**
     * Set once in initView from the theme, then used by showCollectBtn to tint the collect icon
     * when the news is collected.
     */
    int dialogColor;
    private CircleImageView itemIv;
    /**
     * Item map of the collect bean; collectOperator reads its "title", "pic1" and "fileID" keys.
     */
    HashMap<String,String> itemMap;
    /**
     * Tracks whether the news is stored, and is changed only from the result of selectOneNews,
     * saveNews or deleteNews.
     */
    private boolean isCollect = false;

    /**
     * The list is read here and again on every click, so it must stay populated while the view is
     * shown.
     */
    public ShareFunctionHorizotalList(Activity activity, Context context, List<ShareFunctionBean> shareFunctionList) {
        super(context);
        this.activity = activity;
        this.context = context;
        this.shareFunctionList = shareFunctionList;
        initView();
    }

    /**
     * These constructors skip initView, so the view has no children and the context, list and
     * dialogColor fields stay unset.
     */
    public ShareFunctionHorizotalList(Context context) {
        super(context);
    }

    public ShareFunctionHorizotalList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareFunctionHorizotalList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShareFunctionHorizotalList(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    private void initView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.video_list_sihare_item, null);
        mHomeLay = (LinearLayout) inflate.findViewById(R.id.video_share_item_home_lay);
        mContextLay = (LinearLayout) inflate.findViewById(R.id.video_share_context_lay);
        // themeGray 1 picks the grey resource, 0 parses the theme's colour string, and any other
        // value falls back to the theme_color resource.
        if (themeData.themeGray == 1) {
            dialogColor = getResources().getColor(R.color.one_key_grey);
        } else {
            if (themeData.themeGray == 0) {
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException for other strings.
                dialogColor = Color.parseColor(themeData.themeColor);
            } else {
                dialogColor = getResources().getColor(R.color.theme_color);
            }
        }

        addView(inflate);

        LinearLayout horizontalScrollViewLay = mContextLay;
        horizontalScrollViewLay.setOrientation(HORIZONTAL);
        if (shareFunctionList != null && shareFunctionList.size() > 0) {
            for (int i = 0; i < shareFunctionList.size(); i++) {

                // Each item gets its own inflated layout and is attached at once, so buttons
                // appear in list order from left to right.
                final View view = View.inflate(context, R.layout.video_list_share_col_item, null);

                horizontalScrollViewLay.addView(view);

                // The itemIv field is set only for the collect item, so collectOperator redraws
                // that item's image view.
                CircleImageView itemIv = (CircleImageView) view.findViewById(R.id.share_col_item_iv);
                TextView itemName = (TextView) view.findViewById(R.id.share_col_item_name_iv);
                final LinearLayout itemLay = (LinearLayout) view.findViewById(R.id.share_col_item_lay);
                final LinearLayout itemHoneLay = (LinearLayout) view.findViewById(R.id.shape_col_item_home_lay);


                // A blank title is shown as an empty label rather than as its whitespace.
                itemName.setText(StringUtils.isBlank(shareFunctionList.get(i).shareFunctioTitle) ? "" : shareFunctionList.get(i).shareFunctioTitle);
                itemIv.setImageResource(shareFunctionList.get(i).shareFunctioImg);
                // the "collect" item shows whether the news is already collected
                if(shareFunctionList.get(i).shareFunctioTitle.equals("收藏")){
                    // The map must be stored before selectOneNews, which looks up the news by its
                    // "fileID" entry.
                    itemMap = shareFunctionList.get(i).getItemMap();
                    this.itemIv = itemIv;
                    isCollect = CollectProviderManager.getInstance().selectOneNews(itemMap.get("fileID"));
                    // Replaces the per-item image set just above with the fixed collect icon,
                    // tinted only if the news is already stored.
                    showCollectBtn(isCollect, itemIv);
                }else{
                    itemIv.setImageResource(shareFunctionList.get(i).shareFunctioImg);
                }


                final int position = i;
                itemLay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String shareFunctioTitle = shareFunctionList.get(position).shareFunctioTitle;
                        // Titles other than these two get a click listener that does nothing.
                        switch(shareFunctioTitle){
                            case "收藏":
                                // Reads the field at click time, so each tap toggles it: false
                                // leads to a save, and true leads to a delete.
                                collectOperator(!isCollect);
                                // The dialog always comes from the first bean, whichever item was
                                // tapped, so that bean must carry it.
                                shareFunctionList.get(0).getDialog().dismiss();
                                break;
                            case "评论":
                                shareFunctionList.get(0).getDialog().dismiss();
                                HashMap<String,String> mMap = shareFunctionList.get(position).getItemMap();
                                ActivityUtils.dealVideoItemClick(context,mMap);
                                break;

                        }



                    }
                });
            }
        }
    }



    /**
     * Always resets the collect drawable first, then tints it with dialogColor when collected
     * (ImageView.setColorFilter(int) uses SRC_ATOP) or clears the tint otherwise.
     */
    public void showCollectBtn(boolean isColdCollect,CircleImageView collectBtn) {
        Drawable objectNormal = context.getResources().getDrawable(
                R.drawable.share_wechat_cicle_icon);
        collectBtn.setImageDrawable(objectNormal);
        if(isColdCollect){
            collectBtn.setColorFilter(dialogColor);
        } else {
            collectBtn.clearColorFilter();
        }

    }

    /**
     * The parameter shadows the field. On a save, a true result tints the icon, shows the success
     * toast, logs an analytics event and sets the field to true, while false leaves it untinted
     * and false. On a delete, a true result untints the icon, shows the cancel toast and sets the
     * field to false, while false keeps it tinted and true.
     */
    public void collectOperator(boolean isCollect){
        if (isCollect) {
            // Appending "" turns the fileID value into a string, so a missing key becomes "null".
            boolean opreatorResult = CollectProviderManager.getInstance().saveNews(itemMap.get("title"), itemMap.get("pic1"), itemMap.get("fileID") + "", "63");
            showCollectBtn(opreatorResult,itemIv);
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), opreatorResult ? getResources().getString(R.string.collect_success) : getResources().getString(R.string.collect_fail));
            if (opreatorResult) {
                DataAnalysisService.getInstance().ArticalCollectedEvent("新闻", itemMap.get("fileID") + "");
            }
            this.isCollect = opreatorResult;
        } else {
            boolean opreatorResult = CollectProviderManager.getInstance().deleteNews(itemMap.get("fileID") + "");
            showCollectBtn(!opreatorResult,itemIv);
            if (opreatorResult) {
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.collect_cancle));
            }
            this.isCollect = !opreatorResult;
        }
    }



    /**
     * Returns null when nothing is cached under "login" or the cached text is only whitespace;
     * otherwise it parses the text into an Account.
     */
    public Account getAccountInfo() {
        String userInfo = mCache.getAsString("login");
        if (userInfo == null || userInfo.trim().equals("")) {
            return null;
        } else {
            return Account.objectFromData(userInfo);
        }
    }

    /**
     * Sets a loaded drawable on the image view and ignores a null one, which leaves the previous
     * image in place.
     */
    private static class MyImageCallback implements AsyncImageLoader.ImageCallback {
        ImageView itemIv;
        int themeGray;

        public MyImageCallback(CircleImageView itemIv, int themeGray) {
            this.itemIv = itemIv;
            this.themeGray = themeGray;
        }

        @Override
        public void imageLoaded(Drawable imageDrawable, String imageUrl) {
            if (imageDrawable != null) {
                if (themeGray == 1) {
                    ColorMatrix cm = new ColorMatrix();
                    // Saturation 0 turns the image grey; the filter is set before the drawable so
                    // the image is never shown in colour.
                    cm.setSaturation(0);
                    ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(cm);
                    itemIv.setColorFilter(colorMatrixColorFilter);
                }
                itemIv.setImageDrawable(imageDrawable);
            }
        }
    }
}
