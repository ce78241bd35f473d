/*
 * Looks up the phone's location in two chained GET requests to the news server: the first answers
 * the public IP as JSON, and the second asks for the address of that IP. getIpAddressConfig starts
 * the chain, getAddress runs the second step only when an IP was read, and the success and failure
 * callbacks end in deliver. deliver hands the result to whatever listener is set when the callback
 * runs. The lazily made singleton holds a single listener, so setting a new one redirects lookups
 * still running.
 */
package cn.galretra.hangzhouwaizhuan.common;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.welcome.beans.IPLBSAddressBean;

import com.galvovex.newaircloudCommon.util.Loger;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Finds where the phone is from its IP address, through the news server: getIPAddress gives the
 * phone's public IP, appIPLBSAddress the address of that IP. The listener receives the address,
 * or null when either step fails.
 */
public class IPLocationInterfaceUtil {

    private static final String TAG = "IPLocationInterfaceUtil";
    private static final String API_URL = "https://h5.newsapp.example/api/";

    /**
     * volatile makes other threads see the instance fully built once double-checked locking has
     * published it.
     */
    private static volatile IPLocationInterfaceUtil instance;

    /**
     * Read only when deliver runs, so it can still be set after the lookup has started.
     */
    private onGetIpDataListener listener;

    public interface onGetIpDataListener {
        void onGetIpDataListener(IPLBSAddressBean iplbsAddressBean);
    }

    private IPLocationInterfaceUtil() {
    }

    public static IPLocationInterfaceUtil getInstance() {
        if (instance == null) {
            synchronized (IPLocationInterfaceUtil.class) {
                // The second check inside the lock stops two threads that both saw null from
                // making two instances.
                if (instance == null) {
                    instance = new IPLocationInterfaceUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Forgets this lookup; the next getInstance starts a fresh one without listener.
     */
    public void DestoryInstance() {
        synchronized (IPLocationInterfaceUtil.class) {
            // Clears the shared reference only if it still points at this object, so destroying an
            // old instance keeps a newer one.
            if (instance == this) {
                instance = null;
            }
        }
        // Requests already under way still call deliver on this object; with the listener cleared,
        // their result is only logged.
        listener = null;
    }

    public void setOnGetIpDataListener(onGetIpDataListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the lookup. The answer comes later, to the listener set by then.
     */
    public void getIpAddressConfig() {
        String sid = ReaderApplication.getInstace().getResources().getString(R.string.post_sid);
        BaseService.getInstance().simpleGetRequest(API_URL + "getIPAddress?sid=" + sid, new CallBackListener<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data) {
                String ip = null;
                try {
                    JSONObject json = new JSONObject(data);
                    // The null fallback makes a reply without "ip" take the same path as a parse
                    // failure.
                    ip = json.optString("ip", null);
                } catch (Exception e) {
                    Loger.e(TAG, TAG + "-getIPAddress-" + e.getMessage());
                }
                if (StringUtils.isBlank(ip)) {
                    deliver(null);
                } else {
                    getAddress(ip);
                }
            }

            @Override
            public void onFail(String data) {
                deliver(null);
            }
        });
    }

    private void getAddress(String ip) {
        String sid = ReaderApplication.getInstace().getResources().getString(R.string.post_sid);
        String encodedIp;
        try {
            // UTF-8 is a charset every Java platform supports, so the raw IP is used only to
            // satisfy the checked exception.
            encodedIp = URLEncoder.encode(ip, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedIp = ip;
        }
        BaseService.getInstance().simpleGetRequest(API_URL + "appIPLBSAddress?sid=" + sid + "&ip=" + encodedIp, new CallBackListener<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data) {
                IPLBSAddressBean bean = IPLBSAddressBean.objectFromData(data);
                // A bean without a city is passed on as null, so the listener gets either an
                // address with a city or null.
                deliver(bean != null && !StringUtils.isBlank(bean.getCity()) ? bean : null);
            }

            @Override
            public void onFail(String data) {
                deliver(null);
            }
        });
    }

    private void deliver(IPLBSAddressBean bean) {
        Loger.i(TAG, TAG + "-address-" + (bean == null ? "null" : bean.getCity() + bean.getDistrict()));
        if (listener != null) {
            listener.onGetIpDataListener(bean);
        }
    }
}
