/*
 * Checks AdConfigLoader, whose static fields hold the mirror base URLs, channel and file paths.
 * loadAllConfigs tries the mirrors in order, takes the first usable answer and caches the raw JSON
 * in the "AppConfig" preferences. loadCachedConfigs parses that cache into config and selfAds.
 * getKpType and isChannelAllowed then answer for the current channelId. The house-ad helpers
 * filter out installed packages and decide on a click whether to open a link or start a download.
 */
package com.zalmelio.adlibrary.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.zalmelio.adlibrary.bean.ADBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.ads.AdMirrorServer;

/** The ad configuration from the mirror replacement, through AdConfigLoader as the launch screen calls it. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigLoaderTest {
    /**
     * For channel 1 the splash type is gdt; channel 7 maps to baidu but is also listed in
     * noadkpchannel.
     */
    static final String CONFIG = "{\"ad_kp_id\":{\"gdt\":\"app1,pos1\"},"
            + "\"channel\":{\"local\":{\"noadkpchannel\":\"7,8\",\"kptype\":\"1:gdt,7:baidu\"}}}";
    /**
     * Ads A and C are type 2 with links to open, and B is type 1 with a file to download.
     */
    static final String SELF_ADS = "[{\"name\":\"A\",\"packagename\":\"com.a\",\"type\":2,\"apkurl\":\"https://item.taobao.com/item.htm?id=5\"},"
            + "{\"name\":\"B\",\"packagename\":\"com.b\",\"type\":1,\"apkurl\":\"http://127.0.0.1:9/b.apk\"},"
            + "{\"name\":\"C\",\"packagename\":\"com.c\",\"type\":2,\"apkurl\":\"http://c.example/c\"}]";

    private AdMirrorServer mirror;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        mirror = new AdMirrorServer().start();
        // All three bases are on one local server under different paths, so a test decides which
        // mirror answers by what it puts there.
        AdConfigLoader.mirrors = new String[]{mirror.url("/a/"), mirror.url("/b/"), mirror.url("/c/")};
        // What WelcomeActivity.initApp sets from the manifest and the cache folder.
        AdConfigLoader.appFolder = "connotations";
        AdConfigLoader.channelKey = "local";
        AdConfigLoader.channelId = "1";
        AdConfigLoader.videoParsePath = app.getCacheDir() + File.separator + "videoparse.jar";
        AdConfigLoader.thumbDir = app.getCacheDir() + File.separator + "thumb" + File.separator;
        // The parsed results are static too, so they are cleared to make each test start from
        // nothing parsed.
        AdConfigLoader.config = null;
        AdConfigLoader.publicConfig = null;
        AdConfigLoader.selfAds = new ArrayList<>();
    }

    @After
    public void tearDown() throws Exception {
        mirror.shutdown();
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("AppConfig", 0);
    }

    @Test
    public void configsAreCachedThenParsedAndDecideTheSplash() {
        // Mirror a holds all three files, so it answers first.
        mirror.put("/a/connotations/config.json", CONFIG)
                .put("/a/publicconfig.json", "{\"selfadVersion\":\"3\"}")
                .put("/a/selfad/selfad.json", SELF_ADS);

        AdConfigLoader.loadAllConfigs(app);
        assertEquals(CONFIG, prefs().getString("ConfigJson", ""));
        // The version read from publicconfig.json is stored on its own key.
        assertEquals("3", prefs().getString("selfadVersion", ""));

        // Clearing the parsed state means the assertions below can only pass through the cache.
        AdConfigLoader.config = null;
        AdConfigLoader.selfAds = new ArrayList<>();
        AdConfigLoader.loadCachedConfigs(app);
        assertEquals("app1,pos1", AdConfigLoader.config.kpIds.get("gdt"));
        // Channel 1 maps to gdt in the kptype entry "1:gdt,7:baidu".
        assertEquals("gdt", AdConfigLoader.getKpType());
        assertEquals(3, AdConfigLoader.selfAds.size());
        assertTrue(AdConfigLoader.isChannelAllowed());
        // Channel 7 is in noadkpchannel "7,8", so it is refused.
        AdConfigLoader.channelId = "7";
        assertFalse(AdConfigLoader.isChannelAllowed());
    }

    @Test
    public void aMissingMirrorFallsToTheNextAndNoneKeepsTheCache() {
        // a holds nothing; b's config has no entry for this channel, so it counts as no answer.
        mirror.put("/b/connotations/config.json", "{\"channel\":{\"other\":{}}}")
                .put("/c/connotations/config.json", CONFIG)
                .put("/c/publicconfig.json", "{\"selfadVersion\":\"1\"}")
                .put("/c/selfad/selfad.json", SELF_ADS);
        AdConfigLoader.loadAllConfigs(app);
        // Mirror c's config is cached, and the self ads come from c's file as well.
        assertEquals(CONFIG, prefs().getString("ConfigJson", ""));
        assertEquals(3, AdConfigLoader.selfAds.size());

        // No mirror answers: the launch keeps what the last run cached.
        AdConfigLoader.mirrors = new String[]{mirror.url("/x/"), mirror.url("/y/"), mirror.url("/z/")};
        AdConfigLoader.loadAllConfigs(app);
        // A failed round must not overwrite or clear the cached config.
        assertEquals(CONFIG, prefs().getString("ConfigJson", ""));
        // The cache kept from mirror c still allows channel 1.
        assertTrue(AdConfigLoader.isChannelAllowed());

        // Nothing ever cached: no configuration, no splash.
        prefs().edit().clear().commit();
        AdConfigLoader.loadAllConfigs(app);
        // With no mirror and no cache, config stays null and the channel is refused.
        assertNull(AdConfigLoader.config);
        assertFalse(AdConfigLoader.isChannelAllowed());
    }

    @Test
    public void houseAdsLeaveOutInstalledAppsAndOpenWhatTheyPointAt() {
        prefs().edit().putString("SelfadJson", SELF_ADS).commit();
        // Only the cached self-ad JSON is set, so this test needs no mirror to answer.
        AdConfigLoader.loadCachedConfigs(app);
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.c";
        shadowOf(app.getPackageManager()).installPackage(installed);

        List<ADBean> all = AdConfigLoader.getRandomSelfAds(app, 5, "home");
        // Five are asked for but only two are left once installed com.c is dropped, and A and B
        // come back in list order.
        assertEquals(2, all.size());
        assertEquals("A", all.get(0).getName());
        assertEquals("B", all.get(1).getName());
        List<ADBean> one = AdConfigLoader.getRandomSelfAds(app, 1, "home");
        assertEquals(1, one.size());
        // A single pick must still never be the installed package.
        assertFalse("com.c".equals(one.get(0).getPackageName()));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A taobao link opens in the taobao app.
        AdConfigLoader.onSelfAdClick(activity, all.get(0), "home");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("taobao://item.taobao.com/item.htm?id=5", opened.getDataString());
        // Any other link opens as it is.
        AdConfigLoader.onSelfAdClick(activity, AdConfigLoader.selfAds.get(2), "home");
        assertEquals("http://c.example/c", shadowOf(activity).getNextStartedActivity().getDataString());
        // An app that is not installed is downloaded, once at a time.
        AdConfigLoader.onSelfAdClick(activity, all.get(1), "home");
        assertEquals("开始下载:B", ShadowToast.getTextOfLatestToast());
        // A second click while B is still downloading only gives the already-downloading toast.
        AdConfigLoader.onSelfAdClick(activity, all.get(1), "home");
        assertEquals("B 已经在下载了:", ShadowToast.getTextOfLatestToast());
    }
}
