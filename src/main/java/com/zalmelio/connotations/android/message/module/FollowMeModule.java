/*
 * Derives what a FollowMeFragment needs from the fragment itself: its activity as context, a new
 * empty adapter, and two strings from its arguments. Each method is called by its own Factory.
 */
package com.zalmelio.connotations.android.message.module;

import android.content.Context;

import com.zalmelio.connotations.android.main.adapter.FollowAdapter;
import com.zalmelio.connotations.android.message.fragment.FollowMeFragment;

import java.util.ArrayList;

public class FollowMeModule {

    /**
     * Returns null while the fragment has no activity, and the context factory then throws.
     */
    public Context provideContext(FollowMeFragment fragment) {
        return fragment.getActivity();
    }

    public FollowAdapter provideAdapter(Context context) {
        return new FollowAdapter(context, new ArrayList<>());
    }

    /**
     * Both string lookups return "" when the fragment has no arguments or lacks the key, so they
     * never return null.
     */
    public String provideFollowType(FollowMeFragment fragment) {
        if (fragment.getArguments() != null) {
            return fragment.getArguments().getString("followType", "");
        }
        return "";
    }

    public String provideQueryUserId(FollowMeFragment fragment) {
        if (fragment.getArguments() != null) {
            return fragment.getArguments().getString("queryUserId", "");
        }
        return "";
    }
}
