/*
 * Checks the two lists of the user centre that the drawer opens. The comments screen shows a
 * comment the seed reader has on the server. The collections screen shows news saved through the
 * local provider and empties after one is deleted.
 */
package cn.galretra.hangzhouwaizhuan.member;

import android.widget.ListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.MyMemberCenterActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.CollectProviderManager;

import static cn.galretra.hangzhouwaizhuan.AppDriver.visibleTexts;
import static cn.galretra.hangzhouwaizhuan.member.MemberSteps.*;
import static org.junit.Assert.assertTrue;

/** The user centre's lists: my comments (from the server) and my collections (from the local provider). */
@RunWith(RobolectricTestRunner.class)
public class MyCommentsAndCollectionsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void myCommentsListsWhatTheUserWroteOnTheServer() throws Exception {
        HomeActivity home = home();
        signIn(home, "13800000001", "123456");
        // Both lists open as MyMemberCenterActivity; which one shows depends on the drawer row
        // tapped.
        MyMemberCenterActivity comments = openFromUserCentre(home, "评论");

        assertTrue(visibleTexts(comments).toString(), until(() -> visibleTexts(comments).contains("规划很好，期待地铁早日开通！")));
        assertTrue(visibleTexts(comments).contains(comments.getString(R.string.my_comment)));
    }

    @Test
    public void myCollectionsListsTheSavedNewsAndRemovesOne() throws Exception {
        HomeActivity home = home();
        // The news is saved before the screen opens and without signing in, so the list reads it
        // from the device.
        CollectProviderManager.getInstance().saveNews("西湖景区游览预约", "", "10005", "0");
        MyMemberCenterActivity collections = openFromUserCentre(home, "收藏");
        assertTrue(visibleTexts(collections).toString(), until(() -> visibleTexts(collections).contains("西湖景区游览预约")));

        ListView list = collections.findViewById(R.id.lv_my_collect);
        // The long-click listener is called directly for the first row at position 0, which brings
        // up the dialog.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        chooseInDialog("删除收藏");
        // Once the entry is removed the list shows its empty text.
        assertTrue(until(() -> visibleTexts(collections).contains(collections.getString(R.string.no_collect_data))));
    }
}
