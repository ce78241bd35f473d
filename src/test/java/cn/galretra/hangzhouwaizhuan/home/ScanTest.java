package cn.galretra.hangzhouwaizhuan.home;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.home.ui.QrCodeFragment;
import cn.galretra.hangzhouwaizhuan.home.ui.ScanActivity;
import cn.galretra.hangzhouwaizhuan.home.ui.service.HomeServiceWebViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The scan screen: a code the camera reads (there is no camera here, so the fragment is handed the decoded text). */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /** A scanned link opens in the app's web page; only the app's own pages get the reader's uid, device id and sign. */
    @Test
    public void aScannedLinkToAnOutsideHostOpensWithoutTheReadersIdentity() throws Exception {
        HomeActivity home = AppDriver.home();
        AppDriver.signInSeedReader();
        FragmentActivity scan = (FragmentActivity) AppDriver.launch(new Intent(home, ScanActivity.class));
        QrCodeFragment codes = (QrCodeFragment) scan.getSupportFragmentManager().findFragmentById(R.id.scan_qrcode);

        codes.onScanQRCodeSuccess("https://outside.example/page?id=7");
        Intent outside = AppDriver.started(scan);
        assertEquals(HomeServiceWebViewActivity.class.getName(), outside.getComponent().getClassName());
        assertEquals("https://outside.example/page?id=7", outside.getStringExtra("url"));

        String own = AppDriver.server().baseUrl() + "h5/sign?id=7";
        codes.onScanQRCodeSuccess(own);
        String url = AppDriver.started(scan).getStringExtra("url");
        assertTrue(url, url.startsWith(own + "&uid=1001&xky_deviceid="));
    }
}
