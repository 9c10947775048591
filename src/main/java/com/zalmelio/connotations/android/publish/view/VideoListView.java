/*
 * View contract through which a presenter delivers the list of video files to display.
 */
package com.zalmelio.connotations.android.publish.view;

import com.zalmelio.connotations.android.publish.bean.VideoFileInfo;
import com.zalmelio.connotations.base.BaseView;

import java.util.List;

public interface VideoListView extends BaseView {
    void showVideos(List<VideoFileInfo> videoFileInfos);
}
