package com.zalmelio.connotations.android.message.presenter;

import com.zalmelio.connotations.android.message.view.MessageView;
import com.zalmelio.connotations.base.BasePresenter;

public class MessagePresenter extends BasePresenter<MessageView> {
}
