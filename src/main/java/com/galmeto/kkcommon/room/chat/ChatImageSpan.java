package com.galmeto.kkcommon.room.chat;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An icon in a chat line, drawn centred on the text's line.
 */
public class ChatImageSpan extends ImageSpan {
    public ChatImageSpan(Drawable drawable) {
        super(drawable, ALIGN_CENTER);
    }
}
