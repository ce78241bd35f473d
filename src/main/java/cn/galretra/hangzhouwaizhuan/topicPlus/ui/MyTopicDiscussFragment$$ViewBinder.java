/*
 * Looks up the discussion list, the no-data container and its image in the inflated layout and
 * assigns them to the fragment's fields; findRequiredView throws an exception naming the field if
 * an id is not found. The container is kept as a plain View, so it needs no cast. unbind sets all
 * three fields back to null so the fragment holds no views after release.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews;

public class MyTopicDiscussFragment$$ViewBinder<T extends MyTopicDiscussFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_my_topic_discuss, "field 'lvMyTopicDiscuss'");
        target.lvMyTopicDiscuss = finder.castView(view, R.id.lv_my_topic_discuss, "field 'lvMyTopicDiscuss'");
        view = finder.findRequiredView(source, R.id.ll_my_topic_discuss_no_data, "field 'llMyTopicDiscussNoData'");
        target.llMyTopicDiscussNoData = view;

        view = finder.findRequiredView(source, R.id.iv_my_topic_discuss_no_data, "field 'errorIv'");
        target.errorIv = finder.castView(view, R.id.iv_my_topic_discuss_no_data, "field 'errorIv'");
    }

    @Override
    public void unbind(T target) {
        target.lvMyTopicDiscuss = null;
        target.llMyTopicDiscussNoData = null;
        target.errorIv = null;
    }
}
