/*
 * Presenter for the main screen with no logic of its own; it only binds BasePresenter's view type
 * to LaunchListener.
 */
package com.zalmelio.connotations.android.launch.presenter;

import com.zalmelio.connotations.android.launch.contract.LaunchListener;
import com.zalmelio.connotations.base.BasePresenter;

public class MainPresenter extends BasePresenter<LaunchListener>{
}
