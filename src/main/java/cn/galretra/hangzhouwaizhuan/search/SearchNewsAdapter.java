/*
 * Feeds search results into a ListView with one row per result map. Each title is drawn with the
 * current keyword in red, next to a small type label on a coloured badge. The owner passes a list
 * to the constructor and later calls setData with a list and the keyword; getView reads the
 * "title", "publishTime" and "articleType" entries of each map. Rows are recycled through a
 * ViewHolder kept in the row's tag, and the badge colour follows the shared ThemeData object.
 */
package cn.galretra.hangzhouwaizhuan.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.common.MapUtils;
import cn.galretra.hangzhouwaizhuan.util.ColorUtil;
import cn.galretra.hangzhouwaizhuan.util.DateUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchNewsAdapter extends BaseAdapter {

	/**
	 * Holds the list reference the caller passes in, without copying it, so changes the caller
	 * makes to that list appear on the next notifyDataSetChanged.
	 */
	public ArrayList<HashMap<String, String>> mSearchData = new ArrayList<HashMap<String, String>>();
	private String mKeyWordsStr;
	private Context context;
	/**
	 * The application context cast to ThemeData; getView reads its theme fields for every row and
	 * may write themeColor.
	 */
	private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

	public SearchNewsAdapter(Context ctx,
			ArrayList<HashMap<String, String>> mSearchData) {
		this.context = ctx;
		this.mSearchData = mSearchData;
		mKeyWordsStr = "";
	}

	/**
	 * Replaces the list and the keyword together and asks the ListView to redraw, so the highlight
	 * uses the keyword that came with these rows.
	 */
	public void setData(ArrayList<HashMap<String, String>> leftData,
			String mKeyWordsStr) {
		this.mSearchData = leftData;
		this.mKeyWordsStr = mKeyWordsStr;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mSearchData.size();
	}

	@Override
	public Object getItem(int position) {
		return mSearchData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A recycled row is reused only if its tag holds a holder; otherwise a new row is inflated
		// and its holder is stored in the tag for later reuse.
		if (convertView != null && convertView.getTag() != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.search_listview_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		HashMap<String, String> data = mSearchData.get(position);

		String title = MapUtils.getString(data, "title");
		String publishDate = MapUtils.getString(data, "publishTime");
		String timePaper = DateUtils.transRelativeTime(publishDate);

		String samTitle;
		if (mKeyWordsStr != null) {
			// 关键字按字面匹配，高亮显示
			samTitle = title.replaceAll(Pattern.quote(mKeyWordsStr), Matcher.quoteReplacement("<font color='#FF0000'>"
					+ mKeyWordsStr + "</font>"));
		} else {
			samTitle = title;
		}
		// The marked-up title goes through Html.fromHtml so the font tag shows as colour, not as
		// text; for keyword 新闻 the title 新闻速递 becomes <font color='#FF0000'>新闻</font>速递.
		holder.newsItemTitle.setText(Html.fromHtml(samTitle));
		holder.time.setText(timePaper);

		// Only these articleType values get a label; any other value clears the label text.
		int articleType = MapUtils.getInteger(data, "articleType");
		if (articleType == 0) {
			holder.tvArticleType.setText("图文");
		} else if (articleType == 1) {
			holder.tvArticleType.setText("图集");
		} else if (articleType == 2) {
			holder.tvArticleType.setText("视频");
		} else if (articleType == 3) {
			holder.tvArticleType.setText("专题");
		} else if (articleType == 4) {
			holder.tvArticleType.setText("链接");
		} else if (articleType == 6) {
			holder.tvArticleType.setText("直播");
		} else if (articleType == 99) {
			holder.tvArticleType.setText("数字报");
		} else {
			holder.tvArticleType.setText("");
		}

		//文字背景框的颜色
		if (themeData.themeGray == 1) {
			// The badge background has to be a GradientDrawable or this cast throws; the stroke
			// and the fill get the same colour.
			GradientDrawable myGrad = (GradientDrawable) holder.tvArticleType.getBackground();
			myGrad.setStroke(1, context.getResources().getColor(R.color.one_key_grey));
			myGrad.setColor(context.getResources().getColor(R.color.one_key_grey));
		} else {
			GradientDrawable myGrad = (GradientDrawable) holder.tvArticleType.getBackground();
			// A blank themeColor is filled from the theme_color resource and written back into the
			// shared ThemeData, so later rows and other screens read the stored value.
			if(themeData!=null && StringUtils.isBlank(themeData.themeColor)){
	            themeData.themeColor = ColorUtil.int2Hex(context.getResources()
	                    .getColor(R.color.theme_color));
	        }
	        myGrad.setStroke(1, Color.parseColor(themeData.themeColor));
	        myGrad.setColor(Color.parseColor(themeData.themeColor));
		}
		return convertView;
	}

	// Layout控件的实例加入到Viewholder
	static class ViewHolder {
		TextView newsItemTitle;
		TextView time;
		TextView tvArticleType;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
