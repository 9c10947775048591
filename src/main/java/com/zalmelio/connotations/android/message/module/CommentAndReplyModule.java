/*
 * Derives what a CommentAndReplyFragment needs from the fragment itself; each method here is
 * called by its own Factory on every get().
 */
package com.zalmelio.connotations.android.message.module;

import android.content.Context;

import com.zalmelio.connotations.android.message.adapter.MessageAdapter;
import com.zalmelio.connotations.android.message.fragment.CommentAndReplyFragment;

import java.util.ArrayList;

public class CommentAndReplyModule {

    /**
     * Returns null while the fragment has no activity, and the context factory then throws.
     */
    public Context provideContext(CommentAndReplyFragment fragment) {
        return fragment.getActivity();
    }

    public MessageAdapter provideAdapter(Context context) {
        return new MessageAdapter(context, new ArrayList<>());
    }

    /**
     * Returns "" when there are no arguments or no messageType entry, so it never returns null.
     */
    public String provideMessageType(CommentAndReplyFragment fragment) {
        if (fragment.getArguments() != null){
            return fragment.getArguments().getString("messageType", "");
        }
        return "";
    }
}
