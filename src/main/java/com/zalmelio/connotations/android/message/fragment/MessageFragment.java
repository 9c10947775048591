/*
 * Shows the message section as a tab strip over a view pager. The injected presenter is handed to
 * the base class as this screen's presenter. The injected pager adapter supplies the pages, and
 * the fixed tabs mirror them.
 */
package com.zalmelio.connotations.android.message.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.android.message.presenter.MessagePresenter;
import com.zalmelio.connotations.android.message.view.MessageView;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.binding.TabPagerBinding;

import javax.inject.Inject;

/**
 * 消息页面: the pages of MessageModule (评论和回复, 点赞, 关注) under their tabs.
 */
public class MessageFragment extends BaseFragment<TabPagerBinding, MessageView, MessagePresenter> implements MessageView {

    /**
     * Non-private because MessageFragmentMembersInjector assigns them from the same package.
     */
    @Inject
    MessagePresenter presenter;
    @Inject
    FragmentAdapter pagerAdapter;
    @Inject
    Context context;

    /**
     * Returns the injected instance rather than building one, so injection has to happen before
     * the base class asks for the presenter; until then this returns null.
     */
    @NonNull
    @Override
    public MessagePresenter createPresenter() {
        return presenter;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateView(R.layout.tab_pager, container, context);
        // The adapter is attached before setupWithViewPager so the tab layout can build one tab
        // per page from it straight away.
        binding.viewPager.setAdapter(pagerAdapter);
        // Fixed mode splits the width among the tabs instead of letting them scroll.
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        return view;
    }

    /**
     * Left empty because the layout is inflated in onCreateView.
     */
    @Override
    protected void initContentView(int layoutId) {
    }
}
