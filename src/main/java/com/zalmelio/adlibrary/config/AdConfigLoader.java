/*
 * Fetches a set of JSON configuration files from an ordered list of three mirrors, caches each
 * response that parses into something usable as a string in the "AppConfig" SharedPreferences, and
 * parses that cache into public static fields that the rest of the program reads. Every fetch has
 * the same shape: try mirror 0, then 1, then 2, keep the first usable response, store it, then
 * reload the static field from the store. The ad and public configurations are fetched on every
 * call. The video list, self ads, account list and video-parse jar are refetched only when a
 * version string in the public configuration differs from the one stored with the last good
 * download, or, for the jar, when its file is missing, so the public configuration must be loaded
 * before them. Query helpers then read this static state to decide per channel whether ad types
 * are allowed and which type to use, pick self ads to show, and handle clicks on them.
 */
package com.zalmelio.adlibrary.config;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import com.zalmelio.adlibrary.bean.ADBean;
import com.zalmelio.adlibrary.bean.AdConfig;
import com.zalmelio.adlibrary.bean.AdDetail;
import com.zalmelio.adlibrary.bean.PublicConfig;
import com.zalmelio.adlibrary.bean.WXGZHBean;
import com.zalmelio.adlibrary.net.HttpFetcher;
import com.zalmelio.adlibrary.util.AppUtil;
import com.zalmelio.adlibrary.util.DownloadManager;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All state is held in static fields and shared by every caller; the fetch and load methods
 * replace fields wholesale rather than editing them, so a reader holding an old list reference
 * keeps seeing the old contents.
 */
public class AdConfigLoader {
    /**
     * Null until loadConfig parses a valid cached "ConfigJson", and reset to null whenever that
     * cache is empty or unparsable; the channel queries treat null as "not allowed" or an empty
     * type.
     */
    public static AdConfig config;
    /**
     * Null until loadPublicConfig succeeds; while it is null the version-gated fetches for video
     * sources, self ads, accounts and the jar skip the network entirely.
     */
    public static PublicConfig publicConfig;
    private static String primaryVersion = "1";
    private static String secondaryVersion = "1";
    public static boolean showAds = true;
    public static float defaultScale = 0.1F;
    public static String[] qualityLabels;
    public static String gdtSource;
    public static String gdtMbSource;
    public static String selfSource;
    public static int defaultMaxCount;
    public static float defaultRatio;
    public static int maxWxgzhCount;
    public static int minCount;
    public static List<Object> pendingObjects;
    /**
     * Matched against the comma-separated channel lists and the "channel:type" lists in config;
     * not assigned anywhere in this class beyond its initial value.
     */
    public static String channelId;
    /**
     * Selects which entry of the JSON "channel" object parseConfig reads; a config whose "channel"
     * object lacks this key is rejected as a whole.
     */
    public static String channelKey;
    /**
     * Inserted between the mirror root and "config.json", so each app reads its own ad
     * configuration while the public configuration is shared by all.
     */
    public static String appFolder;
    /**
     * Target path of the downloaded jar; the download goes to this path plus ".tmp" first.
     * updateVideoParseJar passes it to new File, which throws on null, so it has to be assigned
     * before that call.
     */
    public static String videoParsePath;
    public static List<AdDetail> videoSources;
    public static List<ADBean> selfAds;
    public static List<WXGZHBean> wxgzhAccounts;
    /**
     * Thumbnail paths are built as thumbDir + id + ".jpg" by plain concatenation, so this value
     * needs its trailing path separator.
     */
    public static String thumbDir;
    /** The three configuration mirrors, tried in order; the system property "ads.mirrors" (three roots, space-separated) points them elsewhere. */
    public static String[] mirrors = System.getProperty("ads.mirrors", "http://203.0.113.10/sjdszb1/ http://storage.example/sjdszb1/ http://www.mirror.example/sjdszb1/").split(" ");

    static {
        AdConfigLoader.qualityLabels = new String[] { "\u6807\u6e05", "\u9ad8\u6e05", "\u8d85\u6e05", "1008P" };
        AdConfigLoader.gdtSource = "gdt";
        AdConfigLoader.gdtMbSource = "gdtmb";
        AdConfigLoader.selfSource = "self";
        AdConfigLoader.defaultMaxCount = 10;
        AdConfigLoader.defaultRatio = 0.1f;
        AdConfigLoader.maxWxgzhCount = 10;
        AdConfigLoader.minCount = 2;
        // The lists start empty rather than null so that code such as getRandomSelfAds can iterate
        // them before any cache has been loaded.
        AdConfigLoader.pendingObjects = new ArrayList<Object>();
        AdConfigLoader.channelId = "";
        AdConfigLoader.channelKey = "";
        AdConfigLoader.appFolder = "";
        AdConfigLoader.videoSources = new ArrayList<AdDetail>();
        AdConfigLoader.selfAds = new ArrayList<ADBean>();
        AdConfigLoader.wxgzhAccounts = new ArrayList<WXGZHBean>();
    }

    /**
     * Runs every remote refresh in sequence on the calling thread; downloadTo opens blocking URL
     * connections, so on Android this has to run off the main thread. fetchPublicConfig must
     * precede the last four calls because they read the publicConfig it loads.
     */
    public static void loadAllConfigs(final Context context) {
        fetchConfig(context);
        fetchPublicConfig(context);
        fetchVideoSources(context);
        fetchSelfAds(context);
        fetchWxgzhAccounts(context);
        updateVideoParseJar(context);
    }

