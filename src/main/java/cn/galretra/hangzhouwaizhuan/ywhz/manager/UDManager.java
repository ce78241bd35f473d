/*
 * Holds one shared instance that stores the Aliyun push device id in shared preferences and
 * registers the logged-in account with the ywhz server. init must run first, since both id methods
 * read preferences through the saved context; it also copies the stored id into
 * MainConstant.ALI_PUSH_DEVICEID, which setAliYunDeviceId compares against before overwriting.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.manager;

import android.content.Context;

import cn.galretra.hangzhouwaizhuan.ScreenUtils;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.ywhz.base.MainConstant;
import cn.galretra.hangzhouwaizhuan.ywhz.http.ApiYwhz;
import cn.galretra.hangzhouwaizhuan.ywhz.utils.DeviceIDUtils;
import cn.galretra.hangzhouwaizhuan.ywhz.utils.SharedPreferencesUtils;

import com.apkfuns.logutils.LogUtils;

/**
 * 用户数据相关
 *
 */
public class UDManager {
    public static final String TAG = UDManager.class.getSimpleName();
    private static UDManager instance;
    private Context context;

    public static UDManager getInstance() {
        // Created on the first call; later calls return the same object.
        if (instance == null) {
            instance = new UDManager();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        MainConstant.ALI_PUSH_DEVICEID = getAliYunDeviceId();
    }

    /**
     * 登录ywhz用户系统
     */
    public void  startLoginYwhz(Account account,Context mContext){
        try {
            LogUtils.d("silver_account"+account+",accounts=" + account.getMobile() + ",nickName=" + account.getNickName()  + ",deviceName=" + DeviceIDUtils.getDeviceName() + ",osVer=" + DeviceIDUtils.getDeviceRelease()+ ",appVer=" + DeviceIDUtils.getVersion(mContext)+ ",mobileType="+2+ ",deviceKey=" + DeviceIDUtils.getDeviceId(mContext) + ",pushKey=" + UDManager.getInstance().getAliYunDeviceId() + ",screenPoint=" + ScreenUtils.getScreenPoint(mContext));
            // Sends mobile, uid, nickname, device name, OS release, app version, mobile type 2,
            // device id, push id and screen size; a null mobile is sent as the text "null" because
            // of the + "" concatenation. The callbacks only log the outcome, and nothing else
            // happens on success or failure.
            ApiYwhz.getInstance().getAccountRegister(account.getMobile()+"",account.getUid(),account.getNickName(),DeviceIDUtils.getDeviceName(),DeviceIDUtils.getDeviceRelease()+"",DeviceIDUtils.getVersion(mContext),2,DeviceIDUtils.getDeviceId(mContext),UDManager.getInstance().getAliYunDeviceId(),ScreenUtils.getScreenPoint(mContext), new CallBackListener<Object>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(Object result) {
                    LogUtils.d("silver_login_success：" + result);
                }

                @Override
                public void onFail(Object objectBaseBean) {
                    LogUtils.d("silver_login_fail：" + objectBaseBean);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * 设置deviceid
     */
    public void setAliYunDeviceId(String deviceId) {
        // The new id is saved only when no id is stored yet, or when the stored id still equals
        // the non-empty in-memory copy. Example: stored "A" with copy "A" is replaced; stored "A"
        // with copy "B" is left as is.
        if (StringUtils.isEmpty(SharedPreferencesUtils.getParam(context,
                "base_aliyun_device_id", "").toString())
                || (SharedPreferencesUtils
                .getParam(context, "base_aliyun_device_id", "")
                .toString().equals(MainConstant.ALI_PUSH_DEVICEID) && !StringUtils
                .isEmpty(MainConstant.ALI_PUSH_DEVICEID))) {
            SharedPreferencesUtils.setParam(context, "base_aliyun_device_id", deviceId);
            MainConstant.ALI_PUSH_DEVICEID = deviceId;
        }
    }

    /**
     * 获取deviceid
     */
    public String getAliYunDeviceId() {
        // Returns the stored id, or "" when none is saved or it is empty.
        if (!StringUtils.isEmpty(SharedPreferencesUtils.getParam(context,
                "base_aliyun_device_id", "").toString())) {
            return SharedPreferencesUtils.getParam(context,
                    "base_aliyun_device_id", "").toString();
        } else {
            return "";
        }
    }
}
