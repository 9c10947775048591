/*
 * A presenter bound to SimpleView that adds nothing to BasePresenter.
 */
package com.zalmelio.connotations.android.found.presenter;

import com.zalmelio.connotations.android.found.view.SimpleView;
import com.zalmelio.connotations.base.BasePresenter;

public class SimplePresenter extends BasePresenter<SimpleView> {
}
