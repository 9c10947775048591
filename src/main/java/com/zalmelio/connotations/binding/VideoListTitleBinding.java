/*
 * Uses the same list layout shape as VideoListBinding2 and adds a titleContainer holding a back
 * icon and a content count text. Alongside these are the refreshable RecyclerView, the comment and
 * top frames, and a second back icon. Nine mapped ids and the root fill a ten-slot array from
 * mapBindings, and the constructor casts each slot into its field. dirtyFlags only records whether
 * executeBindings has yet to run.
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
import android.widget.TextView;

import com.zalmelio.connotations.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoListTitleBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Comes from R.id.back. fragmentBackIcon is a separate view, R.id.fragment_video_list_back.
     */
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView contentCountText;
    @Nullable
    public final View emptyView;
    @NonNull
    public final ImageView fragmentBackIcon;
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
    // runtime
    private long dirtyFlags = -1;

    public VideoListTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: 0 for the root and 1 to 9 from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        // R.id.back maps to slot 4, as set in the static block.
        this.backIcon = (ImageView) bindings[4];
        this.contentCountText = (TextView) bindings[5];
        this.emptyView = (View) bindings[1];
        this.fragmentBackIcon = (ImageView) bindings[9];
        this.commentContainer = (FrameLayout) bindings[7];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Frees the root's tag after lookup.
        this.rootLayout.setTag(null);
        this.topLayout = (FrameLayout) bindings[8];
        this.recycler = (RecyclerView) bindings[6];
        this.swipeToLoadLayout = (SmartRefreshLayout) bindings[2];
        this.titleContainer = (ConstraintLayout) bindings[3];
        // Ties this binding to root for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.emptyContainer, 1);
        viewsWithIds.put(R.id.swipeToLoadLayout, 2);
        viewsWithIds.put(R.id.titleContainer, 3);
        viewsWithIds.put(R.id.back, 4);
        viewsWithIds.put(R.id.tvContentCount, 5);
        viewsWithIds.put(R.id.recycler, 6);
        viewsWithIds.put(R.id.fragment_video_list_comment_container, 7);
        viewsWithIds.put(R.id.fragment_video_list_top_layout, 8);
        viewsWithIds.put(R.id.fragment_video_list_back, 9);
    }

    public void invalidateAll() {
        synchronized (this) {
                // 1 is the only flag bit; any nonzero value means a rebind is pending.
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
        // Reads and zeroes the flags under the lock; there is nothing further to bind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Returns false for every id, since no variables exist.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
