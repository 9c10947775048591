/*
 * Declares how the big-image screen's values are built, each from the ShowBigImageActivity passed
 * in: its own Context, plus values unpacked from the Intent that started it. The list providers
 * start from an empty ArrayList and replace it only when the named extra exists. The int and
 * boolean providers rely on Intent defaults of 0 and false, so an Intent with no extras still
 * yields usable values. provideBigImageAdapter combines the context and the two image lists into a
 * new adapter on each call.
 */
package com.zalmelio.connotations.android.publish.di;

import android.content.Context;
import android.content.Intent;

import com.zalmelio.connotations.android.publish.activity.ShowBigImageActivity;
import com.zalmelio.connotations.android.publish.adapter.BigImageAdapter;
import com.zalmelio.connotations.android.publish.bean.SingleImageDirectories;
import com.zalmelio.connotations.android.publish.bean.SingleImageModel;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;

@Module
public class ShowBigImageModule {

    @Provides
    public Context provideContext(ShowBigImageActivity activity) {
        // The activity is itself a Context, so it is returned unchanged; whatever holds this
        // Context holds the activity.
        return activity;
    }

    @Provides
    public List<SingleImageModel> provideImageModels(ShowBigImageActivity activity) {
        List<SingleImageModel> imageModels = new ArrayList<>();
        Intent intent = activity.getIntent();
        // The cast is unchecked: an extra that is not a List throws ClassCastException here, while
        // wrong element types would only fail later, when elements are read.
        if (intent.hasExtra("all_image")) {
            imageModels = (List<SingleImageModel>) intent.getSerializableExtra(
                    "all_image");
        }
        return imageModels;
    }

    @Provides
    public List<SingleImageDirectories> provideImageDirectories(ShowBigImageActivity activity) {
        List<SingleImageDirectories> imageModels = new ArrayList<>();
        Intent intent = activity.getIntent();
        if (intent.hasExtra("image_directory")) {
            imageModels = (List<SingleImageDirectories>) intent.getSerializableExtra(
                    "image_directory");
        }
        return imageModels;
    }

    @Provides
    public int provideSelectPosition(ShowBigImageActivity activity) {
        // Each int provider returns 0 when its extra is absent, which is also a valid first index,
        // so a missing position looks the same as position 0.
        return activity.getIntent().getIntExtra("select_position", 0);
    }

    @Provides
    public int provideCurrentPosition(ShowBigImageActivity activity) {
        return activity.getIntent().getIntExtra("current_position", 0);
    }

    @Provides
    public int provideAlreadySelectedCount(ShowBigImageActivity activity) {
        return activity.getIntent().getIntExtra("alreadySelectedCount", 0);
    }

    @Provides
    public int provideSelectedPosition(ShowBigImageActivity activity) {
        return activity.getIntent().getIntExtra("selectedPosition", 0);
    }

    @Provides
    public boolean provideIsOnlyShow(ShowBigImageActivity activity) {
        return activity.getIntent().getBooleanExtra("isOnlyShow", false);
    }

    @Provides
    public List<String> providePicList(ShowBigImageActivity activity) {
        List<String> picList;
        // getStringArrayListExtra is used, so the extra must have been stored as a String
        // ArrayList; otherwise the empty list is the fallback.
        if (activity.getIntent().hasExtra("picList")) {
            picList = activity.getIntent().getStringArrayListExtra("picList");
        } else {
            picList = new ArrayList<>();
        }
        return picList;
    }

    @Provides
    public List<String> provideFilePath(ShowBigImageActivity activity) {
        List<String> filePath = new ArrayList<>();
        Intent intent = activity.getIntent();
        if (intent.hasExtra("file_path")) {
            filePath = (List<String>) intent.getSerializableExtra("file_path");
        }
        return filePath;
    }

    @Provides
    public BigImageAdapter provideBigImageAdapter(Context context, List<SingleImageModel> imageModels, List<SingleImageDirectories> imageDirectoriesList) {
        return new BigImageAdapter(context, imageModels, imageDirectoriesList);
    }

}
