/*
 * Hosts a ViewPager over a list of news or collected items that arrives through the fragment
 * arguments. onCreateView reads those arguments, builds a ViewPagerFragmentAdapter and restores
 * the starting page. It also tracks the selected page in currentPosition. The public methods use
 * that position to fetch the adapter's cached child fragment and act on it according to its type,
 * either ImageCommentFragment or VideoCommentFragment, to load comments or stop and pause
 * playback. Every path that uses pagerAdapter or viewPager needs onCreateView to have run with
 * arguments set. onDestroy later clears the adapter and sets it to null.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.adapter.ViewPagerFragmentAdapter;
import com.zalmelio.connotations.android.main.bean.HideBottomEvent;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.media.player.PlayerManager;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 视图切换的页面，负责在各个页面之间切换
 */

public class ViewPageFragment extends Fragment implements
        ViewPagerFragmentAdapter.OnCloseRequestListener
{
    ViewPager viewPager;
    private ViewPagerFragmentAdapter pagerAdapter;
    private ActionListener actionListener;
    private PageSelectedListener pageSelectedListener;
    /**
     * Starts at the "currentPos" argument, or 0 when it is absent, and is then updated by
     * onPageSelected. Every cached-fragment lookup here uses it.
     */
    int currentPosition;

    /**
     * The list is stored through a cast to Serializable, so its runtime class must implement
     * Serializable (an ArrayList does), or a ClassCastException is thrown. No "isCollect" flag is
     * written, so onCreateView takes the non-collect branch.
     */
    public static ViewPageFragment newInstance(List<? extends NewsItemBean> list, int
            pos){
        Bundle bundle = new Bundle();
        bundle.putSerializable("newsItemList", (Serializable) list);
        bundle.putInt("currentPos", pos);
        ViewPageFragment switchFragment = new ViewPageFragment();
        switchFragment.setArguments(bundle);
        return switchFragment;
    }

    /**
     * Delegates to the four-argument overload with isOriginal set to false.
     */
    public static ViewPageFragment newInstance(List<? extends CollectBean> list,
                                               int pos, boolean isCollect){
         return newInstance(list, pos, isCollect, false);
     }

     /**
      * Writes the same key strings that onCreateView reads; renaming a key on only one side
      * silently falls back to the defaults there.
      */
     public static ViewPageFragment newInstance(List<? extends CollectBean> list,
                                               int pos, boolean isCollect, boolean isOriginal){
         Bundle bundle = new Bundle();
         bundle.putSerializable("newsItemList", (Serializable) list);
         bundle.putInt("currentPos", pos);
         bundle.putBoolean("isCollect", isCollect);
         bundle.putBoolean("isOriginal", isOriginal);
         ViewPageFragment switchFragment = new ViewPageFragment();
         switchFragment.setArguments(bundle);
         return switchFragment;
     }

    /**
     * Can be called before or after the view exists, because the listener is read only at callback
     * time, and only when it is non-null.
     */
    public void setActionListener(ActionListener actionListener){
        this.actionListener = actionListener;
    }

    public void setPageSelectedListener(PageSelectedListener pageSelectedListener) {
        this.pageSelectedListener = pageSelectedListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup container, @Nullable Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_viewpager, container, false);
        // Keeps the value false when the fragment has no arguments.
        boolean isOriginal = false;
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        // Without arguments no adapter is created and pagerAdapter stays null. activatePage and
        // refreshPages guard against null, but isCurrentPlaying, pauseCurrent, stopCurrent,
        // onCloseRequested and onDestroy need the adapter to exist.
        if(getArguments() != null){
            isOriginal = getArguments().getBoolean("isOriginal", false);
            if(getArguments().getBoolean("isCollect", false)){
                // The collect branch passes the int 0 as the third argument, while the other
                // branch passes the boolean true, so the two branches call different adapter
                // constructors.
                pagerAdapter = new ViewPagerFragmentAdapter(getChildFragmentManager(),
                        (List) getArguments().getSerializable("newsItemList"), 0,
                        isOriginal);
                viewPager.setAdapter(pagerAdapter);
            }else {
                pagerAdapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), (List)
                        getArguments().getSerializable("newsItemList"), true, isOriginal);
                viewPager.setAdapter(pagerAdapter);
            }
            // Lets the adapter call back into onCloseRequested on this fragment.
            pagerAdapter.setListener(this);
            currentPosition = getArguments().getInt("currentPos", 0);
            // The page-change listener is attached only after this call, so the initial position
            // never reaches onPageSelected or pageSelectedListener. The pre-draw hook below covers
            // the initial page instead.
            viewPager.setCurrentItem(currentPosition);
            // Keeps up to five pages on each side of the current one alive instead of the
            // ViewPager default of one.
            viewPager.setOffscreenPageLimit(5);
            // Activate the current page once, before it is first drawn
            viewPager.getViewTreeObserver().addOnPreDrawListener(new
                    ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing the listener first makes it fire once. Returning true lets that
                    // frame draw as usual.
                    viewPager.getViewTreeObserver().removeOnPreDrawListener(this);
                    activatePage(currentPosition);
                    return true;
                }
            });
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int currentPosition){
                    // The parameter shadows the field, so the field is written through
                    // ViewPageFragment.this.
                    ViewPageFragment.this.currentPosition = currentPosition;
                    if (pageSelectedListener != null) {
                        pageSelectedListener.onPageSelected(currentPosition);
                    }

                    // On a swipe, comments are not loaded here, because activatePage is not
                    // called. An image page only has the shared player stopped. A null or
                    // other-typed lookup fails the instanceof test and does nothing.
                    Fragment fragment = pagerAdapter.getCachedFragment
                                (currentPosition);
                    if(fragment instanceof ImageCommentFragment){
                        PlayerManager.getInstance().stopPlayback();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        return view;
    }

    /**
     * For a video page, playback is toggled and comments are loaded. For an image page, the shared
     * player is stopped first and comments are then loaded. Any other result, including null, is
     * ignored.
     */
    private void activatePage(int curPosition){
        if(pagerAdapter == null){
            return;
        }
        Fragment fragment = pagerAdapter.getCachedFragment(curPosition);
        if(fragment instanceof VideoCommentFragment){
            VideoCommentFragment laughItemVideoFragment = (VideoCommentFragment) fragment;
            laughItemVideoFragment.toggleVideoPlayback();
            laughItemVideoFragment.loadComments();
        }
        if(fragment instanceof ImageCommentFragment){
            PlayerManager.getInstance().stopPlayback();
            ImageCommentFragment imageCommentFragment = (ImageCommentFragment) fragment;
            imageCommentFragment.loadComments();
        }
    }

    /**
     * Returns the isAdapterEmpty result of the current page's fragment. The result is false when
     * no fragment is cached or when it is of another type.
     */
    public boolean isCurrentPlaying(){
        Fragment fragment = pagerAdapter.getCachedFragment(currentPosition);
        if(fragment instanceof ImageCommentFragment){
            ImageCommentFragment imageCommentFragment = (ImageCommentFragment) fragment;
            return  imageCommentFragment.isAdapterEmpty();
        }
        if(fragment instanceof VideoCommentFragment){
            VideoCommentFragment videoCommentFragment = (VideoCommentFragment) fragment;
            return videoCommentFragment.isAdapterEmpty();
        }
        return false;
    }

    /**
     * Image pages clear their comments and video pages get notifyAdapterChanged. Other pages are
     * left untouched.
     */
    public void pauseCurrent(){
        Fragment fragment = pagerAdapter.getCachedFragment(currentPosition);
        if(fragment instanceof ImageCommentFragment){
            ImageCommentFragment imageCommentFragment = (ImageCommentFragment) fragment;
            imageCommentFragment.clearComments();
        }else if(fragment instanceof VideoCommentFragment){
            VideoCommentFragment videoCommentFragment = (VideoCommentFragment)
                    fragment;
            videoCommentFragment.notifyAdapterChanged();
        }
    }

    /**
     * Fades out an image page's video. actionListener is then notified whatever the current page
     * type is.
     */
    @Override
    public void onCloseRequested() {
        Fragment fragment = pagerAdapter.getCachedFragment
                (currentPosition);
        if (fragment instanceof ImageCommentFragment) {
            ImageCommentFragment imageCommentFragment = (ImageCommentFragment) fragment;
            imageCommentFragment.fadeOutAndStopVideo();
        }

        if(actionListener != null){
            actionListener.onAction();
        }
    }

    /**
     * Like onCloseRequested, but it also pauses video pages and does not notify actionListener.
     */
    public void stopCurrent(){
        Fragment fragment = pagerAdapter.getCachedFragment(currentPosition);
        if(fragment instanceof ImageCommentFragment){
            ImageCommentFragment imageCommentFragment = (ImageCommentFragment) fragment;
            imageCommentFragment.fadeOutAndStopVideo();
        }
        if(fragment instanceof VideoCommentFragment){
            VideoCommentFragment videoCommentFragment = (VideoCommentFragment)
                    fragment;
            videoCommentFragment.fadeOutAndPause();
        }
    }

    /**
     * Rebuilds the pages, then activates the current position on the next pre-draw, so the lookup
     * runs after the pager has laid out its refreshed pages. viewPager is used without a guard, so
     * this needs onCreateView to have run.
     */
    public void refreshPages(){
        if(pagerAdapter != null)
            pagerAdapter.notifyDataSetChanged();
        viewPager.getViewTreeObserver().addOnPreDrawListener(new
                         ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                viewPager.getViewTreeObserver().removeOnPreDrawListener(this);
                activatePage(currentPosition);
                return true;
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Posted to the default bus before the view is torn down.
        EventBus.getDefault().post(new HideBottomEvent(false));
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets pagerAdapter to null afterwards, so later activatePage or refreshPages calls skip
        // the lookup.
        pagerAdapter.clearFragments();
        pagerAdapter = null;
        viewPager.clearOnPageChangeListeners();
        System.gc();
    }

    /**
     * Fired from onCloseRequested after the current image page, if any, has started fading out.
     */
    public interface ActionListener{
        void onAction();
    }

    /**
     * Receives positions only from page changes that come after setup, never the initial position.
     */
    public interface PageSelectedListener{
        void onPageSelected(int position);
    }
}
