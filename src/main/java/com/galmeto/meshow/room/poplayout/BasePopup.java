/*
 * Wraps a PopupWindow that is built on the first show call. Content and animation style set before
 * then are kept in fields and applied when the window is built. Each show places the window at the
 * bottom of the parent's window and then calls onShow. A dismiss call or an outside touch reaches
 * onHide through the dismiss listener.
 */
package com.galmeto.meshow.room.poplayout;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup over the room: its content fills the room's width from the bottom. The window is made
 * on the first show, from the parent's context when none was given; onShow and onHide follow it.
 */
public class BasePopup {
    private final Context givenContext;
    private PopupWindow window;
    private View contentView;
    /**
     * Kept here, so a style set before the first show still reaches the window when it is built.
     */
    private int animationStyle = -1;

    public BasePopup(Context context) {
        givenContext = context;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
        if (window != null) {
            window.setContentView(contentView);
        }
    }

    public View getContentView() {
        return contentView;
    }

    public void show(View parent) {
        if (window == null) {
            // The given context is used first; when it is null the parent's context is used, so a
            // popup can be made without one.
            window = new PopupWindow(givenContext != null ? givenContext : parent.getContext());
            window.setContentView(contentView);
            window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // A transparent background, together with being outside-touchable and focusable, lets
            // an outside touch or the back key close the popup.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setOutsideTouchable(true);
            window.setFocusable(true);
            window.setAnimationStyle(animationStyle);
            window.setOnDismissListener(this::onHide);
        }
        window.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        onShow();
    }

    public void setAnimationStyle(int style) {
        animationStyle = style;
        if (window != null) {
            window.setAnimationStyle(style);
        }
    }

    /**
     * Does nothing before the first show or while the popup is hidden.
     */
    public void update() {
        if (window != null && window.isShowing()) {
            window.update();
        }
    }

    public boolean isShowing() {
        return window != null && window.isShowing();
    }

    public void dismiss() {
        if (window != null) {
            window.dismiss();
        }
    }

    protected void onShow() {
    }

    protected void onHide() {
    }
}
