/*
 * Previews one picked item and lets the user remove it from the caller's selection. onCreate reads
 * the position, paths and types from the intent. It loads paths that start with "http" through
 * Glide and other paths through BitmapUtil, and it shows a play flag when mediaType is "video".
 * Tapping a video preview hands videoPath to an installed player. Delete returns the position to
 * the caller through setResult and closes. The overridden finish plays the slide-out animation on
 * every exit.
 */
package cn.galretra.hangzhouwaizhuan.common.multiplechoicealbun;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

import com.bumptech.glide.Glide;
import com.galvovex.newaircloudCommon.util.Loger;

public class ImageDelActivity extends AppCompatActivity {
    /**
     * This is the item's index in the caller's list, which delete sends back; it is -1 when the
     * extra is missing.
     */
    private int position;

    private ImageView imageShowVideoFlag, image_show;
    String type;
    private String videoPath;
    private String mediaType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.slide_right_in, 0);
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.item_img_del);
        // path starts empty, so a failed intent read still reaches the blank check below and
        // simply shows no image.
        String path = "";
        try {
            Intent intent = getIntent();
            position = intent.getIntExtra("position", -1);
            videoPath = intent.getStringExtra("videoPath");
            mediaType = intent.getStringExtra("mediaType");
            path = intent.getStringExtra("path");
            type = intent.getStringExtra("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        image_show = (ImageView) findViewById(R.id.image_show);
        imageShowVideoFlag = (ImageView) findViewById(R.id.image_show_video_flag);
        // Only the exact string "video" shows the play overlay; every other type hides it.
        if (mediaType.equals("video")) {
            imageShowVideoFlag.setVisibility(View.VISIBLE);
        } else {
            imageShowVideoFlag.setVisibility(View.GONE);
        }
        Loger.i("AAA", "AAAA--deleteImage--path:" + path);
        // A blank path leaves image_show empty, and the video flag above is still applied.
        if (!StringUtils.isBlank(path)) {
            if (path.startsWith("http") || path.startsWith("https")) {
                Glide.with(this)
                        .load(path)
                        .into(image_show);
            } else {
                Bitmap bitmap = BitmapUtil.getStrBitmap(path);
                image_show.setImageBitmap(bitmap);
            }
        }

        image_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaType.equals("video")) {
                    if (!StringUtils.isBlank(videoPath)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.parse(videoPath), "video/*");
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                        }
                    }
                }
            }
        });
        // Cancel finishes without calling setResult, so the caller receives RESULT_CANCELED and
        // keeps the item.
        findViewById(R.id.group_photo_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.group_photo_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
    }


    /**
     * The result carries the position and mediaType, and "type" only when it equals "video", so
     * the caller must read a missing type as non-video. RESULT_OK marks the item for removal.
     */
    public void delete() {
        Intent data = new Intent();
        data.putExtra("position", position);
        data.putExtra("mediaType", mediaType);
        if (type != null && type.equals("video")) {
            data.putExtra("type", type);
        }
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set after super.finish, so it applies to cancel, delete and back
        // alike.
        overridePendingTransition(0, R.anim.slide_right_out);
    }
}
