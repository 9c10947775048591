/*
 * Presenter typed to TopicView with an empty body, so all behaviour comes from BasePresenter.
 */
package com.zalmelio.connotations.android.main.presenter;

import com.zalmelio.connotations.android.main.contract.TopicView;
import com.zalmelio.connotations.base.BasePresenter;

public class ContentPresenter extends BasePresenter<TopicView> {
}
