package com.zalmelio.connotations.android.message.view;

import com.zalmelio.connotations.base.BaseView;

/**
 * Declares nothing beyond BaseView; it is the view type of MessagePresenter.
 */
public interface MessageView extends BaseView {
}
