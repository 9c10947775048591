/*
 * Shows one randomly chosen house ad's picture full-screen with a countdown skip label, and
 * reports what happens to a SelfKPListener. setADListener must be called after construction: it
 * stores the listener, picks an ad through pickAd and starts a Glide load. A loaded picture shows
 * the image and skip label and starts tick's once-a-second countdown. Every ending goes through
 * end, and the ended flag lets it run only once, so the listener gets at most one onFail or
 * onClose. All timers run on a main-looper handler, which end clears.
 */
package com.zalmelio.adlibrary.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zalmelio.adlibrary.bean.ADBean;
import com.zalmelio.adlibrary.config.AdConfigLoader;
import com.zalmelio.adlibrary.listener.SelfKPListener;
import com.zalmelio.adlibrary.util.AppUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 自家开屏: the splash picture (kp) of one house ad of the self-ad list, shown for SHOW_SECONDS
 * with a skip button. It ends in onFail (no house ad with a splash picture, or the picture does not
 * load) or in onClose (time up, skipped, or the ad was clicked and opened).
 */
public class SelfKPView extends RelativeLayout {
    private static final int SHOW_SECONDS = 3;
    private static final String EVENT_ID = "selfkp";

    private final ImageView imageView;
    private final TextView skipView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SelfKPListener listener;
    private ADBean adBean;
    /**
     * Counts down to zero: with 3, the label reads "跳过 3", "跳过 2", "跳过 1" one second apart, and
     * end(false) comes about three seconds after the picture shows.
     */
    private int secondsLeft = SHOW_SECONDS;
    /**
     * Set only by end; it stops late Glide results, pending ticks and repeated clicks from acting
     * after the view has finished.
     */
    private boolean ended;

    public SelfKPView(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        skipView = new TextView(context);
        skipView.setTextColor(Color.WHITE);
        skipView.setBackgroundColor(0x99000000);
        // 8dp in pixels; at density 2 this is 16, giving the skip label 32 px side padding, 16 px
        // top and bottom padding, and a 48 px top margin.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        skipView.setPadding(pad * 2, pad, pad * 2, pad);
        skipView.setVisibility(GONE);
        LayoutParams skipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        skipParams.addRule(ALIGN_PARENT_TOP);
        skipParams.addRule(ALIGN_PARENT_RIGHT);
        skipParams.setMargins(pad, pad * 3, pad, pad);
        addView(skipView, skipParams);
        // Skipping counts as a close, not a failure.
        skipView.setOnClickListener(v -> end(false));
        imageView.setOnClickListener(v -> {
            // A tap counts only after the picture is shown (the skip label turns visible then) and
            // before end. The listener's onClick comes first, then the click is recorded, then
            // onClose.
            if (adBean != null && !ended && skipView.getVisibility() == VISIBLE) {
                listener.onClick(adBean);
                AdConfigLoader.onSelfAdClick(getContext(), adBean, EVENT_ID);
                end(false);
            }
        });
    }

    /** Picks the ad and starts loading its picture; the result comes on the main thread. */
    public void setADListener(SelfKPListener listener) {
        this.listener = listener;
        // Reads AdConfigLoader.selfAds at call time, so the ad list must already be loaded.
        adBean = pickAd();
        if (adBean == null) {
            // Posted rather than called, so onFail reaches the listener after setADListener
            // returns, never inside it.
            handler.post(() -> end(true));
            return;
        }
        Glide.with(getContext()).load(adBean.getKp()).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                // A picture arriving after the view has ended is dropped, so no onShow follows an
                // onFail or onClose.
                if (ended) {
                    return;
                }
                imageView.setImageDrawable(resource);
                skipView.setVisibility(VISIBLE);
                // onShow comes before the first tick, so the listener sees it before the countdown
                // starts.
                SelfKPView.this.listener.onShow(adBean);
                tick();
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // A load failure ends the view as failed, still passing the chosen ad.
                end(true);
            }
        });
    }

    // A random house ad with a splash picture whose app is not installed yet.
    private ADBean pickAd() {
        List<ADBean> ads = new ArrayList<>();
        for (ADBean ad : AdConfigLoader.selfAds) {
            // Skips ads with no kp picture and ads whose package is installed; isAppInstalled
            // returns false on any lookup error, so such an ad is kept.
            if (!TextUtils.isEmpty(ad.getKp()) && !AppUtil.isAppInstalled(getContext(), ad.getPackageName())) {
                ads.add(ad);
            }
        }
        // Each candidate is equally likely; an empty list gives null, which setADListener turns
        // into onFail.
        return ads.isEmpty() ? null : ads.get(new Random().nextInt(ads.size()));
    }

    private void tick() {
        if (ended) {
            return;
        }
        if (secondsLeft == 0) {
            end(false);
            return;
        }
        skipView.setText("跳过 " + secondsLeft);
        secondsLeft--;
        handler.postDelayed(this::tick, 1000);
    }

    private void end(boolean failed) {
        if (ended) {
            return;
        }
        ended = true;
        // Drops any pending tick, so no countdown step runs after the end.
        handler.removeCallbacksAndMessages(null);
        if (failed) {
            // adBean is null here when pickAd found no candidate.
            listener.onFail(adBean);
        } else {
            listener.onClose(adBean);
        }
    }
}