    /**
     * Reads only the SharedPreferences caches, with no network access, and leaves the jar and the
     * thumbnail files as they are; use it to restore state quickly before or instead of
     * loadAllConfigs.
     */
    public static void loadCachedConfigs(final Context context) {
        loadConfig(context);
        loadPublicConfig(context);
        loadVideoSources(context);
        loadSelfAds(context);
        loadWxgzhAccounts(context);
    }

    /**
     * Builds an AdConfig from the ad configuration JSON, copying only keys that are present and
     * not JSON null so that missing keys keep the AdConfig defaults. Returns null on malformed
     * JSON, a wrong value type, or a "channel" object without an entry for channelKey;
     * fetchConfigJson relies on that null to reject a mirror's response.
     */
    public static com.zalmelio.adlibrary.bean.AdConfig parseConfig(final String str) {
        com.zalmelio.adlibrary.bean.AdConfig adConfig2 = null;
        try {
            final com.zalmelio.adlibrary.bean.AdConfig adConfig = new com.zalmelio.adlibrary.bean.AdConfig();
            final JSONObject jsonObject = new JSONObject(str);
            // optString and optInt yield "" and 0 for absent inner keys, so a partial update block
            // still parses.
            if (hasKey(jsonObject, "updatemsg")) {
                final JSONObject updateJson = jsonObject.getJSONObject("updatemsg");
                adConfig.updateInfo.message = updateJson.optString("msg");
                adConfig.updateInfo.versionCode = updateJson.optInt("versioncode");
                adConfig.updateInfo.url = updateJson.optString("url");
                adConfig.updateInfo.packageName = updateJson.optString("packageName");
            }
            // Each of the five id objects is copied key by key into its own map; a non-string
            // value makes getString throw, which discards the whole config.
            if (hasKey(jsonObject, "ad_banner_id")) {
                final JSONObject bannerJson = jsonObject.getJSONObject("ad_banner_id");
                final Iterator<String> keys = bannerJson.keys();
                while (keys.hasNext()) {
                    final String key = keys.next();
                    adConfig.bannerIds.put(key, bannerJson.getString(key));
                }
            }
            if (hasKey(jsonObject, "ad_kp_id")) {
                final JSONObject kpJson = jsonObject.getJSONObject("ad_kp_id");
                final Iterator<String> keys = kpJson.keys();
                while (keys.hasNext()) {
                    final String key = keys.next();
                    adConfig.kpIds.put(key, kpJson.getString(key));
                }
            }
            if (hasKey(jsonObject, "ad_cp_id")) {
                final JSONObject cpJson = jsonObject.getJSONObject("ad_cp_id");
                final Iterator<String> keys = cpJson.keys();
                while (keys.hasNext()) {
                    final String key = keys.next();
                    adConfig.cpIds.put(key, cpJson.getString(key));
                }
            }
            if (hasKey(jsonObject, "ad_tp_id")) {
                final JSONObject tpJson = jsonObject.getJSONObject("ad_tp_id");
                final Iterator<String> keys = tpJson.keys();
                while (keys.hasNext()) {
                    final String key = keys.next();
                    adConfig.tpIds.put(key, tpJson.getString(key));
                }
            }
            if (hasKey(jsonObject, "ad_pos_id")) {
                final JSONObject posJson = jsonObject.getJSONObject("ad_pos_id");
                final Iterator<String> keys = posJson.keys();
                while (keys.hasNext()) {
                    final String key = keys.next();
                    adConfig.posIds.put(key, posJson.getString(key));
                }
            }
            if (hasKey(jsonObject, "cpuidorurl")) {
                adConfig.cpuIdOrUrl = jsonObject.getString("cpuidorurl");
            }
            // Only the entry for the current channelKey is read; the other channels' settings are
            // ignored. Returning null here makes the response count as invalid in fetchConfigJson,
            // so the next mirror is tried.
            if (hasKey(jsonObject, "channel")) {
                final JSONObject channelsJson = jsonObject.getJSONObject("channel");
                if (!hasKey(channelsJson, AdConfigLoader.channelKey)) {
                    return null;
                }
                final JSONObject channelJson = channelsJson.getJSONObject(AdConfigLoader.channelKey);
                if (hasKey(channelJson, "nomeinvchannel")) {
                    adConfig.noMeinvChannel = channelJson.getString("nomeinvchannel");
                }
                if (hasKey(channelJson, "nocpuadchannel")) {
                    adConfig.noCpuAdChannel = channelJson.getString("nocpuadchannel");
                }
                if (hasKey(channelJson, "nofenxiang")) {
                    adConfig.noFenxiang = channelJson.getString("nofenxiang");
                }
                if (hasKey(channelJson, "notv")) {
                    adConfig.noTv = channelJson.getString("notv");
                }
                if (hasKey(channelJson, "nohaoping")) {
                    adConfig.noHaoping = channelJson.getString("nohaoping");
                }
                if (hasKey(channelJson, "noadbannerchannel")) {
                    adConfig.noAdBannerChannel = channelJson.getString("noadbannerchannel");
                }
                if (hasKey(channelJson, "noadkpchannel")) {
                    adConfig.noAdKpChannel = channelJson.getString("noadkpchannel");
                }
                if (hasKey(channelJson, "noadtpchannel")) {
                    adConfig.noAdTpChannel = channelJson.getString("noadtpchannel");
                }
                if (hasKey(channelJson, "noadcpchannel")) {
                    adConfig.noAdCpChannel = channelJson.getString("noadcpchannel");
                }
                if (hasKey(channelJson, "noupdatechannel")) {
                    adConfig.noUpdateChannel = channelJson.getString("noupdatechannel");
                }
                if (hasKey(channelJson, "noselfadchannel")) {
                    adConfig.noSelfAdChannel = channelJson.getString("noselfadchannel");
                }
                if (hasKey(channelJson, "noaddvideochannel")) {
                    adConfig.noAddVideoChannel = channelJson.getString("noaddvideochannel");
                }
                if (hasKey(channelJson, "noadVideowebchannel")) {
                    adConfig.noAdVideoWebChannel = channelJson.getString("noadVideowebchannel");
                }
                // Unlike its neighbours this field is set without a presence check, so it is
                // overwritten with an empty string when the key is missing.
                adConfig.playOnWebChannel = channelJson.optString("playonwebchannel");
                if (hasKey(channelJson, "nogzhchannel")) {
                    adConfig.noGzhChannel = channelJson.getString("nogzhchannel");
                }
                if (hasKey(channelJson, "bannertype")) {
                    adConfig.bannerType = channelJson.getString("bannertype");
                }
                if (hasKey(channelJson, "cptype")) {
                    adConfig.cpType = channelJson.getString("cptype");
                }
                if (hasKey(channelJson, "kptype")) {
                    adConfig.kpType = channelJson.getString("kptype");
                }
                if (hasKey(channelJson, "tptype")) {
                    adConfig.tpType = channelJson.getString("tptype");
                }
                if (hasKey(channelJson, "postype")) {
                    adConfig.posType = channelJson.getString("postype");
                }
                if (hasKey(channelJson, "noadposchannel")) {
                    adConfig.noAdPosChannel = channelJson.getString("noadposchannel");
                }
            }
            adConfig2 = adConfig;
            return adConfig2;
        }
        catch (Exception ex) {
            return adConfig2;
        }
    }

