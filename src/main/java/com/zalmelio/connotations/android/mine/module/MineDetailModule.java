/*
 * Derives a MineDetailFragment's settings from its arguments and builds its two-tab pager adapter.
 * The boolean and string readers fall back to false or an empty string when the fragment has no
 * arguments or the key is absent. provideAdapter reuses isCurrentUser, so both tabs learn whether
 * the profile belongs to the current user.
 */
package com.zalmelio.connotations.android.mine.module;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.android.main.fragment.MyNewsCommentFragment;
import com.zalmelio.connotations.android.main.fragment.RecommendFragment;
import com.zalmelio.connotations.android.mine.fragment.MineDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class MineDetailModule {

    private MineDetailFragment fragment;

    public Context provideContext(MineDetailFragment fragment) {
        this.fragment = fragment;
        return fragment.getActivity();
    }

    public boolean isCurrentUser(MineDetailFragment fragment) {
        if (fragment.getArguments() != null) {
            return fragment.getArguments().getBoolean("isCurrentUser", false);
        }
        return false;
    }

    public boolean isClickComment(MineDetailFragment fragment) {
        if (fragment.getArguments() != null) {
            return fragment.getArguments().getBoolean("isClickComment", false);
        }
        return false;
    }

    public String provideUserInfo(MineDetailFragment fragment) {
        if (fragment.getArguments() != null) {
            // Reads the key "getUserInfo". The two-argument getString returns the default "" when
            // the key is missing or mapped to null, so this method never returns null.
            return fragment.getArguments().getString("getUserInfo", "");
        }
        return "";
    }

    public FragmentAdapter provideAdapter(MineDetailFragment fragment, String userId) {
        List<String> list = new ArrayList<>();
        list.add("帖子");
        list.add("评论");
        List<Fragment> fragments = new ArrayList<>();
        boolean isCurrentUser = isCurrentUser(fragment);
        // isCurrentUser reaches the first fragment through setOwner and the second through
        // setVisibleToUser. Titles and fragments are matched by list position, so the order of the
        // two adds must follow the order of the titles.
        RecommendFragment fragment1 = RecommendFragment.newInstance("", false, false, true, userId, false);
        fragment1.setOwner(isCurrentUser);
        MyNewsCommentFragment commentFragment = MyNewsCommentFragment.newInstance(userId);
        commentFragment.setVisibleToUser(isCurrentUser);
        fragments.add(fragment1);
        fragments.add(commentFragment);
        return new FragmentAdapter(fragment.getChildFragmentManager(), list, fragments);
    }
}
