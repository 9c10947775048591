/*
 * Shows a list of NewsBean items as video cards in a RecyclerView and starts playback through the
 * shared PlayerManager. Each card gets its title, comment count, cover image and a fixed icon.
 * Tapping the cover attaches the player to that card and records it in playingPosition. Taps on
 * the comment count or on the card body check that field: on a card that is not playing they start
 * playback, and on the playing card the comment count reports the container's on-screen bounds
 * instead. When setSourceViewAttr receives a non-null ViewAttr, the card at position 0 animates in
 * once from that source rectangle. The animation then marks that card as playing and notifies the
 * end listener.
 */
package com.zalmelio.connotations.android.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.NewsBean;
import com.zalmelio.connotations.android.main.bean.ViewAttr;
import com.zalmelio.connotations.util.GlideImageLoader;
import com.zalmelio.connotations.media.player.PlayerManager;
import com.kk.taurus.playerbase.entity.DataSource;

import java.util.List;

import jp.wasabeef.recyclerview.animators.holder.AnimateViewHolder;

public class VideoListAdapter extends RecyclerView.Adapter {

    /**
     * True only between a setSourceViewAttr call with a non-null value and the first pre-draw of
     * position 0. The pre-draw listener clears it, so the entry animation runs once.
     */
    private boolean pendingEntryAnimation;
    /**
     * Screen position and size of the view the list was opened from. The entry animation reads its
     * y, width and height.
     */
    private ViewAttr sourceViewAttr;
    private Context context;
    private List<NewsBean> newsList;
    /**
     * Adapter position of the card that last started playback, or -1 until a card has played.
     * Click handlers compare it with a holder's layout position to choose between starting
     * playback and reporting an item click.
     */
    private int playingPosition;

    /**
     * Gets the news item and the container bounds when the comment count is tapped on the card
     * that is already playing. Every call site checks it for null first.
     */
    private ItemClickListener itemClickListener;
    private AnimationEndListener animationEndListener;
    private PlayListener playListener;