    /**
     * Copies the version strings and shared settings from the public configuration; absent or null
     * keys keep the PublicConfig defaults, and malformed JSON or a non-string value returns null,
     * which fetchPublicConfigJson treats as an unusable response.
     */
    public static PublicConfig parsePublicConfig(final String str) {
        PublicConfig publicConfig2 = null;
        try {
            final PublicConfig publicConfig = new PublicConfig();
            final JSONObject jsonObject = new JSONObject(str);
            if (hasKey(jsonObject, "videosourceVersion")) {
                publicConfig.videosourceVersion = jsonObject.getString("videosourceVersion");
            }
            if (hasKey(jsonObject, "selfadVersion")) {
                publicConfig.selfadVersion = jsonObject.getString("selfadVersion");
            }
            if (hasKey(jsonObject, "wxgzhversion")) {
                publicConfig.wxgzhversion = jsonObject.getString("wxgzhversion");
            }
            if (hasKey(jsonObject, "goodPinglunVersion")) {
                publicConfig.goodPinglunVersion = jsonObject.getString("goodPinglunVersion");
            }
            if (hasKey(jsonObject, "onlineVideoParseVersion")) {
                publicConfig.onlineVideoParseVersion = jsonObject.getString("onlineVideoParseVersion");
            }
            if (hasKey(jsonObject, "baiduCpuId")) {
                publicConfig.baiduCpuId = jsonObject.getString("baiduCpuId");
            }
            if (hasKey(jsonObject, "qqKey")) {
                publicConfig.qqKey = jsonObject.getString("qqKey");
            }
            if (hasKey(jsonObject, "Information")) {
                publicConfig.information = jsonObject.getString("Information");
            }
            if (hasKey(jsonObject, "fenxiangInfo")) {
                publicConfig.fenxiangInfo = jsonObject.getString("fenxiangInfo");
            }
            if (hasKey(jsonObject, "TVVersion")) {
                publicConfig.tvVersion = jsonObject.getString("TVVersion");
            }
            if (hasKey(jsonObject, "TVUrl")) {
                publicConfig.tvUrl = jsonObject.getString("TVUrl");
            }
            publicConfig2 = publicConfig;
            return publicConfig2;
        }
        catch (Exception ex) {
            return publicConfig2;
        }
    }

