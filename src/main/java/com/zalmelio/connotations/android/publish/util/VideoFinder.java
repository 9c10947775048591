/*
 * Gathers VideoFileInfo records for videos, either from the MediaStore video table or straight
 * from a file. findAllVideos and findVideoByPath pass each cursor row to buildVideoInfo, which
 * drops rows whose file is gone and fills id, path, size, duration and a thumbnail path.
 * Thumbnails come from the MediaStore thumbnail table when that file exists, otherwise from
 * getThumbnailPath, which writes a frame to path + ".jpg". getVideoInfo skips MediaStore and reads
 * the file with MediaExtractor.
 */
package com.zalmelio.connotations.android.publish.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.zalmelio.connotations.android.publish.bean.VideoFileInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VideoFinder {

    //查询并根据VideoId来获取缩略图
    static final String[] THUMBNAIL_PROJECTION = new String[]{
            MediaStore.Video.Thumbnails.DATA,//视频缩略图路径
            MediaStore.Video.Thumbnails.VIDEO_ID,//视频ID

    };


    public List<VideoFileInfo> findAllVideos(Context context) {
        Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        ContentResolver cr = context.getContentResolver();
        // A null projection returns every column; rows come sorted by title, and the result keeps
        // that order minus skipped rows.
        Cursor cursor = cr.query(videoUri, null, null, null, MediaStore.Video.Media.TITLE);
        List<VideoFileInfo> result = new ArrayList<VideoFileInfo>();
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                VideoFileInfo videoInfo = buildVideoInfo(context , cursor);
                if (videoInfo != null)
                    result.add(videoInfo);
            }
        }
        if (cursor != null)
            cursor.close();

        return result;
    }

    public VideoFileInfo findVideoByPath(Context context ,String path) {
        Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String whereClause = MediaStore.Video.Media.DATA + "=?";
        ContentResolver cr = context.getContentResolver();
        // The path is bound as a selection argument; String.valueOf maps a null path to the text
        // "null" instead of throwing.
        Cursor cursor = cr.query(videoUri, null, whereClause, new String[]{String.valueOf(path)}, MediaStore.Video.Media.TITLE);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                VideoFileInfo videoInfo = buildVideoInfo(context, cursor);
                // Returns the first row whose file exists, closing the cursor before leaving; null
                // means no matching row had a file on disk.
                if (videoInfo != null) {
                    cursor.close();
                    return videoInfo;
                }
            }
        }
        if (cursor != null)
            cursor.close();
        return null;
    }

    private VideoFileInfo buildVideoInfo(Context context , Cursor cursor) {
        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
        // Rows whose file has been removed from disk are dropped by returning null, which both
        // callers skip.
        if (!new File(path).exists()) {
            return null;
        }
        VideoFileInfo m = new VideoFileInfo();
        m.setId(cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID)));
        // The video id is concatenated into the selection, and only the first thumbnail row is
        // used.
        Cursor thumbnailsCursor =context.getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,THUMBNAIL_PROJECTION,
                MediaStore.Video.Thumbnails.VIDEO_ID + "=" + m.getId(),null, MediaStore.Video.Thumbnails.VIDEO_ID + " ASC");
        if (thumbnailsCursor != null && thumbnailsCursor.moveToFirst()) {
            m.setFileThumbnais(thumbnailsCursor.getString(thumbnailsCursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA)));
        }
        if (thumbnailsCursor != null)
            thumbnailsCursor.close();
        m.setFilePath(path);
        m.setFileSize(cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE)));
        m.setFileDuration(cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION)));
        // A missing or stale thumbnail entry falls back to getThumbnailPath, which may decode the
        // video and write a JPEG on the calling thread.
        if (m.getFileThumbnais() == null || !new File(m.getFileThumbnais()).exists()) {
            m.setFileThumbnais(getThumbnailPath(m.getFilePath()));
        }
        return m;
    }



    /**
     * 获取视频缩略图（文件不存在时自动创建）
     */
    public static String getThumbnailPath(String videoPath) {
        // The returned path is the same whether or not a file was written, so it may name a file
        // that does not exist when decoding fails.
        String thumbnailPath = videoPath + ".jpg";
        File thumbnailFile = new File(thumbnailPath);
        if (!thumbnailFile.exists()) {
            Bitmap bitmap = null;
            MediaMetadataRetriever retriever = null;
            FileOutputStream fos = null;
            try {
                retriever = new MediaMetadataRetriever();
                retriever.setDataSource(videoPath);
                bitmap = retriever.getFrameAtTime();
                if (bitmap != null) {
                    fos = new FileOutputStream(thumbnailFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, fos);
                }
            } catch (Exception e) {
                e.printStackTrace();
                com.cjt2325.cameralibrary.util.Logger.logError("VideoFinder", "getVideoThumbnailPath fail =" + videoPath);
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (retriever != null) {
                    try {
                        retriever.release();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return thumbnailPath;
    }

    public VideoFileInfo getVideoInfo(String path){
        VideoFileInfo m = null;
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            m = new VideoFileInfo();
            m.setFileThumbnais(getThumbnailPath(path));
            // The id is the negated path hash: hash 97 gives -97, a negative hash gives a positive
            // id, and Integer.MIN_VALUE negates to itself.
            m.setId(-path.hashCode());
            m.setFileSize(new File(path).length());
            m.setFilePath(path);
            int trackCount = -1;
            // The result of Jni.a_2.a is used, or that of Jni.a_2.b when the first returns -1; -1
            // from both leaves the duration at 0, and any other value is used as a track index.
            if ((trackCount = Jni.a_2.a(extractor))==-1){
                trackCount = Jni.a_2.b(extractor);
            }
            if (trackCount==-1){
                m.setFileDuration(0);
            }else {
                // For a KEY_DURATION of 90,500,000 microseconds the stored duration is 90,500 ms.
                MediaFormat format = extractor.getTrackFormat(trackCount);
                // The duration here is KEY_DURATION, converted from microseconds to milliseconds,
                // or 0 when the track has no such key.
                m.setFileDuration(format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) / 1000 : 0);
            }
        } catch (Exception e) {
            // Any failure, such as an unreadable source, yields null rather than a partly filled
            // record, while the finally block still releases the extractor.
            Log.e("lhp" , e.getMessage() , e);
            return null;
        }finally {
            extractor.release();
        }
        return m;
    }
}
