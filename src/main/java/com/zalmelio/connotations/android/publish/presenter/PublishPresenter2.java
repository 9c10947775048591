/*
 * Declares a presenter bound to EmptyView that adds nothing to BasePresenter.
 */
package com.zalmelio.connotations.android.publish.presenter;

import com.zalmelio.connotations.android.publish.view.EmptyView;
import com.zalmelio.connotations.base.BasePresenter;

public class PublishPresenter2 extends BasePresenter<EmptyView> {

}
