/*
 * Reports itself as focused at all times, so TextView's marquee scrolling, which needs focus or
 * selection, keeps running without real input focus.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.content.Context;
import android.util.AttributeSet;

public class MarQueeTextView extends TypefaceTextView{

	public MarQueeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MarQueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MarQueeTextView(Context context) {
		super(context);
	}

	/**
	 * 是否需要跑马灯效果
	 * 只有在调用这个函数是为true，才能实现跑马灯滚动
	 */
	@Override
	public boolean isFocused() {
		return true;
	}

}
