/*
 * Hosts one TV cast column and chooses between a list of its sub columns and a details player for
 * the column itself. During view setup it picks a theme color, configures the HomeActivity toolbar
 * and asks LocationPresenterImlK for the sub columns of columnId, which is read from the
 * arguments. The reply arrives in getSunColumnsX, which drops hidden sub columns and adds either a
 * TvCastFragment or a TvCastDetailsFragment to a child container. Hidden, visibility-hint and
 * pause changes, plus EventBus play-state events, then pause or resume that details child's
 * player. onDestroy releases the presenter, the details child and the EventBus registration.
 */
package cn.galretra.hangzhouwaizhuan.tvcast.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseFragment;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.home.presenter.LocationPresenterImlK;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsViewPagerFragment;
import cn.galretra.hangzhouwaizhuan.home.view.LocationViewK;
import cn.galretra.hangzhouwaizhuan.tvcast.presenter.TvcastParentPresenterImpl;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnClassifyResponse;

import com.galvovex.newaircloudCommon.util.Loger;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TvCastParentFragment extends BaseFragment implements LocationViewK {

    /**
     * The application context must be a ThemeData instance, or this field initializer throws a
     * ClassCastException when the fragment is constructed.
     */
    private ThemeData themeData= (ThemeData) ReaderApplication.applicationContext;
    int dialogColor;

    FrameLayout container_child_tvcast_list;
    FrameLayout container_child_tvcast_details;

    private int columnId;
    private String theParentColumnName;
    private int currentIndex;
    private int currentViewpagerIndex;
    private NewColumn currentColumn;
    private FragmentManager fm;
    private boolean isNewsViewPager;
    /**
     * Stays -1 unless the host activity is a HomeActivity, and pausePlayer compares it with the
     * event's index.
     */
    private int currentHomeIndex=-1;

    private TvcastParentPresenterImpl tvcastParentPresenter;

    private LocationPresenterImlK locPreImlK;
    /**
     * Set only when the column has no visible sub columns, and null otherwise; every
     * player-related method checks it for null first.
     */
    public TvCastDetailsFragment tvCastDetailsFragment=null;
    boolean isShowForOneColumn;
    private String isShowIcon;
    LinearLayout layout_error;
    LinearLayout loading_layout;
    AVLoadingIndicatorView avloadingprogressbar;

    @Override
    public void showLoading() {
        loading_layout.setVisibility(View.VISIBLE);
        avloadingprogressbar.setVisibility(View.VISIBLE);
    }

    /**
     * Only the indicator is hidden here; loading_layout itself keeps its visibility.
     */
    @Override
    public void hideLoading() {
        avloadingprogressbar.setVisibility(View.GONE);
    }

    /**
     * Hides both loading views and shows the error layout; the message argument is not displayed.
     */
    @Override
    public void showError(String error) {
        avloadingprogressbar.setVisibility(View.GONE);
        loading_layout.setVisibility(View.GONE);
        layout_error.setVisibility(View.VISIBLE);
    }

    @Override
    public void showException(String msg) {
        avloadingprogressbar.setVisibility(View.GONE);
        loading_layout.setVisibility(View.GONE);
        loading_layout.setVisibility(View.GONE);
        layout_error.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike showError, this hides the loading views without showing layout_error.
     */
    @Override
    public void showNetError() {
        avloadingprogressbar.setVisibility(View.GONE);
        loading_layout.setVisibility(View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding first runs onPause, which pauses the details child, and then also hides the
        // player surface below.
        if(hidden){
            onPause();
        }
        if (tvCastDetailsFragment!=null&&tvCastDetailsFragment.getAli_player()!=null){
            if (hidden){
                tvCastDetailsFragment.getAli_player().HideSurfaceViewAndPause();
            }else{
                tvCastDetailsFragment.getAli_player().ShowSurfaceViewAndPlay();
            }
        }else if (tvCastDetailsFragment!=null) {
            // When the fragment is shown before the details child has a player, the player is
            // created instead of resumed.
            if (!hidden&&tvCastDetailsFragment.getAli_player()==null) {
                tvCastDetailsFragment.initAliPlayer();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Has the same effect as onHiddenChanged, but for visibility reported through the
        // user-visible hint, as used by pagers.
        if (!isVisibleToUser) {
            onPause();
        }
        if (isVisibleToUser) {
            if (tvCastDetailsFragment!=null&&tvCastDetailsFragment.getAli_player()!=null){
                tvCastDetailsFragment.getAli_player().ShowSurfaceViewAndPlay();
            }else if (tvCastDetailsFragment!=null){
                tvCastDetailsFragment.initAliPlayer();;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (tvCastDetailsFragment!=null) {
            tvCastDetailsFragment.pausePlay(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locPreImlK != null){
            locPreImlK.detachView();
            locPreImlK = null;
        }
        if(tvCastDetailsFragment!=null){
            // The details child is destroyed explicitly here after this fragment's own teardown.
            tvCastDetailsFragment.onDestroy();
        }
        // The check avoids unregistering a subscriber that was never registered, for example when
        // initViewsAndEvents did not run.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // EventBus rejects registering the same subscriber twice, so this must run only once
        // before the unregister in onDestroy.
        EventBus.getDefault().register(this);

        if (getActivity() instanceof HomeActivity){
            currentHomeIndex= ((HomeActivity) getActivity()).currentIndex;
        }
        // themeGray 1 selects the grey color and 0 parses themeColor, which throws if the string
        // is not a valid color; any other value falls back to theme_color.
        if (themeData.themeGray==1){
            dialogColor = getResources().getColor(R.color.one_key_grey);
        }else if (themeData.themeGray==0){
            dialogColor = Color.parseColor(themeData.themeColor);
        }else {
            dialogColor = getResources().getColor(R.color.theme_color);
        }
        // The one-column toolbar mode is on only when this string resource is exactly "1".
        isShowForOneColumn = mContext.getResources().getString(R.string.logo_toolbar_home_news_one_column_ishow).equals("1");
        avloadingprogressbar.setIndicatorColor(dialogColor);
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).setIsShowSubScribe(isNewsViewPager);
            ((HomeActivity) activity).setIsShowNiceTab(isShowForOneColumn, isNewsViewPager, theParentColumnName);
        }
        // A child fragment manager keeps the list and details fragments scoped to this fragment's
        // lifecycle.
        fm = getChildFragmentManager();
        // The column id is sent as a decimal string, for example 42 becomes "42", and the reply
        // comes back through getSunColumnsX.
        loadSunIml(columnId);
    }

    // Pauses or resumes playback depending on whether this page is the one currently shown
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pausePlayer(MessageEvent.TvcastPlayState state){
        // Only events with this exact state_n are handled, and only when a details child exists
        // and this fragment's parent is a top-level NewsViewPagerFragment. With home index 2 and
        // pager index 1, an event (2, 1, is_hide=false) resumes via pausePlay(false), while (2, 3,
        // …) forces pausePlay(true).
        if(state.state_n.equals("广播电视")){
            if (tvCastDetailsFragment!=null){
                if (this.getParentFragment()!=null&&this.getParentFragment().getParentFragment()==null){
                    Loger.e("tvcast","当前页面的parent fragment:"+this.getParentFragment().toString());
                    if (this.getParentFragment() instanceof NewsViewPagerFragment){
                        if (currentHomeIndex==state.index&&state.viewpagerfragment_index==currentViewpagerIndex){
                            tvCastDetailsFragment.pausePlay(state.is_hide);
                        }else{
                            tvCastDetailsFragment.pausePlay(true);
                        }
                    }
                }
            }
        }
    }


    private void loadSunIml(int columnId){
        // The presenter is created lazily once and then reused until onDestroy detaches it.
        if (locPreImlK == null){
            locPreImlK = new LocationPresenterImlK(this);
        }
        locPreImlK.getSunColumnsXData(""+columnId);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tvcast_parent_layout;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (getArguments().containsKey("column")) {
            currentColumn = (NewColumn) getArguments().getSerializable("column");
            // The parent column name is read only when a column was passed; the column's own name
            // is used if the stored value is null.
            if (getArguments().containsKey("theParentColumnName")) {
                theParentColumnName = getArguments().getString("theParentColumnName",currentColumn.columnName);
            }
        }
        // Without these keys, columnId, the indices and isNewsViewPager keep their defaults of 0
        // and false.
        if (getArguments().containsKey("thisAttID")) {
            columnId = getArguments().getInt("thisAttID", -1);
        }
        if (getArguments().containsKey("currentIndex")) {
            currentIndex = getArguments().getInt("currentIndex", -1);
        }
        if (getArguments().containsKey("currentViewpagerIndex")) {
            currentViewpagerIndex = getArguments().getInt("currentViewpagerIndex", -1);
        }

        if (getArguments().containsKey("isNewsViewPager")) {
            isNewsViewPager = getArguments().getBoolean("isNewsViewPager");
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void getSunColumnsX(String json) {
        // A null or empty reply is ignored, and nothing is added to either container.
        if (null != json && !json.equals("")) {
            ColumnClassifyResponse colum = ColumnClassifyResponse.objectFromData(json);
            if (colum == null) return;
            List<ColumnClassifyResponse.ColumnsBean> colums = colum.getColumns();
            if (colums!=null && colums.size() > 0) {
                // After a removal, i-- rechecks the element that shifted into slot i. With isHide
                // values [0,1,1,0], the second and third entries are removed and [first, fourth]
                // remain.
                for (int i = 0; i < colums.size(); i++) {
                    if (colums.get(i).getIsHide() != 0) {
                        colum.getColumns().remove(i);
                        i--;
                    }
                }
            }
            // The transaction is committed below even when neither branch adds a child.
            FragmentTransaction transaction = fm.beginTransaction();
            // With sub columns show the list, otherwise show the details of the column itself
            if (colum!=null&&colum.getColumn()!=null&&colum.getColumns()!=null&&colum.getColumns().size() > 0 ){
                TvCastFragment fragment = new TvCastFragment();
                Bundle bundle = new Bundle();
                // The list child receives the whole response, including the filtered sub columns.
                bundle.putSerializable("column", colum);
                fragment.setArguments(bundle);
                // The container keeps its layout id, which a restored child looks up again. The
                // add below targets that id and is tagged with the column ID.
                container_child_tvcast_list.setId(R.id.container_child_tvcast_list);
                if (fragment.isAdded()){
                    return;
                }
                // The tag is the column ID as a string, and findFragmentByTag looks it up again
                // after the commit.
                transaction.add(container_child_tvcast_list.getId(),fragment,""+colum.getColumn().getColumnID());
                if (getActivity() instanceof TvCastDetailsActivity) {
                    ((TvCastDetailsActivity)getActivity()).initTopView(false);
                }
                container_child_tvcast_list.setVisibility(View.VISIBLE);
                container_child_tvcast_details.setVisibility(View.GONE);
            }else if (colum!=null&&colum.getColumn()!=null&&colum.getColumns()!=null&&colum.getColumns().size()<=0){
                // Kept in the field so the visibility, pause and event handlers can reach this
                // child's player.
                tvCastDetailsFragment = new TvCastDetailsFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("column", colum.getColumn());
                // The indices are passed on so the child can match play-state events to its own
                // page.
                bundle.putInt("currentIndex", currentIndex);
                bundle.putInt("currentViewpagerIndex", currentViewpagerIndex);
                tvCastDetailsFragment.setArguments(bundle);
                container_child_tvcast_details.setId(R.id.container_child_tvcast_details);
                if (tvCastDetailsFragment==null||tvCastDetailsFragment.isAdded()){
                    return;
                }
                transaction.add(container_child_tvcast_details.getId(),tvCastDetailsFragment,""+colum.getColumn().getColumnID());
                container_child_tvcast_list.setVisibility(View.GONE);
                container_child_tvcast_details.setVisibility(View.VISIBLE);
            }
            // commitAllowingStateLoss permits committing after the host's state was saved, and the
            // change may then be lost on restore.
            transaction.commitAllowingStateLoss();
            // When the manager already knows a fragment with this column tag, pending transactions
            // run immediately instead of on the next main-loop pass.
            if (fm != null && !isDetached() && colum.getColumn() != null){
                Fragment f =fm.findFragmentByTag(""+colum.getColumn().getColumnID());
                if(f!=null){
                    fm.executePendingTransactions();
                }
            }

        }
    }


}
