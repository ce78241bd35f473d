/*
 * Callbacks for an image detail screen: the image detail data and the article's stat counts.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.view;

import cn.galretra.hangzhouwaizhuan.newsdetail.bean.ArticalStatCountBean;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.ImageViewDetailResponse;
import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView;

public interface ImageViewView extends BaseView {

    /*
     * 获得图片详情的数据
     */
    void getImageViewData(ImageViewDetailResponse response);

    void getArticleStatCount(ArticalStatCountBean res);


}
