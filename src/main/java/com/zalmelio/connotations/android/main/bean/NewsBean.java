/*
 * Plain data holder for one item of the video list: title, int type, image and video urls and
 * comment count, each with a getter and setter. It has no logic and, unlike the other beans, is
 * not Serializable.
 */
package com.zalmelio.connotations.android.main.bean;

/**
 * An item of the video list.
 */
public class NewsBean {

    private String title;
    /**
     * 0 when unset; the values are not interpreted here.
     */
    private int type;
    private String imageUrl;
    private String videoUrl;
    /**
     * 0 when unset.
     */
    private int commentNum;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }
}
