/*
 * Single callback that passes the view the stored search history entries once they are loaded.
 */
package com.zalmelio.connotations.android.main.contract;

import com.zalmelio.connotations.android.main.bean.SearchDBBean;
import com.zalmelio.connotations.base.BaseView;

import java.util.List;

public interface SearchHistoryView extends BaseView {
    void onSearchHistoryLoaded(List<SearchDBBean> results);
}
