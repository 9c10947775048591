/*
 * View contract that adds only a single UserBean callback to BaseView.
 */
package com.zalmelio.connotations.android.mine.view;

import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.base.BaseView;

public interface UserStatusView extends BaseView {
    void showUser(UserBean bean);
}
