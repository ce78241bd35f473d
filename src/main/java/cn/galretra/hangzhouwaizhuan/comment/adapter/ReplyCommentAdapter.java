/*
 * List adapter that shows each reply as a single TextView. The writer's name and a full-width
 * colon are drawn in one colour, and the reply text in dark gray. The colour string is parsed once
 * in the constructor, so all rows share one int colour. setData swaps the backing list and asks
 * the list to redraw. getView reuses a recycled view only when it is already a TextView, and
 * otherwise builds and styles a new one.
 */
package cn.galretra.hangzhouwaizhuan.comment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.galretra.hangzhouwaizhuan.comment.bean.Comment;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

import java.util.ArrayList;

/**
 * 评论下的回复列表：每行显示“回复人：回复内容”，回复人的名字用colorString的颜色。
 */
public class ReplyCommentAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<Comment> mCommentData;
    /**
     * 回复人名字的颜色，格式不对时用灰色
     */
    private int nameColor;

    public ReplyCommentAdapter(Context context, ArrayList<Comment> commentData, String colorString) {
        this.mContext = context;
        // A null list is replaced with an empty one, so getCount and getItem never see null.
        this.mCommentData = commentData != null ? commentData : new ArrayList<Comment>();
        int color = Color.GRAY;
        if (!StringUtils.isBlank(colorString)) {
            try {
                // parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
                // for others, e.g. "red1". Such input falls back to gray, the same as a blank
                // string.
                color = Color.parseColor(colorString);
            } catch (IllegalArgumentException e) {
                color = Color.GRAY;
            }
        }
        this.nameColor = color;
    }

    /**
     * 设置回复数据并刷新列表
     */
    public void setData(ArrayList<Comment> commentData) {
        this.mCommentData = commentData != null ? commentData : new ArrayList<Comment>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCommentData.size();
    }

    @Override
    public Comment getItem(int position) {
        return mCommentData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so rows have no stable ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView replyTv;
        if (convertView instanceof TextView) {
            replyTv = (TextView) convertView;
        } else {
            replyTv = new TextView(mContext);
            // Converts 4 dp to whole pixels for this screen: 8 dp left and right, 4 dp top and
            // bottom. At density 2.0 that gives 16 px and 8 px.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                    mContext.getResources().getDisplayMetrics());
            replyTv.setPadding(padding * 2, padding, padding * 2, padding);
            replyTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            replyTv.setTextColor(Color.DKGRAY);
        }
        Comment comment = getItem(position);
        // A blank name shows as empty, so the row then starts with the colon.
        String name = StringUtils.isBlank(comment.getUserName()) ? "" : comment.getUserName();
        String content = comment.getContent() == null ? "" : comment.getContent();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(name).append("：");
        // The span is set before the content is appended, so it covers just the name and colon.
        // For a two-character name builder.length() is 3 here. EXCLUSIVE_EXCLUSIVE stops the span
        // from growing over the appended text.
        builder.setSpan(new ForegroundColorSpan(nameColor), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(content);
        replyTv.setText(builder);
        return replyTv;
    }
}
