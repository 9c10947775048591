package com.zalmelio.adlibrary.bean;

/**
 * The shared configuration of publicconfig.json: the versions of the other lists, and keys.
 */
public class PublicConfig {
    public String videosourceVersion = "";
    public String selfadVersion = "";
    public String wxgzhversion = "";
    public String goodPinglunVersion = "";
    public String onlineVideoParseVersion = "";
    public String baiduCpuId = "";
    public String qqKey = "";
    public String information = "";
    public String fenxiangInfo = "";
    public String tvVersion = "";
    public String tvUrl = "";
}
