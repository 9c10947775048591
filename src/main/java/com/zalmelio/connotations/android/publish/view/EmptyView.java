/*
 * Marker view contract that adds no callbacks to BaseView.
 */
package com.zalmelio.connotations.android.publish.view;

import com.zalmelio.connotations.base.BaseView;

public interface EmptyView extends BaseView {
}
