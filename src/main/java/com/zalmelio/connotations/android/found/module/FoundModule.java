/*
 * Supplies the dependencies of the discovery screen: the host activity as the Context, the follow
 * page and recommendation page fragments, and a FragmentAdapter. The adapter pairs two tab titles
 * with those fragments on the host fragment's child fragment manager.
 */
package com.zalmelio.connotations.android.found.module;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.found.FoundFragment;
import com.zalmelio.connotations.android.found.fragment.FollowTopicFragment;
import com.zalmelio.connotations.android.found.fragment.TopicFragment;
import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;

@Module
public class FoundModule {

    @Provides
    public Context provideContext(FoundFragment fragment){
        return fragment.getActivity();
    }

    @Provides
    public FollowTopicFragment provideFollowTopicFragment(){
        // Builds the follow page with "topic" as its first argument and an empty string as its
        // second.
        return FollowTopicFragment.newInstance("topic", "");
    }

    @Provides
    public TopicFragment provideTopicFragment(){
        return TopicFragment.newInstance(false);
    }

    @Provides
    public FragmentAdapter provideFragmentAdapter(FoundFragment context,FollowTopicFragment followTopicFragment,TopicFragment topicFragment){
        // The titles list and the fragments list are matched by index: 0 is "关注" with
        // followTopicFragment, and 1 is "推荐" with topicFragment. Reordering one list without the
        // other would mislabel the tabs.
        List<String> titleNames = new ArrayList<>();
        titleNames.add("关注");
        titleNames.add("推荐");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(followTopicFragment);
        fragments.add(topicFragment);
        // Uses getChildFragmentManager because the pages live inside FoundFragment rather than
        // directly in the activity.
        return new FragmentAdapter(context.getChildFragmentManager(), titleNames,fragments);
    }

}
