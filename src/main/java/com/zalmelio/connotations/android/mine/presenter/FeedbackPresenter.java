/*
 * Binds a MineListView to BasePresenter without adding any members or behavior.
 */
package com.zalmelio.connotations.android.mine.presenter;

import com.zalmelio.connotations.android.mine.view.MineListView;
import com.zalmelio.connotations.base.BasePresenter;

public class FeedbackPresenter extends BasePresenter<MineListView> {
}
