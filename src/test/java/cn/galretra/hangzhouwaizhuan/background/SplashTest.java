/*
 * Covers what the splash does once the stub server's config is loaded. It puts the guide picture
 * into ivSpash, forwards to the next screen with the config in its Intent extras, and resolves the
 * reader's location into ReaderApplication.iplbsAddressBean. splashShowingTheGuide is the shared
 * precondition: a splash whose picture and skip button are both visible. The tap test differs only
 * in tapping the picture before the move, which adds the guide bean to the extras.
 */
package cn.galretra.hangzhouwaizhuan.background;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzSpalshBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The splash shows the server's guide picture, then moves on by itself or, when the picture is tapped, with the guide's page. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /** The splash after the config: waits until the guide picture is shown. */
    private static Activity splashShowingTheGuide() throws Exception {
        Activity splash = StartedApp.start();
        ImageView picture = splash.findViewById(R.id.ivSpash);
        // The wait ends only when the drawable is a BitmapDrawable, that is, once a decoded bitmap
        // has been set.
        AppDriver.idleUntil(() -> picture.getDrawable() instanceof BitmapDrawable, AppDriver.WAIT_MILLIS);
        assertTrue("no guide picture", picture.getDrawable() instanceof BitmapDrawable);
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.btnSplashSkip).getVisibility());
        return splash;
    }

    @Test
    public void guidePictureIsShownAndTheSplashMovesOn() throws Exception {
        Activity splash = splashShowingTheGuide();
        AppDriver.idleUntil(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null, AppDriver.WAIT_MILLIS);
        // Without a tap, the next screen gets configresponse, and isHasAdArticalContent is absent
        // or false.
        Intent next = AppDriver.nextStarted(splash);
        assertNotNull("the splash did not move on", next);
        assertNotNull(next.getSerializableExtra("configresponse"));
        assertFalse(next.getBooleanExtra("isHasAdArticalContent", false));
    }

    @Test
    public void theSplashLooksUpWhereTheReaderIsFromTheAddress() throws Exception {
        StartedApp.start();
        // the server's table holds this machine's loopback address
        AppDriver.idleUntil(() -> ReaderApplication.iplbsAddressBean != null, AppDriver.WAIT_MILLIS);
        assertNotNull("no location", ReaderApplication.iplbsAddressBean);
        // City and district are joined with no separator, so the expected value is their plain
        // concatenation.
        assertEquals("杭州市西湖区", ReaderApplication.iplbsAddressBean.getCity() + ReaderApplication.iplbsAddressBean.getDistrict());
    }

    @Test
    public void tappedGuidePictureTakesItsPageAlong() throws Exception {
        Activity splash = splashShowingTheGuide();
        AppDriver.tap(splash.findViewById(R.id.ivSpash));
        AppDriver.idleUntil(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null, 5000);
        Intent next = AppDriver.nextStarted(splash);
        assertNotNull("the splash did not move on", next);
        // Tapping sets isHasAdArticalContent and passes the guide bean, whose URL points at the
        // stub server's guide page.
        assertTrue(next.getBooleanExtra("isHasAdArticalContent", false));
        YwhzSpalshBean guide = (YwhzSpalshBean) next.getSerializableExtra("YwhzAdArticalContent");
        assertEquals(AppDriver.server().baseUrl() + "h5/ywhz/guide", guide.getData().getUrl());
    }
}
