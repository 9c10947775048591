/*
 * Callbacks a follow list implements: separate loaded-result calls for news, topics and users,
 * each wrapped in a RetrofitResult, a refresh-finished signal, a changed follow record, and the
 * list position of a topic to drop.
 */
package com.zalmelio.connotations.android.main.contract;

import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.TopicBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.base.BaseView;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

/**
 * description: 关注列表的数据回调
 */

public interface FollowListView extends BaseView {
    void onRefreshDone();

    void onNewsLoaded(RetrofitResult<List<NewsItemBean>> result);

    void onTopicsLoaded(RetrofitResult<List<TopicBean>> result);

    void onUsersLoaded(RetrofitResult<List<UserBean>> result);

    void onFollowUpdated(FollowBean recyclerItem);

    void onTopicRemoved(int position);
}
