/*
 * Exposes the refresh layout, recycler and empty-state view of a list page. One mapBindings pass
 * fills four slots: the root at 0 and the three ids at 1 to 3. No variables are bound, so the only
 * runtime state is dirtyFlags, set by invalidateAll and cleared by executeBindings under the
 * instance lock.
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

import com.zalmelio.connotations.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecyclerPageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 follow the ids listed here, and the constructor's casts read the same
        // indices. Changing one side without the other would cast the wrong view, for example
        // treating slot 2 as the RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyContainer, 1);
        sViewsWithIds.put(R.id.swipeToLoadLayout, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }

    @Nullable
    public final View emptyContainer;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final SmartRefreshLayout swipeToLoadLayout;

    private long dirtyFlags = -1;

    public RecyclerPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.emptyContainer = (View) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recycler = (RecyclerView) bindings[3];
        this.swipeToLoadLayout = (SmartRefreshLayout) bindings[2];

        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // requestRebind runs after the lock is released, so scheduling never happens while this
        // binding's monitor is held.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
