/*
 * A title bar view that inflates its own layout and reads a title, title colour, background colour
 * and back-button visibility from XML attributes. By default the back button finishes the hosting
 * Activity. Setters let callers change the title and background afterwards, show a text or image
 * button on the right, and replace click listeners. The child view fields are assigned only in
 * init, so every setter depends on the inflated layout containing those ids.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;

public class GlobalTitleLayout extends RelativeLayout {

    private ImageView backButton;
    private TypefaceTextView titleText;
    private TypefaceTextView rightButton;

    private ImageView rightImageButton;

    private RelativeLayout relativeLayout;

    /**
     * Both colours stay black unless a title attribute causes the XML colours to be read.
     */
    private int mBorderColor = Color.BLACK;
    private int mBorderColor2 = Color.BLACK;

    public GlobalTitleLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(final Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Because the layout is attached to this view, inflate returns this view, and the lookups
        // below search its new children.
        View view = inflater.inflate(R.layout.multip_global_title, this, true);
        String title = null;
        boolean isBackButtonVisible = true;
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.GlobalTitleLayout);
        if (t != null) {
            // 索引: 0 背景色, 1 返回键可见, 2 标题, 3 标题颜色
            title = t.getString(2);
            // The other attributes are read only when a non-empty title is given; without a title
            // the back button stays visible and both colours stay black.
            if (!TextUtils.isEmpty(title)) {
                // Once a title is set, a missing visibility attribute defaults to false, which
                // hides the back button, unlike the default of true used when there is no title.
                isBackButtonVisible = t.getBoolean(1, false);

                mBorderColor = t.getColor(0, Color.BLACK);

                mBorderColor2 = t.getColor(3, Color.BLACK);
            }
        }
        if (view != null) {
            backButton = (ImageView) view.findViewById(R.id.global_title_back);
            titleText = (TypefaceTextView) view.findViewById(R.id.global_title_text);
            rightButton = (TypefaceTextView) view.findViewById(R.id.global_title_button);

            rightImageButton = (ImageView) view.findViewById(R.id.global_title_image_button);

            relativeLayout = (RelativeLayout) view.findViewById(R.id.global_title_bg);
            // An empty title string still reaches setTitle, coloured with the default black.
            if (title != null) {
                setTitle(title, mBorderColor2);
            }

            // The background is always applied, so a layout without attributes gets a black bar.
            setBgBroundColor(mBorderColor);

            setBackButtonVisibility(isBackButtonVisible);
            // The default back action finishes the host only when the context is an Activity;
            // setOnBackButtonClickListener replaces it.
            backButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            });
        }
        if (t != null) {
            // The attribute array is recycled only after all values have been read and applied.
            t.recycle();
        }

    }

    /**
     * Colours the inner background view from the layout, not this view itself.
     */
    public void setBgBroundColor(int mBorderColor) {
        relativeLayout.setBackgroundColor(mBorderColor);
    }


    public void setTitle(CharSequence title, int mBorderColor2) {
        if (title != null) {
        	titleText.setText(title);
        	titleText.setTextColor(mBorderColor2);
        }
    }

    /**
     * Nothing changes unless both the text and the listener are non-null; only then does the text
     * button become visible.
     */
    public void setRightButton(CharSequence text, int color, OnClickListener clickListener) {
        if (clickListener != null) {
            if (text != null) {
            	rightButton.setVisibility(View.VISIBLE);
                rightButton.setText(text);
                rightButton.setTextColor(color);
                rightButton.setOnClickListener(clickListener);
            }
        }
    }

    public void setRightButton(CharSequence text, OnClickListener clickListener) {
        if (clickListener != null) {
            if (text != null) {
            	rightButton.setVisibility(View.VISIBLE);
                rightButton.setText(text);
                rightButton.setOnClickListener(clickListener);
            }
        }
    }

    /**
     * Makes the back button visible even if the attributes hid it.
     */
    public void setLeftImageButton(int resource) {
        backButton.setVisibility(View.VISIBLE);
        backButton.setImageResource(resource);
    }

    public void setRightButton(CharSequence text) {
        if (text != null) {
        	rightButton.setVisibility(View.VISIBLE);
        	rightButton.setText(text);
        }
    }

    /**
     * The resource is set as the background, not the image source, so it stretches to the button's
     * size.
     */
    public void setRightButton(int resource) {
        rightImageButton.setVisibility(View.VISIBLE);
        rightImageButton.setBackgroundResource(resource);
    }

    public void setRightButton(int resource,OnClickListener listener) {
        rightImageButton.setVisibility(View.VISIBLE);
        rightImageButton.setBackgroundResource(resource);
        if (listener!=null) {
            rightImageButton.setOnClickListener(listener);
        }
    }

    /**
     * A null listener is ignored, and the button's visibility is left as it was.
     */
    public void setRightButtonOnClickListener(OnClickListener clickListener) {
        if (clickListener != null) {
        	rightButton.setOnClickListener(clickListener);
        }
    }

    public void setOnBackButtonClickListener(OnClickListener clickListener) {
        if (clickListener != null) {
        	backButton.setOnClickListener(clickListener);
        }
    }

    public void setBackButtonVisibility(boolean visible) {
        if (visible) {
        	backButton.setVisibility(View.VISIBLE);
        } else {
        	// GONE removes the button from the layout as well as hiding it.
        	backButton.setVisibility(View.GONE);
        }
    }
}
