package com.zalmelio.connotations.android.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description:收藏或者关注实体类
 */

public class FavoriteOrFollowBean extends NewsItemBean implements Parcelable {

    private String favoriteId;
    private String followId;
    private boolean favorite;
    private boolean follow;

    /**
     * Reads back only the four fields declared here, in the exact order writeToParcel writes them.
     * Any field added or moved must change both methods together.
     */
    protected FavoriteOrFollowBean(Parcel in) {
        favoriteId = in.readString();
        followId = in.readString();
        favorite = in.readByte() != 0;
        follow = in.readByte() != 0;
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // favoriteId and followId may be null; Parcel writeString and readString carry null
        // through unchanged.
        parcel.writeString(favoriteId);
        parcel.writeString(followId);
        // Booleans travel as one byte, 1 for true and 0 for false. The reader treats any non-zero
        // byte as true.
        parcel.writeByte((byte) (favorite ? 1 : 0));
        parcel.writeByte((byte) (follow ? 1 : 0));
    }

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
