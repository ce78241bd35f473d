/*
 * Shows one local image full-screen under a themed title bar and status bar. onCreate first
 * resolves dialogColor from the app-wide ThemeData, and both setStatusBar and the title bar read
 * that colour, so it must be set before either runs. The image path comes from the "mediaPath"
 * intent extra and is decoded with BitmapUtil only when that file exists. ButterKnife fills the
 * three view fields and sends their clicks to onClick, where only the back button does anything.
 */
package cn.galretra.hangzhouwaizhuan.common.multiplechoicealbun;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

import java.io.File;

//图片显示Activity
public class AlbumSingleShowActivity extends AppCompatActivity {
    /**
     * Holds the resolved theme colour that the title bar and setStatusBar share; it stays zero
     * until onCreate assigns it.
     */
    private int dialogColor;

    /**
     * The generated binder fills this field and the two below; they are null before
     * ButterKnife.bind and after unbind.
     */
    TextView groupPhotoGoBack;
    ImageView imageShow;
    ImageView imageShowVideoFlag;
    private RelativeLayout titleBar;
    private ThemeData themeData ;
    private String mediaPath,mediaType;
    public AlbumSingleShowActivity() {
        // The cast runs at construction time, so ReaderApplication.applicationContext must already
        // hold a ThemeData by then, or the activity cannot be created.
        themeData=(ThemeData)ReaderApplication.applicationContext;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate so that the slide-in animation replaces the default
        // enter transition.
        overridePendingTransition(R.anim.slide_right_in,0);
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView; the platform rejects it once
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_album_image_show);
        // Binding must follow setContentView, because the binder looks views up in the inflated
        // layout.
        ButterKnife.bind(this);
        // A themeGray of 1 forces grey and 0 parses themeColor as a colour string such as
        // "#FF0000", which must be well formed because parseColor throws otherwise. Any other
        // value falls back to theme_color.
        if (themeData.themeGray == 1) {
            dialogColor = getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            dialogColor = getResources().getColor(R.color.theme_color);
        }

        // setStatusBar is only reached on Lollipop and newer, where a window can paint its own
        // status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            setStatusBar();
        }

        titleBar = (RelativeLayout) findViewById(R.id.title_view);
        // When toolbar_bg is defined as the same colour as theme_color, the bar follows the
        // runtime theme colour; otherwise it keeps toolbar_bg unless grey mode is on.
        if (getResources().getColor(R.color.toolbar_bg) == getResources().getColor(R.color.theme_color)) {
            titleBar.setBackgroundColor(dialogColor);
        } else {
            titleBar.setBackgroundColor(getResources().getColor(R.color.toolbar_bg));
            if (themeData.themeGray == 1) {
                titleBar.setBackgroundColor(dialogColor);
            }
        }
        // Any exception while reading extras or decoding is only printed, and imageShow stays
        // empty.
        try {
            Intent intent = getIntent();
            mediaPath = intent.getStringExtra("mediaPath");
            mediaType = intent.getStringExtra("mediaType");
            File file = new File(mediaPath);
            Bitmap bitmap = null;
            // A blank path or a file that no longer exists skips decoding and leaves the view
            // without an image.
            if (!StringUtils.isBlank(mediaPath) && file.exists()) {
                bitmap = BitmapUtil.getStrBitmap(mediaPath);
                imageShow.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The colour starts as toolbar_status_color and becomes dialogColor when that resource equals
     * theme_color. A white bar gets dark icons on M and newer. Grey mode then overrides the colour
     * with dialogColor and sets only LAYOUT_STABLE; setSystemUiVisibility replaces every flag, so
     * this drops the light-icon flag set just above.
     */
    private void setStatusBar() {
        int statusColor = getResources().getColor(R.color.toolbar_status_color);
        if (statusColor == getResources().getColor(R.color.theme_color)) {
            statusColor = dialogColor;
        }
        if (statusColor == getResources().getColor(R.color.white)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        if (themeData.themeGray == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            statusColor = dialogColor;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(statusColor);
        }
    }

    /**
     * All three bound views call this method, but only the back button acts; taps on the image or
     * the video flag fall to the default branch.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.group_photo_go_back:
                finish();
                break;
            default:
                break;
        }
    }

}
