/*
 * View contract that takes a UserBean to show and a text message, beyond BaseView.
 */
package com.zalmelio.connotations.android.mine.view;

import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.base.BaseView;

public interface UserProfileView extends BaseView {
    void showUser(UserBean bean);
    void showMessage(String msg);
}
