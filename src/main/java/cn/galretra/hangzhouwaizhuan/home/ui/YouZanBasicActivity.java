/*
 * Hosts the mall page named by youZanMallUrl in a YouzanBrowser inside a pull-to-refresh layout,
 * and connects the browser's SDK events to the app. initView applies the theme colour, binds the
 * views and reads the URL from the cached config. initData then loads that URL and, only when one
 * was found, calls setupYouzan to subscribe the auth, chooser, state and share handlers. The auth
 * handler either fetches a token through YouzanPresenterIml and syncs it into the SDK and the
 * browser, or sends the user to NewLoginActivity. onActivityResult catches that login return,
 * subscribes a new auth handler and reloads the page.
 */
package cn.galretra.hangzhouwaizhuan.home.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.bean.YouZanBean;
import cn.galretra.hangzhouwaizhuan.common.WebViewUtils;
import cn.galretra.hangzhouwaizhuan.home.presenter.YouzanPresenterIml;
import cn.galretra.hangzhouwaizhuan.home.view.YouZanView;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ConfigResponse;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.igexin.sdk.PushManager;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsChooserEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.event.AbsStateEvent;
import com.youzan.androidsdk.model.goods.GoodsShareModel;
import com.youzan.androidsdkx5.YouzanBrowser;

/**
 * The login and token logic below is repeated in the auth handler of onActivityResult and in
 * YouZanTabBasicFragment, so a change to one copy leaves the others unchanged.
 */
