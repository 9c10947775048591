package com.zalmelio.connotations.android.message.bean;

import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import java.io.Serializable;

/**
 * An unread message (a reply, a like or a follow) with the post it is about.
 */
public class NoReadMessageBean implements Serializable {

    private String messageId;
    private String messageGroupId;
    private String messageType;
    private String messageTitle;
    private String messageContent;
    private String messageDesc;
    /** The user who sent the message. */
    private String userId;
    private int noReadCount;
    private boolean newsDelete;
    private long createTime;
    private NewsItemBean fromNews;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageGroupId() {
        return messageGroupId;
    }

    public void setMessageGroupId(String messageGroupId) {
        this.messageGroupId = messageGroupId;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getMessageDesc() {
        return messageDesc;
    }

    public void setMessageDesc(String messageDesc) {
        this.messageDesc = messageDesc;
    }

    public String getUserId() {
        return userId;
    }

    public int getNoReadCount() {
        return noReadCount;
    }

    public void setNoReadCount(int noReadCount) {
        this.noReadCount = noReadCount;
    }

    public boolean isNewsDelete() {
        return newsDelete;
    }

    public void setNewsDelete(boolean newsDelete) {
        this.newsDelete = newsDelete;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public NewsItemBean getFromNews() {
        return fromNews;
    }

    public void setFromNews(NewsItemBean fromNews) {
        this.fromNews = fromNews;
    }
}
