/*
 * Shows the user's collected posts in a list, fetching one page at a time through the presenter;
 * showCollects replaces or appends rows depending on currentState, which the layout callbacks a
 * and b set together with pageNum. When scrolling settles, the list starts the first eligible
 * video row near the middle of the screen and stops the selected video once its row leaves the
 * view. The adapter's comment and reference callbacks open a ViewPageFragment in a child
 * container. While it is open, inPageView is true and this fragment is removed from both player
 * listener lists; each close path adds the listeners back and clears pageFragment. Deletion goes
 * through the confirm dialog, with openedPosition and currentBean holding the chosen row until
 * onCollectRemoved reports the result.
 */
package com.zalmelio.connotations.android.mine.fragment;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.launch.activity.SharePopup;
import com.zalmelio.connotations.android.main.activity.VideoFullActivity;
import com.zalmelio.connotations.android.main.adapter.NewsAdapter;
import com.zalmelio.connotations.android.main.bean.HideBottomEvent;
import com.zalmelio.connotations.android.main.bean.VideoResumeEvent;
import com.zalmelio.connotations.android.main.bean.ViewAttr;
import com.zalmelio.connotations.android.main.fragment.ImageCommentFragment;
import com.zalmelio.connotations.android.main.fragment.VideoCommentFragment;
import com.zalmelio.connotations.android.main.fragment.ViewPageFragment;
import com.zalmelio.connotations.android.mine.activity.MineDetailActivity;
import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.android.mine.collect.CollectAdapter;
import com.zalmelio.connotations.android.mine.presenter.NewsInteractionPresenter;
import com.zalmelio.connotations.android.mine.view.CollectView;
import com.zalmelio.connotations.binding.VideoListBinding;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.dialog.ClearCacheDialog;
import com.zalmelio.connotations.common.ScreenUtil;
import com.zalmelio.connotations.media.player.PlayerManager;
import com.zalmelio.connotations.util.SpUtils;
import com.zalmelio.connotations.util.StatusBarUtils;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;
import com.zalmelio.connotations.wiget.imagewatch.ImageWatchLoader;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.scwang.smartrefresh.layout.b.b_2;
import com.scwang.smartrefresh.layout.b.d;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment to display posts that the user has saved
 */

