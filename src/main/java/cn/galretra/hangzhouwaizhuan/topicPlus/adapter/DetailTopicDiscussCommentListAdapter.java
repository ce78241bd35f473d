/*
 * Fills a list of topic discussion comments, with hot and new section headers, author avatars and
 * names, an optional quoted parent comment and a praise control. getView inflates or reuses a row
 * and applies a theme colour chosen from ThemeData. It also sets the row's header, author display
 * and praise state from the comment and from the local NewsCommentHelper store. Tapping the praise
 * area posts a request through BaseService; on success the returned count is written to the
 * comment, the row is animated if it still shows that comment, and the comment is stored locally
 * so later binds show it as praised. mPraising holds the comments whose request is in flight, so
 * repeated taps send nothing until that request ends.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicDiscussContentResponse;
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

public class DetailTopicDiscussCommentListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Backing list for getCount, getItem and getView. The constructor replaces it with the
     * caller's list, so the methods below then change that same list.
     */
    private ArrayList<NewsComment.ListEntity> mCommentData = new ArrayList<>();

    public void clearData() {
        mCommentData.clear();
        notifyDataSetChanged();
    }

    /**
     * hotCommentNum is the position where the "new" header is drawn, so it should equal the number
     * of hot comments at the front of the list.
     */
    public void setData(ArrayList<NewsComment.ListEntity> mCommentData, int hotCommentNum) {
        this.mCommentData.clear();
        this.hotCommentNum = hotCommentNum;
        this.mCommentData.addAll(mCommentData);
        notifyDataSetChanged();
    }
    /**
     * This does not call notifyDataSetChanged, so the new government name and image appear only on
     * rows bound afterwards.
     */
    public void setConfigBean(TopicDiscussContentResponse.ConfigEntity config) {
        this.configBean = config;
    }

    /**
     * Appends comments after the current ones and leaves hotCommentNum unchanged, so the section
     * headers stay where they were.
     */
    public void setNomalData(List<NewsComment.ListEntity> extraComments) {
        mCommentData.addAll(extraComments);
        notifyDataSetChanged();
    }

    /**
     * Local store of praised comments. select by comment id decides whether a row shows as already
     * praised and which count it displays.
     */
    private NewsCommentHelper commentDBHelper;
    /**
     * add returns false for an entry already present, which blocks a second request for that
     * comment until onSuccess or onFail removes it.
     */
    private final HashSet<NewsComment.ListEntity> mPraising = new HashSet<>();

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private ThemeData themeData;
    /**
     * Recomputed from ThemeData on every getView call.
     */
    private int dialogColor;
    private TopicDiscussContentResponse.ConfigEntity configBean;
    private int hotCommentNum;


    @Override
    public int getCount() {
        return mCommentData.size();
    }

    @Override
    public Object getItem(int i) {
        return mCommentData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow list order rather than identifying a
        // comment.
        return i;
    }

    /**
     * The caller's list becomes the backing list itself, and the praise store is built from the
     * given context.
     */
    public DetailTopicDiscussCommentListAdapter(Context context, ArrayList<NewsComment.ListEntity> data, int hotCommentNum, OnRecyclerViewItemClickListener onItemClickListener) {
        this.themeData = (ThemeData) ReaderApplication.applicationContext;
        mContext = context;
        mCommentData = data;
        this.hotCommentNum = hotCommentNum;
        this.configBean = configBean;
        mOnItemClickListener = onItemClickListener;
        commentDBHelper = new NewsCommentHelper(mContext);
    }


    @Override
    public View getView(final int i, View view1, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // A recycled view with no holder tag is treated like a missing one and the row is inflated
        // again.
        if (view1 == null || view1.getTag() == null) {
            view1 = LayoutInflater.from(mContext).inflate(R.layout.detail_topic_discuss_comment_list_item, viewGroup, false);
            viewHolder = new ViewHolder(view1);
            view1.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view1.getTag();
        }
        final NewsComment.ListEntity comment = (NewsComment.ListEntity) getItem(i);


        // For example, with hotCommentNum 3 and three hot comments first, position 0 gets the hot
        // header, positions 1 and 2 only the divider, and position 3 the new header. With
        // hotCommentNum 0 and a non-hot first comment, position 0 falls to the second branch and
        // gets the new header.
        if (i == 0 && comment.getIsHotComment()) {
            viewHolder.flCommentHead.setVisibility(View.VISIBLE);
            viewHolder.commentListHeader.setText(mContext.getString(R.string.comment_hot_des));
            viewHolder.commentHeadDivider.setVisibility(View.GONE);
        } else if (i == hotCommentNum) {
            viewHolder.flCommentHead.setVisibility(View.VISIBLE);
            viewHolder.commentListHeader.setText(mContext.getString(R.string.comment_new_des));
            viewHolder.commentHeadDivider.setVisibility(View.GONE);
        } else {
            viewHolder.commentHeadDivider.setVisibility(View.VISIBLE);
            viewHolder.flCommentHead.setVisibility(View.GONE);
        }
        // themeGray 1 selects the grey colour resource. A value of 0 parses themeColor as a colour
        // string, which throws on an unparsable value. Any other value uses the theme_color
        // resource.
        if (themeData.themeGray == 1) {
            dialogColor = mContext.getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            dialogColor = mContext.getResources().getColor(R.color.theme_color);
        }

        // The header background must be a GradientDrawable for this cast to succeed; its fill and
        // its one-pixel stroke both take the theme colour.
        GradientDrawable backgroundShape = (GradientDrawable) viewHolder.commentListHeader.getBackground();
        backgroundShape.setColor(dialogColor);

        backgroundShape.setStroke(1, dialogColor );
        viewHolder.textNewcommentAuthor.setTextColor(dialogColor);
        viewHolder.dianzanTv.setTextColor(dialogColor);

        viewHolder.textNewcommentParentUserName.setTextColor(dialogColor);
        // The praised icon is built from great_cancel_button on every bind: the drawable is
        // converted to a bitmap, tinted with the theme colour and wrapped again.
        Drawable dianzanBitmap = mContext.getResources().getDrawable(R.drawable.great_cancel_button);
        Bitmap dianzanTintBitmap = BitmapUtil.drawableToBitmap3(dianzanBitmap);
        Bitmap tuintbitmap = BitmapUtil.tintBitmap(dianzanTintBitmap, dialogColor);
        BitmapDrawable bmpDrawble = new BitmapDrawable(tuintbitmap);
        viewHolder.newcommentGreatCancleImage.setImageDrawable(bmpDrawble);
        //最后一个item后面加上分割线
        if (i == getCount() - 1) {
            viewHolder.commentBottomDivider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.commentBottomDivider.setVisibility(View.GONE);
        }
        // Every row first shows the user name after conversionMobile, and official accounts
        // replace that text in the branch below.
        viewHolder.textNewcommentAuthor.setText(VertifyUtils.conversionMobile(comment.getUserName()));
        Loger.i("configBean", comment.getUserID() + "configBean:" + comment.getContent());
        // IDs -1, 0 and -3 get the badge. -3 always shows topic_gov_name2, whether or not
        // configBean is set. -1 and 0 show configBean's govName, falling back to topic_gov_name.
        if (comment.getUserID() == -1 || comment.getUserID() == 0 || comment.getUserID() == -3) {//官方/政务账号
            viewHolder.imgDiscussCommentGuanFang.setVisibility(View.VISIBLE);
            //置灰
            if (themeData.themeGray == 1) {
                ColorMatrix cm = new ColorMatrix();
                // A saturation of 0 renders the badge in greyscale.
                cm.setSaturation(0);
                ColorMatrixColorFilter mColorMatrixColorFilter = new ColorMatrixColorFilter(cm);
                viewHolder.imgDiscussCommentGuanFang.setColorFilter(mColorMatrixColorFilter);
            }

            if (configBean != null) {
                // A blank govImage falls back to the default head icon.
                if (!StringUtils.isBlank(configBean.getGovImage())) {
                    Glide.with(mContext).load(configBean.getGovImage()).into(viewHolder.commentHeadLeftIcon);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(viewHolder.commentHeadLeftIcon);
                    }
                } else {
                    viewHolder.commentHeadLeftIcon.setImageResource(R.drawable.comment_user_head_icon);
                }
                if (comment.getUserID() == -3) {
                    viewHolder.textNewcommentAuthor.setText(mContext.getResources().getString(R.string.topic_gov_name2));
                } else {
                    viewHolder.textNewcommentAuthor.setText(!StringUtils.isBlank(configBean.getGovName()) ? configBean.getGovName() : mContext.getResources().getString(R.string.topic_gov_name));
                }
            } else {
                if (comment.getUserID() == -3) {
                    viewHolder.textNewcommentAuthor.setText(mContext.getResources().getString(R.string.topic_gov_name2));
                } else {
                    viewHolder.textNewcommentAuthor.setText(mContext.getResources().getString(R.string.topic_gov_name));
                }
            }

        } else {
            // Ordinary users get no badge; their face image is loaded when present, otherwise the
            // default head icon is shown.
            viewHolder.imgDiscussCommentGuanFang.setVisibility(View.GONE);
            if (!StringUtils.isBlank(comment.getFaceUrl())) {
                String imgurl = "";
                // The appended query asks for a 160 by 160 fill resize. GIF addresses leave out
                // the format,webp step, while every other image also requests webp.
                if (comment.getFaceUrl() != null && (comment.getFaceUrl().endsWith(".gif") || comment.getFaceUrl().endsWith(".GIF"))) {
                    imgurl = "?x-oss-process=image/resize,m_fill,w_160,h_160,limit_0/auto-orient,0";
                } else {
                    imgurl = "?x-oss-process=image/resize,m_fill,w_160,h_160,limit_0/auto-orient,0/format,webp";
                }
                // The placeholder shows the default head icon until the resized avatar loads.
                Glide.with(mContext)
                        .load(comment.getFaceUrl() + imgurl)
                        .placeholder(R.drawable.comment_user_head_icon)
                        .into(viewHolder.commentHeadLeftIcon);
                if (themeData.themeGray == 1) {
                    ColorFilterUtils.setImageView2Gray(viewHolder.commentHeadLeftIcon);
                }
            } else {
                viewHolder.commentHeadLeftIcon.setImageResource(R.drawable.comment_user_head_icon);
            }
        }


        //评论内容
        viewHolder.textNewcommentContent.setText(comment.getContent());

        viewHolder.textNewcommentTime.setText(DateUtils.transRelativeTime(comment.getCreateTime()));
        // The quoted parent block is hidden when parentID is negative or when the parent content
        // is blank.
        if (comment.getParentID() < 0 || StringUtils.isBlank(comment.getParentContent())) {
            viewHolder.llParentComment.setVisibility(View.GONE);
        } else {
            viewHolder.llParentComment.setVisibility(View.VISIBLE);
            viewHolder.textNewcommentParentContent.setText(comment.getParentContent());
            // Parent user IDs -1 and 0 show configBean's govName, falling back to topic_gov_name,
            // while any other ID shows the parent's own user name.
            if (comment.getParentUserID() != -1 && comment.getParentUserID() != 0) {
                viewHolder.textNewcommentParentUserName.setText(comment.getParentUserName());
            } else {
                viewHolder.textNewcommentParentUserName.setText(configBean != null && !StringUtils.isBlank(configBean.getGovName()) ? configBean.getGovName() : mContext.getResources().getString(R.string.topic_gov_name));
            }
        }


        int count;
        // A stored entry means this comment was already praised here, and the stored count is
        // shown instead of the count from the list data.
        NewsComment.ListEntity entity = commentDBHelper.select(comment.getCommentID());
        if (entity != null) {
            viewHolder.newcommentGreatImage.setVisibility(View.GONE);
            viewHolder.newcommentGreatCancleImage.setVisibility(View.VISIBLE);
            count = entity.getCountPraise();
        } else {
            viewHolder.newcommentGreatImage.setVisibility(View.VISIBLE);
            viewHolder.newcommentGreatCancleImage.setVisibility(View.GONE);
            count = comment.getCountPraise();
        }

        viewHolder.newcommentGreatCount.setText(String.valueOf(count));
        // The praise label stays hidden except while the praise animation runs.
        viewHolder.dianzanTv.setVisibility(View.GONE);
        // The tag records which comment the row currently shows, and the praise callback compares
        // it to avoid updating a row since reused for another comment.
        viewHolder.commentPriseLl.setTag(comment);
        viewHolder.commentPriseLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A visible praised icon means the comment is already praised, so only a toast is
                // shown and no request is sent.
                if (viewHolder.newcommentGreatCancleImage.getVisibility() == View.VISIBLE) {
                    ToastUtils.showShort(mContext, mContext.getString(R.string.comment_dianzan_des));
                } else {
                    if (!mPraising.add(comment)) {
                        return;
                    }
                    // The form body comes from getPriseMap with the comment id converted to a
                    // string.
                    BaseService.getInstance().simplePostRequestNoHead(getPriseUrl(), getPriseMap(comment.getCommentID() + ""), new CallBackListener<String>() {

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(String t) {
                            Loger.i("AAA", "prise-onSuccess:" + t);
                            // Removing the entry first lets a later tap retry, whatever the
                            // response holds.
                            mPraising.remove(comment);
                            // A null or empty response ends here, with no count update and no
                            // local record.
                            if (t != null && !t.equals("")) {
                                try {
                                    JSONObject itemJson = new JSONObject(t);
                                    // getInt throws JSONException when countPraise is missing or
                                    // not a number, which shows the failure toast and skips
                                    // storing the comment.
                                    int countPraise = itemJson.getInt("countPraise");
                                    // The count is written to the list item itself, so it survives
                                    // row recycling and is what create stores below.
                                    comment.setCountPraise(countPraise);
                                    // The row is updated only while it still shows this comment.
                                    if (viewHolder.newcommentGreatCount != null && viewHolder.commentPriseLl.getTag() == comment) {
                                        viewHolder.newcommentGreatImage.setVisibility(View.GONE);
                                        viewHolder.newcommentGreatCancleImage.setVisibility(View.VISIBLE);
                                        //点赞动画
                                        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.dianzan);
                                        // The label is visible only for the duration of the
                                        // animation.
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
                                        viewHolder.newcommentGreatCount.setText("" + countPraise);
                                    }
                                    // The comment is stored even if its row has been reused, so
                                    // the praised state and count come back when it is bound
                                    // again.
                                    commentDBHelper.create(comment);
                                } catch (JSONException e) {
                                    ToastUtils.showShort(mContext, mContext.getString(R.string.base_operator_fail));
                                }
                            }
                        }

                        @Override
                        public void onFail(String error) {
                            Loger.i("AAA", "prise-onFail-0:" + error);
                            // Clearing the entry lets the user tap again to retry.
                            mPraising.remove(comment);
                            ToastUtils.showShort(mContext, mContext.getString(R.string.base_operator_fail));
                        }
                    });
                }
            }
        });
        // Tapping the row hands its comment to mOnItemClickListener, which must have been supplied
        // through the constructor or setOnItemClickListener.
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(comment);
            }
        });
        return view1;
    }


    /**
     * getView passes the tapped NewsComment.ListEntity as the argument.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(Object data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Builds the praise form: sid from the post_sid string resource, the comment id, and fixed
     * type and eventType values.
     */
    private HashMap getPriseMap(String commentid) {
        HashMap map = new HashMap();
        map.put("sid", mContext.getResources().getString(R.string.post_sid));
        map.put("id", commentid + "");
        map.put("type", "1");
        map.put("eventType", "2");

        return map;
    }

    /**
     * Returns the fixed endpoint that praise requests are posted to.
     */
    private String getPriseUrl() {
        return "https://h5.portal.example/api/event";
    }

    /**
     * Holds one row's views. getView stores the holder as the row's tag so a reused row skips the
     * lookups.
     */
    public class ViewHolder {
        //评论列表头布局
        TextView commentListHeader;
        LinearLayout flCommentHead;
        View commentHeadDivider;
        //评论人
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
        ImageView imgDiscussCommentGuanFang;

        /**
         * ButterKnife fills every field from the given row view, so the inflated layout must
         * contain each bound id.
         */
        public ViewHolder(View view1) {
            ButterKnife.bind(this, view1);
        }
    }
}