    /**
     * Parses a JSON array of video sources. Because the list is created outside the try, a failure
     * part-way returns the entries parsed so far, and text that is not an array returns an empty
     * list, which fetchVideoJson reads as unusable.
     */
    public static List<AdDetail> parseVideoSources(final String str) {
        final List<AdDetail> videoSources = new ArrayList<AdDetail>();
        try {
            final JSONArray jsonArray = new JSONArray(str);
            for (int i = 0; i < jsonArray.length(); ++i) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                final AdDetail adDetail = new AdDetail();
                // Elements missing any of these three keys are skipped silently rather than
                // failing the parse.
                if (hasKey(jsonObject, "platform") && hasKey(jsonObject, "name") && hasKey(jsonObject, "playonbroswer")) {
                    adDetail.id = jsonObject.getString("platform");
                    adDetail.name = jsonObject.getString("name");
                    adDetail.downloadUrl = jsonObject.getString("playonbroswer");
                    // The two optional keys map to iconUrl and packageName as written here, and
                    // become empty strings when absent.
                    adDetail.iconUrl = jsonObject.optString("noadVideowebBaseUrl");
                    adDetail.packageName = jsonObject.optString("imgUrl");
                    videoSources.add(adDetail);
                }
            }
        }
        catch (Exception ex) {
        }
        return videoSources;
    }

    /**
     * Parses self ads with no required keys: every array element that is an object becomes an
     * ADBean, and a non-object element ends parsing while keeping the ads already read.
     */
    public static List<ADBean> parseSelfAds(final String str) {
        final List<ADBean> selfAds = new ArrayList<ADBean>();
        try {
            final JSONArray jsonArray = new JSONArray(str);
            for (int i = 0; i < jsonArray.length(); ++i) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                final ADBean adBean = new ADBean();
                adBean.setName(jsonObject.optString("name"));
                adBean.setDescription(jsonObject.optString("description"));
                adBean.setIconUrl(jsonObject.optString("iconurl"));
                // The current scale on the fresh bean is passed as the fallback, so a missing
                // "iconscal" keeps the ADBean default instead of becoming 0 or NaN.
                adBean.setIconScale((float)jsonObject.optDouble("iconscal", adBean.getIconScale()));
                adBean.setThumbnail(jsonObject.optString("thumbnail"));
                adBean.setThumbnailScale((float)jsonObject.optDouble("thumbnailscal", adBean.getThumbnailScale()));
                adBean.setBanner(jsonObject.optString("banner"));
                adBean.setKp(jsonObject.optString("kp"));
                adBean.setApkUrl(jsonObject.optString("apkurl"));
                adBean.setPackageName(jsonObject.optString("packagename"));
                adBean.setConfirm(jsonObject.optBoolean("isConfirm"));
                adBean.setType(jsonObject.optInt("type"));
                adBean.setVersionCode(jsonObject.optInt("versioncode"));
                // Every parsed self ad is tagged "ad", whatever the JSON holds.
                adBean.setAdType("ad");
                selfAds.add(adBean);
            }
        }
        catch (Exception ex) {
        }
        return selfAds;
    }

    /**
     * Parses account entries, keeping only objects that carry all six required keys; as with the
     * other list parsers, an error part-way returns what was collected up to that point.
     */
    public static List<WXGZHBean> parseWxgzhAccounts(final String str) {
        final List<WXGZHBean> wxgzhAccounts = new ArrayList<WXGZHBean>();
        try {
            final JSONArray jsonArray = new JSONArray(str);
            for (int i = 0; i < jsonArray.length(); ++i) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                final WXGZHBean wxgzhBean = new WXGZHBean();
                if (hasKey(jsonObject, "displayName") && hasKey(jsonObject, "introduction") && hasKey(jsonObject, "url") && hasKey(jsonObject, "id") && hasKey(jsonObject, "thumb") && hasKey(jsonObject, "type")) {
                    wxgzhBean.displayName = jsonObject.getString("displayName");
                    wxgzhBean.id = jsonObject.getString("id");
                    wxgzhBean.type = jsonObject.getString("type");
                    wxgzhBean.introduction = jsonObject.getString("introduction");
                    wxgzhBean.thumb = jsonObject.getString("thumb");
                    wxgzhBean.url = jsonObject.getString("url");
                    // isPicExist records whether the thumbnail file exists at parse time, so
                    // loading after the downloads in fetchWxgzhAccounts gives flags that match the
                    // disk.
                    if (new File(AdConfigLoader.thumbDir + wxgzhBean.id + ".jpg").exists()) {
                        wxgzhBean.isPicExist = true;
                    }
                    wxgzhAccounts.add(wxgzhBean);
                }
            }
        }
        catch (Exception ex) {
        }
        return wxgzhAccounts;
    }

    // Returns the fetched text, or "" when it cannot be fetched or parsed.
    private static String fetchConfigJson(final String str) {
        String text;
        try {
            text = HttpFetcher.fetchText(str);
            // Parsing doubles as validation: a response that parses to null, for example one
            // lacking the current channel entry, is treated like a network failure and moves the
            // chain on to the next mirror.
            if (parseConfig(text) == null) {
                text = "";
            }
        }
        catch (Exception ex) {
            text = "";
        }
        return text;
    }

    private static String fetchPublicConfigJson(final String str) {
        String text;
        try {
            text = HttpFetcher.fetchText(str);
            // Validation by parsing, as for the ad configuration: null means malformed JSON or a
            // non-string value, and the caller then tries the next mirror.
            if (parsePublicConfig(text) == null) {
                text = "";
            }
        }
        catch (Exception ex) {
            text = "";
        }
        return text;
    }

    // Tries each mirror in turn and caches the first valid response.
    public static void fetchConfig(final Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("AppConfig", 0);
        // The URL is mirror root + appFolder + "/config.json"; with appFolder "demo" the first
        // request goes to the first root followed by "demo/config.json".
        String fetchConfigJson = fetchConfigJson(String.format(mirrors[0] + "%s/", AdConfigLoader.appFolder) + "config.json");
        if (fetchConfigJson.isEmpty()) {
            fetchConfigJson = fetchConfigJson(String.format(mirrors[1] + "%s/", AdConfigLoader.appFolder) + "config.json");
        }
        if (fetchConfigJson.isEmpty()) {
            fetchConfigJson = fetchConfigJson(String.format(mirrors[2] + "%s/", AdConfigLoader.appFolder) + "config.json");
        }
        // The cache is overwritten only after a usable response, so when all three mirrors fail
        // the last good JSON stays and loadConfig below still finds it.
        if (!fetchConfigJson.isEmpty()) {
            final SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("ConfigJson", fetchConfigJson);
            // commit writes synchronously, so the loadConfig call that follows reads the new
            // value.
            edit.commit();
        }
        loadConfig(context);
    }

    public static void fetchPublicConfig(final Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("AppConfig", 0);
        // The public configuration sits directly under each mirror root, without appFolder, so
        // every app shares it.
        String fetchPublicConfigJson = fetchPublicConfigJson(mirrors[0] + "publicconfig.json");
        if (fetchPublicConfigJson.isEmpty()) {
            fetchPublicConfigJson = fetchPublicConfigJson(mirrors[1] + "publicconfig.json");
        }
        if (fetchPublicConfigJson.isEmpty()) {
            fetchPublicConfigJson = fetchPublicConfigJson(mirrors[2] + "publicconfig.json");
        }
        if (!fetchPublicConfigJson.isEmpty()) {
            final SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("publicConfigJson", fetchPublicConfigJson);
            edit.commit();
        }
        loadPublicConfig(context);
    }

    /**
     * Parses the cached ad configuration; an empty or bad cache makes parseConfig return null,
     * which replaces any earlier config with null.
     */
    public static void loadConfig(final Context context) {
        final String string = context.getSharedPreferences("AppConfig", 0).getString("ConfigJson", "");
        try {
            AdConfigLoader.config = parseConfig(string);
        }
        catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }
    }

    public static void loadPublicConfig(final Context context) {
        // With nothing cached, parsePublicConfig gets "" and returns null, which turns off the
        // version-gated downloads until a fetch succeeds.
        final String string = context.getSharedPreferences("AppConfig", 0).getString("publicConfigJson", "");
        try {
            AdConfigLoader.publicConfig = parsePublicConfig(string);
        }
        catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }
    }

    private static String fetchVideoJson(final String str) {
        String text;
        try {
            new HttpFetcher();
            text = HttpFetcher.fetchText(str);
            // A response counts as usable only if it yields at least one complete video-source
            // entry.
            if (parseVideoSources(text).size() == 0) {
                text = "";
            }
        }
        catch (Exception ex) {
            text = "";
        }
        return text;
    }

    public static void fetchVideoSources(final Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("AppConfig", 0);
        // Refetch only when the published version is non-empty and differs from the stored one:
        // published "5" with stored "4" fetches, stored "5" skips. The version is stored together
        // with the JSON, so a failed fetch leaves the old version and is retried on the next call.
        if (AdConfigLoader.publicConfig != null && !"".equals(AdConfigLoader.publicConfig.onlineVideoParseVersion) && !AdConfigLoader.publicConfig.onlineVideoParseVersion.equals(sharedPreferences.getString("onlineVideoParseVersion", ""))) {
            String fetchVideoJson = fetchVideoJson(mirrors[0] + "video/video.json");
            if (fetchVideoJson.isEmpty()) {
                fetchVideoJson = fetchVideoJson(mirrors[1] + "video/video.json");
            }
            if (fetchVideoJson.isEmpty()) {
                fetchVideoJson = fetchVideoJson(mirrors[2] + "video/video.json");
            }
            if (!fetchVideoJson.isEmpty()) {
                final SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("VideoJson", fetchVideoJson);
                edit.putString("onlineVideoParseVersion", AdConfigLoader.publicConfig.onlineVideoParseVersion);
                edit.commit();
            }
        }
        loadVideoSources(context);
    }

    /**
     * Replaces videoSources with whatever the cache parses to, which is an empty list when nothing
     * is cached.
     */
    public static void loadVideoSources(final Context context) {
        final String string = context.getSharedPreferences("AppConfig", 0).getString("VideoJson", "");
        try {
            final List<AdDetail> videoSources = parseVideoSources(string);
            if (videoSources.size() == 0) {}
            AdConfigLoader.videoSources = videoSources;
        }
        catch (Exception ex) {}
    }

    private static String fetchSelfAdJson(final String str) {
        String text;
        try {
            text = HttpFetcher.fetchText(str);
            // Usable means at least one array element parsed. Only IOException is caught here;
            // JSON errors are already absorbed inside parseSelfAds.
            if (parseSelfAds(text).size() == 0) {
                text = "";
            }
        }
        catch (IOException ex) {
            text = "";
        }
        return text;
    }

    public static void fetchSelfAds(final Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("AppConfig", 0);
        // Same version gate as the video sources, keyed on selfadVersion in both the public
        // configuration and the stored value.
        if (AdConfigLoader.publicConfig != null && !"".equals(AdConfigLoader.publicConfig.selfadVersion) && !AdConfigLoader.publicConfig.selfadVersion.equals(sharedPreferences.getString("selfadVersion", ""))) {
            String fetchSelfAdJson = fetchSelfAdJson(mirrors[0] + "selfad/selfad.json");
            if (fetchSelfAdJson.isEmpty()) {
                fetchSelfAdJson = fetchSelfAdJson(mirrors[1] + "selfad/selfad.json");
            }
            if (fetchSelfAdJson.isEmpty()) {
                fetchSelfAdJson = fetchSelfAdJson(mirrors[2] + "selfad/selfad.json");
            }
            if (!fetchSelfAdJson.isEmpty()) {
                final SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("SelfadJson", fetchSelfAdJson);
                edit.putString("selfadVersion", AdConfigLoader.publicConfig.selfadVersion);
                edit.commit();
            }
        }
        loadSelfAds(context);
    }

    /**
     * Replaces selfAds wholesale; an empty or bad cache yields an empty list, so getRandomSelfAds
     * then returns nothing.
     */
    public static void loadSelfAds(final Context context) {
        final String string = context.getSharedPreferences("AppConfig", 0).getString("SelfadJson", "");
        try {
            final List<ADBean> selfAds = parseSelfAds(string);
            if (selfAds.size() == 0) {}
            AdConfigLoader.selfAds = selfAds;
        }
        catch (Exception ex) {}
    }

    private static String fetchWxgzhJson(final String str) {
        String text;
        try {
            text = HttpFetcher.fetchText(str);
            // Usable means at least one entry with all six required keys.
            if (parseWxgzhAccounts(text).size() == 0) {
                text = "";
            }
        }
        catch (IOException ex) {
            text = "";
        }
        return text;
    }

    public static void fetchWxgzhAccounts(final Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("AppConfig", 0);
        // Same version gate as the other lists, keyed on wxgzhversion.
        if (AdConfigLoader.publicConfig != null && !"".equals(AdConfigLoader.publicConfig.wxgzhversion) && !AdConfigLoader.publicConfig.wxgzhversion.equals(sharedPreferences.getString("wxgzhversion", ""))) {
            String fetchWxgzhJson = fetchWxgzhJson(mirrors[0] + "wxgzh/wxgzh.json");
            if (fetchWxgzhJson.isEmpty()) {
                fetchWxgzhJson = fetchWxgzhJson(mirrors[1] + "wxgzh/wxgzh.json");
            }
            if (fetchWxgzhJson.isEmpty()) {
                fetchWxgzhJson = fetchWxgzhJson(mirrors[2] + "wxgzh/wxgzh.json");
            }
            if (!fetchWxgzhJson.isEmpty()) {
                // Thumbnails are downloaded for every account before the JSON and version are
                // committed; download failures do not block the commit, since downloadWxgzhImage
                // swallows them.
                final List<WXGZHBean> parseWxgzhAccounts = parseWxgzhAccounts(fetchWxgzhJson);
                for (int i = 0; i < parseWxgzhAccounts.size(); ++i) {
                    downloadWxgzhImage(parseWxgzhAccounts.get(i));
                }
                final SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("wxgzhJson", fetchWxgzhJson);
                edit.putString("wxgzhversion", AdConfigLoader.publicConfig.wxgzhversion);
                edit.commit();
            }
        }
        // This second pass runs on every call, changed version or not, and retries any thumbnail
        // still missing from disk, so one that failed earlier is fetched again later.
        final String string = sharedPreferences.getString("wxgzhJson", "");
        for (final WXGZHBean obj : parseWxgzhAccounts(string)) {
            if (!new File(AdConfigLoader.thumbDir + obj.id + ".jpg").exists()) {
                downloadWxgzhImage(obj);
            }
        }
        loadWxgzhAccounts(context);
    }

    // Tries the bean's own thumb first, then each mirror; a partial file is removed after every failure.
    private static void downloadWxgzhImage(final WXGZHBean wxgzhBean) {
        try {
            downloadImage(wxgzhBean, wxgzhBean.thumb);
        }
        catch (Exception ex) {
            deleteFile(AdConfigLoader.thumbDir + wxgzhBean.id + ".jpg");
            try {
                // Fallback location on each mirror: mirror root + "wxgzh/" + id + ".jpg".
                downloadImage(wxgzhBean, mirrors[0] + "wxgzh/" + wxgzhBean.id + ".jpg");
            }
            catch (Exception ex2) {
                deleteFile(AdConfigLoader.thumbDir + wxgzhBean.id + ".jpg");
                try {
                    downloadImage(wxgzhBean, mirrors[1] + "wxgzh/" + wxgzhBean.id + ".jpg");
                }
                catch (Exception ex3) {
                    deleteFile(AdConfigLoader.thumbDir + wxgzhBean.id + ".jpg");
                    try {
                        downloadImage(wxgzhBean, mirrors[2] + "wxgzh/" + wxgzhBean.id + ".jpg");
                    }
                    catch (Exception ex4) {
                        deleteFile(AdConfigLoader.thumbDir + wxgzhBean.id + ".jpg");
                    }
                }
            }
        }
    }

    /** Writes what spec answers to the file at path; both streams are closed, also on failure. */
    private static void downloadTo(final String spec, final String path) throws Exception {
        final URL url = new URL(spec);
        final URLConnection openConnection = url.openConnection();
        // The returned length is not used; the whole body is copied whatever its size.
        openConnection.getContentLength();
        final InputStream inputStream = openConnection.getInputStream();
        try {
            final byte[] buffer = new byte[1024];
            final FileOutputStream fileOutputStream = new FileOutputStream(path);
            try {
                // Copies in 1024-byte chunks until read returns -1 at end of stream; a partial
                // read writes only its first read bytes.
                while (true) {
                    final int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
            }
            finally {
                fileOutputStream.close();
            }
        }
        finally {
            inputStream.close();
        }
    }

    /**
     * Replaces the thumbnail at thumbDir + id + ".jpg" with the body of spec, creating the
     * directory first. An exception leaves whatever partial file was written, which
     * downloadWxgzhImage then deletes.
     */
    public static void downloadImage(final WXGZHBean wxgzhBean, final String spec) throws Exception {
        deleteFile(AdConfigLoader.thumbDir + wxgzhBean.id + ".jpg");
        new File(AdConfigLoader.thumbDir).mkdirs();
        downloadTo(spec, AdConfigLoader.thumbDir + wxgzhBean.id + ".jpg");
    }

    /**
     * Replaces wxgzhAccounts with the cached list, parsed again so that each isPicExist flag
     * reflects the files on disk now.
     */
    public static void loadWxgzhAccounts(final Context context) {
        final String string = context.getSharedPreferences("AppConfig", 0).getString("wxgzhJson", "");
        try {
            final List<WXGZHBean> wxgzhAccounts = parseWxgzhAccounts(string);
            if (wxgzhAccounts.size() == 0) {}
            AdConfigLoader.wxgzhAccounts = wxgzhAccounts;
        }
        catch (Exception ex) {}
    }

    /**
     * Downloads the video-parse jar to videoParsePath and records the version it was downloaded
     * for, trying the three mirrors in order.
     */
    public static void updateVideoParseJar(final Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("AppConfig", 0);
        // Outer test: the published version differs from the stored one, or the jar file is
        // missing. A missing jar alone is not enough; the inner test still needs a loaded public
        // configuration with a non-empty version.
        if ((AdConfigLoader.publicConfig != null && !"".equals(AdConfigLoader.publicConfig.videosourceVersion) && !AdConfigLoader.publicConfig.videosourceVersion.equals(sharedPreferences.getString("videosourceVersion", ""))) || !new File(AdConfigLoader.videoParsePath).exists()) {
            if (AdConfigLoader.publicConfig != null && !"".equals(AdConfigLoader.publicConfig.videosourceVersion)) {
                boolean success = true;
                try {
                    downloadVideoParseJar(mirrors[0] + "video/videoparse.jar");
                }
                catch (Exception ex) {
                    try {
                        downloadVideoParseJar(mirrors[1] + "video/videoparse.jar");
                    }
                    catch (Exception ex2) {
                        try {
                            downloadVideoParseJar(mirrors[2] + "video/videoparse.jar");
                        }
                        catch (Exception ex3) {
                            success = false;
                        }
                    }
                }
                // Storing the version only after a successful download and rename is what stops
                // the next call from downloading again.
                if (success) {
                    final SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("videosourceVersion", AdConfigLoader.publicConfig.videosourceVersion);
                    edit.commit();
                }
                else {
                    // After three failures the temporary file is removed and the stored version
                    // cleared, so the next call compares against an empty string and retries
                    // whenever a version is published.
                    deleteFile(AdConfigLoader.videoParsePath + ".tmp");
                    final SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("videosourceVersion", "");
                    edit.commit();
                }
            }
        }
    }

    /**
     * Removes the file if present and ignores both the result of delete and any exception, so
     * callers can use it unconditionally before or after a download.
     */
    public static void deleteFile(final String pathname) {
        try {
            final File file = new File(pathname);
            if (file.exists()) {
                file.delete();
            }
        }
        catch (Exception ex) {}
    }

    /**
     * Downloading to a ".tmp" file and renaming only when the copy has finished keeps a
     * half-written download from ever sitting at videoParsePath; a failed rename throws like a
     * failed download, so updateVideoParseJar moves on to the next mirror.
     */
    public static void downloadVideoParseJar(final String spec) throws Exception {
        final String tempPath = AdConfigLoader.videoParsePath + ".tmp";
        deleteFile(tempPath);
        downloadTo(spec, tempPath);
        if (!new File(tempPath).renameTo(new File(AdConfigLoader.videoParsePath))) {
            throw new IOException("Cannot replace " + AdConfigLoader.videoParsePath);
        }
    }

    // True when the key is present and not JSON null.
    private static boolean hasKey(final JSONObject jsonObject, final String s) {
        return jsonObject.has(s) && !jsonObject.isNull(s);
    }

    /**
     * True only when a config is loaded and channelId is not an item of the comma-separated
     * noAdKpChannel; for example "a,b" with channelId "b" gives false. Items are compared exactly,
     * so " b" with a space does not match.
     */
    public static boolean isChannelAllowed() {
        boolean allowed = true;
        if (AdConfigLoader.config == null) {
            allowed = false;
        }
        else {
            final String[] split = AdConfigLoader.config.noAdKpChannel.split(",");
            for (int i = 0; i < split.length; ++i) {
                if (split[i].equals(AdConfigLoader.channelId)) {
                    allowed = false;
                    break;
                }
            }
        }
        return allowed;
    }

    /**
     * Same test as isChannelAllowed, but against the noAdPosChannel list.
     */
    public static boolean isSecondaryChannelAllowed() {
        boolean allowed = true;
        if (AdConfigLoader.config == null) {
            allowed = false;
        }
        else {
            final String[] split = AdConfigLoader.config.noAdPosChannel.split(",");
            for (int i = 0; i < split.length; ++i) {
                if (split[i].equals(AdConfigLoader.channelId)) {
                    allowed = false;
                    break;
                }
            }
        }
        return allowed;
    }

    // Entries have the form "channel:type"; returns the type for the current channel.
    public static String getKpType() {
        String result = "";
        if (AdConfigLoader.config == null) {
            return result;
        }
        for (final String entry : AdConfigLoader.config.kpType.split(",")) {
            // With kpType "a:1,b:2" and channelId "b" the result is "2". Entries with no colon or
            // with two colons are skipped, and so is "b:", because split drops the trailing empty
            // string and leaves one part. An unmatched channel yields "".
            final String[] parts = entry.split(":");
            if (parts.length == 2) {
                final String key = parts[0];
                final String value = parts[1];
                if (AdConfigLoader.channelId.equals(key)) {
                    result = value;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Same "channel:type" lookup as getKpType, reading posType; for example "x:3" with channelId
     * "x" returns "3".
     */
    public static String getPosType() {
        String result = "";
        if (AdConfigLoader.config == null) {
            return result;
        }
        for (final String entry : AdConfigLoader.config.posType.split(",")) {
            final String[] parts = entry.split(":");
            if (parts.length == 2) {
                final String key = parts[0];
                final String value = parts[1];
                if (AdConfigLoader.channelId.equals(key)) {
                    result = value;
                    break;
                }
            }
        }
        return result;
    }

    // Picks count distinct indices below bound, sorted ascending.
    private static List<Integer> randomIndices(final int count, final int bound) {
        final Random random = new Random();
        final ArrayList<Integer> indices = new ArrayList<Integer>();
        // Rejection sampling: duplicates are drawn again, so the loop only ends when count is at
        // most bound. getRandomSelfAds calls it only with count below the candidate count. A count
        // of zero or less returns an empty list.
        while (indices.size() < count) {
            final int nextInt = random.nextInt(bound);
            if (!indices.contains(nextInt)) {
                indices.add(nextInt);
            }
        }
        Collections.sort(indices);
        return indices;
    }

    /**
     * Picks up to count self ads whose package is not installed and records one analytics "show"
     * event per returned ad under eventId.
     */
    public static List<ADBean> getRandomSelfAds(final Context context, final int count, final String eventId) {
        final List<ADBean> list = new ArrayList<ADBean>();
        final List<ADBean> candidates = new ArrayList<ADBean>();
        for (final ADBean adBean : AdConfigLoader.selfAds) {
            if (!AppUtil.isAppInstalled(context, adBean.getPackageName())) {
                candidates.add(adBean);
            }
        }
        // When count covers all candidates, every one is returned in list order with no
        // randomness; with no candidates and count 0 this yields an empty list.
        if (count >= candidates.size()) {
            list.addAll(candidates);
        }
        else {
            // Sorted indices keep the chosen ads in their original relative order: from five
            // candidates with count 2, indices 3 and 1 come back as ads 1 then 3.
            final Iterator<Integer> indexIterator = randomIndices(count, candidates.size()).iterator();
            while (indexIterator.hasNext()) {
                list.add(candidates.get(indexIterator.next()));
            }
        }
        for (final ADBean shownAd : list) {
            final Map<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("show", shownAd.getName());
            MobclickAgent.onEvent(context, eventId, hashMap);
        }
        return list;
    }

    /**
     * Logs a "click" event, then acts by ad type: 1 launches or downloads an app, 2 opens a link
     * (rewritten to an app scheme for two known marketplace hosts), and any type other than 1, 2
     * or 3 opens the link. The link branches cast context to Activity, so it has to be one there.
     */
    public static void onSelfAdClick(final Context context, final ADBean adBean, final String eventId) {
        final Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("click", adBean.getName());
        MobclickAgent.onEvent(context, eventId, hashMap);
        final int type = adBean.getType();
        if (type == 1) {
            // An installed app is launched directly; otherwise it is downloaded, after a
            // confirmation dialog when isConfirm is set.
            if (AppUtil.isAppInstalled(context, adBean.getPackageName())) {
                AppUtil.launchApp(context, adBean.getPackageName());
            }
            else if (adBean.isConfirm()) {
                new AlertDialog.Builder(context).setTitle("\u786e\u5b9a\u4e0b\u8f7d\uff1a" + adBean.getName() + "?").setIcon(android.R.drawable.ic_dialog_info).setPositiveButton("\u4e0b\u8f7d", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogInterface, final int which) {
                        // startDownload returning false selects the second toast message instead
                        // of the first; the negative button only dismisses the dialog.
                        if (DownloadManager.getInstance().startDownload(adBean)) {
                            Toast.makeText(context, "\u5f00\u59cb\u4e0b\u8f7d:" + adBean.getName(), 0).show();
                        }
                        else {
                            Toast.makeText(context, adBean.getName() + " \u5df2\u7ecf\u5728\u4e0b\u8f7d\u4e86:", 0).show();
                        }
                    }
                }).setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogInterface, final int which) {
                    }
                }).show();
            }
            else if (DownloadManager.getInstance().startDownload(adBean)) {
                Toast.makeText(context, "\u5f00\u59cb\u4e0b\u8f7d:" + adBean.getName(), 0).show();
            }
            else {
                Toast.makeText(context, adBean.getName() + " \u5df2\u7ecf\u5728\u4e0b\u8f7d\u4e86:", 0).show();
            }
        }
        else if (type == 2) {
            if (adBean.getApkUrl().contains(".taobao.com")) {
                try {
                    final Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    String appUrl;
                    if (adBean.getApkUrl().startsWith("http://")) {
                        appUrl = adBean.getApkUrl().replaceFirst("http://", "taobao://");
                    }
                    else {
                        appUrl = adBean.getApkUrl().replaceFirst("https://", "taobao://");
                    }
                    intent.setData(Uri.parse(appUrl));
                    context.startActivity(intent);
                }
                catch (Exception ex) {
                    AppUtil.openUrl((Activity)context, adBean.getApkUrl());
                }
            }
            else if (adBean.getApkUrl().contains("item.jd.com/")) {
                try {
                    final Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    final int index = adBean.getApkUrl().indexOf("item.jd.com/");
                    // The product id is the text between the host marker and ".html"; when ".html"
                    // is missing indexOf returns -1, substring throws, and the catch falls back to
                    // opening the web link.
                    final String substring = adBean.getApkUrl().substring(index + "item.jd.com/".length(), adBean.getApkUrl().indexOf(".html"));
                    final StringBuilder sb = new StringBuilder();
                    intent.setData(Uri.parse(sb.append("openapp.jdmobile://virtual?params=%7B%22sourceValue%22:%220_productDetail_97%22,%22des%22:%22productDetail%22,%22skuId%22:%22").append(substring).append("%22,%22category%22:%22jump%22,%22sourceType%22:%22PCUBE_CHANNEL%22%7D").toString()));
                    context.startActivity(intent);
                }
                catch (Exception ex2) {
                    AppUtil.openUrl((Activity)context, adBean.getApkUrl());
                }
            }
            else {
                // Any other link is opened as a plain URL.
                AppUtil.openUrl((Activity)context, adBean.getApkUrl());
            }
        }
        else if (type == 3) {
            final WXGZHBean wxgzhBean = new WXGZHBean();
            if (AdConfigLoader.wxgzhAccounts != null && AdConfigLoader.wxgzhAccounts.size() > 0) {
                wxgzhBean.type = AdConfigLoader.wxgzhAccounts.get(0).type;
            }
            else {
                wxgzhBean.type = "pengyouquan,pengyou,putong";
            }
            wxgzhBean.thumb = adBean.getIconUrl();
            wxgzhBean.displayName = adBean.getName();
            wxgzhBean.id = adBean.getPackageName();
            wxgzhBean.url = adBean.getApkUrl();
            wxgzhBean.introduction = adBean.getDescription();
        }
        else {
            AppUtil.openUrl((Activity)context, adBean.getApkUrl());
        }
    }
}
