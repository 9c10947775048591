/*
 * Full-screen video list that fades its background to black, fills the list with fourteen sample
 * video items and plays as the user scrolls. When scrolling stops on a fully visible row other
 * than the playing one, the fragment clicks that row's play image; onPlay then scrolls the started
 * row to 40 dp below the top. The player event callback b scrolls to the next row on event -99016
 * unless loading. is_has_next is passed to the player's receiver group as true while the view
 * exists and as false in onDestroyView, which also unregisters the listeners.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.adapter.VideoListAdapter;
import com.zalmelio.connotations.android.main.bean.NewsBean;
import com.zalmelio.connotations.android.main.bean.ViewAttr;
import com.zalmelio.connotations.common.ScreenUtil;
import com.zalmelio.connotations.common.decoration.SpaceItemDecoration;
import com.zalmelio.connotations.media.player.PlayerManager;
import com.kk.taurus.playerbase.c.e;

import java.util.ArrayList;
import java.util.List;

public class VideoListFragment extends Fragment implements VideoListAdapter.AnimationEndListener, VideoListAdapter.PlayListener, e {

    private ViewAttr viewAttr;

    /**
     * Read by the back button and by the player event handler; while it is true, both skip their
     * action.
     */
    private boolean isLoading;

    private VideoListAdapter adapter;

    private List<NewsBean> newsList;

    FrameLayout rootLayout, topLayout;

    ImageView backButton;

    RecyclerView recyclerView;

    /**
     * May be null, and a back tap then does nothing.
     */
    private OnBackClickListener backListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_video_list, container, false);
        rootLayout = root.findViewById(R.id.fragment_video_list_root);
        recyclerView = root.findViewById(R.id.fragment_video_list_recycler);
        backButton = root.findViewById(R.id.fragment_video_list_back);
        topLayout = root.findViewById(R.id.fragment_video_list_top_layout);
        initViews();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // getChildAt takes an index among the attached children, so the adapter position
                // is offset by the first visible one. Example: first visible 3 and fully visible 4
                // give child 1.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                    int completeItemPosition = manager.findFirstCompletelyVisibleItemPosition();
                    if (completeItemPosition != adapter.getPlayPosition()) {
                        ImageView playButton = VideoListFragment.this.recyclerView.getChildAt(completeItemPosition - firstVisibleItemPosition).findViewById(R.id.adapterVideoListImage);
                        playButton.performClick();
                    }
                }
            }
        });
        PlayerManager.getInstance().getReceiverGroup().a().a("is_has_next", true);
        // Registered so that b receives player events; onDestroyView removes it.
        PlayerManager.getInstance().addPlayerEventListener(this);
        return root;
    }

    private void initViews() {
        // The adapter shares this list, so adding to newsList and notifying is how rows appear.
        newsList = new ArrayList<>(5);
        adapter = new VideoListAdapter(newsList, getContext());
        adapter.setSourceViewAttr(viewAttr);
        adapter.setAnimationEndListener(this);
        adapter.setPlayListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new jp.wasabeef.recyclerview.animators.a_2());
        // The 40 dp gap matches the offset onPlay uses when it scrolls a row into place.
        recyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dp2px(getContext(), 40)));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLoading && backListener != null)
                    backListener.onBackClick();
            }
        });
        // Fades the root from transparent to opaque black over 550 ms. ArgbEvaluator blends each
        // colour channel instead of stepping through the raw integers.
        ObjectAnimator bgAnimator = ObjectAnimator.ofInt(rootLayout, "backgroundColor", 0x00000000, 0xff000000);
        bgAnimator.setEvaluator(new ArgbEvaluator());
        bgAnimator.setDuration(550).start();
        // Called directly here, so the items are added as soon as the views are set up.
        onAnimationEnd();
    }

    /**
     * Undoes onCreateView's player setup and clears the scroll listeners, so no auto-play runs on
     * a view that is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PlayerManager.getInstance().getReceiverGroup().a().a("is_has_next", false);
        PlayerManager.getInstance().removePlayerEventListener(this);
        recyclerView.clearOnScrollListeners();
    }

    public interface OnBackClickListener {
        void onBackClick();
    }

    /**
     * Appends fourteen placeholder video items and reports positions 0 to 13 as inserted, then
     * fades the top bar in over 250 ms.
     */
    @Override
    public void onAnimationEnd() {
        for (int i = 0; i < 14; i++) {
            NewsBean bean = new NewsBean();
            bean.setTitle("视频新闻视频新闻视频新闻视频新闻视频新闻视频新闻视频新闻" + i);
            bean.setType(R.layout.adapter_video);
            bean.setImageUrl("https://video-cdn.example/video/e051f97cf2ae11e8b4bb44032c966328/1543375772313.mp4");
            bean.setVideoUrl("https://video-cdn.example/video/e051f97cf2ae11e8b4bb44032c966328/1543375772313.mp4");
            bean.setCommentNum(666);
            newsList.add(bean);
        }

        adapter.notifyItemRangeInserted(0, 14);
        topLayout.animate().alpha(1).setDuration(250);
    }

    /**
     * For event -99016, when not loading and the playing row has a successor (position at most
     * size - 2), scrolls by the next row's top offset. Example: with 14 items, playing row 12
     * scrolls to row 13, and playing row 13 does nothing.
     */
    @Override
    public void b(int event, Bundle bundle) {
        switch (event) {
            case -99016:
                if (!isLoading) {
                    int currentPosition = adapter.getPlayPosition();
                    if (currentPosition <= newsList.size() - 2) {
                        int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        View nextView = recyclerView.getChildAt(currentPosition + 1 - firstVisibleItemPosition);
                        recyclerView.smoothScrollBy(0, nextView.getTop());
                    }
                }
                break;
        }
    }

    /**
     * Scrolls the started row so that it sits 40 dp below the top. For row 0 nothing happens when
     * the list cannot scroll further up.
     */
    @Override
    public void onPlay(int position) {
        int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        if (position == 0 && !recyclerView.canScrollVertically(-1))
            return;
        View nextView = recyclerView.getChildAt(position - firstVisibleItemPosition);
        recyclerView.smoothScrollBy(0, nextView.getTop() - ScreenUtil.dp2px(getContext(), 40));
    }
}
