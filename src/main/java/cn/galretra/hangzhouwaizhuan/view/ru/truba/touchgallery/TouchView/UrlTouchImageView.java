/*
 * Shows a zoomable image that is loaded from a URL, inside a RelativeLayout wrapper. The
 * constructors call init, which places a TouchImageView that fills the layout. setUrl hands the
 * URL to Glide, which fills that view. The inner ImageLoadTask is a hand-rolled alternative: it
 * downloads on a background thread, reports progress, and decodes a Bitmap. On the UI thread it
 * then shows either the result or a placeholder drawable.
 */
package cn.galretra.hangzhouwaizhuan.view.ru.truba.touchgallery.TouchView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.galretra.hangzhouwaizhuan.R;

import com.bumptech.glide.Glide;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class UrlTouchImageView extends RelativeLayout {
	protected TouchImageView mImageView;
	protected Context mContext;

	public UrlTouchImageView(Context context) {
		super(context);
		// mContext must be assigned before init runs, because init builds the child view from it.
		mContext = context;
		init();
	}

	public UrlTouchImageView(Context context, AttributeSet attr) {
		super(context, attr);
		mContext = context;
		init();
	}

	public TouchImageView getImageView() {
		return mImageView;
	}

	protected void init() {

		// The child fills the layout in both directions and is centered vertically. getImageView
		// and setScaleType operate on this single instance.
		mImageView = new TouchImageView(mContext);
		RelativeLayout.LayoutParams mImgViewParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		mImgViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
		mImageView.setLayoutParams(mImgViewParams);
		addView(mImageView);


		LayoutParams progParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		progParams.addRule(RelativeLayout.CENTER_VERTICAL);
		progParams.setMargins(30,0,30,0);


	}

	public void setUrl(String url) {
		// Glide loads asynchronously and binds the request to mImageView, so this returns before
		// the image is shown.
		Glide.with(mContext).load(url).into(mImageView);
	}

	public void setScaleType(ImageView.ScaleType type) {
		mImageView.setScaleType(type);
	}

	/**
	 * Inner (non-static) class, so onPostExecute can reach mImageView and getResources of the
	 * enclosing view. Only urls[0] is read.
	 */
	public class ImageLoadTask extends AsyncTask<String, Integer, Bitmap> {
		@Override
		protected Bitmap doInBackground(String... urls) {
			URL url;
			Bitmap bmp = null;
			try {
				url = new URL(urls[0]);
				URLConnection connection = url.openConnection();
				connection.connect();
				InputStream is = connection.getInputStream();
				InputStreamWrapper isw = null;
				try {
					// getContentLength returns -1 when the server sends no length. The wrapper
					// receives that value as the total for its progress reports.
					int lenghtOfFile = connection.getContentLength();
					isw = new InputStreamWrapper(is, 8192,
							lenghtOfFile);
					isw.setProgressListener(new InputStreamWrapper.InputStreamProgressListener() {
						@Override
						public void onProgress(float progressValue, long bytesLoaded,
								long bytesTotal) {
							// Scales the 0..1 fraction to a whole percentage; for example, 0.425
							// becomes 42 after the int cast truncates.
							publishProgress((int) (progressValue * 100));
						}
					});
					bmp = BitmapFactory.decodeStream(isw);
				} finally {
					// Nested finally blocks ensure the wrapper close, the raw stream close and the
					// HTTP disconnect each run, even if an earlier one throws.
					try {
						if (isw != null) {
							isw.close();
						}
					} finally {
						try {
							is.close();
						} finally {
							if (connection instanceof HttpURLConnection) {
								((HttpURLConnection) connection).disconnect();
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return bmp;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			// The placeholder is centered unscaled. A real image uses MATRIX so the touch view can
			// apply its own zoom and pan transform.
			if(result == null) {
				mImageView.setScaleType(ImageView.ScaleType.CENTER);
				Bitmap mapResult = BitmapFactory.decodeResource(getResources(), R.drawable.new_list_nomal_item_image_square);
				mImageView.setImageBitmap(mapResult);
			}else {
				mImageView.setScaleType(ImageView.ScaleType.MATRIX);
				mImageView.setImageBitmap(result);
			}
			mImageView.setVisibility(View.VISIBLE);
		}
	}

}
