/*
 * Camera QR scanning screen that also decodes images handed in through a sticky EventBus event.
 * onResume registers for events and starts the camera and decoding, onPause stops decoding and
 * unregisters, onStop closes the camera and onDestroy releases the view. Camera results arrive
 * through the QRCodeView.Delegate callbacks and image results through syncDecodeQRCode. Both end
 * in startRrcodeResult, which opens URLs in HomeServiceWebViewActivity and shows other text in a
 * Snackbar. Decoding restarts after a blank result or when the Snackbar is dismissed.
 */
package cn.galretra.hangzhouwaizhuan.home.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseFragment;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.home.presenter.AESCrypt;
import cn.galretra.hangzhouwaizhuan.home.ui.service.HomeServiceWebViewActivity;
import cn.galretra.hangzhouwaizhuan.sharesdk.HeaderUrlUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.google.android.material.snackbar.Snackbar;
import com.igexin.sdk.PushManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 扫码
 */

public class QrCodeFragment extends BaseFragment implements QRCodeView.Delegate{
    @Bind(R.id.zxingview)
    QRCodeView mQRCodeView;
    private ThemeData themeData=(ThemeData)ReaderApplication.applicationContext;
    private int REQUEST_CODE_GETIMAGE_BYSDCARD = 1001;
    /**
     * Key passed to AESCrypt.encrypt to sign the device ID in verifyQRCodeResult.
     */
    private String key="YOUR_AES_KEY";
    /**
     * Set only on Android 5.0 and above; on older releases it keeps the int default 0, a fully
     * transparent colour, when it is applied to the scan box.
     */
    int dialogColor;

    public QrCodeFragment() {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_qr_code;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void initViewsAndEvents()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // Unlike NewsListActivity, a blank custom colour falls through to the default theme
            // colour here without writing anything back to ThemeData.
            if(themeData.themeGray==1){//单色灰度
                dialogColor=getResources().getColor(R.color.one_key_grey);
            }else if(themeData.themeGray==0 && !StringUtils.isBlank(themeData.themeColor)){//自定义色值
                dialogColor= Color.parseColor(themeData.themeColor);
            }else {
                dialogColor=getResources().getColor(R.color.theme_color);
            }
        }

