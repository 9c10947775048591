/*
 * Holds typed references to a feed item's views: a rounded avatar, title and delete icon, content
 * and review text, a video block with image, play icon and container, a picture grid, and counters
 * for plays, topic, likes, comments and shares. mapBindings locates all of them by id in one scan.
 * With no variables bound, the binding's own logic is limited to a dirty flag. The constructor and
 * invalidateAll raise it, and executeBindings lowers it.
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
import com.makeramen.roundedimageview.RoundedImageView;

public class DynamicItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final FrameLayout adapterVideoListContainer;
    @NonNull
    public final FrameLayout adapterVideoListContainerLayout;
    @NonNull
    public final ImageView adapterVideoListImage;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final RoundedImageView ivHead;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final MessagePicturesLayout lPictures;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDianzan;
    @NonNull
    public final TextView tvFenxiang;
    @NonNull
    public final TextView tvPinglun;
    @NonNull
    public final TextView tvPlayCount;
    @NonNull
    public final TextView tvReview;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTopic;
    /**
     * Begins at -1 and becomes 2 in the constructor's invalidateAll. Only zero versus nonzero
     * matters to hasPendingBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ivHead, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivDelete, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
        sViewsWithIds.put(R.id.tvReview, 5);
        sViewsWithIds.put(R.id.adapter_video_list_container_layout, 6);
        sViewsWithIds.put(R.id.adapterVideoListImage, 7);
        sViewsWithIds.put(R.id.ivPlay, 8);
        sViewsWithIds.put(R.id.adapter_video_list_container, 9);
        sViewsWithIds.put(R.id.l_pictures, 10);
        sViewsWithIds.put(R.id.tvPlayCount, 11);
        sViewsWithIds.put(R.id.tvTopic, 12);
        sViewsWithIds.put(R.id.tvDianzan, 13);
        sViewsWithIds.put(R.id.tvPinglun, 14);
        sViewsWithIds.put(R.id.tvFenxiang, 15);
    }

    public DynamicItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 16 slots: the root at 0 plus the fifteen mapped views. Raising the slot numbers in the
        // map without raising this count would leave views outside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.adapterVideoListContainer = (FrameLayout) bindings[9];
        this.adapterVideoListContainerLayout = (FrameLayout) bindings[6];
        this.adapterVideoListImage = (ImageView) bindings[7];
        this.ivDelete = (ImageView) bindings[3];
        // The avatar is cast to RoundedImageView, so the view with that id must be one. A plain
        // ImageView there fails this cast at construction.
        this.ivHead = (RoundedImageView) bindings[1];
        this.ivPlay = (ImageView) bindings[8];
        this.lPictures = (MessagePicturesLayout) bindings[10];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag so that setRootTag can then record this binding on the root view.
        this.rootLayout.setTag(null);
        this.tvContent = (TextView) bindings[4];
        this.tvDianzan = (TextView) bindings[13];
        this.tvFenxiang = (TextView) bindings[15];
        this.tvPinglun = (TextView) bindings[14];
        this.tvPlayCount = (TextView) bindings[11];
        this.tvReview = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[2];
        this.tvTopic = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Writes 2 rather than 1. Since no variable bits exist, any nonzero value marks the binding as
     * needing a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the same lock that executeBindings and invalidateAll use, so it never
            // sees a half-updated flag.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flag atomically. Nothing else follows because no expressions are
        // bound.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Every id is rejected and every field change is ignored, since nothing observable is bound.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
