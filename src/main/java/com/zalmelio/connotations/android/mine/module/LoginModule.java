/*
 * Binds the LoginActivity as the Context of its graph by returning the activity itself from
 * provideContext.
 */
package com.zalmelio.connotations.android.mine.module;

import android.content.Context;

import com.zalmelio.connotations.android.mine.activity.LoginActivity;

public class LoginModule {

    public Context provideContext(LoginActivity activity) {
        return activity;
    }
}
