package cn.galretra.hangzhouwaizhuan.home.ui;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.Toolbar;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.common.AppDateCommon;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.home.view.HomeView;
import cn.galretra.hangzhouwaizhuan.home.view.LocationViewK;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditView;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.view.DragGridView;
import cn.galretra.hangzhouwaizhuan.welcome.ui.SplashActivity;
import com.galvovex.newaircloudCommon.util.Loger;

import java.io.File;

public class HomeActivity
     extends BaseActivity
     implements View.OnClickListener, CreditView, NavigationDrawerFragment.NavigationDrawerCallbacks, DragGridView.OnDragGridViewItemClickListener, HomeView, LocationViewK
{

/** Current Tab Position Index */
public int currentIndex = 0;
LinearLayout layout_toolbar_container;
private boolean isShowWxSub = false;
Toolbar homeToolbar;
String isShowToolsBarHeader;
int dialogColor;
int staBarHeight = 0;
boolean isLocalTopBg = false;
ImageView imgWxHomeMsg;
View bottom_splite_line;
ThemeData themeData = (ThemeData)ReaderApplication.applicationContext;
RelativeLayout rl_home_bottom_navigation_bottom;

/**
 * Builds the toolbar background from a downloaded image. Only the first URL passed is loaded.
 */
private class DownloadImageTask
     extends AsyncTask<String, Void, Drawable>
{
protected Drawable doInBackground(String... urls)
{
return loadImageFromNetwork(urls[0]);
}

protected void onPostExecute(Drawable result)
{
// The gray theme tints the image grey before it is layered over the fill.
if (themeData.themeGray == 1) {
Bitmap bitmap = BitmapUtil.drawableToBitmap3(result);
bitmap = BitmapUtil.tintBitmap(bitmap, getResources().getColor(R.color.one_key_grey));
result = new BitmapDrawable(bitmap);
}

ShapeDrawable sd = new ShapeDrawable();
sd.getPaint().setStyle(Paint.Style.FILL);
sd.getPaint().setColor(dialogColor);

Drawable[] arr = {
sd, result,
};
Drawable[] arrOnly = {
sd,
};
Drawable d;
// Layers draw in array order, so the image sits over the solid fill. Only tabs 0 and 2 show the
// image; other tabs get the fill alone.
if (currentIndex == 0 || currentIndex == 2) {
d = new LayerDrawable(arr);
} else {
d = new LayerDrawable(arrOnly);
}
homeToolbar.setBackgroundDrawable(d);
// The toolbar is 46dp plus staBarHeight, so its background also covers the status bar area.
DisplayUtil.setLayoutHeight(homeToolbar, DisplayUtil.dip2px(mContext, 46) + staBarHeight);
}
}

private void initDownloadBitmap(final String url)
{
Loger.e("=====111====", url);
Loger.e("=====222====", themeData.placeholderImg);

// The placeholder URL deletes each cached variant before downloading it again, so no earlier copy
// is left under that name. The names follow each resize: w_480,h_360 is 4:3 (md43), 480x160 is
// 3:1, 480x270 is 16:9, 400x320 is 5:4, and 150x200 is the portrait 3:4.
if (url.equals(themeData.placeholderImg)) {
//----保存md43图
if (new File(FileUtils.ImagePictures + "/bitmap_md43.png").exists()) {
new File(FileUtils.ImagePictures + "/bitmap_md43.png").delete();
}
downLoadBitmap(url + "?x-oss-process=image/resize,m_fill,w_480,h_360,limit_0/auto-orient,0/format,webp",
     "bitmap_md43.png");
//----保存md31图
if (new File(FileUtils.ImagePictures + "/bitmap_md31.png").exists()) {
new File(FileUtils.ImagePictures + "/bitmap_md31.png").delete();
}
downLoadBitmap(url + "?x-oss-process=image/resize,m_fill,w_480,h_160,limit_0/auto-orient,0/format,webp",
     "bitmap_md31.png");
//--保存md169图
if (new File(FileUtils.ImagePictures + "/bitmap_md169.png").exists()) {
new File(FileUtils.ImagePictures + "/bitmap_md169.png").delete();
}
downLoadBitmap(url + "?x-oss-process=image/resize,m_fill,w_480,h_270,limit_0/auto-orient,0/format,webp",
     "bitmap_md169.png");
//--保存md11图
if (new File(FileUtils.ImagePictures + "/bitmap_md11.png").exists()) {
new File(FileUtils.ImagePictures + "/bitmap_md11.png").delete();
}
downLoadBitmap(url + "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp",
     "bitmap_md11.png");
//--保存sm43图
if (new File(FileUtils.ImagePictures + "/bitmap_sm43.png").exists()) {
new File(FileUtils.ImagePictures + "/bitmap_sm43.png").delete();
}
downLoadBitmap(url + "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp",
     "bitmap_sm43.png");
//--保存md54图
if (new File(FileUtils.ImagePictures + "/bitmap_md54.png").exists()) {
new File(FileUtils.ImagePictures + "/bitmap_md54.png").delete();
}
downLoadBitmap(url + "?x-oss-process=image/resize,m_fill,w_400,h_320,limit_0/auto-orient,0/quality,q_90/format,webp",
     "bitmap_md54.png");
//--保存md21图
if (new File(FileUtils.ImagePictures + "/bitmap_md21.png").exists()) {
new File(FileUtils.ImagePictures + "/bitmap_md21.png").delete();
}
downLoadBitmap(url + "?x-oss-process=image/resize,m_fill,w_480,h_240,limit_0/auto-orient,0/format,webp",
     "bitmap_md21.png");
//--保存md32图
if (new File(FileUtils.ImagePictures + "/bitmap_md32.png").exists()) {
new File(FileUtils.ImagePictures + "/bitmap_md32.png").delete();
}
downLoadBitmap(url + "?x-oss-process=image/resize,m_fill,w_480,h_320,limit_0/auto-orient,0/format,webp",
     "bitmap_md32.png");
//--保存md34图
if (new File(FileUtils.ImagePictures + "/bitmap_md34.png").exists()) {
new File(FileUtils.ImagePictures + "/bitmap_md34.png").delete();
}
downLoadBitmap(url + "?x-oss-process=image/resize,m_fill,w_150,h_200,limit_0/auto-orient,1/quality,q_100/format,webp",
     "bitmap_md34.png");
} else if (!StringUtils.isBlank(url)) {
downLoadBitmap(url + "?x-oss-process=image/resize,m_fill,w_480,h_360,limit_0/auto-orient,0/format,webp",
     "bitmap_md43.png");
//--保存md31图
downLoadBitmap(url + "?x-oss-process=image/resize,m_fill,w_480,h_160,limit_0/auto-orient,0/format,webp",
     "bitmap_md31.png");
//--保存md169图
downLoadBitmap(url + "?x-oss-process=image/resize,m_fill,w_480,h_270,limit_0/auto-orient,0/format,webp",
     "bitmap_md169.png");
//--保存md11图
downLoadBitmap(url + "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp",
     "bitmap_md11.png");
//--保存sm43图
downLoadBitmap(url + "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp",
     "bitmap_sm43.png");
//--保存md54图
downLoadBitmap(url + "?x-oss-process=image/resize,m_fill,w_400,h_320,limit_0/auto-orient,0/quality,q_90/format,webp",
     "bitmap_md54.png");
//--保存md21图
downLoadBitmap(url + "?x-oss-process=image/resize,m_fill,w_480,h_240,limit_0/auto-orient,0/format,webp",
     "bitmap_md21.png");
//--保存md32图
downLoadBitmap(url + "?x-oss-process=image/resize,m_fill,w_480,h_320,limit_0/auto-orient,0/format,webp",
     "bitmap_md32.png");
//--保存md34图
downLoadBitmap(url + "?x-oss-process=image/resize,m_fill,w_150,h_200,limit_0/auto-orient,1/quality,q_100/format,webp",
     "bitmap_md34.png");
}
}

/**
 * For the placeholder URL, the download runs only when no cached file exists. Any other non-blank
 * URL downloads each time it is called.
 */
private void initDownloadVoice(String url)
{
if (url.equals(themeData.placeVoice)) {
if (!new File(FileUtils.ImagePictures + "/bitmap_voice.png").exists()) {
new File(FileUtils.ImagePictures + "/bitmap_voice.png");
downLoadBitmap(url, "bitmap_voice.png");
}
} else if (!StringUtils.isBlank(url)) {
downLoadBitmap(url, "bitmap_voice.png");
}
}

private void initDownloadVideo(String url)
{
if (url.equals(themeData.placeVideo)) {
if (!new File(FileUtils.ImagePictures + "/bitmap_video.png").exists()) {
new File(FileUtils.ImagePictures + "/bitmap_video.png");
downLoadBitmap(url, "bitmap_video.png");
}
} else if (!StringUtils.isBlank(url)) {
downLoadBitmap(url, "bitmap_video.png");
}
}

private boolean isFirstInWindowFocusChanged = true;

@Override
public void onWindowFocusChanged(boolean hasFocus)
{
super.onWindowFocusChanged(hasFocus);
// Runs only on the first focus gain. Splash and help are finished once the home screen is actually
// visible.
if (hasFocus && isFirstInWindowFocusChanged) {
isFirstInWindowFocusChanged = false; // 把标识取消
SplashActivity.finishSplashActivity();
cn.galretra.hangzhouwaizhuan.activity.HelpActivity.finishHelpActivity();
}
}

/**
 * Each later setColor overrides the earlier ones. The base toolbar color comes first, then the
 * header color on tabs 0 and 2, then dialogColor for the gray theme, then the status color on tabs
 * after 0 that have a top background.
 */
private void setHeaderBgColor()
{
ShapeDrawable sd = new ShapeDrawable();
sd.getPaint().setStyle(Paint.Style.FILL);
// When a resource color equals theme_color, the runtime dialogColor is used in its place.
if (getResources().getColor(R.color.toolbar_bg) == getResources().getColor(R.color.theme_color)) {
sd.getPaint().setColor(dialogColor);
} else {
sd.getPaint().setColor(getResources().getColor(R.color.toolbar_bg));
}

if ((currentIndex == 0 || currentIndex == 2) &&
     getResources().getString(R.string.isShowToolsBarHeader).equals("1")) {
if (getResources().getBoolean(R.bool.isShowLogoThemeColor)) {
sd.getPaint().setColor(dialogColor);
} else {
sd.getPaint().setColor(getResources().getColor(R.color.toolsbar_header_theme_color));
}
}

if (themeData.themeGray == 1) {
sd.getPaint().setColor(dialogColor);
}

if ((isLocalTopBg || !StringUtils.isBlank(themeData.themTopBg)) &&
     this.currentIndex > 0 && "1".equalsIgnoreCase(isShowToolsBarHeader)) {
// FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS needs API 21, so older devices keep the plain toolbar color.
if (Build.VERSION.SDK_INT >= 21) {
Window window = getWindow();
window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
window.getDecorView().setSystemUiVisibility(
     View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
          | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
int statusColor = getResources().getColor(R.color.toolbar_status_color);
if (statusColor == getResources().getColor(R.color.theme_color)) {
statusColor = dialogColor;
}
if (themeData.themeGray == 1) {
getWindow().getDecorView()
     .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
          | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
statusColor = dialogColor;
}
// White status color on API 23+ switches to dark status bar icons. This call replaces the flags
// set above, so LAYOUT_STABLE is not kept here.
if (statusColor == getResources().getColor(R.color.white) && (Build.VERSION.SDK_INT >= 23)) {
window.getDecorView().setSystemUiVisibility(
     View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
          | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
}
sd.getPaint().setColor(statusColor);
}
}
Drawable[] arr = {
sd,
};
Drawable d = new LayerDrawable(arr);
homeToolbar.setBackgroundDrawable(d);
DisplayUtil.setLayoutHeight(homeToolbar, DisplayUtil.dip2px(this, 46) + this.staBarHeight);
}

/**
 * The dialogColor fill sits under the bitmap and shows through its transparent parts.
 */
private void setHeaderBgImg(Bitmap b1)
{
ShapeDrawable sd = new ShapeDrawable();
sd.getPaint().setStyle(Paint.Style.FILL);
sd.getPaint().setColor(dialogColor);

Drawable[] arr = {
sd, new BitmapDrawable(b1),
};
Drawable d = new LayerDrawable(arr);
homeToolbar.setBackgroundDrawable(d);
DisplayUtil.setLayoutHeight(homeToolbar, DisplayUtil.dip2px(this, 46) + staBarHeight);
}

/**
 * Hides or shows the bottom navigation, toolbar container and divider together. Hiding also makes
 * the window fullscreen. The message icon is only changed on tabs 0 and 2 when isShowWxSub is set.
 */
public void setTabViewVisible(boolean isVisible)
{
rl_home_bottom_navigation_bottom.setVisibility(isVisible ? View.VISIBLE : View.GONE);
layout_toolbar_container.setVisibility(isVisible ? View.VISIBLE : View.GONE);
bottom_splite_line.setVisibility(isVisible ? View.VISIBLE : View.GONE);
if ((currentIndex == 0 || currentIndex == 2) && isShowWxSub) {
imgWxHomeMsg.setVisibility(isVisible ? View.VISIBLE : View.GONE);
}
if (isVisible) {
getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
} else {
getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
}
}

public void rightMoveEvent()
{

}

public void leftMoveEvent()
{

}

public void onNavigationDrawerItemSelected(int position)
{
}

/**
 * Rebuilds the bottom tabs at the current index so the selection survives the configuration
 * change.
 */
public void onConfigurationChanged(Configuration newConfig)
{
super.onConfigurationChanged(newConfig);
initBottomTab(AppDateCommon.getInstance().parentColumns, currentIndex);
}

public static interface HomeColumnCallBack
{
void callBack(int pos);
}

@Override
protected boolean ActivityIsBackUp()
{
return false;
}

private void magicWindowJump()
{

}

@Override
protected boolean toggleOverridePendingTransitionStart()
{
return true;
}

@Override
protected int getContentViewLayoutID()
{
return R.layout.activity_home;
}

@Override
protected boolean toggleOverridePendingTransitionFinish()
{
return false;
}

@Override
public void showLoading()
{

}

@Override
public void hideLoading()
{

}

@Override
public void showException(String msg)
{

}

@Override
public void showNetError()
{
}

@Override
public void showError(String mag)
{
}

@Override
protected boolean isHideNavigation()
{
return false;
}
}
