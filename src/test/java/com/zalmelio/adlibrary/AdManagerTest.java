/*
 * Checks what WelcomeActivity.showSplash does under different ad configurations. configure writes
 * config JSON into the "AppConfig" preferences, parses it with loadCachedConfigs and calls
 * AdManager.init. The splash that shows depends on the channel's kptype and noadkpchannel entries:
 * the SDK splash, the house splash, or none. Whatever path is taken, the launch screen must finish
 * and start MainActivity, which waitForMainScreen checks.
 */
package com.zalmelio.adlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmelio.adlibrary.config.AdConfigLoader;
import com.zalmelio.adlibrary.dialog.SelfKPView;
import com.zalmelio.connotations.Host;
import com.zalmelio.connotations.android.launch.activity.MainActivity;
import com.zalmelio.connotations.android.launch.activity.WelcomeActivity;
import com.zalmelio.connotations.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Base64;

import server.ads.AdMirrorServer;

/** The splash ad as the launch screen shows it (showSplash with its listener), with the ad SDK's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private WelcomeActivity activity;

    @Before
    public void setUp() {
        // Channel key "local" and id "1" match the JSON that configure writes, so its entries
        // apply to this run.
        AdConfigLoader.channelKey = "local";
        AdConfigLoader.channelId = "1";
        // The house-ad list is static, so it is emptied here; otherwise ads from another test
        // would still be there.
        AdConfigLoader.selfAds = new ArrayList<>();
        activity = Robolectric.buildActivity(WelcomeActivity.class).create().get();
    }

    /** The configuration as the launch has it once loadAllConfigs and init ran. */
    private static void configure(String channel) {
        RuntimeEnvironment.getApplication().getSharedPreferences("AppConfig", 0).edit().putString("ConfigJson",
                "{\"ad_kp_id\":{\"gdt\":\"app1,pos1\"},\"channel\":{\"local\":" + channel + "}}").commit();
        AdConfigLoader.loadCachedConfigs(RuntimeEnvironment.getApplication());
        // init reads the configuration just parsed, so it must come after loadCachedConfigs.
        AdManager.getInstance().init();
    }

    private void waitForMainScreen() throws Exception {
        Host.waitUntil(activity::isFinishing);
        // Only the next intent queued is taken, so any intent started after MainActivity stays
        // queued for the caller.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashReportsNoAdAndTheLaunchGoesOn() throws Exception {
        // Channel 1 is mapped to type "gdt", which has an ad id under ad_kp_id.
        configure("{\"kptype\":\"1:gdt\"}");
        activity.showSplash();
        // The GDT SDK's splash, not the house one.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.adsRl)).getChildCount());
        waitForMainScreen();
    }

    @Test
    public void theHouseSplashOrNoSplashAlsoLeadsOn() throws Exception {
        // No ad id for the channel's type: the house splash, which has no house ad to show.
        configure("{\"kptype\":\"1:baidu\"}");
        activity.showSplash();
        // The house splash is added as the first child of the ads container.
        assertTrue(((ViewGroup) activity.findViewById(R.id.adsRl)).getChildAt(0) instanceof SelfKPView);
        waitForMainScreen();

        // A channel listed without splash fails at once.
        activity = Robolectric.buildActivity(WelcomeActivity.class).create().get();
        // Channel 1 is the current id, so it is listed without splash even though its kptype has
        // an ad id.
        configure("{\"noadkpchannel\":\"1\",\"kptype\":\"1:gdt\"}");
        activity.showSplash();
        // The launch screen finishes during the showSplash call itself, with no wait.
        assertTrue(activity.isFinishing());
        waitForMainScreen();
    }

    @Test
    public void aHouseAdShowsWithItsCountdownAndATapOpensItThenTheLaunchGoesOn() throws Exception {
        AdMirrorServer mirror = new AdMirrorServer().start();
        try {
            // A 20x20 PNG for the house ad's splash picture.
            mirror.put("/kp.png", Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAABQAAAAUCAIAAAAC64paAAAAG0lEQVR4nGP4z8BANiJf56jmUc2jmkc1U0UzADHNjoAymaoJAAAAAElFTkSuQmCC"));
            // One house ad of type 2 is cached, with its splash picture served by the local mirror
            // and a link to open on tap.
            RuntimeEnvironment.getApplication().getSharedPreferences("AppConfig", 0).edit().putString("SelfadJson",
                    "[{\"name\":\"A\",\"packagename\":\"com.a\",\"type\":2,\"kp\":\"" + mirror.url("/kp.png") + "\",\"apkurl\":\"http://a.example/\"}]").commit();
            configure("{\"kptype\":\"1:baidu\"}");
            // Started and focused, as the launch screen is when the splash comes.
            activity = Robolectric.buildActivity(WelcomeActivity.class).create().start().visible().windowFocusChanged(true).get();
            activity.showSplash();
            // The splash's first child is the picture and its second child the skip label.
            ViewGroup splash = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.adsRl)).getChildAt(0);
            TextView skip = (TextView) splash.getChildAt(1);
            // The skip label stays hidden until the splash is shown, so the countdown text is
            // checked only once it is visible.
            Host.waitUntil(() -> skip.getVisibility() == View.VISIBLE);
            assertEquals("跳过 3", skip.getText().toString());

            // Tapping the picture both opens the ad's link and lets the launch go on.
            splash.getChildAt(0).performClick();
            waitForMainScreen();
            // The link's intent is queued behind the MainActivity one that waitForMainScreen
            // already took.
            assertEquals("http://a.example/", shadowOf(activity).getNextStartedActivity().getDataString());
        } finally {
            // The mirror is shut down even if an assertion fails, so its server does not outlive
            // the test.
            mirror.shutdown();
        }
    }
}
