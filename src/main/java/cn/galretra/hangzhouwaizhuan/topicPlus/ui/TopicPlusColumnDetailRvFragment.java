/*
 * Shows one topic's discussion list in a pull-to-refresh, load-more recycler list, along with a
 * full-screen loading indicator, an error panel and a floating join button. getBundleExtras
 * derives the topic ID from the column keyword JSON, and initViewsAndEvents builds the theme
 * colour, the adapter and the first request. The view callbacks setTopicDetailBaseInfo and
 * setTopicDetailDiscussListData then fill the shared listEntityList and redraw the adapter. The
 * flags isPullRefresh, isGetBottom and isRefresh, together with pageNum, decide whether the
 * indicator shows, whether results replace or append, and which page is asked for next. EventBus
 * subscriptions live from initViewsAndEvents to onDestroyView and patch counts, reload after
 * publishing, or scroll to the top.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.NewsListBaseFragment;
import cn.galretra.hangzhouwaizhuan.bean.Column;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.common.PriaseView;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsViewPagerFragment;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.topicPlus.adapter.TopicColumnDetailRvAdapter;
import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicDetailDiscussListResponse;
import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicDetailMainInfoResponse;
import cn.galretra.hangzhouwaizhuan.topicPlus.presenter.DetailTopicPlusPresenterIml;
import cn.galretra.hangzhouwaizhuan.topicPlus.view.DetailTopicPlusView;
import cn.galretra.hangzhouwaizhuan.util.GsonUtils;
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceButton;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicPlusColumnDetailRvFragment extends NewsListBaseFragment implements DetailTopicPlusView, PriaseView,
      XRecyclerView.LoadingListener {

   /**
    * ViewBinder fills these views, and they are null again after onDestroyView unbinds them.
    */
   XRecyclerView topicDetailFragment;
   TypefaceButton btnRefresh;
   LinearLayout layoutError;
   ImageView errorIv;
   TextView errorTv;
   AVLoadingIndicatorView avloadingprogressbar;
   TextView tvTopicDetailITake;

   /**
    * listEntityList is handed to the adapter at creation and is afterwards only changed in place,
    * never reassigned.
    */
   private TopicColumnDetailRvAdapter topicColumnDetailAdapter;
   private DetailTopicPlusPresenterIml detailTopicPlusPresenterIml;
   private String topicID;
   private boolean isGetInRefresh = false;
   /**
    * When either isPullRefresh or isGetBottom is set, showLoading is suppressed, leaving the
    * list's own refresh and load-more progress in view. Both flags are cleared after each list
    * result.
    */
   private boolean isPullRefresh = false;
   private boolean isGetBottom = false;
   /**
    * When true, the next list result replaces the current items instead of appending to them.
    * onRefresh and updateMyTopic set it, and onLoadMore clears it.
    */
   private boolean isRefresh = false;
   public Column currentColumn = null;
   /**
    * Counts the non-empty pages received since the last reset and is sent as the page parameter.
    * For example, after a refresh it is 0; the first non-empty page makes it 1, so load-more then
    * asks for page 1.
    */
   private int pageNum = 0;
   private TopicDetailMainInfoResponse topicDetailMainInfoResponse;
   private ArrayList<TopicDetailDiscussListResponse.ListEntity> listEntityList = new ArrayList<>();
   /**
    * The application context doubles as the shared theme settings.
    */
   private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
   private int dialogColor;

   public TopicPlusColumnDetailRvFragment() {
   }

   /**
    * Both flags are clear only for a first load or a non-gesture reload.
    */
   @Override
   public void showLoading() {
      if (!isPullRefresh && !isGetBottom) {
         avloadingprogressbar.setIndicatorColor(dialogColor);
         avloadingprogressbar.setVisibility(View.VISIBLE);
      }
   }

   @Override
   public void hideLoading() {

      avloadingprogressbar.setVisibility(View.GONE);

   }

   // 在这里显示加载错误页面和一些加载失败后的信息
   @Override
   public void showError(String errorMsg) {
      showError(true);
   }

   /**
    * true hides the indicator, shows the panel and hides the list. false calls showLoading, which
    * is still subject to the flags, then shows the list.
    */
   public void showError(boolean isError) {
      if (isError) {
         hideLoading();
         layoutError.setVisibility(View.VISIBLE);
         if (themeData.themeGray == 1) {
            ColorMatrix cm = new ColorMatrix();
            // Saturation 0 turns the error icon grayscale for the gray theme.
            cm.setSaturation(0);
            ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
            errorIv.setColorFilter(f);
         }
         errorTv.setText(getResources().getString(R.string.map_no_data));
         topicDetailFragment.setVisibility(View.GONE);
      } else {
         showLoading();
         layoutError.setVisibility(View.GONE);
         topicDetailFragment.setVisibility(View.VISIBLE);
      }
   }

   @Override
   public void showNetError() {
      showError(true);
      ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),
            getResources().getString(R.string.network_error));
   }

   @Override
   protected void getBundleExtras(Bundle extras) {
      // Without the "column" extra the topic ID is null and initViewsAndEvents shows the error
      // panel.
      currentColumn = (Column) extras.getSerializable("column");
      // Every branch below overwrites this value, so the ID always comes from the column keyword
      // or ends up null.
      topicID = extras.getString("topicID", "0");
      String keyword;
      try {
         if (currentColumn != null) {
            keyword = currentColumn.keyword;
            if (!StringUtils.isBlank(keyword)) {
               // For a keyword such as {"topicDetailID":"15"} the ID is "15". If the key is
               // missing, optString gives "", which initViewsAndEvents treats as blank.
               topicID = new JSONObject(keyword).optString("topicDetailID");
            } else {
               topicID = null;
            }
         } else {
            topicID = null;
         }

      } catch (Exception e) {
         topicID = null;
      }
   }

   @Override
   public void showException(String errorMsg) {

   }

   @Override
   protected int getContentViewLayoutID() {
      return R.layout.topic_column_detail_rv_fragment;
   }

   @Override
   protected void initViewsAndEvents() {
      super.initViewsAndEvents();
      // Sticky events are delivered during register(), before the adapter and presenter below
      // exist.
      EventBus.getDefault().register(this);
      tvTopicDetailITake.setAlpha((float) 0.8);
      // A custom theme with no colour is switched to the default theme. This writes to the shared
      // ThemeData and spares Color.parseColor a blank string, which it would reject.
      if (themeData.themeGray == 0 && StringUtils.isBlank(themeData.themeColor)) {
         themeData.themeGray = 2;
      }
      // themeGray 1 means gray, 0 means the custom colour, and any other value means the app theme
      // colour.
      if (themeData.themeGray == 1) {

         dialogColor = getResources().getColor(R.color.one_key_grey);
      } else if (themeData.themeGray == 0) {
         dialogColor = Color.parseColor(themeData.themeColor);
      } else {

         dialogColor = getResources().getColor(R.color.theme_color);
      }

      GradientDrawable gradientDrawable = new GradientDrawable();
      gradientDrawable.setColor(dialogColor);
      // Corners run top-left, top-right, bottom-right, bottom-left as x,y pairs, so only the left
      // corners get an 80px radius.
      float mRadii = 80f;
      gradientDrawable.setCornerRadii(new float[] {
            mRadii, mRadii, 0, 0, 0, 0, mRadii, mRadii
      });
      tvTopicDetailITake.setBackgroundDrawable(gradientDrawable);
      // The button stays hidden until the first list result makes it visible.
      tvTopicDetailITake.setVisibility(View.GONE);

      GradientDrawable gradientDrawable1 = new GradientDrawable();
      gradientDrawable1.setColor(dialogColor);
      float mRadii1 = 80f;
      gradientDrawable1.setCornerRadii(new float[] {
            mRadii1, mRadii1, 0, 0, 0, 0, mRadii1, mRadii1
      });
      tvTopicDetailITake.setBackgroundDrawable(gradientDrawable1);
      // The main info is still null here, and setTopicDetailBaseInfo supplies it later.
      topicColumnDetailAdapter = new TopicColumnDetailRvAdapter(getActivity(),
            mContext,
            this,
            topicDetailMainInfoResponse,
            listEntityList, currentColumn != null ? currentColumn.getColumnName() : "");
      topicDetailFragment.setCurrentColumnID(currentColumn != null ? currentColumn.getColumnId() + "" : "");
      topicDetailFragment.setAdapter(topicColumnDetailAdapter);
      topicDetailFragment.setLoadingListener(this);
      topicDetailFragment.setRefreshProgressStyle(22); //刷新样式
      topicDetailFragment.setLoadingMoreProgressStyle(22); //加载更多样式
      topicDetailFragment.setLayoutManager(new LinearLayoutManager(mContext));
      topicDetailFragment.setNestedScrollingEnabled(true);
      topicDetailFragment.setLoadingColor(dialogColor);
      listenerListViewScrollOrientation();

      detailTopicPlusPresenterIml = new DetailTopicPlusPresenterIml(this);
      // Without a topic ID no request is sent and only the error panel is shown.
      if (topicID == null || StringUtils.isBlank(topicID)) {
         showError(true);
      } else {
         // The first load asks for page 0 with the user's uid, or with "" when there is no
         // account.
         detailTopicPlusPresenterIml.getTopicMainInfo(topicID,
               getAccountInfo() != null ? String.valueOf(getAccountInfo().getUid()) : "",
               String.valueOf(pageNum));
      }

      tvTopicDetailITake.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            Intent intent = new Intent();
            // A guest is sent to login with isRedirectLogin set, while a logged-in user opens the
            // publish screen for this topic.
            if (readApp.isLogins != true) {
               ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),
                     getResources().getString(R.string.please_login));
               Bundle bundle = new Bundle();
               bundle.putBoolean("isRedirectLogin", true);
               intent.putExtras(bundle);
               intent.setClass(mContext, NewLoginActivity.class);//跳转到登录界面

            } else {
               intent.setClass(mContext, TopicPublishActivityK.class);
               intent.putExtra("topicid", topicID);
            }
            startActivity(intent);
         }
      });
   }

   /**
    * The scroll listener is added only when the resource flag is on, the parent is a
    * NewsViewPagerFragment and that parent is in home-location mode.
    */
   private void listenerListViewScrollOrientation() {

      if (!getResources().getBoolean(R.bool.isAutoCheckLocationColumn)) {
         return;
      }

      if (getParentFragment() == null || !(getParentFragment() instanceof NewsViewPagerFragment)) {
         return;
      }

      final NewsViewPagerFragment parentFragment = (NewsViewPagerFragment) getParentFragment();
      if (!parentFragment.isHomeLocation) {
         return;
      }

      topicDetailFragment.addOnScrollListener(new RecyclerView.OnScrollListener() {
         @Override
         public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // A positive dy (moving further down the list) hides the parent's location button;
            // zero or upward scrolling shows it.
            if (dy > 0) {
               parentFragment.hideShowHomeLocationBtn(false);
            } else {
               parentFragment.hideShowHomeLocationBtn(true);
            }

         }
      });
   }

   @Override
   public void onRefresh() {
      // A pull refresh restarts at page 0 and marks the next result as a replacement.
      isPullRefresh = true;
      isGetBottom = false;
      isRefresh = true;
      pageNum = 0;
      if (NetworkUtils.isNetworkAvailable(mContext)) {
         Loger.i(TAG_LOG, TAG_LOG + "-onMyRefresh-");
         detailTopicPlusPresenterIml.getTopicMainInfo(topicID,
               getAccountInfo() != null ? String.valueOf(getAccountInfo().getUid()) : "", String.valueOf(pageNum));
      } else {

         ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),
               getResources().getString(R.string.network_error));

         // refreshComplete stops the pull header when no request is made.
         topicDetailFragment.refreshComplete();
      }
   }

   @Override
   public void onLoadMore() {

      isPullRefresh = false;
      isGetBottom = true;
      isRefresh = false;

      if (NetworkUtils.isNetworkAvailable(mContext)) {
         getTopicDiscussListData();
      } else {
         ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),
               getResources().getString(R.string.network_error));
         addFootViewForListView(false);
      }
   }

   private void getTopicDiscussListData() {
      detailTopicPlusPresenterIml.getTopicDetailDiscussListData(topicID, getAccountInfo() != null ? String.valueOf(getAccountInfo().getUid()) : "",
            String.valueOf(pageNum));
   }

   @Override
   public void setTopicDetailBaseInfo(TopicDetailMainInfoResponse topicDetailMainInfoResponse) {
      this.topicDetailMainInfoResponse = topicDetailMainInfoResponse;
      // The config is cached as a JSON string under "topicDetailConfig" so it can be read
      // elsewhere through mCache.
      if (topicDetailMainInfoResponse != null && topicDetailMainInfoResponse.getConfig() != null) {
         mCache.put("topicDetailConfig", GsonUtils.object2String(topicDetailMainInfoResponse.getConfig()));
      }
      topicColumnDetailAdapter.setTopicDetailMainInfoResponse(this.topicDetailMainInfoResponse);
   }

   //刷新数据的   (上拉加载更多 和 下拉刷新   都回调这里)
   @Override
   public void setTopicDetailDiscussListData(TopicDetailDiscussListResponse topicDetailDiscussListResponse) {
      // The response itself must not be null, though its list may be. For example, a refresh
      // returning 10 items clears the old ones, keeps 10 and sets pageNum to 1; a later empty page
      // keeps those items and marks the list as finished.
      ArrayList<TopicDetailDiscussListResponse.ListEntity> listEntities = topicDetailDiscussListResponse.getList();
      if (listEntities != null && listEntities.size() > 0) {
         pageNum++;
         if (isRefresh) {
            listEntityList.clear();
         }
         listEntityList.addAll(listEntities);
         showError(false);
         topicColumnDetailAdapter.notifyDataSetChanged();
      } else {
         Loger.d("==========", "setTopicDetailDiscussListData:" + (listEntities != null ? listEntities.size() : 0));
         if (isRefresh) {
            listEntityList.clear();
         }
         if (listEntityList.size() == 0) {
            showError(true);
         }
         topicDetailFragment.setNoMore(true);

         if (listEntities != null) {
            Loger.d("==========", "setTopicDetailDiscussListData:" + listEntities.size());
            if (listEntityList.size() == 0) {
               showError(true);
            }
            topicDetailFragment.setNoMore(true);
         }

      }
      // Every result ends the header or footer progress and resets the flags, so a later
      // non-gesture load shows the indicator again.
      topicDetailFragment.refreshComplete();
      isGetInRefresh = false;
      isPullRefresh = false;
      isGetBottom = false;
      tvTopicDetailITake.setVisibility(View.VISIBLE);
   }

   @Override
   public void priaseResult(String data) {

      if (StringUtils.isBlank(data))
         return;
      try {
         JSONObject JsonInfos = new JSONObject(data);         // 这样就能获取json里面的这几个值
         int praiseCount = JsonInfos.getInt("praiseCount");
         int discussID = JsonInfos.getInt("discussID");
         Loger.i("prise-onSuccess", "prise-onSuccess:" + praiseCount);

         // Only the first entry with a matching discussID is updated.
         for (TopicDetailDiscussListResponse.ListEntity listEntity : listEntityList) {
            if (listEntity.getDiscussID() == discussID) {
               listEntity.setPraiseCount(praiseCount);
               break;
            }
         }
         topicColumnDetailAdapter.notifyDataSetChanged();
      } catch (JSONException e) {

      }
   }

   @Override
   public void followResult(String data, int status) {

   }

   @Override
   protected void onFirstUserVisible() {
   }

   @Override
   protected boolean isGetBootomData() {
      return true;
   }

   @Override
   protected boolean isRefreshData() {
      return true;
   }

   @Override
   protected void onUserVisible() {

   }

   @Override
   protected void onUserInvisible() {

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      ButterKnife.unbind(this);
      detailTopicPlusPresenterIml.detachView();
      EventBus.getDefault().unregister(this);
   }

   /**
    * This sticky event is removed once handled, so a later registration does not receive it
    * again.
    */
   @Subscribe(sticky = true)
   public void UpdateTopicList(MessageEvent.TopicPublishMessEvent messageEvent) {
      // Removed before the guard so the event is consumed even when it is ignored.
      EventBus.getDefault().removeStickyEvent(messageEvent);
      // During register() the presenter does not exist yet, and the first load follows anyway.
      if (StringUtils.isBlank(topicID) || detailTopicPlusPresenterIml == null) {
         return;
      }
      updateMyTopic(messageEvent.isUpdate);

   }

   /**
    * false does nothing. true behaves like a refresh from page 0, but it leaves isPullRefresh and
    * isGetBottom as they are.
    */
   public void updateMyTopic(boolean isUpdate) {

      if (isUpdate) {
         isRefresh = true;
         pageNum = 0;
         detailTopicPlusPresenterIml.getTopicMainInfo(topicID,
               getAccountInfo() != null ? String.valueOf(getAccountInfo().getUid()) : "", String.valueOf(pageNum));
      }
   }

   // 更新对应讨论的点赞数和评论数
   @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
   public void updateTopicData(MessageEvent.TopicDataMessageEvent topicDataMessageEvent) {
      Loger.i(TAG_LOG, TAG_LOG + "-updateTopicData-1");

      // Only positive IDs are applied, and only to the first matching discussion.
      if (topicDataMessageEvent.id > 0) {
         for (TopicDetailDiscussListResponse.ListEntity listEntity : listEntityList) {
            if (listEntity.getDiscussID() == topicDataMessageEvent.id) {
               listEntity.setPraiseCount(topicDataMessageEvent.praiseCount);
               listEntity.setCommentCount(topicDataMessageEvent.commentCount);
               break;
            }
         }

         if (topicColumnDetailAdapter != null) {
            topicColumnDetailAdapter.notifyDataSetChanged();
         }
      }
      // Removed after handling so a later registration does not apply it again.
      EventBus.getDefault().removeStickyEvent(topicDataMessageEvent);
   }

   @Subscribe(sticky = true)
   public void UpdateMyDiscuss(MessageEvent.MyTopicFollowsDataMessageEvent topicData) {
      if (topicData != null) {
         Loger.i(TAG_LOG, TAG_LOG + "CCCCCCCCCc-2");
         if (topicColumnDetailAdapter != null) {
            topicColumnDetailAdapter.notifyDataSetChanged();
         }
      }
   }

   @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
   public void ListViewToTop(MessageEvent.ListViewToTopMessageEvent toTopMessageEvent) {
      EventBus.getDefault().removeStickyEvent(toTopMessageEvent);
      // Without a column there is no column ID for the event to match.
      if (currentColumn == null) {
         return;
      }
      Loger.i(TAG_LOG, TAG_LOG + "-ListViewToTop-currentColumn-0-" + currentColumn.getColumnId() + "-isVisible()-" + isVisible());
      Loger.i(TAG_LOG, TAG_LOG + "-ListViewToTop-currentColumn-1-" + currentColumn.getColumnId() + "-isHidden()-" + isHidden());
      Loger.i(TAG_LOG, TAG_LOG + "-ListViewToTop-currentColumn-2-" + currentColumn.getColumnId() + "," + toTopMessageEvent.columnID);
      // Only a visible fragment whose column ID matches the event's ID, ignoring case, scrolls to
      // the top. The event's columnID must not be null.
      if (isVisible() && topicDetailFragment != null && toTopMessageEvent.columnID.equalsIgnoreCase(
            currentColumn.columnId + "")) {
         Loger.i(TAG_LOG, TAG_LOG + "-ListViewToTop-" + toTopMessageEvent.toTop);
         topicDetailFragment.scrollToPosition(0);
      }
   }

   @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
   public void RedirectEvent(MessageEvent.RedirectLoginMessageEvent redirectLoginMessageEvent) {
      // The event is consumed without any further action.
      EventBus.getDefault().removeStickyEvent(redirectLoginMessageEvent);
   }
}
