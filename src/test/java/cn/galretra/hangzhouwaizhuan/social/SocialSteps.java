package cn.galretra.hangzhouwaizhuan.social;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import stubserver.Store;

/** The reader's steps through the ask-bar, topic and subscription screens, shared by the social tests. */
final class SocialSteps {

    private SocialSteps() {
    }

    /** Launches the app as Android does and follows it (privacy consent, help pages) to the home screen. */
    static HomeActivity home() throws Exception {
        return AppDriver.home();
    }

    /** The seed's reader signs in from the home screen's user entry with mobile and password. */
    static void signIn(HomeActivity home) throws Exception {
        AppDriver.openDrawer(home);
        tap(home.findViewById(R.id.title_nickname_left));
        Activity login = next(home);
        tap(login.findViewById(R.id.img_checkbox));
        ((EditText) login.findViewById(R.id.edt_login_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edt_login_password)).setText("123456");
        tap(login.findViewById(R.id.btn_login));
        if (!until(() -> login.isFinishing() && ReaderApplication.getInstace().getAccountInfo() != null)) {
            throw new AssertionError("not signed in: " + toast());
        }
    }

    /** The column as the server keeps it, in the form the app's callers hand to the column screens. */
    static NewColumn column(int columnID) throws Exception {
        Store store = AppDriver.server().store();
        synchronized (store) {
            for (JsonObject c : store.columns) {
                if (c.get("columnID").getAsInt() == columnID) {
                    return NewColumn.objectFromData(c.toString());
                }
            }
        }
        throw new AssertionError("no column " + columnID);
    }

    /** Waits for the screen that the given one starts and launches it. */
    static <T extends Activity> T next(Activity from) throws Exception {
        return AppDriver.next(from);
    }

    static void tap(View view) throws InterruptedException {
        AppDriver.tap(view);
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static boolean until(BooleanSupplier condition) throws InterruptedException {
        return AppDriver.idleUntil(condition, AppDriver.WAIT_MILLIS);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The first shown TextView whose text contains the given text. */
    static TextView find(View view, String text) {
        return find(view, text, false);
    }

    /** The first shown TextView whose text is the given text. */
    static TextView button(View view, String text) {
        return find(view, text, true);
    }

    private static TextView find(View view, String text, boolean whole) {
        return (TextView) AppDriver.first(view, v -> {
            String shown = v instanceof TextView ? ((TextView) v).getText().toString().trim() : null;
            return shown != null && (whole ? shown.equals(text) : shown.contains(text));
        }, true);
    }

    static boolean shows(Activity activity, String text) {
        return find(root(activity), text) != null;
    }

    /** The row of a list (ListView or RecyclerView) that holds the view. */
    static View row(View inRow) {
        View row = inRow;
        while (!(row.getParent() instanceof AbsListView)
                && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The reader scrolls down the list: whether it comes to show the text. */
    static boolean scrolledTo(AbsListView list, String text) {
        for (int position = 0; position < list.getCount(); position++) {
            list.setSelection(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            if (find(list, text) != null) {
                return true;
            }
        }
        return false;
    }

    static List<String> texts(Activity activity) {
        return AppDriver.visibleTexts(activity);
    }

    static List<String> texts(View view) {
        return AppDriver.visibleTexts(view);
    }

    /**
     * The reader drags the list up, as a finger does (the screen's header folds away first), until the top of the
     * view is on the screen.
     */
    static void dragIntoView(View view) throws InterruptedException {
        View list = view;
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        Rect area = new Rect();
        int[] at = new int[2];
        for (int step = 0; step < 100; step++) {
            view.getLocationInWindow(at);
            if (view.getGlobalVisibleRect(area) && area.top == at[1]) {
                return;
            }
            ((RecyclerView) list).nestedScrollBy(0, 20);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        throw new AssertionError("the list doesn't scroll to " + view);
    }
}
