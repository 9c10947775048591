/*
 * Shows one video post with its author, text and like, comment and share counts above a paged
 * comment list, and drives the shared PlayerManager singleton for the post's video and for any
 * comment video tapped in the list. The post comes from one of three factory methods: a feed news
 * item, a collected item (optionally its original), or a comment. refreshNewsInfo copies that
 * item's ids and counts into fields that every later presenter call reads, so the mode flags and
 * the matching item must be set before onCreateView runs. User actions go to NewsPresenter, which
 * answers through the CommentView callbacks. pageIndex and currentState together decide whether a
 * loaded page replaces or extends the list.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.launch.activity.SharePopup;
import com.zalmelio.connotations.android.main.activity.VideoFullActivity;
import com.zalmelio.connotations.android.main.adapter.CommentAdapter;
import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.main.bean.FavoriteOrFollowBean;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.UpdateUserInfoEvent;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.main.bean.VerifyCodeBean;
import com.zalmelio.connotations.android.main.bean.ViewAttr;
import com.zalmelio.connotations.android.main.contract.CommentView;
import com.zalmelio.connotations.android.main.presenter.NewsPresenter;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.android.publish.activity.SelectPicActivity;
import com.zalmelio.connotations.android.publish.activity.SelectVideoActivity;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.binding.VideoCommentBinding2;
import com.zalmelio.connotations.dialog.PublishPopupDialog;
import com.zalmelio.connotations.dialog.VerifyCodeDialog;
import com.zalmelio.connotations.media.player.PlayerManager;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;
import com.zalmelio.connotations.util.GlideImageLoader;
import com.zalmelio.connotations.util.RxView;
import com.zalmelio.connotations.util.TimeUtils;
import com.kk.taurus.playerbase.c.e;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.g.k;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.b_2;
import com.scwang.smartrefresh.layout.b.d;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself with the refresh layout and with PlayerManager through the interfaces it
 * implements; the casts at those calls pick which registration overload receives this instance.
 */
public class VideoCommentFragment extends BaseFragment<VideoCommentBinding2, CommentView, NewsPresenter> implements View.OnClickListener, CommentView, e, k, b_2, d {

    /**
     * Bundle keys used by the factory methods; the remaining keys are written as inline literals
     * in those methods.
     */
    public static String argVideoListItem = "argument_videoListItem";
    public static String argCommentListItem = "argument_commentListItem";
    public static String argViewAttr = "argument_view_attr";

    Context context;
    NewsPresenter presenter;
    CommentAdapter commentAdapter;
    ViewAttr viewAttr;
    int[] location;
    boolean isNeedLoadData;
    int itemPosition;
    PublishPopupDialog commentDialog;
    /**
     * Like state and counts mirrored from the current item; the header like button updates
     * isClickGood and goodCount locally rather than waiting for a server reply.
     */
    boolean isClickGood = false;
    int goodCount = 0;
    int sharedCount = 0;
    int replyCount = 0;
    /**
     * Adapter position of the comment picked for a reply; -1 until the reply listener records one.
     */
    int replyPosition = -1;
    private String followId;
    private String favoriteId;
    private String videoUrl;
    private String coverUrl;
    private String newsId;
    /**
     * Target id of a reply to a comment, used instead of newsId while isReplyToComment is true.
     */
    String commentNewsId;
    NewsItemBean newsItem;
    CommentItemBean commentItem;
    CollectBean collectItem;
    /**
     * Mode flags checked by refreshNewsInfo in this order: collect or original first, then
     * comment, otherwise the news item is used.
     */
    boolean isCollectMode;
    boolean isCommentMode;
    boolean isOriginal;
    /**
     * Chooses the publish target: true sends to commentNewsId and commentReplyType, false sends to
     * newsId and newsReplyType; the comment button resets it to false.
     */
    boolean isReplyToComment;
    String commentReplyType;
    private SharePopup shareHelper;
    /**
     * Zero-based comment page: the refresh handler resets it to 0 and the load-more handler adds 1
     * before each request.
     */
    private int pageIndex;
    /**
     * Only the news-item branch of refreshNewsInfo sets this; when true, the comment button shows
     * a toast instead of opening the dialog.
     */
    private boolean needReview;
    private String userId;
    private String newsType;
    private String newsReplyType;
    private ActionListener actionListener;
    private boolean initialized;
    /**
     * Code returned by the SMS request; onConfirmed compares the typed code to it
     * case-insensitively.
     */
    private String smsCode;
    private String phoneNumber;
    /**
     * True while the resend countdown runs; onCodeEntered ignores new send requests until onFinish
     * clears it.
     */
    private boolean codeCountingDown;
    /**
     * onViewCreated skips its immediate loadComments call while this is true.
     */
    private boolean dataLoaded;
    /**
     * Sixty-second resend countdown ticking once a second; each tick writes the whole seconds left
     * into the verify dialog, so 45300 ms left shows "45" because the integer division truncates.
     */
    private CountDownTimer smsCountDownTimer = new CountDownTimer(60_000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            codeCountingDown = true;
            if(phoneDialog != null) {
                phoneDialog.setErrorMessage(millisUntilFinished / 1000 + "");
            }
        }

