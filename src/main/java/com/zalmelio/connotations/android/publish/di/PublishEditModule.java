/*
 * Reads PublishEditActivity's inputs from its launching Intent and supplies its Context and an
 * EditImageAdapter, one method per value used by the factories in this package. Each Intent reader
 * falls back when its key is absent: an empty list, an empty string, or false.
 */
package com.zalmelio.connotations.android.publish.di;

import android.content.Context;

import com.zalmelio.connotations.android.publish.activity.PublishEditActivity;
import com.zalmelio.connotations.android.publish.adapter.EditImageAdapter;

import java.util.ArrayList;

public class PublishEditModule {

    public Context provideContext(PublishEditActivity activity) {
        return activity;
    }

    public EditImageAdapter provideAdapter(Context context) {
        return new EditImageAdapter(context);
    }

    /**
     * 获取选中的图片
     */
    public ArrayList<String> getPicList(PublishEditActivity activity) {
        // If the key exists but holds no string list, getStringArrayListExtra returns null and
        // PublishEditPicListFactory throws.
        if (activity.getIntent().hasExtra("picList")) {
            return activity.getIntent().getStringArrayListExtra("picList");
        } else {
            return new ArrayList<>();
        }
    }

    public String getVideoPath(PublishEditActivity activity) {
        // An absent key gives "" rather than null, so the path factories do not fail on it.
        if (activity.getIntent().hasExtra("videoPath")) {
            return activity.getIntent().getStringExtra("videoPath");
        } else {
            return "";
        }
    }

    public String getVideoThumbnailPath(PublishEditActivity activity) {
        if (activity.getIntent().hasExtra("videoThumbnailPath")) {
            return activity.getIntent().getStringExtra("videoThumbnailPath");
        } else {
            return "";
        }
    }

    public boolean isSelectedVideo(PublishEditActivity activity) {
        if (activity.getIntent().hasExtra("selectedVideo")) {
            return activity.getIntent().getBooleanExtra("selectedVideo", false);
        } else {
            return false;
        }
    }

    /**
     * The primitive boolean return means the boxed value in the factory is never null.
     */
    public boolean isSelectedImage(PublishEditActivity activity) {
        if (activity.getIntent().hasExtra("selectedImage")) {
            return activity.getIntent().getBooleanExtra("selectedImage", false);
        } else {
            return false;
        }
    }
}
