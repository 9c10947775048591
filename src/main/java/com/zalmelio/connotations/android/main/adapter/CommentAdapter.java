/*
 * Feeds a RecyclerView with CommentItemBean rows. Position 0 uses the head layout unless the
 * header is hidden, and every other row uses the comment layout. onBindViewHolder sends each row
 * to bindHeader or bindComment, which switch on the item's news type to show a picture grid, a
 * video preview or text only. Taps on a row and most of its child views reach the holder's
 * onClick, which calls the three listener interfaces, opens other activities, toggles the like
 * state in place, and records the tapped video row in selectedPosition so later binds of that row
 * hand its container to PlayerManager. The constructor casts the context to Activity, so the
 * adapter must be built with an Activity.
 */
package com.zalmelio.connotations.android.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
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

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.activity.CommentDetailActivity;
import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.mine.activity.MineDetailActivity;
import com.zalmelio.connotations.media.player.PlayerManager;
import com.zalmelio.connotations.util.GlideImageLoader;
import com.zalmelio.connotations.util.TimeUtils;
import com.zalmelio.connotations.util.StatusBarUtils;
import com.zalmelio.connotations.wiget.imagewatch.ImageWatchLoader;
import com.zalmelio.connotations.wiget.imagewatch.MessagePicturesLayout;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.github.ielse.imagewatcher.a_2;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {
    /**
     * When true, bindComment hides the reply label and the default branch of onClick does nothing.
     */
    private boolean replyDisabled;
    /**
     * setItems stores the caller's list reference and getItems returns that same reference, so
     * changes made to it elsewhere need a notify call before the rows redraw.
     */
    private List<CommentItemBean> items;
    private Context context;
    /**
     * These values come from getItemViewType and also choose the layout in onCreateViewHolder and
     * whether the reply branch of onClick runs.
     */
    public final int viewTypeHead = 1;
    public final int viewTypeItem = 2;
    private OnReplyClickListener replyListener;
    private OnLikeClickListener likeListener;
    private CommentAdapter.OnItemClickListener itemClickListener;
    /**
     * Adapter position of the last tapped video area, -1 until one is tapped; bindComment attaches
     * the player to that row's container and skips clearing it.
     */
    private int selectedPosition = -1;
    /**
     * When true, position 0 is bound as an ordinary comment, so every row uses the comment layout.
     */
    private boolean hideHeader;
    //观察器
    private a_2 imageWatcher;
    /**
     * Only the state callback built in initImageWatcher changes this flag, for states 3 and 4;
     * other code reads it through isWatching.
     */
    private boolean watching;

    public boolean isWatching() {
        return watching;
    }

    public void setWatching(boolean watching) {
        this.watching = watching;
    }

    /**
     * Called from the default click branch with the layout position, only for a comment with no
     * replies and only after the user lookup succeeds.
     */
    public interface OnReplyClickListener {
        void onReplyClick(int position);
    }

    /**
     * Called before the adapter flips the bean's like state and count, so during the call the bean
     * still holds its state from before the tap.
     */
    public interface OnLikeClickListener {
        void onLikeClick(int position);
    }

    /**
     * Receives the row's video container rather than the view that was tapped, for taps on the
     * container, the preview image or the play icon.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setReplyListener(OnReplyClickListener listener) {
        this.replyListener = listener;
    }

    public void setLikeListener(OnLikeClickListener listener) {
        this.likeListener = listener;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setHideHeader(boolean hideHeader) {
        this.hideHeader = hideHeader;
    }

    public void setReplyDisabled(boolean replyDisabled) {
        this.replyDisabled = replyDisabled;
    }

    /**
     * Redraws every row; a null list is tolerated by getItemCount, which then reports 0 rows.
     */
    public void setItems(List<CommentItemBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<CommentItemBean> getItems() {
        return items;
    }

    /**
     * initImageWatcher casts context to Activity, so a non-Activity context fails here with a
     * ClassCastException.
     */
    public CommentAdapter(Context context) {
        super();
        items = new ArrayList<>();
        this.context = context;
        initImageWatcher();
    }

    /**
     * Example: with hideHeader false, positions 0, 1 and 2 give 1, 2 and 2; with it true, all
     * three give 2. The header row is still items.get(0), so header and comments share one list.
     */
    @Override
    public int getItemViewType(int position) {
        if (hideHeader) {
            return viewTypeItem;
        }
        if (position == 0) {
            return viewTypeHead;
        } else {
            return viewTypeItem;
        }
    }

    /**
     * One holder class serves both layouts; any view a layout lacks comes back null from
     * findViewById, which is why the holder guards each listener setup.
     */
    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == viewTypeHead) {
            return new CommentViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_comment_head, viewGroup, false));
        } else {
            return new CommentViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_comment, viewGroup, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull CommentAdapter.CommentViewHolder commentViewHolder, final int position) {
        CommentItemBean itemBean = items.get(position);
        if (getItemViewType(position) == viewTypeHead) {
            bindHeader(commentViewHolder, itemBean);
        } else {
            bindComment(commentViewHolder, itemBean, position);
        }
    }

    //绑定头
    private void bindHeader(CommentViewHolder holder, CommentItemBean itemBean) {
        holder.contentText.setVisibility(TextUtils.isEmpty(itemBean.getContents()) ? View.GONE : View.VISIBLE);
        holder.contentText.setText(itemBean.getContents());
        holder.pictures.setVisibility(View.VISIBLE);
        switch (itemBean.getNewsType()) {
            case "image":
                // Blank URLs are dropped before parsing, so uriList can be shorter than
                // getPicUrls.
                if (itemBean.getPicUrls() != null && itemBean.getPicUrls().size() > 0) {
                    List<Uri> uriList = new ArrayList<>();
                    for (String picUrl : itemBean.getPicUrls()) {
                        if (!TextUtils.isEmpty(picUrl)) {
                            uriList.add(Uri.parse(picUrl));
                        }
                    }
                    if (itemBean.getThumbnailPicUrls() != null) {
                        List<Uri> thumbList = new ArrayList<>();
                        for (String thumbUrl : itemBean.getThumbnailPicUrls()) {
                            if (!TextUtils.isEmpty(thumbUrl)) {
                                thumbList.add(Uri.parse(thumbUrl));
                            }
                        }
                        // Thumbnails are shown only when their count, after dropping blanks,
                        // matches the full images; e.g. 3 full URLs with 2 thumbnails shows the
                        // full images in both roles, while 3 with 3 pairs them one to one.
                        holder.pictures.setPictures(uriList.size() != thumbList.size() ? uriList : thumbList, uriList);
                    } else {
                        holder.pictures.setPictures(uriList, uriList);
                    }
                    holder.pictures.setVisibility(View.VISIBLE);
                } else {
                    holder.pictures.setVisibility(View.GONE);
                }
                break;
            case "text":
                holder.pictures.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    //绑定评论
    private void bindComment(CommentViewHolder holder, CommentItemBean itemBean, final int position) {
        GlideImageLoader.loadImage(context, itemBean.getUserIcon(), holder.headImage);
        holder.contentText.setText(itemBean.getContents());
        holder.titleText.setText(itemBean.getUserName());
        holder.replyTimeText.setText(TimeUtils.formatRelative(itemBean.getCreateTime()));
        // Example: 3 replies shows "3条回复>", while 0 shows the plain reply label.
        holder.replyText.setText(itemBean.getReplyCount() > 0 ? itemBean.getReplyCount() + "条回复>" : "回复");
        // A count of 0 shows the text label; any other count shows the number.
        holder.likeText.setText(itemBean.getGoodCount() == 0 ? "点赞" : String.valueOf(itemBean.getGoodCount()));
        holder.replyText.setVisibility(replyDisabled ? View.GONE : View.VISIBLE);
        // Hands this row's video container to PlayerManager only for the row last tapped for
        // video, so rebinding that row gives the player the container again.
        if (selectedPosition == position) {
            PlayerManager.getInstance().attachTo(holder.commentVideoContainer, null);
        }
        // Icon and text color follow isClickGood; onClick sets the same pair when the like state
        // changes.
        if (!itemBean.isClickGood()) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_cell_comment_like);
            holder.likeText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.likeText.setTextColor(context.getResources().getColor(R.color.colorBlack));
        } else {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_cell_comment_already_like);
            holder.likeText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.likeText.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }
        // Holders are recycled, so every optional view is first made visible again and the type
        // switch below hides what this type does not use.
        holder.pictures.setVisibility(View.VISIBLE);
        holder.contentText.setVisibility(TextUtils.isEmpty(itemBean.getContents()) ? View.GONE : View.VISIBLE);
        holder.videoListContainer.setVisibility(View.VISIBLE);
        holder.playIcon.setVisibility(View.VISIBLE);
        holder.videoImage.setVisibility(View.VISIBLE);
        // The container height is reset to dp100 on each bind and then replaced by the measured
        // height of the preview image or picture grid once it has been laid out.
        final ViewGroup.LayoutParams layoutParams = holder.commentVideoContainer.getLayoutParams();
        layoutParams.height = (int) context.getResources().getDimension(R.dimen.dp100);
        String type = TextUtils.isEmpty(itemBean.getNewsType()) ? "" : itemBean.getNewsType();
        switch (type) {
            case "video":
                // The first picture URL is the video cover; with no pictures or a blank first URL,
                // the video URL itself is given to the image loader.
                String url = itemBean.getPicUrls() == null || itemBean.getPicUrls().isEmpty() ? "" : itemBean.getPicUrls().get(0);
                GlideImageLoader.loadImage(context, TextUtils.isEmpty(url) ? itemBean.getVideoUrl() : url, holder.videoImage);
                // The listener removes itself on the first pre-draw, so it runs once per bind and
                // copies the image's measured height into the layout params captured above.
                holder.videoImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        holder.videoImage.getViewTreeObserver().removeOnPreDrawListener(this);
                        layoutParams.height = holder.videoImage.getMeasuredHeight();
                        holder.commentVideoContainer.requestLayout();
                        return true;
                    }
                });
                // Removes any player view left from earlier use of this holder, except on the
                // selected row, where the player was just attached above.
                if (selectedPosition != position) {
                    holder.commentVideoContainer.removeAllViews();
                }
                holder.commentVideoContainer.setVisibility(View.VISIBLE);
                holder.pictures.setVisibility(View.GONE);
                break;
            case "image":
                // Here the thumbnail list is chosen whenever getThumbnailPicUrls is non-null, even
                // when its size differs from uriList.
                if (itemBean.getPicUrls() != null && itemBean.getPicUrls().size() > 0) {
                    List<Uri> uriList = new ArrayList<>();
                    for (String picUrl : itemBean.getPicUrls()) {
                        uriList.add(Uri.parse(picUrl));
                    }
                    List<Uri> thumbList = new ArrayList<>();
                    if (itemBean.getThumbnailPicUrls() != null) {
                        for (String thumbUrl : itemBean.getThumbnailPicUrls()) {
                            if (!TextUtils.isEmpty(thumbUrl)) {
                                thumbList.add(Uri.parse(thumbUrl));
                            }
                        }
                    }
                    holder.pictures.setPictures(itemBean.getThumbnailPicUrls() == null ? uriList : thumbList, uriList);
                    // A one-shot pre-draw listener, as in the video case, sizes the container to
                    // the grid's measured height.
                    holder.pictures.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            holder.pictures.getViewTreeObserver().removeOnPreDrawListener(this);
                            layoutParams.height = holder.pictures.getMeasuredHeight();
                            holder.commentVideoContainer.requestLayout();
                            return true;
                        }
                    });
                } else {
                    // With no picture URLs, the whole media container is hidden.
                    holder.videoListContainer.setVisibility(View.GONE);
                }
                // Image posts never show the video preview or the play icon.
                holder.playIcon.setVisibility(View.GONE);
                holder.videoImage.setVisibility(View.GONE);
                break;
            case "text":
                holder.videoListContainer.setVisibility(View.GONE);
                holder.pictures.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Looks up every child view and routes its taps to onClick; the null checks let either layout
     * omit any of these views.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private FrameLayout commentVideoContainer;
        MessagePicturesLayout pictures;
        private ImageView headImage;
        private ImageView videoImage;
        public ImageView playIcon;
        private FrameLayout videoListContainer;
        private TextView titleText;
        private TextView contentText;
        private TextView replyText;
        private TextView likeText;
        private TextView replyTimeText;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            replyText = itemView.findViewById(R.id.tvReplyText);
            commentVideoContainer = itemView.findViewById(R.id.fragment_comment_video_container);
            playIcon = itemView.findViewById(R.id.ivPlayIcon);
            pictures = itemView.findViewById(R.id.l_pictures);
            videoImage = itemView.findViewById(R.id.adapterVideoListImage);
            headImage = itemView.findViewById(R.id.ivHead);
            titleText = itemView.findViewById(R.id.tvTitle);
            contentText = itemView.findViewById(R.id.tvContent);
            likeText = itemView.findViewById(R.id.tvDianzan);
            replyTimeText = itemView.findViewById(R.id.tvReplyTime);
            videoListContainer = itemView.findViewById(R.id.adapter_video_list_container_layout);
            // hasOnClickListeners keeps a listener already set on the view from being replaced.
            if (!itemView.hasOnClickListeners()) {
                itemView.setOnClickListener(this);
            }
            // Picture taps bypass onClick and go straight to the adapter's imageWatcher with the
            // tapped view, the index and the URL list.
            if (pictures != null)
                pictures.setCallback((v, pi, urlList) -> imageWatcher.a(v, pi, urlList));
            if (contentText != null && !contentText.hasOnClickListeners()) {
                contentText.setOnClickListener(this);
            }
            if (likeText != null && !likeText.hasOnClickListeners()) {
                likeText.setOnClickListener(this);
            }
            if (headImage != null && !headImage.hasOnClickListeners()) {
                headImage.setOnClickListener(this);
            }
            if (titleText != null && !titleText.hasOnClickListeners()) {
                titleText.setOnClickListener(this);
            }
            if (replyText != null && !replyText.hasOnClickListeners()) {
                replyText.setOnClickListener(this);
            }
            if (replyTimeText != null && !replyTimeText.hasOnClickListeners()) {
                replyTimeText.setOnClickListener(this);
            }
            if (videoImage != null && !videoImage.hasOnClickListeners()) {
                videoImage.setOnClickListener(this);
            }
            if (playIcon != null && !playIcon.hasOnClickListeners()) {
                playIcon.setOnClickListener(this);
            }
            if (commentVideoContainer != null && !commentVideoContainer.hasOnClickListeners()) {
                commentVideoContainer.setOnClickListener(this);
            }
        }

        /**
         * Dispatches on the tapped view's id; ids not listed below, such as the row itself, the
         * content text and the reply label, fall into the reply branch.
         */
        @Override
        public void onClick(View v) {
            CommentItemBean itemBean = items.get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.fragment_comment_video_container:
                case R.id.adapterVideoListImage:
                case R.id.ivPlayIcon:
                    if (itemClickListener != null) {
                        // selectedPosition is updated only after the listener returns, so during
                        // the call getSelectedPosition still gives the previously selected video
                        // row.
                        itemClickListener.onItemClick(commentVideoContainer, getLayoutPosition());
                    }
                    selectedPosition = getLayoutPosition();
                    break;
                case R.id.ivHead:
                case R.id.tvTitle:
                case R.id.tvReplyTime:
                    MineDetailActivity.startWithUserId(context, itemBean.getUserId());
                    break;
                case R.id.tvDianzan:
                    // Any exception from the user lookup counts as not logged in and sends the
                    // user to LoginActivity without applying the like; a logged-in user cannot
                    // like their own comment.
                    try {
                        UserBean userBean = AppConfiguration.getInstance().getUserBean();
                        if (userBean != null && userBean.getUserId().equals(itemBean.getUserId())) {
                            Toast.makeText(context, R.string.CANNOT_GOOD_ME, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, "请登录", Toast.LENGTH_SHORT).show();
                        LoginActivity.start(context);
                        return;
                    }

                    if (likeListener != null) {
                        likeListener.onLikeClick(getLayoutPosition());
                    }
                    // Toggles in place: e.g. a liked count of 5 becomes 4 and unliked, and an
                    // unliked 0 becomes 1 and liked. Only this holder's views are updated; no
                    // notify call is made.
                    if (itemBean.isClickGood()) {
                        //减
                        itemBean.setGoodCount(itemBean.getGoodCount() - 1);
                        itemBean.setClickGood(false);
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_cell_comment_like);
                        likeText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        likeText.setTextColor(context.getResources().getColor(R.color.colorBlack));
                    } else {
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_cell_comment_already_like);
                        likeText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        likeText.setTextColor(context.getResources().getColor(R.color.colorAccent));
                        //加
                        itemBean.setGoodCount(itemBean.getGoodCount() + 1);
                        itemBean.setClickGood(true);
                    }
                    // Counts of 0 or below show the text label instead of a number.
                    likeText.setText(itemBean.getGoodCount() <= 0 ? "点赞" : String.valueOf(itemBean.getGoodCount()));
                    break;
                default:
                    //看回复
                    if (!replyDisabled) {
                        // The holder's own getItemViewType returns the type it was created with,
                        // which is the same value the adapter returns for that position.
                        if (getItemViewType() == viewTypeItem) {
                            if (itemBean.getReplyCount() > 0) {
                                CommentDetailActivity.startWithCommentItem(context, items.get(getLayoutPosition()));
                            } else {
                                try {
                                    // The result is discarded; the call only detects, through an
                                    // exception, that no user is available.
                                    AppConfiguration.getInstance().getUserBean();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(context, "请登录", Toast.LENGTH_SHORT).show();
                                    LoginActivity.start(context);
                                    return;
                                }
                                if (replyListener != null) {
                                    replyListener.onReplyClick(getLayoutPosition());
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Also covers a null list passed to setItems.
        return items == null ? 0 : items.size();
    }

    /**
     * Does nothing if the watcher was never built.
     */
    public void closeImageWatcher() {
        if (imageWatcher != null) {
            imageWatcher.a();
        }
    }


    /**
     * Builds the watcher through a chained builder from the Activity, passing the status bar
     * height, an error picture resource, two callbacks and a CommentPictureWatcherListener bound
     * to this adapter.
     */
    private void initImageWatcher() {
        imageWatcher = a_2.a((Activity) context, new ImageWatchLoader())
                .a(StatusBarUtils.getStatusBarHeight(context))
                .b(R.mipmap.error_picture)
                .a(new ImageWatcher.j() {
                    @Override
                    public void a(SubsamplingScaleImageView img, Uri uri, int position) {
                    }
                })
                .a(new ImageWatcher.k() {
                    @Override
                    public void a(ImageWatcher imageWatcher, SubsamplingScaleImageView view, int pos, Uri uri, float alpha, int state) {

                    }

                    @Override
                    public void a(ImageWatcher imageWatcher, int pos, Uri uri, int state) {
                        // Only states 3 and 4 change the watching flag; any other state leaves it
                        // as it was.
                        if (state == 3) {
                            setWatching(true);
                        } else if (state == 4) {
                            setWatching(false);
                        }
                    }
                }).a(new CommentPictureWatcherListener(this));
    }
}
