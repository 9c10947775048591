package com.zalmelio.adlibrary.listener;

/**
 * What a feed (message stream) ad request reports (AdManager.loadMessageStreamAd).
 */
public interface MessageStreamListener {
    void onError(String error);

    void onSource(String source);
}
