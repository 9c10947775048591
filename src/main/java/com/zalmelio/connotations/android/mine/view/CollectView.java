/*
 * View contract for receiving a page of collected items, a text message, whether an item removal
 * succeeded, and a position.
 */
package com.zalmelio.connotations.android.mine.view;

import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.base.BaseView;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

/**
 * View to interact with the user
 */

public interface CollectView extends BaseView {
  void showCollects(RetrofitResult<List<CollectBean>> collects);

  void showMessage(String msg);

  void onCollectRemoved(boolean isSucceed);

  void showPosition(int position);
}
