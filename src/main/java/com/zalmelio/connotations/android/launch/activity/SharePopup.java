/*
 * Shows a share sheet anchored at the bottom of the screen and passes the chosen platform to
 * ShareHelper. The constructor inflates the sheet once and wires one click listener per target.
 * Each showShare overload copies a news, comment or collect item into a Bundle under the same
 * seven keys, stores it in shareBundle and shows the window. The listeners read that shared
 * shareBundle, so a share sends whatever item was last passed to showShare. The activity is held
 * only through a WeakReference, and every share listener checks it before use.
 */
package com.zalmelio.connotations.android.launch.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.util.ShareHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SharePopup {
    private WeakReference<Activity> activityRef;
    private PopupWindow popupWindow;
    private View contentView;

    private String shareUrl = "http://www.baidu.com";

    /**
     * Set by the most recent showShare call and cleared by the cancel button; the share buttons
     * send it as it stands.
     */
    private Bundle shareBundle;

    public SharePopup(Activity context) {
        activityRef = new WeakReference<>(context);
        contentView = View.inflate(context, R.layout.popup_share, null);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xB0000000));
        // Each share target follows the same pattern: if the activity is still reachable, share
        // the current bundle to that SHARE_MEDIA and dismiss. If the activity has been collected,
        // the click does nothing and the popup stays open.
        contentView.findViewById(R.id.tvWxCircle).setOnClickListener(v -> {
            if (activityRef.get() != null) {
                ShareHelper.shareBundle(activityRef.get(), shareBundle, SHARE_MEDIA.WEIXIN_CIRCLE);
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tvWechat).setOnClickListener(v -> {
            if (activityRef.get() != null) {
                ShareHelper.shareBundle(activityRef.get(),shareBundle,SHARE_MEDIA.WEIXIN);
                popupWindow.dismiss();
            }
        });

        contentView.findViewById(R.id.tvQQ).setOnClickListener(v -> {
            if (activityRef.get() != null) {
                ShareHelper.shareBundle(activityRef.get(),shareBundle,SHARE_MEDIA.QQ);
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tvQZone).setOnClickListener(v -> {
            if (activityRef.get() != null) {
                ShareHelper.shareBundle(activityRef.get(),shareBundle,SHARE_MEDIA.QZONE);
                popupWindow.dismiss();
            }
        });


        // Cancel drops the stored item as well as closing the window, unlike the share buttons,
        // which keep it.
        contentView.findViewById(R.id.tvCancelShare).setOnClickListener(v -> {
            shareBundle = null;
            popupWindow.dismiss();
        });
    }

    /**
     * Callers must pass an item whose getPicUrls() returns an ArrayList or null; any other List
     * type makes the cast throw ClassCastException before the popup shows.
     */
    public void showShare(NewsItemBean anecdoteItemBean, View parent) {
        Bundle bundle = new Bundle();
        bundle.putString("topic", anecdoteItemBean.getTopic());
        bundle.putString("contents", anecdoteItemBean.getContents());
        bundle.putString("videoUrl", anecdoteItemBean.getVideoUrl());
        bundle.putString("userIcon", anecdoteItemBean.getUserIcon());
        bundle.putString("userName", anecdoteItemBean.getUserName());
        bundle.putStringArrayList("picUrls", (ArrayList<String>) anecdoteItemBean.getPicUrls());
        bundle.putString("newsType", anecdoteItemBean.getNewsType());

        shareBundle = bundle;
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Uses the same seven keys as the NewsItemBean overload, so ShareHelper receives every item
     * type in the same shape.
     */
    public void showShare(CommentItemBean bean, View parent) {
        Bundle bundle = new Bundle();
        bundle.putString("topic",bean.getTopic());
        bundle.putString("contents",bean.getContents());
        bundle.putString("videoUrl",bean.getVideoUrl());
        bundle.putString("userIcon",bean.getUserIcon());
        bundle.putString("userName",bean.getUserName());
        bundle.putStringArrayList("picUrls", (ArrayList<String>) bean.getPicUrls());
        bundle.putString("newsType", bean.getNewsType());
        shareBundle = bundle;
        popupWindow.showAtLocation(parent,Gravity.BOTTOM,0,0);
    }

    /**
     * Same copying for a collected item; in every overload the window is placed at the bottom of
     * parent's window with no offset.
     */
    public void showShare(CollectBean collectBean, View parent) {
        Bundle bundle = new Bundle();
        bundle.putString("topic", collectBean.getTopic());
        bundle.putString("contents", collectBean.getContents());
        bundle.putString("videoUrl", collectBean.getVideoUrl());
        bundle.putString("userIcon", collectBean.getUserIcon());
        bundle.putString("userName", collectBean.getUserName());
        bundle.putStringArrayList("picUrls", (ArrayList<String>) collectBean.getPicUrls());
        bundle.putString("newsType", collectBean.getNewsType());
        shareBundle = bundle;
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

}
