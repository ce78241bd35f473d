/*
 * Fills each question row with the asker, the question, an optional answer, relative dates, a
 * praise count and a like control, tinted by the app's theme settings. A local record kept by
 * AskBarPlusQuestionHelper decides whether a row shows the like icon or the cancel icon. A tap on
 * the like control first raises the count in memory and writes the local record, then plays a "+1"
 * animation and posts sid, qid and sign. On failure, both changes are undone and every row is
 * redrawn. On success, the server JSON is handed to the PriaseView. The list object is the one the
 * caller passed in, and setDataList changes it in place.
 */
package cn.galretra.hangzhouwaizhuan.askbarPlus.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.askbarPlus.bean.AskBarPlusQuestListResponse;
import cn.galretra.hangzhouwaizhuan.common.PriaseView;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.presenter.AESCrypt;
import cn.galretra.hangzhouwaizhuan.provider.AskBarPlusQuestionHelper;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DateUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.view.CircleImageView;
import cn.galretra.hangzhouwaizhuan.widget.ExpandableTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each bind installs a new like listener that captures the holder and the entity. A recycled
 * holder therefore always acts on the entity it was last bound to.
 */
public class DetailAskBarPlusQuestionRVListAdapter extends RecyclerView.Adapter<DetailAskBarPlusQuestionRVListAdapter.ViewHolder> {

    private Context context;
    /**
     * A null value makes row taps do nothing. The field is read at tap time, so it may be set at
     * any point.
     */
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * The same object the caller passed in. setDataList clears and refills it rather than
     * replacing it, so the caller's reference sees every change.
     */
    public ArrayList<AskBarPlusQuestListResponse.ListEntity> listEntityList;
    /**
     * themeGray and themeColor are read again on every bind, so theme changes show up after the
     * next redraw.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    /**
     * Recomputed at the start of every bind and used only within that bind.
     */
    private int dialogColor;
    /**
     * Receives the raw response JSON after a successful like request.
     */
    private PriaseView priaseView;
    /**
     * Holds one record per liked question, keyed by qid. A non-null select result means the
     * question has already been liked on this device.
     */
    private AskBarPlusQuestionHelper askBarPlusQuestionHelper;

    public DetailAskBarPlusQuestionRVListAdapter(Context context, PriaseView priaseView, ArrayList<AskBarPlusQuestListResponse.ListEntity> list) {
        this.context = context;
        this.priaseView = priaseView;
        listEntityList = list;
        askBarPlusQuestionHelper = new AskBarPlusQuestionHelper(context);
    }

    /**
     * A null argument leaves the current rows unchanged. Otherwise the contents are replaced in
     * place and all rows are redrawn.
     */
    public void setDataList(ArrayList<AskBarPlusQuestListResponse.ListEntity> listEntities) {
        if (listEntities != null) {
            // The copy is taken before clearing. If a caller passes listEntityList itself, clear
            // would otherwise empty the source, and addAll would leave the list empty.
            listEntities = new ArrayList<>(listEntities);
            listEntityList.clear();
            listEntityList.addAll(listEntities);
            notifyDataSetChanged();
        }
    }

