package com.zalmelio.connotations.android.main.bean;

/**
 * Posted when a post's like state or counts change on its detail page.
 */
public class NewsItemEvent {

    private boolean clickGood;
    private int goodCount;
    private int replyCount;
    private int sharedCount;

    public boolean isClickGood() {
        return clickGood;
    }

    public void setClickGood(boolean clickGood) {
        this.clickGood = clickGood;
    }

    public int getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(int goodCount) {
        this.goodCount = goodCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getSharedCount() {
        return sharedCount;
    }

    public void setSharedCount(int sharedCount) {
        this.sharedCount = sharedCount;
    }
}
