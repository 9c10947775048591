package com.galmeto.kkcommon.popup;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * What a popup shows and where: its view, place, size, animation and background.
 */
public interface PopupViewProvider {
    View getView();

    void onDismiss();

    int getLocationX();

    int getLocationY();

    int getWidth();

    int getHeight();

    int getAnimationStyle();

    Drawable getBackground();

    boolean isOutsideTouchable();
}
