/*
 * Holds the ad configuration as public fields with defaults. Every map starts empty, and every
 * String starts as "", including those of UpdateInfo, so a newly made instance has no null field.
 */
package com.zalmelio.adlibrary.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad configuration of config.json: ad ids by type, and per channel the switches ("" when the
 * file names none, so that split() can be called on every one).
 */
public class AdConfig {

    public static class UpdateInfo {
        public String message = "";
        public int versionCode;
        public String url = "";
        public String packageName = "";
    }

    /**
     * Starts with versionCode 0 and empty strings, so it can be read before any update data is
     * set.
     */
    public UpdateInfo updateInfo = new UpdateInfo();
    /**
     * Each id map is a mutable HashMap keyed by String. The map itself is never null when the
     * config is created, but a get for an absent key still returns null.
     */
    public Map<String, String> bannerIds = new HashMap<>();
    public Map<String, String> kpIds = new HashMap<>();
    public Map<String, String> cpIds = new HashMap<>();
    public Map<String, String> tpIds = new HashMap<>();
    public Map<String, String> posIds = new HashMap<>();
    public Map<String, String> splashIds = new HashMap<>();
    public Map<String, String> streamIds = new HashMap<>();
    public String cpuIdOrUrl = "";
    /**
     * Nothing here splits or reads these switches. On a new instance, "".split(",") returns one
     * empty element rather than throwing.
     */
    public String noMeinvChannel = "";
    public String noCpuAdChannel = "";
    public String noFenxiang = "";
    public String noTv = "";
    public String noHaoping = "";
    public String noAdBannerChannel = "";
    public String noAdKpChannel = "";
    public String noAdTpChannel = "";
    public String noAdCpChannel = "";
    public String noUpdateChannel = "";
    public String noSelfAdChannel = "";
    public String noAddVideoChannel = "";
    public String noAdVideoWebChannel = "";
    public String playOnWebChannel = "";
    public String noGzhChannel = "";
    public String noAdPosChannel = "";
    public String bannerType = "";
    public String cpType = "";
    public String kpType = "";
    public String tpType = "";
    public String posType = "";
}
