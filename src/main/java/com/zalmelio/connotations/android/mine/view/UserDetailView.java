/*
 * View contract that receives a UserBean and a text message, on top of what BaseView requires.
 */
package com.zalmelio.connotations.android.mine.view;

import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.base.BaseView;

public interface UserDetailView extends BaseView {
    void showUser(UserBean bean);
    void showMessage(String msg);
}
