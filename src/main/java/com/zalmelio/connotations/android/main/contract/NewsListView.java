/*
 * Callbacks a news list implements: loaded news wrapped in a RetrofitResult, list positions to
 * update or remove, a refresh-finished signal and a delete-failed notice.
 */
package com.zalmelio.connotations.android.main.contract;

import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.base.BaseView;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

public interface NewsListView extends BaseView {
    void onNewsLoaded(RetrofitResult<List<NewsItemBean>> result);

    void onNewsUpdated(int position);

    void onNewsRemoved(int position);

    void onRefreshDone();

    void onDeleteFailed();
}
