/*
 * Fills a list of news comments, with an optional "hot" section first and a "new" section after
 * it, and lets the user praise a comment. getView reuses or inflates a row and binds it through
 * ViewHolder. It sets section headers from the row position and hotCommentNum, and loads the
 * avatar with Glide. It reads the praised state from NewsCommentHelper and tints the praise
 * controls with the theme color. Clicking the praise area posts an event request; on success the
 * new count is stored on the comment and written to the helper, so later binds show the row as
 * praised. Clicking a row hands the comment to the OnCommentItemClickListener.
 */
package cn.galretra.hangzhouwaizhuan.comment.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.comment.bean.NewsComment;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.provider.NewsCommentHelper;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DateUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.VertifyUtils;
import cn.galretra.hangzhouwaizhuan.view.CircleImageView;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;

import com.bumptech.glide.Glide;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：评论的适配器<br>
 */
public class CommentAdapter extends BaseAdapter {
    /**
     * The constructors replace this list with the caller's own list, so setData's clear and addAll
     * also change the list the caller passed in.
     */
    private ArrayList<NewsComment.ListEntity> mCommentData = new ArrayList<>();
    private Context context;
    /**
     * Position at which the "new" header is drawn, which is also the number of hot comments at the
     * head of the list.
     */
    private int hotCommentNum;
    /**
     * Recomputed from the theme on every getView call, then applied to the header background, the
     * author names and the praised icon tint.
     */
    private int dialogColor;
    private int theNewsID;
    private boolean isReply = false;      // 是否允许回复
    /**
     * Nothing in this class changes it from true, so row clicks always reach the listener.
     */
    private boolean canReply = true;      //   点击评论是否允许打开评论回复输入框

    /**
     * themeGray selects the palette in getView: 1 gives the grey color, 0 parses themeColor, and
     * any other value uses the theme_color resource.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    /**
     * Local record of the comments this user has praised; getView treats a non-null select result
     * as "already praised".
     */
    private NewsCommentHelper commentDBHelper;
    private OnCommentItemClickListener onCommentItemClickListener;
    private boolean isVideoDetails = false;

    /**
     * The listener is used on every row click, so passing null makes those clicks throw.
     */
    public CommentAdapter(Context context, ArrayList<NewsComment.ListEntity> mCommentData, int hotCommentNum, OnCommentItemClickListener onCommentItemClickListener) {
        this.mCommentData = mCommentData;
        this.hotCommentNum = hotCommentNum;
        this.context = context;

        commentDBHelper = new NewsCommentHelper(context);
        this.onCommentItemClickListener = onCommentItemClickListener;

    }

    /**
     * Same setup as the four-argument constructor; isVideoDetails switches the section headers to
     * video_details_tv and the large split line.
     */
    public CommentAdapter(Context context, ArrayList<NewsComment.ListEntity> mCommentData, int hotCommentNum,
                          OnCommentItemClickListener onCommentItemClickListener, boolean isVideoDetails) {
        this.mCommentData = mCommentData;
        this.hotCommentNum = hotCommentNum;
        this.context = context;

        commentDBHelper = new NewsCommentHelper(context);
        this.onCommentItemClickListener = onCommentItemClickListener;
        this.isVideoDetails = isVideoDetails;
    }

    /**
     * Set hotCommentNum before the refresh so that notifyDataSetChanged redraws the headers at the
     * new boundary.
     */
    public void setData(ArrayList<NewsComment.ListEntity> listData, int hotCommentNum) {
        mCommentData.clear();
        this.hotCommentNum = hotCommentNum;
        this.mCommentData.addAll(listData);
        notifyDataSetChanged();
    }

    public int getCount() {
        return mCommentData.size();
    }

    @Override
    public Object getItem(int i) {
        return mCommentData.get(i);
    }

    /**
     * Returns the position itself, so ids are not stable across setData calls.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Each call rebinds every view of the row. A recycled row keeps no state from the comment it
     * showed before, except what is set again here.
     */
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        Loger.i("CommentAdapter", "-CommentAdapter-hotCommentNum-" + hotCommentNum);
        ViewHolder mViewHolder;
        // A view whose tag is null is treated as new and inflated again, so only rows tagged with
        // a ViewHolder are reused.
        if (convertView != null && convertView.getTag() != null) {
            mViewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.xdkb_newcomment_list_item, viewGroup, false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        }

        final NewsComment.ListEntity comment = mCommentData.get(i);

