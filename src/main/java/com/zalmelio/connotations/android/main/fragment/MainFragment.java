/*
 * Home screen that shows the child fragments from FragmentAdapter in a ViewPager linked to a
 * TabLayout. A throttled refresh button asks the current tab to auto-refresh, but only when that
 * tab is a RecommendFragment; the button then animates until an EventBus AutoRefreshEvent reports
 * that the refresh stopped. A HideBottomEvent hides or restores the tabs, search and refresh
 * buttons and toggles the pager's setSlide. Changing pages pauses the shared player, and the
 * public current-tab methods all look up the fragment at currentPage and act only if it is a
 * RecommendFragment.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.activity.SearchActivity;
import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.android.main.bean.AutoRefreshEvent;
import com.zalmelio.connotations.android.main.bean.HideBottomEvent;
import com.zalmelio.connotations.android.main.contract.MainView;
import com.zalmelio.connotations.android.main.di.MainModule;
import com.zalmelio.connotations.android.main.presenter.FollowPresenter;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.binding.SearchTabBinding;
import com.zalmelio.connotations.util.RxView;
import com.zalmelio.connotations.media.player.PlayerManager;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description：首页
 */
public class MainFragment extends BaseFragment implements MainView {

    FollowPresenter presenter;

    Context context;

    FragmentAdapter adapter;


    Animation animation;

    /**
     * True from the moment refreshRecommend starts a refresh until an AutoRefreshEvent reports it
     * stopped; while true, further refresh taps are ignored.
     */
    private boolean autoRefreshing;

    /**
     * Index of the selected page, kept by onPageSelected; every current-tab method uses it to
     * fetch the fragment from the adapter.
     */
    int currentPage;

    @Override
    public boolean isEventBusEnabled() {
        // Opts this fragment in to event delivery, which the two @Subscribe handlers below rely
        // on.
        return true;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return getPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The adapter must exist before setupViewPager runs, because that method installs it on
        // the pager.
        adapter = new MainModule().provideFragmentAdapter(this);


        // The setup calls below cast the binding field to SearchTabBinding, so they have to run
        // after the layout is inflated.
        View view = inflateView(R.layout.fragment_main, container, context);
        setupViewPager();
        setupSearchClick();
        setupThrottledClick();
        return view;
    }

