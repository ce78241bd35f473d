/*
 * Supplies the rows of the current user's question list in the ask bar. getView inflates or reuses
 * a row layout, fills its status tag, status text, time, content and reply icon from one question
 * entry, tints them from the application's theme data, and attaches a click handler. The handler
 * opens the question detail screen when the entry has an answer, passing a copy made by objToObj,
 * and otherwise opens the ask bar detail screen. The list given to the constructor is kept as is,
 * so the adapter reads whatever it holds at each getCount and getView call.
 */
package cn.galretra.hangzhouwaizhuan.askbarPlus.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.askbarPlus.bean.AskBarPlusQuestListResponse;
import cn.galretra.hangzhouwaizhuan.askbarPlus.bean.MyAskBarQuestionBean;
import cn.galretra.hangzhouwaizhuan.askbarPlus.ui.AskBarPlusDetailActivity;
import cn.galretra.hangzhouwaizhuan.askbarPlus.ui.AskBarPlusQuestionDetailActivity;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextViewInCircle;

import java.util.List;

/**
 * 问吧的个人提问列表的适配器
 */
public class MyAskBarQuestionListAdatper extends BaseAdapter {
    public ACache mCache = ACache.get(ReaderApplication.applicationContext);
    /**
     * The cast requires the application object to be a ThemeData. Its themeGray and themeColor are
     * read again on every getView, so a theme change shows on the next redraw.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    /**
     * Scratch value that is overwritten at the start of each getView call, so no row depends on
     * another row's color.
     */
    private int dialogColor;//状态标签的主题色
    private Context mContext;
    private List<MyAskBarQuestionBean.ListEntity> myAskBarQuestionBeanList;

    public MyAskBarQuestionListAdatper(Context mContext, List<MyAskBarQuestionBean.ListEntity> myAskBarQuestionBeanList) {
        this.mContext = mContext;
        this.myAskBarQuestionBeanList = myAskBarQuestionBeanList;

    }

    @Override
    public int getCount() {
        return myAskBarQuestionBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return myAskBarQuestionBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final MyAskBarQuestionListAdatper.ViewHolder holder;
        // Only new rows are inflated and bound. A recycled row brings its holder in its tag, so
        // every view set below must be set on every call or it keeps the previous entry's value.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_my_askbar_questionlist_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyAskBarQuestionListAdatper.ViewHolder) convertView.getTag();
        }

        final MyAskBarQuestionBean.ListEntity listEntity = myAskBarQuestionBeanList.get(position);
        // themeGray 1 selects the grey resource. A value of 0 parses themeColor, a color string
        // such as "#3366CC"; an unparseable string makes Color.parseColor throw. Any other value
        // falls back to the theme_color resource.
        if (themeData.themeGray == 1) {
            dialogColor = mContext.getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            dialogColor = mContext.getResources().getColor(R.color.theme_color);
        }

        //状态  0为新提问，1为已发布，有回复时间时为新回复
        if (listEntity.getAskStatus() == 0) {

            // The grey prefix and the colored status word are joined as HTML font tags, with
            // dialogColor inserted as its decimal int text.
            holder.tvMyAskbarQuestionTag.setText(Html.fromHtml("<font color=\"#999999\">" + mContext.getResources().getString(R.string.my_askbar_question_status_tag) + "</font><font color=" + dialogColor + ">" +
                    mContext.getResources().getString(R.string.my_askbar_question_new_ask) + "</font>"));

            holder.tvMyAskbarQuestionStatus.setText(mContext.getResources().getString(R.string.my_askbar_question_new_ask_status));

        } else if (listEntity.getAskStatus() == 1) {
            holder.tvMyAskbarQuestionTag.setText(Html.fromHtml("<font color=\"#999999\">" + mContext.getResources().getString(R.string.my_askbar_question_status_tag) + "</font><font color=" + dialogColor + ">" +
                    mContext.getResources().getString(R.string.my_askbar_question_new_publish) + "</font>"));
            holder.tvMyAskbarQuestionStatus.setText(mContext.getResources().getString(R.string.my_askbar_question_new_publish_status));
            // A non-blank answerTime replaces the published texts just set with the new-reply
            // texts, so a published question that has a reply time shows as a new reply.
            if (!StringUtils.isBlank(listEntity.getAnswerTime())) {
                holder.tvMyAskbarQuestionTag.setText(Html.fromHtml("<font color=\"#999999\">" + mContext.getResources().getString(R.string.my_askbar_question_status_tag) + "</font><font color=" + dialogColor + ">" +
                        mContext.getResources().getString(R.string.my_askbar_question_new_reply) + "</font>"));
                holder.tvMyAskbarQuestionStatus.setText(mContext.getResources().getString(R.string.my_askbar_question_new_reply_status));
            }
        }
        // The reply icon uses the same test as the click handler below: a non-blank answerContent
        // counts as answered.
        holder.imgMyAskbarQuestionRepled.setVisibility(StringUtils.isBlank(listEntity.getAnswerContent()) ? View.GONE : View.VISIBLE);
        holder.tvMyAskbarQuestionContent.setText(listEntity.getContent());

