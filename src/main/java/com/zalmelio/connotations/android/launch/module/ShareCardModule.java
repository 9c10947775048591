/*
 * Reads the share-card screen's inputs out of the launching Intent: the activity itself as
 * Context, a NewsItemBean rebuilt from the "newsItem" bundle extra, and the "SHARE_MEDIA" string
 * extra. Both extractors return a non-null value even when the extras are absent, so the matching
 * factories' null checks pass.
 */
package com.zalmelio.connotations.android.launch.module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalmelio.connotations.android.launch.activity.ShareCardActivity;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;

import java.util.ArrayList;

public class ShareCardModule {
    public Context provideShareCardContext(ShareCardActivity activity) {
        return activity;
    }

    /**
     * Copies eight keys from the bundle into a fresh NewsItemBean. Without a "newsItem" bundle the
     * bean comes back with no setter called. A key missing inside the bundle sets that field to
     * null, picUrls included.
     */
    public NewsItemBean provideNewsItem(ShareCardActivity activity) {
        Intent intent = activity.getIntent();
        Bundle bundle = intent.getBundleExtra("newsItem");
        String topic, contents, videoUrl, urls, userIcon, userName;
        NewsItemBean newsItemBean = new NewsItemBean();
        if (bundle != null) {
            topic = bundle.getString("topic");
            contents = bundle.getString("contents");
            videoUrl = bundle.getString("videoUrl");
            urls = bundle.getString("urls");
            userIcon = bundle.getString("userIcon");
            userName = bundle.getString("userName");
            ArrayList<String> picUrls = bundle.getStringArrayList("picUrls");
            String newsType = bundle.getString("newsType");
            newsItemBean.setNewsType(newsType);
            newsItemBean.setTopic(topic);
            newsItemBean.setContents(contents);
            newsItemBean.setVideoUrl(videoUrl);
            newsItemBean.setUrls(urls);
            newsItemBean.setUserIcon(userIcon);
            newsItemBean.setUserName(userName);
            newsItemBean.setPicUrls(picUrls);
        }
        return newsItemBean;
    }

    /**
     * getStringExtra returns null when the key is absent; that case is turned into an empty
     * string.
     */
    public String provideShareMedia(ShareCardActivity activity) {
        String shareMedia = activity.getIntent().getStringExtra("SHARE_MEDIA");
        if (shareMedia == null){
            shareMedia = "";
        }
        return shareMedia;
    }
}
