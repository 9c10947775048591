/*
 * Shows a scrolling list of news posts, many with inline video, where the user can like, share,
 * delete, open a poster's page, zoom pictures and open a paged comment view over the list.
 * loadData asks the presenter for favorites, a user's news or a news page, and the presenter
 * answers through the NewsListView callbacks, which update the adapter. The loadMode and pageIndex
 * fields are shared by the two pull handlers and the load callbacks: a pull sets them before
 * loadData, and onNewsLoaded and showNetworkError read them afterwards. Playback runs through the
 * shared PlayerManager, which this fragment listens to while visible. The scroll listener starts
 * and stops videos by where their rows sit on screen.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.launch.activity.SharePopup;
import com.zalmelio.connotations.android.main.activity.CommentDetailActivity;
import com.zalmelio.connotations.android.main.adapter.NewsAdapter;
import com.zalmelio.connotations.android.main.presenter.NewsPresenter2;
import com.zalmelio.connotations.android.main.bean.AutoRefreshEvent;
import com.zalmelio.connotations.android.main.bean.DeleteMyNewsEvent;
import com.zalmelio.connotations.android.main.bean.HideBottomEvent;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.NewsItemEvent;
import com.zalmelio.connotations.android.main.bean.VideoResumeEvent;
import com.zalmelio.connotations.android.main.bean.ViewAttr;
import com.zalmelio.connotations.android.main.contract.NewsListView;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.mine.activity.MineDetailActivity;
import com.zalmelio.connotations.binding.VideoListTitleBinding;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.data.DatabaseHelper;
import com.zalmelio.connotations.dialog.ClearCacheDialog;
import com.zalmelio.connotations.util.SpUtils;
import com.zalmelio.connotations.util.StatusBarUtils;
import com.zalmelio.connotations.common.ScreenUtil;
import com.zalmelio.connotations.media.player.PlayerManager;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;
import com.zalmelio.connotations.wiget.imagewatch.ImageWatchLoader;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kk.taurus.playerbase.g.k;
import com.scwang.smartrefresh.layout.b.b_2;
import com.scwang.smartrefresh.layout.b.d;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * One instance serves as adapter listener, presenter view and player and refresh-layout listener;
 * it is passed to each registration cast to the interface that registration expects.
 */
