/*
 * Binds the eight view fields of the one-picture row holder to the views of an inflated row. Each
 * view is found by its resource id and cast to the field's declared type. The holder's constructor
 * calls ButterKnife.bind, which leads to bind here, and unbind later clears the same eight fields.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class NewsSingleSubHorizotalAdater$ViewHolderOneNomal$$ViewBinder<T extends NewsSingleSubHorizotalAdater.ViewHolderOneNomal> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.flNewsListNomalLeftImage = finder.castView(finder.findRequiredView(source, R.id.fl_news_list_nomal_left_image, "field 'flNewsListNomalLeftImage'"), R.id.fl_news_list_nomal_left_image, "field 'flNewsListNomalLeftImage'");
        target.flNewsListNomalRightImage = finder.castView(finder.findRequiredView(source, R.id.fl_news_list_nomal_right_image, "field 'flNewsListNomalRightImage'"), R.id.fl_news_list_nomal_right_image, "field 'flNewsListNomalRightImage'");
        target.tvNewsItemTitle = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_title, "field 'tvNewsItemTitle'"), R.id.tv_news_item_title, "field 'tvNewsItemTitle'");
        target.imgNewsItemTag = finder.castView(finder.findRequiredView(source, R.id.img_news_item_tag, "field 'imgNewsItemTag'"), R.id.img_news_item_tag, "field 'imgNewsItemTag'");
        // The time text field takes the view with id tv_news_item_tag. The holder's @Bind uses the
        // same id, so the two must change together.
        target.tvNewsItemtime = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_tag, "field 'tvNewsItemtime'"), R.id.tv_news_item_tag, "field 'tvNewsItemtime'");
        target.tvCommenttag = finder.castView(finder.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommenttag'"), R.id.tv_comment_count, "field 'tvCommenttag'");
        target.newsItemType = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_type, "field 'newsItemType'"), R.id.tv_news_item_type, "field 'newsItemType'");
        target.newsItemRightRou = finder.castView(finder.findRequiredView(source, R.id.sa_img_news_image_right_rou, "field 'newsItemRightRou'"), R.id.sa_img_news_image_right_rou, "field 'newsItemRightRou'");
    }

    @Override
    public void unbind(T target) {
        target.flNewsListNomalLeftImage = null;
        target.flNewsListNomalRightImage = null;
        target.tvNewsItemTitle = null;
        target.imgNewsItemTag = null;
        target.tvNewsItemtime = null;
        target.tvCommenttag = null;
        target.newsItemType = null;
        target.newsItemRightRou = null;
    }
}
