/*
 * Checks the wording TimeUtils.formatRelative gives for elapsed times, and that a QR code made by
 * QrCodeUtils decodes back to its text with ZXing.
 */
package com.zalmelio.connotations.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.text.format.DateUtils;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * Formats the instant millis before now, so a negative millis is a time in the future.
     */
    private static String ago(long millis) {
        return TimeUtils.formatRelative(System.currentTimeMillis() - millis);
    }

    @Test
    public void relativeTimesTakeTheLargestUnit() {
        // An hour ahead gives the same text as 30 s ago; each later case adds a second so it falls
        // clearly inside its unit, so 5 min 1 s reads as 5 minutes.
        assertEquals("刚刚", ago(-DateUtils.HOUR_IN_MILLIS));
        assertEquals("刚刚", ago(30 * DateUtils.SECOND_IN_MILLIS));
        assertEquals("5分钟前", ago(5 * DateUtils.MINUTE_IN_MILLIS + 1000));
        assertEquals("3小时前", ago(3 * DateUtils.HOUR_IN_MILLIS + 1000));
        assertEquals("2天前", ago(2 * DateUtils.DAY_IN_MILLIS + 1000));
        // Counts are whole units rounded down: 20 days is 2 weeks, not 3, and 360 days is still 12
        // months, while 400 days reaches a year.
        assertEquals("2周前", ago(20 * DateUtils.DAY_IN_MILLIS));
        assertEquals("12月前", ago(360 * DateUtils.DAY_IN_MILLIS));
        assertEquals("1年前", ago(400 * DateUtils.DAY_IN_MILLIS));
    }

    @Test
    public void aQrCodeDecodesBackToItsText() throws Exception {
        String url = "http://127.0.0.1:8080/download/app.apk";
        // The 300 by 300 bitmap's pixels are copied into an ARGB array for ZXing's luminance
        // source, and decoding must return the URL unchanged.
        Bitmap code = QrCodeUtils.createQrCode(url, 300, 300);
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        assertEquals(url, new QRCodeReader().decode(image).getText());
    }
}
