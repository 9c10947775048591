/*
 * Callbacks TopicPresenter makes into its view: a loaded page of topics and the response to a
 * follow or unfollow request.
 */
package com.zalmelio.connotations.android.found.view;

import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.main.bean.TopicBean;
import com.zalmelio.connotations.base.BaseView;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

public interface TopicView extends BaseView {

    void onTopicListLoaded(RetrofitResult<List<TopicBean>> result);

    void onFollowResult(FollowBean result);
}
