/*
 * Fills the row holder's view fields from an inflated item layout, and clears them again. bind
 * looks up each id under source through the finder, which fails on any missing view, and casts the
 * result to the type of the field it is stored in. unbind sets the same fields back to null.
 * ButterKnife.bind(holder, view) in the holder's constructor reaches bind through this class, so
 * the item layout must contain every id listed here.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.adapter;


import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.common.watchImages.PhotoView;

public class DetailTopicRVListAdapter$ViewHolder$$ViewBinder<T extends DetailTopicRVListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * The field name passed as the description ends up in the exception text when an id is missing
     * or its view has the wrong type. A failure partway through leaves the earlier fields already
     * set.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T t, Object source) {


        // castView takes its target type from the assignment, so the view for this id must be a
        // CircleImageView, the type of the holder field.
        t.imgTopicDiscussFace = finder.castView(finder.findRequiredView(source, R.id.img_topic_discuss_face, "field 'imgTopicDiscussFace'"), R.id.img_topic_discuss_face, "field 'imgTopicDiscussFace'");
        t.tvTopicDicussName = finder.castView(finder.findRequiredView(source, R.id.tv_topic_discuss_name, "field 'tvTopicDicussName'"), R.id.tv_topic_discuss_name, "field 'tvTopicDicussName'");
        t.tvTopicDiscussDate = finder.castView(finder.findRequiredView(source, R.id.tv_topic_discuss_date, "field 'tvTopicDiscussDate'"), R.id.tv_topic_discuss_date, "field 'tvTopicDiscussDate'");
        t.tvTopicDiscussContent = finder.castView(finder.findRequiredView(source, R.id.tv_topic_discuss_content, "field 'tvTopicDiscussContent'"), R.id.tv_topic_discuss_content, "field 'tvTopicDiscussContent'");
        // This is the only field kept as a plain View, so it needs no cast. Its name does not
        // follow the id it reads, so renaming either side means editing this line.
        t.viewAskbarPlusLine = finder.findRequiredView(source, R.id.view_topic_discuss_bottom_line, "field 'viewAskbarPlusLine'");
        t.llTopicDiscussGreat = finder.castView(finder.findRequiredView(source, R.id.ll_topic_discuss_great, "field 'llTopicDiscussGreat'"), R.id.ll_topic_discuss_great, "field 'llTopicDiscussGreat'");
        t.tvTopicDiscussGreatCount = finder.castView(finder.findRequiredView(source, R.id.tv_topic_discuss_great_count, "field 'tvTopicDiscussGreatCount'"), R.id.tv_topic_discuss_great_count, "field 'tvTopicDiscussGreatCount'");
        t.tvTopicDiscussDianzan1 = finder.castView(finder.findRequiredView(source, R.id.tv_topic_discuss_dianzan_1, "field 'tvTopicDiscussDianzan1'"), R.id.tv_topic_discuss_dianzan_1, "field 'tvTopicDiscussDianzan1'");
        t.imgTopicDiscussGreatImage = finder.castView(finder.findRequiredView(source, R.id.img_topic_discuss_great_image, "field 'imgTopicDiscussGreatImage'"), R.id.img_topic_discuss_great_image, "field 'imgTopicDiscussGreatImage'");
        t.imgTopicDiscussCancelImage = finder.castView(finder.findRequiredView(source, R.id.img_topic_discuss_cancel_image, "field 'imgTopicDiscussCancelImage'"), R.id.img_topic_discuss_cancel_image, "field 'imgTopicDiscussCancelImage'");
        t.tvTopicDiscussCommentCount = finder.castView(finder.findRequiredView(source, R.id.tv_topic_discuss_comment_count, "field 'tvTopicDiscussCommentCount'"), R.id.tv_topic_discuss_comment_count, "field 'tvTopicDiscussCommentCount'");
        t.imgTopicDiscussCommentImage = finder.castView(finder.findRequiredView(source, R.id.img_topic_discuss_comment_image, "field 'imgTopicDiscussCommentImage'"), R.id.img_topic_discuss_comment_image, "field 'imgTopicDiscussCommentImage'");

        // All three picture layouts (one, two and three images) are bound up front, because the
        // adapter switches among them by visibility on every bind.
        t.llTopicDiscussImages = finder.castView(finder.findRequiredView(source, R.id.ll_topic_discuss_images, "field 'llTopicDiscussImages'"), R.id.ll_topic_discuss_images, "field 'llTopicDiscussImages'");
        t.imgTopicDiscussOnePic = finder.castView(finder.findRequiredView(source, R.id.img_topic_discuss_one_pic, "field 'imgTopicDiscussOnePic'"), R.id.img_topic_discuss_one_pic, "field 'imgTopicDiscussOnePic'");
        t.llTopicDiscussTwo = finder.castView(finder.findRequiredView(source, R.id.ll_topic_discuss_two, "field 'llTopicDiscussTwo'"), R.id.ll_topic_discuss_two, "field 'llTopicDiscussTwo'");
        t.imgTopicDiscussTow1Pic= finder.castView(finder.findRequiredView(source, R.id.img_topic_discuss_tow_1_pic, "field 'imgTopicDiscussTow1Pic'"), R.id.img_topic_discuss_tow_1_pic, "field 'imgTopicDiscussTow1Pic'");
        t.imgTopicDiscussTow2Pic= finder.castView(finder.findRequiredView(source, R.id.img_topic_discuss_tow_2_pic, "field 'imgTopicDiscussTow2Pic'"), R.id.img_topic_discuss_tow_2_pic, "field 'imgTopicDiscussTow2Pic'");
        t.llTopicDiscussThree = finder.castView(finder.findRequiredView(source, R.id.ll_topic_discuss_three, "field 'llTopicDiscussThree'"), R.id.ll_topic_discuss_three, "field 'llTopicDiscussThree'");
        // These three fields are typed PhotoView, so the views behind the three-picture ids must
        // be PhotoView instances or the cast fails at bind time.
        t.imgTopicDiscussThree1Pic= finder.castView(finder.findRequiredView(source, R.id.img_topic_discuss_three_1_pic, "field 'imgTopicDiscussThree1Pic'"), R.id.img_topic_discuss_three_1_pic, "field 'imgTopicDiscussThree1Pic'");
        t.imgTopicDiscussThree2Pic= finder.castView(finder.findRequiredView(source, R.id.img_topic_discuss_three_2_pic, "field 'imgTopicDiscussThree2Pic'"), R.id.img_topic_discuss_three_2_pic, "field 'imgTopicDiscussThree2Pic'");
        t.imgTopicDiscussThree3Pic= finder.castView(finder.findRequiredView(source, R.id.img_topic_discuss_three_3_pic, "field 'imgTopicDiscussThree3Pic'"), R.id.img_topic_discuss_three_3_pic, "field 'imgTopicDiscussThree3Pic'");
        t.tvTopicContentMore = finder.castView(finder.findRequiredView(source, R.id.tv_topic_content_more, "field 'tvTopicContentMore'"), R.id.tv_topic_content_more, "field 'tvTopicContentMore'");

    }

    @Override
    public void unbind(T t) {
        // Only the field references are dropped. Listeners the adapter set on the views stay on
        // the views themselves.
        t.imgTopicDiscussFace = null;
        t.tvTopicDicussName = null;
        t.tvTopicDiscussDate=null;
        t.tvTopicDiscussContent = null;
        t.viewAskbarPlusLine=null;
        t.llTopicDiscussGreat = null;
        t.tvTopicDiscussGreatCount = null;
        t.tvTopicDiscussDianzan1 = null;
        t.imgTopicDiscussGreatImage = null;
        t.imgTopicDiscussCancelImage = null;
        t.tvTopicDiscussCommentCount = null;
        t.imgTopicDiscussCommentImage = null;

        t.llTopicDiscussImages=null;
        t.imgTopicDiscussOnePic=null;
        t.llTopicDiscussTwo=null;
        t.imgTopicDiscussTow1Pic=null;
        t.imgTopicDiscussTow2Pic=null;
        t.llTopicDiscussThree=null;
        t.imgTopicDiscussThree1Pic=null;
        t.imgTopicDiscussThree2Pic=null;
        t.imgTopicDiscussThree3Pic=null;
        t.tvTopicContentMore=null;

    }
}
