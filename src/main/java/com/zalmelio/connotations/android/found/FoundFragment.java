/*
 * Hosts a two-level tabbed screen: the injected FragmentAdapter is set on the binding's ViewPager,
 * and TabLayout is linked to it. The pager listener copies each page selection into currentPage.
 * Two flags decide when the pager jumps to its last page. needInitialScroll does this once, on the
 * first onResume. needChangeItem, written by NeedChangeEvent posts on the event bus, decides what
 * each reveal after hiding does. Injection has to be finished before onCreateView, because
 * setupViewPager reads the adapter.
 */
package com.zalmelio.connotations.android.found;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.found.bean.NeedChangeEvent;
import com.zalmelio.connotations.android.found.fragment.FollowTopicFragment;
import com.zalmelio.connotations.android.found.fragment.TopicFragment;
import com.zalmelio.connotations.android.found.presenter.SimplePresenter;
import com.zalmelio.connotations.android.found.view.SimpleView;
import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.binding.TabViewPagerBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

/**
 * 发现页面
 */

public class FoundFragment extends BaseFragment<TabViewPagerBinding, SimpleView, SimplePresenter> implements SimpleView {

    @Inject
    SimplePresenter presenter;
    @Inject
    Context context;
    @Inject
    FragmentAdapter adapter;
    @Inject
    FollowTopicFragment followTopicFragment;
    @Inject
    TopicFragment topicFragment;

    /**
     * True until the first onResume has moved the pager to its last page; cleared there so later
     * resumes keep the tab the user chose.
     */
    private boolean needInitialScroll = true;
    /**
     * Written by setNeedChangeCurrItem and read in onHiddenChanged; it starts false, so the first
     * reveal refreshes the follow page instead of switching tabs and then sets this flag to true.
     */
    private boolean needChangeItem;
    /**
     * Index of the page most recently selected, kept up to date by the listener in setupViewPager.
     */
    private int currentPage;

    @Override
    protected void initContentView(int layoutId) {
    }

    @NonNull
    @Override
    public SimplePresenter createPresenter() {
        // Returns the injected presenter, so the result is null if this is asked for before
        // injection has run.
        return getPresenter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setupViewPager runs only after inflation because it reads viewPager and tabLayout from
        // the binding.
        View theView = inflateView(R.layout.fragment_found, container, context);
        setupViewPager();
        return theView;
    }

    /**
     * The adapter is set before setupWithViewPager so TabLayout can build its tabs from the
     * adapter's page titles; reversing the two calls would leave the tabs unpopulated.
     */
    private void setupViewPager() {
        ((TabViewPagerBinding) binding).viewPager.setAdapter(adapter);
        //设置TabLayout模式
        ((TabViewPagerBinding) binding).tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Elevation is given in pixels and lifts the tab strip above the pager content.
        ViewCompat.setElevation(((TabViewPagerBinding) binding).tabLayout, 10);
        //这样就将TabLayout和ViewPager连接起来了
        ((TabViewPagerBinding) binding).tabLayout.setupWithViewPager(((TabViewPagerBinding) binding).viewPager);
        ((TabViewPagerBinding) binding).viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setNeedChangeCurrItem(NeedChangeEvent needChanged) {
        // Delivered on the main thread, so the flag is written on the same thread that reads it in
        // onHiddenChanged.
        needChangeItem = needChanged.isNeedChange();
    }

    @Override
    public boolean isEventBusEnabled() {
        // Returning true opts this fragment into event bus delivery, which setNeedChangeCurrItem
        // depends on to receive NeedChangeEvent posts.
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
        // With the two pages listed in FoundModule, adapter.getCount() - 1 is 1, the second tab.
        if (needInitialScroll) {
            ((TabViewPagerBinding) binding).viewPager.setCurrentItem(
                    adapter.getCount() - 1);
            needInitialScroll = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a change to visible matters. If needChangeItem is set, the pager jumps to the last
        // page. Otherwise this reveal turns on auto refresh for followTopicFragment and sets
        // needChangeItem, so the next reveal switches tabs unless an event clears the flag first.
        if (!hidden) {
            if (needChangeItem) {
                ((TabViewPagerBinding) binding).viewPager.setCurrentItem(
                        adapter.getCount() - 1);
            } else {
                needChangeItem = true;
                followTopicFragment.setAutoRefresh(true);
            }
        }
    }

    @NonNull
    public SimplePresenter getPresenter() {
        return presenter;
    }

}
