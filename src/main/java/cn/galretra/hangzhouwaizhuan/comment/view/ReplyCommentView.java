/*
 * Shows a list of reply comments inside a LinearLayout. The constructor inflates the reply layout
 * into itself, binds the list field, and attaches a ReplyCommentAdapter built with the given color
 * string; setReplyData later hands the adapter a new list.
 */
package cn.galretra.hangzhouwaizhuan.comment.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.comment.adapter.ReplyCommentAdapter;
import cn.galretra.hangzhouwaizhuan.comment.bean.Comment;
import cn.galretra.hangzhouwaizhuan.widget.MyListView;

import java.util.ArrayList;

public class ReplyCommentView extends LinearLayout{

    MyListView replyCommentList;
    private View view;
    private ArrayList<Comment> mCommentData = new ArrayList<>();
    private ReplyCommentAdapter replyCommentAdapter;


    public ReplyCommentView(Context context, String colorString) {
        super(context);
        initLayoutInfo(context, colorString);
    }

    private void initLayoutInfo(Context context, String colorString) {
        view = LayoutInflater.from(context).inflate(R.layout.reply_comment_list, this);
        // Inflating with this view as root returns this view, so binding it fills
        // replyCommentList, which must be set before setAdapter below.
        ButterKnife.bind(view);
        replyCommentAdapter = new ReplyCommentAdapter(context, mCommentData, colorString);
        replyCommentList.setAdapter(replyCommentAdapter);
    }

    /**
     * 设置回复数据
     */
    public void setReplyData(ArrayList<Comment> mCommentData) {
        // Swaps in the caller's list as the new backing list and gives it to the adapter.
        this.mCommentData = mCommentData;
        replyCommentAdapter.setData(this.mCommentData);
    }
}
