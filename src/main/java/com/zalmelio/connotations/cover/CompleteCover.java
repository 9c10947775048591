/*
 * Shows a panel with a replay button and four share buttons, shown or hidden in response to player
 * event codes passed to a(int, Bundle). Event -99016 calls updateCompleteState(true), and -99001
 * clears forceHidden and then calls updateCompleteState(false). O_ shows the panel again when the
 * complete_show value read through i() is set. The share buttons use newsItem, which callers fill
 * through setNewsItem or one of the two copy methods. The views are looked up only in c(), so
 * updateCompleteState depends on c() having run first.
 */
package com.zalmelio.connotations.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.util.ShareHelper;
import com.kk.taurus.playerbase.g.b_2;
import com.kk.taurus.playerbase.g.j;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class CompleteCover extends b_2 implements View.OnClickListener {

    /**
     * Kept from the constructor because onClick passes it to ShareHelper.shareNewsItem, which
     * starts an activity with it.
     */
    private Context context;

    /**
     * When false, the isDisplay && completeEnabled term in updateCompleteState is always false.
     * The stored complete_show value is then false and only forceHidden decides the other choices.
     */
    private boolean completeEnabled = true;
    /**
     * When true, updateCompleteState passes VISIBLE to b and shows the replay button even when
     * isDisplay is false. It also hides buttonsLayout unless the panel is displayed. Event -99001
     * and the replay click reset it to false.
     */
    private boolean forceHidden = false;

    private ImageView replayButton;
    private ImageView circleButton;
    private ImageView weixinButton;
    private ImageView qqButton;
    private LinearLayout buttonsLayout;

    /**
     * Stays null until a setter runs, and onClick ignores every click while it is null.
     */
    private NewsItemBean newsItem;


    public CompleteCover(Context context) {
        super(context);

        this.context = context;
    }

    @Override
    public View a(Context context) {
        return View.inflate(context, R.layout.cover_complete, null);
    }

    @Override
    public void b(int eventCode, Bundle bundle) {
    }

    @Override
    public void a(int eventCode, Bundle bundle) {
        // player event codes
        switch (eventCode) {
            // forceHidden is cleared before the update, so the root and the replay button take the
            // GONE branch while buttonsLayout stays VISIBLE.
            case -99001:
                setForceHidden(false);
                updateCompleteState(false);
                break;
            case -99016:
                updateCompleteState(true);
                break;
        }
    }

    @Override
    public void c(int eventCode, Bundle bundle) {
    }

    @Override
    protected void O_() {
        super.O_();
        // Reapplies the shown state that updateCompleteState stored under complete_show.
        if(i().b("complete_show")) {
            updateCompleteState(true);
        }
    }

    @Override
    protected void b() {
        super.b();
        // After the superclass call, this override always ends by passing View.GONE to b, whatever
        // forceHidden holds.
        b(View.GONE);
    }

    /**
     * Worked cases with completeEnabled true. isDisplay true gives VISIBLE for the root, the
     * buttons and replay, and stores true. isDisplay false with forceHidden false gives a GONE
     * root and replay with buttonsLayout VISIBLE. isDisplay false with forceHidden true gives a
     * VISIBLE root and replay with buttonsLayout GONE.
     */
    private void updateCompleteState(boolean isDisplay) {
        // && binds tighter than ||, so this reads (isDisplay && completeEnabled) || forceHidden.
        b(isDisplay && completeEnabled || forceHidden ? View.VISIBLE : View.GONE);

        i().a("complete_show", isDisplay && completeEnabled);

        buttonsLayout.setVisibility(isDisplay && completeEnabled || !forceHidden ? View.VISIBLE : View.GONE);
        replayButton.setVisibility(isDisplay && completeEnabled || forceHidden ? View.VISIBLE : View.GONE);
    }

    public void setForceHidden(boolean forceHidden) {
        this.forceHidden = forceHidden;
    }

    @Override
    public void c() {
        super.c();
        // These fields stay null until this method runs, and updateCompleteState dereferences
        // buttonsLayout and replayButton.
        replayButton = (ImageView) a(R.id.cover_complete_replay);
        qqButton = (ImageView) a(R.id.iv_qq);
        circleButton = (ImageView) a(R.id.iv_pengyouquan);
        buttonsLayout = (LinearLayout) a(R.id.ll);
        weixinButton = (ImageView) a(R.id.iv_weixin);

        // Replay passes null to e, then clears forceHidden and updates the panel the same way
        // event -99001 does.
        replayButton.setOnClickListener(view -> {
            e(null);
            setForceHidden(false);
            updateCompleteState(false);
        });
        qqButton.setOnClickListener(this);
        circleButton.setOnClickListener(this);
        weixinButton.setOnClickListener(this);
        // The fourth share button gets no field; onClick tells it apart by its id.
        a(R.id.iv_qZone).setOnClickListener(this);

        i().a(stateListener);

    }

    /**
     * Whenever it receives the key is_has_next, it calls d(-106, null) on the cover and never
     * reads the value.
     */
    private j.a_2 stateListener = new j.a_2() {
        @Override
        public String[] a() {
            return new String[]{"is_has_next"};
        }

        @Override
        public void a(String key, Object value) {
            if (key.equals("is_has_next")) {
                CompleteCover.this.d(-106, null);
            }
        }
    };

    @Override
    public int d() {
        return 32;
    }

    @Override
    public void onClick(View view) {
        // Clicks that come before any setter has run do nothing.
        if (newsItem == null) return;
        switch (view.getId()) {
            case R.id.iv_pengyouquan:
                ShareHelper.shareNewsItem(context, newsItem, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.iv_qq:
                ShareHelper.shareNewsItem(context, newsItem, SHARE_MEDIA.QQ);
                break;
            case R.id.iv_qZone:
                ShareHelper.shareNewsItem(context, newsItem, SHARE_MEDIA.QZONE);
                break;
            case R.id.iv_weixin:
                ShareHelper.shareNewsItem(context, newsItem, SHARE_MEDIA.WEIXIN);
                break;
        }
    }

    public CompleteCover setNewsItem(NewsItemBean newsItem) {
        this.newsItem = newsItem;
        return this;
    }

    /**
     * Reuses an existing newsItem and overwrites seven fields in place, so an object passed
     * earlier to setNewsItem is changed too. Fields not copied here, such as urls, which
     * shareNewsItem reads, keep their earlier values.
     */
    public CompleteCover setNewsItemFromComment(CommentItemBean commentItemBean) {
        if (newsItem == null) {
            newsItem = new NewsItemBean();
        }

        newsItem.setTopic(commentItemBean.getTopic());
        newsItem.setContents(commentItemBean.getContents());
        newsItem.setVideoUrl(commentItemBean.getVideoUrl());
        newsItem.setUserIcon(commentItemBean.getUserIcon());
        newsItem.setUserName(commentItemBean.getUserName());
        newsItem.setPicUrls(commentItemBean.getPicUrls());
        newsItem.setNewsType(commentItemBean.getNewsType());
        return this;
    }

    /**
     * Makes the same copy as setNewsItemFromComment, except that isTemp picks getOriginalNewsType
     * instead of getNewsType.
     */
    public CompleteCover setNewsItemFromCollect(CollectBean collectBean, boolean isTemp) {
        if (newsItem == null) {
            newsItem = new NewsItemBean();
        }

        newsItem.setTopic(collectBean.getTopic());
        newsItem.setContents(collectBean.getContents());
        newsItem.setVideoUrl(collectBean.getVideoUrl());
        newsItem.setUserIcon(collectBean.getUserIcon());
        newsItem.setUserName(collectBean.getUserName());
        newsItem.setPicUrls(collectBean.getPicUrls());
        newsItem.setNewsType(isTemp ? collectBean.getOriginalNewsType(): collectBean.getNewsType());
        return this;
    }

    public void setCompleteEnabled(boolean completeEnabled) {
        this.completeEnabled = completeEnabled;
    }
}
