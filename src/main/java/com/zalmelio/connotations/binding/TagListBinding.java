/*
 * Gives typed access to an app bar, a TagGroup and a RecyclerView. The SmartRefreshLayout is the
 * root view itself, not a child. mapBindings fills four slots: slot 0, the root, becomes
 * refreshLayout, and the three ids map to 1 to 3. No variables are bound, so executeBindings only
 * clears dirtyFlags.
 */
package com.zalmelio.connotations.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.view.TagGroup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TagListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only three ids are mapped, because the root needs no entry; mapBindings always places it
        // in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.tag_group, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TagGroup tagGroup;

    /**
     * All 64 bits set (-1), so the binding reports pending work even before invalidateAll runs.
     */
    private long dirtyFlags = -1;

    public TagListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.appBar = (AppBarLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[3];
        this.refreshLayout = (SmartRefreshLayout) bindings[0];
        // There is no separate rootLayout field here. The public refreshLayout is the root, so its
        // plain tag is cleared after mapping.
        this.refreshLayout.setTag(null);
        this.tagGroup = (TagGroup) bindings[2];

        setRootTag(root);

        invalidateAll();
    }

    /**
     * Collapses the flags to 1 and schedules a rebind. Repeated calls before the pass runs just
     * rewrite the same value.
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Every variable id is refused, since the layout has none to set.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
