/*
 * Lists the comments under an ask-bar question and lets the user praise one. getView reuses a row
 * through its ViewHolder, then styles it by theme colour, by the commenter's role (user ID 0, the
 * ask-bar author, or anyone else), by an optional quoted parent comment, and by whether
 * NewsCommentHelper holds a local praise record. Tapping the praise area posts an event through
 * BaseService; on success the returned count is set on the comment, shown if the row still
 * displays it, and saved locally so later binds show it praised. mPraising blocks duplicate posts
 * while a request runs.
 */
package cn.galretra.hangzhouwaizhuan.askbarPlus.adapter;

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
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.provider.NewsCommentHelper;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DateUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.VertifyUtils;
import cn.galretra.hangzhouwaizhuan.view.CircleImageView;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextViewInCircle;

import com.bumptech.glide.Glide;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailAskBarPlusQuestionCommentListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The constructor replaces this with the caller's list, so clearData, setData and setNomalData
     * all change the same list object the caller passed in.
     */
    private ArrayList<NewsComment.ListEntity> mCommentData = new ArrayList<>();
    /**
     * hotCommentNum is the row index where the newest-comments section starts; rows before it are
     * treated as hot comments.
     */
    private int hotCommentNum, qid;
    private NewsCommentHelper commentDBHelper;
    /**
     * Holds the comments whose praise request is still running; membership depends on ListEntity's
     * equals and hashCode. Entries are removed in both onSuccess and onFail.
     */
    private final HashSet<NewsComment.ListEntity> mPraising = new HashSet<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Recomputed from the theme on every getView call and used for the header, names, praise text,
     * avatar borders and tinted icons.
     */
    private int dialogColor;
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    private int askbarAuthorId;

    public DetailAskBarPlusQuestionCommentListAdapter(Context mContext, ArrayList<NewsComment.ListEntity> mCommentData, int hotCommentNum, int qid, int askbarAuthorId, OnRecyclerViewItemClickListener mOnItemClickListener) {
        this.mContext = mContext;
        this.mCommentData = mCommentData;
        this.hotCommentNum = hotCommentNum;
        this.qid = qid;
        this.askbarAuthorId = askbarAuthorId;
        this.mOnItemClickListener = mOnItemClickListener;
        // Local store of praised comments: getView reads it to pick the praise state, and
        // onSuccess writes to it.
        commentDBHelper = new NewsCommentHelper(mContext);
    }

    public void clearData() {
        this.mCommentData.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the content and the hot-comment boundary together, so the section headers move with
     * the new data.
     */
    public void setData(ArrayList<NewsComment.ListEntity> mCommentData, int hotCommentNum) {
        this.mCommentData.clear();
        this.hotCommentNum = hotCommentNum;
        this.mCommentData.addAll(mCommentData);
        notifyDataSetChanged();
    }

    /**
     * Appends comments without changing hotCommentNum, so the newest-comments header stays at its
     * existing index.
     */
    public void setNomalData(List<NewsComment.ListEntity> mCommentData) {
        this.mCommentData.addAll(mCommentData);

        notifyDataSetChanged();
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
        // Positions serve as ids, so an id refers to whatever comment currently sits at that
        // index.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A view without a ViewHolder tag is inflated fresh rather than cast. Every later branch
        // sets visibility and colours both ways because a reused row keeps the previous comment's
        // state.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.detail_askbar_quest_comment_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final NewsComment.ListEntity comment = mCommentData.get(position);
        // Row 0 shows the hot heading only if its comment is hot; the row at index hotCommentNum
        // shows the newest heading. With hotCommentNum 3, row 0 gets the hot header and row 3 the
        // new header. With hotCommentNum 0 and a non-hot first comment, row 0 falls to the second
        // branch and gets the new header.
        if (position == 0 && comment.getIsHotComment()) {
            holder.flCommentHead.setVisibility(View.VISIBLE);
            holder.commentListHeader.setText(mContext.getString(R.string.comment_hot_des));
            holder.commentHeadDivider.setVisibility(View.GONE);
        } else if (position == hotCommentNum) {
            holder.flCommentHead.setVisibility(View.VISIBLE);
            holder.commentListHeader.setText(mContext.getString(R.string.comment_new_des));
            holder.commentHeadDivider.setVisibility(View.GONE);
        } else {
            holder.commentHeadDivider.setVisibility(View.VISIBLE);
            holder.flCommentHead.setVisibility(View.GONE);
        }
        // Only the final row shows the bottom divider.
        holder.commentBottomDivider.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);
        // A themeGray of 1 selects the grey resource colour, and 0 parses themeColor with
        // Color.parseColor, which throws IllegalArgumentException on a malformed string. Any other
        // value uses theme_color.
        if (themeData.themeGray == 1) {
            dialogColor = mContext.getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            dialogColor = mContext.getResources().getColor(R.color.theme_color);
        }
        // The header TextView must have a GradientDrawable background or this cast throws; both
        // its stroke and fill get the theme colour.
        GradientDrawable myGrad = (GradientDrawable) holder.commentListHeader.getBackground();
        myGrad.setStroke(1, dialogColor);
        myGrad.setColor(dialogColor);

        holder.textNewcommentAuthor.setTextColor(dialogColor);
        holder.dianzanTv.setTextColor(dialogColor);
        holder.textNewcommentParentUserName.setTextColor(dialogColor);
        // The praised icon is tinted to the theme colour on every bind, building a new bitmap each
        // time.
        Bitmap bm = BitmapUtil.drawableToBitmap3(mContext.getResources().getDrawable(R.drawable.great_cancel_button));
        bm = BitmapUtil.tintBitmap(bm, dialogColor);
        BitmapDrawable drawable = new BitmapDrawable(bm);
        holder.newcommentGreatCancleImage.setImageDrawable(drawable);

        // User ID 0 is tested first, so if askbarAuthorId is also 0, such comments still get the
        // reply icon and askbar_comment_guanfang colouring rather than author styling.
        if (comment.getUserID() == 0) {
            // 用户ID为0的评论使用回复标签
            if (themeData.themeGray == 1) {
                //灰色样式
                Bitmap bmAuthor = BitmapUtil.drawableToBitmap3(mContext.getResources().getDrawable(R.drawable.ic_askbar_question_reply_icon));
                // In the grey theme, dialogColor is the grey colour, so the icon is tinted grey;
                // other themes use the resource image untinted.
                bmAuthor = BitmapUtil.tintBitmap(bmAuthor, dialogColor);
                BitmapDrawable drawableAuthor = new BitmapDrawable(bmAuthor);
                holder.imgAuthorFlag.setImageDrawable(drawableAuthor);
            } else {
                holder.imgAuthorFlag.setImageResource(R.drawable.ic_askbar_question_reply_icon);
            }

            holder.imgAuthorFlag.setVisibility(View.VISIBLE);
            holder.textNewcommentAuthor.setTextColor(mContext.getResources().getColor(R.color.askbar_comment_guanfang));
            holder.commentHeadLeftIcon.setBorderColor(mContext.getResources().getColor(R.color.askbar_comment_guanfang));
        } else {
            // A commenter matching the ask-bar author gets the question icon and author colour;
            // anyone else has the flag hidden and the theme colour.
            if (comment.getUserID() == askbarAuthorId) {
                if (themeData.themeGray == 1) {
                    //灰色样式
                    Bitmap bmAuthor = BitmapUtil.drawableToBitmap3(mContext.getResources().getDrawable(R.drawable.ic_askbar_question_icon));
                    bmAuthor = BitmapUtil.tintBitmap(bmAuthor, dialogColor);
                    BitmapDrawable drawableAuthor = new BitmapDrawable(bmAuthor);
                    holder.imgAuthorFlag.setImageDrawable(drawableAuthor);
                } else {
                    holder.imgAuthorFlag.setImageResource(R.drawable.ic_askbar_question_icon);
                }
                holder.imgAuthorFlag.setVisibility(View.VISIBLE);
                holder.textNewcommentAuthor.setTextColor(mContext.getResources().getColor(R.color.askbar_comment_author));
                holder.commentHeadLeftIcon.setBorderColor(mContext.getResources().getColor(R.color.askbar_comment_author));

            } else {
                holder.imgAuthorFlag.setVisibility(View.GONE);
                holder.textNewcommentAuthor.setTextColor(dialogColor);
                holder.commentHeadLeftIcon.setBorderColor(dialogColor);
            }

        }

        holder.textNewcommentAuthor.setText(VertifyUtils.conversionMobile(comment.getUserName()));
        holder.textNewcommentContent.setText(comment.getContent());
        holder.textNewcommentTime.setText(DateUtils.transRelativeTime(comment.getCreateTime()));
        // The quoted parent block appears only with a parent ID above zero and non-blank parent
        // content. The parent's name is then styled by the same three-way role rule as the
        // commenter.
        if (comment.getParentID() > 0 && !StringUtils.isBlank(comment.getParentContent())) {
            holder.llParentComment.setVisibility(View.VISIBLE);
            holder.textNewcommentParentUserName.setText(comment.getParentUserName());
            holder.textNewcommentParentContent.setText(comment.getParentContent());
            if (comment.getParentUserID() == 0) {
                if (themeData.themeGray == 1) {
                    //灰色样式
                    Bitmap bmAuthor = BitmapUtil.drawableToBitmap3(mContext.getResources().getDrawable(R.drawable.ic_askbar_question_reply_icon));
                    bmAuthor = BitmapUtil.tintBitmap(bmAuthor, dialogColor);
                    BitmapDrawable drawableAuthor = new BitmapDrawable(bmAuthor);
                    holder.imgAuthorParentFlag.setImageDrawable(drawableAuthor);
                } else {
                    holder.imgAuthorParentFlag.setImageResource(R.drawable.ic_askbar_question_reply_icon);
                }

                holder.imgAuthorParentFlag.setVisibility(View.VISIBLE);
                holder.textNewcommentParentUserName.setTextColor(mContext.getResources().getColor(R.color.askbar_comment_guanfang));
            } else {
                if (comment.getParentUserID() == askbarAuthorId) {
                    if (themeData.themeGray == 1) {
                        //灰色样式
                        Bitmap bmAuthor = BitmapUtil.drawableToBitmap3(mContext.getResources().getDrawable(R.drawable.ic_askbar_question_icon));
                        bmAuthor = BitmapUtil.tintBitmap(bmAuthor, dialogColor);
                        BitmapDrawable drawableAuthor = new BitmapDrawable(bmAuthor);
                        holder.imgAuthorParentFlag.setImageDrawable(drawableAuthor);
                    } else {
                        holder.imgAuthorParentFlag.setImageResource(R.drawable.ic_askbar_question_icon);
                    }
                    holder.imgAuthorParentFlag.setVisibility(View.VISIBLE);
                    holder.textNewcommentParentUserName.setTextColor(mContext.getResources().getColor(R.color.askbar_comment_author));

                } else {
                    holder.imgAuthorParentFlag.setVisibility(View.GONE);
                    holder.textNewcommentParentUserName.setTextColor(dialogColor);
                }

            }
        } else {
            holder.llParentComment.setVisibility(View.GONE);
        }
        // 显示头像
        if (!StringUtils.isBlank(comment.getFaceUrl())) {
            String faceUrl = comment.getFaceUrl();
            // Appends a query asking the image host for a 160 by 160 filled resize; .gif and .GIF
            // URLs keep their format, and all others also request webp.
            faceUrl += (comment.getFaceUrl() != null && (comment.getFaceUrl().endsWith(".gif") || comment.getFaceUrl().endsWith(".GIF"))) ? "?x-oss-process=image/resize,m_fill,w_160,h_160,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_160,h_160,limit_0/auto-orient,0/format,webp";
            Glide.with(mContext).load(faceUrl).placeholder(R.drawable.comment_user_head_icon).into(holder.commentHeadLeftIcon);

            if (themeData.themeGray == 1) {
                // In the grey theme the loaded avatar is also greyed through ColorFilterUtils.
                ColorFilterUtils.setImageView2Gray(holder.commentHeadLeftIcon);
            }
        } else {
            holder.commentHeadLeftIcon.setImageResource(R.drawable.comment_user_head_icon);
        }

        // 显示点赞
        NewsComment.ListEntity commentTemp = commentDBHelper.select(comment.getCommentID());
        int countPraise;
        // A local record means a praise succeeded earlier, so the praised icon shows and the saved
        // count is used in place of the list's count.
        if (commentTemp != null) {
            holder.newcommentGreatImage.setVisibility(View.GONE);
            holder.newcommentGreatCancleImage.setVisibility(View.VISIBLE);
            countPraise = commentTemp.getCountPraise();
        } else {
            holder.newcommentGreatImage.setVisibility(View.VISIBLE);
            holder.newcommentGreatCancleImage.setVisibility(View.GONE);
            countPraise = comment.getCountPraise();
        }
        holder.newcommentGreatCount.setText(String.valueOf(countPraise));
        // The floating praise text appears only during the praise animation, so every bind hides
        // it.
        holder.dianzanTv.setVisibility(View.GONE);
        final ViewHolder viewHolder = holder;
        // The tag records which comment the row currently shows; onSuccess compares it by identity
        // so that a row rebound to another comment is not updated.
        holder.commentPriseLl.setTag(comment);
        holder.commentPriseLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible praised icon serves as the already-praised test, so the tap then only
                // shows a toast and posts nothing.
                if (viewHolder.newcommentGreatCancleImage.getVisibility() == View.VISIBLE) {
                    ToastUtils.showShort(mContext, mContext.getString(R.string.comment_dianzan_des));
                } else {
                    // 点赞
                    if (!mPraising.add(comment)) {
                        // add returns false while a request for this comment is in flight, so a
                        // second quick tap is dropped.
                        return;
                    }
                    BaseService.getInstance().simplePostRequestNoHead(getPriseUrl(), getPriseMap("" + comment.getCommentID()), new CallBackListener<String>() {

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(String jsonResult) {
                            Loger.i("AAA", "prise-onSuccess:" + jsonResult);
                            // The in-flight mark is cleared before the body is checked, so even an
                            // empty reply lets the user tap again; an empty reply also saves no
                            // local record.
                            mPraising.remove(comment);
                            if (jsonResult == null || jsonResult.equals("")) {
                                return;
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(jsonResult);
                                // getInt throws JSONException when countPraise is missing or not
                                // numeric, which leads to the failure toast and skips the local
                                // save.
                                int countPraise = jsonObject.getInt("countPraise");
                                comment.setCountPraise(countPraise);
                                // If the binder's unbind nulled the holder fields, or the row now
                                // shows another comment, only the count and the local record are updated.
                                if (viewHolder.newcommentGreatCount != null && viewHolder.commentPriseLl.getTag() == comment) {
                                    viewHolder.newcommentGreatImage.setVisibility(View.GONE);
                                    viewHolder.newcommentGreatCancleImage.setVisibility(View.VISIBLE);

                                    // The dianzan animation runs on dianzanTv, which is visible
                                    // only between the animation's start and end.
                                    Animation ani1 = AnimationUtils.loadAnimation(mContext, R.anim.dianzan);
                                    ani1.setAnimationListener(new Animation.AnimationListener() {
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
                                    viewHolder.dianzanTv.startAnimation(ani1);
                                    viewHolder.newcommentGreatCount.setText(countPraise + "");
                                }
                                // The save happens even when the row no longer shows this comment,
                                // so the praised state appears the next time it is bound.
                                commentDBHelper.create(comment);
                            } catch (JSONException e) {
                                ToastUtils.showShort(mContext, mContext.getString(R.string.base_operator_fail));
                                return;
                            }
                        }

                        @Override
                        public void onFail(String error) {
                            Loger.i("AAA", "prise-onFail-0:" + error);
                            // Failure only clears the in-flight mark and shows a toast; the row
                            // stays unpraised, so the user can retry.
                            mPraising.remove(comment);
                            ToastUtils.showShort(mContext, mContext.getString(R.string.base_operator_fail));
                        }
                    });

                }

            }
        });

        // The row click forwards the comment itself. mOnItemClickListener is called directly, so
        // the constructor or setOnItemClickListener must supply it before a row is tapped.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(comment);
            }
        });
        return convertView;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * ViewHolder
     */
    public class ViewHolder {
        TextView commentListHeader;
        LinearLayout flCommentHead;
        View commentHeadDivider;
        CircleImageView commentHeadLeftIcon;
        TypefaceTextViewInCircle textNewcommentAuthor;
        ImageView imgAuthorFlag;
        TypefaceTextViewInCircle textNewcommentTime;
        TypefaceTextViewInCircle newcommentGreatCount;
        TypefaceTextViewInCircle dianzanTv;
        ImageView newcommentGreatImage;
        ImageView newcommentGreatCancleImage;
        LinearLayout commentPriseLl;
        TypefaceTextViewInCircle textNewcommentContent;
        ImageView imgAuthorParentFlag;
        TypefaceTextViewInCircle textNewcommentParentUserName;
        TypefaceTextViewInCircle textNewcommentParentContent;
        LinearLayout llParentComment;
        LinearLayout llCommentContent;
        View commentBottomDivider;

        /**
         * ButterKnife.bind fills the fields above from the row view, so the holder is usable right
         * after construction.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 点赞参数
     */
    private HashMap getPriseMap(String id) {
        // Form fields for the praise post: sid comes from the post_sid string resource, id is the
        // comment ID, and type and eventType are the fixed strings "1" and "2".
        HashMap map = new HashMap();
        map.put("sid", mContext.getResources().getString(R.string.post_sid));
        map.put("id", id + "");
        map.put("type", 1 + "");
        map.put("eventType", 2 + "");
        return map;
    }

    /**
     * 点赞接口
     */
    private String getPriseUrl() {
        // Fixed endpoint for every praise post; the comment ID travels in the form fields, not the
        // URL.
        String url = "https://h5.example/api/event";
        return url;
    }

    /**
     * 条目点击回调接口
     */
    public interface OnRecyclerViewItemClickListener {
        /**
         * Receives the tapped row's NewsComment.ListEntity, typed as Object.
         */
        void onItemClick(Object data);
    }
}
