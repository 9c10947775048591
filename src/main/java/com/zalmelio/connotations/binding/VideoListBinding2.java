/*
 * Holds the views of a video list screen: a refreshable RecyclerView, an empty-state view, a
 * comment container frame, and a top frame with a back icon. mapBindings fills a seven-slot array
 * with the root at slot 0 plus six mapped ids, and the constructor casts each slot into its field.
 * dirtyFlags then marks a pending rebind until executeBindings clears it.
 */
package com.zalmelio.connotations.binding;

import android.databinding.DataBindingComponent;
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

public class VideoListBinding2 extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final ImageView backIcon;
    @Nullable
    public final View emptyView;
    @NonNull
    public final FrameLayout commentContainer;
    /**
     * Public here, unlike the private root fields in most of the sibling bindings.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout topLayout;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final SmartRefreshLayout swipeToLoadLayout;
    // runtime
    private long dirtyFlags = -1;

    public VideoListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root, then R.id.emptyContainer through R.id.fragment_video_list_back at
        // slots 1 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        // Cast to plain View, so the empty container can be any view type.
        this.emptyView = (View) bindings[1];
        this.backIcon = (ImageView) bindings[6];
        this.commentContainer = (FrameLayout) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's lookup tag.
        this.rootLayout.setTag(null);
        this.topLayout = (FrameLayout) bindings[5];
        this.recycler = (RecyclerView) bindings[3];
        this.swipeToLoadLayout = (SmartRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.emptyContainer, 1);
        viewsWithIds.put(R.id.swipeToLoadLayout, 2);
        viewsWithIds.put(R.id.recycler, 3);
        viewsWithIds.put(R.id.fragment_video_list_comment_container, 4);
        viewsWithIds.put(R.id.fragment_video_list_top_layout, 5);
        viewsWithIds.put(R.id.fragment_video_list_back, 6);
    }

    public void invalidateAll() {
        synchronized (this) {
                // Sets the one pending bit and then requests the rebind.
                dirtyFlags = 0x1L;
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and resets the flags atomically; no view is changed.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * No variables are accepted, so any id returns false.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
