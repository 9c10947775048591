/*
 * Binds a FrameLayout root that holds a recycler, a comment container and a top bar with a back
 * icon. mapBindings fills five slots, the root at 0 and four ids at 1 to 4, and each slot is cast
 * into a final field. rootLayout is public here. No variables are bound, so executeBindings just
 * resets dirtyFlags.
 */
package com.zalmelio.connotations.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalmelio.connotations.R;

public class VideoListFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The recycler takes slot 1, the comment container 2, the top layout 3 and the back icon
        // 4, matching the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 1);
        sViewsWithIds.put(R.id.fragment_video_list_comment_container, 2);
        sViewsWithIds.put(R.id.fragment_video_list_top_layout, 3);
        sViewsWithIds.put(R.id.fragment_video_list_back, 4);
    }

    @NonNull
    public final FrameLayout commentContainer;
    @NonNull
    public final FrameLayout topLayout;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Nonzero means a rebind is pending. The initial -1 holds only until the constructor's
     * invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1;

    public VideoListFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        this.backButton = (ImageView) bindings[4];
        this.commentContainer = (FrameLayout) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's plain tag after mapping, so it no longer carries the tag that
        // mapBindings read.
        this.rootLayout.setTag(null);
        this.topLayout = (FrameLayout) bindings[3];
        this.recycler = (RecyclerView) bindings[1];

        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Scheduling happens after the flag write and outside the lock, so the scheduled pass sees
        // the new value.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked so the read sees the latest write from invalidateAll or executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags together. Nothing follows, because no view values depend on
        // variables.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
