package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.common.MapUtils;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsColumnRvListFragment;
import cn.galretra.hangzhouwaizhuan.subscribe.adapter.SubExpGridAdapterK;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.NewHeaderView;
import com.bravizo.model.widget.AliyunVodPlayerView;
import com.galvovex.newaircloudCommon.util.Loger;
import java.util.ArrayList;
import java.util.HashMap;

public class RvNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SubExpGridAdapterK.onItemSelectListener {

    /**
     * Volatile so a position written from another thread is seen by scroll and play callbacks. It
     * holds an adapter position, one ahead of the data index.
     */
    private volatile int mPos;//当前item的位置
    private Context mContext;
    private ArrayList<HashMap<String, String>> dataList;//存放文章实体的list
    public ArrayList<NewColumn> newsSubColumnsList;//左右滑动二级栏目列表
    private int isBigMode;
    public boolean isAutoPlay;//是否需要切换频道时，自动播放视频
    private Boolean isVideoPlayer;//是否为视频
    private RecyclerView mRecyclerview;//整个列表的recyclerview
    private AliyunVodPlayerView ali_player;//播放器实体
    public ViewHolderNomal mCurViewHolder; //正常列表条目实例
    /**
     * getHeaderType only ever sets this to true, never back to false.
     */
    private boolean isShowSubColumn;//是否显示的二级标签
    private ViewHolderTop viewHolderTop;
    /**
     * A non-zero value moves the sub-column header from position 0 to position 1.
     */
    public int topArticleNum;
    private int clickPos;
    private boolean isFullVideo;//是否是全屏播放
    private boolean isFromDetailsSeek;//是否从详情返回的播放器
    private String voteStartTime;
    private String activeStartTime;
    private String askStartTime;
    private NewsColumnRvListFragment newsColumnRvListFragment;
    private LinearLayoutManager layoutManager;

    /**
     * Returns 16 for the sub-column header row and 99 when no type applies. Other values follow
     * from articleType and big-picture mode: types 0 and 5 share 1 or 9, and types 8 to 15 and 109
     * to 111 ignore the mode.
     */
    private int getHeaderType(int position,boolean isHaveNewHeaderView ) {
        int headType = 99;
        HashMap<String, String> map = null;

        if (position == 0) {
            map = dataList.get(position);
            if (newsSubColumnsList != null && newsSubColumnsList.size() > 0 && topArticleNum == 0 && isHaveNewHeaderView && position == 0) {
                headType = 16;
                isShowSubColumn = true;
            }
        } else {
            //没有头部文章
            if (topArticleNum == 0) {
                map = dataList.get(position);
                if (newsSubColumnsList != null && newsSubColumnsList.size() > 0 &&  isHaveNewHeaderView && position == 0) {
                    headType = 16;
                    isShowSubColumn = true;
                }
                //正常文章   加入有头部，会出现条目超出
            } else {
                // With top articles the adapter can ask for one position past the data. With 10
                // entries, position 10 reuses entry 9, and any larger position leaves map null,
                // giving 99 or 16.
                if (dataList.size() < position) {
                    map = null;
                } else {
                    if (dataList.size() == position && dataList.size() >= (position - 1)) {
                        map = dataList.get(position - 1);
                    } else {
                        map = dataList.get(position);
                    }

                }

                if (newsSubColumnsList != null && newsSubColumnsList.size() > 0 && position == 1 &&  isHaveNewHeaderView) {
                    headType = 16;
                    isShowSubColumn = true;
                }

            }
        }
        if (headType != 16) {
            if (map != null) {
                String article_type = MapUtils.getString(map, "articleType");
                // isBigMode only changes when a row has a non-blank bigPic, so a row without one
                // keeps the mode from the last row that had it. A non-numeric bigPic throws
                // NumberFormatException.
                if(!StringUtils.isBlank(MapUtils.getString(map, "bigPic"))){
                    isBigMode =  Integer.parseInt(MapUtils.getString(map, "bigPic"));
                }
                switch (article_type) {
                    case "0":
                        if (isBigMode == 1 || isBigMode == 2) {//大图模式：大图 ，小图模式，
                            headType = 9;
                        } else {
                            headType = 1;
                        }
                        break;
                    case "1":
                        if (isBigMode == 1 || isBigMode == 2) {
                            headType = 10;
                        } else {
                            headType = 2;
                        }
                        break;
                    case "2":
                        // In video-player mode, type 2 always uses the small layout 3.
                        if (isVideoPlayer) {
                            headType = 3;
                        } else {
                            if (isBigMode == 1 || isBigMode == 2) {
                                headType = 11;
                            } else {
                                headType = 3;
                            }
                        }
                        break;
                    case "3":
                        if (isBigMode == 1 || isBigMode == 2) {
                            headType = 12;
                        } else {
                            headType = 4;
                        }
                        break;
                    case "4":
                        if (isBigMode == 1 || isBigMode == 2) {
                            headType = 13;
                        } else {
                            headType = 5;
                        }
                        // These keys are the values held in the start-time fields, not fixed
                        // names. A vote or ask start time turns type 4 into 7 whatever the
                        // big-picture mode.
                        String voteStartTime = MapUtils.getString(map, this.voteStartTime);
                        String askStartTime = MapUtils.getString(map, this.askStartTime);
                        if ((voteStartTime!=null&&!"null".equalsIgnoreCase(voteStartTime) && voteStartTime.length() > 0) || (askStartTime!=null&&!"null".equalsIgnoreCase(askStartTime) && askStartTime.length() > 0)) {
                            headType = 7;
                        }
                        break;
                    case "5":
                        if (isBigMode == 1 || isBigMode == 2) {
                            headType = 9;
                        } else {
                            headType = 1;
                        }
                        break;
                    case "6":
                        if (isBigMode == 1 || isBigMode == 2) {
                            headType = 14;
                        } else {
                            headType = 6;
                        }
                        break;
                    case "7":
                        if (isBigMode == 1 || isBigMode == 2) {
                            headType = 15;
                        } else {
                            headType = 7;
                        }
                        break;
                    case "8":
                        headType = 8;
                        break;
                    case "9":
                        headType = 20;
                        break;
                    case "10":
                        headType = 21;
                        break;
                    case "11":
                        headType = 22;
                        break;
                    case "12":
                        headType = 23;
                        break;
                    case "13":
                        headType = 24;
                        break;
                    case "14":
                        headType = 25;
                        break;
                    case "15":
                        headType = 26;
                        break;
                    case "109":
                        headType = 17;
                        break;
                    case "110":
                        headType = 18;
                        break;
                    case "111":
                        headType = 19;
                        break;
                }
                // This check runs after the switch and forces type 7 for any article type whose
                // active start time is present. The literal text "null" counts as absent.
                String activeStartTime = MapUtils.getString(map, this.activeStartTime);
                if (activeStartTime != null&&!"null".equalsIgnoreCase(activeStartTime) && activeStartTime.length() > 0) {
                    headType = 7;
                }
            }
        }

        return headType;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so getHeaderType is never asked about position 0 of an
        // empty list.
        return dataList == null ? 0 : dataList.size();
    }

