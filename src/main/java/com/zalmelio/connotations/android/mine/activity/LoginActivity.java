/*
 * Login screen. A username and password go to LoginPresenter2, a register form is pushed as a
 * back-stack fragment, and QQ or WeChat sign-in runs through UMShareAPI, whose profile map is
 * forwarded to the presenter. NeedChangeEvent(false) is posted on create and NeedChangeEvent(true)
 * on destroy. On success, showUser posts the UserBean on the EventBus, sets RESULT_OK and
 * finishes, so a caller that used request code 301 gets the result.
 */
package com.zalmelio.connotations.android.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.found.bean.NeedChangeEvent;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.mine.fragment.RegisterFragment;
import com.zalmelio.connotations.android.mine.presenter.LoginPresenter2;
import com.zalmelio.connotations.android.mine.view.UserDetailView;
import com.zalmelio.connotations.base.BaseActivity;
import com.zalmelio.connotations.binding.LoginBinding;
import com.zalmelio.connotations.util.AppInfoUtils;
import com.zalmelio.connotations.util.SpUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements View.OnClickListener, UserDetailView {

    LoginPresenter2 presenter;


    @NonNull @Override public MvpPresenter createPresenter() {
        return getPresenter();
    }

    /**
     * From an Activity the screen starts for result with code 301, so the caller's
     * onActivityResult sees the outcome. Any other context needs FLAG_ACTIVITY_NEW_TASK and gets
     * no result back.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (context instanceof Activity)
            ((Activity) context).startActivityForResult(intent, 301);
        else
            context.startActivity(intent);
    }

    /**
     * Started from the fragment, so code 301 is delivered to that fragment's onActivityResult.
     */
    public static void startForResult(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);

        fragment.startActivityForResult(intent, 301);
    }


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_login);

        ((LoginBinding) binding).appName.setText(AppInfoUtils.getAppName());
        // Paired with the post of true in onDestroy, so listeners see false for as long as this
        // screen lives.
        EventBus.getDefault().post(new NeedChangeEvent(false));
        bindClicks();
        fillAccount();
    }

    /**
     * Fills in the account stored under "userAccount", or "" if none is stored.
     */
    private void fillAccount() {
        ((LoginBinding) binding).userNameInput.setText((CharSequence) SpUtils.get("userAccount",""));
    }

    private void bindClicks() {
        ((LoginBinding) binding).registerButton.setOnClickListener(this);
        ((LoginBinding) binding).loginButton.setOnClickListener(this);
        ((LoginBinding) binding).backButton.setOnClickListener(this);
        ((LoginBinding) binding).qqLoginButton.setOnClickListener(this);
        ((LoginBinding) binding).weChatLoginButton.setOnClickListener(this);
    }

    @Override protected void initContentView(int layoutResID) {
    }

    @NonNull public LoginPresenter2 getPresenter() {
        return presenter;
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new NeedChangeEvent(true));
        presenter = null;
    }

    /**
     * Results must be forwarded to UMShareAPI for the QQ or WeChat flow to complete and reach
     * WeakAuthListener.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override public void onClick(View view) {
        // A new config is built on each click. The QQ and WeChat branches differ only in the
        // platform, and both ask for authorization before fetching the user's info.
        UMShareConfig config = new UMShareConfig();
        SHARE_MEDIA media;
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvLogin:
                submitLogin();
                break;
            case R.id.tvRegister:
                // The register form goes on the back stack, so onBackPressed pops it before
                // leaving the screen.
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.registerContainer,new RegisterFragment())
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
                break;
            case R.id.ivLoginQQ:
                media = SHARE_MEDIA.QQ;
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(this).setShareConfig(config);
                UMShareAPI.get(this).getPlatformInfo(this, media, new WeakAuthListener(this));
                break;
            case R.id.ivLoginWeChat:
                media = SHARE_MEDIA.WEIXIN;
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(this).setShareConfig(config);
                UMShareAPI.get(this).getPlatformInfo(this, media, new WeakAuthListener(this));
                break;
        }
    }

    /**
     * Both fields are trimmed and must be non-empty; each missing field stops the login with its
     * own toast.
     */
    private void submitLogin() {
        String userName = ((LoginBinding) binding).userNameInput.getText().toString().trim();
        String password = ((LoginBinding) binding).passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            Toast.makeText(this, "请输入用户名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        presenter.login(userName, password);
    }

    @Override public void onBackPressed() {
        // Back first pops the register fragment, if it is showing, and only then closes the login
        // screen.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else
            super.onBackPressed();
    }

    @Override public void showUser(UserBean bean) {
        // Subscribers get the logged-in user before the result is set and the screen closes.
        EventBus.getDefault().post(bean);

        setResult(RESULT_OK);
        finish();
    }

    @Override public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Holds the activity only through a WeakReference, so a pending platform callback does not
     * keep a finished screen alive. Each callback does nothing once the activity is gone.
     */
    public static class WeakAuthListener implements UMAuthListener {

        private WeakReference<LoginActivity> activityRef;

        public WeakAuthListener(LoginActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override public void onStart(SHARE_MEDIA share_media) {
        }

        @Override public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (activityRef.get() != null) {
                // Adds a "thirdplatform" entry holding the enum name, QQ or WEIXIN, to the map the
                // SDK returned, then passes the whole map to the presenter.
                data.put("thirdplatform", platform.name());
                activityRef.get().presenter.updateProfile(data);
            }
        }

        @Override public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            if (activityRef.get() != null)
                Toast.makeText(activityRef.get(), "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override public void onCancel(SHARE_MEDIA platform, int action) {
            if (activityRef.get() != null)
                Toast.makeText(activityRef.get(), "取消了", Toast.LENGTH_LONG).show();
        }
    }
}
