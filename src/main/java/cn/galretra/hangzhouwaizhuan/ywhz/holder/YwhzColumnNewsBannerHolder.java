/*
 * Page view for a column news banner slider. initView looks up the image and text views once per
 * holder. updateUI then fills them for each slide: it sets the title and loads the slide's
 * thumbnail through ImageHelper.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.ywhz.manager.ImageHelper;
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzNewsListBean;

import com.bigkoo.convenientbanner.holder.Holder;

public class YwhzColumnNewsBannerHolder extends Holder<YwhzNewsListBean.ArticleSlideListBean> {
    private ImageView mImageView;
    private Context mContext;
    private int dmWidth;
    private int size;
    private TypefaceTextView tvPage;
    private TypefaceTextView tvTitle;

    public YwhzColumnNewsBannerHolder(View itemView, Context context, int width, int listSize) {
        super(itemView);
        mContext = context;
        dmWidth = width;
        size = listSize;
    }

    @Override
    protected void initView(View itemView) {
        // These ids must exist in the inflated banner layout; a missing id leaves the field null,
        // and updateUI then fails on it.
        mImageView = (ImageView) itemView.findViewById(R.id.iv_banner1);
        tvPage = (TypefaceTextView) itemView.findViewById(R.id.tv_page);
        tvTitle = (TypefaceTextView) itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void updateUI(YwhzNewsListBean.ArticleSlideListBean data) {
        // Setting this on every bind makes each slide crop its thumbnail to fill the image view,
        // whatever scale type the layout declares.
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        tvTitle.setText(data.getTitle());
        ImageHelper.loadImage(mImageView, data.getThumbImg());
    }
}
