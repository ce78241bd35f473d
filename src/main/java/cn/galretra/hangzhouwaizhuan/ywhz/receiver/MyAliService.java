/*
 * Receives Aliyun push callbacks for notifications, data messages, notification opens, clicks with
 * no action, removals and in-app notifications. Each override only writes its arguments to the log
 * under the "receiver" tag; none shows UI or reads the extra values.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.receiver;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public class MyAliService extends AliyunMessageIntentService {
    private static final String TAG = "MyMessageIntentService";

    @Override
    protected void onNotification(Context context, String title, String summary,
                                  Map<String, String> extraMap) {
        Log.i("receiver", "收到一条推送通知 ： " + title + ", summary:" + summary);
    }

    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        Log.i("receiver", "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" +
                cPushMessage.getContent());
    }

    @Override
    protected void onNotificationOpened(Context context, String title, String summary,
                                        String extraMap) {
        // Here the extras arrive as a single string rather than the map given to onNotification
        // and onNotificationReceivedInApp.
        Log.i("receiver", "onNotificationOpened ：  : " + title + " : " + summary + " : " + extraMap);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.i("receiver", "onNotificationClickedWithNoAction ：  : "  + title + " : " + summary + " : " +  extraMap);
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        Log.i("receiver", "onNotificationRemoved ： " + messageId);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        // openType, openActivity and openUrl are logged as passed; no screen is opened from them.
        Log.i("receiver", "onNotificationReceivedInApp ：  : " + title + " : " + summary + "  " + extraMap + " : " + openType + " : " + openActivity + " : " + openUrl);
    }
}
