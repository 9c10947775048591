/*
 * Holds one fragment of a chat line, together with its readiness flag.
 */
package com.galmeto.meshow.room.chat.message

import android.text.SpannableStringBuilder

/**
 * When ok is false, the fragment is left out of the joined text.
 */
data class MessageItem(var item: SpannableStringBuilder, var ok: Boolean = true)
