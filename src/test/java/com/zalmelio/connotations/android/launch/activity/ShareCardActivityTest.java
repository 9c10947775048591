/*
 * Robolectric test of sharing a feed post. It runs from the feed's share button through the share
 * sheet to the ShareCardActivity the sheet starts, then checks the card's title, author line and
 * QR image, and finally its share and back buttons. decodeQr reads the QR image back with ZXing,
 * and it must hold the download URL the app fetched from the backend's system config, so the test
 * first waits for that config. A fresh Launcher is created for the test and stopped in tearDown.
 */
package com.zalmelio.connotations.android.launch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.Host;
import com.zalmelio.connotations.Launcher;
import com.zalmelio.connotations.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sharing a post of the feed: the share sheet, the share card with its QR code, the share itself. */
@RunWith(RobolectricTestRunner.class)
public class ShareCardActivityTest {
    private Launcher launcher;

    @Before
    public void setUp() throws Exception {
        launcher = new Launcher();
    }

    @After
    public void tearDown() throws Exception {
        launcher.stop();
    }

    /**
     * Copies the bitmap's ARGB pixels row by row, with stride equal to the width, into one array
     * of width times height entries and hands them to ZXing's QR reader. The reader throws when no
     * code is found, which fails the test.
     */
    private static String decodeQr(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void theShareSheetOpensTheCardWithTheDownloadQrCodeAndShares() throws Exception {
        launcher.backend.enableLive = false;
        launcher.savedUser("hal", "secret1");
        launcher.post("a joke worth sharing");
        MainActivity main = launcher.launch();
        String download = launcher.backend.root() + "download";
        // The card's QR code carries whatever download URL the config holds, so the card must not
        // be opened before the config with the backend's URL has arrived.
        Host.waitUntil(() -> AppConfiguration.getSysConfig() != null
                && download.equals(AppConfiguration.getSysConfig().getAppDownloadUrl()));
        Host.waitUntil(() -> Launcher.homePage(main).getView().findViewById(R.id.tvFenxiang) != null);
        Launcher.homePage(main).getView().findViewById(R.id.tvFenxiang).performClick();
        // The share sheet is a PopupWindow, taken as the latest one recorded on the application's
        // shadow.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        sheet.getContentView().findViewById(R.id.tvWechat).performClick();
        // Choosing a target closes the sheet before the card starts.
        assertFalse(sheet.isShowing());

        Intent card = shadowOf(main).getNextStartedActivity();
        assertEquals(ShareCardActivity.class.getName(), card.getComponent().getClassName());
        // Robolectric only records the started intent, so the card is built from that intent by
        // hand to run its lifecycle.
        ShareCardActivity share = Robolectric.buildActivity(ShareCardActivity.class, card).setup().get();
        assertEquals("a joke worth sharing", ((TextView) share.findViewById(R.id.tvTitle)).getText().toString());
        // The author line is a fixed prefix followed by the poster's name.
        assertEquals("─── hal", ((TextView) share.findViewById(R.id.tvUserName)).getText().toString());
        Bitmap qr = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.appQrcode)).getDrawable()).getBitmap();
        assertEquals(download, decodeQr(qr));

        share.findViewById(R.id.doShare).performClick();
        // The share button answers with a toast, whose text is compared exactly.
        assertEquals("成功了", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.iv_back).performClick();
        assertTrue(share.isFinishing());
    }
}
