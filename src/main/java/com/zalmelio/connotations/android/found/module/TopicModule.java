/*
 * Supplies what a TopicFragment needs: its host activity as the Context, an adapter that starts
 * with an empty list, and the isPublishAdd flag from its arguments.
 */
package com.zalmelio.connotations.android.found.module;

import android.content.Context;

import com.zalmelio.connotations.android.found.fragment.TopicFragment;
import com.zalmelio.connotations.android.main.adapter.TopicAdapter;

import java.util.ArrayList;

import dagger.Module;
import dagger.Provides;

@Module
public class TopicModule {

    @Provides
    public Context provideContext(TopicFragment fragment){
        return fragment.getActivity();
    }

    @Provides
    public TopicAdapter provideAdapter(Context context){
        return new TopicAdapter(context, new ArrayList<>());
    }

    @Provides
    public boolean provideIsPublishAdd(TopicFragment fragment){
        // Yields false both when there are no arguments and when the key is missing.
        return fragment.getArguments() != null ? fragment.getArguments().getBoolean("isPublishAdd", false) : false;
    }

}
