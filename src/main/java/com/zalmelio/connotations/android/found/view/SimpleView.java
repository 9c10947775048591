/*
 * View contract that adds nothing to BaseView; SimplePresenter is bound to it.
 */
package com.zalmelio.connotations.android.found.view;

import com.zalmelio.connotations.base.BaseView;

public interface SimpleView extends BaseView {
}
