/*
 * Callbacks through which a presenter gives the screen a follow list, wrapped in its network
 * result, or one updated follow entry.
 */
package com.zalmelio.connotations.android.message.view;

import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.base.BaseView;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

public interface FollowView extends BaseView {

    void showFollowList(RetrofitResult<List<FollowBean>> result);

    void showFollowUpdate(FollowBean result);
}
