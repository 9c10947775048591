/*
 * Marker view contract adding nothing to BaseView; MainActivity implements it.
 */
package com.zalmelio.connotations.android.launch.contract;

import com.zalmelio.connotations.base.BaseView;

public interface LaunchListener extends BaseView {
}
