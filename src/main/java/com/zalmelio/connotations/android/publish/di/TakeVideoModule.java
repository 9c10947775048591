/*
 * Exposes TakeVideoActivity as its own Context; provideContext returns the same object it
 * receives.
 */
package com.zalmelio.connotations.android.publish.di;

import android.content.Context;

import com.zalmelio.connotations.android.publish.activity.TakeVideoActivity;

public class TakeVideoModule {
	
	public Context provideContext(TakeVideoActivity activity){
		return activity;
	}

}
