/*
 * Presenter typed to MainView with an empty body; everything it does comes from BasePresenter.
 */
package com.zalmelio.connotations.android.main.presenter;

import com.zalmelio.connotations.android.main.contract.MainView;
import com.zalmelio.connotations.base.BasePresenter;

public class FollowPresenter extends BasePresenter<MainView> {
}
