/*
 * Callbacks a detail screen implements to receive results one kind at a time: a page of comments
 * wrapped in a RetrofitResult, a user, a follow record, a single comment, a verify code and a
 * favorite-or-follow record, along with calls that set the loading and empty states.
 */
package com.zalmelio.connotations.android.main.contract;

import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.main.bean.FavoriteOrFollowBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.main.bean.VerifyCodeBean;
import com.zalmelio.connotations.base.BaseView;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

/**
 * description:详情页面所有view的接口
 */

public interface CommentView extends BaseView {
    void setLoading(boolean pullToRefresh);

    void onCommentsLoaded(RetrofitResult<List<CommentItemBean>> result);

    void onUserResult(UserBean userBean);

    void onFollowResult(FollowBean followBean);

    void onCommentResult(CommentItemBean itemBean);

    void onVerifyCodeResult(VerifyCodeBean verifyCodeBean);

    void onFavoriteOrFollowResult(FavoriteOrFollowBean itemBean);

    void setEmpty(boolean loading);

    void onFinish2();
}
