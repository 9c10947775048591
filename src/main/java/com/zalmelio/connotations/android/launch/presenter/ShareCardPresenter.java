/*
 * Presenter for the share-card screen with no logic of its own; it only binds BasePresenter's view
 * type to LaunchObserver.
 */
package com.zalmelio.connotations.android.launch.presenter;

import com.zalmelio.connotations.android.launch.contract.LaunchObserver;
import com.zalmelio.connotations.base.BasePresenter;

public class ShareCardPresenter extends BasePresenter<LaunchObserver>{
}
