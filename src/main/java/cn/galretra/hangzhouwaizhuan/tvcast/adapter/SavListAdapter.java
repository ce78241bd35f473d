/*
 * Lists one day's programme schedule, works out which programme is airing now when the list is for
 * today, and lets a row's state label be tapped to play that programme. checkTimeScope finds the
 * airing index from start times, setItemLivingData highlights it, and autoCheckItem asks the
 * fragment for a timer at the next start. getView then derives each row's colours and label from
 * itemStatePos, currIndex_living, currIndex_select, timeInNow and isToday. The fragment's
 * isSendHandlerMsg flag is shared state that setData flips on the first load.
 */
package cn.galretra.hangzhouwaizhuan.tvcast.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.tvcast.bean.TvcastProgrammeBean;
import cn.galretra.hangzhouwaizhuan.tvcast.ui.TvcastSavListFragment;
import cn.galretra.hangzhouwaizhuan.util.DateUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;

import com.galvovex.newaircloudCommon.util.Loger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SavListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Colour for highlighted rows; all other rows use fixed grey shades.
     */
    private int dialogColor=0;

    private List<TvcastProgrammeBean.SvaListBean> dataList;
    private OnItemClick onItemClick;

    /**
     * Position to highlighted flag; every writer calls initMap to set all current positions false
     * and then marks at most one position true.
     */
    private HashMap<Integer,Boolean> itemStatePos=new HashMap<Integer, Boolean>();
    /**
     * True when checkTimeScope found a programme airing now; only set that way for today's list.
     */
    private boolean timeInNow;
    /**
     * currIndex_living is the airing row or -1; currIndex_select is the row last chosen,
     * automatically or by clearPlayStateAndInsertPlayIndex, and on today's list rows after it are
     * greyed.
     */
    private int currIndex_living=-1,currIndex_select=-1;
    private boolean isToday=false;
    /**
     * While true, checkTimeScope moves the highlight to the airing row; choosing any other row
     * sets it false.
     */
    private boolean isLiving=true;
    /**
     * Last row whose label was tapped; another tap on that same row is ignored until setData
     * resets this to -1.
     */
    private int last_click_position=-1;
    private TvcastSavListFragment fragment;
    public SavListAdapter(Context context, TvcastSavListFragment fragment, List<TvcastProgrammeBean.SvaListBean> dataList,int dialogColor,boolean isToday){
        this.context=context;
        this.dataList=dataList;
        this.dialogColor=dialogColor;
        this.isToday=isToday;
        this.fragment=fragment;
        initMap();
        // Runs the airing check at construction, so for a non-empty today list the fragment's
        // addTimerMsg is already called from inside the constructor.
        checkTimeScope();
    }

    public void setData(List<TvcastProgrammeBean.SvaListBean> dataList){
        // Clears and refills the adapter's own list instead of replacing it, so the list given to
        // the constructor is changed too.
        clearData();
        setLast_click_position(-1);
        this.dataList.addAll(dataList);
        // Dropping the previous selection lets checkTimeScope choose again; if nothing is airing
        // it stays -1.
        this.currIndex_select=-1;

        // Only a load made while the fragment's flag is clear flips the flag and rebuilds the map;
        // later loads rely on setItemLivingData to reset the map when the adapter is in living
        // mode.
        if(!fragment.isSendHandlerMsg){
            fragment.setIsSendHandlerMsg(!fragment.isSendHandlerMsg);
            if(isToday){    //今天
                initMap();
            }
            checkTimeScope();
        }else{
            checkTimeScope();
        }

        notifyDataSetChanged();
    }
    public void clearData(){
        if(dataList!=null){
            dataList.clear();
        }
    }
    private void initMap(){
        for (int i=0;i<dataList.size();i++){
            itemStatePos.put(i,false);
        }
    }
    /**
     * Does nothing for an empty list, since the fallback reads the last item.
     * currIndex_select must be -1 on entry for the fallback to run.
     */
    private void checkTimeScope(){
        // Other days' lists get no airing row and no timer.
        if(!isToday||dataList.isEmpty())return;
        for (int i=0;i<dataList.size();i++){
            // Each programme's window runs from its start to the next programme's start, compared
            // as integers; if a start formats as 09:30 it becomes 930, and with the next start at
            // 11:00 a current time of 10:15 (1015) falls inside.
            String timeFrom=this.replaceStr(DateUtils.getFormatTime2(dataList.get(i).getStartTime()));
            // For the last programme the upper bound is the current minute, which the strict
            // less-than in isTimeInNow excludes, so the last programme is left to the fallback
            // below.
            String timeTo=new SimpleDateFormat("HHmm").format(new Date());
            if(i+1<=dataList.size()-1){
                timeTo=this.replaceStr(DateUtils.getFormatTime2(dataList.get(i+1).getStartTime()));
            }
            // Integer.valueOf throws NumberFormatException if the formatted time still holds
            // anything but digits once colons are removed.
            boolean b=isTimeInNow(Integer.valueOf(timeFrom),Integer.valueOf(timeTo));
            if(b){
                Loger.e("tvcast","在范围内:"+ b +"----高亮index:"+i);
              timeInNow=true;
              currIndex_select=i;

              break;
            }
        }
        if(currIndex_select==-1){  //不在范围内
            // With starts 08:00, 09:30 and 11:00, at 12:00 no window matches and 1100 <= 1200
            // selects the last row; at 07:00 1100 > 700, so nothing is airing.
            Integer timeFrom=Integer.valueOf(this.replaceStr(DateUtils.getFormatTime2(dataList.get(dataList.size()-1).getStartTime())));
            Integer timeTo=Integer.valueOf(new SimpleDateFormat("HHmm").format(new Date()));
            if(timeFrom.intValue()<=timeTo.intValue()){
                //最后一个节目已开始
                timeInNow=true;
                currIndex_select=dataList.size()-1;
            }else{
                timeInNow=false;
            }
        }

        // Passes -1 when nothing is airing, which highlights no row but still lets autoCheckItem
        // schedule the first programme's start.
        if(isLiving){
            setIsLiving(true);
            setItemLivingData(currIndex_select);
        }
    }

    public void setIsLiving(boolean isLiving){
        this.isLiving=isLiving;

    }
    public boolean geIsLiving(){
        return isLiving;
    }
    /**
     * Half-open range on HHmm integers: from 930 to 1100 includes 930 and 1059 but not 1100.
     */
    public boolean isTimeInNow(int timeFrom, int timeTo) {
        int timeNow = Integer.parseInt(new SimpleDateFormat("HHmm").format(new Date()));
        return timeNow>=timeFrom&&timeNow<timeTo;
    }
    /**
     * Removes colons so a formatted time can be parsed as an integer.
     */
    public String replaceStr(String str){
        str=str.replace(":","");
        return str;
    }
    /**
     * Makes position the airing and selected row, highlights it only in living mode with a valid
     * index, then schedules the next start and redraws.
     */
    public void setItemLivingData(int position){
        if(isLiving&&position>=0){
            initMap();
            itemStatePos.put(position,true);
        }
        this.currIndex_living=position;
        this.currIndex_select=position;
        autoCheckItem();
        notifyDataSetChanged();
    }

    /**
     * Requests a timer at the start of the programme after currIndex_living, or none when the last
     * programme is already airing; with three programmes and index 1 airing, item 2's start is
     * passed.
     */
    public void autoCheckItem() {
        if((currIndex_living+1>=dataList.size())&&timeInNow){
            //正在直播最后一个节目,没有下一个节目需要定时
            return;
        }

        if(dataList.size()==1&&!timeInNow){
            //只有一个节目且尚未开始
            fragment.addTimerMsg(DateUtils.getFormatTime2(dataList.get(0).getStartTime()));
        }else {
            // With currIndex_living at -1 this passes item 0's start, the first programme of the
            // day.
            fragment.addTimerMsg(DateUtils.getFormatTime2(dataList.get(currIndex_living+1).getStartTime()));
        }
    }

    public void setTimeInNow(boolean timeInNow) {
        this.timeInNow = timeInNow;
    }

    public void setCurrIndex_living(int currIndex_living) {
        this.currIndex_living = currIndex_living;
    }
    public int getCurrIndex_living(){
        return currIndex_living;
    }

    public void setLast_click_position(int last_click_position) {
        this.last_click_position = last_click_position;
    }
    /**
     * Highlights position only when player is true; choosing the airing row on today's list
     * resumes living mode, while player false leaves living mode so checkTimeScope no longer moves
     * the highlight.
     */
    public void clearPlayStateAndInsertPlayIndex(int position,boolean player){
        initMap();
        this.currIndex_select=position;
        if(player){
            itemStatePos.put(position,true);
            if(isToday&&position==currIndex_living){
                setIsLiving(true);
            }
        }else{
            setIsLiving(false);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick=onItemClick;
    }
    public interface OnItemClick{
        void onItemClick(int position,boolean isLiving,TvcastProgrammeBean.SvaListBean svaListBean);
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return dataList==null?0:dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across setData.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Reuses a recycled row's holder to skip repeated findViewById lookups.
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.sav_item_layout,parent,false);
             holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }

        final TvcastProgrammeBean.SvaListBean bean = dataList.get(position);
        holder.time.setText(DateUtils.getFormatTime2(bean.getStartTime()));
        holder.title_name.setText(bean.getTitle());

        // get returns null for a missing key and unboxing null would throw; the size check relies
        // on initMap having filled keys from 0 upward.
        if(position<itemStatePos.size()&&itemStatePos.get(position)){
            holder.time.setTextColor(dialogColor);
            holder.title_name.setTextColor(dialogColor);

            holder.player_state.setTextColor(dialogColor);
            holder.player_state.setVisibility(View.VISIBLE);
        }else{
            holder.time.setTextColor(Color.parseColor("#333333"));
            holder.title_name.setTextColor(Color.parseColor("#333333"));

            holder.player_state.setTextColor(Color.parseColor("#333333"));

        }

        // The on-air label wins over every other state for the airing row.
        if(position==currIndex_living&&timeInNow){
            holder.player_state.setText("正在直播");
            holder.player_state.setVisibility(View.VISIBLE);
        }else {

            // Earlier rows today, and every row on other days, show the replay label only when
            // their type has a matching non-blank address.
            if((position<currIndex_living&&timeInNow)||!isToday){

                if(bean.getType()==2&&!StringUtils.isBlank(bean.getPublishUrl())){ //视频回看
                    holder.player_state.setText("回看");
                    holder.player_state.setVisibility(View.VISIBLE);
                }else if(bean.getType()==1&&!StringUtils.isBlank(bean.getSvaAddress())){ //直播回看
                    holder.player_state.setText("回看");
                    holder.player_state.setVisibility(View.VISIBLE);
                }else{
                    holder.player_state.setVisibility(View.GONE);
                }

            }else if((position>currIndex_select&&isToday)||(!timeInNow&&isToday)){
                // Rows after the selection, or every non-airing row when nothing is airing today,
                // lose their label and turn grey, overriding any highlight colour set above.
                holder.player_state.setVisibility(View.GONE);

                holder.time.setTextColor(Color.parseColor("#A6A6A6"));
                holder.title_name.setTextColor(Color.parseColor("#A6A6A6"));
            }
        }

        // A new listener is set on every bind so it captures this row's position and bean; only
        // the state label is clickable.
        holder.player_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            if(onItemClick!=null&&last_click_position!=position){
                if(ViewUtil.isFastDoubleClick()){
                    return;
                }
                last_click_position=position;
                // Set before the callback so the listener already sees the new mode through
                // geIsLiving.
                isLiving=(position==currIndex_living);
                onItemClick.onItemClick(position,position==currIndex_living,bean);
            }
            }
        });

        return convertView;
    }

    static class ViewHolder{
        TypefaceTextView time;
        TypefaceTextView title_name;
        TypefaceTextView player_state;

        ViewHolder(View convertView){
            time=(TypefaceTextView)convertView.findViewById(R.id.time);
            title_name=(TypefaceTextView)convertView.findViewById(R.id.title_name);
            player_state=(TypefaceTextView)convertView.findViewById(R.id.player_state);
        }
    }


}
