/*
 * Shows the logged-in user's name, avatar and fans, follow and good counts, or a login prompt with
 * zero counts when no stored user can be read. The stored user from AppConfiguration is reread on
 * view creation, when the fragment becomes visible, on resume and after a result with request code
 * 301, and each read is followed by updateUserViews. Every tap other than settings first checks
 * for a login and starts LoginActivity when there is none. showUser draws a new profile at once
 * and then writes it to the store on the executor, keeping the saved account and password.
 */
package com.zalmelio.connotations.android.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.mine.activity.FansActivity;
import com.zalmelio.connotations.android.mine.activity.FavoriteActivity;
import com.zalmelio.connotations.android.mine.activity.FollowActivity;
import com.zalmelio.connotations.android.mine.activity.HistoryActivity;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.mine.activity.MineDetailActivity;
import com.zalmelio.connotations.android.mine.activity.SettingActivity;
import com.zalmelio.connotations.android.mine.presenter.UserQueryPresenter;
import com.zalmelio.connotations.android.mine.view.UserStatusView;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.binding.UserProfileBinding;
import com.zalmelio.connotations.util.AppInfoUtils;
import com.zalmelio.connotations.util.GlideImageLoader;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.util.concurrent.ThreadPoolExecutor;

public class MineFragment extends BaseFragment implements View.OnClickListener, UserStatusView {

    /**
     * Runs the store write in showUser off the calling thread.
     */
    ThreadPoolExecutor executor;
    UserQueryPresenter presenter;
    Context context;

    /**
     * Last user read from the store or passed to showUser; null means logged out and selects every
     * placeholder in updateUserViews.
     */
    private UserBean userInfo;

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return getPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflateView(R.layout.fragment_mine, container, context);
        setupClickListeners();
        return rootView;
    }

    /**
     * Settings opens without the login check that onClick applies to the other entries.
     */
    private void setupClickListeners() {
        ((UserProfileBinding) binding).tieziLayout.setOnClickListener(this);
        ((UserProfileBinding) binding).commentLayout.setOnClickListener(this);
        ((UserProfileBinding) binding).collectLayout.setOnClickListener(this);
        ((UserProfileBinding) binding).historyLayout.setOnClickListener(this);
        ((UserProfileBinding) binding).loginContainer.setOnClickListener(this);
        ((UserProfileBinding) binding).fansLayout.setOnClickListener(this);
        ((UserProfileBinding) binding).followLayout.setOnClickListener(this);
        ((UserProfileBinding) binding).settingLayout.setOnClickListener(v -> SettingActivity.start(context));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read first so updateUserViews sees the current login.
        loadUserFromConfig();
        updateUserViews();
    }

    private void loadUserFromConfig() {
        try {
            userInfo = AppConfiguration.getInstance().getUserBean();
        } catch (Exception e) {
            e.printStackTrace();
            userInfo = null;
        }
    }

    /**
     * With a null user the name reads "登录/注册" (login/register), all three counts read "0" and the
     * avatar uses the error icon; the welcome line is set in both cases.
     */
    private void updateUserViews() {
        ((UserProfileBinding) binding).userNameText.setText(userInfo == null ? "登录/注册" : userInfo.getUserName());
        ((UserProfileBinding) binding).fansCountText.setText(userInfo == null ? "0" : String.valueOf(userInfo.getFansCount()));
        ((UserProfileBinding) binding).followCountText.setText(userInfo == null ? "0" : String.valueOf(userInfo.getFollowCount()));
        ((UserProfileBinding) binding).goodCountText.setText(userInfo == null ? "0" : String.valueOf(userInfo.getGoodCount()));
        ((UserProfileBinding) binding).appNameText.setText("欢迎来到" + AppInfoUtils.getAppName());
        if (userInfo == null) {
            GlideImageLoader.loadImageResource(
                    context,
                    R.mipmap.user_icon_error,
                    ((UserProfileBinding) binding).userIcon
            );
        } else {
            GlideImageLoader.loadImage(context, userInfo.getUserIcon(), ((UserProfileBinding) binding).userIcon);
        }
    }

    /**
     * Rereads on becoming visible as well as on resume, so a logout saved by the settings screen
     * shows up as soon as this fragment returns.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        try {
            userInfo = AppConfiguration.getInstance().getUserBean();
        } catch (Exception e) {
            e.printStackTrace();
            userInfo = null;
        }
        updateUserViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            userInfo = AppConfiguration.getInstance().getUserBean();
        } catch (Exception e) {
            e.printStackTrace();
            userInfo = null;
        }
        updateUserViews();
    }

    /**
     * A missing login throws from getUserBean, and a null bean fails at getUserId; either way
     * userInfo becomes null and the placeholders appear. Otherwise the presenter is asked for that
     * user's profile while the stored copy is drawn at once.
     */
    public void refreshUserInfo() {
        try {
            userInfo = AppConfiguration.getInstance().getUserBean();
            presenter.queryUserInfo(userInfo.getUserId());
        } catch (Exception e) {
            e.printStackTrace();
            userInfo = null;
        }
        updateUserViews();
    }

    @Override
    public void onClick(View v) {
        // Every entry needs a logged-in user; reading it throws otherwise.
        try {
            userInfo = AppConfiguration.getInstance().getUserBean();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "请登录", Toast.LENGTH_SHORT).show();
            LoginActivity.startForResult(this);
            return;
        }
        // tiezi and the login header open the current user's detail page on its first tab; comment
        // opens it on its last tab through isClickComment.
        switch (v.getId()) {
            case R.id.tiezi:
            case R.id.containerLogin:
                MineDetailActivity.startCurrentUser(context, true, false);
                break;
            case R.id.comment:
                MineDetailActivity.startCurrentUser(context, true, true);
                break;
            case R.id.collect:
                FavoriteActivity.start(context);
                break;
            case R.id.history:
                HistoryActivity.start(context);
                break;
            case R.id.constraintFans:
                FansActivity.start(context);
                break;
            case R.id.constraintFollow:
                // The fans list opens with no id and the follow list with an empty one, as the
                // detail page does for the current user's fans list.
                FollowActivity.start(context, "");
                break;
            default:
                break;
        }
    }

    @NonNull
    public UserQueryPresenter getPresenter() {
        return presenter;
    }

    public boolean N_() {
        return false;
    }

    @Override
    protected void initContentView(int layoutId) {}

    @Override
    public void showUser(UserBean bean) {
        // The new profile is shown before it is stored.
        this.userInfo = bean;
        updateUserViews();
        executor.execute(() -> {
            try {
                // A stored login that cannot be read throws here and the bean is not saved; with
                // no stored user, or with a null bean, the copy is skipped and the bean is saved
                // as it is.
                UserBean localUser = AppConfiguration.getInstance().getUserBean();
                if (bean != null && localUser != null) {
                    bean.setUserAccount(localUser.getUserAccount());
                    bean.setUserPW(localUser.getUserPW());
                }
                AppConfiguration.getInstance().setUserBean(bean).save();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 301 reloads; refreshUserInfo rereads the store and asks for the
        // profile.
        if (requestCode == 301) {
            try {
                userInfo = AppConfiguration.getInstance().getUserBean();
                refreshUserInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
