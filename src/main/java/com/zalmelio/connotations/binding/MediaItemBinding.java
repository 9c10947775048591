/*
 * Exposes the views of a media item layout, with a RelativeLayout root, two image views and a time
 * text, as typed fields. The constructor maps them through mapBindings and the id table, then
 * marks the binding dirty. executeBindings does nothing but reset that mark. Unlike the album item
 * binding, sdv here is cast to a plain ImageView.
 */
package com.zalmelio.connotations.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalmelio.connotations.R;

public class MediaItemBinding extends ViewDataBinding    {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sdv, 1);
        sViewsWithIds.put(R.id.select, 2);
        // Three ids fill slots 1 to 3, so the constructor asks mapBindings for 4 slots.
        sViewsWithIds.put(R.id.time, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;

    @NonNull
    public final android.widget.ImageView sdv;
    @NonNull
    public final android.widget.ImageView selectView;

    @NonNull
    public final android.widget.TextView timeText;

    public MediaItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // If the layout's view under R.id.sdv or R.id.select is not an ImageView, the casts below
        // throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[0];
        // The root is public here as relativeLayout. Its tag is cleared because setRootTag below
        // uses the root to hold this binding.
        this.relativeLayout.setTag(null);
        this.sdv = (android.widget.ImageView) bindings[1];
        this.selectView = (android.widget.ImageView) bindings[2];
        this.timeText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // After this, hasPendingBindings stays true until a rebind runs executeBindings.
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
     * No variables or observed fields, so every call is refused with false.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
