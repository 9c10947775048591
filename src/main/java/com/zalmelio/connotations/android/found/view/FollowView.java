/*
 * Callbacks FollowPresenter makes into its view: a loaded page, a follow response, and a login
 * prompt when loading cannot be sent.
 */
package com.zalmelio.connotations.android.found.view;

import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.base.BaseView;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

public interface FollowView extends BaseView {

    void onFollowListLoaded(RetrofitResult<List<FollowBean>> result);

    void onFollowResult(FollowBean result);

    void showLogin();
}
