/*
 * Settings screen: three switches restored from SpUtils, the cache size, bundled agreement pages,
 * a fixed update message and a logout entry shown only while a user is stored. Switch changes are
 * written straight back to SpUtils, and the night mode switch also sets screen brightness through
 * BrightnessUtils, returning to the brightness read in onViewCreated when it is turned off.
 * Logout, after confirmation, removes the WeChat and QQ authorizations through UMShareAPI, clears
 * the stored user, posts two events on the default EventBus and closes the activity.
 */
package com.zalmelio.connotations.android.mine.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.mine.activity.WebViewActivity;
import com.zalmelio.connotations.android.mine.bean.LogoutEvent;
import com.zalmelio.connotations.android.mine.presenter.FeedbackPresenter;
import com.zalmelio.connotations.android.mine.view.MineListView;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.binding.SettingsBinding;
import com.zalmelio.connotations.dialog.ClearCacheDialog;
import com.zalmelio.connotations.util.BrightnessUtils;
import com.zalmelio.connotations.util.CacheUtils;
import com.zalmelio.connotations.util.SpUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class SettingFragment extends BaseFragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, MineListView {

    FeedbackPresenter presenter;
    Context context;
    /**
     * Read once in onViewCreated; night mode returns to it when switched off.
     */
    int originalBrightness;

    /**
     * The stored login, or null when none can be read; it only decides whether the logout entry is
     * shown.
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
        // The switches are set here before setupListeners attaches any listener in onViewCreated,
        // so restoring them writes nothing back to SpUtils.
        View rootView = inflateView(R.layout.fragment_setting, container, context);
        ((SettingsBinding) binding).nightModeSwitch.setChecked((Boolean) SpUtils.get("night_model",false));
        ((SettingsBinding) binding).wifiSwitch.setChecked((Boolean) SpUtils.get("wifi_auto_play", true));
        ((SettingsBinding) binding).networkSwitch.setChecked((Boolean) SpUtils.get("network_auto_play", false));
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            userInfo = AppConfiguration.getInstance().getUserBean();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // updateViews needs userInfo, so the read comes first.
        updateViews(view);
        setupListeners(view);
        // The fragment's context must be an Activity for this cast.
        originalBrightness = BrightnessUtils.getScreenBrightness((Activity) context);
    }

    /**
     * A failure while measuring the cache is caught and leaves the cache label as it was.
     */
    private void updateViews(View view) {
        try {
            ((SettingsBinding) binding).cacheText.setText(CacheUtils.formatSize(CacheUtils.getCacheSize(context)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((SettingsBinding) binding).loginText.setVisibility(userInfo == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Listeners are found by view id on the view passed in rather than through binding.
     */
    private void setupListeners(View view) {
        ((SwitchCompat) view.findViewById(R.id.btnWifi)).setOnCheckedChangeListener(this);
        ((SwitchCompat) view.findViewById(R.id.btnNetwork)).setOnCheckedChangeListener(this);
        ((SwitchCompat) view.findViewById(R.id.btnAutoRefresh)).setOnCheckedChangeListener(this);
        ((SwitchCompat) view.findViewById(R.id.btnNightModel)).setOnCheckedChangeListener(this);
        view.findViewById(R.id.itemClearCache).setOnClickListener(this);
        view.findViewById(R.id.itemCheckUpdate).setOnClickListener(this);
        view.findViewById(R.id.itemUserProtocol).setOnClickListener(this);
        view.findViewById(R.id.itemPrivacyProtocol).setOnClickListener(this);
        view.findViewById(R.id.itemCommunityConvention).setOnClickListener(this);
        view.findViewById(R.id.tvLogin).setOnClickListener(this);
        view.findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    protected void initContentView(int layoutId) {}

    @NonNull
    public FeedbackPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.itemCheckUpdate:
                Toast.makeText(context, "已经是最新版本了", Toast.LENGTH_SHORT).show();
                break;
            case R.id.itemClearCache:
                // On confirm the label is set to "0.0M" without measuring the cache again.
                new ClearCacheDialog(context).setConfirmListener(
                        () -> ((SettingsBinding) binding).cacheText.setText("0.0M")).show();
                break;
            case R.id.itemPrivacyProtocol:
                // Each agreement entry opens a bundled asset page in WebViewActivity under its own
                // title.
                WebViewActivity.start(context, "隐私协议", "file:////android_asset/privacy_policy.html");
                break;
            case R.id.itemUserProtocol:
                WebViewActivity.start(context, "用户协议", "file:////android_asset/user_agreement.html");
                break;
            case R.id.itemCommunityConvention:
                WebViewActivity.start(context, "社区公约", "file:////android_asset/self_discipline_convention.html");
                break;
            case R.id.tvLogin:
                // The logout steps run only after the dialog is confirmed.
                new ClearCacheDialog(context).setMessage("确定退出登录吗？").setConfirmListener(() -> {
                    // The authorization results are ignored through EmptyAuthListener.
                    UMShareAPI.get(context).deleteOauth(getActivity(), SHARE_MEDIA.WEIXIN, new EmptyAuthListener());
                    UMShareAPI.get(context).deleteOauth(getActivity(), SHARE_MEDIA.QQ, new EmptyAuthListener());
                    // Saving a null user ends the login; MineFragment shows its login prompt the
                    // next time it reads the store.
                    AppConfiguration.getInstance().setUserBean((UserBean) null).save();
                    this.userInfo = null;
                    // An empty UserBean and a LogoutEvent reach every subscriber of the default
                    // EventBus before the activity closes.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new UserBean());
                    org.greenrobot.eventbus.EventBus.getDefault().post(new LogoutEvent());
                    getActivity().finish();
                }).show();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.btnNetwork:
                SpUtils.put("network_auto_play", isChecked);
                break;
            case R.id.btnWifi:
                SpUtils.put("wifi_auto_play", isChecked);
                break;
            case R.id.btnNightModel:
                // Night mode dims the screen; switching it off restores the brightness read at start.
                int brightness = isChecked ? 30 : originalBrightness > 0 ? originalBrightness : 50;
                // Example: checked gives 30; unchecked with an original of 120 gives 120, and with
                // an original of 0 or below gives 50.
                BrightnessUtils.setScreenBrightness((Activity) context, brightness);
                // The saved value is 30 or the raw original brightness, without the fallback to 50
                // applied above.
                SpUtils.put("night_model_value",isChecked?30:originalBrightness);
                SpUtils.put("night_model",isChecked);
                break;
        }
    }

    /**
     * Every UMAuthListener callback is a no-op, for calls whose outcome is not needed.
     */
    public static class EmptyAuthListener implements UMAuthListener {
        @Override
        public void onStart(SHARE_MEDIA platform) {}

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {}

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {}

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {}
    }
}
