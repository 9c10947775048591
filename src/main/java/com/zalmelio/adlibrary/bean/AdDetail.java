/*
 * Public-field holder describing a downloadable app: links, name, package and id.
 */
package com.zalmelio.adlibrary.bean;

public class AdDetail {
    public String downloadUrl;
    public String iconUrl;
    public String name;
    public String packageName;
    public String id;
}
