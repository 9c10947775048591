/*
 * Resolves the views of one list-item layout into typed public fields in a single pass, so a row
 * can be filled without repeated findViewById calls. The static id table gives each of nineteen
 * view ids a slot from 1 to 19. The constructor asks mapBindings for a 20-slot array, casts each
 * slot into its field, tags the root and calls invalidateAll. No variables or observable fields
 * are bound. The only mutable state is mDirtyFlags, guarded by the instance lock.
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

public class FeedItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must be unique and below the array size given to mapBindings. For example,
        // R.id.tvFenxiang takes slot 19, the highest, so 20 slots cover it plus the root at 0.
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
        sViewsWithIds.put(R.id.referenceContainer, 11);
        sViewsWithIds.put(R.id.tvOrigin, 12);
        sViewsWithIds.put(R.id.referenceContainerImage, 13);
        sViewsWithIds.put(R.id.referenceImage, 14);
        sViewsWithIds.put(R.id.referencePlayIcon, 15);
        sViewsWithIds.put(R.id.tvTopic, 16);
        sViewsWithIds.put(R.id.tvDianzan, 17);
        sViewsWithIds.put(R.id.tvPinglun, 18);
        sViewsWithIds.put(R.id.tvFenxiang, 19);
    }

    /**
     * Fields are assigned from the slot numbers in the table above, not in declaration order. Each
     * cast assumes the layout view with that id has this type.
     */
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
    /**
     * The root is slot 0 of the mapped array and stays private; callers reach it through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout referenceContainer;
    @NonNull
    public final ConstraintLayout referenceContainerImage;
    @NonNull
    public final ImageView referenceImage;
    @NonNull
    public final ImageView referencePlayIcon;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDianzan;
    @NonNull
    public final TextView tvFenxiang;
    @NonNull
    public final TextView tvOrigin;
    @NonNull
    public final TextView tvPinglun;
    @NonNull
    public final TextView tvReview;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTopic;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1;

    public FeedItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 20 is one more than the highest slot in the table; lowering it would push slot
        // 19 out of the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.adapterVideoListContainer = (FrameLayout) bindings[9];
        this.adapterVideoListContainerLayout = (FrameLayout) bindings[6];
        this.adapterVideoListImage = (ImageView) bindings[7];
        this.ivDelete = (ImageView) bindings[3];
        this.ivHead = (RoundedImageView) bindings[1];
        this.ivPlay = (ImageView) bindings[8];
        this.lPictures = (MessagePicturesLayout) bindings[10];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root view's plain tag before setRootTag links this binding to the root view.
        this.rootLayout.setTag(null);
        this.referenceContainer = (ConstraintLayout) bindings[11];
        this.referenceContainerImage = (ConstraintLayout) bindings[13];
        this.referenceImage = (ImageView) bindings[14];
        this.referencePlayIcon = (ImageView) bindings[15];
        this.tvContent = (TextView) bindings[4];
        this.tvDianzan = (TextView) bindings[17];
        this.tvFenxiang = (TextView) bindings[19];
        this.tvOrigin = (TextView) bindings[12];
        this.tvPinglun = (TextView) bindings[18];
        this.tvReview = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[2];
        this.tvTopic = (TextView) bindings[16];
        setRootTag(root);
        // Called last so every field is set before a rebind is requested. It marks the binding
        // dirty, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value means pending. The value 1 is the single flag this layout uses
            // and replaces the initial -1, which has every bit set.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The read takes the same lock as the writers, so a flag set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // the layout has no bound variables, so only the dirty flags are cleared
        long dirtyFlags = 0;
        // Reading and clearing happen together under the lock. An invalidateAll that lands after
        // the swap therefore leaves the flag set for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns false for every id because the layout declares no variables. onFieldChange likewise
     * reports no change, since nothing is observed.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
