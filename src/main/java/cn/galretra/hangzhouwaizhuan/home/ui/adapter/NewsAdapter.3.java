package cn.galretra.hangzhouwaizhuan.home.ui.adapter;
import android.widget.BaseAdapter;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.common.MapUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;

public class NewsAdapter extends BaseAdapter{
	public ArrayList<NewColumn> newsSubColumnsList;
	public int topArticleNum;
	private String activeStartTime;
	private String voteStartTime;
	private String askStartTime;
	private boolean isShowSubColumn;//是否展示栏目


	private ArrayList<HashMap<String, String>> dataList;

	/** 是否是大图模式 */
	private int isBigMode;

	private int getHeaderType(int position,boolean isShowColumn){
		HashMap<String, String> data = null;
		int ret = 99;


		if(position==0){
			if(dataList!=null && dataList.size()>0)data=dataList.get(position);
			// The sub-column header takes position 0 only without top articles, and position 1
			// otherwise.
			if(newsSubColumnsList !=null && newsSubColumnsList.size()>0 && topArticleNum==0&&isShowColumn && position==0){
				ret = 16;
				isShowSubColumn = true;
			}

		}else{
			if(topArticleNum==0){
				if(dataList!=null && dataList.size()>0 )data=dataList.get(position);
				if(newsSubColumnsList !=null && newsSubColumnsList.size()>0  && isShowColumn && position==0){
					ret = 16;
					isShowSubColumn = true;
				}

			}else{
				if(dataList.size()<position){
					data=null;
				}else if(dataList.size()==position){
					if((dataList.size()>=position-1)){
						data=dataList.get(position-1);
					}else{
						data=dataList.get(position);
					}
				}else{
					data=dataList.get(position);
				}
				if(newsSubColumnsList !=null && newsSubColumnsList.size()>0 && position==1 && isShowColumn){
					ret = 16;
					isShowSubColumn = true;
				}
			}

		}

		if(ret!=16 && data!=null){
			String articleType = MapUtils.getString(data, "articleType");
			//bigPic不为空 则按照服务器的值为准
			if(!StringUtils.isBlank(MapUtils.getString(data,"bigPic"))) isBigMode= Integer.parseInt(MapUtils.getString(data,"bigPic"));
			// A missing articleType makes this switch throw NullPointerException. Unmatched types
			// keep 99.
			switch (articleType) {
				case "0":
					// Big modes 1 and 2 pick the big-picture variant, so type "0" gives 9 instead
					// of 1.
					if(isBigMode == 1 || isBigMode == 2){
						ret = 9;
					}else{
						ret = 1;
					}

					break;
				case "1":
					if(isBigMode == 1 || isBigMode == 2){
						ret = 10;
					}else{
						ret = 2;
					}
					break;
				case "111":
					ret = 19;
					break;
				case "110":
					ret = 18;
					break;
				case "2":
					if(isBigMode == 1 || isBigMode == 2){
						ret = 11;
					}else{
						ret = 3;
					}
					break;
				case "3":
					if(isBigMode == 1 || isBigMode == 2){
						ret = 12;
					}else{
						ret = 4;
					}

					break;
				case "5":
					if(isBigMode == 1 || isBigMode == 2){
						ret = 9;
					}else{
						ret = 1;
					}
					break;
				case "6":
					if(isBigMode == 1 || isBigMode == 2){
						ret = 14;
					}else {
						ret = 6;
					}

					break;
				case "4":
					if(isBigMode == 1 || isBigMode == 2){
						ret = 13;
					}else{
						ret = 5;
					}
					//是否有投票、问卷等广告位
					String voteTime = MapUtils.getString(data,voteStartTime);
					String askTime = MapUtils.getString(data,askStartTime);

					if((voteTime!=null && !"null".equalsIgnoreCase(voteTime) && voteTime.length()>0)
							||(askTime!=null && !"null".equalsIgnoreCase(askTime) && askTime.length()>0)){
						ret = 7;
					}
					break;
				case "7":
					if(isBigMode == 1 || isBigMode == 2){
						ret =15;
					}else{
						ret =7;
					}

					break;
				case "8":
					ret = 8;
					break;
				case "9":
					ret = 20;
					break;
				case "10":
					ret = 21;
					break;
				case "11":
					ret = 22;
					break;
				case "12":
					ret = 23;
					break;
				case "13":
					ret = 24;
					break;
				case "14":
					ret = 25;
					break;
				case "15":
					ret = 26;
					break;
			}

			// 有活动、投票或问卷时间时按广告位类型展示
			String activeTime = MapUtils.getString(data,activeStartTime);
			String voteTime = MapUtils.getString(data,voteStartTime);
			String askTime = MapUtils.getString(data,askStartTime);

			// Any real activity, vote or ask time forces type 7 whatever articleType gave, so this
			// runs after the switch. A literal "null" string counts as absent.
			if((activeTime!=null && !"null".equalsIgnoreCase(activeTime) && activeTime.length()>0)
					||(voteTime!=null && !"null".equalsIgnoreCase(voteTime) && voteTime.length()>0)
					||(askTime!=null && !"null".equalsIgnoreCase(askTime) && askTime.length()>0)){
				ret = 7;
			}
		}

		return ret;
	}

	@Override
	public Object getItem(int position) {
		if(newsSubColumnsList!=null&&newsSubColumnsList.size()>=0){
			if (topArticleNum == 0 && position==0) {
				return null;
			}
			// With top articles, a position maps to a list index shifted by topArticleNum-2. For
			// example, topArticleNum 2 and position 3 read index 3.
			return dataList.get(topArticleNum==0?position:position + topArticleNum-2);
		}else {
			return dataList.get(topArticleNum==0?position:position + topArticleNum-1);
		}
	}

}
