/*
 * Paints a clickable stretch of text in the colour set on the span, with no underline; a click
 * only redraws the view holding the text.
 */
package com.galmeto.kkcommon.room.flyway;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable name in a coloured text, not underlined.
 */
public class ColorClickableSpan extends ClickableSpan {
    private int textColor;

    public void setTextColor(int color) {
        textColor = color;
    }

    @Override
    public void onClick(View widget) {
        widget.invalidate();
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(textColor);
        paint.setUnderlineText(false);
    }
}
