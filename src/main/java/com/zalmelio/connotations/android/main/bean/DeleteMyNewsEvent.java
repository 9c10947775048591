package com.zalmelio.connotations.android.main.bean;

/**
 * Posted when the user deleted one of their posts.
 */
public class DeleteMyNewsEvent {
    private final NewsItemBean newsItemBean;

    public DeleteMyNewsEvent(NewsItemBean newsItemBean) {
        this.newsItemBean = newsItemBean;
    }

    public NewsItemBean getNewsItemBean() {
        return newsItemBean;
    }
}
