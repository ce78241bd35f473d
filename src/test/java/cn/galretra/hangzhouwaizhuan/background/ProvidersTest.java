/*
 * Drives the app's three content providers through the Robolectric ContentResolver and through the
 * helper classes that wrap them, checking the rows each one keeps. One test walks read marks,
 * likes and collections in turn. The read and like sections first assert that the article is not
 * marked. Each section then writes through a helper and reads, updates or deletes by row URI or by
 * selection, checking the returned row counts. The class setup starts the shared stub server
 * first, because the collection entry stores an article address built from its base URL.
 */
package cn.galretra.hangzhouwaizhuan.background;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.common.ReadStatusHelper;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.CollectProviderManager;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.PriseProviderManager;
import cn.galretra.hangzhouwaizhuan.provider.CollectProvider;
import cn.galretra.hangzhouwaizhuan.provider.NewsReadProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The app's content providers, reached through the ContentResolver by their authorities: read marks, likes, collections. */
@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Called only to start the stub server before any test; the return value is dropped and
        // fetched again where a base URL is needed.
        AppDriver.server();
    }

    @Test
    public void readMarksLikesAndCollectionsAreKeptByTheProviders() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // A built and set-up Activity serves only as the Context that the ReadStatusHelper calls
        // take.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        // read marks (NewsReadProvider): one row per article, changed and removed through its row address
        assertFalse(ReadStatusHelper.isRead(screen, 10001));
        ReadStatusHelper.newsRead(screen, 10001);
        // Marking the same article twice must still leave a single row, which the count of 1 below
        // checks.
        ReadStatusHelper.newsRead(screen, 10001);
        assertTrue(ReadStatusHelper.isRead(screen, 10001));
        long row;
        try (Cursor c = resolver.query(NewsReadProvider.CONTENT_URI, null, "NEWS_READ_ID = ?", new String[]{"10001"}, null)) {
            assertEquals(1, c.getCount());
            // The _id of that single row is kept to build the per-row URI used for the update,
            // query and delete that follow.
            row = c.getLong(c.getColumnIndexOrThrow("_id"));
        }
        Uri readRow = ContentUris.withAppendedId(NewsReadProvider.CONTENT_URI, row);
        ContentValues later = new ContentValues();
        later.put("NEWS_READ_TIME", 1700000000000L);
        // An update by row URI with no selection must touch exactly that one row.
        assertEquals(1, resolver.update(readRow, later, null, null));
        try (Cursor c = resolver.query(readRow, null, null, null, null)) {
            assertEquals(1700000000000L, c.getLong(c.getColumnIndexOrThrow("NEWS_READ_TIME")));
        }
        // Deleting the row is how a read mark is cleared, so isRead must report false again
        // afterwards.
        assertEquals(1, resolver.delete(readRow, null, null));
        assertFalse(ReadStatusHelper.isRead(screen, 10001));

        // likes (PriseProvider)
        assertFalse(PriseProviderManager.getInstance().selectOneNews("10002"));
        // saveNews reports true when the like row is written.
        assertTrue(PriseProviderManager.getInstance().saveNews("10002"));
        assertTrue(PriseProviderManager.getInstance().selectOneNews("10002"));
        // A different id stays unliked, so the lookup matches on the id rather than on any stored
        // row.
        assertFalse(PriseProviderManager.getInstance().selectOneNews("10003"));

        // collections (CollectProvider)
        CollectProviderManager collect = CollectProviderManager.getInstance();
        // The column id 32640 passed here is read back from the columnId column below.
        assertTrue(collect.saveNews("杭州发布最新城市发展规划", 32640, "",
                "10001", "0", AppDriver.server().baseUrl() + "files/article/10001.js"));
        assertTrue(collect.selectOneNews("10001"));
        ContentValues title = new ContentValues();
        title.put("COLLECT_TITLE", "城市发展规划");
        // The update on the collection table is matched by COLLECT_NEWSID and must change exactly
        // one row.
        assertEquals(1, resolver.update(CollectProvider.CONTENT_URI, title, "COLLECT_NEWSID = ?", new String[]{"10001"}));
        try (Cursor c = resolver.query(CollectProvider.CONTENT_URI, null, "COLLECT_NEWSID = ?", new String[]{"10001"}, null)) {
            assertNotNull(c);
            assertTrue(c.moveToFirst());
            assertEquals("城市发展规划", c.getString(c.getColumnIndexOrThrow("COLLECT_TITLE")));
            assertEquals(32640, c.getInt(c.getColumnIndexOrThrow("columnId")));
        }
        assertTrue(collect.deleteNews("10001"));
        assertFalse(collect.selectOneNews("10001"));
        // A second delete of the same id finds no row, and deleteNews reports that as false.
        assertFalse(collect.deleteNews("10001"));
    }
}
