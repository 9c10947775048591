/*
 * Describes one topic and can be built either by Gson from JSON or from a Parcel when passed
 * between Android components. The Parcel constructor and writeToParcel must agree field by field
 * on one fixed sequence, which ends with follow, followId and newX.
 */
package com.zalmelio.connotations.android.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TopicBean implements Parcelable {

    private long createTime;
    private int id;
    /**
     * The JSON key "new" is a Java keyword, so the annotation tells Gson to map it onto this
     * field.
     */
    @SerializedName("new")
    private boolean newX;
    private int topicCount;
    private String topicDesc;
    private String topicIcon;
    private String topicId;
    private String topicName;
    private boolean follow;
    private String followId;

    /**
     * Reads the fields in the sequence writeToParcel writes them; reordering only one side would
     * shift every later value onto the wrong field or type.
     */
    protected TopicBean(Parcel in) {
        id = in.readInt();
        topicId = in.readString();
        topicName = in.readString();
        topicIcon = in.readString();
        topicCount = in.readInt();
        createTime = in.readLong();
        topicDesc = in.readString();
        // Booleans are single bytes, where any nonzero value means true.
        follow = in.readByte() != 0;
        followId = in.readString();
        newX = in.readByte() != 0;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getFollowId() {
        return followId;
    }

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    /**
     * No-argument constructor for code that fills the fields through setters; Gson also uses such
     * a constructor when one exists.
     */
    public TopicBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicIcon() {
        return topicIcon;
    }

    public void setTopicIcon(String topicIcon) {
        this.topicIcon = topicIcon;
    }

    public int getTopicCount() {
        return topicCount;
    }

    public void setTopicCount(int topicCount) {
        this.topicCount = topicCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getTopicDesc() {
        return topicDesc;
    }

    public void setTopicDesc(String topicDesc) {
        this.topicDesc = topicDesc;
    }

    public boolean isNewX() {
        return newX;
    }

    public void setNewX(boolean newX) {
        this.newX = newX;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(topicId);
        parcel.writeString(topicName);
        parcel.writeString(topicIcon);
        parcel.writeInt(topicCount);
        parcel.writeLong(createTime);
        parcel.writeString(topicDesc);
        // same order as the Parcel constructor reads
        parcel.writeByte((byte) (follow ? 1 : 0));
        parcel.writeString(followId);
        // newX is the last value written, so any new field must be appended at the same position
        // in both methods.
        parcel.writeByte((byte) (newX?1:0));
    }

    /**
     * createFromParcel hands the Parcel to the protected constructor; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<TopicBean> CREATOR = new Creator<TopicBean>() {
        @Override
        public TopicBean createFromParcel(Parcel in) {
            return new TopicBean(in);
        }

        @Override
        public TopicBean[] newArray(int size) {
            return new TopicBean[size];
        }
    };
}
