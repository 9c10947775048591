package com.zalmelio.connotations.android.found.bean;

/**
 * Posted on login (false) and logout (true): whether the Discover tab must switch its page.
 */
public class NeedChangeEvent {
    private final boolean needChange;

    public NeedChangeEvent(boolean needChange) {
        this.needChange = needChange;
    }

    public boolean isNeedChange() {
        return needChange;
    }
}
