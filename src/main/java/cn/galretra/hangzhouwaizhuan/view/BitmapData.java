package cn.galretra.hangzhouwaizhuan.view;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

/**
 * 后台解码好的图片和要显示它的 ImageView，放在 Message 的 Bundle 里交回主线程。
 * Only the bitmap can be written to a Parcel; the ImageView reference is meaningful only inside
 * this process, where the Bundle passes the object itself.
 */
public class BitmapData implements Parcelable {

    public ImageView imageView;
    public Bitmap bitmap;

    public BitmapData(ImageView imageView, Bitmap bitmap) {
        this.imageView = imageView;
        this.bitmap = bitmap;
    }

    protected BitmapData(Parcel in) {
        bitmap = in.readParcelable(Bitmap.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(bitmap, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BitmapData> CREATOR = new Creator<BitmapData>() {
        @Override
        public BitmapData createFromParcel(Parcel in) {
            return new BitmapData(in);
        }

        @Override
        public BitmapData[] newArray(int size) {
            return new BitmapData[size];
        }
    };
}
