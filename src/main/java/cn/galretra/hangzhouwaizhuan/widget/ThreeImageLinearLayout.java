/*
 * Lays out three image views side by side in a horizontal row, each a third of the cached screen
 * width after a padding is taken off, with heights set from a ratio read from a string resource.
 * Every constructor sets the padding and then runs initViews, which sizes and adds the children.
 * setImageViewResouce then loads three URLs into the views in order through Glide, adding an
 * image-processing query to each URL first. The screen width comes from the application cache, so
 * that cache entry must be filled before this view is built.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.view.SelfadaptionImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvovex.newaircloudCommon.util.Loger;

public class ThreeImageLinearLayout extends LinearLayout {

    private float ratio;
    private Context context;
    private SelfadaptionImageView selfadaptionImageView1,selfadaptionImageView2,selfadaptionImageView3;
    /**
     * Width in pixels given to each of the three children, derived in initViews.
     */
    private int listThreeImageWithPx;
    private int listThreeImageHeightPx;
    /**
     * Total horizontal padding in dp. It is converted with dip2px and subtracted from the screen
     * width before the split into thirds.
     */
    private int listThreeArticalImagePadding;
    private int phoneDisplayWith;
    private float listThreeArticalImageShowNormalRatio;

    public ThreeImageLinearLayout(Context context) {
        super(context);
        ratio=1.0f;
        listThreeArticalImagePadding=28;
        this.context=context;
        initViews(context,null);
    }

    public ThreeImageLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ratio=1.0f;
        listThreeArticalImagePadding=28;
        this.context=context;
        // Every constructor calls initViews to build the three child views.
        initViews(context,attrs);
    }

    public ThreeImageLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ratio=1.0f;
        listThreeArticalImagePadding=28;
        this.context=context;
        initViews(context,attrs);
    }

    private void initViews(Context context, AttributeSet attrs){
        setOrientation(LinearLayout.HORIZONTAL);//设置为水平方向
        // Integer.valueOf throws NumberFormatException if the cached value is missing or not a
        // number, so construction fails without it.
        phoneDisplayWith = Integer.valueOf(ReaderApplication.getInstace().mCache.getAsString("phoneDisplayWith"));
        listThreeArticalImageShowNormalRatio=Float.valueOf(context.getResources().getString(R.string.listThreeArticalImageShowNormalRatio));
        // Integer division truncates. For example, with a 1080 px width and dip2px returning 84
        // for 28, the result is (1080 - 84) / 3 = 332.
        listThreeImageWithPx=(phoneDisplayWith-DisplayUtil.dip2px(context,listThreeArticalImagePadding))/3;
        // Height is width divided by the ratio and truncated by the cast. With a ratio of 4/3, 332
        // gives 249.
        listThreeImageHeightPx= (int) (listThreeImageWithPx/listThreeArticalImageShowNormalRatio);
        Loger.i("ThreeImageLinearLayout", "ThreeImageLinearLayout-displayWith-" + listThreeImageWithPx+"，listThreeImageHeightPx："+listThreeImageHeightPx);
        Loger.i("ThreeImageLinearLayout", "listThreeArticalImageShowNormalRatio-" + listThreeArticalImageShowNormalRatio);
        selfadaptionImageView1=new SelfadaptionImageView(context,attrs,listThreeArticalImageShowNormalRatio);
        selfadaptionImageView2=new SelfadaptionImageView(context,attrs,listThreeArticalImageShowNormalRatio);
        selfadaptionImageView3=new SelfadaptionImageView(context,attrs,listThreeArticalImageShowNormalRatio);
        selfadaptionImageView1.setRatio(listThreeArticalImageShowNormalRatio);
        selfadaptionImageView2.setRatio(listThreeArticalImageShowNormalRatio);
        selfadaptionImageView3.setRatio(listThreeArticalImageShowNormalRatio);
        // The first two views share p, which adds a 6 dp right margin as a gap. The third view
        // gets p1 without a margin, so the row ends flush.
        LayoutParams p=new LayoutParams(listThreeImageWithPx,listThreeImageHeightPx);
        p.rightMargin=DisplayUtil.dip2px(context,6);
        LayoutParams p1=new LayoutParams(listThreeImageWithPx,listThreeImageHeightPx);
        addView(selfadaptionImageView1,0, p);
        addView(selfadaptionImageView2,1, p);
        addView(selfadaptionImageView3,2, p1);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * GIF URLs keep their format and get only the resize suffix, while other URLs are also
     * converted to webp. A null URL is not skipped: concatenation turns it into the text null
     * followed by the suffix.
     */
    public void setImageViewResouce(final String picUrl,final String picUrl1,final String picUrl2){
        String url1=picUrl+(picUrl != null && (picUrl.endsWith(".gif") || picUrl.endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0"
                : "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp");
        // RESOURCE caches the transformed image on disk. The placeholder drawable shows until the
        // load finishes.
        Glide.with(context)
                .load(url1)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.new_list_nomal_item_image)
                .into(selfadaptionImageView1);

    // Same suffix choice for the second URL, loaded into the middle view.
    String url2=picUrl1+(picUrl1 != null && (picUrl1.endsWith(".gif") || picUrl1.endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0"
            : "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp");
        Glide.with(context)
                .load(url2)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.new_list_nomal_item_image)
                .into(selfadaptionImageView2);
    // Same suffix choice for the third URL, loaded into the last view.
    String url3=picUrl2+(picUrl2 != null && (picUrl2.endsWith(".gif") || picUrl2.endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0"
            : "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp");
        Glide.with(context)
                .load(url3)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.new_list_nomal_item_image)
                .into(selfadaptionImageView3);
    }

}
