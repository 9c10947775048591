/*
 * Holds a typed reference to the one id-bearing view of a layout, a JCameraView, so callers reach
 * it without a findViewById lookup. The constructor runs one mapping pass over the root view tree,
 * fills a two-slot array from the static id table and then schedules a rebind through
 * invalidateAll. The only state is the dirty flag: invalidateAll sets it, hasPendingBindings tests
 * it and executeBindings clears it. No variables are bound.
 */
package com.zalmelio.connotations.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.cjt2325.cameralibrary.JCameraView;
import com.zalmelio.connotations.R;

public class CameraBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps R.id.jcameraview to slot 1. Slot 0 is kept for the root, which is why the array
        // size passed to mapBindings is 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.jcameraview, 1);
    }

    @NonNull
    public final JCameraView jcameraview;
    @NonNull
    private final ConstraintLayout rootLayout;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1;

    public CameraBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The layout must contain a JCameraView with that id, or the cast below fails.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.jcameraview = (JCameraView) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
