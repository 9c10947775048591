/*
 * Supplies what a FollowTopicFragment needs: its host activity as the Context, an adapter that
 * starts with an empty list, two strings read from the fragment's arguments, and a confirmation
 * dialog built on that Context.
 */
package com.zalmelio.connotations.android.found.module;

import android.content.Context;

import com.zalmelio.connotations.android.found.adapter.FollowTopicAdapter;
import com.zalmelio.connotations.android.found.fragment.FollowTopicFragment;
import com.zalmelio.connotations.dialog.ClearCacheDialog;

import java.util.ArrayList;

import dagger.Module;
import dagger.Provides;

@Module
public class FollowTopicModule {

    @Provides
    public Context provideContext(FollowTopicFragment fragment){
        return fragment.getActivity();
    }

    @Provides
    public FollowTopicAdapter provideAdapter(Context context){
        return new FollowTopicAdapter(context, new ArrayList<>());
    }

    @Provides
    public String provideFollowType(FollowTopicFragment fragment){
        // Falls back to an empty string when there are no arguments or no "followType" key, so the
        // result is not null.
        return fragment.getArguments() != null ? fragment.getArguments().getString("followType", "") : "";
    }

    @Provides
     public String provideUserId(FollowTopicFragment fragment){
        // Uses the same fallback with the "userId" key: a missing Bundle or a missing key yields
        // an empty string.
        return fragment.getArguments() != null ? fragment.getArguments().getString("userId", "") : "";
     }

      @Provides
      public ClearCacheDialog provideDialog(Context context) {
        ClearCacheDialog dialog = new ClearCacheDialog(context);
        // Each dialog provided here already has the unfollow confirmation prompt set.
        dialog.setMessage("确定取消关注吗？");
        return dialog;
      }
}
