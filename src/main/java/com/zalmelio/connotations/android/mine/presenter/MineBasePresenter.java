/*
 * Presenter typed to FollowView that adds nothing beyond BasePresenter.
 */
package com.zalmelio.connotations.android.mine.presenter;

import com.zalmelio.connotations.android.mine.view.FollowView;
import com.zalmelio.connotations.base.BasePresenter;

public class MineBasePresenter extends BasePresenter<FollowView> {
}
