package com.zalmelio.connotations.android.main.contract;

import com.zalmelio.connotations.base.BaseView;

/**
 * description:个人页面所有view的接口
 */

public interface ProfileView extends BaseView {
}
