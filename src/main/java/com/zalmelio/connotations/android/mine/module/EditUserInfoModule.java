/*
 * Supplies the EditUserInfoActivity itself as the Context for its graph, returned unchanged by
 * provideContext.
 */
package com.zalmelio.connotations.android.mine.module;

import android.content.Context;

import com.zalmelio.connotations.android.mine.activity.EditUserInfoActivity;

public class EditUserInfoModule {

    public Context provideContext(EditUserInfoActivity activity) {
        return activity;
    }
}