    /**
     * The cast holds because onCreateViewHolder returns a VideoViewHolder for every viewType.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindVideoItem(((VideoViewHolder) holder), position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createVideoHolder(parent, viewType);
    }

    /**
     * Caches the child views of one card and implements the animator library's holder hooks. Only
     * the pre-add hook changes the view.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder implements AnimateViewHolder {
        public FrameLayout container;
        ImageView iconView;
        ImageView imageView;
        TextView titleView;
        TextView commentCountView;

        LinearLayout bottomLayout;
        FrameLayout containerLayout;

        public VideoViewHolder(View itemView) {
            super(itemView);
            // container is the FrameLayout handed to PlayerManager.setPlayView. Each bind empties
            // it.
            container = (FrameLayout) itemView.findViewById(R.id.adapter_video_list_container);
            titleView = (TextView) itemView.findViewById(R.id.adapter_video_list_title);
            commentCountView = (TextView) itemView.findViewById(R.id.adapter_video_list_message_num);
            iconView = (ImageView) itemView.findViewById(R.id.adapter_video_list_icon);
            imageView = (ImageView) itemView.findViewById(R.id.adapterVideoListImage);
            bottomLayout = (LinearLayout) itemView.findViewById(R.id.bottom_layout);
            containerLayout = (FrameLayout) itemView.findViewById(R.id.adapter_video_list_container_layout);
        }

        /**
         * The add, remove and pre-remove hooks are left empty, so the holder applies no property
         * changes for those steps.
         */
        @Override
        public void animateAddImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener) {

        }

        @Override
        public void animateRemoveImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener) {

        }

        /**
         * This starts the item fully transparent.
         */
        @Override
        public void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
            itemView.setAlpha(0);
        }

        @Override
        public void preAnimateRemoveImpl(RecyclerView.ViewHolder holder) {

        }
    }

    /**
     * The list is stored as passed in, not copied, and getItemCount treats a null list as empty.
     * Starting playingPosition at -1 means no card counts as playing.
     */
    public VideoListAdapter(List<NewsBean> newsList, Context context) {
        this.newsList = newsList;
        this.context = context;
        playingPosition = -1;
    }

    @NonNull
    public VideoViewHolder createVideoHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView attaches the view itself while the parent still
        // supplies layout params.
        return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_video_list, parent, false));
    }

    public void bindVideoItem(@NonNull VideoViewHolder holder, int position) {
        final NewsBean news = newsList.get(position);
        holder.titleView.setText(news.getTitle());
        holder.commentCountView.setText(String.valueOf(news.getCommentNum()));

        // Glide loads the cover asynchronously into the card's image view.
        Glide.with(context)
                .load(news.getImageUrl())
                .into(holder.imageView);
        // Clearing the container stops a recycled holder from showing a player view left over from
        // the item it showed before.
        holder.container.removeAllViews();
        GlideImageLoader.loadImageResource(context, R.mipmap.ic_launcher, holder.iconView);
        // The cover tap is the single entry point for playback. The comment-count and card-body
        // handlers call imageView.performClick to reuse it.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataSource dataSource = new DataSource(news.getVideoUrl());
                PlayerManager.getInstance().setPlayView(holder.container, dataSource);
                // The holder's current layout position is read at click time, because the position
                // captured at bind time can go stale after items move.
                playingPosition = holder.getLayoutPosition();
                if (playListener != null) {
                    playListener.onPlay(playingPosition);
                }
            }
        });
        // A pre-draw listener is used so the card's measured sizes and screen location are known
        // before it is first drawn.
        if (pendingEntryAnimation && position == 0) {
            // Animate the first item from the position and size of the view it was opened from
            holder.itemView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing the listener first keeps it from running again on later frames.
                    holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
                    int iconLocation[] = new int[2];
                    holder.itemView.getLocationOnScreen(iconLocation);
                    // Example: source view top at y=900 and card top at y=300 give offsetY=600, so
                    // the card starts 600 px lower and slides back to 0.
                    float offsetY = sourceViewAttr.getY() - iconLocation[1];
                    holder.itemView.setTranslationY(offsetY);
                    // Scales come from the container's measured size but are applied to
                    // containerLayout. Example: source width 360 and container width 1080 give
                    // scaleX≈0.33, which grows to 1.0 over 550 ms.
                    float scaleX = (float) sourceViewAttr.getWidth() / holder.container.getMeasuredWidth();
                    float scaleY = (float) sourceViewAttr.getHeight() / holder.container.getMeasuredHeight();

                    holder.containerLayout.setScaleX(scaleX);
                    holder.containerLayout.setScaleY(scaleY);
                    holder.titleView.setAlpha(0);
                    holder.bottomLayout.setAlpha(0);
                    holder.itemView.animate().translationY(0).setDuration(550);
                    holder.containerLayout.animate().scaleX(1.0f).scaleY(1.0f).setDuration(550);
                    holder.titleView.animate().alpha(1).setDuration(550);
                    holder.bottomLayout.animate().alpha(1).setDuration(550);
                    // The 550 ms delay matches the animation durations, so the end listener fires
                    // at about the time the animations finish. No animator callback is used for
                    // this.
                    holder.imageView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (animationEndListener != null) {
                                animationEndListener.onAnimationEnd();
                            }
                        }
                    }, 550);
                    // Attaches the player view to the first card with a null DataSource. Setting
                    // playingPosition to 0 makes later taps on this card take the item-click path
                    // instead of restarting playback.
                    PlayerManager.getInstance().setPlayView(holder.container, null);
                    pendingEntryAnimation = false;
                    playingPosition = 0;
                    // Returning true lets this frame draw with the starting translation, scale and
                    // alpha already applied.
                    return true;
                }
            });
        }
        // On a card that is not playing, this tap starts playback. On the playing card it sends
        // the container's on-screen bounds, for example x=0, y=400, width=1080, height=608, to
        // itemClickListener.
        holder.commentCountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getLayoutPosition() != playingPosition) {
                    holder.imageView.performClick();
                } else {
                    ViewAttr viewAttr = new ViewAttr();
                    int location[] = new int[2];
                    holder.container.getLocationOnScreen(location);
                    viewAttr.setX(location[0]);
                    viewAttr.setY(location[1]);
                    viewAttr.setWidth(holder.container.getWidth());
                    viewAttr.setHeight(holder.container.getHeight());
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(news, viewAttr);
                    }
                }
            }
        });
        // A tap on the body of the playing card does nothing. On any other card it starts
        // playback.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getLayoutPosition() != playingPosition) {
                    holder.imageView.performClick();
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return newsList == null ? 0 : newsList.size();
    }

    /**
     * This only matters if it is called before position 0 is bound. A null value sets the flag to
     * false and turns the entry animation off.
     */
    public void setSourceViewAttr(ViewAttr sourceViewAttr) {
        this.sourceViewAttr = sourceViewAttr;
        this.pendingEntryAnimation = sourceViewAttr != null;
    }

    public void setAnimationEndListener(AnimationEndListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    /**
     * Returns -1 if no card has started playback and the entry animation has not run.
     */
    public int getPlayPosition() {
        return playingPosition;
    }

    public interface AnimationEndListener {
        void onAnimationEnd();
    }

    public interface ItemClickListener {
        void onItemClick(NewsBean news, ViewAttr viewAttr);
    }

    public interface PlayListener {
        void onPlay(int position);
    }
}