    class ViewHolderTop extends RecyclerView.ViewHolder {
        NewHeaderView newHeaderView;

        public ViewHolderTop(View itemView) {
            super(itemView);
            // The item view for this holder must be a NewHeaderView, or this cast throws.
            newHeaderView = (NewHeaderView) itemView;
        }
    }

    /**
     * 手动进行顶部滚动轮播
     */
    public void StartHeaderScroll() {
        if(viewHolderTop!=null&&viewHolderTop.newHeaderView!=null){
            // The delay comes from a string resource and must parse as an integer.
            viewHolderTop.newHeaderView.viewPager.setPlayDelay(Integer.parseInt(mContext.getResources().getString(R.string.headrViewIsAutoScrollTime)));
        }


    }

    /**
     * 手动停止顶部滚动轮播
     */
    public void StopHeaderScroll() {
        if(viewHolderTop!=null&&viewHolderTop.newHeaderView!=null){
            viewHolderTop.newHeaderView.viewPager.stopPlay();
        }

    }


    /**
     * 在滚动时候通过当前下表筛选出上一条或下一条视频的下标
     * direction:询问方向  "0":  "pos"=后面的第一条的下标  !0 表示前面第一条的下表
     *
     * @param pos
     */
    public int selectNextOrUpVideoPos(int pos, int direction) {
        // Clamps pos into the list range, for example pos 7 with 5 entries becomes 4. An empty
        // list still ends at get(0), so callers must check size first, as autoPlay does.
        if (pos >= dataList.size()) {
            pos = dataList.size() - 1;
        }
        if (pos < 0) {
            pos = 0;
        }

        //第一次选中当前
        if (!StringUtils.isBlank(dataList.get(pos).get("videoUrl"))) {
            return pos;
        }
        if (direction == 0) {
            //向后遍历
            for (int i = pos; i < dataList.size(); i++) {
                if (!StringUtils.isBlank(dataList.get(i).get("videoUrl"))) {
                    Loger.d("视频列表", "后一条视频下标为：" + i + "===" + "URL：" + dataList.get(i).get("videoUrl"));

                    return i;
                }

            }
        } else {
            //向前遍历
            for (int i = pos; i > 0; i--) {
                if (!StringUtils.isBlank(dataList.get(i).get("videoUrl"))) {
                    Loger.d("视频列表", "前一条视频下标为：" + i + "===" + "URL：" + dataList.get(i).get("videoUrl"));
                    return i;
                }

            }
        }

        return 0;


    }

