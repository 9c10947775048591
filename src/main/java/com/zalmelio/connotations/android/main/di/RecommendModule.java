/*
 * Builds a RecommendFragment's dependencies. It reads the fragment's settings from its arguments
 * bundle and creates helpers on the host activity: an empty NewsAdapter and a delete-confirmation
 * dialog. Each reader falls back to a default when the bundle or its key is missing.
 */
package com.zalmelio.connotations.android.main.di;

import android.content.Context;

import com.zalmelio.connotations.android.main.adapter.NewsAdapter;
import com.zalmelio.connotations.android.main.fragment.RecommendFragment;
import com.zalmelio.connotations.dialog.ClearCacheDialog;

import java.util.ArrayList;

import dagger.Module;
import dagger.Provides;

@Module
public class RecommendModule {

    @Provides
    public Context provideActivity(RecommendFragment fragment){
        return fragment.getActivity();
    }

    @Provides
    public NewsAdapter provideAdapter(Context context){
        // The adapter starts empty, and a new one is created on each call.
        return new NewsAdapter(new ArrayList<>(), context);
    }

    @Provides
    public String provideNewsType(RecommendFragment fragment){
        // The defaults differ: with no bundle at all the result is "recommend", but with a bundle
        // lacking "newsType" it is an empty string.
        if(fragment.getArguments() != null){
            return fragment.getArguments().getString("newsType", "");
        }
        return "recommend";
    }

    @Provides
    public String provideUserId(RecommendFragment fragment){
        // Returns an empty string both when there is no bundle and when "userId" is missing.
        if(fragment.getArguments() != null){
            return fragment.getArguments().getString("userId", "");
        }
        return "";
    }

    @Provides
    public boolean provideIsSearchTopic(RecommendFragment fragment){
        // Each of the four boolean readers returns false both when there is no bundle and when its
        // key is absent.
        if(fragment.getArguments() != null){
            return fragment.getArguments().getBoolean("isSearchTopic", false);
        }
        return false;
    }

    @Provides
    public boolean provideIsFromMineHistory(RecommendFragment fragment){
        if(fragment.getArguments() != null){
            return fragment.getArguments().getBoolean("isFromMineHistory", false);
        }
        return false;
    }

    @Provides
    public boolean provideIsFromMineComment(RecommendFragment fragment){
        if(fragment.getArguments() != null){
            return fragment.getArguments().getBoolean("isFromMineComment", false);
        }
        return false;
    }

    @Provides
    public boolean provideShouldLoadData(RecommendFragment fragment){
        if(fragment.getArguments() != null){
            return fragment.getArguments().getBoolean("shouldLoadData", false);
        }
        return false;
    }

    @Provides
    public ClearCacheDialog provideConfirmDialog(Context context){
        // A new dialog is created on every call, with a fixed prompt about deleting a post.
        ClearCacheDialog dialog = new ClearCacheDialog(context);
        dialog.setMessage("确定删除该帖子吗？");
        return dialog;
    }

}
