/*
 * Binds the seven view fields of the three-picture row holder to its inflated row, finding each
 * view by resource id and casting it to the field's type. Unbind clears the same seven fields
 * afterwards.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class NewsSingleSubHorizotalAdater$ViewHolderThreeNomal$$ViewBinder<T extends NewsSingleSubHorizotalAdater.ViewHolderThreeNomal> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.newsItemTitle1 = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_title_1, "field 'newsItemTitle1'"), R.id.tv_news_item_title_1, "field 'newsItemTitle1'");
        target.saImgNewsRoundImage1 = finder.castView(finder.findRequiredView(source, R.id.sa_img_news_round_image1, "field 'saImgNewsRoundImage1'"), R.id.sa_img_news_round_image1, "field 'saImgNewsRoundImage1'");
        target.saImgNewsRoundImage2 = finder.castView(finder.findRequiredView(source, R.id.sa_img_news_round_image2, "field 'saImgNewsRoundImage2'"), R.id.sa_img_news_round_image2, "field 'saImgNewsRoundImage2'");
        target.saImgNewsRoundImage3 = finder.castView(finder.findRequiredView(source, R.id.sa_img_news_round_image3, "field 'saImgNewsRoundImage3'"), R.id.sa_img_news_round_image3, "field 'saImgNewsRoundImage3'");
        target.imgNewsItemTag = finder.castView(finder.findRequiredView(source, R.id.img_news_item_tag_1, "field 'imgNewsItemTag'"), R.id.img_news_item_tag_1, "field 'imgNewsItemTag'");
        target.tvNewsItemTime = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_tag_1, "field 'tvNewsItemTime'"), R.id.tv_news_item_tag_1, "field 'tvNewsItemTime'");
        target.tvCommentTag = finder.castView(finder.findRequiredView(source, R.id.tv_comment_count_1, "field 'tvCommentTag'"), R.id.tv_comment_count_1, "field 'tvCommentTag'");
    }

    @Override
    public void unbind(T target) {
        target.newsItemTitle1 = null;
        target.saImgNewsRoundImage1 = null;
        target.saImgNewsRoundImage2 = null;
        target.saImgNewsRoundImage3 = null;
        target.imgNewsItemTag = null;
        target.tvNewsItemTime = null;
        target.tvCommentTag = null;
    }
}
