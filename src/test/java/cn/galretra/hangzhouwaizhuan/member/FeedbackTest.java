/*
 * Sends a feedback text from the settings screen and checks the success toast, the screen closing
 * and the text the server keeps.
 */
package cn.galretra.hangzhouwaizhuan.member;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.FeedBackActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.SettingActivity;
import stubserver.Store;

import static cn.galretra.hangzhouwaizhuan.member.MemberSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Feedback sent from the settings of the user centre. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        HomeActivity home = home();
        SettingActivity settings = openFromUserCentre(home, "设置");
        tap(settings, R.id.btn_setting_feedback);
        FeedBackActivity feedback = next(settings);
        type(feedback, R.id.edt_feedback_content, "希望增加夜间模式");
        tap(feedback, R.id.btn_feedback_commit);

        // The last toast is the assertion message, so a screen that does not close shows what the
        // app said instead.
        assertTrue(toast(), until(feedback::isFinishing));
        assertTrue(toasted(feedback.getString(R.string.ask_feedback_submint_success)));
        Store store = AppDriver.server().store();
        // The store is locked while its list is read, as everywhere in these tests, since the
        // server writes to the same lists.
        synchronized (store) {
            // Only the last entry is compared; earlier entries in the shared store are not looked
            // at.
            JsonObject last = store.feedbacks.get(store.feedbacks.size() - 1);
            assertEquals("希望增加夜间模式", last.get("content").getAsString());
        }
    }
}