    private void setupThrottledClick() {
        // throttleFirst passes only the first tap in each 2000 ms window: taps at 0 s, 0.5 s and
        // 1.9 s trigger one refresh, and a tap at 2.1 s triggers another.
        RxView.clicks(((SearchTabBinding) binding).ivRefresh)
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> refreshRecommend());
    }

    private void startFabAnimation() {
        ((SearchTabBinding) binding).ivRefresh.startAnimation(animation);
    }

    private void stopFabAnimation() {
        ((SearchTabBinding) binding).ivRefresh.clearAnimation();
    }

    private void refreshRecommend() {
        // Ignores the tap while an earlier refresh is still running, so the animation is not
        // restarted on top of itself.
        if (autoRefreshing) {
            return;
        }
        Fragment fragment = adapter.getItem(currentPage);
        // Tabs other than a RecommendFragment are left alone, and the flag stays false with no
        // animation.
        if (fragment instanceof RecommendFragment) {
            // The flag is set before the refresh starts, so taps that get past the throttle window
            // are still ignored until the stop event arrives.
            autoRefreshing = true;
            startFabAnimation();
            ((RecommendFragment) fragment).autoRefresh();
        }
    }

    @NonNull
    public FollowPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initContentView(int layout) {

    }

    private void setupViewPager() {
        ((SearchTabBinding) binding).viewPager.setAdapter(adapter);
        ((SearchTabBinding) binding).tabLayout.setTabMode(TabLayout.MODE_FIXED);
        ((SearchTabBinding) binding).viewPager.setOffscreenPageLimit(4);
        ((SearchTabBinding) binding).tabLayout.setupWithViewPager(((SearchTabBinding) binding).viewPager);

        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 关闭视频播放
                if (PlayerManager.getInstance().isPlaying()) {
                    // Pausing on every page change keeps a video from playing on in a tab that is
                    // no longer shown.
                    PlayerManager.getInstance().pause();
                }

                MainFragment.this.currentPage = position;
                // The refresh button is hidden only when page 0 is selected and it holds a
                // RoomListFragment; every other page shows the button.
                Fragment fragment = adapter.getItem(position);
                ((SearchTabBinding) binding).ivRefresh.setVisibility(position == 0 && fragment instanceof RoomListFragment ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        ((SearchTabBinding) binding).viewPager.setOnPageChangeListener(pageChangeListener);
        // ViewPager does not report its initial page to a newly set listener, so page 0 is
        // selected by hand to set currentPage and the button's first visibility.
        pageChangeListener.onPageSelected(0);
    }

    private void setupSearchClick() {
        ((SearchTabBinding) binding).searchImage.setOnClickListener(view -> {
            Intent searchIntent = new Intent(context, SearchActivity.class);
            startActivity(searchIntent);
        });
    }

    /**
     * 下拉刷新
     */
    public void refreshCurrentTab() {
        // Acts only when the current tab is a RecommendFragment, where it closes that tab's
        // comment page; other tabs are unaffected.
        Fragment fragment = adapter.getItem(currentPage);
        if (fragment instanceof RecommendFragment) {
            ((RecommendFragment) fragment).closeCommentPage();
        }
    }

    /**
     * 上拉加载
     */
    public void loadMoreCurrentTab() {
        // Acts only when the current tab is a RecommendFragment, where it closes that tab's image
        // watcher.
        Fragment fragment = adapter.getItem(currentPage);
        if (fragment instanceof RecommendFragment) {
            ((RecommendFragment) fragment).closeImageWatcher();
        }
    }

    public boolean isCurrentTabLoading() {
        Fragment fragment = adapter.getItem(currentPage);
        // True only when the current tab is a RecommendFragment whose comment page is showing;
        // false for every other tab.
        return fragment instanceof RecommendFragment && ((RecommendFragment) fragment).isCommentShowing();
    }

    public boolean isCurrentTabEmpty() {
        Fragment fragment = adapter.getItem(currentPage);
        // True only when the current tab is a RecommendFragment whose image watcher is open.
        return fragment instanceof RecommendFragment && ((RecommendFragment) fragment).isImageWatcherOpen();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void autoRefreshEvent(AutoRefreshEvent autoRefreshEvent){
        // Only a stopped event clears the flag and the animation; other events leave a refresh in
        // progress marked as running.
        if (autoRefreshEvent.isStopped()){
            autoRefreshing = false;
            stopFabAnimation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showOrCloseCommentFragment(HideBottomEvent event) {
        // Hiding removes the refresh button, tabs and search icon and calls setSlide(false); the
        // other branch makes all three visible again and calls setSlide(true).
        if (event.isHideBottom()) {
            ((SearchTabBinding) binding).ivRefresh.setVisibility(View.GONE);
            ((SearchTabBinding) binding).tabLayout.setVisibility(View.GONE);
            ((SearchTabBinding) binding).searchImage.setVisibility(View.GONE);
            ((SearchTabBinding) binding).viewPager.setSlide(false);
        }else {
            ((SearchTabBinding) binding).ivRefresh.setVisibility(View.VISIBLE);
            ((SearchTabBinding) binding).tabLayout.setVisibility(View.VISIBLE);
            ((SearchTabBinding) binding).searchImage.setVisibility(View.VISIBLE);
            ((SearchTabBinding) binding).viewPager.setSlide(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Fragment fragment = adapter.getItem(currentPage);
        // Hiding a fragment does not run the lifecycle's onPause, so it is called directly on a
        // RecommendFragment tab when the home screen is hidden.
        if (hidden && fragment instanceof RecommendFragment) {
            fragment.onPause();
        }
    }
}
