/*
 * Routes splash and message-stream ad requests to a provider chosen by the loaded configuration.
 * Each request reads a type string from AdConfigLoader, looks up an "appId,posId" entry for it in
 * splashIds or streamIds, which init copies from kpIds and posIds, and then dispatches to a
 * provider method or reports failure through the caller's listener. Shared state lives in static
 * fields; the instance returned by getInstance only carries init.
 */
package com.zalmelio.adlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zalmelio.adlibrary.config.AdConfigLoader;
import com.zalmelio.adlibrary.bean.ADBean;
import com.zalmelio.adlibrary.listener.AdListener;
import com.zalmelio.adlibrary.listener.MessageStreamListener;
import com.zalmelio.adlibrary.listener.SelfKPListener;
import com.zalmelio.adlibrary.dialog.SelfKPView;
import com.qq.e.ads.a.b_2;

import java.util.HashMap;

/**
 * 广告管理类
 */
public class AdManager {
    public static String bannerId = "";
    public static String splashId = "";
    public static Boolean adEnabled = false;
    public static boolean splashShown = false;
    public static long lastRequestTime = 0;
    private static int retryCount = 0;

    private static HashMap<String, String> adIdCache = new HashMap<>();
    /**
     * 5 * 60 * 1000 = 300000 milliseconds, which is five minutes.
     */
    private static long cacheExpireMillis = 5 * 60 * 1000;
    /** Set by the launch screen: when a splash last showed, and whether a rating offer may show. */
    public static long lastShowTime = 0;
    public static Boolean showOffer = false;

    /**
     * Created eagerly at class load, so getInstance needs no locking.
     */
    private static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    /**
     * Takes the ids of the configuration just loaded: the splash reads the kp (开屏) ids and the
     * message stream the pos ids, which parseConfig files under those names.
     */
    public void init() {
        // Does nothing when no configuration has been loaded yet.
        if (AdConfigLoader.config != null) {
            AdConfigLoader.config.splashIds = AdConfigLoader.config.kpIds;
            AdConfigLoader.config.streamIds = AdConfigLoader.config.posIds;
        }
    }

    /**
     * get release version
     */
    public static String getVersionName(Activity act) {
        String version = "";
        PackageManager pm = act.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(act.getPackageName(), 0);
            // Returns the numeric versionCode as text, not the versionName; an unknown package
            // leaves the empty string.
            version = packageInfo.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }


    private static void showGdtSplash(Context activity, RelativeLayout adRelativeLayout,
                                      AdListener adListener, String appId, String adid){
        // Only the failure callback is handled here: it forwards the error's text, or empty text
        // when the error is null, to onAdFailed.
        com.qq.e.ads.a.b_2 adListener1 = new b_2(){
            @Override
            public void a(com.qq.e.comm.d.a_2 adError) {
                String msg = "";
                if (adError != null) {
                    msg = adError.a();
                }
                adListener.onAdFailed(msg);
            }
        };
        // The created object is held only in this local; nothing else in this method uses it.
        com.qq.e.ads.a.a_2 splashAD = new com.qq.e.ads.a.a_2((Activity) activity, adRelativeLayout, appId, adid, adListener1);
    }

