/*
 * Shows one post with its comment list in a pull-to-refresh list, plus a bottom bar for liking,
 * commenting, sharing, favoriting and following. The post comes from one of three beans: a news
 * item, a comment item or a collect item, chosen by the fromFavorite, fromOriginal and fromComment
 * flags. onCreateView builds the views and runs bindHeader for the first header values. The
 * presenter then answers through the CommentView callbacks: onCommentsLoaded fills the adapter
 * with the post as row 0, and onFavoriteOrFollowResult refreshes the source bean and runs
 * bindDetail. Publishing a comment needs a logged-in user with a phone number or third-party
 * platform; otherwise an SMS verify-code dialog with a 60-second countdown comes first.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.launch.activity.SharePopup;
import com.zalmelio.connotations.android.main.adapter.CommentAdapter;
import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.main.bean.FavoriteOrFollowBean;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.NewsItemEvent;
import com.zalmelio.connotations.android.main.bean.UpdateUserInfoEvent;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.main.bean.VerifyCodeBean;
import com.zalmelio.connotations.android.main.bean.ViewAttr;
import com.zalmelio.connotations.android.main.contract.CommentView;
import com.zalmelio.connotations.android.main.presenter.NewsPresenter;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.mine.activity.MineDetailActivity;
import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.android.publish.activity.SelectPicActivity;
import com.zalmelio.connotations.android.publish.activity.SelectVideoActivity;
import com.zalmelio.connotations.binding.VideoCommentBinding;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.dialog.PublishPopupDialog;
import com.zalmelio.connotations.dialog.VerifyCodeDialog;
import com.zalmelio.connotations.util.GlideImageLoader;
import com.zalmelio.connotations.util.RxView;
import com.zalmelio.connotations.util.TimeUtils;
import com.zalmelio.connotations.media.player.PlayerManager;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kk.taurus.playerbase.entity.DataSource;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.b_2;
import com.scwang.smartrefresh.layout.b.d;

import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.recyclerview.animators.a_2;
import org.greenrobot.eventbus.EventBus;

public class ImageCommentFragment extends BaseFragment implements View.OnClickListener
        , CommentView, b_2, d {
    /**
     * Used for resources, toasts, dialogs and system services throughout, so every binding and
     * listener path depends on it being set.
     */
    Context context;
    NewsPresenter presenter;
    CommentAdapter adapter;
    ViewAttr viewAttr;
    int[] cachedSizes;
    NewsItemBean newsItem;
    CommentItemBean commentItem;
    CollectBean collectItem;
    /**
     * fromComment, fromFavorite and fromOriginal decide which bean feeds the header: bindHeader
     * and bindDetail test fromFavorite or fromOriginal first, then fromComment, and otherwise fall
     * back to newsItem.
     */
    boolean fromComment;
    boolean needLoad;
    boolean fromFavorite;
    boolean fromOriginal;
    PublishPopupDialog inputView;
    /**
     * When true, publishNews targets replyNewsId and replyType from a tapped comment instead of
     * the post's newsId and newsReplyType; tvComment resets it to false.
     */
    boolean replyingComment;
    String replyType;
    String replyNewsId;
    UserBean currentUser;
    /**
     * clickedGood and the three counters are copied from the source bean in bindHeader and
     * bindDetail, then edited locally by the tvGood handler without waiting for the server.
     */
    boolean clickedGood = false;
    int goodCount = 0;
    int sharedCount = 0;
    int replyCount = 0;
    /**
     * Holds -1 until the reply listener records the adapter position of the comment being
     * answered.
     */
    int replyPosition = -1;
    private OnCommentListener commentListener;
    /**
     * Zero-based page number sent to the presenter; b resets it to 0 and a adds one before each
     * load.
     */
    private int pageIndex;
    private String newsType;
    private String userId;
    private String newsId;
    private String newsReplyType;
    private String followId;
    private String favoriteId;
    /**
     * Only set from newsItem in bindHeader; while true, tapping the comment box shows a toast
     * instead of opening the input dialog.
     */
    private boolean needReview;
    /**
     * Set once a non-null comment result arrives, so setUserVisibleHint does not load again on
     * later visibility changes.
     */
    private boolean dataLoaded;
    private SharePopup shareHelper;
    /**
     * Marks that onCreateView has finished, so setUserVisibleHint does not load before the bound
     * views exist.
     */
    private boolean viewCreated2;
    private VerifyCodeDialog phoneDialog;
    /**
     * Runs for 60 s and ticks every 1 s, writing the remaining whole seconds into the phone
     * dialog's message area; for example, 42300 ms left shows "42".
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Set on every tick so onCodeEntered ignores requests for a new code until onFinish
            // clears it.
            countingDown = true;
            if (phoneDialog != null) {
                phoneDialog.setErrorMessage(millisUntilFinished / 1000 + "");
            }
        }

        @Override
        public void onFinish() {
            countingDown = false;
            phoneDialog.setErrorMessage("0");
        }
    };
    private boolean countingDown;
    /**
     * Code returned by the server after sendSmsCode; onConfirmed compares the typed code with it,
     * ignoring case, before calling login.
     */
    private String verifyCode;
    private String phoneNumber;
    /**
     * Kept in a field so onDestroyView can remove the pending delayed post.
     */
    private Runnable scrollTask;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Returns the same presenter field that getPresenter exposes.
        return getPresenter();
    }

    /**
     * Packs the view attributes, news item, load flag and list position into the fragment
     * arguments under fixed string keys.
     */
    public static ImageCommentFragment newInstanceFromNews(ViewAttr attr, NewsItemBean item, boolean needLoad, int position) {
        ImageCommentFragment fragment = new ImageCommentFragment();
        Bundle argument = new Bundle();
        argument.putParcelable("argument_view_attr", attr);
        argument.putSerializable("argument_videoListItem", item);
        argument.putBoolean("argument_is_need_load", needLoad);
        argument.putInt("position", position);
        fragment.setArguments(argument);
        return fragment;
    }

    /**
     * Same pattern for a collect item, adding whether it was opened from favorites and whether the
     * original post should be shown.
     */
    public static ImageCommentFragment newInstanceFromCollect(ViewAttr attr, CollectBean item, boolean fromFavorite, boolean isOriginal, int position) {
        ImageCommentFragment fragment = new ImageCommentFragment();
        Bundle argument = new Bundle();
        argument.putParcelable("argument_view_attr", attr);
        argument.putSerializable("argument_collectListItem", item);
        argument.putBoolean("argument_is_favorite", fromFavorite);
        argument.putBoolean("argument_is_original", isOriginal);
        argument.putInt("position", position);
        fragment.setArguments(argument);
        return fragment;
    }

    /**
     * Builds a fragment for a comment item; no position is stored in this case.
     */
    public static ImageCommentFragment newInstanceFromComment(ViewAttr attr, CommentItemBean item, boolean fromComment) {
        ImageCommentFragment fragment = new ImageCommentFragment();
        Bundle argument = new Bundle();
        argument.putParcelable("argument_view_attr", attr);
        argument.putSerializable("argument_commentListItem", item);
        argument.putBoolean("argument_is_comment", fromComment);
        fragment.setArguments(argument);
        return fragment;
    }

    @NonNull
    public NewsPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initContentView(int layoutId) {
        // Ignores layoutId and simply starts a comment load for the current page.
        loadComments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The binding must exist before the following setup calls, since each of them reads views
        // through it.
        View view = inflateView(R.layout.fragment_comment, container, context);
        initAvatar();
        setupRecyclerView();
        initListeners();
        bindHeader();
        shareHelper = new SharePopup(getActivity());
        // Set last, so a visibility change that arrives during setup cannot trigger a load against
        // half-initialised views.
        viewCreated2 = true;
        return view;
    }

    private void setupRecyclerView() {
        // register both refresh-layout listeners, start with refresh and load-more turned off
        ((VideoCommentBinding) binding).swipeToLoadLayout.a((b_2) this);
        ((VideoCommentBinding) binding).swipeToLoadLayout.a((d) this);
        ((VideoCommentBinding) binding).swipeToLoadLayout.c(false);
        ((VideoCommentBinding) binding).swipeToLoadLayout.b(false);
        // A post opened from a comment disables reply buttons on its rows.
        adapter.setReplyDisabled(fromComment);
        ((VideoCommentBinding) binding).commentRecycler.setLayoutManager(new LinearLayoutManager(context));
        ((VideoCommentBinding) binding).commentRecycler.setItemAnimator(new a_2());
        ((VideoCommentBinding) binding).commentRecycler.setAdapter(adapter);
    }

    /**
     * First pass over the source bean at view creation: it fills ids, user id, name and like
     * state, but not the date or the counter labels; bindDetail completes those later.
     */
    private void bindHeader() {

        if (fromFavorite || fromOriginal) {

            if (fromOriginal) {
                newsId = collectItem.getNewsOriginalId();
                newsType = collectItem.getOriginalNewsType();
                newsReplyType = "news";
            } else {
                newsId = collectItem.getNewsId();
                newsType = collectItem.getNewsType();
                newsReplyType = collectItem.getNewsReplyType();
            }

            userId = collectItem.getUserId();
            ((VideoCommentBinding) binding).userNameText.setText(collectItem.getUserName());
            clickedGood = collectItem.isClickGood();
            goodCount = collectItem.getGoodCount();
            replyCount = collectItem.getReplyCount();
            sharedCount = collectItem.getSharedCount();

        } else if (fromComment) {
            newsId = commentItem.getNewsId();
            newsType = commentItem.getNewsType();
            newsReplyType = commentItem.getNewsReplyType();
            userId = commentItem.getUserId();
            ((VideoCommentBinding) binding).userNameText.setText(commentItem.getUserName());
            clickedGood = commentItem.isClickGood();
            goodCount = commentItem.getGoodCount();
            replyCount = commentItem.getReplyCount();
            sharedCount = commentItem.getSharedCount();

        } else {

            newsId = newsItem.getNewsId();
            newsType = newsItem.getNewsType();
            newsReplyType = newsItem.getNewsReplyType();
            userId = newsItem.getUserId();
            ((VideoCommentBinding) binding).userNameText.setText(newsItem.getUserName());
            clickedGood = newsItem.isClickGood();
            goodCount = newsItem.getGoodCount();
            replyCount = newsItem.getReplyCount();
            sharedCount = newsItem.getSharedCount();
            needReview = newsItem.isNeedReview();
        }

        // An unliked post shows the outline icon in black, and a liked one shows the filled icon
        // in the accent colour.
        if (!clickedGood) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_cell_comment_like);
            ((VideoCommentBinding) binding).goodText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

            ((VideoCommentBinding) binding).goodText.setTextColor(context.getResources().getColor(R.color.colorBlack));

        } else {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_cell_comment_already_like);
            ((VideoCommentBinding) binding).goodText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            ((VideoCommentBinding) binding).goodText.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }

        // Loads a fixed resource URI into userIcon, replacing the avatar initAvatar loaded;
        // bindDetail later overwrites it with the poster's icon.
        GlideImageLoader.loadImage(context, "res:///2131558511", ((VideoCommentBinding) binding).userIcon);
    }

    /**
     * Second, fuller pass used after onFavoriteOrFollowResult has updated the source bean; unlike
     * bindHeader it also loads the poster's icon and relative post date and sets the counter
     * labels.
     */
    private void bindDetail() {

        if (fromFavorite || fromOriginal) {

            if (fromOriginal) {
                newsId = collectItem.getNewsOriginalId();
                newsType = collectItem.getOriginalNewsType();
                newsReplyType = "news";
            } else {
                newsId = collectItem.getNewsId();
                newsType = collectItem.getNewsType();
                newsReplyType = collectItem.getNewsReplyType();
            }

            GlideImageLoader.loadImage(context, collectItem.getUserIcon(), ((VideoCommentBinding) binding).userIcon);
            ((VideoCommentBinding) binding).postDateText.setText(TimeUtils.formatRelative(collectItem.getCreateTime()));
            userId = collectItem.getUserId();
            ((VideoCommentBinding) binding).userNameText.setText(collectItem.getUserName());
            clickedGood = collectItem.isClickGood();
            goodCount = collectItem.getGoodCount();
            replyCount = collectItem.getReplyCount();
            sharedCount = collectItem.getSharedCount();

        } else if (fromComment) {
            newsId = commentItem.getNewsId();
            newsType = commentItem.getNewsType();
            newsReplyType = commentItem.getNewsReplyType();
            userId = commentItem.getUserId();
            ((VideoCommentBinding) binding).userNameText.setText(commentItem.getUserName());
            GlideImageLoader.loadImage(context, commentItem.getUserIcon(), ((VideoCommentBinding) binding).userIcon);
            ((VideoCommentBinding) binding).postDateText.setText(TimeUtils.formatRelative(commentItem.getCreateTime()));
            clickedGood = commentItem.isClickGood();
            goodCount = commentItem.getGoodCount();
            replyCount = commentItem.getReplyCount();
            sharedCount = commentItem.getSharedCount();

        } else {

            newsId = newsItem.getNewsId();
            newsType = newsItem.getNewsType();
            newsReplyType = newsItem.getNewsReplyType();
            userId = newsItem.getUserId();
            ((VideoCommentBinding) binding).userNameText.setText(newsItem.getUserName());
            GlideImageLoader.loadImage(context, newsItem.getUserIcon(), ((VideoCommentBinding) binding).userIcon);
            ((VideoCommentBinding) binding).postDateText.setText(TimeUtils.formatRelative(newsItem.getCreateTime()));
            clickedGood = newsItem.isClickGood();
            goodCount = newsItem.getGoodCount();
            replyCount = newsItem.getReplyCount();
            sharedCount = newsItem.getSharedCount();
        }

        // After the icon is set, each counter shows its text label instead of a number when the
        // count is zero or below; for example, goodCount 0 shows "点赞" and 12 shows "12".
        if (!clickedGood) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_cell_comment_like);
            ((VideoCommentBinding) binding).goodText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            ((VideoCommentBinding) binding).goodText.setTextColor(context.getResources().getColor(R.color.colorBlack));
        } else {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_cell_comment_already_like);
            ((VideoCommentBinding) binding).goodText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            ((VideoCommentBinding) binding).goodText.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }

        ((VideoCommentBinding) binding).goodText.setText(goodCount <= 0 ? "点赞" : String.valueOf(goodCount));
        ((VideoCommentBinding) binding).commentCountText.setText(replyCount <= 0 ? "评论" : String.valueOf(replyCount));
        ((VideoCommentBinding) binding).shareText.setText(sharedCount <= 0 ? "分享" : String.valueOf(sharedCount));
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Favorite, comment and original sources load at once; a plain news item loads here only
        // when needLoad is set, otherwise it waits for setUserVisibleHint.
        if (fromFavorite || fromComment || fromOriginal || needLoad) {
            loadComments();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Visibility hints can arrive before onCreateView, when nothing is bound yet.
        if (!viewCreated2) {
            return;
        }

        // Loads lazily the first time the page becomes visible without data.
        if (getUserVisibleHint() && !this.dataLoaded) {
            loadComments();
        }
    }

    public void loadComments() {
        // The result returns asynchronously through onCommentsLoaded, which uses currentState to
        // decide whether to replace or append.
        presenter.loadComments(newsId, newsReplyType, pageIndex);
    }

    private void initListeners() {
        // throttleFirst drops further back taps within 500 ms, so the listener fires once per
        // burst.
        RxView.clicks(((VideoCommentBinding) binding).backImage)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (commentListener != null) {
                        commentListener.onCommentClick();
                    }
                });
        VerifyCodeDialog.VerifyCodeListener verifyCodeListener = new VerifyCodeDialog.VerifyCodeListener() {
            @Override
            public void onCodeEntered(String phone) {
                // While the 60-second countdown runs, a new code request is silently ignored.
                if (countingDown) {
                    return;
                }
                // isGlobalPhoneNumber checks only the character format of the number, not whether
                // it is a mobile number.
                boolean isMobile = PhoneNumberUtils.isGlobalPhoneNumber(phone);
                if (!isMobile) {
                    Toast.makeText(context, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Stored so onConfirmed can send the same number together with the code to login.
                phoneNumber = phone;
                presenter.sendSmsCode(phone);
            }

            @Override
            public void onConfirmed(String code) {
                // The code is checked locally against verifyCode before any login request; empty
                // input and mismatches only show a toast.
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!code.equalsIgnoreCase(verifyCode)) {
                    Toast.makeText(context, "验证码错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                presenter.login(phoneNumber, code);
            }
        };
        inputView.setListener(new PublishPopupDialog.PublishPopupListener() {
            @Override
            public void onVideoClicked(View view) {
                SelectVideoActivity.startFromFragment(ImageCommentFragment.this, true);
            }

            @Override
            public void onImageClicked(View view) {
                SelectPicActivity.startFromFragment(ImageCommentFragment.this, true, inputView.getMediaCount());
            }

            @Override
            public void onSendClicked(String content) {
                try {
                    UserBean userBean = AppConfiguration.getInstance().getUserBean();
                    // A user with neither a phone number nor a third-party platform must verify a
                    // phone first; if getUserBean throws, the catch below treats it as not logged
                    // in and opens the login screen.
                    if (TextUtils.isEmpty(userBean.getUserPhone()) && TextUtils.isEmpty(userBean.getThirdPlatform())) {
                        phoneDialog = new VerifyCodeDialog(context);
                        phoneDialog.setListener(verifyCodeListener);
                        phoneDialog.show();
                        return;
                    }

                    // If the selected media is still being processed, this shows a loading state
                    // and asks the dialog to call onReadyToSend later instead of publishing now.
                    if (inputView.isProcessing()) {
                        showLoading();
                        inputView.setNotifyWhenReady(true);

                    } else {
                        // The type is "text" when no media is attached; otherwise the dialog's
                        // media type is used, and the target depends on whether a comment is being
                        // answered.
                        presenter.publishNews(inputView.getMediaCount() == 0 ? "text" : inputView.getMediaType(), content
                                , inputView.getSelectedPaths(), replyingComment ? replyNewsId : newsId
                                , replyingComment ? replyType : newsReplyType);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "请登录", Toast.LENGTH_SHORT).show();
                    LoginActivity.startForResult(ImageCommentFragment.this);
                }
            }

            @Override
            public void onReadyToSend(String content) {
                // Repeats the publish call from onSendClicked once processing has finished, using
                // the same target rules.
                presenter.publishNews(inputView.getMediaCount() == 0 ? "text" : inputView.getMediaType(), content
                        , inputView.getSelectedPaths(), replyingComment ? replyNewsId : newsId
                        , replyingComment ? replyType : newsReplyType);
            }
        });
        inputView.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Raises the keyboard each time the input dialog appears.
                showInputMethod();
            }
        });
        inputView.setOnDismissListener(dialog -> {
            // Clears the reply hint and the pending notify flag so the next opening starts as a
            // plain, non-waiting input.
            inputView.setCommentHint(null);
            inputView.setNotifyWhenReady(false);
            hideInputMethod();
        });
        adapter.setReplyListener(position -> {

            // Records the tapped comment as the reply target before showing the dialog, so a later
            // send goes to that comment's id and reply type.
            CommentItemBean comment = adapter.getItems().get(position);
            this.replyType = comment.getNewsReplyType();
            this.replyNewsId = comment.getNewsId();
            this.replyPosition = position;
            this.replyingComment = true;

            inputView.show();
            inputView.setCommentHint(comment);
        });

        adapter.setItemClickListener((view, position) -> {
            CommentItemBean comment = adapter.getItems().get(position);
            // Plays the row's video inside the tapped view through the shared player, with sound
            // on.
            DataSource source = new DataSource(comment.getVideoUrl());
            PlayerManager.getInstance().play((ViewGroup) view, source);
            PlayerManager.getInstance().getPlayer().setMuted(false);
        });
        adapter.setLikeListener(position -> {
            CommentItemBean comment = adapter.getItems().get(position);
            // Sends "0" when the comment is already liked and "1" otherwise; the row is not
            // changed here.
            presenter.clickGood(comment.getNewsId(), comment.getNewsReplyType(), comment.isClickGood() ? "0" : "1");
        });

        ((VideoCommentBinding) binding).goodText.setOnClickListener(this);
        ((VideoCommentBinding) binding).commentCountText.setOnClickListener(this);
        ((VideoCommentBinding) binding).shareText.setOnClickListener(this);
        ((VideoCommentBinding) binding).favoriteImage.setOnClickListener(this);
        ((VideoCommentBinding) binding).followText.setOnClickListener(this);
        ((VideoCommentBinding) binding).moreImage.setOnClickListener(this);
        ((VideoCommentBinding) binding).commentText.setOnClickListener(this);
        ((VideoCommentBinding) binding).userIcon.setOnClickListener(this);
        ((VideoCommentBinding) binding).userNameText.setOnClickListener(this);
    }

    public void showInputMethod() {
        // toggleSoftInput flips the keyboard state, so it opens the keyboard only when it is
        // currently hidden.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);// 显示或者隐藏键盘
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS); // 显示键盘
        }
    }

    private void hideInputMethod() {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);// 显示或者隐藏键盘
        if (inputMethodManager != null) {
            // Uses the comment container's window token to close the keyboard opened for the
            // dialog.
            inputMethodManager.hideSoftInputFromWindow(((VideoCommentBinding) binding).commentContainer.getWindowToken(), 0);
        }
    }

    private void initAvatar() {
        try {
            // Shows the logged-in user's icon; if getUserBean throws, the default avatar is used
            // instead.
            GlideImageLoader.loadImage(context, AppConfiguration.getInstance().getUserBean().getUserIcon(), ((VideoCommentBinding) binding).userIcon);
        } catch (Exception e) {
            GlideImageLoader.loadImageResource(context, R.mipmap.ic_default_avatar, ((VideoCommentBinding) binding).userIcon);
        }

        // Fades the list background from fully transparent to opaque white over 550 ms;
        // ArgbEvaluator makes the tween blend each colour channel instead of the raw int.
        ObjectAnimator animator = ObjectAnimator.ofInt(((VideoCommentBinding) binding).commentRecycler, "backgroundColor", 0x00000000, 0xffffffff);
        animator.setEvaluator(new ArgbEvaluator());
        animator.setDuration(550);
        animator.start();
    }

    public void fadeOutAndStopVideo() {
        ((VideoCommentBinding) binding).commentRecycler.animate().alpha(0).setDuration(550);
        PlayerManager.getInstance().stop();
    }

    public void setOnCommentListener(OnCommentListener onCommentListener) {
        this.commentListener = onCommentListener;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        ((VideoCommentBinding) binding).swipeToLoadLayout.h();
        ((VideoCommentBinding) binding).swipeToLoadLayout.g();
    }

    @Override
    public void onCommentsLoaded(RetrofitResult<List<CommentItemBean>> result) {
        // A null result is ignored and leaves dataLoaded false, so the next visibility change
        // tries again.
        if (result == null) {
            return;
        }
        dataLoaded = true;

        // The post heads the first page only.
        if (result.getData() != null && currentState == normalState) {
            // The original post gets its own header bean built from the collect item, using the
            // original news type and including thumbnails.
            if (fromOriginal) {
                CommentItemBean originalBean = new CommentItemBean();
                originalBean.setContents(collectItem.getContents());
                originalBean.setNewsType(collectItem.getOriginalNewsType());
                originalBean.setPicUrls(collectItem.getPicUrls());
                originalBean.setVideoUrl(collectItem.getVideoUrl());
                originalBean.setThumbnailPicUrls(collectItem.getThumbnailPicUrls());

                result.getData().add(0, originalBean);

            } else if (fromComment) {
                // The comment itself becomes the header row, so the list starts with the comment
                // that was opened.
                result.getData().add(0, commentItem);

            } else if (fromFavorite) {
                // The favorited post's header copies content, pictures, type and video, but no
                // thumbnails.
                CommentItemBean headerItem = new CommentItemBean();
                headerItem.setContents(collectItem.getContents());
                headerItem.setPicUrls(collectItem.getPicUrls());
                headerItem.setNewsType(collectItem.getNewsType());
                headerItem.setVideoUrl(collectItem.getVideoUrl());

                result.getData().add(0, headerItem);
            } else {

                // A plain news header carries thumbnails but no video URL.
                CommentItemBean headerItem = new CommentItemBean();
                headerItem.setContents(newsItem.getContents());
                headerItem.setPicUrls(newsItem.getPicUrls());
                headerItem.setNewsType(newsItem.getNewsType());
                headerItem.setThumbnailPicUrls(newsItem.getThumbnailPicUrls());

                result.getData().add(0, headerItem);
            }
        }

        // normalState (set by b) replaces the list with the first page; errorState (set by a)
        // appends the next page. Load-more then stays on while pageIndex is below totalPages - 1;
        // for example, page 1 of 3 keeps it on and page 2 of 3 turns it off.
        if (currentState == normalState) {
            adapter.setItems(result.getData());
        } else if (currentState == errorState) {
            adapter.getItems().addAll(result.getData());
            adapter.notifyDataSetChanged();
        }

        // load-more stays enabled only while further pages exist
        ((VideoCommentBinding) binding).swipeToLoadLayout.b(pageIndex >= result.getTotalPages() - 1 ? false : true);

        // One item or fewer means only the header is present. After 800 ms the task measures row 0
        // and pushes emptyContainer below it by that height plus left_margin; if row 0 is not laid
        // out yet or measures 0, nothing changes.
        if (adapter.getItemCount() <= 1) {
            scrollTask = () -> {
                RecyclerView.LayoutManager layoutManager = ((VideoCommentBinding) binding).commentRecycler.getLayoutManager();
                if (layoutManager != null) {
                    View firstViewHolder = layoutManager.findViewByPosition(0);
                    if (firstViewHolder != null) {
                        int viewHolderHeight = firstViewHolder.getMeasuredHeight();
                        if (viewHolderHeight > 0) {
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((VideoCommentBinding) binding).emptyContainer.getLayoutParams();
                            layoutParams.setMargins(0, (int) (viewHolderHeight + getResources().getDimension(R.dimen.left_margin)), 0, 0);
                            ((VideoCommentBinding) binding).emptyContainer.setLayoutParams(layoutParams);

                            ((VideoCommentBinding) binding).emptyContainer.setVisibility(adapter.getItemCount() > 1 ? View.GONE : View.VISIBLE);
                        }
                    }
                }
            };
            ((VideoCommentBinding) binding).commentRecycler.postDelayed(scrollTask, 800);
        }
    }

    @Override
    public void onCommentResult(CommentItemBean data) {
        // A successful reply closes the dialog and clears its input before showing the
        // confirmation.
        inputView.dismiss();
        inputView.clearInput();

        new AlertDialog.Builder(context)
                .setTitle("回复成功")
                .setCancelable(false)
                .setMessage(R.string.publish_success_tips)
                .setPositiveButton("确定",
                        (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onFinish2() {
        // Failure only shows a toast; the dialog keeps its content so the user can retry.
        Toast.makeText(context, "发布失败，请重试!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Each loading start flips the favorite icon's selected state, giving immediate feedback
        // before the result arrives.
        if (isLoading) {
            ((VideoCommentBinding) binding).favoriteImage.setSelected(!((VideoCommentBinding) binding).favoriteImage.isSelected());
        }
    }

    @Override
    public void onFollowResult(FollowBean data) {
        if (data != null) {
            // The follow label is swapped between "关注" and "已关注" based on its current text, and
            // other screens are told through UpdateUserInfoEvent to refresh user info.
            this.followId = data.getFollowId();
            ((VideoCommentBinding) binding).followText.setText("关注".equals(((VideoCommentBinding) binding).followText.getText().toString()) ? "已关注" : "关注");
            EventBus.getDefault().post(new UpdateUserInfoEvent());
        }
    }

    @Override
    public void onFavoriteOrFollowResult(FavoriteOrFollowBean data) {

        if (data != null) {
            // Both ids are kept so later follow and favorite requests can send them back with the
            // presenter calls.
            this.followId = data.getFollowId();
            this.favoriteId = data.getFavoriteId();

            ((VideoCommentBinding) binding).followText.setText(data.isFollow() ? "已关注" : "关注");
            ((VideoCommentBinding) binding).favoriteImage.setSelected(data.isFavorite());

            // The server's copy of the post is written back into whichever bean supplied it, so
            // bindDetail below and later shares use the fresh values.
            if (fromFavorite) {

                collectItem.setNewsId(data.getNewsId());
                collectItem.setNewsType(data.getNewsType());
                collectItem.setNewsReplyType(data.getNewsReplyType());
                collectItem.setUserId(data.getUserId());
                collectItem.setUserName(data.getUserName());
                collectItem.setUserIcon(data.getUserIcon());
                collectItem.setCreateTime(data.getCreateTime());
                collectItem.setClickGood(data.isClickGood());
                collectItem.setGoodCount(data.getGoodCount());
                collectItem.setReplyCount(data.getReplyCount());
                collectItem.setSharedCount(data.getSharedCount());
                collectItem.setContents(data.getContents());
                collectItem.setVideoUrl(data.getVideoUrl());
                collectItem.setPicUrls(data.getPicUrls());
                collectItem.setThumbnailPicUrls(data.getThumbnailPicUrls());

            } else if (fromComment) {

                commentItem.setNewsId(data.getNewsId());
                commentItem.setNewsType(data.getNewsType());
                commentItem.setNewsReplyType(data.getNewsReplyType());
                commentItem.setUserId(data.getUserId());
                commentItem.setUserName(data.getUserName());
                commentItem.setUserIcon(data.getUserIcon());
                commentItem.setCreateTime(data.getCreateTime());
                commentItem.setClickGood(data.isClickGood());
                commentItem.setGoodCount(data.getGoodCount());
                commentItem.setReplyCount(data.getReplyCount());
                commentItem.setSharedCount(data.getSharedCount());
                commentItem.setContents(data.getContents());
                commentItem.setVideoUrl(data.getVideoUrl());
                commentItem.setPicUrls(data.getPicUrls());
                commentItem.setThumbnailPicUrls(data.getThumbnailPicUrls());

            } else {

                newsItem.setNewsId(data.getNewsId());
                newsItem.setNewsType(data.getNewsType());
                newsItem.setNewsReplyType(data.getNewsReplyType());
                newsItem.setUserId(data.getUserId());
                newsItem.setUserName(data.getUserName());
                newsItem.setUserIcon(data.getUserIcon());
                newsItem.setCreateTime(data.getCreateTime());
                newsItem.setClickGood(data.isClickGood());
                newsItem.setGoodCount(data.getGoodCount());
                newsItem.setReplyCount(data.getReplyCount());
                newsItem.setSharedCount(data.getSharedCount());
                newsItem.setContents(data.getContents());
                newsItem.setVideoUrl(data.getVideoUrl());
                newsItem.setPicUrls(data.getPicUrls());
                newsItem.setThumbnailPicUrls(data.getThumbnailPicUrls());
            }

            bindDetail();
        }
    }

    @Override
    public void setEmpty(boolean isEmpty) {
    }

    @Override
    public void onVerifyCodeResult(VerifyCodeBean data) {
        if (data != null) {
            // The countdown starts even when data is null, so the user still waits before asking
            // for another code.
            verifyCode = data.getSmscode();
        }

        countingDown = true;
        countDownTimer.start();
    }

    @Override
    public void onUserResult(UserBean data) {
        if (phoneDialog != null) {
            phoneDialog.dismiss();
        }

        if (data != null) {
            // Saving the user runs on a background thread, off the main thread.
            new Thread(() -> AppConfiguration.getInstance().setUserBean(data).save()).start();
        }
    }

    @Override
    public void onClick(View v) {
        // The poster's profile opens without any login check, unlike every action below it.
        if (v.getId() == R.id.ivUserIcon || v.getId() == R.id.tvUserName) {
            MineDetailActivity.startWithUserId(context, userId);
            return;
        }
        // getUserBean throwing is treated as not logged in: the action is dropped and the login
        // screen opens.
        try {
            currentUser = AppConfiguration.getInstance().getUserBean();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "请登录", Toast.LENGTH_SHORT).show();
            LoginActivity.startForResult(this);
            return;
        }
        switch (v.getId()) {
            case R.id.iv_favorite:
                // Sends "0" when the icon is already selected and "1" otherwise, along with any
                // favoriteId from an earlier result.
                presenter.setFavorite(newsId, newsReplyType, ((VideoCommentBinding) binding).favoriteImage.isSelected() ? "0" : "1", favoriteId);
                break;

            case R.id.tvComment:
                if (needReview) {
                    Toast.makeText(context, "帖子正在审核中...请刷新重试！", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Clearing replyingComment makes the next send target the post itself.
                replyingComment = false;
                inputView.show();
                break;

            case R.id.tvGood:
                // Users cannot like their own post.
                if (currentUser != null && currentUser.getUserId().equals(userId)) {
                    Toast.makeText(context, R.string.CANNOT_GOOD_ME, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The request goes out and the UI changes at once; for example, clickedGood false
                // with goodCount 4 sends "1" and shows 5 with the filled icon.
                presenter.clickGood(newsId, newsReplyType, clickedGood ? "0" : "1");

                if (clickedGood) {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_cell_comment_like);
                    ((VideoCommentBinding) binding).goodText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    ((VideoCommentBinding) binding).goodText.setTextColor(context.getResources().getColor(R.color.colorBlack));
                    goodCount--;
                } else {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_cell_comment_already_like);
                    ((VideoCommentBinding) binding).goodText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    ((VideoCommentBinding) binding).goodText.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    goodCount++;
                }
                clickedGood = !clickedGood;
                ((VideoCommentBinding) binding).goodText.setText(goodCount <= 0 ? "点赞" : String.valueOf(goodCount));

                // Other screens receive the new like state and counts through EventBus so their
                // copies of the post stay in step.
                NewsItemEvent event = new NewsItemEvent();
                event.setClickGood(clickedGood);
                event.setGoodCount(goodCount);
                event.setReplyCount(replyCount);
                event.setSharedCount(sharedCount);

                EventBus.getDefault().post(event);
                break;

            case R.id.tvShare:
                // Share uses the comment bean first, then the collect bean when fromFavorite is
                // set, otherwise newsItem.
                if (fromComment) {
                    shareHelper.showShare(commentItem, contentView.getRootView());
                } else if (fromFavorite) {
                    shareHelper.showShare(collectItem, contentView.getRootView());
                } else {
                    shareHelper.showShare(newsItem, contentView.getRootView());
                }
                break;

            case R.id.tvCommentCount:
                ((VideoCommentBinding) binding).commentRecycler.scrollToPosition(1);
                break;

            case R.id.tvGuanzhu:
                if (currentUser != null && currentUser.getUserId().equals(userId)) {
                    Toast.makeText(context, R.string.CANNOT_FOLLOW_ME, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Sends "1" while the label reads "关注" and "0" otherwise, so the request follows
                // what the user currently sees.
                presenter.follow(userId, "user", "关注".equals(((VideoCommentBinding) binding).followText.getText().toString()) ? "1" : "0", followId);
                break;
        }
    }

    // loads the next page of comments
    @Override
    public void a(@NonNull j refreshLayout) {
        // Marks the next result to be appended and moves to the following page.
        currentState = errorState;
        this.pageIndex++;
        loadComments();
    }

    // reloads comments from the first page
    @Override
    public void b(@NonNull j refreshLayout) {
        // Marks the next result to replace the list and restarts from page 0.
        currentState = normalState;
        this.pageIndex = 0;
        loadComments();
    }

    public void clearComments() {
        // Only closes the adapter's image viewer; the list contents stay as they are.
        adapter.closeImageWatcher();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1011 returns a video path and thumbnail path; request 501 returns a list of
        // picture paths; both are shown in the input dialog only if it still exists.
        if (requestCode == 1011 && data != null) {
            if (inputView != null) {
                inputView.showSingleMedia(data.getStringExtra("videoPath"), data.getStringExtra("videoThumbnailPath"));
            }
        }

        if (requestCode == 501 && data != null) {
            if (inputView != null) {
                inputView.showMediaList(data.getStringArrayListExtra("picList"));
            }
        }
    }

    public boolean isAdapterEmpty() {
        return adapter.isWatching();
    }

    /**
     * Removes the pending empty-placeholder task so it cannot read the list after its views are
     * destroyed.
     */
    @Override
    public void onDestroyView() {
        ((VideoCommentBinding) binding).commentRecycler.removeCallbacks(scrollTask);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches dialog listeners, cancels the countdown and releases the dialogs and presenter,
        // so no callback reaches this fragment after destruction.
        if (inputView != null) {
            inputView.setListener(null);
        }
        if (phoneDialog != null) {
            phoneDialog.setListener(null);
        }
        countDownTimer.cancel();
        countDownTimer = null;
        phoneDialog = null;
        inputView = null;
        presenter.destroy();
        presenter = null;
    }

    /**
     * Implemented by the host to react when the back image is tapped, with repeat taps throttled.
     */
    public interface OnCommentListener {
        void onCommentClick();
    }
}
