package com.zalmelio.adlibrary.listener;

/**
 * What a splash ad reports to its screen (AdManager.showSplash).
 */
public interface AdListener {
    void onAdShown();

    void onAdClicked();

    void onAdDismissed();

    void onAdFailed(String error);
}
