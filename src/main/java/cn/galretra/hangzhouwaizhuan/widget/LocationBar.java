/*
 * Inflates a location-bar layout into itself, gives the inner bar fixed margins, and shows or
 * hides a home section. The root takes AbsListView layout params so it can serve as a list header.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.Scroller;

import cn.galretra.hangzhouwaizhuan.R;

public class LocationBar extends LinearLayout {
	private Scroller mScroller ;
	private int screenWidth;
	private LinearLayout mLinearLay;
	private int distance;
	private LinearLayout mHomeLay;
	public LocationBar(Context context) {
		super(context);
		initView();
	}
	
	public LocationBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public void initView(){
        mScroller = new Scroller(getContext(), new DecelerateInterpolator());
        DisplayMetrics outMetrics = new DisplayMetrics();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        View inflate = inflate(getContext(), R.layout.view_header_locationbar, this);
        mLinearLay = (LinearLayout) inflate.findViewById(R.id.location_bar_lay);
        mHomeLay = (LinearLayout) inflate.findViewById(R.id.location_bar_home_lay);
        inflate.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        distance = mLinearLay.getMeasuredWidth();
        try {
			
			// The margins are raw pixel values; a failed cast is printed and ignored.
			LayoutParams linearParams =(LayoutParams) mLinearLay.getLayoutParams(); //取控件mLinearLay当前的布局参数
			linearParams.setMargins(16, 11, 16, 11);
			mLinearLay.setLayoutParams(linearParams);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * GONE also removes the space the home section takes up.
	 */
	public void isShow(boolean isShow){
		if(isShow){
			mHomeLay.setVisibility(View.VISIBLE);
		}else{
			mHomeLay.setVisibility(View.GONE);
		}
	}
	
}