        // Example with hotCommentNum = 3: position 0, if it is marked hot, gets the hot header,
        // position 3 gets the new header, and the rest get only the top divider. With
        // hotCommentNum = 0 and no hot item, position 0 falls through to the new header branch.
        if (i == 0 && comment.getIsHotComment()) { // 热门评论
            if (isVideoDetails) {
                mViewHolder.video_details_tv.setText(context.getString(R.string.comment_hot_des));
                mViewHolder.splite_line_big.setVisibility(View.VISIBLE);
                mViewHolder.video_details_tv.setVisibility(View.VISIBLE);
                mViewHolder.flCommentHead.setVisibility(View.GONE);
                mViewHolder.commentHeadDivider.setVisibility(View.GONE);
            } else {
                mViewHolder.commentListHeader.setText(context.getString(R.string.comment_hot_des));
                mViewHolder.splite_line_big.setVisibility(View.GONE);
                mViewHolder.video_details_tv.setVisibility(View.GONE);
                mViewHolder.flCommentHead.setVisibility(View.VISIBLE);
                mViewHolder.commentHeadDivider.setVisibility(View.GONE);
            }
        } else if (i == hotCommentNum) { // 最新评论
            if (isVideoDetails) {
                mViewHolder.video_details_tv.setText(context.getString(R.string.comment_new_des));
                mViewHolder.splite_line_big.setVisibility(View.VISIBLE);
                mViewHolder.video_details_tv.setVisibility(View.VISIBLE);
                mViewHolder.flCommentHead.setVisibility(View.GONE);
                mViewHolder.commentHeadDivider.setVisibility(View.GONE);
            } else {
                mViewHolder.commentListHeader.setText(context.getString(R.string.comment_new_des));
                mViewHolder.splite_line_big.setVisibility(View.GONE);
                mViewHolder.video_details_tv.setVisibility(View.GONE);
                mViewHolder.flCommentHead.setVisibility(View.VISIBLE);
                mViewHolder.commentHeadDivider.setVisibility(View.GONE);
            }
        } else {
            // Rows that start no section hide both header styles and show the thin divider between
            // comments instead.
            mViewHolder.flCommentHead.setVisibility(View.GONE);
            mViewHolder.video_details_tv.setVisibility(View.GONE);
            mViewHolder.splite_line_big.setVisibility(View.GONE);
            mViewHolder.commentHeadDivider.setVisibility(View.VISIBLE);
        }

        // Only the last row shows the bottom divider, so it must be recomputed after every data
        // change.
        mViewHolder.commentBottomDivider.setVisibility((i == getCount() - 1) ? View.VISIBLE : View.GONE);

        mViewHolder.textNewcommentAuthor.setText(VertifyUtils.conversionMobile(comment.getUserName()));
        mViewHolder.textNewcommentContent.setText(comment.getContent());
        mViewHolder.textNewcommentTime.setText(getTime(comment.getCreateTime()));

        // A parentID of zero or less means the comment is not a reply, so the quoted parent block
        // is hidden.
        if (comment.getParentID() <= 0) {
            mViewHolder.llParentComment.setVisibility(View.GONE);
        } else {
            mViewHolder.llParentComment.setVisibility(View.VISIBLE);

            mViewHolder.textNewcommentParentUserName.setText(comment.getParentUserName());
            mViewHolder.textNewcommentParentContent.setText(comment.getParentContent());        //回复单条评论
        }

        // A userID of 0 takes the avatar URL cached under "officialicon" and falls back to the
        // default head icon when that cache value is blank.
        if (comment.getUserID() == 0) {
            ACache mCache = ACache.get(context);
            if (!StringUtils.isBlank(mCache.getAsString("officialicon"))) {
                Glide.with(context).load(mCache.getAsString("officialicon"))
                        .placeholder(R.drawable.comment_user_head_icon).into(mViewHolder.commentHeadLeftIcon);
                if (themeData.themeGray == 1) {
                    ColorFilterUtils.setImageView2Gray(mViewHolder.commentHeadLeftIcon);
                }
            } else {
                mViewHolder.commentHeadLeftIcon.setImageResource(R.drawable.comment_user_head_icon);
            }
        } else {
            if (!StringUtils.isBlank(comment.getFaceUrl())) {
                String faceUrl = comment.getFaceUrl();
                // GIF URLs get a resize parameter without the trailing webp format step; all other
                // URLs also ask for the webp format.
                String urlParam = faceUrl != null && (faceUrl.endsWith(".gif") || faceUrl.endsWith(".GIF")) ?
                        "?x-oss-process=image/resize,m_fill,w_160,h_160,limit_0/auto-orient,0"
                        : "?x-oss-process=image/resize,m_fill,w_160,h_160,limit_0/auto-orient,0/format,webp";

                Glide.with(context)
                        .load(comment.getFaceUrl() + urlParam)
                        .placeholder(R.drawable.comment_user_head_icon).into(mViewHolder.commentHeadLeftIcon);
                if (themeData.themeGray == 1) {
                    ColorFilterUtils.setImageView2Gray(mViewHolder.commentHeadLeftIcon);
                }
            } else {
                mViewHolder.commentHeadLeftIcon.setImageResource(R.drawable.comment_user_head_icon);
            }
        }

