/*
 * Assigns the topic follow list view from the layout to the fragment on bind, throwing an
 * exception naming the field if the id is not found, and clears the field on unbind.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews;

public class MyTopicFollowFragment$$ViewBinder<T extends MyTopicFollowFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_my_topic_follow, "field 'lvMyTopicFollow'");
        target.lvMyTopicFollow = finder.castView(view, R.id.lv_my_topic_follow, "field 'lvMyTopicFollow'");
    }

    @Override
    public void unbind(T target) {
        target.lvMyTopicFollow = null;
    }
}
