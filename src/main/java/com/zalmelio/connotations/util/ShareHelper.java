/*
 * Shares news content in two ways. shareNewsItem and shareBundle start ShareCardActivity with the
 * content as the Bundle extra newsItem and the platform's enum name as SHARE_MEDIA. shareWithImage
 * instead posts the item's contents text and a bitmap directly through the Umeng ShareAction, and
 * ShareCallback reports that share's outcome in a Toast.
 */
package com.zalmelio.connotations.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import com.zalmelio.connotations.android.launch.activity.ShareCardActivity;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ShareHelper {

    /**
     * A null item returns without starting anything. media has to be non-null, because its name()
     * is called.
     */
    public static void shareNewsItem(Context context, NewsItemBean newsItemBean, SHARE_MEDIA media) {
        if (newsItemBean == null) return;
        Bundle newsItem = new Bundle();
        newsItem.putString("topic", newsItemBean.getTopic());
        newsItem.putString("contents", newsItemBean.getContents());
        newsItem.putString("videoUrl", newsItemBean.getVideoUrl());
        newsItem.putString("urls", newsItemBean.getUrls());
        newsItem.putString("userIcon", newsItemBean.getUserIcon());
        newsItem.putString("userName", newsItemBean.getUserName());
        // Bundle stores string lists only as an ArrayList, hence the cast.
        newsItem.putStringArrayList("picUrls", (ArrayList<String>) newsItemBean.getPicUrls());
        newsItem.putString("newsType", newsItemBean.getNewsType());

        // The platform travels as its enum name string, not as the enum itself.
        context.startActivity(new Intent()
                .setClass(context, ShareCardActivity.class)
                .putExtra("newsItem", newsItem)
                .putExtra("SHARE_MEDIA", media.name())
        );
    }

    /**
     * Makes the same launch as shareNewsItem, but puts a caller-built bundle under newsItem
     * unchanged and does no null check.
     */
    public static void shareBundle(Context context, Bundle newsItem, SHARE_MEDIA media) {

        context.startActivity(new Intent()
                .setClass(context, ShareCardActivity.class)
                .putExtra("newsItem", newsItem)
                .putExtra("SHARE_MEDIA", media.name())
        );
    }

    /**
     * ShareAction is built from an Activity, so one is required here. Unlike shareNewsItem, this
     * method has no null guard for newsItemBean, and only getContents is used as text.
     */
    public static void shareWithImage(Activity context, NewsItemBean newsItemBean, SHARE_MEDIA media, Bitmap bitmap) {

        UMImage image = new UMImage(context, bitmap);

        new ShareAction(context).setPlatform(media)
                .withText(newsItemBean.getContents())
                .withMedia(image)
                .setCallback(new ShareCallback(context))
                .share();
    }

    /**
     * Holds the context weakly so a pending share does not keep it from being garbage-collected.
     * Each callback shows a long Toast only while the context is still reachable.
     */
    public static class ShareCallback implements UMShareListener {
        private WeakReference<Context> contextRef;

        public ShareCallback(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (contextRef.get() != null) {
                Toast.makeText(contextRef.get(), "成功了", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (contextRef.get() != null) {
                // The throwable's message is appended directly to the failure text.
                Toast.makeText(contextRef.get(), "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (contextRef.get() != null) {
                Toast.makeText(contextRef.get(), "取消了", Toast.LENGTH_LONG).show();
            }
        }
    }

}
