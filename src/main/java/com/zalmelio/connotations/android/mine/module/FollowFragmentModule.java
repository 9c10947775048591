/*
 * Supplies a FollowFragment's Context, the user id from its arguments, and a two-tab adapter built
 * from that id. The adapter's title list and fragment list are paired by position, so the first
 * title goes with the "topic" fragment and the second with the "user" fragment.
 */
package com.zalmelio.connotations.android.mine.module;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.found.fragment.FollowTopicFragment;
import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.android.mine.fragment.FollowFragment;

import java.util.ArrayList;
import java.util.List;

public class FollowFragmentModule {

    public Context provideContext(FollowFragment fragment) {
        return fragment.getActivity();
    }

    public String provideUserId(FollowFragment fragment) {
        // With no arguments bundle the id is the empty string; a bundle lacking the key gives null
        // from getString, which the wrapping factory rejects.
        if (fragment.getArguments() != null) {
            return fragment.getArguments().getString("userId");
        }
        return "";
    }

    public FragmentAdapter provideAdapter(FollowFragment fragment, String userId) {
        List<String> list = new ArrayList<>();
        list.add("话题");
        list.add("用户");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(FollowTopicFragment.newInstance("topic",userId));
        fragments.add(FollowTopicFragment.newInstance("user",userId));
        return new FragmentAdapter(fragment.getChildFragmentManager(), list, fragments);
    }
}
