/*
 * Supplies values for SelectPicActivity: the activity itself as its Context, and two values read
 * from its launching Intent with defaults when absent.
 */
package com.zalmelio.connotations.android.publish.di;

import android.content.Context;

import com.zalmelio.connotations.android.publish.activity.SelectPicActivity;

public class SelectPicModule {

    public Context provideContext(SelectPicActivity activity) {
        return activity;
    }

    /**
     * 是否是从发布页面过来
     */
    public boolean isFromPublish(SelectPicActivity activity) {
        // A null Intent yields false instead of a NullPointerException.
        if (activity.getIntent() != null) {
            return activity.getIntent().getBooleanExtra("isFromPublish", false);
        } else {
            return false;
        }
    }


    /**
     * 获取已经选中的图片数量
     */
    public int getSelectedCount(SelectPicActivity activity) {
        // A missing "selectedCount" extra gives 0.
        return activity.getIntent().getIntExtra("selectedCount", 0);
    }

}
