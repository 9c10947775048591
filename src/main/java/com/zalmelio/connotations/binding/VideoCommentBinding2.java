/*
 * Holds typed references to a screen made of a header with author details and action icons, an app
 * bar over a video area, a comment list with an empty-state image, and a bottom strip of text
 * views. mapBindings walks the tree once and returns 25 slots: the root at 0 and 24 ids at 1 to
 * 24. The constructor casts each slot into its final field, then tags the root and requests the
 * first rebind. No variables are bound, so dirtyFlags is the only mutable state, shared by
 * invalidateAll, hasPendingBindings and executeBindings under the instance lock.
 */
package com.zalmelio.connotations.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmelio.connotations.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoCommentBinding2 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers are the array indices the constructor reads. For example emptyContainer
        // maps to 19, and bindings[19] is cast to ImageView as emptyView, so the view with that id
        // must be an ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeToLoadLayout, 1);
        sViewsWithIds.put(R.id.fragment_comment_root, 2);
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.adapter_video_list_container_layout, 4);
        sViewsWithIds.put(R.id.adapterVideoListImage, 5);
        sViewsWithIds.put(R.id.ivPlay, 6);
        sViewsWithIds.put(R.id.fragment_comment_video_container, 7);
        sViewsWithIds.put(R.id.topLayout, 8);
        sViewsWithIds.put(R.id.iv_back, 9);
        sViewsWithIds.put(R.id.ivUserIcon, 10);
        sViewsWithIds.put(R.id.tvUserName, 11);
        sViewsWithIds.put(R.id.tvPostDate, 12);
        sViewsWithIds.put(R.id.tvGuanzhu, 13);
        sViewsWithIds.put(R.id.iv_favorite, 14);
        sViewsWithIds.put(R.id.ivMore, 15);
        sViewsWithIds.put(R.id.content, 16);
        sViewsWithIds.put(R.id.line, 17);
        sViewsWithIds.put(R.id.fragment_comment_recycler, 18);
        sViewsWithIds.put(R.id.emptyContainer, 19);
        sViewsWithIds.put(R.id.commentContainer, 20);
        sViewsWithIds.put(R.id.tvComment, 21);
        sViewsWithIds.put(R.id.tvGood, 22);
        sViewsWithIds.put(R.id.tvCommentCount, 23);
        sViewsWithIds.put(R.id.tvShare, 24);
    }

    @NonNull
    public final TextView commentCountText;
    @NonNull
    public final TextView commentText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final FrameLayout adapterVideoListContainer;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CoordinatorLayout fragmentRoot;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView emptyView;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final RoundedImageView userIcon;
    @NonNull
    public final RecyclerView commentRecycler;
    /**
     * Cast only to View, so any widget type is accepted for the line id.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView followText;
    @NonNull
    public final TextView postDateText;
    @NonNull
    public final TextView shareText;
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final ConstraintLayout commentContainer;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout videoContainer;
    @NonNull
    public final ImageView adapterVideoListImage;
    @NonNull
    public final ImageView favoriteIcon;

    private long dirtyFlags = -1;

    @NonNull
    public final TextView goodText;

    public VideoCommentBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 25 equals the largest slot, 24, plus one. Slots for ids missing from the tree
        // stay null.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);

        this.adapterVideoListContainer = (FrameLayout) bindings[4];
        this.adapterVideoListImage = (ImageView) bindings[5];
        this.appBar = (AppBarLayout) bindings[3];
        this.commentContainer = (ConstraintLayout) bindings[20];
        this.contentText = (TextView) bindings[16];
        this.emptyView = (ImageView) bindings[19];
        this.commentRecycler = (RecyclerView) bindings[18];
        this.fragmentRoot = (CoordinatorLayout) bindings[2];
        this.videoContainer = (FrameLayout) bindings[7];
        this.backButton = (ImageView) bindings[9];
        this.favoriteIcon = (ImageView) bindings[14];
        this.moreIcon = (ImageView) bindings[15];
        this.playIcon = (ImageView) bindings[6];
        this.userIcon = (RoundedImageView) bindings[10];
        this.divider = (View) bindings[17];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has finished reading it. setRootTag then
        // attaches the binding.
        this.rootLayout.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        this.topLayout = (ConstraintLayout) bindings[8];
        this.commentText = (TextView) bindings[21];
        this.commentCountText = (TextView) bindings[23];
        this.goodText = (TextView) bindings[22];
        this.followText = (TextView) bindings[13];
        this.postDateText = (TextView) bindings[12];
        this.shareText = (TextView) bindings[24];
        this.userNameText = (TextView) bindings[11];

        setRootTag(root);

        invalidateAll();
    }

    /**
     * Writes 1 under the lock, then schedules a rebind without holding it.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and reset in one locked step, so a later invalidateAll sets them again and
        // triggers another rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * No variable or observable field exists, so both callbacks return false and never trigger a
     * rebind.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
