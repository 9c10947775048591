/*
 * Binds a list of collected posts into RecyclerView rows, and each row can show text, a video
 * cover, a picture grid and an optional reposted original. bindItem fills a reused holder from one
 * CollectBean. It resets the visibility and heights the previous row left behind, then branches on
 * the original's type and on the post's own type. Clicks on a row go to an optional
 * CollectItemListener with the holder's layout position. The like button updates the bean and the
 * row in place, and the video cover starts playback through the shared PlayerManager.
 * selectedPosition records the row last played, opened or commented on, and stays -1 when none is
 * set.
 */
package com.zalmelio.connotations.android.mine.collect;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.main.bean.ViewAttr;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.util.GlideImageLoader;
import com.zalmelio.connotations.util.RxView;
import com.zalmelio.connotations.common.ScreenUtil;
import com.zalmelio.connotations.media.player.PlayerManager;
import com.zalmelio.connotations.wiget.imagewatch.MessagePicturesLayout;
import com.kk.taurus.playerbase.entity.DataSource;
import jp.wasabeef.recyclerview.animators.holder.AnimateViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.CollectViewHolder> {

    /**
     * Backing list, used as given and not copied; may be null, which getItemCount treats as empty.
     */
    private List<CollectBean> collects;
    private Context context;
    private CollectItemListener itemListener;
    /**
     * When true, bindItem shows the delete icon on each row it binds.
     */
    private boolean deleteMode;
    /**
     * When true, taps on the content text are not forwarded to the row's click handling.
     */
    private boolean contentClickDisabled;

    /**
     * When true, binding position 0 schedules the enterListener callback once that row is first
     * drawn.
     */
    private boolean animateEnter;
    private EnterAnimationListener enterListener;
    private VideoPlayListener videoListener;
    private MessagePicturesLayout.OnPictureClickListener pictureListener;

    /**
     * Layout position of the last row that started a video, opened its reference or opened
     * comments; -1 means none.
     */
    private int selectedPosition = -1;

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setCollects(List<CollectBean> collects) {
        this.collects = collects;
        notifyDataSetChanged();
    }

    /**
     * Changes only the flag; rows already on screen keep their icon state until they are bound
     * again.
     */
    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
    }

    public List<CollectBean> getCollects() {
        return collects;
    }

    public CollectAdapter(List<CollectBean> collects, Context context) {
        this.collects = collects;
        this.context = context;
        this.selectedPosition = -1;
    }

    public void setContentClickDisabled(boolean contentClickDisabled) {
        this.contentClickDisabled = contentClickDisabled;
    }

    public void setItemListener(CollectItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onBindViewHolder(@NonNull CollectViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @NonNull
    @Override
    public CollectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CollectViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_collect, parent, false));
    }


    /**
     * Fills one row. Every visibility and height that some branch changes is first set to a
     * default, because the holder may still carry state from the row it showed before. Click
     * subscriptions capture this bind's bean and holder.
     */
    public void bindItem(@NonNull CollectViewHolder holder, int position) {
        final CollectBean bean = collects.get(position);
        // The three counters show their fixed label text instead of a number when the count is 0
        // or negative.
        holder.commentCount.setText(bean.getReplyCount() <= 0 ? "评论" : String.valueOf(bean.getReplyCount()));
        holder.shareCount.setText(bean.getSharedCount() <= 0 ? "分享" : String.valueOf(bean.getSharedCount()));
        holder.likeCount.setText(bean.getGoodCount() <= 0 ? "点赞" : String.valueOf(bean.getGoodCount()));
        holder.titleText.setText(bean.getUserName());
        holder.contentText.setText(bean.getContents());
        holder.topicText.setText(bean.getTopic());
        holder.topicText.setVisibility(TextUtils.isEmpty(bean.getTopic()) ? View.GONE : View.VISIBLE);
        // The review label is visible for status 2 or 0. Status 2 selects the failure text and
        // status 0 the in-progress text. Any other status leaves it invisible while it still takes
        // up space.
        holder.reviewLabel.setVisibility(2 == bean.getNewsReview() || bean.getNewsReview() == 0 ? View.VISIBLE : View.INVISIBLE);
        holder.reviewLabel.setText(2 == bean.getNewsReview() ? "(审核失败!)" : "(正在审核中...)");

        //是不是已经点过赞了
        if (bean.isClickGood()) {
            Drawable pic = context.getResources().getDrawable(R.mipmap.ic_cell_comment_already_like);
            holder.likeCount.setCompoundDrawablesWithIntrinsicBounds(pic, null, null, null);
            holder.likeCount.setTextColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            Drawable pic = context.getResources().getDrawable(R.mipmap.ic_cell_comment_like);
            holder.likeCount.setCompoundDrawablesWithIntrinsicBounds(pic, null, null, null);
            holder.likeCount.setTextColor(context.getResources().getColor(R.color.colorBlack));
        }

        holder.deleteIcon.setVisibility(deleteMode ? View.VISIBLE : View.INVISIBLE);
        holder.contentText.setVisibility(
                TextUtils.isEmpty(bean.getContents()) ? View.GONE : View.VISIBLE);

        // Defaults for a reused holder: the media area, play icon, cover and picture grid start
        // visible, and the reference thumbnail and its play icon start hidden. The type switches
        // below hide what does not apply.
        holder.videoContainerLayout.setVisibility(View.VISIBLE);
        holder.playIcon.setVisibility(View.VISIBLE);
        holder.videoImage.setVisibility(View.VISIBLE);
        holder.picturesLayout.setVisibility(View.VISIBLE);
        holder.referenceImageContainer.setVisibility(View.GONE);
        holder.referencePlayIcon.setVisibility(View.GONE);
        holder.originText.setText(bean.getOriginalContent());
        // An empty original type means the post is not a repost, so the whole reference block is
        // hidden.
        holder.referenceContainer.setVisibility(TextUtils.isEmpty(bean.getOriginalNewsType()) ? View.GONE : View.VISIBLE);

        // params is shared with the pre-draw listeners below, which later overwrite this 300dp
        // default with a measured height.
        final ViewGroup.LayoutParams params = holder.videoContainer.getLayoutParams();
        params.height = (int) context.getResources().getDimension(R.dimen.dp300);
        holder.videoImage.getLayoutParams().height = (int) context.getResources().getDimension(R.dimen.dp300);

        //转发的处理
        switch (TextUtils.isEmpty(bean.getOriginalNewsType()) ? "" : bean.getOriginalNewsType()) {
            case "video":
                holder.referencePlayIcon.setVisibility(View.VISIBLE);
                holder.referenceImageContainer.setVisibility(View.VISIBLE);
                // A video reference uses the first picture URL as its cover and falls back to the
                // original URL when there is none. For example, with no picUrls the original URL
                // is loaded into the reference image.
                String imagePath = "";
                if (bean.getPicUrls() != null && !bean.getPicUrls().isEmpty()) {
                    imagePath = bean.getPicUrls().get(0);
                }
                GlideImageLoader.loadImageWithPlaceholder(context, TextUtils.isEmpty(imagePath) ? bean.getOriginalUrl() : imagePath, holder.referenceImage);
                break;
            case "image":
                GlideImageLoader.loadImageWithPlaceholder(context, bean.getOriginalUrl(), holder.referenceImage);
                holder.referenceImageContainer.setVisibility(View.VISIBLE);
                break;
            case "text":
                break;
        }

        //内容的显示控制
        switch (TextUtils.isEmpty(bean.getNewsType()) ? "" : bean.getNewsType()) {
            case "video":
                // Cover image: the first picture URL if present, otherwise the video URL itself is
                // handed to the image loader.
                String imagePath = "";
                if (bean.getPicUrls() != null && !bean.getPicUrls().isEmpty()) {
                    imagePath = bean.getPicUrls().get(0);
                }
                GlideImageLoader.loadImageWithPlaceholder(context, TextUtils.isEmpty(imagePath) ? bean.getVideoUrl() : imagePath, holder.videoImage);

                // After layout, the container's stored height is set to the cover's measured
                // height. The listener removes itself so it runs only once per bind.
                holder.videoImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        holder.videoImage.getViewTreeObserver().removeOnPreDrawListener(this);
                        params.height = holder.videoImage.getMeasuredHeight();
                        return true;
                    }
                });
                // Clears any player view left in this reused container before showing the cover
                // again.
                holder.videoContainer.removeAllViews();
                holder.videoContainer.setVisibility(View.VISIBLE);
                holder.videoImage.setVisibility(View.VISIBLE);
                holder.picturesLayout.setVisibility(View.GONE);
                break;
            case "image":
                if (bean.getPicUrls() != null && bean.getPicUrls().size() > 0) {
                    // Each original picture URL is parsed into a Uri. These originals are always
                    // passed as the full-size set.
                    List<Uri> originImageUris = new ArrayList<>();
                    for (String url : bean.getPicUrls()) {
                        originImageUris.add(Uri.parse(url));
                    }
                    // Non-empty thumbnail URLs are used only when their count matches the
                    // originals. For example, with 3 originals and 2 usable thumbnails, the
                    // originals are shown as thumbnails too.
                    if (bean.getThumbnailPicUrls() != null) {
                        List<Uri> thumbImageUris = new ArrayList<>();
                        for (String url : bean.getThumbnailPicUrls()) {
                            if (!TextUtils.isEmpty(url)) {
                                thumbImageUris.add(Uri.parse(url));
                            }
                        }
                        holder.picturesLayout.setPictures(originImageUris.size() == thumbImageUris.size() ? thumbImageUris : originImageUris, originImageUris);
                    } else {
                        holder.picturesLayout.setPictures(originImageUris, originImageUris);
                    }
                    holder.picturesLayout.setVisibility(View.VISIBLE);
                    holder.videoContainerLayout.setVisibility(View.VISIBLE);
                    // Once the grid is measured, its height is copied into the container's params
                    // and a new layout is requested, so the container fits the grid instead of the
                    // 300dp default.
                    holder.picturesLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            holder.picturesLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                            params.height = holder.picturesLayout.getMeasuredHeight();
                            holder.videoContainer.requestLayout();
                            return true;
                        }
                    });
                } else {
                    // An image post without pictures hides the whole media area.
                    holder.videoContainerLayout.setVisibility(View.GONE);
                }
                holder.playIcon.setVisibility(View.GONE);
                holder.videoImage.setVisibility(View.GONE);
                break;
            case "text":
                holder.videoContainerLayout.setVisibility(View.GONE);
                holder.playIcon.setVisibility(View.GONE);
                break;
        }

        GlideImageLoader.loadImage(context, bean.getUserIcon(), holder.headIcon);

        // Only position 0 reports the enter animation. 550 ms after its first pre-draw, matching
        // the fade-in duration in animateAddImpl, the current enterListener is notified if one is
        // set.
        if (animateEnter && position == 0) {
            holder.itemView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
                    int[] location = new int[2];
                    holder.itemView.getLocationOnScreen(location);
                    holder.videoImage.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (enterListener != null) {
                                enterListener.onEnterAnimationEnd();
                            }
                        }
                    }, 550);
                    return true;
                }
            });
        }

        // The lambda captures the bind-time bean. The throttle keeps only the first
        // tap in any 500 ms window.
        RxView.clicks(holder.likeCount)
                .throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> {
            // The poster's id is compared with the signed-in user. A post by the user shows a
            // toast and the like is not applied.
            try {
                UserBean userBean = AppConfiguration.getInstance().getUserBean();
                if (userBean != null && userBean.getUserId().equals(bean.getUserId())) {
                    Toast.makeText(context, R.string.CANNOT_GOOD_ME, Toast.LENGTH_SHORT).show();
                    return;
                }
            }catch (Exception e){
                e.printStackTrace();
                Toast.makeText(context,"请登录",Toast.LENGTH_SHORT).show();
                LoginActivity.start(context);
                return;
            }

            // The listener is told first, then the local state flips. The bean is changed in
            // place, so a later rebind shows the new count and icon.
            if (itemListener != null) {
                itemListener.onLikeClick(holder.getLayoutPosition());
            }
            // Unliking decrements and liking increments. For example, a count of 1 that is unliked
            // becomes 0, and the label then falls back to its text.
            if (bean.isClickGood()) {
                bean.setGoodCount(bean.getGoodCount() - 1);
                bean.setClickGood(false);
                Drawable pic = context.getResources().getDrawable(R.mipmap.ic_cell_comment_like);
                holder.likeCount.setCompoundDrawablesWithIntrinsicBounds(pic, null, null, null);
                holder.likeCount.setTextColor(context.getResources().getColor(R.color.colorBlack));
            } else {
                Drawable pic = context.getResources().getDrawable(R.mipmap.ic_cell_comment_already_like);
                holder.likeCount.setCompoundDrawablesWithIntrinsicBounds(pic, null, null, null);
                holder.likeCount.setTextColor(context.getResources().getColor(R.color.colorAccent));
                bean.setGoodCount(bean.getGoodCount() + 1);
                bean.setClickGood(true);
            }
            holder.likeCount.setText(bean.getGoodCount() <= 0 ? "点赞" : String.valueOf(bean.getGoodCount()));
        });

        RxView.clicks(holder.videoImage)
                .throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> {
            // Only video posts react to a cover tap. Playback is attached to this row's container,
            // and the row becomes selectedPosition before the listener hears of it.
            switch (TextUtils.isEmpty(bean.getNewsType()) ? "" : bean.getNewsType()) {
                case "video":
                    DataSource source = new DataSource(bean.getVideoUrl());
                    PlayerManager.getInstance().play(holder.videoContainer, source);

                    selectedPosition = holder.getLayoutPosition();
                    if (videoListener != null) {
                        videoListener.onVideoPlay(selectedPosition);
                    }
                    holder.playIcon.setVisibility(View.GONE);

                    break;
                case "image":

                    break;
            }

        });

        // The content tap is routed through itemView.performClick, which reaches the holder's
        // onClick default branch and opens comments. When content clicks are disabled, no
        // subscription is made in this bind.
        if (!contentClickDisabled) {
            RxView.clicks(holder.contentText)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> {
                holder.itemView.performClick();
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return collects == null ? 0 : collects.size();
    }

    public void setAnimateEnter(boolean animateEnter) {
        this.animateEnter = animateEnter;
    }

    public boolean isAnimateEnter() {
        return animateEnter;
    }

    public void setEnterListener(EnterAnimationListener enterListener) {
        this.enterListener = enterListener;
    }

    public void setVideoListener(VideoPlayListener videoListener) {
        this.videoListener = videoListener;
    }

    /**
     * Returns the adapter so the call can be chained. The holder reads this field at click time,
     * so it can be set after rows exist.
     */
    public CollectAdapter setPictureListener(MessagePicturesLayout.OnPictureClickListener pictureListener) {
        this.pictureListener = pictureListener;
        return this;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Looks up all row views once and routes clicks. The row, the reference block, the delete
     * icon, the title and the avatar share onClick. The share count has its own throttled handler.
     * Picture taps are forwarded to the adapter's pictureListener.
     */
    public class CollectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, AnimateViewHolder {
        public FrameLayout videoContainer;
        public ImageView videoImage;
        FrameLayout videoContainerLayout;
        ImageView headIcon;
        ImageView playIcon;
        TextView titleText;
        TextView contentText;
        ImageView deleteIcon;
        TextView commentCount;
        TextView shareCount;
        TextView likeCount;
        TextView reviewLabel;
        TextView topicText;
        MessagePicturesLayout picturesLayout;
        ConstraintLayout referenceContainer;
        ConstraintLayout referenceImageContainer;
        TextView originText;
        ImageView referenceImage;
        ImageView referencePlayIcon;

        public CollectViewHolder(View view) {
            super(view);
            reviewLabel = view.findViewById(R.id.tvReview);
            topicText = view.findViewById(R.id.tvTopic);
            deleteIcon = view.findViewById(R.id.ivDelete);

            referenceContainer = view.findViewById(R.id.referenceContainer);
            originText = view.findViewById(R.id.tvOrigin);

            referenceImageContainer = view.findViewById(R.id.referenceContainerImage);
            referencePlayIcon = view.findViewById(R.id.referencePlayIcon);
            referenceImage = view.findViewById(R.id.referenceImage);
            
            videoContainer = view.findViewById(R.id.adapter_video_list_container);
            titleText = view.findViewById(R.id.tvTitle);
            headIcon = view.findViewById(R.id.ivHead);
            commentCount = view.findViewById(R.id.tvPinglun);
            likeCount = view.findViewById(R.id.tvDianzan);
            playIcon = view.findViewById(R.id.ivPlay);
            contentText = view.findViewById(R.id.tvContent);
            shareCount = view.findViewById(R.id.tvFenxiang);
            videoImage = view.findViewById(R.id.adapterVideoListImage);
            picturesLayout = view.findViewById(R.id.l_pictures);
            videoContainerLayout = view.findViewById(R.id.adapter_video_list_container_layout);
            view.setOnClickListener(this);
            referenceContainer.setOnClickListener(this);
            deleteIcon.setOnClickListener(this);
            titleText.setOnClickListener(this);
            headIcon.setOnClickListener(this);
            // Share taps are throttled to the first in any 500 ms window and report the position
            // when the tap arrives.
            RxView.clicks(shareCount)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> {
                if (itemListener != null) {
                    itemListener.onShareClick(getLayoutPosition());
                }
            });
            // The callback reads pictureListener on each tap, so a listener set later still
            // receives clicks.
            picturesLayout.setCallback((clickedView, imageViews, imageUris) -> {
                if (pictureListener != null) {
                    pictureListener.onPictureClick(clickedView, imageViews, imageUris);
                }
            });
        }

        @Override
        public void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
            // Added rows start fully transparent so that animateAddImpl can fade them in.
            itemView.setAlpha(0.0f);
        }

        @Override
        public void preAnimateRemoveImpl(RecyclerView.ViewHolder holder) {
        }

        @Override
        public void animateAddImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener) {
            // Fades an added row in over 550 ms; the listener passed in is notified so the item
            // animator can finish its bookkeeping.
            ViewCompat.animate(itemView).alpha(1.0f).setDuration(550).setListener(listener).start();
        }

        @Override
        public void animateRemoveImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener) {
            // Removal mirrors the add: a 550 ms fade to transparent.
            ViewCompat.animate(itemView).alpha(0.0f).setDuration(550).setListener(listener).start();
        }

        @Override
        public void onClick(View v) {
            // Dispatches on the id of the clicked view. Any id not listed, including the row
            // itself, falls to the default branch and is treated as a comment tap.
            switch (v.getId()) {
                case R.id.ivDelete:
                    if (itemListener != null) {
                        itemListener.onDeleteClick(getLayoutPosition());
                    }
                    break;
                case R.id.referenceContainer:
                    if (itemListener != null) {
                        // Passes the media container's screen bounds to the listener. Y is shifted
                        // up by the status bar height plus 48. For example, a container at screen
                        // y 500 with a 72 px status bar gives y 380.
                        ViewAttr attr = new ViewAttr();
                        int[] viewLocations = new int[2];
                        videoContainer.getLocationOnScreen(viewLocations);
                        attr.setX(viewLocations[0]);
                        attr.setY(viewLocations[1] - ScreenUtil.getStatusBarHeight(context) - 48);
                        attr.setWidth(videoContainer.getWidth());
                        attr.setHeight(videoContainer.getHeight());
                        if (itemListener != null) {
                            // The bean is read from the current list at the holder's present
                            // position, not the one captured at bind time.
                            itemListener.onReferenceClick(collects.get(getLayoutPosition()),
                                    attr, getLayoutPosition());
                            selectedPosition = getLayoutPosition();
                        }
                    }
                    break;
                case R.id.ivHead:
                case R.id.tvTitle:
                    if (itemListener != null) {
                        itemListener.onTitleClick(getLayoutPosition());
                    }
                    break;
                default:
                    // A comment tap marks this row as selectedPosition before notifying the
                    // listener.
                    if (itemListener != null) {
                        selectedPosition = getLayoutPosition();
                        itemListener.onCommentClick(getLayoutPosition());
                    }
                    break;
            }
        }
    }

    /**
     * Row actions reported by the adapter; each position passed is the holder's layout position at
     * the time of the click.
     */
    public interface CollectItemListener {
        void onLikeClick(int position);

        void onReferenceClick(CollectBean collectBean, ViewAttr viewAttr, int position);

        void onShareClick(int layoutPosition);

        void onCommentClick(int position);

        void onDeleteClick(int position);

        void onTitleClick(int position);
    }

    /**
     * Called once, 550 ms after the first row is first drawn, when entry animation is on.
     */
    public interface EnterAnimationListener {
        void onEnterAnimationEnd();
    }

    /**
     * Called when a row starts video playback, with that row's position.
     */
    public interface VideoPlayListener {
        void onVideoPlay(int position);
    }

}
