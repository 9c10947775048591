package com.zalmelio.connotations.android.main.bean;

/**
 * Asks the main screen to hide (true) or show (false) its bottom bar and the home tab's controls.
 */
public class HideBottomEvent {
    private final boolean hideBottom;

    public HideBottomEvent(boolean hideBottom) {
        this.hideBottom = hideBottom;
    }

    public boolean isHideBottom() {
        return hideBottom;
    }
}
