package com.zalmelio.connotations.android.message.module;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.android.message.fragment.CommentAndReplyFragment;
import com.zalmelio.connotations.android.message.fragment.FollowMeFragment;
import com.zalmelio.connotations.android.message.fragment.MessageFragment;

import java.util.ArrayList;
import java.util.List;

public class MessageModule {

    public Context provideContext(MessageFragment messageFragment) {
        return messageFragment.getActivity();
    }

    public FragmentAdapter provideFragmentAdapter(MessageFragment messageFragment) {
        List<String> titles = new ArrayList<>();
        titles.add("评论和回复");
        titles.add("点赞");
        titles.add("关注");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(CommentAndReplyFragment.newInstance("reply_news"));
        fragments.add(CommentAndReplyFragment.newInstance("good"));
        fragments.add(FollowMeFragment.newInstance("", "user"));

        return new FragmentAdapter(messageFragment.getChildFragmentManager(), titles, fragments);
    }
}
