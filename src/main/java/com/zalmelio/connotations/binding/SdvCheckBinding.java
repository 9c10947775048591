/*
 * Gives typed access to the views of a layout with a RelativeLayout root, a SimpleDraweeView named
 * sdv and a check box image. The constructor maps the two ids to slots 1 and 2 through
 * mapBindings, casts them, then marks the binding dirty. executeBindings only clears that mark,
 * because nothing is bound. No variables are accepted and no fields are observed.
 */
package com.zalmelio.connotations.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalmelio.connotations.R;

public class SdvCheckBinding extends ViewDataBinding    {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sdv, 1);
        // With two ids, the constructor asks mapBindings for 3 slots, counting the root in slot 0.
        sViewsWithIds.put(R.id.checkBox, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout relativeLayout;

    @NonNull
    public final android.widget.ImageView checkBox;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdv;
    public SdvCheckBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Here R.id.sdv must be a SimpleDraweeView. MediaItemBinding casts the same id to a plain
        // ImageView, so each binding matches only its own layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.checkBox = (android.widget.ImageView) bindings[2];
        this.relativeLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag after mapping leaves the root free for setRootTag to store this
        // binding.
        this.relativeLayout.setTag(null);
        this.sdv = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        setRootTag(root);
        // Leaves hasPendingBindings true until the scheduled rebind runs executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    // true while any dirty flag is set
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // clears the dirty flags; there is nothing to bind
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * No variables and no observed fields, so both always return false.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