        // When the helper holds this comment, its stored count is shown instead of the list's
        // count, so a praise made earlier stays visible after the list is reloaded.
        NewsComment.ListEntity newsCommentIsPrise = commentDBHelper.select(comment.getCommentID());
        int countPraise;
        if (newsCommentIsPrise != null) {
            mViewHolder.newcommentGreatImage.setVisibility(View.GONE);
            mViewHolder.newcommentGreatCancleImage.setVisibility(View.VISIBLE);
            countPraise = newsCommentIsPrise.getCountPraise();
        } else {
            mViewHolder.newcommentGreatImage.setVisibility(View.VISIBLE);
            mViewHolder.newcommentGreatCancleImage.setVisibility(View.GONE);
            countPraise = comment.getCountPraise();
        }
        mViewHolder.newcommentGreatCount.setText(String.valueOf(countPraise));

        if (themeData.themeGray == 1) {
            dialogColor = context.getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            dialogColor = android.graphics.Color.parseColor(themeData.themeColor);
        } else {
            dialogColor = context.getResources().getColor(R.color.theme_color);
        }
        // The header background must be a GradientDrawable in the layout, or this cast throws.
        // Because the drawable may be shared between rows, its color is set again on each bind.
        GradientDrawable myGrad = (GradientDrawable) mViewHolder.commentListHeader.getBackground();
        myGrad.setStroke(1, dialogColor);
        myGrad.setColor(dialogColor);//评论列表

        mViewHolder.textNewcommentAuthor.setTextColor(dialogColor);//评论作者
        mViewHolder.dianzanTv.setTextColor(dialogColor);
        mViewHolder.textNewcommentParentUserName.setTextColor(dialogColor);//评论回复作者

        // The praised icon is redrawn as a bitmap tinted with dialogColor on every bind.
        Bitmap bitmap = BitmapUtil.drawableToBitmap3(context.getResources().getDrawable(R.drawable.great_cancel_button));
        Bitmap tintBitmap = BitmapUtil.tintBitmap(bitmap, dialogColor);
        BitmapDrawable drawable = new BitmapDrawable(tintBitmap);
        mViewHolder.newcommentGreatCancleImage.setImageDrawable(drawable);

        // dianzanTv is hidden by default and only shown for the duration of the praise animation.
        mViewHolder.dianzanTv.setVisibility(View.GONE);
        final ViewHolder viewHolder = mViewHolder;
        // The comment is stored as the tag so the asynchronous praise callback can check whether
        // this recycled row still shows the same comment.
        mViewHolder.commentPriseFl.setTag(comment);
        mViewHolder.commentPriseFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The visible praised icon is the only duplicate guard; it reflects the helper
                // record or a success already received on this row.
                if (viewHolder.newcommentGreatCancleImage.getVisibility() == View.VISIBLE) {          //如果已经点过赞
                    ToastUtils.showShort(context, context.getString(R.string.comment_dianzan_des));
                    return;
                }
                // The comment id is sent as the "id" parameter; the request is not blocked while
                // it runs, so taps made before the response arrives each send another request.
                BaseService.getInstance().simplePostRequestNoHead(getPriseUrl(), getPriseMap("" + comment.getCommentID()), new CallBackListener<String>() {
                    @Override
                    public void onStart() { }

                    @Override
                    public void onSuccess(String json) {
                        Loger.i("AAA", "prise-onSuccess:" + json);
                        // A null or empty response leaves the row and the stored state unchanged
                        // and shows no message.
                        if (json != null && !json.equals("")) {
                            try {
                                // The response must be a JSON object with an integer countPraise,
                                // otherwise the catch below shows the failure toast.
                                int countPraise = new JSONObject(json).getInt("countPraise");
                                comment.setCountPraise(countPraise);
                                // The tag identity check skips the visual update when the row has
                                // been recycled for another comment meanwhile; the count is still
                                // saved on the comment.
                                if (viewHolder.newcommentGreatCount != null && viewHolder.commentPriseFl.getTag() == comment) {
                                    viewHolder.newcommentGreatImage.setVisibility(View.GONE);
                                    viewHolder.newcommentGreatCancleImage.setVisibility(View.VISIBLE);

                                    Animation mAnimation = AnimationUtils.loadAnimation(context, R.anim.dianzan);
                                    mAnimation.setAnimationListener(new Animation.AnimationListener() {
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
                                    viewHolder.dianzanTv.startAnimation(mAnimation);
                                    viewHolder.newcommentGreatCount.setText("" + countPraise);
                                }

                                // This runs even when the row no longer shows the comment, so the
                                // next bind of this comment finds it in the helper and shows it as
                                // praised.
                                commentDBHelper.create(comment);             //保存点赞成功信息
                            } catch (JSONException e) {
                                ToastUtils.showShort(context, context.getString(R.string.base_operator_fail));
                            }
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        // Network or server failure only logs and shows a toast; the icon stays in
                        // its unpraised state, so the user can try again.
                        Loger.i("AAA", "prise-onFail-0:" + error);
                        ToastUtils.showShort(context, context.getString(R.string.base_operator_fail));
                    }
                });
            }
        });

