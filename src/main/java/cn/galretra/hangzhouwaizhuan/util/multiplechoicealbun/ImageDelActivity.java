/*
 * Shows a preview of one picked image and lets the user cancel or confirm its removal. Confirming
 * does not delete anything here: delete() sends the item's position, mediaType and path back to
 * the calling screen with RESULT_OK, and the caller acts on them. onCreate first resolves the
 * theme color into dialogColor, because setStatusBar and the title bar both read it.
 */
package cn.galretra.hangzhouwaizhuan.util.multiplechoicealbun;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.multiplechoicealbun.util.ImageUtils;

import com.galvovex.newaircloudCommon.util.Loger;

public class ImageDelActivity extends AppCompatActivity {
    /**
     * Casts the application context, so the application object must be a ThemeData or this field's
     * initializer throws ClassCastException.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    private String path;
    private String mediaType;
    private int position;
    String type;
    private ImageView image_show;
    private RelativeLayout title_bar;
    /**
     * Theme color resolved once in onCreate; setStatusBar and the title bar read it, so it must be
     * set before either runs.
     */
    private int dialogColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.item_img_del);
        // themeGray 1 selects the grey color, 0 parses the themeColor string (Color.parseColor
        // throws IllegalArgumentException on a bad string), and any other value falls back to the
        // theme_color resource.
        if (themeData.themeGray == 1){
            dialogColor = getResources().getColor(R.color.one_key_grey);//加载自定义颜色
        }else if (themeData.themeGray == 0){
            dialogColor = Color.parseColor(themeData.themeColor);
        }else {
            dialogColor = getResources().getColor(R.color.theme_color);//加载自定义颜色
        }
        setStatusBar();
        try {
            Intent data = getIntent();
            // A missing extra leaves position at -1, and delete() returns that -1 unchanged.
            position = data.getIntExtra("position", -1);
            mediaType = data.getStringExtra("mediaType");
            path = data.getStringExtra("path");
            type = data.getStringExtra("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        title_bar = findViewById(R.id.titlebar);
        // When the toolbar_bg resource equals theme_color, the toolbar follows the runtime theme.
        // Otherwise it keeps toolbar_bg, unless grey mode overrides it with dialogColor.
        if (getResources().getColor(R.color.toolbar_bg)==getResources().getColor(R.color.theme_color)){//配置中读取颜色
            //设置自定义颜色
            title_bar.setBackgroundColor(dialogColor);
        }else {
            title_bar.setBackgroundColor(getResources().getColor(R.color.toolbar_bg));
            if (themeData.themeGray == 1){
                //设置自定义颜色
                title_bar.setBackgroundColor(dialogColor);
            }
        }
        image_show = (ImageView) findViewById(R.id.image_show);

        // The preview is only loaded for a non-blank path. Otherwise the ImageView keeps whatever
        // the layout gives it.
        if (!StringUtils.isBlank(path)) {
            Bitmap bitmap;
            bitmap = ImageUtils.getSmallBitmap(path);
            Loger.i("AAA", "AAAA--deleteImage--path:" + path);
            image_show.setImageBitmap(bitmap);
        }

        findViewById(R.id.group_photo_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.group_photo_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delete();
            }
        });
    }

    /**
     * Uses the same substitution as the title bar: a theme_color status color becomes dialogColor.
     * A white status bar gets dark icons on M and later. In grey mode the second
     * setSystemUiVisibility call replaces all flags set before it, and the color is forced to
     * dialogColor. The color is only applied on Lollipop and later.
     */
    protected void setStatusBar() {
        int statusColor = getResources().getColor(R.color.toolbar_status_color);//配置中读取颜色
        if (statusColor == getResources().getColor(R.color.theme_color)) {
            statusColor = dialogColor;
        }
        if (statusColor == getResources().getColor(R.color.white)) {//如果需要可改变状态栏字体颜色因素起作用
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
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(statusColor);
        }
    }

    /**
     * Packs the extras the caller needs to find the item, sets RESULT_OK and closes.
     */
    public void delete() {
        Intent intent1 = new Intent();
        intent1.putExtra("position", position);
        intent1.putExtra("mediaType", mediaType);
        intent1.putExtra("path", path);
        // The type extra is added only for "video", so for any other type the caller sees no type
        // extra at all.
        if(type!=null&&type.equals("video")) {
            intent1.putExtra("type", type);
        }
        setResult(RESULT_OK, intent1);
        finish();
    }
}