    private static void showBaiduSplash(Context activity, RelativeLayout adRelativeLayout,
                                        final AdListener adListener){
        // Maps each provider event one-to-one onto the caller's AdListener; a failure passes empty
        // text.
        SelfKPListener kpListener = new SelfKPListener() {
            @Override
            public void onShow(ADBean adBean) {
                adListener.onAdShown();
            }

            @Override
            public void onFail(ADBean adBean) {
                adListener.onAdFailed("");
            }

            @Override
            public void onClick(ADBean adBean) {
                adListener.onAdClicked();
            }

            @Override
            public void onClose(ADBean adBean) {
                adListener.onAdDismissed();
            }
        };
        SelfKPView selfKPView = new SelfKPView(activity);
        selfKPView.setADListener(kpListener);
        // Clearing first leaves the new view as the container's only child.
        adRelativeLayout.removeAllViews();
        adRelativeLayout.addView(selfKPView);
    }
    public static void showSplash(Context activity, RelativeLayout adRelativeLayout,
                                  final AdListener adListener) {
        if (AdConfigLoader.isChannelAllowed()) {
            String kpType = AdConfigLoader.getKpType();
            // Entries are expected as "appId,adId"; for example "100,200" splits into appID 100
            // and id 200.
            String splashInfo = AdConfigLoader.config.splashIds.get(kpType);
            if (!TextUtils.isEmpty(splashInfo)) {
                String[] s = splashInfo.split(",");
                if (s.length == 2) {
                    String appID = s[0];
                    String id = s[1];
                    // Both ids are parsed, but only the showGdtSplash branch passes them on.
                    if("baidu".equals(kpType)){
                        showBaiduSplash(activity, adRelativeLayout, adListener);
                    }else if("gdt".equals(kpType)){
                        showGdtSplash(activity, adRelativeLayout, adListener, appID, id);
                    }else{
                        adListener.onAdFailed("其他不支持广告类型"+splashInfo);
                    }
                } else {
                    // Any entry without exactly one comma, such as "a,b,c", fails with the raw
                    // entry in the message.
                    adListener.onAdFailed("后台获取开屏广告的id为" + splashInfo);
                }
            } else {
                // A missing or empty entry for the type falls back to showBaiduSplash instead of
                // failing.
                showBaiduSplash(activity, adRelativeLayout, adListener);
            }
        } else {
            // When the channel check rejects, the listener hears of a failure at once.
            adListener.onAdFailed("后台不展示开屏广告");
        }
    }


    /**
     * 加载广告回调
     */
    private static void loadNativeAd(Context activity, String appId, String posId, final MessageStreamListener adStreamListener) {
        // The anonymous listener adds no overrides; adStreamListener here only hears about an
        // exception thrown by the request call.
        com.qq.e.ads.nativ.d.b_2 adListener = new com.qq.e.ads.nativ.d.b_2(){
        };
        // An empty appId or posId skips the request without any callback.
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(posId)) {
            com.qq.e.ads.nativ.d adManager = new com.qq.e.ads.nativ.d(activity, appId, posId, adListener);
            try {
                adManager.a(AdConfigLoader.defaultMaxCount);
            } catch (Exception e) {
                e.printStackTrace();
                if (adStreamListener!=null){
                    adStreamListener.onError("广告加载失败，请重试");
                }
            }
        }
    }

    /**
     * 消息流广告
     */
    public static void loadMessageStreamAd(Context activity, final MessageStreamListener adStreamListener) {
        // If the secondary channel check rejects, no listener callback fires at all.
        if (AdConfigLoader.isSecondaryChannelAllowed()) {
            String posType = AdConfigLoader.getPosType();
            String posInfo = AdConfigLoader.config.streamIds.get(posType);
            if (!TextUtils.isEmpty(posInfo)) {
                String[] s = posInfo.split(",");
                if (s.length == 2) {
                    String appID = s[0];
                    String posId = s[1];
                    // A well-formed entry whose type matches none of the handled values, including
                    // the one excluded by this test, ends with no callback.
                    if(!"baidu".equals(posType)){
                        if ("gdt".equals(posType)){
                            loadNativeAd(activity, appID, posId, adStreamListener);
                        }else if("gdtmb".equals(posType)){
                            loadNativeExpressAd(activity, appID, posId, adStreamListener);
                        }else if("self".equals(posType)){
                            if (adStreamListener!=null){
                                adStreamListener.onSource("self");
                            }
                        }
                    }
                } else {
                    // Malformed entries and missing entries, below, both report the same error
                    // text.
                    if (adStreamListener!=null){
                        adStreamListener.onError("不展示消息流广告!");
                    }
                }
            } else {
                if (adStreamListener!=null){
                    adStreamListener.onError("不展示消息流广告!");
                }
            }
        }
    }

    /**
     * Unlike loadNativeAd, this path neither checks the ids for emptiness nor catches exceptions,
     * and it never calls adStreamListener.
     */
    private static void loadNativeExpressAd(Context activity, String appId, String posId, final MessageStreamListener adStreamListener) {
        com.qq.e.ads.nativ.a_2 adSize =
                new com.qq.e.ads.nativ.a_2(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        com.qq.e.ads.nativ.b_2 gdtMBAdLoad = new com.qq.e.ads.nativ.b_2(activity,
                adSize, appId, posId, new com.qq.e.ads.nativ.b_2.b_3() {
                });
        gdtMBAdLoad.a(AdConfigLoader.defaultMaxCount);
    }


}
