/*
 * Tests the settings screen and the agreement pages, against a backend taken in setUp and shut
 * down in tearDown. The tests toggle the autoplay and night-mode switches and check
 * SharedPreferences and the window brightness. They fill and clear the cache directory through a
 * confirm dialog, open each agreement in WebViewActivity, and log out while an EventBus subscriber
 * records the event. open() replaces the activity field each time, so click(), confirm() and
 * brightness() act on the latest screen.
 */
package com.zalmelio.connotations.android.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalmelio.connotations.Host;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.mine.bean.LogoutEvent;
import com.zalmelio.connotations.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import server.backend.BackendServer;

/** The settings screen: SettingActivity with SettingFragment, and the agreements in WebViewActivity. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private BackendServer backend;
    private SettingActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
    }

    @After
    public void tearDown() throws Exception {
        Host.logOut();
        backend.shutdown();
    }

    /**
     * Assigns the field and returns it, so that a screen made just to reach a directory also
     * becomes the one later clicks go to.
     */
    private SettingActivity open() {
        return activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * The latest dialog must already be showing; its conform button carries out the pending
     * action.
     */
    private void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.conform).performClick();
    }

    private float brightness() {
        return activity.getWindow().getAttributes().screenBrightness;
    }

    @Test
    public void autoplayNightModeAndTheCacheAreSet() throws Exception {
        // The first screen only supplies the cache directory, and 300000 bytes is about 0.29 MB
        // counted in binary or 0.3 in decimal, so a one-decimal size cannot read "0.0M".
        File cached = new File(open().getCacheDir(), "picture.jpg");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[300000]);
        }
        // A second screen is opened so its cache size counts the file written above.
        open();
        // Both clicks flip the stored defaults: network autoplay goes from false to true and Wi-Fi
        // autoplay from true to false.
        click(R.id.btnNetwork);
        click(R.id.btnWifi);
        assertEquals(true, SpUtils.get("network_auto_play", false));
        assertEquals(false, SpUtils.get("wifi_auto_play", true));

        click(R.id.btnNightModel);
        // Night mode sets the window brightness to 30/255, about 0.118, and the check allows 0.001
        // either way.
        assertEquals(30 / 255f, brightness(), 0.001);
        assertEquals(true, SpUtils.get("night_model", false));
        // Other screens take the night brightness when they show.
        FansActivity fans = Robolectric.buildActivity(FansActivity.class).setup().get();
        assertEquals(30 / 255f, fans.getWindow().getAttributes().screenBrightness, 0.001);
        // A second click turns night mode off, and the brightness no longer equals the night
        // value.
        click(R.id.btnNightModel);
        assertNotEquals(30 / 255f, brightness(), 0.001);
        assertEquals(false, SpUtils.get("night_model", true));

        TextView size = activity.findViewById(R.id.tvCache);
        assertNotEquals("0.0M", size.getText().toString());
        // The cache is cleared only after the confirm, and then both the shown size and the file
        // are gone.
        click(R.id.itemClearCache);
        confirm();
        assertEquals("0.0M", size.getText().toString());
        assertFalse(cached.exists());
    }

    @Test
    public void theAgreementsOpenInTheWebPage() throws Exception {
        open();
        // items and titles are paired by index, so both arrays must keep the same order and
        // length.
        int[] items = {R.id.itemUserProtocol, R.id.itemPrivacyProtocol, R.id.itemCommunityConvention};
        String[] titles = {"用户协议", "隐私协议", "社区公约"};
        for (int i = 0; i < items.length; i++) {
            click(items[i]);
            Intent page = shadowOf(activity).getNextStartedActivity();
            // The intent the settings screen started is fed into a real WebViewActivity, so its
            // title and loaded URL can be checked.
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
            assertEquals(titles[i], ((TextView) web.findViewById(R.id.center_title)).getText().toString());
            String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
            // Keeps the part of the loaded URL after "android_asset/", which is the asset's path
            // inside the APK.
            String asset = url.substring(url.indexOf("android_asset/") + "android_asset/".length());
            // read() returns -1 for an empty asset, so a value above 0 needs the asset to exist
            // and hold a non-zero first byte.
            assertTrue(web.getAssets().open(asset).read() > 0);
        }
    }

    public static class LogoutWatcher {
        final List<LogoutEvent> events = new ArrayList<>();

        @Subscribe
        public void onLogout(LogoutEvent event) {
            events.add(event);
        }
    }

    /**
     * The watcher is unregistered in finally, so a failing step does not leave it on the shared
     * default bus for later tests.
     */
    @Test
    public void logoutAfterAConfirmClearsTheUserAndTellsTheApp() throws Exception {
        Host.logIn("amy");
        LogoutWatcher watcher = new LogoutWatcher();
        EventBus.getDefault().register(watcher);
        try {
            open();
            click(R.id.tvLogin);
            confirm();
        } finally {
            EventBus.getDefault().unregister(watcher);
        }
        // The logout posts exactly one event and clears the saved user.
        assertEquals(1, watcher.events.size());
        assertEquals("", SpUtils.get("userBean", ""));
        assertTrue(activity.isFinishing());

        // Logged out, the page offers no logout.
        assertEquals(View.GONE, open().findViewById(R.id.tvLogin).getVisibility());
    }
}
