/*
 * View contract that adds two callbacks to BaseView: one taking a FollowBean and one taking a
 * UserBean.
 */
package com.zalmelio.connotations.android.mine.view;

import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.base.BaseView;

/**
 * View to interact with the user
 */

public interface FollowActionView extends BaseView {

  void showFollow(FollowBean bean);

  void showUser(UserBean bean);
}
