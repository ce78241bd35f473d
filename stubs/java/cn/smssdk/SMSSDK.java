// Stand-in for Mob's SMSSDK (not served by any registry): no SMS service here; every call answers RESULT_ERROR.
package cn.smssdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int EVENT_SUBMIT_USER_INFO = 5;

    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();

    private SMSSDK() {
    }

    public static void registerEventHandler(EventHandler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    /** No code is sent. */
    public static void getVerificationCode(String country, String phone) {
        answerError(EVENT_GET_VERIFICATION_CODE);
    }

    /** No code can be checked. */
    public static void submitVerificationCode(String country, String phone, String code) {
        answerError(EVENT_SUBMIT_VERIFICATION_CODE);
    }

    public static void submitUserInfo(String uid, String nickname, String avatar, String country,
                                      String phone) {
        answerError(EVENT_SUBMIT_USER_INFO);
    }

    /**
     * Handlers run at once on the caller's thread, before the request method returns. SMSSDK
     * instead calls afterEvent later, on a background thread.
     */
    private static void answerError(int event) {
        Throwable reason = new Throwable("此处没有短信验证服务");
        for (EventHandler handler : handlers) {
            handler.afterEvent(event, RESULT_ERROR, reason);
        }
    }
}