public class RecommendFragment extends BaseFragment implements NewsAdapter.AnimationListener, NewsAdapter.CommentListener,
        NewsAdapter.VideoListener, NewsListView, com.kk.taurus.playerbase.c.e, k, b_2, d {

    /**
     * Whose news loadData requests when isFromMineComment is true.
     */
    String userId;
    /**
     * When true, the list loads userId's news, and a comment click opens CommentDetailActivity
     * instead of the in-place comment pager.
     */
    boolean isFromMineComment;
    /**
     * Local store used by the delete confirmation in history mode, where the removed item is
     * deleted from it directly.
     */
    DatabaseHelper newsRepository;
    /**
     * Category or topic that loadData requests; when empty, insertNewsItem also accepts posts of
     * every type.
     */
    String newsType;
    /**
     * Item whose comment view was last opened; NewsItemEvent values are copied onto it.
     */
    NewsItemBean currentNews;

    NewsAdapter adapter;
    /**
     * Adapter position of currentNews, redrawn by notifyItemChange; stays -1 until a comment is
     * first opened.
     */
    int clickedPosition = -1;
    NewsPresenter2 presenter;
    Context context;
    /**
     * Set from the image watcher's state callback so the host can ask whether a zoomed picture is
     * open.
     */
    private boolean isImageWatcherShowing;
    boolean isSearchTopic;
    private boolean isOwner;
    private SharePopup newsMenu;  // 分享框
    ViewPageFragment commentPager;  // 评论Fragment
    boolean isFromMineHistory;
    ClearCacheDialog deleteDialog;
    /**
     * Row chosen by onDeleteClick; the confirm listener reads it later, so the list must not shift
     * between the tap and the confirmation.
     */
    private int deletePosition;

    /**
     * Told when the back icon is tapped; while it is null, the tap does nothing.
     */
    private ImageCommentFragment.OnCommentListener commentListener;

    private boolean isViewInflated; // 页面是否初始化
    boolean shouldLoadData; // 是否需要加载数据

    /**
     * MODE_REFRESH and MODE_LOAD_MORE are instance fields, not constants, and loadMode starts as
     * refresh. pageIndex is raised before a load-more request and lowered again by
     * showNetworkError when that request fails.
     */
    private int pageIndex = 0, MODE_REFRESH = 1, MODE_LOAD_MORE = 2, loadMode = MODE_REFRESH;
    /**
     * Copy of the adapter's list given to the comment pager; stays null until a comment is first
     * opened.
     */
    List<NewsItemBean> newsList;
    /**
     * True while the comment pager is on top; it changes the empty-view and error handling and the
     * response to VideoResumeEvent.
     */
    private boolean isCommentShowing;
    private com.github.ielse.imagewatcher.a_2 imageWatcher;
    EventBus eventBus;

    /**
     * Gives the base class the same presenter instance that loadData and the action listeners use.
     */
    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return getPresenter();
    }

    /**
     * Plain category list: no search topic, no history, no user list and no eager load.
     */
    public static RecommendFragment newInstance(String newsType) {
        return newInstance(newsType, false);
    }

    public static RecommendFragment newInstance(String newsType, boolean isSearchTopic) {
        return newInstance(newsType, isSearchTopic, false);
    }

    /**
     * isFromMineHistory is passed as false here, and the third parameter becomes shouldLoadData.
     */
    public static RecommendFragment newInstance(String newsType, boolean isSearchTopic, boolean shouldLoadData) {
        return newInstance(newsType, isSearchTopic, false, shouldLoadData);
    }

    /**
     * Leaves the user-list mode off, with an empty userId.
     */
    public static RecommendFragment newInstance(String newsType, boolean isSearchTopic, boolean isFromMineHistory, boolean shouldLoadData) {
        return newInstance(newsType, isSearchTopic, isFromMineHistory, false, "", shouldLoadData);
    }

    /**
     * Stores every option in the argument bundle under the field's own name, so the options
     * survive when Android re-creates the fragment.
     */
    public static RecommendFragment newInstance(String newsType, boolean isSearchTopic,
                                                boolean isFromMineHistory, boolean isFromMineComment, String userId, boolean shouldLoadData) {
        Bundle args = new Bundle();
        args.putString("newsType", newsType);
        args.putBoolean("isSearchTopic", isSearchTopic);
        args.putBoolean("isFromMineHistory", isFromMineHistory);
        args.putBoolean("isFromMineComment", isFromMineComment);
        args.putString("userId", userId);
        args.putBoolean("shouldLoadData", shouldLoadData);
        RecommendFragment fragment = new RecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setCommentListener(ImageCommentFragment.OnCommentListener commentListener) {
        this.commentListener = commentListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The helpers below work on the binding set up by this inflation, so they must run after
        // it.
        View view = inflateView(R.layout.fragment_recommend, container, context);
        initViews();
        initRecyclerView();
        initAdapterListeners();
        initImageWatcher();
        newsMenu = new SharePopup(getActivity());
        // Marks that the views and the binding are ready for use.
        isViewInflated = true;
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only these modes register player listeners and load as soon as the view exists; other
        // instances load when they first become visible.
        if (isSearchTopic || isFromMineHistory || isFromMineComment || shouldLoadData) {
            PlayerManager.getInstance().addListener((com.kk.taurus.playerbase.c.e) this);
            PlayerManager.getInstance().addListener((k) this);
            loadData();
            hasLoaded = true;
        }
    }

    /**
     * Posts an AutoRefreshEvent and stops any playing video before the request, so no video keeps
     * playing over a list about to change. The result arrives later through onNewsLoaded or
     * showNetworkError.
     */
    private void loadData() {
        eventBus.post(new AutoRefreshEvent(false, true));
        PlayerManager.getInstance().stop();
        // History lists load the locally kept posts, a user's list loads the userId's news, and
        // all others load a page of newsType, or of the topic that newsType names.
        if (!isFromMineHistory) {
            if (!isFromMineComment)
                presenter.loadNewsPage(pageIndex, newsType, isSearchTopic);
            else
                presenter.loadUserNews(pageIndex, userId);
        } else {
            presenter.loadFavorites();
        }
    }

    /**
     * Lazy path for instances that onViewCreated did not load at once.
     */
    @Override
    public void onFirstVisible() {
        loadData();
    }

    /**
     * Makes the same layout call that scrollToTopAndRefresh makes, without moving the list first.
     */
    public void autoRefresh() {
        ((VideoListTitleBinding) binding).swipeToLoadLayout.i();
    }

    /**
     * Registers both player interfaces again; paired with onInvisible, so a hidden page stops
     * receiving player events.
     */
    @Override
    public void onVisible() {
        PlayerManager.getInstance().addListener((com.kk.taurus.playerbase.c.e) this);
        PlayerManager.getInstance().addListener((k) this);
    }

    @Override
    public void onInvisible() {
        PlayerManager.getInstance().removeListener((com.kk.taurus.playerbase.c.e) this);
        PlayerManager.getInstance().removeListener((k) this);
    }

    /**
     * Wires the two back icons, shows the title bar only in history mode, and fades the root
     * background in.
     */
    private void initViews() {
        ((VideoListTitleBinding) binding).backIcon.setOnClickListener(v -> {
            if (commentListener != null)
                commentListener.onCommentClick();
        });
        ((VideoListTitleBinding) binding).titleContainer.setVisibility(isFromMineHistory ? View.VISIBLE : View.GONE);
        ((VideoListTitleBinding) binding).fragmentBackIcon.setOnClickListener(v -> {
            // The fragment back icon only closes the comment pager; when the pager is not shown,
            // the tap is ignored.
            if (isCommentShowing)
                closeCommentPage();
        });
        // ofInt alone would step the packed color as a plain integer; the ArgbEvaluator set next
        // blends each channel, going from transparent to opaque black over 550 ms.
        ObjectAnimator backAnimator = ObjectAnimator.ofInt(((VideoListTitleBinding) binding).rootLayout, "backgroundColor", 0x0, 0xFF000000);
        backAnimator.setEvaluator(new ArgbEvaluator());
        backAnimator.setDuration(550);
        backAnimator.start();
        if (!adapter.isAnimateFirstItem())
            onAnimationFinished();
    }

    private void initAdapterListeners() {
        adapter.setPictureClickListener((view, position, datas) -> {
            // Picture taps are ignored while the watcher is null; initImageWatcher builds it right
            // after these listeners are set.
            if (imageWatcher != null)
                imageWatcher.a(view, position, datas);
        });
        adapter.setActionListener(new NewsAdapter.NewsActionListener() {
            @Override
            public void onLikeClick(int position) {
                // getUserBean serves only as a login check: any exception counts as no user signed
                // in, so a toast asks for login and the login screen opens for a result.
                try {
                    AppConfiguration.getInstance().getUserBean();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "请登录", Toast.LENGTH_SHORT).show();
                    LoginActivity.startForResult(RecommendFragment.this);
                    return;
                }
                NewsItemBean newsItem = adapter.getNewsList().get(position);
                // The third argument is the new state: "0" when the item is already liked and "1"
                // otherwise, so the same button toggles.
                presenter.clickGood(newsItem.getNewsId(), newsItem.getNewsReplyType(),
                        newsItem.isClickGood() ? "0" : "1", position);
            }

            @Override
            public void onShareClick(int position) {
                try {
                    AppConfiguration.getInstance().getUserBean();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "请登录", Toast.LENGTH_SHORT).show();
                    LoginActivity.startForResult(RecommendFragment.this);
                    return;
                }
                NewsItemBean newsItem = adapter.getNewsList().get(position);
                // The popup is anchored to the root of the view hierarchy that holds the empty
                // view.
                newsMenu.showShare(newsItem, ((VideoListTitleBinding) binding).emptyView.getRootView());
            }

            @Override
            public void onHeadClick(int position) {
                String userId = adapter.getNewsList().get(position).getUserId();
                try {
                    // Tapping one's own avatar opens the current-user page, and any other avatar
                    // opens that user's page; when there is no login, the catch opens the user's
                    // page by id.
                    String currUserId = AppConfiguration.getInstance().getUserBean().getUserId();
                    if (userId.equals(currUserId))
                        MineDetailActivity.startCurrentUser(context, true, false);
                    else
                        MineDetailActivity.startWithUserId(context, userId);
                } catch (Exception e) {
                    e.printStackTrace();
                    // 没有登陆也可进入他人页面
                    MineDetailActivity.startWithUserId(context, userId);
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // Only remembered here; the removal happens in the dialog's confirm listener.
                deletePosition = position;
                deleteDialog.show();
            }
        });
        deleteDialog.setConfirmListener(() -> {
            // In history mode deletion is local: the item is removed from the list and the
            // database, and the empty view shows when nothing is left. Otherwise only the id and
            // position go to the presenter, and the row is removed by onNewsRemoved.
            if (isFromMineHistory) {
                // remove returns the removed bean, which is the value deleteNews receives.
                newsRepository.deleteNews(adapter.getNewsList().remove(deletePosition));
                adapter.notifyDataSetChanged();
                ((VideoListTitleBinding) binding).emptyView.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            } else
                presenter.loadDetail(adapter.getNewsList().get(deletePosition).getNewsId(), deletePosition);
        });
    }

    /**
     * Sets the adapter modes and listeners, configures the refresh layout from isFromMineHistory
     * and attaches the list with dividers and an item animator. It also adds the idle-scroll
     * listener that drives autoplay.
     */
    private void initRecyclerView() {
        adapter.setAnimateFirstItem(PlayerManager.getInstance().isPlaying());
        adapter.setAnimationListener(this);
        adapter.setCommentListener(this);
        adapter.setVideoListener(this);
        ((VideoListTitleBinding) binding).swipeToLoadLayout.a((b_2) this);
        ((VideoListTitleBinding) binding).swipeToLoadLayout.a((d) this);
        ((VideoListTitleBinding) binding).swipeToLoadLayout.c(!isFromMineHistory);
        ((VideoListTitleBinding) binding).swipeToLoadLayout.b(!isFromMineHistory);
        // Read only here, so setOwner must be called before the view is created to take effect.
        adapter.setDeleteMode(isOwner);
        // Edit mode is on only for history lists.
        adapter.setEditMode(isFromMineHistory);
        ((VideoListTitleBinding) binding).recycler.setAdapter(adapter);
        ((VideoListTitleBinding) binding).recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        ((VideoListTitleBinding) binding).recycler.setItemAnimator(new jp.wasabeef.recyclerview.animators.a_2());
        ((VideoListTitleBinding) binding).recycler.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        ((VideoListTitleBinding) binding).recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Both positions are -1 when nothing is visible, for example an empty list;
                    // the check below stops there.
                    int startPos = layoutManager.findFirstVisibleItemPosition();
                    int endPos = layoutManager.findLastVisibleItemPosition();
                    if (startPos < 0 || endPos < 0) return;
                    // 停止滑动后，自动播放位于屏幕中部的第一个视频
                    for (int index = startPos; index <= endPos; index++) {
                        // Posts without a video URL are skipped.
                        if (TextUtils.isEmpty(adapter.getNewsList().get(index).getVideoUrl()))
                            continue;
                        // getChildAt counts from the first visible child, so the adapter index is
                        // shifted by startPos.
                        View view = recyclerView.getChildAt(index - startPos);
                        if (view == null) return;
                        FrameLayout container = view.findViewById(R.id.adapter_video_list_container);
                        if (container == null) return;
                        int[] location = new int[2];
                        container.getLocationOnScreen(location);
                        // Y is measured from below the status bar.
                        int locationY = location[1] - ScreenUtil.getStatusBarHeight(getActivity());
                        // The band spans 200 dp above and below the screen middle; for example,
                        // with a 1920 px screen and dp2px(200) of 600, a container top between 360
                        // and 1560 qualifies, and only when nothing is already playing.
                        int minPosY = ScreenUtil.getScreenHeight(getActivity()) / 2 - ScreenUtil.dp2px(getActivity(), 200F);
                        int maxPosY = ScreenUtil.getScreenHeight(getActivity()) / 2 + ScreenUtil.dp2px(getActivity(), 200F);
                        if (locationY >= minPosY && locationY <= maxPosY && !PlayerManager.getInstance().isPlaying()) {
                            // Autoplay needs Wi-Fi with "wifi_auto_play" on (default true), or the
                            // second network check together with "network_auto_play" (default
                            // false).
                            if ((NetworkUtils.isWifi(context) && (Boolean) SpUtils.get("wifi_auto_play", true))
                                    || (com.kk.taurus.playerbase.j.a_2.a(com.kk.taurus.playerbase.j.a_2.a(context))
                                    && (Boolean) SpUtils.get("network_auto_play", false))) {
                                ImageView playIcon = view.findViewById(R.id.adapterVideoListImage);
                                // 执行播放点击操作
                                if (playIcon != null)
                                    playIcon.performClick();
                            }
                            // The loop stops at the first video in the band even when autoplay
                            // settings forbid it, so a later video in the band is never started
                            // instead.
                            break;
                        }
                    }
                    // 正在播放的视频滑出可见区域后停止播放
                    int lastClickPosition = adapter.getLastClickPosition();
                    if (lastClickPosition != -1) {
                        // getChildAt returns null when the playing row is off screen or above
                        // startPos (a negative index), and the else branch then stops playback.
                        View view = recyclerView.getChildAt(lastClickPosition - startPos);
                        if (view != null) {
                            FrameLayout container = view.findViewById(R.id.adapter_video_list_container);
                            if (container == null) return;
                            int[] location = new int[2];
                            container.getLocationOnScreen(location);
                            int locationY = location[1] - ScreenUtil.getStatusBarHeight(getActivity());
                            // The playing row may sit anywhere from 100 dp above the top down to
                            // 100 dp short of the bottom; inside that range it keeps playing.
                            int minPosY = ScreenUtil.dp2px(getActivity(), -100F);
                            int maxPosY = ScreenUtil.getScreenHeight(getActivity()) - ScreenUtil.dp2px(getActivity(), 100F);
                            if (locationY >= minPosY && locationY <= maxPosY)
                                return;
                            PlayerManager.getInstance().stop();
                            // The row is redrawn in its stopped state and the click position is
                            // cleared, so the next idle scroll can autoplay again.
                            adapter.notifyItemChanged(lastClickPosition);
                            adapter.setLastClickPosition(-1);
                        } else {
                            PlayerManager.getInstance().stop();
                            adapter.notifyItemChanged(lastClickPosition);
                            adapter.setLastClickPosition(-1);
                        }
                    }
                }
            }
        });
    }

    /**
     * Controls whether rows offer delete, as applied in initRecyclerView.
     */
    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    /**
     * Pauses only when the player reports a playback state, and leaves an idle or stopped player
     * alone.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (PlayerManager.getInstance().isInPlaybackState())
            PlayerManager.getInstance().pause();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Ignores the layout id and only starts a load.
     */
    @Override
    protected void initContentView(int layoutId) {
        loadData();
    }

    @NonNull
    public NewsPresenter2 getPresenter() {
        return presenter;
    }

    /**
     * Runs when a request ends: it makes the two refresh-layout calls, then posts
     * AutoRefreshEvent(true, false), the counterpart of the (false, true) event posted by
     * loadData.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        ((VideoListTitleBinding) binding).swipeToLoadLayout.h();
        ((VideoListTitleBinding) binding).swipeToLoadLayout.g();
        eventBus.post(new AutoRefreshEvent(true, false));
    }

    /**
     * A refresh replaces the list. A load-more appends and notifies only the new range, so
     * existing rows are not rebound; for example, 10 rows plus 10 new gives
     * notifyItemRangeInserted(10, 10). A null result changes nothing.
     */
    @Override
    public void onNewsLoaded(RetrofitResult<List<NewsItemBean>> news) {
        if (news != null) {
            if (loadMode == MODE_REFRESH) {
                adapter.getNewsList().clear();
                adapter.setNewsList(news.getData());
            } else if (loadMode == MODE_LOAD_MORE) {
                int oldSize = adapter.getNewsList().size();
                adapter.getNewsList().addAll(news.getData());
                int newSize = adapter.getNewsList().size();
                adapter.notifyItemRangeInserted(oldSize, newSize - oldSize);
                // The comment pager's copy gets the same items, and refreshPages lets it page past
                // its old end.
                if (newsList != null)
                    newsList.addAll(news.getData());
                if (commentPager != null)
                    commentPager.refreshPages();
            }
            ((VideoListTitleBinding) binding).emptyView.setVisibility(adapter.getItemCount() > 0 || isCommentShowing() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Undoes the page step of a failed load-more so the next pull asks for that page again; for
     * example, pageIndex 3 falls back to 2 and the next pull requests 3. While comments are shown,
     * a toast replaces the empty view.
     */
    @Override
    public void showNetworkError() {
        if (loadMode == MODE_LOAD_MORE)
            pageIndex--;
        if (!isCommentShowing())
            ((VideoListTitleBinding) binding).emptyView.setVisibility(View.VISIBLE);
        else
            Toast.makeText(context, "加载数据失败!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNewsUpdated(int position) {
    }

    @Override
    public void onRefreshDone() {

    }

    @Override
    public void onDeleteFailed() {
        Toast.makeText(context, "删除失败，请重试!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Keeps the adapter's playing position in step with the removal. Removing the playing row
     * stops the player; removing a row above it shifts the index down, so playing at 5 and
     * removing 2 leaves 4. The removed bean is then posted as a DeleteMyNewsEvent.
     */
    @Override
    public void onNewsRemoved(int position) {
        Toast.makeText(context, "删除成功!", Toast.LENGTH_SHORT).show();
        NewsItemBean deleteItem = adapter.getNewsList().remove(position);
        int lastClickPosition = adapter.getLastClickPosition();
        if (lastClickPosition == position) {
            PlayerManager.getInstance().stop();
            adapter.setLastClickPosition(-1);
        } else if (lastClickPosition > position) {
            adapter.setLastClickPosition(lastClickPosition - 1);
        }
        adapter.notifyDataSetChanged();
        eventBus.post(new DeleteMyNewsEvent(deleteItem));
    }

    /**
     * Drops both listeners before destroying the shared player, and removes the scroll listener so
     * it no longer reacts to scrolls.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        PlayerManager.getInstance().removeListener((com.kk.taurus.playerbase.c.e) this);
        PlayerManager.getInstance().removeListener((k) this);
        PlayerManager.getInstance().destroy();
        ((VideoListTitleBinding) binding).recycler.clearOnScrollListeners();
    }

    @Override
    public void onAnimationFinished() {
    }

    /**
     * Items flagged as needing review, or with review value 0, get the pending-review toast; value
     * 2 gets the refusal dialog; any other value opens comments.
     */
    @Override
    public void onCommentClick(NewsItemBean newsItem, ViewAttr viewAttr, int position) {
        if (newsItem == null)
            return;
        if (newsItem.isNeedReview() || newsItem.getNewsReview() == 0) {
            Toast.makeText(context, "正在审核中，请刷新列表重试", Toast.LENGTH_SHORT).show();
            return;
        } else if (newsItem.getNewsReview() == 2) {
            new AlertDialog.Builder(context).setCancelable(false).setTitle("提示")
                    .setMessage("帖子已被拒绝通过，请遵守相关法律法规！").setPositiveButton("确定", (dialog, which)
                    -> dialog.dismiss()).show();
            return;
        }
        clickedPosition = position;
        if (isFromMineComment) {
            // 跳转到评论详情
            CommentDetailActivity.startWithNewsItem(context, newsItem);
        } else {
            // While the pager is open, this fragment stops listening through one of its two player
            // interfaces; closeCommentPage adds it back.
            PlayerManager.getInstance().removeListener((k) this);
            currentNews = newsItem;
            isCommentShowing = true;
            ((VideoListTitleBinding) binding).topLayout.setVisibility(View.VISIBLE);
            // A copy, not the adapter's list itself, so the pager's list changes only when
            // onNewsLoaded appends to it.
            newsList = new ArrayList<>();
            newsList.addAll(adapter.getNewsList());
            commentPager = ViewPageFragment.newInstance(newsList, position);
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.add(R.id.fragment_video_list_comment_container, commentPager);
            // commitAllowingStateLoss lets the transaction run even after state has been saved, at
            // the cost of not being restored with that state.
            ft.commitAllowingStateLoss();
            EventBus.getDefault().post(new HideBottomEvent(true));
            // Turning pages moves the list along and marks that row as the click position;
            // reaching the last row starts a load-more by calling the pull handler with a null
            // layout, which that handler does not read.
            commentPager.setPageSelectedListener(position1 -> {
                ((VideoListTitleBinding) binding).recycler.scrollToPosition(position1);
                adapter.setLastClickPosition(position1);
                if (position1 == adapter.getItemCount() - 1) {
                    showLoading();
                    a((com.scwang.smartrefresh.layout.a.j) null);
                }
            });
            commentPager.setActionListener(this::closeCommentPage);
        }
    }

    /**
     * While the pager's video plays, a call only pauses it and returns, so a second call is needed
     * to close. The closing path removes the pager, shows the bottom bar again, restores the
     * player listener and resumes list playback.
     */
    public void closeCommentPage() {
        if (commentPager != null) {
            if (commentPager.isCurrentPlaying()) {
                commentPager.pauseCurrent();
                return;
            }
            commentPager.stopCurrent();
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.remove(commentPager);
            ft.commitAllowingStateLoss();
            commentPager.setPageSelectedListener(null);
            commentPager = null;
        }
        EventBus.getDefault().post(new HideBottomEvent(false));
        PlayerManager.getInstance().addListener((k) this);
        resumeVideoPlayback();
        isCommentShowing = false;
        ((VideoListTitleBinding) binding).topLayout.setVisibility(View.GONE);
    }

    public boolean isCommentShowing() {
        return isCommentShowing;
    }

    public boolean isImageWatcherOpen() {
        return isImageWatcherShowing;
    }

    public void closeImageWatcher() {
        if (imageWatcher != null)
            imageWatcher.a();
    }

    /**
     * Ignored until a comment has been opened; afterwards the new counts and like state are copied
     * onto currentNews and clickedPosition is redrawn.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyItemChange(NewsItemEvent event) {
        if (currentNews == null) return;
        currentNews.setClickGood(event.isClickGood());
        currentNews.setGoodCount(event.getGoodCount());
        currentNews.setSharedCount(event.getSharedCount());
        currentNews.setReplyCount(event.getReplyCount());
        adapter.notifyItemChanged(clickedPosition);
    }

    /**
     * A posted post of this fragment's type, or of any type when newsType is empty, goes to the
     * top, and the list scrolls to it. newsType.equals runs first, so newsType must be non-null
     * even though it may be empty.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void insertNewsItem(NewsItemBean newsItem) {
        if (newsItem == null) return;
        if (newsType.equals(newsItem.getNewsType()) || TextUtils.isEmpty(newsType)) {
            adapter.getNewsList().add(0, newsItem);
            adapter.notifyItemRangeInserted(0, 1);
            ((VideoListTitleBinding) binding).recycler.scrollToPosition(0);
        }
    }

    /**
     * Player events toggle the row at the last click position: the first pair of codes shows its
     * play icon, the second pair hides the icon and the play count.
     */
    @Override
    public void b(int event, Bundle bundle) {
        switch (event) {
            case -99016:
            case -99005:
                NewsAdapter.NewsViewHolder holder = (NewsAdapter.NewsViewHolder) ((VideoListTitleBinding) binding).recycler.findViewHolderForLayoutPosition(adapter.getLastClickPosition());
                if (holder != null)
                    holder.playIcon.setVisibility(View.VISIBLE);
                break;
            case -99010:
            case -99004:
                holder = (NewsAdapter.NewsViewHolder) ((VideoListTitleBinding) binding).recycler.findViewHolderForLayoutPosition(adapter.getLastClickPosition());
                if (holder != null) {
                    holder.playIcon.setVisibility(View.GONE);
                    holder.playCountText.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Row of the last video tap, read when event -104 arrives.
     */
    private int selectedPosition;

    @Override
    public void onVideoClick(int position) {
        this.selectedPosition = position;
    }

    /**
     * On player event -104, opens comments for the last tapped video row, as if its comment button
     * had been pressed.
     */
    @Override
    public void a(int event, Bundle bundle) {
        if (event == -104) {
            onCommentClick(adapter.getNewsList().get(selectedPosition), new ViewAttr(), selectedPosition);
        }
    }

    /**
     * With the pager open, the event goes to pauseCommentVideo, which has no body; otherwise list
     * playback resumes.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoResume(VideoResumeEvent event) {
        if (isCommentShowing) {
            pauseCommentVideo();
        } else {
            resumeVideoPlayback();
        }
    }

    /**
     * Plays again in the row at the last click position when the player reports state 3, otherwise
     * pauses; when no row is bound at that position, only the first player call runs.
     */
    public void resumeVideoPlayback() {
        PlayerManager.getInstance().getPlayer().b(true);
        NewsAdapter.NewsViewHolder holder = (NewsAdapter.NewsViewHolder) ((VideoListTitleBinding) binding).recycler.findViewHolderForLayoutPosition(adapter.getLastClickPosition());
        if (holder != null) {
            if (PlayerManager.getInstance().getState() == 3) {
                PlayerManager.getInstance().play(holder.videoContainer, null);
            } else
                PlayerManager.getInstance().pause();
        }
    }

    public void pauseCommentVideo() {
    }

    /**
     * Jumps to the first row before making the same layout call as autoRefresh.
     */
    public void scrollToTopAndRefresh() {
        ((VideoListTitleBinding) binding).recycler.scrollToPosition(0);
        ((VideoListTitleBinding) binding).swipeToLoadLayout.i();
    }

    /**
     * Load-more handler: moves to the next page in append mode before loading, so onNewsLoaded
     * appends the result.
     */
    @Override
    public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
        loadMode = MODE_LOAD_MORE;
        pageIndex++;
        loadData();
    }

    /**
     * Refresh handler: resets to page 0 in replace mode and passes true to the two layout calls
     * that initRecyclerView gives !isFromMineHistory.
     */
    @Override
    public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
        loadMode = MODE_REFRESH;
        ((VideoListTitleBinding) binding).swipeToLoadLayout.c(true);
        ((VideoListTitleBinding) binding).swipeToLoadLayout.b(true);
        pageIndex = 0;
        loadData();
    }

    private void initImageWatcher() {
        // context is cast to Activity, so this needs the fragment attached to an activity. Only
        // the state callback does any work: state 3 sets isImageWatcherShowing, state 4 clears it,
        // and other states leave it unchanged.
        imageWatcher = com.github.ielse.imagewatcher.a_2.a((Activity) context, new ImageWatchLoader())
                .a(StatusBarUtils.getStatusBarHeight(context))
                .b(R.mipmap.error_picture)
                .a(new ImageWatcher.j() {
                    @Override
                    public void a(SubsamplingScaleImageView view, Uri uri, int position) {

                    }
                })
                .a(new ImageWatcher.k() {
                    @Override
                    public void a(ImageWatcher watcher, SubsamplingScaleImageView view, int position, Uri uri, float first, int second) {

                    }

                    @Override
                    public void a(ImageWatcher watcher, int position, Uri uri, int state) {
                        if (state == 3)
                            isImageWatcherShowing = true;
                        else if (state == 4)
                            isImageWatcherShowing = false;
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 132 resumes list playback; other codes reach only the base class.
        if (requestCode == 132) {
            resumeVideoPlayback();
        }
    }
}
