/*
 * Exposes the WelcomeActivity itself as the Context for the welcome screen's dependencies.
 */
package com.zalmelio.connotations.android.launch.module;

import android.content.Context;

import com.zalmelio.connotations.android.launch.activity.WelcomeActivity;

public class WelcomeModule {
  public Context provideWelcomeContext(WelcomeActivity activity){
    return activity;
  }
}
