/*
 * Runs the launch screen. It shows version text and makes sure the four runtime permissions are
 * granted. Then, once per activity instance, it configures the ad library, starts config fetch and
 * login on the presenter, and leaves for MainActivity. The ad library calls back through
 * adListener, and the presenter through dismissSplash; each path ends in enterMain, which starts
 * MainActivity and finishes this screen. pendingJump carries a jump that arrived while the window
 * lacked focus until the next onResume.
 */
package com.zalmelio.connotations.android.launch.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.WindowManager;

import com.zalmelio.adlibrary.AdManager;
import com.zalmelio.adlibrary.config.AdConstants;
import com.zalmelio.adlibrary.config.AdConfigLoader;
import com.zalmelio.adlibrary.listener.AdListener;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.launch.contract.LaunchController;
import com.zalmelio.connotations.android.launch.presenter.WelcomePresenter;
import com.zalmelio.connotations.base.BaseActivity;
import com.zalmelio.connotations.binding.SplashBinding;
import com.zalmelio.connotations.permission.PermissionActivity;
import com.zalmelio.connotations.permission.PermissionChecker;
import com.zalmelio.connotations.util.AppInfoUtils;
import com.zalmelio.connotations.util.AppVersionUtils;
import com.zalmelio.connotations.util.SpUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.io.File;

public class WelcomeActivity extends BaseActivity implements LaunchController {

    /**
     * Checked on every onResume; if any is missing, initApp is deferred and the permission screen
     * is opened instead.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };

    private PermissionChecker permissionChecker;
    WelcomePresenter presenter;

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        // Returns the field set by the members injector, so it is null until injection has run.
        return getPresenter();
    }

    /**
     * Jumps at once when the window has focus or a jump is already pending, and otherwise only
     * records it. Example: the ad is dismissed while another screen covers this one, so
     * pendingJump becomes true. The next onResume calls this again, and the pending flag makes it
     * enter main.
     */
    private void tryEnterMain() {
        if (hasWindowFocus() || pendingJump) {
            enterMain();
        } else {
            pendingJump = true;
        }
    }

    private void enterMain() {
        // Finishing here removes the launch screen from the back stack, so Back from MainActivity
        // does not return to it.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        inflateContent(R.layout.activity_welcome);
        showVersionInfo();
        permissionChecker = new PermissionChecker(this);
    }

    private void cancelLoading() {
        presenter.cancelLoading();
    }

    private void showVersionInfo() {
        // Any failure while reading the app name or version is only printed, and the two text
        // views keep whatever text the layout gave them.
        try {
            String name = AppInfoUtils.getAppName();
            ((SplashBinding) binding).version.setText(name + "@版权所有");
            ((SplashBinding) binding).txtappname.setText(name + "(版本:" + AppVersionUtils.getVersionName(getApplicationContext(), getPackageName()) + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static fields on AdManager and AdConfigLoader are set first, then cached configs are loaded.
     * After that the presenter fetches the system config and logs in, and its loading state is
     * cancelled last.
     */
    private void initApp() {
        long now = System.currentTimeMillis();
        AdManager.lastShowTime = 0L;
        AdManager.showOffer = (Boolean) SpUtils.get("ISGiveHaoping", false);
        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(this.getPackageName(),
                            PackageManager.GET_META_DATA);
            AdConfigLoader.channelId = AdManager.getVersionName(WelcomeActivity.this);
            AdConfigLoader.appFolder = appInfo.metaData.getString("UMENG_APPKEY");
            AdConfigLoader.channelKey = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        AdConfigLoader.videoParsePath = getCacheDir() + File.separator + "videoparse.jar";
        AdConfigLoader.thumbDir = AdConstants.thumbDir;
        AdConfigLoader.loadCachedConfigs(WelcomeActivity.this);
        presenter.fetchSysConfig();
        presenter.login();
        cancelLoading();
    }

    @NonNull
    public WelcomePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initContentView(int contentView) {

    }

    @Override
    public void showSplash() {
        // Hands the ad container from the binding to AdManager; navigation then continues from the
        // adListener callbacks.
        AdManager.showSplash(this, ((SplashBinding) binding).adsRl, adListener);
    }

    private AdListener adListener = new AdListener() {
        @Override
        public void onAdShown() {

        }

        @Override
        public void onAdDismissed() {
            // Dismissal respects window focus through tryEnterMain, while a failed ad below jumps
            // straight away regardless of focus.
            tryEnterMain();
        }

        @Override
        public void onAdClicked() {

        }

        @Override
        public void onAdFailed(String error) {
            enterMain();
        }
    };

    private final int splashDelayMs = 2000;
    // if we cannot jump now, use intermediate variable to track if it's time to transfer on;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the permission screen rechecks the
        // permissions, and initApp runs once all are granted.
        if (permissionChecker.lacksPermissions(PERMISSIONS))
            requestPermissions();
        else if (!appStarted) {
            // Once only: coming back to this screen (e.g. from an ad) does not log in again.
            appStarted = true;
            initApp();
        }
        // Completes a jump that tryEnterMain recorded while the window lacked focus.
        if (pendingJump) {
            tryEnterMain();
        }

    }

    private void requestPermissions() {
        PermissionActivity.request(this, 0, PERMISSIONS);
    }

    @Override
    public void dismissSplash() {
        enterMain();
    }

    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (permissionChecker != null)
            permissionChecker = null;
        presenter = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches request code 0 used by requestPermissions; a result code of 1 from that screen
        // closes the launch screen without entering main.
        if (requestCode == 0 && resultCode == 1) {
            finish();
        }
    }

    /**
     * Set only by tryEnterMain when a jump cannot happen yet, and never reset, since the activity
     * finishes once the jump runs.
     */
    public boolean pendingJump = false;
    /**
     * Guards initApp so it runs at most once per activity instance, however many times the screen
     * resumes.
     */
    private boolean appStarted;
}
