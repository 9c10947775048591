/*
 * Backs the Android media store in Robolectric tests with a content provider that keeps image,
 * video and thumbnail rows in an in-memory SQLite database, and writes small files under the app's
 * files folder for those rows to point at. install registers a new provider for the media
 * authority, so each call drops the rows of earlier tests. picture and video then insert through
 * the context's content resolver, which the registered provider answers. Video files hold only
 * zero bytes, so describeVideo registers duration, size, frames, an extractor track and player
 * info for the path with the media shadows, and code reading such a file through those platform
 * classes gets those answers by path, not from the bytes.
 */
package com.zalmelio.connotations.android.publish;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * The media store as the tests fill it: a provider for the "media" authority over an in-memory
 * database with the columns the app reads, and real small files in the app's storage.
 */
public class TestMediaStore extends ContentProvider {
    /**
     * Created on first use by db(), so each provider instance has its own tables.
     */
    private SQLiteDatabase db;

    /** A fresh, empty media store. */
    public static void install() {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new TestMediaStore());
    }

    /** Writes a PNG picture under the app's files folder and adds it to the store. */
    public static File picture(Context context, String folder, String name, long modified) throws IOException {
        // The name needs no extension: ImageIO is told the format separately, so a name such as
        // "dog" is still written as a PNG.
        File file = new File(context.getFilesDir(), folder + "/" + name);
        file.getParentFile().mkdirs();
        // A black 64x48 RGB image; its content does not matter, only that the file is a readable
        // PNG.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", file);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, file.getPath());
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Stored as given; tests pass small numbers such as 1, 2 or 30 only to fix the order
        // between pictures.
        row.put(MediaStore.Images.Media.DATE_MODIFIED, modified);
        // Goes through the resolver so the row lands in this provider's images table, the uri's
        // second path segment being "images".
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return file;
    }

    /**
     * Writes a small video file that the platform's retriever and extractor read as a 320x240 clip
     * of the given length; with inStore it is added to the store as well.
     */
    public static File video(Context context, String name, long durationMs, boolean inStore) throws IOException {
        File file = new File(context.getFilesDir(), "Movies/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The media shadows answer by path, so these 2048 zero bytes need not form a real
            // video; they only give the file a length.
            out.write(new byte[2048]);
        }
        // Registered even when inStore is false, so a file kept out of the store can still be read
        // as a video.
        describeVideo(file.getPath(), durationMs);
        if (inStore) {
            ContentValues row = new ContentValues();
            row.put(MediaStore.Video.Media.DATA, file.getPath());
            row.put(MediaStore.Video.Media.TITLE, name);
            // This is 2048, the number of bytes written above.
            row.put(MediaStore.Video.Media.SIZE, file.length());
            row.put(MediaStore.Video.Media.DURATION, durationMs);
            context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        }
        return file;
    }

    /** What the retriever, the extractor and the player tell of the video at path. */
    public static void describeVideo(String path, long durationMs) {
        // Retriever values are strings and the duration stays in milliseconds, for example "20000"
        // for a 20-second clip.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        // the shadow answers getFrameAtTime() with the frame at 1 us
        ShadowMediaMetadataRetriever.addFrame(path, 1, Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888));
        // Frame times are in microseconds, so the end is durationMs * 1000; for 5000 ms the loop
        // adds 11 frames, at 0, 0.5 s, 1 s and so on up to 5 s inclusive.
        for (long t = 0; t <= durationMs * 1000; t += 500_000) {
            ShadowMediaMetadataRetriever.addFrame(path, t, Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888));
        }
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 320, 240);
        // MediaFormat durations are in microseconds, so 15000 ms becomes 15,000,000.
        format.setLong(MediaFormat.KEY_DURATION, durationMs * 1000);
        // One track with 16 bytes of sample data, keyed by the same path as the retriever entries.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), format, new byte[16]);
        // Player info with the duration in milliseconds and no preparation delay; the int cast
        // keeps durations under about 24 days exact.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo((int) durationMs, 0));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private SQLiteDatabase db() {
        if (db == null) {
            // A null path gives an in-memory database, which lives only as long as this provider.
            db = SQLiteDatabase.create(null);
            // Column names match the MediaStore constants the helpers put, such as _data for DATA
            // and _size for SIZE.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT, date_modified INTEGER)");
            db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, _size INTEGER, duration INTEGER)");
            db.execSQL("CREATE TABLE thumbnails (_id INTEGER PRIMARY KEY, _data TEXT, video_id INTEGER)");
        }
        return db;
    }

    /** external/images/media, external/video/media, external/video/thumbnails. */
    private static String table(Uri uri) {
        String kind = uri.getPathSegments().get(1), what = uri.getPathSegments().get(2);
        // Any kind other than images falls to the video or thumbnails table.
        return kind.equals("images") ? "images" : what.equals("thumbnails") ? "thumbnails" : "video";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Projection, selection and order go straight to SQLite with no grouping, so callers get
        // the raw table rows.
        return db().query(table(uri), projection, selection, args, null, null, order);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The row id SQLite assigns from the INTEGER PRIMARY KEY is appended, so the first picture
        // comes back as .../images/media/1.
        return ContentUris.withAppendedId(uri, db().insert(table(uri), null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db().delete(table(uri), selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db().update(table(uri), values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
