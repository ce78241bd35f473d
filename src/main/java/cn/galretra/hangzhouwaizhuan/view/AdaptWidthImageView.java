/*
 * ImageView whose measured height follows its width and the aspect ratio of the last bitmap or
 * resource set on it. If no ratio has been recorded, it falls back to 1.5.
 */
package cn.galretra.hangzhouwaizhuan.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

public class AdaptWidthImageView extends ImageView {

	// 宽高比例
	private float ratio;

	Context mContext;

	@Override
	public void setImageBitmap(Bitmap bm) {
		// A null bitmap leaves the previous ratio in place. For example, a 600x400 bitmap gives a
		// ratio of 1.5.
		if (bm != null) {
			int height = bm.getHeight();
			int width = bm.getWidth();
			ratio = (float) width / (float) height;
		}

		super.setImageBitmap(bm);
	}

	@Override
	public void setImageResource(int resId) {
		BitmapFactory.Options option = new BitmapFactory.Options();
		// inJustDecodeBounds reads only the image size, without allocating a bitmap, and that size
		// is enough to compute the ratio.
		option.inJustDecodeBounds = true;
		// Relies on mContext, which both constructors set.
		BitmapFactory.decodeResource(mContext.getResources(), resId, option);
		int h = option.outHeight;
		int w = option.outWidth;
		ratio = w / (float) h;

		super.setImageResource(resId);
	}

	public AdaptWidthImageView(Context context) {
		super(context);
		this.mContext = context;
	}

	public AdaptWidthImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		String widthSpec = MeasureSpec.toString(widthMeasureSpec);
		String heightSpec = MeasureSpec.toString(heightMeasureSpec);

		WindowManager wregm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		Display display = wregm.getDefaultDisplay();
		int screenHeight = display.getHeight(); // deprecated
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// 0 means no image size was recorded yet. 1.5 is then stored, so a width of 900 gives a
		// height of 600.
		if (ratio == 0) {
			ratio = 1.5f;
		}
		// The height measure spec is not used; the height comes only from width and ratio, and the
		// int cast truncates.
		int height = (int) (width / ratio);

		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		String heightModeStr = MeasureSpec.toString(heightMode);
		String widthModeStr = MeasureSpec.toString(MeasureSpec.getMode(widthMeasureSpec));
		String heighStr = MeasureSpec.toString(height);
		setMeasuredDimension(width, height);
	}
}
