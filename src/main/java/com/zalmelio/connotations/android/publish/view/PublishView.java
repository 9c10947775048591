/*
 * Callbacks the publish presenter uses to report upload success or failure, a registered user and
 * a received SMS code; PublishEditActivity implements them.
 */
package com.zalmelio.connotations.android.publish.view;

import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.main.bean.VerifyCodeBean;
import com.zalmelio.connotations.base.BaseView;

public interface PublishView extends BaseView {
    void onPublishSuccess(NewsItemBean bean);

    void onUploadFail();

    void saveUser(UserBean user);

    void onVerifyCodeReceived(VerifyCodeBean code);
}
