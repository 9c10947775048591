/*
 * Supplies SelectVideoActivity's Context, an empty video list, a VideoAdapter built from both, and
 * the "isFromPublish" flag read from the activity's Intent.
 */
package com.zalmelio.connotations.android.publish.di;

import android.content.Context;

import com.zalmelio.connotations.android.publish.activity.SelectVideoActivity;
import com.zalmelio.connotations.android.publish.adapter.VideoAdapter;
import com.zalmelio.connotations.android.publish.bean.VideoFileInfo;

import java.util.ArrayList;
import java.util.List;

public class SelectVideoModule {
	
	public Context provideContext(SelectVideoActivity activity){
		return activity;
	}
	
	
	
	public List<VideoFileInfo> provideVideoList(){
		// A new, empty, mutable list is returned on every call.
		return new ArrayList<>();
	}
	
	
	public VideoAdapter provideAdapter(Context context,List<VideoFileInfo> infos){
		return new VideoAdapter(infos,context);
	}
	
	public boolean isFromPublish(SelectVideoActivity activity){
		// A missing "isFromPublish" extra gives false.
		return activity.getIntent().getBooleanExtra("isFromPublish", false);
	}
}