        @Override
        public void onFinish() {
            codeCountingDown = false;
            if (phoneDialog != null) {
                phoneDialog.setErrorMessage("0");
            }
        }
    };
    /**
     * True when a comment's own video was attached to a list row and false when the post's video
     * was started from the play icon; fadeOutAndPause and resumePlayback act on this distinction.
     */
    boolean videoPlaying;

    /**
     * Builds a fragment for a feed news item; needLoadData is stored under its own key and
     * position is stored under "position".
     */
    public static VideoCommentFragment newInstanceWithNews(ViewAttr viewAttr, NewsItemBean item, boolean needLoadData, int position) {
        VideoCommentFragment fragment = new VideoCommentFragment();
        Bundle args = new Bundle();
        args.putParcelable(argViewAttr, viewAttr);
        args.putSerializable(argVideoListItem, item);
        args.putBoolean("argument_is_need_loadData", needLoadData);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a fragment for a collected item; isOriginal makes refreshNewsInfo use the item's
     * original id and original video url instead of its own.
     */
    public static VideoCommentFragment newInstanceWithCollect(ViewAttr viewAttr, CollectBean item, boolean isCollectMode, boolean isOriginal, int position) {
        VideoCommentFragment fragment = new VideoCommentFragment();
        Bundle args = new Bundle();
        args.putParcelable(argViewAttr, viewAttr);
        args.putSerializable("argument_collectListItem", item);
        args.putBoolean("argument_is_favorite", isCollectMode);
        args.putBoolean("argument_is_original", isOriginal);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a fragment whose post is a comment; isCommentMode also disables replies inside the
     * comment adapter through setupRecyclerView.
     */
    public static VideoCommentFragment newInstanceWithComment(ViewAttr viewAttr, CommentItemBean item, boolean isCommentMode, int position) {
        VideoCommentFragment fragment = new VideoCommentFragment();
        Bundle args = new Bundle();
        args.putParcelable(argViewAttr, viewAttr);
        args.putSerializable(argCommentListItem, item);
        args.putBoolean("argument_is_comment", isCommentMode);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hands back the same presenter field that getPresenter returns.
     */
    @NonNull
    @Override
    public NewsPresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected void initContentView(int newState) {
    }

    @NonNull
    @Override
    public NewsPresenter getPresenter() {
        return presenter;
    }

    /**
     * Inflates first because every later step writes through binding; the list and listeners are
     * set up before refreshNewsInfo fills the header, and the share popup is built last from the
     * host activity.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflateView(R.layout.fragment_video_comment, container, context);
        playBackgroundAnimation();
        setupRecyclerView();
        bindListeners();
        initialized = true;
        refreshNewsInfo();
        shareHelper = new SharePopup(getActivity());
        return view;
    }

    /**
     * Wires the refresh layout to this fragment and configures the comment list, its empty-view
     * offset and auto-pause on scroll.
     */
    private void setupRecyclerView() {
        binding.refreshLayout.a((b_2) this);
        binding.refreshLayout.a((d) this);
        binding.refreshLayout.c(false);
        binding.refreshLayout.b( true);
        commentAdapter.setReplyDisabled(isCommentMode);
        commentAdapter.setHideHeader(true);
        LinearLayoutManager recyclerManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerManager.setSmoothScrollbarEnabled(true);
        // Fixed size and disabled nested scrolling keep the list's own scrolling inside the
        // refresh layout.
        binding.commentRecycler.setHasFixedSize(true);
        binding.commentRecycler.setNestedScrollingEnabled(false);
        binding.commentRecycler.setLayoutManager(recyclerManager);
        binding.commentRecycler.setItemAnimator(new jp.wasabeef.recyclerview.animators.a_2());
        binding.commentRecycler.setAdapter(commentAdapter);
        // One-shot listener: it removes itself before doing anything, so it runs only on the first
        // draw pass. It pushes the empty view down by the first row's measured height, so a 320 px
        // first row gives a 320 px top margin. Returning true lets that draw pass continue.
        binding.commentRecycler.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                binding.commentRecycler.getViewTreeObserver().removeOnPreDrawListener(this);
                RecyclerView.LayoutManager layoutManager = binding.commentRecycler.getLayoutManager();
                if (layoutManager != null) {
                    View firstChild = layoutManager.findViewByPosition(0);
                    if (firstChild != null) {
                        int height = firstChild.getMeasuredHeight();
                        if (height > 0) {
                            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.emptyView.getLayoutParams();
                            params.setMargins(0, height, 0, 0);
                        }
                    }
                }
                return true;
            }
        });
        // When scrolling stops, pauses playback if the adapter's selected row has left the visible
        // range; with row 7 selected and rows 2 to 5 visible the player pauses. A selection of -1
        // means no row video, so nothing is checked.
        binding.commentRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstVisibleItem = 0, lastVisibleItem = 0;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // Without a layout manager both bounds stay 0, so any selected row other than
                    // 0 counts as off screen.
                    if (layoutManager != null) {
                        firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                        lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    }
                    if (commentAdapter.getSelectedPosition() != -1) {
                        if ((commentAdapter.getSelectedPosition() < firstVisibleItem || commentAdapter.getSelectedPosition() > lastVisibleItem)
                                && PlayerManager.getInstance().isPlaying()) {
                            PlayerManager.getInstance().pause();
                        }
                    }
                }
            }
        });
        // bindListeners runs after this method and sets the reply listener again with a handler
        // that also records the reply target.
        commentAdapter.setReplyListener(position -> commentDialog.show());
    }

    /**
     * Copies ids, counts and texts from whichever item the mode flags select into fields and
     * header views, then paints the like button and counters and loads the cover image. Because
     * the collect or original branch is tested first, it wins when several flags are set.
     */
    private void refreshNewsInfo() {
        if (isCollectMode || isOriginal) {
            // An original item is addressed by its original id, always with reply type "news", and
            // plays its original url.
            if (isOriginal) {
                newsId = collectItem.getNewsOriginalId();
                userId = collectItem.getUserId();
                newsType = collectItem.getNewsType();
                newsReplyType = "news";
                videoUrl = collectItem.getOriginalUrl();
            } else {
                newsId = collectItem.getNewsId();
                userId = collectItem.getUserId();
                newsType = collectItem.getNewsType();
                newsReplyType = collectItem.getNewsReplyType();
                videoUrl = collectItem.getVideoUrl();
            }
            binding.userNameText.setText(collectItem.getUserName());
            binding.postDateText.setText(TimeUtils.formatRelative(collectItem.getCreateTime()));
            binding.contentText.setText(collectItem.getContents());
            isClickGood = collectItem.isClickGood();
            goodCount = collectItem.getGoodCount();
            replyCount = collectItem.getReplyCount();
            sharedCount = collectItem.getSharedCount();
            // Only a non-empty picture list changes coverUrl; otherwise the earlier value is kept.
            if (collectItem.getPicUrls() != null && !collectItem.getPicUrls().isEmpty()) {
                coverUrl = collectItem.getPicUrls().get(0);
            }
            PlayerManager.getInstance().getCover().setNewsItemFromCollect(collectItem, isOriginal);
        } else if (isCommentMode) {
            newsId = commentItem.getNewsId();
            newsType = commentItem.getNewsType();
            newsReplyType = commentItem.getNewsReplyType();
            videoUrl = commentItem.getVideoUrl();
            userId = commentItem.getUserId();
            binding.userNameText.setText(commentItem.getUserName());
            binding.postDateText.setText(TimeUtils.formatRelative(commentItem.getCreateTime()));
            binding.contentText.setText(commentItem.getContents());
            isClickGood = commentItem.isClickGood();
            goodCount = commentItem.getGoodCount();
            replyCount = commentItem.getReplyCount();
            sharedCount = commentItem.getSharedCount();
            if (commentItem.getPicUrls() != null && !commentItem.getPicUrls().isEmpty()) {
                coverUrl = commentItem.getPicUrls().get(0);
            }
            PlayerManager.getInstance().getCover().setNewsItemFromComment(commentItem);
        } else {
            newsId = newsItem.getNewsId();
            newsType = newsItem.getNewsType();
            newsReplyType = newsItem.getNewsReplyType();
            userId = newsItem.getUserId();
            videoUrl = newsItem.getVideoUrl();
            binding.userNameText.setText(newsItem.getUserName());
            binding.postDateText.setText(TimeUtils.formatRelative(newsItem.getCreateTime()));
            binding.contentText.setText(newsItem.getContents());
            isClickGood = newsItem.isClickGood();
            goodCount = newsItem.getGoodCount();
            replyCount = newsItem.getReplyCount();
            sharedCount = newsItem.getSharedCount();
            // needReview is assigned only here, so the other modes keep its previous value.
            needReview = newsItem.isNeedReview();
            if (newsItem.getPicUrls() != null && !newsItem.getPicUrls().isEmpty()) {
                coverUrl = newsItem.getPicUrls().get(0);
            }
            PlayerManager.getInstance().getCover().setNewsItem(newsItem);
        }
        // Liked and unliked states differ in icon and text colour; the same pairs are reused by
        // onClick when the user toggles the like.
        if (!isClickGood) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_cell_comment_like);
            binding.goodText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            binding.goodText.setTextColor(context.getResources().getColor(R.color.colorBlack));
        } else {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_cell_comment_already_like);
            binding.goodText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            binding.goodText.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }
        // Counts of zero or below show the fixed label text instead of a number, so goodCount 0
        // shows the label and 3 shows "3".
        binding.goodText.setText(goodCount <= 0 ? "点赞" : String.valueOf(goodCount));
        binding.commentCountText.setText(replyCount <= 0 ? "评论" : String.valueOf(replyCount));
        binding.shareText.setText(sharedCount <= 0 ? "分享" : String.valueOf(sharedCount));
        // With no video url nothing is loaded; otherwise the first picture serves as the cover,
        // with the video url as a fallback source for the image loader.
        if (!TextUtils.isEmpty(videoUrl)) {
            if (!TextUtils.isEmpty(coverUrl)) {
                GlideImageLoader.loadImage(context, coverUrl, binding.adapterVideoListImage);
            } else {
                GlideImageLoader.loadImage(context, videoUrl, binding.adapterVideoListImage);
            }
            // Only original mode attaches the player here; the other modes attach it in
            // onViewCreated or onVisible.
            if (isOriginal) {
                DataSource source = new DataSource(videoUrl);
                PlayerManager.getInstance().attachContainer(binding.videoContainer, source);
            }
        }
    }

    /**
     * Same copying as refreshNewsInfo, but it also loads the author's avatar and leaves
     * needReview, the cover image and the player alone; it runs after onFavoriteOrFollowResult has
     * rewritten the item from the server reply.
     */
    private void refreshNewsInfoWithIcon() {
        if (isCollectMode || isOriginal) {
            if (isOriginal) {
                newsId = collectItem.getNewsOriginalId();
                newsType = collectItem.getNewsType();
                userId = collectItem.getUserId();
                newsReplyType = "news";
                videoUrl = collectItem.getOriginalUrl();
            } else {
                newsId = collectItem.getNewsId();
                newsType = collectItem.getNewsType();
                userId = collectItem.getUserId();
                newsReplyType = collectItem.getNewsReplyType();
                videoUrl = collectItem.getVideoUrl();
            }
            binding.userNameText.setText(collectItem.getUserName());
            GlideImageLoader.loadImage(context, collectItem.getUserIcon(), binding.userIcon);
            binding.postDateText.setText(TimeUtils.formatRelative(collectItem.getCreateTime()));
            binding.contentText.setText(collectItem.getContents());
            isClickGood = collectItem.isClickGood();
            goodCount = collectItem.getGoodCount();
            replyCount = collectItem.getReplyCount();
            sharedCount = collectItem.getSharedCount();
            if (collectItem.getPicUrls() != null && !collectItem.getPicUrls().isEmpty()) {
                coverUrl = collectItem.getPicUrls().get(0);
            }
            PlayerManager.getInstance().getCover().setNewsItemFromCollect(collectItem, isOriginal);
        } else if (isCommentMode) {
            newsId = commentItem.getNewsId();
            newsType = commentItem.getNewsType();
            newsReplyType = commentItem.getNewsReplyType();
            userId = commentItem.getUserId();
            videoUrl = commentItem.getVideoUrl();
            binding.userNameText.setText(commentItem.getUserName());
            GlideImageLoader.loadImage(context, commentItem.getUserIcon(), binding.userIcon);
            binding.postDateText.setText(TimeUtils.formatRelative(commentItem.getCreateTime()));
            binding.contentText.setText(commentItem.getContents());
            isClickGood = commentItem.isClickGood();
            goodCount = commentItem.getGoodCount();
            replyCount = commentItem.getReplyCount();
            sharedCount = commentItem.getSharedCount();
            if (commentItem.getPicUrls() != null && !commentItem.getPicUrls().isEmpty()) {
                coverUrl = commentItem.getPicUrls().get(0);
            }
            PlayerManager.getInstance().getCover().setNewsItemFromComment(commentItem);
        } else {
            newsId = newsItem.getNewsId();
            newsType = newsItem.getNewsType();
            newsReplyType = newsItem.getNewsReplyType();
            userId = newsItem.getUserId();
            videoUrl = newsItem.getVideoUrl();
            binding.userNameText.setText(newsItem.getUserName());
            GlideImageLoader.loadImage(context, newsItem.getUserIcon(), binding.userIcon);
            binding.postDateText.setText(TimeUtils.formatRelative(newsItem.getCreateTime()));
            binding.contentText.setText(newsItem.getContents());
            isClickGood = newsItem.isClickGood();
            goodCount = newsItem.getGoodCount();
            replyCount = newsItem.getReplyCount();
            sharedCount = newsItem.getSharedCount();
            if (newsItem.getPicUrls() != null && !newsItem.getPicUrls().isEmpty()) {
                coverUrl = newsItem.getPicUrls().get(0);
            }
            PlayerManager.getInstance().getCover().setNewsItem(newsItem);
        }
        if (!isClickGood) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_cell_comment_like);
            binding.goodText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            binding.goodText.setTextColor(context.getResources().getColor(R.color.colorBlack));
        } else {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_cell_comment_already_like);
            binding.goodText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            binding.goodText.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }
        binding.goodText.setText(goodCount <= 0 ? "点赞" : String.valueOf(goodCount));
        binding.commentCountText.setText(replyCount <= 0 ? "评论" : String.valueOf(replyCount));
        binding.shareText.setText(sharedCount <= 0 ? "分享" : String.valueOf(sharedCount));
    }

    /**
     * Does nothing for an empty url. When the player already holds a source with this fragment's
     * url, it reattaches the container with a null source instead of a new DataSource and then
     * handles player states 6 and 4 on the cover. Any other case attaches a fresh source.
     */
    public void toggleVideoPlayback() {
        if (!TextUtils.isEmpty(videoUrl)) {
            if (PlayerManager.getInstance().getDataSource() != null && videoUrl.equals(PlayerManager.getInstance().getDataSource().a())) {
                PlayerManager.getInstance().getReceiverGroup().a().a("complete_show", false);
                PlayerManager.getInstance().attachContainer(binding.videoContainer, null);
                if (PlayerManager.getInstance().getState() == 6) {
                    PlayerManager.getInstance().getCover().e(null);
                } else if (PlayerManager.getInstance().getState() == 4) {
                    PlayerManager.getInstance().getCover().b(null);
                }
            } else {
                DataSource source = new DataSource(videoUrl);
                PlayerManager.getInstance().attachContainer(binding.videoContainer, source);
            }
            PlayerManager.getInstance().getCover().setCompleteEnabled(true);
        }
    }

    /**
     * Only collect, need-load, comment and original modes load comments and attach the video here;
     * a plain feed item waits for the visibility callbacks instead.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isCollectMode || isNeedLoadData || isCommentMode || isOriginal) {
            if (!dataLoaded) {
                loadComments();
            }
            PlayerManager.getInstance().addListener((k) this);
            PlayerManager.getInstance().addListener((e) this);
            DataSource source = new DataSource(videoUrl);
            PlayerManager.getInstance().attachContainer(binding.videoContainer, source);
        }
    }

    /**
     * Reads newsId, newsReplyType and pageIndex at call time, so refreshNewsInfo must already have
     * run, and the handlers that change pageIndex must update it before calling this.
     */
    public void loadComments() {
        presenter.loadComments(newsId, newsReplyType, pageIndex);
    }

    /**
     * First time the fragment becomes visible, the first comment page is requested.
     */
    @Override
    public void onFirstVisible() {
        loadComments();
    }

    /**
     * Each time the page becomes visible, listeners are registered and a new source for the post
     * video is attached.
     */
    @Override
    public void onVisible() {
        PlayerManager.getInstance().addListener((k) this);
        PlayerManager.getInstance().addListener((e) this);
        DataSource source = new DataSource(videoUrl);
        PlayerManager.getInstance().attachContainer(binding.videoContainer, source);
    }

    /**
     * Reverses onVisible and pauses the shared player, so playback does not continue on a page
     * that is no longer shown.
     */
    @Override
    public void onInvisible() {
        PlayerManager.getInstance().removeListener((k) this);
        PlayerManager.getInstance().removeListener((e) this);
        PlayerManager.getInstance().pause();
    }

    /**
     * Created only when sending a comment without a bound phone; the countdown timer writes into
     * it, and onDestroy clears its listener and the field.
     */
    VerifyCodeDialog phoneDialog;

    /**
     * Attaches all click and adapter handlers. throttleFirst keeps the first tap and drops taps
     * within the next 500 ms, so taps at 0, 200 and 600 ms let the first and third through.
     */
    private void bindListeners() {
        RxView.clicks(binding.backButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(event -> {
                    if (actionListener != null) {
                        actionListener.onCommentClick();
                    }
                });
        // The play icon restarts the post's own video, so videoPlaying is cleared and the
        // completion cover is enabled again.
        RxView.clicks(binding.playIcon)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(event -> {
                    videoPlaying = false;
                    PlayerManager.getInstance().getCover().setCompleteEnabled(true);
                    DataSource source = new DataSource(videoUrl);
                    PlayerManager.getInstance().attachContainer(binding.videoContainer, source);
                });
        // Two-step phone binding: onCodeEntered validates the number and requests a code, and
        // onConfirmed checks the typed code before logging in with it.
        VerifyCodeDialog.VerifyCodeListener phoneListener = new VerifyCodeDialog.VerifyCodeListener() {
            @Override
            public void onCodeEntered(String number) {
                if (codeCountingDown) {
                    return;
                }
                // PhoneNumberUtils.isGlobalPhoneNumber only checks the characters and form of the
                // number, not whether it exists.
                if (!PhoneNumberUtils.isGlobalPhoneNumber(number)) {
                    Toast.makeText(context, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                phoneNumber = number;
                presenter.sendSmsCode(phoneNumber);
            }

            @Override
            public void onConfirmed(String code) {
                if (!TextUtils.isEmpty(code)) {
                    // If no code reply has arrived yet, smsCode is null, equalsIgnoreCase returns
                    // false, and the user sees the wrong-code toast.
                    if (!code.equalsIgnoreCase(smsCode)) {
                        Toast.makeText(context, "验证码错误", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    presenter.login(phoneNumber, code);
                } else {
                    Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                }
            }
        };
        commentDialog.setListener(new PublishPopupDialog.PublishPopupListener() {
            @Override
            public void onVideoClicked(View anchor) {
                SelectVideoActivity.startFromFragment(VideoCommentFragment.this, true);
            }

            @Override
            public void onImageClicked(View anchor) {
                // Passes the current media count to the picture picker along with the fragment.
                SelectPicActivity.startFromFragment(VideoCommentFragment.this, true, commentDialog.getMediaCount());
            }

            // Publishing requires a bound phone or a third-party platform on the stored user; any
            // exception while reading the user lands in the catch, which prompts for login.
            @Override
            public void onSendClicked(String title) {
                try {
                    UserBean userInfo = AppConfiguration.getInstance().getUserBean();
                    if (!TextUtils.isEmpty(userInfo.getUserPhone()) || !TextUtils.isEmpty(userInfo.getThirdPlatform())) {
                        // While the dialog is still processing selected media, the request is
                        // deferred: a loading state is shown, and notify-when-ready makes the
                        // dialog call onReadyToSend later.
                        if (commentDialog.isProcessing()) {
                            showLoading();
                            commentDialog.setNotifyWhenReady(true);
                        } else {
                            // A post with no media is sent as type "text"; otherwise the dialog's
                            // media type is used.
                            presenter.publishNews(
                                    commentDialog.getMediaCount() == 0 ? "text" : commentDialog.getMediaType(),
                                    title, commentDialog.getSelectedPaths(),
                                    isReplyToComment ? commentNewsId : newsId,
                                    isReplyToComment ? commentReplyType : newsReplyType
                            );
                        }
                    } else {
                        // no bound phone number: ask for one with an SMS code first
                        phoneDialog = new VerifyCodeDialog(context);
                        phoneDialog.setListener(phoneListener);
                        phoneDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "请登录", Toast.LENGTH_SHORT).show();
                    LoginActivity.startForResult(VideoCommentFragment.this);
                }
            }

            // The deferred publish reads isReplyToComment when it fires, so the target is whatever
            // was last chosen before the media finished processing.
            @Override
            public void onReadyToSend(String title) {
                presenter.publishNews(
                        commentDialog.getMediaCount() == 0 ? "text" : commentDialog.getMediaType(),
                        title, commentDialog.getSelectedPaths(),
                        isReplyToComment ? commentNewsId : newsId,
                        isReplyToComment ? commentReplyType : newsReplyType
                );
            }
        });
        commentDialog.setOnShowListener(dialog -> {
            showKeyboard();
        });
        // Dismissing clears the reply hint and any pending notify-when-ready, so a dialog closed
        // mid-processing does not publish on its own later.
        commentDialog.setOnDismissListener(dialog -> {
            commentDialog.setCommentHint(null);
            commentDialog.setNotifyWhenReady(false);
            hideKeyboard();
        });
        // Records which comment is being answered, then shows the dialog and sets the hint from
        // that comment.
        commentAdapter.setReplyListener(position -> {
            CommentItemBean bean = commentAdapter.getItems().get(position);
            commentReplyType = bean.getNewsReplyType();
            commentNewsId = bean.getNewsId();
            isReplyToComment = true;
            this.replyPosition = position;
            commentDialog.show();
            commentDialog.setCommentHint(bean);
        });
        // Sends "0" to undo a like already given and "1" to like; unlike the header button, no
        // local count is changed here.
        commentAdapter.setLikeListener(position -> {
            CommentItemBean bean = commentAdapter.getItems().get(position);
            presenter.clickGood(bean.getNewsId(), bean.getNewsReplyType(), bean.isClickGood() ? "0" : "1");
        });
        // Plays the tapped comment's own video inside the clicked row; the row view must be a
        // ViewGroup for the cast. Completion is turned off for these videos.
        commentAdapter.setItemClickListener((view, position) -> {
            videoPlaying = true;
            CommentItemBean bean = commentAdapter.getItems().get(position);
            DataSource source = new DataSource(bean.getVideoUrl());
            PlayerManager.getInstance().attachContainer((ViewGroup) view, source);
            PlayerManager.getInstance().getCover().setCompleteEnabled(false);
        });
        // Header buttons go through onClick, which checks login first.
        binding.goodText.setOnClickListener(this);
        binding.commentCountText.setOnClickListener(this);
        binding.shareText.setOnClickListener(this);
        binding.followText.setOnClickListener(this);
        binding.favoriteIcon.setOnClickListener(this);
        binding.commentText.setOnClickListener(this);
    }

    /**
     * ArgbEvaluator blends each colour channel separately over 550 ms, rather than interpolating
     * the packed integer.
     */
    private void playBackgroundAnimation() {
        ObjectAnimator animator = ObjectAnimator.ofInt(binding.fragmentRoot, "backgroundColor", 0x00000000, 0x00FFFFFF);
        animator.setEvaluator(new ArgbEvaluator());
        animator.setDuration(550);
        animator.start();
    }

    /**
     * Uses SHOW_IMPLICIT, so the keyboard is requested for the dialog's input view rather than
     * forced.
     */
    public void showKeyboard() {
        InputMethodManager methodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (methodManager != null) {
            methodManager.showSoftInput(commentDialog.getInputView(), InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void hideKeyboard() {
        InputMethodManager methodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (methodManager != null) {
            methodManager.hideSoftInputFromWindow(binding.commentContainer.getWindowToken(), 0);
        }
    }

    /**
     * Fades the list out over 550 ms; the shared player is destroyed only when a comment video was
     * the one playing.
     */
    public void fadeOutAndPause() {
        binding.commentRecycler.animate().alpha(0).setDuration(550);
        if (videoPlaying) {
            PlayerManager.getInstance().destroy();
        }
    }

    public void setActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        binding.refreshLayout.h();
        binding.refreshLayout.g();
    }

    /**
     * A null reply changes nothing. In normalState the page replaces the list; in errorState it is
     * appended. The flag passed to the refresh layout is pageIndex < totalPages - 1, so with 3
     * pages it is true at index 1 and false at index 2. The empty view shows only when the adapter
     * has no items.
     */
    @Override
    public void onCommentsLoaded(RetrofitResult<List<CommentItemBean>> bean) {
        if (bean != null) {
            if (currentState == normalState) {
                commentAdapter.setItems(bean.getData());
            } else if (currentState == errorState) {
                int oldSize = commentAdapter.getItems().size();
                commentAdapter.getItems().addAll(bean.getData());
                int newSize = commentAdapter.getItems().size();
                commentAdapter.notifyDataSetChanged();
            }
            binding.refreshLayout.b(pageIndex < bean.getTotalPages() - 1);
            binding.emptyView.setVisibility(commentAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Resets the dialog, including the pending notify, before showing a non-cancelable
     * confirmation.
     */
    @Override
    public void onCommentResult(CommentItemBean bean) {
        commentDialog.dismiss();
        commentDialog.clearInput();
        commentDialog.setNotifyWhenReady(false);
        new AlertDialog.Builder(context)
                .setTitle("回复成功")
                .setCancelable(false)
                .setMessage(R.string.publish_success_tips)
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                }).show();
    }

    @Override
    public void onFinish2() {
        Toast.makeText(context, "发布失败，请重试!", Toast.LENGTH_SHORT).show();
    }

    /**
     * When called with true, flips the favorite icon's selected state; onClick reads that state to
     * choose "0" or "1" for setFavorite.
     */
    @Override
    public void setLoading(boolean pullToRefresh) {
        if (pullToRefresh) {
            binding.favoriteIcon.setSelected(!binding.favoriteIcon.isSelected());
        }
    }


    /**
     * Keeps the returned followId for the next follow call and swaps the label; onClick reads the
     * label text to choose "1" or "0", so the label is the follow state.
     */
    @Override
    public void onFollowResult(FollowBean bean) {
        followId = bean.getFollowId();
        binding.followText.setText("关注".equals(binding.followText.getText().toString()) ? "已关注" : "关注");
        EventBus.getDefault().post(new UpdateUserInfoEvent());
    }

    /**
     * Stores the follow and favorite ids and states, then writes the server copy of the post into
     * the current item and redraws the header with refreshNewsInfoWithIcon. The item is chosen by
     * testing isCollectMode first, then isCommentMode, otherwise the news item.
     */
    @Override
    public void onFavoriteOrFollowResult(FavoriteOrFollowBean bean) {
        if (bean != null) {
            followId = bean.getFollowId();
            favoriteId = bean.getFavoriteId();
            binding.followText.setText(bean.isFollow() ? "已关注" : "关注");
            binding.favoriteIcon.setSelected(bean.isFavorite());
            if (isCollectMode) {
                collectItem.setNewsId(bean.getNewsId());
                collectItem.setNewsType(bean.getNewsType());
                collectItem.setNewsReplyType(bean.getNewsReplyType());
                collectItem.setUserId(bean.getUserId());
                collectItem.setUserName(bean.getUserName());
                collectItem.setUserIcon(bean.getUserIcon());
                collectItem.setCreateTime(bean.getCreateTime());
                collectItem.setClickGood(bean.isClickGood());
                collectItem.setGoodCount(bean.getGoodCount());
                collectItem.setVideoUrl(bean.getVideoUrl());
                collectItem.setPicUrls(bean.getPicUrls());
                collectItem.setReplyCount(bean.getReplyCount());
                collectItem.setContents(bean.getContents());
                collectItem.setSharedCount(bean.getSharedCount());
            } else if (isCommentMode) {
                commentItem.setNewsId(bean.getNewsId());
                commentItem.setNewsType(bean.getNewsType());
                commentItem.setNewsReplyType(bean.getNewsReplyType());
                commentItem.setUserId(bean.getUserId());
                commentItem.setUserName(bean.getUserName());
                commentItem.setUserIcon(bean.getUserIcon());
                commentItem.setCreateTime(bean.getCreateTime());
                commentItem.setClickGood(bean.isClickGood());
                commentItem.setGoodCount(bean.getGoodCount());
                commentItem.setReplyCount(bean.getReplyCount());
                commentItem.setVideoUrl(bean.getVideoUrl());
                commentItem.setPicUrls(bean.getPicUrls());
                commentItem.setContents(bean.getContents());
                commentItem.setSharedCount(bean.getSharedCount());
            } else {
                newsItem.setNewsId(bean.getNewsId());
                newsItem.setNewsType(bean.getNewsType());
                newsItem.setNewsReplyType(bean.getNewsReplyType());
                newsItem.setUserId(bean.getUserId());
                newsItem.setUserName(bean.getUserName());
                newsItem.setContents(bean.getContents());
                newsItem.setVideoUrl(bean.getVideoUrl());
                newsItem.setPicUrls(bean.getPicUrls());
                newsItem.setUserIcon(bean.getUserIcon());
                newsItem.setCreateTime(bean.getCreateTime());
                newsItem.setClickGood(bean.isClickGood());
                newsItem.setGoodCount(bean.getGoodCount());
                newsItem.setReplyCount(bean.getReplyCount());
                newsItem.setSharedCount(bean.getSharedCount());
            }
            refreshNewsInfoWithIcon();
        }
    }

    @Override
    public void setEmpty(boolean empty) {

    }

    /**
     * A null reply keeps any earlier smsCode, but the resend countdown still starts.
     */
    @Override
    public void onVerifyCodeResult(VerifyCodeBean bean) {
        if (bean != null) {
            smsCode = bean.getSmscode();
        }
        codeCountingDown = true;
        smsCountDownTimer.start();
    }

    /**
     * The dialog is closed whether or not a user came back; a non-null user is stored on a new
     * thread, away from the calling thread.
     */
    @Override
    public void onUserResult(UserBean bean) {
        if (phoneDialog != null) {
            phoneDialog.dismiss();
        }
        if (bean != null) {
            new Thread(() -> AppConfiguration.getInstance().setUserBean(bean).save()).start();
        }
    }

    /**
     * Every button first requires a readable stored user; an exception sends the user to
     * LoginActivity and stops the click.
     */
    @Override
    public void onClick(View v) {
        try {
            AppConfiguration.getInstance().getUserBean();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "请登录", Toast.LENGTH_SHORT).show();
            LoginActivity.startForResult(this);
            return;
        }
        switch (v.getId()) {
            case R.id.tvGood:
                try {
                    UserBean userInfo = AppConfiguration.getInstance().getUserBean();
                    // Liking one's own post is refused. A user whose id is null throws here and is
                    // treated like a missing login.
                    if (userInfo != null && userInfo.getUserId().equals(userId)) {
                        Toast.makeText(context, R.string.CANNOT_GOOD_ME, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "请登录", Toast.LENGTH_SHORT).show();
                    LoginActivity.startForResult(this);
                    return;
                }
                // Optimistic toggle: the request is sent, then the icon, colour and count change
                // at once. goodCount 1 while liked becomes 0 and shows the label text.
                presenter.clickGood(newsId, newsReplyType, isClickGood ? "0" : "1");
                if (isClickGood) {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_cell_comment_like);
                    binding.goodText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    binding.goodText.setTextColor(context.getResources().getColor(R.color.colorBlack));
                    --goodCount;
                } else {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_cell_comment_already_like);
                    binding.goodText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    binding.goodText.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    ++goodCount;
                }
                isClickGood = !isClickGood;
                binding.goodText.setText(goodCount <= 0 ? "点赞" : String.valueOf(goodCount));
                break;
            case R.id.tvGuanzhu:
                // Sends "1" when the label shows the not-following text and "0" otherwise,
                // together with the last known followId.
                presenter.follow(userId, "user",
                        "关注".equals(binding.followText.getText().toString()) ? "1" : "0",
                        followId);
                break;
            case R.id.tvCommentCount:
                // Scrolls the list to adapter position 1.
                binding.commentRecycler.scrollToPosition(1);
                break;
            case R.id.tvShare:
                // The item to share is chosen with comment mode tested first, then collect or
                // original, otherwise the news item.
                if (isCommentMode) {
                    shareHelper.showShare(commentItem, contentView.getRootView());
                } else if (isCollectMode || isOriginal) {
                    shareHelper.showShare(collectItem, contentView.getRootView());
                } else {
                    shareHelper.showShare(newsItem, contentView.getRootView());
                }
                break;
            case R.id.iv_favorite:
                // A selected icon sends "0" and an unselected one sends "1", together with the
                // stored favoriteId.
                presenter.setFavorite(newsId, newsReplyType, binding.favoriteIcon.isSelected() ? "0" : "1", favoriteId);
                break;
            case R.id.tvComment:
                if (needReview) {
                    Toast.makeText(context, "帖子正在审核中...请刷新重试！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A fresh comment targets the post itself, so a reply target left over from an
                // earlier reply is dropped.
                isReplyToComment = false;
                commentDialog.show();
                break;
        }
    }

    /**
     * Load-more handler: errorState tells onCommentsLoaded to append, and pageIndex moves to the
     * next page before the request.
     */
    @Override
    public void a(@NonNull j refreshLayout) {
        currentState = errorState;
        pageIndex += 1;
        loadComments();
    }

    /**
     * Refresh handler: normalState makes the result replace the list, starting again from page 0.
     */
    @Override
    public void b(@NonNull j refreshLayout) {
        currentState = normalState;
        pageIndex = 0;
        loadComments();
    }

    /**
     * Player event -104 opens VideoFullActivity with this fragment as the caller. Event -66003
     * reattaches the container without a new source while playing, and otherwise goes through
     * toggleVideoPlayback.
     */
    @Override
    public void a(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -104:
                VideoFullActivity.start(VideoCommentFragment.this);
                break;
            case -66003:
                if (PlayerManager.getInstance().isPlaying()) {
                    PlayerManager.getInstance().attachContainer(binding.videoContainer, null);
                } else {
                    toggleVideoPlayback();
                }
                break;
        }
    }

    public void notifyAdapterChanged() {
        commentAdapter.closeImageWatcher();
    }

    /**
     * Codes -99016 and -99005 show the play icon, and codes -99010 and -99004 hide it; other codes
     * are ignored.
     */
    @Override
    public void b(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -99016:
            case -99005:
                binding.playIcon.setVisibility(View.VISIBLE);
                break;
            case -99010:
            case -99004:
                binding.playIcon.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Acts only when the post's own video is the active one: it leaves full screen, reattaches the
     * container with a null source, then resumes if the player reports playing and pauses
     * otherwise.
     */
    public void resumePlayback() {
        if (!videoPlaying) {
            PlayerManager.getInstance().getCover().setCompleteEnabled(true);
            PlayerManager.getInstance().getConfig().setFullScreen(false);
            PlayerManager.getInstance().attachContainer(binding.videoContainer, null);
            if (PlayerManager.getInstance().isPlaying()) {
                PlayerManager.getInstance().resume();
            } else {
                PlayerManager.getInstance().pause();
            }
        }
    }

    /**
     * Request 1011 returns one video path with its thumbnail and request 501 returns a picture
     * list, both shown in the comment dialog; the dialog check covers results that arrive after
     * onDestroy has cleared it. Request 132 restores playback in this fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1011 && data != null && commentDialog != null) {
            String path = data.getStringExtra("videoPath");
            String thumbnailPath = data.getStringExtra("videoThumbnailPath");
            commentDialog.showSingleMedia(path, thumbnailPath);
        }
        if (requestCode == 501 && data != null && commentDialog != null) {
            ArrayList<String> pictures = data.getStringArrayListExtra("picList");
            commentDialog.showMediaList(pictures);
        }

        if (requestCode == 132) {
            resumePlayback();
        }
    }

    /**
     * Returns the adapter's isWatching state.
     */
    public boolean isAdapterEmpty() {
        return commentAdapter.isWatching();
    }

    /**
     * Clears dialog listeners so they can no longer call into this fragment, and cancels the timer
     * so no tick writes to a released dialog. The player is destroyed only in original mode.
     * presenter is null afterwards, so a presenter call made after this would throw.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (commentDialog != null) {
            commentDialog.setListener(null);
        }
        if (phoneDialog != null) {
            phoneDialog.setListener(null);
        }
        commentDialog = null;
        phoneDialog = null;
        smsCountDownTimer.cancel();
        if (isOriginal) {
            PlayerManager.getInstance().destroy();
        }
        presenter.destroy();
        presenter = null;
    }

    /**
     * Removes the player listeners together with the view they update.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PlayerManager.getInstance().removeListener((k) this);
        PlayerManager.getInstance().removeListener((e) this);
    }

    /**
     * Callback for the back button, throttled through bindListeners.
     */
    public interface ActionListener {
        void onCommentClick();
    }
}
