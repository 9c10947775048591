package com.galmeto.meshow.room.sns;

/**
 * What a screen holds of the SNS part while it is open; the screen releases it when it closes.
 * It holds nothing yet: no screen sends through it.
 */
public class SnsHelper {
    public void release() {
    }
}