    @Override
    public DetailAskBarPlusQuestionRVListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach=false gives the row the parent's layout params.
        // RecyclerView attaches the view itself.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.activity_askbar_plus_detail_question_item, parent, false);
        final DetailAskBarPlusQuestionRVListAdapter.ViewHolder viewHolder = new DetailAskBarPlusQuestionRVListAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final DetailAskBarPlusQuestionRVListAdapter.ViewHolder viewHolder, final int position) {
        final AskBarPlusQuestListResponse.ListEntity listEntity = listEntityList.get(position);
        // A null entry returns before any view is set and before the like listener is installed.
        if (listEntity == null) {
            return;
        }

        //赋值
        {
            viewHolder.tvAskbarPlusAskName.setText(listEntity.getAskUserName());
            // A fresh, empty array is built on every bind and is not kept by the adapter.
            SparseBooleanArray mCollapsedStatus = new SparseBooleanArray();
            // Example: themeGray 1 gives the grey resource, themeGray 0 parses themeColor with
            // Color.parseColor (which throws on a malformed string), and any other value such as 2
            // falls back to the theme_color resource.
            if (themeData.themeGray == 1) {
                dialogColor = context.getResources().getColor(R.color.one_key_grey);
            } else if (themeData.themeGray == 0) {
                dialogColor = Color.parseColor(themeData.themeColor);
            } else {
                dialogColor = context.getResources().getColor(R.color.theme_color);
            }
            // The color int is concatenated in decimal form into the font tag, so only the prefix
            // is colored and the question text keeps the view's own color.
            viewHolder.tvAskbarPlusAskContent.setText(Html.fromHtml("<font color=" + dialogColor + ">问：</font>" + listEntity.getContent()), mCollapsedStatus, position);
            viewHolder.tvAskbarPlusAskName.setTextColor(dialogColor);
            viewHolder.tvAskbarPlusAnswerName.setTextColor(dialogColor);
            if (!StringUtils.isBlank(listEntity.getAskFaceUrl())) {
                Glide.with(context)
                        .load(listEntity.getAskFaceUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.drawable.me_icon_head)
                        .into(viewHolder.imgAskbarPlusAskFace);
                // The grey filter is applied to the image view right after the Glide request is
                // set up, and only in grey-theme mode.
                if (themeData.themeGray == 1) {
                    ColorFilterUtils.setImageView2Gray(viewHolder.imgAskbarPlusAskFace);
                }
            } else {
                // A blank URL sets the default head directly, so a recycled holder does not keep
                // the previous row's face.
                viewHolder.imgAskbarPlusAskFace.setImageResource(R.drawable.me_icon_head);
            }
            // Both the container and the content view are set on every bind. Holders are recycled,
            // so a row without an answer must hide what an earlier row showed.
            if (!StringUtils.isBlank(listEntity.getAnswerContent())) {
                viewHolder.llAskbarPlusAnswer.setVisibility(View.VISIBLE);
                viewHolder.tvAskbarPlusAnswerContent.setVisibility(View.VISIBLE);
                viewHolder.tvAskbarPlusAnswerName.setText(listEntity.getAnswerName());
                SparseBooleanArray answerCollapsedStatus = new SparseBooleanArray();
                viewHolder.tvAskbarPlusAnswerContent.setText(listEntity.getAnswerContent(), answerCollapsedStatus, position);
                if (!StringUtils.isBlank(listEntity.getAnswerFaceUrl())) {
                    Glide.with(context)
                            .load(listEntity.getAnswerFaceUrl())
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(R.drawable.me_icon_head)
                            .into(viewHolder.imgAskbarPlusAnswerFace);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(viewHolder.imgAskbarPlusAnswerFace);
                    }
                } else {
                    viewHolder.imgAskbarPlusAnswerFace.setImageResource(R.drawable.me_icon_head);
                }
            } else {
                viewHolder.llAskbarPlusAnswer.setVisibility(View.GONE);
                viewHolder.tvAskbarPlusAnswerContent.setVisibility(View.GONE);
            }
            // A blank time leaves the label's current text as it is.
            if (!StringUtils.isBlank(listEntity.getCreateTime())) {
                String askTime = DateUtils.transRelativeTime(listEntity.getCreateTime());
                viewHolder.tvAskbarPlusAskDate.setText(askTime);
            }
            if (!StringUtils.isBlank(listEntity.getAnswerTime())) {
                String answerTime = DateUtils.transRelativeTime(listEntity.getAnswerTime());
                viewHolder.tvAskbarPlusAnswerDate.setText(answerTime);
            }

            // 已点赞过的问题显示取消图标
            if (askBarPlusQuestionHelper.select(listEntity.getQid()) != null) {
                viewHolder.imgAskbarAnwserGreatImage.setVisibility(View.GONE);
                viewHolder.imgAskbarAnwserCancelImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imgAskbarAnwserGreatImage.setVisibility(View.VISIBLE);
                viewHolder.imgAskbarAnwserCancelImage.setVisibility(View.GONE);
            }
            // The count the server sent, raised by one after a local like.
            viewHolder.tvAskbarPlusAnswerGreatCount.setText(String.valueOf(listEntity.getPraiseCount()));

            // The "+1" label stays hidden until a like animation starts. It takes the theme color.
            viewHolder.tvAskbarAnwserDianzan1.setVisibility(View.GONE);
            viewHolder.tvAskbarAnwserDianzan1.setTextColor(dialogColor);

            // The cancel icon is rebuilt on every bind: the drawable is turned into a bitmap,
            // tinted with dialogColor and wrapped again.
            Drawable drawableCancel = context.getResources().getDrawable(R.drawable.great_cancel_button);
            Bitmap bitmap = BitmapUtil.drawableToBitmap3(drawableCancel);
            bitmap = BitmapUtil.tintBitmap(bitmap, dialogColor);
            drawableCancel = new BitmapDrawable(bitmap);
            viewHolder.imgAskbarAnwserCancelImage.setImageDrawable(drawableCancel);
        }

        //点赞
        viewHolder.llAskbarPlusAnswerGreat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel icon is visible when the helper already holds a record or when this
                // holder was tapped before. In either case only a toast is shown and no request is
                // sent.
                if (viewHolder.imgAskbarAnwserCancelImage.getVisibility() == View.VISIBLE) {
                    ToastUtils.showShort(context, context.getString(R.string.comment_dianzan_des));
                    return;
                }

                // 动画回调在点赞计数加一之后才执行，先记下原值
                final int praiseCount = listEntity.getPraiseCount();
                // This check guards only the animation. The count change, the local record and the
                // request below run whatever its result.
                if (viewHolder.tvAskbarPlusAnswerGreatCount != null) {
                    // The icons are switched at once, so a second tap before any redraw takes the
                    // toast branch above.
                    viewHolder.imgAskbarAnwserGreatImage.setVisibility(View.GONE);
                    viewHolder.imgAskbarAnwserCancelImage.setVisibility(View.VISIBLE);
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.dianzan);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            viewHolder.tvAskbarPlusAnswerGreatCount.setText(praiseCount + "");
                            viewHolder.tvAskbarAnwserDianzan1.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Example: with praiseCount 5, the label reads 5 while "+1" animates,
                            // then 6 (or 5 again when the request has already failed).
                            viewHolder.tvAskbarPlusAnswerGreatCount.setText(listEntity.getPraiseCount() + "");
                            viewHolder.tvAskbarAnwserDianzan1.setVisibility(View.GONE);
                            viewHolder.tvAskbarAnwserDianzan1.clearAnimation();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });

                    // The animation runs on the "+1" label. The listener above restores the count
                    // text when the animation ends.
                    viewHolder.tvAskbarAnwserDianzan1.startAnimation(animation);
                }

                // The count and the local record are updated before the request is sent. A failed
                // request takes both back.
                listEntity.setPraiseCount(listEntity.getPraiseCount() + 1);
                // Writing the record now makes any rebind, including the one a failure triggers,
                // show the cancel icon until the record is deleted.
                askBarPlusQuestionHelper.create(listEntity);

                // The request is posted with the qid as a string. When getPriseMap fails, it
                // passes a null map.
                BaseService.getInstance().simplePostRequestRefer(getPriseUrl(), getPriseMap(listEntity.getQid() + ""), new CallBackListener<String>() {
                    @Override
                    public void onSuccess(String json) {
                        Loger.i("AAA", "prise-onSuccess:" + json);
                        // A blank body is ignored. A body without an int praiseCount throws
                        // JSONException, which is swallowed, so priaseView is not called in that
                        // case.
                        if (!StringUtils.isBlank(json)) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                int priseCount = jsonObject.getInt("praiseCount");
                                // The parsed count is only logged. The displayed count stays at
                                // the locally raised value.
                                if (priseCount > 0) {
                                    Loger.i("prise-onSuccess", "prise-onSuccess:" + priseCount);
                                }
                                priaseView.priaseResult(json);
                            } catch (JSONException e) {
                            }
                        }
                    }

                    @Override
                    public void onFail(String object) {
                        Loger.i("AAA", "prise-onFail-0:" + object);
                        // Undoes both optimistic steps. Once the record is deleted, the full
                        // redraw shows the like icon again and the count minus one.
                        listEntity.setPraiseCount(listEntity.getPraiseCount() - 1);
                        askBarPlusQuestionHelper.delete(listEntity.getQid());
                        notifyDataSetChanged();
                        ToastUtils.showShort(context, context.getString(R.string.base_operator_fail));
                    }

                    @Override
                    public void onStart() {
                    }
                });
            }
        });
    }


    /**
     * Also acts as the whole-row click listener and reports the adapter position to
     * mOnItemClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CircleImageView imgAskbarPlusAskFace;
        TextView tvAskbarPlusAskName;
        TextView tvAskbarPlusAskDate;
        ExpandableTextView tvAskbarPlusAskContent;
        CircleImageView imgAskbarPlusAnswerFace;
        TextView tvAskbarPlusAnswerName;
        TextView tvAskbarPlusAnswerDate;
        ExpandableTextView tvAskbarPlusAnswerContent;
        View llAskbarPlusAnswer;
        View viewAskbarPlusLine;
        LinearLayout llAskbarPlusAnswerGreat;
        TextView tvAskbarPlusAnswerGreatCount;
        TextView tvAskbarAnwserDianzan1;
        ImageView imgAskbarAnwserGreatImage;
        ImageView imgAskbarAnwserCancelImage;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the fields through the ViewBinder in this package. Views missing from the
            // layout fail here, not at bind time.
            ButterKnife.bind(this, itemView);
            // The whole row is the click target. The like container sets its own listener in
            // onBindViewHolder.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a removal is
                // pending. That value is passed through unchanged.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }

    }


    //define interface
    public interface OnRecyclerViewItemClickListener {
        /**
         * Receives the adapter position of the tapped row.
         */
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 获取item的数量
     */
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listEntityList == null ? 0 : listEntityList.size();
    }


    /**
     * Builds the like request parameters: sid from the post_sid string resource, the qid, and a
     * sign made by AES-encrypting the sid with the qid appended. Example: qid "42" encrypts the
     * post_sid text followed by "42". Any exception returns null.
     */
    private HashMap getPriseMap(String qid) {
        try {
            HashMap<String, String> paramsMap = new HashMap<>();
            String key = "YOUR_AES_KEY";
            // 签名：sid + qid 经 AES 加密
            String sign = AESCrypt.encrypt(key, context.getResources().getString(R.string.post_sid) + qid);
            // The sid is sent in plain form next to the sign, so both sides can rebuild the same
            // plaintext.
            paramsMap.put("sid", context.getResources().getString(R.string.post_sid));
            paramsMap.put("qid", qid + "");
            paramsMap.put("sign", sign);
            return paramsMap;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * The endpoint is fixed. Every like request posts to this same URL.
     */
    private String getPriseUrl() {
        return "https://h5.reader-service.example/api/submitAskPlusQuestionEvent";
    }
}
