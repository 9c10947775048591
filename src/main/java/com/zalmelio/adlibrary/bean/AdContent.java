/*
 * Public-field holder for one ad entry's type, title, link and image.
 */
package com.zalmelio.adlibrary.bean;

public class AdContent {
    public int type;
    public String title;
    public String url;
    public String imageUrl;
}
