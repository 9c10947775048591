/*
 * Holds typed references to a video list screen's views under a ConstraintLayout root. These are a
 * title container, a back ImageView, a SmartRefreshLayout and a RecyclerView, and an optional
 * empty-state view. Two FrameLayouts and a second back ImageView come from the fragment_video_list
 * ids. The constructor fills all nine fields from one mapBindings call using the slots in
 * sViewsWithIds. No variables exist, so executeBindings only clears the dirty flag.
 */
package com.zalmelio.connotations.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalmelio.connotations.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.emptyContainer, 1);
        sViewsWithIds.put(R.id.titleContainer, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.swipeToLoadLayout, 4);
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.fragment_video_list_comment_container, 6);
        sViewsWithIds.put(R.id.fragment_video_list_top_layout, 7);
        sViewsWithIds.put(R.id.fragment_video_list_back, 8);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView backImage;
    /**
     * Marked Nullable, unlike every other field here, so callers test it before use.
     */
    @Nullable
    public final View emptyContainer;
    @NonNull
    public final ImageView listBackImage;
    @NonNull
    public final FrameLayout commentContainer;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout topLayout;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final SmartRefreshLayout swipeToLoadLayout;
    @NonNull
    public final ConstraintLayout titleContainer;

    public VideoListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Count 9 is the root plus the eight registered ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // back (slot 3) feeds backImage and fragment_video_list_back (slot 8) feeds listBackImage.
        // Mixing these two up would wire the wrong view with no cast error, since both are
        // ImageViews.
        this.backImage = (ImageView) bindings[3];
        this.emptyContainer = (View) bindings[1];
        this.listBackImage = (ImageView) bindings[8];
        // commentContainer and topLayout come from the fragment_video_list ids in slots 6 and 7,
        // and both are cast to FrameLayout.
        this.commentContainer = (FrameLayout) bindings[6];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topLayout = (FrameLayout) bindings[7];
        this.recycler = (RecyclerView) bindings[5];
        this.swipeToLoadLayout = (SmartRefreshLayout) bindings[4];
        this.titleContainer = (ConstraintLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    /**
     * The layout has no variables, so every id is refused and no field changes are observed.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
