/*
 * Shows a web page in the Tencent X5 WebView, taking the URL, title and a start type from the
 * launching Intent. initContentView creates binding, so it must run before initVariables,
 * initViews and initEvents, which all reach the views through it. initVariables configures the
 * WebView and installs the JavaScript bridge and the two inner clients, and initEvents loads the
 * URL. The title bar's back button sends a real back key into onKeyDown, which walks the page
 * history before leaving. File pickers opened by the page park their callback in uploadFile or
 * uploadFiles until onActivityResult answers it.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl;

import android.Manifest;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ScreenUtils;
import cn.galretra.hangzhouwaizhuan.databinding.ActivityBaseWeburlBinding;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.ywhz.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.ywhz.js.JavaScriptinterfaceByBase;

import com.apkfuns.logutils.LogUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class YwhzLinkWebActivity extends BaseActivity {
    // 共享一个对象
    public static YwhzLinkWebActivity activity;

    /**
     * Overwritten in initVariables by the "startType" extra; onKeyDown compares it with "0" to
     * decide whether leaving the first page opens HomeActivity.
     */
    private String startType = "1";
    /**
     * Set from the "startUrl" extra; both the first load and pull-to-refresh load this URL, not
     * the page currently shown.
     */
    private String startURL = "";
    /**
     * Holds the launching Intent, then is reused for the HomeActivity Intent in onKeyDown.
     */
    private Intent it;
    private ActivityBaseWeburlBinding binding;
    private String TAG = this.getClass().getSimpleName();

    private String errorHtml = "<html><body><h1>Page not find</h1></body></html>";

    @Override
    protected void initContentView() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Publishes the running instance through the static field; each new instance overwrites it
        // and nothing here clears it.
        YwhzLinkWebActivity.activity = this;
        // binding is created here, and every later hook reaches the title bar, refresh layout and
        // WebView through it.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_base_weburl);
    }

    @Override
    protected void initVariables() {
        // The request is asynchronous, so setup below continues without waiting for the user's
        // answer.
        requestPermission();
        // 获取启动参数
        it = getIntent();
        startType = it.getStringExtra("startType");
        startURL = it.getStringExtra("startUrl");
        String title = it.getStringExtra("startTitle");

        // Initial title from the Intent; onPageFinished later replaces it with the loaded page's
        // own title.
        binding.title.setTitle(title, getResources().getColor(R.color.black));
        // 设置 WebSettings 的参数
        WebSettings webSettings = binding.web.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setBlockNetworkImage(false);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginsEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // JS 根据javascript命令，调用Java代码
        binding.web.addJavascriptInterface(new JavaScriptinterfaceByBase(this), "android");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(-1);
        }


        // Video parameters are set only when the X5 extension object is available; otherwise this
        // step is skipped.
        if (binding.web.getX5WebViewExtension() != null) {
            LogUtils.d("silver_如果弹出该Toast就能全屏");
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏；不设置默认false，
            data.putBoolean("supportLiteWnd", true);// false：关闭小窗；true：开启小窗；不设置默认true，
            data.putInt("DefaultVideoScreen", 1);// 1：以页面内开始播放，2：以全屏开始播放；不设置默认：1
            binding.web.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
        //如果不设置WebViewClient，请求会跳转系统浏览器
        binding.web.setWebViewClient( new YwhzLinkWebActivity.MyWebViewClient());
        binding.web.setWebChromeClient(new YwhzLinkWebActivity.MyWebChromeClient());
    }

    private void requestPermission(){
        // Only PERMISSON[0] is checked, but the whole array is requested, under request code
        // REQUEST_EXTERNAL_STORAGE.
        if(ActivityCompat.checkSelfPermission(this, PERMISSON[0]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions( this, PERMISSON, REQUEST_EXTERNAL_STORAGE);
        }
    }

    public static final int REQUEST_EXTERNAL_STORAGE=1;
    private String[] PERMISSON = {
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.INTERNET,
    };

    @Override
    protected void initViews() {
        // Instead of finishing directly, the button sends a back key, so the same history logic in
        // onKeyDown applies.
        binding.title.setOnBackButtonClickListener(v-> {
            actionKey(KeyEvent.KEYCODE_BACK);
        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                    // Reloads the start URL and ends the refresh animation at once, without
                    // waiting for the page to load.
                    binding.web.loadUrl(startURL);
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void initEvents() {
        // 加载资源
        String url = startURL;
        Log.d("silver", "->"+this.getClass().getSimpleName()+url);

        binding.web.loadUrl(startURL);
    }

    /**
     * At most one pending callback of each kind: the chrome client's chooser methods set them, and
     * onActivityResult answers and clears them.
     */
    private ValueCallback<Uri> uploadFile;
    private ValueCallback<Uri[]> uploadFiles;

    /**
     * Every picker uses request code 0, the only code for which onActivityResult hands back a
     * chosen file; the chooser accepts any MIME type.
     */
    private void openFileChooseProcess() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "test"), 0);
    }

    /**
     * With RESULT_OK and code 0, the picked Uri goes to each pending callback, which is then
     * cleared; a multi-file callback gets a one-element array, so only one file is returned.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.d("silver_test",resultCode + "," + requestCode);
        try {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case 0:
                        Uri result = null;
                        if (null != uploadFile) {
                            result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                            uploadFile.onReceiveValue(result);
                            uploadFile = null;
                        }
                        if (null != uploadFiles) {
                            result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                            uploadFiles.onReceiveValue(new Uri[]{result});
                            uploadFiles = null;
                        }
                        break;
                    default:
                        break;
                }
            } else if (resultCode == RESULT_CANCELED && null != uploadFile) {
                // A cancelled single-file pick is answered with a Uri parsed from an empty string.
                uploadFile.onReceiveValue(Uri.parse(""));
                uploadFile = null;
            }
        } finally {
            // 仍未回调的选择器统一回传空结果
            if (null == uploadFiles) {
                // Each branch above nulls the callback it answered, so this only reaches callbacks
                // still pending, such as a cancelled multi-file pick or a result with another
                // request code. When uploadFiles is pending, only it is answered here.
                if (null != uploadFile) {
                    uploadFile.onReceiveValue(Uri.parse(""));
                    uploadFile = null;
                }
            } else {
                uploadFiles.onReceiveValue(new Uri[]{Uri.parse("")});
                uploadFiles = null;
            }
        }
    }

    /**
     * sendKeyDownUpSync waits until the event is handled and may not run on the main thread, so it
     * runs on a new thread. Failures are only printed.
     */
    public void actionKey(final int keyCode) {
        new Thread() {
            public void run() {

                try {
                    Instrumentation inst = new Instrumentation();

                    inst.sendKeyDownUpSync(keyCode);
                } catch (Exception e) {

                    e.printStackTrace();

                }

            }

        }.start();

    }

    /**
     * Keeps link navigation inside this WebView and refreshes the title bar when a page finishes
     * loading.
     */
    public class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i(TAG, "-MyWebViewClient->should--");
            view.loadUrl(url);// 点击链接在当前 WebView 中打开
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i(TAG, "-MyWebViewClient->onPageStarted()--");
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.i(TAG, "-MyWebViewClient->onPageFinished()--");
            // Replaces the Intent's title with the document title of the page just loaded.
            binding.title.setTitle(view.getTitle(),
                    getResources().getColor(R.color.black));
            super.onPageFinished(view, url);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Load errors are only logged; this code shows nothing to the user.
            Log.i(TAG, "-MyWebViewClient->onReceivedError()--" + "\n errorCode=" + errorCode + " " +
                        "\ndescription=" + description + " \nfailingUrl=" + failingUrl);

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }
    }

    /**
     * Turns JavaScript alert and confirm into app dialogs, answers prompts at once, and sends
     * every file-chooser request to openFileChooseProcess.
     */
    public class MyWebChromeClient extends WebChromeClient {
        // 来支持 JavaScript 的警告框、确认框
        private boolean isCertain;
        /**
         * The alert dialog last built; each onJsAlert call replaces it.
         */
        private AlertDialog confirmDialog;

        // Html 页面中通过 JavaScript 脚本调用了 alert() 的情况
        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 final JsResult result) {
            // Builds a dialog from a custom layout. The JsResult is answered only in the dismiss
            // listener: confirm when the OK button set isCertain, cancel otherwise. The page's
            // script waits until the dialog closes.
            confirmDialog = new AlertDialog.Builder(YwhzLinkWebActivity.this, R.style.dialogNoBg)
                    .create();
            LayoutInflater inflater = LayoutInflater.from(YwhzLinkWebActivity.this.getApplicationContext());
            View layout = inflater.inflate(R.layout.web_window_user, null);
            TypefaceTextView mtitle = (TypefaceTextView) layout.findViewById(R.id.title);
            TypefaceTextView content = (TypefaceTextView) layout.findViewById(R.id.content);
            Button cancel = (Button) layout.findViewById(R.id.cancel);
            Button certain = (Button) layout.findViewById(R.id.certain);
            mtitle.setText("操作提示");
            content.setText("" + message);
            confirmDialog.setView(layout);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                    isCertain = false;
                }
            });
            certain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                    isCertain = true;
                }
            });
            confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (isCertain) {
                        result.confirm();
                    } else {
                        result.cancel();
                    }
                }
            });
            confirmDialog.show();
            //获得窗口句柄
            Window dialogWindow = confirmDialog.getWindow();
            //获得窗口参数
            WindowManager.LayoutParams params = dialogWindow.getAttributes();

            // Sizing is done after show(), once the dialog window exists: 90% of the screen width,
            // e.g. 1080 px gives 972, with the height wrapping the content.
            params.width = (int) (ScreenUtils.getScreenWidth(YwhzLinkWebActivity.this.getApplicationContext()) * 0.9);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            //为窗口设置属性
            dialogWindow.setAttributes(params);

            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            // setCancelable(false) blocks back and outside-touch dismissal, so the user must pick
            // one of the two buttons, and each button answers the JsResult.
            new AlertDialog.Builder(YwhzLinkWebActivity.this)
                    .setTitle("Android拦截JavaScript的Confirm弹窗")
                    .setMessage(message + " , 确定吗？")
                    .setPositiveButton("确定访问", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    })
                    .setNegativeButton("取消访问", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.cancel();
                        }
                    })
                    .setCancelable(false)
                    .show();
            return true; // 返回false会弹出系统默认的AlertDialog
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            System.out.println(result);
            // Confirms the prompt immediately, with no value and no UI.
            result.confirm();
            return false;
        }

        /**
         * Every openFileChooser variant stores the single-Uri callback and opens the same chooser;
         * acceptType and capture are ignored.
         */
        public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType) {
            Log.i("test", "openFileChooser 1");
            uploadFile = filePathCallback;
            openFileChooseProcess();
        }

        public void openFileChooser(ValueCallback<Uri> filePathCallback) {
            Log.i("test", "openFileChooser 2");
            uploadFile = filePathCallback;
            openFileChooseProcess();
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
            Log.i("test", "openFileChooser 3");
            uploadFile = filePathCallback;
            openFileChooseProcess();
        }

        /**
         * Stores the multi-Uri callback and ignores fileChooserParams. Returning true means this
         * code must invoke the callback, and onActivityResult does so on every path.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            Log.i("test", "openFileChooser 4:" + filePathCallback.toString());
            uploadFiles = filePathCallback;
            openFileChooseProcess();
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        LogUtils.d("onBackPressed");
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history. Only on the first page does it leave, and with
        // startType "0" it opens HomeActivity before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.web.canGoBack()) {
            LogUtils.e("cangoback");
            binding.web.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {

            LogUtils.e("cannotgoback");
            if (startType.equals("0")) {
                it = new Intent(getApplicationContext(), HomeActivity.class);
                startActivity(it);
                finish();
            } else {
                LogUtils.e("cannotgoback2");
                finish(); //结束当前页面
            }
        }
        // For back on the first page the event still reaches super after finish(); other keys go
        // straight here.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the activity is torn down.
        if (binding.web != null) {

            binding.web.destroy();
        }
        super.onDestroy();
    }
}
