/*
 * ButterKnife view binder for the image holder of the topic-discussion image grid: bind looks up
 * the one required image view in the item layout and stores it in the holder, and unbind clears
 * that field again.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.view.SelfadaptionImageView;

public class DetailTopicImagesDiscussRVAdapter$ViewHolder$$ViewBinder<T extends DetailTopicImagesDiscussRVAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_topic_discuss_three_1_pic, "field 'imgTopicDiscussThree1Pic'");
    target.imgTopicDiscussThree1Pic = finder.<SelfadaptionImageView>castView(view, R.id.img_topic_discuss_three_1_pic, "field 'imgTopicDiscussThree1Pic'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the reference lets a detached holder stop pointing at the view; the holder must be
    // bound again before its image is used.
    target.imgTopicDiscussThree1Pic = null;
  }
}
