/*
 * View contract whose callers show a splash and later dismiss it.
 */
package com.zalmelio.connotations.android.launch.contract;

import com.zalmelio.connotations.base.BaseView;

public interface LaunchController extends BaseView {
    void showSplash();
    void dismissSplash();
}
