/*
 * Data holder for one follow that implements Parcelable, so it can travel in Intents and Bundles.
 * writeToParcel writes the nine fields as seven strings, then the int follow, then the long
 * createTime, and the Parcel constructor reads them back in that same order. CREATOR rebuilds
 * beans from a parcel through that constructor. Everything else is plain getters and setters.
 */
package com.zalmelio.connotations.android.found.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A follow of a user or a topic: follow is 1 while it stands.
 */
public class FollowBean implements Parcelable {

    private String followId;
    private String followedId;
    private String followType;
    private String followName;
    private String followIcon;
    private String followDesc;
    private String userId;
    private int follow;
    private long createTime;


    /**
     * Leaves every string null and follow and createTime at 0 until the setters fill them.
     */
    public FollowBean() {
    }

    /**
     * Reads must follow writeToParcel's order exactly; a field added in one place but not at the
     * same spot in the other shifts every later value.
     */
    protected FollowBean(Parcel in) {
        followId = in.readString();
        followedId = in.readString();
        followType = in.readString();
        followName = in.readString();
        followIcon = in.readString();
        followDesc = in.readString();
        userId = in.readString();
        follow = in.readInt();
        createTime = in.readLong();
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Strings may be null; readString gives null back for them.
        parcel.writeString(followId);
        parcel.writeString(followedId);
        parcel.writeString(followType);
        parcel.writeString(followName);
        parcel.writeString(followIcon);
        parcel.writeString(followDesc);
        parcel.writeString(userId);
        // Int before long, matching the reads in the Parcel constructor.
        parcel.writeInt(follow);
        parcel.writeLong(createTime);
    }

    /**
     * Must stay public, static and final with this name, because the Parcelable framework looks it
     * up by name when it unparcels.
     */
    public static final Creator<FollowBean> CREATOR = new Creator<FollowBean>() {
        @Override
        public FollowBean createFromParcel(Parcel in) {
            return new FollowBean(in);
        }

        @Override
        public FollowBean[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new FollowBean[size];
        }
    };

    public String getFollowId() {
        return followId;
    }

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    public String getFollowedId() {
        return followedId;
    }

    public void setFollowedId(String followedId) {
        this.followedId = followedId;
    }

    public String getFollowType() {
        return followType;
    }

    public void setFollowType(String followType) {
        this.followType = followType;
    }

    public String getFollowName() {
        return followName;
    }

    public void setFollowName(String followName) {
        this.followName = followName;
    }

    public String getFollowIcon() {
        return followIcon;
    }

    public void setFollowIcon(String followIcon) {
        this.followIcon = followIcon;
    }

    public String getFollowDesc() {
        return followDesc;
    }

    public void setFollowDesc(String followDesc) {
        this.followDesc = followDesc;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