    /**
     * 调转到指定的毫秒值播放
     */
    public void seekToPos(long seconds) {
        // Seeks only when the row opened from details is still the current play position. The flag
        // is set before seeking so the player can tell this seek from a user one. The long is cast
        // to int.
        if (clickPos != getCurrItemVideoPos()) {
            return;
        }
        if (ali_player != null) {
            isFromDetailsSeek = true;
            ali_player.seekTo((int) seconds);
        }
    }

    /**
     * 当前滚动后的视频item是否播放，未播放，自动问询播放器
     * stateChanged ： 当前滚动方向
     */
    public void listenerPlayState(int stateChanged) {
        switch (stateChanged) {
            case 1:
                //向上滑动
                if (mCurViewHolder != null&&(AliyunVodPlayerView) mCurViewHolder.player_layout.getChildAt(0)!=null&&((AliyunVodPlayerView) mCurViewHolder.player_layout.getChildAt(0)).getPlayerState()==0){
                    mPos = layoutManager.findLastVisibleItemPosition();
                    newsColumnRvListFragment.setLooperFlag(1);

                    Loger.e("视频列表", "向上滑动停止后，没有播放,pos===" + mPos+"===="+(((AliyunVodPlayerView) mCurViewHolder.player_layout.getChildAt(0)).getPlayerState()));
                }
                break;
            case 2:
                //向下滑动
                if (mCurViewHolder != null&&(AliyunVodPlayerView) mCurViewHolder.player_layout.getChildAt(0)!=null&&((AliyunVodPlayerView) mCurViewHolder.player_layout.getChildAt(0)).getPlayerState() == 0) {
                    mPos = layoutManager.findFirstVisibleItemPosition();
                    newsColumnRvListFragment.setLooperFlag(2);
                    Loger.e("视频列表", "向下滑动停止后，没有播放,pos===" + mPos+"===="+(((AliyunVodPlayerView) mCurViewHolder.player_layout.getChildAt(0)).getPlayerState()));
                }
                break;
        }
    }

    /**
     * 设置当前是否已全屏
     */
    public void changeIsFull(boolean isFullVideo) {
        this.isFullVideo = isFullVideo;
    }

    /**
     * 设置当前播放item的动态所在位置
     */
    public void setCurrPlayItemPos(int pos) {
        this.mPos = pos;
    }

