package cn.galretra.hangzhouwaizhuan.digital.epaper.ui.view;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.digital.epaper.bean.EPaperLayoutResponse;
import cn.galretra.hangzhouwaizhuan.digital.epaper.bean.EPaperPerResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One page of the paper: shows the page picture (fitted into the view, centred) and knows where
 * each article sits on it. An article's area comes from its mapping: a list of numbers read as
 * x,y points in the page picture's own pixels (the units of the layout's width and height); two
 * points are the opposite corners of a rectangle, three or more the corners of a polygon. A tap on
 * an area highlights it and sends the handler message 2000 with the article id as text.
 */
public class MapAreaView extends ImageView {

    /**
     * Message sent to the handler for a tapped article; obj is the article id as a String.
     */
    public static final int MSG_AREA_CLICK = 2000;

    private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?");

    /**
     * The pager this page is shown in.
     */
    public ViewPager viewPager;
    /**
     * Width / height of the page picture.
     */
    public float pageRate = 0;
    /**
     * Areas drawn highlighted: the last tapped one. Callers clear it when leaving the page.
     */
    public List<MapArea> mFocus = new ArrayList<>();

    private List<MapArea> mAreas = new ArrayList<>();
    private float mPicWidth = 0;
    private float mPicHeight = 0;
    private Handler mHandler;
    private Rect mScrollBounds = new Rect();
    private Paint mFocusPaint;

    /**
     * @param activity the screen showing the page
     * @param readApp  the application; the page reads nothing from it
     */
    public MapAreaView(Activity activity, ReaderApplication readApp) {
        super(activity);
        setScaleType(ScaleType.FIT_CENTER);
        mFocusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFocusPaint.setStyle(Paint.Style.FILL);
        mFocusPaint.setColor(Color.argb(0x40, 0x00, 0x7a, 0xff));
    }

    /**
     * Takes the pager's size as the room the page has, until this view is laid out itself.
     *
     * @return the bounds, in this view's coordinates
     */
    public Rect getScrollBounds(ViewPager viewPager) {
        if (viewPager != null) {
            mScrollBounds.set(0, 0, viewPager.getWidth(), viewPager.getHeight());
        }
        return mScrollBounds;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    /**
     * Reads the page's picture size and the areas of its articles. Articles without a readable
     * mapping get no area.
     */
    public void initMapArea(EPaperLayoutResponse.EpaperLayout layout) {
        mAreas.clear();
        mFocus.clear();
        if (layout == null) {
            return;
        }
        mPicWidth = parseSize(layout.width);
        mPicHeight = parseSize(layout.height);
        if (pageRate <= 0 && mPicWidth > 0 && mPicHeight > 0) {
            pageRate = mPicWidth / mPicHeight;
        }
        if (layout.list == null) {
            return;
        }
        for (EPaperPerResponse article : layout.list) {
            if (article == null || article.mapping == null) {
                continue;
            }
            float[] points = parsePoints(article.mapping);
            if (points != null) {
                mAreas.add(new MapArea(article.id, points));
            }
        }
    }

    private static float parseSize(String size) {
        try {
            return size == null ? 0 : Float.parseFloat(size.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The mapping's numbers as polygon corners x0,y0,x1,y1,...; a two-point mapping becomes the
     * four corners of its rectangle. Null when there are fewer than two points.
     */
    private static float[] parsePoints(String mapping) {
        List<Float> numbers = new ArrayList<>();
        Matcher matcher = NUMBER.matcher(mapping);
        while (matcher.find()) {
            numbers.add(Float.parseFloat(matcher.group()));
        }
        int count = numbers.size() / 2;
        if (count < 2) {
            return null;
        }
        if (count == 2) {
            float x1 = numbers.get(0), y1 = numbers.get(1), x2 = numbers.get(2), y2 = numbers.get(3);
            return new float[]{x1, y1, x2, y1, x2, y2, x1, y2};
        }
        float[] points = new float[count * 2];
        for (int i = 0; i < points.length; i++) {
            points[i] = numbers.get(i);
        }
        return points;
    }

    /**
     * Where the page picture is drawn: {left, top, scale}, scale being view pixels per picture
     * pixel. Null while the picture size or the room is unknown.
     */
    private float[] getPictureFrame() {
        float roomWidth = getWidth() > 0 ? getWidth() : mScrollBounds.width();
        float roomHeight = getHeight() > 0 ? getHeight() : mScrollBounds.height();
        float rate = pageRate > 0 ? pageRate : (mPicHeight > 0 ? mPicWidth / mPicHeight : 0);
        if (roomWidth <= 0 || roomHeight <= 0 || rate <= 0 || mPicWidth <= 0) {
            return null;
        }
        float shownWidth = roomWidth;
        float shownHeight = roomWidth / rate;
        if (shownHeight > roomHeight) {
            shownHeight = roomHeight;
            shownWidth = roomHeight * rate;
        }
        return new float[]{(roomWidth - shownWidth) / 2, (roomHeight - shownHeight) / 2, shownWidth / mPicWidth};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        float[] frame = getPictureFrame();
        if (frame == null) {
            return true;
        }
        float x = (event.getX() - frame[0]) / frame[2];
        float y = (event.getY() - frame[1]) / frame[2];
        for (MapArea area : mAreas) {
            if (area.contains(x, y)) {
                mFocus.clear();
                mFocus.add(area);
                invalidate();
                if (mHandler != null) {
                    Message msg = mHandler.obtainMessage(MSG_AREA_CLICK, String.valueOf(area.id));
                    // A short delay lets the highlight show before the article opens.
                    mHandler.sendMessageDelayed(msg, 150);
                }
                break;
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mFocus.isEmpty()) {
            return;
        }
        float[] frame = getPictureFrame();
        if (frame == null) {
            return;
        }
        canvas.save();
        canvas.translate(frame[0], frame[1]);
        canvas.scale(frame[2], frame[2]);
        for (MapArea area : mFocus) {
            canvas.drawPath(area.path, mFocusPaint);
        }
        canvas.restore();
    }

    /**
     * One article's area on the page, in picture pixels.
     */
    public static class MapArea {
        public final int id;
        final float[] points;
        final Path path = new Path();

        MapArea(int id, float[] points) {
            this.id = id;
            this.points = points;
            path.moveTo(points[0], points[1]);
            for (int i = 2; i < points.length; i += 2) {
                path.lineTo(points[i], points[i + 1]);
            }
            path.close();
        }

        /**
         * Even-odd ray casting: a ray to the right of the point crosses the outline an odd number
         * of times when the point is inside.
         */
        boolean contains(float x, float y) {
            boolean inside = false;
            int n = points.length / 2;
            for (int i = 0, j = n - 1; i < n; j = i++) {
                float xi = points[i * 2], yi = points[i * 2 + 1];
                float xj = points[j * 2], yj = points[j * 2 + 1];
                if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) {
                    inside = !inside;
                }
            }
            return inside;
        }
    }
}
