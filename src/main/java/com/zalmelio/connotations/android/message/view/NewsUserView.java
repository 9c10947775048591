/*
 * Callbacks through which a presenter gives the screen one favourite-or-follow result or a user
 * list wrapped in its network result.
 */
package com.zalmelio.connotations.android.message.view;

import com.zalmelio.connotations.android.main.bean.FavoriteOrFollowBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.base.BaseView;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

public interface NewsUserView extends BaseView {

    void showNewsUpdate(FavoriteOrFollowBean news);

    void showUserList(RetrofitResult<List<UserBean>> result);
}
