// Stand-in for com.hct.libcore.Core, a native library that no registry serves: the request sign and the WebP thumbnail.
package com.hct.libcore;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Core {
    /** Salt of the request sign; the backend stand-in checks a sign by calling a() too. */
    private static final String SALT = "#connotations-sign";
    /** Results of b(). */
    public static final int OK = 0, DECODE_FAILED = -1, WRITE_FAILED = -2;
    private static final int MAX_SIDE = 400;

    /** The request sign: hex MD5 of ts + ":" + userId (empty when signed out) + SALT. */
    public static String a(String ts, String userId) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((ts + ":" + (userId == null ? "" : userId) + SALT).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte x : digest) hex.append(String.format("%02x", x));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes the image src to dst as WebP, scaled down by powers of two until no side exceeds 400 px. */
    public static int b(String src, String dst) {
        if (!new File(src).isFile()) return DECODE_FAILED;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) return DECODE_FAILED;
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) sample *= 2;
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(src, options);
        if (bitmap == null) return DECODE_FAILED;
        try (FileOutputStream out = new FileOutputStream(dst)) {
            return bitmap.compress(Bitmap.CompressFormat.WEBP, 80, out) ? OK : WRITE_FAILED;
        } catch (IOException e) {
            return WRITE_FAILED;
        } finally {
            bitmap.recycle();
        }
    }
}
