package cn.galretra.hangzhouwaizhuan.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.bean.RecSubColumn;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.newsdetail.NewsSpecialActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多专题：标题栏下一排可横向滑动的专题卡片（题图加专题名），点击卡片打开该专题。
 * The views are built from recSubList at construction time; items whose isHide is not 0 are left
 * out.
 */
public class MoreSpecialHorizotalList extends LinearLayout {

    private Context mContext;
    private String recName = "", recParentID = "";//推荐专题标签，推荐专题标签ID
    private List<RecSubColumn.RecSubsBean> recSubList = new ArrayList<>();
    private int listStyle = 1;
    private String recTag;
    private int line;
    private int dialogColor;
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    /**
     * Only the constructor that takes the list builds any content.
     */
    public MoreSpecialHorizotalList(Context context) {
        super(context);
    }

    public MoreSpecialHorizotalList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoreSpecialHorizotalList(Context context, String recName, String recParentID, List<RecSubColumn.RecSubsBean> recSubList, int listStyle, String recTag, int line) {
        super(context);
        this.mContext = context;
        this.recName = recName;
        this.recParentID = recParentID;
        if (recSubList != null) {
            for (RecSubColumn.RecSubsBean bean : recSubList) {
                if (bean != null && bean.getIsHide() == 0) {
                    this.recSubList.add(bean);
                }
            }
        }
        this.listStyle = listStyle;
        this.recTag = recTag;
        this.line = line;
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // themeGray 1 uses grey, 0 parses themeColor, and any other value the theme colour resource.
        if (themeData.themeGray == 1) {
            dialogColor = getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0 && !TextUtils.isEmpty(themeData.themeColor)) {
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            dialogColor = getResources().getColor(R.color.theme_color);
        }
        // Styles other than 1 get a 4dp bottom padding under the whole block.
        setPadding(0, 0, 0, listStyle != 1 ? dp(4) : 0);

        addView(buildTitleRow(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));

        HorizontalScrollView scrollView = new HorizontalScrollView(mContext);
        scrollView.setHorizontalScrollBarEnabled(false);
        LinearLayout contentLay = new LinearLayout(mContext);
        contentLay.setOrientation(HORIZONTAL);
        contentLay.setPadding(dp(15), 0, dp(7), dp(12));
        scrollView.addView(contentLay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Exactly two specials each take half of the screen width minus 31dp, as in the other
        // horizontal lists; otherwise each card is 150dp wide.
        int itemWidth = recSubList.size() == 2
                ? (int) ((getResources().getDisplayMetrics().widthPixels - dp(31)) * 0.5)
                : dp(150);
        for (int i = 0; i < recSubList.size(); i++) {
            contentLay.addView(buildItem(recSubList.get(i), itemWidth));
        }
    }

    private View buildTitleRow() {
        LinearLayout titleLay = new LinearLayout(mContext);
        titleLay.setOrientation(HORIZONTAL);
        titleLay.setGravity(Gravity.CENTER_VERTICAL);
        titleLay.setPadding(dp(15), 0, dp(15), 0);
        // A non-empty recTag shows a rounded text badge in place of the plain coloured bar.
        if (!TextUtils.isEmpty(recTag)) {
            TextView tagTv = new TextView(mContext);
            tagTv.setText(recTag);
            tagTv.setTextColor(Color.WHITE);
            tagTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tagTv.setPadding(dp(4), dp(1), dp(4), dp(1));
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(5);
            gradientDrawable.setColor(dialogColor);
            tagTv.setBackground(gradientDrawable);
            titleLay.addView(tagTv, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            View bar = new View(mContext);
            bar.setBackgroundColor(dialogColor);
            titleLay.addView(bar, new LayoutParams(dp(3), dp(14)));
        }
        TextView titleTv = new TextView(mContext);
        titleTv.setText(TextUtils.isEmpty(recName) ? "" : recName);
        titleTv.setTextColor(0xFF333333);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleTv.setSingleLine(true);
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams titleParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        titleParams.leftMargin = dp(6);
        titleLay.addView(titleTv, titleParams);
        return titleLay;
    }

    private View buildItem(final RecSubColumn.RecSubsBean bean, int itemWidth) {
        LinearLayout itemLay = new LinearLayout(mContext);
        itemLay.setOrientation(VERTICAL);
        LayoutParams itemParams = new LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemParams.rightMargin = dp(8);
        itemLay.setLayoutParams(itemParams);

        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        itemLay.addView(imageView, new LayoutParams(itemWidth, itemWidth * 9 / 16));
        String imgUrl = bean.getImgUrl();
        if (TextUtils.isEmpty(imgUrl)) {
            imageView.setImageResource(R.drawable.new_list_nomal_item_image_big);
        } else {
            // GIFs are resized without the WebP step so they keep their animation.
            String url = imgUrl + (imgUrl.endsWith(".gif") || imgUrl.endsWith(".GIF")
                    ? "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0"
                    : "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp");
            Glide.with(mContext).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.drawable.new_list_nomal_item_image_big).into(imageView);
            if (themeData.themeGray == 1) {
                ColorFilterUtils.setImageView2Gray(imageView);
            }
        }

        TextView nameTv = new TextView(mContext);
        nameTv.setText(TextUtils.isEmpty(bean.getColumnName()) ? "" : bean.getColumnName());
        nameTv.setTextColor(0xFF333333);
        nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        nameTv.setMaxLines(2);
        nameTv.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams nameParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameParams.topMargin = dp(6);
        itemLay.addView(nameTv, nameParams);

        itemLay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 打开专题详情
                if (!ViewUtil.isFastDoubleClick()) {
                    Intent intent = new Intent(mContext, NewsSpecialActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("fileID", bean.getFileID() + "");
                    bundle.putString("specialTitle", bean.getColumnName());
                    bundle.putString("linkID", bean.getColumnID() + "");
                    bundle.putString("titleImageUrl", bean.getImgUrl());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
        return itemLay;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
