package cn.galretra.hangzhouwaizhuan.member;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.util.MD5Util;
import stubserver.Store;

/** The user's steps through the member centre, shared by the member tests. */
final class MemberSteps {

    private MemberSteps() {
    }

    /** Launches the app as Android does and follows it (privacy consent, help pages) to the home screen. */
    static HomeActivity home() throws Exception {
        return AppDriver.home();
    }

    /** Signs in from the user centre (the drawer's name) with mobile and password and waits for the login screen to close. */
    static void signIn(HomeActivity home, String mobile, String password) throws Exception {
        AppDriver.openDrawer(home);
        tap(home, R.id.title_nickname_left);
        Activity login = next(home);
        tap(login, R.id.img_checkbox);
        type(login, R.id.edt_login_phone, mobile);
        type(login, R.id.edt_login_password, password);
        tap(login, R.id.btn_login);
        if (!until(login::isFinishing)) {
            throw new AssertionError("not signed in: " + toast());
        }
    }

    /** Opens an entry of the user centre's list (the home screen's drawer) and returns the screen it starts. */
    static <T extends Activity> T openFromUserCentre(HomeActivity home, String entry) throws Exception {
        AppDriver.openDrawer(home);
        AppDriver.tapRow(home.findViewById(R.id.list_left_drawer), entry, false);
        return next(home);
    }

    /** Waits for the screen that the given one starts and launches it. */
    static <T extends Activity> T next(Activity from) throws Exception {
        return AppDriver.next(from);
    }

    static void tap(View view) throws InterruptedException {
        AppDriver.tap(view);
    }

    static void tap(Activity activity, int id) throws InterruptedException {
        tap(activity.findViewById(id));
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the button of the dialog shown last that reads the given text. */
    static void answerDialog(String button) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog is shown");
        }
        View found = find(dialog.getWindow().getDecorView(), button, true);
        if (found == null) {
            throw new AssertionError("the dialog has no " + button);
        }
        tap(found);
    }

    /** Picks the item of the list shown in the dialog shown last. */
    static void chooseInDialog(String item) throws InterruptedException {
        ListView list = list(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.contentEquals((CharSequence) list.getAdapter().getItem(i))) {
                Thread.sleep(600);
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError("the dialog offers no " + item);
    }

    private static ListView list(View view) {
        return (ListView) AppDriver.find(view, ListView.class);
    }

    static View find(View view, String text, boolean clickable) {
        return AppDriver.first(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())
                && (!clickable || v.hasOnClickListeners()), false);
    }

    static boolean until(BooleanSupplier condition) throws InterruptedException {
        return AppDriver.idleUntil(condition, AppDriver.WAIT_MILLIS);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Whether the app has shown a toast with this text during the test. */
    static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    /** What the app keeps in its cache under the key (the signed-in account is "login"). */
    static String cached(String key) {
        return ACache.get(RuntimeEnvironment.getApplication()).getAsString(key);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** An account on the server (passwords are kept as the app sends them, MD5). */
    static JsonObject addUser(String mobile, String password, String nickName) throws Exception {
        Store store = AppDriver.server().store();
        JsonObject user = new JsonObject();
        synchronized (store) {
            int uid = 200000 + store.users.size() + (int) (Long.parseLong(mobile) % 1000);
            user.addProperty("uid", uid);
            user.addProperty("mobile", mobile);
            user.addProperty("countryCode", "86");
            user.addProperty("password", MD5Util.md5(password));
            user.addProperty("nickName", nickName);
            user.addProperty("address", "杭州");
            user.addProperty("faceUrl", "");
            user.addProperty("scores", 0);
            user.addProperty("inviteCode", "HZ" + uid);
            store.users.add(user);
        }
        return user;
    }

    static JsonObject serverUser(String mobile) throws Exception {
        Store store = AppDriver.server().store();
        synchronized (store) {
            for (JsonObject u : store.users) {
                if (mobile.equals(u.get("mobile").getAsString())) {
                    return u;
                }
            }
        }
        return null;
    }
}
