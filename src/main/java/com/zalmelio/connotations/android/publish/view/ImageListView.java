/*
 * View contract through which the image presenter delivers the full list of loaded images.
 */
package com.zalmelio.connotations.android.publish.view;

import com.zalmelio.connotations.android.publish.bean.SingleImageModel;
import com.zalmelio.connotations.base.BaseView;

import java.util.List;

/**
 * 显示图片数据
 */
public interface ImageListView extends BaseView {

    void showImages(List<SingleImageModel> images);

}
