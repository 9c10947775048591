/*
 * Registration form: a user name and a password typed twice are checked locally, then the trimmed
 * name and first password go to LoginPresenter.login. When a user comes back through showUser, the
 * typed name and password are attached to it, it is saved as the stored login and the hosting
 * activity closes. showMessage shows any message as a short toast, and the back icon and
 * hasAccountText both leave through the activity's back handling.
 */
package com.zalmelio.connotations.android.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.mine.presenter.LoginPresenter;
import com.zalmelio.connotations.android.mine.view.UserProfileView;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.binding.RegisterBinding;
import com.zalmelio.connotations.util.AppInfoUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public class RegisterFragment extends BaseFragment implements View.OnClickListener, UserProfileView {

    LoginPresenter presenter;
    Context context;

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return getPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflateView(R.layout.fragment_register, container, context);
        ((RegisterBinding) binding).appNameText.setText(AppInfoUtils.getAppName());
        setupListeners();
        return rootView;
    }

    /**
     * Focus starts in the user name field.
     */
    private void setupListeners() {
        ((RegisterBinding) binding).registerText.setOnClickListener(this);
        ((RegisterBinding) binding).hasAccountText.setOnClickListener(this);
        ((RegisterBinding) binding).backIcon.setOnClickListener(this);
        ((RegisterBinding) binding).userNameInput.requestFocus();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {}

    @Override
    protected void initContentView(int layoutId) {}

    @NonNull
    public LoginPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
            case R.id.tvHas:
                getActivity().onBackPressed();
                break;
            case R.id.tvRegister:
                // Invalid input shows a toast and sends nothing.
                if (validateInput()) {
                    presenter.login(
                            ((RegisterBinding) binding).userNameInput.getText().toString().trim(),
                            ((RegisterBinding) binding).passwordInput.getText().toString().trim()
                    );
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks stop at the first failure in a fixed order: empty name, an empty password in either
     * field, a mismatch, then length. Inputs are trimmed first, so "  abc  " counts as "abc" and a
     * password of only spaces counts as empty. Example: "abcde" typed twice fails only at the
     * length check, while "abcdef" and "abcdeg" fail at the mismatch.
     */
    private boolean validateInput() {
        String username = ((RegisterBinding) binding).userNameInput.getText().toString().trim();
        String password1 = ((RegisterBinding) binding).passwordInput.getText().toString().trim();
        String password2 = ((RegisterBinding) binding).password2Input.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(context, "请输入用户名", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(password1) || TextUtils.isEmpty(password2)) {
            Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!password1.equals(password2)) {
            Toast.makeText(context, "两次输入的密码不相同，请重新输入！", Toast.LENGTH_SHORT).show();
            return false;
        } else if (password1.length() < 6) {
            Toast.makeText(context, "请输入6-12位密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void showUser(UserBean userBean) {
        // A null user leaves the form open and saves nothing.
        if (userBean != null) {
            // The inputs are read again when the user arrives, so the stored account and password
            // are whatever the fields hold at that moment.
            userBean.setUserAccount(((RegisterBinding) binding).userNameInput.getText().toString().trim());
            userBean.setUserPW(((RegisterBinding) binding).passwordInput.getText().toString().trim());
            AppConfiguration.getInstance().setUserBean(userBean).save();
            getActivity().finish();
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
