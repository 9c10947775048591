package com.zalmelio.connotations.android.mine.view;

import com.zalmelio.connotations.base.BaseView;

/**
 * View to interact with the user
 */

public interface FollowView extends BaseView {

}
