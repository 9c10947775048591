/*
 * Marker view contract adding nothing to BaseView; ShareCardActivity implements it.
 */
package com.zalmelio.connotations.android.launch.contract;

import com.zalmelio.connotations.base.BaseView;

public interface LaunchObserver extends BaseView {
}
