/*
 * Renders a list of comments with section headers, a quoted parent comment, an avatar and a praise
 * control, and posts praises to a server. getView binds each row's cached ViewHolder from
 * mCommentData. It takes a theme color from the application's ThemeData and reads a local
 * NewsCommentHelper record to decide whether the row is already praised. Tapping the praise area
 * posts getPriseMap's parameters to getPriseUrl. On success the comment's count is updated, the
 * row is animated if it still shows that comment, and the comment is stored locally so later binds
 * show it as praised. Row taps go to the OnRecyclerViewItemClickListener.
 */
package cn.galretra.hangzhouwaizhuan.videoPlayer.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.comment.bean.NewsComment;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.provider.NewsCommentHelper;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DateUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.VertifyUtils;
import cn.galretra.hangzhouwaizhuan.view.CircleImageView;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextViewInCircle;

import com.bumptech.glide.Glide;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论的adapter
 */
public class VideoDetailsCommentListAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * Number of leading hot comments. The row at this index gets the "new" header. For example,
     * with a value of 3, row 3 is the first ordinary comment.
     */
    private int hotCommentNum;//热门评论的个数

    /**
     * Recomputed on every getView from the current theme. It colors the author, parent user name
     * and praise texts, and also tints the praised icon.
     */
    private int dialogColor;

    /**
     * The constructor replaces this default with the caller's list, so setData and setNomalData
     * then change that caller-owned list in place.
     */
    private ArrayList<NewsComment.ListEntity> mCommentData = new ArrayList<>();

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * Assumes the application context is a ThemeData. The cast fails at construction otherwise.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    private NewsCommentHelper commentDBHelper;

    public VideoDetailsCommentListAdapter(Context mContext, ArrayList<NewsComment.ListEntity> data, int hotCommentNum, OnRecyclerViewItemClickListener onItemClickListener) {
        this.mContext = mContext;
        this.mCommentData = data;
        this.hotCommentNum = hotCommentNum;
        this.mOnItemClickListener = onItemClickListener;

        // Local store of comments this device has already praised, keyed by comment id.
        commentDBHelper = new NewsCommentHelper(mContext);

    }


    /**
     * Clears the held list before copying, so data must be a different list from the one held. If
     * it is the same list, it is emptied first and nothing is copied.
     */
    public void setData(ArrayList<NewsComment.ListEntity> data, int hotCommentNum) {
        this.mCommentData.clear();
        this.hotCommentNum = hotCommentNum;
        this.mCommentData.addAll(data);
        this.notifyDataSetChanged();
    }

    //追加评论列表
    public void setNomalData(List<NewsComment.ListEntity> data) {
        // Appends a page without changing hotCommentNum, so the "new" header stays where setData
        // placed it.
        this.mCommentData.addAll(data);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCommentData.size();
    }

    @Override
    public Object getItem(int position) {
        return mCommentData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view without a holder tag is treated like no view and inflated fresh.
        if (convertView != null && convertView.getTag() != null) { //有历史缓存记录
            holder = (ViewHolder) convertView.getTag();
        } else { //无历史缓存记录则加载新的view
            convertView = LayoutInflater.from(mContext).inflate(R.layout.detail_video_comment_list_item, parent, false);
            holder = new ViewHolder(convertView);
            //绑定到convertView上
            convertView.setTag(holder);
        }

        final NewsComment.ListEntity comment = mCommentData.get(position);
        // Only row 0 can carry the hot header, and only if flagged hot. With hotCommentNum 0 and
        // an unflagged row 0, the next branch matches instead, so row 0 gets the "new" header.
        if (position == 0 && comment.getIsHotComment()) { //第一条为热门评论
            holder.comment_type_tv.setVisibility(View.VISIBLE);
            holder.comment_type_tv.setText(mContext.getString(R.string.comment_hot_des));
        } else if (position == hotCommentNum) {//普通评论
            holder.comment_type_tv.setVisibility(View.VISIBLE);
            holder.comment_type_tv.setText(mContext.getString(R.string.comment_new_des));
        } else {
            holder.comment_type_tv.setVisibility(View.GONE);
        }

        // The divider shows only under the last row. For example, with 5 rows, only position 4
        // shows it.
        holder.commentBottomDivider.setVisibility((position == (getCount() - 1) ? View.VISIBLE : View.GONE));

        // themeGray 1 selects the grey resource, and 0 parses themeColor as a color string. Any
        // other value falls back to the theme_color resource.
        if (themeData.themeGray == 1) {
            dialogColor = mContext.getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            dialogColor = mContext.getResources().getColor(R.color.theme_color);
        }
        holder.textNewcommentAuthor.setTextColor(dialogColor);
        holder.dianzanTv.setTextColor(dialogColor);
        holder.textNewcommentParentUserName.setTextColor(dialogColor);
        // The praised icon is decoded and tinted again on every bind so it follows the current
        // dialogColor.
        Bitmap map = BitmapUtil.drawableToBitmap3(mContext.getResources().getDrawable(R.drawable.great_cancel_button));
        map = BitmapUtil.tintBitmap(map, dialogColor);
        BitmapDrawable mapDrawnable = new BitmapDrawable(map);
        holder.newcommentGreatCancleImage.setImageDrawable(mapDrawnable);
        holder.textNewcommentAuthor.setTextColor(dialogColor);
        holder.commentHeadLeftIcon.setBorderColor(dialogColor);


        holder.textNewcommentAuthor.setText(VertifyUtils.conversionMobile(comment.getUserName()));
        holder.textNewcommentContent.setText(comment.getContent());
        holder.textNewcommentTime.setText(DateUtils.transRelativeTime(comment.getCreateTime()));

        //显示父级评论
        if (comment.getParentID() > 0 && !StringUtils.isBlank(comment.getParentContent())) {
            holder.llParentComment.setVisibility(View.VISIBLE);
            holder.textNewcommentParentUserName.setText(comment.getParentUserName());
            holder.textNewcommentParentContent.setText(comment.getParentContent());
            holder.textNewcommentParentUserName.setTextColor(dialogColor);
        } else {
            holder.llParentComment.setVisibility(View.GONE);
        }

        if (!StringUtils.isBlank(comment.getFaceUrl())) {
            // Appends 160x160 fill-resize processing parameters to the avatar URL. Names ending in
            // .gif or .GIF get the same suffix without the webp format step.
            Glide.with(mContext)
                    .load(comment.getFaceUrl() + ((comment.getFaceUrl() == null || !(comment.getFaceUrl().endsWith(".gif") ||  comment.getFaceUrl().endsWith(".GIF"))) ? "?x-oss-process=image/resize,m_fill,w_160,h_160,limit_0/auto-orient,0/format,webp" : "?x-oss-process=image/resize,m_fill,w_160,h_160,limit_0/auto-orient,0"))
                    .placeholder(R.drawable.comment_user_head_icon)
                    .into(holder.commentHeadLeftIcon);
            // In the grey theme the avatar is also turned grey, matching the grey text color
            // chosen above.
            if (themeData.themeGray == 1) {
                ColorFilterUtils.setImageView2Gray(holder.commentHeadLeftIcon);
            }
        } else {
            holder.commentHeadLeftIcon.setImageResource(R.drawable.comment_user_head_icon);
        }


        // A stored record means this device already praised the comment. The count is then taken
        // from that record, not from the server list item.
        NewsComment.ListEntity listEntity = commentDBHelper.select(comment.getCommentID());
        if (listEntity != null) {
            //已执行
            holder.newcommentGreatImage.setVisibility(View.GONE);
            holder.newcommentGreatCancleImage.setVisibility(View.VISIBLE);
            holder.newcommentGreatCount.setText(String.valueOf(listEntity.getCountPraise()));
        } else {
            //未执行
            holder.newcommentGreatImage.setVisibility(View.VISIBLE);
            holder.newcommentGreatCancleImage.setVisibility(View.GONE);
            holder.newcommentGreatCount.setText(String.valueOf(comment.getCountPraise()));
        }


        // Hidden by default and shown only while the praise animation runs, so recycled rows never
        // show it mid-state.
        holder.dianzanTv.setVisibility(View.GONE);
        final ViewHolder viewHolder = holder;
        // The tag marks which comment this row shows. The async callback compares it by identity
        // before touching views that may have been recycled.
        holder.commentPriseLl.setTag(comment);
        //点赞
        holder.commentPriseLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The visible praised icon is the only signal of a prior praise, so a second tap
                // shows a toast instead of posting again.
                if (viewHolder.newcommentGreatCancleImage.getVisibility() == View.VISIBLE) {
                    //已点赞
                    ToastUtils.showShort(mContext, mContext.getString(R.string.comment_dianzan_des));
                } else {
                    //请求点赞接口
                    BaseService.getInstance().simplePostRequestNoHead(getPriseUrl(), getPriseMap(comment.getCommentID() + ""), new CallBackListener<String>() {
                        @Override
                        public void onSuccess(String json) {
                            Loger.i("AAA","prise-onSuccess:"+json);
                            // A null or empty response is ignored without any message or state
                            // change.
                            if (json != null && !json.equals("")) {
                                try {
                                    JSONObject jsonObject = new JSONObject(json);
                                    // A response without an integer countPraise throws
                                    // JSONException and shows the failure toast. In that case no
                                    // state changes, because the setter runs only after the read
                                    // succeeds.
                                    final int countPraise = jsonObject.getInt("countPraise");
                                    comment.setCountPraise(countPraise);
                                    //改变UI显示（点赞改变为已点赞）
                                    if (viewHolder.newcommentGreatCount != null && viewHolder.commentPriseLl.getTag() == comment) {
                                        viewHolder.newcommentGreatImage.setVisibility(View.GONE);
                                        viewHolder.newcommentGreatCancleImage.setVisibility(View.VISIBLE);

                                        //加载动画
                                        Animation animation = null;
                                        // The listener shows dianzanTv while the animation runs
                                        // and hides and clears it at the end.
                                        animation = AnimationUtils.loadAnimation(mContext, R.anim.dianzan);
                                        animation.setAnimationListener(new Animation.AnimationListener() {
                                            @Override
                                            public void onAnimationStart(Animation animation) {
                                                viewHolder.dianzanTv.setVisibility(View.VISIBLE);
                                            }

                                            @Override
                                            public void onAnimationEnd(Animation animation) {
                                                viewHolder.dianzanTv.setVisibility(View.GONE);
                                                viewHolder.dianzanTv.clearAnimation();
                                            }

                                            @Override
                                            public void onAnimationRepeat(Animation animation) {

                                            }
                                        });
                                        viewHolder.dianzanTv.startAnimation(animation);
                                        viewHolder.newcommentGreatCount.setText(countPraise + "");
                                    }
                                    // Runs whether or not the row was updated, so the next bind of
                                    // this comment shows it as praised with the new count.
                                    commentDBHelper.create(comment);
                                } catch (JSONException e) {
                                    ToastUtils.showShort(mContext, mContext.getString(R.string.base_operator_fail));
                                }
                            }
                        }

                        @Override
                        public void onFail(String strMsg) {
                            Loger.i("AAA","prise-onFail-0:"+strMsg);
                            // Any request failure only shows a toast. The row stays unpraised, so
                            // the user can tap again.
                            ToastUtils.showShort(mContext, mContext.getString(R.string.base_operator_fail));
                        }

                        @Override
                        public void onStart() {

                        }
                    });
                }
            }
        });

        // Requires a non-null listener from the constructor or setOnItemClickListener before any
        // row is tapped.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(comment, position);
            }
        });
        return convertView;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(NewsComment.ListEntity commentData, int position);
    }

    /**
     * Filled by VideoDetailsCommentListAdapter$ViewHolder$$ViewBinder, which fails if any listed
     * id is absent from detail_video_comment_list_item.
     */
    public class ViewHolder {
        TypefaceTextView comment_type_tv;//评论类型（热门评论、最新评论）
        CircleImageView commentHeadLeftIcon;
        TypefaceTextViewInCircle textNewcommentAuthor;
        TypefaceTextViewInCircle textNewcommentTime;
        TypefaceTextViewInCircle newcommentGreatCount;
        TypefaceTextViewInCircle dianzanTv;
        ImageView newcommentGreatImage;
        ImageView newcommentGreatCancleImage;
        LinearLayout commentPriseLl;
        TypefaceTextViewInCircle textNewcommentContent;
        TypefaceTextViewInCircle textNewcommentParentUserName;
        TypefaceTextViewInCircle textNewcommentParentContent;
        LinearLayout llParentComment;
        LinearLayout llCommentContent;
        View commentBottomDivider;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }


    /**
     * 拼装提交参数
     */
    private HashMap getPriseMap(String id) {
        // Builds the praise request body from the configured sid resource, the comment id, type
        // "1" and eventType "2".
        HashMap map = new HashMap();
        map.put("sid", mContext.getResources().getString(R.string.post_sid));
        map.put("id", id + "");
        map.put("type", "1");
        map.put("eventType", "2");
        return map;
    }

    //获取点赞的url地址
    private String getPriseUrl() {
        // Fixed endpoint that receives the praise post built from getPriseMap.
        String url = "https://h5.portal.example/api/event";
        return url;
    }


}
