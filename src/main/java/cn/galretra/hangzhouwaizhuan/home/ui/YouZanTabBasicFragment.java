/*
 * Same Youzan mall handling as the activity, but hosted in a WebViewFragment: the browser comes
 * from getWebView and the URL from the "url" argument. onViewCreated runs setupViews, then
 * setupYouzan, then loads the page, so every handler is in place before the first load. The auth
 * handler requests a user or guest token through YouzanPresenterIml and syncs it into the SDK and
 * the browser, or it opens NewLoginActivity. onActivityResult subscribes a new auth handler and
 * reloads after a login return, and passes every other result to the browser. The view-state and
 * visibility callbacks do nothing.
 */
package cn.galretra.hangzhouwaizhuan.home.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.bean.YouZanBean;
import cn.galretra.hangzhouwaizhuan.common.WebViewUtils;
import cn.galretra.hangzhouwaizhuan.home.presenter.YouzanPresenterIml;
import cn.galretra.hangzhouwaizhuan.home.view.YouZanView;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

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

public class YouZanTabBasicFragment extends WebViewFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned from getWebView in setupViews and used by every handler below, so it must be set
     * before setupYouzan runs.
     */
    public YouzanBrowser mView;
    private SwipeRefreshLayout mRefreshLayout;
    /**
     * Replaced in getBundleExtras by the "url" argument, which is null when the bundle has no such
     * key.
     */
    public String url = "url";
    /**
     * Results with this code are treated as login returns, and all other codes go to the browser.
     */
    static final int REQUEST_CODE_LOGIN = 0x11;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: setupViews assigns mView, setupYouzan subscribes on it, and loading last
        // lets the handlers receive the first page's events.
        setupViews(view);
        setupYouzan();
        mView.loadUrl(url, WebViewUtils.getRefererHeader(mView.getUrl()));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_youzan;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_youzan;
    }

    @Override
    protected void initViewsAndEvents() {
    }

    /**
     * Id of the YouzanBrowser in fragment_youzan, the same view the activity looks up by
     * R.id.view.
     */
    @Override
    protected int getWebViewId() {
        return R.id.view;
    }

    @Override
    protected void getBundleExtras(Bundle args) {
        url = args.getString("url");
    }

    /**
     * This callback and the others down to onUserInvisible do nothing here, so loading, error and
     * visibility changes do not change the page.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String content) {

    }

    @Override
    public void showException(String content) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    private void setupViews(View view) {
        // The browser comes from the base class rather than findViewById, while the refresh layout
        // is looked up in this fragment's own view.
        mView = getWebView();

        mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.BLUE, Color.RED);
        // Disabled until the AbsStateEvent handler turns it on, so the user cannot pull before the
        // page reports its state.
        mRefreshLayout.setEnabled(false);

    }

    @Override
    public boolean onBackPressed() {
        // Returns the browser's result of going back one page; false means the browser could not
        // go back.
        return getWebView().pageGoBack();
    }

    @Override
    public void onRefresh() {
        // Started by the pull gesture; the AbsStateEvent handler clears the spinner afterwards.
        mView.reload();
    }

    /**
     * Subscribes the auth, chooser, state and share handlers. It runs once from onViewCreated and
     * again from the post-login auth handler when the app is still logged out.
     */
    private void setupYouzan() {

        // 有赞登录事件
        mView.subscribe(new AbsAuthEvent() {
            @Override
            public void call(Context context, boolean isLogin) {

                // As in the activity, the app's login flag chooses the path, and isLogin only
                // matters when the app is logged out.
                if (readApp.isLogins) {
                    Loger.e("======setupYouzan=====subscribe=", "=========readApp.isLogins====" + isLogin);
                    YouZanView mzView = new YouZanView() {
                        @Override
                        public void initTokenView(String result) {
                        }

                        @Override
                        public void loginView(String result) {
                            if (result != null) {
                                YouZanBean mMcBean = new YouZanBean();
                                mMcBean = YouZanBean.objectFromData(result);
                                Loger.e("======loginView===0=", "=========open/login ====" + (mMcBean != null && mMcBean.isSuccess()));

                                if (mMcBean != null && mMcBean.isSuccess()) {
                                    YouzanToken token = new YouzanToken();
                                    token.setAccessToken(mMcBean.getData().getAccess_token());
                                    token.setCookieValue(mMcBean.getData().getCookie_value());
                                    token.setCookieKey(mMcBean.getData().getCookie_key());
                                    // Here the SDK is synced with the application context rather
                                    // than the event's context.
                                    YouzanSDK.sync(ReaderApplication.getInstace().getApplicationContext(), token);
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
                    YouzanPresenterIml mPresenter = new YouzanPresenterIml(mContext, this, mzView);
                    if (mAccount != null) {
                        String mySid = getResources().getString(R.string.post_sid);
                        String myUserId = String.valueOf(mAccount.getUid());
                        mPresenter.login(mySid, myUserId, PushManager.getInstance().getClientid(ReaderApplication.getInstace().getApplicationContext()));
                    }
                } else {
                    // The login screen is started first and the toast is shown after it. Its
                    // result comes back under REQUEST_CODE_LOGIN.
                    if (isLogin) {//需要登录
                        Loger.e("======setupYouzan=====subscribe=", "=========else if====" + isLogin);
                        Intent mIntent = new Intent(mContext, NewLoginActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putBoolean("isYouzanLogin", true);
                        mBundle.putBoolean("isYouzanFrom", true);
                        mIntent.putExtras(mBundle);

                        startActivityForResult(mIntent, REQUEST_CODE_LOGIN);
                        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_login));
                    } else {
                        Loger.e("======setupYouzan=====subscribe=", "=========else====" + isLogin);
                        // Guest token path. Unlike the activity, success is judged by isSuccess
                        // rather than the "success" message, and a failure shows nothing.
                        YouZanView mzView = new YouZanView() {
                            @Override
                            public void initTokenView(String result) {
                                if (result != null) {
                                    YouZanBean mMcBean = new YouZanBean();
                                    mMcBean = YouZanBean.objectFromData(result);
                                    Loger.e("======loginView===1=", "=========open/login ====" + (mMcBean != null && mMcBean.isSuccess()));

                                    if (mMcBean != null && mMcBean.isSuccess()) {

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
                // Picker results also reach onActivityResult, which hands them to the browser.
                startActivityForResult(intent, requestCode);
            }
        });

        mView.subscribe(new AbsStateEvent() {
            @Override
            public void call(Context context) {
                mRefreshLayout.setRefreshing(false);
                mRefreshLayout.setEnabled(true);
            }
        });

        // Same plain ACTION_SEND share as the activity: the description and link are joined
        // directly as the text, with the title as the subject.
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
        // Login returns always enter here, even when cancelled. The else branch covers all other
        // requests.
        if (requestCode == REQUEST_CODE_LOGIN) {
            // 登录返回后重新订阅AbsAuthEvent，以便再次拿到token交给有赞sdk
            mView.subscribe(new AbsAuthEvent() {
                // Unlike the activity's version, this handler checks readApp.isLogins first, so a
                // logged-in app with no stored account requests nothing.
                @Override
                public void call(Context context, final boolean value) {

                    if (readApp.isLogins) {
                        Loger.e("======onActivityResult=====subscribe=", "=========readApp.isLogins====" + value);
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
                        YouzanPresenterIml mPresenter = new YouzanPresenterIml(mContext, this, mzView);
                        if (mAccount != null) {
                            String mySid = getResources().getString(R.string.post_sid);
                            String myUserId = String.valueOf(mAccount.getUid());
                            mPresenter.login(mySid, myUserId, PushManager.getInstance().getClientid(ReaderApplication.getInstace().getApplicationContext()));
                        }
                    } else {
                        // Still logged out after the login screen: if the page asked for login,
                        // step back one page, then subscribe all handlers again.
                        Loger.e("=======onActivityResult=====", "========else=====" + value);
                        if (value) {//重新回到上一次的web(未登录需要用户登录)
                            mView.pageGoBack();
                        }

                        setupYouzan();
                    }
                }
            });
            // Reloaded right after subscribing, so the handler above is in place for the reloaded
            // page.
            mView.reload();

        } else {
            // This branch hands chooser results to the browser. Unlike the activity, it does not
            // notify the SDK of a cancelled login.
            Loger.e("=======onActivityResult=====", "========requestCode=====" + requestCode);
            // The result code is not checked here, so the data is passed on even when the picker
            // returns without RESULT_OK.
            mView.isReceiveFileForWebView(requestCode, data);
        }
    }
}
