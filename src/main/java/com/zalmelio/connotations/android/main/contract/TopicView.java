package com.zalmelio.connotations.android.main.contract;

import com.zalmelio.connotations.base.BaseView;

/**
 * description:话题页面所有view的接口
 */

public interface TopicView extends BaseView {
}