        /**
         * 点击评论可以回评
         */
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked comment is passed as Object; the listener has to cast it back to
                // NewsComment.ListEntity.
                if (canReply) {
                    onCommentItemClickListener.onCommentItemClick(comment);
                }
            }
        });
        return convertView;
    }

    /**
     * Parses the server time, lets DateUtils.compressData turn it into relative text, and returns
     * "" if parsing or that step throws.
     */
    private String getTime(String publishDate) {
        Date date;
        String time = "";
        try {
            // The minute and second fields use the single-letter patterns m and s, which parse
            // one- or two-digit values.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:m:s");
            date = format.parse(publishDate);
            time = DateUtils.compressData(new Date().getTime(), date.getTime());    //返回当前日期和传递过来的日期比较之后的时间
            if (time != null) {
                // For relative text with a day count, such as "10天前", the number before "天" is 10.
                // That is more than 7, so the absolute "MM-dd HH:mm" form is shown instead.
                if (time.contains("天前")) {
                    int day = Integer.parseInt(String.valueOf(time.substring(0, time.indexOf("天"))).trim());
                    if (day > 7) {  //当超过一周时显示
                        time = new SimpleDateFormat("MM-dd HH:mm").format(date);
                    }
                }
            }

        } catch (Exception e) {
            // The exception is only printed; time keeps whatever value it had, which is "" if
            // parsing failed.
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Field names must match the binder's assignments; the binder fills every field in the
     * constructor and requires each id in the row layout.
     */
    static class ViewHolder {
        CircleImageView commentHeadLeftIcon;
        TextView commentListHeader;
        View commentHeadDivider;
        LinearLayout flCommentHead;
        TextView textNewcommentAuthor;
        TextView textNewcommentContent;
        LinearLayout llParentComment;
        TextView textNewcommentParentUserName;
        TextView textNewcommentParentContent;
        LinearLayout llCommentContent;
        TextView textNewcommentTime;
        ImageView newcommentGreatImage;
        ImageView newcommentGreatCancleImage;
        LinearLayout commentPriseFl;
        TextView newcommentGreatCount;
        TextView dianzanTv;
        View commentBottomDivider;
        LinearLayout item_height;
        TypefaceTextView video_details_tv;
        View splite_line_big;

        /**
         * Binding happens once per inflated row; reused rows keep the same holder through the view
         * tag.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called on each row click while canReply is true, with the row's comment as the argument.
     */
    public interface OnCommentItemClickListener {
        void onCommentItemClick(Object bean);        //点击跳出评论框
    }

    /**
     * Builds the praise request body: the post_sid string resource as sid, the comment id, a type
     * of 1 for comments and an eventType of 2 for praise.
     */
    private HashMap getPriseMap(String csid) {
        HashMap<String, String> param = new HashMap<>();
        param.put("sid", context.getResources().getString(R.string.post_sid));
        param.put("id", "" + csid);
        param.put("type", "1"); // 点赞类型：评论
        param.put("eventType", "2"); // 事件类型：点赞
        return param;
    }

    /**
     * Joins the event API path onto a fixed host; every praise request goes to this single
     * endpoint.
     */
    private String getPriseUrl() {
        String api = "/api/event";
        return "https://h5.newsapp.example" + api;
    }

}