    /**
     * 当前是否自动播放视频
     */
    public void changIsAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
    }


    /**
     * 播放指定下标的视频
     */
    public void playThisItem(int pos, int direction) {
        // When auto-play is off, the recursion below never starts.
        if (!isAutoPlay) {
            return;
        }
        int currPos = getCurrItemVideoPos();
        //播放的是当前 改变播放的方向
        if (pos == currPos) {
            if (direction == 2) {
                pos++;
            } else {
                pos--;
            }

            playThisItem(pos, direction);
            return;
            //0静止  1手指上滑 2下滑
        } else {
            // Adapter positions sit one ahead of data indices, so data index 3 is stored as
            // position 4. autoPlay uses the same +1 shift.
            setCurrPlayItemPos(pos + 1);
            View cameraView = mRecyclerview.getLayoutManager().findViewByPosition(mPos);
            if (cameraView != null) {
                RecyclerView.ViewHolder viewHolder;
                viewHolder = mRecyclerview.getChildViewHolder(cameraView);
                if (viewHolder instanceof ViewHolderNomal) {
                    //如果播放 暂停上一个或下一个条目下的视频
                    if (direction == 1) {
                        stopNextVideoView(mPos + 1);
                    } else if (direction == 2) {
                        stopLastVideoView(mPos - 1);
                    }
                    mCurViewHolder = (ViewHolderNomal) viewHolder;
                    mCurViewHolder.controller_stop_play2.performClick();
                    //如果不是播放 遍历前面或后面条目下的视频
                } else {
                    Loger.d("视频列表", "不是视频" + "  playThisItem");

                    // For a non-video row, search for the nearest video row in the scroll
                    // direction and recurse with its data index.
                    if (direction == 2) {
                        mPos = pos - 1;
                        playThisItem(selectNextOrUpVideoPos(pos, 0), direction);
                    } else {
                        playThisItem(selectNextOrUpVideoPos(pos, 1), direction);
                    }

                }
                mCurViewHolder.controller_stop_play2.performClick();
            }
        }
    }

    /**
     * 暂停上一页item的视频
     */
    private void stopLastVideoView(int pos) {
        final View cameraView = mRecyclerview.getLayoutManager().findViewByPosition(pos);

        if (cameraView != null) {
            RecyclerView.ViewHolder viewHolder = mRecyclerview.getChildViewHolder(cameraView);

            if (viewHolder instanceof ViewHolderNomal) {
                BravizoPause();
                Loger.d("视频列表", "停止播放上面的" + pos);
            }
        }
    }

    /**
     * 暂停下一页item的视频
     */
    private void stopNextVideoView(int pos) {
        final View cameraView = mRecyclerview.getLayoutManager().findViewByPosition(pos);
        if (cameraView != null) {
            RecyclerView.ViewHolder viewHolder = mRecyclerview.getChildViewHolder(cameraView);

            if (viewHolder instanceof ViewHolderNomal) {
                BravizoPause();
                Loger.d("视频列表", "停止播放下面的" + (pos));

            }
        }
    }

    /**
     * 获取当前所在的item的下标
     */
    public int getCurrItemVideoPos() {

        return mPos;

    }

    /**
     * 接口回调，播放某条视频
     */
    public void autoPlay(int currItemVideoPos) {
        if (!isAutoPlay) {
            return;
        }
        //自动播放时  找到第一个视频
        if (mRecyclerview == null || dataList.size() <= 0) {
            return;
        }
        int videoPos = selectNextOrUpVideoPos(currItemVideoPos, 0);
        Loger.e("视频列表", "切换到视频列表，自动播放索引第" + videoPos + "条视频，已过滤其他条目");

        // The row view is found at videoPos + 1 because of the one-position header offset.
        View cameraView = mRecyclerview.getLayoutManager().findViewByPosition(videoPos + 1);
        // Does nothing when the target row is not laid out or when the list is not in video-player
        // mode.
        if (cameraView == null || !isVideoPlayer) {
            return;

        }

        if (getItemViewType(videoPos) == 6 || getItemViewType(videoPos) == 3) {
            RecyclerView.ViewHolder viewHolder;
            viewHolder = mRecyclerview.getChildViewHolder(cameraView);
            if (viewHolder != null && viewHolder instanceof ViewHolderNomal) {

                // State 4 resumes the existing player. Otherwise the play button is clicked to
                // start playback, but only if nothing is already playing.
                if (ali_player != null && ali_player.getPlayerState() == 4) {
                    BravizoStart();
                    Loger.d("视频列表", "继续播放=======================");
                } else if (ali_player == null || !ali_player.isPlaying()) {
                    ((ViewHolderNomal) viewHolder).controller_stop_play2.performClick();
                    Loger.d("视频列表", "自动播放开始=======================");
                }
            }
        }
    }


    /**
     * 暂停当前页item的视频
     */
    public void stopCurVideoView() {
        if (mCurViewHolder != null) {
            //释放掉播放器
            mCurViewHolder.videoplayer_title.setVisibility(View.VISIBLE);
            mCurViewHolder.videoplayer_Shareto.setVisibility(View.VISIBLE);
            mCurViewHolder.videoplayer_wechat.setVisibility(View.VISIBLE);
            mCurViewHolder.videoplayer_wechatmoments.setVisibility(View.VISIBLE);

            mCurViewHolder.videoplayer_tag.setVisibility(View.GONE);
            mCurViewHolder.tvVideoItemCopyright.setVisibility(View.GONE);
            mCurViewHolder.videoplayer_source.setVisibility(View.GONE);
            mCurViewHolder.videoplayer_eye.setVisibility(View.GONE);
            resetBraviZo();
        }


    }

    /**
     * 重置播放器
     */
    public void resetBraviZo() {
        // Without a current view holder neither the player nor the row views are reset. After a
        // reset ali_player is null, so pause, start and play become no-ops until a new player is
        // set.
        if (mCurViewHolder != null) {
            if (ali_player != null) {
                ali_player.onDestroy();
                ali_player = null;
            }

            mCurViewHolder.player_layout.setVisibility(View.GONE);
            mCurViewHolder.video_top_layout.setVisibility(View.VISIBLE);
            mCurViewHolder.controller_stop_play2.setVisibility(View.VISIBLE);
            mCurViewHolder.nor_top_shadow2.setVisibility(View.VISIBLE);
            mCurViewHolder.bottom_progress_bar2.setVisibility(View.GONE);
        }
    }

    /**
     * 当前播放器播放
     */
    public void playCurVideoView() {
        if (ali_player != null) {
            ali_player.ShowSurfaceViewAndPlay();
        }
    }

    /**
     * 当前播放器播放状态
     */
    public boolean isCurVideoPlaying() {
        if (ali_player != null) {
            return ali_player.isPlaying();
        } else {
            return false;
        }
    }

    /**
     * 暂停播放器
     */
    public void BravizoPause() {
        if (ali_player == null) {
            return;
        }
        ali_player.HideSurfaceViewAndPause();
    }

    /**
     * 开始播放器
     */
    public void BravizoStart() {
        if (ali_player == null) {
            return;
        }
        ali_player.ShowSurfaceViewAndPlay();
    }

}