        if (!StringUtils.isBlank(listEntity.getCreateTime())) {

            holder.tvMyAskbarQuestionTime.setText(
                    String.format(mContext.getResources().getString(R.string.my_askbar_question_new_ask_time),
                            listEntity.getCreateTime()));
        } else {
            // Clearing the text keeps a recycled row from showing the previous entry's time.
            holder.tvMyAskbarQuestionTime.setText("");
        }

        if (themeData.themeGray == 1) {
            //设置灰度颜色
            holder.tvMyAskbarQuestionStatus.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
            //用颜色矩阵过滤进行颜色过滤
            //setSaturation 0 灰色 0~1
            ColorMatrix cm = new ColorMatrix();
            // Saturation 0 removes all color, which turns the reply icon greyscale to match the
            // grey theme.
            cm.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
            holder.imgMyAskbarQuestionRepled.setColorFilter(filter);

        } else {
            //设置主题色
            holder.tvMyAskbarQuestionStatus.setTextColor(Color.parseColor(themeData.themeColor));
        }

        // A fresh listener is set on each call so that it captures this position's entry; a
        // recycled row would otherwise open the previous question.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //已回复进入提问详情，否则进入问吧详情
                if (!StringUtils.isBlank(listEntity.getAnswerContent())) {
                    Intent intent = new Intent(mContext, AskBarPlusQuestionDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The ask bar id goes in as a string here, while the other branch passes it as
                    // an int under news_id. Each receiving screen reads its own key and type.
                    bundle.putString("askbar_aid", "" + listEntity.getAskbarID());
                    // The detail screen takes the other bean type, so the entry is converted
                    // before it goes into the bundle as a Serializable.
                    AskBarPlusQuestListResponse.ListEntity replyData = objToObj(listEntity);
                    bundle.putSerializable("askbar_question", replyData);
                    bundle.putString("askbar_top_img", listEntity.getAskbarTopImg());
                    bundle.putString("askbar_title", listEntity.getAskbarTitle());
                    bundle.putString("askbar_question_qid", String.valueOf(listEntity.getQid()));
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, AskBarPlusDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("news_id", listEntity.getAskbarID());
                    // The question's own text is passed as the screen title.
                    bundle.putString("news_title", listEntity.getContent());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });

        return convertView;
    }

    /**
     * Copies the shared fields one by one into a new entity. answerTime is not among them, so it
     * stays null in the result. A field added to both beans must also be copied here to reach the
     * detail screen.
     */
    private AskBarPlusQuestListResponse.ListEntity objToObj(MyAskBarQuestionBean.ListEntity listEntity) {
      AskBarPlusQuestListResponse.ListEntity replyData = new AskBarPlusQuestListResponse.ListEntity();
        replyData.setQid(listEntity.getQid());
        replyData.setSid(listEntity.getSid());
        replyData.setContent(listEntity.getContent());
        replyData.setUid(listEntity.getUid());
        replyData.setCreateTime(listEntity.getCreateTime());
        replyData.setAnswerContent(listEntity.getAnswerContent());
        replyData.setPraiseCount(listEntity.getPraiseCount());
        replyData.setAskStatus(listEntity.getAskStatus());
        replyData.setAskbarID(listEntity.getAskbarID());
        replyData.setOrderID(listEntity.getOrderID());
        replyData.setAskFaceUrl(listEntity.getAskFaceUrl());
        replyData.setAnswerFaceUrl(listEntity.getAnswerFaceUrl());
        replyData.setAnswerName(listEntity.getAnswerName());
        replyData.setAskUserName(listEntity.getAskUserName());
        return replyData;
    }

    /**
     * Holds the row's views so getView avoids repeated lookups. The fields are package-visible so
     * that the generated binder can assign them.
     */
    static class ViewHolder {
        TextView tvMyAskbarQuestionTag;
        TextView tvMyAskbarQuestionTime;
        TypefaceTextViewInCircle tvMyAskbarQuestionContent;
        TextView tvMyAskbarQuestionStatus;
        ImageView imgMyAskbarQuestionRepled;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
