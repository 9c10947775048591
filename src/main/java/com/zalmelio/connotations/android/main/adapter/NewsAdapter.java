/*
 * Binds a feed of news posts into rows of three kinds, video, image and text, and sends the row's
 * clicks to listeners set by the caller. Each bind first resets the recycled row's views to
 * visible, then hides or sizes them by news type. It also subscribes throttled click handlers that
 * toggle likes locally, start video playback in the row's own container, or report the container's
 * screen rectangle for a comment view. Video and comment clicks save the post with DatabaseHelper
 * and record lastClickPosition. The holder supplies 550 ms fade animations for added and removed
 * rows, and the first row can fire a callback after that same delay.
 */
package com.zalmelio.connotations.android.main.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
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
import com.zalmelio.connotations.android.main.activity.CommentDetailActivity;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.main.bean.ViewAttr;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.data.DatabaseHelper;
import com.zalmelio.connotations.common.ScreenUtil;
import com.zalmelio.connotations.media.player.PlayerManager;
import com.zalmelio.connotations.util.GlideImageLoader;
import com.zalmelio.connotations.util.RxView;
import com.zalmelio.connotations.wiget.imagewatch.MessagePicturesLayout;
import com.kk.taurus.playerbase.entity.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NewsAdapter extends RecyclerView.Adapter {


    /**
     * The caller's list is kept by reference, not copied, and may be null; getItemCount then
     * reports 0.
     */
    private List<NewsItemBean> newsList;
    private Context context;

    /**
     * When true, binding position 0 makes animationListener run 550 ms after that row first draws.
     */
    private boolean animateFirstItem;

    /**
     * When true, tapping the cover opens the detail screen instead of playing the video.
     */
    private boolean detailOnClick;

    private AnimationListener animationListener;
    private CommentListener commentListener;
    private VideoListener videoListener;
    /**
     * Either this flag or editMode shows the delete icon. Neither setter refreshes rows, so a
     * change shows only on the next bind.
     */
    private boolean deleteMode;
    private boolean editMode;
    //点击点赞图标
    private NewsActionListener actionListener;
    //点击图片轮播式
    private MessagePicturesLayout.OnPictureClickListener pictureClickListener;

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
    }

    /**
     * Replaces the list reference and redraws all rows.
     */
    public void setNewsList(List<NewsItemBean> newsList) {
        this.newsList = newsList;
        notifyDataSetChanged();
    }

    public List<NewsItemBean> getNewsList() {
        return newsList;
    }

    public void setEditMode(boolean fromUs) {
        this.editMode = fromUs;
    }



    public interface NewsActionListener {
        void onLikeClick(int position);

        void onShareClick(int position);

        void onHeadClick(int position);

        void onDeleteClick(int position);
    }

    public void setActionListener(NewsActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewsViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_news, parent, false));
    }

    /**
     * Set to the layout position of the last video or comment click. setLastClickPosition can also
     * set it, and it starts as NO_POSITION.
     */
    private int lastClickPosition = RecyclerView.NO_POSITION;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NewsViewHolder h = (NewsViewHolder) holder;
        // The click lambdas below capture this position and bean. The like callback reports the
        // holder's adapter position at click time. The video and comment callbacks read the
        // holder's current layout position instead.
        NewsItemBean bean = newsList.get(position);

        // A count of zero or less shows a fixed word instead of the number. For example, 0 replies
        // shows the word, and 12 shows "12".
        h.replyText.setText(bean.getReplyCount() <= 0 ? "评论" : String.valueOf(bean.getReplyCount()));
        h.shareText.setText(bean.getSharedCount() <= 0 ? "分享" : String.valueOf(bean.getSharedCount()));
        h.likeText.setText(bean.getGoodCount() <= 0 ? "点赞" : String.valueOf(bean.getGoodCount()));
        h.titleText.setText(bean.getUserName());
        h.contentText.setText(bean.getContents());
        h.topicText.setText(bean.getTopic());
        h.playCountText.setText(bean.getPlayCount()+"万播放");
        h.topicText.setVisibility(TextUtils.isEmpty(bean.getTopic()) ? View.GONE : View.VISIBLE);
        // review state 0 = under review, 2 = rejected
        h.reviewText.setVisibility(0==bean.getNewsReview()||2 == bean.getNewsReview()?View.VISIBLE:View.INVISIBLE);
        // State 2 gets the failure text and any other state gets the in-review text. The view is
        // shown only for states 0 and 2, and INVISIBLE keeps its space for other states.
        h.reviewText.setText(2 == bean.getNewsReview()?"(审核失败!)":"(正在审核中...)");
        // The same drawable and color pairs are applied again by the like click handler when it
        // toggles.
        if (bean.isClickGood()) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_cell_comment_already_like);
            h.likeText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            h.likeText.setTextColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_cell_comment_like);
            h.likeText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            h.likeText.setTextColor(context.getResources().getColor(R.color.colorBlack));
        }
        h.deleteIcon.setVisibility(deleteMode||editMode ?View.VISIBLE:View.INVISIBLE);
        h.contentText.setVisibility(TextUtils.isEmpty(bean.getContents()) ? View.GONE : View.VISIBLE);
        // Recycled holders keep the visibility and placeholder of their last item, so every view
        // is reset here. The switch below then hides what each type doesn't use. A type other than
        // the three cases keeps all of these visible and leaves the container height as it was.
        h.containerLayout.setVisibility(View.VISIBLE);
        h.playIcon.setVisibility(View.VISIBLE);
        h.coverImage.setVisibility(View.VISIBLE);
        h.coverImage.setImageResource(R.mipmap.user_icon_error);
        h.picturesLayout.setVisibility(View.VISIBLE);

        // This is the same params object the video case reads again. The image and text cases
        // write its height directly.
        ViewGroup.LayoutParams videoCoverImageLayoutyParams = h.videoContainer.getLayoutParams();

        // A null or empty type becomes "", because a switch on a null String throws
        // NullPointerException.
        switch (TextUtils.isEmpty(bean.getNewsType())?"":bean.getNewsType()) {
            case "video":
                h.playCountText.setVisibility(bean.getPlayCount() > 0 ? View.VISIBLE : View.GONE);
                // Video rows get a fixed 300dp cover and container, whatever height a recycled
                // image or text row left behind.
                h.coverImage.getLayoutParams().height = (int) context.getResources().getDimension(R.dimen.dp300);
                h.videoContainer.getLayoutParams().height = (int) context.getResources().getDimension(R.dimen.dp300);
                String videoUrl = "";
                // The first picture URL is used as the cover when there is one; otherwise the
                // video URL is handed to the image loader.
                if (bean.getPicUrls()!= null && !bean.getPicUrls().isEmpty()) {
                    videoUrl = bean.getPicUrls().get(0);
                }

                GlideImageLoader.loadImageWithPlaceholder(context,TextUtils.isEmpty(videoUrl)?bean.getVideoUrl():videoUrl,h.coverImage);
                // Clears any child views left in this recycled container before the cover is shown
                // again.
                h.videoContainer.removeAllViews();
                h.videoContainer.setVisibility(View.VISIBLE);
                h.coverImage.setVisibility(View.VISIBLE);
                h.picturesLayout.setVisibility(View.GONE);
                break;
            case "image":
                videoCoverImageLayoutyParams.height = (int) context.getResources().getDimension(R.dimen.dp100);
                if (bean.getPicUrls() != null&&bean.getPicUrls().size() > 0) {
                    List<Uri> originUris = new ArrayList<>();
                    for (String path : bean.getPicUrls()) {
                        originUris.add(Uri.parse(path));
                    }
                    if(bean.getThumbnailPicUrls() != null) {
                        List<Uri> thumbnailUris = new ArrayList<>();
                        for (String path : bean.getThumbnailPicUrls()) {
                            if (!TextUtils.isEmpty(path))
                                thumbnailUris.add(Uri.parse(path));
                        }
                        // Thumbnails are used only when their count, after skipping empty paths,
                        // equals the originals. For example, 3 originals with thumbnails a, "" and
                        // c give 2 thumbnails, so the originals are shown.
                        h.picturesLayout.setPictures(thumbnailUris.size() == originUris.size() ? thumbnailUris : originUris, originUris);
                    }else{
                        h.picturesLayout.setPictures(originUris, originUris);
                    }
                    h.picturesLayout.setVisibility(View.VISIBLE);
                    h.containerLayout.setVisibility(View.VISIBLE);
                    // The pictures' height is known only after layout. This listener removes
                    // itself on its first call, copies the measured height into the container, and
                    // asks for a new layout. Until then the container keeps the 100dp set above.
                    h.picturesLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            h.picturesLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                            videoCoverImageLayoutyParams.height = h.picturesLayout.getMeasuredHeight();
                            h.videoContainer.requestLayout();
                            return true;
                        }
                    });
                } else {
                    // With no pictures the whole media container is hidden.
                    h.containerLayout.setVisibility(View.GONE);
                }
                h.playIcon.setVisibility(View.GONE);
                h.playCountText.setVisibility(View.GONE);
                h.coverImage.setVisibility(View.GONE);
                break;
            case "text":
                // Text rows let the container wrap its content, since they show no media.
                videoCoverImageLayoutyParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                h.containerLayout.setVisibility(View.GONE);
                h.playIcon.setVisibility(View.GONE);
                h.playCountText.setVisibility(View.GONE);
                break;
        }

        GlideImageLoader.loadImage(context,bean.getUserIcon(),h.headImage);
        //第一次播放动画;
        if (animateFirstItem && position == 0) {
            // Runs once, when the first row is about to draw. It posts the finish callback 550 ms
            // later, the same length as the fade in animateAddImpl.
            h.itemView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    h.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
                    final int[] screenPosition = new int[2];
                    h.itemView.getLocationOnScreen(screenPosition);
                    h.coverImage.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (animationListener != null)
                                animationListener.onAnimationFinished();
                        }
                    }, 550);
                    return true;
                }
            });
        }

        //点赞
        RxView.clicks(h.likeText).throttleFirst(500,TimeUnit.MILLISECONDS).subscribe(v->{
            // throttleFirst lets through only the first click in each 500 ms window. Users can't
            // like their own post. Any exception while reading the user is treated as not logged
            // in: it shows a toast, opens LoginActivity and changes nothing.
            try {
                UserBean userBean = AppConfiguration.getInstance().getUserBean();
                if (null != userBean && userBean.getUserId().equals(bean.getUserId())) {
                    Toast.makeText(context,R.string.CANNOT_GOOD_ME, Toast.LENGTH_SHORT).show();
                    return;
                }
            }catch (Exception e){
                e.printStackTrace();
                Toast.makeText(context,"请登录",Toast.LENGTH_SHORT).show();
                LoginActivity.start(context);
                return;
            }
            // The listener is told before the local toggle and receives the holder's adapter
            // position at click time.
            if (actionListener != null) {
                actionListener.onLikeClick(h.getAdapterPosition());
            }
            // The bean is changed in place, so later binds show the new state. For example, a
            // liked post with 5 likes becomes unliked with 4.
            if (bean.isClickGood()) {
                bean.setGoodCount(bean.getGoodCount() - 1);
                bean.setClickGood(false);
                Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_cell_comment_like);
                h.likeText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                h.likeText.setTextColor(context.getResources().getColor(R.color.colorBlack));
            } else {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_cell_comment_already_like);
                h.likeText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                h.likeText.setTextColor(context.getResources().getColor(R.color.colorAccent));
                bean.setGoodCount(bean.getGoodCount() + 1);
                bean.setClickGood(true);
            }
            h.likeText.setText(bean.getGoodCount() <= 0 ? "点赞" : String.valueOf(bean.getGoodCount()));
        });
        //播放视频
        RxView.clicks(h.coverImage).throttleFirst(500,TimeUnit.MILLISECONDS).subscribe(v ->{
        //详情播放
        if (detailOnClick) {
            // In detail mode the cover opens the detail screen with this bean, and no playback or
            // saving happens.
            CommentDetailActivity.startWithNewsItem(context, bean);
            return;
        }
        // Only video posts react to a cover click. Image, text and unknown types do nothing.
        switch (null == bean.getNewsType() ? "" : bean.getNewsType()) {
            case "video":
                // Plays the video inside this row's container and gives the player's cover the
                // bean. It then records and reports the row's layout position and saves the post.
                DataSource dataSource = new DataSource(bean.getVideoUrl());
                PlayerManager.getInstance().playInContainer(h.videoContainer, dataSource);
                PlayerManager.getInstance().getCover().setNewsItem(bean);
                lastClickPosition = h.getLayoutPosition();
                if(videoListener != null )
                    videoListener.onVideoClick(h.getLayoutPosition());
                DatabaseHelper.getInstance(context).saveNews(bean);
                break;
        }
        });
        //评论
        RxView.clicks(h.replyText).throttleFirst(500,TimeUnit.MILLISECONDS).subscribe(v ->{
            // Describes the video container's on-screen rectangle in pixels. Y is moved up by the
            // status bar height and 48 more; for example, y 600 with a 72 px status bar gives 480.
            ViewAttr videoInfo = new ViewAttr();
            int[] location = new int[2];
            h.videoContainer.getLocationOnScreen(location);
            videoInfo.setX(location[0]);
            videoInfo.setY(location[1] - ScreenUtil.getStatusBarHeight(context) - 48);
            videoInfo.setWidth(h.videoContainer.getWidth());
            videoInfo.setHeight(h.videoContainer.getHeight());
            if (commentListener != null) {
                commentListener.onCommentClick(bean, videoInfo,h.getLayoutPosition());
                // lastClickPosition is updated only when a comment listener is set.
                lastClickPosition  = h.getLayoutPosition();
            }
            h.playIcon.setVisibility(View.GONE);
            h.playCountText.setVisibility(View.GONE);
            DatabaseHelper.getInstance(context).saveNews(bean);
        });
        RxView.clicks(h.contentText).throttleFirst(500,TimeUnit.MILLISECONDS).subscribe(v->{
            // Tapping the text runs the comment handler above, so text and comment icon act the
            // same way.
            h.replyText.performClick();
        });
    }




    @Override
    public int getItemCount() {
        return newsList != null ? newsList.size() : 0;
    }

    public interface AnimationListener {
        void onAnimationFinished();
    }

    public void setAnimateFirstItem(boolean animateFirstItem) {
        this.animateFirstItem = animateFirstItem;
    }

    public boolean isAnimateFirstItem() {
        return animateFirstItem;
    }

    public void setAnimationListener(AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }


    public interface CommentListener {
        void onCommentClick(NewsItemBean bean, ViewAttr info, int feedPosition);
    }

    public interface VideoListener{
        void onVideoClick(int feedPosition);
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    /**
     * The list may be null; getItemCount treats that as empty.
     */
    public NewsAdapter(List<NewsItemBean> newsList, Context context) {
        this.newsList = newsList;
        this.context = context;
        lastClickPosition = RecyclerView.NO_POSITION;
    }


    /**
     * Being an inner class, its click handlers read the adapter's current listeners at click time.
     * They are wired once per holder and report getAdapterPosition, which is NO_POSITION while the
     * row is being removed.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder implements jp.wasabeef.recyclerview.animators.holder.AnimateViewHolder {
        public FrameLayout videoContainer;
        TextView titleText;
        ImageView headImage;
        TextView replyText;
        TextView likeText;
        public ImageView playIcon;
        public TextView contentText;
        TextView shareText;
        public ImageView coverImage;
        public TextView playCountText;
        TextView topicText;
        ImageView deleteIcon;
        TextView reviewText;
        MessagePicturesLayout picturesLayout;
        public FrameLayout containerLayout;

        public NewsViewHolder(View itemView) {
            super(itemView);
            topicText = (TextView) itemView.findViewById(R.id.tvTopic);
            reviewText = (TextView) itemView.findViewById(R.id.tvReview);
            playCountText = (TextView) itemView.findViewById(R.id.tvPlayCount);
            deleteIcon = (ImageView) itemView.findViewById(R.id.ivDelete);
            videoContainer = (FrameLayout) itemView.findViewById(R.id.adapter_video_list_container);
            titleText = (TextView) itemView.findViewById(R.id.tvTitle);
            headImage = (ImageView) itemView.findViewById(R.id.ivHead);
            replyText = (TextView) itemView.findViewById(R.id.tvPinglun);
            likeText = (TextView) itemView.findViewById(R.id.tvDianzan);
            playIcon = (ImageView) itemView.findViewById(R.id.ivPlay);
            contentText = (TextView) itemView.findViewById(R.id.tvContent);
            shareText = (TextView) itemView.findViewById(R.id.tvFenxiang);
            coverImage = (ImageView) itemView.findViewById(R.id.adapterVideoListImage);
            picturesLayout = (MessagePicturesLayout)itemView.findViewById(R.id.l_pictures);
            containerLayout = (FrameLayout) itemView.findViewById(R.id.adapter_video_list_container_layout);


            // Share, head, title and delete clicks are throttled to one per 500 ms and ignored
            // when no action listener is set.
            RxView.clicks(shareText).throttleFirst(500 ,TimeUnit.MILLISECONDS).subscribe(v->{
                if (actionListener != null) {
                    actionListener.onShareClick(getAdapterPosition());
                }
            });
            RxView.clicks(headImage).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v->{
                if (actionListener != null) {
                    actionListener.onHeadClick(getAdapterPosition());
                }
            });
            // Tapping the name does the same as tapping the avatar.
            RxView.clicks( titleText ).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v->{
                if (actionListener != null) {
                    actionListener.onHeadClick(getAdapterPosition());
                }
            });
            RxView.clicks(deleteIcon).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v->{
                if (actionListener != null) {
                    actionListener.onDeleteClick(getAdapterPosition());
                }
            });

            // Forwards picture taps only if a picture listener is set when the tap happens.
            picturesLayout.setCallback((imageView, url, urls) -> {
                if(pictureClickListener!=null){
                    pictureClickListener.onPictureClick(imageView,url,urls);
                }
            });
        }

        /**
         * Makes the row fully transparent. animateAddImpl below fades it back to opaque over
         * 550 ms.
         */
        @Override
        public void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
            itemView.setAlpha(0);
        }

        /**
         * Nothing is set before removal, so the fade-out starts from the row's current alpha.
         */
        @Override
        public void preAnimateRemoveImpl(RecyclerView.ViewHolder holder) {

        }

        @Override
        public void animateAddImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener) {
            ViewCompat.animate(itemView)
                    .alpha(1)
                    .setDuration(550)
                    .setListener(listener)
                    .start();
        }

        @Override
        public void animateRemoveImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener) {
            // Fades the row to transparent over 550 ms. The listener lets the item animator know
            // when the fade ends.
            ViewCompat.animate(itemView)
                    .alpha(0)
                    .setDuration(550)
                    .setListener(listener)
                    .start();
        }
    }


    /**
     * Returns the adapter so calls can be chained.
     */
    public NewsAdapter setPictureClickListener(MessagePicturesLayout.OnPictureClickListener pictureClickListener) {
        this.pictureClickListener = pictureClickListener;
        return this;
    }

    public void setLastClickPosition(int lastClickPosition) {
        this.lastClickPosition = lastClickPosition;
    }

    public int getLastClickPosition() {
        return lastClickPosition;
    }
}
