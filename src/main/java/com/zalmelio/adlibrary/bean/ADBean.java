/*
 * Holds one house ad as a Serializable bean: private fields, each with a plain getter and setter,
 * so it can be filled field by field and written with Java serialization.
 */
package com.zalmelio.adlibrary.bean;

import java.io.Serializable;

/**
 * A house ad of the self-ad list: what it shows, and the app or page it leads to.
 */
public class ADBean implements Serializable {

    /**
     * No field is checked or normalised: each setter stores its value as given, null included.
     */
    private String name;
    private String description;
    private String iconUrl;
    /**
     * Both scales start at 1f, so an ad whose scale is never set keeps a factor of one rather than
     * 0.
     */
    private float iconScale = 1f;
    private String thumbnail;
    private float thumbnailScale = 1f;
    private String banner;
    private String kp;
    private String apkUrl;
    private String packageName;
    private int type;
    private int versionCode;
    /**
     * adType is a String while type is an int; they are separate fields, and this class reads
     * neither.
     */
    private String adType;
    /**
     * Defaults to false, like every boolean field; type and versionCode start at 0 and the other
     * Strings at null.
     */
    private boolean confirm;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public float getIconScale() {
        return iconScale;
    }

    /**
     * Any float is stored, including 0 or a negative value; no range is enforced here.
     */
    public void setIconScale(float iconScale) {
        this.iconScale = iconScale;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public float getThumbnailScale() {
        return thumbnailScale;
    }

    public void setThumbnailScale(float thumbnailScale) {
        this.thumbnailScale = thumbnailScale;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getKp() {
        return kp;
    }

    public void setKp(String kp) {
        this.kp = kp;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public boolean isConfirm() {
        return confirm;
    }

    public void setConfirm(boolean confirm) {
        this.confirm = confirm;
    }
}
