/*
 * Callbacks for giving the screen its unread messages, either a whole list or a single message,
 * each wrapped in its network result.
 */
package com.zalmelio.connotations.android.message.view;

import com.zalmelio.connotations.android.message.bean.NoReadMessageBean;
import com.zalmelio.connotations.base.BaseView;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

public interface NoReadMessageView extends BaseView {

    void showMessageList(RetrofitResult<List<NoReadMessageBean>> result);

    void showMessage(RetrofitResult<NoReadMessageBean> result);
}
