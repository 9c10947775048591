/*
 * Serializable holder for a download URL and the enablekk flag; each setter returns this so calls
 * chain, as in new SysConfigBean().setEnablekk(true).setAppDownloadUrl(url).
 */
package com.zalmelio.connotations.android.main.bean;

import java.io.Serializable;

public class SysConfigBean implements Serializable{
    private static final long serialVersionUID = 12937971749817L;

    private boolean enablekk;
    private String appDownloadUrl;

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public SysConfigBean setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
        return this;
    }

    public boolean isEnablekk() {
        return enablekk;
    }

    public SysConfigBean setEnablekk(boolean enablekk) {
        this.enablekk = enablekk;
        return this;
    }
}