public class FavoriteFragment2 extends BaseFragment
        implements
        ImageCommentFragment.OnCommentListener,
        VideoCommentFragment.ActionListener,
        CollectAdapter.EnterAnimationListener,
        CollectAdapter.VideoPlayListener,
        CollectView,
        com.kk.taurus.playerbase.c.e,
        com.kk.taurus.playerbase.g.k,
        b_2,
        d {

    NewsInteractionPresenter presenter;
    Context context;
    CollectAdapter adapter;
    /**
     * Confirm dialog for deletion; its confirm listener is set in initAdapterListeners and acts on
     * currentBean.
     */
    ClearCacheDialog shareDialog;
    /**
     * Row index chosen by onDeleteClick; -1 means none, and onCollectRemoved removes nothing while
     * it is -1.
     */
    int openedPosition = -1;

    /**
     * True while a ViewPageFragment is shown over the list. The comment and reference callbacks
     * set it, the close paths clear it, and the list back button and onVideoResume read it.
     */
    private boolean inPageView;



    /**
     * Read by the host through isImageZoomed; only the image watcher's state callback changes it.
     */
    private boolean imageZoomed;



    /**
     * Zero-based page index sent to loadCollectList; callback a moves it forward by one and
     * callback b resets it to 0.
     */
    private int pageNum = 0;

    SharePopup menuHelper;
    VideoCommentFragment commentFragment;
    /**
     * Item the confirm dialog acts on; onDeleteClick and onReferenceClick both set it.
     */
    CollectBean currentBean;
    /**
     * Child page view currently added to the comment container, or null when none is open; each
     * close path removes it, detaches pageListener and nulls it.
     */
    private ViewPageFragment pageFragment;


    @Override
    @NonNull
    public com.hannesdorfmann.mosby3.mvp.MvpPresenter createPresenter() {
        // Returns the presenter field as it is; no presenter is built here.
        return getPresenter();
    }

    public static FavoriteFragment2 newInstance() {
        // The arguments bundle stays empty, so the fragment carries no parameters.
        Bundle bundle = new Bundle();
        FavoriteFragment2 favoriteFragment = new FavoriteFragment2();
        favoriteFragment.setArguments(bundle);
        return favoriteFragment;
    }

    // Fragment使用的另外一个监听
    public interface OnBackListener {
        /**
         * Called from the title back image's click handler, and only when a listener has been set.
         */
        void onBack();
    }

    private OnBackListener backListener;

    /**
     * Replaces any earlier listener; passing null makes the back image do nothing.
     */
    public void setOnBackListener(OnBackListener backListener) {
        this.backListener = backListener;
    }

    /**
     * normalState replaces the whole list with the page. errorState appends the page and notifies
     * only the new range. Any other state leaves the rows as they are.
     */
    @Override
    public void showCollects(RetrofitResult<List<CollectBean>> result) {
        // A null result changes nothing. Otherwise the flag passed to b is true while pageNum is
        // below the last zero-based page: with 3 total pages it is true on pages 0 and 1 and false
        // on page 2. The empty view shows when no rows remain.
        if (result != null) {
            if (this.currentState == normalState) {
                adapter.setCollects(result.getData());
            } else if (this.currentState == errorState) {
                // Example: with 20 rows and a page of 10, startIndex is 20 and endIndex is 30, so
                // 10 rows are inserted at position 20.
                int startIndex = adapter.getCollects().size();
                adapter.getCollects().addAll(result.getData());
                int endIndex = adapter.getCollects().size();
                adapter.notifyItemRangeInserted(startIndex, endIndex - startIndex);
            }
            ((VideoListBinding) binding).swipeToLoadLayout.b(pageNum < result.getTotalPages() - 1);
            ((VideoListBinding) binding).emptyContainer.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflateView(R.layout.fragment_favorite, container, context);
        initClickListeners();
        initRecyclerView();
        initAdapterListeners();
        initImageWatcher();
        // The fragment registers itself for both player event streams here; the page view
        // callbacks remove and re-add these same registrations.
        PlayerManager.getInstance().addPlayerEventListener((com.kk.taurus.playerbase.c.e) this);
        PlayerManager.getInstance().addReceiverEventListener((com.kk.taurus.playerbase.g.k) this);
        // Share popup used by onShareClick, built against the host activity.
        menuHelper = new SharePopup(getActivity());
        return view;
    }

    private void initClickListeners() {
        ((VideoListBinding) binding).backImage.setOnClickListener(v -> {
            if (backListener != null) {
                backListener.onBack();
            }
        });
        ((VideoListBinding) binding).listBackImage.setOnClickListener(v -> {
            // The list back image acts only while the page view is open, and it closes the page
            // view through onCommentClick.
            if (inPageView) {
                onCommentClick();
            }
        });
        // Fades the title bar background from 0 (fully transparent) to opaque white over 550 ms.
        // ArgbEvaluator makes the int colour interpolate channel by channel rather than as one
        // plain number.
        ObjectAnimator animator = ObjectAnimator.ofInt(((VideoListBinding) binding).titleContainer, "backgroundColor", 0, 0xFFFFFFFF);
        animator.setEvaluator(new ArgbEvaluator());
        animator.setDuration(550);
        animator.start();
        if (!adapter.isAnimateEnter()) {
            onEnterAnimationEnd();
        }
    }

    private void initAdapterListeners() {
        // Image taps reach the image watcher with the clicked view, the image list and the index;
        // a tap does nothing until initImageWatcher has set the watcher.
        adapter.setPictureListener((imageView, images, position) -> {
            if (imageWatcher != null) {
                imageWatcher.a(imageView, images, position);
            }
        });
        adapter.setItemListener(new CollectAdapter.CollectItemListener() {
            @Override
            public void onLikeClick(int position) {
                CollectBean collectBean = adapter.getCollects().get(position);
                // Sends "0" when isClickGood() is true and "1" otherwise, so each tap asks for the
                // opposite of the current flag; the row position goes along with the request.
                String isClickGood = collectBean.isClickGood() ? "0" : "1";
                presenter.clickGoodNews(collectBean.getNewsId(), collectBean.getNewsReplyType(), isClickGood, position);
            }

            @Override
            public void onShareClick(int position) {
                CollectBean bean = adapter.getCollects().get(position);
                menuHelper.showShare(bean, contentView.getRootView());
            }

            @Override
            public void onReferenceClick(CollectBean collectBean, ViewAttr imageView, int position) {
                // A null item opens nothing.
                if (collectBean == null) {
                    return;
                }
                currentBean = collectBean;
                inPageView = true;
                ((VideoListBinding) binding).topLayout.setVisibility(View.VISIBLE);
                // Player events stop reaching this fragment while the page view is open; the close
                // paths add both listeners back.
                PlayerManager.getInstance().removeReceiverEventListener((com.kk.taurus.playerbase.g.k) FavoriteFragment2.this);
                PlayerManager.getInstance().removePlayerEventListener((com.kk.taurus.playerbase.c.e) FavoriteFragment2.this);
                // The page view gets a one-item list holding only this bean, unlike the comment
                // callback, which passes the adapter's whole list.
                List<CollectBean> collectBeans = new ArrayList<>();
                collectBeans.add(collectBean);
                pageFragment = ViewPageFragment.newInstance(collectBeans, position, true, true);
                pageFragment.setPageSelectedListener(pageListener);
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.add(R.id.fragment_video_list_comment_container, pageFragment);
                // commitAllowingStateLoss lets the add go through even after the activity state
                // has been saved, at the cost of the change being lost if that state is later
                // restored.
                transaction.commitAllowingStateLoss();
                // The action listener closes the page view: it re-adds the player listeners, hides
                // the top bar, removes the child fragment and posts HideBottomEvent(false).
                pageFragment.setActionListener(new ViewPageFragment.ActionListener() {
                    @Override
                    public void onAction() {
                        PlayerManager.getInstance().addReceiverEventListener((com.kk.taurus.playerbase.g.k) FavoriteFragment2.this);
                        PlayerManager.getInstance().addPlayerEventListener((com.kk.taurus.playerbase.c.e) FavoriteFragment2.this);
                        inPageView = false;
                        ((VideoListBinding) binding).topLayout.setVisibility(View.GONE);
                        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                        transaction.remove(pageFragment);
                        transaction.commitAllowingStateLoss();
                        EventBus.getDefault().post(new HideBottomEvent(false));
                        // The page listener is detached before the field is nulled, so the removed
                        // fragment no longer moves the adapter's selected position.
                        pageFragment.setPageSelectedListener(null);
                        pageFragment = null;
                    }
                });
            }

            // Opens the page view with the same steps as onReferenceClick. Here, though, the page
            // view gets the adapter's whole list starting at position, and currentBean is left as
            // it was.
            @Override
            public void onCommentClick(int position) {
                inPageView = true;
                ((VideoListBinding) binding).topLayout.setVisibility(View.VISIBLE);
                PlayerManager.getInstance().removeReceiverEventListener((com.kk.taurus.playerbase.g.k) FavoriteFragment2.this);
                PlayerManager.getInstance().removePlayerEventListener((com.kk.taurus.playerbase.c.e) FavoriteFragment2.this);
                pageFragment = ViewPageFragment.newInstance(adapter.getCollects(), position, true);
                pageFragment.setPageSelectedListener(pageListener);
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.add(R.id.fragment_video_list_comment_container, pageFragment);
                transaction.commitAllowingStateLoss();
                pageFragment.setActionListener(new ViewPageFragment.ActionListener() {
                    @Override
                    public void onAction() {
                        // While a video plays, an action only pauses it; the page view closes on
                        // an action only when nothing is playing.
                        if (pageFragment.isCurrentPlaying()) {
                            pageFragment.pauseCurrent();
                        } else {
                            PlayerManager.getInstance().addReceiverEventListener((com.kk.taurus.playerbase.g.k) FavoriteFragment2.this);
                            PlayerManager.getInstance().addPlayerEventListener((com.kk.taurus.playerbase.c.e) FavoriteFragment2.this);
                            inPageView = false;
                            ((VideoListBinding) binding).topLayout.setVisibility(View.GONE);
                            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                            transaction.remove(pageFragment);
                            transaction.commitAllowingStateLoss();
                            EventBus.getDefault().post(new HideBottomEvent(false));
                            pageFragment.setPageSelectedListener(null);
                            pageFragment = null;
                        }
                    }
                });
            }

            @Override
            public void onDeleteClick(int position) {
                // The row and its bean are stored before the dialog shows, because the confirm
                // listener and onCollectRemoved run later and read these fields.
                openedPosition = position;
                currentBean = adapter.getCollects().get(position);
                shareDialog.show();
            }

            @Override
            public void onTitleClick(int position) {
                CollectBean collectBean = adapter.getCollects().get(position);
                // Opens the detail screen for the item's user id.
                MineDetailActivity.startWithUserId(context, collectBean.getUserId());
            }
        });
        // Confirming sends the stored bean's news id, reply type, flag "0" and its own id to
        // favoriteNews. The row itself is removed only in onCollectRemoved, at openedPosition, and
        // only when that callback reports success.
        shareDialog.setConfirmListener(() -> {
            if (currentBean != null) {
                presenter.favoriteNews(currentBean.getNewsId(), currentBean.getNewsReplyType(), "0", currentBean.getId());
            }
        });
    }

    private void initRecyclerView() {
        // Entry animation is turned on only when the player is already playing as the list is
        // built.
        adapter.setAnimateEnter(PlayerManager.getInstance().isPlaying());
        adapter.setEnterListener(this);
        adapter.setVideoListener(this);
        // The favourites are the user's own, so each row shows its delete button.
        adapter.setDeleteMode(true);
        ((VideoListBinding) binding).swipeToLoadLayout.a((b_2) this);
        ((VideoListBinding) binding).swipeToLoadLayout.a((d) this);
        ((VideoListBinding) binding).swipeToLoadLayout.c(true);
        ((VideoListBinding) binding).swipeToLoadLayout.b(false);
        ((VideoListBinding) binding).recycler.setAdapter(adapter);
        ((VideoListBinding) binding).recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        ((VideoListBinding) binding).recycler.setItemAnimator(new jp.wasabeef.recyclerview.animators.a_2());
        ((VideoListBinding) binding).recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // All work waits until scrolling has stopped, instead of running on every scroll
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // Both positions are -1 when no rows are laid out, which skips the whole pass.
                    if (firstVisiblePosition >= 0 && lastVisiblePosition >= 0) {
                        for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                            // Only rows with a non-empty video URL are candidates. Rows outside
                            // the middle band are skipped, and every row is skipped while the
                            // player is already playing.
                            if (!TextUtils.isEmpty(adapter.getCollects().get(i).getVideoUrl())) {
                                // Child views are indexed from the first visible row, so position
                                // 7 with first visible position 5 is child 2.
                                View view = recyclerView.getChildAt(i - firstVisiblePosition);
                                // A missing child or container ends the whole pass with return,
                                // which also skips the off-screen check below.
                                if (view == null) {
                                    return;
                                }
                                FrameLayout container = view.findViewById(R.id.adapter_video_list_container);
                                if (container == null) {
                                    return;
                                }
                                int[] location = new int[2];
                                container.getLocationOnScreen(location);
                                // y is the container's top edge, measured from the bottom of the
                                // status bar.
                                int y = location[1] - ScreenUtil.getStatusBarHeight(getActivity());
                                // 条件为：Item的出现位置为屏幕的中点位置(true)
                                int center = ScreenUtil.getScreenHeight(getActivity()) / 2;
                                // The band spans 200 dp on either side of half the screen height.
                                // For example, on a 1920 px screen at 3x density the centre is 960
                                // and the band runs from 360 to 1560 px.
                                if (y < center - ScreenUtil.dip2px(getActivity(), 200) ||
                                        y > center + ScreenUtil.dip2px(getActivity(), 200) ||
                                        PlayerManager.getInstance().isPlaying()) {
                                    continue;
                                }
                                // 只有WIFI 以及 4G，且设置用户选择为自动播放时才会自动播放
                                if ((NetworkUtils.isWifi(context) && (boolean) SpUtils.get("wifi_auto_play", true))
                                        || (com.kk.taurus.playerbase.j.a_2.a(com.kk.taurus.playerbase.j.a_2.a(context))
                                        && (boolean) SpUtils.get("network_auto_play", false))) {
                                    // Playback starts by clicking the row's video image, so the
                                    // adapter's own click handling runs. When unset,
                                    // wifi_auto_play defaults to true and network_auto_play to
                                    // false.
                                    ImageView videoImage = view.findViewById(R.id.adapterVideoListImage);
                                    if (videoImage != null) {
                                        videoImage.performClick();
                                    }
                                }
                                // The loop stops at the first candidate inside the band, so at
                                // most one video is started per scroll stop, even when the network
                                // check fails.
                                break;
                            }
                        }
                        // 检查当前播放的视频是否出了屏幕
                        int selectedPosition = adapter.getSelectedPosition();
                        // -1 means no row is selected.
                        if (selectedPosition != -1) {
                            // A null child means the selected row is not among the visible
                            // children, including a negative index when it lies above the first
                            // visible row. Playback then stops, the row is redrawn and the
                            // selection is cleared.
                            View view = recyclerView.getChildAt(selectedPosition - firstVisiblePosition);
                            if (view == null) {
                                PlayerManager.getInstance().stop();
                                adapter.notifyItemChanged(selectedPosition);
                                adapter.setSelectedPosition(-1);
                                return;
                            }
                            FrameLayout container = view.findViewById(R.id.adapter_video_list_container);
                            if (container == null) {
                                return;
                            }
                            int[] location = new int[2];
                            container.getLocationOnScreen(location);
                            int y = location[1] - ScreenUtil.getStatusBarHeight(getActivity());
                            // A row counts as gone once its top is more than 100 dp above the
                            // status bar line, or within 100 dp of the screen bottom. At 3x
                            // density on a 1920 px screen, y below -300 or above 1620 stops
                            // playback.
                            if (y < ScreenUtil.dip2px(getActivity(), -100)
                                    || y > ScreenUtil.getScreenHeight(getActivity()) - ScreenUtil.dip2px(getActivity(), 100)) {
                                PlayerManager.getInstance().stop();
                                adapter.notifyItemChanged(selectedPosition);
                                adapter.setSelectedPosition(-1);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Keeps the adapter's selected position in step with the page view's current page, so
     * refreshPlayer finds the matching row after the page view closes.
     */
    ViewPageFragment.PageSelectedListener pageListener = new ViewPageFragment.PageSelectedListener() {
        @Override
        public void onPageSelected(int position) {
            adapter.setSelectedPosition(position);
        }
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first page is requested once the view exists.
        loadData();
    }

    private void loadData() {
        // Requests page pageNum; showCollects receives the result and reads currentState to choose
        // between replacing and appending.
        presenter.loadCollectList(pageNum);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initContentView(int layoutId) {
        loadData();
    }

    @NonNull
    public NewsInteractionPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        ((VideoListBinding) binding).swipeToLoadLayout.h();
        ((VideoListBinding) binding).swipeToLoadLayout.g();
    }

    @Override
    public void showPosition(int position) {

    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void onCollectRemoved(boolean isSucceed) {
        // The row chosen by onDeleteClick is removed only on success; the empty view then shows if
        // no rows remain.
        if (openedPosition != -1 && isSucceed) {
            adapter.getCollects().remove(openedPosition);
            adapter.notifyItemRemoved(openedPosition);
            ((VideoListBinding) binding).emptyContainer.setVisibility(adapter.getItemCount() <= 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onEnterAnimationEnd() {

    }

    public boolean isInPageView() {
        return inPageView;
    }

    public boolean isImageZoomed() {
        return imageZoomed;
    }

    /**
     * Built by initImageWatcher and null until then, which the picture listener and
     * closeImageWatcher both check.
     */
    private com.github.ielse.imagewatcher.a_2 imageWatcher;

    public void closeImageWatcher() {
        if (imageWatcher != null) {
            imageWatcher.a();
        }
    }

    /**
     * Closes the page view from outside it: the child fragment is removed when present, but the
     * player listeners are re-added, the top bar hidden and refreshPlayer called even when none
     * was open.
     */
    @Override
    public void onCommentClick() {
        if (pageFragment != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.remove(pageFragment);
            transaction.commitAllowingStateLoss();
            pageFragment.setPageSelectedListener(null);
            pageFragment = null;
        }
        PlayerManager.getInstance().addReceiverEventListener((com.kk.taurus.playerbase.g.k) this);
        PlayerManager.getInstance().addPlayerEventListener((com.kk.taurus.playerbase.c.e) this);
        inPageView = false;
        ((VideoListBinding) binding).topLayout.setVisibility(View.GONE);
        // Moves or resumes the video for the list row at the adapter's selected position.
        refreshPlayer();
    }

    @Override
    public void b(int event, Bundle bundle) {

    }

    private int playerState;

    @Override
    public void onVideoPlay(int state) {
        playerState = state;
    }

    @Override
    public void a(int event, Bundle bundle) {
        // Only event -104 is acted on, by starting VideoFullActivity; any other event is ignored.
        if (event == -104) {
            Intent intent = new Intent(context, VideoFullActivity.class);
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoResume(VideoResumeEvent event) {
        // Runs on the main thread. With the page view open, the resume goes to resumeVideo;
        // otherwise the player is attached to the selected row's container, provided that row has
        // a view holder.
        if (inPageView) {
            resumeVideo();
        } else {
            NewsAdapter.NewsViewHolder holder = (NewsAdapter.NewsViewHolder) ((VideoListBinding) binding).recycler.findViewHolderForLayoutPosition(adapter.getSelectedPosition());
            if (holder != null) {
                PlayerManager.getInstance().attachContainer(holder.videoContainer, null);
            }
        }
    }

    public void refreshPlayer() {
        PlayerManager.getInstance().getCover().setCompleteEnabled(true);
        // A null holder, when the selected row is not laid out or nothing is selected, leaves the
        // player alone.
        CollectAdapter.CollectViewHolder holder = (CollectAdapter.CollectViewHolder) ((VideoListBinding) binding).recycler.findViewHolderForLayoutPosition(adapter.getSelectedPosition());
        if (holder != null) {
            // Player state 3 reattaches the player to the row's container; any other state calls
            // resume.
            if (PlayerManager.getInstance().getState() == 3) {
                PlayerManager.getInstance().attachContainer(holder.videoContainer, null);
            } else {
                PlayerManager.getInstance().resume();
            }
        }
    }

    public void resumeVideo() {
        // Does nothing while commentFragment is null.
        if (commentFragment != null) {
            commentFragment.resumePlayback();
        }
    }

    @Override
    public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
        // Next-page callback: errorState makes showCollects append, and pageNum moves forward
        // before loading, so from page 0 it requests page 1.
        currentState = errorState;
        pageNum++;
        loadData();
    }

    /**
     * First-page callback: it sets c(true) and b(true) on the layout, then goes back to page 0
     * with normalState so showCollects replaces the list.
     */
    @Override
    public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
        ((VideoListBinding) binding).swipeToLoadLayout.c(true);
        ((VideoListBinding) binding).swipeToLoadLayout.b(true);
        currentState = normalState;
        pageNum = 0;
        loadData();
    }

    private void initImageWatcher() {
        // The watcher is built on context cast to Activity, so a context that is not an Activity
        // throws ClassCastException here.
        imageWatcher = com.github.ielse.imagewatcher.a_2.a((Activity) context, new ImageWatchLoader())
                .a(StatusBarUtils.getStatusBarHeight(context))
                .b(R.mipmap.error_picture)
                .a(new ImageWatcher.j() {
                    @Override
                    public void a(SubsamplingScaleImageView view, Uri uri, int progresses) {

                    }
                }).a(new ImageWatcher.k() {
                    @Override
                    public void a(ImageWatcher imageWatcher, SubsamplingScaleImageView imageView, int position, Uri uri, float alpha, int state) {

                    }

                    @Override
                    public void a(ImageWatcher imageWatcher, int position, Uri uri, int state) {
                        // State 3 sets imageZoomed and state 4 clears it; other states leave it
                        // unchanged.
                        if (state == 3) {
                            imageZoomed = true;
                        } else if (state == 4) {
                            imageZoomed = false;
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the shared PlayerManager player and drops the scroll listener once the fragment
        // goes away.
        PlayerManager.getInstance().destroy();
        ((VideoListBinding) binding).recycler.clearOnScrollListeners();
    }
}
