package com.zalmelio.adlibrary.bean;

/**
 * A WeChat official account of the wxgzh list; isPicExist tells whether its picture is cached.
 */
public class WXGZHBean {
    public String displayName;
    public String id;
    public String type;
    public String introduction;
    public String thumb;
    public String url;
    public boolean isPicExist;
}
