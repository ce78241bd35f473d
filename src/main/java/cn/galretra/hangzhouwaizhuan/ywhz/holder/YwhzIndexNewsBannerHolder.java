/*
 * Page view for the index news banner slider, built the same way as the column banner holder but
 * bound to index slide data. Views are found once in initView. Each updateUI call writes the slide
 * title and loads its thumbnail through ImageHelper into a center-cropped image.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.ywhz.manager.ImageHelper;
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean;

import com.bigkoo.convenientbanner.holder.Holder;

public class YwhzIndexNewsBannerHolder extends Holder<YwhzIndexListBean.ArticleSlideListBean> {
    private ImageView mImageView;
    private Context mContext;
    private int dmWidth;
    private int size;
    private TypefaceTextView tvPage;
    private TypefaceTextView tvTitle;

    public YwhzIndexNewsBannerHolder(View itemView, Context context, int width, int listSize) {
        super(itemView);
        mContext = context;
        dmWidth = width;
        size = listSize;
    }

    @Override
    protected void initView(View itemView) {
        // A null result here, when the layout lacks one of these ids, only surfaces later when
        // updateUI touches the view.
        mImageView = (ImageView) itemView.findViewById(R.id.iv_banner1);
        tvPage = (TypefaceTextView) itemView.findViewById(R.id.tv_page);
        tvTitle = (TypefaceTextView) itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void updateUI(YwhzIndexListBean.ArticleSlideListBean data) {
        // Reapplied on each bind so the thumbnail always fills the image area cropped, independent
        // of the layout's own setting.
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        tvTitle.setText(data.getTitle());
        ImageHelper.loadImage(mImageView, data.getThumbImg());
    }
}