public class YouZanBasicActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The browser that every handler below uses: tokens are pushed into it with sync, and picker
     * results with isReceiveFileForWebView.
     */
    YouzanBrowser mView;
    SwipeRefreshLayout refreshLayout;
    RelativeLayout mTitleLay;
    /**
     * The application object also holds the theme state, and initView may write themeGray back
     * into it, so any code reading this same object sees the change.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    /**
     * Set only on Lollipop and later, from themeGray: 1 gives one_key_grey, 0 the parsed
     * themeColor, and any other value theme_color; on older devices it stays 0.
     */
    private int dialogColor;
    /**
     * Stays empty until initView finds youZanMallUrl in the cached config, and initData loads
     * nothing while it is blank.
     */
    public String url = "";

    /**
     * Request code for NewLoginActivity. onActivityResult uses it to tell login returns from page
     * pickers, so a picker request with this same code would be handled as a login return.
     */
    static final int REQUEST_CODE_LOGIN = 0x11;


    @Override
    protected void initView() {
        // Setting the status bar colour needs API 21, so on older devices the window flags and
        // dialogColor are left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Together these two calls leave translucent status turned off, so the bar can be
            // drawn in a solid colour.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // A themeGray of 0 with a blank colour string would make Color.parseColor throw
            // IllegalArgumentException, so it is changed to 2, which falls through to theme_color.
            // Example: themeGray 0 with a blank themeColor becomes 2, and dialogColor becomes
            // theme_color.
            if (themeData.themeGray == 0 && StringUtils.isBlank(themeData.themeColor))
                themeData.themeGray = 2;

            if (themeData.themeGray == 1) {
                dialogColor = getResources().getColor(R.color.one_key_grey);
            } else if (themeData.themeGray == 0) {
                dialogColor = Color.parseColor(themeData.themeColor);
            } else {
                dialogColor = getResources().getColor(R.color.theme_color);
            }
        }
        setStatusBar();

        mView = (YouzanBrowser) findViewById(R.id.view);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe);
        mTitleLay = (RelativeLayout) findViewById(R.id.youzan_title_lay);
        mTitleLay.setVisibility(View.VISIBLE);//显示头栏

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(Color.BLUE, Color.RED);
        // Pull-to-refresh stays off until the browser's AbsStateEvent handler in setupYouzan turns
        // it on.
        refreshLayout.setEnabled(false);


        // The cached config counts as absent when it is null, the literal "null" in any letter
        // case, or empty. In that case url keeps its empty value.
        String configJson = mCache.getAsString("cache_config");
        ConfigResponse configResponse = null;
        if (configJson != null && !"null".equalsIgnoreCase(configJson) && configJson.length() > 0) {
            // A config already parsed and held by the application is used before the cached JSON
            // is parsed again. It is only checked when the cache string passes the test above.
            if (themeData.configResponse != null) {
                configResponse = themeData.configResponse;
            } else {
                configResponse = ConfigResponse.objectFromData(configJson);
            }

            // A null config leaves url empty, and initData then does nothing.
            if (configResponse != null) {
                url = configResponse.youZanMallUrl;
            }
        }
    }

    @Override
    protected void initData() {
        // With no URL, neither the page nor any SDK handler is set up, so auth, share and refresh
        // all stay inactive.
        if (!StringUtils.isBlank(url)) {
            // The Referer header is built from the browser's URL at this moment, before the new
            // page loads. The handlers are subscribed right after this load call.
            mView.loadUrl(url, WebViewUtils.getRefererHeader(mView.getUrl()));
            setupYouzan();
        }
    }

    @Override
    protected String ActivityTitle() {
        return getString(R.string.youZanLeftName);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_youzan;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    public void onBackPressed() {
        // pageGoBack returns false when the browser cannot go back, and only then does the
        // activity handle Back itself.
        if (!mView.pageGoBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onRefresh() {
        // Started by the pull gesture; the spinner is cleared again by the AbsStateEvent handler.
        mView.reload();
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    /**
     * Subscribes four handlers to the browser. It runs from initData and again from the post-login
     * auth handler when no account is found, and each call subscribes a fresh set.
     */
    private void setupYouzan() {
        // Debug mode for the SDK is switched on again on every call.
        YouzanSDK.isDebug(true);
        mView.subscribe(new AbsAuthEvent() {
            @Override
            public void call(Context context, boolean isLogin) {
                // The app's login flag, not the page's isLogin, chooses the path. A logged-in app
                // requests a user token through login. A logged-out app either opens the login
                // screen when isLogin is true or requests a guest token through initToken.
                if (readApp.isLogins) {
                    // Only loginView does anything, because this path calls mPresenter.login, and
                    // initTokenView stays empty.
                    YouZanView mzView = new YouZanView() {
                        @Override
                        public void initTokenView(String result) {
                        }

                        @Override
                        public void loginView(String result) {
                            if (result != null) {
                                YouZanBean mMcBean = new YouZanBean();
                                mMcBean = YouZanBean.objectFromData(result);

                                // On success, the access token and the cookie key and value go to
                                // both the SDK and this browser. On failure, the server's message
                                // is shown, or an empty toast when there is no message.
                                if (mMcBean != null && mMcBean.isSuccess()) {
                                    YouzanToken token = new YouzanToken();
                                    token.setAccessToken(mMcBean.getData().getAccess_token());
                                    token.setCookieValue(mMcBean.getData().getCookie_value());
                                    token.setCookieKey(mMcBean.getData().getCookie_key());
                                    YouzanSDK.sync(context, token);
                                    mView.sync(token);
                                } else {
                                    if (mMcBean != null && !StringUtils.isBlank(mMcBean.getMsg())) {
                                        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mMcBean.getMsg());
                                    } else {
                                        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), "");
                                    }
                                }
                            }

                        }
                    };

                    // With no stored account, no request is made and the page gets no token.
                    Account mAccount = getAccountInfo();
                    // Inside this anonymous class, this is the AbsAuthEvent instance, not the
                    // activity.
                    YouzanPresenterIml mPresenter = new YouzanPresenterIml(mContext, this, mzView);
                    if (mAccount != null) {
                        String mySid = getResources().getString(R.string.post_sid);
                        String myUserId = String.valueOf(mAccount.getUid());
                        // The request carries the post_sid string, the account uid as text, and
                        // the push client id from PushManager.
                        mPresenter.login(mySid, myUserId, PushManager.getInstance().getClientid(ReaderApplication.getInstace().getApplicationContext()));
                    }
                } else {
                    // isLogin true means the page needs a signed-in user. The login screen opens
                    // with both Youzan extras set, and its result comes back to onActivityResult
                    // under REQUEST_CODE_LOGIN.
                    if (isLogin) {
                        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_login));
                        Intent mIntent = new Intent(mContext, NewLoginActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putBoolean("isYouzanLogin", true);
                        mBundle.putBoolean("isYouzanFrom", true);
                        mIntent.putExtras(mBundle);
                        startActivityForResult(mIntent, REQUEST_CODE_LOGIN);
                    } else {
                        // A guest token is requested instead, and only initTokenView does anything
                        // because this path calls initToken.
                        YouZanView mzView = new YouZanView() {
                            @Override
                            public void initTokenView(String result) {

                                if (result != null) {
                                    YouZanBean mMcBean = new YouZanBean();
                                    mMcBean = YouZanBean.objectFromData(result);

                                    // Unlike the login path, success here means the message is
                                    // exactly "success" rather than isSuccess, and a failure shows
                                    // nothing.
                                    if (mMcBean != null && "success".equals(mMcBean.getMsg())) {

                                        YouzanToken token = new YouzanToken();
                                        token.setAccessToken(mMcBean.getData().getAccess_token());
                                        token.setCookieValue(mMcBean.getData().getCookie_value());
                                        token.setCookieKey(mMcBean.getData().getCookie_key());
                                        YouzanSDK.sync(context, token);
                                        mView.sync(token);
                                    }
                                }

                            }

                            @Override
                            public void loginView(String result) {
                            }
                        };
                        YouzanPresenterIml mPresenter = new YouzanPresenterIml(mContext, this, mzView);
                        String mySid = getResources().getString(R.string.post_sid);
                        mPresenter.initToken(mySid, PushManager.getInstance().getClientid(ReaderApplication.getInstace().getApplicationContext()));
                    }
                }


            }
        });

        mView.subscribe(new AbsChooserEvent() {
            @Override
            public void call(Context context, Intent intent, int requestCode) throws ActivityNotFoundException {
                // Pickers opened by the page, such as file choosers, return through
                // onActivityResult with their own request code. A RESULT_OK from them is handed
                // back to the browser there.
                startActivityForResult(intent, requestCode);
            }
        });

        // This handler clears the spinner, which is the only place where a refresh started by
        // onRefresh ends.
        mView.subscribe(new AbsStateEvent() {
            @Override
            public void call(Context context) {
                refreshLayout.setRefreshing(false);
                refreshLayout.setEnabled(true);
            }
        });

        // Shares through a plain ACTION_SEND intent rather than a chooser. The text is the
        // description and the link joined with no separator: for example, desc "Tea set" and link
        // "L" give "Tea setL".
        mView.subscribe(new AbsShareEvent() {
            @Override
            public void call(Context context, GoodsShareModel shareModel) {
                // 自定义分享
                String shareInfo = shareModel.getDesc() + shareModel.getLink();
                Intent it = new Intent();
                it.setAction(Intent.ACTION_SEND);
                //  shareInfo 可以自己拼接，也可以去掉
                it.putExtra(Intent.EXTRA_TEXT, shareInfo);
                //  shareModel.getTitle() 可以自己拼接，也可以去掉
                it.putExtra(Intent.EXTRA_SUBJECT, shareModel.getTitle());
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                it.setType("text/plain");
                startActivity(it);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return from the login screen always takes this branch, whatever its result code. Other
        // requests returning RESULT_OK go to the browser; the else branch runs for the rest.
        if (requestCode == REQUEST_CODE_LOGIN) {
            // 登录返回后重新订阅AbsAuthEvent，以便再次拿到token交给有赞sdk
            mView.subscribe(new AbsAuthEvent() {
                // This new handler does not check readApp.isLogins. A stored account alone leads
                // to a login request, and without one it takes the fallback below.
                @Override
                public void call(Context context, final boolean value) {
                    YouZanView mzView = new YouZanView() {
                        @Override
                        public void initTokenView(String result) {
                        }

                        @Override
                        public void loginView(String result) {
                            if (result != null) {
                                YouZanBean mMcBean = new YouZanBean();
                                mMcBean = YouZanBean.objectFromData(result);

                                if (mMcBean != null && mMcBean.isSuccess()) {
                                    YouzanToken token = new YouzanToken();
                                    token.setAccessToken(mMcBean.getData().getAccess_token());
                                    token.setCookieValue(mMcBean.getData().getCookie_value());
                                    token.setCookieKey(mMcBean.getData().getCookie_key());
                                    YouzanSDK.sync(context, token);
                                    mView.sync(token);
                                } else {
                                    if (mMcBean != null && !StringUtils.isBlank(mMcBean.getMsg())) {
                                        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mMcBean.getMsg());
                                    } else {
                                        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), "");
                                    }
                                }
                            }
                        }
                    };
                    Account mAccount = getAccountInfo();
                    // Here the activity is passed explicitly as the first argument, while this is
                    // still the auth event.
                    YouzanPresenterIml mPresenter = new YouzanPresenterIml(YouZanBasicActivity.this, this, mzView);
                    if (mAccount != null) {
                        String mySid = getResources().getString(R.string.post_sid);
                        String myUserId = String.valueOf(mAccount.getUid());
                        mPresenter.login(mySid, myUserId, PushManager.getInstance().getClientid(ReaderApplication.getInstace().getApplicationContext()));
                    } else {
                        // With no account after the return, the page steps back one page if it
                        // asked for login, and setupYouzan then subscribes all four handlers
                        // again.
                        Loger.e("=======onActivityResult=====", "========else=====" + value);
                        if (value) {//重新回到上一次的web(未登录需要用户登录)
                            mView.pageGoBack();
                        }

                        setupYouzan();
                    }
                }
            });
            // The page is reloaded right after subscribing, so any auth event it raises while
            // loading reaches the new handler.
            mView.reload();

        } else if (resultCode == Activity.RESULT_OK) {
            // The browser gets the data together with the request code that the chooser handler
            // used to start the picker.
            mView.isReceiveFileForWebView(requestCode, data);
        } else {
            Loger.e("=======onActivityResult=====", "========requestCode=====" + requestCode);
            //这里如果resultCode !=RESULT_OK 即代表用户此时有可能是点击了取消登录
            mView.syncNot();//通知有赞sdk用户取消登录
        }
    }

}