        mQRCodeView.getScanBoxView().setScanLineColor(dialogColor);
        mQRCodeView.getScanBoxView().setCornerColor(dialogColor);
        // Routes camera scan results and camera-open errors to onScanQRCodeSuccess and
        // onScanQRCodeOpenCameraError.
        mQRCodeView.setDelegate(this);
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showException(String msg) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onResume()
    {
        // Registering delivers any pending sticky QRCodeScanMessageEvent to syncDecodeQRCode at
        // once. It is paired with unregister in onPause because EventBus throws when the same
        // subscriber registers a second time.
        EventBus.getDefault().register(this);
        super.onResume();
        if(mQRCodeView!=null){
            mQRCodeView.startCamera();
            mQRCodeView.showScanRect();
            mQRCodeView.startSpot();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if(mQRCodeView!=null){
            // Only decoding stops here; the camera stays open until onStop.
            mQRCodeView.stopSpot();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop()
    {
        if(mQRCodeView!=null){
            mQRCodeView.stopCamera();
        }
        super.onStop();
    }

    @Override
    public void onDestroy()
    {
        if(mQRCodeView!=null){
            mQRCodeView.onDestroy();
        }
        super.onDestroy();

    }


    @Override
    public void onScanQRCodeSuccess(String result)
    {
        Loger.i(TAG_LOG, TAG_LOG + "result:" + result);
        startRrcodeResult(result);
    }

    @Override
    public void onScanQRCodeOpenCameraError()
    {
        Loger.e(TAG_LOG, TAG_LOG + "打开相机出错");
    }

    /**
     * 接收消息，在后台线程解析图片中的二维码，结果回到主线程处理
     * @param event
     */
    @Subscribe(sticky=true,threadMode = ThreadMode.ASYNC)
    public void syncDecodeQRCode(MessageEvent.QRCodeScanMessageEvent event) {
        if(event.isDone && !StringUtils.isBlank(event.imagePath)){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mQRCodeView.showScanRect();
                }
            });
            // The image decodes synchronously on the EventBus background thread, which keeps the
            // UI thread free. The result is passed back to the UI thread because startRrcodeResult
            // works with views.
            final String result = QRCodeDecoder.syncDecodeQRCode(event.imagePath);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startRrcodeResult(result);
                }
            });
        }
        // Removed for every event, including ignored ones, so the next register in onResume does
        // not deliver it again.
        EventBus.getDefault().removeStickyEvent(event);
    }


    /**
     * Vibrates on every result, then picks one of three outcomes. Blank text shows a not-found
     * toast and resumes decoding, a URL opens in HomeServiceWebViewActivity, and any other text
     * goes to a Snackbar.
     */
    private void startRrcodeResult(String result){
        vibrate();
        if(StringUtils.isBlank(result)){
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.arcode_no_find));
            mQRCodeView.startSpot();
        }else{
            if(!StringUtils.isBlank(result)&&StringUtils.isURL(result)){
                Loger.i(TAG_LOG, TAG_LOG +"-startRrcodeResult-");
                verifyQRCodeResult(result);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("columnName", getResources().getString(R.string.arcode_title));
                // The web page receives the URL after verifyQRCodeResult may have appended account
                // and device parameters to it.
                bundle.putString("url", verifyQRCodeResult(result));
                intent.putExtras(bundle);
                intent.setClass(mContext, HomeServiceWebViewActivity.class);
                startActivity(intent);
            }else{
                // Decoding resumes only from onDismissed, so the scanner stays idle while the text
                // is on screen; the action copies the raw text.
                Snackbar.make(mQRCodeView, result, Snackbar.LENGTH_LONG).setAction(getResources().getString(R.string.arcode_copy), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StringUtils.copy(mContext.getApplicationContext(), result);
                    }
                }).setCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        super.onDismissed(snackbar, event);
                        Loger.i(TAG_LOG, TAG_LOG+"-SnackBar-onDismissed");
                        mQRCodeView.startSpot();
                    }

                    @Override
                    public void onShown(Snackbar snackbar) {
                        super.onShown(snackbar);
                        Loger.i(TAG_LOG, TAG_LOG+"-SnackBar-onShown");
                    }
                }).show();
            }
        }
    }


    /**
     * Appends uid, device ID and signature only to URLs that have the same host as the configured
     * header URL and contain neither xky_deviceid nor xky_sign. For example, with no account
     * signed in, a result ending in "?x=1" gains "&uid=0&xky_deviceid=ID&xky_sign=SIG", while a
     * result without "?" gets "?uid=0&..." instead. Any exception returns the input unchanged,
     * because result is reassigned only as the last step.
     */
    private String verifyQRCodeResult(String result){
        String  xky_deviceid = "";
        String  xky_sign = "";
        int resultUID=0;
        if (getAccountInfo() != null) {
            resultUID = getAccountInfo().getUid();
        }
        try {
            //用aes加密clientid作为签名
            xky_deviceid=!StringUtils.isBlank(PushManager.getInstance().getClientid(ReaderApplication.getInstace().getApplicationContext())) ?PushManager.getInstance().getClientid(ReaderApplication.getInstace().getApplicationContext()) : "";
            xky_sign= AESCrypt.encrypt(key,xky_deviceid);
            Loger.i(TAG_LOG, TAG_LOG +"-xky_deviceid-"+xky_deviceid);
            //只有本应用H5页面（配置的webUrl主机）才追加uid、设备ID和签名
            String appHost = Uri.parse(HeaderUrlUtils.getInstance().getHeaderUrl()).getHost();
            // getHost returns null for a string with no host, and equalsIgnoreCase(null) is false,
            // so such results are left unchanged.
            if(!result.contains("xky_deviceid") && !result.contains("xky_sign") && appHost != null && appHost.equalsIgnoreCase(Uri.parse(result).getHost())){
                result=result+(result.contains("?")?"&":"?")+"uid="+resultUID+"&xky_deviceid="+xky_deviceid+"&xky_sign="+xky_sign;
            }
        } catch (Exception e) {
            Loger.i(TAG_LOG, TAG_LOG +"-verifyQRCodeResult-"+e.getMessage());
        }
        return result;
    }


    private void vibrate()
    {
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        // A 200 ms pulse confirms a result; this call needs the VIBRATE permission.
        vibrator.vibrate(200);
    }


}
