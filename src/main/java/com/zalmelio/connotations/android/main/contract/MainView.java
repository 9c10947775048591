package com.zalmelio.connotations.android.main.contract;

import com.zalmelio.connotations.base.BaseView;

/**
 * description：首页的view
 */


public interface MainView extends BaseView {

}
