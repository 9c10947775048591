/*
 * Gives direct typed access to the views of a comment item that has a header, text fields, a video
 * area with a preview image and play icon, a picture grid and a reply line. The views are located
 * once, by id, through mapBindings. No layout variables exist, so the only state is a dirty flag.
 * invalidateAll sets it and schedules a rebind, hasPendingBindings reports it, and executeBindings
 * clears it without touching any view.
 */
package com.zalmelio.connotations.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.wiget.imagewatch.MessagePicturesLayout;

public class CommentVideoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout adapterVideoListContainerLayout;
    @NonNull
    public final ImageView adapterVideoListImage;
    @NonNull
    public final FrameLayout fragmentCommentVideoContainer;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivPlayIcon;
    @NonNull
    public final MessagePicturesLayout lPictures;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDianzan;
    @NonNull
    public final TextView tvReplyText;
    @NonNull
    public final TextView tvReplyTime;
    @NonNull
    public final TextView tvTitle;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 1 before any read. Any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ivHead, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDianzan, 3);
        sViewsWithIds.put(R.id.tvReplyTime, 4);
        sViewsWithIds.put(R.id.tvContent, 5);
        sViewsWithIds.put(R.id.adapter_video_list_container_layout, 6);
        sViewsWithIds.put(R.id.adapterVideoListImage, 7);
        sViewsWithIds.put(R.id.ivPlayIcon, 8);
        sViewsWithIds.put(R.id.fragment_comment_video_container, 9);
        sViewsWithIds.put(R.id.l_pictures, 10);
        sViewsWithIds.put(R.id.tvReplyText, 11);
    }

    public CommentVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 12 covers the root in slot 0 plus the eleven mapped views. Each cast below must
        // match the real view type at that slot, or the constructor throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.adapterVideoListContainerLayout = (FrameLayout) bindings[6];
        this.adapterVideoListImage = (ImageView) bindings[7];
        this.fragmentCommentVideoContainer = (FrameLayout) bindings[9];
        this.ivHead = (ImageView) bindings[1];
        this.ivPlayIcon = (ImageView) bindings[8];
        this.lPictures = (MessagePicturesLayout) bindings[10];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared here. Every other view is reached through the id map, not
        // through a tag.
        this.rootLayout.setTag(null);
        this.tvContent = (TextView) bindings[5];
        this.tvDianzan = (TextView) bindings[3];
        this.tvReplyText = (TextView) bindings[11];
        this.tvReplyTime = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flag is written under the lock, and requestRebind runs outside it. The binding library
     * then calls executeBindings later instead of immediately.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from the moment invalidateAll runs until executeBindings next clears the
        // flag.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Returns false for every id because this layout declares no variables to accept.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
