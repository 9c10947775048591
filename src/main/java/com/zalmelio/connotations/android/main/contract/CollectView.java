/*
 * Callbacks a collect screen implements: the loaded list arrives wrapped in a RetrofitResult,
 * removals and updates name the affected list position, and two calls switch edit mode on and off.
 */
package com.zalmelio.connotations.android.main.contract;

import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.base.BaseView;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

/**
 * description:收藏页面所有view的接口
 */

public interface CollectView extends BaseView {

    /**
     * Retrofit封装的数据对象
     *
     * @param result 要显示的数据
     */
    void onCollectsLoaded(RetrofitResult<List<CollectBean>> result);

    void onCollectRemoved(int position);

    void onCollectUpdated(int position);

    void showEditMode();

    void hideEditMode();

}
