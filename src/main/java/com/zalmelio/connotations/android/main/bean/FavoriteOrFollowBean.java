/*
 * Carries one news item together with whether the user has favorited it or followed it, plus the
 * ids of those records, so it can be passed between Android components as a Parcelable.
 * writeToParcel flattens this class's four fields first and then every inherited news field, and
 * the Parcel constructor reads them back in that same sequence.
 */
package com.zalmelio.connotations.android.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description:收藏或者关注实体类
 */

public class FavoriteOrFollowBean extends NewsItemBean implements Parcelable {

    /**
     * Either id may be null, because writeString and readString carry a null string through
     * unchanged.
     */
    private String favoriteId;
    private String followId;
    private boolean favorite;
    private boolean follow;

    /**
     * Reads back the four fields declared here and then the inherited news fields, in the exact
     * order writeToParcel writes them. Any field added or moved must change both methods together.
     */
    protected FavoriteOrFollowBean(Parcel in) {
        // The superclass is built by its implicit no-argument constructor, so each inherited field
        // below is filled through its setter rather than by NewsItemBean itself.
        favoriteId = in.readString();
        followId = in.readString();
        // Each boolean travels as one byte: writeToParcel writes 1 for true and 0 for false, and
        // any nonzero byte reads back as true.
        favorite = in.readByte() != 0;
        follow = in.readByte() != 0;
        // The id is written with writeValue, which stores a type tag before the value, so
        // readValue needs a class loader and returns an Object that is cast back to Integer.
        setId((Integer) in.readValue(Integer.class.getClassLoader()));
        setNewsId(in.readString());
        setNewsType(in.readString());
        setNewsReplyType(in.readString());
        setUserId(in.readString());
        setUserName(in.readString());
        setUserIcon(in.readString());
        setContents(in.readString());
        setTopic(in.readString());
        setVideoUrl(in.readString());
        // A list written by writeStringList, a null list included, comes back from
        // createStringArrayList as a new ArrayList or as null.
        setPicUrls(in.createStringArrayList());
        setThumbnailPicUrls(in.createStringArrayList());
        setCreateTime(in.readLong());
        setUpdateTime(in.readLong());
        setGoodCount(in.readInt());
        setReplyCount(in.readInt());
        setSharedCount(in.readInt());
        setNewsReview(in.readInt());
        setClickGood(in.readByte() != 0);
        setNeedReview(in.readByte() != 0);
        setPlayCount(in.readFloat());
        setUrls(in.readString());
        setThumbnailUrls(in.readString());
    }


    public FavoriteOrFollowBean() {
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    public String getFollowId() {
        return followId;
    }

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(favoriteId);
        parcel.writeString(followId);
        parcel.writeByte((byte) (favorite ? 1 : 0));
        parcel.writeByte((byte) (follow ? 1 : 0));
        parcel.writeValue(getId());
        parcel.writeString(getNewsId());
        parcel.writeString(getNewsType());
        parcel.writeString(getNewsReplyType());
        parcel.writeString(getUserId());
        parcel.writeString(getUserName());
        parcel.writeString(getUserIcon());
        parcel.writeString(getContents());
        parcel.writeString(getTopic());
        parcel.writeString(getVideoUrl());
        parcel.writeStringList(getPicUrls());
        parcel.writeStringList(getThumbnailPicUrls());
        parcel.writeLong(getCreateTime());
        parcel.writeLong(getUpdateTime());
        parcel.writeInt(getGoodCount());
        parcel.writeInt(getReplyCount());
        parcel.writeInt(getSharedCount());
        parcel.writeInt(getNewsReview());
        parcel.writeByte((byte) (isClickGood() ? 1 : 0));
        parcel.writeByte((byte) (isNeedReview() ? 1 : 0));
        parcel.writeFloat(getPlayCount());
        parcel.writeString(getUrls());
        parcel.writeString(getThumbnailUrls());
    }

    /**
     * Android rebuilds instances through this CREATOR; createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<FavoriteOrFollowBean> CREATOR = new Creator<FavoriteOrFollowBean>() {
        @Override
        public FavoriteOrFollowBean createFromParcel(Parcel in) {
            return new FavoriteOrFollowBean(in);
        }

        @Override
        public FavoriteOrFollowBean[] newArray(int size) {
            return new FavoriteOrFollowBean[size];
        }
    };
}
