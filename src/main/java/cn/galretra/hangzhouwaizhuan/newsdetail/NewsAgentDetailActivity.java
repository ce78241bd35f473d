/*
 * Shows an article page inherited from ContentViewActivity under a toolbar colored from the app's
 * ThemeData, with a back button that closes the page and a text button that opens a share panel.
 * onCreate inflates the layout, then initView finds and styles the toolbar views, initListener
 * wires the back button, and onLoaded reads the base class's JSON to fill the title and arm the
 * share button before the base showView runs. initView has to run before onLoaded, because tvTitle
 * and imgRightShare are only assigned there.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.sharesdk.ShareAndBusnessUtils;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.StatusBarUtil;

import com.galvovex.newaircloudCommon.util.Loger;
import com.stonesun.newssdk.activity.ContentViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsAgentDetailActivity extends ContentViewActivity {
    private ImageView imgLeftNavagationBack;
    private TextView imgRightShare;
    private TextView tvTitle;
    /**
     * Cast in a field initializer, so ReaderApplication.applicationContext must already hold a
     * ThemeData when the activity is constructed; any other value throws ClassCastException before
     * onCreate is reached.
     */
    private ThemeData themeData= (ThemeData) ReaderApplication.applicationContext;
    /**
     * Android creates activities through this no-argument constructor, which hands the base class
     * an empty URL.
     */
    public NewsAgentDetailActivity(){
        super("");
    }
    public NewsAgentDetailActivity(String url){
        super(url);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stonesun_app_content);
        initView();
        initListener();
        // The JSON comes from the base class; when it is null the title stays as laid out and the
        // share button gets no listener, so tapping it does nothing.
        onLoaded(super.getJson());
        super.showView();
    }
    private void initView(){
        imgLeftNavagationBack= (ImageView) findViewById(R.id.img_left_navagation_back);
        RelativeLayout top_parent_layout= (RelativeLayout) findViewById(R.id.top_parent_layout);
        View toolbar_bottom_line=findViewById(R.id.view_toolbar_bottom_line);
        tvTitle=(TextView) findViewById(R.id.navagation_title);
        imgRightShare= (TextView) findViewById(R.id.img_btn_agent_share);
        imgRightShare.setText("分享");
        imgRightShare.setVisibility(View.VISIBLE);

        GradientDrawable gradientDrawDrawable=new GradientDrawable();
        GradientDrawable gradientDrawDrawable1=new GradientDrawable();
        // A themeGray of 1 paints the toolbar, its bottom line, the share button and the status
        // bar in one_key_grey; any other value uses themeColor, which Color.parseColor turns into
        // an int, throwing IllegalArgumentException if it is not a color string such as "#RRGGBB".
        if(themeData.themeGray==1){
            imgRightShare.setTextColor(getResources().getColor(R.color.one_key_grey));
            gradientDrawDrawable.setColor(getResources().getColor(R.color.one_key_grey));
            gradientDrawDrawable1.setColor(getResources().getColor(R.color.selector_press));
            imgLeftNavagationBack.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this,gradientDrawDrawable, gradientDrawDrawable1,gradientDrawDrawable1, gradientDrawDrawable1));
            top_parent_layout.setBackgroundDrawable(getResources().getDrawable(R.color.one_key_grey));
            toolbar_bottom_line.setBackgroundDrawable(getResources().getDrawable(R.color.one_key_grey));
            imgRightShare.setBackgroundDrawable(getResources().getDrawable(R.color.one_key_grey));
            StatusBarUtil.setColor(this, getResources().getColor(R.color.one_key_grey), 0);
        }else{
            // White text on the theme-colored button, whereas grey mode gives the text the same
            // grey as its background.
            imgRightShare.setTextColor(0xffffffff);
            gradientDrawDrawable.setColor(Color.parseColor(themeData.themeColor));
            gradientDrawDrawable1.setColor(getResources().getColor(R.color.selector_press));
            imgLeftNavagationBack.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this, gradientDrawDrawable,gradientDrawDrawable1, gradientDrawDrawable1, gradientDrawDrawable1));
            top_parent_layout.setBackgroundColor(Color.parseColor(themeData.themeColor));
            toolbar_bottom_line.setBackgroundColor(Color.parseColor(themeData.themeColor));
            imgRightShare.setBackgroundColor(Color.parseColor(themeData.themeColor));
            StatusBarUtil.setColor(this, Color.parseColor(themeData.themeColor), 0);
        }
    }
    private void initListener(){
        imgLeftNavagationBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void onLoaded(String json) {
        Loger.e("onLoaded", "onLoadedjson===========" + json);
        if(json != null){
            try {
                JSONObject jsonObject = new JSONObject(json);
                // optString returns an empty string, not null, for a missing key, so a JSON
                // without "title" later fails the share check instead of throwing.
                String title=jsonObject.optString("title");
                String shareId=jsonObject.optString("itemid");
                String shareImgUrl=jsonObject.optString("shareimg");
                Loger.e("TAG", "shareImgUrl====" + shareImgUrl);
                shareClickListener(title,shareImgUrl,shareId);
                initListener();
                tvTitle.setText(title);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Replaces any earlier share listener; the title and image URL are captured by the handler as
     * they were when onLoaded ran.
     */
    public void shareClickListener(final String title, final String imagesUrl, final  String itemId){
        if(imgRightShare!=null){
            imgRightShare.setClickable(true);
            imgRightShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Loger.e("onLoaded", "shareClickListener shareClickListener!!");
                    // Shares only when both the title and the base class's URL are non-empty; the
                    // headline is built from three string resources, followed by the title, an
                    // empty string, the image URL and the page URL.
                    if(title != null && !title.equals("") && getUrl() != null && !getUrl().equals("")) {
                        ShareAndBusnessUtils.getInstance(ReaderApplication.getInstace().getApplicationContext()).showShare(getResources().getString(R.string.share_left_text) + getResources().getString(R.string.app_name) + getResources().getString(R.string.share_right_text), title, "", imagesUrl, getUrl(), null);
                    }
                }
            });
        }
    }
}
